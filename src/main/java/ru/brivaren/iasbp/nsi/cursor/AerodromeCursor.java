/*
 * Maps one row of the "aerodrome" object in the "nsi" grain onto 39 private fields, one per
 * column. The base cursor drives the data flow. _parseResultInternal fills the fields from a JDBC
 * ResultSet, and setters change them in memory. _currentValues and _currentKeyValues read them
 * back as positional arrays, while _clearBuffer and copyFieldsFrom reset or duplicate them. Every
 * field appears in the same order in parsing, clearing, the value array and copying, so a new
 * column must be added to all four places together. Static on* methods register callbacks that
 * receive an AerodromeCursor for each insert, update and delete trigger type.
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
 * Cursor class
 **/
public final class AerodromeCursor extends Cursor implements Iterable<AerodromeCursor> {
  /**
   * Sole key column: it is the only value _currentKeyValues returns and the only field
   * _clearBuffer can leave untouched.
   */
  private String aerodromeId;
  private String name;
  private String nameEng;
  private String KTAId;
  private String ikaoRus;
  private String ikaoEng;
  private String airportIasbpId;
  private String aopaCertificateId;
  private String ogknId;
  /**
   * Numeric and flag columns use boxed Integer and Boolean so that null can stand for SQL NULL;
   * _parseResultInternal turns the primitive defaults back into null when the column was NULL.
   */
  private Integer aeroTypeId;
  private Integer aeroStateId;
  private String contactInformation;
  private String airportCertificateId;
  private String certificateLegalEntityId;
  private String legalEntityId;
  private String runwayStripId;
  private String planeTypeId;
  private Integer countryId;
  private Boolean addressNotFound;
  private String address;
  private String addressAdditional;
  private String oktmo;
  private Integer useTypeId;
  private Integer accessoryId;
  private Integer layId;
  private Boolean isFederal;
  private Boolean isReserve;
  private String AIPnumber;
  private Integer jointBasingId;
  private Boolean isJointUse;
  private String regionCenter;
  private String fireCategory;
  private String transportSafety;
  private String meteomin;
  private Integer aerodromeClassVPPId;
  private Integer aerodromeClassTWId;
  private String IKAOCategory;
  private String RClist;
  private String aerodromeEquip;

  /**
   * Constructor
   * @param context  Context
   */
  public AerodromeCursor(CallContext context)  {
    // Builds a cursor that passes no field set to the base class; _getBufferCopy takes this path
    // when it receives a null field list.
    super(context);
  }

  /**
   * Constructor for cursor with a given set of fields
   * @param context  Call context
   * @param fields  Fields of the cursor
   */
  public AerodromeCursor(CallContext context, Set<String> fields) {
    // The set is handed straight to the base class; _getBufferCopy passes a LinkedHashSet here,
    // which keeps the order of the caller's list and drops repeated names.
    super(context, fields);
  }

  /**
   * Getter for aerodromeId
   */
  public String getAerodromeId() {
    return aerodromeId;
  }

  /**
   * Setter for aerodromeId
   */
  public void setAerodromeId(String aerodromeId) {
    // Changing this value changes the key that _currentKeyValues reports for the buffer.
    this.aerodromeId = aerodromeId;
  }

  /**
   * Getter for name
   */
  public String getName() {
    return name;
  }

  /**
   * Setter for name
   */
  public void setName(String name) {
    this.name = name;
  }

  /**
   * Getter for nameEng
   */
  public String getNameEng() {
    return nameEng;
  }

  /**
   * Setter for nameEng
   */
  public void setNameEng(String nameEng) {
    this.nameEng = nameEng;
  }

  /**
   * Getter for KTAId
   */
  public String getKTAId() {
    return KTAId;
  }

  /**
   * Setter for KTAId
   */
  public void setKTAId(String KTAId) {
    this.KTAId = KTAId;
  }

  /**
   * Getter for ikaoRus
   */
  public String getIkaoRus() {
    return ikaoRus;
  }

  /**
   * Setter for ikaoRus
   */
  public void setIkaoRus(String ikaoRus) {
    this.ikaoRus = ikaoRus;
  }

  /**
   * Getter for ikaoEng
   */
  public String getIkaoEng() {
    return ikaoEng;
  }

  /**
   * Setter for ikaoEng
   */
  public void setIkaoEng(String ikaoEng) {
    this.ikaoEng = ikaoEng;
  }

