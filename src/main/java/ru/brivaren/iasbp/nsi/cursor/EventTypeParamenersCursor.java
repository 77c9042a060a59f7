/*
 * Holds one row of the eventTypeParameners table in the nsi grain as two String fields, with
 * paramId as the single key and paramName as the only other column. Rows come in through
 * _parseResultInternal, the setters or the reflective _setFieldValue, and go out as arrays from
 * _currentValues and _currentKeyValues. _clearBuffer, copyFieldsFrom and _getBufferCopy manage the
 * buffer, and the static on* methods register trigger consumers with the Celesta dispatcher for
 * this class.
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

public final class EventTypeParamenersCursor extends Cursor implements Iterable<EventTypeParamenersCursor> {
	private String paramId;
	private String paramName;
	public EventTypeParamenersCursor(CallContext context) {
		super(context);
	}
	/**
	 * The field set goes to the base class and decides through inRec which of the two columns
	 * _parseResultInternal reads.
	 */
	public EventTypeParamenersCursor(CallContext context, Set<String> fields) {
		super(context, fields);
	}
	public String getParamId() {
		return paramId;
	}
	public void setParamId(String paramId) {
		this.paramId = paramId;
	}
	public String getParamName() {
		return paramName;
	}
	public void setParamName(String paramName) {
		this.paramName = paramName;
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
		// Single-column key: the array holds only paramId, and a null entry means the key is not
		// set.
		final Object[] result = new Object[1];
		result[0] = paramId;
		return result;
	}
	
	@Override
	protected void _parseResultInternal(ResultSet rs) throws SQLException {
		if (inRec("paramId")) {
			paramId = rs.getString("paramId"); if (rs.wasNull()) { paramId = null; }
		}
		if (inRec("paramName")) {
			paramName = rs.getString("paramName"); if (rs.wasNull()) { paramName = null; }
		}
		
		setRecversion(rs.getInt("recversion"));
	}
	

	@Override
	protected void _clearBuffer(boolean withKeys) {
		// With withKeys false, paramId is kept and only paramName is cleared, so the buffer still
		// identifies the same row.
		if (withKeys) {
			paramId = null;
		}
		paramName = null;
	}
		
	public Object[] _currentValues() {
		// Index 0 is the key paramId and index 1 is paramName, matching the field declaration
		// order.
		final Object[] result = new Object[2];
		result[0] = paramId;
		result[1] = paramName;
		return result;
	}
	
	@Override
	protected void _setAutoIncrement(int val) { }
	
	/**
	 * Registers the consumer under one TriggerType keyed by EventTypeParamenersCursor.class; the
	 * five methods that follow differ only in the type.
	 */
	public static void onPreDelete(ICelesta celesta, Consumer<EventTypeParamenersCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, EventTypeParamenersCursor.class, cursorConsumer);
	}
	
	public static void onPostDelete(ICelesta celesta, Consumer<EventTypeParamenersCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, EventTypeParamenersCursor.class, cursorConsumer);
	}
	
	public static void onPreInsert(ICelesta celesta, Consumer<EventTypeParamenersCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, EventTypeParamenersCursor.class, cursorConsumer);
	}
	
	public static void onPostInsert(ICelesta celesta, Consumer<EventTypeParamenersCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, EventTypeParamenersCursor.class, cursorConsumer);
	}
	
	public static void onPreUpdate(ICelesta celesta, Consumer<EventTypeParamenersCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, EventTypeParamenersCursor.class, cursorConsumer);
	}
	
	public static void onPostUpdate(ICelesta celesta, Consumer<EventTypeParamenersCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, EventTypeParamenersCursor.class, cursorConsumer);
	}
	
	@Override
	public EventTypeParamenersCursor _getBufferCopy(CallContext context, List<String> fields) {
		EventTypeParamenersCursor result;
		if (Objects.isNull(fields))
			result = new EventTypeParamenersCursor(context);
		else 
			result = new EventTypeParamenersCursor(context, new LinkedHashSet<String>(fields));
		result.copyFieldsFrom(this);
		return result;
	}
	
	public void copyFieldsFrom(BasicCursor c) {
		// Throws ClassCastException if another cursor type is passed; the String references are
		// shared, which holds up because String is immutable.
		EventTypeParamenersCursor from = (EventTypeParamenersCursor)c;
		paramId = from.paramId;
		paramName = from.paramName;
		setRecversion(from.getRecversion());
	}
	
	@Override
	public Iterator<EventTypeParamenersCursor> iterator() {
		// Raw CursorIterator over this cursor, converted to the typed Iterator without a check.
		return new CursorIterator(this);
	}

	@Override
	protected String _grainName() {
		return "nsi";
	}
	
	@Override
	protected String _objectName() {
		// Table name within the nsi grain that _grainName returns.
		return "eventTypeParameners";
	}

}
