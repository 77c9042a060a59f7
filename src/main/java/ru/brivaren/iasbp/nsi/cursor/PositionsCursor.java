/*
 * Holds one row of the positions table: a string key, a name, a nullable integer level and a
 * nullable boolean flag. The Cursor base class reaches these fields through the overrides here.
 * _parseResultInternal loads selected columns from a ResultSet, and _currentKeyValues and
 * _currentValues expose them as arrays in declaration order. The static on* methods register
 * per-event trigger consumers for this class. _getBufferCopy clones the buffer into a fresh cursor
 * through copyFieldsFrom.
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

public final class PositionsCursor extends Cursor implements Iterable<PositionsCursor> {

	/**
	 * This is the only key column, returned alone by _currentKeyValues.
	 */
	private String positionId;
	private String name;
	/**
	 * Boxed types let level and the flag hold SQL NULL as Java null, separate from 0 or false.
	 */
	private Integer level;
	private Boolean isInspectorPosition;

	public PositionsCursor(CallContext context) {
		super(context);
	}

	public PositionsCursor(CallContext context, Set<String> fields) {
		super(context, fields);
	}

	public String getPositionId() {
		return this.positionId;
	}

	public void setPositionId(String positionId) {
		this.positionId = positionId;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getLevel() {
		return this.level;
	}

	public void setLevel(Integer level) {
		this.level = level;
	}

	public Boolean getIsInspectorPosition() {
		return this.isInspectorPosition;
	}

	public void setIsInspectorPosition(Boolean isInspectorPosition) {
		this.isInspectorPosition = isInspectorPosition;
	}

	@Override
	protected void _setFieldValue(String name, Object value) {
		try {
			// Reflection uses the exact field name; an unknown name or a mismatched value type is
			// rethrown as a RuntimeException.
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
		result[0] = positionId;
		return result;
	}

	@Override
	protected void _parseResultInternal(ResultSet rs) throws SQLException {
		// Columns not in the selected field set are left untouched, so they may still hold values
		// from an earlier row.
		if (inRec("positionId")) {
			positionId = rs.getString("positionId");
			if (rs.wasNull())
				positionId = null;
		}
		if (inRec("name")) {
			name = rs.getString("name");
			if (rs.wasNull())
				name = null;
		}
		if (inRec("level")) {
			// getInt returns 0 for SQL NULL. For example, a NULL level first becomes 0, then
			// wasNull is true and level is set to null, so a stored 0 and a missing level stay
			// distinct.
			level = rs.getInt("level");
			if (rs.wasNull())
				level = null;
		}
		if (inRec("isInspectorPosition")) {
			// getBoolean likewise returns false for NULL, and the wasNull check turns that back
			// into null.
			isInspectorPosition = rs.getBoolean("isInspectorPosition");
			if (rs.wasNull())
				isInspectorPosition = null;
		}
		// recversion is read unconditionally, so the query must always select it.
		this.setRecversion(rs.getInt("recversion"));
	}

	@Override
	protected void _clearBuffer(boolean withKeys) {
		// The key is cleared only on request; name, level and the flag are always reset.
		if (withKeys)
			positionId = null;

		name = null;

		level = null;

		isInspectorPosition = null;
	}

	@Override
	public Object[] _currentValues() {
		// The positions are 0 key, 1 name, 2 level, 3 isInspectorPosition.
		Object[] result = new Object[4];
		result[0] = positionId;
		result[1] = name;
		result[2] = level;
		result[3] = isInspectorPosition;
		return result;
	}

	@Override
	protected void _setAutoIncrement(int val) {
	}

	/**
	 * Each on* method binds the consumer to one TriggerType for PositionsCursor.class.
	 */
	public static void onPreDelete(ICelesta celesta, Consumer<PositionsCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, PositionsCursor.class, cursorConsumer);
	}

	public static void onPostDelete(ICelesta celesta, Consumer<PositionsCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, PositionsCursor.class,
				cursorConsumer);
	}

	public static void onPreInsert(ICelesta celesta, Consumer<PositionsCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, PositionsCursor.class, cursorConsumer);
	}

	public static void onPostInsert(ICelesta celesta, Consumer<PositionsCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, PositionsCursor.class,
				cursorConsumer);
	}

	public static void onPreUpdate(ICelesta celesta, Consumer<PositionsCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, PositionsCursor.class, cursorConsumer);
	}

	public static void onPostUpdate(ICelesta celesta, Consumer<PositionsCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, PositionsCursor.class,
				cursorConsumer);
	}

	@Override
	public PositionsCursor _getBufferCopy(CallContext context, List<String> fields) {
		PositionsCursor result;
		if (Objects.isNull(fields)) {
			result = new PositionsCursor(context);
		} else {
			// The LinkedHashSet keeps the caller's order and removes repeated names; a null list
			// falls back to the default field set.
			result = new PositionsCursor(context, new LinkedHashSet<>(fields));
		}
		result.copyFieldsFrom(this);
		return result;
	}

	@Override
	public void copyFieldsFrom(BasicCursor c) {
		// The cast fails with ClassCastException for any other cursor type. All four fields and
		// recversion are copied, whatever the target's field set.
		PositionsCursor from = (PositionsCursor) c;
		positionId = from.positionId;
		name = from.name;
		level = from.level;
		isInspectorPosition = from.isInspectorPosition;
		setRecversion(from.getRecversion());
	}

	@Override
	public Iterator<PositionsCursor> iterator() {
		// Iteration delegates to a CursorIterator wrapping this same cursor.
		return new CursorIterator<>(this);
	}

	/**
	 * The grain and table names returned here and by _objectName identify this cursor's table.
	 */
	protected String _grainName() {
		return "nsi";
	}

	protected String _objectName() {
		return "positions";
	}
}
