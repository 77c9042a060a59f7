/*
 * Buffers one row of the fileVersion table in the fileRepository grain: a String id, which is the
 * only key value, plus fileId, clasterId, fileName, the versionMajor and versionMinor integers, an
 * exist flag and a Date timestamp, all nullable. The Cursor base class works with this buffer only
 * through the overridden hooks. _parseResultInternal reads columns from a ResultSet,
 * _setFieldValue assigns by field name, _currentValues and _currentKeyValues return the buffer as
 * arrays, and _clearBuffer resets it. The static on* methods let callers register consumers for
 * insert, update and delete events on this cursor class.
 */
package ru.brivaren.iasbp.ms.iasbp2.filerepository.cursor;

import java.lang.reflect.Field;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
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
 * Курсор таблицы CELESTA "fileVersion".
 */
public final class FileVersionCursor extends Cursor implements Iterable<FileVersionCursor>  {

    
    /**
     * Sole key value: _currentKeyValues returns just id, and _clearBuffer keeps it when withKeys
     * is false.
     */
    private String id;

    

    

    

    
    private String fileId;

    

    
    /**
     * Integer, not int, so a NULL column can be held as null.
     */
    private Integer clasterId;

    

    
    private String fileName;

    

    
    private Integer versionMajor;

    

    
    private Integer versionMinor;

    

    
    /**
     * Nullable Boolean with three states: true, false, or null when the column is NULL.
     */
    private Boolean exist;

    

    
    /**
     * Declared as java.util.Date; _parseResultInternal stores the java.sql.Timestamp subclass
     * returned by getTimestamp.
     */
    private Date timestamp;

    

    

    /**
     * Constructor with no field set; _getBufferCopy uses it when its field list is null.
     */
    public FileVersionCursor(CallContext context) {
        super(context);
    }
    
