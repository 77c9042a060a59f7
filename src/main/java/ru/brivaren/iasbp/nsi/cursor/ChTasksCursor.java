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
 * Cursor class for table 'chTasks'.
 */
public final class ChTasksCursor extends Cursor implements Iterable<ChTasksCursor> {

	/**
	 * Field names double as column names for reflective assignment and must not be renamed apart
	 * from their columns.
	 */
	private String chTaskId;
	private String name;


	/**
	 * Creates a cursor with a CallContext assigned.
	 * @param context CallContext
	 */
	public  ChTasksCursor(CallContext context) {
		super(context);
	}

	/**
	 * Creates a cursor with a CallContext assigned and a set of fields defined.
	 * @param context CallContext
	 * @param fields Set<String>
	 */
	public  ChTasksCursor(CallContext context, Set<String> fields) {
		super(context, fields);
	}

	/**
	 * Gets 'chTaskId' field.
	 */
	public String getChTaskId() {
		return this.chTaskId;
	}

	/**
	 * Sets 'chTaskId' field.
	 * @param value New value to set.
	 */
	public void setChTaskId(String value) {
		this.chTaskId = value;
	}
	/**
	 * Gets 'name' field.
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * Sets 'name' field.
	 * @param value New value to set.
	 */
	public void setName(String value) {
		this.name = value;
	}

	@Override
	protected void _setFieldValue(String name, Object value) {
		try {
			// Looks up the private field whose name equals the given column name.
			Field f = this.getClass().getDeclaredField(name);
			f.setAccessible(true);
			f.set(this, value);
		} catch (Exception e) {
			// Any reflection failure is wrapped in an unchecked exception.
			throw new RuntimeException(e);
		}
	}

	@Override
	protected Object[] _currentKeyValues() {
		// chTaskId is the single key column.
		Object[] result = new Object[1];
		result[0] = this.chTaskId;
		return result;
	}

	@Override
	protected void _parseResultInternal(ResultSet rs) throws SQLException {
		// Columns outside the field set are not read, so their fields keep their earlier values.
		if (inRec("chTaskId")) {
			this.chTaskId = rs.getString("chTaskId");
			if (rs.wasNull()) {
				chTaskId = null;
			}
		}
		if (inRec("name")) {
			this.name = rs.getString("name");
			if (rs.wasNull()) {
				name = null;
			}
		}

		// recversion must be present in the result set even when the field set is narrowed.
		setRecversion(rs.getInt("recversion"));
	}

	@Override
	protected void _clearBuffer(boolean withKeys) {
		// Without withKeys only name is cleared, so the key is kept.
		if (withKeys) {
			chTaskId = null;
		}
		name = null;
	}

	@Override
	public Object[] _currentValues() {
		// The value order is chTaskId, then name, matching the column order.
		Object[] result = new Object[2];
		result[0] = this.chTaskId;
		result[1] = this.name;
		return result;
	}

	/**
	 *<p>Does nothing, 'ChTasks' table doesn't have an identity column.</p>
	 */
	@Override
	protected void _setAutoIncrement(int val) {
		return;
	}
	/*TriggerDispatching*/

	/**
	 * Register PreDelete triggers activity. 
	 * @param celesta - Celesta instance.
	 * @param cursorConsumer function to be executed. 
	 */
	public static void onPreDelete(ICelesta celesta, Consumer<ChTasksCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, ChTasksCursor.class, cursorConsumer);
	}

	/**
	 * Register PostDelete triggers activity. 
	 * @param celesta - Celesta instance.
	 * @param cursorConsumer function to be executed. 
	 */
	public static void onPostDelete(ICelesta celesta, Consumer<ChTasksCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, ChTasksCursor.class, cursorConsumer);
	}

	/**
	 * Register PreInsert triggers activity. 
	 * @param celesta - Celesta instance.
	 * @param cursorConsumer function to be executed. 
	 */
	public static void onPreInsert(ICelesta celesta, Consumer<ChTasksCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, ChTasksCursor.class, cursorConsumer);
	}

	/**
	 * Register PostInsert triggers activity. 
	 * @param celesta - Celesta instance.
	 * @param cursorConsumer function to be executed. 
	 */
	public static void onPostInsert(ICelesta celesta, Consumer<ChTasksCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, ChTasksCursor.class, cursorConsumer);
	}

	/**
	 * Register PreUpdate triggers activity. 
	 * @param celesta - Celesta instance.
	 * @param cursorConsumer function to be executed. 
	 */
	public static void onPreUpdate(ICelesta celesta, Consumer<ChTasksCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, ChTasksCursor.class, cursorConsumer);
	}

	/**
	 * Register PostUpdate triggers activity. 
	 * @param celesta - Celesta instance.
	 * @param cursorConsumer function to be executed. 
	 */
	public static void onPostUpdate(ICelesta celesta, Consumer<ChTasksCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, ChTasksCursor.class, cursorConsumer);
	}

	@Override
	public ChTasksCursor _getBufferCopy(CallContext context, List<String> fields) {
		ChTasksCursor result;
		// A null list means all columns, and otherwise the list becomes an ordered set without
		// duplicates.
		if (Objects.isNull(fields)) {
			result = new ChTasksCursor(context);
		}
		else {
			result = new ChTasksCursor(context, new LinkedHashSet<>(fields));
		}
		// The copy takes both fields and recversion from this cursor.
		result.copyFieldsFrom(this);
		return result;
	}


	@Override
	public void copyFieldsFrom(BasicCursor c)  {
		// The source must be a ChTasksCursor, or the cast throws.
		ChTasksCursor from = (ChTasksCursor) c;
		this.chTaskId = from.chTaskId;
		this.name = from.name;
		this.setRecversion(from.getRecversion());
	}

	@Override
	public Iterator<ChTasksCursor> iterator() {
		return new CursorIterator<>(this);
	}

	/**
	 * Returns the name of the grain which contains this view or table.
	 */
	protected String _grainName() {
		return "nsi";
	}

	/**
	 * Returns the object name of the view or table.
	 */
	protected String _objectName() {
		return "chTasks";
	}

}
