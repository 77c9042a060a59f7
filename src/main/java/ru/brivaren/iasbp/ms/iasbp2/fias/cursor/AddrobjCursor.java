/*
 * Holds one row of the fias grain's addrobj table in mutable fields and moves it between JDBC
 * result sets, ordered value arrays and other cursors of the same class for the Celesta base
 * cursor. Rows come in through _parseResultInternal, which fills only the columns that inRec
 * accepts and then the record version. _currentValues and _currentKeyValues hand the buffer back
 * as arrays, with aoid as the single key. _clearBuffer, copyFieldsFrom and _getBufferCopy reset or
 * duplicate the buffer. The static on* methods register callbacks for this class with the Celesta
 * trigger dispatcher.
 */
package ru.brivaren.iasbp.ms.iasbp2.fias.cursor;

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
 * Генерируемый класс для представления таблицы addrobj
 */
public final class AddrobjCursor extends Cursor implements Iterable<AddrobjCursor> {


	/**
	 * Статус актуальности адресного объекта ФИАС
	 */
    private Integer actstatus;
	public Integer getActstatus() {
		return actstatus;
	}
	public void setActstatus(Integer actstatus) {
		this.actstatus = actstatus;
	}

	/**
	 * Глобальный уникальный идентификатор адресного объекта
	 */
    private String aoguid;
	public String getAoguid() {
		return aoguid;
	}
	public void setAoguid(String aoguid) {
		this.aoguid = aoguid;
	}

	/**
	 * Уникальный идентификатор записи. Ключевое поле.
	 */
    private String aoid;
	public String getAoid() {
		return aoid;
	}
	public void setAoid(String aoid) {
		this.aoid = aoid;
	}

	/**
	 * Уровень адресного объекта
	 */
    private Integer aolevel;
	public Integer getAolevel() {
		return aolevel;
	}
	public void setAolevel(Integer aolevel) {
		this.aolevel = aolevel;
	}

	/**
	 * Код района
	 */
    private String areacode;
	public String getAreacode() {
		return areacode;
	}
	public void setAreacode(String areacode) {
		this.areacode = areacode;
	}

	/**
	 * Код автономии
	 */
    private String autocode;
	public String getAutocode() {
		return autocode;
	}
	public void setAutocode(String autocode) {
		this.autocode = autocode;
	}

	/**
	 * Статус центра
	 */
    private Integer centstatus;
	public Integer getCentstatus() {
		return centstatus;
	}
	public void setCentstatus(Integer centstatus) {
		this.centstatus = centstatus;
	}

	/**
	 * Код города
	 */
    private String citycode;
	public String getCitycode() {
		return citycode;
	}
	public void setCitycode(String citycode) {
		this.citycode = citycode;
	}

	/**
	 * Код
	 */
    private String code;
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * Статус актуальности КЛАДР 4
	 */
    private Integer currstatus;
	public Integer getCurrstatus() {
		return currstatus;
	}
	public void setCurrstatus(Integer currstatus) {
		this.currstatus = currstatus;
	}

	/**
	 * Окончание действия записи
	 */
    private Date enddate;
	public Date getEnddate() {
		return enddate;
	}
	public void setEnddate(Date enddate) {
		this.enddate = enddate;
	}

	/**
	 * Формализованное наименование
	 */
    private String formalname;
	public String getFormalname() {
		return formalname;
	}
	public void setFormalname(String formalname) {
		this.formalname = formalname;
	}

	/**
	 * Код ИФНС ФЛ
	 */
    private String ifnsfl;
	public String getIfnsfl() {
		return ifnsfl;
	}
	public void setIfnsfl(String ifnsfl) {
		this.ifnsfl = ifnsfl;
	}

	/**
	 * Код ИФНС ЮЛ
	 */
    private String ifnsul;
	public String getIfnsul() {
		return ifnsul;
	}
	public void setIfnsul(String ifnsul) {
		this.ifnsul = ifnsul;
	}

