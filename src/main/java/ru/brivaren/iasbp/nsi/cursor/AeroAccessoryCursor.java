/*
 * Celesta cursor for the aeroAccessory table of the nsi grain, buffering one record in id, code
 * and name, with the Integer id as the sole key. The base class reads rows into the fields through
 * _parseResultInternal and reads them back through _currentKeyValues and _currentValues. It resets
 * or copies them through _clearBuffer, copyFieldsFrom and _getBufferCopy. The static on* methods
 * attach callbacks to a Celesta instance's trigger dispatcher for the six before and after events
 * of delete, insert and update.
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

public final class AeroAccessoryCursor extends Cursor implements Iterable<AeroAccessoryCursor> {

    /**
     * Integer rather than int, so an absent or cleared key can be null.
     */
    private Integer id;
    private String code;
    private String name;

    public AeroAccessoryCursor(CallContext context) {
        super(context);
    }

    public AeroAccessoryCursor(CallContext context, Set<String> fields) {
        super(context, fields);
    }

    public Integer getId(){
        return id;
    }

    public void setId(Integer value){
        this.id = value;
    }

    
    public String getCode(){
        return code;
    }

    public void setCode(String value){
        this.code = value;
    }

    
    public String getName(){
        return name;
    }

    public void setName(String value){
        this.name = value;
    }

    
    /**
     * Assigns a field found by its Java name through reflection, so a name like "code" must match
     * a declared field and the value must fit its type, an Integer for id. Failures come back
     * wrapped in RuntimeException.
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
    protected Object [] _currentKeyValues(){
        Object [] result = new Object[1];
        result[0] = id;
        return result;
    }

    @Override
    protected void _parseResultInternal(ResultSet rs) throws SQLException {
        
        if (inRec("id")) {
            // getInt returns 0 for an SQL NULL, so the wasNull check is what turns a null id into
            // null rather than 0.
            id = rs.getInt("id");
            if (rs.wasNull())
                id = null;
            
        }
        if (inRec("code")) {
            code = rs.getString("code");
            if (rs.wasNull())
                code = null;
            
        }
        if (inRec("name")) {
            name = rs.getString("name");
            if (rs.wasNull())
                name = null;
            
        }
        // Read even when the field set leaves other columns out, so the recversion column must be
        // present in every result.
        setRecversion(rs.getInt("recversion"));
    }

    /**
     * Keeps id unless withKeys is true, leaving the cursor aimed at the same record.
     */
    @Override
    protected void _clearBuffer(boolean withKeys){
        if (withKeys) {
            id = null;
        }
        code = null;
        name = null;
    }

    @Override
    public Object [] _currentValues(){
        Object [] result = new Object[3];
        result[0] = id;
        result[1] = code;
        result[2] = name;
        return result;
    }

    /**
     * Empty, so a generated number passed in here is not stored in id.
     */
    @Override
    protected void _setAutoIncrement(int val) {
    }

    public static void onPreDelete(ICelesta celesta, Consumer<AeroAccessoryCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE,
            AeroAccessoryCursor.class, cursorConsumer);
    }

    public static void onPostDelete(ICelesta celesta, Consumer<AeroAccessoryCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE,
            AeroAccessoryCursor.class, cursorConsumer);
    }

    public static void onPreInsert(ICelesta celesta, Consumer<AeroAccessoryCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT,
            AeroAccessoryCursor.class, cursorConsumer);
    }

    public static void onPostInsert(ICelesta celesta, Consumer<AeroAccessoryCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT,
            AeroAccessoryCursor.class, cursorConsumer);
    }

    public static void onPreUpdate(ICelesta celesta, Consumer<AeroAccessoryCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE,
            AeroAccessoryCursor.class, cursorConsumer);
    }

    public static void onPostUpdate(ICelesta celesta, Consumer<AeroAccessoryCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE,
            AeroAccessoryCursor.class, cursorConsumer);
    }

    /**
     * With a null field list the copy covers every column; otherwise the LinkedHashSet keeps the
     * list's order and drops duplicates. The values and recversion then come from this cursor.
     */
    @Override
    public AeroAccessoryCursor _getBufferCopy(ru.brivaren.celesta.CallContext context, List<String> fields) {
        AeroAccessoryCursor result;

        if (Objects.isNull(fields))
            result = new AeroAccessoryCursor(context);
        else
            result = new AeroAccessoryCursor(context, new LinkedHashSet<>(fields));

        result.copyFieldsFrom(this);
        return result;
    }

    @Override
    public void copyFieldsFrom(BasicCursor c) {
        AeroAccessoryCursor from = (AeroAccessoryCursor) c;
        
        this.id = from.id;
        
        this.code = from.code;
        
        this.name = from.name;
        
        this.setRecversion(from.getRecversion());
    }

    @Override
    public Iterator<AeroAccessoryCursor> iterator() {
        return new CursorIterator<>(this);
    }

    @Override
    protected String _grainName() {
        return "nsi";
    }

    @Override
    protected String _objectName() {
        // Together with the grain name "nsi", names the table this cursor works on.
        return "aeroAccessory";
    }

}
