/*
 * Holds one row of the "plane" table of the "accident" grain in eight private String fields and
 * moves it between a JDBC ResultSet, positional value arrays and other cursors of this class.
 * Reading fills fields from columns of the same names, while the value arrays list fields in
 * declaration order with localId as the only key. Copying, clearing and reflective writes by name
 * all act on that same field set, and the recversion counter travels with reads and copies. Static
 * hooks register consumers with a Celesta trigger dispatcher for insert, update and delete events
 * on this class.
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

public final class PlaneCursor extends Cursor implements Iterable<PlaneCursor> {

    /**
     * localId is the only value _currentKeyValues returns, so it serves as the row key, and
     * _clearBuffer(false) keeps it.
     */
    private String localId;
    private String planeId;
    private String planeType;
    private String accidentId;
    private String planeNo;
    private String legalEntityId;
    private String legalEntityName;
    private String flightNo;

    
    public  PlaneCursor(CallContext xContext) {
        super(xContext);

    }

    

    /**
     * The set goes to the base constructor; which columns _parseResultInternal then reads depends
     * on what inRec reports for each name.
     */
    public  PlaneCursor(CallContext xContext,Set<String> fields) {
        super(xContext,fields);
    }

    public String getLocalId() { return localId; }
    public void setLocalId(String localId)  {
        this.localId = localId; 
    }
    
    public String getPlaneId() { return planeId; }
    public void setPlaneId(String planeId)  {
        this.planeId = planeId; 
    }
    
    public String getPlaneType() { return planeType; }
    public void setPlaneType(String planeType)  {
        this.planeType = planeType; 
    }
    
    public String getAccidentId() { return accidentId; }
    public void setAccidentId(String accidentId)  {
        this.accidentId = accidentId; 
    }
    
    public String getPlaneNo() { return planeNo; }
    public void setPlaneNo(String planeNo)  {
        this.planeNo = planeNo; 
    }
    
    public String getLegalEntityId() { return legalEntityId; }
    public void setLegalEntityId(String legalEntityId)  {
        this.legalEntityId = legalEntityId; 
    }
    
    public String getLegalEntityName() { return legalEntityName; }
    public void setLegalEntityName(String legalEntityName)  {
        this.legalEntityName = legalEntityName; 
    }
    
    public String getFlightNo() { return flightNo; }
    public void setFlightNo(String flightNo)  {
        this.flightNo = flightNo; 
    }
    
    
    /**
     * The name must match a declared Java field exactly, such as "planeNo"; setAccessible is
     * needed because every field is private. An unknown name, or a non-String value such as an
     * Integer, fails inside reflection and is rethrown wrapped in a RuntimeException.
     */
    @Override
    protected void _setFieldValue(String name, Object value) {
        try {
            Field f = this.getClass().getDeclaredField(name);
            f.setAccessible(true);
            f.set(this, value);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected Object[] _currentKeyValues() {
        Object[] result = new Object[1]; 
        result[0] = localId;
        return result;
    }

    @Override
    protected void _parseResultInternal(ResultSet rs) throws SQLException {
        // A column is read only when inRec accepts it; fields for skipped columns keep their
        // earlier values. getString already gives null for SQL NULL, so these wasNull checks
        // change nothing for String fields.
        if (inRec("localId")) {
            localId = rs.getString("localId"); if (rs.wasNull()) localId = null;
        }
        
        if (inRec("planeId")) {
            planeId = rs.getString("planeId"); if (rs.wasNull()) planeId = null;
        }
        
        if (inRec("planeType")) {
            planeType = rs.getString("planeType"); if (rs.wasNull()) planeType = null;
        }
        
        if (inRec("accidentId")) {
            accidentId = rs.getString("accidentId"); if (rs.wasNull()) accidentId = null;
        }
        
        if (inRec("planeNo")) {
            planeNo = rs.getString("planeNo"); if (rs.wasNull()) planeNo = null;
        }
        
        if (inRec("legalEntityId")) {
            legalEntityId = rs.getString("legalEntityId"); if (rs.wasNull()) legalEntityId = null;
        }
        
        if (inRec("legalEntityName")) {
            legalEntityName = rs.getString("legalEntityName"); if (rs.wasNull()) legalEntityName = null;
        }
        
        if (inRec("flightNo")) {
            flightNo = rs.getString("flightNo"); if (rs.wasNull()) flightNo = null;
        }
        
        // recversion is read with no inRec check, so every result set passed here must include
        // that column or getInt throws SQLException.
        setRecversion(rs.getInt("recversion"));
    }

    /**
     * With withKeys false only localId survives, so the cursor still identifies the same row;
     * recversion is not touched.
     */
    @Override
    protected void _clearBuffer(boolean withKeys) {
        if (withKeys) {
            localId = null;
        }
        
        planeId = null;
        planeType = null;
        accidentId = null;
        planeNo = null;
        legalEntityId = null;
        legalEntityName = null;
        flightNo = null;
    }

    /**
     * Index 0 is localId and index 7 is flightNo; any code that reads these positions depends on
     * this order.
     */
    @Override
    public Object[] _currentValues() {
        Object[] result = new Object[8]; 
        result[0] = localId;
        result[1] = planeId;
        result[2] = planeType;
        result[3] = accidentId;
        result[4] = planeNo;
        result[5] = legalEntityId;
        result[6] = legalEntityName;
        result[7] = flightNo;
        return result;
    }

    @Override
    protected void _setAutoIncrement(int val) {
        
    }

    
    /**
     * Each of the six on* methods registers the consumer for one event type with the given
     * instance's dispatcher, keyed by PlaneCursor.class.
     */
    public static void onPreDelete(ICelesta celesta, Consumer<PlaneCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, PlaneCursor.class, cursorConsumer);
    }

    public static void onPostDelete(ICelesta celesta, Consumer<PlaneCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, PlaneCursor.class, cursorConsumer);
    }

    public static void onPreInsert(ICelesta celesta, Consumer<PlaneCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, PlaneCursor.class, cursorConsumer);
    }

    public static void onPostInsert(ICelesta celesta, Consumer<PlaneCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, PlaneCursor.class, cursorConsumer);
    }

    public static void onPreUpdate(ICelesta celesta, Consumer<PlaneCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, PlaneCursor.class, cursorConsumer);
    }

    public static void onPostUpdate(ICelesta celesta, Consumer<PlaneCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, PlaneCursor.class, cursorConsumer);
    }

    

    /**
     * A null list gives an unrestricted cursor. Otherwise the list is copied into a LinkedHashSet
     * that keeps its order and drops repeats, so ["planeNo","planeNo"] becomes one entry.
     * copyFieldsFrom then copies all eight fields and recversion whatever that set holds.
     */
    @Override
    public PlaneCursor _getBufferCopy(CallContext context, List<String> fields) {
        PlaneCursor result;
        
        if (Objects.isNull(fields))
            result = new PlaneCursor(context);
        else
            result = new PlaneCursor(context, new LinkedHashSet<>(fields));

        result.copyFieldsFrom(this);
        
        return result;
    }

    
    @Override
    public void copyFieldsFrom(BasicCursor c) {
        // Passing a cursor of any other class throws ClassCastException here.
        PlaneCursor from = (PlaneCursor)c;
        
        this.localId = from.localId;
        this.planeId = from.planeId;
        this.planeType = from.planeType;
        this.accidentId = from.accidentId;
        this.planeNo = from.planeNo;
        this.legalEntityId = from.legalEntityId;
        this.legalEntityName = from.legalEntityName;
        this.flightNo = from.flightNo;
        
        setRecversion(from.getRecversion());
    }
    
    /**
     * The iterator wraps this very cursor rather than a copy.
     */
    @Override
    public Iterator<PlaneCursor> iterator() {
        return new CursorIterator<>(this);
    }

    

    /**
     * Together with _objectName this binds the cursor to grain "accident" and object "plane".
     */
    @Override
    protected String _grainName() {
        return "accident";
    }

    @Override
    protected String _objectName() {
        return "plane";
    }
}