  /**
   * Getter for airportIasbpId
   */
  public String getAirportIasbpId() {
    return airportIasbpId;
  }

  /**
   * Setter for airportIasbpId
   */
  public void setAirportIasbpId(String airportIasbpId) {
    this.airportIasbpId = airportIasbpId;
  }

  /**
   * Getter for aopaCertificateId
   */
  public String getAopaCertificateId() {
    return aopaCertificateId;
  }

  /**
   * Setter for aopaCertificateId
   */
  public void setAopaCertificateId(String aopaCertificateId) {
    this.aopaCertificateId = aopaCertificateId;
  }

  /**
   * Getter for ogknId
   */
  public String getOgknId() {
    return ogknId;
  }

  /**
   * Setter for ogknId
   */
  public void setOgknId(String ogknId) {
    this.ogknId = ogknId;
  }

  /**
   * Getter for aeroTypeId
   */
  public Integer getAeroTypeId() {
    return aeroTypeId;
  }

  /**
   * Setter for aeroTypeId
   */
  public void setAeroTypeId(Integer aeroTypeId) {
    this.aeroTypeId = aeroTypeId;
  }

  /**
   * Getter for aeroStateId
   */
  public Integer getAeroStateId() {
    return aeroStateId;
  }

  /**
   * Setter for aeroStateId
   */
  public void setAeroStateId(Integer aeroStateId) {
    this.aeroStateId = aeroStateId;
  }

  /**
   * Getter for contactInformation
   */
  public String getContactInformation() {
    return contactInformation;
  }

  /**
   * Setter for contactInformation
   */
  public void setContactInformation(String contactInformation) {
    this.contactInformation = contactInformation;
  }

  /**
   * Getter for airportCertificateId
   */
  public String getAirportCertificateId() {
    return airportCertificateId;
  }

  /**
   * Setter for airportCertificateId
   */
  public void setAirportCertificateId(String airportCertificateId) {
    this.airportCertificateId = airportCertificateId;
  }

  /**
   * Getter for certificateLegalEntityId
   */
  public String getCertificateLegalEntityId() {
    return certificateLegalEntityId;
  }

  /**
   * Setter for certificateLegalEntityId
   */
  public void setCertificateLegalEntityId(String certificateLegalEntityId) {
    this.certificateLegalEntityId = certificateLegalEntityId;
  }

  /**
   * Getter for legalEntityId
   */
  public String getLegalEntityId() {
    return legalEntityId;
  }

  /**
   * Setter for legalEntityId
   */
  public void setLegalEntityId(String legalEntityId) {
    this.legalEntityId = legalEntityId;
  }

  /**
   * Getter for runwayStripId
   */
  public String getRunwayStripId() {
    return runwayStripId;
  }

  /**
   * Setter for runwayStripId
   */
  public void setRunwayStripId(String runwayStripId) {
    this.runwayStripId = runwayStripId;
  }

  /**
   * Getter for planeTypeId
   */
  public String getPlaneTypeId() {
    return planeTypeId;
  }

  /**
   * Setter for planeTypeId
   */
  public void setPlaneTypeId(String planeTypeId) {
    this.planeTypeId = planeTypeId;
  }

  /**
   * Getter for countryId
   */
  public Integer getCountryId() {
    return countryId;
  }

  /**
   * Setter for countryId
   */
  public void setCountryId(Integer countryId) {
    this.countryId = countryId;
  }

  /**
   * Getter for addressNotFound
   */
  public Boolean getAddressNotFound() {
    return addressNotFound;
  }

  /**
   * Setter for addressNotFound
   */
  public void setAddressNotFound(Boolean addressNotFound) {
    this.addressNotFound = addressNotFound;
  }

  /**
   * Getter for address
   */
  public String getAddress() {
    return address;
  }

  /**
   * Setter for address
   */
  public void setAddress(String address) {
    this.address = address;
  }

  /**
   * Getter for addressAdditional
   */
  public String getAddressAdditional() {
    return addressAdditional;
  }

  /**
   * Setter for addressAdditional
   */
  public void setAddressAdditional(String addressAdditional) {
    this.addressAdditional = addressAdditional;
  }

  /**
   * Getter for oktmo
   */
  public String getOktmo() {
    return oktmo;
  }

