/*
 * Maps rows of the nsi controlDirection table onto a Celesta Cursor subclass: three string
 * columns, with controlDirectionId as the single key and activityTypeId and controlDirectionName
 * as data. The base Cursor calls _parseResultInternal to fill the private fields from a ResultSet
 * and _setFieldValue to set one field by column name. It reads the fields back through
 * _currentKeyValues and _currentValues, and _clearBuffer resets them. Those fields are the buffer
 * all these methods share. The static on* methods register delete, insert and update handlers, and
 * _getBufferCopy clones the buffer into a fresh cursor.
 */
package ru.brivaren.iasbp.nsi.cursor;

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
 * Cursor for table nsi.controlDirection
 */
public final class ControlDirectionCursor extends Cursor  implements Iterable<ControlDirectionCursor> {

    /**
     * The only key column: _currentKeyValues returns just this value, and _clearBuffer(false)
     * keeps it.
     */
    private String controlDirectionId;

    private String activityTypeId;

    private String controlDirectionName;

    /**
     * Builds a cursor with no field set; _getBufferCopy uses this form when its field list is
     * null.
     */
    public ControlDirectionCursor(CallContext context) {
        super(context);

    }

    /**
     * The field set goes to the base Cursor unchanged; _getBufferCopy passes a LinkedHashSet built
     * from its list here.
     */
    public ControlDirectionCursor(CallContext context, Set<String> fields) {
        super(context, fields);

    }

    public String getControlDirectionId() {
        return controlDirectionId;
    }

    public void setControlDirectionId(String controlDirectionId) {
        this.controlDirectionId = controlDirectionId;
    }

    public String getActivityTypeId() {
        return activityTypeId;
    }

    public void setActivityTypeId(String activityTypeId) {
        this.activityTypeId = activityTypeId;
    }

    public String getControlDirectionName() {
        return controlDirectionName;
    }

    public void setControlDirectionName(String controlDirectionName) {
        this.controlDirectionName = controlDirectionName;
    }

    @Override
    protected void _setFieldValue(String name, Object value) {
        //Этот метод должен присваивать указанное значение из колонки name
        //в переменную соответствующего типа
        try {
            // The column name must equal a declared field name exactly; getDeclaredField ignores
            // inherited fields and throws NoSuchFieldException for any other name.
            Field f = this.getClass().getDeclaredField(name);
            // Required because the buffer fields are private.
            f.setAccessible(true);
            // All three fields are Strings, so value must be a String or null, or Field.set throws
            // IllegalArgumentException.
            f.set(this, value);
        } catch (Exception e) {
            // Every reflective failure is rethrown unchecked, so callers never see a checked
            // exception from this method.
            throw new RuntimeException(e);
        }
    }

    @Override
    protected Object[] _currentKeyValues() {
        // Length one because the key is a single column.
        Object[] result = new Object[1];
        result[0] = controlDirectionId;
        return result;
    }

    @Override
    protected void _parseResultInternal(ResultSet rs) throws SQLException {

        // Each column is read only when inRec reports it as part of this cursor's record; a column
        // left out keeps its earlier value.
        if (inRec("controlDirectionId")) {
            this.controlDirectionId = rs.getString("controlDirectionId");
            // wasNull must follow the getString call it refers to; for a SQL NULL column the field
            // ends up null.
            if (rs.wasNull()) {
                this.controlDirectionId = null;
            }
        }

        if (inRec("activityTypeId")) {
            this.activityTypeId = rs.getString("activityTypeId");
            if (rs.wasNull()) {
                this.activityTypeId = null;
            }
        }

        if (inRec("controlDirectionName")) {
            this.controlDirectionName = rs.getString("controlDirectionName");
            if (rs.wasNull()) {
                this.controlDirectionName = null;
            }
        }

        // Read outside any inRec check, so every result set passed here must carry recversion;
        // JDBC getInt yields 0 for a SQL NULL.
        this.setRecversion(rs.getInt("recversion"));

    }

    @Override
    protected void _clearBuffer(boolean withKeys) {
        // With withKeys false only activityTypeId and controlDirectionName are emptied, and the
        // buffer still names the same row.
        if (withKeys) {
            controlDirectionId = null;
        }
        activityTypeId = null;
        controlDirectionName = null;
    }


