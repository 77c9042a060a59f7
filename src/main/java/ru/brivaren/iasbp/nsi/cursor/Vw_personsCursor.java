/*
 * Maps one row of view vw_persons in grain nsi onto thirteen fields of a ViewCursor subclass:
 * eleven Strings and two Dates, dateBirth and lastEdited. _parseResult copies columns of the
 * current ResultSet row into those fields, one inRec check per column, and _clearBuffer nulls all
 * of them. _currentValues lists the fields as a thirteen-element array in declaration order, and
 * _getBufferCopy makes a second cursor and loads it through copyFieldsFrom. The cursor is Iterable
 * over itself through CursorIterator.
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

public final class Vw_personsCursor extends ViewCursor implements Iterable<Vw_personsCursor> {

 private String personId;
 private String surname;
 private String name;
 private String patronymic;
 /**
  * Filled by getTimestamp, so after a read it holds a java.sql.Timestamp even though it is
  * declared as Date; the same holds for lastEdited.
  */
 private Date dateBirth;
 private String phone;
 private String number;
 private String userEdited;
 private Date lastEdited;
 private String email;
 private String ppId;
 private String suId;
 private String ogknId;

    public Vw_personsCursor(CallContext context) {
        super(context);
    }

    /**
     * Hands the given field-name set to ViewCursor; _getBufferCopy calls this constructor with an
     * insertion-ordered, duplicate-free set.
     */
    public Vw_personsCursor(CallContext context, Set<String> fields) {
        super(context, fields);
    }

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPatronymic() {
        return patronymic;
    }

    public void setPatronymic(String patronymic) {
        this.patronymic = patronymic;
    }

    public Date getDateBirth() {
        return dateBirth;
    }

    public void setDateBirth(Date dateBirth) {
        this.dateBirth = dateBirth;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getUserEdited() {
        return userEdited;
    }

    public void setUserEdited(String userEdited) {
        this.userEdited = userEdited;
    }

    public Date getLastEdited() {
        return lastEdited;
    }

    public void setLastEdited(Date lastEdited) {
        this.lastEdited = lastEdited;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPpId() {
        return ppId;
    }

    public void setPpId(String ppId) {
        this.ppId = ppId;
    }

    public String getSuId() {
        return suId;
    }

    public void setSuId(String suId) {
        this.suId = suId;
    }

    public String getOgknId() {
        return ogknId;
    }

    public void setOgknId(String ogknId) {
        this.ogknId = ogknId;
    }

    /**
     * Looks up the field by its exact declared name through reflection and assigns the value. An
     * unknown name fails, and so does a wrong type, for example a String for dateBirth or
     * lastEdited; every such exception is rethrown as a RuntimeException.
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
     * For each field name that inRec accepts, the column with the same label is read from the
     * current row; a rejected column leaves its field as it was. String columns use getString and
     * the two date columns use getTimestamp.
     */
    protected void _parseResult(ResultSet rs) throws SQLException {
        if (inRec("personId")) {
            personId = rs.getString("personId");
            if (rs.wasNull())
                personId = null;
        }
        if (inRec("surname")) {
            surname = rs.getString("surname");
            if (rs.wasNull())
                surname = null;
        }
        if (inRec("name")) {
            name = rs.getString("name");
            if (rs.wasNull())
                name = null;
        }
        if (inRec("patronymic")) {
            patronymic = rs.getString("patronymic");
            if (rs.wasNull())
                patronymic = null;
        }
        if (inRec("dateBirth")) {
            // getTimestamp keeps both date and time, so dateBirth carries a time of day as well as
            // the day.
            dateBirth = rs.getTimestamp("dateBirth");
            // Each read is followed by a wasNull check that makes SQL NULL into a null field.
            if (rs.wasNull())
                dateBirth = null;
        }
        if (inRec("phone")) {
            phone = rs.getString("phone");
            if (rs.wasNull())
                phone = null;
        }
        if (inRec("number")) {
            number = rs.getString("number");
            if (rs.wasNull())
                number = null;
        }
        if (inRec("userEdited")) {
            userEdited = rs.getString("userEdited");
            if (rs.wasNull())
                userEdited = null;
        }
        if (inRec("lastEdited")) {
            lastEdited = rs.getTimestamp("lastEdited");
            if (rs.wasNull())
                lastEdited = null;
        }
        if (inRec("email")) {
            email = rs.getString("email");
            if (rs.wasNull())
                email = null;
        }
        if (inRec("ppId")) {
            ppId = rs.getString("ppId");
            if (rs.wasNull())
                ppId = null;
        }
        if (inRec("suId")) {
            suId = rs.getString("suId");
            if (rs.wasNull())
                suId = null;
        }
        if (inRec("ogknId")) {
            ogknId = rs.getString("ogknId");
            if (rs.wasNull())
                ogknId = null;
        }
    }

    /**
     * withKeys is ignored, so all thirteen fields are reset to null.
     */
    protected void _clearBuffer(boolean withKeys) {
        personId = null;
        surname = null;
        name = null;
        patronymic = null;
        dateBirth = null;
        phone = null;
        number = null;
        userEdited = null;
        lastEdited = null;
        email = null;
        ppId = null;
        suId = null;
        ogknId = null;
    }

    /**
     * Indices follow declaration order: personId at 0, dateBirth at 4, lastEdited at 8 and ogknId
     * at 12. Slots 4 and 8 are the only ones that can hold a Date.
     */
    public Object[] _currentValues() {
        Object[] result = new Object[13];
        result[0] = personId;
        result[1] = surname;
        result[2] = name;
        result[3] = patronymic;
        result[4] = dateBirth;
        result[5] = phone;
        result[6] = number;
        result[7] = userEdited;
        result[8] = lastEdited;
        result[9] = email;
        result[10] = ppId;
        result[11] = suId;
        result[12] = ogknId;
        return result;
    }

    /**
     * A null list builds the copy without a field set. Otherwise the list becomes a LinkedHashSet,
     * so ["email","phone","email"] becomes {email, phone}. All thirteen values are copied
     * afterwards, regardless of the list.
     */
    @Override
    public Vw_personsCursor _getBufferCopy(CallContext context, List<String> fields) {
        Vw_personsCursor result;
        if (Objects.isNull(fields)) {
            result = new Vw_personsCursor(context);
        } else {
            result = new Vw_personsCursor(context, new LinkedHashSet<>(fields));
        }
        result.copyFieldsFrom(this);
        return result;
    }

    /**
     * The argument must be a Vw_personsCursor, or the cast throws ClassCastException. References
     * are copied, so the dateBirth and lastEdited Date objects are shared by both cursors, and
     * mutating one of them through either cursor changes what the other sees.
     */
    public void copyFieldsFrom(BasicCursor c) {
        Vw_personsCursor from = (Vw_personsCursor) c;
        this.personId = from.personId;
        this.surname = from.surname;
        this.name = from.name;
        this.patronymic = from.patronymic;
        this.dateBirth = from.dateBirth;
        this.phone = from.phone;
        this.number = from.number;
        this.userEdited = from.userEdited;
        this.lastEdited = from.lastEdited;
        this.email = from.email;
        this.ppId = from.ppId;
        this.suId = from.suId;
        this.ogknId = from.ogknId;
    }

    /**
     * Hands this cursor instance itself to CursorIterator.
     */
    @Override
    public Iterator<Vw_personsCursor> iterator() {
        return new CursorIterator<>(this);
    }

    /**
     * Returns the grain name; paired with _objectName's vw_persons, it identifies where this
     * cursor's rows come from.
     */
    protected String _grainName() {
        return "nsi";
    }

    protected String _objectName() {
        return "vw_persons";
    }
}
