/*
 * Maps rows of the personsByPositions table in the nsi grain onto four String fields, with ppId
 * alone as the key. A ResultSet row enters through _parseResultInternal and leaves as arrays from
 * _currentValues and _currentKeyValues. The buffer in between is reset by _clearBuffer and
 * duplicated by copyFieldsFrom and _getBufferCopy. The static on* methods register per-event
 * callbacks for this class with an ICelesta instance.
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

/**
 * Представление таблицы personsByPositions.
 */
public final class PersonsByPositionsCursor extends Cursor implements Iterable<PersonsByPositionsCursor> {

	/**
	 * Sole key column. It is the only value returned by _currentKeyValues and the only field that
	 * _clearBuffer(false) keeps.
	 */
	private String ppId;

	private String personId;

	private String stPosId;

	private String temporaryPosition;

	public PersonsByPositionsCursor(CallContext context) {
		super(context);
	}

	public PersonsByPositionsCursor(CallContext context, Set<String> fields) {
		super(context, fields);
	}

	public String getPpId() {
		return ppId;
	}

	public void setPpId(String ppId) {
		this.ppId = ppId;
	}

	public String getPersonId() {
		return personId;
	}

	public void setPersonId(String personId) {
		this.personId = personId;
	}

	public String getStPosId() {
		return stPosId;
	}

	public void setStPosId(String stPosId) {
		this.stPosId = stPosId;
	}

	public String getTemporaryPosition() {
		return temporaryPosition;
	}

	public void setTemporaryPosition(String temporaryPosition) {
		this.temporaryPosition = temporaryPosition;
	}

	/**
	 * Reflective setter keyed by field name. Because the class is final, getClass() is always this
	 * class, so only the four fields declared here can be reached. Any failure comes back as a
	 * RuntimeException.
	 */
	protected void _setFieldValue(String name, Object value) {
		try { 
			Field f;
			f = getClass().getDeclaredField(name);
			f.setAccessible(true);
			f.set(this, value);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * One-element array, for example {"p1"} for a row whose ppId is "p1". A new row with no id yet
	 * gives {null}.
	 */
	protected Object[] _currentKeyValues() {
		Object[] result = new Object[1];
		result[0] = ppId;
		return result;
	}

	protected void _parseResultInternal(ResultSet rs) throws SQLException {
		// Each column is read only when the cursor's field set includes it. A column left out
		// keeps whatever value the field already held, which may be a value from an earlier row.
		if (inRec("ppId")) {
			ppId = rs.getString("ppId");
			if (rs.wasNull())
				ppId = null;
		}
			
		if (inRec("personId")) {
			personId = rs.getString("personId");
			if (rs.wasNull())
				personId = null;
		}
			
		if (inRec("stPosId")) {
			stPosId = rs.getString("stPosId");
			if (rs.wasNull())
				stPosId = null;
		}
			
		if (inRec("temporaryPosition")) {
			temporaryPosition = rs.getString("temporaryPosition");
			if (rs.wasNull())
				temporaryPosition = null;
		}
			
		// The record version is read for every row, whatever the field set, so the query behind rs
		// must return recversion.
		setRecversion(rs.getInt("recversion"));
	}

	/**
	 * Passing true also drops ppId, leaving an all-null buffer. Passing false keeps ppId so the
	 * key still identifies a row.
	 */
	protected void _clearBuffer(boolean withKeys) {
		if (withKeys) {
			ppId = null;
		}
		personId = null;
		stPosId = null;
		temporaryPosition = null;
	}

	@Override
	public Object[] _currentValues() {
		// Column order here matches declaration and parse order, and index 0 is the same value as
		// _currentKeyValues()[0].
		Object[] result = new Object[4];
		result[0] = ppId;
		result[1] = personId;
		result[2] = stPosId;
		result[3] = temporaryPosition;
		return result;
	}

	@Override
	protected void _setAutoIncrement(int val) {}

	/**
	 * Static, so it is called once per ICelesta instance rather than per cursor. The consumer
	 * receives the cursor whose row is about to be deleted.
	 */
	public static void onPreDelete(ICelesta celesta, Consumer<PersonsByPositionsCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, PersonsByPositionsCursor.class, cursorConsumer);
	}

	public static void onPostDelete(ICelesta celesta, Consumer<PersonsByPositionsCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, PersonsByPositionsCursor.class, cursorConsumer);
	}

	public static void onPreInsert(ICelesta celesta, Consumer<PersonsByPositionsCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, PersonsByPositionsCursor.class, cursorConsumer);
	}

	public static void onPostInsert(ICelesta celesta, Consumer<PersonsByPositionsCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, PersonsByPositionsCursor.class, cursorConsumer);
	}

	public static void onPreUpdate(ICelesta celesta, Consumer<PersonsByPositionsCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, PersonsByPositionsCursor.class, cursorConsumer);
	}

	public static void onPostUpdate(ICelesta celesta, Consumer<PersonsByPositionsCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, PersonsByPositionsCursor.class, cursorConsumer);
	}

	/**
	 * The new cursor is built on the given context rather than this cursor's own context, then
	 * filled from this buffer.
	 */
	@Override
	public PersonsByPositionsCursor _getBufferCopy(CallContext context, List<String> fields) {
		PersonsByPositionsCursor result;
		if (Objects.isNull(fields))
			result = new PersonsByPositionsCursor(context);
		else
			result = new PersonsByPositionsCursor(context, new LinkedHashSet<>(fields));
		result.copyFieldsFrom(this);
		return result;
	}

	@Override
	public void copyFieldsFrom(BasicCursor c) {
		// The cast throws ClassCastException if c belongs to a different table's cursor.
		PersonsByPositionsCursor from = (PersonsByPositionsCursor)c;
		this.ppId = from.ppId;
		this.personId = from.personId;
		this.stPosId = from.stPosId;
		this.temporaryPosition = from.temporaryPosition;
		setRecversion(from.getRecversion());
	}

	@Override
	public Iterator<PersonsByPositionsCursor> iterator() {
		return new CursorIterator<>(this);
	}

	/**
	 * Returns "nsi", which _objectName completes with "personsByPositions" to name the table
	 * behind this cursor.
	 */
	protected String _grainName() {
		return "nsi";
	}

	protected String _objectName() {
		return "personsByPositions";
	}
}
