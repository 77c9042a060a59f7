/*
 * Holds one row of the npaDoc table in grain nsi as ten fields: the key npaDocId, eight strings,
 * and the two dates dateAccept and dateBegin. Values come in through _parseResultInternal, which
 * reads only the columns that inRec accepts, or through the setters and _setFieldValue. The base
 * Cursor reads them out through _currentKeyValues, which returns just npaDocId, and through
 * _currentValues, which returns all ten in declaration order. _clearBuffer always empties the nine
 * fields that are not keys, and clears npaDocId only on request. The on* methods register trigger
 * consumers, and _getBufferCopy with copyFieldsFrom produce a detached copy of the buffer.
 */
package ru.brivaren.iasbp.nsi.cursor;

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

public final class NpaDocCursor extends Cursor implements Iterable<NpaDocCursor> {
    /**
     * The only key value; the other nine fields are nulled by every _clearBuffer call, whatever
     * withKeys is.
     */
    private String npaDocId;
    private String npaTypeId;
    private String npaDocStatusId;
    private String agency;
    private String number;
    /**
     * Both dates are filled by rs.getTimestamp, so after a read they hold java.sql.Timestamp
     * objects seen as Date.
     */
    private Date dateAccept;
    private Date dateBegin;
    private String name;
    private String fullName;
    private String actDocId;


    public NpaDocCursor(CallContext context) {
        super(context);
        
    }

    public NpaDocCursor(CallContext context, Set<String> fields) {
        super(context, fields);
    }

    public String getNpaDocId() {
        return npaDocId;
    }

    public void setNpaDocId(String npaDocId) {
        this.npaDocId = npaDocId;
    }

    public String getNpaTypeId() {
        return npaTypeId;
    }

    public void setNpaTypeId(String npaTypeId) {
        this.npaTypeId = npaTypeId;
    }

    public String getNpaDocStatusId() {
        return npaDocStatusId;
    }

    public void setNpaDocStatusId(String npaDocStatusId) {
        this.npaDocStatusId = npaDocStatusId;
    }

    public String getAgency() {
        return agency;
    }

