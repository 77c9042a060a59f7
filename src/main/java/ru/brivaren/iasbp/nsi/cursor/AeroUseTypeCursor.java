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
* Cursor class for table nsi.aeroUseType.
*/
public final class AeroUseTypeCursor extends Cursor implements Iterable<AeroUseTypeCursor>{
//fields
    /**
    * Use type identifier
    */
    private Integer useTypeId;
    /**
    * Use type name
    */
    private String name;

// METHODS DECLARATIONS

    /**
    * Creates cursor instance.
    */
    public AeroUseTypeCursor(CallContext context) {
        super(context);
    }

    /**
     * Creates a projection cursor instance.
     * @param context  CallContext to create cursor
     * @param fields   Fields to project
     */
    public AeroUseTypeCursor(CallContext context, Set<String> fields) {
        super(context, fields);
    }

    /**
    * @return Use type identifier
    */
    public Integer getUseTypeId() {
        return useTypeId;
    }

    /**
    * Sets the value to Use type identifier
    * @param  val new value
    */
    public void setUseTypeId(Integer val) {
        useTypeId = val;
    }

    /**
    * @return Use type name
    */
    public String getName() {
        return name;
    }

    /**
    * Sets the value to Use type name
    * @param  val new value
    */
    public void setName(String val) {
        name = val;
    }

    /**
    * set field value
    * @param  name field name
    * @param  value value
    */
      protected void _setFieldValue(String name, Object value) {
        try {
          // Only declared fields of this class are found; a wrong name or value type becomes a
          // RuntimeException.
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
        // useTypeId is the only key column, so the key array always has length one.
        Object[] result = new Object[1];
        result[0] = useTypeId;
        return result;
    }

    /**
    * parse result internal
    *
    * @param rs JDBC result set
    */
      protected void _parseResultInternal(ResultSet rs) throws SQLException {
        if (inRec("useTypeId")) {
            // getInt turns SQL NULL into 0; the wasNull check restores null so a missing
            // identifier is not mistaken for 0.
            useTypeId = rs.getInt("useTypeId");
            if (rs.wasNull())
                useTypeId = null;
        }
        if (inRec("name")) {
            name = rs.getString("name");
            if (rs.wasNull())
                name = null;
        }
        // recversion is always read, whatever the projection, so every query behind this cursor
        // must return it.
        setRecversion(rs.getInt("recversion"));
    }

    /**
    * clear buffer
    *
    * @param withKeys <code>true</code> if key fields must be cleared, or <code>false</code> otherwise
    */
      protected void _clearBuffer(boolean withKeys) {

        // Clearing without keys leaves useTypeId in place, keeping the cursor on its current
        // record while the rest is reset.
        if (withKeys) {
            useTypeId = null;
        }

        name = null;
    }

    /**
    * current fields values
    *
    */
    public Object[] _currentValues() {
        // The positions (useTypeId, name) must stay in table column order for callers that read by
        // index.
        Object[] result = new Object[2];
        result[0] = useTypeId;
        result[1] = name;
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
    public static void onPreDelete(ICelesta celesta, Consumer<AeroUseTypeCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, AeroUseTypeCursor.class, cursorConsumer);
    }

    /**
    * Registers trigger of type POST DELETE for particular table
    *
    * @param celesta celesta instance
    * @param cursorConsumer trigger callback
    */
    public static void onPostDelete(ICelesta celesta, Consumer<AeroUseTypeCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, AeroUseTypeCursor.class, cursorConsumer);
    }

    /**
    * Registers trigger of type PRE INSERT for particular table
    *
    * @param celesta celesta instance
    * @param cursorConsumer trigger callback
    */
    public static void onPreInsert(ICelesta celesta, Consumer<AeroUseTypeCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, AeroUseTypeCursor.class, cursorConsumer);
    }

    /**
    * Registers trigger of type POST INSERT for particular table
    *
    * @param celesta celesta instance
    * @param cursorConsumer trigger callback
    */
    public static void onPostInsert(ICelesta celesta, Consumer<AeroUseTypeCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, AeroUseTypeCursor.class, cursorConsumer);
    }

    /**
    * Registers trigger of type PRE UPDATE for particular table
    *
    * @param celesta celesta instance
    * @param cursorConsumer trigger callback
    */
    public static void onPreUpdate(ICelesta celesta, Consumer<AeroUseTypeCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, AeroUseTypeCursor.class, cursorConsumer);
    }

    /**
    * Registers trigger of type POST UPDATE for particular table
    *
    * @param celesta celesta instance
    * @param cursorConsumer trigger callback
    */
    public static void onPostUpdate(ICelesta celesta, Consumer<AeroUseTypeCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, AeroUseTypeCursor.class, cursorConsumer);
    }

    /**
     * Gets copy of current record of a new instance of cursor,
     * having fields restriction (only those fields, which are declared as in-record state).
     * 
     * @param context current call context
     * @param fields fields to project
     */
    @Override
    public AeroUseTypeCursor _getBufferCopy(CallContext context, List<String> fields) {
        AeroUseTypeCursor result;
        // Null means no projection; a given list is turned into an ordered set, so duplicates
        // collapse and the order is kept.
        if (Objects.isNull(fields)) {
            result = new AeroUseTypeCursor(context);
        } else {
            result = new AeroUseTypeCursor(context, new LinkedHashSet<>(fields));
        }
        // Every field is copied regardless of projection, including ones the new cursor will not
        // read from the database.
        result.copyFieldsFrom(this);
        return result;
    }

    public void copyFieldsFrom(BasicCursor c) {
        // Only another AeroUseTypeCursor is accepted; anything else fails with ClassCastException.
        AeroUseTypeCursor from = (AeroUseTypeCursor) c;
        
        useTypeId = from.useTypeId;
        name = from.name;
        // The version is carried over so an update through the copy is checked against the same
        // record version.
        setRecversion(from.getRecversion());
    }

    @Override
    public Iterator<AeroUseTypeCursor> iterator() {
        // Iteration reuses this cursor, so values seen in one step are replaced by the next
        // record.
        return new CursorIterator(this);
    }

    /**
     * Returns grain name in which the cursor is defined
     */
    protected String _grainName() {
      return "nsi";
    }

    /**
     * Returns unqualified object name in which the cursor is defined
     */
    protected String _objectName() {
      // With grain nsi this names the table nsi.aeroUseType.
      return "aeroUseType";
    }

}
