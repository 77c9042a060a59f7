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
 * Курсор таблицы personsEvents.
 */
@SuppressWarnings("unused")
public final class PersonsEventsCursor 
    extends Cursor 
    implements Iterable<PersonsEventsCursor> {

	/**
	 * Id события
	 */
	private String personEventId;

	/**
	 * Id лица
	 */
	private String personId;

	/**
	 * Id типа события
	 */
	private String eventTypeId;

	/**
	 * Дата события
	 */
	private Date date;

	/**
	 * Комментарий
	 */
	private String comment;

    /**
     * Конструктор курсора без учета полей, не описанных в метаданных
     *
     * @param context
     *				Контекст вызова
     */
	public PersonsEventsCursor(CallContext context) {
        // Fields listed in the table metadata are the only ones this cursor reads and writes.
        super(context);
    }

    /**
     * Конструктор курсора c учетом полей, не описанных в метаданных
     *
     * @param context
     *				Контекст вызова
     * @param meta
     *				Набор колонок, используемых в дополнение к метаданным
     */
    public PersonsEventsCursor(CallContext context, Set<String> meta) {
        // The meta set limits which columns are fetched. Columns outside it are skipped by the
        // inRec checks when rows are parsed.
        super(context, meta);
    }
	
    
	/**
	 * Возвращает значение колонки personEventId.
	 */
	public String getPersonEventId() {
		return personEventId;
	}

	/**
	 * Устанавливает значение колонки personEventId.
	 * @param personEventId Новое значение
	 */
	public void setPersonEventId(String personEventId) {
		this.personEventId = personEventId;
	}

	
	/**
	 * Возвращает значение колонки personId.
	 */
	public String getPersonId() {
		return personId;
	}

	/**
	 * Устанавливает значение колонки personId.
	 * @param personId Новое значение
	 */
	public void setPersonId(String personId) {
		this.personId = personId;
	}

	
	/**
	 * Возвращает значение колонки eventTypeId.
	 */
	public String getEventTypeId() {
		return eventTypeId;
	}

	/**
	 * Устанавливает значение колонки eventTypeId.
	 * @param eventTypeId Новое значение
	 */
	public void setEventTypeId(String eventTypeId) {
		this.eventTypeId = eventTypeId;
	}

	
	/**
	 * Возвращает значение колонки date.
	 */
	public Date getDate() {
		return date;
	}

	/**
	 * Устанавливает значение колонки date.
	 * @param date Новое значение
	 */
	public void setDate(Date date) {
		this.date = date;
	}

	
	/**
	 * Возвращает значение колонки comment.
	 */
	public String getComment() {
		return comment;
	}

	/**
	 * Устанавливает значение колонки comment.
	 * @param comment Новое значение
	 */
	public void setComment(String comment) {
		this.comment = comment;
	}

	/* (non-Javadoc) 
	 * Метод устанавливает значение поля в JAVA-объект
	 * @param s Имя поля
	 * @param val Значение поля
	 */
    @Override
    protected void _setFieldValue(String s, Object val) {
        try {
            // The name is looked up among fields declared on this class only, so it must match a
            // field name exactly, as "personEventId" or "date". Any lookup or assignment failure,
            // including an unknown name or a value of the wrong type, is rethrown unchecked with
            // the cause kept.
            Field f = this.getClass().getDeclaredField(s);
            // The fields are private, so access has to be opened before the reflective write.
            f.setAccessible(true);
            f.set(this, val);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
	
    /* (non-Javadoc)
	 * Возвращает значения полей, входящих в ПК.
     */
    @Override
    protected Object[] _currentKeyValues() {
        // The key has a single column, so the array always has length 1 and holds personEventId,
        // which may be null on a cleared buffer.
        Object[] result = new Object[1];
		result[0] = personEventId;
        return result;
    }

    /* (non-Javadoc)
    * Производит разбор полученных из БД данных.
	* @param rs Набор с данными
	* @throws SQLException В случае ошибки доступа к данным
    */
    @Override
    protected void _parseResultInternal(ResultSet rs) throws SQLException {
        // Each column is read only when inRec reports it as part of the fetched set. A column that
        // was not fetched keeps whatever value the buffer held before.
        if (inRec("personEventId")) {
			personEventId = rs.getString("personEventId");
			// getString already gives null for SQL NULL, so this check only makes the null
			// handling explicit and uniform with the other columns.
			if (rs.wasNull()) {
				personEventId = null;
			}
        }
        if (inRec("personId")) {
			personId = rs.getString("personId");
			if (rs.wasNull()) {
				personId = null;
			}
        }
        if (inRec("eventTypeId")) {
			eventTypeId = rs.getString("eventTypeId");
			if (rs.wasNull()) {
				eventTypeId = null;
			}
        }
        if (inRec("date")) {
			// getTimestamp returns a java.sql.Timestamp, which the Date field holds as its
			// subclass.
			date = rs.getTimestamp("date");
			if (rs.wasNull()) {
				date = null;
			}
        }
        if (inRec("comment")) {
			comment = rs.getString("comment");
			if (rs.wasNull()) {
				comment = null;
			}
        }
        // recversion is read with no inRec guard, so every result set parsed here must include
        // that column. An int read gives 0 for NULL.
        setRecversion(rs.getInt("recversion"));
    }

	/* (non-Javadoc) 
	 * Метод очищает поля курсора
	 * @param withKeys признак очистки и полей, входящих в ключ
	 */
    @Override
    protected void _clearBuffer(boolean withKeys) {
    	// Only the key depends on withKeys. All other fields are always cleared, so a call with
    	// false keeps the row identity and drops its data.
    	if (withKeys)
			personEventId = null;
        personId = null;
        eventTypeId = null;
        date = null;
        comment = null;
    }

    /* (non-Javadoc)
	 * Возвращает значения текущей строки
     */
    @Override
    public Object[] _currentValues() {
        // Positions follow the field order personEventId, personId, eventTypeId, date, comment.
        // Index 0 is the key, matching _currentKeyValues.
        Object[] result = new Object[5];
		result[0] = personEventId;
        result[1] = personId;
        result[2] = eventTypeId;
        result[3] = date;
        result[4] = comment;
        return result;
    }

    /* (non-Javadoc)
	 * Метод вызывается при вставке записи
	 * @param val значение автоинкремента, присваемое записи
	 */
	@Override
    protected void _setAutoIncrement(int val) {
    }

    /**
     * Регистрация обработчика события "при удалении"
     * @param celesta
     * 			Контекст выполнения 
     * @param cursorConsumer
     * 			обработчик события
     */
    public static void onPreDelete(ICelesta celesta, Consumer<PersonsEventsCursor> cursorConsumer) {
    	// Each registration is tied to this cursor class, so the handler receives a
    	// PersonsEventsCursor positioned on the affected row.
    	celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, PersonsEventsCursor.class, cursorConsumer);
    }

    /**
     * Регистрация обработчика события "после удаления"
     * @param celesta
     * 			Контекст выполнения 
     * @param cursorConsumer
     * 			обработчик события
     */
    public static void onPostDelete(ICelesta celesta, Consumer<PersonsEventsCursor> cursorConsumer) {
    	celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, PersonsEventsCursor.class, cursorConsumer);
    }

    /**
     * Регистрация обработчика события "при вставке"
     * @param celesta
     * 			Контекст выполнения 
     * @param cursorConsumer
     * 			обработчик события
     */
    public static void onPreInsert(ICelesta celesta, Consumer<PersonsEventsCursor> cursorConsumer) {
    	celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, PersonsEventsCursor.class, cursorConsumer);
    }

    /**
     * Регистрация обработчика события "после вставки"
     * @param celesta
     * 			Контекст выполнения 
     * @param cursorConsumer
     * 			обработчик события
     */
    public static void onPostInsert(ICelesta celesta, Consumer<PersonsEventsCursor> cursorConsumer) {
    	celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, PersonsEventsCursor.class, cursorConsumer);
    }

    /**
     * Регистрация обработчика события "при обновлении"
     * @param celesta
     * 			Контекст выполнения 
     * @param cursorConsumer
     * 			обработчик события
     */
    public static void onPreUpdate(ICelesta celesta, Consumer<PersonsEventsCursor> cursorConsumer) {
    	celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, PersonsEventsCursor.class, cursorConsumer);
    }

    /**
     * Регистрация обработчика события "после обновления"
     * @param celesta
     * 			Контекст выполнения 
     * @param cursorConsumer
     * 			обработчик события
     */
    public static void onPostUpdate(ICelesta celesta, Consumer<PersonsEventsCursor> cursorConsumer) {
    	celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, PersonsEventsCursor.class, cursorConsumer);
    }

    /* (non-Javadoc)
  	 * Возвращает копию буфера курсора.
	 * @param context Контекст вызова
	 * @param fields Набор полей для копирования
     */
    @Override
    public PersonsEventsCursor _getBufferCopy(CallContext context, List<String> fields) {
        PersonsEventsCursor result;
        // A null list gives a copy with no extra column set. Otherwise the list goes into a
        // LinkedHashSet, which keeps the list order and drops duplicate names.
        if (Objects.isNull(fields)) {
            result = new PersonsEventsCursor(context);
        } else {
            result = new PersonsEventsCursor(context, new LinkedHashSet<>(fields));
        }
        // All field values and recversion are copied whatever the field list says. The list only
        // shapes which columns the new cursor will fetch.
        result.copyFieldsFrom(this);
        return result;
    }
    
    /* (non-Javadoc)
	 * Копирует в данный курсор значения соответствующих полей из полученного в качестве параметра курсора. 
	 * @param c Курсор-источник данных
     */
    @Override
    public void copyFieldsFrom(BasicCursor c) {
        // The source must be a PersonsEventsCursor, or the cast throws ClassCastException.
        PersonsEventsCursor from = (PersonsEventsCursor) c;
        this.personEventId = from.personEventId;
        this.personId = from.personId;
        this.eventTypeId = from.eventTypeId;
        // The Date reference is assigned, not cloned, so both cursors share one mutable object.
        this.date = from.date;
        this.comment = from.comment;
        // recversion is copied together with the fields so the copy carries the same row version
        // as the source.
        setRecversion(from.getRecversion());
    }
	
	/**
	 * Итератор, позволяющий идти по записям курсора в цикле <emph>foreach</emph>.
	 */
	@Override
	public Iterator<PersonsEventsCursor> iterator() {
		// Each call wraps this same cursor, so iterating moves this cursor's own position and
		// buffer rather than working on a copy.
		return new CursorIterator<PersonsEventsCursor>(this);
	}

    /* (non-Javadoc)
	 * Возвращает имя гранула
     */
    @Override
    protected String _grainName() {
        // The grain name "nsi" and table name "personsEvents" together locate the table in the
        // metadata and must match it exactly.
        return "nsi";
    }
    
    /* (non-Javadoc)
	 * Возвращает имя таблицы
     */
    @Override
    protected String _objectName() {
        return "personsEvents";
    }
	
}
