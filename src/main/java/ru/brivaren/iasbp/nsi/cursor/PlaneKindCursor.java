/*
 * Holds one row of the nsi grain's planeKind object, made of a key, planeKindId, and a name, and
 * exchanges that row with the base Cursor. _parseResultInternal reads the row, _currentValues and
 * _currentKeyValues return it as arrays, and _clearBuffer, copyFieldsFrom and _getBufferCopy reset
 * or duplicate it. The static on* methods register consumers for insert, update and delete events
 * on this class.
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

/**
 * Категория ВС.
 */
public final class PlaneKindCursor extends Cursor implements Iterable<PlaneKindCursor> {
	/**
	 * Идентификатор записи.
	 */
	private String planeKindId;
	/**
	 * Наименование Категории ВС.
	 */
	private String name;

	public PlaneKindCursor(CallContext context) {
		super(context);
	}

	/**
	 * Restricts the cursor to the given column names; columns that are not named are skipped
	 * during parsing.
	 */
	public PlaneKindCursor(CallContext context, Set<String> fields) {
		super(context, fields);
	}

	/**
	 * Возвращает Идентификатор записи.
	 */
	public String getPlaneKindId() {
		return planeKindId;
	}

	/**
	 * Задаёт Идентификатор записи.
	 */
	public void setPlaneKindId(String planeKindId) {
		this.planeKindId = planeKindId;
	}

	/**
	 * Возвращает Наименование Категории ВС.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Задаёт Наименование Категории ВС.
	 */
	public void setName(String name) {
		this.name = name;
	}


	/**
	 * Reflective setter that takes the exact field name, either "planeKindId" or "name". An
	 * unknown name, or a value that is not a String, ends in a RuntimeException that wraps the
	 * cause.
	 */
	protected void _setFieldValue(String name, Object value) {
		try {
			Field f = this.getClass().getDeclaredField(name);
			f.setAccessible(true);
			f.set(this, value);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * planeKindId alone forms the key.
	 */
	protected Object[] _currentKeyValues() {
		Object[] result = new Object[1];
		result[0] = planeKindId;
		return result;
	}

	/**
	 * Fills only the columns that inRec selects, then always reads recversion, so the result set
	 * must contain that column.
	 */
	protected void _parseResultInternal (ResultSet rs) throws SQLException {
		if (inRec("planeKindId")) {
			planeKindId = rs.getString("planeKindId");
			if (rs.wasNull()) {
				planeKindId = null;
			}
		} 
		if (inRec("name")) {
			name = rs.getString("name");
			if (rs.wasNull()) {
				name = null;
			}
		} 
		setRecversion(rs.getInt("recversion"));
	}

	/**
	 * With withKeys false, only name is cleared and the cursor keeps its planeKindId.
	 */
	protected void _clearBuffer(boolean withKeys) {
		if (withKeys) {
			planeKindId = null;
		}
		name = null;
	}

	/**
	 * Key at index 0 and name at index 1; the array size grows with any new column.
	 */
	public Object[] _currentValues() {
		Object[] result = new Object[2];
		result[0] = planeKindId;
		result[1] = name;
		return result;
	}

	/**
	 * Does nothing, because no field here takes a generated value.
	 */
	protected void _setAutoIncrement(int val) {
	}

	/**
	 * Adds the consumer to the trigger dispatcher for PRE_DELETE on PlaneKindCursor; the next five
	 * methods do the same for the remaining events.
	 */
	public static void onPreDelete(ICelesta celesta, Consumer<PlaneKindCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, PlaneKindCursor.class, cursorConsumer);
	}

	public static void onPostDelete(ICelesta celesta, Consumer<PlaneKindCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, PlaneKindCursor.class, cursorConsumer);
	}

	public static void onPreInsert(ICelesta celesta, Consumer<PlaneKindCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, PlaneKindCursor.class, cursorConsumer);
	}

	public static void onPostInsert(ICelesta celesta, Consumer<PlaneKindCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, PlaneKindCursor.class, cursorConsumer);
	}

	public static void onPreUpdate(ICelesta celesta, Consumer<PlaneKindCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, PlaneKindCursor.class, cursorConsumer);
	}

	public static void onPostUpdate(ICelesta celesta, Consumer<PlaneKindCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, PlaneKindCursor.class, cursorConsumer);
	}

	/**
	 * A null list copies the buffer into an unrestricted cursor. Otherwise the list becomes a
	 * LinkedHashSet of column names, which keeps their order and drops duplicates.
	 */
	@Override
	public PlaneKindCursor _getBufferCopy(CallContext context, List<String> fields) {
		PlaneKindCursor result;
		if (Objects.isNull(fields)) {
			result = new PlaneKindCursor(context);
		} else {
			result = new PlaneKindCursor(context, new LinkedHashSet(fields));		
		}
		result.copyFieldsFrom(this);
		return result;
	}
	
	/**
	 * Throws ClassCastException for any cursor that is not a PlaneKindCursor, and carries over the
	 * record version along with both fields.
	 */
	public void copyFieldsFrom(BasicCursor c) {
		PlaneKindCursor from = (PlaneKindCursor) c;
		planeKindId = from.planeKindId;
		name = from.name;
		setRecversion(from.getRecversion());
	}
	
	/**
	 * Makes the cursor usable in a for-each loop through CursorIterator.
	 */
	@Override
	public Iterator<PlaneKindCursor> iterator() {
		return new CursorIterator<>(this);
	}
	
	
	
	
	/**
	 * Grain "nsi" and object "planeKind" are the names this class passes to the base Cursor.
	 */
	protected String _grainName() {
		return "nsi";
	}

	protected String _objectName() {
		return "planeKind";
	}




}
