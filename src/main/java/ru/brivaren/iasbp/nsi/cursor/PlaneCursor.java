/*
 * Holds one row of the nsi grain's plane object in fifteen typed fields, and moves that row
 * between the database and the caller through the overrides the base Cursor calls. Rows come in
 * through _parseResultInternal, which fills only the columns inRec selects and then sets the
 * record version. Values go back out as arrays from _currentValues and _currentKeyValues, where
 * planeId is the single key. _clearBuffer, copyFieldsFrom and _getBufferCopy reset or duplicate
 * the same field buffer, and the static on* methods attach consumers to insert, update and delete
 * events for this class. Each of these methods lists the column fields by hand, so a new column
 * has to be added to all of them.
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
 * ВС.
 */
public final class PlaneCursor extends Cursor implements Iterable<PlaneCursor> {
	/**
	 * Идентификатор записи.
	 */
	private String planeId;
	/**
	 * Заводской номер.
	 */
	private String planeNo;
	/**
	 * Вид ВС.
	 */
	private String planeTypeId;
	/**
	 * Конфигурация ВС.
	 */
	private String planeConfId;
	/**
	 * Категория ВС.
	 */
	private String planeKindId;
	/**
	 * Старый идентификатор записи.
	 */
	private Integer OldId;
	/**
	 * Производитель.
	 */
	private String legalEntityId;
	/**
	 * Дата производства.
	 */
	private Date madeDate;
	/**
	 * dateCreated.
	 */
	private Date dateCreated;
	/**
	 * dateEdited.
	 */
	private Date dateEdited;
	/**
	 * userEdited.
	 */
	private String userEdited;
	/**
	 * Сертификат ЛГ.
	 */
	private String certificate_id;
	/**
	 * Идентификатор записи в реестре.
	 */
	private Integer register_id;
	/**
	 * Производственный номер.
	 */
	private String factoryNumber;
	/**
	 * Флаг значимости в истории.
	 */
	private Boolean archive;

	/**
	 * Cursor with no column restriction; _getBufferCopy uses this path when it is given a null
	 * column list.
	 */
	public PlaneCursor(CallContext context) {
		super(context);
	}

	/**
	 * Limits the cursor to the named columns. In _parseResultInternal, inRec then skips every
	 * other column, and the fields for those columns keep whatever value they held before.
	 */
	public PlaneCursor(CallContext context, Set<String> fields) {
		super(context, fields);
	}

	/**
	 * Возвращает Идентификатор записи.
	 */
	public String getPlaneId() {
		return planeId;
	}

	/**
	 * Задаёт Идентификатор записи.
	 */
	public void setPlaneId(String planeId) {
		this.planeId = planeId;
	}

	/**
	 * Возвращает Заводской номер.
	 */
	public String getPlaneNo() {
		return planeNo;
	}

	/**
	 * Задаёт Заводской номер.
	 */
	public void setPlaneNo(String planeNo) {
		this.planeNo = planeNo;
	}

	/**
	 * Возвращает Вид ВС.
	 */
	public String getPlaneTypeId() {
		return planeTypeId;
	}

	/**
	 * Задаёт Вид ВС.
	 */
	public void setPlaneTypeId(String planeTypeId) {
		this.planeTypeId = planeTypeId;
	}

	/**
	 * Возвращает Конфигурация ВС.
	 */
	public String getPlaneConfId() {
		return planeConfId;
	}

	/**
	 * Задаёт Конфигурация ВС.
	 */
	public void setPlaneConfId(String planeConfId) {
		this.planeConfId = planeConfId;
	}

	/**
	 * Возвращает Категория ВС.
	 */
	public String getPlaneKindId() {
		return planeKindId;
	}

	/**
	 * Задаёт Категория ВС.
	 */
	public void setPlaneKindId(String planeKindId) {
		this.planeKindId = planeKindId;
	}

	/**
	 * Возвращает Старый идентификатор записи.
	 */
	public Integer getOldId() {
		return OldId;
	}

