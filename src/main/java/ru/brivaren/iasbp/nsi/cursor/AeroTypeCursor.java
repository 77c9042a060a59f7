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
* Cursor class for table nsi.aeroType.
*/
public final class AeroTypeCursor extends Cursor implements Iterable<AeroTypeCursor>{
//fields
    /**
    * Aero type identifier
    */
    private Integer aeroTypeId;
    /**
    * Aero type name
    */
    private String name;
    /**
    * Aero type code
    */
    private String code;

// METHODS DECLARATIONS

    /**
    * Creates cursor instance.
    */
    public AeroTypeCursor(CallContext context) {
        super(context);
    }

    /**
     * Creates a projection cursor instance.
     * @param context  CallContext to create cursor
     * @param fields   Fields to project
     */
    public AeroTypeCursor(CallContext context, Set<String> fields) {
        super(context, fields);
    }

    /**
    * @return Aero type identifier
    */
    public Integer getAeroTypeId() {
        return aeroTypeId;
    }

    /**
    * Sets the value to Aero type identifier
    * @param  val new value
    */
    public void setAeroTypeId(Integer val) {
        aeroTypeId = val;
    }

    /**
    * @return Aero type name
    */
    public String getName() {
        return name;
    }

    /**
    * Sets the value to Aero type name
    * @param  val new value
    */
    public void setName(String val) {
        name = val;
    }

    /**
    * @return Aero type code
    */
    public String getCode() {
        return code;
    }

    /**
    * Sets the value to Aero type code
    * @param  val new value
    */
    public void setCode(String val) {
        code = val;
    }

    /**
    * set field value
    * @param  name field name
    * @param  value value
    */
      protected void _setFieldValue(String name, Object value) {
        try {
          // The name must match a declared field of this class exactly; an unknown name or a value
          // of the wrong type ends in a RuntimeException.
          Field f = getClass().getDeclaredField(name);
          f.setAccessible(true);
          f.set(this, value);
        } catch (Exception e) {
          throw new RuntimeException(e);
        }
    }

    /**
    * returns key fields values for current record
    *
    */
      protected Object[] _currentKeyValues() {
        // The single key is aeroTypeId; the array order must match the primary key column order
        // the base cursor expects.
        Object[] result = new Object[1];
        result[0] = aeroTypeId;
        return result;
    }

    /**
    * parse result internal
    *
    * @param rs JDBC result set
    */
      protected void _parseResultInternal(ResultSet rs) throws SQLException {
        // Each column is read only when it is in the projection; columns left out keep whatever
        // value the field already held.
        if (inRec("aeroTypeId")) {
            aeroTypeId = rs.getInt("aeroTypeId");
            // getInt returns 0 for SQL NULL, so wasNull is needed to tell a real zero from a
            // missing value and keep the Integer null.
            if (rs.wasNull())
                aeroTypeId = null;
        }
        if (inRec("name")) {
            name = rs.getString("name");
            if (rs.wasNull())
                name = null;
        }
        if (inRec("code")) {
            code = rs.getString("code");
            if (rs.wasNull())
                code = null;
        }
        // recversion is read even when the projection excludes every field, so the result set must
        // always carry that column.
        setRecversion(rs.getInt("recversion"));
    }

    /**
    * clear buffer
    *
    * @param withKeys <code>true</code> if key fields must be cleared, or <code>false</code> otherwise
    */
      protected void _clearBuffer(boolean withKeys) {

        // With withKeys false only the non-key fields are reset, so the cursor can keep pointing
        // at the same record.
        if (withKeys) {
            aeroTypeId = null;
        }

        name = null;
        code = null;
    }

    /**
    * current fields values
    *
    */
    public Object[] _currentValues() {
        // The order here (aeroTypeId, name, code) follows the column order of the table;
        // reordering breaks code that reads these by index.
        Object[] result = new Object[3];
        result[0] = aeroTypeId;
        result[1] = name;
        result[2] = code;
        return result;
    }