  /**
   * Setter for oktmo
   */
  public void setOktmo(String oktmo) {
    this.oktmo = oktmo;
  }

  /**
   * Getter for useTypeId
   */
  public Integer getUseTypeId() {
    return useTypeId;
  }

  /**
   * Setter for useTypeId
   */
  public void setUseTypeId(Integer useTypeId) {
    this.useTypeId = useTypeId;
  }

  /**
   * Getter for accessoryId
   */
  public Integer getAccessoryId() {
    return accessoryId;
  }

  /**
   * Setter for accessoryId
   */
  public void setAccessoryId(Integer accessoryId) {
    this.accessoryId = accessoryId;
  }

  /**
   * Getter for layId
   */
  public Integer getLayId() {
    return layId;
  }

  /**
   * Setter for layId
   */
  public void setLayId(Integer layId) {
    this.layId = layId;
  }

  /**
   * Getter for isFederal
   */
  public Boolean getIsFederal() {
    return isFederal;
  }

  /**
   * Setter for isFederal
   */
  public void setIsFederal(Boolean isFederal) {
    this.isFederal = isFederal;
  }

  /**
   * Getter for isReserve
   */
  public Boolean getIsReserve() {
    return isReserve;
  }

  /**
   * Setter for isReserve
   */
  public void setIsReserve(Boolean isReserve) {
    this.isReserve = isReserve;
  }

  /**
   * Getter for AIPnumber
   */
  public String getAIPnumber() {
    return AIPnumber;
  }

  /**
   * Setter for AIPnumber
   */
  public void setAIPnumber(String AIPnumber) {
    this.AIPnumber = AIPnumber;
  }

  /**
   * Getter for jointBasingId
   */
  public Integer getJointBasingId() {
    return jointBasingId;
  }

  /**
   * Setter for jointBasingId
   */
  public void setJointBasingId(Integer jointBasingId) {
    this.jointBasingId = jointBasingId;
  }

  /**
   * Getter for isJointUse
   */
  public Boolean getIsJointUse() {
    return isJointUse;
  }

  /**
   * Setter for isJointUse
   */
  public void setIsJointUse(Boolean isJointUse) {
    this.isJointUse = isJointUse;
  }

  /**
   * Getter for regionCenter
   */
  public String getRegionCenter() {
    return regionCenter;
  }

  /**
   * Setter for regionCenter
   */
  public void setRegionCenter(String regionCenter) {
    this.regionCenter = regionCenter;
  }

  /**
   * Getter for fireCategory
   */
  public String getFireCategory() {
    return fireCategory;
  }

  /**
   * Setter for fireCategory
   */
  public void setFireCategory(String fireCategory) {
    this.fireCategory = fireCategory;
  }

  /**
   * Getter for transportSafety
   */
  public String getTransportSafety() {
    return transportSafety;
  }

  /**
   * Setter for transportSafety
   */
  public void setTransportSafety(String transportSafety) {
    this.transportSafety = transportSafety;
  }

  /**
   * Getter for meteomin
   */
  public String getMeteomin() {
    return meteomin;
  }

  /**
   * Setter for meteomin
   */
  public void setMeteomin(String meteomin) {
    this.meteomin = meteomin;
  }

  /**
   * Getter for aerodromeClassVPPId
   */
  public Integer getAerodromeClassVPPId() {
    return aerodromeClassVPPId;
  }

  /**
   * Setter for aerodromeClassVPPId
   */
  public void setAerodromeClassVPPId(Integer aerodromeClassVPPId) {
    this.aerodromeClassVPPId = aerodromeClassVPPId;
  }

  /**
   * Getter for aerodromeClassTWId
   */
  public Integer getAerodromeClassTWId() {
    return aerodromeClassTWId;
  }

  /**
   * Setter for aerodromeClassTWId
   */
  public void setAerodromeClassTWId(Integer aerodromeClassTWId) {
    this.aerodromeClassTWId = aerodromeClassTWId;
  }

  /**
   * Getter for IKAOCategory
   */
  public String getIKAOCategory() {
    return IKAOCategory;
  }

  /**
   * Setter for IKAOCategory
   */
  public void setIKAOCategory(String IKAOCategory) {
    this.IKAOCategory = IKAOCategory;
  }

  /**
   * Getter for RClist
   */
  public String getRClist() {
    return RClist;
  }

