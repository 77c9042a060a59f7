/*
 * Maps rows of the nsi grain's airportCertificate table onto fourteen mutable fields, with
 * airCertId as the single key value. Rows enter the buffer through _parseResultInternal, which
 * fills only the columns this cursor selects and then reads recversion. _clearBuffer,
 * _currentValues and copyFieldsFrom work on that same buffer, so a new column has to be added to
 * each of them and to the parser. The static on* methods attach handlers for insert, update and
 * delete events to the trigger dispatcher of a given ICelesta, keyed by this class.
 */
package ru.brivaren.iasbp.nsi.cursor;

import java.lang.reflect.Field;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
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

/** Курсор таблицы сертификатов аэропортов. */
@SuppressWarnings("all")
public final class AirportCertificateCursor extends Cursor implements Iterable<AirportCertificateCursor> {

  /** Идентификатор. */
  private String airCertId;

  /** Дата выгрузки. */
  private Date downloadDate;

  /** Сокращенное наименование АП. */
  private String name;

  /** Сертификат. */
  private String certificate;

  /** Номер сертификата. */
  private String number;

  /** Дата выдачи cертификата. */
  private Date issueDate;

  /** Дата окончания действия сертификата. */
  private Date expireDate;

  /** ЮЛ. */
  private String legalEntity;

  /** Класс АП. */
  private String airportClass;

  /** ID ЮЛ. */
  private String le_id;

  /** Архивная запись. */
  private Boolean archive;

  /** Дата архивирования записи. */
  private Date archiveDate;

  /** Пользователь, архивировавший запись. */
  private String userArchived;

  /** Пользователь, изменивший запись. */
  private String userEdited;

  public AirportCertificateCursor(CallContext context) {
    super(context);
  }

  /**
   * The fields set limits which columns this cursor handles; _getBufferCopy uses this form
   * whenever it is given a field list.
   */
  public AirportCertificateCursor(CallContext context, Set<String> fields) {
    super(context, fields);
  }

  /** Возвращает Идентификатор. */
  public String getAirCertId() {
    return airCertId;
  }

  /** Устанавливает Идентификатор. */
  public void setAirCertId(String airCertId) {
    this.airCertId = airCertId;
  }

  /** Возвращает Дата выгрузки. */
  public Date getDownloadDate() {
    return downloadDate;
  }

  /** Устанавливает Дата выгрузки. */
  public void setDownloadDate(Date downloadDate) {
    this.downloadDate = downloadDate;
  }

  /** Возвращает Сокращенное наименование АП. */
  public String getName() {
    return name;
  }

  /** Устанавливает Сокращенное наименование АП. */
  public void setName(String name) {
    this.name = name;
  }

  /** Возвращает Сертификат. */
  public String getCertificate() {
    return certificate;
  }

  /** Устанавливает Сертификат. */
  public void setCertificate(String certificate) {
    this.certificate = certificate;
  }

  /** Возвращает Номер сертификата. */
  public String getNumber() {
    return number;
  }

  /** Устанавливает Номер сертификата. */
  public void setNumber(String number) {
    this.number = number;
  }

  /** Возвращает Дата выдачи cертификата. */
  public Date getIssueDate() {
    return issueDate;
  }

  /** Устанавливает Дата выдачи cертификата. */
  public void setIssueDate(Date issueDate) {
    this.issueDate = issueDate;
  }

  /** Возвращает Дата окончания действия сертификата. */
  public Date getExpireDate() {
    return expireDate;
  }

  /** Устанавливает Дата окончания действия сертификата. */
  public void setExpireDate(Date expireDate) {
    this.expireDate = expireDate;
  }

  /** Возвращает ЮЛ. */
  public String getLegalEntity() {
    return legalEntity;
  }

  /** Устанавливает ЮЛ. */
  public void setLegalEntity(String legalEntity) {
    this.legalEntity = legalEntity;
  }

  /** Возвращает Класс АП. */
  public String getAirportClass() {
    return airportClass;
  }

  /** Устанавливает Класс АП. */
  public void setAirportClass(String airportClass) {
    this.airportClass = airportClass;
  }

  /** Возвращает ID ЮЛ. */
  public String getLe_id() {
    return le_id;
  }

  /** Устанавливает ID ЮЛ. */
  public void setLe_id(String le_id) {
    this.le_id = le_id;
  }

  /** Возвращает Архивная запись. */
  public Boolean getArchive() {
    return archive;
  }

  /** Устанавливает Архивная запись. */
  public void setArchive(Boolean archive) {
    this.archive = archive;
  }

