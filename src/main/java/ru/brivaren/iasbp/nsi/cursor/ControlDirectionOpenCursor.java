/*
 * Maps rows of the nsi controlDirectionOpen table onto a Celesta Cursor subclass: two string
 * columns, userId and controlDirectionId, which together make up the key. The base Cursor fills
 * the two private fields through _parseResultInternal or _setFieldValue and reads them back
 * through _currentKeyValues and _currentValues, so those fields are the buffer every method
 * shares. Since all columns are keys, both value methods return the same pair in the same order,
 * and clearing without keys changes nothing. The static on* methods register delete, insert and
 * update handlers, and _getBufferCopy clones the buffer into a new cursor.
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
 * Cursor for table nsi.controlDirectionOpen
 */
public final class ControlDirectionOpenCursor extends Cursor  implements Iterable<ControlDirectionOpenCursor> {

    /**
     * First part of the compound key; neither field is a data-only column.
     */
    private String userId;

    private String controlDirectionId;

    /**
     * Builds a cursor with no field set; _getBufferCopy uses this form when its field list is
     * null.
     */
    public ControlDirectionOpenCursor(CallContext context) {
        super(context);

    }

    /**
     * The field set goes to the base Cursor unchanged; _getBufferCopy passes a LinkedHashSet built
     * from its list here.
     */
    public ControlDirectionOpenCursor(CallContext context, Set<String> fields) {
        super(context, fields);

    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getControlDirectionId() {
        return controlDirectionId;
    }

    public void setControlDirectionId(String controlDirectionId) {
        this.controlDirectionId = controlDirectionId;
    }

    @Override
    protected void _setFieldValue(String name, Object value) {
        //Этот метод должен присваивать указанное значение из колонки name
        //в переменную соответствующего типа
        try {
            // Only userId and controlDirectionId resolve here; any other column name throws
            // NoSuchFieldException.
            Field f = this.getClass().getDeclaredField(name);
            // Required because both buffer fields are private.
            f.setAccessible(true);
            // Both fields are Strings, so value must be a String or null, or Field.set throws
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
        // Two slots in key order, userId first and controlDirectionId second; the pair together
        // identifies a row.
        Object[] result = new Object[2];
        result[0] = userId;
        result[1] = controlDirectionId;
        return result;
    }

    @Override
    protected void _parseResultInternal(ResultSet rs) throws SQLException {

        // A column is read only when inRec reports it as part of this cursor's record; a column
        // left out keeps its earlier value.
        if (inRec("userId")) {
            this.userId = rs.getString("userId");
            // wasNull must follow the getString call it refers to; for a SQL NULL column the field
            // ends up null.
            if (rs.wasNull()) {
                this.userId = null;
            }
        }

        if (inRec("controlDirectionId")) {
            this.controlDirectionId = rs.getString("controlDirectionId");
            if (rs.wasNull()) {
                this.controlDirectionId = null;
            }
        }

        // Read unconditionally, so every result set passed here must include recversion; JDBC
        // getInt yields 0 for a SQL NULL.
        this.setRecversion(rs.getInt("recversion"));

    }

    @Override
    protected void _clearBuffer(boolean withKeys) {
        // Both columns are keys, so a call with withKeys false leaves the buffer untouched.
        if (withKeys) {
            userId = null;
            controlDirectionId = null;
        }
    }


    public Object[] _currentValues() {
        // Same content and order as _currentKeyValues, since the table has no non-key columns.
        Object[] result = new Object[2];
        result[0] = userId;
        result[1] = controlDirectionId;
        return result;
    }

    /**
     * Empty body: the value passed in is discarded.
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
    public static void onPreDelete(ICelesta celesta, Consumer<ControlDirectionOpenCursor> cursorConsumer) {
    	// Registers the handler on the given ICelesta dispatcher under this event type and class
    	// literal; the other on* methods differ only in the TriggerType.
    	celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, ControlDirectionOpenCursor.class, cursorConsumer);
    }

    /**
     * Регистрация логики на события POST_DELETE
     *
     * @param celesta     контекст
     *                    *
     * @param cursorConsumer    обработчик события
     */
    public static void onPostDelete(ICelesta celesta, 
        Consumer<ControlDirectionOpenCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, ControlDirectionOpenCursor.class, cursorConsumer);
    }

    /**
     * Регистрация логики на события PRE_INSERT
     *
     * @param celesta     контекст
     *                    *
     * @param cursorConsumer    обработчик события
     */
    public static void onPreInsert(ICelesta celesta, 
        Consumer<ControlDirectionOpenCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, ControlDirectionOpenCursor.class, cursorConsumer);
    }

    /**
     * Регистрация логики на события POST_INSERT
     *
     * @param celesta     контекст
     *                    *
     * @param cursorConsumer    обработчик события
     */
    public static void onPostInsert(ICelesta celesta, 
        Consumer<ControlDirectionOpenCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, ControlDirectionOpenCursor.class, cursorConsumer);
    }

    /**
     * Регистрация логики на события PRE_UPDATE
     *
     * @param celesta     контекст
     *                    *
     * @param cursorConsumer    обработчик события
     */
    public static void onPreUpdate(ICelesta celesta, Consumer<ControlDirectionOpenCursor> cursorConsumer) {
    	celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, ControlDirectionOpenCursor.class, cursorConsumer);
    }

    /**
     * Регистрация логики на события POST_UPDATE
     *
     * @param celesta     контекст
     *                    *
     * @param cursorConsumer    обработчик события
     */
    public static void onPostUpdate(ICelesta celesta, 
        Consumer<ControlDirectionOpenCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, ControlDirectionOpenCursor.class, cursorConsumer);
    }

    @Override
    public ControlDirectionOpenCursor _getBufferCopy(CallContext context, List<String> fields) {
        ControlDirectionOpenCursor result;
        // A null list gives a cursor without a field set; otherwise the list is copied into a
        // LinkedHashSet, keeping its order and dropping duplicates.
        if (Objects.isNull(fields)) {
            result = new ControlDirectionOpenCursor(context);
        } else {
            result = new ControlDirectionOpenCursor(context, new LinkedHashSet<>(fields));
        }
        // Both key values and recversion are copied regardless of the new cursor's field set.
        result.copyFieldsFrom(this);
        return result;
    }

    @Override
    public void copyFieldsFrom(BasicCursor c) {
        // The cast throws ClassCastException for a cursor of any other type.
        ControlDirectionOpenCursor from = (ControlDirectionOpenCursor)c;
        this.userId = from.userId;
        this.controlDirectionId = from.controlDirectionId;
        this.setRecversion(from.getRecversion());
    }


    @Override
    public Iterator<ControlDirectionOpenCursor> iterator() {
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
        return "controlDirectionOpen";
    }
}
