/*
 * Maps rows of nsi.chEvents onto a String key chEventId and a name. Protected methods fill this
 * pair from a ResultSet, return it as arrays with the key first, clear it, and copy it into a new
 * cursor. Static on* methods register trigger consumers for this class with a Celesta trigger
 * dispatcher.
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
 * Курсор для таблицы: nsi.chEvents
 */
public final class ChEventsCursor extends Cursor implements Iterable<ChEventsCursor> {

    public ChEventsCursor(CallContext context) {
        super(context);
    }

    public ChEventsCursor(CallContext context, Set<String> fields) {
        super(context, fields);
    }

    /**
     * String key: the sole element of _currentKeyValues, and left in place by _clearBuffer(false).
     */
    private String chEventId;

    public String getChEventId() {
        return chEventId;
    }

    public void setChEventId(String chEventId) {
        this.chEventId = chEventId;
    }

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    
    /**
     * Sets chEventId or name by exact name through reflection. Any other name, or a value that is
     * not a String, is rethrown as a RuntimeException.
     */
    protected void _setFieldValue(String name, Object value) {
        try {
          Field f = this.getClass().getDeclaredField(name);
          f.setAccessible(true);
          f.set(this, value);
        } catch (Exception e) {
          throw new RuntimeException(e);
        }
    }

    protected Object[] _currentKeyValues() {
        Object[] result = new Object[1];
        result[0] = chEventId;
        return result;
    }

    /**
     * Both columns are strings, so a NULL arrives as null from getString. Fields rejected by inRec
     * keep their previous values. recversion is read unconditionally and must be in the result
     * set.
     */
    protected void _parseResultInternal(ResultSet rs) throws SQLException {
        if (inRec("chEventId")) {
            chEventId = rs.getString("chEventId");
            if (rs.wasNull()) {
                chEventId = null;
            }
        }
        if (inRec("name")) {
            name = rs.getString("name");
            if (rs.wasNull()) {
                name = null;
            }
        }
        setRecversion(rs.getInt("recversion"));
    }

    /**
     * With withKeys false only name is cleared, so the key chEventId survives.
     */
    protected void _clearBuffer(boolean withKeys) {
        if (withKeys) {
            chEventId = null;
        }
        name = null;
    }

    /**
     * Two values: index 0 is chEventId and index 1 is name.
     */
    public Object[] _currentValues() {
        Object[] result = new Object[2];
        
        result[0] = chEventId;
        result[1] = name;
        return result;
    }

    /**
     * Ignores its argument and changes nothing.
     */
    protected void _setAutoIncrement(int val) {
    }

    /**
     * Registers the consumer for PRE_DELETE under this class. The five methods after it differ
     * only in their TriggerType.
     */
    public static void onPreDelete(ICelesta celesta, Consumer<ChEventsCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, ChEventsCursor.class, cursorConsumer);
    }

    public static void onPostDelete(ICelesta celesta, Consumer<ChEventsCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, ChEventsCursor.class, cursorConsumer);
    }

    public static void onPreInsert(ICelesta celesta, Consumer<ChEventsCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, ChEventsCursor.class, cursorConsumer);
    }

    public static void onPostInsert(ICelesta celesta, Consumer<ChEventsCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, ChEventsCursor.class, cursorConsumer);
    }

    public static void onPreUpdate(ICelesta celesta, Consumer<ChEventsCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, ChEventsCursor.class, cursorConsumer);
    }

    public static void onPostUpdate(ICelesta celesta, Consumer<ChEventsCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, ChEventsCursor.class, cursorConsumer);
    }

    /**
     * Repeated names in fields collapse in the LinkedHashSet. Both fields and recversion are
     * copied regardless of that set.
     */
    @Override
    public ChEventsCursor _getBufferCopy(CallContext context, List<String> fields) {
        ChEventsCursor result;
        if (Objects.isNull(fields)) {
            result = new ChEventsCursor(context);
        } else {
            result =  new ChEventsCursor(context, new LinkedHashSet<>(fields));
        }
        
        result.copyFieldsFrom(this);
        return result;
    }

    /**
     * The cast fails with ClassCastException for any other cursor type. The record version is
     * copied too.
     */
    public void copyFieldsFrom(BasicCursor c) {
        ChEventsCursor from = (ChEventsCursor)c;
        chEventId = from.chEventId;
        name = from.name;
        setRecversion(from.getRecversion());
    }

    /**
     * Each call wraps this same instance in a new CursorIterator.
     */
    @Override
    public Iterator<ChEventsCursor> iterator() {
        return new CursorIterator<>(this);
    }

    protected String _grainName() {
        return "nsi";
    }

    /**
     * Returns the mixed-case name chEvents, spelled exactly as the class comment gives the table.
     */
    protected String _objectName() {
        return "chEvents";
    }
}
