/*
 * Holds one row of the view named by _objectName as typed Java fields and connects them to the
 * ViewCursor base class through its overridden hooks. The private fields are the row buffer that
 * every hook shares: _parseResult fills it from a JDBC ResultSet, _clearBuffer sets it to null,
 * _currentValues exports it by position, and copyFieldsFrom and _getBufferCopy copy it into
 * another cursor of the same class. Each of these hooks lists the 18 columns in one fixed order.
 * Adding or removing a column means editing all of them together, including the array size in
 * _currentValues.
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
 * The class is final, so getClass() in _setFieldValue always returns this class, and its declared
 * fields are exactly the columns. Implementing Iterable lets a for-each loop run over the cursor
 * through CursorIterator.
 */
public final class Vw_planeCursor extends ViewCursor implements Iterable<Vw_planeCursor> {

  /**
   * Конструктор курсора
   */
  public Vw_planeCursor(CallContext context) {
    // _getBufferCopy uses this form when its field list is null.
    super(context);
  }

  /**
   * Конструктор курсора
   */
  public Vw_planeCursor(CallContext context, Set<String> fields) {
    // _getBufferCopy passes its field list here as a LinkedHashSet, which keeps the caller's
    // order.
    super(context, fields);
  }


  /**
   * planeId is first in the column order and sits at index 0 of _currentValues.
   */
  private String planeId;

  public String getPlaneId() {
    return planeId;
  }

  public void setPlaneId(String planeId) {
    this.planeId = planeId;
  }
  private String planeNumber;

  public String getPlaneNumber() {
    return planeNumber;
  }

  public void setPlaneNumber(String planeNumber) {
    this.planeNumber = planeNumber;
  }
  private String planeTypeName;

  public String getPlaneTypeName() {
    return planeTypeName;
  }

  public void setPlaneTypeName(String planeTypeName) {
    this.planeTypeName = planeTypeName;
  }
  private String legalEntityName;

  public String getLegalEntityName() {
    return legalEntityName;
  }

  public void setLegalEntityName(String legalEntityName) {
    this.legalEntityName = legalEntityName;
  }
  private String legalEntityId;

  public String getLegalEntityId() {
    return legalEntityId;
  }

  public void setLegalEntityId(String legalEntityId) {
    this.legalEntityId = legalEntityId;
  }
  /**
   * The field is a boxed Integer rather than an int so that a SQL NULL can stay null. _parseResult
   * depends on this, because getInt reads NULL as 0.
   */
  private Integer country_id;

  public Integer getCountry_id() {
    return country_id;
  }

  public void setCountry_id(Integer country_id) {
    this.country_id = country_id;
  }
  private String pcID;

  public String getPcID() {
    return pcID;
  }

  public void setPcID(String pcID) {
    this.pcID = pcID;
  }
  private String pkID;

  public String getPkID() {
    return pkID;
  }

  public void setPkID(String pkID) {
    this.pkID = pkID;
  }
  /**
   * The field holds whatever getTimestamp returned, which is a java.sql.Timestamp. Timestamp is a
   * subclass of java.util.Date and also carries the time of day.
   */
  private java.util.Date madeDate;

  public java.util.Date getMadeDate() {
    return madeDate;
  }

  public void setMadeDate(java.util.Date madeDate) {
    this.madeDate = madeDate;
  }
  /**
   * Boolean rather than boolean gives three states: true, false, and null when the column is NULL.
   */
  private Boolean archive;

  public Boolean getArchive() {
    return archive;
  }

  public void setArchive(Boolean archive) {
    this.archive = archive;
  }
  private String certificateNo;

  public String getCertificateNo() {
    return certificateNo;
  }

  public void setCertificateNo(String certificateNo) {
    this.certificateNo = certificateNo;
  }
  private String aircraftModel;

  public String getAircraftModel() {
    return aircraftModel;
  }

  public void setAircraftModel(String aircraftModel) {
    this.aircraftModel = aircraftModel;
  }
  private java.util.Date dateTo;

  public java.util.Date getDateTo() {
    return dateTo;
  }

  public void setDateTo(java.util.Date dateTo) {
    this.dateTo = dateTo;
  }
  private java.util.Date dateIssue;

  public java.util.Date getDateIssue() {
    return dateIssue;
  }

  public void setDateIssue(java.util.Date dateIssue) {
    this.dateIssue = dateIssue;
  }
  private String authoritySource;

  public String getAuthoritySource() {
    return authoritySource;
  }

  public void setAuthoritySource(String authoritySource) {
    this.authoritySource = authoritySource;
  }
  private String reg_cert_number;

