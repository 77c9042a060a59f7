/*
 * Holds one row of the nsi grain's LoggingServices object in seven fields, with id as the single
 * key, including a timestamp read into a java.util.Date. Rows come in through _parseResultInternal
 * together with their record version. They go back out as arrays from _currentValues and
 * _currentKeyValues. _clearBuffer, copyFieldsFrom and _getBufferCopy reset or duplicate the
 * buffer, and the static on* methods register trigger callbacks for this class.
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

/**
 * Declared final, so getClass() in _setFieldValue always sees exactly these declared fields.
 */
public final class LoggingServicesCursor extends Cursor implements Iterable<LoggingServicesCursor> {

  /**
   * The key: it alone is returned by _currentKeyValues and is kept by _clearBuffer(false).
   */
  private String id;
  
  /**
   * A mutable Date; the getter, the setter and copyFieldsFrom pass the same object reference
   * rather than a copy.
   */
  private Date dateLogging;
  
  private String message_type;
  
  private String answerTo;
  
  private String originator;
  
  private String fileName;
  
  private String serviceName;
  

  public LoggingServicesCursor(CallContext context) {
    super(context);
  }

  public LoggingServicesCursor(CallContext context, Set<String> fields) {
    super(context, fields);
  }

   

  public String getId() {
    
    return id;
  }
  public void setId(String id) {                         
    
    this.id = id;
  }
   

  public Date getDateLogging() {
    
    return dateLogging;
  }
  public void setDateLogging(Date dateLogging) {                         
    
    this.dateLogging = dateLogging;
  }
   

  public String getMessage_type() {
    
    return message_type;
  }
  public void setMessage_type(String message_type) {                         
    
    this.message_type = message_type;
  }
   

  public String getAnswerTo() {
    
    return answerTo;
  }
  public void setAnswerTo(String answerTo) {                         
    
    this.answerTo = answerTo;
  }
   

  public String getOriginator() {
    
    return originator;
  }
  public void setOriginator(String originator) {                         
    
    this.originator = originator;
  }
   

  public String getFileName() {
    
    return fileName;
  }
  public void setFileName(String fileName) {                         
    
    this.fileName = fileName;
  }
   

  public String getServiceName() {
    
    return serviceName;
  }
  public void setServiceName(String serviceName) {                         
    
    this.serviceName = serviceName;
  }
  

