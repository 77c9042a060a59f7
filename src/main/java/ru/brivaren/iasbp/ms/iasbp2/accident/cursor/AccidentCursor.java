/*
 * Maps rows of object "accident" in grain "accident" onto a 28-field buffer of mutable fields that
 * the Celesta Cursor base class fills and reads. _parseResultInternal copies each selected column
 * from a JDBC row, using wasNull so SQL NULL becomes Java null. _currentValues returns all fields
 * in declaration order, and _currentKeyValues returns the key accidentId alone. _clearBuffer
 * resets the buffer, and _getBufferCopy with copyFieldsFrom clones it into a fresh cursor. The
 * static on* methods register per-event callbacks with the trigger dispatcher for this class.
 */
package ru.brivaren.iasbp.ms.iasbp2.accident.cursor;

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

/**
 * Курсор таблицы Accident.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public final class AccidentCursor extends Cursor implements Iterable<AccidentCursor> {

  // accidentId is the key: it is the sole entry of _currentKeyValues and the only field
  // _clearBuffer(false) leaves intact.
  private String accidentId;
  // Loaded with getTimestamp, so the value is a java.sql.Timestamp, a Date subclass that keeps the
  // time of day as well as the date.
  private Date date;
  // Boxed Integer so that a NULL column stays null instead of reading as 0.
  private Integer utcHour;
  private Integer utcMinutes;
  private String rosAviaData;
  private String airportId;
  private Boolean nearbyFlag;
  private String accidentPlace;
  private String oktmo;
  private String mainReason;
  private String remedyText;
  private String accidentText;
  private Date dateCreated;
  private Date dateEdited;
  private String userCreated;
  private String userEdited;
  private String attr4;
  private String numberAccident;
  private Date expectedDateEnd;
  // The four casualty counts are boxed Integers; null means the column was NULL, which is distinct
  // from a count of 0.
  private Integer deadCrewMembers;
  private Integer deadPassangers;
  private Integer injuredCrewMembers;
  private Integer injuredPassangers;
  private String aircraftType;
  private String status;
  // acId has the same name as the key column of AccidentClassifierCursor; here it is an ordinary
  // field, cleared even when keys are kept.
  private String acId;
  private String incedentNumber;
  private Integer incedentNumberFATA;

  public AccidentCursor(CallContext context) {
    super(context);
  }

  // The field set names the columns to work with; _parseResultInternal asks inRec for each column
  // before reading it.
  public AccidentCursor(CallContext context, Set<String> fields) {
    super(context, fields);
  }

  public String getAccidentId() {
    return accidentId;
  }

  public void setAccidentId(String val) {
    this.accidentId = val;
  }

  /**
   * Дата происшествия.
   */
  public Date getDate() {
    return date;
  }

  public void setDate(Date val) {
    this.date = val;
  }

  /**
   * UTC часы.
   */
  public Integer getUtcHour() {
    return utcHour;
  }

  public void setUtcHour(Integer val) {
    this.utcHour = val;
  }

  /**
   * UTC минуты.
   */
  public Integer getUtcMinutes() {
    return utcMinutes;
  }

  public void setUtcMinutes(Integer val) {
    this.utcMinutes = val;
  }

  public String getRosAviaData() {
    return rosAviaData;
  }

  public void setRosAviaData(String val) {
    this.rosAviaData = val;
  }

  public String getAirportId() {
    return airportId;
  }

  public void setAirportId(String val) {
    this.airportId = val;
  }

  public Boolean getNearbyFlag() {
    return nearbyFlag;
  }

  public void setNearbyFlag(Boolean val) {
    this.nearbyFlag = val;
  }

  public String getAccidentPlace() {
    return accidentPlace;
  }

  public void setAccidentPlace(String val) {
    this.accidentPlace = val;
  }

  public String getOktmo() {
    return oktmo;
  }

  public void setOktmo(String val) {
    this.oktmo = val;
  }

  public String getMainReason() {
    return mainReason;
  }

  public void setMainReason(String val) {
    this.mainReason = val;
  }

  public String getRemedyText() {
    return remedyText;
  }

  public void setRemedyText(String val) {
    this.remedyText = val;
  }

  public String getAccidentText() {
    return accidentText;
  }

  public void setAccidentText(String val) {
    this.accidentText = val;
  }

  public Date getDateCreated() {
    return dateCreated;
  }

  public void setDateCreated(Date val) {
    this.dateCreated = val;
  }

  public Date getDateEdited() {
    return dateEdited;
  }

  public void setDateEdited(Date val) {
    this.dateEdited = val;
  }

  public String getUserCreated() {
    return userCreated;
  }

  public void setUserCreated(String val) {
    this.userCreated = val;
  }

  public String getUserEdited() {
    return userEdited;
  }

  public void setUserEdited(String val) {
    this.userEdited = val;
  }

  public String getAttr4() {
    return attr4;
  }

  public void setAttr4(String val) {
    this.attr4 = val;
  }

  public String getNumberAccident() {
    return numberAccident;
  }

  public void setNumberAccident(String val) {
    this.numberAccident = val;
  }

  public Date getExpectedDateEnd() {
    return expectedDateEnd;
  }

  public void setExpectedDateEnd(Date val) {
    this.expectedDateEnd = val;
  }

  public Integer getDeadCrewMembers() {
    return deadCrewMembers;
  }

  public void setDeadCrewMembers(Integer val) {
    this.deadCrewMembers = val;
  }

  public Integer getDeadPassangers() {
    return deadPassangers;
  }

  public void setDeadPassangers(Integer val) {
    this.deadPassangers = val;
  }

  public Integer getInjuredCrewMembers() {
    return injuredCrewMembers;
  }

  public void setInjuredCrewMembers(Integer val) {
    this.injuredCrewMembers = val;
  }

  public Integer getInjuredPassangers() {
    return injuredPassangers;
  }

  public void setInjuredPassangers(Integer val) {
    this.injuredPassangers = val;
  }

  public String getAircraftType() {
    return aircraftType;
  }

  public void setAircraftType(String val) {
    this.aircraftType = val;
  }

  public String getStatus() {
    return status;
  }

  public void setStatus(String val) {
    this.status = val;
  }

  public String getAcId() {
    return acId;
  }

  public void setAcId(String val) {
    this.acId = val;
  }

  public String getIncedentNumber() {
    return incedentNumber;
  }

  public void setIncedentNumber(String val) {
    this.incedentNumber = val;
  }

  public Integer getIncedentNumberFATA() {
    return incedentNumberFATA;
  }

  public void setIncedentNumberFATA(Integer val) {
    this.incedentNumberFATA = val;
  }

  @SuppressWarnings("SameParameterValue")
  protected void _setFieldValue(String name, Object value) {
    try {
      Field f = this.getClass().getDeclaredField(name);
      f.setAccessible(true);
      f.set(this, value);
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  // Returns a one-element array holding accidentId.
  protected Object[] _currentKeyValues() {
    Object[] result = new Object[1];
    result[0] = this.accidentId;
    return result;
  }

  protected void _parseResultInternal(ResultSet rs) throws SQLException {
    // Each column is read only when inRec reports it as part of the record; fields for columns
    // left out keep their earlier values rather than being reset.
    if (inRec("accidentId")) {
      this.accidentId = rs.getString("accidentId");
      if (rs.wasNull()) {
        this.accidentId = null;
      }
    }
    if (inRec("date")) {
      // Date columns use getTimestamp, and getTimestamp returns null itself for SQL NULL, so the
      // wasNull branch here only repeats that.
      this.date = rs.getTimestamp("date");
      if (rs.wasNull()) {
        this.date = null;
      }
    }
    if (inRec("utcHour")) {
      // ResultSet.getInt returns 0 for SQL NULL. Without the wasNull check, a missing hour would
      // read as 0, the same as midnight.
      this.utcHour = rs.getInt("utcHour");
      if (rs.wasNull()) {
        this.utcHour = null;
      }
    }
    if (inRec("utcMinutes")) {
      this.utcMinutes = rs.getInt("utcMinutes");
      if (rs.wasNull()) {
        this.utcMinutes = null;
      }
    }
    if (inRec("rosAviaData")) {
      this.rosAviaData = rs.getString("rosAviaData");
      if (rs.wasNull()) {
        this.rosAviaData = null;
      }
    }
    if (inRec("airportId")) {
      this.airportId = rs.getString("airportId");
      if (rs.wasNull()) {
        this.airportId = null;
      }
    }
    if (inRec("nearbyFlag")) {
      // getBoolean yields false for SQL NULL; wasNull restores null so an unknown flag is not
      // mistaken for false.
      this.nearbyFlag = rs.getBoolean("nearbyFlag");
      if (rs.wasNull()) {
        this.nearbyFlag = null;
      }
    }
    if (inRec("accidentPlace")) {
      this.accidentPlace = rs.getString("accidentPlace");
      if (rs.wasNull()) {
        this.accidentPlace = null;
      }
    }
    if (inRec("oktmo")) {
      this.oktmo = rs.getString("oktmo");
      if (rs.wasNull()) {
        this.oktmo = null;
      }
    }
    if (inRec("mainReason")) {
      this.mainReason = rs.getString("mainReason");
      if (rs.wasNull()) {
        this.mainReason = null;
      }
    }
    if (inRec("remedyText")) {
      this.remedyText = rs.getString("remedyText");
      if (rs.wasNull()) {
        this.remedyText = null;
      }
    }
    if (inRec("accidentText")) {
      this.accidentText = rs.getString("accidentText");
      if (rs.wasNull()) {
        this.accidentText = null;
      }
    }
    if (inRec("dateCreated")) {
      this.dateCreated = rs.getTimestamp("dateCreated");
      if (rs.wasNull()) {
        this.dateCreated = null;
      }
    }
    if (inRec("dateEdited")) {
      this.dateEdited = rs.getTimestamp("dateEdited");
      if (rs.wasNull()) {
        this.dateEdited = null;
      }
    }
    if (inRec("userCreated")) {
      this.userCreated = rs.getString("userCreated");
      if (rs.wasNull()) {
        this.userCreated = null;
      }
    }
    if (inRec("userEdited")) {
      this.userEdited = rs.getString("userEdited");
      if (rs.wasNull()) {
        this.userEdited = null;
      }
    }
    if (inRec("attr4")) {
      this.attr4 = rs.getString("attr4");
      if (rs.wasNull()) {
        this.attr4 = null;
      }
    }
    if (inRec("numberAccident")) {
      this.numberAccident = rs.getString("numberAccident");
      if (rs.wasNull()) {
        this.numberAccident = null;
      }
    }
    if (inRec("expectedDateEnd")) {
      this.expectedDateEnd = rs.getTimestamp("expectedDateEnd");
      if (rs.wasNull()) {
        this.expectedDateEnd = null;
      }
    }
    if (inRec("deadCrewMembers")) {
      this.deadCrewMembers = rs.getInt("deadCrewMembers");
      if (rs.wasNull()) {
        this.deadCrewMembers = null;
      }
    }
    if (inRec("deadPassangers")) {
      this.deadPassangers = rs.getInt("deadPassangers");
      if (rs.wasNull()) {
        this.deadPassangers = null;
      }
    }
    if (inRec("injuredCrewMembers")) {
      this.injuredCrewMembers = rs.getInt("injuredCrewMembers");
      if (rs.wasNull()) {
        this.injuredCrewMembers = null;
      }
    }
    if (inRec("injuredPassangers")) {
      this.injuredPassangers = rs.getInt("injuredPassangers");
      if (rs.wasNull()) {
        this.injuredPassangers = null;
      }
    }
    if (inRec("aircraftType")) {
      this.aircraftType = rs.getString("aircraftType");
      if (rs.wasNull()) {
        this.aircraftType = null;
      }
    }
    if (inRec("status")) {
      this.status = rs.getString("status");
      if (rs.wasNull()) {
        this.status = null;
      }
    }
    if (inRec("acId")) {
      this.acId = rs.getString("acId");
      if (rs.wasNull()) {
        this.acId = null;
      }
    }
    if (inRec("incedentNumber")) {
      this.incedentNumber = rs.getString("incedentNumber");
      if (rs.wasNull()) {
        this.incedentNumber = null;
      }
    }
    if (inRec("incedentNumberFATA")) {
      // Same getInt and wasNull pattern as the other integer columns: a NULL value becomes null,
      // not 0.
      this.incedentNumberFATA = rs.getInt("incedentNumberFATA");
      if (rs.wasNull()) {
        this.incedentNumberFATA = null;
      }
    }
    // recversion is read for every row regardless of inRec, so the query must return that column
    // or getInt throws SQLException.
    setRecversion(rs.getInt("recversion"));
  }

  protected void _clearBuffer(boolean withKeys) {
    // With withKeys false only accidentId is kept; acId and every other field become null.
    if (withKeys) {
      this.accidentId = null;
    }
    this.date = null;
    this.utcHour = null;
    this.utcMinutes = null;
    this.rosAviaData = null;
    this.airportId = null;
    this.nearbyFlag = null;
    this.accidentPlace = null;
    this.oktmo = null;
    this.mainReason = null;
    this.remedyText = null;
    this.accidentText = null;
    this.dateCreated = null;
    this.dateEdited = null;
    this.userCreated = null;
    this.userEdited = null;
    this.attr4 = null;
    this.numberAccident = null;
    this.expectedDateEnd = null;
    this.deadCrewMembers = null;
    this.deadPassangers = null;
    this.injuredCrewMembers = null;
    this.injuredPassangers = null;
    this.aircraftType = null;
    this.status = null;
    // acId is cleared even when keys are kept, because only accidentId counts as the key here.
    this.acId = null;
    this.incedentNumber = null;
    this.incedentNumberFATA = null;
  }

  public Object[] _currentValues() {
    // 28 slots in declaration order: accidentId at index 0, date at 1, and so on up to acId at 25,
    // incedentNumber at 26 and incedentNumberFATA at 27. The array size must grow with any added
    // field.
    Object[] result = new Object[28];
    result[0] = accidentId;
    result[1] = date;
    result[2] = utcHour;
    result[3] = utcMinutes;
    result[4] = rosAviaData;
    result[5] = airportId;
    result[6] = nearbyFlag;
    result[7] = accidentPlace;
    result[8] = oktmo;
    result[9] = mainReason;
    result[10] = remedyText;
    result[11] = accidentText;
    result[12] = dateCreated;
    result[13] = dateEdited;
    result[14] = userCreated;
    result[15] = userEdited;
    result[16] = attr4;
    result[17] = numberAccident;
    result[18] = expectedDateEnd;
    result[19] = deadCrewMembers;
    result[20] = deadPassangers;
    result[21] = injuredCrewMembers;
    result[22] = injuredPassangers;
    result[23] = aircraftType;
    result[24] = status;
    result[25] = acId;
    result[26] = incedentNumber;
    result[27] = incedentNumberFATA;
    return result;
  }

  // Ignores the value; no field is assigned from it.
  protected void _setAutoIncrement(int val) {
  }

  public static void onPreDelete(ICelesta celesta, Consumer<AccidentCursor> cursorConsumer) {
    // Registers the consumer under PRE_DELETE for AccidentCursor; the five other on* methods
    // follow the same pattern with their own TriggerType.
    celesta.getTriggerDispatcher()
        .registerTrigger(TriggerType.PRE_DELETE, AccidentCursor.class, cursorConsumer);
  }

  public static void onPostDelete(ICelesta celesta, Consumer<AccidentCursor> cursorConsumer) {
    celesta.getTriggerDispatcher()
        .registerTrigger(TriggerType.POST_DELETE, AccidentCursor.class, cursorConsumer);
  }

  public static void onPreInsert(ICelesta celesta, Consumer<AccidentCursor> cursorConsumer) {
    celesta.getTriggerDispatcher()
        .registerTrigger(TriggerType.PRE_INSERT, AccidentCursor.class, cursorConsumer);
  }

  public static void onPostInsert(ICelesta celesta, Consumer<AccidentCursor> cursorConsumer) {
    celesta.getTriggerDispatcher()
        .registerTrigger(TriggerType.POST_INSERT, AccidentCursor.class, cursorConsumer);
  }

  public static void onPreUpdate(ICelesta celesta, Consumer<AccidentCursor> cursorConsumer) {
    celesta.getTriggerDispatcher()
        .registerTrigger(TriggerType.PRE_UPDATE, AccidentCursor.class, cursorConsumer);
  }

  public static void onPostUpdate(ICelesta celesta, Consumer<AccidentCursor> cursorConsumer) {
    celesta.getTriggerDispatcher()
        .registerTrigger(TriggerType.POST_UPDATE, AccidentCursor.class, cursorConsumer);
  }

  @Override
  public AccidentCursor _getBufferCopy(CallContext context, List<String> fields) {
    AccidentCursor result;
    // A null list yields a cursor built with the one-argument constructor. A non-null list goes
    // through a LinkedHashSet, which keeps first-seen order and removes duplicates: [date, status,
    // date] becomes {date, status}.
    if (Objects.isNull(fields)) {
      result = new AccidentCursor(context);
    } else {
      result = new AccidentCursor(context, new LinkedHashSet<>(fields));
    }
    // Every field and recversion is copied regardless of the field set the new cursor was built
    // with.
    result.copyFieldsFrom(this);
    return result;
  }

  public void copyFieldsFrom(BasicCursor c) {
    // The cast throws ClassCastException for a cursor of another type.
    AccidentCursor from = (AccidentCursor) c;
    this.accidentId = from.accidentId;
    // Date objects are mutable and only references are copied, so both cursors share the same Date
    // instances; calling setTime on one changes the other.
    this.date = from.date;
    this.utcHour = from.utcHour;
    this.utcMinutes = from.utcMinutes;
    this.rosAviaData = from.rosAviaData;
    this.airportId = from.airportId;
    this.nearbyFlag = from.nearbyFlag;
    this.accidentPlace = from.accidentPlace;
    this.oktmo = from.oktmo;
    this.mainReason = from.mainReason;
    this.remedyText = from.remedyText;
    this.accidentText = from.accidentText;
    this.dateCreated = from.dateCreated;
    this.dateEdited = from.dateEdited;
    this.userCreated = from.userCreated;
    this.userEdited = from.userEdited;
    this.attr4 = from.attr4;
    this.numberAccident = from.numberAccident;
    this.expectedDateEnd = from.expectedDateEnd;
    this.deadCrewMembers = from.deadCrewMembers;
    this.deadPassangers = from.deadPassangers;
    this.injuredCrewMembers = from.injuredCrewMembers;
    this.injuredPassangers = from.injuredPassangers;
    this.aircraftType = from.aircraftType;
    this.status = from.status;
    this.acId = from.acId;
    this.incedentNumber = from.incedentNumber;
    this.incedentNumberFATA = from.incedentNumberFATA;
    // recversion is carried over with the data so the copy matches the source row's version.
    this.setRecversion(from.getRecversion());
  }

  @Override
  public Iterator<AccidentCursor> iterator() {
    // Each call returns a new CursorIterator built over this cursor.
    return new CursorIterator(this);
  }

  protected String _grainName() {
    // Grain and object names both read "accident"; together they identify the table this cursor
    // addresses.
    return "accident";
  }

  protected String _objectName() {
    return "accident";
  }
}
