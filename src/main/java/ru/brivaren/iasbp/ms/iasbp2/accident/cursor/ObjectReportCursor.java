/*
 * Maps rows of the objectReport table in grain accident onto six fields: id, date, weekId, ogknId,
 * header and file. _parseResultInternal loads a fetched row, _setFieldValue sets one column by
 * name, _currentKeyValues and _currentValues read the buffer back as arrays, and _clearBuffer
 * resets it. _getBufferCopy and copyFieldsFrom duplicate the buffer with its record version, and
 * the static on-methods register trigger callbacks per event.
 */
package ru.brivaren.iasbp.ms.iasbp2.accident.cursor;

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
 * Курсор таблицы objectReport.
 */
public final class ObjectReportCursor extends Cursor implements Iterable<ObjectReportCursor> {
    
    //Колонки таблицы
    private Integer id;
    /**
     * Filled by getTimestamp in _parseResultInternal, so its value is a java.sql.Timestamp
     * carrying both date and time.
     */
    private Date date;
    /**
     * Kept as Integer rather than int so that an SQL NULL can be represented.
     */
    private Integer weekId;
    private String ogknId;
    private String header;
    private String file;

    //Конструкторы
    public ObjectReportCursor(CallContext context) {
        super(context);
    }
    
    /**
     * Restricting to a set such as {"id", "file"} means _parseResultInternal fills only those two
     * fields plus the record version.
     */
    public ObjectReportCursor(CallContext context, Set<String> fields) {
        super(context, fields);
    }

    //Поля
    
    public Integer getId() {
        return id;
    }
    
    public void setId(Integer id) {
        this.id = id;
    }
    
    public Date getDate() {
        return date;
    }
    
    public void setDate(Date date) {
        this.date = date;
    }
    
    public Integer getWeekId() {
        return weekId;
    }
    
    public void setWeekId(Integer weekId) {
        this.weekId = weekId;
    }
    
    public String getOgknId() {
        return ogknId;
    }
    
    public void setOgknId(String ogknId) {
        this.ogknId = ogknId;
    }
    
    public String getHeader() {
        return header;
    }
    
    public void setHeader(String header) {
        this.header = header;
    }
    
    public String getFile() {
        return file;
    }
    
    public void setFile(String file) {
        this.file = file;
    }
    

    protected void _setFieldValue(String name, Object value) {
        try {
            // getDeclaredField finds fields of this class, so names must match exactly, including
            // case, as in "weekId"; reflection errors become a RuntimeException.
            Field f = this.getClass().getDeclaredField(name);
            f.setAccessible(true);
            f.set(this, value);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Returns id alone, the single key column of this table.
     */
    protected Object[] _currentKeyValues() {
        return new Object[] {
            id
            };
    }

    protected void _parseResultInternal(final ResultSet rs)
        throws SQLException {
            if (inRec("id")) {
                id = rs.getInt("id");
                if (rs.wasNull()) {
                    id = null;
                }
            }
            if (inRec("date")) {
                date = rs.getTimestamp("date");
                if (rs.wasNull()) {
                    date = null;
                }
            }
            if (inRec("weekId")) {
                // A NULL weekId reads as 0 through getInt; the wasNull check turns it back into
                // null.
                weekId = rs.getInt("weekId");
                if (rs.wasNull()) {
                    weekId = null;
                }
            }
            if (inRec("ogknId")) {
                ogknId = rs.getString("ogknId");
                if (rs.wasNull()) {
                    ogknId = null;
                }
            }
            if (inRec("header")) {
                header = rs.getString("header");
                if (rs.wasNull()) {
                    header = null;
                }
            }
            if (inRec("file")) {
                file = rs.getString("file");
                if (rs.wasNull()) {
                    file = null;
                }
            }
            // Recversion is set from every row, regardless of the selected field set.
            setRecversion(rs.getInt("recversion"));
            
    }

    protected void _clearBuffer(boolean withKeys) {
        // Passing false keeps id, so only the five non-key columns are reset to null.
        if (withKeys) {
            id = null;
        }
        date = null;
        weekId = null;
        ogknId = null;
        header = null;
        file = null;
    }

    @Override
    public Object[] _currentValues() {
        // Six values in declared column order; code reading by index depends on date being at
        // index 1 and file at index 5.
        return new Object[] {
            id, 
            date, 
            weekId, 
            ogknId, 
            header, 
            file
        };
    }

    @Override
    protected void _setAutoIncrement(int val) {

    }

    // ON-методы для триггеров

    public static void onPreDelete(ICelesta celesta, Consumer<ObjectReportCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(
                TriggerType.PRE_DELETE, ObjectReportCursor.class, cursorConsumer);
    }

    public static void onPostDelete(ICelesta celesta, Consumer<ObjectReportCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(
                TriggerType.POST_DELETE, ObjectReportCursor.class, cursorConsumer);
    }

    public static void onPreInsert(ICelesta celesta, Consumer<ObjectReportCursor> cursorConsumer) {
        // PRE_INSERT callbacks are registered with the dispatcher keyed by
        // ObjectReportCursor.class.
        celesta.getTriggerDispatcher().registerTrigger(
                TriggerType.PRE_INSERT, ObjectReportCursor.class, cursorConsumer);
    }

    public static void onPostInsert(ICelesta celesta, Consumer<ObjectReportCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(
                TriggerType.POST_INSERT, ObjectReportCursor.class, cursorConsumer);
    }

    public static void onPreUpdate(ICelesta celesta, Consumer<ObjectReportCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(
                TriggerType.PRE_UPDATE, ObjectReportCursor.class, cursorConsumer);
    }

    public static void onPostUpdate(ICelesta celesta, Consumer<ObjectReportCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(
                TriggerType.POST_UPDATE, ObjectReportCursor.class, cursorConsumer);
    }

    @Override
    public ObjectReportCursor _getBufferCopy(CallContext context, List<String> fields) {
        // With fields null the copy sees every column; otherwise it is limited to the listed names
        // in their given order.
        ObjectReportCursor result =
                Objects.isNull(fields) ? new ObjectReportCursor(context) : new ObjectReportCursor(context, new LinkedHashSet<>(fields));
        result.copyFieldsFrom(this);
        return result;
    }

    public void copyFieldsFrom(BasicCursor c) {
        // Reference copy: the date object is shared, so changing it through one cursor changes it
        // in the other.
        ObjectReportCursor from = (ObjectReportCursor) c;
        id = from.id;
        date = from.date;
        weekId = from.weekId;
        ogknId = from.ogknId;
        header = from.header;
        file = from.file;
        setRecversion(from.getRecversion());
    }

    @Override
    public Iterator<ObjectReportCursor> iterator() {
        // Iteration is delegated to a CursorIterator wrapping this instance.
        return new CursorIterator<>(this);
    }

    protected String _grainName() {
        // This table lives in grain accident, unlike FaviaFiles and FaviaLog in accident2.
        return "accident";
    }

    protected String _objectName() {
        return "objectReport";
    }

}
