/*
 * Holds one row of the nsi grain's npaTypes object: a String key npaTypeId, an Integer sort, a
 * Boolean act and three Strings, any of which may be null. _parseResultInternal fills the fields
 * from a JDBC ResultSet and uses wasNull so that SQL NULL stays null even for the numeric and
 * boolean columns. The setters and reflective _setFieldValue change single fields, and
 * _currentValues and _currentKeyValues expose them as arrays. Copies are made by _getBufferCopy,
 * which delegates to copyFieldsFrom. The static on* methods attach consumers to each trigger phase
 * through the Celesta trigger dispatcher.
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

public final class NpaTypesCursor extends Cursor implements Iterable<NpaTypesCursor> {

  /**
   * Single-column key returned by _currentKeyValues; it is cleared by _clearBuffer only when keys
   * are requested.
   */
  private String npaTypeId;

  /**
   * Boxed so that it can hold null; a primitive int could not tell a missing sort from 0.
   */
  private Integer sort;

  private String name;

  private String fullName;

  private Boolean act;

  private String code;


  public NpaTypesCursor(CallContext context) {
    super(context);
  }

  /**
   * Конструктор с ограниченным набором полей (используется в {@link #_getBufferCopy(CallContext, List)})
   * @param context контекст вызова
   * @param fields поля выборки
   */
  public NpaTypesCursor(CallContext context, Set<String> fields) {
    super(context, fields);
  }

  @Override
  public Iterator<NpaTypesCursor> iterator() {
    // A new CursorIterator over this cursor is created on every call; it is a raw type, converted
    // unchecked to Iterator<NpaTypesCursor>.
    return new CursorIterator(this);
  }


  public String getNpaTypeId() { return npaTypeId; }

  public void setNpaTypeId(String npaTypeId) {
    this.npaTypeId = npaTypeId;
  }

  public Integer getSort() { return sort; }

  public void setSort(Integer sort) {
    this.sort = sort;
  }

  public String getName() { return name; }

  public void setName(String name) {
    this.name = name;
  }

  public String getFullName() { return fullName; }

  public void setFullName(String fullName) {
    this.fullName = fullName;
  }

  public Boolean getAct() { return act; }

  public void setAct(Boolean act) {
    this.act = act;
  }

  public String getCode() { return code; }

  public void setCode(String code) {
    this.code = code;
  }

  @Override
  protected String _grainName() {
    return "nsi";
  }

  @Override
  protected String _objectName() {
    return "npaTypes";
  }

  protected void _setFieldValue(String name, Object val) {
    try {
      // The field is found by its exact declared name on this final class. An unknown name, or a
      // value whose type does not fit, such as a String for sort, is rethrown wrapped in
      // RuntimeException.
      Field f = this.getClass().getDeclaredField(name);
      f.setAccessible(true);
      f.set(this, val);
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }


  protected Object[] _currentKeyValues() {
    Object[] result = new Object[1];
    // Holds only npaTypeId, the sole key column.
    result[0] = npaTypeId;
    return result;
  }

  /**
   * Columns that inRec does not report as part of the record are skipped and their fields keep
   * their earlier values.
   */
  protected void _parseResultInternal(ResultSet rs) throws SQLException {
    if (inRec("npaTypeId")) {
      this.npaTypeId = rs.getString("npaTypeId"); 
      if (rs.wasNull()) this.npaTypeId = null;
    }
    if (inRec("sort")) {
      // getInt returns 0 for SQL NULL, so wasNull is what separates a stored 0 from a missing
      // sort. The int is autoboxed first and then replaced with null.
      this.sort = rs.getInt("sort"); 
      if (rs.wasNull()) this.sort = null;
    }
    if (inRec("name")) {
      this.name = rs.getString("name"); 
      if (rs.wasNull()) this.name = null;
    }
    if (inRec("fullName")) {
      this.fullName = rs.getString("fullName"); 
      if (rs.wasNull()) this.fullName = null;
    }
    if (inRec("act")) {
      // getBoolean returns false for SQL NULL; the wasNull check turns that into null, so an unset
      // act stays distinct from false.
      this.act = rs.getBoolean("act"); 
      if (rs.wasNull()) this.act = null;
    }
    if (inRec("code")) {
      this.code = rs.getString("code"); 
      if (rs.wasNull()) this.code = null;
    }
    // recversion is read for every row regardless of inRec, so a result set without that column
    // makes getInt throw SQLException.
    setRecversion(rs.getInt("recversion"));

  }


  @Override
  protected void _clearBuffer(boolean withKeys) {
    // Only a true withKeys clears the key. With false, npaTypeId is kept and the five value fields
    // are nulled.
    if (withKeys) {this.npaTypeId = null;}
    
    this.sort = null;
    this.name = null;
    this.fullName = null;
    this.act = null;
    this.code = null;
    
  }

  @Override
  public Object[] _currentValues() {
    // Slot order follows the field declarations, key first, and the length 6 must track the column
    // count.
    Object[] result = new Object[6];
    result[0] = this.npaTypeId;
    result[1] = this.sort;
    result[2] = this.name;
    result[3] = this.fullName;
    result[4] = this.act;
    result[5] = this.code;
    return result;
  }


  /**
   * The body is empty, so the value passed in has no effect on this cursor.
   */
  @Override
  protected void _setAutoIncrement(int val) {
    
  }

  /**
   * Установка триггера перед удалением
   * @param celesta instance Celesta
   * @param cursorConsumer обработчик триггера
   */
  public static void onPreDelete(ICelesta celesta, Consumer<NpaTypesCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, NpaTypesCursor.class, cursorConsumer);
  }

  /**
   * Установка триггера после удаления
   * @param celesta instance Celesta
   * @param cursorConsumer обработчик триггера
   */
  public static void onPostDelete(ICelesta celesta, Consumer<NpaTypesCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, NpaTypesCursor.class, cursorConsumer);
  }

  /**
   * Установка триггера перед вставкой
   * @param celesta instance Celesta
   * @param cursorConsumer обработчик триггера
   */
  public static void onPreInsert(ICelesta celesta, Consumer<NpaTypesCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, NpaTypesCursor.class, cursorConsumer);
  }

  /**
   * Установка триггера после вставки
   * @param celesta instance Celesta
   * @param cursorConsumer обработчик триггера
   */
  public static void onPostInsert(ICelesta celesta, Consumer<NpaTypesCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, NpaTypesCursor.class, cursorConsumer);
  }

  /**
   * Установка триггера перед изменением
   * @param celesta instance Celesta
   * @param cursorConsumer обработчик триггера
   */
  public static void onPreUpdate(ICelesta celesta, Consumer<NpaTypesCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, NpaTypesCursor.class, cursorConsumer);
  }

  /**
   * Установка триггера после изменения
   * @param celesta instance Celesta
   * @param cursorConsumer обработчик триггера
   */
  public static void onPostUpdate(ICelesta celesta, Consumer<NpaTypesCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, NpaTypesCursor.class, cursorConsumer);
  }

  @Override
  public NpaTypesCursor _getBufferCopy(CallContext context, List<String> fields) {
    // A null list gives a cursor on every column. A non-null list is turned into a LinkedHashSet
    // that keeps the first occurrence order, so [code, act, code] yields {code, act}.
    NpaTypesCursor result = Objects.isNull(fields) ? new NpaTypesCursor(context) : new NpaTypesCursor(context, new LinkedHashSet<>(fields));
    // All six fields and the record version are copied even when the new cursor was narrowed to
    // fewer columns.
    result.copyFieldsFrom(this);
    return result;
  }

  /**
   * Копирует значения полей и версию записи из другого курсора.
   * @param c источник для копирования
   */
  public void copyFieldsFrom(BasicCursor c) {
    // Passing a cursor of another class fails here with ClassCastException.
    NpaTypesCursor from = (NpaTypesCursor) c;
    this.npaTypeId = from.npaTypeId;
    
    this.sort = from.sort;
    this.name = from.name;
    this.fullName = from.fullName;
    this.act = from.act;
    this.code = from.code;
    setRecversion(from.getRecversion());
  }
}
