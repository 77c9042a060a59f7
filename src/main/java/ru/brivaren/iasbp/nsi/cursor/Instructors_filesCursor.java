/*
 * Holds one row of the instructors_files table of the nsi grain in two String fields, with
 * file_link_id as the only key column. Rows come in through _parseResultInternal, which fills only
 * the columns the base cursor accepts. They go out as arrays ordered like the fields.
 * _getBufferCopy builds a new cursor and fills it through copyFieldsFrom, and the static on*
 * methods register trigger consumers for this class.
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

public final class Instructors_filesCursor extends Cursor implements Iterable<Instructors_filesCursor> {
  
  private String file_link_id;
  
  private String document_name;

  
  public Instructors_filesCursor(CallContext context) {
    super(context);
  }
  
  public Instructors_filesCursor(CallContext context, Set<String> fields) {
    super(context, fields);
  }
  
  public String getFile_link_id() {
    return this.file_link_id;
  }
  
  public void setFile_link_id(String file_link_id) {
    
    this.file_link_id = file_link_id;
  }
  
  public String getDocument_name() {
    return this.document_name;
  }
  
  public void setDocument_name(String document_name) {
    
    this.document_name = document_name;
  }
  
  /**
   * Sets a field by reflection using its exact Java name, such as "document_name". An unknown
   * name, or a value that is not a String, is rethrown wrapped in a RuntimeException.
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
    result[0] = this.file_link_id;
    return result;
  }
  
  /**
   * Only the columns that inRec accepts are copied; a column it rejects keeps the value the field
   * already held. recversion is read in every case, so the result set must include that column or
   * getInt throws SQLException.
   */
  @Override
  protected void _parseResultInternal(ResultSet rs) throws SQLException {
    if (this.inRec("file_link_id")) {
      this.file_link_id = rs.getString("file_link_id");
      if (rs.wasNull())
        this.file_link_id = null;
    }
    if (this.inRec("document_name")) {
      this.document_name = rs.getString("document_name");
      if (rs.wasNull())
        this.document_name = null;
    }
    setRecversion(rs.getInt("recversion"));
  }
  
  /**
   * When withKeys is false, file_link_id is kept so the cursor still points at the same row, and
   * only document_name is reset.
   */
  @Override
  protected void _clearBuffer(boolean withKeys) {
    if (withKeys) {
      this.file_link_id = null;
    }
    this.document_name = null;
  }
  
  /**
   * The order is file_link_id, then document_name, matching the field order; callers read it by
   * position.
   */
  @Override
  public Object[] _currentValues() {
    Object[] result = new Object[2];
    result[0] = this.file_link_id;
    result[1] = this.document_name;
    return result;
  }
  /**
   * The body is empty, so any value passed in is ignored.
   */
  @Override
  protected void _setAutoIncrement(int val) {}
  
  /**
   * Each on* method registers the consumer under one TriggerType, keyed by this class; the six
   * methods differ only in the type they pass.
   */
  public static void onPreDelete(ICelesta celesta, Consumer<Instructors_filesCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, Instructors_filesCursor.class, cursorConsumer);
  }
  
  public static void onPostDelete(ICelesta celesta, Consumer<Instructors_filesCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, Instructors_filesCursor.class, cursorConsumer);
  }
  
  public static void onPreInsert(ICelesta celesta, Consumer<Instructors_filesCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, Instructors_filesCursor.class, cursorConsumer);
  }
  
  public static void onPostInsert(ICelesta celesta, Consumer<Instructors_filesCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, Instructors_filesCursor.class, cursorConsumer);
  }
  
  public static void onPreUpdate(ICelesta celesta, Consumer<Instructors_filesCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, Instructors_filesCursor.class, cursorConsumer);
  }
  
  public static void onPostUpdate(ICelesta celesta, Consumer<Instructors_filesCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, Instructors_filesCursor.class, cursorConsumer);
  }
  
  /**
   * A null list builds the copy with the one-argument constructor. Otherwise the list becomes a
   * LinkedHashSet, which keeps its order and drops duplicates: [document_name, document_name]
   * becomes {document_name}. Every field is copied either way.
   */
  @Override
  public Instructors_filesCursor _getBufferCopy(CallContext context, List<String> fields) {
    Instructors_filesCursor result;
    if (Objects.isNull(fields)) {
      result = new Instructors_filesCursor(context);
    } else {
      result = new Instructors_filesCursor(context, new LinkedHashSet<>(fields));
    }
    result.copyFieldsFrom(this);
    return result;
  }
  
  /**
   * The cast throws ClassCastException for any other cursor type; recversion is copied along with
   * the columns.
   */
  @Override
  public void copyFieldsFrom(BasicCursor c) {
    Instructors_filesCursor from = (Instructors_filesCursor) c;
    this.file_link_id = from.file_link_id;
    this.document_name = from.document_name;
    
    this.setRecversion(from.getRecversion());
    
  }
  
  /**
   * The iterator is given this instance, not a copy.
   */
  @Override
  public Iterator<Instructors_filesCursor> iterator() {
    return new CursorIterator<Instructors_filesCursor>(this);
  }
  
  @Override
  protected String _grainName() {
    return "nsi";
  }
  @Override
  protected String _objectName() {
    return "instructors_files";
  }
  
}
