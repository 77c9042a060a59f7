/*
 * Holds one row of the sdknuna_boardunit table: an integer key, a string, a timestamp, another
 * string and an integer. Unlike a cursor with a string key, it writes the value passed to
 * _setAutoIncrement into the key field id. Rows are read column by column from a ResultSet, with
 * SQL NULL kept as null. Key and value arrays follow declaration order. The static on* methods
 * register trigger consumers for this class, and _getBufferCopy clones the buffer into a new
 * cursor.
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

public final class Sdknuna_boardunitCursor extends Cursor implements Iterable<Sdknuna_boardunitCursor> {

	/**
	 * This is the integer primary key; _setAutoIncrement overwrites it.
	 */
	private Integer id;
	private String aircraft_id;
	/**
	 * java.util.Date is mutable, so copies of the buffer share one instance rather than each
	 * holding its own.
	 */
	private java.util.Date date;
	private String user_id;
	private Integer number;

	public Sdknuna_boardunitCursor(CallContext context) {
		super(context);
	}

	public Sdknuna_boardunitCursor(CallContext context, Set<String> fields) {
		super(context, fields);
	}

	public Integer getId() {
		return this.id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getAircraft_id() {
		return this.aircraft_id;
	}

	public void setAircraft_id(String aircraft_id) {
		this.aircraft_id = aircraft_id;
	}

	public java.util.Date getDate() {
		return this.date;
	}

	public void setDate(java.util.Date date) {
		this.date = date;
	}

	public String getUser_id() {
		return this.user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public Integer getNumber() {
		return this.number;
	}

	public void setNumber(Integer number) {
		this.number = number;
	}

	@Override
	protected void _setFieldValue(String name, Object value) {
		try {
			// The lookup uses the exact declared field name, such as "aircraft_id". Any failure,
			// including a value type the field cannot take, becomes a RuntimeException.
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
		result[0] = id;
		return result;
	}

	@Override
	protected void _parseResultInternal(ResultSet rs) throws SQLException {
		// Columns outside the selected field set are skipped and keep their old values.
		if (inRec("id")) {
			// getInt returns 0 for NULL. For example, a NULL id reads as 0, wasNull is true, and
			// id becomes null.
			id = rs.getInt("id");
			if (rs.wasNull())
				id = null;
		}
		if (inRec("aircraft_id")) {
			aircraft_id = rs.getString("aircraft_id");
			if (rs.wasNull())
				aircraft_id = null;
		}
		if (inRec("date")) {
			// getTimestamp returns a java.sql.Timestamp, a subclass of Date, so the field holds a
			// Timestamp at run time.
			date = rs.getTimestamp("date");
			if (rs.wasNull())
				date = null;
		}
		if (inRec("user_id")) {
			user_id = rs.getString("user_id");
			if (rs.wasNull())
				user_id = null;
		}
		if (inRec("number")) {
			// A NULL number is turned into null the same way, so it stays distinct from a stored
			// 0.
			number = rs.getInt("number");
			if (rs.wasNull())
				number = null;
		}
		// recversion is read for every row without an inRec check, so the query must always select
		// it.
		this.setRecversion(rs.getInt("recversion"));
	}

	@Override
	protected void _clearBuffer(boolean withKeys) {
		// The key id is cleared only when withKeys is true; the four other columns are always
		// reset.
		if (withKeys)
			id = null;

		aircraft_id = null;

		date = null;

		user_id = null;

		number = null;
	}

	@Override
	public Object[] _currentValues() {
		// The indexes are 0 id, 1 aircraft_id, 2 date, 3 user_id, 4 number.
		Object[] result = new Object[5];
		result[0] = id;
		result[1] = aircraft_id;
		result[2] = date;
		result[3] = user_id;
		result[4] = number;
		return result;
	}

	@Override
	protected void _setAutoIncrement(int val) {
		// The int is autoboxed into id. For example, a value of 42 leaves getId() returning 42 and
		// the key array holding 42.
		this.id = val;
	}

	/**
	 * Each on* method registers the consumer for one TriggerType under
	 * Sdknuna_boardunitCursor.class.
	 */
	public static void onPreDelete(ICelesta celesta, Consumer<Sdknuna_boardunitCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, Sdknuna_boardunitCursor.class,
				cursorConsumer);
	}

	public static void onPostDelete(ICelesta celesta, Consumer<Sdknuna_boardunitCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, Sdknuna_boardunitCursor.class,
				cursorConsumer);
	}

	public static void onPreInsert(ICelesta celesta, Consumer<Sdknuna_boardunitCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, Sdknuna_boardunitCursor.class,
				cursorConsumer);
	}

	public static void onPostInsert(ICelesta celesta, Consumer<Sdknuna_boardunitCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, Sdknuna_boardunitCursor.class,
				cursorConsumer);
	}

	public static void onPreUpdate(ICelesta celesta, Consumer<Sdknuna_boardunitCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, Sdknuna_boardunitCursor.class,
				cursorConsumer);
	}

	public static void onPostUpdate(ICelesta celesta, Consumer<Sdknuna_boardunitCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, Sdknuna_boardunitCursor.class,
				cursorConsumer);
	}

	@Override
	public Sdknuna_boardunitCursor _getBufferCopy(CallContext context, List<String> fields) {
		Sdknuna_boardunitCursor result;
		// A null list gives the default field set. Otherwise a LinkedHashSet keeps the given order
		// without duplicates.
		if (Objects.isNull(fields)) {
			result = new Sdknuna_boardunitCursor(context);
		} else {
			result = new Sdknuna_boardunitCursor(context, new LinkedHashSet<>(fields));
		}
		result.copyFieldsFrom(this);
		return result;
	}

	@Override
	public void copyFieldsFrom(BasicCursor c) {
		// Any other cursor type throws ClassCastException. The Date reference is copied as is, so
		// changing it in place affects both cursors.
		Sdknuna_boardunitCursor from = (Sdknuna_boardunitCursor) c;
		id = from.id;
		aircraft_id = from.aircraft_id;
		date = from.date;
		user_id = from.user_id;
		number = from.number;
		setRecversion(from.getRecversion());
	}

	@Override
	public Iterator<Sdknuna_boardunitCursor> iterator() {
		// Iteration is delegated to a CursorIterator around this cursor.
		return new CursorIterator<>(this);
	}

	/**
	 * This method and _objectName give the grain and table names this cursor is bound to.
	 */
	protected String _grainName() {
		return "nsi";
	}

	protected String _objectName() {
		return "sdknuna_boardunit";
	}
}
