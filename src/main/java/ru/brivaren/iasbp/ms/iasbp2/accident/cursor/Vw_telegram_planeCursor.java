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

import ru.brivaren.celesta.CallContext;
import ru.brivaren.celesta.dbutils.BasicCursor;
import ru.brivaren.celesta.dbutils.CursorIterator;
import ru.brivaren.celesta.dbutils.ViewCursor;

/**
 * Cursor class of 'vw_telegram_plane' view.
 */
public final class Vw_telegram_planeCursor extends ViewCursor implements Iterable<Vw_telegram_planeCursor> {

	/**
	 * Builds a cursor over every column of the 'vw_telegram_plane' view; it is read-only, with no
	 * key or recversion.
	 */
	public Vw_telegram_planeCursor(CallContext context) {
		super(context);
	}

	/**
	 * Only the listed columns are read; the rest stay null.
	 */
	public Vw_telegram_planeCursor(CallContext context, Set<String> fieldsList) {
		super(context, fieldsList);
	}

	private String planeId;

	/**
	 * Get planeId value.
	 */
	public String getPlaneId() {
		return planeId;
	}

	/**
	 * Set planeId value.
	 * @param planeId
	 */
	public void setPlaneId(String planeId) {
		this.planeId = planeId;
	}

	private Integer telegramId;

	/**
	 * Get telegramId value.
	 */
	public Integer getTelegramId() {
		return telegramId;
	}

	/**
	 * Set telegramId value.
	 * @param telegramId
	 */
	public void setTelegramId(Integer telegramId) {
		this.telegramId = telegramId;
	}

	private String attr4;

	/**
	 * Get attr4 value.
	 */
	public String getAttr4() {
		return attr4;
	}