	/**
	 * Идентификатор записи  связывания с более поздней записью
	 */
    private String nextid;
	public String getNextid() {
		return nextid;
	}
	public void setNextid(String nextid) {
		this.nextid = nextid;
	}

	/**
	 * Неформализованное наименование
	 */
    private String offname;
	public String getOffname() {
		return offname;
	}
	public void setOffname(String offname) {
		this.offname = offname;
	}

	/**
	 * Код ОКАТО
	 */
    private String okato;
	public String getOkato() {
		return okato;
	}
	public void setOkato(String okato) {
		this.okato = okato;
	}

	/**
	 * Код ОКТМО
	 */
    private String oktmo;
	public String getOktmo() {
		return oktmo;
	}
	public void setOktmo(String oktmo) {
		this.oktmo = oktmo;
	}

	/**
	 * Статус действия над записью
	 */
    private Integer operstatus;
	public Integer getOperstatus() {
		return operstatus;
	}
	public void setOperstatus(Integer operstatus) {
		this.operstatus = operstatus;
	}

	/**
	 * Код родительского объекта
	 */
    private String parentguid;
	public String getParentguid() {
		return parentguid;
	}
	public void setParentguid(String parentguid) {
		this.parentguid = parentguid;
	}

	/**
	 * Код места
	 */
    private String placecode;
	public String getPlacecode() {
		return placecode;
	}
	public void setPlacecode(String placecode) {
		this.placecode = placecode;
	}

    private String plaincode;
	public String getPlaincode() {
		return plaincode;
	}
	public void setPlaincode(String plaincode) {
		this.plaincode = plaincode;
	}

	/**
	 * Почтовый индекс
	 */
    private String postalcode;
	public String getPostalcode() {
		return postalcode;
	}
	public void setPostalcode(String postalcode) {
		this.postalcode = postalcode;
	}

	/**
	 * Идентификатор записи  связывания с предыдушей исторической записью
	 */
    private String previd;
	public String getPrevid() {
		return previd;
	}
	public void setPrevid(String previd) {
		this.previd = previd;
	}

	/**
	 * Код региона
	 */
    private String regioncode;
	public String getRegioncode() {
		return regioncode;
	}
	public void setRegioncode(String regioncode) {
		this.regioncode = regioncode;
	}

	/**
	 * Краткое наименование типа объекта
	 */
    private String shortname;
	public String getShortname() {
		return shortname;
	}
	public void setShortname(String shortname) {
		this.shortname = shortname;
	}

	/**
	 * Начало действия записи
	 */
    private Date startdate;
	public Date getStartdate() {
		return startdate;
	}
	public void setStartdate(Date startdate) {
		this.startdate = startdate;
	}

	/**
	 * Код улицы
	 */
    private String streetcode;
	public String getStreetcode() {
		return streetcode;
	}
	public void setStreetcode(String streetcode) {
		this.streetcode = streetcode;
	}

	/**
	 * Код территориального участка ИФНС ФЛ
	 */
    private String terrifnsfl;
	public String getTerrifnsfl() {
		return terrifnsfl;
	}
	public void setTerrifnsfl(String terrifnsfl) {
		this.terrifnsfl = terrifnsfl;
	}

	/**
	 * Код территориального участка ИФНС ЮЛ
	 */
    private String terrifnsul;
	public String getTerrifnsul() {
		return terrifnsul;
	}
	public void setTerrifnsul(String terrifnsul) {
		this.terrifnsul = terrifnsul;
	}

	/**
	 * Дата  внесения (обновления) записи
	 */
    private Date updatedate;
	public Date getUpdatedate() {
		return updatedate;
	}
	public void setUpdatedate(Date updatedate) {
		this.updatedate = updatedate;
	}

	/**
	 * 	Код внутригородского района
	 */
    private String ctarcode;
	public String getCtarcode() {
		return ctarcode;
	}
	public void setCtarcode(String ctarcode) {
		this.ctarcode = ctarcode;
	}

