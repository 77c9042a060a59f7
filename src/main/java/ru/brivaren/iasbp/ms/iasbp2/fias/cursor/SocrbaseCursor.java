/*
 * Buffers one row of the fias grain's socrbase table as four string fields and provides the hooks
 * the inherited Cursor class uses to fill, read, clear and copy that row. Unlike the other tables
 * here, the key is kod_t_st, the last declared column, so the key slot and the value slot for the
 * same field differ.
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

public final class SocrbaseCursor extends Cursor implements Iterable<SocrbaseCursor> {
	private String level;
	private String socrname;
	private String scname;
	/**
	 * The key column, returned by _currentKeyValues and preserved by _clearBuffer(false).
	 */
	private String kod_t_st;

	public SocrbaseCursor(CallContext context) {
		super(context);
	}

	public SocrbaseCursor(CallContext context, Set<String> fields) {
		super(context, fields);
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getSocrname() {
		return socrname;
	}

	public void setSocrname(String socrname) {
		this.socrname = socrname;
	}

	public String getScname() {
		return scname;
	}

	public void setScname(String scname) {
		this.scname = scname;
	}

	public String getKod_t_st() {
		return kod_t_st;
	}

	public void setKod_t_st(String kod_t_st) {
		this.kod_t_st = kod_t_st;
	}

	/**
	 * Looks the field up by Java name, so callers must use kod_t_st exactly as declared; an
	 * unknown name or non-String value becomes a RuntimeException.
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
		result[0] = kod_t_st;
		return result;
	}

	protected void _parseResultInternal(ResultSet rs)
			throws SQLException {
		// Unselected columns are skipped, leaving those fields as they were before this call.
		if(inRec("level")) {
			// getString returns null for SQL NULL, so the wasNull check changes nothing for these
			// string columns.
			level = rs.getString("level");
			if (rs.wasNull()) {
				level = null;
			}
		}
		if(inRec("socrname")) {
			socrname = rs.getString("socrname");
			if (rs.wasNull()) {
				socrname = null;
			}
		}
		if(inRec("scname")) {
			scname = rs.getString("scname");
			if (rs.wasNull()) {
				scname = null;
			}
		}
		if(inRec("kod_t_st")) {
			kod_t_st = rs.getString("kod_t_st");
			if (rs.wasNull()) {
				kod_t_st = null;
			}
		}
		// The column is fetched regardless of selection, so every result set given here must
		// contain recversion.
		setRecversion(rs.getInt("recversion"));
	}

	protected void _clearBuffer(boolean withKeys) {
		// Clearing without keys keeps kod_t_st so the key is still set while level, socrname and
		// scname are reset.
		if (withKeys) {
			kod_t_st = null;
		}
		level = null;
		socrname = null;
		scname = null;
	}

	public Object[] _currentValues() {
		// The key sits at slot 3 here, after level, socrname and scname, though it is slot 0 in
		// the key array.
		Object[] result = new Object[4];
		result[0] = level;
		result[1] = socrname;
		result[2] = scname;
		result[3] = kod_t_st;
		return result;
	}

	protected void _setAutoIncrement(int val) {
	}

	/**
	 * Adds cursorConsumer as a delete trigger for this class on the given instance's dispatcher;
	 * each other on* method does the same for its own trigger type.
	 */
	public static void onPreDelete(ICelesta celesta, Consumer<SocrbaseCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, SocrbaseCursor.class, cursorConsumer);
	}

	public static void onPostDelete(ICelesta celesta, Consumer<SocrbaseCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, SocrbaseCursor.class, cursorConsumer);
	}

	public static void onPreInsert(ICelesta celesta, Consumer<SocrbaseCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, SocrbaseCursor.class, cursorConsumer);
	}

	public static void onPostInsert(ICelesta celesta, Consumer<SocrbaseCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, SocrbaseCursor.class, cursorConsumer);
	}

	public static void onPreUpdate(ICelesta celesta, Consumer<SocrbaseCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, SocrbaseCursor.class, cursorConsumer);
	}

	public static void onPostUpdate(ICelesta celesta, Consumer<SocrbaseCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, SocrbaseCursor.class, cursorConsumer);
	}

	@Override
	public ru.brivaren.iasbp.ms.iasbp2.fias.cursor.SocrbaseCursor _getBufferCopy(
			CallContext context, List<String> fields) {
		SocrbaseCursor result;
		// A null list gives every field; a given list is put into a LinkedHashSet, keeping first
		// occurrences in order, so [scname, level, scname] becomes {scname, level}.
		if (Objects.isNull(fields))
			result = new SocrbaseCursor(context);
		else
			result = new SocrbaseCursor(context, new java.util.LinkedHashSet<>(fields));
		// All four values and recversion are copied, even those outside the new cursor's
		// selection.
		result.copyFieldsFrom(this);
		return result;
	}

	public void copyFieldsFrom(
			ru.brivaren.celesta.dbutils.BasicCursor c) {
		// Fails with ClassCastException if c is a cursor of a different class.
		SocrbaseCursor from = (SocrbaseCursor) c;
		this.level = from.level;
		this.socrname = from.socrname;
		this.scname = from.scname;
		this.kod_t_st = from.kod_t_st;
		setRecversion(from.getRecversion());
	}

	@Override
	public Iterator<SocrbaseCursor> iterator() {
		return new CursorIterator(this);
	}

	protected String _grainName() {
		return "fias";
	}

	/**
	 * Names the table in the fias grain that this cursor reads and writes.
	 */
	protected String _objectName() {
		return "socrbase";
	}
}
