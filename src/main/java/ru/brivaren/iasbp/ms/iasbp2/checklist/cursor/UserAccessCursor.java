/*
 * Holds one row of the UserAccess table as two nullable String fields, employee_id and access.
 * Both fields are key columns, so access is part of the row's identity rather than a plain
 * attribute, and _currentKeyValues matches _currentValues. Rows come in through
 * _parseResultInternal, which also reads recversion, or through copyFieldsFrom and _getBufferCopy.
 * The nested Access class lists the strings used for the access column. The static on* methods
 * attach trigger consumers for this class.
 */
package ru.brivaren.iasbp.ms.iasbp2.checklist.cursor;

import java.lang.reflect.Field;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.Consumer;

import ru.brivaren.celesta.CallContext;
import ru.brivaren.celesta.ICelesta;
import ru.brivaren.celesta.dbutils.BasicCursor;
import ru.brivaren.celesta.dbutils.Cursor;
import ru.brivaren.celesta.dbutils.CursorIterator;
import ru.brivaren.celesta.event.TriggerType;

/**
 * Курсор таблицы UserAccess.
 */
public final class UserAccessCursor extends Cursor implements Iterable<UserAccessCursor> {

    private String employee_id;

    /**
     * A key column: changing it through setAccess changes the key that _currentKeyValues reports.
     */
    private String access;

    /**
     * Создает курсор для работы с таблицей UserAccess.
     */
    public UserAccessCursor(CallContext context) {
        super(context);
    }

    public UserAccessCursor(CallContext context, Set<String> fields) {
        super(context, fields);
    }

    /**
     * Значение колонки employee_id.
     */
    public String getEmployee_id() {
        return employee_id;
    }

    public void setEmployee_id(String employee_id) {
        this.employee_id = employee_id;
    }

    /**
     * Значение колонки access.
     */
    public String getAccess() {
        return access;
    }

    public void setAccess(String access) {
        this.access = access;
    }

    @Override
    protected void _setFieldValue(String name, Object value){
        try {
            // The field is found by its exact declared name. An unknown name, or a non-String
            // value, fails and is rethrown as an unchecked RuntimeException.
            Field f = this.getClass().getDeclaredField(name);
            f.setAccessible(true);
            f.set(this, value);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected Object[] _currentKeyValues() {
        // The key order is employee_id then access, the same as in _currentValues.
        Object[] result = new Object[2];
        result[0] = employee_id;
        result[1] = access;
        return result;
    }

    @Override
    protected void _parseResultInternal(ResultSet rs) throws SQLException {

        if (inRec("employee_id")) {
          // Both columns are read with getString, which already returns null for SQL NULL, so the
          // wasNull step leaves the value as it is.
          employee_id = rs.getString("employee_id");
          if (rs.wasNull()) employee_id = null;
        }

        if (inRec("access")) {
          access = rs.getString("access");
          if (rs.wasNull()) access = null;
        }

        // recversion is read outside any inRec check, so every parsed result set must include it,
        // or getInt throws SQLException.
        this.setRecversion(rs.getInt("recversion"));
    }

    @Override
    protected void _clearBuffer(boolean withKeys) {
        // Every column is a key column, so a clear without keys changes nothing, and a clear with
        // keys empties both.
        if (withKeys) {
            employee_id = null;
            access = null;
        }
    }

    @Override
    public Object[] _currentValues() {
        Object[] result = new Object[2];
        result[0] = employee_id;
        result[1] = access;
        return result;
    }

    @Override
    protected void _setAutoIncrement(int i) {

    }

    /**
     * Registers the consumer under PRE_DELETE for this class; the five methods below do the same
     * for the other trigger types.
     */
    public static void onPreDelete(ICelesta celesta, Consumer<UserAccessCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, UserAccessCursor.class, cursorConsumer);
    }

    public static void onPostDelete(ICelesta celesta, Consumer<UserAccessCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, UserAccessCursor.class, cursorConsumer);
    }

    public static void onPreInsert(ICelesta celesta, Consumer<UserAccessCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, UserAccessCursor.class, cursorConsumer);
    }

    public static void onPostInsert(ICelesta celesta, Consumer<UserAccessCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, UserAccessCursor.class, cursorConsumer);
    }

    public static void onPreUpdate(ICelesta celesta, Consumer<UserAccessCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, UserAccessCursor.class, cursorConsumer);
    }

    public static void onPostUpdate(ICelesta celesta, Consumer<UserAccessCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, UserAccessCursor.class, cursorConsumer);
    }

    @Override
    public UserAccessCursor _getBufferCopy(CallContext context, List<String> fields) {
        final UserAccessCursor result;
        // A null list gives an all-columns cursor. Otherwise a LinkedHashSet keeps the list order
        // and drops repeats; for example, [access, access] becomes {access}.
        if (Objects.isNull(fields)) {
            result = new UserAccessCursor(context);
        } else {
            result = new UserAccessCursor(context, new LinkedHashSet<>(fields));
        }
        // Both values and recversion are copied whatever field set was chosen.
        result.copyFieldsFrom(this);
        return result;
    }

    @Override
    public void copyFieldsFrom(BasicCursor c) {
        // Passing a cursor of any other class throws ClassCastException.
        final UserAccessCursor from = (UserAccessCursor) c;
        this.employee_id = from.employee_id;
        this.access = from.access;
        this.setRecversion(from.getRecversion());
    }

    /**
     *  Вспомогательный класс для значений поля access.
     */
    public final static class Access {
        /**
         * Each constant's value is the same as its name; for example, JSON_EDIT is "JSON_EDIT".
         * setAccess accepts other strings as well.
         */
        public static final String CONFIRM = "CONFIRM";

        public static final String JSON_EDIT = "JSON_EDIT";

        public static final String SUPER = "SUPER";

        /**
         * Throwing AssertionError blocks instantiation even through reflection.
         */
        private Access() {
            throw new AssertionError();
        }
    }

    @Override
    public Iterator<UserAccessCursor> iterator() {
        // The iterator is built on this cursor itself, not on a copy.
        return new CursorIterator<UserAccessCursor>(this);
    }

    @Override
    protected String _grainName() {
        // Same grain as the other cursors here; _objectName selects the UserAccess table.
        return "checklist";
    }

    @Override
    protected String _objectName() {
        return "UserAccess";
    }
}
