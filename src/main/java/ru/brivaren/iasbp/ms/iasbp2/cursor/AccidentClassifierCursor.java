/*
 * Cursor over the "accidentClassifier" table of the "accident" grain, holding one row's six
 * columns as fields that are filled from a JDBC ResultSet and exposed through getters and setters.
 * The base Cursor calls the underscore-prefixed hooks to parse a row, clear the buffer, read key
 * and value arrays and copy records, with acId as the single key column. The static on* methods
 * register trigger consumers for this class on a Celesta instance's dispatcher. Iteration goes
 * through a CursorIterator built on this same cursor.
 */
package ru.brivaren.iasbp.ms.iasbp2.cursor;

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

public final class AccidentClassifierCursor extends Cursor implements Iterable<AccidentClassifierCursor> {
	
	/** Идентификатор классификатора. */
	private String acId;
	
	/** Наименование классификатора. */
	private String name;
	
	/** Номер классификатора. */
	private String number;
	
	/**
	 * Boxed so that SQL NULL is kept apart from false.
	 */
	private Boolean isDefault;
	
	private Boolean isClassified;
	
	/** Сортировка. */
	private String sort;
	
	public AccidentClassifierCursor(CallContext context) {
		super(context);
	}
	
	/**
	 * _getBufferCopy passes its field list here as a LinkedHashSet, which keeps the list's order
	 * and drops duplicates.
	 */
	public AccidentClassifierCursor(CallContext context, Set<String> fields) {
		super(context, fields);
	}
	
	public String getAcId() {
		return acId;
	}
	
	public void setAcId(String acId) {
		this.acId = acId;
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public String getNumber() {
		return number;
	}
	
	public void setNumber(String number) {
		this.number = number;
	}
	
	public Boolean getIsDefault() {
		return isDefault;
	}
	
	public void setIsDefault(Boolean isDefault) {
		this.isDefault = isDefault;
	}
	
	public Boolean getIsClassified() {
		return isClassified;
	}
	
	public void setIsClassified(Boolean isClassified) {
		this.isClassified = isClassified;
	}
	
	public String getSort() {
		return sort;
	}
	
	public void setSort(String sort) {
		this.sort = sort;
	}
	
	@Override
	protected void _setFieldValue(String name, Object value) {
		try {
			// The name must match a field declared in this class exactly, for example "sort". An
			// unknown name or a value of the wrong type ends up wrapped in a RuntimeException.
			Field f = getClass().getDeclaredField(name);
			f.setAccessible(true);
			f.set(this, value);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	@Override
	protected Object[] _currentKeyValues() {
		// One slot, because acId is the only key column.
		Object[] result = new Object[1];
		result[0] = acId;
		return result;
	}
	
	@Override
	protected void _parseResultInternal(ResultSet rs) throws SQLException {
		// Each column is read only when inRec reports it is part of the record. A column outside
		// it keeps its previous value.
		if (inRec("acId")) {
			acId = rs.getString("acId");
			if (rs.wasNull()) {
				acId = null;
			}
		}
		if (inRec("name")) {
			name = rs.getString("name");
			if (rs.wasNull()) {
				name = null;
			}
		}
		if (inRec("number")) {
			number = rs.getString("number");
			if (rs.wasNull()) {
				number = null;
			}
		}
		if (inRec("isDefault")) {
			// getBoolean returns false for SQL NULL. Without the wasNull check, a NULL isDefault
			// would read as false instead of null.
			isDefault = rs.getBoolean("isDefault");
			if (rs.wasNull()) {
				isDefault = null;
			}
		}
		if (inRec("isClassified")) {
			isClassified = rs.getBoolean("isClassified");
			if (rs.wasNull()) {
				isClassified = null;
			}
		}
		if (inRec("sort")) {
			sort = rs.getString("sort");
			if (rs.wasNull()) {
				sort = null;
			}
		}
		// Read outside any inRec check, so the result set must contain recversion or getInt throws
		// SQLException.
		setRecversion(rs.getInt("recversion"));
	}
	
	@Override
	protected void _clearBuffer(boolean withKeys) {
		// With withKeys false, acId survives, so the buffer still holds the same key while every
		// other column is emptied.
		if (withKeys) {
			acId = null;
		}
		name = null;
		number = null;
		isDefault = null;
		isClassified = null;
		sort = null;
	}
	
	@Override
	public Object[] _currentValues() {
		// Six slots in column order. Slot 0 is the key that _currentKeyValues also returns.
		Object[] result = new Object[6];
		result[0] = acId;
		result[1] = name;
		result[2] = number;
		result[3] = isDefault;
		result[4] = isClassified;
		result[5] = sort;
		return result;
	}
	
	@Override
	protected void _setAutoIncrement(int val) {
	}
	
	@Override
	protected String _objectName() {
		return "accidentClassifier";
	}
	
	@Override
	protected String _grainName() {
		return "accident";
	}
	
	/**
	 * Each call adds the consumer for PRE_DELETE on the given instance. The five methods below
	 * follow the same pattern, each with its own TriggerType.
	 */
	public static void onPreDelete(ICelesta celesta, Consumer<AccidentClassifierCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, AccidentClassifierCursor.class,
				cursorConsumer);
	}
	
	public static void onPostDelete(ICelesta celesta, Consumer<AccidentClassifierCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, AccidentClassifierCursor.class,
				cursorConsumer);
	}
	
	public static void onPreInsert(ICelesta celesta, Consumer<AccidentClassifierCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, AccidentClassifierCursor.class,
				cursorConsumer);
	}
	
	public static void onPostInsert(ICelesta celesta, Consumer<AccidentClassifierCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, AccidentClassifierCursor.class,
				cursorConsumer);
	}
	
	public static void onPreUpdate(ICelesta celesta, Consumer<AccidentClassifierCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, AccidentClassifierCursor.class,
				cursorConsumer);
	}
	
	public static void onPostUpdate(ICelesta celesta, Consumer<AccidentClassifierCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, AccidentClassifierCursor.class,
				cursorConsumer);
	}
	
	@Override
	public AccidentClassifierCursor _getBufferCopy(CallContext context, List<String> fields) {
		AccidentClassifierCursor result;
		// A null list gives a copy with every column. Otherwise the copy is limited to the listed
		// fields. In both cases all six values and recversion are then copied over.
		if (Objects.isNull(fields)) {
			result = new AccidentClassifierCursor(context);
		} else {
			result = new AccidentClassifierCursor(context, new LinkedHashSet<>(fields));
		}
		result.copyFieldsFrom(this);
		return result;
	}
	
	@Override
	public void copyFieldsFrom(BasicCursor c) {
		// Throws ClassCastException if c is a cursor of another type.
		AccidentClassifierCursor from = (AccidentClassifierCursor) c;
		this.acId = from.acId;
		this.name = from.name;
		this.number = from.number;
		this.isDefault = from.isDefault;
		this.isClassified = from.isClassified;
		this.sort = from.sort;
		
		// The copy also carries the version read with the row, not just its column values.
		this.setRecversion(from.getRecversion());
	}
	
	@Override
	public Iterator<AccidentClassifierCursor> iterator() {
		// The iterator is built on this instance, not on a copy.
		return new CursorIterator<AccidentClassifierCursor>(this);
	}
}
