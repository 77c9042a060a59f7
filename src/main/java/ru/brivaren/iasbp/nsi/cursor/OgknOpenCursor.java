/*
 * Maps one row of the nsi grain's ogknOpen table onto a Celesta Cursor. userId and ogknId form the
 * composite key, and areaId is the one non-key column. _parseResultInternal reads the columns
 * accepted by inRec from a ResultSet. _currentValues returns all three, while _currentKeyValues
 * returns only the two keys. _clearBuffer can reset areaId alone or everything, and copyFieldsFrom
 * and _getBufferCopy clone the buffer with recversion. The static on* methods register trigger
 * consumers per event type.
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

public final class OgknOpenCursor extends Cursor implements Iterable<OgknOpenCursor> {

	private String userId;
	private String ogknId;
	/**
	 * Non-key column: the only field _clearBuffer nulls when withKeys is false.
	 */
	private String areaId;

	public OgknOpenCursor(CallContext context) {
		super(context);
	}

	public OgknOpenCursor(CallContext context, Set<String> fields) {
		super(context, fields);
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getOgknId() {
		return ogknId;
	}
	public void setOgknId(String ogknId) {
		this.ogknId = ogknId;
	}
	public String getAreaId() {
		return areaId;
	}
	public void setAreaId(String areaId) {
		this.areaId = areaId;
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
	 * Key order is userId then ogknId, matching the first two slots of _currentValues.
	 */
	@Override
	protected Object[] _currentKeyValues() {
		Object[] result = new Object[2];
		result[0] = userId;
		result[1] = ogknId;
		return result;
	}

	@Override
	protected void _parseResultInternal(ResultSet rs) throws SQLException {
		if (inRec("userId")) {
			userId = rs.getString("userId");
			if (rs.wasNull())
				userId = null;
		}

		if (inRec("ogknId")) {
			ogknId = rs.getString("ogknId");
			if (rs.wasNull())
				ogknId = null;
		}

		// wasNull keeps a SQL NULL as null instead of whatever getString produced.
		if (inRec("areaId")) {
			areaId = rs.getString("areaId");
			if (rs.wasNull())
				areaId = null;
		}

		// Read whatever the column set is, so the query must select recversion.
		setRecversion(rs.getInt("recversion"));
	}

	@Override
	protected void _clearBuffer(boolean withKeys) {
		// With withKeys true all three fields end up null. With false only areaId is cleared, and
		// the key pair is kept.
		if (withKeys) {
			userId = null;
			ogknId = null;
		}
		areaId = null;
	}

	@Override
	public Object[] _currentValues() {
		Object[] result = new Object[3];
		result[0] = userId;
		result[1] = ogknId;
		result[2] = areaId;

		return result;
	}

	@Override
	protected void _setAutoIncrement(int val) {
	}

	public static void onPreDelete(ICelesta celesta, Consumer<OgknOpenCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, OgknOpenCursor.class,
				cursorConsumer);
	}

	public static void onPostDelete(ICelesta celesta, Consumer<OgknOpenCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, OgknOpenCursor.class,
				cursorConsumer);
	}

	public static void onPreInsert(ICelesta celesta, Consumer<OgknOpenCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, OgknOpenCursor.class,
				cursorConsumer);
	}

	public static void onPostInsert(ICelesta celesta, Consumer<OgknOpenCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, OgknOpenCursor.class,
				cursorConsumer);
	}

	public static void onPreUpdate(ICelesta celesta, Consumer<OgknOpenCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, OgknOpenCursor.class,
				cursorConsumer);
	}

	public static void onPostUpdate(ICelesta celesta, Consumer<OgknOpenCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, OgknOpenCursor.class,
				cursorConsumer);
	}

	/**
	 * A null field list creates a full-column cursor. Otherwise the order-preserving,
	 * duplicate-free LinkedHashSet of the list is used, and all values are then copied regardless.
	 */
	@Override
	public OgknOpenCursor _getBufferCopy(CallContext context, List<String> fields) {
		OgknOpenCursor result;
		if (Objects.isNull(fields)) {
			result = new OgknOpenCursor(context);
		} else {
			result = new OgknOpenCursor(context, new LinkedHashSet<>(fields));
		}
		result.copyFieldsFrom(this);
		return result;
	}

	@Override
	public void copyFieldsFrom(BasicCursor c) {
		// Casting fails with ClassCastException for a cursor of another type, and recversion is
		// copied too.
		OgknOpenCursor from = (OgknOpenCursor)c;
		userId = from.userId;
		ogknId = from.ogknId;
		areaId = from.areaId;
		setRecversion(from.getRecversion());
	}

	@Override
	public Iterator<OgknOpenCursor> iterator() {
		return new CursorIterator(this);
	}

	@Override
	protected String _grainName() {
		return "nsi";
	}

	@Override
	protected String _objectName() {
		return "ogknOpen";
	}

}
