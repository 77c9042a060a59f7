/*
 * Maps one row of the strUnitsApplicAreas table in the nsi grain onto a Celesta cursor with two
 * String fields, suId and aaId, which together form the key. The base class fills the buffer
 * through _parseResultInternal, reads it back through the positional arrays, and clears and copies
 * it. The static on* methods register row-event triggers for this class with a Celesta instance's
 * dispatcher.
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

/**
 * Области применения структурного подразделения
 */
public final class StrUnitsApplicAreasCursor extends Cursor implements Iterable<StrUnitsApplicAreasCursor> {

  /**
   * Both fields are key columns; this cursor has no non-key data fields.
   */
  private String suId;
  private String aaId;

  public StrUnitsApplicAreasCursor(CallContext context) {
    super(context);
  }

  public StrUnitsApplicAreasCursor(CallContext context, Set<String> fields) {
    super(context, fields);
  }

  public String getSuId() {
    return suId;
  }

  public void setSuId(String suId) {
    this.suId = suId;
  }

  public String getAaId() {
    return aaId;
  }

  public void setAaId(String aaId) {
    this.aaId = aaId;
  }


  @Override
  protected void _setFieldValue(String name, Object value) {
    try {
      // The name must match one of the two private fields exactly. A wrong name or value type is
      // rethrown unchecked as RuntimeException.
      Field f = this.getClass().getDeclaredField(name);
      f.setAccessible(true);
      f.set(this, value);
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  @Override
  protected Object[] _currentKeyValues() {
    // The key is composite and ordered suId then aaId; for suId "S1" and aaId "A7" this returns
    // {"S1", "A7"}.
    Object[] result = new Object[2];
    result[0] = suId;
    result[1] = aaId;
    return result;
  }

  @Override
  protected void _parseResultInternal(ResultSet rs) throws SQLException {

    // A column outside the selected field set is skipped and keeps its previous value.
    if (inRec("suId")) {
      suId = rs.getString("suId");
      if (rs.wasNull())
        suId = null;
    }

    if (inRec("aaId")) {
      aaId = rs.getString("aaId");
      if (rs.wasNull())
        aaId = null;
    }

    // recversion is read unconditionally, so the result set must include it.
    setRecversion(rs.getInt("recversion"));
  }

  @Override
  protected void _clearBuffer(boolean withKeys) {

    // Every field is a key, so a call with withKeys false leaves the buffer unchanged.
    if (withKeys) {
      suId = null;
      aaId = null;
    }

  }

  @Override
  public Object[] _currentValues() {
    // Since all fields are keys, this array has the same content and order as _currentKeyValues.
    Object[] result = new Object[2];
    result[0] = suId;
    result[1] = aaId;
    return result;
  }

  @Override
  protected void _setAutoIncrement(int val) {

  }

  /**
   * Registers cursorConsumer under PRE_DELETE for this class. The following on* methods differ
   * only in trigger type.
   */
  public static void onPreDelete(ICelesta celesta, Consumer<StrUnitsApplicAreasCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, StrUnitsApplicAreasCursor.class, cursorConsumer);
  }

  public static void onPostDelete(ICelesta celesta, Consumer<StrUnitsApplicAreasCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, StrUnitsApplicAreasCursor.class, cursorConsumer);
  }

  public static void onPreInsert(ICelesta celesta, Consumer<StrUnitsApplicAreasCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, StrUnitsApplicAreasCursor.class, cursorConsumer);
  }

  public static void onPostInsert(ICelesta celesta, Consumer<StrUnitsApplicAreasCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, StrUnitsApplicAreasCursor.class, cursorConsumer);
  }

  public static void onPreUpdate(ICelesta celesta, Consumer<StrUnitsApplicAreasCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, StrUnitsApplicAreasCursor.class, cursorConsumer);
  }

  public static void onPostUpdate(ICelesta celesta, Consumer<StrUnitsApplicAreasCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, StrUnitsApplicAreasCursor.class, cursorConsumer);
  }

  @Override
  public StrUnitsApplicAreasCursor _getBufferCopy(CallContext context, List<String> fields) {
    StrUnitsApplicAreasCursor result;
    // Null means no field restriction. Otherwise a LinkedHashSet removes duplicate names and keeps
    // the list's order.
    if (Objects.isNull(fields)) {
      result = new StrUnitsApplicAreasCursor(context);
    } else {
      result = new StrUnitsApplicAreasCursor(context, new LinkedHashSet<>(fields));
    }
    result.copyFieldsFrom(this);
    return result;
  }

  @Override
  public void copyFieldsFrom(BasicCursor c) {
    // Throws ClassCastException for any other cursor type. Both keys and the record version are
    // copied.
    StrUnitsApplicAreasCursor from = (StrUnitsApplicAreasCursor) c;


    suId = from.suId;
    aaId = from.aaId;

    setRecversion(from.getRecversion());
  }

  @Override
  public Iterator<StrUnitsApplicAreasCursor> iterator() {
    // Wraps this same cursor instance, not a copy.
    return new CursorIterator<StrUnitsApplicAreasCursor>(this);
  }

  @Override
  protected String _grainName() {
    // Along with _objectName, this names the mapped table: strUnitsApplicAreas in grain nsi.
    return "nsi";
  }

  @Override
  protected String _objectName() {
    return "strUnitsApplicAreas";
  }
}
