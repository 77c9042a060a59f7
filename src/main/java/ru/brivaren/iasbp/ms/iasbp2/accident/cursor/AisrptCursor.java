package ru.brivaren.iasbp.ms.iasbp2.accident.cursor;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

import ru.brivaren.celesta.CallContext;
import ru.brivaren.celesta.ICelesta;
import ru.brivaren.celesta.dbutils.BasicCursor;
import ru.brivaren.celesta.event.TriggerType;

/**
 * Курсор таблицы Aisrpt.
 *
 */
@SuppressWarnings({"all"})
public final class AisrptCursor extends ru.brivaren.celesta.dbutils.Cursor implements Iterable<AisrptCursor> {


  private String aisrpt_id;
  private String aisrpt_org;
  private String description;
  private String aftn;
  private java.util.Date timestCreate;
  private String rel_link;
  private java.util.Date input_timestamp;

  public AisrptCursor(CallContext context) {
    super(context);
  }

  public AisrptCursor(CallContext context, java.util.Set<String> fields) {
    super(context, fields);
  }

  /**
   * Get-аксессор поля aisrpt_id.
   */
  public String getAisrpt_id() {
    return aisrpt_id;
  }

  /**
   * Set-аксессор поля aisrpt_id.
   */
  public void setAisrpt_id(String aisrpt_id) {
    this.aisrpt_id = aisrpt_id;
  }

  /**
   * Get-аксессор поля aisrpt_org.
   */
  public String getAisrpt_org() {
    return aisrpt_org;
  }

  /**
   * Set-аксессор поля aisrpt_org.
   */
  public void setAisrpt_org(String aisrpt_org) {
    this.aisrpt_org = aisrpt_org;
  }

  /**
   * Get-аксессор поля description.
   */
  public String getDescription() {
    return description;
  }

  /**
   * Set-аксессор поля description.
   */
  public void setDescription(String description) {
    this.description = description;
  }

  /**
   * Get-аксессор поля aftn.
   */
  public String getAftn() {
    return aftn;
  }

  /**
   * Set-аксессор поля aftn.
   */
  public void setAftn(String aftn) {
    this.aftn = aftn;
  }

  /**
   * Get-аксессор поля timestCreate.
   */
  public java.util.Date getTimestCreate() {
    return timestCreate;
  }

  /**
   * Set-аксессор поля timestCreate.
   */
  public void setTimestCreate(java.util.Date timestCreate) {
    this.timestCreate = timestCreate;
  }

  /**
   * Get-аксессор поля rel_link.
   */
  public String getRel_link() {
    return rel_link;
  }

  /**
   * Set-аксессор поля rel_link.
   */
  public void setRel_link(String rel_link) {
    this.rel_link = rel_link;
  }

  /**
   * Get-аксессор поля input_timestamp.
   */
  public java.util.Date getInput_timestamp() {
    return input_timestamp;
  }

  /**
   * Set-аксессор поля input_timestamp.
   */
  public void setInput_timestamp(java.util.Date input_timestamp) {
    this.input_timestamp = input_timestamp;
  }

  @Override
  protected void _setFieldValue(String name, Object value) {
    try {
      // Looks up the field by the exact column name among this class's own declared fields, so a
      // column name must match a field name here; a name without a matching field, or a value of
      // the wrong type, ends in a RuntimeException wrapping the reflection error.
      java.lang.reflect.Field f = this.getClass().getDeclaredField(name);
      f.setAccessible(true);
      f.set(this, value);

    } catch (Exception e) {
      throw new RuntimeException(e);
    }

  }

  @Override
  protected Object[] _currentKeyValues() {

    // The key holds only aisrpt_id, so it is the single primary key column; the array length and
    // order must match the key columns if the key ever changes.
    Object[] result = new Object[1];
    result[0] = aisrpt_id;
    return result;
  }

  @Override
  protected void _parseResultInternal(ResultSet rs) throws SQLException {

    // Only the fields selected for this cursor are read, so a field outside the selection keeps
    // whatever value it held before.
    if (inRec("aisrpt_id")) {
      aisrpt_id = rs.getString("aisrpt_id");
      // The wasNull check after each read keeps an SQL NULL as a Java null in every field,
      // including the timestamp columns.
      if (rs.wasNull())
        aisrpt_id = null;
    }
    if (inRec("aisrpt_org")) {
      aisrpt_org = rs.getString("aisrpt_org");
      if (rs.wasNull())
        aisrpt_org = null;
    }
    if (inRec("description")) {
      description = rs.getString("description");
      if (rs.wasNull())
        description = null;
    }
    if (inRec("aftn")) {
      aftn = rs.getString("aftn");
      if (rs.wasNull())
        aftn = null;
    }
    if (inRec("timestCreate")) {
      timestCreate = rs.getTimestamp("timestCreate");
      if (rs.wasNull())
        timestCreate = null;
    }
    if (inRec("rel_link")) {
      rel_link = rs.getString("rel_link");
      if (rs.wasNull())
        rel_link = null;
    }
    if (inRec("input_timestamp")) {
      input_timestamp = rs.getTimestamp("input_timestamp");
      if (rs.wasNull())
        input_timestamp = null;
    }

    // The version is read unconditionally, outside the inRec checks, so every query behind this
    // cursor must select recversion even when a field subset is requested; it is kept with the
    // record and copied by copyFieldsFrom.
    setRecversion(rs.getInt("recversion"));
  }

