/*
 * Buffers one row of the nsi object aeroClassVPP, with the key aeroVPPId and the two text columns
 * code and information. _parseResultInternal copies the selected columns of the current result set
 * row into the fields and then reads recversion. _currentValues, _currentKeyValues, _clearBuffer
 * and copyFieldsFrom then expose, reset or duplicate that buffer. The static on* methods register
 * per-class trigger callbacks with the dispatcher of the ICelesta passed in.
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

public final class AeroClassVPPCursor extends Cursor implements Iterable<AeroClassVPPCursor> {
  /**
   * The only key column; _currentKeyValues returns a one-element array holding it.
   */
  private Integer aeroVPPId;

  private String code;

  private String information;

  public AeroClassVPPCursor(CallContext context) {
    super(context);
  }

  public AeroClassVPPCursor(CallContext context, Set<String> fields) {
    super(context, fields);
  }

  public Integer getAeroVPPId() {
    return aeroVPPId;
  }

  public void setAeroVPPId(Integer aeroVPPId) {
    this.aeroVPPId = aeroVPPId;
  }

  public String getCode() {
    return code;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public String getInformation() {
    return information;
  }

  public void setInformation(String information) {
    this.information = information;
  }

  /**
   * The reflective lookup uses the Java field name, so a column name that differs from the field
   * name throws NoSuchFieldException, which is rethrown wrapped in a RuntimeException.
   */
  protected void _setFieldValue(String name, Object value) {
    try {
      Field f = this.getClass().getDeclaredField(name);
      f.setAccessible(true);
      f.set(this, value);
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  protected Object[] _currentKeyValues() {
    Object[] result = new Object[1];
    result[0] = this.aeroVPPId;
    return result;
  }

  protected void _parseResultInternal(ResultSet rs) throws SQLException {
    if (inRec("aeroVPPId")) {
      // A NULL id would come back from getInt as 0, and wasNull restores it to null.
      this.aeroVPPId = rs.getInt("aeroVPPId");
      if (rs.wasNull()) {
        this.aeroVPPId = null;
      }
    }

    if (inRec("code")) {
      // getString already gives null for SQL NULL, so here the wasNull branch leaves the same
      // result.
      this.code = rs.getString("code");
      if (rs.wasNull()) {
        this.code = null;
      }
    }

    if (inRec("information")) {
      this.information = rs.getString("information");
      if (rs.wasNull()) {
        this.information = null;
      }
    }

    // recversion is read even when the fields set leaves it out, so the query must always include
    // that column.
    setRecversion(rs.getInt("recversion"));
  }

  /**
   * Passing false keeps aeroVPPId, so the buffer still identifies the same row while code and
   * information are reset to null.
   */
  protected void _clearBuffer(boolean withKeys) {
    if (withKeys) {
      this.aeroVPPId = null;
    }
    this.code = null;
    this.information = null;
  }

  /**
   * Order is aeroVPPId, code, information, matching the field declarations.
   */
  public Object[] _currentValues() {
    Object[] result = new Object[3];
    result[0] = this.aeroVPPId;
    result[1] = this.code;
    result[2] = this.information;
    return result;
  }

  protected void _setAutoIncrement(int _autoIncrement) {

  }

  /**
   * Registers the consumer for PRE_DELETE under AeroClassVPPCursor.class; the five methods below
   * differ only in trigger type.
   */
  public static void onPreDelete(ICelesta celesta,
      Consumer<AeroClassVPPCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, AeroClassVPPCursor.class, cursorConsumer);
  }

  public static void onPostDelete(ICelesta celesta,
      Consumer<AeroClassVPPCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, AeroClassVPPCursor.class, cursorConsumer);
  }

  public static void onPreInsert(ICelesta celesta,
      Consumer<AeroClassVPPCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, AeroClassVPPCursor.class, cursorConsumer);
  }

  public static void onPostInsert(ICelesta celesta,
      Consumer<AeroClassVPPCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, AeroClassVPPCursor.class, cursorConsumer);
  }

  public static void onPreUpdate(ICelesta celesta,
      Consumer<AeroClassVPPCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, AeroClassVPPCursor.class, cursorConsumer);
  }

  public static void onPostUpdate(ICelesta celesta,
      Consumer<AeroClassVPPCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, AeroClassVPPCursor.class, cursorConsumer);
  }

  /**
   * A null field list gives an unrestricted copy. A non-null list is deduplicated in first-seen
   * order. copyFieldsFrom then fills every field regardless of that list.
   */
  public AeroClassVPPCursor _getBufferCopy(CallContext context, List<String> fields) {
    AeroClassVPPCursor result;
    if (Objects.isNull(fields)) {
      result = new AeroClassVPPCursor(context);
    } else {
      result = new AeroClassVPPCursor(context, new LinkedHashSet<>(fields));
    }
    result.copyFieldsFrom(this);
    return result;
  }

  public void copyFieldsFrom(BasicCursor c) {
    // Any other cursor class fails here with ClassCastException before any field is copied.
    AeroClassVPPCursor from = (AeroClassVPPCursor)c;
    this.aeroVPPId = from.aeroVPPId;
    this.code = from.code;
    this.information = from.information;
    setRecversion(from.getRecversion());
  }

  public Iterator<AeroClassVPPCursor> iterator() {
    return new CursorIterator<AeroClassVPPCursor>(this);
  }

  protected String _grainName() {
    return "nsi";
  }

  protected String _objectName() {
    return "aeroClassVPP";
  }
}