	/**
	 * Задаёт Старый идентификатор записи.
	 */
	public void setOldId(Integer OldId) {
		this.OldId = OldId;
	}

	/**
	 * Возвращает Производитель.
	 */
	public String getLegalEntityId() {
		return legalEntityId;
	}

	/**
	 * Задаёт Производитель.
	 */
	public void setLegalEntityId(String legalEntityId) {
		this.legalEntityId = legalEntityId;
	}

	/**
	 * Возвращает Дата производства.
	 */
	public Date getMadeDate() {
		return madeDate;
	}

	/**
	 * Задаёт Дата производства.
	 */
	public void setMadeDate(Date madeDate) {
		this.madeDate = madeDate;
	}

	/**
	 * Возвращает dateCreated.
	 */
	public Date getDateCreated() {
		return dateCreated;
	}

	/**
	 * Задаёт dateCreated.
	 */
	public void setDateCreated(Date dateCreated) {
		this.dateCreated = dateCreated;
	}

	/**
	 * Возвращает dateEdited.
	 */
	public Date getDateEdited() {
		return dateEdited;
	}

	/**
	 * Задаёт dateEdited.
	 */
	public void setDateEdited(Date dateEdited) {
		this.dateEdited = dateEdited;
	}

	/**
	 * Возвращает userEdited.
	 */
	public String getUserEdited() {
		return userEdited;
	}

	/**
	 * Задаёт userEdited.
	 */
	public void setUserEdited(String userEdited) {
		this.userEdited = userEdited;
	}

	/**
	 * Возвращает Сертификат ЛГ.
	 */
	public String getCertificate_id() {
		return certificate_id;
	}

	/**
	 * Задаёт Сертификат ЛГ.
	 */
	public void setCertificate_id(String certificate_id) {
		this.certificate_id = certificate_id;
	}

	/**
	 * Возвращает Идентификатор записи в реестре.
	 */
	public Integer getRegister_id() {
		return register_id;
	}

	/**
	 * Задаёт Идентификатор записи в реестре.
	 */
	public void setRegister_id(Integer register_id) {
		this.register_id = register_id;
	}

	/**
	 * Возвращает Производственный номер.
	 */
	public String getFactoryNumber() {
		return factoryNumber;
	}

	/**
	 * Задаёт Производственный номер.
	 */
	public void setFactoryNumber(String factoryNumber) {
		this.factoryNumber = factoryNumber;
	}

	/**
	 * Возвращает Флаг значимости в истории.
	 */
	public Boolean getArchive() {
		return archive;
	}

	/**
	 * Задаёт Флаг значимости в истории.
	 */
	public void setArchive(Boolean archive) {
		this.archive = archive;
	}


