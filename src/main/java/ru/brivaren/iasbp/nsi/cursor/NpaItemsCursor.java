/*
 * Maps one row of the nsi grain's npaItems object onto six nullable String fields, keyed by
 * npaItemId. Data comes in three ways: _parseResultInternal reads the columns the record includes
 * plus the record version, and the setters and the reflective _setFieldValue write single fields.
 * Data leaves as positional arrays from _currentValues and _currentKeyValues. _getBufferCopy
 * builds a new cursor on the full or a narrowed column set and fills it through copyFieldsFrom.
 * The static on* methods register handlers for each insert, update and delete phase with the
 * Celesta trigger dispatcher under this class.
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

public final class NpaItemsCursor extends Cursor implements Iterable<NpaItemsCursor> {

  /**
   * Primary key: the only value in _currentKeyValues and the only field that _clearBuffer(false)
   * leaves untouched.
   */
  private String npaItemId;

  private String npaDocId;

  private String name;

  private String parentId;

  private String number;

  private String sort;


  public NpaItemsCursor(CallContext context) {
    super(context);
  }

  /**
   * Конструктор с ограниченным набором полей (используется в {@link #_getBufferCopy(CallContext, List)})
   * @param context контекст вызова
   * @param fields поля выборки
   */
  public NpaItemsCursor(CallContext context, Set<String> fields) {
    super(context, fields);
  }

  @Override
  public Iterator<NpaItemsCursor> iterator() {
    // Each call wraps this cursor in a new CursorIterator; the raw constructor type reaches
    // Iterator<NpaItemsCursor> through an unchecked conversion.
    return new CursorIterator(this);
  }


  public String getNpaItemId() { return npaItemId; }

  public void setNpaItemId(String npaItemId) {
    this.npaItemId = npaItemId;
  }

  public String getNpaDocId() { return npaDocId; }

  public void setNpaDocId(String npaDocId) {
    this.npaDocId = npaDocId;
  }

  public String getName() { return name; }

  public void setName(String name) {
    this.name = name;
  }

  public String getParentId() { return parentId; }

  public void setParentId(String parentId) {
    this.parentId = parentId;
  }

  public String getNumber() { return number; }

  public void setNumber(String number) {
    this.number = number;
  }

  public String getSort() { return sort; }

  public void setSort(String sort) {
    this.sort = sort;
  }

  @Override
  protected String _grainName() {
    // Together with _objectName, this string names the grain and the object this cursor is bound
    // to.
    return "nsi";
  }

  @Override
  protected String _objectName() {
    return "npaItems";
  }

  protected void _setFieldValue(String name, Object val) {
    try {
      // The lookup is by exact Java field name, and because the class is final getClass() is
      // always NpaItemsCursor. A name that matches no field, or a value of the wrong type,
      // surfaces as a RuntimeException wrapping the reflective exception.
      Field f = this.getClass().getDeclaredField(name);
      f.setAccessible(true);
      f.set(this, val);
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }


  protected Object[] _currentKeyValues() {
    Object[] result = new Object[1];
    // One slot because the key is the single column npaItemId.
    result[0] = npaItemId;
    return result;
  }

  /**
   * A column is read only when inRec reports it as part of the record, so fields outside a
   * narrowed field set keep whatever the buffer held before.
   */
  protected void _parseResultInternal(ResultSet rs) throws SQLException {
    if (inRec("npaItemId")) {
      this.npaItemId = rs.getString("npaItemId"); 
      if (rs.wasNull()) this.npaItemId = null;
    }
    if (inRec("npaDocId")) {
      this.npaDocId = rs.getString("npaDocId"); 
      if (rs.wasNull()) this.npaDocId = null;
    }
    if (inRec("name")) {
      this.name = rs.getString("name"); 
      if (rs.wasNull()) this.name = null;
    }
    if (inRec("parentId")) {
      this.parentId = rs.getString("parentId"); 
      if (rs.wasNull()) this.parentId = null;
    }
    if (inRec("number")) {
      this.number = rs.getString("number"); 
      if (rs.wasNull()) this.number = null;
    }
    if (inRec("sort")) {
      this.sort = rs.getString("sort"); 
      if (rs.wasNull()) this.sort = null;
    }
    // The record version is read outside any inRec check, so every result set passed here must
    // carry a recversion column or getInt throws SQLException.
    setRecversion(rs.getInt("recversion"));

  }


  @Override
  protected void _clearBuffer(boolean withKeys) {
    // With withKeys false the key survives: a cursor at npaItemId "A" keeps "A" while the other
    // five fields become null.
    if (withKeys) {this.npaItemId = null;}
    
    this.npaDocId = null;
    this.name = null;
    this.parentId = null;
    this.number = null;
    this.sort = null;
    
  }

  @Override
  public Object[] _currentValues() {
    // The slots follow declaration order with the key at index 0, and the length 6 matches the six
    // columns, so adding a column means changing both.
    Object[] result = new Object[6];
    result[0] = this.npaItemId;
    result[1] = this.npaDocId;
    result[2] = this.name;
    result[3] = this.parentId;
    result[4] = this.number;
    result[5] = this.sort;
    return result;
  }


  /**
   * The body is empty, so any value passed in is discarded.
   */
  @Override
  protected void _setAutoIncrement(int val) {
    
  }

  /**
   * Установка триггера перед удалением
   * @param celesta instance Celesta
   * @param cursorConsumer обработчик триггера
   */
  public static void onPreDelete(ICelesta celesta, Consumer<NpaItemsCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, NpaItemsCursor.class, cursorConsumer);
  }

  /**
   * Установка триггера после удаления
   * @param celesta instance Celesta
   * @param cursorConsumer обработчик триггера
   */
  public static void onPostDelete(ICelesta celesta, Consumer<NpaItemsCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, NpaItemsCursor.class, cursorConsumer);
  }

  /**
   * Установка триггера перед вставкой
   * @param celesta instance Celesta
   * @param cursorConsumer обработчик триггера
   */
  public static void onPreInsert(ICelesta celesta, Consumer<NpaItemsCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, NpaItemsCursor.class, cursorConsumer);
  }

  /**
   * Установка триггера после вставки
   * @param celesta instance Celesta
   * @param cursorConsumer обработчик триггера
   */
  public static void onPostInsert(ICelesta celesta, Consumer<NpaItemsCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, NpaItemsCursor.class, cursorConsumer);
  }

  /**
   * Установка триггера перед изменением
   * @param celesta instance Celesta
   * @param cursorConsumer обработчик триггера
   */
  public static void onPreUpdate(ICelesta celesta, Consumer<NpaItemsCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, NpaItemsCursor.class, cursorConsumer);
  }

  /**
   * Установка триггера после изменения
   * @param celesta instance Celesta
   * @param cursorConsumer обработчик триггера
   */
  public static void onPostUpdate(ICelesta celesta, Consumer<NpaItemsCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, NpaItemsCursor.class, cursorConsumer);
  }

  @Override
  public NpaItemsCursor _getBufferCopy(CallContext context, List<String> fields) {
    // A null list keeps every column. Otherwise the list becomes a LinkedHashSet, which keeps its
    // order and drops repeats; for example [name, sort, name] becomes {name, sort}.
    NpaItemsCursor result = Objects.isNull(fields) ? new NpaItemsCursor(context) : new NpaItemsCursor(context, new LinkedHashSet<>(fields));
    // All six values are copied whatever the narrowed field set is, so the copy holds values for
    // columns it was not created with.
    result.copyFieldsFrom(this);
    return result;
  }

  /**
   * Копирует значения полей и версию записи из другого курсора.
   * @param c источник для копирования
   */
  public void copyFieldsFrom(BasicCursor c) {
    // The cast throws ClassCastException when c is a cursor of any other class.
    NpaItemsCursor from = (NpaItemsCursor) c;
    // These assignments copy references, so both cursors point at the same String objects.
    this.npaItemId = from.npaItemId;
    
    this.npaDocId = from.npaDocId;
    this.name = from.name;
    this.parentId = from.parentId;
    this.number = from.number;
    this.sort = from.sort;
    setRecversion(from.getRecversion());
  }
}
