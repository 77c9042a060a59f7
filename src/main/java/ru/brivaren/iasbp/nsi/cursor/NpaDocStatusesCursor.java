/*
 * Holds one row of the npaDocStatuses table in grain nsi as a key npaDocStatusId and a string
 * name. Rows come in through _parseResultInternal from a ResultSet, or through the setters and the
 * reflective _setFieldValue. The base Cursor reads them back through _currentKeyValues, which
 * holds just npaDocStatusId, and through _currentValues, which holds both fields in that order.
 * The on* methods register trigger consumers for this class, and _getBufferCopy with
 * copyFieldsFrom clone the buffer and record version into a fresh cursor.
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

public final class NpaDocStatusesCursor extends Cursor implements Iterable<NpaDocStatusesCursor> {
    /**
     * npaDocStatusId is the only key value; name is the single field that _clearBuffer always
     * resets.
     */
    private String npaDocStatusId;
    private String name;


    public NpaDocStatusesCursor(CallContext context) {
        super(context);
        
    }

    public NpaDocStatusesCursor(CallContext context, Set<String> fields) {
        super(context, fields);
    }

    public String getNpaDocStatusId() {
        return npaDocStatusId;
    }

    public void setNpaDocStatusId(String npaDocStatusId) {
        this.npaDocStatusId = npaDocStatusId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    protected void _setFieldValue(String name, Object value) {
    	try {
            // The name must be a field declared here, either "npaDocStatusId" or "name"; any other
            // name, or a value that is not a String, is rethrown as RuntimeException.
            Field f =this.getClass().getDeclaredField(name);
            f.setAccessible(true);
    		f.set(this, value);
    	} catch (Exception e) {
    		throw new RuntimeException(e);
    		}
    }

    @Override
    protected Object[] _currentKeyValues() {
        // A single-element array, because only npaDocStatusId is a key value.
        Object[] result = new Object[1];
        result[0] = npaDocStatusId;
        return result;
    }

    @Override
    protected void _parseResultInternal(ResultSet rs) throws SQLException {
        // A column is read only if inRec returns true for it; skipped columns keep the previous
        // buffer value.
        if (inRec("npaDocStatusId")) {
            npaDocStatusId = rs.getString("npaDocStatusId");
            if (rs.wasNull())
                npaDocStatusId = null;
        }
        if (inRec("name")) {
            name = rs.getString("name");
            if (rs.wasNull())
                name = null;
        }
        // recversion is read even when neither column was, so the query must select it or getInt
        // throws SQLException.
        setRecversion(rs.getInt("recversion"));
    }

    @Override
    protected void _clearBuffer(boolean withKeys) {
        // Example: with withKeys false a buffer of "S1" and "Draft" becomes "S1" and null; with
        // true both become null.
        if (withKeys) {
            npaDocStatusId = null;
        }
        name = null;
    }

    @Override
    public Object[] _currentValues() {
        // Index 0 is the key and index 1 is name, matching the declaration order.
        Object[] result = new Object[2];
        result[0] = npaDocStatusId;
        result[1] = name;
        return result;
    }

    @Override
    protected void _setAutoIncrement(int val) {
    }

    /**
     * Each on* method adds one consumer for one trigger type on this cursor class to the
     * instance's dispatcher.
     */
    public static void onPreDelete(ICelesta celesta, Consumer<NpaDocStatusesCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(
            TriggerType.PRE_DELETE,
            NpaDocStatusesCursor.class,
            cursorConsumer
        );
    }

    public static void onPostDelete(ICelesta celesta, Consumer<NpaDocStatusesCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(
            TriggerType.POST_DELETE,
            NpaDocStatusesCursor.class,
            cursorConsumer
        );
    }

    public static void onPreInsert(ICelesta celesta, Consumer<NpaDocStatusesCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(
            TriggerType.PRE_INSERT,
            NpaDocStatusesCursor.class,
            cursorConsumer
        );
    }

    public static void onPostInsert(ICelesta celesta, Consumer<NpaDocStatusesCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(
            TriggerType.POST_INSERT,
            NpaDocStatusesCursor.class,
            cursorConsumer
        );
    }

    public static void onPreUpdate(ICelesta celesta, Consumer<NpaDocStatusesCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(
            TriggerType.PRE_UPDATE,
            NpaDocStatusesCursor.class,
            cursorConsumer
        );
    }

    public static void onPostUpdate(ICelesta celesta, Consumer<NpaDocStatusesCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(
            TriggerType.POST_UPDATE,
            NpaDocStatusesCursor.class,
            cursorConsumer
        );
    }

    @Override
    public NpaDocStatusesCursor _getBufferCopy(CallContext context, List<String> fields) {
        NpaDocStatusesCursor result;
        // Without a field list the copy is built with no field set; a given list becomes an
        // ordered LinkedHashSet without duplicates.
        if (Objects.isNull(fields))
            result = new NpaDocStatusesCursor(context);
        else
            result = new NpaDocStatusesCursor(context, new LinkedHashSet<String>(fields));
        result.copyFieldsFrom(this);
        return result;
    }

    @Override
    public void copyFieldsFrom(BasicCursor c) {
        // The cast throws ClassCastException for a cursor of another class; the record version is
        // copied along with both fields.
        NpaDocStatusesCursor from = (NpaDocStatusesCursor)c;
        npaDocStatusId = from.npaDocStatusId;
        name = from.name;
        setRecversion(from.getRecversion());

    }

    @Override
    public Iterator<NpaDocStatusesCursor> iterator() {
        // Enables for-each iteration over this cursor via CursorIterator.
        return new CursorIterator<>(this);
    }

    @Override
    protected String _grainName() {
        // Grain and table name that tie this cursor to nsi.npaDocStatuses.
        return "nsi";
    }

    @Override
    protected String _objectName() {
        return "npaDocStatuses";
    }
}
