/*
 * Maps one row of view vw_personPosition in grain nsi onto sixteen String fields of a ViewCursor
 * subclass, from ppId through personNumber. _parseResult reads the current ResultSet row into
 * these fields, and inRec decides column by column whether a value is read at all. _clearBuffer
 * nulls the fields, and _currentValues returns them as a sixteen-slot array whose positions follow
 * declaration order. _getBufferCopy creates a fresh cursor for a CallContext and optional field
 * list, then fills it through copyFieldsFrom. The cursor implements Iterable over itself by
 * handing itself to CursorIterator.
 */
package ru.brivaren.iasbp.nsi.cursor;

import java.lang.reflect.Field;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import ru.brivaren.celesta.CallContext;
import ru.brivaren.celesta.dbutils.BasicCursor;
import ru.brivaren.celesta.dbutils.CursorIterator;
import ru.brivaren.celesta.dbutils.ViewCursor;

public final class Vw_personPositionCursor extends ViewCursor implements Iterable<Vw_personPositionCursor> {

 /**
  * Every one of the sixteen fields is a String, so each column below is read with getString and
  * every slot of _currentValues holds a String or null.
  */
 private String ppId;
 private String ogknId;
 private String ogknName;
 private String strUnitId;
 private String strUnitName;
 private String stPositionId;
 private String stPositionName;
 private String positionId;
 private String positionName;
 private String personId;
 /**
  * Held as its own column, not built from personSurname, personName and personPatronymic, so
  * nothing in this class keeps it consistent with those three.
  */
 private String personFullName;
 private String personSurname;
 private String personName;
 private String personPatronymic;
 private String personRank;
 private String personNumber;

    public Vw_personPositionCursor(CallContext context) {
        super(context);
    }

    /**
     * The field-name set is passed to ViewCursor as given; _getBufferCopy supplies one built from
     * a list, with duplicates removed.
     */
    public Vw_personPositionCursor(CallContext context, Set<String> fields) {
        super(context, fields);
    }

    public String getPpId() {
        return ppId;
    }

    public void setPpId(String ppId) {
        this.ppId = ppId;
    }

    public String getOgknId() {
        return ogknId;
    }

    public void setOgknId(String ogknId) {
        this.ogknId = ogknId;
    }

    public String getOgknName() {
        return ogknName;
    }

    public void setOgknName(String ogknName) {
        this.ogknName = ogknName;
    }

    public String getStrUnitId() {
        return strUnitId;
    }

    public void setStrUnitId(String strUnitId) {
        this.strUnitId = strUnitId;
    }

    public String getStrUnitName() {
        return strUnitName;
    }

    public void setStrUnitName(String strUnitName) {
        this.strUnitName = strUnitName;
    }

    public String getStPositionId() {
        return stPositionId;
    }

    public void setStPositionId(String stPositionId) {
        this.stPositionId = stPositionId;
    }

    public String getStPositionName() {
        return stPositionName;
    }

