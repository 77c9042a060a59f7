/*
 * Maps rows of object "accidentClassifier" in grain "accident" onto a six-field buffer that the
 * Celesta Cursor base class reads and fills. _parseResultInternal loads the buffer from a JDBC
 * row, one selected column at a time. _currentValues and _currentKeyValues hand the buffer back
 * for writing and key lookup, and _clearBuffer resets it. _getBufferCopy and copyFieldsFrom
 * duplicate the buffer into another cursor of this type. The static on* methods register callbacks
 * with the Celesta trigger dispatcher, keyed by trigger type and this class.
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
 * Курсор таблицы AccidentClassifier.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public final class AccidentClassifierCursor extends Cursor
    implements Iterable<AccidentClassifierCursor> {

  // acId is the single key column: it is the only value _currentKeyValues returns, and the only
  // field _clearBuffer(false) keeps.
  private String acId;
  private String name;
  private String number;
  private Boolean isDefault;
  private Boolean isClassified;
  private String sort;

  // Plain constructor; _getBufferCopy uses it when no field list is given.
  public AccidentClassifierCursor(CallContext context) {
    super(context);
  }

  // The field set names the columns this cursor works with; _parseResultInternal consults inRec
  // per column rather than this set directly.
  public AccidentClassifierCursor(CallContext context, Set<String> fields) {
    super(context, fields);
  }

  public String getAcId() {
    return acId;
  }

  public void setAcId(String val) {
    this.acId = val;
  }

  public String getName() {
    return name;
  }

  public void setName(String val) {
    this.name = val;
  }

  public String getNumber() {
    return number;
  }

  public void setNumber(String val) {
    this.number = val;
  }

  public Boolean getIsDefault() {
    return isDefault;
  }

  public void setIsDefault(Boolean val) {
    this.isDefault = val;
  }

  public Boolean getIsClassified() {
    return isClassified;
  }

  public void setIsClassified(Boolean val) {
    this.isClassified = val;
  }

  public String getSort() {
    return sort;
  }

  public void setSort(String val) {
    this.sort = val;
  }

  @SuppressWarnings("SameParameterValue")
  protected void _setFieldValue(String name, Object value) {
    try {
      Field f = this.getClass().getDeclaredField(name);
      f.setAccessible(true);
      f.set(this, value);
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  // Returns a one-element array holding acId.
  protected Object[] _currentKeyValues() {
    Object[] result = new Object[1];
    result[0] = this.acId;
    return result;
  }

  protected void _parseResultInternal(ResultSet rs) throws SQLException {
    // A column is read only when inRec reports it as part of the record; fields for columns left
    // out keep whatever value they already held.
    if (inRec("acId")) {
      this.acId = rs.getString("acId");
      if (rs.wasNull()) {
        this.acId = null;
      }
    }
    if (inRec("name")) {
      this.name = rs.getString("name");
      if (rs.wasNull()) {
        this.name = null;
      }
    }
    if (inRec("number")) {
      this.number = rs.getString("number");
      if (rs.wasNull()) {
        this.number = null;
      }
    }
    // ResultSet.getBoolean returns false for SQL NULL, so the wasNull check is what turns a NULL
    // flag into null instead of false.
    if (inRec("isDefault")) {
      this.isDefault = rs.getBoolean("isDefault");
      if (rs.wasNull()) {
        this.isDefault = null;
      }
    }
    if (inRec("isClassified")) {
      this.isClassified = rs.getBoolean("isClassified");
      if (rs.wasNull()) {
        this.isClassified = null;
      }
    }
    if (inRec("sort")) {
      this.sort = rs.getString("sort");
      if (rs.wasNull()) {
        this.sort = null;
      }
    }
    // recversion is read for every row, with no inRec check, so the result set must include that
    // column or getInt throws SQLException.
    setRecversion(rs.getInt("recversion"));
  }

  // With withKeys false only acId survives, so the buffer still identifies the same row while
  // every other field becomes null.
  protected void _clearBuffer(boolean withKeys) {
    if (withKeys) {
      this.acId = null;
    }
    this.name = null;
    this.number = null;
    this.isDefault = null;
    this.isClassified = null;
    this.sort = null;
  }

  public Object[] _currentValues() {
    // Order is acId, name, number, isDefault, isClassified, sort, the same as the field
    // declarations; index 0 is the key.
    Object[] result = new Object[6];
    result[0] = acId;
    result[1] = name;
    result[2] = number;
    result[3] = isDefault;
    result[4] = isClassified;
    result[5] = sort;
    return result;
  }

  // Ignores the value; no field of this cursor is set from it.
  protected void _setAutoIncrement(int val) {
  }

  public static void onPreDelete(ICelesta celesta,
      Consumer<AccidentClassifierCursor> cursorConsumer) {
    // Registers the consumer under PRE_DELETE for this cursor class; the other five on* methods
    // differ only in the TriggerType passed.
    celesta.getTriggerDispatcher()
        .registerTrigger(TriggerType.PRE_DELETE, AccidentClassifierCursor.class, cursorConsumer);
  }

  public static void onPostDelete(ICelesta celesta,
      Consumer<AccidentClassifierCursor> cursorConsumer) {
    celesta.getTriggerDispatcher()
        .registerTrigger(TriggerType.POST_DELETE, AccidentClassifierCursor.class, cursorConsumer);
  }

  public static void onPreInsert(ICelesta celesta,
      Consumer<AccidentClassifierCursor> cursorConsumer) {
    celesta.getTriggerDispatcher()
        .registerTrigger(TriggerType.PRE_INSERT, AccidentClassifierCursor.class, cursorConsumer);
  }

  public static void onPostInsert(ICelesta celesta,
      Consumer<AccidentClassifierCursor> cursorConsumer) {
    celesta.getTriggerDispatcher()
        .registerTrigger(TriggerType.POST_INSERT, AccidentClassifierCursor.class, cursorConsumer);
  }

  public static void onPreUpdate(ICelesta celesta,
      Consumer<AccidentClassifierCursor> cursorConsumer) {
    celesta.getTriggerDispatcher()
        .registerTrigger(TriggerType.PRE_UPDATE, AccidentClassifierCursor.class, cursorConsumer);
  }

  public static void onPostUpdate(ICelesta celesta,
      Consumer<AccidentClassifierCursor> cursorConsumer) {
    celesta.getTriggerDispatcher()
        .registerTrigger(TriggerType.POST_UPDATE, AccidentClassifierCursor.class, cursorConsumer);
  }

  @Override
  public AccidentClassifierCursor _getBufferCopy(CallContext context, List<String> fields) {
    AccidentClassifierCursor result;
    // A null list builds a cursor with the one-argument constructor. Otherwise the list is wrapped
    // in a LinkedHashSet, which keeps first-seen order and drops repeats, so [name, acId, name]
    // becomes {name, acId}.
    if (Objects.isNull(fields)) {
      result = new AccidentClassifierCursor(context);
    } else {
      result = new AccidentClassifierCursor(context, new LinkedHashSet<>(fields));
    }
    // All six fields and recversion are copied whatever field set the new cursor was built with.
    result.copyFieldsFrom(this);
    return result;
  }

  public void copyFieldsFrom(BasicCursor c) {
    // The cast throws ClassCastException if c is a cursor of another type. Field values are copied
    // as references.
    AccidentClassifierCursor from = (AccidentClassifierCursor) c;
    this.acId = from.acId;
    this.name = from.name;
    this.number = from.number;
    this.isDefault = from.isDefault;
    this.isClassified = from.isClassified;
    this.sort = from.sort;
    this.setRecversion(from.getRecversion());
  }

  @Override
  public Iterator<AccidentClassifierCursor> iterator() {
    // Each call returns a new CursorIterator built over this cursor.
    return new CursorIterator(this);
  }

  protected String _grainName() {
    // Grain and object names identify the table this cursor addresses: grain "accident", object
    // "accidentClassifier".
    return "accident";
  }

  protected String _objectName() {
    return "accidentClassifier";
  }
}