  public String getReg_cert_number() {
    return reg_cert_number;
  }

  public void setReg_cert_number(String reg_cert_number) {
    this.reg_cert_number = reg_cert_number;
  }
  private java.util.Date reg_cert_date_issue;

  public java.util.Date getReg_cert_date_issue() {
    return reg_cert_date_issue;
  }

  public void setReg_cert_date_issue(java.util.Date reg_cert_date_issue) {
    this.reg_cert_date_issue = reg_cert_date_issue;
  }
  private String certificate_id;

  public String getCertificate_id() {
    return certificate_id;
  }

  public void setCertificate_id(String certificate_id) {
    this.certificate_id = certificate_id;
  }

  /**
   * Устанавливает значение поля по его имени.
   *
   * @param name  имя поля
   * @param value значение поля
   */
  @Override
  protected void _setFieldValue(String name, Object value) {
    // The field is looked up by its exact Java name, so callers must spell names such as
    // "country_id" as they are declared. setAccessible is needed because every field is private.
    try {
      Field f = getClass().getDeclaredField(name);
      f.setAccessible(true);
      // f.set throws IllegalArgumentException when the value does not fit the field's type, for
      // example a String passed for country_id.
      f.set(this, value);
    } catch (Exception e) {
      // Every reflective failure, including an unknown name (NoSuchFieldException), is rethrown
      // unchecked, with the original exception as its cause.
      throw new RuntimeException(e);
    }
  }

  /**
   * Разбирает получаемый из БД результирующий набор в поля класса.
   */
  @Override
  protected void _parseResult(ResultSet rs) throws SQLException {
    // A column is read only when inRec accepts its name. A skipped column leaves its field holding
    // whatever value it had before, so stale data survives unless the buffer was cleared first.
    if (inRec("planeId")) {
      planeId = rs.getString("planeId");
      if (rs.wasNull())
        planeId = null;
    }
    if (inRec("planeNumber")) {
      planeNumber = rs.getString("planeNumber");
      if (rs.wasNull())
        planeNumber = null;
    }
    if (inRec("planeTypeName")) {
      planeTypeName = rs.getString("planeTypeName");
      if (rs.wasNull())
        planeTypeName = null;
    }
    if (inRec("legalEntityName")) {
      legalEntityName = rs.getString("legalEntityName");
      if (rs.wasNull())
        legalEntityName = null;
    }
    if (inRec("legalEntityId")) {
      legalEntityId = rs.getString("legalEntityId");
      if (rs.wasNull())
        legalEntityId = null;
    }
    if (inRec("country_id")) {
      // getInt returns 0 for SQL NULL, so without the following check a NULL country_id would read
      // as 0.
      country_id = rs.getInt("country_id");
      // wasNull refers to the column read last, so this check must stay directly after its getInt
      // call.
      if (rs.wasNull())
        country_id = null;
    }
    if (inRec("pcID")) {
      pcID = rs.getString("pcID");
      if (rs.wasNull())
        pcID = null;
    }
    if (inRec("pkID")) {
      pkID = rs.getString("pkID");
      if (rs.wasNull())
        pkID = null;
    }
    if (inRec("madeDate")) {
      // The stored value is a java.sql.Timestamp, and getTimestamp already yields null for SQL
      // NULL.
      madeDate = rs.getTimestamp("madeDate");
      if (rs.wasNull())
        madeDate = null;
    }
    if (inRec("archive")) {
      // getBoolean returns false for SQL NULL. The wasNull check turns that back into null, so a
      // NULL archive flag is not taken as false.
      archive = rs.getBoolean("archive");
      if (rs.wasNull())
        archive = null;
    }
    if (inRec("certificateNo")) {
      certificateNo = rs.getString("certificateNo");
      if (rs.wasNull())
        certificateNo = null;
    }
    if (inRec("aircraftModel")) {
      aircraftModel = rs.getString("aircraftModel");
      if (rs.wasNull())
        aircraftModel = null;
    }
    if (inRec("dateTo")) {
      dateTo = rs.getTimestamp("dateTo");
      if (rs.wasNull())
        dateTo = null;
    }
    if (inRec("dateIssue")) {
      dateIssue = rs.getTimestamp("dateIssue");
      if (rs.wasNull())
        dateIssue = null;
    }
    if (inRec("authoritySource")) {
      authoritySource = rs.getString("authoritySource");
      if (rs.wasNull())
        authoritySource = null;
    }
    if (inRec("reg_cert_number")) {
      reg_cert_number = rs.getString("reg_cert_number");
      if (rs.wasNull())
        reg_cert_number = null;
    }
    if (inRec("reg_cert_date_issue")) {
      reg_cert_date_issue = rs.getTimestamp("reg_cert_date_issue");
      if (rs.wasNull())
        reg_cert_date_issue = null;
    }
    if (inRec("certificate_id")) {
      certificate_id = rs.getString("certificate_id");
      if (rs.wasNull())
        certificate_id = null;
    }
  }

