/*
 * Holds one row of the KTA table of the nsi grain: a String key KTAId and two nullable Double
 * coordinates. _parseResultInternal fills the selected columns from a JDBC row, and
 * _currentKeyValues and _currentValues expose the buffer as arrays ordered like the fields.
 * _getBufferCopy and copyFieldsFrom duplicate the buffer, and the static on* methods attach
 * trigger consumers to this class.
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

public final class KTACursor extends Cursor implements Iterable<KTACursor> {
  
  private String KTAId;
  
  /**
   * The coordinates are boxed Doubles so that a SQL NULL can be held as null instead of 0.0.
   */
  private Double latitude;
  
  private Double longitude;

  public KTACursor(CallContext context) {
    super(context);
  }
  
  public KTACursor(CallContext context, Set<String> fields) {
    super(context, fields);
  }
  
  public String getKTAId() {
    return this.KTAId;
  }
  
  public void setKTAId(String KTAId) {
    
    this.KTAId = KTAId;
  }
  
  public Double getLatitude() {
    return this.latitude;
  }
  
  public void setLatitude(Double latitude) {
    
    this.latitude = latitude;
  }
  
  public Double getLongitude() {
    return this.longitude;
  }
  
  public void setLongitude(Double longitude) {
    
    this.longitude = longitude;
  }
  
  /**
   * Looks up the declared field by its exact name, case included ("KTAId", not "ktaId"). Passing
   * an Integer for latitude fails because the field is a Double, and that failure comes out
   * wrapped in a RuntimeException.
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
    Object[] result = new Object[1];
    result[0] = this.KTAId;
    return result;
  }
  
  /**
   * For a NULL latitude, getDouble returns 0.0 and wasNull then turns the field into null. So a
   * 0.0 left in the field means 0.0 was actually stored. A column rejected by inRec keeps its
   * earlier value, but recversion is always read.
   */
  @Override
  protected void _parseResultInternal(ResultSet rs) throws SQLException {
    if (this.inRec("KTAId")) {
      this.KTAId = rs.getString("KTAId");
      if (rs.wasNull())
        this.KTAId = null;
    }
    if (this.inRec("latitude")) {
      this.latitude = rs.getDouble("latitude");
      if (rs.wasNull())
        this.latitude = null;
    }
    if (this.inRec("longitude")) {
      this.longitude = rs.getDouble("longitude");
      if (rs.wasNull())
        this.longitude = null;
    }
    setRecversion(rs.getInt("recversion"));
  }
  
  /**
   * KTAId is cleared only when withKeys is true; both coordinates are always reset to null.
   */
  @Override
  protected void _clearBuffer(boolean withKeys) {
    if (withKeys) {
      this.KTAId = null;
    }
    this.latitude = null;
    this.longitude = null;
  }
  
  /**
   * Index 0 is the key and indexes 1 and 2 are latitude and longitude, in that order.
   */
  @Override
  public Object[] _currentValues() {
    Object[] result = new Object[3];
    result[0] = this.KTAId;
    result[1] = this.latitude;
    result[2] = this.longitude;
    return result;
  }
  /**
   * This does nothing, so any value given is discarded.
   */
  @Override
  protected void _setAutoIncrement(int val) {}
  
  /**
   * The six on* methods each register the consumer under their own TriggerType, keyed by
   * KTACursor.
   */
  public static void onPreDelete(ICelesta celesta, Consumer<KTACursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, KTACursor.class, cursorConsumer);
  }
  
  public static void onPostDelete(ICelesta celesta, Consumer<KTACursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, KTACursor.class, cursorConsumer);
  }
  
  public static void onPreInsert(ICelesta celesta, Consumer<KTACursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, KTACursor.class, cursorConsumer);
  }
  
  public static void onPostInsert(ICelesta celesta, Consumer<KTACursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, KTACursor.class, cursorConsumer);
  }
  
  public static void onPreUpdate(ICelesta celesta, Consumer<KTACursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, KTACursor.class, cursorConsumer);
  }
  
  public static void onPostUpdate(ICelesta celesta, Consumer<KTACursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, KTACursor.class, cursorConsumer);
  }
  
  /**
   * A null field list uses the plain constructor; otherwise the list is turned into an ordered,
   * duplicate-free set. The copy then takes every field and the recversion from this cursor.
   */
  @Override
  public KTACursor _getBufferCopy(CallContext context, List<String> fields) {
    KTACursor result;
    if (Objects.isNull(fields)) {
      result = new KTACursor(context);
    } else {
      result = new KTACursor(context, new LinkedHashSet<>(fields));
    }
    result.copyFieldsFrom(this);
    return result;
  }
  
  /**
   * Throws ClassCastException unless the argument is a KTACursor.
   */
  @Override
  public void copyFieldsFrom(BasicCursor c) {
    KTACursor from = (KTACursor) c;
    this.KTAId = from.KTAId;
    this.latitude = from.latitude;
    this.longitude = from.longitude;
    
    this.setRecversion(from.getRecversion());
    
  }
  
  @Override
  public Iterator<KTACursor> iterator() {
    return new CursorIterator<KTACursor>(this);
  }
  
  @Override
  protected String _grainName() {
    return "nsi";
  }
  @Override
  protected String _objectName() {
    return "KTA";
  }
  
}
