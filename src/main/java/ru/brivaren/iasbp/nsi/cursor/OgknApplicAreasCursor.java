/*
 * Maps one row of the nsi grain's ogknApplicAreas table, whose two columns ogknId and aaId
 * together form the key, onto a Celesta Cursor. _parseResultInternal loads the pair from a
 * ResultSet, and _currentValues and _currentKeyValues both return it in that order. copyFieldsFrom
 * and _getBufferCopy clone the pair and recversion into another cursor of this type. The static
 * on* methods attach trigger consumers for insert, update and delete events.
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

public final class OgknApplicAreasCursor extends Cursor implements Iterable<OgknApplicAreasCursor> {

	/**
	 * Both fields are key columns, so there is no non-key data in this cursor.
	 */
	private String ogknId;
	private String aaId;

	public OgknApplicAreasCursor(CallContext context) {
		super(context);
	}

	public OgknApplicAreasCursor(CallContext context, Set<String> fields) {
		super(context, fields);
	}
	public String getOgknId() {
		return ogknId;
	}
	public void setOgknId(String ogknId) {
		this.ogknId = ogknId;
	}
	public String getAaId() {
		return aaId;
	}
	public void setAaId(String aaId) {
		this.aaId = aaId;
	}

	/**
	 * Reflective setter by exact field name. Unknown names or values that are not Strings surface
	 * as a wrapped RuntimeException.
	 */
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

	@Override
	protected Object[] _currentKeyValues() {
		Object[] result = new Object[2];
		result[0] = ogknId;
		result[1] = aaId;
		return result;
	}

	@Override
	protected void _parseResultInternal(ResultSet rs) throws SQLException {
		if (inRec("ogknId")) {
			ogknId = rs.getString("ogknId");
			if (rs.wasNull())
				ogknId = null;
		}

		if (inRec("aaId")) {
			aaId = rs.getString("aaId");
			if (rs.wasNull())
				aaId = null;
		}

		// Read unconditionally, so the result set must carry a recversion column.
		setRecversion(rs.getInt("recversion"));
	}

	@Override
	protected void _clearBuffer(boolean withKeys) {
		// Because every field is a key, calling this with withKeys false leaves the buffer
		// unchanged.
		if (withKeys) {
			ogknId = null;
			aaId = null;
		}

	}

	@Override
	public Object[] _currentValues() {
		Object[] result = new Object[2];
		result[0] = ogknId;
		result[1] = aaId;

		return result;
	}

	@Override
	protected void _setAutoIncrement(int val) {
	}

	/**
	 * Registers the consumer for this class's PRE_DELETE events; the five methods that follow do
	 * the same for the other trigger types.
	 */
	public static void onPreDelete(ICelesta celesta, Consumer<OgknApplicAreasCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, OgknApplicAreasCursor.class,
				cursorConsumer);
	}

	public static void onPostDelete(ICelesta celesta, Consumer<OgknApplicAreasCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, OgknApplicAreasCursor.class,
				cursorConsumer);
	}

	public static void onPreInsert(ICelesta celesta, Consumer<OgknApplicAreasCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, OgknApplicAreasCursor.class,
				cursorConsumer);
	}

	public static void onPostInsert(ICelesta celesta, Consumer<OgknApplicAreasCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, OgknApplicAreasCursor.class,
				cursorConsumer);
	}

	public static void onPreUpdate(ICelesta celesta, Consumer<OgknApplicAreasCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, OgknApplicAreasCursor.class,
				cursorConsumer);
	}

	public static void onPostUpdate(ICelesta celesta, Consumer<OgknApplicAreasCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, OgknApplicAreasCursor.class,
				cursorConsumer);
	}

	@Override
	public OgknApplicAreasCursor _getBufferCopy(CallContext context, List<String> fields) {
		OgknApplicAreasCursor result;
		// A null list means all columns. A given list is deduplicated in its original order, so
		// ["aaId","aaId"] becomes {aaId}.
		if (Objects.isNull(fields)) {
			result = new OgknApplicAreasCursor(context);
		} else {
			result = new OgknApplicAreasCursor(context, new LinkedHashSet<>(fields));
		}
		result.copyFieldsFrom(this);
		return result;
	}

	@Override
	public void copyFieldsFrom(BasicCursor c) {
		// Throws ClassCastException for any other cursor type, and copies recversion along with
		// both keys.
		OgknApplicAreasCursor from = (OgknApplicAreasCursor)c;
		ogknId = from.ogknId;
		aaId = from.aaId;
		setRecversion(from.getRecversion());
	}

	@Override
	public Iterator<OgknApplicAreasCursor> iterator() {
		return new CursorIterator(this);
	}

	@Override
	protected String _grainName() {
		return "nsi";
	}

	@Override
	protected String _objectName() {
		return "ogknApplicAreas";
	}

}
