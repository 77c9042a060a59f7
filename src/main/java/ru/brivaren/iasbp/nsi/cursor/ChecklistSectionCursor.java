/*
 * Maps rows of the nsi checklistSection table onto a Celesta Cursor subclass: five string columns,
 * with checklistSectionId as the single key. The base Cursor drives the work through these
 * overrides. _parseResultInternal fills the private fields from a JDBC ResultSet,
 * _currentKeyValues and _currentValues read them back out, _clearBuffer resets them, and
 * _setFieldValue sets one field by column name. The private fields are the buffer all of these
 * share, so a value set through a setter is what _currentValues reports next. The static on*
 * methods attach handlers for delete, insert and update events, and _getBufferCopy clones the
 * buffer into a new cursor of the same type.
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
 * Cursor for table nsi.checklistSection
 */
public final class ChecklistSectionCursor extends Cursor  implements Iterable<ChecklistSectionCursor> {

    /**
     * The only key column: _currentKeyValues returns just this value, and _clearBuffer(false)
     * leaves it in place.
     */
    private String checklistSectionId;

    private String sectionName;

    private String controlDirectionId;

    private String sectionNumber;

    private String sectionSort;

    /**
     * Builds a cursor with no field set; _getBufferCopy uses this form when its field list is
     * null.
     */
    public ChecklistSectionCursor(CallContext context) {
        super(context);

    }

    /**
     * The field set goes to the base Cursor unchanged; _getBufferCopy passes a LinkedHashSet built
     * from its list here.
     */
    public ChecklistSectionCursor(CallContext context, Set<String> fields) {
        super(context, fields);

    }

    public String getChecklistSectionId() {
        return checklistSectionId;
    }

    public void setChecklistSectionId(String checklistSectionId) {
        this.checklistSectionId = checklistSectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getControlDirectionId() {
        return controlDirectionId;
    }

    public void setControlDirectionId(String controlDirectionId) {
        this.controlDirectionId = controlDirectionId;
    }

    public String getSectionNumber() {
        return sectionNumber;
    }

    public void setSectionNumber(String sectionNumber) {
        this.sectionNumber = sectionNumber;
    }

    public String getSectionSort() {
        return sectionSort;
    }

    public void setSectionSort(String sectionSort) {
        this.sectionSort = sectionSort;
    }

    @Override
    protected void _setFieldValue(String name, Object value) {
        //Этот метод должен присваивать указанное значение из колонки name
        //в переменную соответствующего типа
        try {
            // Finds the Java field whose name equals the column name exactly, so a column and its
            // field must always share one spelling; getDeclaredField sees only fields declared in
            // this class, not inherited ones.
            Field f = this.getClass().getDeclaredField(name);
            // Needed because the buffer fields are private and reflection would otherwise refuse
            // to write them.
            f.setAccessible(true);
            // Every buffer field is a String, so value must be a String or null; any other type
            // makes Field.set throw IllegalArgumentException.
            f.set(this, value);
        } catch (Exception e) {
            // NoSuchFieldException, IllegalAccessException and type errors are all rethrown
            // unchecked, so callers never see a checked exception from this method.
            throw new RuntimeException(e);
        }
    }

    @Override
    protected Object[] _currentKeyValues() {
        // Length one because the key has a single column; the array order must match the table's
        // key column order.
        Object[] result = new Object[1];
        result[0] = checklistSectionId;
        return result;
    }

    @Override
    protected void _parseResultInternal(ResultSet rs) throws SQLException {

        // Each column is read only when inRec reports it as part of this cursor's record; a column
        // left out keeps whatever value the field already held.
        if (inRec("checklistSectionId")) {
            this.checklistSectionId = rs.getString("checklistSectionId");
            // wasNull must follow the getString call it refers to; for a SQL NULL column the field
            // ends up null.
            if (rs.wasNull()) {
                this.checklistSectionId = null;
            }
        }

        if (inRec("sectionName")) {
            this.sectionName = rs.getString("sectionName");
            if (rs.wasNull()) {
                this.sectionName = null;
            }
        }

        if (inRec("controlDirectionId")) {
            this.controlDirectionId = rs.getString("controlDirectionId");
            if (rs.wasNull()) {
                this.controlDirectionId = null;
            }
        }

        if (inRec("sectionNumber")) {
            this.sectionNumber = rs.getString("sectionNumber");
            if (rs.wasNull()) {
                this.sectionNumber = null;
            }
        }

        if (inRec("sectionSort")) {
            this.sectionSort = rs.getString("sectionSort");
            if (rs.wasNull()) {
                this.sectionSort = null;
            }
        }

        // Read outside any inRec check, so every result set passed here must carry a recversion
        // column; JDBC getInt yields 0 for a SQL NULL.
        this.setRecversion(rs.getInt("recversion"));

    }

    @Override
    protected void _clearBuffer(boolean withKeys) {
        // With withKeys false the key survives, so the buffer still names the same row while the
        // four data columns are emptied.
        if (withKeys) {
            checklistSectionId = null;
        }
        sectionName = null;
        controlDirectionId = null;
        sectionNumber = null;
        sectionSort = null;
    }


    public Object[] _currentValues() {
        // Positions follow column order: 0 checklistSectionId, 1 sectionName, 2
        // controlDirectionId, 3 sectionNumber, 4 sectionSort; any reader that indexes this array
        // depends on that order.
        Object[] result = new Object[5];
        result[0] = checklistSectionId;
        result[1] = sectionName;
        result[2] = controlDirectionId;
        result[3] = sectionNumber;
        result[4] = sectionSort;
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
    public static void onPreDelete(ICelesta celesta, Consumer<ChecklistSectionCursor> cursorConsumer) {
    	// The handler is registered on the dispatcher of the given ICelesta instance, keyed by
    	// event type and this class literal; the other five on* methods differ only in the
    	// TriggerType they pass.
    	celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, ChecklistSectionCursor.class, cursorConsumer);
    }

    /**
     * Регистрация логики на события POST_DELETE
     *
     * @param celesta     контекст
     *                    *
     * @param cursorConsumer    обработчик события
     */
    public static void onPostDelete(ICelesta celesta, 
        Consumer<ChecklistSectionCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, ChecklistSectionCursor.class, cursorConsumer);
    }

