/*
 * Holds one row of the koapItems table of the nsi grain: a String key koapItemId plus nine
 * nullable columns of String, Boolean and Integer type. _parseResultInternal loads the columns
 * that the base cursor marks as selected, and _clearBuffer, _currentValues and copyFieldsFrom all
 * walk the same ten fields in declaration order. _getBufferCopy combines a new cursor with
 * copyFieldsFrom. The static on* methods register trigger consumers for this class with the
 * dispatcher.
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

public final class KoapItemsCursor extends Cursor implements Iterable<KoapItemsCursor> {
  
  /**
   * The single key column; it is the only value in _currentKeyValues and survives
   * _clearBuffer(false).
   */
  private String koapItemId;
  
  private String itemNumber;
  
  private String itemName;
  
  /**
   * The Boolean and Integer fields are boxed so that SQL NULL can be kept as null, separate from
   * false or 0.
   */
  private Boolean isParagraph;
  
  private Integer paragraphNumber;
  
  private String offenseText;
  
  private Boolean isJudical;
  
  private Boolean isDirect;
  
  private String punishmentText;
  
  private String itemSort;

  public KoapItemsCursor(CallContext context) {
    super(context);
  }
  
  public KoapItemsCursor(CallContext context, Set<String> fields) {
    super(context, fields);
  }
  
  public String getKoapItemId() {
    return this.koapItemId;
  }
  
  public void setKoapItemId(String koapItemId) {
    
    this.koapItemId = koapItemId;
  }
  
  public String getItemNumber() {
    return this.itemNumber;
  }
  
  public void setItemNumber(String itemNumber) {
    
    this.itemNumber = itemNumber;
  }
  
  public String getItemName() {
    return this.itemName;
  }
  
  public void setItemName(String itemName) {
    
    this.itemName = itemName;
  }
  
  public Boolean getIsParagraph() {
    return this.isParagraph;
  }
  
  public void setIsParagraph(Boolean isParagraph) {
    
    this.isParagraph = isParagraph;
  }
  
  public Integer getParagraphNumber() {
    return this.paragraphNumber;
  }
  
  public void setParagraphNumber(Integer paragraphNumber) {
    
    this.paragraphNumber = paragraphNumber;
  }
  
  public String getOffenseText() {
    return this.offenseText;
  }
  
  public void setOffenseText(String offenseText) {
    
    this.offenseText = offenseText;
  }
  
  public Boolean getIsJudical() {
    return this.isJudical;
  }
  
  public void setIsJudical(Boolean isJudical) {
    
    this.isJudical = isJudical;
  }
  
  public Boolean getIsDirect() {
    return this.isDirect;
  }
  
  public void setIsDirect(Boolean isDirect) {
    
    this.isDirect = isDirect;
  }
  
  public String getPunishmentText() {
    return this.punishmentText;
  }
  
  public void setPunishmentText(String punishmentText) {
    
    this.punishmentText = punishmentText;
  }
  
  public String getItemSort() {
    return this.itemSort;
  }
  
  public void setItemSort(String itemSort) {
    
    this.itemSort = itemSort;
  }
  
  /**
   * Finds the field by reflection using its exact name, such as "isJudical" or "paragraphNumber".
   * The value must match the boxed field type: a Long for paragraphNumber or a String for isDirect
   * fails. Any reflection error is rethrown inside a RuntimeException.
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
    result[0] = this.koapItemId;
    return result;
  }
  
  /**
   * Each selected column is read with the getter for its type, then checked with wasNull.
   * getBoolean returns false and getInt returns 0 for SQL NULL, so a NULL isParagraph would
   * otherwise become false and a NULL paragraphNumber would become 0; the check resets them to
   * null. Unselected columns keep their previous values. recversion is read every time, so the
   * result set must contain it.
   */
  @Override
  protected void _parseResultInternal(ResultSet rs) throws SQLException {
    if (this.inRec("koapItemId")) {
      this.koapItemId = rs.getString("koapItemId");
      if (rs.wasNull())
        this.koapItemId = null;
    }
    if (this.inRec("itemNumber")) {
      this.itemNumber = rs.getString("itemNumber");
      if (rs.wasNull())
        this.itemNumber = null;
    }
    if (this.inRec("itemName")) {
      this.itemName = rs.getString("itemName");
      if (rs.wasNull())
        this.itemName = null;
    }
    if (this.inRec("isParagraph")) {
      this.isParagraph = rs.getBoolean("isParagraph");
      if (rs.wasNull())
        this.isParagraph = null;
    }
    if (this.inRec("paragraphNumber")) {
      this.paragraphNumber = rs.getInt("paragraphNumber");
      if (rs.wasNull())
        this.paragraphNumber = null;
    }
    if (this.inRec("offenseText")) {
      this.offenseText = rs.getString("offenseText");
      if (rs.wasNull())
        this.offenseText = null;
    }
    if (this.inRec("isJudical")) {
      this.isJudical = rs.getBoolean("isJudical");
      if (rs.wasNull())
        this.isJudical = null;
    }
    if (this.inRec("isDirect")) {
      this.isDirect = rs.getBoolean("isDirect");
      if (rs.wasNull())
        this.isDirect = null;
    }
    if (this.inRec("punishmentText")) {
      this.punishmentText = rs.getString("punishmentText");
      if (rs.wasNull())
        this.punishmentText = null;
    }
    if (this.inRec("itemSort")) {
      this.itemSort = rs.getString("itemSort");
      if (rs.wasNull())
        this.itemSort = null;
    }
    setRecversion(rs.getInt("recversion"));
  }
  
  /**
   * withKeys decides only whether koapItemId is cleared; the other nine fields are reset to null
   * every time.
   */
  @Override
  protected void _clearBuffer(boolean withKeys) {
    if (withKeys) {
      this.koapItemId = null;
    }
    this.itemNumber = null;
    this.itemName = null;
    this.isParagraph = null;
    this.paragraphNumber = null;
    this.offenseText = null;
    this.isJudical = null;
    this.isDirect = null;
    this.punishmentText = null;
    this.itemSort = null;
  }
  
  /**
   * Positions run 0 to 9 in declaration order: koapItemId at 0, paragraphNumber at 4, itemSort at
   * 9. Code that reads this array by index depends on that order.
   */
  @Override
  public Object[] _currentValues() {
    Object[] result = new Object[10];
    result[0] = this.koapItemId;
    result[1] = this.itemNumber;
    result[2] = this.itemName;
    result[3] = this.isParagraph;
    result[4] = this.paragraphNumber;
    result[5] = this.offenseText;
    result[6] = this.isJudical;
    result[7] = this.isDirect;
    result[8] = this.punishmentText;
    result[9] = this.itemSort;
    return result;
  }
  /**
   * The empty body means any value passed in is ignored.
   */
  @Override
  protected void _setAutoIncrement(int val) {}
  
  /**
   * Each of the six on* methods registers the consumer for one TriggerType, with
   * KoapItemsCursor.class as the key.
   */
  public static void onPreDelete(ICelesta celesta, Consumer<KoapItemsCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, KoapItemsCursor.class, cursorConsumer);
  }
  
  public static void onPostDelete(ICelesta celesta, Consumer<KoapItemsCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, KoapItemsCursor.class, cursorConsumer);
  }
  
  public static void onPreInsert(ICelesta celesta, Consumer<KoapItemsCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, KoapItemsCursor.class, cursorConsumer);
  }
  
  public static void onPostInsert(ICelesta celesta, Consumer<KoapItemsCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, KoapItemsCursor.class, cursorConsumer);
  }
  
  public static void onPreUpdate(ICelesta celesta, Consumer<KoapItemsCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, KoapItemsCursor.class, cursorConsumer);
  }
  
  public static void onPostUpdate(ICelesta celesta, Consumer<KoapItemsCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, KoapItemsCursor.class, cursorConsumer);
  }
  
  /**
   * With a null list the copy uses the plain constructor. Otherwise the list passes through a
   * LinkedHashSet, keeping its order and dropping duplicates: [itemName, itemSort, itemName]
   * becomes {itemName, itemSort}. All ten fields are copied regardless of that set.
   */
  @Override
  public KoapItemsCursor _getBufferCopy(CallContext context, List<String> fields) {
    KoapItemsCursor result;
    if (Objects.isNull(fields)) {
      result = new KoapItemsCursor(context);
    } else {
      result = new KoapItemsCursor(context, new LinkedHashSet<>(fields));
    }
    result.copyFieldsFrom(this);
    return result;
  }
  
  /**
   * The cast rejects other cursor types with ClassCastException. The assignments share references
   * with the source, which is harmless because String, Boolean and Integer are immutable.
   */
  @Override
  public void copyFieldsFrom(BasicCursor c) {
    KoapItemsCursor from = (KoapItemsCursor) c;
    this.koapItemId = from.koapItemId;
    this.itemNumber = from.itemNumber;
    this.itemName = from.itemName;
    this.isParagraph = from.isParagraph;
    this.paragraphNumber = from.paragraphNumber;
    this.offenseText = from.offenseText;
    this.isJudical = from.isJudical;
    this.isDirect = from.isDirect;
    this.punishmentText = from.punishmentText;
    this.itemSort = from.itemSort;
    
    this.setRecversion(from.getRecversion());
    
  }
  
  @Override
  public Iterator<KoapItemsCursor> iterator() {
    return new CursorIterator<KoapItemsCursor>(this);
  }
  
  @Override
  protected String _grainName() {
    return "nsi";
  }
  @Override
  protected String _objectName() {
    return "koapItems";
  }
  
}
