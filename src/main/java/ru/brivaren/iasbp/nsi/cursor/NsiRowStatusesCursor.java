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
 * Курсор таблицы статусов строк справочников.
 */
public final class NsiRowStatusesCursor extends Cursor implements Iterable<NsiRowStatusesCursor> {

  /**
   * Ключ.
   * Идентификатор статуса строки
   */
  private String statusId;
  /**
   * Название статуса строки
   */
  private String name;


  public NsiRowStatusesCursor(CallContext context) {
    super(context);
  }

  /**
   * Конструктор с ограниченным набором полей (используется в {@link #_getBufferCopy(CallContext, List)})
   * @param context контекст вызова
   * @param fields поля выборки
   */
  public NsiRowStatusesCursor(CallContext context, Set<String> fields) {
    super(context, fields);
  }

  @Override
  public Iterator<NsiRowStatusesCursor> iterator() {
    return new CursorIterator(this);
  }


  /**
   * Идентификатор статуса строки
   */
  public String getStatusId() { return statusId; }

  public void setStatusId(String statusId) {
    this.statusId = statusId;
  }

  /**
   * Название статуса строки
   */
  public String getName() { return name; }

  public void setName(String name) {
    this.name = name;
  }

  @Override
  protected String _grainName() {
    return "nsi";
  }

  @Override
  protected String _objectName() {
    return "nsiRowStatuses";
  }

  protected void _setFieldValue(String name, Object val) {
    try {
      // The lookup uses the declared field name, so only "statusId" and "name" resolve here.
      Field f = this.getClass().getDeclaredField(name);
      f.setAccessible(true);
      f.set(this, val);
    } catch (Exception e) {
      // Any reflection failure becomes an unchecked exception that wraps the original cause.
      throw new RuntimeException(e);
    }
  }


  /**
   * The primary key has a single column, statusId.
   */
  protected Object[] _currentKeyValues() {
    Object[] result = new Object[1];
    result[0] = statusId;
    return result;
  }

  protected void _parseResultInternal(ResultSet rs) throws SQLException {
    // Columns left out of a restricted field set are skipped here, so their fields keep whatever
    // value they had before.
    if (inRec("statusId")) {
      this.statusId = rs.getString("statusId"); 
      if (rs.wasNull()) this.statusId = null;
    }
    if (inRec("name")) {
      this.name = rs.getString("name"); 
      if (rs.wasNull()) this.name = null;
    }
    // The record version is read whatever field set is in use, so every query must return a
    // "recversion" column.
    setRecversion(rs.getInt("recversion"));

  }


  @Override
  protected void _clearBuffer(boolean withKeys) {
    // When withKeys is false the key is kept and only name is cleared.
    if (withKeys) {this.statusId = null;}
    
    this.name = null;
    
  }

  @Override
  public Object[] _currentValues() {
    // This array has two slots in the order statusId, name.
    Object[] result = new Object[2];
    result[0] = this.statusId;
    result[1] = this.name;
    return result;
  }


  @Override
  protected void _setAutoIncrement(int val) {
    
  }

  /**
   * Установка триггера перед удалением
   * @param celesta instance Celesta
   * @param cursorConsumer обработчик триггера
   */
  public static void onPreDelete(ICelesta celesta, Consumer<NsiRowStatusesCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, NsiRowStatusesCursor.class, cursorConsumer);
  }

  /**
   * Установка триггера после удаления
   * @param celesta instance Celesta
   * @param cursorConsumer обработчик триггера
   */
  public static void onPostDelete(ICelesta celesta, Consumer<NsiRowStatusesCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, NsiRowStatusesCursor.class, cursorConsumer);
  }

  /**
   * Установка триггера перед вставкой
   * @param celesta instance Celesta
   * @param cursorConsumer обработчик триггера
   */
  public static void onPreInsert(ICelesta celesta, Consumer<NsiRowStatusesCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, NsiRowStatusesCursor.class, cursorConsumer);
  }

  /**
   * Установка триггера после вставки
   * @param celesta instance Celesta
   * @param cursorConsumer обработчик триггера
   */
  public static void onPostInsert(ICelesta celesta, Consumer<NsiRowStatusesCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, NsiRowStatusesCursor.class, cursorConsumer);
  }

  /**
   * Установка триггера перед изменением
   * @param celesta instance Celesta
   * @param cursorConsumer обработчик триггера
   */
  public static void onPreUpdate(ICelesta celesta, Consumer<NsiRowStatusesCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, NsiRowStatusesCursor.class, cursorConsumer);
  }

  /**
   * Установка триггера после изменения
   * @param celesta instance Celesta
   * @param cursorConsumer обработчик триггера
   */
  public static void onPostUpdate(ICelesta celesta, Consumer<NsiRowStatusesCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, NsiRowStatusesCursor.class, cursorConsumer);
  }

  @Override
  public NsiRowStatusesCursor _getBufferCopy(CallContext context, List<String> fields) {
    // A null field list gives a copy with every field; otherwise the copy is restricted to the
    // listed fields in their given order.
    NsiRowStatusesCursor result = Objects.isNull(fields) ? new NsiRowStatusesCursor(context) : new NsiRowStatusesCursor(context, new LinkedHashSet<>(fields));
    result.copyFieldsFrom(this);
    return result;
  }

  /**
   * Копирует значения полей и версию записи из другого курсора.
   * @param c источник для копирования
   */
  public void copyFieldsFrom(BasicCursor c) {
    // The cast throws ClassCastException for any source that is not an NsiRowStatusesCursor.
    NsiRowStatusesCursor from = (NsiRowStatusesCursor) c;
    this.statusId = from.statusId;
    
    this.name = from.name;
    // The record version is copied as well, so an update made through the copy is checked against
    // the version that was read.
    setRecversion(from.getRecversion());
  }
}
