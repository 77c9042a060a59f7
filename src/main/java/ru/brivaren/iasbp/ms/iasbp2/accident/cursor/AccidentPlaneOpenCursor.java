/*
 * Maps rows of the accident grain's accidentPlaneOpen table onto two String fields, userId and
 * planeId, which together form the composite primary key. The base cursor reads rows through
 * _parseResultInternal and gets values and key values through _currentValues and
 * _currentKeyValues. It clears or copies the buffer through _clearBuffer, _getBufferCopy and
 * copyFieldsFrom. The static on* methods register per-event callbacks keyed by this class.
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

/**
 * Cursor of the accidentPlaneOpen table.
 */
public final class AccidentPlaneOpenCursor extends Cursor implements Iterable<AccidentPlaneOpenCursor> {

  /**
   * First key column; together with planeId it forms the key, so both appear in _currentKeyValues
   * and in _currentValues.
   */
  private String userId;

  private String planeId;

  /**
   * Initialize Cursor.
   *
   * @param context Call context
   */
  public AccidentPlaneOpenCursor(CallContext context) {
    super(context);
  }

  /**
   * Restricts the loaded columns; the field of an unselected column keeps whatever it held before
   * a read.
   */
  public AccidentPlaneOpenCursor(CallContext context, Set<String> fields) {
    super(context, fields);
  }

