/*
 * Maps rows of the personEventValue table in the nsi grain onto four String fields, with
 * personEventId and paramId together forming the key. _parseResultInternal fills the buffer from a
 * ResultSet, and _currentValues and _currentKeyValues hand it back in declaration order.
 * _clearBuffer, copyFieldsFrom and _getBufferCopy reset or move that same buffer. The static on*
 * methods attach insert, update and delete callbacks for this cursor class to a given ICelesta
 * instance.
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
 * Представление таблицы personEventValue.
 */
public final class PersonEventValueCursor extends Cursor implements Iterable<PersonEventValueCursor> {

	/**
	 * First half of the composite key. It sits at index 0 in both _currentKeyValues and
	 * _currentValues.
	 */
	private String personEventId;

	private String paramId;

	private String oldValue;

	private String newValue;

	public PersonEventValueCursor(CallContext context) {
		super(context);
	}

	/**
	 * Passes a set of column names to the base cursor. _parseResultInternal then reads only the
	 * columns for which inRec is true and leaves every other field untouched.
	 */
	public PersonEventValueCursor(CallContext context, Set<String> fields) {
		super(context, fields);
	}

	public String getPersonEventId() {
		return personEventId;
	}

	public void setPersonEventId(String personEventId) {
		this.personEventId = personEventId;
	}

	public String getParamId() {
		return paramId;
	}

	public void setParamId(String paramId) {
		this.paramId = paramId;
	}

	public String getOldValue() {
		return oldValue;
	}

	public void setOldValue(String oldValue) {
		this.oldValue = oldValue;
	}

	public String getNewValue() {
		return newValue;
	}

	public void setNewValue(String newValue) {
		this.newValue = newValue;
	}

	/**
	 * Writes a field found by its Java name through reflection, so the name must match a declared
	 * field such as "paramId". An unknown name or a value of the wrong type makes the reflective
	 * call throw, and that exception is rethrown wrapped in a RuntimeException.
	 */
	protected void _setFieldValue(String name, Object value) {
		try { 
			Field f;
			f = getClass().getDeclaredField(name);
			f.setAccessible(true);
			f.set(this, value);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	protected Object[] _currentKeyValues() {
		Object[] result = new Object[2];
		result[0] = personEventId;
		result[1] = paramId;
		return result;
	}

	protected void _parseResultInternal(ResultSet rs) throws SQLException {
		if (inRec("personEventId")) {
			personEventId = rs.getString("personEventId");
			if (rs.wasNull())
				personEventId = null;
		}
			
		if (inRec("paramId")) {
			paramId = rs.getString("paramId");
			if (rs.wasNull())
				paramId = null;
		}
			
		if (inRec("oldValue")) {
			oldValue = rs.getString("oldValue");
			if (rs.wasNull())
				oldValue = null;
		}
			
		if (inRec("newValue")) {
			newValue = rs.getString("newValue");
			if (rs.wasNull())
				newValue = null;
		}
			
		// This read sits outside any inRec check, so every result set parsed here needs a
		// recversion column even when the field set is narrowed.
		setRecversion(rs.getInt("recversion"));
	}

	/**
	 * With withKeys false only oldValue and newValue are reset, so the key pair survives.
	 */
	protected void _clearBuffer(boolean withKeys) {
		if (withKeys) {
			personEventId = null;
			paramId = null;
		}
		oldValue = null;
		newValue = null;
	}

	@Override
	public Object[] _currentValues() {
		Object[] result = new Object[4];
		result[0] = personEventId;
		result[1] = paramId;
		result[2] = oldValue;
		result[3] = newValue;
		return result;
	}

	/**
	 * Empty because none of the four columns is numeric, so there is nothing to take an
	 * auto-increment value.
	 */
	@Override
	protected void _setAutoIncrement(int val) {}

	/**
	 * Registers the consumer with the instance's trigger dispatcher under PRE_DELETE for this
	 * cursor class. The other on* methods do the same with their own trigger type.
	 */
	public static void onPreDelete(ICelesta celesta, Consumer<PersonEventValueCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, PersonEventValueCursor.class, cursorConsumer);
	}

	public static void onPostDelete(ICelesta celesta, Consumer<PersonEventValueCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, PersonEventValueCursor.class, cursorConsumer);
	}

	public static void onPreInsert(ICelesta celesta, Consumer<PersonEventValueCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, PersonEventValueCursor.class, cursorConsumer);
	}

	public static void onPostInsert(ICelesta celesta, Consumer<PersonEventValueCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, PersonEventValueCursor.class, cursorConsumer);
	}

	public static void onPreUpdate(ICelesta celesta, Consumer<PersonEventValueCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, PersonEventValueCursor.class, cursorConsumer);
	}

	public static void onPostUpdate(ICelesta celesta, Consumer<PersonEventValueCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, PersonEventValueCursor.class, cursorConsumer);
	}

	/**
	 * A null list gives a copy over all columns. Otherwise the LinkedHashSet keeps the list order
	 * and drops repeated names. In both cases copyFieldsFrom then copies all four fields and the
	 * version, not only the listed ones.
	 */
	@Override
	public PersonEventValueCursor _getBufferCopy(CallContext context, List<String> fields) {
		PersonEventValueCursor result;
		if (Objects.isNull(fields))
			result = new PersonEventValueCursor(context);
		else
			result = new PersonEventValueCursor(context, new LinkedHashSet<>(fields));
		result.copyFieldsFrom(this);
		return result;
	}

	@Override
	public void copyFieldsFrom(BasicCursor c) {
		PersonEventValueCursor from = (PersonEventValueCursor)c;
		this.personEventId = from.personEventId;
		this.paramId = from.paramId;
		this.oldValue = from.oldValue;
		this.newValue = from.newValue;
		setRecversion(from.getRecversion());
	}

	@Override
	public Iterator<PersonEventValueCursor> iterator() {
		return new CursorIterator<>(this);
	}

	protected String _grainName() {
		return "nsi";
	}

	protected String _objectName() {
		return "personEventValue";
	}
}