  /**
   * Setter for RClist
   */
  public void setRClist(String RClist) {
    this.RClist = RClist;
  }

  /**
   * Getter for aerodromeEquip
   */
  public String getAerodromeEquip() {
    return aerodromeEquip;
  }

  /**
   * Setter for aerodromeEquip
   */
  public void setAerodromeEquip(String aerodromeEquip) {
    this.aerodromeEquip = aerodromeEquip;
  }


  /**
   * Set field value in buffer
   */
  @Override
  protected void _setFieldValue(String fieldName, Object value) {
    try {
      // getClass() can only be AerodromeCursor because the class is final, so the lookup matches
      // only fields declared here, by exact case-sensitive name: "KTAId" is found, "ktaId" is not
      // and raises NoSuchFieldException.
      Field f = this.getClass().getDeclaredField(fieldName);
      // Every field is private, so reflective writes need access switched on first.
      f.setAccessible(true);
      // Field.set performs no numeric conversion between wrapper types: a Long for aeroTypeId
      // throws IllegalArgumentException, while null is accepted for any field here because none is
      // primitive.
      f.set(this, value);
    } catch (Exception e) {
      // Any reflective failure (unknown name, wrong value type, access denied) becomes an
      // unchecked exception, with the original kept as its cause.
      throw new RuntimeException(e);
    }
  }

  /**
   * Get primary key values
   */
  @Override
  protected Object[] _currentKeyValues() {
    // One slot because the key has a single column, aerodromeId; it equals element 0 of
    // _currentValues.
    Object[] result = new Object[1];
    result[0] = aerodromeId;
    return result;
  }


