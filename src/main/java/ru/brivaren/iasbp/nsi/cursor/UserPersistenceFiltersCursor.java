/*
 * Holds a row of userPersistenceFilters in the nsi grain, with an Integer user_id as the single
 * key and a String filters_data. _parseResultInternal loads both from a JDBC ResultSet along with
 * the record version. _currentValues and _currentKeyValues expose them in a fixed order, and
 * _clearBuffer, copyFieldsFrom and _getBufferCopy reset or duplicate the buffer. Static on*
 * methods register trigger callbacks for this class.
 */
package ru.brivaren.iasbp.nsi.cursor;

import java.util.Iterator;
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

@SuppressWarnings({"serial", "unused"})
public final class UserPersistenceFiltersCursor extends Cursor implements Iterable<UserPersistenceFiltersCursor> {
    // Key column. It is an Integer so that a NULL can be told apart from a stored 0.
    private Integer user_id;

    private String  filters_data;

    public UserPersistenceFiltersCursor(CallContext context) {
        super(context);
    }

    // Limits which of the two columns _parseResultInternal assigns.
    public UserPersistenceFiltersCursor(CallContext context, Set<String> fields) {
        super(context, fields);
    }

    public Integer getUser_id() {
        return user_id;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }

    public String getFilters_data() {
        return filters_data;
    }

    public void setFilters_data(String filters_data) {
        this.filters_data = filters_data;
    }

    // Reflection setter: the name must be "user_id" or "filters_data", and the value must fit the
    // field type, so an Integer is required for user_id. Any failure is rethrown as a
    // RuntimeException.
    protected void _setFieldValue(String name, java.lang.Object value) {
        try {
            java.lang.reflect.Field f = this.getClass().getDeclaredField(name);
            f.setAccessible(true);
            f.set(this, value);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Single-column key holding user_id.
    protected Object[] _currentKeyValues() {
        Object[] result = new Object[1];
        result[0] = this.user_id;
        return result;
    }

    protected void _parseResultInternal(java.sql.ResultSet rs) throws java.sql.SQLException {
        if (inRec("user_id")) {
            // getInt returns 0 for SQL NULL, so wasNull turns a NULL key into null while a stored
            // 0 stays 0.
            this.user_id = rs.getInt("user_id");
            if (rs.wasNull()) {
                this.user_id = null;
            }
        }
        if (inRec("filters_data")) {
            this.filters_data = rs.getString("filters_data");
            if (rs.wasNull()) {
                this.filters_data = null;
            }
        }

        // Read without an inRec guard, so recversion must always be selected.
        setRecversion(rs.getInt("recversion"));
    }

    // withKeys false clears only filters_data and keeps user_id.
    protected void _clearBuffer(boolean withKeys) {
        if (withKeys) {
            this.user_id = null;
        }
        this.filters_data = null;

    }

    // Position 0 is user_id and position 1 is filters_data.
    public Object[] _currentValues() {
        Object[] result = new Object[2];
        result[0] = this.user_id;
        result[1] = this.filters_data;
        return result;
    }

    // Empty: user_id is set by callers or from the row, never from this value.
    protected void _setAutoIncrement(int val) {
    }

    // Registers the consumer under PRE_DELETE; the five methods below cover the remaining delete,
    // insert and update events.
    public static void onPreDelete(ICelesta celesta, Consumer<UserPersistenceFiltersCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, UserPersistenceFiltersCursor.class,
                cursorConsumer);
    }

    public static void onPostDelete(ICelesta celesta, Consumer<UserPersistenceFiltersCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, UserPersistenceFiltersCursor.class,
                cursorConsumer);
    }

    public static void onPreInsert(ICelesta celesta, Consumer<UserPersistenceFiltersCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, UserPersistenceFiltersCursor.class,
                cursorConsumer);
    }

    public static void onPostInsert(ICelesta celesta, Consumer<UserPersistenceFiltersCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, UserPersistenceFiltersCursor.class,
                cursorConsumer);
    }

    public static void onPreUpdate(ICelesta celesta, Consumer<UserPersistenceFiltersCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, UserPersistenceFiltersCursor.class,
                cursorConsumer);
    }

    public static void onPostUpdate(ICelesta celesta, Consumer<UserPersistenceFiltersCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, UserPersistenceFiltersCursor.class,
                cursorConsumer);
    }

    // A null list gives a copy built without a field list. Otherwise a LinkedHashSet keeps the
    // order and drops duplicates. Both values and the record version are copied regardless of the
    // list.
    @Override
    public UserPersistenceFiltersCursor _getBufferCopy(CallContext context, List<String> fields) {
        UserPersistenceFiltersCursor result;
        if (Objects.isNull(fields))
            result = new UserPersistenceFiltersCursor(context);
        else
            result = new UserPersistenceFiltersCursor(context, new java.util.LinkedHashSet<>(fields));
        result.copyFieldsFrom(this);
        return result;
    }

    // Casts to this class, so another cursor type raises ClassCastException. The Integer and
    // String values are immutable, so sharing them is harmless.
    @Override
    public void copyFieldsFrom(BasicCursor c) {
        UserPersistenceFiltersCursor from = (UserPersistenceFiltersCursor) c;
        this.user_id = from.user_id;
        this.filters_data = from.filters_data;

        setRecversion(from.getRecversion());
    }

    // Lets the cursor be used in a for-each loop through CursorIterator.
    public Iterator<UserPersistenceFiltersCursor> iterator() {
        return new CursorIterator<>(this);
    }

    protected String _grainName() {
        return "nsi";
    }

    protected String _objectName() {
        return "userPersistenceFilters";
    }
}
