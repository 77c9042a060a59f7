/*
 * Maps a two-field record, legalEntitySuTypeId and name, onto a Cursor subclass.
 * legalEntitySuTypeId is the single key value, and name is the only value that _clearBuffer(false)
 * resets. _parseResultInternal reads the columns included in the field set, plus recversion in
 * every case. _getBufferCopy builds a new cursor and fills it through copyFieldsFrom. The static
 * on* methods attach consumers to the pre and post insert, update and delete triggers for this
 * class.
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

public final class LegalEntityStrUnitTypesCursor extends Cursor
    implements Iterable<LegalEntityStrUnitTypesCursor> {
  /**
   * The sole key field, returned alone by _currentKeyValues.
   */
  private String legalEntitySuTypeId;

  private String name;

  public LegalEntityStrUnitTypesCursor(CallContext context) {
    super(context);
  }

  /**
   * The field set is handed to the base Cursor; inRec in _parseResultInternal uses it to decide
   * which columns are read.
   */
  public LegalEntityStrUnitTypesCursor(CallContext context, Set<String> fields) {
    super(context, fields);
  }

  public String getLegalEntitySuTypeId() {
    return legalEntitySuTypeId;
  }

  public void setLegalEntitySuTypeId(String legalEntitySuTypeId) {
    this.legalEntitySuTypeId = legalEntitySuTypeId;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  @Override
  protected void _setFieldValue(String name, Object value) {
    // Reflection resolves only fields declared in this class, namely legalEntitySuTypeId and name.
    // Any other name, or an incompatible value, becomes a RuntimeException that wraps the cause.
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
    // A one-element key array.
    return new Object[]{
      legalEntitySuTypeId
    };
  }

  @Override
  protected void _parseResultInternal(ResultSet rs) throws SQLException {
    // A column outside the field set is skipped, and its field keeps its earlier value rather than
    // being cleared.
    if (inRec("legalEntitySuTypeId")) {
      legalEntitySuTypeId = rs.getString("legalEntitySuTypeId");
      // An SQL NULL is stored as null.
      if (rs.wasNull())
        legalEntitySuTypeId = null;
    }

    if (inRec("name")) {
      name = rs.getString("name");
      if (rs.wasNull())
        name = null;
    }

    // Read unconditionally, so a result set without recversion makes this throw SQLException.
    setRecversion(rs.getInt("recversion"));
  }

  @Override
  protected void _clearBuffer(boolean withKeys) {
    // When withKeys is false the key stays and only name is nulled.
    if (withKeys) {
      legalEntitySuTypeId = null;
    }
    name = null;
  }

  /**
   * Key first, then name; this holds the same order as the field declarations.
   */
  public Object[] _currentValues() {
    return new Object[]{
      legalEntitySuTypeId,
      name
    };
  }

  /**
   * Left empty because no field here takes an auto-increment value.
   */
  @Override
  protected void _setAutoIncrement(int val) {}

  /**
   * The six on* methods share one pattern: register the consumer for a single TriggerType, keyed
   * by this cursor class.
   */
  public static void onPreDelete(
      ICelesta celesta,
      Consumer<LegalEntityStrUnitTypesCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE,
      LegalEntityStrUnitTypesCursor.class, cursorConsumer);
  }

  public static void onPostDelete(
      ICelesta celesta,
      Consumer<LegalEntityStrUnitTypesCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE,
      LegalEntityStrUnitTypesCursor.class, cursorConsumer);
  }

  public static void onPreInsert(
      ICelesta celesta,
      Consumer<LegalEntityStrUnitTypesCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT,
      LegalEntityStrUnitTypesCursor.class, cursorConsumer);
  }

  public static void onPostInsert(
      ICelesta celesta,
      Consumer<LegalEntityStrUnitTypesCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT,
      LegalEntityStrUnitTypesCursor.class, cursorConsumer);
  }

  public static void onPreUpdate(
      ICelesta celesta,
      Consumer<LegalEntityStrUnitTypesCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE,
      LegalEntityStrUnitTypesCursor.class, cursorConsumer);
  }

  public static void onPostUpdate(
      ICelesta celesta,
      Consumer<LegalEntityStrUnitTypesCursor> cursorConsumer) {
    celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE,
      LegalEntityStrUnitTypesCursor.class, cursorConsumer);
  }

  @Override
  public LegalEntityStrUnitTypesCursor _getBufferCopy(CallContext context, List<String> fields) {
    LegalEntityStrUnitTypesCursor result;
    // With null fields the copy uses the default field set. Otherwise the list becomes an ordered,
    // duplicate-free set, so [name, name] turns into {name}.
    if(Objects.isNull(fields)) {
      result = new LegalEntityStrUnitTypesCursor(context);
    } else {
      result = new LegalEntityStrUnitTypesCursor(context, new LinkedHashSet<>(fields));
    }
    // Both values and recversion are copied whatever field set the copy has.
    result.copyFieldsFrom(this);
    return result;
  }

  public void copyFieldsFrom(BasicCursor c) {
    // Passing a cursor of another class throws ClassCastException.
    LegalEntityStrUnitTypesCursor from = (LegalEntityStrUnitTypesCursor)c;
    legalEntitySuTypeId = from.legalEntitySuTypeId;
    name = from.name;
    setRecversion(from.getRecversion());
  }

  @Override
  public Iterator<LegalEntityStrUnitTypesCursor> iterator() {
    // Allows for-each iteration over this cursor.
    return new CursorIterator<>(this);
  }

  @Override
  protected String _grainName() {
    // Paired with _objectName, this names the bound object as grain nsi, object
    // legalEntityStrUnitTypes.
    return "nsi";
  }

  @Override
  protected String _objectName() {
    return "legalEntityStrUnitTypes";
  }
}
