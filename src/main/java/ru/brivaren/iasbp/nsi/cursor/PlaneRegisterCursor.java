/*
 * Holds one row of the nsi grain's planeRegister object, eleven fields keyed by an Integer id, and
 * passes that row to and from the base Cursor. _parseResultInternal reads the columns inRec allows
 * plus recversion. _currentValues and _currentKeyValues hand the buffer back as arrays, and
 * _clearBuffer, copyFieldsFrom and _getBufferCopy reset or clone it. Unlike the other two cursors
 * in this package, its key is numeric and _setAutoIncrement writes a supplied int into id. The
 * static on* methods register consumers for insert, update and delete events on this class.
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
 * Реестр ВС.
 */
public final class PlaneRegisterCursor extends Cursor implements Iterable<PlaneRegisterCursor> {
	/**
	 * Идентификатор записи.
	 */
	private Integer id;
	/**
	 * plane_kind_id.
	 */
	private String plane_kind_id;
	/**
	 * plane_kind_name.
	 */
	private String plane_kind_name;
	/**
	 * plane_type_id.
	 */
	private String plane_type_id;
	/**
	 * plane_type_name.
	 */
	private String plane_type_name;
	/**
	 * plane_id_mark.
	 */
	private String plane_id_mark;
	/**
	 * plane_serial.
	 */
	private String plane_serial;
	/**
	 * plane_id_number.
	 */
	private String plane_id_number;
	/**
	 * cert_number.
	 */
	private String cert_number;
	/**
	 * cert_date_issue.
	 */
	private Date cert_date_issue;
	/**
	 * publication_date.
	 */
	private Date publication_date;

	/**
	 * Unrestricted cursor; _getBufferCopy uses this constructor when no column list is given.
	 */
	public PlaneRegisterCursor(CallContext context) {
		super(context);
	}

	/**
	 * Restricts the cursor to the given columns. Fields outside that set are not touched when a
	 * row is parsed.
	 */
	public PlaneRegisterCursor(CallContext context, Set<String> fields) {
		super(context, fields);
	}

	/**
	 * Возвращает Идентификатор записи.
	 */
	public Integer getId() {
		return id;
	}

	/**
	 * Задаёт Идентификатор записи.
	 */
	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 * Возвращает plane_kind_id.
	 */
	public String getPlane_kind_id() {
		return plane_kind_id;
	}

	/**
	 * Задаёт plane_kind_id.
	 */
	public void setPlane_kind_id(String plane_kind_id) {
		this.plane_kind_id = plane_kind_id;
	}

	/**
	 * Возвращает plane_kind_name.
	 */
	public String getPlane_kind_name() {
		return plane_kind_name;
	}

	/**
	 * Задаёт plane_kind_name.
	 */
	public void setPlane_kind_name(String plane_kind_name) {
		this.plane_kind_name = plane_kind_name;
	}

	/**
	 * Возвращает plane_type_id.
	 */
	public String getPlane_type_id() {
		return plane_type_id;
	}

	/**
	 * Задаёт plane_type_id.
	 */
	public void setPlane_type_id(String plane_type_id) {
		this.plane_type_id = plane_type_id;
	}

	/**
	 * Возвращает plane_type_name.
	 */
	public String getPlane_type_name() {
		return plane_type_name;
	}

	/**
	 * Задаёт plane_type_name.
	 */
	public void setPlane_type_name(String plane_type_name) {
		this.plane_type_name = plane_type_name;
	}

	/**
	 * Возвращает plane_id_mark.
	 */
	public String getPlane_id_mark() {
		return plane_id_mark;
	}

	/**
	 * Задаёт plane_id_mark.
	 */
	public void setPlane_id_mark(String plane_id_mark) {
		this.plane_id_mark = plane_id_mark;
	}

	/**
	 * Возвращает plane_serial.
	 */
	public String getPlane_serial() {
		return plane_serial;
	}

	/**
	 * Задаёт plane_serial.
	 */
	public void setPlane_serial(String plane_serial) {
		this.plane_serial = plane_serial;
	}

	/**
	 * Возвращает plane_id_number.
	 */
	public String getPlane_id_number() {
		return plane_id_number;
	}

	/**
	 * Задаёт plane_id_number.
	 */
	public void setPlane_id_number(String plane_id_number) {
		this.plane_id_number = plane_id_number;
	}

