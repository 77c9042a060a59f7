/*
 * Holds one row of the "recipientsReport" object in the "accident" grain: an Integer key and two
 * String fields. Columns from a ResultSet fill the fields by name, and the value arrays, copies
 * and buffer clearing use the same three fields in declaration order, with id as the only key.
 * Static hooks register insert, update and delete trigger consumers for this class with a Celesta
 * dispatcher.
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

public final class RecipientsReportCursor extends Cursor implements Iterable<RecipientsReportCursor> {

    /**
     * id is the sole key value and the only field _clearBuffer(false) keeps.
     */
    private Integer id;
    private String senderSid;
    private String recipientSid;

    
    public  RecipientsReportCursor(CallContext xContext) {
        super(xContext);

    }

    

    /**
     * The field set goes to the base class, and inRec later decides per column whether it is read.
     */
    public  RecipientsReportCursor(CallContext xContext,Set<String> fields) {
        super(xContext,fields);
    }

    public Integer getId() { return id; }
    public void setId(Integer id)  {
        this.id = id; 
    }
    
    public String getSenderSid() { return senderSid; }
    public void setSenderSid(String senderSid)  {
        this.senderSid = senderSid; 
    }
    
    public String getRecipientSid() { return recipientSid; }
    public void setRecipientSid(String recipientSid)  {
        this.recipientSid = recipientSid; 
    }
    
    
    /**
     * Reflection writes into the private field whose Java name matches exactly. Writing a String
     * into id, or using an unknown name, throws inside reflection and comes back as a
     * RuntimeException.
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
        result[0] = id;
        return result;
    }

    @Override
    protected void _parseResultInternal(ResultSet rs) throws SQLException {
        // getInt returns 0 for SQL NULL, so the wasNull check is what turns a NULL id into null.
        // Example: id NULL → getInt gives 0 → wasNull true → id = null, while a real 0 stays 0.
        if (inRec("id")) {
            id = rs.getInt("id"); if (rs.wasNull()) id = null;
        }
        
        if (inRec("senderSid")) {
            senderSid = rs.getString("senderSid"); if (rs.wasNull()) senderSid = null;
        }
        
        if (inRec("recipientSid")) {
            recipientSid = rs.getString("recipientSid"); if (rs.wasNull()) recipientSid = null;
        }
        
        // recversion is read unconditionally, so the result set must always contain it.
        setRecversion(rs.getInt("recversion"));
    }

    @Override
    protected void _clearBuffer(boolean withKeys) {
        if (withKeys) {
            id = null;
        }
        
        senderSid = null;
        recipientSid = null;
    }

    /**
     * Order is id, senderSid, recipientSid; positions 0 to 2 must stay aligned with any code that
     * reads them.
     */
    @Override
    public Object[] _currentValues() {
        Object[] result = new Object[3]; 
        result[0] = id;
        result[1] = senderSid;
        result[2] = recipientSid;
        return result;
    }

    /**
     * Empty, so the given value is ignored.
     */
    @Override
    protected void _setAutoIncrement(int val) {
        
    }

    
    /**
     * The six on* methods differ only in the TriggerType they pass for
     * RecipientsReportCursor.class.
     */
    public static void onPreDelete(ICelesta celesta, Consumer<RecipientsReportCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, RecipientsReportCursor.class, cursorConsumer);
    }

    public static void onPostDelete(ICelesta celesta, Consumer<RecipientsReportCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, RecipientsReportCursor.class, cursorConsumer);
    }

    public static void onPreInsert(ICelesta celesta, Consumer<RecipientsReportCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, RecipientsReportCursor.class, cursorConsumer);
    }

    public static void onPostInsert(ICelesta celesta, Consumer<RecipientsReportCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, RecipientsReportCursor.class, cursorConsumer);
    }

    public static void onPreUpdate(ICelesta celesta, Consumer<RecipientsReportCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, RecipientsReportCursor.class, cursorConsumer);
    }

    public static void onPostUpdate(ICelesta celesta, Consumer<RecipientsReportCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, RecipientsReportCursor.class, cursorConsumer);
    }

    

    /**
     * A null list builds an unrestricted cursor, and a non-null one is deduplicated in list order
     * by the LinkedHashSet. All three fields and recversion are then copied whatever fields were
     * chosen.
     */
    @Override
    public RecipientsReportCursor _getBufferCopy(CallContext context, List<String> fields) {
        RecipientsReportCursor result;
        
        if (Objects.isNull(fields))
            result = new RecipientsReportCursor(context);
        else
            result = new RecipientsReportCursor(context, new LinkedHashSet<>(fields));

        result.copyFieldsFrom(this);
        
        return result;
    }

    
    @Override
    public void copyFieldsFrom(BasicCursor c) {
        // A cursor of another class fails this cast with ClassCastException.
        RecipientsReportCursor from = (RecipientsReportCursor)c;
        
        this.id = from.id;
        this.senderSid = from.senderSid;
        this.recipientSid = from.recipientSid;
        
        setRecversion(from.getRecversion());
    }
    
    /**
     * The iterator is built over this cursor instance itself.
     */
    @Override
    public Iterator<RecipientsReportCursor> iterator() {
        return new CursorIterator<>(this);
    }

    

    /**
     * These two names bind the cursor to grain "accident" and object "recipientsReport".
     */
    @Override
    protected String _grainName() {
        return "accident";
    }

    @Override
    protected String _objectName() {
        return "recipientsReport";
    }
}
