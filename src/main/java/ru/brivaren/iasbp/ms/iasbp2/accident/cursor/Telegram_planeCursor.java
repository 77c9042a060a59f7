/*
 * Maps rows of the telegram_plane table in the accident grain onto a two-field buffer, telegram_id
 * and plane_id, and lets callers attach data-change triggers to it. Rows arrive through
 * _parseResultInternal, which fills only the columns selected by inRec and always reads
 * recversion. _currentKeyValues and _currentValues then expose the buffer as arrays in the same
 * order. _getBufferCopy builds a fresh cursor with its own field set and fills it through
 * copyFieldsFrom, and iterator lets the cursor be used in a for-each loop.
 */
package ru.brivaren.iasbp.ms.iasbp2.accident.cursor;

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

/**
 * Курсор для таблицы telegram_plane.
 */
public final class Telegram_planeCursor extends Cursor implements Iterable<Telegram_planeCursor> {

	/**
	 * A boxed Integer, so a SQL NULL can be held as null rather than 0.
	 */
	private Integer telegram_id;
	private String plane_id;

	public Telegram_planeCursor(CallContext context) {
		super(context);
	}

	public Telegram_planeCursor(CallContext context, Set<String> fields) {
		super(context, fields);
	}

	public Integer getTelegram_id() {
		return telegram_id;
	}

	public void setTelegram_id(Integer telegram_id) {
		this.telegram_id = telegram_id;
	}

	public String getPlane_id() {
		return plane_id;
	}

	public void setPlane_id(String plane_id) {
		this.plane_id = plane_id;
	}

	/**
	 * Sets a field by its Java name through reflection, so the name must match a declared field
	 * exactly, such as "plane_id". An unknown name or a value of the wrong type ends in a
	 * RuntimeException wrapping the reflection error.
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
		// The key order is telegram_id then plane_id. Consumers of this array read it by position,
		// so swapping the two lines swaps which value is taken as which key part.
		Object[] result = new Object[2];
		result[0] = telegram_id;
		result[1] = plane_id;
		return result;
	}
	
	@Override
	protected void _parseResultInternal(ResultSet rs) throws SQLException {
		// A column outside the selected field set is skipped, and its field keeps whatever value
		// it held before.
		if (inRec("telegram_id")) {
			telegram_id = rs.getInt("telegram_id");
			// getInt yields 0 for SQL NULL, so wasNull is the only way to tell a stored 0 from
			// NULL. Without this check a NULL telegram_id would become 0.
			if (rs.wasNull())
				telegram_id = null;
		}
		if (inRec("plane_id")) {
			plane_id = rs.getString("plane_id");
			if (rs.wasNull())
				plane_id = null;
		}
		// Read without an inRec check, so every result set parsed here must carry a recversion
		// column, or getInt throws SQLException.
		setRecversion(rs.getInt("recversion"));
	}

	@Override
	protected void _clearBuffer(boolean withKeys) {
		// Both fields form the key (see _currentKeyValues), so nothing is reset when withKeys is
		// false.
		if (withKeys) {
			telegram_id = null;
			plane_id = null;
		}
	}

	@Override
	public Object[] _currentValues() {
		Object[] result = new Object[2];
		result[0] = telegram_id;
		result[1] = plane_id;
		return result;
	}

	@Override
	protected void _setAutoIncrement(int val) {
	}

	/**
	 * Registers the consumer with the Celesta trigger dispatcher under PRE_DELETE, keyed by this
	 * cursor class. The five methods below do the same for the other delete, insert and update
	 * trigger types.
	 */
	public static void onPreDelete(ICelesta celesta, Consumer<Telegram_planeCursor> cursorConsumer) {
		celesta.getTriggerDispatcher()
				.registerTrigger(TriggerType.PRE_DELETE, Telegram_planeCursor.class, cursorConsumer);
	}

	public static void onPostDelete(ICelesta celesta, Consumer<Telegram_planeCursor> cursorConsumer) {
		celesta.getTriggerDispatcher()
				.registerTrigger(TriggerType.POST_DELETE, Telegram_planeCursor.class, cursorConsumer);
	}

	public static void onPreInsert(ICelesta celesta, Consumer<Telegram_planeCursor> cursorConsumer) {
		celesta.getTriggerDispatcher()
				.registerTrigger(TriggerType.PRE_INSERT, Telegram_planeCursor.class, cursorConsumer);
	}

	public static void onPostInsert(ICelesta celesta, Consumer<Telegram_planeCursor> cursorConsumer) {
		celesta.getTriggerDispatcher()
				.registerTrigger(TriggerType.POST_INSERT, Telegram_planeCursor.class, cursorConsumer);
	}

	public static void onPreUpdate(ICelesta celesta, Consumer<Telegram_planeCursor> cursorConsumer) {
		celesta.getTriggerDispatcher()
				.registerTrigger(TriggerType.PRE_UPDATE, Telegram_planeCursor.class, cursorConsumer);
	}

	public static void onPostUpdate(ICelesta celesta, Consumer<Telegram_planeCursor> cursorConsumer) {
		celesta.getTriggerDispatcher()
				.registerTrigger(TriggerType.POST_UPDATE, Telegram_planeCursor.class, cursorConsumer);
	}

	/**
	 * A null fields list gives a cursor built without a field set. Otherwise the list passes
	 * through a LinkedHashSet, which keeps order and drops duplicates, so [plane_id, plane_id]
	 * becomes {plane_id}. All values are then copied, whatever fields were chosen.
	 */
	@Override
	public Telegram_planeCursor _getBufferCopy(CallContext context, List<String> fields) {
		Telegram_planeCursor result;
		if (Objects.isNull(fields)) {
			result = new Telegram_planeCursor(context);
		} else {
			result = new Telegram_planeCursor(context, new LinkedHashSet<>(fields));
		}
		result.copyFieldsFrom(this);
		return result;
	}

	@Override
	public void copyFieldsFrom(BasicCursor c) {
		// Throws ClassCastException if given any other cursor type. recversion is copied along
		// with the data.
		Telegram_planeCursor from = (Telegram_planeCursor)c;
		telegram_id = from.telegram_id;
		plane_id = from.plane_id;
		setRecversion(from.getRecversion());
	}

	@Override
	public Iterator<Telegram_planeCursor> iterator() {
		return new CursorIterator(this);
	}
	
	/**
	 * The grain name and object name together identify the database table this cursor works on.
	 */
	@Override
	protected String _grainName() {
		return "accident";
	}
	
	@Override
	protected String _objectName() {
		return "telegram_plane";
	}
}