    /**
     * The set is handed to the base class. _parseResultInternal then loads only the columns for
     * which inRec is true, and every other field keeps its previous value.
     */
    public FileVersionCursor(CallContext context, Set<String> fields) {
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
    * Возвращает значение поля fileId.
    */
    public String getFileId() {
        return fileId;
    }
    
    /**
    * Устанавливает значение поля fileId.
    * @param fileId Скалярное значение
    */
    public void setFileId(String fileId) {
        this.fileId = fileId;
        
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
    * Возвращает значение поля fileName.
    */
    public String getFileName() {
        return fileName;
    }
    
    /**
    * Устанавливает значение поля fileName.
    * @param fileName Скалярное значение
    */
    public void setFileName(String fileName) {
        this.fileName = fileName;
        
    }

    
    
    /**
    * Возвращает значение поля versionMajor.
    */
    public Integer getVersionMajor() {
        return versionMajor;
    }
    
    /**
    * Устанавливает значение поля versionMajor.
    * @param versionMajor Скалярное значение
    */
    public void setVersionMajor(Integer versionMajor) {
        this.versionMajor = versionMajor;
        
    }

    
    
    /**
    * Возвращает значение поля versionMinor.
    */
    public Integer getVersionMinor() {
        return versionMinor;
    }
    
    /**
    * Устанавливает значение поля versionMinor.
    * @param versionMinor Скалярное значение
    */
    public void setVersionMinor(Integer versionMinor) {
        this.versionMinor = versionMinor;
        
    }

    
    
    /**
    * Возвращает значение поля exist.
    */
    public Boolean getExist() {
        return exist;
    }
    
    /**
    * Устанавливает значение поля exist.
    * @param exist Скалярное значение
    */
    public void setExist(Boolean exist) {
        this.exist = exist;
        
    }

    
    
    /**
    * Возвращает значение поля timestamp.
    */
    public Date getTimestamp() {
        return timestamp;
    }
    
    /**
    * Устанавливает значение поля timestamp.
    * @param timestamp Скалярное значение
    */
    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
        
    }

    
    @Override
    protected void _setFieldValue(String name, Object value) {
        try {
            // The field is resolved by its Java name on this final class. An unknown name throws
            // NoSuchFieldException, and a value of the wrong type, for example a String for
            // versionMajor, throws IllegalArgumentException; both surface as RuntimeException.
            Field f = this.getClass().getDeclaredField(name);
            // All eight fields are private, so access is opened first.
            f.setAccessible(true);
            f.set(this, value);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    @Override
    protected Object[] _currentKeyValues() {
        // One-element key array holding id, which may still be null.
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
        if (inRec("fileId")) {
            fileId = rs.getString("fileId");
            if (rs.wasNull())
                fileId = null;
        }
        if (inRec("clasterId")) {
            // getInt returns 0 for SQL NULL; without the wasNull check a NULL clasterId would read
            // as cluster 0.
            clasterId = rs.getInt("clasterId");
            if (rs.wasNull())
                clasterId = null;
        }
        if (inRec("fileName")) {
            fileName = rs.getString("fileName");
            if (rs.wasNull())
                fileName = null;
        }
        if (inRec("versionMajor")) {
            // The same NULL handling applies to the version numbers: a NULL versionMajor stays
            // null instead of becoming 0, so "no version" is not read as version 0.
            versionMajor = rs.getInt("versionMajor");
            if (rs.wasNull())
                versionMajor = null;
        }
        if (inRec("versionMinor")) {
            versionMinor = rs.getInt("versionMinor");
            if (rs.wasNull())
                versionMinor = null;
        }
        if (inRec("exist")) {
            // getBoolean returns false for SQL NULL, so wasNull is what keeps a NULL exist as null
            // rather than false.
            exist = rs.getBoolean("exist");
            if (rs.wasNull())
                exist = null;
        }
        if (inRec("timestamp")) {
            // getTimestamp gives a java.sql.Timestamp, which fits the Date field because Timestamp
            // extends Date.
            timestamp = rs.getTimestamp("timestamp");
            if (rs.wasNull())
                timestamp = null;
        }
        
        // recversion is read with no inRec check, so every result set must carry that column, or
        // getInt throws SQLException.
        setRecversion(rs.getInt("recversion")); 
    }
    
    @Override
    protected void _clearBuffer(boolean withKeys) {
        // With false, all seven non-key fields are reset but id stays, so the cursor still refers
        // to the same key.
        if (withKeys) {
            id = null;
        }
        
        fileId = null;
        
        clasterId = null;
        
        fileName = null;
        
        versionMajor = null;
        
        versionMinor = null;
        
        exist = null;
        
        timestamp = null;
        
    }
    
    @Override
    public Object[] _currentValues() {
        // Positions are fixed: 0 id, 1 fileId, 2 clasterId, 3 fileName, 4 versionMajor, 5
        // versionMinor, 6 exist, 7 timestamp. Adding or reordering a field shifts these indexes
        // for any code that reads by position.
        final Object[] result = new Object[8];
        result[0] = id;
        result[1] = fileId;
        result[2] = clasterId;
        result[3] = fileName;
        result[4] = versionMajor;
        result[5] = versionMinor;
        result[6] = exist;
        result[7] = timestamp;
        return result;
    }
    
    @Override
    protected void _setAutoIncrement(int val) {}
    
    public static void onPreDelete(
        ICelesta celesta,
        Consumer<FileVersionCursor> cursorConsumer
    ) {
            // Each on* method registers the consumer under one TriggerType for
            // FileVersionCursor.class; this one uses PRE_DELETE.
            celesta.getTriggerDispatcher().registerTrigger(
                TriggerType.PRE_DELETE, FileVersionCursor.class, cursorConsumer);
    }

    public static void onPostDelete(
        ICelesta celesta,
        Consumer<FileVersionCursor> cursorConsumer
    ) {
            celesta.getTriggerDispatcher().registerTrigger(
                TriggerType.POST_DELETE, FileVersionCursor.class, cursorConsumer);
    }

    public static void onPreInsert(
        ICelesta celesta,
        Consumer<FileVersionCursor> cursorConsumer
    ) {
            celesta.getTriggerDispatcher().registerTrigger(
                TriggerType.PRE_INSERT, FileVersionCursor.class, cursorConsumer);
    }

    public static void onPostInsert(
        ICelesta celesta,
        Consumer<FileVersionCursor> cursorConsumer
    ) {
            celesta.getTriggerDispatcher().registerTrigger(
                TriggerType.POST_INSERT, FileVersionCursor.class, cursorConsumer);
    }

    public static void onPreUpdate(
        ICelesta celesta,
        Consumer<FileVersionCursor> cursorConsumer
    ) {
            celesta.getTriggerDispatcher().registerTrigger(
                TriggerType.PRE_UPDATE, FileVersionCursor.class, cursorConsumer);
    }

    public static void onPostUpdate(
        ICelesta celesta,
        Consumer<FileVersionCursor> cursorConsumer
    ) {
            celesta.getTriggerDispatcher().registerTrigger(
                TriggerType.POST_UPDATE, FileVersionCursor.class, cursorConsumer);
    }
    
    @Override
    public FileVersionCursor _getBufferCopy(CallContext context, List<String> fields) {
        FileVersionCursor result;
        // A null list creates a copy with no field set. Otherwise the list becomes a LinkedHashSet
        // that keeps first-seen order and drops repeats: [id, fileName, id] becomes {id,
        // fileName}.
        if (Objects.isNull(fields)) {
            result = new FileVersionCursor(context);
        } else {
            result = new FileVersionCursor(context, new LinkedHashSet<>(fields));
        }
        // All eight values and recversion are copied, even into a copy limited to fewer fields.
        result.copyFieldsFrom(this);
        return result;
    }
    
    
    
    /**
    * Копирует значения всех полей из заданного cursor.
    * @param c cursor, значения полей которого будут скопированы
    */
    public void copyFieldsFrom(BasicCursor c) {
        // Passing a cursor of another class makes this cast throw ClassCastException.
        final FileVersionCursor from = (FileVersionCursor) c;
        
        id = from.id;
        fileId = from.fileId;
        clasterId = from.clasterId;
        fileName = from.fileName;
        versionMajor = from.versionMajor;
        versionMinor = from.versionMinor;
        exist = from.exist;
        // The Date reference is shared with the source cursor, so changing that Date object in
        // place affects both cursors.
        timestamp = from.timestamp;
        // The source's recversion is carried over along with the column values.
        setRecversion(from.getRecversion());
    }

    /**
    * Возвращает внутренний итератор по объектам курсора.
    */
    @Override
    public Iterator<FileVersionCursor> iterator() {
        // The iterator is given this cursor instance itself.
        return new CursorIterator<>(this);
    }

    @Override
    protected String _grainName() {
        // Grain and table names that link this cursor to the fileVersion table.
        return "fileRepository";
    }

    @Override
    protected String _objectName() {
        return "fileVersion";
    }

    

    
    

}