	/**
	 * Возвращает cert_number.
	 */
	public String getCert_number() {
		return cert_number;
	}

	/**
	 * Задаёт cert_number.
	 */
	public void setCert_number(String cert_number) {
		this.cert_number = cert_number;
	}

	/**
	 * Возвращает cert_date_issue.
	 */
	public Date getCert_date_issue() {
		return cert_date_issue;
	}

	/**
	 * Задаёт cert_date_issue.
	 */
	public void setCert_date_issue(Date cert_date_issue) {
		this.cert_date_issue = cert_date_issue;
	}

	/**
	 * Возвращает publication_date.
	 */
	public Date getPublication_date() {
		return publication_date;
	}

	/**
	 * Задаёт publication_date.
	 */
	public void setPublication_date(Date publication_date) {
		this.publication_date = publication_date;
	}


	/**
	 * Sets a field by its exact Java name through reflection. id needs an Integer, the two date
	 * fields need a Date and the rest need a String; a value of the wrong type, or an unknown
	 * name, is rethrown as a RuntimeException that wraps the cause.
	 */
	protected void _setFieldValue(String name, Object value) {
		try {
			Field f = this.getClass().getDeclaredField(name);
			// Required because every field is private.
			f.setAccessible(true);
			f.set(this, value);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * The single key value, boxed as an Integer; it is null while id has not been set.
	 */
	protected Object[] _currentKeyValues() {
		Object[] result = new Object[1];
		result[0] = id;
		return result;
	}

	/**
	 * Parses the current row, reading only the columns that inRec selects, so a cursor limited to
	 * a subset of columns never touches the others.
	 */
	protected void _parseResultInternal (ResultSet rs) throws SQLException {
		// getInt returns 0 for a NULL id, so wasNull is what leaves id null instead of 0.
		if (inRec("id")) {
			id = rs.getInt("id");
			if (rs.wasNull()) {
				id = null;
			}
		} 
		if (inRec("plane_kind_id")) {
			plane_kind_id = rs.getString("plane_kind_id");
			if (rs.wasNull()) {
				plane_kind_id = null;
			}
		} 
		if (inRec("plane_kind_name")) {
			plane_kind_name = rs.getString("plane_kind_name");
			if (rs.wasNull()) {
				plane_kind_name = null;
			}
		} 
		if (inRec("plane_type_id")) {
			plane_type_id = rs.getString("plane_type_id");
			if (rs.wasNull()) {
				plane_type_id = null;
			}
		} 
		if (inRec("plane_type_name")) {
			plane_type_name = rs.getString("plane_type_name");
			if (rs.wasNull()) {
				plane_type_name = null;
			}
		} 
		if (inRec("plane_id_mark")) {
			plane_id_mark = rs.getString("plane_id_mark");
			if (rs.wasNull()) {
				plane_id_mark = null;
			}
		} 
		if (inRec("plane_serial")) {
			plane_serial = rs.getString("plane_serial");
			if (rs.wasNull()) {
				plane_serial = null;
			}
		} 
		if (inRec("plane_id_number")) {
			plane_id_number = rs.getString("plane_id_number");
			if (rs.wasNull()) {
				plane_id_number = null;
			}
		} 
		if (inRec("cert_number")) {
			cert_number = rs.getString("cert_number");
			if (rs.wasNull()) {
				cert_number = null;
			}
		} 
		// Both date columns arrive as java.sql.Timestamp, which the Date fields accept because
		// Timestamp is a subclass of Date.
		if (inRec("cert_date_issue")) {
			cert_date_issue = rs.getTimestamp("cert_date_issue");
			if (rs.wasNull()) {
				cert_date_issue = null;
			}
		} 
		if (inRec("publication_date")) {
			publication_date = rs.getTimestamp("publication_date");
			if (rs.wasNull()) {
				publication_date = null;
			}
		} 
		// Read unconditionally, so every query parsed by this cursor must select recversion.
		setRecversion(rs.getInt("recversion"));
	}

	/**
	 * With withKeys false, id is kept and the ten other fields are cleared; with withKeys true,
	 * all eleven are cleared.
	 */
	protected void _clearBuffer(boolean withKeys) {
		if (withKeys) {
			id = null;
		}
		plane_kind_id = null;
		plane_kind_name = null;
		plane_type_id = null;
		plane_type_name = null;
		plane_id_mark = null;
		plane_serial = null;
		plane_id_number = null;
		cert_number = null;
		cert_date_issue = null;
		publication_date = null;
	}

	/**
	 * Eleven values in declaration order, with id first and publication_date at index 10. The
	 * array size and the indices must follow any column that is added.
	 */
	public Object[] _currentValues() {
		Object[] result = new Object[11];
		result[0] = id;
		result[1] = plane_kind_id;
		result[2] = plane_kind_name;
		result[3] = plane_type_id;
		result[4] = plane_type_name;
		result[5] = plane_id_mark;
		result[6] = plane_serial;
		result[7] = plane_id_number;
		result[8] = cert_number;
		result[9] = cert_date_issue;
		result[10] = publication_date;
		return result;
	}

	/**
	 * Stores a supplied number as the key. The int is boxed, so after a call with 42, getId
	 * returns Integer 42 and _currentKeyValues reports that same value.
	 */
	protected void _setAutoIncrement(int val) {
		id = val;
	}

	/**
	 * Registers the consumer with the ICelesta trigger dispatcher under PRE_DELETE for
	 * PlaneRegisterCursor. The five methods after it do the same for the other pre and post
	 * events.
	 */
	public static void onPreDelete(ICelesta celesta, Consumer<PlaneRegisterCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, PlaneRegisterCursor.class, cursorConsumer);
	}

	public static void onPostDelete(ICelesta celesta, Consumer<PlaneRegisterCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, PlaneRegisterCursor.class, cursorConsumer);
	}

