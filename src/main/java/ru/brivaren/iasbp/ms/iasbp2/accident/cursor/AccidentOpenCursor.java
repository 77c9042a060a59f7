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
 * Cursor of the accidentOpen table.
 */
public final class AccidentOpenCursor extends Cursor implements Iterable<AccidentOpenCursor> {

  /**
   * This table's primary key is composite: userId together with accidentId, and there are no
   * non-key columns.
   */
  private String userId;

  private String accidentId;

  /**
   * Initialize Cursor.
   *
   * @param context Call context
   */
  public AccidentOpenCursor(CallContext context) {
    super(context);
  }

  public AccidentOpenCursor(CallContext context, Set<String> fields) {
    super(context, fields);
  }

  public String getUserId() {
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public String getAccidentId() {
    return accidentId;
  }

  public void setAccidentId(String accidentId) {
    this.accidentId = accidentId;
  }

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

  @Override
  protected Object[] _currentKeyValues() {
    // Key array has two slots in the order userId, accidentId; callers match values by position.
    Object[] result = new Object[2];
    result[0] = userId;
    result[1] = accidentId;
    return result;
  }

  @Override
  protected void _parseResultInternal(ResultSet rs) throws SQLException {
    // Only columns in the selected field set are read; others keep their previous buffer values.
    if (this.inRec("userId")) {
      userId = rs.getString("userId");
      if (rs.wasNull()) {
        userId = null;
      }
    }
    if (this.inRec("accidentId")) {
      accidentId = rs.getString("accidentId");
      if (rs.wasNull()) {
        accidentId = null;
      }
    }
    // Recversion must always be present in the result set because it is read without an inRec
    // check.
    setRecversion(rs.getInt("recversion"));
  }

  @Override
  protected void _clearBuffer(boolean withKeys) {
    // Both columns are key columns, so a call with withKeys false leaves the buffer unchanged.
    if (withKeys) {
      userId = null;
      accidentId = null;
    }
  }

  @Override
  public Object[] _currentValues() {
    // Same contents as _currentKeyValues, since every column of this table is part of the key.
    Object[] result = new Object[2];
    result[0] = userId;
    result[1] = accidentId;
    return result;
  }

  @Override
  protected void _setAutoIncrement(int val) {
    // auto increment is not defined
  }

  /**
   * Registering  pre-delete trigger for accidentOpenCursor object.
   *
   * @param celesta        Scoped celesta object.
   * @param cursorConsumer Trigger code.
   */
  public static void onPreDelete(ICelesta celesta, Consumer<AccidentOpenCursor> cursorConsumer) {
    celesta.getTriggerDispatcher()
        .registerTrigger(TriggerType.PRE_DELETE, AccidentOpenCursor.class, cursorConsumer);
  }

  /**
   * Registering  post-delete trigger for accidentOpenCursor object.
   *
   * @param celesta        Scoped celesta object.
   * @param cursorConsumer Trigger code.
   */
  public static void onPostDelete(ICelesta celesta, Consumer<AccidentOpenCursor> cursorConsumer) {
    celesta.getTriggerDispatcher()
        .registerTrigger(TriggerType.POST_DELETE, AccidentOpenCursor.class, cursorConsumer);
  }

  /**
   * Registering  pre-insert trigger for accidentOpenCursor object.
   *
   * @param celesta        Scoped celesta object.
   * @param cursorConsumer Trigger code.
   */
  public static void onPreInsert(ICelesta celesta, Consumer<AccidentOpenCursor> cursorConsumer) {
    celesta.getTriggerDispatcher()
        .registerTrigger(TriggerType.PRE_INSERT, AccidentOpenCursor.class, cursorConsumer);
  }

  /**
   * Registering  post-insert trigger for accidentOpenCursor object.
   *
   * @param celesta        Scoped celesta object.
   * @param cursorConsumer Trigger code.
   */
  public static void onPostInsert(ICelesta celesta, Consumer<AccidentOpenCursor> cursorConsumer) {
    celesta.getTriggerDispatcher()
        .registerTrigger(TriggerType.POST_INSERT, AccidentOpenCursor.class, cursorConsumer);
  }

  /**
   * Registering  pre-update trigger for accidentOpenCursor object.
   *
   * @param celesta        Scoped celesta object.
   * @param cursorConsumer Trigger code.
   */
  public static void onPreUpdate(ICelesta celesta, Consumer<AccidentOpenCursor> cursorConsumer) {
    celesta.getTriggerDispatcher()
        .registerTrigger(TriggerType.PRE_UPDATE, AccidentOpenCursor.class, cursorConsumer);
  }

  /**
   * Registering  post-update trigger for accidentOpenCursor object.
   *
   * @param celesta        Scoped celesta object.
   * @param cursorConsumer Trigger code.
   */
  public static void onPostUpdate(ICelesta celesta, Consumer<AccidentOpenCursor> cursorConsumer) {
    celesta.getTriggerDispatcher()
        .registerTrigger(TriggerType.POST_UPDATE, AccidentOpenCursor.class, cursorConsumer);
  }

  @Override
  public AccidentOpenCursor _getBufferCopy(CallContext context, List<String> fields) {
    AccidentOpenCursor result;
    // A null list gives a full-column copy; a non-null list restricts the copy to those columns.
    if (Objects.isNull(fields)) {
      result = new AccidentOpenCursor(context);
    } else {
      result = new AccidentOpenCursor(context, new LinkedHashSet<>(fields));
    }
    result.copyFieldsFrom(this);
    return result;
  }

  @Override
  public void copyFieldsFrom(BasicCursor c) {
    // Throws ClassCastException unless the source is an AccidentOpenCursor.
    AccidentOpenCursor from = (AccidentOpenCursor) c;
    this.userId = from.userId;
    this.accidentId = from.accidentId;
    setRecversion(from.getRecversion());
  }

  @Override
  public Iterator<AccidentOpenCursor> iterator() {
    // The iterator moves this cursor itself through the records.
    return new CursorIterator(this);
  }

  protected String _grainName() {
    return "accident";
  }

  protected String _objectName() {
    return "accidentOpen";
  }
}
