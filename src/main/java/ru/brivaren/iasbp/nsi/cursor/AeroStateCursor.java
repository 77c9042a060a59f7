/*
 * Buffers a two-column row of the nsi object aeroState: the key aeroStateId and a name. Values
 * reach the fields from a JDBC row through _parseResultInternal, from another cursor through
 * copyFieldsFrom, or one at a time through _setFieldValue by field name. The buffer leaves through
 * _currentValues and _currentKeyValues. Static on* methods register consumers per trigger type for
 * this class with an ICelesta dispatcher.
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

public final class AeroStateCursor extends Cursor implements Iterable<AeroStateCursor> {
  /**
   * Key column: _currentKeyValues returns it alone, and _clearBuffer keeps it unless withKeys is
   * true.
   */
  private Integer aeroStateId;

  private String name;

  public AeroStateCursor(CallContext context) {
    super(context);
  }

  public AeroStateCursor(CallContext context, Set<String> fields) {
    super(context, fields);
  }

  public Integer getAeroStateId() {
    return aeroStateId;
  }

  public void setAeroStateId(Integer aeroStateId) {
    this.aeroStateId = aeroStateId;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * The parameter name shadows the field name, but the lookup uses the parameter value; a bad name
   * or value type ends in a RuntimeException.
   */
  protected void _setFieldValue(String name, Object value) {
    try {
      Field f = this.getClass().getDeclaredField(name);
      f.setAccessible(true);
      f.set(this, value);
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  protected Object[] _currentKeyValues() {
    Object[] result = new Object[1];
    result[0] = this.aeroStateId;
    return result;
  }

  protected void _parseResultInternal(ResultSet rs) throws SQLException {
    if (inRec("aeroStateId")) {
      // Because getInt maps SQL NULL to 0, the wasNull check is needed to keep an absent id as
      // null.
      this.aeroStateId = rs.getInt("aeroStateId");
      if (rs.wasNull()) {
        this.aeroStateId = null;
      }
    }

    if (inRec("name")) {
      this.name = rs.getString("name");
      if (rs.wasNull()) {
        this.name = null;
      }
    }

    // Read whether or not inRec admits the other columns, so a result set without recversion makes
    // this throw SQLException.
    setRecversion(rs.getInt("recversion"));
  }

  /**
   * For example, _clearBuffer(false) on a buffer holding id 3 and name "x" leaves id 3 and a null
   * name.
   */
  protected void _clearBuffer(boolean withKeys) {
    if (withKeys) {
      this.aeroStateId = null;
    }
    this.name = null;
  }

  /**
   * Index 0 is the key and index 1 is name.
   */
  public Object[] _currentValues() {
    Object[] result = new Object[2];
    result[0] = this.aeroStateId;
    result[1] = this.name;
    return result;
  }

  protected void _setAutoIncrement(int _autoIncrement) {

  }

  /**
   * Each on* method registers the consumer under its trigger type for AeroStateCursor.class only.
   */
  public static void onPreDelete(ICelesta celesta,
      Consumer<AeroStateCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, AeroStateCursor.class, cursorConsumer);
  }

  public static void onPostDelete(ICelesta celesta,
      Consumer<AeroStateCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, AeroStateCursor.class, cursorConsumer);
  }

  public static void onPreInsert(ICelesta celesta,
      Consumer<AeroStateCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, AeroStateCursor.class, cursorConsumer);
  }

  public static void onPostInsert(ICelesta celesta,
      Consumer<AeroStateCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, AeroStateCursor.class, cursorConsumer);
  }

  public static void onPreUpdate(ICelesta celesta,
      Consumer<AeroStateCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, AeroStateCursor.class, cursorConsumer);
  }

  public static void onPostUpdate(ICelesta celesta,
      Consumer<AeroStateCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, AeroStateCursor.class, cursorConsumer);
  }

  /**
   * With a null list the copy reads all columns; otherwise the list is turned into an ordered set
   * without duplicates. Both values and recversion are copied in either case.
   */
  public AeroStateCursor _getBufferCopy(CallContext context, List<String> fields) {
    AeroStateCursor result;
    if (Objects.isNull(fields)) {
      result = new AeroStateCursor(context);
    } else {
      result = new AeroStateCursor(context, new LinkedHashSet<>(fields));
    }
    result.copyFieldsFrom(this);
    return result;
  }

  public void copyFieldsFrom(BasicCursor c) {
    // The cast fails with ClassCastException for a cursor of another class.
    AeroStateCursor from = (AeroStateCursor)c;
    this.aeroStateId = from.aeroStateId;
    this.name = from.name;
    setRecversion(from.getRecversion());
  }

  /**
   * The iterator wraps this cursor itself, so iterating changes this object's buffer.
   */
  public Iterator<AeroStateCursor> iterator() {
    return new CursorIterator<AeroStateCursor>(this);
  }

  protected String _grainName() {
    return "nsi";
  }

  protected String _objectName() {
    return "aeroState";
  }
}