	/**
	 * Код дополнительного адресообразующего элемента
	 */
    private String extrcode;
	public String getExtrcode() {
		return extrcode;
	}
	public void setExtrcode(String extrcode) {
		this.extrcode = extrcode;
	}

	/**
	 * Код подчиненного дополнительного адресообразующего элемента
	 */
    private String sextcode;
	public String getSextcode() {
		return sextcode;
	}
	public void setSextcode(String sextcode) {
		this.sextcode = sextcode;
	}

	/**
	 * Признак действующего адресного объекта
	 */
    private Integer livestatus;
	public Integer getLivestatus() {
		return livestatus;
	}
	public void setLivestatus(Integer livestatus) {
		this.livestatus = livestatus;
	}

	/**
	 * Внешний ключ на нормативный документ
	 */
    private String normdoc;
	public String getNormdoc() {
		return normdoc;
	}
	public void setNormdoc(String normdoc) {
		this.normdoc = normdoc;
	}

    /**
     * Builds a cursor bound to the given call context, passing no field subset to the base class.
     */
    public AddrobjCursor(CallContext context) {
        super(context);
    }

    /**
     * Builds a cursor whose field subset goes to the base class; _getBufferCopy uses this form
     * when a caller supplies a field list.
     */
    public AddrobjCursor(CallContext context, Set<String> fields) {
        super(context, fields);
    }

    /**
     * Sets a field by its Java name through reflection, so the name must match a field declared in
     * this class exactly, for example "aolevel" and not "AOLEVEL".
     */
    protected void _setFieldValue(String name, Object value) {
        try {
            // getDeclaredField finds private fields of this class only, and all the row fields
            // here are private, so setAccessible is needed before writing.
            Field f = getClass().getDeclaredField(name);
            f.setAccessible(true);
            // The value must fit the field's type: an Integer or null fits aolevel, but a String
            // passed for aolevel makes Field.set throw IllegalArgumentException.
            f.set(this, value);
        } catch (Exception e) {
            // Any reflection failure, including an unknown name, leaves the field unchanged and is
            // rethrown unchecked with the original as its cause.
            throw new RuntimeException(e);
        }
    }

    /**
     * The key array has exactly one slot because aoid is the only key column of the row.
     */
    protected Object[] _currentKeyValues() {
        Object result[] = new Object[1];
        result[0] = aoid;
        return result;
    }

