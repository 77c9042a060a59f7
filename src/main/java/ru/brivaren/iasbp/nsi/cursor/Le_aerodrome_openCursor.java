/*
 * Holds one row of the le_aerodrome_open table of the nsi grain, where all three String columns
 * (userId, legalEntityId, section) form the key. _parseResultInternal fills whichever of them the
 * base cursor selects. _currentKeyValues and _currentValues therefore return the same three values
 * in the same order. The buffer is duplicated through _getBufferCopy and copyFieldsFrom, and the
 * static on* methods register trigger consumers for this class.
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

public final class Le_aerodrome_openCursor extends Cursor implements Iterable<Le_aerodrome_openCursor> {
  
  /**
   * userId, legalEntityId and section together form the key; no column exists outside it.
   */
  private String userId;
  
  private String legalEntityId;
  
  private String section;

  public Le_aerodrome_openCursor(CallContext context) {
    super(context);
  }
  
  public Le_aerodrome_openCursor(CallContext context, Set<String> fields) {
    super(context, fields);
  }
  
  public String getUserId() {
    return this.userId;
  }
  
  public void setUserId(String userId) {
    
    this.userId = userId;
  }
  
  public String getLegalEntityId() {
    return this.legalEntityId;
  }
  
  public void setLegalEntityId(String legalEntityId) {
    
    this.legalEntityId = legalEntityId;
  }
  
  public String getSection() {
    return this.section;
  }
  
  public void setSection(String section) {
    
    this.section = section;
  }
  
  /**
   * Sets the field with the exact matching name by reflection. Any name other than userId,
   * legalEntityId or section, or a value that is not a String, ends in a RuntimeException wrapping
   * the reflection error.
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
   * The key has three parts in declaration order, e.g. {userId, legalEntityId, section}; a
   * position left null stays null in the array.
   */
  @Override
  protected Object[] _currentKeyValues() {
    Object[] result = new Object[3];
    result[0] = this.userId;
    result[1] = this.legalEntityId;
    result[2] = this.section;
    return result;
  }
  
  /**
   * Each selected column is read and null-checked. Unselected ones keep their earlier values.
   * recversion is read every time and must be present in the result set.
   */
  @Override
  protected void _parseResultInternal(ResultSet rs) throws SQLException {
    if (this.inRec("userId")) {
      this.userId = rs.getString("userId");
      if (rs.wasNull())
        this.userId = null;
    }
    if (this.inRec("legalEntityId")) {
      this.legalEntityId = rs.getString("legalEntityId");
      if (rs.wasNull())
        this.legalEntityId = null;
    }
    if (this.inRec("section")) {
      this.section = rs.getString("section");
      if (rs.wasNull())
        this.section = null;
    }
    setRecversion(rs.getInt("recversion"));
  }
  
  /**
   * Because every field is part of the key, calling this with withKeys false leaves the buffer
   * unchanged; only true resets all three fields.
   */
  @Override
  protected void _clearBuffer(boolean withKeys) {
    if (withKeys) {
      this.userId = null;
      this.legalEntityId = null;
      this.section = null;
    }
  }
  
  /**
   * This array holds the same values as _currentKeyValues but is a separate array.
   */
  @Override
  public Object[] _currentValues() {
    Object[] result = new Object[3];
    result[0] = this.userId;
    result[1] = this.legalEntityId;
    result[2] = this.section;
    return result;
  }
  /**
   * An empty body, so the value given is dropped.
   */
  @Override
  protected void _setAutoIncrement(int val) {}
  
  /**
   * The six on* methods differ only in the TriggerType under which they register the consumer for
   * Le_aerodrome_openCursor.
   */
  public static void onPreDelete(ICelesta celesta, Consumer<Le_aerodrome_openCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, Le_aerodrome_openCursor.class, cursorConsumer);
  }
  
  public static void onPostDelete(ICelesta celesta, Consumer<Le_aerodrome_openCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, Le_aerodrome_openCursor.class, cursorConsumer);
  }
  
  public static void onPreInsert(ICelesta celesta, Consumer<Le_aerodrome_openCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, Le_aerodrome_openCursor.class, cursorConsumer);
  }
  
  public static void onPostInsert(ICelesta celesta, Consumer<Le_aerodrome_openCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, Le_aerodrome_openCursor.class, cursorConsumer);
  }
  
  public static void onPreUpdate(ICelesta celesta, Consumer<Le_aerodrome_openCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, Le_aerodrome_openCursor.class, cursorConsumer);
  }
  
  public static void onPostUpdate(ICelesta celesta, Consumer<Le_aerodrome_openCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, Le_aerodrome_openCursor.class, cursorConsumer);
  }
  
  /**
   * A null list gives a copy built without a field set; otherwise the list is wrapped in a
   * LinkedHashSet, so order is kept and repeats are removed. All three key fields and the
   * recversion are then copied.
   */
  @Override
  public Le_aerodrome_openCursor _getBufferCopy(CallContext context, List<String> fields) {
    Le_aerodrome_openCursor result;
    if (Objects.isNull(fields)) {
      result = new Le_aerodrome_openCursor(context);
    } else {
      result = new Le_aerodrome_openCursor(context, new LinkedHashSet<>(fields));
    }
    result.copyFieldsFrom(this);
    return result;
  }
  
  /**
   * The cast throws ClassCastException for any other cursor class.
   */
  @Override
  public void copyFieldsFrom(BasicCursor c) {
    Le_aerodrome_openCursor from = (Le_aerodrome_openCursor) c;
    this.userId = from.userId;
    this.legalEntityId = from.legalEntityId;
    this.section = from.section;
    
    this.setRecversion(from.getRecversion());
    
  }
  
  /**
   * The iterator wraps this same instance.
   */
  @Override
  public Iterator<Le_aerodrome_openCursor> iterator() {
    return new CursorIterator<Le_aerodrome_openCursor>(this);
  }
  
  @Override
  protected String _grainName() {
    return "nsi";
  }
  @Override
  protected String _objectName() {
    return "le_aerodrome_open";
  }
  
}
