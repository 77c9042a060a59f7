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
 * Курсор таблицы planeCertificate.
 */
@SuppressWarnings("unused")
public final class PlaneCertificateCursor 
    extends Cursor 
    implements Iterable<PlaneCertificateCursor> {

	/**
	 * Id
	 */
	private String pC_id;

	/**
	 * Свидетельство о регистрации
	 */
	private String certificateNo;

	/**
	 * Борт
	 */
	private String planeNo;

	/**
	 * Тип воздушного судна
	 */
	private String aircraftModel;

	/**
	 * Срок действия
	 */
	private Date validityCertificate;

	/**
	 * Свидетельство о регистрации (дата выдачи)
	 */
	private Date issueOfCertificate;

	/**
	 * Орган
	 */
	private String authoritySource;

	/**
	 * ПС по реестру
	 */
	private String aircraftTypeNo;

	/**
	 * Дата выдачи
	 */
	private Date dateOfIssue;

	/**
	 * Дата (пролонгации)
	 */
	private Date dateProlongation;

	/**
	 * Дата (о публикации)
	 */
	private Date datePublication;

    /**
     * Конструктор курсора без учета полей, не описанных в метаданных
     *
     * @param context
     *				Контекст вызова
     */
	public PlaneCertificateCursor(CallContext context) {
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
    public PlaneCertificateCursor(CallContext context, Set<String> meta) {
        // The meta set limits which columns are fetched. Columns outside it are skipped by the
        // inRec checks when rows are parsed.
        super(context, meta);
    }
	
    
	/**
	 * Возвращает значение колонки pC_id.
	 */
	public String getPC_id() {
		return pC_id;
	}

	/**
	 * Устанавливает значение колонки pC_id.
	 * @param pC_id Новое значение
	 */
	public void setPC_id(String pC_id) {
		this.pC_id = pC_id;
	}

	
	/**
	 * Возвращает значение колонки certificateNo.
	 */
	public String getCertificateNo() {
		return certificateNo;
	}

	/**
	 * Устанавливает значение колонки certificateNo.
	 * @param certificateNo Новое значение
	 */
	public void setCertificateNo(String certificateNo) {
		this.certificateNo = certificateNo;
	}

	
	/**
	 * Возвращает значение колонки planeNo.
	 */
	public String getPlaneNo() {
		return planeNo;
	}

	/**
	 * Устанавливает значение колонки planeNo.
	 * @param planeNo Новое значение
	 */
	public void setPlaneNo(String planeNo) {
		this.planeNo = planeNo;
	}

	
	/**
	 * Возвращает значение колонки aircraftModel.
	 */
	public String getAircraftModel() {
		return aircraftModel;
	}

	/**
	 * Устанавливает значение колонки aircraftModel.
	 * @param aircraftModel Новое значение
	 */
	public void setAircraftModel(String aircraftModel) {
		this.aircraftModel = aircraftModel;
	}

	
	/**
	 * Возвращает значение колонки validityCertificate.
	 */
	public Date getValidityCertificate() {
		return validityCertificate;
	}

	/**
	 * Устанавливает значение колонки validityCertificate.
	 * @param validityCertificate Новое значение
	 */
	public void setValidityCertificate(Date validityCertificate) {
		this.validityCertificate = validityCertificate;
	}

	
	/**
	 * Возвращает значение колонки issueOfCertificate.
	 */
	public Date getIssueOfCertificate() {
		return issueOfCertificate;
	}

	/**
	 * Устанавливает значение колонки issueOfCertificate.
	 * @param issueOfCertificate Новое значение
	 */
	public void setIssueOfCertificate(Date issueOfCertificate) {
		this.issueOfCertificate = issueOfCertificate;
	}

	
	/**
	 * Возвращает значение колонки authoritySource.
	 */
	public String getAuthoritySource() {
		return authoritySource;
	}

	/**
	 * Устанавливает значение колонки authoritySource.
	 * @param authoritySource Новое значение
	 */
	public void setAuthoritySource(String authoritySource) {
		this.authoritySource = authoritySource;
	}

	
	/**
	 * Возвращает значение колонки aircraftTypeNo.
	 */
	public String getAircraftTypeNo() {
		return aircraftTypeNo;
	}

	/**
	 * Устанавливает значение колонки aircraftTypeNo.
	 * @param aircraftTypeNo Новое значение
	 */
	public void setAircraftTypeNo(String aircraftTypeNo) {
		this.aircraftTypeNo = aircraftTypeNo;
	}

	
	/**
	 * Возвращает значение колонки dateOfIssue.
	 */
	public Date getDateOfIssue() {
		return dateOfIssue;
	}

	/**
	 * Устанавливает значение колонки dateOfIssue.
	 * @param dateOfIssue Новое значение
	 */
	public void setDateOfIssue(Date dateOfIssue) {
		this.dateOfIssue = dateOfIssue;
	}

	
	/**
	 * Возвращает значение колонки dateProlongation.
	 */
	public Date getDateProlongation() {
		return dateProlongation;
	}

	/**
	 * Устанавливает значение колонки dateProlongation.
	 * @param dateProlongation Новое значение
	 */
	public void setDateProlongation(Date dateProlongation) {
		this.dateProlongation = dateProlongation;
	}

	
	/**
	 * Возвращает значение колонки datePublication.
	 */
	public Date getDatePublication() {
		return datePublication;
	}

	/**
	 * Устанавливает значение колонки datePublication.
	 * @param datePublication Новое значение
	 */
	public void setDatePublication(Date datePublication) {
		this.datePublication = datePublication;
	}

	/* (non-Javadoc) 
	 * Метод устанавливает значение поля в JAVA-объект
	 * @param s Имя поля
	 * @param val Значение поля
	 */
    @Override
    protected void _setFieldValue(String s, Object val) {
        try {
            // The name must match a declared field exactly, including the mixed case of "pC_id".
            // Lookup or type failures are rethrown unchecked with the cause kept.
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
        Object[] result = new Object[1];
		// The key has a single column, pC_id, so the array always has length 1.
		result[0] = pC_id;
        return result;
    }

    /* (non-Javadoc)
    * Производит разбор полученных из БД данных.
	* @param rs Набор с данными
	* @throws SQLException В случае ошибки доступа к данным
    */
    @Override
    protected void _parseResultInternal(ResultSet rs) throws SQLException {
        // A column that inRec does not report is not read, and its field keeps its previous value.
        // The column name "pC_id" is case-exact in both the check and the read.
        if (inRec("pC_id")) {
			pC_id = rs.getString("pC_id");
			// getString already yields null for SQL NULL. The wasNull check keeps every column
			// handled the same way.
			if (rs.wasNull()) {
				pC_id = null;
			}
        }
        if (inRec("certificateNo")) {
			certificateNo = rs.getString("certificateNo");
			if (rs.wasNull()) {
				certificateNo = null;
			}
        }
        if (inRec("planeNo")) {
			planeNo = rs.getString("planeNo");
			if (rs.wasNull()) {
				planeNo = null;
			}
        }
        if (inRec("aircraftModel")) {
			aircraftModel = rs.getString("aircraftModel");
			if (rs.wasNull()) {
				aircraftModel = null;
			}
        }
        if (inRec("validityCertificate")) {
			// All five date columns are read with getTimestamp, so each holds a
			// java.sql.Timestamp, which includes a time-of-day part.
			validityCertificate = rs.getTimestamp("validityCertificate");
			if (rs.wasNull()) {
				validityCertificate = null;
			}
        }
        if (inRec("issueOfCertificate")) {
			issueOfCertificate = rs.getTimestamp("issueOfCertificate");
			if (rs.wasNull()) {
				issueOfCertificate = null;
			}
        }
        if (inRec("authoritySource")) {
			authoritySource = rs.getString("authoritySource");
			if (rs.wasNull()) {
				authoritySource = null;
			}
        }
        if (inRec("aircraftTypeNo")) {
			aircraftTypeNo = rs.getString("aircraftTypeNo");
			if (rs.wasNull()) {
				aircraftTypeNo = null;
			}
        }
        if (inRec("dateOfIssue")) {
			dateOfIssue = rs.getTimestamp("dateOfIssue");
			if (rs.wasNull()) {
				dateOfIssue = null;
			}
        }
        if (inRec("dateProlongation")) {
			dateProlongation = rs.getTimestamp("dateProlongation");
			if (rs.wasNull()) {
				dateProlongation = null;
			}
        }
        if (inRec("datePublication")) {
			datePublication = rs.getTimestamp("datePublication");
			if (rs.wasNull()) {
				datePublication = null;
			}
        }
        // recversion is read unconditionally, so it must be present in every result set handed to
        // this method. SQL NULL reads as 0.
        setRecversion(rs.getInt("recversion"));
    }

	/* (non-Javadoc) 
	 * Метод очищает поля курсора
	 * @param withKeys признак очистки и полей, входящих в ключ
	 */
    @Override
    protected void _clearBuffer(boolean withKeys) {
    	// Only pC_id depends on withKeys. All ten non-key fields are always cleared.
    	if (withKeys)
			pC_id = null;
        certificateNo = null;
        planeNo = null;
        aircraftModel = null;
        validityCertificate = null;
        issueOfCertificate = null;
        authoritySource = null;
        aircraftTypeNo = null;
        dateOfIssue = null;
        dateProlongation = null;
        datePublication = null;
    }

    /* (non-Javadoc)
	 * Возвращает значения текущей строки
     */
    @Override
    public Object[] _currentValues() {
        // There are 11 slots, in declaration order. Index 0 is the key, and indexes 4, 5, 8, 9 and
        // 10 hold the dates. Reordering the fields requires changing these indexes to match.
        Object[] result = new Object[11];
		result[0] = pC_id;
        result[1] = certificateNo;
        result[2] = planeNo;
        result[3] = aircraftModel;
        result[4] = validityCertificate;
        result[5] = issueOfCertificate;
        result[6] = authoritySource;
        result[7] = aircraftTypeNo;
        result[8] = dateOfIssue;
        result[9] = dateProlongation;
        result[10] = datePublication;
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
    public static void onPreDelete(ICelesta celesta, Consumer<PlaneCertificateCursor> cursorConsumer) {
    	// Handlers are registered per cursor class and receive a PlaneCertificateCursor for the
    	// affected row.
    	celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, PlaneCertificateCursor.class, cursorConsumer);
    }

    /**
     * Регистрация обработчика события "после удаления"
     * @param celesta
     * 			Контекст выполнения 
     * @param cursorConsumer
     * 			обработчик события
     */
    public static void onPostDelete(ICelesta celesta, Consumer<PlaneCertificateCursor> cursorConsumer) {
    	celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, PlaneCertificateCursor.class, cursorConsumer);
    }

    /**
     * Регистрация обработчика события "при вставке"
     * @param celesta
     * 			Контекст выполнения 
     * @param cursorConsumer
     * 			обработчик события
     */
    public static void onPreInsert(ICelesta celesta, Consumer<PlaneCertificateCursor> cursorConsumer) {
    	celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, PlaneCertificateCursor.class, cursorConsumer);
    }

    /**
     * Регистрация обработчика события "после вставки"
     * @param celesta
     * 			Контекст выполнения 
     * @param cursorConsumer
     * 			обработчик события
     */
    public static void onPostInsert(ICelesta celesta, Consumer<PlaneCertificateCursor> cursorConsumer) {
    	celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, PlaneCertificateCursor.class, cursorConsumer);
    }

    /**
     * Регистрация обработчика события "при обновлении"
     * @param celesta
     * 			Контекст выполнения 
     * @param cursorConsumer
     * 			обработчик события
     */
    public static void onPreUpdate(ICelesta celesta, Consumer<PlaneCertificateCursor> cursorConsumer) {
    	celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, PlaneCertificateCursor.class, cursorConsumer);
    }

    /**
     * Регистрация обработчика события "после обновления"
     * @param celesta
     * 			Контекст выполнения 
     * @param cursorConsumer
     * 			обработчик события
     */
    public static void onPostUpdate(ICelesta celesta, Consumer<PlaneCertificateCursor> cursorConsumer) {
    	celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, PlaneCertificateCursor.class, cursorConsumer);
    }

    /* (non-Javadoc)
  	 * Возвращает копию буфера курсора.
	 * @param context Контекст вызова
	 * @param fields Набор полей для копирования
     */
    @Override
    public PlaneCertificateCursor _getBufferCopy(CallContext context, List<String> fields) {
        PlaneCertificateCursor result;
        // A null field list creates a plain copy. A non-null list becomes a LinkedHashSet, so the
        // given order is kept and repeated names collapse to one.
        if (Objects.isNull(fields)) {
            result = new PlaneCertificateCursor(context);
        } else {
            result = new PlaneCertificateCursor(context, new LinkedHashSet<>(fields));
        }
        // Every field and recversion is copied regardless of the list, which only affects the new
        // cursor's fetched columns.
        result.copyFieldsFrom(this);
        return result;
    }
    
    /* (non-Javadoc)
	 * Копирует в данный курсор значения соответствующих полей из полученного в качестве параметра курсора. 
	 * @param c Курсор-источник данных
     */
    @Override
    public void copyFieldsFrom(BasicCursor c) {
        // Passing any other cursor type throws ClassCastException.
        PlaneCertificateCursor from = (PlaneCertificateCursor) c;
        this.pC_id = from.pC_id;
        this.certificateNo = from.certificateNo;
        this.planeNo = from.planeNo;
        this.aircraftModel = from.aircraftModel;
        // The Date fields are shared by reference, so changing a Date object in place is seen
        // through both cursors.
        this.validityCertificate = from.validityCertificate;
        this.issueOfCertificate = from.issueOfCertificate;
        this.authoritySource = from.authoritySource;
        this.aircraftTypeNo = from.aircraftTypeNo;
        this.dateOfIssue = from.dateOfIssue;
        this.dateProlongation = from.dateProlongation;
        this.datePublication = from.datePublication;
        // The row version travels with the copied values.
        setRecversion(from.getRecversion());
    }
	
	/**
	 * Итератор, позволяющий идти по записям курсора в цикле <emph>foreach</emph>.
	 */
	@Override
	public Iterator<PlaneCertificateCursor> iterator() {
		// The iterator moves this cursor itself, so its buffer changes on every step.
		return new CursorIterator<PlaneCertificateCursor>(this);
	}

    /* (non-Javadoc)
	 * Возвращает имя гранула
     */
    @Override
    protected String _grainName() {
        // "nsi" and "planeCertificate" must match the grain and table names in the metadata.
        return "nsi";
    }
    
    /* (non-Javadoc)
	 * Возвращает имя таблицы
     */
    @Override
    protected String _objectName() {
        return "planeCertificate";
    }
	
}
