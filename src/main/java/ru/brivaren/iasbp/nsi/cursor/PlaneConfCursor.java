package ru.brivaren.iasbp.nsi.cursor;

import java.lang.reflect.Field;
import java.sql.ResultSet;
import java.sql.SQLException;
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
 * Курсор таблицы planeConf.
 */
@SuppressWarnings("unused")
public final class PlaneConfCursor 
    extends Cursor 
    implements Iterable<PlaneConfCursor> {

	/**
	 * Id
	 */
	private String planeConfId;

	/**
	 * Конфигурация
	 */
	private String name;

	/**
	 * Название (англ.)
	 */
	private String nameEn;

    /**
     * Конструктор курсора без учета полей, не описанных в метаданных
     *
     * @param context
     *				Контекст вызова
     */
	public PlaneConfCursor(CallContext context) {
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
    public PlaneConfCursor(CallContext context, Set<String> meta) {
        // The meta set limits which columns are fetched. Columns outside it are skipped by the
        // inRec checks during parsing.
        super(context, meta);
    }
	
    
	/**
	 * Возвращает значение колонки planeConfId.
	 */
	public String getPlaneConfId() {
		return planeConfId;
	}

	/**
	 * Устанавливает значение колонки planeConfId.
	 * @param planeConfId Новое значение
	 */
	public void setPlaneConfId(String planeConfId) {
		this.planeConfId = planeConfId;
	}

	
	/**
	 * Возвращает значение колонки name.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Устанавливает значение колонки name.
	 * @param name Новое значение
	 */
	public void setName(String name) {
		this.name = name;
	}

	
	/**
	 * Возвращает значение колонки nameEn.
	 */
	public String getNameEn() {
		return nameEn;
	}

	/**
	 * Устанавливает значение колонки nameEn.
	 * @param nameEn Новое значение
	 */
	public void setNameEn(String nameEn) {
		this.nameEn = nameEn;
	}

	/* (non-Javadoc) 
	 * Метод устанавливает значение поля в JAVA-объект
	 * @param s Имя поля
	 * @param val Значение поля
	 */
    @Override
    protected void _setFieldValue(String s, Object val) {
        try {
            // The string must equal one of planeConfId, name or nameEn. Any other name, or a value
            // that is not a String, ends in an unchecked exception that wraps the cause.
            Field f = this.getClass().getDeclaredField(s);
            // The fields are private, so access is opened before the reflective write.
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
        Object[] result = new Object[1];
		// A single key column, so the array length is always 1.
		result[0] = planeConfId;
        return result;
    }

    /* (non-Javadoc)
    * Производит разбор полученных из БД данных.
	* @param rs Набор с данными
	* @throws SQLException В случае ошибки доступа к данным
    */
    @Override
    protected void _parseResultInternal(ResultSet rs) throws SQLException {
        // Unfetched columns are not read, and their fields keep their earlier values instead of
        // being reset.
        if (inRec("planeConfId")) {
			planeConfId = rs.getString("planeConfId");
			// getString already returns null for SQL NULL. The check only keeps the handling
			// uniform.
			if (rs.wasNull()) {
				planeConfId = null;
			}
        }
        if (inRec("name")) {
			name = rs.getString("name");
			if (rs.wasNull()) {
				name = null;
			}
        }
        if (inRec("nameEn")) {
			nameEn = rs.getString("nameEn");
			if (rs.wasNull()) {
				nameEn = null;
			}
        }
        // recversion is read with no inRec check, so it must always be selected. NULL reads as 0.
        setRecversion(rs.getInt("recversion"));
    }

	/* (non-Javadoc) 
	 * Метод очищает поля курсора
	 * @param withKeys признак очистки и полей, входящих в ключ
	 */
    @Override
    protected void _clearBuffer(boolean withKeys) {
    	// Only the key depends on withKeys. name and nameEn are always reset.
    	if (withKeys)
			planeConfId = null;
        name = null;
        nameEn = null;
    }

    /* (non-Javadoc)
	 * Возвращает значения текущей строки
     */
    @Override
    public Object[] _currentValues() {
        // The order is planeConfId, name, nameEn, with the key at index 0 as in _currentKeyValues.
        Object[] result = new Object[3];
		result[0] = planeConfId;
        result[1] = name;
        result[2] = nameEn;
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
    public static void onPreDelete(ICelesta celesta, Consumer<PlaneConfCursor> cursorConsumer) {
    	// Handlers are registered against this class and receive a PlaneConfCursor for the
    	// affected row.
    	celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, PlaneConfCursor.class, cursorConsumer);
    }

    /**
     * Регистрация обработчика события "после удаления"
     * @param celesta
     * 			Контекст выполнения 
     * @param cursorConsumer
     * 			обработчик события
     */
    public static void onPostDelete(ICelesta celesta, Consumer<PlaneConfCursor> cursorConsumer) {
    	celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, PlaneConfCursor.class, cursorConsumer);
    }

    /**
     * Регистрация обработчика события "при вставке"
     * @param celesta
     * 			Контекст выполнения 
     * @param cursorConsumer
     * 			обработчик события
     */
    public static void onPreInsert(ICelesta celesta, Consumer<PlaneConfCursor> cursorConsumer) {
    	celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, PlaneConfCursor.class, cursorConsumer);
    }

    /**
     * Регистрация обработчика события "после вставки"
     * @param celesta
     * 			Контекст выполнения 
     * @param cursorConsumer
     * 			обработчик события
     */
    public static void onPostInsert(ICelesta celesta, Consumer<PlaneConfCursor> cursorConsumer) {
    	celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, PlaneConfCursor.class, cursorConsumer);
    }

    /**
     * Регистрация обработчика события "при обновлении"
     * @param celesta
     * 			Контекст выполнения 
     * @param cursorConsumer
     * 			обработчик события
     */
    public static void onPreUpdate(ICelesta celesta, Consumer<PlaneConfCursor> cursorConsumer) {
    	celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, PlaneConfCursor.class, cursorConsumer);
    }

    /**
     * Регистрация обработчика события "после обновления"
     * @param celesta
     * 			Контекст выполнения 
     * @param cursorConsumer
     * 			обработчик события
     */
    public static void onPostUpdate(ICelesta celesta, Consumer<PlaneConfCursor> cursorConsumer) {
    	celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, PlaneConfCursor.class, cursorConsumer);
    }

    /* (non-Javadoc)
  	 * Возвращает копию буфера курсора.
	 * @param context Контекст вызова
	 * @param fields Набор полей для копирования
     */
    @Override
    public PlaneConfCursor _getBufferCopy(CallContext context, List<String> fields) {
        PlaneConfCursor result;
        // null means no extra column set. Otherwise order is kept and duplicates are removed by
        // the LinkedHashSet.
        if (Objects.isNull(fields)) {
            result = new PlaneConfCursor(context);
        } else {
            result = new PlaneConfCursor(context, new LinkedHashSet<>(fields));
        }
        // All values and recversion are copied no matter which fields were listed.
        result.copyFieldsFrom(this);
        return result;
    }
    
    /* (non-Javadoc)
	 * Копирует в данный курсор значения соответствующих полей из полученного в качестве параметра курсора. 
	 * @param c Курсор-источник данных
     */
    @Override
    public void copyFieldsFrom(BasicCursor c) {
        // Only a PlaneConfCursor is accepted. Any other type fails the cast.
        PlaneConfCursor from = (PlaneConfCursor) c;
        this.planeConfId = from.planeConfId;
        this.name = from.name;
        this.nameEn = from.nameEn;
        setRecversion(from.getRecversion());
    }
	
	/**
	 * Итератор, позволяющий идти по записям курсора в цикле <emph>foreach</emph>.
	 */
	@Override
	public Iterator<PlaneConfCursor> iterator() {
		// Iteration advances this cursor's own position rather than a copy.
		return new CursorIterator<PlaneConfCursor>(this);
	}

    /* (non-Javadoc)
	 * Возвращает имя гранула
     */
    @Override
    protected String _grainName() {
        // "nsi" and "planeConf" must match the grain and table names in the metadata.
        return "nsi";
    }
    
    /* (non-Javadoc)
	 * Возвращает имя таблицы
     */
    @Override
    protected String _objectName() {
        return "planeConf";
    }
	
}
