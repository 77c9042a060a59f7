/*
 * Celesta cursor for the activityTypes table of the nsi grain, holding one record at a time in its
 * three fields, with activityTypeId as the sole key. The Celesta base class drives it:
 * _parseResultInternal fills the fields from a JDBC row, and _currentKeyValues and _currentValues
 * hand them back in column order. _clearBuffer and copyFieldsFrom reset or duplicate those fields.
 * The static on* methods register callbacks that a given Celesta instance's trigger dispatcher
 * runs before or after deletes, inserts and updates on this table.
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

public final class ActivityTypesCursor extends Cursor implements Iterable<ActivityTypesCursor> {

    private String activityTypeId;
    private String name;
    private String fullName;

    public ActivityTypesCursor(CallContext context) {
        super(context);
    }

    /**
     * Restricts the cursor to the named columns; inRec checks this set when a row is parsed.
     */
    public ActivityTypesCursor(CallContext context, Set<String> fields) {
        super(context, fields);
    }

    public String getActivityTypeId(){
        return activityTypeId;
    }

    public void setActivityTypeId(String value){
        this.activityTypeId = value;
    }

    
    public String getName(){
        return name;
    }

    public void setName(String value){
        this.name = value;
    }

    
    public String getFullName(){
        return fullName;
    }

    public void setFullName(String value){
        this.fullName = value;
    }

    
    /**
     * Sets a field by its Java name through reflection, so the name must match a declared field
     * exactly, such as "fullName", and the value must be a String. Any failure, such as
     * NoSuchFieldException, is rethrown wrapped in RuntimeException.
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
        result[0] = activityTypeId;
        return result;
    }

    /**
     * Columns outside the field set are not read and keep their previous value, but recversion is
     * read unconditionally, so every query must return it.
     */
    @Override
    protected void _parseResultInternal(ResultSet rs) throws SQLException {
        
        if (inRec("activityTypeId")) {
            activityTypeId = rs.getString("activityTypeId");
            if (rs.wasNull())
                activityTypeId = null;
            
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
        setRecversion(rs.getInt("recversion"));
    }

    /**
     * When withKeys is false the key survives, so the buffer still points at the same record while
     * its other values are cleared.
     */
    @Override
    protected void _clearBuffer(boolean withKeys){
        if (withKeys) {
            activityTypeId = null;
        }
        name = null;
        fullName = null;
    }

    @Override
    public Object [] _currentValues(){
        Object [] result = new Object[3];
        result[0] = activityTypeId;
        result[1] = name;
        result[2] = fullName;
        return result;
    }

    /**
     * Does nothing, because no field of this cursor takes a generated number.
     */
    @Override
    protected void _setAutoIncrement(int val) {
    }

    public static void onPreDelete(ICelesta celesta, Consumer<ActivityTypesCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE,
            ActivityTypesCursor.class, cursorConsumer);
    }

    public static void onPostDelete(ICelesta celesta, Consumer<ActivityTypesCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE,
            ActivityTypesCursor.class, cursorConsumer);
    }

    public static void onPreInsert(ICelesta celesta, Consumer<ActivityTypesCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT,
            ActivityTypesCursor.class, cursorConsumer);
    }

    public static void onPostInsert(ICelesta celesta, Consumer<ActivityTypesCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT,
            ActivityTypesCursor.class, cursorConsumer);
    }

    public static void onPreUpdate(ICelesta celesta, Consumer<ActivityTypesCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE,
            ActivityTypesCursor.class, cursorConsumer);
    }

    public static void onPostUpdate(ICelesta celesta, Consumer<ActivityTypesCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE,
            ActivityTypesCursor.class, cursorConsumer);
    }

    /**
     * A null list yields a cursor over every column. Otherwise the list is copied into a
     * LinkedHashSet, which keeps its order and drops duplicates, and then the current values and
     * recversion are copied in.
     */
    @Override
    public ActivityTypesCursor _getBufferCopy(ru.brivaren.celesta.CallContext context, List<String> fields) {
        ActivityTypesCursor result;

        if (Objects.isNull(fields))
            result = new ActivityTypesCursor(context);
        else
            result = new ActivityTypesCursor(context, new LinkedHashSet<>(fields));

        result.copyFieldsFrom(this);
        return result;
    }

    /**
     * Passing a cursor of another class throws ClassCastException.
     */
    @Override
    public void copyFieldsFrom(BasicCursor c) {
        ActivityTypesCursor from = (ActivityTypesCursor) c;
        
        this.activityTypeId = from.activityTypeId;
        
        this.name = from.name;
        
        this.fullName = from.fullName;
        
        this.setRecversion(from.getRecversion());
    }

    @Override
    public Iterator<ActivityTypesCursor> iterator() {
        return new CursorIterator<>(this);
    }

    @Override
    protected String _grainName() {
        return "nsi";
    }

    @Override
    protected String _objectName() {
        return "activityTypes";
    }

}
