/*
 * Holds one row of the runwayStrip table in eight boxed fields: a string key, strings, two
 * integers and a boolean. The Cursor base class reaches them through the overrides, such as
 * filling from a ResultSet, clearing, and returning key and value arrays whose order follows the
 * field declarations. The static on* methods register consumers for each insert, update and delete
 * trigger on this class. _getBufferCopy makes an independent cursor holding the same values, using
 * copyFieldsFrom.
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

public final class RunwayStripCursor extends Cursor implements Iterable<RunwayStripCursor> {

	/**
	 * This is the single primary-key column; _currentKeyValues returns only this value.
	 */
	private String runwayStripId;
	private String name;
	/**
	 * length and width are boxed so a SQL NULL can be kept as null instead of 0.
	 */
	private Integer length;
	private Integer width;
	private String coating;
	private Boolean illumination;
	private String runwayClass;
	private String category;

	public RunwayStripCursor(CallContext context) {
		super(context);
	}

	public RunwayStripCursor(CallContext context, Set<String> fields) {
		super(context, fields);
	}

	public String getRunwayStripId() {
		return this.runwayStripId;
	}

	public void setRunwayStripId(String runwayStripId) {
		this.runwayStripId = runwayStripId;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getLength() {
		return this.length;
	}

	public void setLength(Integer length) {
		this.length = length;
	}

	public Integer getWidth() {
		return this.width;
	}

	public void setWidth(Integer width) {
		this.width = width;
	}

	public String getCoating() {
		return this.coating;
	}

	public void setCoating(String coating) {
		this.coating = coating;
	}

	public Boolean getIllumination() {
		return this.illumination;
	}

	public void setIllumination(Boolean illumination) {
		this.illumination = illumination;
	}

	public String getRunwayClass() {
		return this.runwayClass;
	}

	public void setRunwayClass(String runwayClass) {
		this.runwayClass = runwayClass;
	}

	public String getCategory() {
		return this.category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	@Override
	protected void _setFieldValue(String name, Object value) {
		try {
			// The field is found by its exact declared name. A misspelt name or a value of the
			// wrong type ends in a RuntimeException wrapping the reflection error.
			Field f = this.getClass().getDeclaredField(name);
			f.setAccessible(true);
			f.set(this, value);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	protected Object[] _currentKeyValues() {
		Object[] result = new Object[1];
		result[0] = runwayStripId;
		return result;
	}

	@Override
	protected void _parseResultInternal(ResultSet rs) throws SQLException {
		// Each block runs only if its column is in the selected field set; otherwise the field
		// keeps its previous value.
		if (inRec("runwayStripId")) {
			runwayStripId = rs.getString("runwayStripId");
			if (rs.wasNull())
				runwayStripId = null;
		}
		if (inRec("name")) {
			name = rs.getString("name");
			if (rs.wasNull())
				name = null;
		}
		if (inRec("length")) {
			// getInt yields 0 for SQL NULL. For example, a NULL length reads as 0, wasNull returns
			// true, and length becomes null.
			length = rs.getInt("length");
			if (rs.wasNull())
				length = null;
		}
		if (inRec("width")) {
			// Width follows the same rule: NULL gives null, while a real 0 stays 0.
			width = rs.getInt("width");
			if (rs.wasNull())
				width = null;
		}
		if (inRec("coating")) {
			coating = rs.getString("coating");
			if (rs.wasNull())
				coating = null;
		}
		if (inRec("illumination")) {
			// getBoolean yields false for NULL, and the wasNull check restores null so an unknown
			// value differs from false.
			illumination = rs.getBoolean("illumination");
			if (rs.wasNull())
				illumination = null;
		}
		if (inRec("runwayClass")) {
			runwayClass = rs.getString("runwayClass");
			if (rs.wasNull())
				runwayClass = null;
		}
		if (inRec("category")) {
			category = rs.getString("category");
			if (rs.wasNull())
				category = null;
		}
		// recversion is read without an inRec check, so it must be present in every result set.
		this.setRecversion(rs.getInt("recversion"));
	}

	@Override
	protected void _clearBuffer(boolean withKeys) {
		// With withKeys false the key stays set while the seven other columns are nulled.
		if (withKeys)
			runwayStripId = null;

		name = null;

		length = null;

		width = null;

		coating = null;

		illumination = null;

		runwayClass = null;

		category = null;
	}

	@Override
	public Object[] _currentValues() {
		// The array holds eight entries in declaration order, from runwayStripId at 0 to category
		// at 7.
		Object[] result = new Object[8];
		result[0] = runwayStripId;
		result[1] = name;
		result[2] = length;
		result[3] = width;
		result[4] = coating;
		result[5] = illumination;
		result[6] = runwayClass;
		result[7] = category;
		return result;
	}

	@Override
	protected void _setAutoIncrement(int val) {
	}

	/**
	 * Each on* method registers the consumer under RunwayStripCursor.class for the one TriggerType
	 * it names.
	 */
	public static void onPreDelete(ICelesta celesta, Consumer<RunwayStripCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, RunwayStripCursor.class,
				cursorConsumer);
	}

	public static void onPostDelete(ICelesta celesta, Consumer<RunwayStripCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, RunwayStripCursor.class,
				cursorConsumer);
	}

	public static void onPreInsert(ICelesta celesta, Consumer<RunwayStripCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, RunwayStripCursor.class,
				cursorConsumer);
	}

	public static void onPostInsert(ICelesta celesta, Consumer<RunwayStripCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, RunwayStripCursor.class,
				cursorConsumer);
	}

	public static void onPreUpdate(ICelesta celesta, Consumer<RunwayStripCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, RunwayStripCursor.class,
				cursorConsumer);
	}

	public static void onPostUpdate(ICelesta celesta, Consumer<RunwayStripCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, RunwayStripCursor.class,
				cursorConsumer);
	}

	@Override
	public RunwayStripCursor _getBufferCopy(CallContext context, List<String> fields) {
		RunwayStripCursor result;
		// A null list gives the default field set. Otherwise the names go into a LinkedHashSet,
		// keeping their order and dropping duplicates.
		if (Objects.isNull(fields)) {
			result = new RunwayStripCursor(context);
		} else {
			result = new RunwayStripCursor(context, new LinkedHashSet<>(fields));
		}
		// The copy receives all eight fields and recversion, even if its own field set is smaller.
		result.copyFieldsFrom(this);
		return result;
	}

	@Override
	public void copyFieldsFrom(BasicCursor c) {
		// A cursor of another class throws ClassCastException. Boxed numbers, booleans and strings
		// are immutable, so sharing references is harmless.
		RunwayStripCursor from = (RunwayStripCursor) c;
		runwayStripId = from.runwayStripId;
		name = from.name;
		length = from.length;
		width = from.width;
		coating = from.coating;
		illumination = from.illumination;
		runwayClass = from.runwayClass;
		category = from.category;
		setRecversion(from.getRecversion());
	}

	@Override
	public Iterator<RunwayStripCursor> iterator() {
		// The iterator is a CursorIterator built on this cursor itself.
		return new CursorIterator<>(this);
	}

	/**
	 * This method and _objectName return the grain and table names for this cursor.
	 */
	protected String _grainName() {
		return "nsi";
	}

	protected String _objectName() {
		return "runwayStrip";
	}
}
