/*
 * Holds one row of the eventTypes table in the nsi grain, with eventTypeId as the single String
 * key and name as the only other column. Data enters through _parseResultInternal, the setters or
 * the reflective _setFieldValue, and leaves as arrays from _currentValues and _currentKeyValues.
 * _clearBuffer, copyFieldsFrom and _getBufferCopy handle buffer state, and the static on* methods
 * register trigger consumers for this class with the Celesta dispatcher.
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

public final class EventTypesCursor extends Cursor implements Iterable<EventTypesCursor> {
	private String eventTypeId;
	private String name;
	public EventTypesCursor(CallContext context) {
		super(context);
	}
	/**
	 * The field set goes to the base class and decides through inRec which columns
	 * _parseResultInternal reads.
	 */
	public EventTypesCursor(CallContext context, Set<String> fields) {
		super(context, fields);
	}
	public String getEventTypeId() {
		return eventTypeId;
	}
	public void setEventTypeId(String eventTypeId) {
		this.eventTypeId = eventTypeId;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	
	@Override
	protected void _setFieldValue(String name, Object value)  {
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
		// The key is eventTypeId alone, so the array has one element.
		final Object[] result = new Object[1];
		result[0] = eventTypeId;
		return result;
	}
	
	@Override
	protected void _parseResultInternal(ResultSet rs) throws SQLException {
		if (inRec("eventTypeId")) {
			eventTypeId = rs.getString("eventTypeId"); if (rs.wasNull()) { eventTypeId = null; }
		}
		if (inRec("name")) {
			name = rs.getString("name"); if (rs.wasNull()) { name = null; }
		}
		
		setRecversion(rs.getInt("recversion"));
	}
	

	@Override
	protected void _clearBuffer(boolean withKeys) {
		// With withKeys false, the key survives and only name is nulled.
		if (withKeys) {
			eventTypeId = null;
		}
		name = null;
	}
		
	public Object[] _currentValues() {
		// Order is eventTypeId at index 0, then name, matching the declaration order.
		final Object[] result = new Object[2];
		result[0] = eventTypeId;
		result[1] = name;
		return result;
	}
	
	@Override
	protected void _setAutoIncrement(int val) { }
	
	/**
	 * Registers the consumer under one TriggerType keyed by EventTypesCursor.class; the five
	 * methods that follow change only the type.
	 */
	public static void onPreDelete(ICelesta celesta, Consumer<EventTypesCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, EventTypesCursor.class, cursorConsumer);
	}
	
	public static void onPostDelete(ICelesta celesta, Consumer<EventTypesCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, EventTypesCursor.class, cursorConsumer);
	}
	
	public static void onPreInsert(ICelesta celesta, Consumer<EventTypesCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, EventTypesCursor.class, cursorConsumer);
	}
	
	public static void onPostInsert(ICelesta celesta, Consumer<EventTypesCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, EventTypesCursor.class, cursorConsumer);
	}
	
	public static void onPreUpdate(ICelesta celesta, Consumer<EventTypesCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, EventTypesCursor.class, cursorConsumer);
	}
	
	public static void onPostUpdate(ICelesta celesta, Consumer<EventTypesCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, EventTypesCursor.class, cursorConsumer);
	}
	
	@Override
	public EventTypesCursor _getBufferCopy(CallContext context, List<String> fields) {
		EventTypesCursor result;
		if (Objects.isNull(fields))
			result = new EventTypesCursor(context);
		else 
			result = new EventTypesCursor(context, new LinkedHashSet<String>(fields));
		result.copyFieldsFrom(this);
		return result;
	}
	
	public void copyFieldsFrom(BasicCursor c) {
		// The cast fails with ClassCastException for any other cursor type; sharing String
		// references holds up because String is immutable.
		EventTypesCursor from = (EventTypesCursor)c;
		eventTypeId = from.eventTypeId;
		name = from.name;
		setRecversion(from.getRecversion());
	}
	
	@Override
	public Iterator<EventTypesCursor> iterator() {
		// Raw CursorIterator over this cursor, converted to Iterator<EventTypesCursor> unchecked.
		return new CursorIterator(this);
	}

	@Override
	protected String _grainName() {
		return "nsi";
	}
	
	@Override
	protected String _objectName() {
		// Table name paired with the nsi grain from _grainName.
		return "eventTypes";
	}

}
