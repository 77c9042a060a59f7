/*
 * Holds one row of the file table in the fileRepository grain in three nullable fields: a String
 * id, which is the only key value, a String name and a Boolean uploadVersioning. The overridden
 * protected hooks are how the Cursor base class reaches these fields. _parseResultInternal loads
 * them from a ResultSet, _setFieldValue sets one reflectively by name, _currentValues and
 * _currentKeyValues expose them as arrays, and _clearBuffer empties them. The static on* methods
 * register consumers for pre and post insert, update and delete events on this cursor class.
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
 * Курсор таблицы CELESTA "file".
 */
public final class FileCursor extends Cursor implements Iterable<FileCursor>  {

    
    /**
     * Key column: _currentKeyValues returns only id, and _clearBuffer(false) leaves it untouched.
     */
    private String id;

    

    

    

    
    private String name;

    

    
    /**
     * Nullable Boolean, so it has three states: true, false, or null when the column is NULL.
     */
    private Boolean uploadVersioning;

    

    

    /**
     * Constructor without a field set; _getBufferCopy calls it when its list is null.
     */
    public FileCursor(CallContext context) {
        super(context);
    }
    
    /**
     * Passed to the base class; _parseResultInternal then loads only the columns that inRec
     * accepts, and other fields keep their earlier values.
     */
    public FileCursor(CallContext context, Set<String> fields) {
        super(context, fields);
    }

    /**
    * Возвращает значение поля id.
    */
    public String getId() {
        return id;
    }
    
    /**
    * Устанавливает значение поля id.
    * @param id Скалярное значение
    */
    public void setId(String id) {
        this.id = id;
        
    }

    
    
    /**
    * Возвращает значение поля name.
    */
    public String getName() {
        return name;
    }
    
    /**
    * Устанавливает значение поля name.
    * @param name Скалярное значение
    */
    public void setName(String name) {
        this.name = name;
        
    }

    
    
    /**
    * Возвращает значение поля uploadVersioning.
    */
    public Boolean getUploadVersioning() {
        return uploadVersioning;
    }
    
    /**
    * Устанавливает значение поля uploadVersioning.
    * @param uploadVersioning Скалярное значение
    */
    public void setUploadVersioning(Boolean uploadVersioning) {
        this.uploadVersioning = uploadVersioning;
        
    }

    
    @Override
    protected void _setFieldValue(String name, Object value) {
        try {
            // The field is found by its exact Java name on this final class. A misspelt name
            // throws NoSuchFieldException, and a value such as an Integer for name throws
            // IllegalArgumentException; both are wrapped in RuntimeException.
            Field f = this.getClass().getDeclaredField(name);
            // The fields are private, so access must be opened before set.
            f.setAccessible(true);
            f.set(this, value);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    @Override
    protected Object[] _currentKeyValues() {
        // Single-element key array containing id, or null before one is assigned.
        final Object[] result = new Object[1];
        result[0] = id;
        return result;
    }
    
    @Override
    protected void _parseResultInternal(ResultSet rs) throws SQLException {
        if (inRec("id")) {
            id = rs.getString("id");
            if (rs.wasNull())
                id = null;
        }
        if (inRec("name")) {
            name = rs.getString("name");
            if (rs.wasNull())
                name = null;
        }
        if (inRec("uploadVersioning")) {
            // getBoolean returns false for SQL NULL, so the wasNull check is what lets a NULL
            // uploadVersioning stay null instead of becoming false.
            uploadVersioning = rs.getBoolean("uploadVersioning");
            if (rs.wasNull())
                uploadVersioning = null;
        }
        
        // recversion is read without an inRec check, so a result set lacking that column makes
        // getInt throw SQLException.
        setRecversion(rs.getInt("recversion")); 
    }
    
    @Override
    protected void _clearBuffer(boolean withKeys) {
        // Passing false resets name and uploadVersioning but keeps id.
        if (withKeys) {
            id = null;
        }
        
        name = null;
        
        uploadVersioning = null;
        
    }
    
    @Override
    public Object[] _currentValues() {
        // Index order is id, name, uploadVersioning; code reading the array by position relies on
        // this order.
        final Object[] result = new Object[3];
        result[0] = id;
        result[1] = name;
        result[2] = uploadVersioning;
        return result;
    }
    
    /**
     * Empty body: the value passed in has no effect.
     */
    @Override
    protected void _setAutoIncrement(int val) {}
    
    public static void onPreDelete(
        ICelesta celesta,
        Consumer<FileCursor> cursorConsumer
    ) {
            // Every on* method forwards to registerTrigger with a single TriggerType and
            // FileCursor.class; this one uses PRE_DELETE.
            celesta.getTriggerDispatcher().registerTrigger(
                TriggerType.PRE_DELETE, FileCursor.class, cursorConsumer);
    }

    public static void onPostDelete(
        ICelesta celesta,
        Consumer<FileCursor> cursorConsumer
    ) {
            celesta.getTriggerDispatcher().registerTrigger(
                TriggerType.POST_DELETE, FileCursor.class, cursorConsumer);
    }

    public static void onPreInsert(
        ICelesta celesta,
        Consumer<FileCursor> cursorConsumer
    ) {
            celesta.getTriggerDispatcher().registerTrigger(
                TriggerType.PRE_INSERT, FileCursor.class, cursorConsumer);
    }

    public static void onPostInsert(
        ICelesta celesta,
        Consumer<FileCursor> cursorConsumer
    ) {
            celesta.getTriggerDispatcher().registerTrigger(
                TriggerType.POST_INSERT, FileCursor.class, cursorConsumer);
    }

    public static void onPreUpdate(
        ICelesta celesta,
        Consumer<FileCursor> cursorConsumer
    ) {
            celesta.getTriggerDispatcher().registerTrigger(
                TriggerType.PRE_UPDATE, FileCursor.class, cursorConsumer);
    }

    public static void onPostUpdate(
        ICelesta celesta,
        Consumer<FileCursor> cursorConsumer
    ) {
            celesta.getTriggerDispatcher().registerTrigger(
                TriggerType.POST_UPDATE, FileCursor.class, cursorConsumer);
    }
    
    @Override
    public FileCursor _getBufferCopy(CallContext context, List<String> fields) {
        FileCursor result;
        // A null list yields a cursor built without a field set. A non-null list is turned into a
        // LinkedHashSet, keeping first-seen order and dropping duplicates: [id, name, id] becomes
        // {id, name}.
        if (Objects.isNull(fields)) {
            result = new FileCursor(context);
        } else {
            result = new FileCursor(context, new LinkedHashSet<>(fields));
        }
        // The copy receives all three values and recversion, whatever fields it was limited to.
        result.copyFieldsFrom(this);
        return result;
    }
    
    
    
    /**
    * Копирует значения всех полей из заданного cursor.
    * @param c cursor, значения полей которого будут скопированы
    */
    public void copyFieldsFrom(BasicCursor c) {
        // A cursor of any other class makes this cast throw ClassCastException.
        final FileCursor from = (FileCursor) c;
        
        id = from.id;
        name = from.name;
        uploadVersioning = from.uploadVersioning;
        // recversion is carried over along with the three columns.
        setRecversion(from.getRecversion());
    }

    /**
    * Возвращает внутренний итератор по объектам курсора.
    */
    @Override
    public Iterator<FileCursor> iterator() {
        // Built on this cursor instance rather than on a copy of it.
        return new CursorIterator<>(this);
    }

    @Override
    protected String _grainName() {
        // Grain and table names that bind this cursor to its table in the schema.
        return "fileRepository";
    }

    @Override
    protected String _objectName() {
        return "file";
    }

    

    
    

}