	/**
	 * Sets a field by its exact Java name through reflection on this class's declared fields. The
	 * name must match exactly, including the capital letter in "OldId", and the value must be
	 * assignable to the field's type, for example an Integer for OldId or a Date for madeDate. Any
	 * failure, such as an unknown name or a value of the wrong type, is rethrown unchecked as a
	 * RuntimeException that wraps the cause.
	 */
	protected void _setFieldValue(String name, Object value) {
		try {
			Field f = this.getClass().getDeclaredField(name);
			// Needed because every column field is private; without it, set would throw
			// IllegalAccessException.
			f.setAccessible(true);
			f.set(this, value);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Returns the primary key as a one-element array, since planeId is the only key column.
	 */
	protected Object[] _currentKeyValues() {
		Object[] result = new Object[1];
		result[0] = planeId;
		return result;
	}

	/**
	 * Copies the current ResultSet row into the fields. It visits only the columns that inRec
	 * accepts, so a cursor built with a subset of columns never asks the result set for a column
	 * it does not have.
	 */
	protected void _parseResultInternal (ResultSet rs) throws SQLException {
		if (inRec("planeId")) {
			planeId = rs.getString("planeId");
			if (rs.wasNull()) {
				planeId = null;
			}
		} 
		if (inRec("planeNo")) {
			planeNo = rs.getString("planeNo");
			if (rs.wasNull()) {
				planeNo = null;
			}
		} 
		if (inRec("planeTypeId")) {
			planeTypeId = rs.getString("planeTypeId");
			if (rs.wasNull()) {
				planeTypeId = null;
			}
		} 
		if (inRec("planeConfId")) {
			planeConfId = rs.getString("planeConfId");
			if (rs.wasNull()) {
				planeConfId = null;
			}
		} 
		if (inRec("planeKindId")) {
			planeKindId = rs.getString("planeKindId");
			if (rs.wasNull()) {
				planeKindId = null;
			}
		} 
		// getInt yields 0 for an SQL NULL, so the wasNull check is what keeps a NULL OldId apart
		// from a stored 0; register_id below is handled the same way.
		if (inRec("OldId")) {
			OldId = rs.getInt("OldId");
			if (rs.wasNull()) {
				OldId = null;
			}
		} 
		if (inRec("legalEntityId")) {
			legalEntityId = rs.getString("legalEntityId");
			if (rs.wasNull()) {
				legalEntityId = null;
			}
		} 
		// getTimestamp returns a java.sql.Timestamp, which is a subclass of Date, so the field can
		// hold it directly; dateCreated and dateEdited work the same way.
		if (inRec("madeDate")) {
			madeDate = rs.getTimestamp("madeDate");
			if (rs.wasNull()) {
				madeDate = null;
			}
		} 
		if (inRec("dateCreated")) {
			dateCreated = rs.getTimestamp("dateCreated");
			if (rs.wasNull()) {
				dateCreated = null;
			}
		} 
		if (inRec("dateEdited")) {
			dateEdited = rs.getTimestamp("dateEdited");
			if (rs.wasNull()) {
				dateEdited = null;
			}
		} 
		if (inRec("userEdited")) {
			userEdited = rs.getString("userEdited");
			if (rs.wasNull()) {
				userEdited = null;
			}
		} 
		if (inRec("certificate_id")) {
			certificate_id = rs.getString("certificate_id");
			if (rs.wasNull()) {
				certificate_id = null;
			}
		} 
		if (inRec("register_id")) {
			register_id = rs.getInt("register_id");
			if (rs.wasNull()) {
				register_id = null;
			}
		} 
		if (inRec("factoryNumber")) {
			factoryNumber = rs.getString("factoryNumber");
			if (rs.wasNull()) {
				factoryNumber = null;
			}
		} 
		// getBoolean gives false for NULL. The wasNull check turns that result back into null, so
		// a missing flag is not read as false.
		if (inRec("archive")) {
			archive = rs.getBoolean("archive");
			if (rs.wasNull()) {
				archive = null;
			}
		} 
		// The record version is read outside any inRec check, so every result set parsed here must
		// include a recversion column.
		setRecversion(rs.getInt("recversion"));
	}

	/**
	 * With withKeys false, planeId is kept and the other fourteen fields are set to null, which
	 * resets the row while it stays on the same key. With withKeys true, all fifteen fields are
	 * cleared.
	 */
	protected void _clearBuffer(boolean withKeys) {
		if (withKeys) {
			planeId = null;
		}
		planeNo = null;
		planeTypeId = null;
		planeConfId = null;
		planeKindId = null;
		OldId = null;
		legalEntityId = null;
		madeDate = null;
		dateCreated = null;
		dateEdited = null;
		userEdited = null;
		certificate_id = null;
		register_id = null;
		factoryNumber = null;
		archive = null;
	}

	/**
	 * Returns the values in the same field order used throughout the class, with the key at index
	 * 0 and archive at index 14. The array size of 15 and these indices must change together if a
	 * column is added.
	 */
	public Object[] _currentValues() {
		Object[] result = new Object[15];
		result[0] = planeId;
		result[1] = planeNo;
		result[2] = planeTypeId;
		result[3] = planeConfId;
		result[4] = planeKindId;
		result[5] = OldId;
		result[6] = legalEntityId;
		result[7] = madeDate;
		result[8] = dateCreated;
		result[9] = dateEdited;
		result[10] = userEdited;
		result[11] = certificate_id;
		result[12] = register_id;
		result[13] = factoryNumber;
		result[14] = archive;
		return result;
	}

	/**
	 * Ignores the value, because no field of this cursor is filled from it.
	 */
	protected void _setAutoIncrement(int val) {
	}

	/**
	 * Registers the consumer with the ICelesta trigger dispatcher under PRE_DELETE for
	 * PlaneCursor. The five methods that follow do the same for the other event types, each bound
	 * to this class only.
	 */
	public static void onPreDelete(ICelesta celesta, Consumer<PlaneCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, PlaneCursor.class, cursorConsumer);
	}

	public static void onPostDelete(ICelesta celesta, Consumer<PlaneCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, PlaneCursor.class, cursorConsumer);
	}