  /**
   * Внутренний метод очистки буфера полей.
   */
  @Override
  protected void _clearBuffer(boolean withKeys) {
    // The withKeys flag changes nothing here: every field, key or not, is set to null.
    planeId = null;
    planeNumber = null;
    planeTypeName = null;
    legalEntityName = null;
    legalEntityId = null;
    country_id = null;
    pcID = null;
    pkID = null;
    madeDate = null;
    archive = null;
    certificateNo = null;
    aircraftModel = null;
    dateTo = null;
    dateIssue = null;
    authoritySource = null;
    reg_cert_number = null;
    reg_cert_date_issue = null;
    certificate_id = null;
  }

  /**
   * Возвращает текущие значения объекта в порядке полей.
   */
  @Override
  public Object[] _currentValues() {
    // Indexes follow the declaration and parse order, so index 5 is country_id and index 17 is
    // certificate_id. The length 18 must equal the number of columns.
    Object[] result = new Object[18];
    result[0] = planeId;
    result[1] = planeNumber;
    result[2] = planeTypeName;
    result[3] = legalEntityName;
    result[4] = legalEntityId;
    result[5] = country_id;
    result[6] = pcID;
    result[7] = pkID;
    result[8] = madeDate;
    result[9] = archive;
    result[10] = certificateNo;
    result[11] = aircraftModel;
    result[12] = dateTo;
    result[13] = dateIssue;
    result[14] = authoritySource;
    result[15] = reg_cert_number;
    result[16] = reg_cert_date_issue;
    result[17] = certificate_id;

    return result;
  }

  /**
   * Возвращает копию курсора с текущими значениями полей.
   *
   * @param fields Список полей курсора-копии. Если параметр null, то используются все поля.
   */
  @Override
  public Vw_planeCursor _getBufferCopy(CallContext context, List<String> fields) {
    // A null list builds the copy with the one-argument constructor. Any other list becomes a
    // LinkedHashSet, which keeps its order and drops duplicates: ["pkID","pcID","pkID"] becomes
    // [pkID, pcID].
    Vw_planeCursor result = (Objects.isNull(fields)) ?
        new Vw_planeCursor(context) : new Vw_planeCursor(context, new LinkedHashSet<>(fields));
    // All 18 values are copied whatever list was given, so the copy's buffer also holds columns
    // outside its own field set.
    result.copyFieldsFrom(this);
    return result;
  }

  /**
   * Внутренний метод копирования полей буфера полей из другого курсора.
   */
  @Override
  public void copyFieldsFrom(BasicCursor c) {
    // The cast throws ClassCastException when c is another cursor class. A null c fails with
    // NullPointerException on the first field access.
    Vw_planeCursor from = (Vw_planeCursor)c;
    // These are plain reference assignments, so both cursors share the same Date objects. Mutating
    // a date through one cursor shows in the other.
    planeId = from.planeId;
    planeNumber = from.planeNumber;
    planeTypeName = from.planeTypeName;
    legalEntityName = from.legalEntityName;
    legalEntityId = from.legalEntityId;
    country_id = from.country_id;
    pcID = from.pcID;
    pkID = from.pkID;
    madeDate = from.madeDate;
    archive = from.archive;
    certificateNo = from.certificateNo;
    aircraftModel = from.aircraftModel;
    dateTo = from.dateTo;
    dateIssue = from.dateIssue;
    authoritySource = from.authoritySource;
    reg_cert_number = from.reg_cert_number;
    reg_cert_date_issue = from.reg_cert_date_issue;
    certificate_id = from.certificate_id;
  }

  /**
   * Возвращает итератор по текущему множеству записей.
   */
  @Override
  public Iterator<Vw_planeCursor> iterator() {
    // Each call creates a new CursorIterator over this same cursor object rather than over a copy.
    return new CursorIterator<>(this);
  }

  @Override
  protected String _grainName() {
    // The base class gets the grain name "nsi" and the object name below only through these two
    // overrides.
    return "nsi";
  }

  @Override
  protected String _objectName() {
    return "vw_plane";
  }

}
