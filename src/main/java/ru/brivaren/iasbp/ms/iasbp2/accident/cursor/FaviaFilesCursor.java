/*
 * Holds one row of the FaviaFiles table of grain accident2 in plain fields and moves it between
 * JDBC results, the base cursor and trigger callbacks. Fields are filled by _parseResultInternal
 * or _setFieldValue, read back as arrays by _currentKeyValues and _currentValues, and emptied by
 * _clearBuffer, so these methods must agree on the columns id, date_report, user and timestamp.
 * The static on-methods register callbacks for pre and post insert, update and delete events, and
 * _getBufferCopy clones the buffer into a new cursor.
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
 * Курсор таблицы FaviaFiles.
 */
public final class FaviaFilesCursor extends Cursor implements Iterable<FaviaFilesCursor> {
    
    //Колонки таблицы
    private Integer id;
    /**
     * Loaded with getTimestamp, so it holds a java.sql.Timestamp that keeps the time of day,
     * though the field is typed as Date.
     */
    private Date date_report;
    private String user;
    private Date timestamp;
    

    //Конструкторы
    public FaviaFilesCursor(CallContext context) {
        super(context);
    }
    
    /**
     * Only the named columns are loaded; the others fail the inRec checks in _parseResultInternal
     * and keep whatever value they held.
     */
    public FaviaFilesCursor(CallContext context, Set<String> fields) {
        super(context, fields);
    }

    //Поля
    
    public Integer getId() {
        return id;
    }
    
    public void setId(Integer id) {
        this.id = id;
    }
    
    public Date getDate_report() {
        return date_report;
    }
    
    public void setDate_report(Date date_report) {
        this.date_report = date_report;
    }
    
    public String getUser() {
        return user;
    }
    
    public void setUser(String user) {
        this.user = user;
    }
    
    public Date getTimestamp() {
        return timestamp;
    }
    
    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }
    

    protected void _setFieldValue(String name, Object value) {
        try {
            // The name must equal the Java field name, such as "date_report"; an unknown name or a
            // value of the wrong type ends up wrapped in a RuntimeException.
            Field f = this.getClass().getDeclaredField(name);
            f.setAccessible(true);
            f.set(this, value);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    protected Object[] _currentKeyValues() {
        return new Object[] {
            id
            };
    }

    protected void _parseResultInternal(final ResultSet rs)
        throws SQLException {
        if (inRec("id")) {
            // getInt yields 0 for SQL NULL, so wasNull is checked right after to keep a missing id
            // as null instead of 0.
            id = rs.getInt("id");
            if (rs.wasNull()) {
                id = null;
            }
        }
        if (inRec("date_report")) {
            date_report = rs.getTimestamp("date_report");
            if (rs.wasNull()) {
                date_report = null;
            }
        }
        if (inRec("user")) {
            user = rs.getString("user");
            if (rs.wasNull()) {
                user = null;
            }
        }
        if (inRec("timestamp")) {
            timestamp = rs.getTimestamp("timestamp");
            if (rs.wasNull()) {
                timestamp = null;
            }
        }
        // Read outside any inRec check, so each result set given here needs a recversion column or
        // getInt throws SQLException.
        setRecversion(rs.getInt("recversion"));
    }

    protected void _clearBuffer(boolean withKeys) {
        // With withKeys false, id stays, so the buffer still points at the same row while the
        // other columns are emptied.
        if (withKeys) {
            id = null;
        }
        date_report = null;
        user = null;
        timestamp = null;
    }

    @Override
    public Object[] _currentValues() {
        // Values in column order: id at index 0, then date_report, user and timestamp.
        return new Object[] {
            id, 
            date_report, 
            user, 
            timestamp
        };
    }

    @Override
    protected void _setAutoIncrement(int val) {

    }

    // ON-методы для триггеров

    public static void onPreDelete(ICelesta celesta, Consumer<FaviaFilesCursor> cursorConsumer) {
        // Registers the consumer with the trigger dispatcher for PRE_DELETE on this class; the
        // other on-methods differ only in the TriggerType.
        celesta.getTriggerDispatcher().registerTrigger(
                TriggerType.PRE_DELETE, FaviaFilesCursor.class, cursorConsumer);
    }

    public static void onPostDelete(ICelesta celesta, Consumer<FaviaFilesCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(
                TriggerType.POST_DELETE, FaviaFilesCursor.class, cursorConsumer);
    }

    public static void onPreInsert(ICelesta celesta, Consumer<FaviaFilesCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(
                TriggerType.PRE_INSERT, FaviaFilesCursor.class, cursorConsumer);
    }

    public static void onPostInsert(ICelesta celesta, Consumer<FaviaFilesCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(
                TriggerType.POST_INSERT, FaviaFilesCursor.class, cursorConsumer);
    }

    public static void onPreUpdate(ICelesta celesta, Consumer<FaviaFilesCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(
                TriggerType.PRE_UPDATE, FaviaFilesCursor.class, cursorConsumer);
    }

    public static void onPostUpdate(ICelesta celesta, Consumer<FaviaFilesCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(
                TriggerType.POST_UPDATE, FaviaFilesCursor.class, cursorConsumer);
    }

    @Override
    public FaviaFilesCursor _getBufferCopy(CallContext context, List<String> fields) {
        FaviaFilesCursor result =
                Objects.isNull(fields) ? new FaviaFilesCursor(context) : new FaviaFilesCursor(context, new LinkedHashSet<>(fields));
        // Copies values by reference, so both cursors share the same Date objects, and copies the
        // record version too.
        result.copyFieldsFrom(this);
        return result;
    }

    public void copyFieldsFrom(BasicCursor c) {
        FaviaFilesCursor from = (FaviaFilesCursor) c;
        id = from.id;
        date_report = from.date_report;
        user = from.user;
        timestamp = from.timestamp;
        setRecversion(from.getRecversion());
    }

    @Override
    public Iterator<FaviaFilesCursor> iterator() {
        return new CursorIterator<>(this);
    }

    protected String _grainName() {
        // Grain accident2 and object FaviaFiles together name the mapped table.
        return "accident2";
    }

    protected String _objectName() {
        return "FaviaFiles";
    }

}
