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
 * Cursor class for table 'chSubjects'.
 */
public final class ChSubjectsCursor extends Cursor implements Iterable<ChSubjectsCursor> {

	/**
	 * Field names must equal the column names, since _setFieldValue resolves them by reflection.
	 */
	private String chSubjectId;
	private String name;
	private String fullName;


	/**
	 * Creates a cursor with a CallContext assigned.
	 * @param context CallContext
	 */
	public  ChSubjectsCursor(CallContext context) {
		super(context);
	}

	/**
	 * Creates a cursor with a CallContext assigned and a set of fields defined.
	 * @param context CallContext
	 * @param fields Set<String>
	 */
	public  ChSubjectsCursor(CallContext context, Set<String> fields) {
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
	 * Gets 'fullName' field.
	 */
	public String getFullName() {
		return this.fullName;
	}

	/**
	 * Sets 'fullName' field.
	 * @param value New value to set.
	 */
	public void setFullName(String value) {
		this.fullName = value;
	}

	@Override
	protected void _setFieldValue(String name, Object value) {
		try {
			// Looks up the declared field by column name, so renaming a field breaks assignment
			// for that column.
			Field f = this.getClass().getDeclaredField(name);
			f.setAccessible(true);
			f.set(this, value);
		} catch (Exception e) {
			// Reflection failures, such as an unknown name or a wrong value type, are rethrown
			// unchecked.
			throw new RuntimeException(e);
		}
	}

	@Override
	protected Object[] _currentKeyValues() {
		// The key consists of chSubjectId alone.
		Object[] result = new Object[1];
		result[0] = this.chSubjectId;
		return result;
	}

	@Override
	protected void _parseResultInternal(ResultSet rs) throws SQLException {
		// Columns not in the cursor's field set are skipped and their fields stay unchanged.
		if (inRec("chSubjectId")) {
			this.chSubjectId = rs.getString("chSubjectId");
			if (rs.wasNull()) {
				chSubjectId = null;
			}
		}
		if (inRec("name")) {
			this.name = rs.getString("name");
			if (rs.wasNull()) {
				name = null;
			}
		}
		if (inRec("fullName")) {
			this.fullName = rs.getString("fullName");
			if (rs.wasNull()) {
				fullName = null;
			}
		}

		// recversion is read for every row regardless of the field set, so the query must always
		// include it.
		setRecversion(rs.getInt("recversion"));
	}

	@Override
	protected void _clearBuffer(boolean withKeys) {
		// Without withKeys only name and fullName are cleared, and the key stays in place.
		if (withKeys) {
			chSubjectId = null;
		}
		name = null;
		fullName = null;
	}

	@Override
	public Object[] _currentValues() {
		// The value order is chSubjectId, name, fullName, matching the column order.
		Object[] result = new Object[3];
		result[0] = this.chSubjectId;
		result[1] = this.name;
		result[2] = this.fullName;
		return result;
	}

	/**
	 *<p>Does nothing, 'ChSubjects' table doesn't have an identity column.</p>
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
	public static void onPreDelete(ICelesta celesta, Consumer<ChSubjectsCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, ChSubjectsCursor.class, cursorConsumer);
	}

	/**
	 * Register PostDelete triggers activity. 
	 * @param celesta - Celesta instance.
	 * @param cursorConsumer function to be executed. 
	 */
	public static void onPostDelete(ICelesta celesta, Consumer<ChSubjectsCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, ChSubjectsCursor.class, cursorConsumer);
	}

	/**
	 * Register PreInsert triggers activity. 
	 * @param celesta - Celesta instance.
	 * @param cursorConsumer function to be executed. 
	 */
	public static void onPreInsert(ICelesta celesta, Consumer<ChSubjectsCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, ChSubjectsCursor.class, cursorConsumer);
	}

	/**
	 * Register PostInsert triggers activity. 
	 * @param celesta - Celesta instance.
	 * @param cursorConsumer function to be executed. 
	 */
	public static void onPostInsert(ICelesta celesta, Consumer<ChSubjectsCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, ChSubjectsCursor.class, cursorConsumer);
	}

	/**
	 * Register PreUpdate triggers activity. 
	 * @param celesta - Celesta instance.
	 * @param cursorConsumer function to be executed. 
	 */
	public static void onPreUpdate(ICelesta celesta, Consumer<ChSubjectsCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, ChSubjectsCursor.class, cursorConsumer);
	}

	/**
	 * Register PostUpdate triggers activity. 
	 * @param celesta - Celesta instance.
	 * @param cursorConsumer function to be executed. 
	 */
	public static void onPostUpdate(ICelesta celesta, Consumer<ChSubjectsCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, ChSubjectsCursor.class, cursorConsumer);
	}

	@Override
	public ChSubjectsCursor _getBufferCopy(CallContext context, List<String> fields) {
		ChSubjectsCursor result;
		// A null list gives a cursor with all columns, and a list is copied into an
		// insertion-ordered set that drops duplicates.
		if (Objects.isNull(fields)) {
			result = new ChSubjectsCursor(context);
		}
		else {
			result = new ChSubjectsCursor(context, new LinkedHashSet<>(fields));
		}
		// Field values and recversion are copied after the new cursor is built.
		result.copyFieldsFrom(this);
		return result;
	}


	@Override
	public void copyFieldsFrom(BasicCursor c)  {
		// The source must be a ChSubjectsCursor, or a ClassCastException is thrown.
		ChSubjectsCursor from = (ChSubjectsCursor) c;
		this.chSubjectId = from.chSubjectId;
		this.name = from.name;
		this.fullName = from.fullName;
		this.setRecversion(from.getRecversion());
	}

	@Override
	public Iterator<ChSubjectsCursor> iterator() {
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
		return "chSubjects";
	}

}
