/*
 * Holds one row of the vw_plane_accident view in the accident grain as thirteen nullable fields
 * and moves them between a JDBC ResultSet, Object arrays and other cursor instances. _parseResult
 * fills only the fields selected by inRec and maps SQL NULL to null. _clearBuffer resets all
 * fields, and _currentValues reports them in declaration order. _getBufferCopy and copyFieldsFrom
 * work together to produce an independent cursor with the same values, and iterator supports
 * for-each loops.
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
 * Курсор для представления vw_plane_accident.
 */
public final class Vw_plane_accidentCursor extends ViewCursor implements Iterable<Vw_plane_accidentCursor> {

	private String accidentId;
	/**
	 * Populated with getTimestamp, so after parsing the runtime value is a java.sql.Timestamp.
	 */
	private Date date;
	private String attr4;
	private String acId;
	private String planeId;
	private String numberAccident;
	private Date expectedDateEnd;
	/**
	 * A boxed Integer, so a SQL NULL survives as null, since getInt alone would report it as 0.
	 */
	private Integer injuredCrewMembers;
	private Integer injuredPassangers;
	private String status;
	private Integer deadCrewMembers;
	private Integer deadPassangers;
	/**
	 * The only snake_case field. _setFieldValue and inRec must receive exactly "legal_entity_id",
	 * not a camelCase form.
	 */
	private String legal_entity_id;

	public Vw_plane_accidentCursor(CallContext context) {
		super(context);
	}

	/**
	 * The field set limits which columns _parseResult reads, by Java field name.
	 */
	public Vw_plane_accidentCursor(CallContext context, Set<String> fields) {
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

	public String getAcId() {
		return acId;
	}

	public void setAcId(String acId) {
		this.acId = acId;
	}

	public String getPlaneId() {
		return planeId;
	}

	public void setPlaneId(String planeId) {
		this.planeId = planeId;
	}

	public String getNumberAccident() {
		return numberAccident;
	}

	public void setNumberAccident(String numberAccident) {
		this.numberAccident = numberAccident;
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

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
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

	public String getLegal_entity_id() {
		return legal_entity_id;
	}

	public void setLegal_entity_id(String legal_entity_id) {
		this.legal_entity_id = legal_entity_id;
	}

	/**
	 * Reflection finds the declared field by name and assigns the value. A missing field or an
	 * incompatible value type is rethrown as an unchecked RuntimeException.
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

	/**
	 * Unselected columns are skipped, and their fields keep earlier values, so call _clearBuffer
	 * first when a clean buffer is needed.
	 */
	@Override
	protected void _parseResult(ResultSet rs) throws SQLException {
		if (inRec("accidentId")) {
			accidentId = rs.getString("accidentId");
			if (rs.wasNull())
				accidentId = null;
		}
		if (inRec("date")) {
			date = rs.getTimestamp("date");
			if (rs.wasNull())
				date = null;
		}
		if (inRec("attr4")) {
			attr4 = rs.getString("attr4");
			if (rs.wasNull())
				attr4 = null;
		}
		if (inRec("acId")) {
			acId = rs.getString("acId");
			if (rs.wasNull())
				acId = null;
		}
		if (inRec("planeId")) {
			planeId = rs.getString("planeId");
			if (rs.wasNull())
				planeId = null;
		}
		if (inRec("numberAccident")) {
			numberAccident = rs.getString("numberAccident");
			if (rs.wasNull())
				numberAccident = null;
		}
		if (inRec("expectedDateEnd")) {
			expectedDateEnd = rs.getTimestamp("expectedDateEnd");
			if (rs.wasNull())
				expectedDateEnd = null;
		}
		if (inRec("injuredCrewMembers")) {
			// Without the wasNull reset, a NULL injured-crew count would be stored as 0,
			// indistinguishable from a real zero.
			injuredCrewMembers = rs.getInt("injuredCrewMembers");
			if (rs.wasNull())
				injuredCrewMembers = null;
		}
		if (inRec("injuredPassangers")) {
			injuredPassangers = rs.getInt("injuredPassangers");
			if (rs.wasNull())
				injuredPassangers = null;
		}
		if (inRec("status")) {
			status = rs.getString("status");
			if (rs.wasNull())
				status = null;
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
		// Read with getString under the column label "legal_entity_id", the same spelling as the
		// field.
		if (inRec("legal_entity_id")) {
			legal_entity_id = rs.getString("legal_entity_id");
			if (rs.wasNull())
				legal_entity_id = null;
		}
	}
	
	/**
	 * Clears all thirteen fields, whatever the value of withKeys.
	 */
	@Override
	protected void _clearBuffer(boolean withKeys) {
			accidentId = null;
			date = null;
			attr4 = null;
			acId = null;
			planeId = null;
			numberAccident = null;
			expectedDateEnd = null;
			injuredCrewMembers = null;
			injuredPassangers = null;
			status = null;
			deadCrewMembers = null;
			deadPassangers = null;
			legal_entity_id = null;
	}

	@Override
	public Object[] _currentValues() {
		// Thirteen slots in declaration order, from 0 for accidentId to 12 for legal_entity_id.
		Object[] result = new Object[13];
		result[0] = accidentId;
		result[1] = date;
		result[2] = attr4;
		result[3] = acId;
		result[4] = planeId;
		result[5] = numberAccident;
		result[6] = expectedDateEnd;
		result[7] = injuredCrewMembers;
		result[8] = injuredPassangers;
		result[9] = status;
		result[10] = deadCrewMembers;
		result[11] = deadPassangers;
		result[12] = legal_entity_id;
		return result;
	}
	
	/**
	 * A null fields list gives a cursor built without a field set. Otherwise names are
	 * deduplicated in order by LinkedHashSet. Values are copied in full afterward.
	 */
	@Override
	public Vw_plane_accidentCursor _getBufferCopy(CallContext context, List<String> fields) {
		Vw_plane_accidentCursor result;
		if (Objects.isNull(fields)) {
			result = new Vw_plane_accidentCursor(context);
		} else {
			result = new Vw_plane_accidentCursor(context, new LinkedHashSet<>(fields));
		}
		result.copyFieldsFrom(this);
		return result;
	}

	@Override
	public void copyFieldsFrom(BasicCursor c) {
		// Only another Vw_plane_accidentCursor is accepted; any other type throws
		// ClassCastException. Date fields are shared by reference, not duplicated.
		Vw_plane_accidentCursor from = (Vw_plane_accidentCursor)c;
			accidentId = from.accidentId;
			date = from.date;
			attr4 = from.attr4;
			acId = from.acId;
			planeId = from.planeId;
			numberAccident = from.numberAccident;
			expectedDateEnd = from.expectedDateEnd;
			injuredCrewMembers = from.injuredCrewMembers;
			injuredPassangers = from.injuredPassangers;
			status = from.status;
			deadCrewMembers = from.deadCrewMembers;
			deadPassangers = from.deadPassangers;
			legal_entity_id = from.legal_entity_id;
	}

	
	/**
	 * Wraps this cursor in a CursorIterator for use in for-each loops.
	 */
	@Override
	public Iterator<Vw_plane_accidentCursor> iterator() {
		return new CursorIterator(this);
	}
	
	
	/**
	 * Together with _objectName this identifies the view vw_plane_accident in the accident grain.
	 */
	@Override
	protected String _grainName() {
		return "accident";
	}
	
	@Override
	protected String _objectName() {
		return "vw_plane_accident";
	}
}
