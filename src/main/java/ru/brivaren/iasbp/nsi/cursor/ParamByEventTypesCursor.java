/*
 * Maps one row of the nsi grain's paramByEventTypes table, keyed by the pair eventTypeId and
 * paramId, onto a Celesta Cursor. _parseResultInternal loads both strings and recversion from a
 * ResultSet. copyFieldsFrom and _getBufferCopy clone them into another cursor of this type. The
 * key array and the value array list the two columns in opposite orders. The static on* methods
 * register trigger consumers for insert, update and delete events on this class.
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

public final class ParamByEventTypesCursor extends Cursor implements Iterable<ParamByEventTypesCursor> {

	private String paramId;
	private String eventTypeId;

	public ParamByEventTypesCursor(CallContext context) {
		super(context);
	}

	public ParamByEventTypesCursor(CallContext context, Set<String> fields) {
		super(context, fields);
	}
	public String getParamId() {
		return paramId;
	}
	public void setParamId(String paramId) {
		this.paramId = paramId;
	}
	public String getEventTypeId() {
		return eventTypeId;
	}
	public void setEventTypeId(String eventTypeId) {
		this.eventTypeId = eventTypeId;
	}

	@Override
	protected void _setFieldValue(String name, Object value) {
		try {
			Field f = getClass().getDeclaredField(name);
			f.setAccessible(true);
			f.set(this, value);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * The key array puts eventTypeId first and paramId second, the reverse of _currentValues, so
	 * index 0 means a different column in each array.
	 */
	@Override
	protected Object[] _currentKeyValues() {
		Object[] result = new Object[2];
		result[0] = eventTypeId;
		result[1] = paramId;
		return result;
	}

	@Override
	protected void _parseResultInternal(ResultSet rs) throws SQLException {
		if (inRec("paramId")) {
			paramId = rs.getString("paramId");
			if (rs.wasNull())
				paramId = null;
		}

		if (inRec("eventTypeId")) {
			eventTypeId = rs.getString("eventTypeId");
			if (rs.wasNull())
				eventTypeId = null;
		}

		// recversion is required in every parsed result set, even when inRec excludes both key
		// columns.
		setRecversion(rs.getInt("recversion"));
	}

	/**
	 * Both fields are keys, so with withKeys false nothing is cleared.
	 */
	@Override
	protected void _clearBuffer(boolean withKeys) {
		if (withKeys) {
			eventTypeId = null;
			paramId = null;
		}
	}

	/**
	 * Value order is paramId, eventTypeId, following the field declarations rather than the key
	 * order.
	 */
	@Override
	public Object[] _currentValues() {
		Object[] result = new Object[2];
		result[0] = paramId;
		result[1] = eventTypeId;

		return result;
	}

	@Override
	protected void _setAutoIncrement(int val) {
	}

	/**
	 * Registers the consumer for PRE_DELETE on this class only; the five methods below cover the
	 * other trigger types the same way.
	 */
	public static void onPreDelete(ICelesta celesta, Consumer<ParamByEventTypesCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, ParamByEventTypesCursor.class,
				cursorConsumer);
	}

	public static void onPostDelete(ICelesta celesta, Consumer<ParamByEventTypesCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, ParamByEventTypesCursor.class,
				cursorConsumer);
	}

	public static void onPreInsert(ICelesta celesta, Consumer<ParamByEventTypesCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, ParamByEventTypesCursor.class,
				cursorConsumer);
	}

	public static void onPostInsert(ICelesta celesta, Consumer<ParamByEventTypesCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, ParamByEventTypesCursor.class,
				cursorConsumer);
	}

	public static void onPreUpdate(ICelesta celesta, Consumer<ParamByEventTypesCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, ParamByEventTypesCursor.class,
				cursorConsumer);
	}

	public static void onPostUpdate(ICelesta celesta, Consumer<ParamByEventTypesCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, ParamByEventTypesCursor.class,
				cursorConsumer);
	}

	@Override
	public ParamByEventTypesCursor _getBufferCopy(CallContext context, List<String> fields) {
		ParamByEventTypesCursor result;
		// A null list gives an all-column copy. Otherwise duplicates in the list are dropped with
		// its order kept, for example ["paramId","eventTypeId","paramId"] becomes {paramId,
		// eventTypeId}.
		if (Objects.isNull(fields)) {
			result = new ParamByEventTypesCursor(context);
		} else {
			result = new ParamByEventTypesCursor(context, new LinkedHashSet<>(fields));
		}
		result.copyFieldsFrom(this);
		return result;
	}

	@Override
	public void copyFieldsFrom(BasicCursor c) {
		// Throws ClassCastException for any other cursor type, and copies both keys and recversion
		// as they are.
		ParamByEventTypesCursor from = (ParamByEventTypesCursor)c;
		paramId = from.paramId;
		eventTypeId = from.eventTypeId;
		setRecversion(from.getRecversion());
	}

	@Override
	public Iterator<ParamByEventTypesCursor> iterator() {
		return new CursorIterator(this);
	}

	@Override
	protected String _grainName() {
		return "nsi";
	}

	@Override
	protected String _objectName() {
		return "paramByEventTypes";
	}

}
