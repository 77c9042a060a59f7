/*
 * Maps one row of the nsi grain's legalEntityStrUnits object onto twenty-three typed fields
 * through the imported Cursor base class. _parseResultInternal unpacks a JDBC ResultSet row into
 * these fields, along with the row version. _currentValues and _currentKeyValues hand the buffer
 * back out as arrays, with legalEntitySuId as the single key. Callers read and fill the buffer
 * through the getters and setters, and _clearBuffer, copyFieldsFrom and _getBufferCopy reset or
 * duplicate it. The static on* methods register trigger callbacks for this class with a Celesta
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
 * Declared final, so getClass() in _setFieldValue always resolves to this class and its declared
 * fields.
 */
public final class LegalEntityStrUnitsCursor extends Cursor implements Iterable<LegalEntityStrUnitsCursor> {

  /**
   * The sole key column: it alone is returned by _currentKeyValues, and it keeps its value when
   * _clearBuffer is called with false.
   */
  private String legalEntitySuId;
  
  private String legalEntitySuTypeId;
  
  private String suId;
  
  private String name;
  
  private String fullName;
  
  private String legalEntityId;
  
  private String cheafFioFull;
  
  private String cheafFioShort;
  
  private String cheafContacts;
  
  private String cheafPost;
  
  private String grn;
  
  private String kpp;
  
  private String phone;
  
  private String email;
  
  private String duplication;
  
  private String state;
  
  private String aoid;
  
  private String houseid;
  
  /**
   * Uses the Boolean wrapper rather than boolean so a SQL NULL can be held; _parseResultInternal
   * puts null back after getBoolean.
   */
  private Boolean houseNotFound;
  
  private Boolean addressNotFound;
  
  private String address;
  
  private String addressAdditional;
  
  private String postcode;
  

  /**
   * _getBufferCopy uses this form when no field list is given.
   */
  public LegalEntityStrUnitsCursor(CallContext context) {
    super(context);
  }

  /**
   * Passes the column set to the base class; _getBufferCopy calls this form with a LinkedHashSet
   * built from its field list.
   */
  public LegalEntityStrUnitsCursor(CallContext context, Set<String> fields) {
    super(context, fields);
  }

   

  public String getLegalEntitySuId() {
    
    return legalEntitySuId;
  }
  /**
   * Like every setter here, this only changes the in-memory buffer and sends nothing to the
   * database.
   */
  public void setLegalEntitySuId(String legalEntitySuId) {                         
    
    this.legalEntitySuId = legalEntitySuId;
  }
   

  public String getLegalEntitySuTypeId() {
    
    return legalEntitySuTypeId;
  }
  public void setLegalEntitySuTypeId(String legalEntitySuTypeId) {                         
    
    this.legalEntitySuTypeId = legalEntitySuTypeId;
  }
   

  public String getSuId() {
    
    return suId;
  }
  public void setSuId(String suId) {                         
    
    this.suId = suId;
  }
   

  public String getName() {
    
    return name;
  }
  public void setName(String name) {                         
    
    this.name = name;
  }
   

  public String getFullName() {
    
    return fullName;
  }
  public void setFullName(String fullName) {                         
    
    this.fullName = fullName;
  }
   

  public String getLegalEntityId() {
    
    return legalEntityId;
  }
  public void setLegalEntityId(String legalEntityId) {                         
    
    this.legalEntityId = legalEntityId;
  }
   

  public String getCheafFioFull() {
    
    return cheafFioFull;
  }
  public void setCheafFioFull(String cheafFioFull) {                         
    
    this.cheafFioFull = cheafFioFull;
  }
   

  public String getCheafFioShort() {
    
    return cheafFioShort;
  }
  public void setCheafFioShort(String cheafFioShort) {                         
    
    this.cheafFioShort = cheafFioShort;
  }
   

  public String getCheafContacts() {
    
    return cheafContacts;
  }
  public void setCheafContacts(String cheafContacts) {                         
    
    this.cheafContacts = cheafContacts;
  }
   

