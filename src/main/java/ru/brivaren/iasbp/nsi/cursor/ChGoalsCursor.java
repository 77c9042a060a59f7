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
 * Cursor class for table 'chGoals'.
 */
public final class ChGoalsCursor extends Cursor implements Iterable<ChGoalsCursor> {

	/**
	 * Field names must match the column names exactly, because _setFieldValue finds them by
	 * reflection using the column name.
	 */
	private String chGoalId;
	private String name;
	private String fieldName;
	private String checkType;



	/**
	 * Creates a cursor with a CallContext assigned.
	 * @param context CallContext
	 */
	public  ChGoalsCursor(CallContext context) {
		super(context);
	}

	/**
	 * Creates a cursor with a CallContext assigned and a set of fields defined.
	 * @param context CallContext
	 * @param fields Set<String>
	 */
	public  ChGoalsCursor(CallContext context, Set<String> fields) {
		super(context, fields);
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
	/**
	 * Gets 'fieldName' field.
	 */
	public String getFieldName() {
		return this.fieldName;
	}

	/**
	 * Sets 'fieldName' field.
	 * @param value New value to set.
	 */
	public void setFieldName(String value) {
		this.fieldName = value;
	}
	/**
	 * Gets 'checkType' field.
	 */
	public String getCheckType() {
		return this.checkType;
	}

	/**
	 * Sets 'checkType' field.
	 * @param value New value to set.
	 */
	public void setCheckType(String value) {
		this.checkType = value;
	}

	@Override
	protected void _setFieldValue(String name, Object value) {
		try {
			// Looks up the private field whose name equals the given column name, so renaming a
			// field breaks value assignment for that column.
			Field f = this.getClass().getDeclaredField(name);
			f.setAccessible(true);
			f.set(this, value);
		} catch (Exception e) {
			// Any reflection failure, such as an unknown column name or a value of the wrong type,
			// is rethrown unchecked.
			throw new RuntimeException(e);
		}
	}

	@Override
	protected Object[] _currentKeyValues() {
		// The key array holds only chGoalId, the single primary key column of this table.
		Object[] result = new Object[1];
		result[0] = this.chGoalId;
		return result;
	}

	@Override
	protected void _parseResultInternal(ResultSet rs) throws SQLException {
		// Columns left out of the field set given to the constructor are skipped, so those fields
		// keep whatever value they held before.
		if (inRec("chGoalId")) {
			this.chGoalId = rs.getString("chGoalId");
			// The null check after getString keeps SQL NULL as null in the field.
			if (rs.wasNull()) {
				chGoalId = null;
			}
		}
		if (inRec("name")) {
			this.name = rs.getString("name");
			if (rs.wasNull()) {
				name = null;
			}
		}
		if (inRec("fieldName")) {
			this.fieldName = rs.getString("fieldName");
			if (rs.wasNull()) {
				fieldName = null;
			}
		}
		if (inRec("checkType")) {
			this.checkType = rs.getString("checkType");
			if (rs.wasNull()) {
				checkType = null;
			}
		}

		// recversion is read unconditionally, so every query feeding this cursor must return that
		// column whatever the field set.
		setRecversion(rs.getInt("recversion"));
	}

	@Override
	protected void _clearBuffer(boolean withKeys) {
		// With withKeys false the key is kept and only the data fields are cleared, so the cursor
		// can still locate its record.
		if (withKeys) {
			chGoalId = null;
		}
		name = null;
		fieldName = null;
		checkType = null;
	}

	@Override
	public Object[] _currentValues() {
		// The order of values here (id, name, fieldName, checkType) follows the column order and
		// must stay in step with the field declarations.
		Object[] result = new Object[4];
		result[0] = this.chGoalId;
		result[1] = this.name;
		result[2] = this.fieldName;
		result[3] = this.checkType;
		return result;
	}

	/**
	 *<p>Does nothing, 'ChGoals' table doesn't have an identity column.</p>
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
	public static void onPreDelete(ICelesta celesta, Consumer<ChGoalsCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, ChGoalsCursor.class, cursorConsumer);
	}

	/**
	 * Register PostDelete triggers activity. 
	 * @param celesta - Celesta instance.
	 * @param cursorConsumer function to be executed. 
	 */
	public static void onPostDelete(ICelesta celesta, Consumer<ChGoalsCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, ChGoalsCursor.class, cursorConsumer);
	}

	/**
	 * Register PreInsert triggers activity. 
	 * @param celesta - Celesta instance.
	 * @param cursorConsumer function to be executed. 
	 */
	public static void onPreInsert(ICelesta celesta, Consumer<ChGoalsCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, ChGoalsCursor.class, cursorConsumer);
	}

	/**
	 * Register PostInsert triggers activity. 
	 * @param celesta - Celesta instance.
	 * @param cursorConsumer function to be executed. 
	 */
	public static void onPostInsert(ICelesta celesta, Consumer<ChGoalsCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, ChGoalsCursor.class, cursorConsumer);
	}

	/**
	 * Register PreUpdate triggers activity. 
	 * @param celesta - Celesta instance.
	 * @param cursorConsumer function to be executed. 
	 */
	public static void onPreUpdate(ICelesta celesta, Consumer<ChGoalsCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, ChGoalsCursor.class, cursorConsumer);
	}

	/**
	 * Register PostUpdate triggers activity. 
	 * @param celesta - Celesta instance.
	 * @param cursorConsumer function to be executed. 
	 */
	public static void onPostUpdate(ICelesta celesta, Consumer<ChGoalsCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, ChGoalsCursor.class, cursorConsumer);
	}

	@Override
	public ChGoalsCursor _getBufferCopy(CallContext context, List<String> fields) {
		ChGoalsCursor result;
		// A null field list means a copy over all columns. Otherwise the list is copied into an
		// ordered set that keeps its order and drops duplicates.
		if (Objects.isNull(fields)) {
			result = new ChGoalsCursor(context);
		}
		else {
			result = new ChGoalsCursor(context, new LinkedHashSet<>(fields));
		}
		// The copy carries all field values and recversion whatever field set the new cursor was
		// given.
		result.copyFieldsFrom(this);
		return result;
	}


	@Override
	public void copyFieldsFrom(BasicCursor c)  {
		// Throws ClassCastException if the source is a cursor of another type.
		ChGoalsCursor from = (ChGoalsCursor) c;
		this.chGoalId = from.chGoalId;
		this.name = from.name;
		this.fieldName = from.fieldName;
		this.checkType = from.checkType;
		this.setRecversion(from.getRecversion());
	}

	@Override
	public Iterator<ChGoalsCursor> iterator() {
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
		return "chGoals";
	}

}
