/*
 * Maps the checklistEvent object of the nsi grain onto seven private fields, one per column, with
 * checklistEventId as its single key. Values come in from a ResultSet through
 * _parseResultInternal, or one column at a time by name through _setFieldValue. They go out
 * through _currentValues and _currentKeyValues in field declaration order. _clearBuffer,
 * copyFieldsFrom and _getBufferCopy reset or duplicate that same buffer, and the static on*
 * methods attach trigger consumers for this class to a given ICelesta.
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
 * Declared final, so the getClass() lookup in _setFieldValue always searches the fields declared
 * right here.
 */
public final class ChecklistEventCursor extends Cursor implements Iterable<ChecklistEventCursor> {

	/**
	 * The key column, the only value in _currentKeyValues and the one field that
	 * _clearBuffer(false) leaves alone.
	 */
	private String checklistEventId;
	private String checklistSectionId;
	private String eventNumber;
	private String eventSort;
	private String eventName;
	private String offenseDescReq;
	/**
	 * Boxed so that a SQL NULL can be held as null instead of false.
	 */
	private Boolean isActive;

    public ChecklistEventCursor(CallContext context) {
	    super(context);
    }

    /**
     * Passes the given column names to the base class; _getBufferCopy uses this form whenever its
     * field list is non-null.
     */
    public ChecklistEventCursor(CallContext context, Set<String> fields) {
	    super(context, fields);
    }

	/**
	 * Getter for checklistEventId
	 */
	public String getChecklistEventId() {
		return checklistEventId;
	}

	/**
	 * Setter for checklistEventId
	 */
	public void setChecklistEventId(String checklistEventId) {
		this.checklistEventId = checklistEventId;
	}

	/**
	 * Getter for checklistSectionId
	 */
	public String getChecklistSectionId() {
		return checklistSectionId;
	}

	/**
	 * Setter for checklistSectionId
	 */
	public void setChecklistSectionId(String checklistSectionId) {
		this.checklistSectionId = checklistSectionId;
	}

	/**
	 * Getter for eventNumber
	 */
	public String getEventNumber() {
		return eventNumber;
	}

	/**
	 * Setter for eventNumber
	 */
	public void setEventNumber(String eventNumber) {
		this.eventNumber = eventNumber;
	}

	/**
	 * Getter for eventSort
	 */
	public String getEventSort() {
		return eventSort;
	}

	/**
	 * Setter for eventSort
	 */
	public void setEventSort(String eventSort) {
		this.eventSort = eventSort;
	}

	/**
	 * Getter for eventName
	 */
	public String getEventName() {
		return eventName;
	}

	/**
	 * Setter for eventName
	 */
	public void setEventName(String eventName) {
		this.eventName = eventName;
	}

	/**
	 * Getter for offenseDescReq
	 */
	public String getOffenseDescReq() {
		return offenseDescReq;
	}

	/**
	 * Setter for offenseDescReq
	 */
	public void setOffenseDescReq(String offenseDescReq) {
		this.offenseDescReq = offenseDescReq;
	}

	/**
	 * Getter for isActive
	 */
	public Boolean getIsActive() {
		return isActive;
	}

	/**
	 * Setter for isActive
	 */
	public void setIsActive(Boolean isActive) {
		this.isActive = isActive;
	}

