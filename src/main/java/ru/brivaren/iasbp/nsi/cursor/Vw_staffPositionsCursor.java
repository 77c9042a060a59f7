/*
 * Holds one row of the view named by _objectName in sixteen private fields that act as the buffer
 * for the ViewCursor base class. _parseResult fills the buffer from a ResultSet, converting SQL
 * NULL to Java null even for the integer and flag columns. _clearBuffer resets the buffer,
 * _currentValues exports it by index, and copyFieldsFrom and _getBufferCopy copy it to another
 * cursor of this class. Every one of these hooks lists the columns in the same order, so a column
 * change has to be repeated in each, along with the array size.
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

/**
 * Because the class is final, getClass() in _setFieldValue always returns this class, so only the
 * fields below can be set by name.
 */
public final class Vw_staffPositionsCursor extends ViewCursor implements Iterable<Vw_staffPositionsCursor> {

  /**
   * Конструктор курсора
   */
  public Vw_staffPositionsCursor(CallContext context) {
    // _getBufferCopy calls this form when given a null field list.
    super(context);
  }

  /**
   * Конструктор курсора
   */
  public Vw_staffPositionsCursor(CallContext context, Set<String> fields) {
    super(context, fields);
  }


  private String stPosId;

  public String getStPosId() {
    return stPosId;
  }

  public void setStPosId(String stPosId) {
    this.stPosId = stPosId;
  }
  private String suId;

  public String getSuId() {
    return suId;
  }

  public void setSuId(String suId) {
    this.suId = suId;
  }
  private String positionId;

  public String getPositionId() {
    return positionId;
  }

  public void setPositionId(String positionId) {
    this.positionId = positionId;
  }
  /**
   * The field is a Boolean, not a boolean, so NULL in the column stays null instead of becoming
   * false.
   */
  private Boolean external;

  public Boolean getExternal() {
    return external;
  }

  public void setExternal(Boolean external) {
    this.external = external;
  }
  private String aoid;

  public String getAoid() {
    return aoid;
  }

  public void setAoid(String aoid) {
    this.aoid = aoid;
  }
  private String address;

  public String getAddress() {
    return address;
  }

  public void setAddress(String address) {
    this.address = address;
  }
  private String phone;

  public String getPhone() {
    return phone;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }
  private String mobile;

  public String getMobile() {
    return mobile;
  }

  public void setMobile(String mobile) {
    this.mobile = mobile;
  }
  private String fax;

  public String getFax() {
    return fax;
  }

