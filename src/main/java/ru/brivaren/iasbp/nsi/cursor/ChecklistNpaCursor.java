/*
 * Maps the checklistNpa object of the nsi grain onto four string fields, with checklistNpaId as
 * its single key and the other three as plain columns. A ResultSet row enters through
 * _parseResultInternal, or single columns arrive by name through _setFieldValue. _currentValues
 * and _currentKeyValues read the buffer back, _clearBuffer and copyFieldsFrom reset or duplicate
 * it, and static on* methods register trigger consumers for this class.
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
 * Declared final, so the reflective lookup in _setFieldValue always searches the fields declared
 * in this class.
 */
public final class ChecklistNpaCursor extends Cursor implements Iterable<ChecklistNpaCursor> {

	/**
	 * The key, returned alone by _currentKeyValues and kept by _clearBuffer(false).
	 */
	private String checklistNpaId;
	private String checklistEventId;
	private String npaDocId;
	private String itemId;

    public ChecklistNpaCursor(CallContext context) {
	    super(context);
    }

    public ChecklistNpaCursor(CallContext context, Set<String> fields) {
	    super(context, fields);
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
	 * Getter for npaDocId
	 */
	public String getNpaDocId() {
		return npaDocId;
	}

	/**
	 * Setter for npaDocId
	 */
	public void setNpaDocId(String npaDocId) {
		this.npaDocId = npaDocId;
	}

	/**
	 * Getter for itemId
	 */
	public String getItemId() {
		return itemId;
	}

	/**
	 * Setter for itemId
	 */
	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	@Override
	protected void _setFieldValue(String columnName, Object value) {
		try {
			// The column name must equal a declared field name; a missing name or a non-String
			// value ends in a RuntimeException wrapping the reflective exception.
			Field field = getClass().getDeclaredField(columnName);
			field.setAccessible(true);
			field.set(this, value);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	protected Object[] _currentKeyValues() {
		// One-element array, null in that slot until the key is set.
		return new Object[] {checklistNpaId};
	}

	@Override
    protected void _parseResultInternal(ResultSet rs) throws SQLException {
		// Each column is read only when inRec accepts its name; getString already gives null for
		// SQL NULL, and wasNull sets null again.
		if (inRec("checklistNpaId")) {
			checklistNpaId = rs.getString("checklistNpaId");
			if (rs.wasNull())
				checklistNpaId = null;
		}
		if (inRec("checklistEventId")) {
			checklistEventId = rs.getString("checklistEventId");
			if (rs.wasNull())
				checklistEventId = null;
		}
		if (inRec("npaDocId")) {
			npaDocId = rs.getString("npaDocId");
			if (rs.wasNull())
				npaDocId = null;
		}
		if (inRec("itemId")) {
			itemId = rs.getString("itemId");
			if (rs.wasNull())
				itemId = null;
		}
		// recversion is read without an inRec check, so every parsed result set must include it.
		setRecversion(rs.getInt("recversion"));
    }

	@Override
	protected void _clearBuffer(boolean withKeys) {
		// Without keys only the three non-key columns are cleared, e.g. checklistNpaId "N1" stays
		// while checklistEventId, npaDocId and itemId become null.
		if (withKeys)
			checklistNpaId = null;
		checklistEventId = null;
		npaDocId = null;
		itemId = null;
	}

	@Override
	public Object[] _currentValues(){
		// Four values in declaration order, key first.
		return new Object[] {checklistNpaId, checklistEventId, npaDocId, itemId};
	}

	/**
	 * The body is empty, so any value passed here is ignored.
	 */
	@Override
    protected void _setAutoIncrement(int value) {
	}

	/**
	 * Registers the consumer for PRE_DELETE on this class; the five methods below do the same for
	 * the other trigger types.
	 */
	public static void onPreDelete(ICelesta celesta, Consumer<ChecklistNpaCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, ChecklistNpaCursor.class, cursorConsumer);
    }

    public static void onPostDelete(ICelesta celesta, Consumer<ChecklistNpaCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, ChecklistNpaCursor.class, cursorConsumer);
    }

    public static void onPreInsert(ICelesta celesta, Consumer<ChecklistNpaCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, ChecklistNpaCursor.class, cursorConsumer);
    }

    public static void onPostInsert(ICelesta celesta, Consumer<ChecklistNpaCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, ChecklistNpaCursor.class, cursorConsumer);
    }

    public static void onPreUpdate(ICelesta celesta, Consumer<ChecklistNpaCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, ChecklistNpaCursor.class, cursorConsumer);
    }

    public static void onPostUpdate(ICelesta celesta, Consumer<ChecklistNpaCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, ChecklistNpaCursor.class, cursorConsumer);
    }

    @Override
    public ChecklistNpaCursor _getBufferCopy(CallContext context, List<String> fields) {
		ChecklistNpaCursor result;
		// A null list means the one-argument constructor; otherwise the LinkedHashSet keeps the
		// list order and drops repeated names.
		if (Objects.isNull(fields))
			result = new ChecklistNpaCursor(context);
		else
			result = new ChecklistNpaCursor(context, new LinkedHashSet<>(fields));

		result.copyFieldsFrom(this);
		return result;
	}

	@Override
	public void copyFieldsFrom(BasicCursor source) {
		// The cast fails with ClassCastException for any other cursor type; recversion is copied
		// along with the four columns.
		ChecklistNpaCursor from = (ChecklistNpaCursor) source;

		this.checklistNpaId = from.checklistNpaId;
		this.checklistEventId = from.checklistEventId;
		this.npaDocId = from.npaDocId;
		this.itemId = from.itemId;

	    setRecversion(from.getRecversion());
	}

    @Override
    public Iterator<ChecklistNpaCursor> iterator() {
	    return new CursorIterator<>(this);
    }

    @Override
    protected String _grainName() {
	    return "nsi";
    }

    @Override
    protected String _objectName() {
	    return "checklistNpa";
    }
}