    /**
     * Copies the current result-set row into the fields, column by column. A field whose column is
     * rejected by inRec is not touched and keeps whatever value it held before.
     */
    protected void _parseResultInternal(ResultSet rs) throws SQLException {
        if (inRec("actstatus")) {
			// getInt returns 0 for SQL NULL, so the wasNull check on the next line is what keeps
			// NULL apart from a real 0. For example, a NULL actstatus first reads as 0, wasNull is
			// then true, and the field ends up null.
			this.actstatus = rs.getInt("actstatus");
			if (rs.wasNull()) this.actstatus = null;
        }
        if (inRec("aoguid")) {
			this.aoguid = rs.getString("aoguid");
			if (rs.wasNull()) this.aoguid = null;
        }
        if (inRec("aoid")) {
			this.aoid = rs.getString("aoid");
			if (rs.wasNull()) this.aoid = null;
        }
        if (inRec("aolevel")) {
			this.aolevel = rs.getInt("aolevel");
			if (rs.wasNull()) this.aolevel = null;
        }
        if (inRec("areacode")) {
			this.areacode = rs.getString("areacode");
			if (rs.wasNull()) this.areacode = null;
        }
        if (inRec("autocode")) {
			this.autocode = rs.getString("autocode");
			if (rs.wasNull()) this.autocode = null;
        }
        if (inRec("centstatus")) {
			this.centstatus = rs.getInt("centstatus");
			if (rs.wasNull()) this.centstatus = null;
        }
        if (inRec("citycode")) {
			this.citycode = rs.getString("citycode");
			if (rs.wasNull()) this.citycode = null;
        }
        if (inRec("code")) {
			this.code = rs.getString("code");
			if (rs.wasNull()) this.code = null;
        }
        if (inRec("currstatus")) {
			this.currstatus = rs.getInt("currstatus");
			if (rs.wasNull()) this.currstatus = null;
        }
        if (inRec("enddate")) {
			// getTimestamp returns a java.sql.Timestamp, which is a subclass of java.util.Date, so
			// it can be stored in the Date field as it is.
			this.enddate = rs.getTimestamp("enddate");
			if (rs.wasNull()) this.enddate = null;
        }
        if (inRec("formalname")) {
			this.formalname = rs.getString("formalname");
			if (rs.wasNull()) this.formalname = null;
        }
        if (inRec("ifnsfl")) {
			this.ifnsfl = rs.getString("ifnsfl");
			if (rs.wasNull()) this.ifnsfl = null;
        }
        if (inRec("ifnsul")) {
			this.ifnsul = rs.getString("ifnsul");
			if (rs.wasNull()) this.ifnsul = null;
        }
        if (inRec("nextid")) {
			this.nextid = rs.getString("nextid");
			if (rs.wasNull()) this.nextid = null;
        }
        if (inRec("offname")) {
			this.offname = rs.getString("offname");
			if (rs.wasNull()) this.offname = null;
        }
        if (inRec("okato")) {
			this.okato = rs.getString("okato");
			if (rs.wasNull()) this.okato = null;
        }
        if (inRec("oktmo")) {
			this.oktmo = rs.getString("oktmo");
			if (rs.wasNull()) this.oktmo = null;
        }
        if (inRec("operstatus")) {
			this.operstatus = rs.getInt("operstatus");
			if (rs.wasNull()) this.operstatus = null;
        }
        if (inRec("parentguid")) {
			this.parentguid = rs.getString("parentguid");
			if (rs.wasNull()) this.parentguid = null;
        }
        if (inRec("placecode")) {
			this.placecode = rs.getString("placecode");
			if (rs.wasNull()) this.placecode = null;
        }
        if (inRec("plaincode")) {
			this.plaincode = rs.getString("plaincode");
			if (rs.wasNull()) this.plaincode = null;
        }
        if (inRec("postalcode")) {
			this.postalcode = rs.getString("postalcode");
			if (rs.wasNull()) this.postalcode = null;
        }
        if (inRec("previd")) {
			this.previd = rs.getString("previd");
			if (rs.wasNull()) this.previd = null;
        }
        if (inRec("regioncode")) {
			this.regioncode = rs.getString("regioncode");
			if (rs.wasNull()) this.regioncode = null;
        }
        if (inRec("shortname")) {
			this.shortname = rs.getString("shortname");
			if (rs.wasNull()) this.shortname = null;
        }
        if (inRec("startdate")) {
			this.startdate = rs.getTimestamp("startdate");
			if (rs.wasNull()) this.startdate = null;
        }
        if (inRec("streetcode")) {
			this.streetcode = rs.getString("streetcode");
			if (rs.wasNull()) this.streetcode = null;
        }
        if (inRec("terrifnsfl")) {
			this.terrifnsfl = rs.getString("terrifnsfl");
			if (rs.wasNull()) this.terrifnsfl = null;
        }
        if (inRec("terrifnsul")) {
			this.terrifnsul = rs.getString("terrifnsul");
			if (rs.wasNull()) this.terrifnsul = null;
        }
        if (inRec("updatedate")) {
			this.updatedate = rs.getTimestamp("updatedate");
			if (rs.wasNull()) this.updatedate = null;
        }
        if (inRec("ctarcode")) {
			this.ctarcode = rs.getString("ctarcode");
			if (rs.wasNull()) this.ctarcode = null;
        }
        if (inRec("extrcode")) {
			this.extrcode = rs.getString("extrcode");
			if (rs.wasNull()) this.extrcode = null;
        }
        if (inRec("sextcode")) {
			this.sextcode = rs.getString("sextcode");
			if (rs.wasNull()) this.sextcode = null;
        }
        if (inRec("livestatus")) {
			this.livestatus = rs.getInt("livestatus");
			if (rs.wasNull()) this.livestatus = null;
        }
        if (inRec("normdoc")) {
			this.normdoc = rs.getString("normdoc");
			if (rs.wasNull()) this.normdoc = null;
        }

        // recversion is read outside any inRec check, so every result set parsed here must contain
        // that column, or getInt throws SQLException.
        this.setRecversion(rs.getInt("recversion"));
    }