	@Override
	protected void _setFieldValue(String columnName, Object value) {
		try {
			// The field is found by column name, so each column needs a private field with exactly
			// that name; a missing name, or a value of the wrong type such as a Boolean for
			// eventName, ends in a RuntimeException wrapping the reflective exception.
			Field field = getClass().getDeclaredField(columnName);
			field.setAccessible(true);
			field.set(this, value);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	protected Object[] _currentKeyValues() {
		// The key has one column, so the array always has one element, which is null until a key
		// is set.
		return new Object[] {checklistEventId};
	}

	@Override
    protected void _parseResultInternal(ResultSet rs) throws SQLException {
		// A column is read only when inRec accepts its name; otherwise its field keeps whatever
		// value it held before.
		if (inRec("checklistEventId")) {
			checklistEventId = rs.getString("checklistEventId");
			if (rs.wasNull())
				checklistEventId = null;
		}
		if (inRec("checklistSectionId")) {
			checklistSectionId = rs.getString("checklistSectionId");
			if (rs.wasNull())
				checklistSectionId = null;
		}
		if (inRec("eventNumber")) {
			eventNumber = rs.getString("eventNumber");
			if (rs.wasNull())
				eventNumber = null;
		}
		if (inRec("eventSort")) {
			eventSort = rs.getString("eventSort");
			if (rs.wasNull())
				eventSort = null;
		}
		if (inRec("eventName")) {
			eventName = rs.getString("eventName");
			if (rs.wasNull())
				eventName = null;
		}
		if (inRec("offenseDescReq")) {
			offenseDescReq = rs.getString("offenseDescReq");
			if (rs.wasNull())
				offenseDescReq = null;
		}
		// getBoolean returns false for a SQL NULL, so this wasNull check is what turns a NULL
		// isActive into null; for the string columns getString already yields null.
		if (inRec("isActive")) {
			isActive = rs.getBoolean("isActive");
			if (rs.wasNull())
				isActive = null;
		}
		// recversion is read outside every inRec check, so each result set parsed here must carry
		// that column.
		setRecversion(rs.getInt("recversion"));
    }

	@Override
	protected void _clearBuffer(boolean withKeys) {
		// With withKeys false the key survives and the other six fields become null, e.g.
		// checklistEventId "E1" stays while eventName and the rest are cleared.
		if (withKeys)
			checklistEventId = null;
		checklistSectionId = null;
		eventNumber = null;
		eventSort = null;
		eventName = null;
		offenseDescReq = null;
		isActive = null;
	}

	@Override
	public Object[] _currentValues(){
		// Seven values in declaration order, the key first and isActive last, matching
		// _clearBuffer and copyFieldsFrom.
		return new Object[] {checklistEventId, checklistSectionId, eventNumber, eventSort, eventName, offenseDescReq, isActive};
	}

	/**
	 * The body is empty, so a value passed here changes no field.
	 */
	@Override
    protected void _setAutoIncrement(int value) {
	}

	/**
	 * Each on* method registers the consumer with the given instance's trigger dispatcher under
	 * one trigger type, keyed by this class.
	 */
	public static void onPreDelete(ICelesta celesta, Consumer<ChecklistEventCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, ChecklistEventCursor.class, cursorConsumer);
    }

    public static void onPostDelete(ICelesta celesta, Consumer<ChecklistEventCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, ChecklistEventCursor.class, cursorConsumer);
    }

    public static void onPreInsert(ICelesta celesta, Consumer<ChecklistEventCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, ChecklistEventCursor.class, cursorConsumer);
    }

    public static void onPostInsert(ICelesta celesta, Consumer<ChecklistEventCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, ChecklistEventCursor.class, cursorConsumer);
    }

    public static void onPreUpdate(ICelesta celesta, Consumer<ChecklistEventCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, ChecklistEventCursor.class, cursorConsumer);
    }

    public static void onPostUpdate(ICelesta celesta, Consumer<ChecklistEventCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, ChecklistEventCursor.class, cursorConsumer);
    }

    @Override
    public ChecklistEventCursor _getBufferCopy(CallContext context, List<String> fields) {
		ChecklistEventCursor result;
		// A null list builds the copy with the one-argument constructor; otherwise the list goes
		// through a LinkedHashSet, which keeps its order and drops duplicates.
		if (Objects.isNull(fields))
			result = new ChecklistEventCursor(context);
		else
			result = new ChecklistEventCursor(context, new LinkedHashSet<>(fields));

		// The copy takes this cursor's column values and recversion before it is returned.
		result.copyFieldsFrom(this);
		return result;
	}

	@Override
	public void copyFieldsFrom(BasicCursor source) {
		// The cast throws ClassCastException when source is any other cursor type.
		ChecklistEventCursor from = (ChecklistEventCursor) source;

		this.checklistEventId = from.checklistEventId;
		this.checklistSectionId = from.checklistSectionId;
		this.eventNumber = from.eventNumber;
		this.eventSort = from.eventSort;
		this.eventName = from.eventName;
		this.offenseDescReq = from.offenseDescReq;
		this.isActive = from.isActive;

	    setRecversion(from.getRecversion());
	}

    @Override
    public Iterator<ChecklistEventCursor> iterator() {
	    return new CursorIterator<>(this);
    }

    @Override
    protected String _grainName() {
	    // Together with _objectName, this fixed grain name identifies checklistEvent in nsi.
	    return "nsi";
    }

    @Override
    protected String _objectName() {
	    return "checklistEvent";
    }
}