  /**
   * Sets a field by its exact Java name through reflection, such as "message_type". Unknown names
   * and wrongly typed values are rethrown wrapped in a RuntimeException.
   */
  protected void _setFieldValue(String name, Object value) {
    try {
      Field f = getClass().getDeclaredField(name);
      f.setAccessible(true);
      f.set(this, value);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
  }

  protected Object[] _currentKeyValues() {
    Object[] result = new Object[1];
    result[0] = id;
    return result;
  }

  /**
   * Reads each column only when inRec accepts its name; rejected columns leave the buffer's
   * previous value untouched.
   */
  protected void _parseResultInternal(ResultSet rs) throws SQLException {
    
    if (inRec("id")) {
      id = rs.getString("id");
      if (rs.wasNull())
        id = null;
    }
    
    if (inRec("dateLogging")) {
      // getTimestamp returns a java.sql.Timestamp, which is a subclass of Date, so it fits this
      // field directly.
      dateLogging = rs.getTimestamp("dateLogging");
      if (rs.wasNull())
        dateLogging = null;
    }
    
    if (inRec("message_type")) {
      message_type = rs.getString("message_type");
      if (rs.wasNull())
        message_type = null;
    }
    
    if (inRec("answerTo")) {
      answerTo = rs.getString("answerTo");
      if (rs.wasNull())
        answerTo = null;
    }
    
    if (inRec("originator")) {
      originator = rs.getString("originator");
      if (rs.wasNull())
        originator = null;
    }
    
    if (inRec("fileName")) {
      fileName = rs.getString("fileName");
      if (rs.wasNull())
        fileName = null;
    }
    
    if (inRec("serviceName")) {
      serviceName = rs.getString("serviceName");
      if (rs.wasNull())
        serviceName = null;
    }
    
    // Read unconditionally, so every result set must include recversion or getInt throws
    // SQLException.
    setRecversion(rs.getInt("recversion"));
  }

  /**
   * Nulls all fields; id is cleared only when withKeys is true.
   */
  protected void _clearBuffer(boolean withKeys) {
    if (withKeys) {
      id = null;
    }
    
    dateLogging = null;
    
    message_type = null;
    
    answerTo = null;
    
    originator = null;
    
    fileName = null;
    
    serviceName = null;
    
  }

  /**
   * Slot order follows declaration order, for example index 1 for dateLogging and index 6 for
   * serviceName; the array size 7 must match the field count.
   */
  public Object[] _currentValues() {
    Object[] result = new Object[7];
    result[0] = id;
    result[1] = dateLogging;
    result[2] = message_type;
    result[3] = answerTo;
    result[4] = originator;
    result[5] = fileName;
    result[6] = serviceName;
    return result;
  }

  /**
   * Discards its argument and changes no field.
   */
  protected void _setAutoIncrement(int val) {
    
  }

  /**
   * The six on* methods register the consumer under their own TriggerType, keyed to
   * LoggingServicesCursor.class.
   */
  public static void onPreDelete(ICelesta celesta, Consumer<LoggingServicesCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(
        TriggerType.PRE_DELETE, LoggingServicesCursor.class, cursorConsumer);
  }

  public static void onPostDelete(ICelesta celesta, Consumer<LoggingServicesCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(
        TriggerType.POST_DELETE, LoggingServicesCursor.class, cursorConsumer);
  }

  public static void onPreInsert(ICelesta celesta, Consumer<LoggingServicesCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(
        TriggerType.PRE_INSERT, LoggingServicesCursor.class, cursorConsumer);
  }

  public static void onPostInsert(ICelesta celesta, Consumer<LoggingServicesCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(
        TriggerType.POST_INSERT, LoggingServicesCursor.class, cursorConsumer);
  }

  public static void onPreUpdate(ICelesta celesta, Consumer<LoggingServicesCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(
        TriggerType.PRE_UPDATE, LoggingServicesCursor.class, cursorConsumer);
  }

  public static void onPostUpdate(ICelesta celesta, Consumer<LoggingServicesCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(
        TriggerType.POST_UPDATE, LoggingServicesCursor.class, cursorConsumer);
  }

  /**
   * A null field list gives the unrestricted constructor; otherwise the list is turned into an
   * order-keeping, de-duplicated LinkedHashSet. All values are then copied, whatever the field
   * set.
   */
  @Override
  public LoggingServicesCursor _getBufferCopy(CallContext context, List<String> fields) {
    LoggingServicesCursor result;
    if (Objects.isNull(fields)) {
        result = new LoggingServicesCursor(context);
    } else {
        result = new LoggingServicesCursor(context, new LinkedHashSet<>(fields));
    }
    result.copyFieldsFrom(this);
    return result;
  }

  @Override
  public void copyFieldsFrom(BasicCursor c) {
    // Fails with ClassCastException when given a cursor of another type.
    LoggingServicesCursor from = (LoggingServicesCursor) c;
    
    
    id = from.id;
    
    dateLogging = from.dateLogging;
    
    message_type = from.message_type;
    
    answerTo = from.answerTo;
    
    originator = from.originator;
    
    fileName = from.fileName;
    
    serviceName = from.serviceName;
    // Copies the record version too, so the duplicate refers to the same row version.
    setRecversion(from.getRecversion());
  }

  @Override
  public Iterator<LoggingServicesCursor> iterator() {
    return new CursorIterator<>(this);
  }

  @Override
  protected String _grainName() {
    return "nsi";
  }

  @Override
  protected String _objectName() {
    // Object name paired with the "nsi" grain name above.
    return "LoggingServices";
  }
}