    /**
     * Resets the buffer to all nulls. withKeys decides whether aoid is also cleared, so a false
     * call leaves the key in place and the buffer still points at the same row. The record version
     * is not reset here.
     */
    protected void _clearBuffer(boolean withKeys) {
        if (withKeys) {
			// aoid is the only key field, so it is the only one guarded by withKeys.
			this.aoid = null;
        }
		// Each non-key field is cleared whatever the value of withKeys.
		this.actstatus = null;
		this.aoguid = null;
		this.aolevel = null;
		this.areacode = null;
		this.autocode = null;
		this.centstatus = null;
		this.citycode = null;
		this.code = null;
		this.currstatus = null;
		this.enddate = null;
		this.formalname = null;
		this.ifnsfl = null;
		this.ifnsul = null;
		this.nextid = null;
		this.offname = null;
		this.okato = null;
		this.oktmo = null;
		this.operstatus = null;
		this.parentguid = null;
		this.placecode = null;
		this.plaincode = null;
		this.postalcode = null;
		this.previd = null;
		this.regioncode = null;
		this.shortname = null;
		this.startdate = null;
		this.streetcode = null;
		this.terrifnsfl = null;
		this.terrifnsul = null;
		this.updatedate = null;
		this.ctarcode = null;
		this.extrcode = null;
		this.sextcode = null;
		this.livestatus = null;
		this.normdoc = null;
    }

    /**
     * Returns the 36 field values in declaration order. aoid is at index 2, and normdoc is at
     * index 35, the last slot.
     */
    @Override
    public Object[] _currentValues() {
        // The array size must match the number of assignments below it. Adding a column without
        // growing it gives an ArrayIndexOutOfBoundsException at the new index.
        Object[] result = new Object[36];
		result[0] = this.actstatus;
		result[1] = this.aoguid;
		result[2] = this.aoid;
		result[3] = this.aolevel;
		result[4] = this.areacode;
		result[5] = this.autocode;
		result[6] = this.centstatus;
		result[7] = this.citycode;
		result[8] = this.code;
		result[9] = this.currstatus;
		result[10] = this.enddate;
		result[11] = this.formalname;
		result[12] = this.ifnsfl;
		result[13] = this.ifnsul;
		result[14] = this.nextid;
		result[15] = this.offname;
		result[16] = this.okato;
		result[17] = this.oktmo;
		result[18] = this.operstatus;
		result[19] = this.parentguid;
		result[20] = this.placecode;
		result[21] = this.plaincode;
		result[22] = this.postalcode;
		result[23] = this.previd;
		result[24] = this.regioncode;
		result[25] = this.shortname;
		result[26] = this.startdate;
		result[27] = this.streetcode;
		result[28] = this.terrifnsfl;
		result[29] = this.terrifnsul;
		result[30] = this.updatedate;
		result[31] = this.ctarcode;
		result[32] = this.extrcode;
		result[33] = this.sextcode;
		result[34] = this.livestatus;
		result[35] = this.normdoc;
        return result;
    }

    /**
     * aoid is a string key and no field is filled from a generated number, so the argument is
     * ignored.
     */
    protected void _setAutoIncrement(int val) {
    }