    public void setStPositionName(String stPositionName) {
        this.stPositionName = stPositionName;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public String getPersonFullName() {
        return personFullName;
    }

    public void setPersonFullName(String personFullName) {
        this.personFullName = personFullName;
    }

    public String getPersonSurname() {
        return personSurname;
    }

    public void setPersonSurname(String personSurname) {
        this.personSurname = personSurname;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getPersonPatronymic() {
        return personPatronymic;
    }

    public void setPersonPatronymic(String personPatronymic) {
        this.personPatronymic = personPatronymic;
    }

    public String getPersonRank() {
        return personRank;
    }

    public void setPersonRank(String personRank) {
        this.personRank = personRank;
    }

    public String getPersonNumber() {
        return personNumber;
    }

    public void setPersonNumber(String personNumber) {
        this.personNumber = personNumber;
    }

    /**
     * Assigns a field by its declared Java name through reflection, so "personRank" works but
     * "getPersonRank" or a column alias does not. Any failure, including an unknown name or a
     * non-String value, is rethrown as a RuntimeException with the cause attached.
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
     * The sixteen checks are independent: for each field name that inRec accepts, the column with
     * the same label is read from the current row. A rejected column leaves its field unchanged,
     * so the buffer can mix values from the current row with values from an earlier one unless it
     * was cleared first.
     */
    protected void _parseResult(ResultSet rs) throws SQLException {
        if (inRec("ppId")) {
            ppId = rs.getString("ppId");
            // A SQL NULL is turned into a null field explicitly; each of the following fifteen
            // reads repeats the same check.
            if (rs.wasNull())
                ppId = null;
        }
        if (inRec("ogknId")) {
            ogknId = rs.getString("ogknId");
            if (rs.wasNull())
                ogknId = null;
        }
        if (inRec("ogknName")) {
            ogknName = rs.getString("ogknName");
            if (rs.wasNull())
                ogknName = null;
        }
        if (inRec("strUnitId")) {
            strUnitId = rs.getString("strUnitId");
            if (rs.wasNull())
                strUnitId = null;
        }
        if (inRec("strUnitName")) {
            strUnitName = rs.getString("strUnitName");
            if (rs.wasNull())
                strUnitName = null;
        }
        if (inRec("stPositionId")) {
            stPositionId = rs.getString("stPositionId");
            if (rs.wasNull())
                stPositionId = null;
        }
        if (inRec("stPositionName")) {
            stPositionName = rs.getString("stPositionName");
            if (rs.wasNull())
                stPositionName = null;
        }
        if (inRec("positionId")) {
            positionId = rs.getString("positionId");
            if (rs.wasNull())
                positionId = null;
        }
        if (inRec("positionName")) {
            positionName = rs.getString("positionName");
            if (rs.wasNull())
                positionName = null;
        }
        if (inRec("personId")) {
            personId = rs.getString("personId");
            if (rs.wasNull())
                personId = null;
        }
        // Read directly from the view, just like the three name parts that follow.
        if (inRec("personFullName")) {
            personFullName = rs.getString("personFullName");
            if (rs.wasNull())
                personFullName = null;
        }
        if (inRec("personSurname")) {
            personSurname = rs.getString("personSurname");
            if (rs.wasNull())
                personSurname = null;
        }
        if (inRec("personName")) {
            personName = rs.getString("personName");
            if (rs.wasNull())
                personName = null;
        }
        if (inRec("personPatronymic")) {
            personPatronymic = rs.getString("personPatronymic");
            if (rs.wasNull())
                personPatronymic = null;
        }
        if (inRec("personRank")) {
            personRank = rs.getString("personRank");
            if (rs.wasNull())
                personRank = null;
        }
        if (inRec("personNumber")) {
            personNumber = rs.getString("personNumber");
            if (rs.wasNull())
                personNumber = null;
        }
    }

    /**
     * withKeys has no effect here; all sixteen fields are set to null on every call.
     */
    protected void _clearBuffer(boolean withKeys) {
        ppId = null;
        ogknId = null;
        ogknName = null;
        strUnitId = null;
        strUnitName = null;
        stPositionId = null;
        stPositionName = null;
        positionId = null;
        positionName = null;
        personId = null;
        personFullName = null;
        personSurname = null;
        personName = null;
        personPatronymic = null;
        personRank = null;
        personNumber = null;
    }

    /**
     * The positions follow declaration order, so the pairs sit side by side: ogknId at 1 and
     * ogknName at 2, positionId at 7 and positionName at 8, personId at 9 and personNumber at 15.
     * Reordering the fields without updating these indices would shift every consumer of the
     * array.
     */
    public Object[] _currentValues() {
        Object[] result = new Object[16];
        result[0] = ppId;
        result[1] = ogknId;
        result[2] = ogknName;
        result[3] = strUnitId;
        result[4] = strUnitName;
        result[5] = stPositionId;
        result[6] = stPositionName;
        result[7] = positionId;
        result[8] = positionName;
        result[9] = personId;
        result[10] = personFullName;
        result[11] = personSurname;
        result[12] = personName;
        result[13] = personPatronymic;
        result[14] = personRank;
        result[15] = personNumber;
        return result;
    }

    /**
     * A null list gives a copy created with the plain constructor; otherwise the list is wrapped
     * in a LinkedHashSet, so ["ppId","personId","ppId"] becomes {ppId, personId}. copyFieldsFrom
     * then transfers all sixteen values, including those of fields the list leaves out.
     */
    @Override
    public Vw_personPositionCursor _getBufferCopy(CallContext context, List<String> fields) {
        Vw_personPositionCursor result;
        if (Objects.isNull(fields)) {
            result = new Vw_personPositionCursor(context);
        } else {
            result = new Vw_personPositionCursor(context, new LinkedHashSet<>(fields));
        }
        result.copyFieldsFrom(this);
        return result;
    }

    /**
     * The cast requires a Vw_personPositionCursor and throws ClassCastException otherwise. Since
     * every field is an immutable String, the copied references give the new cursor values that
     * later changes to the source do not affect.
     */
    public void copyFieldsFrom(BasicCursor c) {
        Vw_personPositionCursor from = (Vw_personPositionCursor) c;
        this.ppId = from.ppId;
        this.ogknId = from.ogknId;
        this.ogknName = from.ogknName;
        this.strUnitId = from.strUnitId;
        this.strUnitName = from.strUnitName;
        this.stPositionId = from.stPositionId;
        this.stPositionName = from.stPositionName;
        this.positionId = from.positionId;
        this.positionName = from.positionName;
        this.personId = from.personId;
        this.personFullName = from.personFullName;
        this.personSurname = from.personSurname;
        this.personName = from.personName;
        this.personPatronymic = from.personPatronymic;
        this.personRank = from.personRank;
        this.personNumber = from.personNumber;
    }

    /**
     * The iterator is built around this cursor instance itself, not around a copy.
     */
    @Override
    public Iterator<Vw_personPositionCursor> iterator() {
        return new CursorIterator<>(this);
    }

    /**
     * Returns the grain name; _objectName below supplies the view name, vw_personPosition.
     */
    protected String _grainName() {
        return "nsi";
    }

    protected String _objectName() {
        return "vw_personPosition";
    }
}
