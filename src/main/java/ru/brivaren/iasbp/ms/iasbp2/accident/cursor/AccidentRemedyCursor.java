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
 * Cursor over the "accidentRemedy" table of the "accident" grain; one instance holds one row at a
 * time, keyed by arId.
 */
public final class AccidentRemedyCursor extends Cursor implements Iterable<AccidentRemedyCursor> {
/**
 * Внутренний идентификатор обрабатывающего мероприятия.
 */
	private String arId;

	/**
	 * Тип обрабатывающего мероприятия.
	 */
	private String arType;

	/**
	 * Статус обрабатывающего мероприятия.
	 */
	private String status;

	/**
	 * Дата создания обрабатывающего мероприятия.
	 */
	private Date dateCreated;

	/**
	 * Дата редактирования обрабатывающего мероприятия.
	 */
	private Date dateEdited;

	/**
	 * Дата завершения обрабатывающего мероприятия.
	 */
	private Date dateEnd;

	/**
	 * Кем создано.
	 */
	private String personCreated;

	/**
	 * Кем отредактировано.
	 */
	private String personEdited;

	/**
	 * Информация.
	 */
	private String info;

	/**
	 * Общий контроль.
	 */
	private String checkOldId;

	/**
	 * Ответственный.
	 */
	private String personId;

	/**
	 * Ссылка на проишествие.
	 */
	private String accidentId;

	public AccidentRemedyCursor(CallContext context) {
		super(context);
	}

	public AccidentRemedyCursor(CallContext context, Set<String> fields) {
		super(context, fields);
	}

	/**
	 * Возвращает Внутренний идентификатор обрабатывающего мероприятия.
	 */
	public String getArId() {
		return arId;
	}

	/**
	 * Устанавливает значение поля Внутренний идентификатор обрабатывающего мероприятия.
	 * @param arId Внутренний идентификатор обрабатывающего мероприятия.
	 */
	public void setArId(String arId) {
		this.arId = arId;
	}

	/**
	 * Возвращает Тип обрабатывающего мероприятия.
	 */
	public String getArType() {
		return arType;
	}

	/**
	 * Устанавливает значение поля Тип обрабатывающего мероприятия.
	 * @param arType Тип обрабатывающего мероприятия.
	 */
	public void setArType(String arType) {
		this.arType = arType;
	}

	/**
	 * Возвращает Статус обрабатывающего мероприятия.
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * Устанавливает значение поля Статус обрабатывающего мероприятия.
	 * @param status Статус обрабатывающего мероприятия.
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Возвращает Дата создания обрабатывающего мероприятия.
	 */
	public Date getDateCreated() {
		return dateCreated;
	}

	/**
	 * Устанавливает значение поля Дата создания обрабатывающего мероприятия.
	 * @param dateCreated Дата создания обрабатывающего мероприятия.
	 */
	public void setDateCreated(Date dateCreated) {
		this.dateCreated = dateCreated;
	}

	/**
	 * Возвращает Дата редактирования обрабатывающего мероприятия.
	 */
	public Date getDateEdited() {
		return dateEdited;
	}

	/**
	 * Устанавливает значение поля Дата редактирования обрабатывающего мероприятия.
	 * @param dateEdited Дата редактирования обрабатывающего мероприятия.
	 */
	public void setDateEdited(Date dateEdited) {
		this.dateEdited = dateEdited;
	}

	/**
	 * Возвращает Дата завершения обрабатывающего мероприятия.
	 */
	public Date getDateEnd() {
		return dateEnd;
	}

	/**
	 * Устанавливает значение поля Дата завершения обрабатывающего мероприятия.
	 * @param dateEnd Дата завершения обрабатывающего мероприятия.
	 */
	public void setDateEnd(Date dateEnd) {
		this.dateEnd = dateEnd;
	}

	/**
	 * Возвращает Кем создано.
	 */
	public String getPersonCreated() {
		return personCreated;
	}

	/**
	 * Устанавливает значение поля Кем создано.
	 * @param personCreated Кем создано.
	 */
	public void setPersonCreated(String personCreated) {
		this.personCreated = personCreated;
	}

