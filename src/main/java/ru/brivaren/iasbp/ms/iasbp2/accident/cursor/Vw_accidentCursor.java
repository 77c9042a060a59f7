/*
 * Holds one row of the vw_accident view in the accident grain as eighteen nullable fields, and
 * fills, clears, copies and exports them for read access through ViewCursor. _parseResult reads
 * each selected column from a JDBC ResultSet and turns SQL NULL into null. _clearBuffer empties
 * every field, and _currentValues returns them in declaration order. _getBufferCopy creates a new
 * cursor with an optional field subset and fills it through copyFieldsFrom, and iterator makes the
 * cursor usable in for-each loops. Unlike the table cursor, this one has no recversion, no key
 * array and no trigger registration.
 */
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
 * Курсор для представления vw_accident.
 */
public final class Vw_accidentCursor extends ViewCursor implements Iterable<Vw_accidentCursor> {

	private String accidentId;
	/**
	 * Filled from getTimestamp, so after parsing it holds a java.sql.Timestamp, which is a
	 * subclass of Date.
	 */
	private Date date;
	private String attr4;
	private String status;
	private String aircraftType;
	private Date expectedDateEnd;
	/**
	 * The counts are boxed Integers, so a missing value stays null instead of collapsing to 0.
	 */
	private Integer injuredCrewMembers;
	private Integer injuredPassangers;
	private Integer deadCrewMembers;
	private Integer deadPassangers;
	private String acId;
	private String numberAccident;
	private String accidentOgknId;
	private String suId;
	private String suName;
	private String planeNo;
	private String planeType;
	private String legalEntityName;

	public Vw_accidentCursor(CallContext context) {
		super(context);
	}

	/**
	 * The fields set narrows which columns _parseResult fills. The names checked there with inRec
	 * are the Java field names, for example "planeNo".
	 */
	public Vw_accidentCursor(CallContext context, Set<String> fields) {
		super(context, fields);
	}

	public String getAccidentId() {
		return accidentId;
	}

