/*
 * Maps one row of the staffPositions table in the nsi grain onto a Celesta cursor buffer of 19
 * nullable fields, keyed by stPosId alone. The Celesta base class drives it: _parseResultInternal
 * fills the fields from a fetched ResultSet, _currentValues and _currentKeyValues return them as
 * positional arrays, and _clearBuffer resets them. copyFieldsFrom and _getBufferCopy duplicate the
 * buffer together with its record version. Callers read and write the row through the getters and
 * setters, and the static on* methods register row-event triggers for this class with a Celesta
 * instance's trigger dispatcher.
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

/**
 * Должности сотрудников
 */
public final class StaffPositionsCursor extends Cursor implements Iterable<StaffPositionsCursor> {

  /**
   * УИД сотрудника
   */
  private String stPosId;
  /**
   * УИД службы
   */
  private String suId;
  /**
   * УИД должности
   */
  private String positionId;
  /**
   * ФИО сотрудника
   */
  private String fullName;

  /**
   * Сотрудник внешней организации
   */
  private Boolean external;
  /**
   * Plain String with no format check in this class, unlike houseid whose comment states a GUID
   * format.
   */
  private String aoid;

  /**
   * УИД из ФИАС. Формат GUID
   */
  private String houseid;
  /**
   * УИД здания не найден в ФИАС
   */
  private Boolean houseNotFound;
  /**
   * Адрес не найден в ФИАС
   */
  private Boolean addressNotFound;
  /**
   * The address and contact fields from here down are plain Strings. They are parsed, cleared and
   * copied exactly like the other String fields, with no validation.
   */
  private String address;
  private String addressAdditional;
  private String postcode;

  private String phone;
  private String mobile;
  private String fax;
  private String email;
  private String room;
  /**
   * Сотрудник является инспектором
   */
  private Boolean isInspectorPosition;
  /**
   * Сотрудник удален из справочника
   */
  private Boolean isDeleted;

  /**
   * Builds the cursor without passing a field set, leaving the per-column inRec decisions to the
   * base class defaults.
   */
  public StaffPositionsCursor(CallContext context) {
    super(context);
  }

  /**
   * The given fields go to the base class. The inRec checks in _parseResultInternal then decide,
   * column by column, whether a value is read from the result set.
   */
  public StaffPositionsCursor(CallContext context, Set<String> fields) {
    super(context, fields);
  }

  public String getStPosId() {
    return stPosId;
  }

  /**
   * УИД сотрудника
   *
   * @param stPosId
   *     stPosId
   */
  public void setStPosId(String stPosId) {
    this.stPosId = stPosId;
  }

  public String getSuId() {
    return suId;
  }

  /**
   * УИД службы
   *
   * @param suId
   *     suId
   */
  public void setSuId(String suId) {
    this.suId = suId;
  }

  public String getPositionId() {
    return positionId;
  }

  /**
   * УИД должности
   *
   * @param positionId
   *     positionId
   */
  public void setPositionId(String positionId) {
    this.positionId = positionId;
  }

  public String getFullName() {
    return fullName;
  }

  /**
   * ФИО сотрудника
   *
   * @param fullName
   *     fullName
   */
  public void setFullName(String fullName) {
    this.fullName = fullName;
  }

  /**
   * Сотрудник внешней организации
   */
  public Boolean getExternal() {
    return external;
  }

  /**
   * Сотрудник внешней организации
   *
   * @param external
   *     external
   */
  public void setExternal(Boolean external) {
    this.external = external;
  }

  public String getAoid() {
    return aoid;
  }

  public void setAoid(String aoid) {
    this.aoid = aoid;
  }

  /**
   * УИД из ФИАС. Формат GUID
   */
  public String getHouseid() {
    return houseid;
  }

  /**
   * УИД из ФИАС. Формат GUID
   *
   * @param houseid
   *     houseid
   */
  public void setHouseid(String houseid) {
    this.houseid = houseid;
  }

  /**
   * УИД здания не найден в ФИАС
   */
  public Boolean getHouseNotFound() {
    return houseNotFound;
  }

  /**
   * УИД здания не найден в ФИАС
   *
   * @param houseNotFound
   *     houseNotFound
   */
  public void setHouseNotFound(Boolean houseNotFound) {
    this.houseNotFound = houseNotFound;
  }

  /**
   * Адрес не найден в ФИАС
   */
  public Boolean getAddressNotFound() {
    return addressNotFound;
  }

  /**
   * Адрес не найден в ФИАС
   *
   * @param addressNotFound
   *     addressNotFound
   */
  public void setAddressNotFound(Boolean addressNotFound) {
    this.addressNotFound = addressNotFound;
  }