    /**
    * set last autoincrement identifier value to the current record field
    *
    */
      protected void _setAutoIncrement(int val) {
    }

    /**
    * Registers trigger of type PRE DELETE for particular table
    *
    * @param celesta celesta instance
    * @param cursorConsumer trigger callback
    */
    public static void onPreDelete(ICelesta celesta, Consumer<AeroTypeCursor> cursorConsumer) {
        // The consumer is registered against the cursor class, so it fires for every
        // AeroTypeCursor on this Celesta instance.
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, AeroTypeCursor.class, cursorConsumer);
    }

    /**
    * Registers trigger of type POST DELETE for particular table
    *
    * @param celesta celesta instance
    * @param cursorConsumer trigger callback
    */
    public static void onPostDelete(ICelesta celesta, Consumer<AeroTypeCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, AeroTypeCursor.class, cursorConsumer);
    }

    /**
    * Registers trigger of type PRE INSERT for particular table
    *
    * @param celesta celesta instance
    * @param cursorConsumer trigger callback
    */
    public static void onPreInsert(ICelesta celesta, Consumer<AeroTypeCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, AeroTypeCursor.class, cursorConsumer);
    }

    /**
    * Registers trigger of type POST INSERT for particular table
    *
    * @param celesta celesta instance
    * @param cursorConsumer trigger callback
    */
    public static void onPostInsert(ICelesta celesta, Consumer<AeroTypeCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, AeroTypeCursor.class, cursorConsumer);
    }

    /**
    * Registers trigger of type PRE UPDATE for particular table
    *
    * @param celesta celesta instance
    * @param cursorConsumer trigger callback
    */
    public static void onPreUpdate(ICelesta celesta, Consumer<AeroTypeCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, AeroTypeCursor.class, cursorConsumer);
    }

    /**
    * Registers trigger of type POST UPDATE for particular table
    *
    * @param celesta celesta instance
    * @param cursorConsumer trigger callback
    */
    public static void onPostUpdate(ICelesta celesta, Consumer<AeroTypeCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, AeroTypeCursor.class, cursorConsumer);
    }

    /**
     * Gets copy of current record of a new instance of cursor,
     * having fields restriction (only those fields, which are declared as in-record state).
     * 
     * @param context current call context
     * @param fields fields to project
     */
    @Override
    public AeroTypeCursor _getBufferCopy(CallContext context, List<String> fields) {
        AeroTypeCursor result;
        // A null list gives a full cursor; otherwise the LinkedHashSet keeps the caller's field
        // order and drops duplicates.
        if (Objects.isNull(fields)) {
            result = new AeroTypeCursor(context);
        } else {
            result = new AeroTypeCursor(context, new LinkedHashSet<>(fields));
        }
        // All fields are copied even when the copy is projected, so fields outside the projection
        // still carry the source values.
        result.copyFieldsFrom(this);
        return result;
    }

    public void copyFieldsFrom(BasicCursor c) {
        // Passing a cursor of any other class throws ClassCastException.
        AeroTypeCursor from = (AeroTypeCursor) c;
        
        aeroTypeId = from.aeroTypeId;
        name = from.name;
        code = from.code;
        // Copying recversion lets the copy take part in the same optimistic version check as the
        // source record.
        setRecversion(from.getRecversion());
    }

    @Override
    public Iterator<AeroTypeCursor> iterator() {
        // The iterator walks this same cursor instance, so each step overwrites the current record
        // rather than yielding new objects.
        return new CursorIterator(this);
    }

    /**
     * Returns grain name in which the cursor is defined
     */
    protected String _grainName() {
      // Together with _objectName this gives the table nsi.aeroType that the cursor reads and
      // writes.
      return "nsi";
    }

    /**
     * Returns unqualified object name in which the cursor is defined
     */
    protected String _objectName() {
      return "aeroType";
    }

}
