/*
 * Holds one row of the nsi object aeroClassTW in four nullable fields and moves it between JDBC
 * result sets, value arrays and other cursors of this class. Rows come in through
 * _parseResultInternal, which fills only the columns that inRec accepts and then reads recversion
 * in every case. _currentValues and _currentKeyValues hand the buffer back out in declaration
 * order, with aeroTWId as the only key. The static on* methods register callbacks for this class
 * with the trigger dispatcher of a given ICelesta, and iterator wraps this same instance, so a
 * loop reuses its buffer.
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

public final class AeroClassTWCursor extends Cursor implements Iterable<AeroClassTWCursor> {
  /**
   * Single key column: it is the only value in _currentKeyValues and the only field _clearBuffer
   * keeps when withKeys is false.
   */
  private Integer aeroTWId;

  private String aerodromeClass;

  private Integer lowWeigthBound;

  private Integer highWeigthBound;

  public AeroClassTWCursor(CallContext context) {
    super(context);
  }

  /**
   * The fields set limits which columns _parseResultInternal reads; a column outside it keeps
   * whatever value the buffer already held.
   */
  public AeroClassTWCursor(CallContext context, Set<String> fields) {
    super(context, fields);
  }

  public Integer getAeroTWId() {
    return aeroTWId;
  }

  public void setAeroTWId(Integer aeroTWId) {
    this.aeroTWId = aeroTWId;
  }

  public String getAerodromeClass() {
    return aerodromeClass;
  }

  public void setAerodromeClass(String aerodromeClass) {
    this.aerodromeClass = aerodromeClass;
  }

  public Integer getLowWeigthBound() {
    return lowWeigthBound;
  }

  public void setLowWeigthBound(Integer lowWeigthBound) {
    this.lowWeigthBound = lowWeigthBound;
  }

  public Integer getHighWeigthBound() {
    return highWeigthBound;
  }

  public void setHighWeigthBound(Integer highWeigthBound) {
    this.highWeigthBound = highWeigthBound;
  }

  /**
   * Finds the field by its exact Java name, so name must be one of the four declared fields; an
   * unknown name or a value of the wrong type is rethrown wrapped in a RuntimeException.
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
    result[0] = this.aeroTWId;
    return result;
  }

  protected void _parseResultInternal(ResultSet rs) throws SQLException {
    if (inRec("aeroTWId")) {
      // getInt returns 0 for SQL NULL, so the wasNull check is what turns a NULL into null rather
      // than 0, while a stored 0 stays 0.
      this.aeroTWId = rs.getInt("aeroTWId");
      if (rs.wasNull()) {
        this.aeroTWId = null;
      }
    }

    if (inRec("aerodromeClass")) {
      this.aerodromeClass = rs.getString("aerodromeClass");
      if (rs.wasNull()) {
        this.aerodromeClass = null;
      }
    }

    if (inRec("lowWeigthBound")) {
      this.lowWeigthBound = rs.getInt("lowWeigthBound");
      if (rs.wasNull()) {
        this.lowWeigthBound = null;
      }
    }

    if (inRec("highWeigthBound")) {
      this.highWeigthBound = rs.getInt("highWeigthBound");
      if (rs.wasNull()) {
        this.highWeigthBound = null;
      }
    }

    // This runs outside any inRec check, so every result set passed in needs a recversion column
    // or getInt throws SQLException.
    setRecversion(rs.getInt("recversion"));
  }

  /**
   * With withKeys false only the three non-key fields are cleared; after reading row 7 the buffer
   * still holds aeroTWId 7 and everything else is null.
   */
  protected void _clearBuffer(boolean withKeys) {
    if (withKeys) {
      this.aeroTWId = null;
    }
    this.aerodromeClass = null;
    this.lowWeigthBound = null;
    this.highWeigthBound = null;
  }

  /**
   * Indexes 0 to 3 follow the field declarations: key, aerodromeClass, lowWeigthBound,
   * highWeigthBound.
   */
  public Object[] _currentValues() {
    Object[] result = new Object[4];
    result[0] = this.aeroTWId;
    result[1] = this.aerodromeClass;
    result[2] = this.lowWeigthBound;
    result[3] = this.highWeigthBound;
    return result;
  }

  protected void _setAutoIncrement(int _autoIncrement) {

  }

  /**
   * Each on* method hands the consumer to the dispatcher under one trigger type paired with
   * AeroClassTWCursor.class; nothing here removes a registration.
   */
  public static void onPreDelete(ICelesta celesta,
      Consumer<AeroClassTWCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, AeroClassTWCursor.class, cursorConsumer);
  }

  public static void onPostDelete(ICelesta celesta,
      Consumer<AeroClassTWCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, AeroClassTWCursor.class, cursorConsumer);
  }

  public static void onPreInsert(ICelesta celesta,
      Consumer<AeroClassTWCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, AeroClassTWCursor.class, cursorConsumer);
  }

  public static void onPostInsert(ICelesta celesta,
      Consumer<AeroClassTWCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, AeroClassTWCursor.class, cursorConsumer);
  }

  public static void onPreUpdate(ICelesta celesta,
      Consumer<AeroClassTWCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, AeroClassTWCursor.class, cursorConsumer);
  }

  public static void onPostUpdate(ICelesta celesta,
      Consumer<AeroClassTWCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, AeroClassTWCursor.class, cursorConsumer);
  }

  /**
   * A null list builds the copy with the unrestricted constructor. Otherwise the list passes
   * through a LinkedHashSet, so ["aerodromeClass","aerodromeClass"] becomes a one-entry set in
   * first-seen order. All four values and recversion are copied whatever the list holds.
   */
  public AeroClassTWCursor _getBufferCopy(CallContext context, List<String> fields) {
    AeroClassTWCursor result;
    if (Objects.isNull(fields)) {
      result = new AeroClassTWCursor(context);
    } else {
      result = new AeroClassTWCursor(context, new LinkedHashSet<>(fields));
    }
    result.copyFieldsFrom(this);
    return result;
  }

  public void copyFieldsFrom(BasicCursor c) {
    // The cast throws ClassCastException when c is any other cursor type.
    AeroClassTWCursor from = (AeroClassTWCursor)c;
    this.aeroTWId = from.aeroTWId;
    this.aerodromeClass = from.aerodromeClass;
    this.lowWeigthBound = from.lowWeigthBound;
    this.highWeigthBound = from.highWeigthBound;
    setRecversion(from.getRecversion());
  }

  public Iterator<AeroClassTWCursor> iterator() {
    // The iterator receives this instance itself rather than a copy, so each step works on this
    // buffer.
    return new CursorIterator<AeroClassTWCursor>(this);
  }

  protected String _grainName() {
    return "nsi";
  }

  protected String _objectName() {
    return "aeroClassTW";
  }
}