  public String getCheafPost() {
    
    return cheafPost;
  }
  public void setCheafPost(String cheafPost) {                         
    
    this.cheafPost = cheafPost;
  }
   

  public String getGrn() {
    
    return grn;
  }
  public void setGrn(String grn) {                         
    
    this.grn = grn;
  }
   

  public String getKpp() {
    
    return kpp;
  }
  public void setKpp(String kpp) {                         
    
    this.kpp = kpp;
  }
   

  public String getPhone() {
    
    return phone;
  }
  public void setPhone(String phone) {                         
    
    this.phone = phone;
  }
   

  public String getEmail() {
    
    return email;
  }
  public void setEmail(String email) {                         
    
    this.email = email;
  }
   

  public String getDuplication() {
    
    return duplication;
  }
  public void setDuplication(String duplication) {                         
    
    this.duplication = duplication;
  }
   

  public String getState() {
    
    return state;
  }
  public void setState(String state) {                         
    
    this.state = state;
  }
   

  public String getAoid() {
    
    return aoid;
  }
  public void setAoid(String aoid) {                         
    
    this.aoid = aoid;
  }
   

  public String getHouseid() {
    
    return houseid;
  }
  public void setHouseid(String houseid) {                         
    
    this.houseid = houseid;
  }
   

  public Boolean getHouseNotFound() {
    
    return houseNotFound;
  }
  public void setHouseNotFound(Boolean houseNotFound) {                         
    
    this.houseNotFound = houseNotFound;
  }
   

  public Boolean getAddressNotFound() {
    
    return addressNotFound;
  }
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
  

