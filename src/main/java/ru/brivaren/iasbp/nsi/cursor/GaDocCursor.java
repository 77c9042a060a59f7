/*
 * Holds one row of the gaDoc table in the nsi grain as three String fields, with gaDocId as the
 * single key column. Values arrive through _parseResultInternal, the setters or the reflective
 * _setFieldValue, and are exposed as arrays by _currentValues and _currentKeyValues. _clearBuffer,
 * copyFieldsFrom and _getBufferCopy manage the buffer, and the static on* methods register trigger
 * consumers for this class with the Celesta dispatcher.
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

public final class GaDocCursor extends Cursor implements Iterable<GaDocCursor> {
	private String gaDocId;
	private String name;
	private String fullName;
	public GaDocCursor(CallContext context) {
		super(context);
	}
	/**
	 * The field set goes to the base class; through inRec it limits which of gaDocId, name and
	 * fullName _parseResultInternal reads.
	 */
	public GaDocCursor(CallContext context, Set<String> fields) {
		super(context, fields);
	}
	public String getGaDocId() {
		return gaDocId;
	}
	public void setGaDocId(String gaDocId) {
		this.gaDocId = gaDocId;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getFullName() {
		return fullName;
	}
	public void setFullName(String fullName) {
		this.fullName = fullName;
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
		// The key is gaDocId alone, so the array always has one element.
		final Object[] result = new Object[1];
		result[0] = gaDocId;
		return result;
	}
	
	@Override
	protected void _parseResultInternal(ResultSet rs) throws SQLException {
		if (inRec("gaDocId")) {
			gaDocId = rs.getString("gaDocId"); if (rs.wasNull()) { gaDocId = null; }
		}
		if (inRec("name")) {
			name = rs.getString("name"); if (rs.wasNull()) { name = null; }
		}
		if (inRec("fullName")) {
			fullName = rs.getString("fullName"); if (rs.wasNull()) { fullName = null; }
		}
		
		setRecversion(rs.getInt("recversion"));
	}
	

	@Override
	protected void _clearBuffer(boolean withKeys) {
		// With withKeys false, gaDocId is kept while name and fullName are nulled, so the buffer
		// still identifies the same row.
		if (withKeys) {
			gaDocId = null;
		}
		name = null;
		fullName = null;
	}
		
	public Object[] _currentValues() {
		// The array holds three elements in declaration order: gaDocId, name, fullName.
		final Object[] result = new Object[3];
		result[0] = gaDocId;
		result[1] = name;
		result[2] = fullName;
		return result;
	}
	
	@Override
	protected void _setAutoIncrement(int val) { }
	
	/**
	 * Registers the consumer under one TriggerType keyed by GaDocCursor.class; the five methods
	 * below differ only in that type.
	 */
	public static void onPreDelete(ICelesta celesta, Consumer<GaDocCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, GaDocCursor.class, cursorConsumer);
	}
	
	public static void onPostDelete(ICelesta celesta, Consumer<GaDocCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, GaDocCursor.class, cursorConsumer);
	}
	
	public static void onPreInsert(ICelesta celesta, Consumer<GaDocCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, GaDocCursor.class, cursorConsumer);
	}
	
	public static void onPostInsert(ICelesta celesta, Consumer<GaDocCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, GaDocCursor.class, cursorConsumer);
	}
	
	public static void onPreUpdate(ICelesta celesta, Consumer<GaDocCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, GaDocCursor.class, cursorConsumer);
	}
	
	public static void onPostUpdate(ICelesta celesta, Consumer<GaDocCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, GaDocCursor.class, cursorConsumer);
	}
	
	@Override
	public GaDocCursor _getBufferCopy(CallContext context, List<String> fields) {
		GaDocCursor result;
		if (Objects.isNull(fields))
			result = new GaDocCursor(context);
		else 
			result = new GaDocCursor(context, new LinkedHashSet<String>(fields));
		result.copyFieldsFrom(this);
		return result;
	}
	
	public void copyFieldsFrom(BasicCursor c) {
		// Throws ClassCastException for any other cursor type; the String references are shared,
		// which holds up because String is immutable.
		GaDocCursor from = (GaDocCursor)c;
		gaDocId = from.gaDocId;
		name = from.name;
		fullName = from.fullName;
		setRecversion(from.getRecversion());
	}
	
	@Override
	public Iterator<GaDocCursor> iterator() {
		// Raw CursorIterator over this cursor, converted to Iterator<GaDocCursor> without a type
		// check.
		return new CursorIterator(this);
	}

	@Override
	protected String _grainName() {
		return "nsi";
	}
	
	@Override
	protected String _objectName() {
		// Table name used together with the nsi grain name returned above.
		return "gaDoc";
	}

}