    public Object[] _currentValues() {
        // Positions follow column order: 0 controlDirectionId, 1 activityTypeId, 2
        // controlDirectionName; index-based readers rely on this order.
        Object[] result = new Object[3];
        result[0] = controlDirectionId;
        result[1] = activityTypeId;
        result[2] = controlDirectionName;
        return result;
    }

    /**
     * Empty body: the value passed in is discarded and no field changes.
     */
    @Override
    protected void _setAutoIncrement(int val) {
    }

    /**
     * Регистрация логики на события PRE_DELETE
     *
     * @param celesta     контекст
     *                    *
     * @param cursorConsumer    обработчик события
     */
    public static void onPreDelete(ICelesta celesta, Consumer<ControlDirectionCursor> cursorConsumer) {
    	// Registers the handler on the given ICelesta dispatcher under this event type and class
    	// literal; the other on* methods differ only in the TriggerType.
    	celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, ControlDirectionCursor.class, cursorConsumer);
    }

    /**
     * Регистрация логики на события POST_DELETE
     *
     * @param celesta     контекст
     *                    *
     * @param cursorConsumer    обработчик события
     */
    public static void onPostDelete(ICelesta celesta, 
        Consumer<ControlDirectionCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, ControlDirectionCursor.class, cursorConsumer);
    }

    /**
     * Регистрация логики на события PRE_INSERT
     *
     * @param celesta     контекст
     *                    *
     * @param cursorConsumer    обработчик события
     */
    public static void onPreInsert(ICelesta celesta, 
        Consumer<ControlDirectionCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, ControlDirectionCursor.class, cursorConsumer);
    }

    /**
     * Регистрация логики на события POST_INSERT
     *
     * @param celesta     контекст
     *                    *
     * @param cursorConsumer    обработчик события
     */
    public static void onPostInsert(ICelesta celesta, 
        Consumer<ControlDirectionCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, ControlDirectionCursor.class, cursorConsumer);
    }

    /**
     * Регистрация логики на события PRE_UPDATE
     *
     * @param celesta     контекст
     *                    *
     * @param cursorConsumer    обработчик события
     */
    public static void onPreUpdate(ICelesta celesta, Consumer<ControlDirectionCursor> cursorConsumer) {
    	celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, ControlDirectionCursor.class, cursorConsumer);
    }

    /**
     * Регистрация логики на события POST_UPDATE
     *
     * @param celesta     контекст
     *                    *
     * @param cursorConsumer    обработчик события
     */
    public static void onPostUpdate(ICelesta celesta, 
        Consumer<ControlDirectionCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, ControlDirectionCursor.class, cursorConsumer);
    }

    @Override
    public ControlDirectionCursor _getBufferCopy(CallContext context, List<String> fields) {
        ControlDirectionCursor result;
        // A null list gives a cursor without a field set; otherwise the list is copied into a
        // LinkedHashSet, which keeps its order and drops duplicate names.
        if (Objects.isNull(fields)) {
            result = new ControlDirectionCursor(context);
        } else {
            result = new ControlDirectionCursor(context, new LinkedHashSet<>(fields));
        }
        // All three values and recversion are copied whatever field set the new cursor was given.
        result.copyFieldsFrom(this);
        return result;
    }

    @Override
    public void copyFieldsFrom(BasicCursor c) {
        // The cast throws ClassCastException for a cursor of any other type.
        ControlDirectionCursor from = (ControlDirectionCursor)c;
        this.controlDirectionId = from.controlDirectionId;
        this.activityTypeId = from.activityTypeId;
        this.controlDirectionName = from.controlDirectionName;
        // The copy carries the same row version as its source.
        this.setRecversion(from.getRecversion());
    }


    @Override
    public Iterator<ControlDirectionCursor> iterator() {
        // The iterator wraps this cursor instance itself, not a copy.
        return new CursorIterator<>(this);
    }

    @Override
    protected String _grainName() {
        // Together with _objectName, this string gives the base Cursor the grain and table it
        // works against.
        return "nsi";
    }

    @Override
    protected String _objectName() {
        return "controlDirection";
    }
}
