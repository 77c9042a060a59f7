package ru.brivaren.iasbp.ms.iasbp2.accident.cursor;

import java.lang.reflect.Field;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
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
 * Cursor class of 'weeklyReport' table.
 */
public final class WeeklyReportCursor extends Cursor implements Iterable<WeeklyReportCursor> {

	/**
	 * Builds a read-write cursor on the 'weeklyReport' table, keyed by id and versioned with
	 * recversion.
	 */
	public WeeklyReportCursor(CallContext context) {
		super(context);
	}

	/**
	 * Restricting the fields limits what is read into the buffer. recversion is still read for
	 * every row.
	 */
	public WeeklyReportCursor(CallContext context, Set<String> fieldsList) {
		super(context, fieldsList);
	}

	private Integer id;

	/**
	 * Get id value.
	 */
	public Integer getId() {
		return id;
	}

	/**
	 * Set id value.
	 * @param id
	 */
	public void setId(Integer id) {
		this.id = id;
	}

	private Date date;

	/**
	 * Get date value.
	 */
	public Date getDate() {
		return date;
	}

	/**
	 * Set date value.
	 * @param date
	 */
	public void setDate(Date date) {
		this.date = date;
	}

	private String ogknId;

	/**
	 * Get ogknId value.
	 */
	public String getOgknId() {
		return ogknId;
	}

	/**
	 * Set ogknId value.
	 * @param ogknId
	 */
	public void setOgknId(String ogknId) {
		this.ogknId = ogknId;
	}

	private String header;

	/**
	 * Get header value.
	 */
	public String getHeader() {
		return header;
	}

	/**
	 * Set header value.
	 * @param header
	 */
	public void setHeader(String header) {
		this.header = header;
	}

	private String addressee;

	/**
	 * Get addressee value.
	 */
	public String getAddressee() {
		return addressee;
	}

	/**
	 * Set addressee value.
	 * @param addressee
	 */
	public void setAddressee(String addressee) {
		this.addressee = addressee;
	}

	private String sender;

	/**
	 * Get sender value.
	 */
	public String getSender() {
		return sender;
	}

	/**
	 * Set sender value.
	 * @param sender
	 */
	public void setSender(String sender) {
		this.sender = sender;
	}

	private Integer week;

	/**
	 * Get week value.
	 */
	public Integer getWeek() {
		return week;
	}

	/**
	 * Set week value.
	 * @param week
	 */
	public void setWeek(Integer week) {
		this.week = week;
	}

