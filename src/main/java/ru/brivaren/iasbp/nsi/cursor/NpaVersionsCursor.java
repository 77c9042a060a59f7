/*
 * Represents one row of the nsi grain's npaVersions object with a String key npaVersionId, a
 * String npaDocId, a Boolean npaEnd, a String name and a Date dateBegin. _parseResultInternal
 * loads the fields the record includes from a ResultSet along with the record version. The setters
 * and reflective _setFieldValue change them, and _currentValues and _currentKeyValues return them
 * positionally. _getBufferCopy creates a cursor on the full or a given column set and copies this
 * one into it through copyFieldsFrom. The static on* methods hand consumers to the Celesta trigger
 * dispatcher for each insert, update and delete phase.
 */
package ru.brivaren.iasbp.nsi.cursor;

import java.lang.reflect.Field;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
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

public final class NpaVersionsCursor extends Cursor implements Iterable<NpaVersionsCursor> {

  /**
   * Sole key column; it is the one field _clearBuffer keeps when called with false.
   */
  private String npaVersionId;

  private String npaDocId;

  /**
   * Boxed so that it can be null as well as true or false.
   */
  private Boolean npaEnd;

  private String name;

  /**
   * After a read this holds a java.sql.Timestamp, the subclass that getTimestamp returns.
   */
  private Date dateBegin;


  public NpaVersionsCursor(CallContext context) {
    super(context);
  }

  /**
   * Конструктор с ограниченным набором полей (используется в {@link #_getBufferCopy(CallContext, List)})
   * @param context контекст вызова
   * @param fields поля выборки
   */
  public NpaVersionsCursor(CallContext context, Set<String> fields) {
    super(context, fields);
  }

  @Override
  public Iterator<NpaVersionsCursor> iterator() {
    // Every call yields a new CursorIterator for this cursor; the raw type is converted unchecked
    // to Iterator<NpaVersionsCursor>.
    return new CursorIterator(this);
  }


  public String getNpaVersionId() { return npaVersionId; }

  public void setNpaVersionId(String npaVersionId) {
    this.npaVersionId = npaVersionId;
  }

  public String getNpaDocId() { return npaDocId; }

  public void setNpaDocId(String npaDocId) {
    this.npaDocId = npaDocId;
  }

  public Boolean getNpaEnd() { return npaEnd; }

  public void setNpaEnd(Boolean npaEnd) {
    this.npaEnd = npaEnd;
  }

  public String getName() { return name; }

  public void setName(String name) {
    this.name = name;
  }

  public Date getDateBegin() { return dateBegin; }

  public void setDateBegin(Date dateBegin) {
    this.dateBegin = dateBegin;
  }

  @Override
  protected String _grainName() {
    // Paired with _objectName, this string names the grain and the object this cursor maps to.
    return "nsi";
  }

  @Override
  protected String _objectName() {
    return "npaVersions";
  }

