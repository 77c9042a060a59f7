/*
 * Buffers one row of the legalEntityActivities object of grain "nsi" in three fields, and the
 * first two of them form the key. A row comes in through _parseResultInternal, which fills only
 * the columns that inRec accepts. It goes out through _currentKeyValues and _currentValues, whose
 * element order follows the field declarations. _clearBuffer, copyFieldsFrom and _getBufferCopy
 * reset or duplicate the buffer together with its record version. The static on* methods register
 * callbacks with the trigger dispatcher for this cursor class.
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

public final class LegalEntityActivitiesCursor 
		 extends Cursor 
		 implements Iterable<LegalEntityActivitiesCursor> {
	
	/**
	 * legalEntityId and activityTypeId make up the composite key and sit at indexes 0 and 1 in
	 * both the key array and the value array.
	 */
	private String  legalEntityId;
	private String  activityTypeId;
	/**
	 * Boxed so that an SQL NULL can be held as null, separate from false.
	 */
	private Boolean active;

	public LegalEntityActivitiesCursor(CallContext context) {
		super(context);
	}

	/**
	 * fields is passed to the base cursor as a column selection; _getBufferCopy uses this form
	 * whenever a field list is given.
	 */
	public LegalEntityActivitiesCursor(CallContext context, Set<String> fields) {
		super(context, fields);
	}

	public String getLegalEntityId() { 
		return legalEntityId;
	}

	public void setLegalEntityId(String legalEntityId) {
		this.legalEntityId = legalEntityId;
	}

	public String getActivityTypeId() { 
		return activityTypeId;
	}

	public void setActivityTypeId(String activityTypeId) {
		this.activityTypeId = activityTypeId;
	}

	public Boolean getActive() { 
		return active;
	}

	public void setActive(Boolean active) {
		this.active = active;
	}
	
	/** Устанавливает значение поля по имени через рефлексию. */
	protected void _setFieldValue(String name, Object value) {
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
		Object[] result = new Object[2];
 		result[0] = legalEntityId;
 		result[1] = activityTypeId;
		return result;
	}

	@Override
	protected void _parseResultInternal(ResultSet rs) throws SQLException { 
		// Each column is read only when inRec accepts it, so a field outside the selection keeps
		// whatever value it held before.
		if (inRec("legalEntityId")) { 
			this.legalEntityId = rs.getString("legalEntityId"); 
			if (rs.wasNull())
			    this.legalEntityId = null; 
		}
		if (inRec("activityTypeId")) { 
			this.activityTypeId = rs.getString("activityTypeId"); 
			if (rs.wasNull())
			    this.activityTypeId = null; 
		}
		if (inRec("active")) { 
			// getBoolean returns false for an SQL NULL, so the wasNull check is what turns a NULL
			// active into null rather than false.
			this.active = rs.getBoolean("active"); 
			if (rs.wasNull())
			    this.active = null; 
		}
		// recversion is read without any inRec check, so every result set passed here must carry
		// that column or getInt throws SQLException.
		setRecversion(rs.getInt("recversion"));
	}

	@Override
	protected void _clearBuffer(boolean withKeys) { 
		// With withKeys false the two key fields stay in the buffer and only active is reset.
		if (withKeys) { 
			legalEntityId = null;
			activityTypeId = null;
		} 
		active = null;
	}

	@Override
	public Object[] _currentValues() { 
		Object[] result = new Object[3];
 		result[0] = legalEntityId;
 		result[1] = activityTypeId;
 		result[2] = active;
		return result;
	}

	@Override
	protected void _setAutoIncrement(int val) {
	}

	/**
	 * Each on* method differs only in the TriggerType it passes; the consumer is registered
	 * against this cursor class.
	 */
	public static void onPreDelete(ICelesta celesta, Consumer<LegalEntityActivitiesCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, LegalEntityActivitiesCursor.class, cursorConsumer);
	}

	public static void onPostDelete(ICelesta celesta, Consumer<LegalEntityActivitiesCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, LegalEntityActivitiesCursor.class, cursorConsumer);
	}
	public static void onPreInsert(ICelesta celesta, Consumer<LegalEntityActivitiesCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, LegalEntityActivitiesCursor.class, cursorConsumer);
	}

	public static void onPostInsert(ICelesta celesta, Consumer<LegalEntityActivitiesCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, LegalEntityActivitiesCursor.class, cursorConsumer);
	}

	public static void onPreUpdate(ICelesta celesta, Consumer<LegalEntityActivitiesCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, LegalEntityActivitiesCursor.class, cursorConsumer);
	}

	public static void onPostUpdate(ICelesta celesta, Consumer<LegalEntityActivitiesCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, LegalEntityActivitiesCursor.class, cursorConsumer);
	}

	@Override
	public LegalEntityActivitiesCursor _getBufferCopy(CallContext context, List<String> fields) {
		LegalEntityActivitiesCursor result;
		// A null list gives a cursor over the full column set. Otherwise the list is copied into a
		// LinkedHashSet, which keeps its order and drops duplicates, and then the current values
		// are copied into the new cursor.
		if (Objects.isNull(fields))
         result = new LegalEntityActivitiesCursor(context);
		else
		   result = new LegalEntityActivitiesCursor(context, new LinkedHashSet<String>(fields));
		result.copyFieldsFrom(this);
		return result;
	}

	@Override
	public void copyFieldsFrom(BasicCursor c) { 
		// The cast throws ClassCastException for any other cursor type. Values are copied by
		// reference, together with the record version.
		LegalEntityActivitiesCursor from = (LegalEntityActivitiesCursor) c; 
		legalEntityId = from.legalEntityId;
		activityTypeId = from.activityTypeId;
		active = from.active;
		setRecversion(from.getRecversion());
	}

	@Override
	public Iterator<LegalEntityActivitiesCursor> iterator() {
		// The iterator is built over this cursor object itself, not over a copy of it.
		return new CursorIterator(this);
	}
  
	@Override
	protected String _grainName() {
		return "nsi";
	}
	
	@Override
	protected String _objectName() {
		return "legalEntityActivities";
	}
}
