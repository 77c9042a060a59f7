/*
 * Holds one row of the planeType table as three string fields and connects them to the Cursor base
 * class through its override hooks. Rows come in through _parseResultInternal, which fills only
 * the selected columns and then recversion. Values go back out as a key array and a full values
 * array, both in field declaration order. The static on* methods attach per-event consumers to the
 * trigger dispatcher for this class. _getBufferCopy, together with copyFieldsFrom, builds a
 * detached copy of the current buffer.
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

public final class PlaneTypeCursor extends Cursor implements Iterable<PlaneTypeCursor> {

	/**
	 * This is the only primary-key column; it alone fills the array returned by _currentKeyValues.
	 */
	private String planeTypeId;
	private String fullName;
	private String name;

	public PlaneTypeCursor(CallContext context) {
		super(context);
	}

	public PlaneTypeCursor(CallContext context, Set<String> fields) {
		super(context, fields);
	}

	public String getPlaneTypeId() {
		return this.planeTypeId;
	}

	public void setPlaneTypeId(String planeTypeId) {
		this.planeTypeId = planeTypeId;
	}

	public String getFullName() {
		return this.fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	protected void _setFieldValue(String name, Object value) {
		try {
			// The field is looked up by its exact Java name, so a name with no matching field, or
			// a value of the wrong type, surfaces as a RuntimeException wrapping the reflection
			// error.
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
		result[0] = planeTypeId;
		return result;
	}

	@Override
	protected void _parseResultInternal(ResultSet rs) throws SQLException {
		// A column outside the selected field set is skipped and keeps whatever value the buffer
		// held before.
		if (inRec("planeTypeId")) {
			planeTypeId = rs.getString("planeTypeId");
			// getString already returns null for SQL NULL, so for string columns this check
			// changes nothing.
			if (rs.wasNull())
				planeTypeId = null;
		}
		if (inRec("fullName")) {
			fullName = rs.getString("fullName");
			if (rs.wasNull())
				fullName = null;
		}
		if (inRec("name")) {
			name = rs.getString("name");
			if (rs.wasNull())
				name = null;
		}
		// recversion is read without an inRec check, so every result set parsed here must include
		// that column.
		this.setRecversion(rs.getInt("recversion"));
	}

	@Override
	protected void _clearBuffer(boolean withKeys) {
		// When withKeys is false the key survives and only the non-key columns are blanked.
		if (withKeys)
			planeTypeId = null;

		fullName = null;

		name = null;
	}

	@Override
	public Object[] _currentValues() {
		// The array order is planeTypeId, fullName, name, the same as the field declarations.
		Object[] result = new Object[3];
		result[0] = planeTypeId;
		result[1] = fullName;
		result[2] = name;
		return result;
	}

	@Override
	protected void _setAutoIncrement(int val) {
	}

	/**
	 * Each on* method registers the consumer for one TriggerType under PlaneTypeCursor.class; the
	 * six methods differ only in the event.
	 */
	public static void onPreDelete(ICelesta celesta, Consumer<PlaneTypeCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, PlaneTypeCursor.class, cursorConsumer);
	}

	public static void onPostDelete(ICelesta celesta, Consumer<PlaneTypeCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, PlaneTypeCursor.class,
				cursorConsumer);
	}

	public static void onPreInsert(ICelesta celesta, Consumer<PlaneTypeCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, PlaneTypeCursor.class, cursorConsumer);
	}

	public static void onPostInsert(ICelesta celesta, Consumer<PlaneTypeCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, PlaneTypeCursor.class,
				cursorConsumer);
	}

	public static void onPreUpdate(ICelesta celesta, Consumer<PlaneTypeCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, PlaneTypeCursor.class, cursorConsumer);
	}

	public static void onPostUpdate(ICelesta celesta, Consumer<PlaneTypeCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, PlaneTypeCursor.class,
				cursorConsumer);
	}

	@Override
	public PlaneTypeCursor _getBufferCopy(CallContext context, List<String> fields) {
		PlaneTypeCursor result;
		// A null list gives a copy with the default field set. Otherwise the list is copied into a
		// LinkedHashSet, which keeps its order and drops duplicates.
		if (Objects.isNull(fields)) {
			result = new PlaneTypeCursor(context);
		} else {
			result = new PlaneTypeCursor(context, new LinkedHashSet<>(fields));
		}
		// All three fields are copied, even when the new cursor's field set is narrower.
		result.copyFieldsFrom(this);
		return result;
	}

	@Override
	public void copyFieldsFrom(BasicCursor c) {
		// A cursor of another type throws ClassCastException here. References are shared rather
		// than cloned, which is harmless because strings are immutable.
		PlaneTypeCursor from = (PlaneTypeCursor) c;
		planeTypeId = from.planeTypeId;
		fullName = from.fullName;
		name = from.name;
		setRecversion(from.getRecversion());
	}

	@Override
	public Iterator<PlaneTypeCursor> iterator() {
		// Iteration is handed to a CursorIterator built around this cursor itself.
		return new CursorIterator<>(this);
	}

	/**
	 * Together with _objectName, this names the grain ("nsi") and the table the cursor is bound
	 * to.
	 */
	protected String _grainName() {
		return "nsi";
	}

	protected String _objectName() {
		return "planeType";
	}
}