  /**
   * parse result set
   */
  @Override
  protected void _parseResultInternal(ResultSet rs) throws SQLException {
    // Each column is read only when inRec reports it as part of the record. A skipped column
    // leaves its field holding whatever it had before, because this method does not clear anything
    // itself.
    if (inRec("aerodromeId")) {
      // wasNull reports on the most recent getter call, so it must come directly after the read of
      // the same column; getString already yields null for SQL NULL.
      aerodromeId = rs.getString("aerodromeId");
      if (rs.wasNull())
        aerodromeId = null;
    }
    if (inRec("name")) {
      name = rs.getString("name");
      if (rs.wasNull())
        name = null;
    }
    if (inRec("nameEng")) {
      nameEng = rs.getString("nameEng");
      if (rs.wasNull())
        nameEng = null;
    }
    if (inRec("KTAId")) {
      KTAId = rs.getString("KTAId");
      if (rs.wasNull())
        KTAId = null;
    }
    if (inRec("ikaoRus")) {
      ikaoRus = rs.getString("ikaoRus");
      if (rs.wasNull())
        ikaoRus = null;
    }
    if (inRec("ikaoEng")) {
      ikaoEng = rs.getString("ikaoEng");
      if (rs.wasNull())
        ikaoEng = null;
    }
    if (inRec("airportIasbpId")) {
      airportIasbpId = rs.getString("airportIasbpId");
      if (rs.wasNull())
        airportIasbpId = null;
    }
    if (inRec("aopaCertificateId")) {
      aopaCertificateId = rs.getString("aopaCertificateId");
      if (rs.wasNull())
        aopaCertificateId = null;
    }
    if (inRec("ogknId")) {
      ogknId = rs.getString("ogknId");
      if (rs.wasNull())
        ogknId = null;
    }
    if (inRec("aeroTypeId")) {
      // getInt returns 0 for SQL NULL, and that 0 is boxed into the field first. Example: a NULL
      // aeroTypeId gives 0, then wasNull is true and the field becomes null, so NULL stays
      // distinct from a stored 0.
      aeroTypeId = rs.getInt("aeroTypeId");
      if (rs.wasNull())
        aeroTypeId = null;
    }
    if (inRec("aeroStateId")) {
      aeroStateId = rs.getInt("aeroStateId");
      if (rs.wasNull())
        aeroStateId = null;
    }
    if (inRec("contactInformation")) {
      contactInformation = rs.getString("contactInformation");
      if (rs.wasNull())
        contactInformation = null;
    }
    if (inRec("airportCertificateId")) {
      airportCertificateId = rs.getString("airportCertificateId");
      if (rs.wasNull())
        airportCertificateId = null;
    }
    if (inRec("certificateLegalEntityId")) {
      certificateLegalEntityId = rs.getString("certificateLegalEntityId");
      if (rs.wasNull())
        certificateLegalEntityId = null;
    }
    if (inRec("legalEntityId")) {
      legalEntityId = rs.getString("legalEntityId");
      if (rs.wasNull())
        legalEntityId = null;
    }
    if (inRec("runwayStripId")) {
      runwayStripId = rs.getString("runwayStripId");
      if (rs.wasNull())
        runwayStripId = null;
    }
    if (inRec("planeTypeId")) {
      planeTypeId = rs.getString("planeTypeId");
      if (rs.wasNull())
        planeTypeId = null;
    }
    if (inRec("countryId")) {
      countryId = rs.getInt("countryId");
      if (rs.wasNull())
        countryId = null;
    }
    if (inRec("addressNotFound")) {
      // getBoolean returns false for SQL NULL, so the wasNull check is what tells a NULL flag
      // apart from a stored false.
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
    if (inRec("oktmo")) {
      oktmo = rs.getString("oktmo");
      if (rs.wasNull())
        oktmo = null;
    }
    if (inRec("useTypeId")) {
      useTypeId = rs.getInt("useTypeId");
      if (rs.wasNull())
        useTypeId = null;
    }
    if (inRec("accessoryId")) {
      accessoryId = rs.getInt("accessoryId");
      if (rs.wasNull())
        accessoryId = null;
    }
    if (inRec("layId")) {
      layId = rs.getInt("layId");
      if (rs.wasNull())
        layId = null;
    }
    if (inRec("isFederal")) {
      // The same NULL-to-null rule applies to isFederal, isReserve and isJointUse: a NULL column
      // reads as false and is then reset to null.
      isFederal = rs.getBoolean("isFederal");
      if (rs.wasNull())
        isFederal = null;
    }
    if (inRec("isReserve")) {
      isReserve = rs.getBoolean("isReserve");
      if (rs.wasNull())
        isReserve = null;
    }
    if (inRec("AIPnumber")) {
      AIPnumber = rs.getString("AIPnumber");
      if (rs.wasNull())
        AIPnumber = null;
    }
    if (inRec("jointBasingId")) {
      jointBasingId = rs.getInt("jointBasingId");
      if (rs.wasNull())
        jointBasingId = null;
    }
    if (inRec("isJointUse")) {
      isJointUse = rs.getBoolean("isJointUse");
      if (rs.wasNull())
        isJointUse = null;
    }
    if (inRec("regionCenter")) {
      regionCenter = rs.getString("regionCenter");
      if (rs.wasNull())
        regionCenter = null;
    }
    if (inRec("fireCategory")) {
      fireCategory = rs.getString("fireCategory");
      if (rs.wasNull())
        fireCategory = null;
    }
    if (inRec("transportSafety")) {
      transportSafety = rs.getString("transportSafety");
      if (rs.wasNull())
        transportSafety = null;
    }
    if (inRec("meteomin")) {
      meteomin = rs.getString("meteomin");
      if (rs.wasNull())
        meteomin = null;
    }
    if (inRec("aerodromeClassVPPId")) {
      aerodromeClassVPPId = rs.getInt("aerodromeClassVPPId");
      if (rs.wasNull())
        aerodromeClassVPPId = null;
    }
    if (inRec("aerodromeClassTWId")) {
      aerodromeClassTWId = rs.getInt("aerodromeClassTWId");
      if (rs.wasNull())
        aerodromeClassTWId = null;
    }
    if (inRec("IKAOCategory")) {
      IKAOCategory = rs.getString("IKAOCategory");
      if (rs.wasNull())
        IKAOCategory = null;
    }
    if (inRec("RClist")) {
      RClist = rs.getString("RClist");
      if (rs.wasNull())
        RClist = null;
    }
    if (inRec("aerodromeEquip")) {
      aerodromeEquip = rs.getString("aerodromeEquip");
      if (rs.wasNull())
        aerodromeEquip = null;
    }
    // Unlike the columns, recversion is read with no inRec guard, so the result set must always
    // contain it or getInt throws SQLException; a NULL recversion would arrive as 0.
    setRecversion(rs.getInt("recversion"));
  }


  /**
   * Clear current buffer
   */
  @Override
  protected void _clearBuffer(boolean withKeys) {
    // When withKeys is false the key survives while all 38 other fields become null. For example,
    // after clearing with withKeys false, _currentKeyValues still returns the same aerodromeId;
    // recversion is not touched here.
    if (withKeys)
      aerodromeId = null;
    name = null;
    nameEng = null;
    KTAId = null;
    ikaoRus = null;
    ikaoEng = null;
    airportIasbpId = null;
    aopaCertificateId = null;
    ogknId = null;
    aeroTypeId = null;
    aeroStateId = null;
    contactInformation = null;
    airportCertificateId = null;
    certificateLegalEntityId = null;
    legalEntityId = null;
    runwayStripId = null;
    planeTypeId = null;
    countryId = null;
    addressNotFound = null;
    address = null;
    addressAdditional = null;
    oktmo = null;
    useTypeId = null;
    accessoryId = null;
    layId = null;
    isFederal = null;
    isReserve = null;
    AIPnumber = null;
    jointBasingId = null;
    isJointUse = null;
    regionCenter = null;
    fireCategory = null;
    transportSafety = null;
    meteomin = null;
    aerodromeClassVPPId = null;
    aerodromeClassTWId = null;
    IKAOCategory = null;
    RClist = null;
    aerodromeEquip = null;
  }


  /**
   * Get current field values
   */
  @Override
  public Object[] _currentValues() {
    // The size 39 equals the number of fields, and positions follow declaration order: 0 is
    // aerodromeId, 9 is aeroTypeId, 38 is aerodromeEquip. Values are stored as-is, so NULL columns
    // appear as null entries.
    Object[] result = new Object[39];
    result[0] = aerodromeId;
    result[1] = name;
    result[2] = nameEng;
    result[3] = KTAId;
    result[4] = ikaoRus;
    result[5] = ikaoEng;
    result[6] = airportIasbpId;
    result[7] = aopaCertificateId;
    result[8] = ogknId;
    result[9] = aeroTypeId;
    result[10] = aeroStateId;
    result[11] = contactInformation;
    result[12] = airportCertificateId;
    result[13] = certificateLegalEntityId;
    result[14] = legalEntityId;
    result[15] = runwayStripId;
    result[16] = planeTypeId;
    result[17] = countryId;
    result[18] = addressNotFound;
    result[19] = address;
    result[20] = addressAdditional;
    result[21] = oktmo;
    result[22] = useTypeId;
    result[23] = accessoryId;
    result[24] = layId;
    result[25] = isFederal;
    result[26] = isReserve;
    result[27] = AIPnumber;
    result[28] = jointBasingId;
    result[29] = isJointUse;
    result[30] = regionCenter;
    result[31] = fireCategory;
    result[32] = transportSafety;
    result[33] = meteomin;
    result[34] = aerodromeClassVPPId;
    result[35] = aerodromeClassTWId;
    result[36] = IKAOCategory;
    result[37] = RClist;
    result[38] = aerodromeEquip;

    // A fresh array is built on every call, so callers can change it without affecting the
    // cursor's fields.
    return result;
  }
  /**
   * No auto-incremented fields in this table, nothing to set
   */
  protected void _setAutoIncrement(int val) {

  }

  /**
   * Trigger subscription for preDelete event
   */
    public static void onPreDelete(ICelesta celesta, Consumer<AerodromeCursor> cursorConsumer) {
      // Registration goes through the dispatcher of the given ICelesta instance, keyed by this
      // class and PRE_DELETE. The consumer receives the cursor typed as AerodromeCursor, so it can
      // use the getters and setters directly.
      celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, AerodromeCursor.class, cursorConsumer);
    }
  /**
   * Trigger subscription for postDelete event
   */
    public static void onPostDelete(ICelesta celesta, Consumer<AerodromeCursor> cursorConsumer) {
      // Same pattern as onPreDelete, under POST_DELETE.
      celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, AerodromeCursor.class, cursorConsumer);
    }
  /**
   * Trigger subscription for preInsert event
   */
    public static void onPreInsert(ICelesta celesta, Consumer<AerodromeCursor> cursorConsumer) {
      // Same pattern, under PRE_INSERT.
      celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, AerodromeCursor.class, cursorConsumer);
    }
  /**
   * Trigger subscription for postInsert event
   */
    public static void onPostInsert(ICelesta celesta, Consumer<AerodromeCursor> cursorConsumer) {
      // Same pattern, under POST_INSERT.
      celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, AerodromeCursor.class, cursorConsumer);
    }
  /**
   * Trigger subscription for preUpdate event
   */
    public static void onPreUpdate(ICelesta celesta, Consumer<AerodromeCursor> cursorConsumer) {
      // Same pattern, under PRE_UPDATE.
      celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, AerodromeCursor.class, cursorConsumer);
    }
  /**
   * Trigger subscription for postUpdate event
   */
    public static void onPostUpdate(ICelesta celesta, Consumer<AerodromeCursor> cursorConsumer) {
      // Same pattern, under POST_UPDATE.
      celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, AerodromeCursor.class, cursorConsumer);
    }
  /**
   * Creates a new cursor in the given context and copies this cursor's buffer into it. A null
   * field list selects the constructor without a field set; any other list is turned into an
   * ordered, duplicate-free set.
   */
  @Override
  public AerodromeCursor _getBufferCopy(CallContext context, List<String> fields) {
    AerodromeCursor result;
    if (Objects.isNull(fields))
      result = new AerodromeCursor(context);
    else
      result = new AerodromeCursor(context, new LinkedHashSet<>(fields));

    // All 39 fields and recversion are copied whatever field set the new cursor was given, so a
    // restricted copy still carries every value.
    result.copyFieldsFrom(this);
    return result;
  }


  /**
   * Copy field buffers from another cursor
   */
  public void copyFieldsFrom(BasicCursor c) {
  	// The cast throws ClassCastException when c is some other cursor type, and a null c fails on
  	// the first field access. Copied values are references to immutable String, Integer and
  	// Boolean objects, so later setter calls on either cursor do not affect the other.
  	AerodromeCursor from = (AerodromeCursor) c;
        aerodromeId = from.aerodromeId;
        name = from.name;
        nameEng = from.nameEng;
        KTAId = from.KTAId;
        ikaoRus = from.ikaoRus;
        ikaoEng = from.ikaoEng;
        airportIasbpId = from.airportIasbpId;
        aopaCertificateId = from.aopaCertificateId;
        ogknId = from.ogknId;
        aeroTypeId = from.aeroTypeId;
        aeroStateId = from.aeroStateId;
        contactInformation = from.contactInformation;
        airportCertificateId = from.airportCertificateId;
        certificateLegalEntityId = from.certificateLegalEntityId;
        legalEntityId = from.legalEntityId;
        runwayStripId = from.runwayStripId;
        planeTypeId = from.planeTypeId;
        countryId = from.countryId;
        addressNotFound = from.addressNotFound;
        address = from.address;
        addressAdditional = from.addressAdditional;
        oktmo = from.oktmo;
        useTypeId = from.useTypeId;
        accessoryId = from.accessoryId;
        layId = from.layId;
        isFederal = from.isFederal;
        isReserve = from.isReserve;
        AIPnumber = from.AIPnumber;
        jointBasingId = from.jointBasingId;
        isJointUse = from.isJointUse;
        regionCenter = from.regionCenter;
        fireCategory = from.fireCategory;
        transportSafety = from.transportSafety;
        meteomin = from.meteomin;
        aerodromeClassVPPId = from.aerodromeClassVPPId;
        aerodromeClassTWId = from.aerodromeClassTWId;
        IKAOCategory = from.IKAOCategory;
        RClist = from.RClist;
        aerodromeEquip = from.aerodromeEquip;
    // The version is copied along with the values, so the copy reports the same recversion as the
    // source.
    setRecversion(from.getRecversion());

  }


  /**
   * The iterator is built over this instance itself, typed to AerodromeCursor, as
   * Iterable<AerodromeCursor> declares.
   */
  @Override
  public Iterator<AerodromeCursor> iterator() {
    // A new CursorIterator is created on each call, wrapping this same cursor.
    return new CursorIterator<>(this);
  }



  @Override
  protected String _grainName() {
    // Grain name as a literal; together with _objectName it identifies the "nsi" / "aerodrome"
    // object to the base cursor, matching the nsi segment of the package.
    return "nsi";
  }

  @Override
  protected String _objectName() {
    // Object name as a literal; it must match the object whose columns are read by name in
    // _parseResultInternal.
    return "aerodrome";
  }

}
