/*
 * Holds one row of the "telegram" object in the "accident" grain: an Integer key, three date-time
 * fields and nine String fields. A ResultSet fills them by column name, reading timestamps for the
 * date fields, and the value arrays, clearing and copying use the same thirteen fields in
 * declaration order with telegramId as the only key. Reflective writes by name give the base class
 * a generic way to set a single field. Static hooks register insert, update and delete trigger
 * consumers for this class with a Celesta dispatcher.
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

public final class TelegramCursor extends Cursor implements Iterable<TelegramCursor> {

    /**
     * telegramId is the only key value and the only field _clearBuffer(false) keeps.
     */
    private Integer telegramId;
    /**
     * The three Date fields get java.sql.Timestamp objects from _parseResultInternal, which is
     * valid because Timestamp extends Date.
     */
    private Date date;
    private String airport;
    private String telegramText;
    private Date dateCreated;
    private Date dateEdited;
    private String userCreated;
    private String userEdited;
    private String planeTypeText;
    private String planeNoText;
    private String attr4;
    private String accidentId;
    private String commOnRejection;

    
    public  TelegramCursor(CallContext xContext) {
        super(xContext);

    }

    

    /**
     * The set is handed to the base constructor; inRec then decides per column what
     * _parseResultInternal reads.
     */
    public  TelegramCursor(CallContext xContext,Set<String> fields) {
        super(xContext,fields);
    }

    public Integer getTelegramId() { return telegramId; }
    public void setTelegramId(Integer telegramId)  {
        this.telegramId = telegramId; 
    }
    
    public Date getDate() { return date; }
    public void setDate(Date date)  {
        this.date = date; 
    }
    
    public String getAirport() { return airport; }
    public void setAirport(String airport)  {
        this.airport = airport; 
    }
    
    public String getTelegramText() { return telegramText; }
    public void setTelegramText(String telegramText)  {
        this.telegramText = telegramText; 
    }
    
    public Date getDateCreated() { return dateCreated; }
    public void setDateCreated(Date dateCreated)  {
        this.dateCreated = dateCreated; 
    }
    
    public Date getDateEdited() { return dateEdited; }
    public void setDateEdited(Date dateEdited)  {
        this.dateEdited = dateEdited; 
    }
    
    public String getUserCreated() { return userCreated; }
    public void setUserCreated(String userCreated)  {
        this.userCreated = userCreated; 
    }
    
    public String getUserEdited() { return userEdited; }
    public void setUserEdited(String userEdited)  {
        this.userEdited = userEdited; 
    }
    
    public String getPlaneTypeText() { return planeTypeText; }
    public void setPlaneTypeText(String planeTypeText)  {
        this.planeTypeText = planeTypeText; 
    }
    
    public String getPlaneNoText() { return planeNoText; }
    public void setPlaneNoText(String planeNoText)  {
        this.planeNoText = planeNoText; 
    }
    
    public String getAttr4() { return attr4; }
    public void setAttr4(String attr4)  {
        this.attr4 = attr4; 
    }
    
    public String getAccidentId() { return accidentId; }
    public void setAccidentId(String accidentId)  {
        this.accidentId = accidentId; 
    }
    
    public String getCommOnRejection() { return commOnRejection; }
    public void setCommOnRejection(String commOnRejection)  {
        this.commOnRejection = commOnRejection; 
    }
    
    
    /**
     * The name must equal a declared Java field, for example "dateEdited". The value must fit that
     * field's type: a Date, Integer or String as declared. Otherwise reflection throws, and the
     * error is rethrown wrapped in a RuntimeException.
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
        result[0] = telegramId;
        return result;
    }

    @Override
    protected void _parseResultInternal(ResultSet rs) throws SQLException {
        // getInt gives 0 for SQL NULL, so wasNull is what yields null: NULL → 0 → wasNull true →
        // telegramId = null, while a stored 0 stays 0.
        if (inRec("telegramId")) {
            telegramId = rs.getInt("telegramId"); if (rs.wasNull()) telegramId = null;
        }
        
        // getTimestamp already returns null for SQL NULL, so the wasNull checks on the date and
        // String columns do not change the result. A column inRec rejects leaves its field with
        // the earlier value.
        if (inRec("date")) {
            date = rs.getTimestamp("date"); if (rs.wasNull()) date = null;
        }
        
        if (inRec("airport")) {
            airport = rs.getString("airport"); if (rs.wasNull()) airport = null;
        }
        
        if (inRec("telegramText")) {
            telegramText = rs.getString("telegramText"); if (rs.wasNull()) telegramText = null;
        }
        
        if (inRec("dateCreated")) {
            dateCreated = rs.getTimestamp("dateCreated"); if (rs.wasNull()) dateCreated = null;
        }
        
        if (inRec("dateEdited")) {
            dateEdited = rs.getTimestamp("dateEdited"); if (rs.wasNull()) dateEdited = null;
        }
        
        if (inRec("userCreated")) {
            userCreated = rs.getString("userCreated"); if (rs.wasNull()) userCreated = null;
        }
        
        if (inRec("userEdited")) {
            userEdited = rs.getString("userEdited"); if (rs.wasNull()) userEdited = null;
        }
        
        if (inRec("planeTypeText")) {
            planeTypeText = rs.getString("planeTypeText"); if (rs.wasNull()) planeTypeText = null;
        }
        
        if (inRec("planeNoText")) {
            planeNoText = rs.getString("planeNoText"); if (rs.wasNull()) planeNoText = null;
        }
        
        if (inRec("attr4")) {
            attr4 = rs.getString("attr4"); if (rs.wasNull()) attr4 = null;
        }
        
        if (inRec("accidentId")) {
            accidentId = rs.getString("accidentId"); if (rs.wasNull()) accidentId = null;
        }
        
        if (inRec("commOnRejection")) {
            commOnRejection = rs.getString("commOnRejection"); if (rs.wasNull()) commOnRejection = null;
        }
        
        // This read has no inRec guard, so every result set passed in must carry recversion or an
        // SQLException follows.
        setRecversion(rs.getInt("recversion"));
    }

    /**
     * With withKeys false the row key stays while the other twelve fields are nulled; recversion
     * is left as is.
     */
    @Override
    protected void _clearBuffer(boolean withKeys) {
        if (withKeys) {
            telegramId = null;
        }
        
        date = null;
        airport = null;
        telegramText = null;
        dateCreated = null;
        dateEdited = null;
        userCreated = null;
        userEdited = null;
        planeTypeText = null;
        planeNoText = null;
        attr4 = null;
        accidentId = null;
        commOnRejection = null;
    }

    /**
     * Thirteen slots in declaration order: 0 is telegramId, 1 to 3 are date, airport and
     * telegramText, and 12 is commOnRejection. Readers of these positions rely on that order.
     */
    @Override
    public Object[] _currentValues() {
        Object[] result = new Object[13]; 
        result[0] = telegramId;
        result[1] = date;
        result[2] = airport;
        result[3] = telegramText;
        result[4] = dateCreated;
        result[5] = dateEdited;
        result[6] = userCreated;
        result[7] = userEdited;
        result[8] = planeTypeText;
        result[9] = planeNoText;
        result[10] = attr4;
        result[11] = accidentId;
        result[12] = commOnRejection;
        return result;
    }

    @Override
    protected void _setAutoIncrement(int val) {
        
    }

    
    /**
     * Each on* method registers the consumer for one TriggerType on TelegramCursor.class with the
     * instance's dispatcher.
     */
    public static void onPreDelete(ICelesta celesta, Consumer<TelegramCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, TelegramCursor.class, cursorConsumer);
    }

    public static void onPostDelete(ICelesta celesta, Consumer<TelegramCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, TelegramCursor.class, cursorConsumer);
    }

    public static void onPreInsert(ICelesta celesta, Consumer<TelegramCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, TelegramCursor.class, cursorConsumer);
    }

    public static void onPostInsert(ICelesta celesta, Consumer<TelegramCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, TelegramCursor.class, cursorConsumer);
    }

    public static void onPreUpdate(ICelesta celesta, Consumer<TelegramCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, TelegramCursor.class, cursorConsumer);
    }

    public static void onPostUpdate(ICelesta celesta, Consumer<TelegramCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, TelegramCursor.class, cursorConsumer);
    }

    

    /**
     * A null list builds an unrestricted cursor. A non-null list becomes a LinkedHashSet, keeping
     * the first occurrence of each name in order. The copy then receives all thirteen fields and
     * recversion whatever that set holds.
     */
    @Override
    public TelegramCursor _getBufferCopy(CallContext context, List<String> fields) {
        TelegramCursor result;
        
        if (Objects.isNull(fields))
            result = new TelegramCursor(context);
        else
            result = new TelegramCursor(context, new LinkedHashSet<>(fields));

        result.copyFieldsFrom(this);
        
        return result;
    }

    
    @Override
    public void copyFieldsFrom(BasicCursor c) {
        // The cast throws ClassCastException for a cursor of any other class.
        TelegramCursor from = (TelegramCursor)c;
        
        this.telegramId = from.telegramId;
        // Date objects are assigned by reference, so both cursors share the same instances and
        // calling setTime on one changes the other.
        this.date = from.date;
        this.airport = from.airport;
        this.telegramText = from.telegramText;
        this.dateCreated = from.dateCreated;
        this.dateEdited = from.dateEdited;
        this.userCreated = from.userCreated;
        this.userEdited = from.userEdited;
        this.planeTypeText = from.planeTypeText;
        this.planeNoText = from.planeNoText;
        this.attr4 = from.attr4;
        this.accidentId = from.accidentId;
        this.commOnRejection = from.commOnRejection;
        
        setRecversion(from.getRecversion());
    }
    
    /**
     * The iterator wraps this cursor itself, not a copy of its buffer.
     */
    @Override
    public Iterator<TelegramCursor> iterator() {
        return new CursorIterator<>(this);
    }

    

    /**
     * These two names bind the cursor to grain "accident" and object "telegram".
     */
    @Override
    protected String _grainName() {
        return "accident";
    }

    @Override
    protected String _objectName() {
        return "telegram";
    }
}