  @Override
  protected void _clearBuffer(boolean withKeys) {
    // With withKeys false, aisrpt_id stays in the buffer while all other fields are cleared, so
    // the current key can survive a clear.
    if (withKeys) {
      aisrpt_id = null;
    }

    aisrpt_org = null;
    description = null;
    aftn = null;
    timestCreate = null;
    rel_link = null;
    input_timestamp = null;
  }

  /**
   * Возвращает массив значений полей текущей записи, упорядоченный в
   * соответствии с порядком полей в метаданных.
   */
  public Object[] _currentValues() {
    // The order 0..6 must follow the field order in the table metadata; moving or adding a field
    // means shifting every index after it and the array size of 7.
    Object[] result = new Object[7];
    result[0] = aisrpt_id;
    result[1] = aisrpt_org;
    result[2] = description;
    result[3] = aftn;
    result[4] = timestCreate;
    result[5] = rel_link;
    result[6] = input_timestamp;
    return result;
  }

  @Override
  protected void _setAutoIncrement(int val) {

  }

  /**
   * Регистрация метода-обработчика, исполняющегося на событии PRE_DELETE.
   * @param celesta объект Celesta
   * @param cursorConsumer метод-обработчик, описанный по правилам SAM-интерфейса Java
   */
  public static void onPreDelete(ICelesta celesta, Consumer<AisrptCursor> cursorConsumer) {
    // Registration is per class, not per instance, so the handler applies to every AisrptCursor
    // used with this Celesta object.
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, AisrptCursor.class, cursorConsumer);
  }

  /**
   * Регистрация метода-обработчика, исполняющегося на событии POST_DELETE.
   * @param celesta объект Celesta
   * @param cursorConsumer метод-обработчик, описанный по правилам SAM-интерфейса Java
   */
  public static void onPostDelete(ICelesta celesta, Consumer<AisrptCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, AisrptCursor.class, cursorConsumer);
  }

  /**
   * Регистрация метода-обработчика, исполняющегося на событии PRE_INSERT.
   * @param celesta объект Celesta
   * @param cursorConsumer метод-обработчик, описанный по правилам SAM-интерфейса Java
   */
  public static void onPreInsert(ICelesta celesta, Consumer<AisrptCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, AisrptCursor.class, cursorConsumer);
  }

  /**
   * Регистрация метода-обработчика, исполняющегося на событии POST_INSERT.
   * @param celesta объект Celesta
   * @param cursorConsumer метод-обработчик, описанный по правилам SAM-интерфейса Java
   */
  public static void onPostInsert(ICelesta celesta, Consumer<AisrptCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, AisrptCursor.class, cursorConsumer);
  }

  /**
   * Регистрация метода-обработчика, исполняющегося на событии PRE_UPDATE.
   * @param celesta объект Celesta
   * @param cursorConsumer метод-обработчик, описанный по правилам SAM-интерфейса Java
   */
  public static void onPreUpdate(ICelesta celesta, Consumer<AisrptCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, AisrptCursor.class, cursorConsumer);
  }

  /**
   * Регистрация метода-обработчика, исполняющегося на событии POST_UPDATE.
   * @param celesta объект Celesta
   * @param cursorConsumer метод-обработчик, описанный по правилам SAM-интерфейса Java
   */
  public static void onPostUpdate(ICelesta celesta, Consumer<AisrptCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, AisrptCursor.class, cursorConsumer);
  }

  public AisrptCursor _getBufferCopy(CallContext context, List<String> fields) {
    AisrptCursor result;
    // A null list means the copy covers all fields; otherwise the names go into a LinkedHashSet,
    // which drops duplicates and keeps the given order.
    if (Objects.isNull(fields)) {
      result = new AisrptCursor(context);
    } else {
        result = new AisrptCursor(context, new java.util.LinkedHashSet<>(fields));
    }
    result.copyFieldsFrom(this);
    return result;
  }

  public void copyFieldsFrom(BasicCursor c) {
    // The cast throws ClassCastException for any cursor that is not an AisrptCursor; all seven
    // fields are copied whatever field subset either cursor was created with.
    AisrptCursor from = (AisrptCursor) c;
    this.aisrpt_id = from.aisrpt_id;
    this.aisrpt_org = from.aisrpt_org;
    this.description = from.description;
    this.aftn = from.aftn;
    this.timestCreate = from.timestCreate;
    this.rel_link = from.rel_link;
    this.input_timestamp = from.input_timestamp;
    setRecversion(from.getRecversion());
  }

  public Iterator<AisrptCursor> iterator() {
    // Iteration reuses this cursor as the element, so each step overwrites the same buffer rather
    // than producing a new object.
    return new ru.brivaren.celesta.dbutils.CursorIterator<>(this);
  }

  @Override
  protected String _grainName() {
    return "accident";
  }

  @Override
  protected String _objectName() {
    return "Aisrpt";
  }
}