  public void setFax(String fax) {
    this.fax = fax;
  }
  private String email;

  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }
  private String fullName;

  public String getFullName() {
    return fullName;
  }

  public void setFullName(String fullName) {
    this.fullName = fullName;
  }
  private String room;

  public String getRoom() {
    return room;
  }

  public void setRoom(String room) {
    this.room = room;
  }
  /**
   * The three flags external, isInspectorPosition and isDeleted are boxed for the same reason:
   * each can hold true, false or null.
   */
  private Boolean isInspectorPosition;

  public Boolean getIsInspectorPosition() {
    return isInspectorPosition;
  }

  public void setIsInspectorPosition(Boolean isInspectorPosition) {
    this.isInspectorPosition = isInspectorPosition;
  }
  private String name;

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }
  /**
   * The field is a boxed Integer so that a NULL level stays distinct from level 0.
   */
  private Integer level;

  public Integer getLevel() {
    return level;
  }

  public void setLevel(Integer level) {
    this.level = level;
  }
  private Boolean isDeleted;

  public Boolean getIsDeleted() {
    return isDeleted;
  }

  public void setIsDeleted(Boolean isDeleted) {
    this.isDeleted = isDeleted;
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
      // name here is the parameter and shadows the field called name. The lookup uses the exact
      // declared spelling, such as "isInspectorPosition". setAccessible is required because all
      // the fields are private.
      Field f = getClass().getDeclaredField(name);
      f.setAccessible(true);
      // A value of the wrong type fails here, for example a String passed for level or an Integer
      // passed for isDeleted.
      f.set(this, value);
    } catch (Exception e) {
      // Reflective failures, including NoSuchFieldException for an unknown name, are wrapped in a
      // RuntimeException.
      throw new RuntimeException(e);
    }
  }

  /**
   * Разбирает получаемый из БД результирующий набор в поля класса.
   */
  @Override
  protected void _parseResult(ResultSet rs) throws SQLException {
    // Each column is read only when inRec accepts its name. A rejected column leaves its field
    // holding the earlier value.
    if (inRec("stPosId")) {
      stPosId = rs.getString("stPosId");
      if (rs.wasNull())
        stPosId = null;
    }
    if (inRec("suId")) {
      suId = rs.getString("suId");
      if (rs.wasNull())
        suId = null;
    }
    if (inRec("positionId")) {
      positionId = rs.getString("positionId");
      if (rs.wasNull())
        positionId = null;
    }
    if (inRec("external")) {
      // getBoolean returns false for SQL NULL. The wasNull check that follows restores null, so a
      // NULL external flag is not read as false.
      external = rs.getBoolean("external");
      if (rs.wasNull())
        external = null;
    }
    if (inRec("aoid")) {
      aoid = rs.getString("aoid");
      if (rs.wasNull())
        aoid = null;
    }
    if (inRec("address")) {
      address = rs.getString("address");
      if (rs.wasNull())
        address = null;
    }
    if (inRec("phone")) {
      phone = rs.getString("phone");
      if (rs.wasNull())
        phone = null;
    }
    if (inRec("mobile")) {
      mobile = rs.getString("mobile");
      if (rs.wasNull())
        mobile = null;
    }
    if (inRec("fax")) {
      fax = rs.getString("fax");
      if (rs.wasNull())
        fax = null;
    }
    if (inRec("email")) {
      email = rs.getString("email");
      if (rs.wasNull())
        email = null;
    }
    if (inRec("fullName")) {
      fullName = rs.getString("fullName");
      if (rs.wasNull())
        fullName = null;
    }
    if (inRec("room")) {
      room = rs.getString("room");
      if (rs.wasNull())
        room = null;
    }
    if (inRec("isInspectorPosition")) {
      // The wasNull check must come right after this getBoolean call, because wasNull describes
      // only the last column read.
      isInspectorPosition = rs.getBoolean("isInspectorPosition");
      if (rs.wasNull())
        isInspectorPosition = null;
    }
    if (inRec("name")) {
      name = rs.getString("name");
      if (rs.wasNull())
        name = null;
    }
    if (inRec("level")) {
      // getInt returns 0 for SQL NULL, so without the wasNull check a NULL level would look like
      // level 0.
      level = rs.getInt("level");
      if (rs.wasNull())
        level = null;
    }
    if (inRec("isDeleted")) {
      // The same NULL handling applies here. Without it a NULL isDeleted would read as false, that
      // is, as not deleted.
      isDeleted = rs.getBoolean("isDeleted");
      if (rs.wasNull())
        isDeleted = null;
    }
  }

  /**
   * Внутренний метод очистки буфера полей.
   */
  @Override
  protected void _clearBuffer(boolean withKeys) {
    // withKeys is not consulted: all sixteen fields are set to null in every case.
    stPosId = null;
    suId = null;
    positionId = null;
    external = null;
    aoid = null;
    address = null;
    phone = null;
    mobile = null;
    fax = null;
    email = null;
    fullName = null;
    room = null;
    isInspectorPosition = null;
    name = null;
    level = null;
    isDeleted = null;
  }

  /**
   * Возвращает текущие значения объекта в порядке полей.
   */
  @Override
  public Object[] _currentValues() {
    // Indexes follow the declaration order, so index 3 is external, index 12 is
    // isInspectorPosition and index 15 is isDeleted. The length 16 must match the column count.
    Object[] result = new Object[16];
    result[0] = stPosId;
    result[1] = suId;
    result[2] = positionId;
    result[3] = external;
    result[4] = aoid;
    result[5] = address;
    result[6] = phone;
    result[7] = mobile;
    result[8] = fax;
    result[9] = email;
    result[10] = fullName;
    result[11] = room;
    result[12] = isInspectorPosition;
    result[13] = name;
    result[14] = level;
    result[15] = isDeleted;

    return result;
  }

  /**
   * Возвращает копию курсора с текущими значениями полей.
   *
   * @param fields Список полей курсора-копии. Если параметр null, то используются все поля.
   */
  @Override
  public Vw_staffPositionsCursor _getBufferCopy(CallContext context, List<String> fields) {
    // A list is turned into a LinkedHashSet, which keeps the caller's order and drops repeated
    // names. A null list selects the one-argument constructor.
    Vw_staffPositionsCursor result = (Objects.isNull(fields)) ?
        new Vw_staffPositionsCursor(context) : new Vw_staffPositionsCursor(context, new LinkedHashSet<>(fields));
    // All sixteen values are copied regardless of the field list passed in.
    result.copyFieldsFrom(this);
    return result;
  }

  /**
   * Внутренний метод копирования полей буфера полей из другого курсора.
   */
  @Override
  public void copyFieldsFrom(BasicCursor c) {
    // The cast throws ClassCastException for another cursor class. A null c fails on the first
    // field read.
    Vw_staffPositionsCursor from = (Vw_staffPositionsCursor)c;
    stPosId = from.stPosId;
    suId = from.suId;
    positionId = from.positionId;
    external = from.external;
    aoid = from.aoid;
    address = from.address;
    phone = from.phone;
    mobile = from.mobile;
    fax = from.fax;
    email = from.email;
    fullName = from.fullName;
    room = from.room;
    isInspectorPosition = from.isInspectorPosition;
    name = from.name;
    level = from.level;
    isDeleted = from.isDeleted;
  }

  /**
   * Возвращает итератор по текущему множеству записей.
   */
  @Override
  public Iterator<Vw_staffPositionsCursor> iterator() {
    // The iterator is built over this cursor itself, so iterating goes through this object's
    // buffer.
    return new CursorIterator<>(this);
  }

  @Override
  protected String _grainName() {
    return "nsi";
  }

  @Override
  protected String _objectName() {
    return "vw_staffPositions";
  }

}