    /**
     * Регистрация логики на события PRE_INSERT
     *
     * @param celesta     контекст
     *                    *
     * @param cursorConsumer    обработчик события
     */
    public static void onPreInsert(ICelesta celesta, 
        Consumer<ChecklistSectionCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, ChecklistSectionCursor.class, cursorConsumer);
    }

    /**
     * Регистрация логики на события POST_INSERT
     *
     * @param celesta     контекст
     *                    *
     * @param cursorConsumer    обработчик события
     */
    public static void onPostInsert(ICelesta celesta, 
        Consumer<ChecklistSectionCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, ChecklistSectionCursor.class, cursorConsumer);
    }

    /**
     * Регистрация логики на события PRE_UPDATE
     *
     * @param celesta     контекст
     *                    *
     * @param cursorConsumer    обработчик события
     */
    public static void onPreUpdate(ICelesta celesta, Consumer<ChecklistSectionCursor> cursorConsumer) {
    	celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, ChecklistSectionCursor.class, cursorConsumer);
    }

    /**
     * Регистрация логики на события POST_UPDATE
     *
     * @param celesta     контекст
     *                    *
     * @param cursorConsumer    обработчик события
     */
    public static void onPostUpdate(ICelesta celesta, 
        Consumer<ChecklistSectionCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, ChecklistSectionCursor.class, cursorConsumer);
    }

    @Override
    public ChecklistSectionCursor _getBufferCopy(CallContext context, List<String> fields) {
        ChecklistSectionCursor result;
        // A null list gives a cursor built without a field set; a non-null list is copied into a
        // LinkedHashSet, which keeps its order and drops duplicate names, so ["a","b","a"] becomes
        // {a, b}.
        if (Objects.isNull(fields)) {
            result = new ChecklistSectionCursor(context);
        } else {
            result = new ChecklistSectionCursor(context, new LinkedHashSet<>(fields));
        }
        // Copies all five values and recversion, whatever field set the new cursor was given.
        result.copyFieldsFrom(this);
        return result;
    }

    @Override
    public void copyFieldsFrom(BasicCursor c) {
        // The cast throws ClassCastException when passed a cursor of any other type.
        ChecklistSectionCursor from = (ChecklistSectionCursor)c;
        this.checklistSectionId = from.checklistSectionId;
        this.sectionName = from.sectionName;
        this.controlDirectionId = from.controlDirectionId;
        this.sectionNumber = from.sectionNumber;
        this.sectionSort = from.sectionSort;
        // recversion is copied along with the values, so the copy carries the same row version as
        // its source.
        this.setRecversion(from.getRecversion());
    }


    @Override
    public Iterator<ChecklistSectionCursor> iterator() {
        // The iterator is built over this very cursor instance, not over a copy of it.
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
        return "checklistSection";
    }
}
