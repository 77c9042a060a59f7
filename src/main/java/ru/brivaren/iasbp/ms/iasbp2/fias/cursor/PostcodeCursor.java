/*
 * Buffers one row of the fias grain's postcode table as five string fields, id among them as the
 * key, and supplies the hooks the inherited Cursor class uses to fill, read, reset and copy that
 * buffer. Query rows arrive through _parseResultInternal, values leave through _currentValues and
 * _currentKeyValues, and static on* methods bind trigger callbacks to this cursor class.
 */
package ru.brivaren.iasbp.ms.iasbp2.fias.cursor;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.Consumer;

import ru.brivaren.celesta.CallContext;
import ru.brivaren.celesta.ICelesta;
import ru.brivaren.celesta.dbutils.Cursor;
import ru.brivaren.celesta.dbutils.CursorIterator;
import ru.brivaren.celesta.event.TriggerType;

public final class PostcodeCursor extends Cursor implements Iterable<PostcodeCursor> {
	/**
	 * The key column, returned alone by _currentKeyValues; a string, so no numeric conversion
	 * happens when it is read.
	 */
	private String id;
	private String aoid;
	private String aoguid;
	private String postcode;
	private String fulladdress;

	public PostcodeCursor(CallContext context) {
		super(context);
	}

	public PostcodeCursor(CallContext context, Set<String> fields) {
		super(context, fields);
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAoid() {
		return aoid;
	}

	public void setAoid(String aoid) {
		this.aoid = aoid;
	}

	public String getAoguid() {
		return aoguid;
	}

	public void setAoguid(String aoguid) {
		this.aoguid = aoguid;
	}

	public String getPostcode() {
		return postcode;
	}

	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}

	public String getFulladdress() {
		return fulladdress;
	}

	public void setFulladdress(String fulladdress) {
		this.fulladdress = fulladdress;
	}

	/**
	 * Reflection looks the field up by its Java name, so a name not declared here, or a non-String
	 * value, ends in a RuntimeException wrapping the cause.
	 */
	protected void _setFieldValue(String name, Object value) {
		try {
			java.lang.reflect.Field f = this.getClass().getDeclaredField(name);
			f.setAccessible(true);
			f.set(this, value);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	protected Object[] _currentKeyValues() {
		Object[] result = new Object[1];
		result[0] = id;
		return result;
	}

	protected void _parseResultInternal(ResultSet rs)
			throws SQLException {
		// Only columns that inRec reports as selected are read; the rest keep their earlier values
		// in this buffer.
		if(inRec("id")) {
			// getString already yields null for SQL NULL, so the wasNull check leaves the outcome
			// unchanged for these string columns.
			id = rs.getString("id");
			if (rs.wasNull()) {
				id = null;
			}
		}
		if(inRec("aoid")) {
			aoid = rs.getString("aoid");
			if (rs.wasNull()) {
				aoid = null;
			}
		}
		if(inRec("aoguid")) {
			aoguid = rs.getString("aoguid");
			if (rs.wasNull()) {
				aoguid = null;
			}
		}
		if(inRec("postcode")) {
			postcode = rs.getString("postcode");
			if (rs.wasNull()) {
				postcode = null;
			}
		}
		if(inRec("fulladdress")) {
			fulladdress = rs.getString("fulladdress");
			if (rs.wasNull()) {
				fulladdress = null;
			}
		}
		// Read unconditionally, so the result set must include recversion even when the field
		// selection omits it.
		setRecversion(rs.getInt("recversion"));
	}

	protected void _clearBuffer(boolean withKeys) {
		// Passing false keeps id so the cursor still points at the same key while aoid, aoguid,
		// postcode and fulladdress are cleared.
		if (withKeys) {
			id = null;
		}
		aoid = null;
		aoguid = null;
		postcode = null;
		fulladdress = null;
	}

	public Object[] _currentValues() {
		// Order is id, aoid, aoguid, postcode, fulladdress at slots 0 to 4, matching declaration
		// order.
		Object[] result = new Object[5];
		result[0] = id;
		result[1] = aoid;
		result[2] = aoguid;
		result[3] = postcode;
		result[4] = fulladdress;
		return result;
	}

	protected void _setAutoIncrement(int val) {
	}

	/**
	 * Binds cursorConsumer to delete events for this class on the given instance's dispatcher; the
	 * sibling on* methods differ only in trigger type.
	 */
	public static void onPreDelete(ICelesta celesta, Consumer<PostcodeCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, PostcodeCursor.class, cursorConsumer);
	}

	public static void onPostDelete(ICelesta celesta, Consumer<PostcodeCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, PostcodeCursor.class, cursorConsumer);
	}

	public static void onPreInsert(ICelesta celesta, Consumer<PostcodeCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, PostcodeCursor.class, cursorConsumer);
	}

	public static void onPostInsert(ICelesta celesta, Consumer<PostcodeCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, PostcodeCursor.class, cursorConsumer);
	}

	public static void onPreUpdate(ICelesta celesta, Consumer<PostcodeCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, PostcodeCursor.class, cursorConsumer);
	}

	public static void onPostUpdate(ICelesta celesta, Consumer<PostcodeCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, PostcodeCursor.class, cursorConsumer);
	}

	@Override
	public ru.brivaren.iasbp.ms.iasbp2.fias.cursor.PostcodeCursor _getBufferCopy(
			CallContext context, List<String> fields) {
		PostcodeCursor result;
		// No field list means a copy with every field selected; a given list is deduplicated in
		// its original order by the LinkedHashSet.
		if (Objects.isNull(fields))
			result = new PostcodeCursor(context);
		else
			result = new PostcodeCursor(context, new java.util.LinkedHashSet<>(fields));
		// The new cursor receives all five values and recversion, whatever its own selection.
		result.copyFieldsFrom(this);
		return result;
	}

	public void copyFieldsFrom(
			ru.brivaren.celesta.dbutils.BasicCursor c) {
		// Throws ClassCastException if c is not a PostcodeCursor.
		PostcodeCursor from = (PostcodeCursor) c;
		this.id = from.id;
		this.aoid = from.aoid;
		this.aoguid = from.aoguid;
		this.postcode = from.postcode;
		this.fulladdress = from.fulladdress;
		setRecversion(from.getRecversion());
	}

	@Override
	public Iterator<PostcodeCursor> iterator() {
		return new CursorIterator(this);
	}

	protected String _grainName() {
		return "fias";
	}

	/**
	 * Names the table within the fias grain that this cursor is bound to.
	 */
	protected String _objectName() {
		return "postcode";
	}
}