    /**
     * Each of these methods registers the consumer with the trigger dispatcher of the given
     * Celesta instance, under one trigger type and this cursor class. Calling a method again
     * registers another consumer rather than replacing the first.
     */
    public static void onPreDelete(ICelesta celesta, Consumer<AddrobjCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, AddrobjCursor.class, cursorConsumer);
    }

    public static void onPostDelete(ICelesta celesta, Consumer<AddrobjCursor>  cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, AddrobjCursor.class, cursorConsumer);
    }

    public static void onPreInsert(ICelesta celesta, Consumer<AddrobjCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, AddrobjCursor.class, cursorConsumer);
    }

    public static void onPostInsert(ICelesta celesta, Consumer<AddrobjCursor>  cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, AddrobjCursor.class, cursorConsumer);
    }

    public static void onPreUpdate(ICelesta celesta, Consumer<AddrobjCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, AddrobjCursor.class, cursorConsumer);
    }

    public static void onPostUpdate(ICelesta celesta, Consumer<AddrobjCursor>  cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, AddrobjCursor.class, cursorConsumer);
    }

    @Override
    public AddrobjCursor _getBufferCopy(CallContext context, List<String> fields) {
        // A null list gives a copy with no field subset. Otherwise the list is put into a
        // LinkedHashSet, which keeps the caller's order and drops repeats, so
        // ["aoid","aoid","code"] becomes {aoid, code}.
        AddrobjCursor result = Objects.isNull(fields) ? new AddrobjCursor(context) : new AddrobjCursor(context, new LinkedHashSet<>(fields));
        // Every value is copied whatever subset the copy was built with, so fields outside the
        // subset still carry this cursor's data.
        result.copyFieldsFrom(this);
        return result;
    }

    /**
     * Assigns every field and the record version from the other cursor, which must be an
     * AddrobjCursor.
     */
    @Override
    public void copyFieldsFrom(BasicCursor c) {
        // A cursor of any other class fails this cast with ClassCastException before any field is
        // written.
        AddrobjCursor from = (AddrobjCursor)c;
		this.actstatus = from.actstatus;
		this.aoguid = from.aoguid;
		this.aoid = from.aoid;
		this.aolevel = from.aolevel;
		this.areacode = from.areacode;
		this.autocode = from.autocode;
		this.centstatus = from.centstatus;
		this.citycode = from.citycode;
		this.code = from.code;
		this.currstatus = from.currstatus;
		// Date fields are copied by reference, so both cursors share the same Date objects, and
		// changing one through its setters also changes what the other holds.
		this.enddate = from.enddate;
		this.formalname = from.formalname;
		this.ifnsfl = from.ifnsfl;
		this.ifnsul = from.ifnsul;
		this.nextid = from.nextid;
		this.offname = from.offname;
		this.okato = from.okato;
		this.oktmo = from.oktmo;
		this.operstatus = from.operstatus;
		this.parentguid = from.parentguid;
		this.placecode = from.placecode;
		this.plaincode = from.plaincode;
		this.postalcode = from.postalcode;
		this.previd = from.previd;
		this.regioncode = from.regioncode;
		this.shortname = from.shortname;
		this.startdate = from.startdate;
		this.streetcode = from.streetcode;
		this.terrifnsfl = from.terrifnsfl;
		this.terrifnsul = from.terrifnsul;
		this.updatedate = from.updatedate;
		this.ctarcode = from.ctarcode;
		this.extrcode = from.extrcode;
		this.sextcode = from.sextcode;
		this.livestatus = from.livestatus;
		this.normdoc = from.normdoc;
        // The record version goes with the data, so the target carries the same recversion as the
        // source row.
        this.setRecversion(from.getRecversion());
    }

    /**
     * The iterator is built over this very instance, not over a copy, and it is typed to hand back
     * AddrobjCursor elements.
     */
    @Override
    public Iterator<AddrobjCursor> iterator() {
        return new CursorIterator<>(this);
    }

    /**
     * Returns the grain name "fias" that this cursor's row belongs to.
     */
    @Override
    protected String _grainName() {
        return "fias";
    }

    /**
     * Returns the table name "addrobj" within that grain.
     */
    @Override
    protected String _objectName() {
        return "addrobj";
    }
}
