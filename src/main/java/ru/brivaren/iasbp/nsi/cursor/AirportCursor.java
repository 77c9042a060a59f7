/*
 * Maps rows of the nsi grain's airport table onto five string fields keyed by airportId.
 * _parseResultInternal loads the selected columns plus recversion, and _clearBuffer,
 * _currentValues and copyFieldsFrom operate on the same buffer in the same field order. The static
 * on* methods register event handlers for this class with an ICelesta trigger dispatcher.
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

/** Курсор аэропорта. */
@SuppressWarnings("all")
public final class AirportCursor extends Cursor implements Iterable<AirportCursor> {

  /**
   * The primary key: the only value in _currentKeyValues and the only field kept by
   * _clearBuffer(false).
   */
  private String airportId;

  /** Наименование аэропорта. */
  private String name;

  /** Местоположение аэропорта (полное наименование). */
  private String address;

  /** Код субъекта РФ. */
  private String regionCode;

  /** ОКТМО. */
  private String oktmo;

  public AirportCursor(CallContext context) {
    super(context);
  }

  /**
   * Restricts the cursor to the named columns; this is the form _getBufferCopy uses when it is
   * given a list.
   */
  public AirportCursor(CallContext context, Set<String> fields) {
    super(context, fields);
  }

  /** Возвращает Идентификатор. */
  public String getAirportId() {
    return airportId;
  }

  /** Устанавливает Идентификатор. */
  public void setAirportId(String airportId) {
    this.airportId = airportId;
  }

  /** Возвращает Наименование аэропорта. */
  public String getName() {
    return name;
  }

  /** Устанавливает Наименование аэропорта. */
  public void setName(String name) {
    this.name = name;
  }

  /** Возвращает Местоположение аэропорта (полное наименование). */
  public String getAddress() {
    return address;
  }

  /** Устанавливает Местоположение аэропорта (полное наименование). */
  public void setAddress(String address) {
    this.address = address;
  }

  /** Возвращает Код субъекта РФ. */
  public String getRegionCode() {
    return regionCode;
  }

  /** Устанавливает Код субъекта РФ. */
  public void setRegionCode(String regionCode) {
    this.regionCode = regionCode;
  }

  /** Возвращает ОКТМО. */
  public String getOktmo() {
    return oktmo;
  }

  /** Устанавливает ОКТМО. */
  public void setOktmo(String oktmo) {
    this.oktmo = oktmo;
  }

  /**
   * Writes a field by reflection using its exact declared name. Unknown names and values of the
   * wrong type surface as a RuntimeException that wraps the cause.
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

  @Override
  protected Object[] _currentKeyValues() {
    return new Object[]{this.airportId};
  }

  /**
   * Columns that inRec excludes are skipped and keep their previous buffer values. All columns
   * here are strings, and getString already yields null for SQL NULL.
   */
  @Override
  protected void _parseResultInternal(ResultSet rs) throws SQLException {
    if (inRec("airportId")) {
      airportId = rs.getString("airportId");
      if (rs.wasNull()) airportId = null;
    }
    if (inRec("name")) {
      name = rs.getString("name");
      if (rs.wasNull()) name = null;
    }
    if (inRec("address")) {
      address = rs.getString("address");
      if (rs.wasNull()) address = null;
    }
    if (inRec("regionCode")) {
      regionCode = rs.getString("regionCode");
      if (rs.wasNull()) regionCode = null;
    }
    if (inRec("oktmo")) {
      oktmo = rs.getString("oktmo");
      if (rs.wasNull()) oktmo = null;
    }
    // Read unconditionally, so the recversion column must be present; a NULL there becomes 0.
    this.setRecversion(rs.getInt("recversion"));
  }

  /**
   * withKeys decides whether airportId is cleared along with the four data columns.
   */
  @Override
  protected void _clearBuffer(boolean withKeys) {
    if (withKeys) airportId = null;
    name = null;
    address = null;
    regionCode = null;
    oktmo = null;
  }

  /**
   * The order here is airportId, name, address, regionCode, oktmo, and callers rely on these
   * positions.
   */
  @Override
  public Object[] _currentValues() {
    return new Object[] {
      airportId,
      name,
      address,
      regionCode,
      oktmo
    };
  }

  @Override
  protected void _setAutoIncrement(int val) {
  }

  /**
   * Binds the consumer to PRE_DELETE for AirportCursor in the dispatcher of the given instance;
   * the other on* methods differ only in event type.
   */
  public static void onPreDelete(ICelesta celesta, Consumer<AirportCursor> cursorConsumer){
    celesta.getTriggerDispatcher()
        .registerTrigger(TriggerType.PRE_DELETE, AirportCursor.class, cursorConsumer);
  }

  public static void onPostDelete(ICelesta celesta, Consumer<AirportCursor> cursorConsumer){
    celesta.getTriggerDispatcher()
        .registerTrigger(TriggerType.POST_DELETE, AirportCursor.class, cursorConsumer);
  }

  public static void onPreInsert(ICelesta celesta, Consumer<AirportCursor> cursorConsumer){
    celesta.getTriggerDispatcher()
        .registerTrigger(TriggerType.PRE_INSERT, AirportCursor.class, cursorConsumer);
  }

  public static void onPostInsert(ICelesta celesta, Consumer<AirportCursor> cursorConsumer){
    celesta.getTriggerDispatcher()
        .registerTrigger(TriggerType.POST_INSERT, AirportCursor.class, cursorConsumer);
  }

  public static void onPreUpdate(ICelesta celesta, Consumer<AirportCursor> cursorConsumer){
    celesta.getTriggerDispatcher()
        .registerTrigger(TriggerType.PRE_UPDATE, AirportCursor.class, cursorConsumer);
  }

  public static void onPostUpdate(ICelesta celesta, Consumer<AirportCursor> cursorConsumer){
    celesta.getTriggerDispatcher()
        .registerTrigger(TriggerType.POST_UPDATE, AirportCursor.class, cursorConsumer);
  }

  /**
   * A null fields list yields a cursor over all columns. A non-null list is deduplicated in order
   * by the LinkedHashSet, and the full buffer plus recversion is then copied in.
   */
  @Override
  public AirportCursor _getBufferCopy(CallContext context, List<String> fields) {
    AirportCursor result;
    if (Objects.isNull(fields)) result = new AirportCursor(context);
    else result = new AirportCursor(context, new LinkedHashSet<>(fields));
    result.copyFieldsFrom(this);
    return result;
  }

  /**
   * The argument must be an AirportCursor, or the cast throws. The source's recversion is taken
   * over along with the five fields.
   */
  public void copyFieldsFrom(BasicCursor c) {
    AirportCursor from = (AirportCursor)c;
    airportId = from.airportId;
    name = from.name;
    address = from.address;
    regionCode = from.regionCode;
    oktmo = from.oktmo;
    this.setRecversion(from.getRecversion());
  }

  /**
   * Backed by this cursor instance rather than by a separate copy.
   */
  public Iterator<AirportCursor> iterator() {
    return new CursorIterator<AirportCursor>(AirportCursor.this);
  }

  /**
   * Together with _objectName this names the grain and the table the cursor maps to.
   */
  @Override
  protected String _grainName() {
    return "nsi";
  }

  @Override
  protected String _objectName() {
    return "airport";
  }
}
