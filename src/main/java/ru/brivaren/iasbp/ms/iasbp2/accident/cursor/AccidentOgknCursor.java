/*
 * Maps rows of the accident grain's accidentOgkn table onto seven String fields, one per column,
 * with accidentOgknId alone as the primary key. The base cursor drives the hooks here:
 * _parseResultInternal fills the fields from a JDBC row, _currentValues and _currentKeyValues hand
 * them back in a fixed order, and _clearBuffer resets them. _getBufferCopy and copyFieldsFrom
 * clone the buffer, and the static on* methods register callbacks with the trigger dispatcher,
 * keyed by this class.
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
 * Cursor of the accidentOgkn table.
 */
public final class AccidentOgknCursor extends Cursor implements Iterable<AccidentOgknCursor> {

  /**
   * Sole primary-key column; it is the only value _currentKeyValues returns and the only field
   * _clearBuffer(false) keeps.
   */
  private String accidentOgknId;

  private String ogknId;

  private String ogknName;

  private String suId;

  private String suName;

  private String personId;

  private String accidentId;

  /**
   * Initialize Cursor.
   *
   * @param context Call context
   */
  public AccidentOgknCursor(CallContext context) {
    super(context);
  }

  /**
   * Limits the cursor to the named columns; _parseResultInternal then reads only those that inRec
   * reports as selected.
   */
  public AccidentOgknCursor(CallContext context, Set<String> fields) {
    super(context, fields);
  }

  public String getAccidentOgknId() {
    return accidentOgknId;
  }

  public void setAccidentOgknId(String accidentOgknId) {
    this.accidentOgknId = accidentOgknId;
  }

  public String getOgknId() {
    return ogknId;
  }

  public void setOgknId(String ogknId) {
    this.ogknId = ogknId;
  }

  public String getOgknName() {
    return ogknName;
  }

  public void setOgknName(String ogknName) {
    this.ogknName = ogknName;
  }

  public String getSuId() {
    return suId;
  }

  public void setSuId(String suId) {
    this.suId = suId;
  }

  public String getSuName() {
    return suName;
  }

  public void setSuName(String suName) {
    this.suName = suName;
  }

  public String getPersonId() {
    return personId;
  }

  public void setPersonId(String personId) {
    this.personId = personId;
  }

  public String getAccidentId() {
    return accidentId;
  }

  public void setAccidentId(String accidentId) {
    this.accidentId = accidentId;
  }

  /**
   * Sets a field by reflection, so name must equal the Java field name exactly; an unknown name or
   * a non-String value makes the reflection call fail, and that error is rethrown wrapped in a
   * RuntimeException.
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
   * Returns a one-element array because the key is the single column accidentOgknId.
   */
  @Override
  protected Object[] _currentKeyValues() {
    Object[] result = new Object[1];
    result[0] = accidentOgknId;
    return result;
  }

  /**
   * Fields of unselected columns keep their previous values, since they are not assigned here;
   * recversion is read in every case, so any result set passed in must contain that column or
   * getInt throws SQLException.
   */
  @Override
  protected void _parseResultInternal(ResultSet rs) throws SQLException {
    if (this.inRec("accidentOgknId")) {
      accidentOgknId = rs.getString("accidentOgknId");
      if (rs.wasNull()) {
        accidentOgknId = null;
      }
    }
    if (this.inRec("ogknId")) {
      ogknId = rs.getString("ogknId");
      if (rs.wasNull()) {
        ogknId = null;
      }
    }
    if (this.inRec("ogknName")) {
      ogknName = rs.getString("ogknName");
      if (rs.wasNull()) {
        ogknName = null;
      }
    }
    if (this.inRec("suId")) {
      suId = rs.getString("suId");
      if (rs.wasNull()) {
        suId = null;
      }
    }
    if (this.inRec("suName")) {
      suName = rs.getString("suName");
      if (rs.wasNull()) {
        suName = null;
      }
    }
    if (this.inRec("personId")) {
      personId = rs.getString("personId");
      if (rs.wasNull()) {
        personId = null;
      }
    }
    if (this.inRec("accidentId")) {
      accidentId = rs.getString("accidentId");
      if (rs.wasNull()) {
        accidentId = null;
      }
    }
    setRecversion(rs.getInt("recversion"));
  }

  /**
   * With withKeys false the key survives: with accidentOgknId "k1" and ogknId "o1",
   * _clearBuffer(false) leaves "k1" and sets the other six fields to null.
   */
  @Override
  protected void _clearBuffer(boolean withKeys) {
    if (withKeys) {
      accidentOgknId = null;
    }

    ogknId = null;
    ogknName = null;
    suId = null;
    suName = null;
    personId = null;
    accidentId = null;
  }

