/*
 * Maps a record with the fields userId, legalEntityId and activityTypeName onto a Cursor subclass.
 * The first two form the key that _currentKeyValues returns and that _clearBuffer(false) keeps;
 * activityTypeName is the only non-key value. _parseResultInternal loads rows and fills only the
 * columns in the cursor's field set. _getBufferCopy and copyFieldsFrom duplicate the buffer into a
 * fresh cursor. The static on* methods register consumers with the Celesta trigger dispatcher for
 * the pre and post insert, update and delete events of this class.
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

public final class LegalEntityOpenCursor extends Cursor
    implements Iterable<LegalEntityOpenCursor> {
  /**
   * Key part; together with legalEntityId it makes up the array from _currentKeyValues.
   */
  private String userId;

  private String legalEntityId;

  /**
   * The only field that _clearBuffer(false) resets, since it is not part of the key.
   */
  private String activityTypeName;

  public LegalEntityOpenCursor(CallContext context) {
    super(context);
  }

  /**
   * The given field set goes to the base Cursor; _parseResultInternal then reads a column only
   * when inRec reports it as included.
   */
  public LegalEntityOpenCursor(CallContext context, Set<String> fields) {
    super(context, fields);
  }

  public String getUserId() {
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public String getLegalEntityId() {
    return legalEntityId;
  }

  public void setLegalEntityId(String legalEntityId) {
    this.legalEntityId = legalEntityId;
  }

  public String getActivityTypeName() {
    return activityTypeName;
  }

  public void setActivityTypeName(String activityTypeName) {
    this.activityTypeName = activityTypeName;
  }

  @Override
  protected void _setFieldValue(String name, Object value) {
    // The field is looked up by its declared Java name on this final class, so only userId,
    // legalEntityId and activityTypeName resolve. A name such as recversion, or a value of the
    // wrong type, ends in a RuntimeException that wraps the reflection error.
    try {
      Field f = getClass().getDeclaredField(name);
      f.setAccessible(true);
      f.set(this, value);
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  @Override
  protected Object[] _currentKeyValues() {
    // The key order is userId, then legalEntityId.
    return new Object[]{
      userId,
      legalEntityId
    };
  }

  @Override
  protected void _parseResultInternal(ResultSet rs) throws SQLException {
    // Each column is read only when inRec includes it, so columns left out of the field set keep
    // whatever value the field already held.
    if (inRec("userId")) {
      userId = rs.getString("userId");
      // This makes an SQL NULL land as null in the field.
      if (rs.wasNull())
        userId = null;
    }

    if (inRec("legalEntityId")) {
      legalEntityId = rs.getString("legalEntityId");
      if (rs.wasNull())
        legalEntityId = null;
    }

    if (inRec("activityTypeName")) {
      activityTypeName = rs.getString("activityTypeName");
      if (rs.wasNull())
        activityTypeName = null;
    }

    // recversion is read whatever the field set is, so every result set passed here must carry
    // that column.
    setRecversion(rs.getInt("recversion"));
  }

  @Override
  protected void _clearBuffer(boolean withKeys) {
    // With withKeys false only activityTypeName is nulled, so the current key survives the clear.
    if (withKeys) {
      userId = null;
      legalEntityId = null;
    }
    activityTypeName = null;
  }

  /**
   * Holds all three fields in declaration order, while _currentKeyValues holds only the two key
   * fields.
   */
  public Object[] _currentValues() {
    return new Object[]{
      userId,
      legalEntityId,
      activityTypeName
    };
  }

  /**
   * Does nothing, since none of this cursor's fields receives an auto-increment value.
   */
  @Override
  protected void _setAutoIncrement(int val) {}

  /**
   * Each on* method registers the consumer under one TriggerType keyed by this class; the six
   * methods differ only in that type.
   */
  public static void onPreDelete(
      ICelesta celesta,
      Consumer<LegalEntityOpenCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE,
      LegalEntityOpenCursor.class, cursorConsumer);
  }

  public static void onPostDelete(
      ICelesta celesta,
      Consumer<LegalEntityOpenCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE,
      LegalEntityOpenCursor.class, cursorConsumer);
  }

  public static void onPreInsert(
      ICelesta celesta,
      Consumer<LegalEntityOpenCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT,
      LegalEntityOpenCursor.class, cursorConsumer);
  }

  public static void onPostInsert(
      ICelesta celesta,
      Consumer<LegalEntityOpenCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT,
      LegalEntityOpenCursor.class, cursorConsumer);
  }

  public static void onPreUpdate(
      ICelesta celesta,
      Consumer<LegalEntityOpenCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE,
      LegalEntityOpenCursor.class, cursorConsumer);
  }

  public static void onPostUpdate(
      ICelesta celesta,
      Consumer<LegalEntityOpenCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE,
      LegalEntityOpenCursor.class, cursorConsumer);
  }

  @Override
  public LegalEntityOpenCursor _getBufferCopy(CallContext context, List<String> fields) {
    LegalEntityOpenCursor result;
    // A null list gives a copy with the default field set. Otherwise the LinkedHashSet keeps the
    // list's order and drops duplicates, so [userId, userId, activityTypeName] becomes {userId,
    // activityTypeName}.
    if(Objects.isNull(fields)) {
      result = new LegalEntityOpenCursor(context);
    } else {
      result = new LegalEntityOpenCursor(context, new LinkedHashSet<>(fields));
    }
    // All three values and recversion are copied even when the new cursor's field set is narrower.
    result.copyFieldsFrom(this);
    return result;
  }

  public void copyFieldsFrom(BasicCursor c) {
    // A cursor of any other class fails here with a ClassCastException.
    LegalEntityOpenCursor from = (LegalEntityOpenCursor)c;
    userId = from.userId;
    legalEntityId = from.legalEntityId;
    activityTypeName = from.activityTypeName;
    setRecversion(from.getRecversion());
  }

  @Override
  public Iterator<LegalEntityOpenCursor> iterator() {
    // Lets the cursor be used in a for-each loop.
    return new CursorIterator<>(this);
  }

  @Override
  protected String _grainName() {
    // Together with _objectName this gives the fixed pair grain nsi, object legalEntityOpen that
    // this cursor is bound to.
    return "nsi";
  }

  @Override
  protected String _objectName() {
    return "legalEntityOpen";
  }
}