  public String getUserId() {
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public String getPlaneId() {
    return planeId;
  }

  public void setPlaneId(String planeId) {
    this.planeId = planeId;
  }

  /**
   * Reflection assigns by exact Java field name; a missing field or a non-String value is rethrown
   * wrapped in RuntimeException.
   */
  @Override
  protected void _setFieldValue(String name, Object value) {
    try {
      Field f = getClass().getDeclaredField(name);
      f.setAccessible(true);
      f.set(this, value);
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Key order is userId then planeId, the same order as _currentValues.
   */
  @Override
  protected Object[] _currentKeyValues() {
    Object[] result = new Object[2];
    result[0] = userId;
    result[1] = planeId;
    return result;
  }

  /**
   * Each column is read only if inRec selects it; recversion is read in every case, so the result
   * set must include it.
   */
  @Override
  protected void _parseResultInternal(ResultSet rs) throws SQLException {
    if (this.inRec("userId")) {
      userId = rs.getString("userId");
      if (rs.wasNull()) {
        userId = null;
      }
    }
    if (this.inRec("planeId")) {
      planeId = rs.getString("planeId");
      if (rs.wasNull()) {
        planeId = null;
      }
    }
    setRecversion(rs.getInt("recversion"));
  }

  /**
   * Both columns are keys, so withKeys false leaves the buffer unchanged: userId "u1" and planeId
   * "p1" stay as they are, and only withKeys true nulls them.
   */
  @Override
  protected void _clearBuffer(boolean withKeys) {
    if (withKeys) {
      userId = null;
      planeId = null;
    }
  }

  /**
   * Every column is a key, so this array holds the same values as the one from _currentKeyValues.
   */
  @Override
  public Object[] _currentValues() {
    Object[] result = new Object[2];
    result[0] = userId;
    result[1] = planeId;
    return result;
  }

  @Override
  protected void _setAutoIncrement(int val) {
    // auto increment is not defined
  }

  /**
   * Registering  pre-delete trigger for accidentPlaneOpenCursor object.
   *
   * @param celesta        Scoped celesta object.
   * @param cursorConsumer Trigger code.
   */
  public static void onPreDelete(ICelesta celesta,
      Consumer<AccidentPlaneOpenCursor> cursorConsumer) {
    // Registration is keyed by the trigger type and AccidentPlaneOpenCursor.class; the other five
    // on* methods differ only in the trigger type.
    celesta.getTriggerDispatcher()
        .registerTrigger(TriggerType.PRE_DELETE, AccidentPlaneOpenCursor.class, cursorConsumer);
  }

  /**
   * Registering  post-delete trigger for accidentPlaneOpenCursor object.
   *
   * @param celesta        Scoped celesta object.
   * @param cursorConsumer Trigger code.
   */
  public static void onPostDelete(ICelesta celesta,
      Consumer<AccidentPlaneOpenCursor> cursorConsumer) {
    celesta.getTriggerDispatcher()
        .registerTrigger(TriggerType.POST_DELETE, AccidentPlaneOpenCursor.class, cursorConsumer);
  }

  /**
   * Registering  pre-insert trigger for accidentPlaneOpenCursor object.
   *
   * @param celesta        Scoped celesta object.
   * @param cursorConsumer Trigger code.
   */
  public static void onPreInsert(ICelesta celesta,
      Consumer<AccidentPlaneOpenCursor> cursorConsumer) {
    celesta.getTriggerDispatcher()
        .registerTrigger(TriggerType.PRE_INSERT, AccidentPlaneOpenCursor.class, cursorConsumer);
  }

  /**
   * Registering  post-insert trigger for accidentPlaneOpenCursor object.
   *
   * @param celesta        Scoped celesta object.
   * @param cursorConsumer Trigger code.
   */
  public static void onPostInsert(ICelesta celesta,
      Consumer<AccidentPlaneOpenCursor> cursorConsumer) {
    celesta.getTriggerDispatcher()
        .registerTrigger(TriggerType.POST_INSERT, AccidentPlaneOpenCursor.class, cursorConsumer);
  }

  /**
   * Registering  pre-update trigger for accidentPlaneOpenCursor object.
   *
   * @param celesta        Scoped celesta object.
   * @param cursorConsumer Trigger code.
   */
  public static void onPreUpdate(ICelesta celesta,
      Consumer<AccidentPlaneOpenCursor> cursorConsumer) {
    celesta.getTriggerDispatcher()
        .registerTrigger(TriggerType.PRE_UPDATE, AccidentPlaneOpenCursor.class, cursorConsumer);
  }

  /**
   * Registering  post-update trigger for accidentPlaneOpenCursor object.
   *
   * @param celesta        Scoped celesta object.
   * @param cursorConsumer Trigger code.
   */
  public static void onPostUpdate(ICelesta celesta,
      Consumer<AccidentPlaneOpenCursor> cursorConsumer) {
    celesta.getTriggerDispatcher()
        .registerTrigger(TriggerType.POST_UPDATE, AccidentPlaneOpenCursor.class, cursorConsumer);
  }

  /**
   * A null list selects all columns; otherwise duplicates collapse in the LinkedHashSet, e.g.
   * planeId, planeId becomes {planeId}. Both values are copied regardless of the selection.
   */
  @Override
  public AccidentPlaneOpenCursor _getBufferCopy(CallContext context, List<String> fields) {
    AccidentPlaneOpenCursor result;
    if (Objects.isNull(fields)) {
      result = new AccidentPlaneOpenCursor(context);
    } else {
      result = new AccidentPlaneOpenCursor(context, new LinkedHashSet<>(fields));
    }
    result.copyFieldsFrom(this);
    return result;
  }

  /**
   * The cast fails with ClassCastException for any other cursor type; recversion is copied along
   * with the values.
   */
  @Override
  public void copyFieldsFrom(BasicCursor c) {
    AccidentPlaneOpenCursor from = (AccidentPlaneOpenCursor) c;
    this.userId = from.userId;
    this.planeId = from.planeId;
    setRecversion(from.getRecversion());
  }

  /**
   * Iteration runs over this cursor instance, not over a copy.
   */
  @Override
  public Iterator<AccidentPlaneOpenCursor> iterator() {
    return new CursorIterator(this);
  }

  /**
   * These names tell the base cursor which grain and which table it addresses.
   */
  protected String _grainName() {
    return "accident";
  }

  protected String _objectName() {
    return "accidentPlaneOpen";
  }
}
