/*
 * Holds one row of the six-column view named by _objectName in private fields, which all the
 * overridden ViewCursor hooks share. _parseResult fills the fields from a ResultSet, _clearBuffer
 * resets them, _currentValues exports them by position, and copyFieldsFrom and _getBufferCopy copy
 * them to another cursor. These hooks keep the same column order, so a column change has to be
 * made in each of them.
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

import ru.brivaren.celesta.CallContext;
import ru.brivaren.celesta.dbutils.BasicCursor;
import ru.brivaren.celesta.dbutils.CursorIterator;
import ru.brivaren.celesta.dbutils.ViewCursor;

public final class Vw_sdknuna_reqCursor extends ViewCursor implements Iterable<Vw_sdknuna_reqCursor> {

  /**
   * Конструктор курсора
   */
  public Vw_sdknuna_reqCursor(CallContext context) {
    // _getBufferCopy uses this constructor when its field list is null.
    super(context);
  }

  /**
   * Конструктор курсора
   */
  public Vw_sdknuna_reqCursor(CallContext context, Set<String> fields) {
    super(context, fields);
  }


  private String aircraft_id;

  public String getAircraft_id() {
    return aircraft_id;
  }

  public void setAircraft_id(String aircraft_id) {
    this.aircraft_id = aircraft_id;
  }
  /**
   * The field receives a java.sql.Timestamp from getTimestamp, so it keeps the time of day as well
   * as the date.
   */
  private java.util.Date date;

  public java.util.Date getDate() {
    return date;
  }

  public void setDate(java.util.Date date) {
    this.date = date;
  }
  private String user_id;

  public String getUser_id() {
    return user_id;
  }

  public void setUser_id(String user_id) {
    this.user_id = user_id;
  }
  private String legalEntityId;

  public String getLegalEntityId() {
    return legalEntityId;
  }

  public void setLegalEntityId(String legalEntityId) {
    this.legalEntityId = legalEntityId;
  }
  private String planeNo;

  public String getPlaneNo() {
    return planeNo;
  }

  public void setPlaneNo(String planeNo) {
    this.planeNo = planeNo;
  }
  private String name;

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * Устанавливает значение поля по его имени.
   *
   * @param name  имя поля
   * @param value значение поля
   */
  @Override
  protected void _setFieldValue(String name, Object value) {
    try {
      // Inside this method, name is the parameter, which shadows the field called name. Setting
      // the "name" column goes through f.set, not through this variable. setAccessible is needed
      // because the fields are private.
      Field f = getClass().getDeclaredField(name);
      f.setAccessible(true);
      f.set(this, value);
    } catch (Exception e) {
      // An unknown field name or a value of the wrong type ends up here and is rethrown unchecked,
      // with the original exception as its cause.
      throw new RuntimeException(e);
    }
  }

  /**
   * Разбирает получаемый из БД результирующий набор в поля класса.
   */
  @Override
  protected void _parseResult(ResultSet rs) throws SQLException {
    // A column is read only when inRec accepts it. A skipped column keeps its previous value
    // instead of being reset.
    if (inRec("aircraft_id")) {
      aircraft_id = rs.getString("aircraft_id");
      if (rs.wasNull())
        aircraft_id = null;
    }
    if (inRec("date")) {
      // getTimestamp returns null for SQL NULL, so the field is null whether or not wasNull fires.
      date = rs.getTimestamp("date");
      if (rs.wasNull())
        date = null;
    }
    if (inRec("user_id")) {
      user_id = rs.getString("user_id");
      if (rs.wasNull())
        user_id = null;
    }
    if (inRec("legalEntityId")) {
      legalEntityId = rs.getString("legalEntityId");
      if (rs.wasNull())
        legalEntityId = null;
    }
    if (inRec("planeNo")) {
      planeNo = rs.getString("planeNo");
      if (rs.wasNull())
        planeNo = null;
    }
    if (inRec("name")) {
      name = rs.getString("name");
      if (rs.wasNull())
        name = null;
    }
  }

  /**
   * Внутренний метод очистки буфера полей.
   */
  @Override
  protected void _clearBuffer(boolean withKeys) {
    // withKeys is ignored: all six fields are always set to null.
    aircraft_id = null;
    date = null;
    user_id = null;
    legalEntityId = null;
    planeNo = null;
    name = null;
  }

  /**
   * Возвращает текущие значения объекта в порядке полей.
   */
  @Override
  public Object[] _currentValues() {
    // Index order matches the declarations, so index 0 is aircraft_id and index 5 is name. The
    // length must equal the column count.
    Object[] result = new Object[6];
    result[0] = aircraft_id;
    result[1] = date;
    result[2] = user_id;
    result[3] = legalEntityId;
    result[4] = planeNo;
    result[5] = name;

    return result;
  }

  /**
   * Возвращает копию курсора с текущими значениями полей.
   *
   * @param fields Список полей курсора-копии. Если параметр null, то используются все поля.
   */
  @Override
  public Vw_sdknuna_reqCursor _getBufferCopy(CallContext context, List<String> fields) {
    // A non-null list becomes a LinkedHashSet, which keeps its order and removes duplicates. A
    // null list means the one-argument constructor is used.
    Vw_sdknuna_reqCursor result = (Objects.isNull(fields)) ?
        new Vw_sdknuna_reqCursor(context) : new Vw_sdknuna_reqCursor(context, new LinkedHashSet<>(fields));
    // All six values are copied even when the field list names fewer columns.
    result.copyFieldsFrom(this);
    return result;
  }

  /**
   * Внутренний метод копирования полей буфера полей из другого курсора.
   */
  @Override
  public void copyFieldsFrom(BasicCursor c) {
    // ClassCastException is thrown when c is a different cursor class. The Date in date is shared
    // by reference, not cloned.
    Vw_sdknuna_reqCursor from = (Vw_sdknuna_reqCursor)c;
    aircraft_id = from.aircraft_id;
    date = from.date;
    user_id = from.user_id;
    legalEntityId = from.legalEntityId;
    planeNo = from.planeNo;
    name = from.name;
  }

  /**
   * Возвращает итератор по текущему множеству записей.
   */
  @Override
  public Iterator<Vw_sdknuna_reqCursor> iterator() {
    // Each call wraps this same cursor in a new CursorIterator.
    return new CursorIterator<>(this);
  }

  @Override
  protected String _grainName() {
    return "nsi";
  }

  @Override
  protected String _objectName() {
    return "vw_sdknuna_req";
  }

}