	/**
	 * Возвращает Кем отредактировано.
	 */
	public String getPersonEdited() {
		return personEdited;
	}

	/**
	 * Устанавливает значение поля Кем отредактировано.
	 * @param personEdited Кем отредактировано.
	 */
	public void setPersonEdited(String personEdited) {
		this.personEdited = personEdited;
	}

	/**
	 * Возвращает Информация.
	 */
	public String getInfo() {
		return info;
	}

	/**
	 * Устанавливает значение поля Информация.
	 * @param info Информация.
	 */
	public void setInfo(String info) {
		this.info = info;
	}

	/**
	 * Возвращает Общий контроль.
	 */
	public String getCheckOldId() {
		return checkOldId;
	}

	/**
	 * Устанавливает значение поля Общий контроль.
	 * @param checkOldId Общий контроль.
	 */
	public void setCheckOldId(String checkOldId) {
		this.checkOldId = checkOldId;
	}

	/**
	 * Возвращает Ответственный.
	 */
	public String getPersonId() {
		return personId;
	}

	/**
	 * Устанавливает значение поля Ответственный.
	 * @param personId Ответственный.
	 */
	public void setPersonId(String personId) {
		this.personId = personId;
	}

	/**
	 * Возвращает Ссылка на проишествие.
	 */
	public String getAccidentId() {
		return accidentId;
	}

	/**
	 * Устанавливает значение поля Ссылка на проишествие.
	 * @param accidentId Ссылка на проишествие.
	 */
	public void setAccidentId(String accidentId) {
		this.accidentId = accidentId;
	}

	/**
	 * Sets a field by reflection, so the name must match a declared Java field exactly. An unknown
	 * name or a value of the wrong type fails as a RuntimeException wrapping the reflection error.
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
	 * The primary key is the single column arId. The array length and order must match the key
	 * columns of the table.
	 */
	@Override
	protected Object[] _currentKeyValues() {
		Object[] result = new Object[1];
		result[0] = arId;
		return result;
	}

	/**
	 * Columns not in the cursor's field set are skipped, so those fields keep whatever value they
	 * held before. The null checks keep SQL NULL as Java null for every column. recversion is read
	 * unconditionally, so every query must return it.
	 */
	@Override
	protected void _parseResultInternal(ResultSet rs) throws SQLException {
		if (inRec("arId") ){
			arId = rs.getString("arId");
			if (rs.wasNull())
				arId = null;
		}
		if (inRec("arType") ){
			arType = rs.getString("arType");
			if (rs.wasNull())
				arType = null;
		}
		if (inRec("status") ){
			status = rs.getString("status");
			if (rs.wasNull())
				status = null;
		}
		if (inRec("dateCreated") ){
			dateCreated = rs.getTimestamp("dateCreated");
			if (rs.wasNull())
				dateCreated = null;
		}
		if (inRec("dateEdited") ){
			dateEdited = rs.getTimestamp("dateEdited");
			if (rs.wasNull())
				dateEdited = null;
		}
		if (inRec("dateEnd") ){
			dateEnd = rs.getTimestamp("dateEnd");
			if (rs.wasNull())
				dateEnd = null;
		}
		if (inRec("personCreated") ){
			personCreated = rs.getString("personCreated");
			if (rs.wasNull())
				personCreated = null;
		}
		if (inRec("personEdited") ){
			personEdited = rs.getString("personEdited");
			if (rs.wasNull())
				personEdited = null;
		}
		if (inRec("info") ){
			info = rs.getString("info");
			if (rs.wasNull())
				info = null;
		}
		if (inRec("checkOldId") ){
			checkOldId = rs.getString("checkOldId");
			if (rs.wasNull())
				checkOldId = null;
		}
		if (inRec("personId") ){
			personId = rs.getString("personId");
			if (rs.wasNull())
				personId = null;
		}
		if (inRec("accidentId") ){
			accidentId = rs.getString("accidentId");
			if (rs.wasNull())
				accidentId = null;
		}
		this.setRecversion(rs.getInt("recversion"));

	}

