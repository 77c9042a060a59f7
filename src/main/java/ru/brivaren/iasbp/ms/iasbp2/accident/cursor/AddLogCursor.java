/*
 * Maps rows of the addLog table in the accident grain onto a Celesta cursor with six columns: an
 * Integer key id, a timestamp date, the strings type, sid and accidentId, and an Integer
 * telegramId. The overridden hooks fill the buffer from a ResultSet, return the key and the full
 * row as arrays, and clear the buffer. The static on* methods register per-event triggers.
 * _getBufferCopy and copyFieldsFrom together clone the buffer and its record version into a new
 * cursor.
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
import java.util.function.Consumer;

import ru.brivaren.celesta.CallContext;
import ru.brivaren.celesta.ICelesta;
import ru.brivaren.celesta.dbutils.BasicCursor;
import ru.brivaren.celesta.dbutils.Cursor;
import ru.brivaren.celesta.dbutils.CursorIterator;
import ru.brivaren.celesta.event.TriggerType;

public final class AddLogCursor extends Cursor implements Iterable<AddLogCursor> {
/**
 * Held as an Integer, so the key can be null, as it is after _clearBuffer(true) or when the column
 * is NULL.
 */
private Integer id;

	/**
	 * Дата создания.
	 */
	private Date date;

	/**
	 * Тип записи.
	 */
	private String type;

	/**
	 * Тип телеграммы.
	 */
	private String sid;

	/**
	 * Id телеграммы.
	 */
	private Integer telegramId;

	/**
	 * Связанное проишествие.
	 */
	private String accidentId;

	public AddLogCursor(CallContext context) {
		super(context);
	}

	public AddLogCursor(CallContext context, Set<String> fields) {
		super(context, fields);
	}

	/**
	 * Возвращает Код.
	 */
	public Integer getId() {
		return id;
	}

	/**
	 * Устанавливает значение поля Код.
	 * @param id Код.
	 */
	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 * Возвращает Дата создания.
	 */
	public Date getDate() {
		return date;
	}

	/**
	 * Устанавливает значение поля Дата создания.
	 * @param date Дата создания.
	 */
	public void setDate(Date date) {
		this.date = date;
	}

	/**
	 * Возвращает Тип записи.
	 */
	public String getType() {
		return type;
	}

	/**
	 * Устанавливает значение поля Тип записи.
	 * @param type Тип записи.
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Возвращает Тип телеграммы.
	 */
	public String getSid() {
		return sid;
	}

	/**
	 * Устанавливает значение поля Тип телеграммы.
	 * @param sid Тип телеграммы.
	 */
	public void setSid(String sid) {
		this.sid = sid;
	}

	/**
	 * Возвращает Id телеграммы.
	 */
	public Integer getTelegramId() {
		return telegramId;
	}

	/**
	 * Устанавливает значение поля Id телеграммы.
	 * @param telegramId Id телеграммы.
	 */
	public void setTelegramId(Integer telegramId) {
		this.telegramId = telegramId;
	}

	/**
	 * Возвращает Связанное проишествие.
	 */
	public String getAccidentId() {
		return accidentId;
	}

	/**
	 * Устанавливает значение поля Связанное проишествие.
	 * @param accidentId Связанное проишествие.
	 */
	public void setAccidentId(String accidentId) {
		this.accidentId = accidentId;
	}

	/**
	 * Sets a buffer field by its declared name through reflection; an unknown name or a value of
	 * the wrong type, such as a String for id, is rethrown as a RuntimeException.
	 */
	@Override
	protected void _setFieldValue(String name, Object value) {
		try {
			Field f = this.getClass().getDeclaredField(name);
			f.setAccessible(true);
			f.set(this, value);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Only id forms the key, so this one-element array identifies the row.
	 */
	@Override
	protected Object[] _currentKeyValues() {
		Object[] result = new Object[1];
		result[0] = id;
		return result;
	}

	/**
	 * Columns outside the field set are skipped and keep their earlier buffer value, while
	 * recversion is read in every case.
	 */
	@Override
	protected void _parseResultInternal(ResultSet rs) throws SQLException {
		if (inRec("id") ){
			// getInt returns 0 for SQL NULL, so the wasNull check is what tells the two apart: a
			// NULL id ends up null, while a stored 0 stays 0.
			id = rs.getInt("id");
			if (rs.wasNull())
				id = null;
		}
		if (inRec("date") ){
			// getTimestamp yields a java.sql.Timestamp, a subclass of Date, and that object is
			// stored as is.
			date = rs.getTimestamp("date");
			if (rs.wasNull())
				date = null;
		}
		if (inRec("type") ){
			type = rs.getString("type");
			if (rs.wasNull())
				type = null;
		}
		if (inRec("sid") ){
			sid = rs.getString("sid");
			if (rs.wasNull())
				sid = null;
		}
		if (inRec("telegramId") ){
			// This is the same check as for id: without it, a NULL telegramId would read back as
			// 0.
			telegramId = rs.getInt("telegramId");
			if (rs.wasNull())
				telegramId = null;
		}
		if (inRec("accidentId") ){
			accidentId = rs.getString("accidentId");
			if (rs.wasNull())
				accidentId = null;
		}
		this.setRecversion(rs.getInt("recversion"));

	}

	@Override
	protected void _clearBuffer(boolean withKeys ) {
		// The key is kept unless withKeys is true, so the buffer can be emptied while still naming
		// the same row.
		if (withKeys){
			id = null;
		}
		date = null;
		type = null;
		sid = null;
		telegramId = null;
		accidentId = null;
	}

	@Override
	public Object[] _currentValues() {
		// The six values come in column order with the key at index 0; for example, telegramId is
		// at index 4.
		Object[] result = new Object[6];
		result[0] = id;
		result[1] = date;
		result[2] = type;
		result[3] = sid;
		result[4] = telegramId;
		result[5] = accidentId;

		return result;
	}
	@Override
	protected void _setAutoIncrement(int val) {
		

	}
	

	/**
	 * Each on* method registers the consumer with the Celesta trigger dispatcher for this cursor
	 * class and one event: pre or post delete, insert or update.
	 */
	public static void onPreDelete(ICelesta celesta, Consumer<AddLogCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, AddLogCursor.class, cursorConsumer);
	}
	
	public static void onPostDelete(ICelesta celesta, Consumer<AddLogCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, AddLogCursor.class, cursorConsumer);
	}

	public static void onPreInsert(ICelesta celesta, Consumer<AddLogCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, AddLogCursor.class, cursorConsumer);
	}
	
	public static void onPostInsert(ICelesta celesta, Consumer<AddLogCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, AddLogCursor.class, cursorConsumer);
	}

	public static void onPreUpdate(ICelesta celesta, Consumer<AddLogCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, AddLogCursor.class, cursorConsumer);
	}
	
	public static void onPostUpdate(ICelesta celesta, Consumer<AddLogCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, AddLogCursor.class, cursorConsumer);
	}

	/**
	 * A null field list gives a copy with every field; otherwise a LinkedHashSet keeps the list's
	 * order and drops duplicates. The buffer values and the record version are then copied into
	 * the new cursor.
	 */
	@Override
    public AddLogCursor _getBufferCopy(CallContext context, List<String> fields) {
        AddLogCursor result;
		
		if (Objects.isNull(fields)) {
            result = new AddLogCursor(context);
        } else {
            result = new AddLogCursor(context, new LinkedHashSet(fields));
        }
        result.copyFieldsFrom(this);
        return  result;
    }
    @Override
    public void copyFieldsFrom(BasicCursor c) {
    	// Values are copied by reference, so the copy and the source share the same mutable Date
    	// object; the cast throws ClassCastException for any other cursor type.
    	AddLogCursor from = (AddLogCursor) c;
        id = from.id;
        date = from.date;
        type = from.type;
        sid = from.sid;
        telegramId = from.telegramId;
        accidentId = from.accidentId;
        this.setRecversion(from.getRecversion());
    }

	/**
	 * Iteration is handed to a CursorIterator built over this cursor.
	 */
	@Override
	public Iterator<AddLogCursor> iterator() {
        return new CursorIterator(this);
    }
    
	@Override
	protected String _grainName() {
		
		return "accident";
	}

	@Override
	protected String _objectName() {
		
		return "addLog";
	}


}
