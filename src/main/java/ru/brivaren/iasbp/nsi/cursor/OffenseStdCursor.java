/*
 * Maps one row of the nsi grain's offenseStd table onto seven nullable fields for the Celesta
 * Cursor base class, with offenseStdId as the single key. _parseResultInternal fills the fields
 * from a JDBC ResultSet. _currentValues and _currentKeyValues read them back as positional arrays,
 * and _clearBuffer resets them. copyFieldsFrom and _getBufferCopy move the whole buffer, including
 * recversion, between cursors of this type. The static on* methods register per-class trigger
 * consumers with an ICelesta dispatcher.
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

public final class OffenseStdCursor extends Cursor implements Iterable<OffenseStdCursor> {

	/**
	 * The only key column: it is the sole entry of _currentKeyValues and the only field
	 * _clearBuffer keeps when withKeys is false.
	 */
	private String offenseStdId;
	private String checklistEventId;
	private String offenseText;
	/**
	 * Boxed types let these fields hold SQL NULL, which the primitive JDBC getters cannot report
	 * by themselves.
	 */
	private Boolean injunctionPunishment;
	private Boolean otherPunishment;
	private Integer dayAmount;
	private String punishmentText;

	public OffenseStdCursor(CallContext context) {
		super(context);
	}

	/**
	 * The column set is passed to the base class, and inRec is what limits which columns
	 * _parseResultInternal reads.
	 */
	public OffenseStdCursor(CallContext context, Set<String> fields) {
		super(context, fields);
	}
	public String getOffenseStdId() {
		return offenseStdId;
	}
	public void setOffenseStdId(String offenseStdId) {
		this.offenseStdId = offenseStdId;
	}
	public String getChecklistEventId() {
		return checklistEventId;
	}
	public void setChecklistEventId(String checklistEventId) {
		this.checklistEventId = checklistEventId;
	}
	public String getOffenseText() {
		return offenseText;
	}
	public void setOffenseText(String offenseText) {
		this.offenseText = offenseText;
	}
	public Boolean getInjunctionPunishment() {
		return injunctionPunishment;
	}
	public void setInjunctionPunishment(Boolean injunctionPunishment) {
		this.injunctionPunishment = injunctionPunishment;
	}
	public Boolean getOtherPunishment() {
		return otherPunishment;
	}
	public void setOtherPunishment(Boolean otherPunishment) {
		this.otherPunishment = otherPunishment;
	}
	public Integer getDayAmount() {
		return dayAmount;
	}
	public void setDayAmount(Integer dayAmount) {
		this.dayAmount = dayAmount;
	}
	public String getPunishmentText() {
		return punishmentText;
	}
	public void setPunishmentText(String punishmentText) {
		this.punishmentText = punishmentText;
	}

	/**
	 * Sets a field by its exact declared Java name through reflection. A wrong name
	 * (NoSuchFieldException) or a wrong value type, such as the String "5" for dayAmount, is
	 * rethrown wrapped in a RuntimeException.
	 */
	@Override
	protected void _setFieldValue(String name, Object value) {
		try {
			Field f = getClass().getDeclaredField(name);
			f.setAccessible(true);
			f.set(this, value);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	protected Object[] _currentKeyValues() {
		Object[] result = new Object[1];
		result[0] = offenseStdId;
		return result;
	}

	@Override
	protected void _parseResultInternal(ResultSet rs) throws SQLException {
		// Each column is read only when inRec accepts its name, so fields outside the cursor's
		// column set keep their previous value.
		if (inRec("offenseStdId")) {
			offenseStdId = rs.getString("offenseStdId");
			if (rs.wasNull())
				offenseStdId = null;
		}

		if (inRec("checklistEventId")) {
			checklistEventId = rs.getString("checklistEventId");
			if (rs.wasNull())
				checklistEventId = null;
		}

		if (inRec("offenseText")) {
			offenseText = rs.getString("offenseText");
			if (rs.wasNull())
				offenseText = null;
		}

		if (inRec("injunctionPunishment")) {
			// JDBC getBoolean returns false for SQL NULL, so wasNull is checked at once to tell a
			// stored false from a missing value. getInt below returns 0 for NULL in the same way.
			injunctionPunishment = rs.getBoolean("injunctionPunishment");
			if (rs.wasNull())
				injunctionPunishment = null;
		}

		if (inRec("otherPunishment")) {
			otherPunishment = rs.getBoolean("otherPunishment");
			if (rs.wasNull())
				otherPunishment = null;
		}

		if (inRec("dayAmount")) {
			dayAmount = rs.getInt("dayAmount");
			if (rs.wasNull())
				dayAmount = null;
		}

		if (inRec("punishmentText")) {
			punishmentText = rs.getString("punishmentText");
			if (rs.wasNull())
				punishmentText = null;
		}

		// recversion is read whatever the column set is, so every result set parsed here must
		// include that column or getInt throws SQLException.
		setRecversion(rs.getInt("recversion"));
	}

	@Override
	protected void _clearBuffer(boolean withKeys) {
		// With withKeys false only the six non-key fields are nulled, so the cursor stays
		// positioned on the same offenseStdId.
		if (withKeys)
			offenseStdId = null;

		checklistEventId = null;
		offenseText = null;
		injunctionPunishment = null;
		otherPunishment = null;
		dayAmount = null;
		punishmentText = null;
	}

	/**
	 * Array positions follow field declaration order, 0 through 6: offenseStdId through
	 * punishmentText.
	 */
	@Override
	public Object[] _currentValues() {
		Object[] result = new Object[7];
		result[0] = offenseStdId;
		result[1] = checklistEventId;
		result[2] = offenseText;
		result[3] = injunctionPunishment;
		result[4] = otherPunishment;
		result[5] = dayAmount;
		result[6] = punishmentText;

		return result;
	}

	@Override
	protected void _setAutoIncrement(int val) {
	}

	/**
	 * Each of the six on* methods registers the consumer for one trigger type and this class only.
	 * Consumers for other cursor classes are not affected.
	 */
	public static void onPreDelete(ICelesta celesta, Consumer<OffenseStdCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, OffenseStdCursor.class,
				cursorConsumer);
	}

	public static void onPostDelete(ICelesta celesta, Consumer<OffenseStdCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, OffenseStdCursor.class,
				cursorConsumer);
	}

	public static void onPreInsert(ICelesta celesta, Consumer<OffenseStdCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, OffenseStdCursor.class,
				cursorConsumer);
	}

	public static void onPostInsert(ICelesta celesta, Consumer<OffenseStdCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, OffenseStdCursor.class,
				cursorConsumer);
	}

	public static void onPreUpdate(ICelesta celesta, Consumer<OffenseStdCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, OffenseStdCursor.class,
				cursorConsumer);
	}

	public static void onPostUpdate(ICelesta celesta, Consumer<OffenseStdCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, OffenseStdCursor.class,
				cursorConsumer);
	}

	@Override
	public OffenseStdCursor _getBufferCopy(CallContext context, List<String> fields) {
		OffenseStdCursor result;
		// A null list gives a copy over all columns. Otherwise the list goes into a LinkedHashSet,
		// which keeps its order and drops duplicates.
		if (Objects.isNull(fields)) {
			result = new OffenseStdCursor(context);
		} else {
			result = new OffenseStdCursor(context, new LinkedHashSet<>(fields));
		}
		// Every field value is copied even when the new cursor's column set is narrower.
		result.copyFieldsFrom(this);
		return result;
	}

	@Override
	public void copyFieldsFrom(BasicCursor c) {
		// Any other cursor type fails here with ClassCastException. Field values are copied as
		// references, not duplicated.
		OffenseStdCursor from = (OffenseStdCursor)c;
		offenseStdId = from.offenseStdId;
		checklistEventId = from.checklistEventId;
		offenseText = from.offenseText;
		injunctionPunishment = from.injunctionPunishment;
		otherPunishment = from.otherPunishment;
		dayAmount = from.dayAmount;
		punishmentText = from.punishmentText;
		setRecversion(from.getRecversion());
	}

	@Override
	public Iterator<OffenseStdCursor> iterator() {
		return new CursorIterator(this);
	}

	@Override
	protected String _grainName() {
		return "nsi";
	}

	@Override
	protected String _objectName() {
		return "offenseStd";
	}

}