  public String getAddress() {
    return address;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public String getAddressAdditional() {
    return addressAdditional;
  }

  public void setAddressAdditional(String addressAdditional) {
    this.addressAdditional = addressAdditional;
  }

  public String getPostcode() {
    return postcode;
  }

  public void setPostcode(String postcode) {
    this.postcode = postcode;
  }

  public String getPhone() {
    return phone;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public String getMobile() {
    return mobile;
  }

  public void setMobile(String mobile) {
    this.mobile = mobile;
  }

  public String getFax() {
    return fax;
  }

  public void setFax(String fax) {
    this.fax = fax;
  }

  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public String getRoom() {
    return room;
  }

  public void setRoom(String room) {
    this.room = room;
  }

  /**
   * Сотрудник является инспектором
   */
  public Boolean getIsInspectorPosition() {
    return isInspectorPosition;
  }

  /**
   * Сотрудник является инспектором
   *
   * @param isInspectorPosition
   *     isInspectorPosition
   */
  public void setIsInspectorPosition(Boolean isInspectorPosition) {
    this.isInspectorPosition = isInspectorPosition;
  }

  /**
   * Сотрудник удален из справочника
   */
  public Boolean getIsDeleted() {
    return isDeleted;
  }

  /**
   * Сотрудник удален из справочника
   *
   * @param isDeleted
   *     isDeleted
   */
  public void setIsDeleted(Boolean isDeleted) {
    this.isDeleted = isDeleted;
  }


  @Override
  protected void _setFieldValue(String name, Object value) {
    try {
      // Looks the field up by its exact declared name on this class, so name must match a field
      // here, such as "stPosId". An unknown name or a value of the wrong type throws, and the
      // checked reflection exception is rethrown unchecked as RuntimeException.
      Field f = this.getClass().getDeclaredField(name);
      // All fields are private, so access checks must be lifted before set can write them.
      f.setAccessible(true);
      f.set(this, value);
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  @Override
  protected Object[] _currentKeyValues() {
    // Only stPosId forms the key, so the array has a single slot; for a row whose stPosId is "A"
    // this returns {"A"}.
    Object[] result = new Object[1];
    result[0] = stPosId;
    return result;
  }

  @Override
  protected void _parseResultInternal(ResultSet rs) throws SQLException {

    // Each column is read only when inRec accepts it. A column outside the selected field set is
    // not touched and keeps whatever value the field already held from an earlier row.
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

    if (inRec("fullName")) {
      fullName = rs.getString("fullName");
      if (rs.wasNull())
        fullName = null;
    }

    if (inRec("external")) {
      // getBoolean returns false for SQL NULL, so this wasNull check is what turns a NULL column
      // into null rather than false. The same step keeps every Boolean field here three-valued:
      // true, false or null.
      external = rs.getBoolean("external");
      if (rs.wasNull())
        external = null;
    }

    if (inRec("aoid")) {
      aoid = rs.getString("aoid");
      if (rs.wasNull())
        aoid = null;
    }

    if (inRec("houseid")) {
      houseid = rs.getString("houseid");
      if (rs.wasNull())
        houseid = null;
    }

    if (inRec("houseNotFound")) {
      houseNotFound = rs.getBoolean("houseNotFound");
      if (rs.wasNull())
        houseNotFound = null;
    }

    if (inRec("addressNotFound")) {
      addressNotFound = rs.getBoolean("addressNotFound");
      if (rs.wasNull())
        addressNotFound = null;
    }

    if (inRec("address")) {
      address = rs.getString("address");
      if (rs.wasNull())
        address = null;
    }

    if (inRec("addressAdditional")) {
      addressAdditional = rs.getString("addressAdditional");
      if (rs.wasNull())
        addressAdditional = null;
    }

    if (inRec("postcode")) {
      postcode = rs.getString("postcode");
      if (rs.wasNull())
        postcode = null;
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

    if (inRec("room")) {
      room = rs.getString("room");
      if (rs.wasNull())
        room = null;
    }

    if (inRec("isInspectorPosition")) {
      isInspectorPosition = rs.getBoolean("isInspectorPosition");
      if (rs.wasNull())
        isInspectorPosition = null;
    }

    if (inRec("isDeleted")) {
      isDeleted = rs.getBoolean("isDeleted");
      if (rs.wasNull())
        isDeleted = null;
    }

    // recversion is read without an inRec check, so every result set passed here must carry that
    // column or getInt throws SQLException. It is stored by the base class through setRecversion
    // rather than in a field of this class.
    setRecversion(rs.getInt("recversion"));
  }

  @Override
  protected void _clearBuffer(boolean withKeys) {

    // When withKeys is false, stPosId survives. The data fields are emptied while the buffer still
    // holds the key of the same row.
    if (withKeys)
      stPosId = null;

    suId = null;
    positionId = null;
    fullName = null;
    external = null;
    aoid = null;
    houseid = null;
    houseNotFound = null;
    addressNotFound = null;
    address = null;
    addressAdditional = null;
    postcode = null;
    phone = null;
    mobile = null;
    fax = null;
    email = null;
    room = null;
    isInspectorPosition = null;
    isDeleted = null;
  }

  @Override
  public Object[] _currentValues() {
    // Values sit at fixed positions 0 to 18 in field declaration order. Adding or reordering a
    // column means renumbering these indexes and changing the size 19.
    Object[] result = new Object[19];
    result[0] = stPosId;
    result[1] = suId;
    result[2] = positionId;
    result[3] = fullName;
    result[4] = external;
    result[5] = aoid;
    result[6] = houseid;
    result[7] = houseNotFound;
    result[8] = addressNotFound;
    result[9] = address;
    result[10] = addressAdditional;
    result[11] = postcode;
    result[12] = phone;
    result[13] = mobile;
    result[14] = fax;
    result[15] = email;
    result[16] = room;
    result[17] = isInspectorPosition;
    result[18] = isDeleted;
    return result;
  }

  @Override
  protected void _setAutoIncrement(int val) {

  }

  /**
   * Registers cursorConsumer with the given Celesta instance's trigger dispatcher under PRE_DELETE
   * for this cursor class. The other on* methods below differ only in the trigger type they
   * register.
   */
  public static void onPreDelete(ICelesta celesta, Consumer<StaffPositionsCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, StaffPositionsCursor.class, cursorConsumer);
  }

  public static void onPostDelete(ICelesta celesta, Consumer<StaffPositionsCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, StaffPositionsCursor.class, cursorConsumer);
  }

  public static void onPreInsert(ICelesta celesta, Consumer<StaffPositionsCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, StaffPositionsCursor.class, cursorConsumer);
  }

  public static void onPostInsert(ICelesta celesta, Consumer<StaffPositionsCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, StaffPositionsCursor.class, cursorConsumer);
  }

  public static void onPreUpdate(ICelesta celesta, Consumer<StaffPositionsCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, StaffPositionsCursor.class, cursorConsumer);
  }