	@Override
	protected void _setFieldValue(String fieldName, Object fieldValue) {
		try {
			// Sets a field by its column name through reflection. A name that does not exist, or a
			// value of the wrong type, ends up as a RuntimeException.
			Field f = this.getClass().getDeclaredField(fieldName);
			f.setAccessible(true);
			f.set(this, fieldValue);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	protected Object[] _currentKeyValues() {
		// id is the only key column. The value passed to lookups and updates comes from this
		// single-element array.
		return new Object[] {id};
	}

	@Override
	protected void _parseResultInternal(ResultSet rs) throws SQLException {
		// Parsing integer field 'id'.
		if (inRec("id")) {
			// A NULL id would be read as 0 without the wasNull check that follows.
			id = rs.getInt("id");
			if (rs.wasNull())
				id = null;
		}
		// Parsing datetime field 'date'.
		if (inRec("date")) {
			date = rs.getTimestamp("date");
			if (rs.wasNull())
				date = null;
		}
		// Parsing text field 'ogknId'.
		if (inRec("ogknId")) {
			ogknId = rs.getString("ogknId");
			if (rs.wasNull())
				ogknId = null;
		}
		// Parsing text field 'header'.
		if (inRec("header")) {
			header = rs.getString("header");
			if (rs.wasNull())
				header = null;
		}
		// Parsing text field 'addressee'.
		if (inRec("addressee")) {
			addressee = rs.getString("addressee");
			if (rs.wasNull())
				addressee = null;
		}
		// Parsing text field 'sender'.
		if (inRec("sender")) {
			sender = rs.getString("sender");
			if (rs.wasNull())
				sender = null;
		}
		// Parsing integer field 'week'.
		if (inRec("week")) {
			// week is read like id: a NULL column stays null, not 0.
			week = rs.getInt("week");
			if (rs.wasNull())
				week = null;
		}
		// This is read whatever the field list holds, because updates check the stored version
		// against this one. A result set without a recversion column throws SQLException.
		this.setRecversion(rs.getInt("recversion"));
	}

	@Override
	protected void _clearBuffer(boolean withKeys) {
		// When withKeys is false, id is kept, so the same key can be used to look up or fill in
		// the row again.
		if (withKeys) {
			id = null;
		}
		date = null;
		ogknId = null;
		header = null;
		addressee = null;
		sender = null;
		week = null;
	}

	@Override
	public Object[] _currentValues() {
		// There are 7 values, id first and week last, matching the field order. recversion is not
		// part of this array.
		Object[] result = new Object[] {
			id,
			date,
			ogknId,
			header,
			addressee,
			sender,
			week};
		return result;
	}

	/**
	 * id is filled by the caller or the schema, not by a sequence the cursor must update, so the
	 * new value is ignored.
	 */
	@Override
	protected void _setAutoIncrement(int newAutoIncrement) {
		 /* Nothing to do for tables without auto increment. */
	}

	/**
	 * Register event listener of predelete type for WeeklyReportCursor.
	 */
	public static void onPreDelete(ICelesta celesta, Consumer<WeeklyReportCursor> onClause) {
		// Registers a handler for every WeeklyReportCursor run by this Celesta instance, not just
		// for this one object. The same holds for the other on* methods.
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, WeeklyReportCursor.class, onClause);
	}
	/**
	 * Register event listener of postdelete type for WeeklyReportCursor.
	 */
	public static void onPostDelete(ICelesta celesta, Consumer<WeeklyReportCursor> onClause) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, WeeklyReportCursor.class, onClause);
	}
	/**
	 * Register event listener of preinsert type for WeeklyReportCursor.
	 */
	public static void onPreInsert(ICelesta celesta, Consumer<WeeklyReportCursor> onClause) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, WeeklyReportCursor.class, onClause);
	}
	/**
	 * Register event listener of postinsert type for WeeklyReportCursor.
	 */
	public static void onPostInsert(ICelesta celesta, Consumer<WeeklyReportCursor> onClause) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, WeeklyReportCursor.class, onClause);
	}
	/**
	 * Register event listener of preupdate type for WeeklyReportCursor.
	 */
	public static void onPreUpdate(ICelesta celesta, Consumer<WeeklyReportCursor> onClause) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, WeeklyReportCursor.class, onClause);
	}
	/**
	 * Register event listener of postupdate type for WeeklyReportCursor.
	 */
	public static void onPostUpdate(ICelesta celesta, Consumer<WeeklyReportCursor> onClause) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, WeeklyReportCursor.class, onClause);
	}

	@Override
	public WeeklyReportCursor _getBufferCopy(CallContext context, List<String> fieldList) {
		// A null list means all fields. Otherwise duplicates are dropped while the order is kept.
		WeeklyReportCursor result = Objects.isNull(fieldList) ? new WeeklyReportCursor(context) : new WeeklyReportCursor(context, new LinkedHashSet<>(fieldList));
		result.copyFieldsFrom(this);
		return result;
	}

	@Override
	public void copyFieldsFrom(BasicCursor c) {
		// Only a WeeklyReportCursor is accepted; other cursor types throw ClassCastException.
		WeeklyReportCursor from = (WeeklyReportCursor) c;
		id = from.id;
		date = from.date;
		ogknId = from.ogknId;
		header = from.header;
		addressee = from.addressee;
		sender = from.sender;
		week = from.week;
		// recversion is copied as well, so an update made through the copy passes the version
		// check the same way the original would.
		setRecversion(from.getRecversion());
	}

	@Override
	public Iterator<WeeklyReportCursor> iterator() {
		// Iterating moves this cursor itself through the rows; each element handed back is this
		// same instance.
		return new CursorIterator(this);
	}

	@Override
	protected String _grainName() {
		return "accident";
	}

	@Override
	protected String _objectName() {
		return "weeklyReport";
	}
}
