/*
 * Buffers one row of the legalEntity object of grain "nsi" in 32 boxed fields, keyed by
 * legalEntityId alone. _parseResultInternal fills the fields from a JDBC row column by column and
 * maps SQL NULL to null. _currentValues and _currentKeyValues hand the fields back as arrays whose
 * order follows the field declarations. _clearBuffer, copyFieldsFrom and _getBufferCopy reset or
 * duplicate the buffer and its record version, and the static on* methods attach callbacks to the
 * trigger dispatcher for this cursor class. A new column has to be handled in each of these
 * methods and placed at a matching index in _currentValues.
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

public final class LegalEntityCursor 
		 extends Cursor 
		 implements Iterable<LegalEntityCursor> {
	
	/**
	 * This is the only key column. It is the single value in _currentKeyValues and the only field
	 * that _clearBuffer(false) keeps.
	 */
	private String   legalEntityId;
	/**
	 * Integer rather than int, so a NULL old_le_id stays null instead of reading as 0; country_id
	 * follows the same rule.
	 */
	private Integer  old_le_id;
	private String   suId;
	private String   name;
	private String   fullName;
	private String   cheafFioFull;
	private String   cheafFioShort;
	private String   cheafPost;
	private String   cheafContacts;
	private String   cheafSite;
	private String   inn;
	private String   kpp;
	private String   ogrn;
	/**
	 * The three Boolean fields, isIp, houseNotFound and addressNotFound, are boxed for the same
	 * reason: a NULL must stay distinct from false.
	 */
	private Boolean  isIp;
	private String   bankingDetail;
	private String   phone;
	private String   fax;
	private String   email;
	/**
	 * regDate, endDate and lastEdited are filled by getTimestamp, so after parsing they hold
	 * java.sql.Timestamp objects that keep the time of day.
	 */
	private Date     regDate;
	private Date     endDate;
	private String   aoid;
	private String   houseid;
	private Boolean  houseNotFound;
	private Boolean  addressNotFound;
	private String   address;
	private String   addressAdditional;
	private String   postcode;
	private Date     lastEdited;
	private String   userEdited;
	private String   duplication;
	private String   state;
	private Integer  country_id;

	public LegalEntityCursor(CallContext context) {
		super(context);
	}

	/**
	 * fields is passed to the base cursor as a column selection; _getBufferCopy calls this form
	 * with the caller's list.
	 */
	public LegalEntityCursor(CallContext context, Set<String> fields) {
		super(context, fields);
	}

	public String getLegalEntityId() { 
		return legalEntityId;
	}

	public void setLegalEntityId(String legalEntityId) {
		this.legalEntityId = legalEntityId;
	}

	public Integer getOld_le_id() { 
		return old_le_id;
	}

	public void setOld_le_id(Integer old_le_id) {
		this.old_le_id = old_le_id;
	}

	public String getSuId() { 
		return suId;
	}

	public void setSuId(String suId) {
		this.suId = suId;
	}

	public String getName() { 
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getFullName() { 
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public String getCheafFioFull() { 
		return cheafFioFull;
	}

	public void setCheafFioFull(String cheafFioFull) {
		this.cheafFioFull = cheafFioFull;
	}

	public String getCheafFioShort() { 
		return cheafFioShort;
	}

	public void setCheafFioShort(String cheafFioShort) {
		this.cheafFioShort = cheafFioShort;
	}

	public String getCheafPost() { 
		return cheafPost;
	}

	public void setCheafPost(String cheafPost) {
		this.cheafPost = cheafPost;
	}

	public String getCheafContacts() { 
		return cheafContacts;
	}

	public void setCheafContacts(String cheafContacts) {
		this.cheafContacts = cheafContacts;
	}

	public String getCheafSite() { 
		return cheafSite;
	}

	public void setCheafSite(String cheafSite) {
		this.cheafSite = cheafSite;
	}

	public String getInn() { 
		return inn;
	}

	public void setInn(String inn) {
		this.inn = inn;
	}

	public String getKpp() { 
		return kpp;
	}

	public void setKpp(String kpp) {
		this.kpp = kpp;
	}

	public String getOgrn() { 
		return ogrn;
	}

	public void setOgrn(String ogrn) {
		this.ogrn = ogrn;
	}

	public Boolean getIsIp() { 
		return isIp;
	}

	public void setIsIp(Boolean isIp) {
		this.isIp = isIp;
	}

	public String getBankingDetail() { 
		return bankingDetail;
	}

	public void setBankingDetail(String bankingDetail) {
		this.bankingDetail = bankingDetail;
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

	public Date getRegDate() { 
		return regDate;
	}

	/**
	 * The given Date is stored by reference, so later changes to that object also change the
	 * buffered value. setEndDate and setLastEdited behave the same way.
	 */
	public void setRegDate(Date regDate) {
		this.regDate = regDate;
	}

	public Date getEndDate() { 
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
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

	public String getDuplication() { 
		return duplication;
	}

	public void setDuplication(String duplication) {
		this.duplication = duplication;
	}

	public String getState() { 
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public Integer getCountry_id() { 
		return country_id;
	}

	public void setCountry_id(Integer country_id) {
		this.country_id = country_id;
	}
	
	/** Устанавливает значение поля по имени через рефлексию. */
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
		// A one-element key: legalEntityId alone identifies the row, unlike the two-part key in
		// the activities cursor.
		Object[] result = new Object[1];
 		result[0] = legalEntityId;
		return result;
	}

	@Override
	protected void _parseResultInternal(ResultSet rs) throws SQLException { 
		// Each block reads its column only when inRec accepts it, so fields outside the selection
		// keep their previous values rather than being cleared.
		if (inRec("legalEntityId")) { 
			this.legalEntityId = rs.getString("legalEntityId"); 
			if (rs.wasNull())
			    this.legalEntityId = null; 
		}
		if (inRec("old_le_id")) { 
			// getInt returns 0 for an SQL NULL. A NULL old_le_id therefore first sets the field to
			// 0, then wasNull is true and the field becomes null. This keeps a stored 0 and a
			// missing value distinguishable.
			this.old_le_id = rs.getInt("old_le_id"); 
			if (rs.wasNull())
			    this.old_le_id = null; 
		}
		if (inRec("suId")) { 
			this.suId = rs.getString("suId"); 
			if (rs.wasNull())
			    this.suId = null; 
		}
		if (inRec("name")) { 
			this.name = rs.getString("name"); 
			if (rs.wasNull())
			    this.name = null; 
		}
		if (inRec("fullName")) { 
			this.fullName = rs.getString("fullName"); 
			if (rs.wasNull())
			    this.fullName = null; 
		}
		if (inRec("cheafFioFull")) { 
			this.cheafFioFull = rs.getString("cheafFioFull"); 
			if (rs.wasNull())
			    this.cheafFioFull = null; 
		}
		if (inRec("cheafFioShort")) { 
			this.cheafFioShort = rs.getString("cheafFioShort"); 
			if (rs.wasNull())
			    this.cheafFioShort = null; 
		}
		if (inRec("cheafPost")) { 
			this.cheafPost = rs.getString("cheafPost"); 
			if (rs.wasNull())
			    this.cheafPost = null; 
		}
		if (inRec("cheafContacts")) { 
			this.cheafContacts = rs.getString("cheafContacts"); 
			if (rs.wasNull())
			    this.cheafContacts = null; 
		}
		if (inRec("cheafSite")) { 
			this.cheafSite = rs.getString("cheafSite"); 
			if (rs.wasNull())
			    this.cheafSite = null; 
		}
		if (inRec("inn")) { 
			this.inn = rs.getString("inn"); 
			if (rs.wasNull())
			    this.inn = null; 
		}
		if (inRec("kpp")) { 
			this.kpp = rs.getString("kpp"); 
			if (rs.wasNull())
			    this.kpp = null; 
		}
		if (inRec("ogrn")) { 
			this.ogrn = rs.getString("ogrn"); 
			if (rs.wasNull())
			    this.ogrn = null; 
		}
		if (inRec("isIp")) { 
			// getBoolean reports false for a NULL, so this wasNull check is what keeps an unknown
			// isIp as null; houseNotFound and addressNotFound rely on the same step.
			this.isIp = rs.getBoolean("isIp"); 
			if (rs.wasNull())
			    this.isIp = null; 
		}
		if (inRec("bankingDetail")) { 
			this.bankingDetail = rs.getString("bankingDetail"); 
			if (rs.wasNull())
			    this.bankingDetail = null; 
		}
		if (inRec("phone")) { 
			this.phone = rs.getString("phone"); 
			if (rs.wasNull())
			    this.phone = null; 
		}
		if (inRec("fax")) { 
			this.fax = rs.getString("fax"); 
			if (rs.wasNull())
			    this.fax = null; 
		}
		if (inRec("email")) { 
			this.email = rs.getString("email"); 
			if (rs.wasNull())
			    this.email = null; 
		}
		if (inRec("regDate")) { 
			// For an SQL NULL, getTimestamp already returns null, so the check only keeps every
			// block in the same shape.
			this.regDate = rs.getTimestamp("regDate"); 
			if (rs.wasNull())
			    this.regDate = null; 
		}
		if (inRec("endDate")) { 
			this.endDate = rs.getTimestamp("endDate"); 
			if (rs.wasNull())
			    this.endDate = null; 
		}
		if (inRec("aoid")) { 
			this.aoid = rs.getString("aoid"); 
			if (rs.wasNull())
			    this.aoid = null; 
		}
		if (inRec("houseid")) { 
			this.houseid = rs.getString("houseid"); 
			if (rs.wasNull())
			    this.houseid = null; 
		}
		if (inRec("houseNotFound")) { 
			this.houseNotFound = rs.getBoolean("houseNotFound"); 
			if (rs.wasNull())
			    this.houseNotFound = null; 
		}
		if (inRec("addressNotFound")) { 
			this.addressNotFound = rs.getBoolean("addressNotFound"); 
			if (rs.wasNull())
			    this.addressNotFound = null; 
		}
		if (inRec("address")) { 
			this.address = rs.getString("address"); 
			if (rs.wasNull())
			    this.address = null; 
		}
		if (inRec("addressAdditional")) { 
			this.addressAdditional = rs.getString("addressAdditional"); 
			if (rs.wasNull())
			    this.addressAdditional = null; 
		}
		if (inRec("postcode")) { 
			this.postcode = rs.getString("postcode"); 
			if (rs.wasNull())
			    this.postcode = null; 
		}
		if (inRec("lastEdited")) { 
			this.lastEdited = rs.getTimestamp("lastEdited"); 
			if (rs.wasNull())
			    this.lastEdited = null; 
		}
		if (inRec("userEdited")) { 
			this.userEdited = rs.getString("userEdited"); 
			if (rs.wasNull())
			    this.userEdited = null; 
		}
		if (inRec("duplication")) { 
			this.duplication = rs.getString("duplication"); 
			if (rs.wasNull())
			    this.duplication = null; 
		}
		if (inRec("state")) { 
			this.state = rs.getString("state"); 
			if (rs.wasNull())
			    this.state = null; 
		}
		if (inRec("country_id")) { 
			// As with old_le_id, a NULL country_id would read as 0 without the wasNull step that
			// follows.
			this.country_id = rs.getInt("country_id"); 
			if (rs.wasNull())
			    this.country_id = null; 
		}
		// recversion is read without an inRec check, so the result set must include it whatever
		// the selection, or getInt throws SQLException. A NULL here would arrive as 0.
		setRecversion(rs.getInt("recversion"));
	}

	@Override
	protected void _clearBuffer(boolean withKeys) { 
		// With withKeys false, legalEntityId is kept and the other 31 fields are set to null.
		if (withKeys) { 
			legalEntityId = null;
		} 
		old_le_id = null;
		suId = null;
		name = null;
		fullName = null;
		cheafFioFull = null;
		cheafFioShort = null;
		cheafPost = null;
		cheafContacts = null;
		cheafSite = null;
		inn = null;
		kpp = null;
		ogrn = null;
		isIp = null;
		bankingDetail = null;
		phone = null;
		fax = null;
		email = null;
		regDate = null;
		endDate = null;
		aoid = null;
		houseid = null;
		houseNotFound = null;
		addressNotFound = null;
		address = null;
		addressAdditional = null;
		postcode = null;
		lastEdited = null;
		userEdited = null;
		duplication = null;
		state = null;
		country_id = null;
	}

	@Override
	public Object[] _currentValues() { 
		// The array length of 32 equals the field count, and positions follow declaration order.
		// For example, index 0 is legalEntityId, 18 and 19 are regDate and endDate, and 31 is
		// country_id. Adding a field means growing the array and inserting the field at its
		// declared position.
		Object[] result = new Object[32];
 		result[0] = legalEntityId;
 		result[1] = old_le_id;
 		result[2] = suId;
 		result[3] = name;
 		result[4] = fullName;
 		result[5] = cheafFioFull;
 		result[6] = cheafFioShort;
 		result[7] = cheafPost;
 		result[8] = cheafContacts;
 		result[9] = cheafSite;
 		result[10] = inn;
 		result[11] = kpp;
 		result[12] = ogrn;
 		result[13] = isIp;
 		result[14] = bankingDetail;
 		result[15] = phone;
 		result[16] = fax;
 		result[17] = email;
 		result[18] = regDate;
 		result[19] = endDate;
 		result[20] = aoid;
 		result[21] = houseid;
 		result[22] = houseNotFound;
 		result[23] = addressNotFound;
 		result[24] = address;
 		result[25] = addressAdditional;
 		result[26] = postcode;
 		result[27] = lastEdited;
 		result[28] = userEdited;
 		result[29] = duplication;
 		result[30] = state;
 		result[31] = country_id;
		return result;
	}

	@Override
	protected void _setAutoIncrement(int val) {
	}

	/**
	 * Each on* method differs only in the TriggerType it passes; consumers registered here receive
	 * a LegalEntityCursor.
	 */
	public static void onPreDelete(ICelesta celesta, Consumer<LegalEntityCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, LegalEntityCursor.class, cursorConsumer);
	}

	public static void onPostDelete(ICelesta celesta, Consumer<LegalEntityCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, LegalEntityCursor.class, cursorConsumer);
	}
	public static void onPreInsert(ICelesta celesta, Consumer<LegalEntityCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, LegalEntityCursor.class, cursorConsumer);
	}

	public static void onPostInsert(ICelesta celesta, Consumer<LegalEntityCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, LegalEntityCursor.class, cursorConsumer);
	}

	public static void onPreUpdate(ICelesta celesta, Consumer<LegalEntityCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, LegalEntityCursor.class, cursorConsumer);
	}

	public static void onPostUpdate(ICelesta celesta, Consumer<LegalEntityCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, LegalEntityCursor.class, cursorConsumer);
	}

	@Override
	public LegalEntityCursor _getBufferCopy(CallContext context, List<String> fields) {
		LegalEntityCursor result;
		// A null list gives a cursor over every column. Otherwise the list is copied into a
		// LinkedHashSet, which keeps its order and drops duplicates; for example
		// ["inn","kpp","inn"] becomes {inn, kpp}.
		if (Objects.isNull(fields))
         result = new LegalEntityCursor(context);
		else
		   result = new LegalEntityCursor(context, new LinkedHashSet<String>(fields));
		// Values are copied after construction, so the copy starts with the same buffer contents
		// whatever column selection it was given.
		result.copyFieldsFrom(this);
		return result;
	}

	@Override
	public void copyFieldsFrom(BasicCursor c) { 
		// The cast throws ClassCastException for any other cursor type. Every field is copied by
		// reference, so the three Date fields are shared with the source rather than cloned.
		LegalEntityCursor from = (LegalEntityCursor) c; 
		legalEntityId = from.legalEntityId;
		old_le_id = from.old_le_id;
		suId = from.suId;
		name = from.name;
		fullName = from.fullName;
		cheafFioFull = from.cheafFioFull;
		cheafFioShort = from.cheafFioShort;
		cheafPost = from.cheafPost;
		cheafContacts = from.cheafContacts;
		cheafSite = from.cheafSite;
		inn = from.inn;
		kpp = from.kpp;
		ogrn = from.ogrn;
		isIp = from.isIp;
		bankingDetail = from.bankingDetail;
		phone = from.phone;
		fax = from.fax;
		email = from.email;
		regDate = from.regDate;
		endDate = from.endDate;
		aoid = from.aoid;
		houseid = from.houseid;
		houseNotFound = from.houseNotFound;
		addressNotFound = from.addressNotFound;
		address = from.address;
		addressAdditional = from.addressAdditional;
		postcode = from.postcode;
		lastEdited = from.lastEdited;
		userEdited = from.userEdited;
		duplication = from.duplication;
		state = from.state;
		country_id = from.country_id;
		// The record version is copied as well, so a copy carries the same version as its source.
		setRecversion(from.getRecversion());
	}

	@Override
	public Iterator<LegalEntityCursor> iterator() {
		// The iterator is built over this cursor object itself, not over a copy of it.
		return new CursorIterator(this);
	}
  
	@Override
	protected String _grainName() {
		return "nsi";
	}
	
	@Override
	protected String _objectName() {
		// Together with "nsi" from _grainName, this string is what the base class is given for
		// this cursor. The column names read in _parseResultInternal must exist in the result set
		// produced for it, or the getters throw SQLException.
		return "legalEntity";
	}
}