  protected void _setFieldValue(String name, Object val) {
    try {
      // The match is on the exact declared field name of this final class. An unknown name or a
      // value of the wrong type, such as a String for dateBegin, ends up as a RuntimeException
      // wrapping the reflective error.
      Field f = this.getClass().getDeclaredField(name);
      f.setAccessible(true);
      f.set(this, val);
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }


  protected Object[] _currentKeyValues() {
    Object[] result = new Object[1];
    // One element because npaVersionId alone is the key.
    result[0] = npaVersionId;
    return result;
  }

  /**
   * Each column is loaded only if inRec reports it as part of the record; the other fields keep
   * their previous contents.
   */
  protected void _parseResultInternal(ResultSet rs) throws SQLException {
    if (inRec("npaVersionId")) {
      this.npaVersionId = rs.getString("npaVersionId"); 
      if (rs.wasNull()) this.npaVersionId = null;
    }
    if (inRec("npaDocId")) {
      this.npaDocId = rs.getString("npaDocId"); 
      if (rs.wasNull()) this.npaDocId = null;
    }
    if (inRec("npaEnd")) {
      // getBoolean yields false for SQL NULL, so wasNull is needed to store null instead of a
      // false npaEnd.
      this.npaEnd = rs.getBoolean("npaEnd"); 
      if (rs.wasNull()) this.npaEnd = null;
    }
    if (inRec("name")) {
      this.name = rs.getString("name"); 
      if (rs.wasNull()) this.name = null;
    }
    if (inRec("dateBegin")) {
      // getTimestamp keeps the time of day as well as the date, and it already returns null for
      // SQL NULL.
      this.dateBegin = rs.getTimestamp("dateBegin"); 
      if (rs.wasNull()) this.dateBegin = null;
    }
    // recversion is read even when other columns are skipped, so the result set must always
    // include it or getInt throws SQLException.
    setRecversion(rs.getInt("recversion"));

  }


  @Override
  protected void _clearBuffer(boolean withKeys) {
    // The key is cleared only when withKeys is true; otherwise just the four value fields become
    // null.
    if (withKeys) {this.npaVersionId = null;}
    
    this.npaDocId = null;
    this.npaEnd = null;
    this.name = null;
    this.dateBegin = null;
    
  }

  @Override
  public Object[] _currentValues() {
    // Five slots in declaration order with the key at index 0; the length must follow any change
    // in the column list.
    Object[] result = new Object[5];
    result[0] = this.npaVersionId;
    result[1] = this.npaDocId;
    result[2] = this.npaEnd;
    result[3] = this.name;
    result[4] = this.dateBegin;
    return result;
  }


  /**
   * The body is empty, so the value passed in is ignored.
   */
  @Override
  protected void _setAutoIncrement(int val) {
    
  }

  /**
   * Установка триггера перед удалением
   * @param celesta instance Celesta
   * @param cursorConsumer обработчик триггера
   */
  public static void onPreDelete(ICelesta celesta, Consumer<NpaVersionsCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, NpaVersionsCursor.class, cursorConsumer);
  }

  /**
   * Установка триггера после удаления
   * @param celesta instance Celesta
   * @param cursorConsumer обработчик триггера
   */
  public static void onPostDelete(ICelesta celesta, Consumer<NpaVersionsCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, NpaVersionsCursor.class, cursorConsumer);
  }

  /**
   * Установка триггера перед вставкой
   * @param celesta instance Celesta
   * @param cursorConsumer обработчик триггера
   */
  public static void onPreInsert(ICelesta celesta, Consumer<NpaVersionsCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, NpaVersionsCursor.class, cursorConsumer);
  }

  /**
   * Установка триггера после вставки
   * @param celesta instance Celesta
   * @param cursorConsumer обработчик триггера
   */
  public static void onPostInsert(ICelesta celesta, Consumer<NpaVersionsCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, NpaVersionsCursor.class, cursorConsumer);
  }

  /**
   * Установка триггера перед изменением
   * @param celesta instance Celesta
   * @param cursorConsumer обработчик триггера
   */
  public static void onPreUpdate(ICelesta celesta, Consumer<NpaVersionsCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, NpaVersionsCursor.class, cursorConsumer);
  }

  /**
   * Установка триггера после изменения
   * @param celesta instance Celesta
   * @param cursorConsumer обработчик триггера
   */
  public static void onPostUpdate(ICelesta celesta, Consumer<NpaVersionsCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, NpaVersionsCursor.class, cursorConsumer);
  }

  @Override
  public NpaVersionsCursor _getBufferCopy(CallContext context, List<String> fields) {
    // A null list gives a cursor on all columns. Otherwise a LinkedHashSet keeps the list order
    // without repeats, so [name, npaEnd, name] becomes {name, npaEnd}.
    NpaVersionsCursor result = Objects.isNull(fields) ? new NpaVersionsCursor(context) : new NpaVersionsCursor(context, new LinkedHashSet<>(fields));
    // Every field and the record version are copied, including fields the narrowed copy was not
    // created with.
    result.copyFieldsFrom(this);
    return result;
  }

  /**
   * Копирует значения полей и версию записи из другого курсора.
   * @param c источник для копирования
   */
  public void copyFieldsFrom(BasicCursor c) {
    // A cursor of any other class fails this cast with ClassCastException.
    NpaVersionsCursor from = (NpaVersionsCursor) c;
    this.npaVersionId = from.npaVersionId;
    
    this.npaDocId = from.npaDocId;
    this.npaEnd = from.npaEnd;
    this.name = from.name;
    // Only the Date reference is copied, and Date is mutable, so changing that object through one
    // cursor also shows in the other.
    this.dateBegin = from.dateBegin;
    setRecversion(from.getRecversion());
  }
}
