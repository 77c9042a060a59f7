/*
 * Maps rows of the persons table in the nsi grain onto 22 typed fields: Strings, four Dates and
 * two Booleans, keyed by personId. _parseResultInternal converts each selected column with the
 * JDBC getter for its type and keeps SQL NULL as null. _currentValues returns the full buffer in
 * declaration order, and _currentKeyValues returns only the key. _clearBuffer, copyFieldsFrom and
 * _getBufferCopy reset or duplicate the buffer, and the static on* methods register trigger
 * callbacks for this class with an ICelesta instance.
 */
package ru.brivaren.iasbp.nsi.cursor;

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
 * Представление таблицы persons.
 */
public final class PersonsCursor extends Cursor implements Iterable<PersonsCursor> {

	/**
	 * Sole key column. _clearBuffer(false) keeps it, and it is element 0 of both value arrays.
	 */
	private String personId;

	private String rank;

	private String number;

	private String surnameNP;

	private String surname;

	private String name;

	private String patronymic;

	/**
	 * Filled from getTimestamp, so the object held here is a java.sql.Timestamp and keeps the time
	 * of day as well as the date.
	 */
	private Date fireDate;

	private String phone;

	private String fax;

	private String email;

	private String aoid;

	private String houseid;

	/**
	 * Boxed Boolean rather than boolean so that a SQL NULL can stay null and is not folded into
	 * false.
	 */
	private Boolean houseNotFound;

	private Boolean addressNotFound;

	private String address;

	private String addressAdditional;

	private String postcode;

	private Date dateStart;

	private Date dateBirth;

	private Date lastEdited;

	private String userEdited;

	public PersonsCursor(CallContext context) {
		super(context);
	}

	/**
	 * The given set limits which columns _parseResultInternal reads. A field outside it is not
	 * overwritten on fetch.
	 */
	public PersonsCursor(CallContext context, Set<String> fields) {
		super(context, fields);
	}

	public String getPersonId() {
		return personId;
	}

	public void setPersonId(String personId) {
		this.personId = personId;
	}

	public String getRank() {
		return rank;
	}