	/**
	 * With withKeys false, arId is kept, so the cursor still identifies the same row while every
	 * other field is emptied.
	 */
	@Override
	protected void _clearBuffer(boolean withKeys ) {
		if (withKeys){
			arId = null;
		}
		arType = null;
		status = null;
		dateCreated = null;
		dateEdited = null;
		dateEnd = null;
		personCreated = null;
		personEdited = null;
		info = null;
		checkOldId = null;
		personId = null;
		accidentId = null;
	}

	/**
	 * Positions follow the declaration order, from 0 = arId to 11 = accidentId. The length 12 and
	 * each index must change together with any column added or moved.
	 */
	@Override
	public Object[] _currentValues() {
		Object[] result = new Object[12];
		result[0] = arId;
		result[1] = arType;
		result[2] = status;
		result[3] = dateCreated;
		result[4] = dateEdited;
		result[5] = dateEnd;
		result[6] = personCreated;
		result[7] = personEdited;
		result[8] = info;
		result[9] = checkOldId;
		result[10] = personId;
		result[11] = accidentId;

		return result;
	}
	/**
	 * Left empty: none of this table's columns receives a generated value here.
	 */
	@Override
	protected void _setAutoIncrement(int val) {
		

	}
	

	/**
	 * Each on* method registers a callback for this table with the trigger dispatcher of the given
	 * Celesta instance. The callback receives the cursor holding the affected row.
	 */
	public static void onPreDelete(ICelesta celesta, Consumer<AccidentRemedyCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, AccidentRemedyCursor.class, cursorConsumer);
	}
	
	public static void onPostDelete(ICelesta celesta, Consumer<AccidentRemedyCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, AccidentRemedyCursor.class, cursorConsumer);
	}

	public static void onPreInsert(ICelesta celesta, Consumer<AccidentRemedyCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, AccidentRemedyCursor.class, cursorConsumer);
	}
	
	public static void onPostInsert(ICelesta celesta, Consumer<AccidentRemedyCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, AccidentRemedyCursor.class, cursorConsumer);
	}

	public static void onPreUpdate(ICelesta celesta, Consumer<AccidentRemedyCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, AccidentRemedyCursor.class, cursorConsumer);
	}
	
	public static void onPostUpdate(ICelesta celesta, Consumer<AccidentRemedyCursor> cursorConsumer) {
		celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, AccidentRemedyCursor.class, cursorConsumer);
	}

	/**
	 * A null field list gives a copy with all fields. Otherwise a LinkedHashSet keeps the given
	 * order and drops duplicate names. Values and recversion are then copied from this cursor.
	 */
	@Override
    public AccidentRemedyCursor _getBufferCopy(CallContext context, List<String> fields) {
        AccidentRemedyCursor result;
		
		if (Objects.isNull(fields)) {
            result = new AccidentRemedyCursor(context);
        } else {
            result = new AccidentRemedyCursor(context, new LinkedHashSet(fields));
        }
        result.copyFieldsFrom(this);
        return  result;
    }
    /**
     * Throws ClassCastException if c is another cursor type. Date fields are copied by reference,
     * so both cursors share the same Date objects.
     */
    @Override
    public void copyFieldsFrom(BasicCursor c) {
    	AccidentRemedyCursor from = (AccidentRemedyCursor) c;
        arId = from.arId;
        arType = from.arType;
        status = from.status;
        dateCreated = from.dateCreated;
        dateEdited = from.dateEdited;
        dateEnd = from.dateEnd;
        personCreated = from.personCreated;
        personEdited = from.personEdited;
        info = from.info;
        checkOldId = from.checkOldId;
        personId = from.personId;
        accidentId = from.accidentId;
        this.setRecversion(from.getRecversion());
    }

	@Override
	public Iterator<AccidentRemedyCursor> iterator() {
        return new CursorIterator(this);
    }
    
	/**
	 * The grain and object names together identify the table this cursor reads and writes.
	 */
	@Override
	protected String _grainName() {
		
		return "accident";
	}

	@Override
	protected String _objectName() {
		
		return "accidentRemedy";
	}


}
