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
 * Cursor class of 'vw_telegram' view.
 */
public final class Vw_telegramCursor extends ViewCursor implements Iterable<Vw_telegramCursor> {

	/**
	 * Builds a cursor over every column of the 'vw_telegram' view; the view cursor only reads, so
	 * there is no key, recversion or trigger support here.
	 */
	public Vw_telegramCursor(CallContext context) {
		super(context);
	}

	/**
	 * Only the columns named in fieldsList are fetched; the others stay null after each read,
	 * because _parseResult skips them.
	 */
	public Vw_telegramCursor(CallContext context, Set<String> fieldsList) {
		super(context, fieldsList);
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

	private String airport;

	/**
	 * Get airport value.
	 */
	public String getAirport() {
		return airport;
	}

	/**
	 * Set airport value.
	 * @param airport
	 */
	public void setAirport(String airport) {
		this.airport = airport;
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

	private Date dateCreated;

	/**
	 * Get dateCreated value.
	 */
	public Date getDateCreated() {
		return dateCreated;
	}

	/**
	 * Set dateCreated value.
	 * @param dateCreated
	 */
	public void setDateCreated(Date dateCreated) {
		this.dateCreated = dateCreated;
	}

	private Date dateEdited;

	/**
	 * Get dateEdited value.
	 */
	public Date getDateEdited() {
		return dateEdited;
	}

	/**
	 * Set dateEdited value.
	 * @param dateEdited
	 */
	public void setDateEdited(Date dateEdited) {
		this.dateEdited = dateEdited;
	}

	private String userCreated;

	/**
	 * Get userCreated value.
	 */
	public String getUserCreated() {
		return userCreated;
	}

	/**
	 * Set userCreated value.
	 * @param userCreated
	 */
	public void setUserCreated(String userCreated) {
		this.userCreated = userCreated;
	}

	private String userEdited;

	/**
	 * Get userEdited value.
	 */
	public String getUserEdited() {
		return userEdited;
	}

	/**
	 * Set userEdited value.
	 * @param userEdited
	 */
	public void setUserEdited(String userEdited) {
		this.userEdited = userEdited;
	}

	private String planeTypeText;

	/**
	 * Get planeTypeText value.
	 */
	public String getPlaneTypeText() {
		return planeTypeText;
	}

	/**
	 * Set planeTypeText value.
	 * @param planeTypeText
	 */
	public void setPlaneTypeText(String planeTypeText) {
		this.planeTypeText = planeTypeText;
	}

	private String planeNoText;

	/**
	 * Get planeNoText value.
	 */
	public String getPlaneNoText() {
		return planeNoText;
	}

	/**
	 * Set planeNoText value.
	 * @param planeNoText
	 */
	public void setPlaneNoText(String planeNoText) {
		this.planeNoText = planeNoText;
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

	@Override
	protected void _setFieldValue(String fieldName, Object fieldValue) {
		try {
			// Looks up a declared field by the exact column name, so every field name must match
			// its column, including case. An unknown name or a value of the wrong type is rethrown
			// unchecked.
			Field f = this.getClass().getDeclaredField(fieldName);
			f.setAccessible(true);
			f.set(this, fieldValue);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Fills only the fields chosen for this cursor; fields left out keep whatever the buffer held
	 * before, which is null after _clearBuffer.
	 */
	@Override
	protected void _parseResult(ResultSet rs) throws SQLException {
		// Parsing integer field 'telegramId'.
		if (inRec("telegramId")) {
			// getInt gives 0 for SQL NULL, so wasNull is the only way to tell a real 0 from a
			// missing value.
			telegramId = rs.getInt("telegramId");
			if (rs.wasNull())
				telegramId = null;
		}
		// Parsing datetime field 'date'.
		if (inRec("date")) {
			// The java.sql.Timestamp is stored as a java.util.Date. The wasNull check only matters
			// for drivers that do not already return null.
			date = rs.getTimestamp("date");
			if (rs.wasNull())
				date = null;
		}
		// Parsing text field 'airport'.
		if (inRec("airport")) {
			airport = rs.getString("airport");
			if (rs.wasNull())
				airport = null;
		}
		// Parsing text field 'telegramText'.
		if (inRec("telegramText")) {
			telegramText = rs.getString("telegramText");
			if (rs.wasNull())
				telegramText = null;
		}
		// Parsing datetime field 'dateCreated'.
		if (inRec("dateCreated")) {
			dateCreated = rs.getTimestamp("dateCreated");
			if (rs.wasNull())
				dateCreated = null;
		}
		// Parsing datetime field 'dateEdited'.
		if (inRec("dateEdited")) {
			dateEdited = rs.getTimestamp("dateEdited");
			if (rs.wasNull())
				dateEdited = null;
		}
		// Parsing text field 'userCreated'.
		if (inRec("userCreated")) {
			userCreated = rs.getString("userCreated");
			if (rs.wasNull())
				userCreated = null;
		}
		// Parsing text field 'userEdited'.
		if (inRec("userEdited")) {
			userEdited = rs.getString("userEdited");
			if (rs.wasNull())
				userEdited = null;
		}
		// Parsing text field 'planeTypeText'.
		if (inRec("planeTypeText")) {
			planeTypeText = rs.getString("planeTypeText");
			if (rs.wasNull())
				planeTypeText = null;
		}
		// Parsing text field 'planeNoText'.
		if (inRec("planeNoText")) {
			planeNoText = rs.getString("planeNoText");
			if (rs.wasNull())
				planeNoText = null;
		}
		// Parsing text field 'attr4'.
		if (inRec("attr4")) {
			attr4 = rs.getString("attr4");
			if (rs.wasNull())
				attr4 = null;
		}
		// Parsing text field 'commOnRejection'.
		if (inRec("commOnRejection")) {
			commOnRejection = rs.getString("commOnRejection");
			if (rs.wasNull())
				commOnRejection = null;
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
		// Parsing text field 'status'.
		if (inRec("status")) {
			status = rs.getString("status");
			if (rs.wasNull())
				status = null;
		}
	}

	@Override
	protected void _clearBuffer(boolean withKeys) {
		// A view has no key, so withKeys is ignored and every field is reset.
		telegramId = null;
		date = null;
		airport = null;
		telegramText = null;
		dateCreated = null;
		dateEdited = null;
		userCreated = null;
		userEdited = null;
		planeTypeText = null;
		planeNoText = null;
		attr4 = null;
		commOnRejection = null;
		accidentId = null;
		expectedDateEnd = null;
		status = null;
	}

	@Override
	public Object[] _currentValues() {
		// The positions must follow the field order used here and in _parseResult, telegramId
		// first and status last (15 values). Callers that read by index depend on this order.
		Object[] result = new Object[] {
			telegramId,
			date,
			airport,
			telegramText,
			dateCreated,
			dateEdited,
			userCreated,
			userEdited,
			planeTypeText,
			planeNoText,
			attr4,
			commOnRejection,
			accidentId,
			expectedDateEnd,
			status};
		return result;
	}

	@Override
	public Vw_telegramCursor _getBufferCopy(CallContext context, List<String> fieldList) {
		// A null fieldList means all columns. Otherwise the list is copied into a LinkedHashSet,
		// which keeps its order and drops duplicates, so ["a","a","b"] becomes {a, b}.
		Vw_telegramCursor result = Objects.isNull(fieldList) ? new Vw_telegramCursor(context) : new Vw_telegramCursor(context, new LinkedHashSet<>(fieldList));
		// Every field is copied, even ones outside the copy's own field list, so the copy starts
		// with the same buffer.
		result.copyFieldsFrom(this);
		return result;
	}

	@Override
	public void copyFieldsFrom(BasicCursor c) {
		// Throws ClassCastException if c is any other cursor type. Date fields are copied by
		// reference, so both cursors share the same mutable Date objects.
		Vw_telegramCursor from = (Vw_telegramCursor) c;
		telegramId = from.telegramId;
		date = from.date;
		airport = from.airport;
		telegramText = from.telegramText;
		dateCreated = from.dateCreated;
		dateEdited = from.dateEdited;
		userCreated = from.userCreated;
		userEdited = from.userEdited;
		planeTypeText = from.planeTypeText;
		planeNoText = from.planeNoText;
		attr4 = from.attr4;
		commOnRejection = from.commOnRejection;
		accidentId = from.accidentId;
		expectedDateEnd = from.expectedDateEnd;
		status = from.status;
	}

	@Override
	public Iterator<Vw_telegramCursor> iterator() {
		// The iterator moves this same cursor along the rows and hands it back each time, rather
		// than a new object per row.
		return new CursorIterator(this);
	}

	@Override
	protected String _grainName() {
		// Together with _objectName, this names the database object to query; it must match the
		// grain and view names in the schema.
		return "accident";
	}

	@Override
	protected String _objectName() {
		return "vw_telegram";
	}
}
