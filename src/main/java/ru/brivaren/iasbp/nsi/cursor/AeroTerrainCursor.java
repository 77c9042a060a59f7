/*
 * Buffers a row of the nsi object aeroTerrain, whose key is layId and whose only other column is
 * name. _parseResultInternal reads the columns that inRec admits plus recversion from the current
 * JDBC row. _currentValues, _currentKeyValues and copyFieldsFrom pass the two values on in
 * declaration order. The static on* methods attach per-event consumers for this class to the
 * trigger dispatcher of the given ICelesta.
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

public final class AeroTerrainCursor extends Cursor implements Iterable<AeroTerrainCursor> {
  /**
   * The key field, unlike the name used by the other cursors; _currentKeyValues returns only this
   * value.
   */
  private Integer layId;

  private String name;

  public AeroTerrainCursor(CallContext context) {
    super(context);
  }

  public AeroTerrainCursor(CallContext context, Set<String> fields) {
    super(context, fields);
  }

  public Integer getLayId() {
    return layId;
  }

  public void setLayId(Integer layId) {
    this.layId = layId;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * The name argument must equal a declared field name such as layId; any reflection failure,
   * including a type mismatch, surfaces as a RuntimeException.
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
    result[0] = this.layId;
    return result;
  }

  protected void _parseResultInternal(ResultSet rs) throws SQLException {
    if (inRec("layId")) {
      // getInt turns SQL NULL into 0, so wasNull is checked to store null instead; a real layId of
      // 0 is kept.
      this.layId = rs.getInt("layId");
      if (rs.wasNull()) {
        this.layId = null;
      }
    }

    if (inRec("name")) {
      this.name = rs.getString("name");
      if (rs.wasNull()) {
        this.name = null;
      }
    }

    // There is no inRec guard here, so recversion must be present in every row handed to this
    // method.
    setRecversion(rs.getInt("recversion"));
  }

  /**
   * When withKeys is false layId survives and only name is nulled, so the buffer still names its
   * row.
   */
  protected void _clearBuffer(boolean withKeys) {
    if (withKeys) {
      this.layId = null;
    }
    this.name = null;
  }

  /**
   * Position 0 holds layId and position 1 holds name.
   */
  public Object[] _currentValues() {
    Object[] result = new Object[2];
    result[0] = this.layId;
    result[1] = this.name;
    return result;
  }

  protected void _setAutoIncrement(int _autoIncrement) {

  }

  /**
   * Registers this consumer for PRE_DELETE events of AeroTerrainCursor; the sibling methods differ
   * only in TriggerType.
   */
  public static void onPreDelete(ICelesta celesta,
      Consumer<AeroTerrainCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, AeroTerrainCursor.class, cursorConsumer);
  }

  public static void onPostDelete(ICelesta celesta,
      Consumer<AeroTerrainCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, AeroTerrainCursor.class, cursorConsumer);
  }

  public static void onPreInsert(ICelesta celesta,
      Consumer<AeroTerrainCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, AeroTerrainCursor.class, cursorConsumer);
  }

  public static void onPostInsert(ICelesta celesta,
      Consumer<AeroTerrainCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, AeroTerrainCursor.class, cursorConsumer);
  }

  public static void onPreUpdate(ICelesta celesta,
      Consumer<AeroTerrainCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, AeroTerrainCursor.class, cursorConsumer);
  }

  public static void onPostUpdate(ICelesta celesta,
      Consumer<AeroTerrainCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, AeroTerrainCursor.class, cursorConsumer);
  }

  /**
   * Null fields means an unrestricted copy; a list such as ["name","layId","name"] becomes the set
   * {name, layId}. The copy receives both values and recversion either way.
   */
  public AeroTerrainCursor _getBufferCopy(CallContext context, List<String> fields) {
    AeroTerrainCursor result;
    if (Objects.isNull(fields)) {
      result = new AeroTerrainCursor(context);
    } else {
      result = new AeroTerrainCursor(context, new LinkedHashSet<>(fields));
    }
    result.copyFieldsFrom(this);
    return result;
  }

  public void copyFieldsFrom(BasicCursor c) {
    // A cursor of any other class makes this cast throw ClassCastException.
    AeroTerrainCursor from = (AeroTerrainCursor)c;
    this.layId = from.layId;
    this.name = from.name;
    setRecversion(from.getRecversion());
  }

  /**
   * The iterator shares this instance rather than copying it, so the buffer moves with iteration.
   */
  public Iterator<AeroTerrainCursor> iterator() {
    return new CursorIterator<AeroTerrainCursor>(this);
  }

  protected String _grainName() {
    return "nsi";
  }

  protected String _objectName() {
    return "aeroTerrain";
  }
}
