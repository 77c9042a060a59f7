/*
 * Holds one row of the ChecklistAccess table in the checklist grain as two nullable fields,
 * checklist_id and employee_id. Both fields form the key, so _currentKeyValues and _currentValues
 * return the same pair in the same order. Values reach the buffer in four ways: from a JDBC row
 * through _parseResultInternal, from callers through the setters, by column name through
 * _setFieldValue, or from another cursor through copyFieldsFrom. A row read and a cursor copy also
 * carry recversion along. The static on* methods attach trigger consumers for this class to a
 * given instance's trigger dispatcher.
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
 * Курсор таблицы ChecklistAccess.
 */
public final class ChecklistAccessCursor extends Cursor implements Iterable<ChecklistAccessCursor> {

    /**
     * Null until set or read; a SQL NULL is stored here as null, not as 0.
     */
    private Integer checklist_id;

    private String employee_id;

    /**
     * Создает курсор для работы с таблицей ChecklistAccess.
     */
    public ChecklistAccessCursor(CallContext context) {
        super(context);
    }

    /**
     * The field set goes to the base class, and _parseResultInternal then reads only the columns
     * for which inRec returns true.
     */
    public ChecklistAccessCursor(CallContext context, Set<String> fields) {
        super(context, fields);
    }

    /**
     * Значение колонки checklist_id.
     */
    public Integer getChecklist_id() {
        return checklist_id;
    }

    public void setChecklist_id(Integer checklist_id) {
        this.checklist_id = checklist_id;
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

    @Override
    protected void _setFieldValue(String name, Object value){
        try {
            // The field is found by its exact declared name, so "checklist_id" works. An unknown
            // name, or a value of the wrong type such as a String for checklist_id, fails and is
            // rethrown as an unchecked RuntimeException.
            Field f = this.getClass().getDeclaredField(name);
            f.setAccessible(true);
            f.set(this, value);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected Object[] _currentKeyValues() {
        // The key order is checklist_id then employee_id, which matches the field order and
        // _currentValues.
        Object[] result = new Object[2];
        result[0] = checklist_id;
        result[1] = employee_id;
        return result;
    }

    @Override
    protected void _parseResultInternal(ResultSet rs) throws SQLException {

        if (inRec("checklist_id")) {
          // getInt returns 0 for SQL NULL, so wasNull is checked at once. For example, a NULL
          // checklist_id first gives 0, then wasNull is true, and the field is set to null.
          checklist_id = rs.getInt("checklist_id");
          if (rs.wasNull()) checklist_id = null;
        }

        if (inRec("employee_id")) {
          employee_id = rs.getString("employee_id");
          if (rs.wasNull()) employee_id = null;
        }

        // recversion is read outside any inRec check, so every result set parsed here must include
        // a recversion column, or getInt throws SQLException.
        this.setRecversion(rs.getInt("recversion"));
    }

    @Override
    protected void _clearBuffer(boolean withKeys) {
        // Both columns are key columns, so a clear without keys leaves the buffer unchanged, and a
        // clear with keys empties both.
        if (withKeys) {
            checklist_id = null;
            employee_id = null;
        }
    }

    @Override
    public Object[] _currentValues() {
        Object[] result = new Object[2];
        result[0] = checklist_id;
        result[1] = employee_id;
        return result;
    }

    @Override
    protected void _setAutoIncrement(int i) {

    }

    /**
     * Registers the consumer under PRE_DELETE for this class; the five methods below do the same
     * for the other trigger types.
     */
    public static void onPreDelete(ICelesta celesta, Consumer<ChecklistAccessCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, ChecklistAccessCursor.class, cursorConsumer);
    }

    public static void onPostDelete(ICelesta celesta, Consumer<ChecklistAccessCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, ChecklistAccessCursor.class, cursorConsumer);
    }

    public static void onPreInsert(ICelesta celesta, Consumer<ChecklistAccessCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, ChecklistAccessCursor.class, cursorConsumer);
    }

    public static void onPostInsert(ICelesta celesta, Consumer<ChecklistAccessCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, ChecklistAccessCursor.class, cursorConsumer);
    }

    public static void onPreUpdate(ICelesta celesta, Consumer<ChecklistAccessCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, ChecklistAccessCursor.class, cursorConsumer);
    }

    public static void onPostUpdate(ICelesta celesta, Consumer<ChecklistAccessCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, ChecklistAccessCursor.class, cursorConsumer);
    }

    @Override
    public ChecklistAccessCursor _getBufferCopy(CallContext context, List<String> fields) {
        final ChecklistAccessCursor result;
        // A null list builds a cursor over all columns. Otherwise the list is copied into a
        // LinkedHashSet, which keeps first-seen order and drops repeats; for example,
        // [employee_id, checklist_id, employee_id] becomes {employee_id, checklist_id}.
        if (Objects.isNull(fields)) {
            result = new ChecklistAccessCursor(context);
        } else {
            result = new ChecklistAccessCursor(context, new LinkedHashSet<>(fields));
        }
        // Both values and recversion are copied whatever field set was chosen above.
        result.copyFieldsFrom(this);
        return result;
    }

    @Override
    public void copyFieldsFrom(BasicCursor c) {
        // Passing a cursor of any other class throws ClassCastException.
        final ChecklistAccessCursor from = (ChecklistAccessCursor) c;
        this.checklist_id = from.checklist_id;
        this.employee_id = from.employee_id;
        this.setRecversion(from.getRecversion());
    }

    @Override
    public Iterator<ChecklistAccessCursor> iterator() {
        // The iterator is built on this cursor itself, not on a copy from _getBufferCopy.
        return new CursorIterator<ChecklistAccessCursor>(this);
    }

    @Override
    protected String _grainName() {
        // Together with _objectName, this names the database object the cursor maps to; every
        // class shown here returns the grain "checklist".
        return "checklist";
    }

    @Override
    protected String _objectName() {
        return "ChecklistAccess";
    }
}
