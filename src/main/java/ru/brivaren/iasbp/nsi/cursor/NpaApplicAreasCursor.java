/*
 * Holds one row of the npaApplicAreas table in grain nsi as two string fields, npaDocId and
 * applicAreaId, and reports both of them as the key values. Rows come in through
 * _parseResultInternal from a JDBC ResultSet, or through the setters and the reflective
 * _setFieldValue. The base Cursor reads them back through _currentKeyValues and _currentValues,
 * which both use the order npaDocId, then applicAreaId. The static on* methods attach trigger
 * callbacks for this class to a Celesta instance. _getBufferCopy and copyFieldsFrom clone the
 * buffer, together with its record version, into a new cursor.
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

public final class NpaApplicAreasCursor extends Cursor implements Iterable<NpaApplicAreasCursor> {
    /**
     * Buffer for the current row: null means either never set or an SQL NULL read from the row.
     */
    private String npaDocId;
    private String applicAreaId;


    public NpaApplicAreasCursor(CallContext context) {
        super(context);
        
    }

    public NpaApplicAreasCursor(CallContext context, Set<String> fields) {
        super(context, fields);
    }

    public String getNpaDocId() {
        return npaDocId;
    }

    public void setNpaDocId(String npaDocId) {
        this.npaDocId = npaDocId;
    }

    public String getApplicAreaId() {
        return applicAreaId;
    }

    public void setApplicAreaId(String applicAreaId) {
        this.applicAreaId = applicAreaId;
    }

    @Override
    protected void _setFieldValue(String name, Object value) {
    	// Finds the field by its exact Java name on this class. A name that matches no declared
    	// field, or a value of the wrong type, ends in a RuntimeException that wraps the
    	// reflection error.
    	try {
            Field f =this.getClass().getDeclaredField(name);
            f.setAccessible(true);
    		f.set(this, value);
    	} catch (Exception e) {
    		throw new RuntimeException(e);
    		}
    }

    @Override
    protected Object[] _currentKeyValues() {
        // Both fields are key values: npaDocId at index 0 and applicAreaId at index 1, the same
        // order that _currentValues uses.
        Object[] result = new Object[2];
        result[0] = npaDocId;
        result[1] = applicAreaId;
        return result;
    }

    @Override
    protected void _parseResultInternal(ResultSet rs) throws SQLException {
        // A column is read only when inRec returns true for its name; otherwise the field keeps
        // whatever value the buffer already held.
        if (inRec("npaDocId")) {
            npaDocId = rs.getString("npaDocId");
            if (rs.wasNull())
                npaDocId = null;
        }
        if (inRec("applicAreaId")) {
            applicAreaId = rs.getString("applicAreaId");
            if (rs.wasNull())
                applicAreaId = null;
        }
        // Read on every call, so the result set must have a recversion column or getInt throws
        // SQLException.
        setRecversion(rs.getInt("recversion"));
    }

    @Override
    protected void _clearBuffer(boolean withKeys) {
        // Every field here is a key value, so a call with withKeys false leaves the buffer
        // untouched.
        if (withKeys) {
            npaDocId = null;
            applicAreaId = null;
        }
    }

    @Override
    public Object[] _currentValues() {
        Object[] result = new Object[2];
        result[0] = npaDocId;
        result[1] = applicAreaId;
        return result;
    }

    @Override
    protected void _setAutoIncrement(int val) {
    }

    /**
     * Each on* method adds the consumer under one trigger type for this cursor class; registering
     * the same consumer twice passes it to the dispatcher twice.
     */
    public static void onPreDelete(ICelesta celesta, Consumer<NpaApplicAreasCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(
            TriggerType.PRE_DELETE,
            NpaApplicAreasCursor.class,
            cursorConsumer
        );
    }

    public static void onPostDelete(ICelesta celesta, Consumer<NpaApplicAreasCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(
            TriggerType.POST_DELETE,
            NpaApplicAreasCursor.class,
            cursorConsumer
        );
    }

    public static void onPreInsert(ICelesta celesta, Consumer<NpaApplicAreasCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(
            TriggerType.PRE_INSERT,
            NpaApplicAreasCursor.class,
            cursorConsumer
        );
    }

    public static void onPostInsert(ICelesta celesta, Consumer<NpaApplicAreasCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(
            TriggerType.POST_INSERT,
            NpaApplicAreasCursor.class,
            cursorConsumer
        );
    }

    public static void onPreUpdate(ICelesta celesta, Consumer<NpaApplicAreasCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(
            TriggerType.PRE_UPDATE,
            NpaApplicAreasCursor.class,
            cursorConsumer
        );
    }

    public static void onPostUpdate(ICelesta celesta, Consumer<NpaApplicAreasCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(
            TriggerType.POST_UPDATE,
            NpaApplicAreasCursor.class,
            cursorConsumer
        );
    }

    @Override
    public NpaApplicAreasCursor _getBufferCopy(CallContext context, List<String> fields) {
        NpaApplicAreasCursor result;
        // A null list gives a cursor built without a field set; otherwise the list is copied into
        // a LinkedHashSet, which keeps the order and drops duplicate names.
        if (Objects.isNull(fields))
            result = new NpaApplicAreasCursor(context);
        else
            result = new NpaApplicAreasCursor(context, new LinkedHashSet<String>(fields));
        result.copyFieldsFrom(this);
        return result;
    }

    @Override
    public void copyFieldsFrom(BasicCursor c) {
        // A cursor of another class fails here with ClassCastException.
        NpaApplicAreasCursor from = (NpaApplicAreasCursor)c;
        npaDocId = from.npaDocId;
        applicAreaId = from.applicAreaId;
        setRecversion(from.getRecversion());

    }

    @Override
    public Iterator<NpaApplicAreasCursor> iterator() {
        return new CursorIterator<>(this);
    }

    @Override
    protected String _grainName() {
        return "nsi";
    }

    @Override
    protected String _objectName() {
        return "npaApplicAreas";
    }
}