	public void setRank(String rank) {
		this.rank = rank;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getSurnameNP() {
		return surnameNP;
	}

	public void setSurnameNP(String surnameNP) {
		this.surnameNP = surnameNP;
	}

	public String getSurname() {
		return surname;
	}

	public void setSurname(String surname) {
		this.surname = surname;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPatronymic() {
		return patronymic;
	}

	public void setPatronymic(String patronymic) {
		this.patronymic = patronymic;
	}

	public Date getFireDate() {
		return fireDate;
	}

	public void setFireDate(Date fireDate) {
		this.fireDate = fireDate;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getAoid() {
		return aoid;
	}

	public void setAoid(String aoid) {
		this.aoid = aoid;
	}

	public String getHouseid() {
		return houseid;
	}

	public void setHouseid(String houseid) {
		this.houseid = houseid;
	}

	public Boolean getHouseNotFound() {
		return houseNotFound;
	}

	public void setHouseNotFound(Boolean houseNotFound) {
		this.houseNotFound = houseNotFound;
	}

	public Boolean getAddressNotFound() {
		return addressNotFound;
	}

	public void setAddressNotFound(Boolean addressNotFound) {
		this.addressNotFound = addressNotFound;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAddressAdditional() {
		return addressAdditional;
	}

	public void setAddressAdditional(String addressAdditional) {
		this.addressAdditional = addressAdditional;
	}

	public String getPostcode() {
		return postcode;
	}

	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}

	public Date getDateStart() {
		return dateStart;
	}

	public void setDateStart(Date dateStart) {
		this.dateStart = dateStart;
	}

	public Date getDateBirth() {
		return dateBirth;
	}

	public void setDateBirth(Date dateBirth) {
		this.dateBirth = dateBirth;
	}

	public Date getLastEdited() {
		return lastEdited;
	}

	public void setLastEdited(Date lastEdited) {
		this.lastEdited = lastEdited;
	}

	public String getUserEdited() {
		return userEdited;
	}

	public void setUserEdited(String userEdited) {
		this.userEdited = userEdited;
	}

	/**
	 * Sets a declared field by reflection. A name that is not one of the 22 fields declared here,
	 * or a value of the wrong type, for example a String for fireDate, throws, and the exception
	 * is rethrown as a RuntimeException.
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

	/**
	 * Returns {personId} only, for example {"42"} when personId is "42".
	 */
	protected Object[] _currentKeyValues() {
		Object[] result = new Object[1];
		result[0] = personId;
		return result;
	}

	protected void _parseResultInternal(ResultSet rs) throws SQLException {
		if (inRec("personId")) {
			personId = rs.getString("personId");
			if (rs.wasNull())
				personId = null;
		}
			
		if (inRec("rank")) {
			rank = rs.getString("rank");
			if (rs.wasNull())
				rank = null;
		}
			
		if (inRec("number")) {
			number = rs.getString("number");
			if (rs.wasNull())
				number = null;
		}
			
		if (inRec("surnameNP")) {
			surnameNP = rs.getString("surnameNP");
			if (rs.wasNull())
				surnameNP = null;
		}
			
		if (inRec("surname")) {
			surname = rs.getString("surname");
			if (rs.wasNull())
				surname = null;
		}
			
		if (inRec("name")) {
			name = rs.getString("name");
			if (rs.wasNull())
				name = null;
		}
			
		if (inRec("patronymic")) {
			patronymic = rs.getString("patronymic");
			if (rs.wasNull())
				patronymic = null;
		}
			
		if (inRec("fireDate")) {
			// getTimestamp already returns null for SQL NULL. The wasNull check gives the same
			// handling as the other columns.
			fireDate = rs.getTimestamp("fireDate");
			if (rs.wasNull())
				fireDate = null;
		}
			
		if (inRec("phone")) {
			phone = rs.getString("phone");
			if (rs.wasNull())
				phone = null;
		}
			
		if (inRec("fax")) {
			fax = rs.getString("fax");
			if (rs.wasNull())
				fax = null;
		}
			
		if (inRec("email")) {
			email = rs.getString("email");
			if (rs.wasNull())
				email = null;
		}
			
		if (inRec("aoid")) {
			aoid = rs.getString("aoid");
			if (rs.wasNull())
				aoid = null;
		}
			
		if (inRec("houseid")) {
			houseid = rs.getString("houseid");
			if (rs.wasNull())
				houseid = null;
		}
			
		if (inRec("houseNotFound")) {
			// Here the wasNull check matters: getBoolean returns false for SQL NULL, and without
			// the check a NULL would be stored as Boolean.FALSE.
			houseNotFound = rs.getBoolean("houseNotFound");
			if (rs.wasNull())
				houseNotFound = null;
		}
			
		if (inRec("addressNotFound")) {
			// Same NULL handling as houseNotFound, so a stored NULL comes back as null rather than
			// false.
			addressNotFound = rs.getBoolean("addressNotFound");
			if (rs.wasNull())
				addressNotFound = null;
		}
			
		if (inRec("address")) {
			address = rs.getString("address");
			if (rs.wasNull())
				address = null;
		}
			
		if (inRec("addressAdditional")) {
			addressAdditional = rs.getString("addressAdditional");
			if (rs.wasNull())
				addressAdditional = null;
		}
			
		if (inRec("postcode")) {
			postcode = rs.getString("postcode");
			if (rs.wasNull())
				postcode = null;
		}
			
		if (inRec("dateStart")) {
			dateStart = rs.getTimestamp("dateStart");
			if (rs.wasNull())
				dateStart = null;
		}
			
		if (inRec("dateBirth")) {
			dateBirth = rs.getTimestamp("dateBirth");
			if (rs.wasNull())
				dateBirth = null;
		}
			
		if (inRec("lastEdited")) {
			lastEdited = rs.getTimestamp("lastEdited");
			if (rs.wasNull())
				lastEdited = null;
		}
			
		if (inRec("userEdited")) {
			userEdited = rs.getString("userEdited");
			if (rs.wasNull())
				userEdited = null;
		}
			
		// The version is read unconditionally, so a result set without a recversion column fails
		// here even if every selected field parsed.
		setRecversion(rs.getInt("recversion"));
	}

	/**
	 * Clears all 21 non-key fields each time. personId is cleared only when withKeys is true.
	 */
	protected void _clearBuffer(boolean withKeys) {
		if (withKeys) {
			personId = null;
		}
		rank = null;
		number = null;
		surnameNP = null;
		surname = null;
		name = null;
		patronymic = null;
		fireDate = null;
		phone = null;
		fax = null;
		email = null;
		aoid = null;
		houseid = null;
		houseNotFound = null;
		addressNotFound = null;
		address = null;
		addressAdditional = null;
		postcode = null;
		dateStart = null;
		dateBirth = null;
		lastEdited = null;
		userEdited = null;
	}

	@Override
	public Object[] _currentValues() {
		// The array has 22 slots in declaration order, for example index 7 is fireDate, index 13
		// houseNotFound and index 21 userEdited. Adding a column means updating this array size
		// and indexes together with _parseResultInternal, _clearBuffer and copyFieldsFrom.
		Object[] result = new Object[22];
		result[0] = personId;
		result[1] = rank;
		result[2] = number;
		result[3] = surnameNP;
		result[4] = surname;
		result[5] = name;
		result[6] = patronymic;
		result[7] = fireDate;
		result[8] = phone;
		result[9] = fax;
		result[10] = email;
		result[11] = aoid;
		result[12] = houseid;
		result[13] = houseNotFound;
		result[14] = addressNotFound;
		result[15] = address;
		result[16] = addressAdditional;
		result[17] = postcode;
		result[18] = dateStart;
		result[19] = dateBirth;
		result[20] = lastEdited;
		result[21] = userEdited;
		return result;
	}

	/**
	 * Empty because no column is numeric, so no field can take an auto-increment value.
	 */
	@Override
	protected void _setAutoIncrement(int val) {}

	/**
	 * Registers the consumer under PRE_DELETE for PersonsCursor with the instance's trigger
	 * dispatcher. Each of the following on* methods differs only in the TriggerType it passes.
	 */
	public static void onPreDelete(ICelesta celesta, Consumer<PersonsCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, PersonsCursor.class, cursorConsumer);
	}

	public static void onPostDelete(ICelesta celesta, Consumer<PersonsCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, PersonsCursor.class, cursorConsumer);
	}

	public static void onPreInsert(ICelesta celesta, Consumer<PersonsCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, PersonsCursor.class, cursorConsumer);
	}