	public static void onPreInsert(ICelesta celesta, Consumer<PlaneCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, PlaneCursor.class, cursorConsumer);
	}

	public static void onPostInsert(ICelesta celesta, Consumer<PlaneCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, PlaneCursor.class, cursorConsumer);
	}

	public static void onPreUpdate(ICelesta celesta, Consumer<PlaneCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, PlaneCursor.class, cursorConsumer);
	}

	public static void onPostUpdate(ICelesta celesta, Consumer<PlaneCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, PlaneCursor.class, cursorConsumer);
	}

	/**
	 * Builds a new cursor on the given context and copies this buffer into it. A null column list
	 * gives an unrestricted cursor; otherwise the list is put into a LinkedHashSet, which keeps
	 * its order and drops duplicates, so [planeNo, planeId, planeNo] becomes {planeNo, planeId}.
	 */
	@Override
	public PlaneCursor _getBufferCopy(CallContext context, List<String> fields) {
		PlaneCursor result;
		if (Objects.isNull(fields)) {
			result = new PlaneCursor(context);
		} else {
			result = new PlaneCursor(context, new LinkedHashSet(fields));		
		}
		result.copyFieldsFrom(this);
		return result;
	}
	
	/**
	 * Copies every column field and the record version from another cursor, which must be a
	 * PlaneCursor or the cast throws ClassCastException. Fields are assigned by reference, so
	 * afterwards both cursors share the same Date objects, and changing a date in place on one
	 * cursor shows up on the other.
	 */
	public void copyFieldsFrom(BasicCursor c) {
		PlaneCursor from = (PlaneCursor) c;
		planeId = from.planeId;
		planeNo = from.planeNo;
		planeTypeId = from.planeTypeId;
		planeConfId = from.planeConfId;
		planeKindId = from.planeKindId;
		OldId = from.OldId;
		legalEntityId = from.legalEntityId;
		madeDate = from.madeDate;
		dateCreated = from.dateCreated;
		dateEdited = from.dateEdited;
		userEdited = from.userEdited;
		certificate_id = from.certificate_id;
		register_id = from.register_id;
		factoryNumber = from.factoryNumber;
		archive = from.archive;
		setRecversion(from.getRecversion());
	}
	
	/**
	 * Lets the cursor be used in a for-each loop through CursorIterator, with PlaneCursor as the
	 * element type.
	 */
	@Override
	public Iterator<PlaneCursor> iterator() {
		return new CursorIterator<>(this);
	}
	
	
	
	
	/**
	 * Supplies "nsi" as the grain name to the base Cursor; together with the object name below,
	 * these two strings are the only place this class names its database object.
	 */
	protected String _grainName() {
		return "nsi";
	}

	/**
	 * Object name "plane" within that grain.
	 */
	protected String _objectName() {
		return "plane";
	}




}
