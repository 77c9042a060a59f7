/*
 * Maps rows of the nsi checklistSectionOpen table onto a Celesta Cursor subclass: two string
 * columns, userId and checklistSectionId, which together form the key. The base Cursor fills the
 * two private fields through _parseResultInternal or _setFieldValue and reads them back through
 * _currentKeyValues and _currentValues, so those fields are the buffer every method shares.
 * Because every column is a key, _currentKeyValues and _currentValues return the same two values
 * in the same order. The static on* methods register delete, insert and update handlers, and
 * _getBufferCopy clones the buffer into a new cursor of this type.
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
 * Cursor for table nsi.checklistSectionOpen
 */
public final class ChecklistSectionOpenCursor extends Cursor  implements Iterable<ChecklistSectionOpenCursor> {

    /**
     * First part of the compound key; both fields are keys, so this table has no data-only column.
     */
    private String userId;

    private String checklistSectionId;

    /**
     * Builds a cursor with no field set; _getBufferCopy uses this form when its field list is
     * null.
     */
    public ChecklistSectionOpenCursor(CallContext context) {
        super(context);

    }

    /**
     * The field set goes to the base Cursor unchanged; _getBufferCopy passes a LinkedHashSet built
     * from its list here.
     */
    public ChecklistSectionOpenCursor(CallContext context, Set<String> fields) {
        super(context, fields);

    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getChecklistSectionId() {
        return checklistSectionId;
    }

    public void setChecklistSectionId(String checklistSectionId) {
        this.checklistSectionId = checklistSectionId;
    }

    @Override
    protected void _setFieldValue(String name, Object value) {
        //Этот метод должен присваивать указанное значение из колонки name
        //в переменную соответствующего типа
        try {
            // The column name must match a declared field exactly; only userId and
            // checklistSectionId resolve, and any other name throws NoSuchFieldException.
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
        // Two slots in key order, userId first and checklistSectionId second; a row is identified
        // only by the pair.
        Object[] result = new Object[2];
        result[0] = userId;
        result[1] = checklistSectionId;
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

        if (inRec("checklistSectionId")) {
            this.checklistSectionId = rs.getString("checklistSectionId");
            if (rs.wasNull()) {
                this.checklistSectionId = null;
            }
        }

        // Read unconditionally, so every result set passed here must include recversion; JDBC
        // getInt yields 0 for a SQL NULL.
        this.setRecversion(rs.getInt("recversion"));

    }

    @Override
    protected void _clearBuffer(boolean withKeys) {
        // Both columns are keys, so a call with withKeys false clears nothing at all.
        if (withKeys) {
            userId = null;
            checklistSectionId = null;
        }
    }


    public Object[] _currentValues() {
        // Same content and order as _currentKeyValues, since the table has no non-key columns.
        Object[] result = new Object[2];
        result[0] = userId;
        result[1] = checklistSectionId;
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
    public static void onPreDelete(ICelesta celesta, Consumer<ChecklistSectionOpenCursor> cursorConsumer) {
    	// Registers the handler on the given ICelesta dispatcher under this event type and class
    	// literal; the other on* methods differ only in the TriggerType.
    	celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, ChecklistSectionOpenCursor.class, cursorConsumer);
    }

    /**
     * Регистрация логики на события POST_DELETE
     *
     * @param celesta     контекст
     *                    *
     * @param cursorConsumer    обработчик события
     */
    public static void onPostDelete(ICelesta celesta, 
        Consumer<ChecklistSectionOpenCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, ChecklistSectionOpenCursor.class, cursorConsumer);
    }

    /**
     * Регистрация логики на события PRE_INSERT
     *
     * @param celesta     контекст
     *                    *
     * @param cursorConsumer    обработчик события
     */
    public static void onPreInsert(ICelesta celesta, 
        Consumer<ChecklistSectionOpenCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, ChecklistSectionOpenCursor.class, cursorConsumer);
    }

    /**
     * Регистрация логики на события POST_INSERT
     *
     * @param celesta     контекст
     *                    *
     * @param cursorConsumer    обработчик события
     */
    public static void onPostInsert(ICelesta celesta, 
        Consumer<ChecklistSectionOpenCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, ChecklistSectionOpenCursor.class, cursorConsumer);
    }

    /**
     * Регистрация логики на события PRE_UPDATE
     *
     * @param celesta     контекст
     *                    *
     * @param cursorConsumer    обработчик события
     */
    public static void onPreUpdate(ICelesta celesta, Consumer<ChecklistSectionOpenCursor> cursorConsumer) {
    	celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, ChecklistSectionOpenCursor.class, cursorConsumer);
    }

    /**
     * Регистрация логики на события POST_UPDATE
     *
     * @param celesta     контекст
     *                    *
     * @param cursorConsumer    обработчик события
     */
    public static void onPostUpdate(ICelesta celesta, 
        Consumer<ChecklistSectionOpenCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, ChecklistSectionOpenCursor.class, cursorConsumer);
    }

    @Override
    public ChecklistSectionOpenCursor _getBufferCopy(CallContext context, List<String> fields) {
        ChecklistSectionOpenCursor result;
        // A null list gives a cursor without a field set; otherwise the list is copied into a
        // LinkedHashSet, keeping its order and dropping duplicates.
        if (Objects.isNull(fields)) {
            result = new ChecklistSectionOpenCursor(context);
        } else {
            result = new ChecklistSectionOpenCursor(context, new LinkedHashSet<>(fields));
        }
        // Both key values and recversion are copied regardless of the new cursor's field set.
        result.copyFieldsFrom(this);
        return result;
    }

    @Override
    public void copyFieldsFrom(BasicCursor c) {
        // The cast throws ClassCastException for a cursor of any other type.
        ChecklistSectionOpenCursor from = (ChecklistSectionOpenCursor)c;
        this.userId = from.userId;
        this.checklistSectionId = from.checklistSectionId;
        this.setRecversion(from.getRecversion());
    }


    @Override
    public Iterator<ChecklistSectionOpenCursor> iterator() {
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
        return "checklistSectionOpen";
    }
}
