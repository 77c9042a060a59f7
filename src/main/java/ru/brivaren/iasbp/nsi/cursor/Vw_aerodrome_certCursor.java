/*
 * Maps one row of view vw_aerodrome_cert in grain nsi onto seven typed fields of a ViewCursor
 * subclass. _parseResult copies columns of the current JDBC row into those fields, reading each
 * one only when inRec accepts its name, and _clearBuffer resets them to null. _currentValues
 * returns the same fields as an array in declaration order, while _getBufferCopy and
 * copyFieldsFrom produce a second cursor holding the same values. The cursor is Iterable over
 * itself through CursorIterator, so it can be walked with an enhanced for loop.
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

import ru.brivaren.celesta.CallContext;
import ru.brivaren.celesta.dbutils.BasicCursor;
import ru.brivaren.celesta.dbutils.CursorIterator;
import ru.brivaren.celesta.dbutils.ViewCursor;

public final class Vw_aerodrome_certCursor extends ViewCursor implements Iterable<Vw_aerodrome_certCursor> {

 private String aerodrome_id;
 private String name;
 private String number;
 /**
  * Declared as java.util.Date but filled through getTimestamp, so after a read it holds a
  * java.sql.Timestamp, which is a subclass of Date.
  */
 private Date expire_date;
 private String legal_entity_id;
 private String legal_entity_name;
 private String code;

    public Vw_aerodrome_certCursor(CallContext context) {
        super(context);
    }

    /**
     * The set of field names goes to ViewCursor unchanged; _getBufferCopy calls this constructor
     * with a LinkedHashSet built from its list.
     */
    public Vw_aerodrome_certCursor(CallContext context, Set<String> fields) {
        super(context, fields);
    }

    public String getAerodrome_id() {
        return aerodrome_id;
    }

    public void setAerodrome_id(String aerodrome_id) {
        this.aerodrome_id = aerodrome_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public Date getExpire_date() {
        return expire_date;
    }

    public void setExpire_date(Date expire_date) {
        this.expire_date = expire_date;
    }

    public String getLegal_entity_id() {
        return legal_entity_id;
    }

    public void setLegal_entity_id(String legal_entity_id) {
        this.legal_entity_id = legal_entity_id;
    }

    public String getLegal_entity_name() {
        return legal_entity_name;
    }

    public void setLegal_entity_name(String legal_entity_name) {
        this.legal_entity_name = legal_entity_name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Sets a field by its exact Java name through reflection, so the name must match a declared
     * field such as "expire_date", not a getter name. An unknown name, or a value of the wrong
     * type (a String for expire_date, say), throws, and the exception is rethrown wrapped in a
     * RuntimeException.
     */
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
     * Each column is read only when inRec accepts its name, and the column label is the field
     * name. A column that is skipped is not touched, so its field keeps whatever it held before,
     * such as a value from an earlier row unless _clearBuffer ran in between.
     */
    protected void _parseResult(ResultSet rs) throws SQLException {
        if (inRec("aerodrome_id")) {
            aerodrome_id = rs.getString("aerodrome_id");
            // A SQL NULL leaves the field null whatever value the driver returned; the same check
            // follows every read below.
            if (rs.wasNull())
                aerodrome_id = null;
        }
        if (inRec("name")) {
            name = rs.getString("name");
            if (rs.wasNull())
                name = null;
        }
        if (inRec("number")) {
            number = rs.getString("number");
            if (rs.wasNull())
                number = null;
        }
        if (inRec("expire_date")) {
            expire_date = rs.getTimestamp("expire_date");
            if (rs.wasNull())
                expire_date = null;
        }
        if (inRec("legal_entity_id")) {
            legal_entity_id = rs.getString("legal_entity_id");
            if (rs.wasNull())
                legal_entity_id = null;
        }
        if (inRec("legal_entity_name")) {
            legal_entity_name = rs.getString("legal_entity_name");
            if (rs.wasNull())
                legal_entity_name = null;
        }
        if (inRec("code")) {
            code = rs.getString("code");
            if (rs.wasNull())
                code = null;
        }
    }

    /**
     * withKeys is never read here, so all seven fields become null either way.
     */
    protected void _clearBuffer(boolean withKeys) {
        aerodrome_id = null;
        name = null;
        number = null;
        expire_date = null;
        legal_entity_id = null;
        legal_entity_name = null;
        code = null;
    }

    /**
     * Array positions follow declaration order: aerodrome_id is at 0 and code at 6, so index 3 is
     * always expire_date, a Date or null.
     */
    public Object[] _currentValues() {
        Object[] result = new Object[7];
        result[0] = aerodrome_id;
        result[1] = name;
        result[2] = number;
        result[3] = expire_date;
        result[4] = legal_entity_id;
        result[5] = legal_entity_name;
        result[6] = code;
        return result;
    }

    /**
     * A null list gives a copy made with the one-argument constructor. Otherwise the list becomes
     * an insertion-ordered set, so ["code","name","code"] becomes {code, name}. In both cases all
     * seven values are copied, not just the fields the list names.
     */
    @Override
    public Vw_aerodrome_certCursor _getBufferCopy(CallContext context, List<String> fields) {
        Vw_aerodrome_certCursor result;
        if (Objects.isNull(fields)) {
            result = new Vw_aerodrome_certCursor(context);
        } else {
            result = new Vw_aerodrome_certCursor(context, new LinkedHashSet<>(fields));
        }
        result.copyFieldsFrom(this);
        return result;
    }

    /**
     * Copies references, so the copy and the source share the same expire_date Date instance.
     * Passing a cursor of any other class fails with ClassCastException at the cast.
     */
    public void copyFieldsFrom(BasicCursor c) {
        Vw_aerodrome_certCursor from = (Vw_aerodrome_certCursor) c;
        this.aerodrome_id = from.aerodrome_id;
        this.name = from.name;
        this.number = from.number;
        this.expire_date = from.expire_date;
        this.legal_entity_id = from.legal_entity_id;
        this.legal_entity_name = from.legal_entity_name;
        this.code = from.code;
    }

    @Override
    public Iterator<Vw_aerodrome_certCursor> iterator() {
        return new CursorIterator<>(this);
    }

    /**
     * Returns the grain name; together with the view name from _objectName it identifies the
     * source of this cursor's rows.
     */
    protected String _grainName() {
        return "nsi";
    }

    protected String _objectName() {
        return "vw_aerodrome_cert";
    }
}