  /** Возвращает Дата архивирования записи. */
  public Date getArchiveDate() {
    return archiveDate;
  }

  /** Устанавливает Дата архивирования записи. */
  public void setArchiveDate(Date archiveDate) {
    this.archiveDate = archiveDate;
  }

  /** Возвращает Пользователь, архивировавший запись. */
  public String getUserArchived() {
    return userArchived;
  }

  /** Устанавливает Пользователь, архивировавший запись. */
  public void setUserArchived(String userArchived) {
    this.userArchived = userArchived;
  }

  /** Возвращает Пользователь, изменивший запись. */
  public String getUserEdited() {
    return userEdited;
  }

  /** Устанавливает Пользователь, изменивший запись. */
  public void setUserEdited(String userEdited) {
    this.userEdited = userEdited;
  }

  /**
   * Sets a field by its Java name through reflection. getDeclaredField looks only at fields
   * declared in this class, so the name must match exactly, for example "le_id" and not "leId". A
   * missing field or a value of the wrong type fails, and the checked or reflective exception is
   * rethrown wrapped in a RuntimeException.
   */
  @Override
  protected void _setFieldValue(String name, Object value) {
    try {
      Field f = this.getClass().getDeclaredField(name);
      f.setAccessible(true);
      f.set(this, value);
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * The key is the single column airCertId, so the array always has exactly one element.
   */
  @Override
  protected Object[] _currentKeyValues() {
    return new Object[]{this.airCertId};
  }

  /**
   * Each column is read only when inRec reports it among the cursor's fields; a column outside
   * that set keeps whatever value the buffer already held.
   */
  @Override
  protected void _parseResultInternal(ResultSet rs) throws SQLException {
    if (inRec("airCertId")) {
      airCertId = rs.getString("airCertId");
      if (rs.wasNull()) airCertId = null;
    }
    if (inRec("downloadDate")) {
      // getTimestamp returns a java.sql.Timestamp, which is a Date subclass, so the time of day is
      // kept along with the date.
      downloadDate = rs.getTimestamp("downloadDate");
      if (rs.wasNull()) downloadDate = null;
    }
    if (inRec("name")) {
      name = rs.getString("name");
      if (rs.wasNull()) name = null;
    }
    if (inRec("certificate")) {
      certificate = rs.getString("certificate");
      if (rs.wasNull()) certificate = null;
    }
    if (inRec("number")) {
      number = rs.getString("number");
      if (rs.wasNull()) number = null;
    }
    if (inRec("issueDate")) {
      issueDate = rs.getTimestamp("issueDate");
      if (rs.wasNull()) issueDate = null;
    }
    if (inRec("expireDate")) {
      expireDate = rs.getTimestamp("expireDate");
      if (rs.wasNull()) expireDate = null;
    }
    if (inRec("legalEntity")) {
      legalEntity = rs.getString("legalEntity");
      if (rs.wasNull()) legalEntity = null;
    }
    if (inRec("airportClass")) {
      airportClass = rs.getString("airportClass");
      if (rs.wasNull()) airportClass = null;
    }
    if (inRec("le_id")) {
      le_id = rs.getString("le_id");
      if (rs.wasNull()) le_id = null;
    }
    // The wasNull check matters most here: getBoolean returns false for SQL NULL, so without it an
    // unset archive flag would read as false rather than null.
    if (inRec("archive")) {
      archive = rs.getBoolean("archive");
      if (rs.wasNull()) archive = null;
    }
    if (inRec("archiveDate")) {
      archiveDate = rs.getTimestamp("archiveDate");
      if (rs.wasNull()) archiveDate = null;
    }
    if (inRec("userArchived")) {
      userArchived = rs.getString("userArchived");
      if (rs.wasNull()) userArchived = null;
    }
    if (inRec("userEdited")) {
      userEdited = rs.getString("userEdited");
      if (rs.wasNull()) userEdited = null;
    }
    // recversion is read without an inRec check, so every result set passed in must contain that
    // column; getInt turns a NULL into 0.
    this.setRecversion(rs.getInt("recversion"));
  }

  /**
   * With withKeys false only airCertId survives, so the buffer still identifies the same row while
   * every data column is reset to null.
   */
  @Override
  protected void _clearBuffer(boolean withKeys) {
    if (withKeys) airCertId = null;
    downloadDate = null;
    name = null;
    certificate = null;
    number = null;
    issueDate = null;
    expireDate = null;
    legalEntity = null;
    airportClass = null;
    le_id = null;
    archive = null;
    archiveDate = null;
    userArchived = null;
    userEdited = null;
  }

  /**
   * Values are positional in declaration order: airCertId is at index 0, archive at 10 and
   * userEdited at 13. Inserting a field in the middle shifts every later index.
   */
  @Override
  public Object[] _currentValues() {
    return new Object[] {
      airCertId,
      downloadDate,
      name,
      certificate,
      number,
      issueDate,
      expireDate,
      legalEntity,
      airportClass,
      le_id,
      archive,
      archiveDate,
      userArchived,
      userEdited
    };
  }

  /**
   * val is ignored, since no field of this cursor takes a generated value.
   */
  @Override
  protected void _setAutoIncrement(int val) {
  }

  /**
   * Registration is static and tied to the given ICelesta's dispatcher, so it affects every
   * AirportCertificateCursor served by that instance, not a single cursor.
   */
  public static void onPreDelete(ICelesta celesta, Consumer<AirportCertificateCursor> cursorConsumer){
    celesta.getTriggerDispatcher()
        .registerTrigger(TriggerType.PRE_DELETE, AirportCertificateCursor.class, cursorConsumer);
  }

  public static void onPostDelete(ICelesta celesta, Consumer<AirportCertificateCursor> cursorConsumer){
    celesta.getTriggerDispatcher()
        .registerTrigger(TriggerType.POST_DELETE, AirportCertificateCursor.class, cursorConsumer);
  }

  public static void onPreInsert(ICelesta celesta, Consumer<AirportCertificateCursor> cursorConsumer){
    celesta.getTriggerDispatcher()
        .registerTrigger(TriggerType.PRE_INSERT, AirportCertificateCursor.class, cursorConsumer);
  }

  public static void onPostInsert(ICelesta celesta, Consumer<AirportCertificateCursor> cursorConsumer){
    celesta.getTriggerDispatcher()
        .registerTrigger(TriggerType.POST_INSERT, AirportCertificateCursor.class, cursorConsumer);
  }

  public static void onPreUpdate(ICelesta celesta, Consumer<AirportCertificateCursor> cursorConsumer){
    celesta.getTriggerDispatcher()
        .registerTrigger(TriggerType.PRE_UPDATE, AirportCertificateCursor.class, cursorConsumer);
  }

  public static void onPostUpdate(ICelesta celesta, Consumer<AirportCertificateCursor> cursorConsumer){
    celesta.getTriggerDispatcher()
        .registerTrigger(TriggerType.POST_UPDATE, AirportCertificateCursor.class, cursorConsumer);
  }

  /**
   * A null list gives a copy that covers all columns. Otherwise the LinkedHashSet keeps the list's
   * order and drops duplicates, so ["name","name","number"] becomes {name, number}. All fields are
   * copied regardless of that set.
   */
  @Override
  public AirportCertificateCursor _getBufferCopy(CallContext context, List<String> fields) {
    AirportCertificateCursor result;
    if (Objects.isNull(fields)) result = new AirportCertificateCursor(context);
    else result = new AirportCertificateCursor(context, new LinkedHashSet<>(fields));
    result.copyFieldsFrom(this);
    return result;
  }

  /**
   * A cursor of any other class fails the cast with a ClassCastException. Date values are copied
   * by reference, so changing one in place through the copy also changes it in the source.
   * recversion is copied too, so the copy carries the same row version.
   */
  public void copyFieldsFrom(BasicCursor c) {
    AirportCertificateCursor from = (AirportCertificateCursor)c;
    airCertId = from.airCertId;
    downloadDate = from.downloadDate;
    name = from.name;
    certificate = from.certificate;
    number = from.number;
    issueDate = from.issueDate;
    expireDate = from.expireDate;
    legalEntity = from.legalEntity;
    airportClass = from.airportClass;
    le_id = from.le_id;
    archive = from.archive;
    archiveDate = from.archiveDate;
    userArchived = from.userArchived;
    userEdited = from.userEdited;
    this.setRecversion(from.getRecversion());
  }

  /**
   * The iterator is given this cursor itself, not a copy.
   */
  public Iterator<AirportCertificateCursor> iterator() {
    return new CursorIterator<AirportCertificateCursor>(AirportCertificateCursor.this);
  }

  /**
   * Returns the grain name; _objectName supplies the table name within that grain.
   */
  @Override
  protected String _grainName() {
    return "nsi";
  }

  @Override
  protected String _objectName() {
    return "airportCertificate";
  }
}