  /**
   * Sets a field by its Java name through reflection, so the name must match a declared field
   * exactly, for example "postcode". An unknown name (NoSuchFieldException) or a value of the
   * wrong type (IllegalArgumentException) is rethrown wrapped in a RuntimeException.
   */
  protected void _setFieldValue(String name, Object value) {
    try {
      Field f = getClass().getDeclaredField(name);
      // Needed because every field is private; without it, f.set would throw
      // IllegalAccessException.
      f.setAccessible(true);
      f.set(this, value);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
  }

  /**
   * Returns a one-element array because the key is the single column legalEntitySuId.
   */
  protected Object[] _currentKeyValues() {
    Object[] result = new Object[1];
    result[0] = legalEntitySuId;
    return result;
  }

  /**
   * Copies the current row into the buffer one column at a time. Each column is read only when
   * inRec accepts its name, so columns it rejects keep whatever the buffer already held.
   */
  protected void _parseResultInternal(ResultSet rs) throws SQLException {
    
    if (inRec("legalEntitySuId")) {
      legalEntitySuId = rs.getString("legalEntitySuId");
      // The same getString-then-wasNull pattern repeats for every String column below, so a SQL
      // NULL always ends as a Java null.
      if (rs.wasNull())
        legalEntitySuId = null;
    }
    
    if (inRec("legalEntitySuTypeId")) {
      legalEntitySuTypeId = rs.getString("legalEntitySuTypeId");
      if (rs.wasNull())
        legalEntitySuTypeId = null;
    }
    
    if (inRec("suId")) {
      suId = rs.getString("suId");
      if (rs.wasNull())
        suId = null;
    }
    
    if (inRec("name")) {
      name = rs.getString("name");
      if (rs.wasNull())
        name = null;
    }
    
    if (inRec("fullName")) {
      fullName = rs.getString("fullName");
      if (rs.wasNull())
        fullName = null;
    }
    
    if (inRec("legalEntityId")) {
      legalEntityId = rs.getString("legalEntityId");
      if (rs.wasNull())
        legalEntityId = null;
    }
    
    if (inRec("cheafFioFull")) {
      cheafFioFull = rs.getString("cheafFioFull");
      if (rs.wasNull())
        cheafFioFull = null;
    }
    
    if (inRec("cheafFioShort")) {
      cheafFioShort = rs.getString("cheafFioShort");
      if (rs.wasNull())
        cheafFioShort = null;
    }
    
    if (inRec("cheafContacts")) {
      cheafContacts = rs.getString("cheafContacts");
      if (rs.wasNull())
        cheafContacts = null;
    }
    
    if (inRec("cheafPost")) {
      cheafPost = rs.getString("cheafPost");
      if (rs.wasNull())
        cheafPost = null;
    }
    
    if (inRec("grn")) {
      grn = rs.getString("grn");
      if (rs.wasNull())
        grn = null;
    }
    
    if (inRec("kpp")) {
      kpp = rs.getString("kpp");
      if (rs.wasNull())
        kpp = null;
    }
    
    if (inRec("phone")) {
      phone = rs.getString("phone");
      if (rs.wasNull())
        phone = null;
    }
    
    if (inRec("email")) {
      email = rs.getString("email");
      if (rs.wasNull())
        email = null;
    }
    
    if (inRec("duplication")) {
      duplication = rs.getString("duplication");
      if (rs.wasNull())
        duplication = null;
    }
    
    if (inRec("state")) {
      state = rs.getString("state");
      if (rs.wasNull())
        state = null;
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
      // getBoolean returns false for a SQL NULL, so without the wasNull check a NULL would be
      // stored as false instead of null.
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
    
    // Read without an inRec guard, so the result set must always carry a recversion column; if it
    // is missing, getInt throws SQLException.
    setRecversion(rs.getInt("recversion"));
  }

  /**
   * Resets every field to null. legalEntitySuId is reset only when withKeys is true, so a false
   * call clears the data but keeps the row's identity.
   */
  protected void _clearBuffer(boolean withKeys) {
    if (withKeys) {
      legalEntitySuId = null;
    }
    
    legalEntitySuTypeId = null;
    
    suId = null;
    
    name = null;
    
    fullName = null;
    
    legalEntityId = null;
    
    cheafFioFull = null;
    
    cheafFioShort = null;
    
    cheafContacts = null;
    
    cheafPost = null;
    
    grn = null;
    
    kpp = null;
    
    phone = null;
    
    email = null;
    
    duplication = null;
    
    state = null;
    
    aoid = null;
    
    houseid = null;
    
    houseNotFound = null;
    
    addressNotFound = null;
    
    address = null;
    
    addressAdditional = null;
    
    postcode = null;
    
  }

  /**
   * Returns all fields in declaration order: index 0 is the key, index 18 is houseNotFound and
   * index 22 is postcode. This order must stay in step with the field list if columns are added or
   * moved.
   */
  public Object[] _currentValues() {
    // The size 23 equals the number of fields; a new column needs both a larger size and a new
    // slot.
    Object[] result = new Object[23];
    result[0] = legalEntitySuId;
    result[1] = legalEntitySuTypeId;
    result[2] = suId;
    result[3] = name;
    result[4] = fullName;
    result[5] = legalEntityId;
    result[6] = cheafFioFull;
    result[7] = cheafFioShort;
    result[8] = cheafContacts;
    result[9] = cheafPost;
    result[10] = grn;
    result[11] = kpp;
    result[12] = phone;
    result[13] = email;
    result[14] = duplication;
    result[15] = state;
    result[16] = aoid;
    result[17] = houseid;
    result[18] = houseNotFound;
    result[19] = addressNotFound;
    result[20] = address;
    result[21] = addressAdditional;
    result[22] = postcode;
    return result;
  }

  /**
   * The argument is discarded and no field changes.
   */
  protected void _setAutoIncrement(int val) {
    
  }

  /**
   * Each on* method registers the consumer with the dispatcher under one TriggerType, keyed to
   * this class; the six methods differ only in that type.
   */
  public static void onPreDelete(ICelesta celesta, Consumer<LegalEntityStrUnitsCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(
        TriggerType.PRE_DELETE, LegalEntityStrUnitsCursor.class, cursorConsumer);
  }

  public static void onPostDelete(ICelesta celesta, Consumer<LegalEntityStrUnitsCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(
        TriggerType.POST_DELETE, LegalEntityStrUnitsCursor.class, cursorConsumer);
  }

  public static void onPreInsert(ICelesta celesta, Consumer<LegalEntityStrUnitsCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(
        TriggerType.PRE_INSERT, LegalEntityStrUnitsCursor.class, cursorConsumer);
  }

  public static void onPostInsert(ICelesta celesta, Consumer<LegalEntityStrUnitsCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(
        TriggerType.POST_INSERT, LegalEntityStrUnitsCursor.class, cursorConsumer);
  }

  public static void onPreUpdate(ICelesta celesta, Consumer<LegalEntityStrUnitsCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(
        TriggerType.PRE_UPDATE, LegalEntityStrUnitsCursor.class, cursorConsumer);
  }

  public static void onPostUpdate(ICelesta celesta, Consumer<LegalEntityStrUnitsCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(
        TriggerType.POST_UPDATE, LegalEntityStrUnitsCursor.class, cursorConsumer);
  }

  /**
   * Builds a new cursor in the given context and fills it from this buffer. A null list gives the
   * all-fields constructor; otherwise the list goes through the field-set constructor.
   */
  @Override
  public LegalEntityStrUnitsCursor _getBufferCopy(CallContext context, List<String> fields) {
    LegalEntityStrUnitsCursor result;
    if (Objects.isNull(fields)) {
        result = new LegalEntityStrUnitsCursor(context);
    } else {
        // The LinkedHashSet keeps the list's order and drops repeated names, so a list like [name,
        // name, kpp] becomes {name, kpp}.
        result = new LegalEntityStrUnitsCursor(context, new LinkedHashSet<>(fields));
    }
    // Copies every field and the record version no matter which fields the new cursor was limited
    // to.
    result.copyFieldsFrom(this);
    return result;
  }

  /**
   * Overwrites every field, the key included, with the other cursor's values.
   */
  @Override
  public void copyFieldsFrom(BasicCursor c) {
    // Throws ClassCastException if c is any other cursor type.
    LegalEntityStrUnitsCursor from = (LegalEntityStrUnitsCursor) c;
    
    
    legalEntitySuId = from.legalEntitySuId;
    
    legalEntitySuTypeId = from.legalEntitySuTypeId;
    
    suId = from.suId;
    
    name = from.name;
    
    fullName = from.fullName;
    
    legalEntityId = from.legalEntityId;
    
    cheafFioFull = from.cheafFioFull;
    
    cheafFioShort = from.cheafFioShort;
    
    cheafContacts = from.cheafContacts;
    
    cheafPost = from.cheafPost;
    
    grn = from.grn;
    
    kpp = from.kpp;
    
    phone = from.phone;
    
    email = from.email;
    
    duplication = from.duplication;
    
    state = from.state;
    
    aoid = from.aoid;
    
    houseid = from.houseid;
    
    houseNotFound = from.houseNotFound;
    
    addressNotFound = from.addressNotFound;
    
    address = from.address;
    
    addressAdditional = from.addressAdditional;
    
    postcode = from.postcode;
    // Carries the record version along with the data, so the copy holds the same row version as
    // its source.
    setRecversion(from.getRecversion());
  }

  /**
   * Iteration is delegated to CursorIterator built around this instance, so each element has this
   * cursor's type.
   */
  @Override
  public Iterator<LegalEntityStrUnitsCursor> iterator() {
    return new CursorIterator<>(this);
  }

  /**
   * Grain name, returned together with _objectName below.
   */
  @Override
  protected String _grainName() {
    return "nsi";
  }

  @Override
  protected String _objectName() {
    return "legalEntityStrUnits";
  }
}