	public void setAccidentId(String accidentId) {
		this.accidentId = accidentId;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public String getAttr4() {
		return attr4;
	}

	public void setAttr4(String attr4) {
		this.attr4 = attr4;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getAircraftType() {
		return aircraftType;
	}

	public void setAircraftType(String aircraftType) {
		this.aircraftType = aircraftType;
	}

	public Date getExpectedDateEnd() {
		return expectedDateEnd;
	}

	public void setExpectedDateEnd(Date expectedDateEnd) {
		this.expectedDateEnd = expectedDateEnd;
	}

	public Integer getInjuredCrewMembers() {
		return injuredCrewMembers;
	}

	public void setInjuredCrewMembers(Integer injuredCrewMembers) {
		this.injuredCrewMembers = injuredCrewMembers;
	}

	public Integer getInjuredPassangers() {
		return injuredPassangers;
	}

	public void setInjuredPassangers(Integer injuredPassangers) {
		this.injuredPassangers = injuredPassangers;
	}

	public Integer getDeadCrewMembers() {
		return deadCrewMembers;
	}

	public void setDeadCrewMembers(Integer deadCrewMembers) {
		this.deadCrewMembers = deadCrewMembers;
	}

	public Integer getDeadPassangers() {
		return deadPassangers;
	}

	public void setDeadPassangers(Integer deadPassangers) {
		this.deadPassangers = deadPassangers;
	}

	public String getAcId() {
		return acId;
	}

	public void setAcId(String acId) {
		this.acId = acId;
	}

	public String getNumberAccident() {
		return numberAccident;
	}

	public void setNumberAccident(String numberAccident) {
		this.numberAccident = numberAccident;
	}

	public String getAccidentOgknId() {
		return accidentOgknId;
	}

	public void setAccidentOgknId(String accidentOgknId) {
		this.accidentOgknId = accidentOgknId;
	}

	public String getSuId() {
		return suId;
	}

	public void setSuId(String suId) {
		this.suId = suId;
	}

	public String getSuName() {
		return suName;
	}

	public void setSuName(String suName) {
		this.suName = suName;
	}

	public String getPlaneNo() {
		return planeNo;
	}

	public void setPlaneNo(String planeNo) {
		this.planeNo = planeNo;
	}

	public String getPlaneType() {
		return planeType;
	}

	public void setPlaneType(String planeType) {
		this.planeType = planeType;
	}

	public String getLegalEntityName() {
		return legalEntityName;
	}

	public void setLegalEntityName(String legalEntityName) {
		this.legalEntityName = legalEntityName;
	}

	/**
	 * Looks up the field by its declared name through reflection. A name that matches no field, or
	 * a value not assignable to the field's type (such as a String for injuredCrewMembers),
	 * surfaces as a RuntimeException.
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
	protected void _parseResult(ResultSet rs) throws SQLException {
		// Each block below follows one pattern: read the column only if inRec reports it selected,
		// then reset the field to null when wasNull is true. Fields that are not selected keep
		// whatever the buffer held before.
		if (inRec("accidentId")) {
			accidentId = rs.getString("accidentId");
			if (rs.wasNull())
				accidentId = null;
		}
		if (inRec("date")) {
			// getTimestamp already returns null for a NULL column. The wasNull check keeps this
			// block in the same shape as the numeric ones.
			date = rs.getTimestamp("date");
			if (rs.wasNull())
				date = null;
		}
		if (inRec("attr4")) {
			attr4 = rs.getString("attr4");
			if (rs.wasNull())
				attr4 = null;
		}
		if (inRec("status")) {
			status = rs.getString("status");
			if (rs.wasNull())
				status = null;
		}
		if (inRec("aircraftType")) {
			aircraftType = rs.getString("aircraftType");
			if (rs.wasNull())
				aircraftType = null;
		}
		if (inRec("expectedDateEnd")) {
			expectedDateEnd = rs.getTimestamp("expectedDateEnd");
			if (rs.wasNull())
				expectedDateEnd = null;
		}
		if (inRec("injuredCrewMembers")) {
			// getInt returns 0 for NULL. Traced: a NULL column gives getInt 0, wasNull is true,
			// and the field becomes null; a stored 0 gives getInt 0, wasNull is false, and the
			// field stays 0.
			injuredCrewMembers = rs.getInt("injuredCrewMembers");
			if (rs.wasNull())
				injuredCrewMembers = null;
		}
		if (inRec("injuredPassangers")) {
			injuredPassangers = rs.getInt("injuredPassangers");
			if (rs.wasNull())
				injuredPassangers = null;
		}
		if (inRec("deadCrewMembers")) {
			deadCrewMembers = rs.getInt("deadCrewMembers");
			if (rs.wasNull())
				deadCrewMembers = null;
		}
		if (inRec("deadPassangers")) {
			deadPassangers = rs.getInt("deadPassangers");
			if (rs.wasNull())
				deadPassangers = null;
		}
		if (inRec("acId")) {
			acId = rs.getString("acId");
			if (rs.wasNull())
				acId = null;
		}
		if (inRec("numberAccident")) {
			numberAccident = rs.getString("numberAccident");
			if (rs.wasNull())
				numberAccident = null;
		}
		if (inRec("accidentOgknId")) {
			accidentOgknId = rs.getString("accidentOgknId");
			if (rs.wasNull())
				accidentOgknId = null;
		}
		if (inRec("suId")) {
			suId = rs.getString("suId");
			if (rs.wasNull())
				suId = null;
		}
		if (inRec("suName")) {
			suName = rs.getString("suName");
			if (rs.wasNull())
				suName = null;
		}
		if (inRec("planeNo")) {
			planeNo = rs.getString("planeNo");
			if (rs.wasNull())
				planeNo = null;
		}
		if (inRec("planeType")) {
			planeType = rs.getString("planeType");
			if (rs.wasNull())
				planeType = null;
		}
		if (inRec("legalEntityName")) {
			legalEntityName = rs.getString("legalEntityName");
			if (rs.wasNull())
				legalEntityName = null;
		}
	}
	
	/**
	 * withKeys is ignored here, and every one of the eighteen fields is reset whether it is true
	 * or false.
	 */
	@Override
	protected void _clearBuffer(boolean withKeys) {
			accidentId = null;
			date = null;
			attr4 = null;
			status = null;
			aircraftType = null;
			expectedDateEnd = null;
			injuredCrewMembers = null;
			injuredPassangers = null;
			deadCrewMembers = null;
			deadPassangers = null;
			acId = null;
			numberAccident = null;
			accidentOgknId = null;
			suId = null;
			suName = null;
			planeNo = null;
			planeType = null;
			legalEntityName = null;
	}

	@Override
	public Object[] _currentValues() {
		// Array positions follow the field declaration order, from 0 for accidentId to 17 for
		// legalEntityName. Adding a field means enlarging the array and giving the new value its
		// own index.
		Object[] result = new Object[18];
		result[0] = accidentId;
		result[1] = date;
		result[2] = attr4;
		result[3] = status;
		result[4] = aircraftType;
		result[5] = expectedDateEnd;
		result[6] = injuredCrewMembers;
		result[7] = injuredPassangers;
		result[8] = deadCrewMembers;
		result[9] = deadPassangers;
		result[10] = acId;
		result[11] = numberAccident;
		result[12] = accidentOgknId;
		result[13] = suId;
		result[14] = suName;
		result[15] = planeNo;
		result[16] = planeType;
		result[17] = legalEntityName;
		return result;
	}
	
	/**
	 * With null fields the copy is built without a field set. Otherwise a LinkedHashSet keeps the
	 * caller's order and removes repeated names. Every value is copied regardless of the subset,
	 * so unselected fields still carry data.
	 */
	@Override
	public Vw_accidentCursor _getBufferCopy(CallContext context, List<String> fields) {
		Vw_accidentCursor result;
		if (Objects.isNull(fields)) {
			result = new Vw_accidentCursor(context);
		} else {
			result = new Vw_accidentCursor(context, new LinkedHashSet<>(fields));
		}
		result.copyFieldsFrom(this);
		return result;
	}

	@Override
	public void copyFieldsFrom(BasicCursor c) {
		// A cursor of any other type throws ClassCastException. Plain assignment copies
		// references, so both cursors share the same Date objects, and mutating one date changes
		// what the other sees.
		Vw_accidentCursor from = (Vw_accidentCursor)c;
			accidentId = from.accidentId;
			date = from.date;
			attr4 = from.attr4;
			status = from.status;
			aircraftType = from.aircraftType;
			expectedDateEnd = from.expectedDateEnd;
			injuredCrewMembers = from.injuredCrewMembers;
			injuredPassangers = from.injuredPassangers;
			deadCrewMembers = from.deadCrewMembers;
			deadPassangers = from.deadPassangers;
			acId = from.acId;
			numberAccident = from.numberAccident;
			accidentOgknId = from.accidentOgknId;
			suId = from.suId;
			suName = from.suName;
			planeNo = from.planeNo;
			planeType = from.planeType;
			legalEntityName = from.legalEntityName;
	}

	
	/**
	 * Hands this cursor to CursorIterator so the view can be walked with a for-each loop.
	 */
	@Override
	public Iterator<Vw_accidentCursor> iterator() {
		return new CursorIterator(this);
	}
	
	
	/**
	 * The grain "accident" and the object "vw_accident" together name the view this cursor reads.
	 */
	@Override
	protected String _grainName() {
		return "accident";
	}
	
	@Override
	protected String _objectName() {
		return "vw_accident";
	}
}
