/*
 * Maps the checklistNpaOffense object of the nsi grain onto two string fields, and both together
 * form its key. Rows come in through _parseResultInternal or by column name through
 * _setFieldValue. They go back out in declaration order through _currentValues and
 * _currentKeyValues, which here return the same two values. Static on* methods register trigger
 * consumers for this class with a given ICelesta, and _getBufferCopy uses copyFieldsFrom to
 * duplicate the buffer.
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
 * Declared final, so getClass() in _setFieldValue always names this class and finds its two
 * declared fields.
 */
public final class ChecklistNpaOffenseCursor extends Cursor implements Iterable<ChecklistNpaOffenseCursor> {

	private String offenseStdId;
	private String checklistNpaId;

    public ChecklistNpaOffenseCursor(CallContext context) {
	    super(context);
    }

    public ChecklistNpaOffenseCursor(CallContext context, Set<String> fields) {
	    super(context, fields);
    }

	/**
	 * Getter for offenseStdId
	 */
	public String getOffenseStdId() {
		return offenseStdId;
	}

	/**
	 * Setter for offenseStdId
	 */
	public void setOffenseStdId(String offenseStdId) {
		this.offenseStdId = offenseStdId;
	}

	/**
	 * Getter for checklistNpaId
	 */
	public String getChecklistNpaId() {
		return checklistNpaId;
	}

	/**
	 * Setter for checklistNpaId
	 */
	public void setChecklistNpaId(String checklistNpaId) {
		this.checklistNpaId = checklistNpaId;
	}

	@Override
	protected void _setFieldValue(String columnName, Object value) {
		try {
			Field field = getClass().getDeclaredField(columnName);
			field.setAccessible(true);
			field.set(this, value);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	protected Object[] _currentKeyValues() {
		// A two-column key in the fixed order offenseStdId, checklistNpaId; callers that match
		// keys by position rely on that order.
		return new Object[] {offenseStdId, checklistNpaId};
	}

	@Override
    protected void _parseResultInternal(ResultSet rs) throws SQLException {
		// A column is read only when inRec accepts its name; when it doesn't, the field keeps its
		// previous value.
		if (inRec("offenseStdId")) {
			offenseStdId = rs.getString("offenseStdId");
			if (rs.wasNull())
				offenseStdId = null;
		}
		if (inRec("checklistNpaId")) {
			checklistNpaId = rs.getString("checklistNpaId");
			if (rs.wasNull())
				checklistNpaId = null;
		}
		// recversion is read unconditionally, so the result set must carry it even when neither
		// key column is selected.
		setRecversion(rs.getInt("recversion"));
    }

	@Override
	protected void _clearBuffer(boolean withKeys) {
		// Both columns are keys, so a call with withKeys false clears nothing, and one with true
		// nulls both.
		if (withKeys) {
			offenseStdId = null;
			checklistNpaId = null;
		}
	}

	@Override
	public Object[] _currentValues(){
		// Identical content to _currentKeyValues, since every column is part of the key.
		return new Object[] {offenseStdId, checklistNpaId};
	}

	/**
	 * The body is empty, so a value passed here changes no field.
	 */
	@Override
    protected void _setAutoIncrement(int value) {
	}

	/**
	 * Each on* method hands its consumer to the trigger dispatcher under one trigger type for this
	 * class.
	 */
	public static void onPreDelete(ICelesta celesta, Consumer<ChecklistNpaOffenseCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, ChecklistNpaOffenseCursor.class, cursorConsumer);
    }

    public static void onPostDelete(ICelesta celesta, Consumer<ChecklistNpaOffenseCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, ChecklistNpaOffenseCursor.class, cursorConsumer);
    }

    public static void onPreInsert(ICelesta celesta, Consumer<ChecklistNpaOffenseCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, ChecklistNpaOffenseCursor.class, cursorConsumer);
    }

    public static void onPostInsert(ICelesta celesta, Consumer<ChecklistNpaOffenseCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, ChecklistNpaOffenseCursor.class, cursorConsumer);
    }

    public static void onPreUpdate(ICelesta celesta, Consumer<ChecklistNpaOffenseCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, ChecklistNpaOffenseCursor.class, cursorConsumer);
    }

    public static void onPostUpdate(ICelesta celesta, Consumer<ChecklistNpaOffenseCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, ChecklistNpaOffenseCursor.class, cursorConsumer);
    }

    @Override
    public ChecklistNpaOffenseCursor _getBufferCopy(CallContext context, List<String> fields) {
		ChecklistNpaOffenseCursor result;
		// A null list uses the one-argument constructor; a non-null list becomes a LinkedHashSet,
		// keeping its order and dropping duplicates.
		if (Objects.isNull(fields))
			result = new ChecklistNpaOffenseCursor(context);
		else
			result = new ChecklistNpaOffenseCursor(context, new LinkedHashSet<>(fields));

		result.copyFieldsFrom(this);
		return result;
	}

	@Override
	public void copyFieldsFrom(BasicCursor source) {
		// The cast throws ClassCastException if source is another cursor type; both key fields and
		// recversion are then copied.
		ChecklistNpaOffenseCursor from = (ChecklistNpaOffenseCursor) source;

		this.offenseStdId = from.offenseStdId;
		this.checklistNpaId = from.checklistNpaId;

	    setRecversion(from.getRecversion());
	}

    @Override
    public Iterator<ChecklistNpaOffenseCursor> iterator() {
	    return new CursorIterator<>(this);
    }

    @Override
    protected String _grainName() {
	    return "nsi";
    }

    @Override
    protected String _objectName() {
	    return "checklistNpaOffense";
    }
}
