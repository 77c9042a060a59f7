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
 * Cursor class for table 'chSubjByGoal'.
 */
public final class ChSubjByGoalCursor extends Cursor implements Iterable<ChSubjByGoalCursor> {

	/**
	 * Both fields together form the composite primary key, so this link table has no non-key
	 * columns.
	 */
	private String chSubjectId;
	private String chGoalId;


	/**
	 * Creates a cursor with a CallContext assigned.
	 * @param context CallContext
	 */
	public  ChSubjByGoalCursor(CallContext context) {
		super(context);
	}

	/**
	 * Creates a cursor with a CallContext assigned and a set of fields defined.
	 * @param context CallContext
	 * @param fields Set<String>
	 */
	public  ChSubjByGoalCursor(CallContext context, Set<String> fields) {
		super(context, fields);
	}

	/**
	 * Gets 'chSubjectId' field.
	 */
	public String getChSubjectId() {
		return this.chSubjectId;
	}

	/**
	 * Sets 'chSubjectId' field.
	 * @param value New value to set.
	 */
	public void setChSubjectId(String value) {
		this.chSubjectId = value;
	}
	/**
	 * Gets 'chGoalId' field.
	 */
	public String getChGoalId() {
		return this.chGoalId;
	}

	/**
	 * Sets 'chGoalId' field.
	 * @param value New value to set.
	 */
	public void setChGoalId(String value) {
		this.chGoalId = value;
	}

	@Override
	protected void _setFieldValue(String name, Object value) {
		try {
			// Looks up the field by column name, so field names must stay equal to column names.
			Field f = this.getClass().getDeclaredField(name);
			f.setAccessible(true);
			f.set(this, value);
		} catch (Exception e) {
			// Unknown names or mismatched value types surface as an unchecked exception.
			throw new RuntimeException(e);
		}
	}

	@Override
	protected Object[] _currentKeyValues() {
		// The key order is chSubjectId, then chGoalId, and key-based lookups rely on that order.
		Object[] result = new Object[2];
		result[0] = this.chSubjectId;
		result[1] = this.chGoalId;
		return result;
	}

	@Override
	protected void _parseResultInternal(ResultSet rs) throws SQLException {
		// Only columns included in the cursor's field set are read, and the others keep their
		// previous values.
		if (inRec("chSubjectId")) {
			this.chSubjectId = rs.getString("chSubjectId");
			if (rs.wasNull()) {
				chSubjectId = null;
			}
		}
		if (inRec("chGoalId")) {
			this.chGoalId = rs.getString("chGoalId");
			if (rs.wasNull()) {
				chGoalId = null;
			}
		}

		// recversion must be present in every result set used with this cursor.
		setRecversion(rs.getInt("recversion"));
	}

	@Override
	protected void _clearBuffer(boolean withKeys) {
		// Every column is a key column, so with withKeys false this method leaves the buffer
		// unchanged.
		if (withKeys) {
			chSubjectId = null;
			chGoalId = null;
		}
	}

	@Override
	public Object[] _currentValues() {
		// The full value array is the same as the key array because the table has only key
		// columns.
		Object[] result = new Object[2];
		result[0] = this.chSubjectId;
		result[1] = this.chGoalId;
		return result;
	}

	/**
	 *<p>Does nothing, 'ChSubjByGoal' table doesn't have an identity column.</p>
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
	public static void onPreDelete(ICelesta celesta, Consumer<ChSubjByGoalCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, ChSubjByGoalCursor.class, cursorConsumer);
	}

	/**
	 * Register PostDelete triggers activity. 
	 * @param celesta - Celesta instance.
	 * @param cursorConsumer function to be executed. 
	 */
	public static void onPostDelete(ICelesta celesta, Consumer<ChSubjByGoalCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, ChSubjByGoalCursor.class, cursorConsumer);
	}

	/**
	 * Register PreInsert triggers activity. 
	 * @param celesta - Celesta instance.
	 * @param cursorConsumer function to be executed. 
	 */
	public static void onPreInsert(ICelesta celesta, Consumer<ChSubjByGoalCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, ChSubjByGoalCursor.class, cursorConsumer);
	}

	/**
	 * Register PostInsert triggers activity. 
	 * @param celesta - Celesta instance.
	 * @param cursorConsumer function to be executed. 
	 */
	public static void onPostInsert(ICelesta celesta, Consumer<ChSubjByGoalCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, ChSubjByGoalCursor.class, cursorConsumer);
	}

	/**
	 * Register PreUpdate triggers activity. 
	 * @param celesta - Celesta instance.
	 * @param cursorConsumer function to be executed. 
	 */
	public static void onPreUpdate(ICelesta celesta, Consumer<ChSubjByGoalCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, ChSubjByGoalCursor.class, cursorConsumer);
	}

	/**
	 * Register PostUpdate triggers activity. 
	 * @param celesta - Celesta instance.
	 * @param cursorConsumer function to be executed. 
	 */
	public static void onPostUpdate(ICelesta celesta, Consumer<ChSubjByGoalCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, ChSubjByGoalCursor.class, cursorConsumer);
	}

	@Override
	public ChSubjByGoalCursor _getBufferCopy(CallContext context, List<String> fields) {
		ChSubjByGoalCursor result;
		// A null list gives a cursor over all columns, and a non-null list becomes an ordered set
		// without duplicates.
		if (Objects.isNull(fields)) {
			result = new ChSubjByGoalCursor(context);
		}
		else {
			result = new ChSubjByGoalCursor(context, new LinkedHashSet<>(fields));
		}
		// Copies both key fields and recversion into the new cursor.
		result.copyFieldsFrom(this);
		return result;
	}


	@Override
	public void copyFieldsFrom(BasicCursor c)  {
		// The source must be a ChSubjByGoalCursor, or the cast fails.
		ChSubjByGoalCursor from = (ChSubjByGoalCursor) c;
		this.chSubjectId = from.chSubjectId;
		this.chGoalId = from.chGoalId;
		this.setRecversion(from.getRecversion());
	}

	@Override
	public Iterator<ChSubjByGoalCursor> iterator() {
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
		return "chSubjByGoal";
	}

}