  /**
   * Positions follow field declaration order, with 0 as the key and 1 to 6 as ogknId, ogknName,
   * suId, suName, personId, accidentId; a new column has to be added here, in
   * _parseResultInternal, in _clearBuffer and in copyFieldsFrom together.
   */
  @Override
  public Object[] _currentValues() {
    Object[] result = new Object[7];
    result[0] = accidentOgknId;
    result[1] = ogknId;
    result[2] = ogknName;
    result[3] = suId;
    result[4] = suName;
    result[5] = personId;
    result[6] = accidentId;
    return result;
  }

  @Override
  protected void _setAutoIncrement(int val) {
    // auto increment is not defined
  }

  /**
   * Registering  pre-delete trigger for accidentOgknCursor object.
   *
   * @param celesta        Scoped celesta object.
   * @param cursorConsumer Trigger code.
   */
  public static void onPreDelete(ICelesta celesta, Consumer<AccidentOgknCursor> cursorConsumer) {
    // Registration is keyed by the trigger type and AccidentOgknCursor.class; the other five on*
    // methods differ only in the trigger type they pass.
    celesta.getTriggerDispatcher()
        .registerTrigger(TriggerType.PRE_DELETE, AccidentOgknCursor.class, cursorConsumer);
  }

  /**
   * Registering  post-delete trigger for accidentOgknCursor object.
   *
   * @param celesta        Scoped celesta object.
   * @param cursorConsumer Trigger code.
   */
  public static void onPostDelete(ICelesta celesta, Consumer<AccidentOgknCursor> cursorConsumer) {
    celesta.getTriggerDispatcher()
        .registerTrigger(TriggerType.POST_DELETE, AccidentOgknCursor.class, cursorConsumer);
  }

  /**
   * Registering  pre-insert trigger for accidentOgknCursor object.
   *
   * @param celesta        Scoped celesta object.
   * @param cursorConsumer Trigger code.
   */
  public static void onPreInsert(ICelesta celesta, Consumer<AccidentOgknCursor> cursorConsumer) {
    celesta.getTriggerDispatcher()
        .registerTrigger(TriggerType.PRE_INSERT, AccidentOgknCursor.class, cursorConsumer);
  }

  /**
   * Registering  post-insert trigger for accidentOgknCursor object.
   *
   * @param celesta        Scoped celesta object.
   * @param cursorConsumer Trigger code.
   */
  public static void onPostInsert(ICelesta celesta, Consumer<AccidentOgknCursor> cursorConsumer) {
    celesta.getTriggerDispatcher()
        .registerTrigger(TriggerType.POST_INSERT, AccidentOgknCursor.class, cursorConsumer);
  }

  /**
   * Registering  pre-update trigger for accidentOgknCursor object.
   *
   * @param celesta        Scoped celesta object.
   * @param cursorConsumer Trigger code.
   */
  public static void onPreUpdate(ICelesta celesta, Consumer<AccidentOgknCursor> cursorConsumer) {
    celesta.getTriggerDispatcher()
        .registerTrigger(TriggerType.PRE_UPDATE, AccidentOgknCursor.class, cursorConsumer);
  }

  /**
   * Registering  post-update trigger for accidentOgknCursor object.
   *
   * @param celesta        Scoped celesta object.
   * @param cursorConsumer Trigger code.
   */
  public static void onPostUpdate(ICelesta celesta, Consumer<AccidentOgknCursor> cursorConsumer) {
    celesta.getTriggerDispatcher()
        .registerTrigger(TriggerType.POST_UPDATE, AccidentOgknCursor.class, cursorConsumer);
  }

  /**
   * A null list gives a copy with all columns selected; otherwise the list becomes an ordered set,
   * so duplicates collapse, e.g. suId, ogknId, suId gives {suId, ogknId}. All seven values are
   * copied either way.
   */
  @Override
  public AccidentOgknCursor _getBufferCopy(CallContext context, List<String> fields) {
    AccidentOgknCursor result;
    if (Objects.isNull(fields)) {
      result = new AccidentOgknCursor(context);
    } else {
      result = new AccidentOgknCursor(context, new LinkedHashSet<>(fields));
    }
    result.copyFieldsFrom(this);
    return result;
  }

  /**
   * The cast throws ClassCastException if c is another cursor type; recversion is copied with the
   * values, so the copy carries the same row version.
   */
  @Override
  public void copyFieldsFrom(BasicCursor c) {
    AccidentOgknCursor from = (AccidentOgknCursor) c;
    this.accidentOgknId = from.accidentOgknId;
    this.ogknId = from.ogknId;
    this.ogknName = from.ogknName;
    this.suId = from.suId;
    this.suName = from.suName;
    this.personId = from.personId;
    this.accidentId = from.accidentId;
    setRecversion(from.getRecversion());
  }

  /**
   * The iterator is built on this cursor instance itself, not on a copy.
   */
  @Override
  public Iterator<AccidentOgknCursor> iterator() {
    return new CursorIterator(this);
  }

  /**
   * The grain and object names identify the schema and table this cursor addresses.
   */
  protected String _grainName() {
    return "accident";
  }

  protected String _objectName() {
    return "accidentOgkn";
  }
}
