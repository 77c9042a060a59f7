/*
 * Maps the operatorOpen table of grain accident, whose two text columns userId and legalEntityId
 * together form the key. Rows come in through _parseResultInternal or _setFieldValue,
 * _currentKeyValues and _currentValues read them back, and _getBufferCopy clones the pair with its
 * record version. Since every column is part of the key, the buffer holds no non-key data, which
 * shapes _clearBuffer.
 */
package ru.brivaren.iasbp.ms.iasbp2.accident.cursor;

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
 * Курсор таблицы operatorOpen.
 */
public final class OperatorOpenCursor extends Cursor implements Iterable<OperatorOpenCursor> {
    
    //Колонки таблицы
    private String userId;
    private String legalEntityId;

    //Конструкторы
    public OperatorOpenCursor(CallContext context) {
        super(context);
    }
    
    /**
     * Fields restrict loading; with {"userId"} only userId is refreshed and legalEntityId keeps
     * its prior value.
     */
    public OperatorOpenCursor(CallContext context, Set<String> fields) {
        super(context, fields);
    }

    //Поля
    
    public String getUserId() {
        return userId;
    }
    
    public void setUserId(String userId) {
        this.userId = userId;
    }
    
    public String getLegalEntityId() {
        return legalEntityId;
    }
    
    public void setLegalEntityId(String legalEntityId) {
        this.legalEntityId = legalEntityId;
    }
    

    protected void _setFieldValue(String name, Object value) {
        try {
            // Names must match the Java fields userId or legalEntityId exactly; anything else
            // raises NoSuchFieldException, wrapped in RuntimeException.
            Field f = this.getClass().getDeclaredField(name);
            f.setAccessible(true);
            f.set(this, value);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    protected Object[] _currentKeyValues() {
        // Composite key in fixed order: userId first, then legalEntityId; both values are needed
        // to identify a row.
        return new Object[] {
            userId, 
            legalEntityId
            };
    }

    protected void _parseResultInternal(final ResultSet rs)
        throws SQLException {
            if (inRec("userId")) {
                // getString gives null for SQL NULL, which the wasNull branch keeps.
                userId = rs.getString("userId");
                if (rs.wasNull()) {
                    userId = null;
                }
            }
            if (inRec("legalEntityId")) {
                legalEntityId = rs.getString("legalEntityId");
                if (rs.wasNull()) {
                    legalEntityId = null;
                }
            }
            // The record version is read whatever the field set, so the query must include
            // recversion.
            setRecversion(rs.getInt("recversion"));
            
    }

    protected void _clearBuffer(boolean withKeys) {
        // Both columns are key columns, so a call with withKeys false changes nothing.
        if (withKeys) {
            userId = null;
            legalEntityId = null;
        }
    }

    @Override
    public Object[] _currentValues() {
        // Same two values and order as the key array, because the row has no other columns.
        return new Object[] {
            userId, 
            legalEntityId
        };
    }

    @Override
    protected void _setAutoIncrement(int val) {

    }

    // ON-методы для триггеров

    public static void onPreDelete(ICelesta celesta, Consumer<OperatorOpenCursor> cursorConsumer) {
        // Registers a PRE_DELETE callback through the dispatcher of the given ICelesta, keyed by
        // this class; the five similar methods cover the other events.
        celesta.getTriggerDispatcher().registerTrigger(
                TriggerType.PRE_DELETE, OperatorOpenCursor.class, cursorConsumer);
    }

    public static void onPostDelete(ICelesta celesta, Consumer<OperatorOpenCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(
                TriggerType.POST_DELETE, OperatorOpenCursor.class, cursorConsumer);
    }

    public static void onPreInsert(ICelesta celesta, Consumer<OperatorOpenCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(
                TriggerType.PRE_INSERT, OperatorOpenCursor.class, cursorConsumer);
    }

    public static void onPostInsert(ICelesta celesta, Consumer<OperatorOpenCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(
                TriggerType.POST_INSERT, OperatorOpenCursor.class, cursorConsumer);
    }

    public static void onPreUpdate(ICelesta celesta, Consumer<OperatorOpenCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(
                TriggerType.PRE_UPDATE, OperatorOpenCursor.class, cursorConsumer);
    }

    public static void onPostUpdate(ICelesta celesta, Consumer<OperatorOpenCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(
                TriggerType.POST_UPDATE, OperatorOpenCursor.class, cursorConsumer);
    }

    @Override
    public OperatorOpenCursor _getBufferCopy(CallContext context, List<String> fields) {
        // A non-null field list is copied into a LinkedHashSet, so duplicates vanish and order is
        // kept.
        OperatorOpenCursor result =
                Objects.isNull(fields) ? new OperatorOpenCursor(context) : new OperatorOpenCursor(context, new LinkedHashSet<>(fields));
        result.copyFieldsFrom(this);
        return result;
    }

    public void copyFieldsFrom(BasicCursor c) {
        // Throws ClassCastException unless c is an OperatorOpenCursor; the strings are shared by
        // reference, and being immutable they cannot be altered through either cursor.
        OperatorOpenCursor from = (OperatorOpenCursor) c;
        userId = from.userId;
        legalEntityId = from.legalEntityId;
        setRecversion(from.getRecversion());
    }

    @Override
    public Iterator<OperatorOpenCursor> iterator() {
        // Each step yields this cursor type, built over this instance.
        return new CursorIterator<>(this);
    }

    protected String _grainName() {
        // Grain accident with object operatorOpen names the mapped table.
        return "accident";
    }

    protected String _objectName() {
        return "operatorOpen";
    }

}