    public void setAgency(String agency) {
        this.agency = agency;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public Date getDateAccept() {
        return dateAccept;
    }

    public void setDateAccept(Date dateAccept) {
        this.dateAccept = dateAccept;
    }

    public Date getDateBegin() {
        return dateBegin;
    }

    public void setDateBegin(Date dateBegin) {
        this.dateBegin = dateBegin;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getActDocId() {
        return actDocId;
    }

    public void setActDocId(String actDocId) {
        this.actDocId = actDocId;
    }

    @Override
    protected void _setFieldValue(String name, Object value) {
    	// Sets a field chosen by name through reflection. The name must equal a field declared in
    	// this class, such as "dateAccept"; an unknown name or a mismatched value type is rethrown
    	// as RuntimeException.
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
        // One element only: npaDocId alone identifies the row, unlike _currentValues, which has
        // ten.
        Object[] result = new Object[1];
        result[0] = npaDocId;
        return result;
    }

    @Override
    protected void _parseResultInternal(ResultSet rs) throws SQLException {
        // Each block reads a column only when inRec returns true for it; a skipped column leaves
        // its field unchanged from the previous row or setter call.
        if (inRec("npaDocId")) {
            npaDocId = rs.getString("npaDocId");
            if (rs.wasNull())
                npaDocId = null;
        }
        if (inRec("npaTypeId")) {
            npaTypeId = rs.getString("npaTypeId");
            if (rs.wasNull())
                npaTypeId = null;
        }
        if (inRec("npaDocStatusId")) {
            npaDocStatusId = rs.getString("npaDocStatusId");
            if (rs.wasNull())
                npaDocStatusId = null;
        }
        if (inRec("agency")) {
            agency = rs.getString("agency");
            if (rs.wasNull())
                agency = null;
        }
        if (inRec("number")) {
            number = rs.getString("number");
            if (rs.wasNull())
                number = null;
        }
        // getTimestamp keeps the time of day as well as the date; an SQL NULL leaves the field
        // null.
        if (inRec("dateAccept")) {
            dateAccept = rs.getTimestamp("dateAccept");
            if (rs.wasNull())
                dateAccept = null;
        }
        if (inRec("dateBegin")) {
            dateBegin = rs.getTimestamp("dateBegin");
            if (rs.wasNull())
                dateBegin = null;
        }
        if (inRec("name")) {
            name = rs.getString("name");
            if (rs.wasNull())
                name = null;
        }
        if (inRec("fullName")) {
            fullName = rs.getString("fullName");
            if (rs.wasNull())
                fullName = null;
        }
        if (inRec("actDocId")) {
            actDocId = rs.getString("actDocId");
            if (rs.wasNull())
                actDocId = null;
        }
        // The record version is taken even when no other column was read, so a result set without
        // recversion raises SQLException here.
        setRecversion(rs.getInt("recversion"));
    }

    @Override
    protected void _clearBuffer(boolean withKeys) {
        // With withKeys true all ten fields become null; with false npaDocId keeps its value and
        // the nine others become null.
        if (withKeys) {
            npaDocId = null;
        }
        npaTypeId = null;
        npaDocStatusId = null;
        agency = null;
        number = null;
        dateAccept = null;
        dateBegin = null;
        name = null;
        fullName = null;
        actDocId = null;
    }

    @Override
    public Object[] _currentValues() {
        // Slots follow declaration order: 0 is npaDocId, 1 to 4 are npaTypeId, npaDocStatusId,
        // agency and number, 5 and 6 are the dates, and 7 to 9 are name, fullName and actDocId.
        Object[] result = new Object[10];
        result[0] = npaDocId;
        result[1] = npaTypeId;
        result[2] = npaDocStatusId;
        result[3] = agency;
        result[4] = number;
        result[5] = dateAccept;
        result[6] = dateBegin;
        result[7] = name;
        result[8] = fullName;
        result[9] = actDocId;
        return result;
    }

    /**
     * Empty body, so the value passed in is dropped and no field changes.
     */
    @Override
    protected void _setAutoIncrement(int val) {
    }

    /**
     * Registers the consumer with this instance's trigger dispatcher for PRE_DELETE on
     * NpaDocCursor. The five methods below differ only in trigger type.
     */
    public static void onPreDelete(ICelesta celesta, Consumer<NpaDocCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(
            TriggerType.PRE_DELETE,
            NpaDocCursor.class,
            cursorConsumer
        );
    }

    public static void onPostDelete(ICelesta celesta, Consumer<NpaDocCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(
            TriggerType.POST_DELETE,
            NpaDocCursor.class,
            cursorConsumer
        );
    }

    public static void onPreInsert(ICelesta celesta, Consumer<NpaDocCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(
            TriggerType.PRE_INSERT,
            NpaDocCursor.class,
            cursorConsumer
        );
    }

    public static void onPostInsert(ICelesta celesta, Consumer<NpaDocCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(
            TriggerType.POST_INSERT,
            NpaDocCursor.class,
            cursorConsumer
        );
    }

    public static void onPreUpdate(ICelesta celesta, Consumer<NpaDocCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(
            TriggerType.PRE_UPDATE,
            NpaDocCursor.class,
            cursorConsumer
        );
    }

    public static void onPostUpdate(ICelesta celesta, Consumer<NpaDocCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(
            TriggerType.POST_UPDATE,
            NpaDocCursor.class,
            cursorConsumer
        );
    }

    @Override
    public NpaDocCursor _getBufferCopy(CallContext context, List<String> fields) {
        NpaDocCursor result;
        // A null field list builds a cursor without a field set. A list is copied into a
        // LinkedHashSet, so a list of "name", "name", "number" becomes the ordered set of name and
        // number.
        if (Objects.isNull(fields))
            result = new NpaDocCursor(context);
        else
            result = new NpaDocCursor(context, new LinkedHashSet<String>(fields));
        result.copyFieldsFrom(this);
        return result;
    }

    @Override
    public void copyFieldsFrom(BasicCursor c) {
        // Casting fails with ClassCastException for any other cursor class. The Date fields are
        // copied by reference, so both cursors share the same Date objects, and mutating one shows
        // in the other.
        NpaDocCursor from = (NpaDocCursor)c;
        npaDocId = from.npaDocId;
        npaTypeId = from.npaTypeId;
        npaDocStatusId = from.npaDocStatusId;
        agency = from.agency;
        number = from.number;
        dateAccept = from.dateAccept;
        dateBegin = from.dateBegin;
        name = from.name;
        fullName = from.fullName;
        actDocId = from.actDocId;
        setRecversion(from.getRecversion());

    }

    @Override
    public Iterator<NpaDocCursor> iterator() {
        // Lets a for-each loop walk this cursor through CursorIterator.
        return new CursorIterator<>(this);
    }

    @Override
    protected String _grainName() {
        // Grain and table name that the base class uses to address nsi.npaDoc.
        return "nsi";
    }

    @Override
    protected String _objectName() {
        return "npaDoc";
    }
}