	public static void onPreInsert(ICelesta celesta, Consumer<PlaneRegisterCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, PlaneRegisterCursor.class, cursorConsumer);
	}

	public static void onPostInsert(ICelesta celesta, Consumer<PlaneRegisterCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, PlaneRegisterCursor.class, cursorConsumer);
	}

	public static void onPreUpdate(ICelesta celesta, Consumer<PlaneRegisterCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, PlaneRegisterCursor.class, cursorConsumer);
	}

	public static void onPostUpdate(ICelesta celesta, Consumer<PlaneRegisterCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, PlaneRegisterCursor.class, cursorConsumer);
	}

	/**
	 * Makes a new cursor on the given context and copies this buffer into it. A null list means no
	 * column restriction; otherwise the names pass through a LinkedHashSet, so [id, cert_number,
	 * id] becomes {id, cert_number}.
	 */
	@Override
	public PlaneRegisterCursor _getBufferCopy(CallContext context, List<String> fields) {
		PlaneRegisterCursor result;
		if (Objects.isNull(fields)) {
			result = new PlaneRegisterCursor(context);
		} else {
			result = new PlaneRegisterCursor(context, new LinkedHashSet(fields));		
		}
		result.copyFieldsFrom(this);
		return result;
	}
	
	/**
	 * Copies all eleven fields and the record version. The cast throws ClassCastException if the
	 * source is not a PlaneRegisterCursor. Date fields are copied by reference, so both cursors
	 * then hold the same Date instances.
	 */
	public void copyFieldsFrom(BasicCursor c) {
		PlaneRegisterCursor from = (PlaneRegisterCursor) c;
		id = from.id;
		plane_kind_id = from.plane_kind_id;
		plane_kind_name = from.plane_kind_name;
		plane_type_id = from.plane_type_id;
		plane_type_name = from.plane_type_name;
		plane_id_mark = from.plane_id_mark;
		plane_serial = from.plane_serial;
		plane_id_number = from.plane_id_number;
		cert_number = from.cert_number;
		cert_date_issue = from.cert_date_issue;
		publication_date = from.publication_date;
		setRecversion(from.getRecversion());
	}
	
	/**
	 * Allows a for-each loop over the cursor through CursorIterator.
	 */
	@Override
	public Iterator<PlaneRegisterCursor> iterator() {
		return new CursorIterator<>(this);
	}
	
	
	
	
	/**
	 * Grain "nsi" and, below, object "planeRegister" are the names this class passes to the base
	 * Cursor.
	 */
	protected String _grainName() {
		return "nsi";
	}

	protected String _objectName() {
		return "planeRegister";
	}




}