	/**
	 * Set attr4 value.
	 * @param attr4
	 */
	public void setAttr4(String attr4) {
		this.attr4 = attr4;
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

	private String acId;

	/**
	 * Get acId value.
	 */
	public String getAcId() {
		return acId;
	}

	/**
	 * Set acId value.
	 * @param acId
	 */
	public void setAcId(String acId) {
		this.acId = acId;
	}

	private String telegramText;

	/**
	 * Get telegramText value.
	 */
	public String getTelegramText() {
		return telegramText;
	}

	/**
	 * Set telegramText value.
	 * @param telegramText
	 */
	public void setTelegramText(String telegramText) {
		this.telegramText = telegramText;
	}

	private String status;

	/**
	 * Get status value.
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * Set status value.
	 * @param status
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	private String accidentId;

	/**
	 * Get accidentId value.
	 */
	public String getAccidentId() {
		return accidentId;
	}

	/**
	 * Set accidentId value.
	 * @param accidentId
	 */
	public void setAccidentId(String accidentId) {
		this.accidentId = accidentId;
	}

	private Date expectedDateEnd;

	/**
	 * Get expectedDateEnd value.
	 */
	public Date getExpectedDateEnd() {
		return expectedDateEnd;
	}

	/**
	 * Set expectedDateEnd value.
	 * @param expectedDateEnd
	 */
	public void setExpectedDateEnd(Date expectedDateEnd) {
		this.expectedDateEnd = expectedDateEnd;
	}

	private String commOnRejection;

	/**
	 * Get commOnRejection value.
	 */
	public String getCommOnRejection() {
		return commOnRejection;
	}

	/**
	 * Set commOnRejection value.
	 * @param commOnRejection
	 */
	public void setCommOnRejection(String commOnRejection) {
		this.commOnRejection = commOnRejection;
	}

	private String legal_entity_id;

	/**
	 * Get legal_entity_id value.
	 */
	public String getLegal_entity_id() {
		return legal_entity_id;
	}

	/**
	 * Set legal_entity_id value.
	 * @param legal_entity_id
	 */
	public void setLegal_entity_id(String legal_entity_id) {
		this.legal_entity_id = legal_entity_id;
	}

	@Override
	protected void _setFieldValue(String fieldName, Object fieldValue) {
		try {
			// The field is found by column name through reflection, so renaming a field breaks
			// value setting by name. Any failure is rethrown unchecked.
			Field f = this.getClass().getDeclaredField(fieldName);
			f.setAccessible(true);
			f.set(this, fieldValue);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Columns not chosen for this cursor are skipped and keep their earlier buffer values.
	 */
	@Override
	protected void _parseResult(ResultSet rs) throws SQLException {
		// Parsing text field 'planeId'.
		if (inRec("planeId")) {
			planeId = rs.getString("planeId");
			if (rs.wasNull())
				planeId = null;
		}
		// Parsing integer field 'telegramId'.
		if (inRec("telegramId")) {
			// telegramId is the only integer here. getInt turns NULL into 0, and wasNull turns it
			// back into null.
			telegramId = rs.getInt("telegramId");
			if (rs.wasNull())
				telegramId = null;
		}
		// Parsing text field 'attr4'.
		if (inRec("attr4")) {
			attr4 = rs.getString("attr4");
			if (rs.wasNull())
				attr4 = null;
		}
		// Parsing datetime field 'date'.
		if (inRec("date")) {
			// A Timestamp is kept as a Date; a NULL column leaves the field null.
			date = rs.getTimestamp("date");
			if (rs.wasNull())
				date = null;
		}
		// Parsing text field 'acId'.
		if (inRec("acId")) {
			acId = rs.getString("acId");
			if (rs.wasNull())
				acId = null;
		}
		// Parsing text field 'telegramText'.
		if (inRec("telegramText")) {
			telegramText = rs.getString("telegramText");
			if (rs.wasNull())
				telegramText = null;
		}
		// Parsing text field 'status'.
		if (inRec("status")) {
			status = rs.getString("status");
			if (rs.wasNull())
				status = null;
		}
		// Parsing text field 'accidentId'.
		if (inRec("accidentId")) {
			accidentId = rs.getString("accidentId");
			if (rs.wasNull())
				accidentId = null;
		}
		// Parsing datetime field 'expectedDateEnd'.
		if (inRec("expectedDateEnd")) {
			expectedDateEnd = rs.getTimestamp("expectedDateEnd");
			if (rs.wasNull())
				expectedDateEnd = null;
		}
		// Parsing text field 'commOnRejection'.
		if (inRec("commOnRejection")) {
			commOnRejection = rs.getString("commOnRejection");
			if (rs.wasNull())
				commOnRejection = null;
		}
		// Parsing text field 'legal_entity_id'.
		if (inRec("legal_entity_id")) {
			legal_entity_id = rs.getString("legal_entity_id");
			if (rs.wasNull())
				legal_entity_id = null;
		}
	}

	@Override
	protected void _clearBuffer(boolean withKeys) {
		// Views have no key columns, so withKeys makes no difference and every field is cleared.
		planeId = null;
		telegramId = null;
		attr4 = null;
		date = null;
		acId = null;
		telegramText = null;
		status = null;
		accidentId = null;
		expectedDateEnd = null;
		commOnRejection = null;
		legal_entity_id = null;
	}

	@Override
	public Object[] _currentValues() {
		// There are 11 values, starting with planeId and ending with legal_entity_id. This order
		// differs from vw_telegram, so index-based readers must not be shared between the two
		// cursors.
		Object[] result = new Object[] {
			planeId,
			telegramId,
			attr4,
			date,
			acId,
			telegramText,
			status,
			accidentId,
			expectedDateEnd,
			commOnRejection,
			legal_entity_id};
		return result;
	}

	@Override
	public Vw_telegram_planeCursor _getBufferCopy(CallContext context, List<String> fieldList) {
		// A null list selects all columns. A non-null one is deduplicated into a LinkedHashSet,
		// keeping first-seen order.
		Vw_telegram_planeCursor result = Objects.isNull(fieldList) ? new Vw_telegram_planeCursor(context) : new Vw_telegram_planeCursor(context, new LinkedHashSet<>(fieldList));
		result.copyFieldsFrom(this);
		return result;
	}

	@Override
	public void copyFieldsFrom(BasicCursor c) {
		// Only another Vw_telegram_planeCursor is accepted. The copy is shallow: Date instances
		// end up shared.
		Vw_telegram_planeCursor from = (Vw_telegram_planeCursor) c;
		planeId = from.planeId;
		telegramId = from.telegramId;
		attr4 = from.attr4;
		date = from.date;
		acId = from.acId;
		telegramText = from.telegramText;
		status = from.status;
		accidentId = from.accidentId;
		expectedDateEnd = from.expectedDateEnd;
		commOnRejection = from.commOnRejection;
		legal_entity_id = from.legal_entity_id;
	}

	@Override
	public Iterator<Vw_telegram_planeCursor> iterator() {
		return new CursorIterator(this);
	}

	@Override
	protected String _grainName() {
		return "accident";
	}

	@Override
	protected String _objectName() {
		return "vw_telegram_plane";
	}
}