	public static void onPostInsert(ICelesta celesta, Consumer<PersonsCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, PersonsCursor.class, cursorConsumer);
	}

	public static void onPreUpdate(ICelesta celesta, Consumer<PersonsCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, PersonsCursor.class, cursorConsumer);
	}

	public static void onPostUpdate(ICelesta celesta, Consumer<PersonsCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, PersonsCursor.class, cursorConsumer);
	}

	/**
	 * With fields null the copy covers every column. Otherwise the names go into a LinkedHashSet,
	 * which keeps their order and removes repeats. copyFieldsFrom still copies all 22 fields
	 * regardless of that set.
	 */
	@Override
	public PersonsCursor _getBufferCopy(CallContext context, List<String> fields) {
		PersonsCursor result;
		if (Objects.isNull(fields))
			result = new PersonsCursor(context);
		else
			result = new PersonsCursor(context, new LinkedHashSet<>(fields));
		result.copyFieldsFrom(this);
		return result;
	}

	@Override
	public void copyFieldsFrom(BasicCursor c) {
		// The cast throws ClassCastException for a cursor of any other table.
		PersonsCursor from = (PersonsCursor)c;
		this.personId = from.personId;
		this.rank = from.rank;
		this.number = from.number;
		this.surnameNP = from.surnameNP;
		this.surname = from.surname;
		this.name = from.name;
		this.patronymic = from.patronymic;
		// Plain reference assignment, so the copy and the source share the same mutable Date
		// objects for fireDate, dateStart, dateBirth and lastEdited.
		this.fireDate = from.fireDate;
		this.phone = from.phone;
		this.fax = from.fax;
		this.email = from.email;
		this.aoid = from.aoid;
		this.houseid = from.houseid;
		this.houseNotFound = from.houseNotFound;
		this.addressNotFound = from.addressNotFound;
		this.address = from.address;
		this.addressAdditional = from.addressAdditional;
		this.postcode = from.postcode;
		this.dateStart = from.dateStart;
		this.dateBirth = from.dateBirth;
		this.lastEdited = from.lastEdited;
		this.userEdited = from.userEdited;
		// The version travels with the data, so the copy reports the same recversion as the
		// source.
		setRecversion(from.getRecversion());
	}

	/**
	 * Returns a CursorIterator over this cursor, which lets the cursor be used in a for-each loop
	 * typed as PersonsCursor.
	 */
	@Override
	public Iterator<PersonsCursor> iterator() {
		return new CursorIterator<>(this);
	}

	/**
	 * Returns "nsi", which _objectName completes with "persons" to name the table behind this
	 * cursor.
	 */
	protected String _grainName() {
		return "nsi";
	}

	protected String _objectName() {
		return "persons";
	}
}
