/*
 * Maps one row of the fileCounter table in the fileRepository grain onto two nullable Integer
 * fields: clasterId, the only key value, and latestFileName. The Cursor base class reaches these
 * fields through the overridden hooks below. _parseResultInternal fills them from a ResultSet and
 * _setFieldValue sets one by name. _currentValues and _currentKeyValues return them as arrays, and
 * _clearBuffer resets them. The static on* methods attach consumers to insert, update and delete
 * events for this cursor class.
 */
package ru.brivaren.iasbp.ms.iasbp2.filerepository.cursor;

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
 * Курсор таблицы CELESTA "fileCounter".
 */
public final class FileCounterCursor extends Cursor implements Iterable<FileCounterCursor>  {

    
    /**
     * Only key value: _currentKeyValues returns just this field, and _clearBuffer keeps it when
     * withKeys is false.
     */
    private Integer clasterId;

    

    

    

    
    private Integer latestFileName;

    

    

    /**
     * Cursor with no field set; _getBufferCopy uses this constructor when it receives a null field
     * list.
     */
    public FileCounterCursor(CallContext context) {
        super(context);
    }
    
    /**
     * The set goes to the base class, and _parseResultInternal reads a column only when inRec
     * reports it, so columns left out keep whatever the buffer already held.
     */
    public FileCounterCursor(CallContext context, Set<String> fields) {
        super(context, fields);
    }

    /**
    * Возвращает значение поля clasterId.
    */
    public Integer getClasterId() {
        return clasterId;
    }
    
    /**
    * Устанавливает значение поля clasterId.
    * @param clasterId Скалярное значение
    */
    public void setClasterId(Integer clasterId) {
        this.clasterId = clasterId;
        
    }

    
    
    /**
    * Возвращает значение поля latestFileName.
    */
    public Integer getLatestFileName() {
        return latestFileName;
    }
    
    /**
    * Устанавливает значение поля latestFileName.
    * @param latestFileName Скалярное значение
    */
    public void setLatestFileName(Integer latestFileName) {
        this.latestFileName = latestFileName;
        
    }

    
    @Override
    protected void _setFieldValue(String name, Object value) {
        try {
            // The lookup uses the Java field name on this class, which is final, so getClass()
            // cannot return a subclass. An unknown name such as "foo" throws NoSuchFieldException,
            // and a value of the wrong type throws IllegalArgumentException; both are rethrown
            // unchecked.
            Field f = this.getClass().getDeclaredField(name);
            // Required because both fields are private.
            f.setAccessible(true);
            f.set(this, value);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    @Override
    protected Object[] _currentKeyValues() {
        // One-element key array; it holds null when no key has been set yet.
        final Object[] result = new Object[1];
        result[0] = clasterId;
        return result;
    }
    
    @Override
    protected void _parseResultInternal(ResultSet rs) throws SQLException {
        if (inRec("clasterId")) {
            // getInt returns 0 for SQL NULL, so wasNull is checked to keep a NULL column as null
            // rather than 0.
            clasterId = rs.getInt("clasterId");
            if (rs.wasNull())
                clasterId = null;
        }
        if (inRec("latestFileName")) {
            latestFileName = rs.getInt("latestFileName");
            if (rs.wasNull())
                latestFileName = null;
        }
        
        // recversion is read whether or not inRec covers it, so each result set must include that
        // column; otherwise getInt throws SQLException.
        setRecversion(rs.getInt("recversion")); 
    }
    
    @Override
    protected void _clearBuffer(boolean withKeys) {
        // With withKeys false only latestFileName is reset, so the buffer still points at the same
        // key.
        if (withKeys) {
            clasterId = null;
        }
        
        latestFileName = null;
        
    }
    
    @Override
    public Object[] _currentValues() {
        // Positions are fixed: index 0 is clasterId and index 1 is latestFileName. Any code
        // reading this array by index depends on that order.
        final Object[] result = new Object[2];
        result[0] = clasterId;
        result[1] = latestFileName;
        return result;
    }
    
    /**
     * The body is empty, so any value passed in is ignored.
     */
    @Override
    protected void _setAutoIncrement(int val) {}
    
    public static void onPreDelete(
        ICelesta celesta,
        Consumer<FileCounterCursor> cursorConsumer
    ) {
            // Each on* method registers the consumer with the trigger dispatcher under one
            // TriggerType and this cursor class; here PRE_DELETE.
            celesta.getTriggerDispatcher().registerTrigger(
                TriggerType.PRE_DELETE, FileCounterCursor.class, cursorConsumer);
    }

    public static void onPostDelete(
        ICelesta celesta,
        Consumer<FileCounterCursor> cursorConsumer
    ) {
            celesta.getTriggerDispatcher().registerTrigger(
                TriggerType.POST_DELETE, FileCounterCursor.class, cursorConsumer);
    }

    public static void onPreInsert(
        ICelesta celesta,
        Consumer<FileCounterCursor> cursorConsumer
    ) {
            celesta.getTriggerDispatcher().registerTrigger(
                TriggerType.PRE_INSERT, FileCounterCursor.class, cursorConsumer);
    }

    public static void onPostInsert(
        ICelesta celesta,
        Consumer<FileCounterCursor> cursorConsumer
    ) {
            celesta.getTriggerDispatcher().registerTrigger(
                TriggerType.POST_INSERT, FileCounterCursor.class, cursorConsumer);
    }

    public static void onPreUpdate(
        ICelesta celesta,
        Consumer<FileCounterCursor> cursorConsumer
    ) {
            celesta.getTriggerDispatcher().registerTrigger(
                TriggerType.PRE_UPDATE, FileCounterCursor.class, cursorConsumer);
    }

    public static void onPostUpdate(
        ICelesta celesta,
        Consumer<FileCounterCursor> cursorConsumer
    ) {
            celesta.getTriggerDispatcher().registerTrigger(
                TriggerType.POST_UPDATE, FileCounterCursor.class, cursorConsumer);
    }
    
    @Override
    public FileCounterCursor _getBufferCopy(CallContext context, List<String> fields) {
        FileCounterCursor result;
        // A null list gives a copy with no field set. Otherwise the list becomes a LinkedHashSet,
        // which keeps order and drops repeats: [a, b, a] becomes {a, b}.
        if (Objects.isNull(fields)) {
            result = new FileCounterCursor(context);
        } else {
            result = new FileCounterCursor(context, new LinkedHashSet<>(fields));
        }
        // Field values and recversion are copied even when the field list is narrower.
        result.copyFieldsFrom(this);
        return result;
    }
    
    
    
    /**
    * Копирует значения всех полей из заданного cursor.
    * @param c cursor, значения полей которого будут скопированы
    */
    public void copyFieldsFrom(BasicCursor c) {
        // If c is not a FileCounterCursor, the cast throws ClassCastException.
        final FileCounterCursor from = (FileCounterCursor) c;
        
        clasterId = from.clasterId;
        latestFileName = from.latestFileName;
        // The copy also takes the source's recversion, not just its column values.
        setRecversion(from.getRecversion());
    }

    /**
    * Возвращает внутренний итератор по объектам курсора.
    */
    @Override
    public Iterator<FileCounterCursor> iterator() {
        // The iterator receives this cursor itself, not a copy.
        return new CursorIterator<>(this);
    }

    @Override
    protected String _grainName() {
        // Grain and table names tie this cursor to its table.
        return "fileRepository";
    }

    @Override
    protected String _objectName() {
        return "fileCounter";
    }

    

    
    

}