  public static void onPostUpdate(ICelesta celesta, Consumer<StaffPositionsCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, StaffPositionsCursor.class, cursorConsumer);
  }

  @Override
  public StaffPositionsCursor _getBufferCopy(CallContext context, List<String> fields) {
    StaffPositionsCursor result;
    // A null list gives a cursor with no field restriction. Otherwise the list is copied into a
    // LinkedHashSet, which drops duplicate names and keeps the list's order.
    if (Objects.isNull(fields)) {
      result = new StaffPositionsCursor(context);
    } else {
      result = new StaffPositionsCursor(context, new LinkedHashSet<>(fields));
    }
    // copyFieldsFrom assigns all 19 fields and the record version whatever the copy's field set,
    // so even a restricted copy starts with this buffer's full current state.
    result.copyFieldsFrom(this);
    return result;
  }

  @Override
  public void copyFieldsFrom(BasicCursor c) {
    // The cast throws ClassCastException for any other cursor type. Fields are assigned directly
    // from the source, without regard to either cursor's selected field set.
    StaffPositionsCursor from = (StaffPositionsCursor) c;


    stPosId = from.stPosId;
    suId = from.suId;
    positionId = from.positionId;
    fullName = from.fullName;
    external = from.external;
    aoid = from.aoid;
    houseid = from.houseid;
    houseNotFound = from.houseNotFound;
    addressNotFound = from.addressNotFound;
    address = from.address;
    addressAdditional = from.addressAdditional;
    postcode = from.postcode;
    phone = from.phone;
    mobile = from.mobile;
    fax = from.fax;
    email = from.email;
    room = from.room;
    isInspectorPosition = from.isInspectorPosition;
    isDeleted = from.isDeleted;

    // The record version travels with the values, so the copy reports the same version as its
    // source.
    setRecversion(from.getRecversion());
  }

  @Override
  public Iterator<StaffPositionsCursor> iterator() {
    // The iterator wraps this cursor instance itself, not a copy of it.
    return new CursorIterator<StaffPositionsCursor>(this);
  }

  @Override
  protected String _grainName() {
    // Together with _objectName, this identifies the table the cursor maps to: staffPositions in
    // grain nsi.
    return "nsi";
  }

  @Override
  protected String _objectName() {
    return "staffPositions";
  }
}
