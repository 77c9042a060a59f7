/*
 * Maps one row of view vw_npaDocs in grain nsi onto four String fields of a ViewCursor subclass.
 * _parseResult fills the fields from the current ResultSet row, reading only the columns that
 * inRec accepts, and _clearBuffer nulls them. _currentValues exposes the fields as a four-element
 * array in declaration order, and _getBufferCopy uses copyFieldsFrom to carry them into a new
 * cursor. Through CursorIterator the cursor is Iterable over itself.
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

public final class Vw_npaDocsCursor extends ViewCursor implements Iterable<Vw_npaDocsCursor> {

 private String npaDocId;
 private String npaTypesName;
 private String name;
 private String npaDocStatusId;

    public Vw_npaDocsCursor(CallContext context) {
        super(context);
    }

    public Vw_npaDocsCursor(CallContext context, Set<String> fields) {
        super(context, fields);
    }

    public String getNpaDocId() {
        return npaDocId;
    }

    public void setNpaDocId(String npaDocId) {
        this.npaDocId = npaDocId;
    }

    public String getNpaTypesName() {
        return npaTypesName;
    }

    public void setNpaTypesName(String npaTypesName) {
        this.npaTypesName = npaTypesName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNpaDocStatusId() {
        return npaDocStatusId;
    }

    public void setNpaDocStatusId(String npaDocStatusId) {
        this.npaDocStatusId = npaDocStatusId;
    }

    /**
     * Writes a field chosen by its declared Java name through reflection. A name that matches no
     * field, such as a column label spelled differently, or a value that is not a String, ends in
     * a RuntimeException wrapping the original exception.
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
     * All four columns are text and are read with getString under labels equal to the field names.
     * A column that inRec rejects is skipped, and its field keeps its previous value.
     */
    protected void _parseResult(ResultSet rs) throws SQLException {
        if (inRec("npaDocId")) {
            npaDocId = rs.getString("npaDocId");
            if (rs.wasNull())
                npaDocId = null;
        }
        if (inRec("npaTypesName")) {
            npaTypesName = rs.getString("npaTypesName");
            if (rs.wasNull())
                npaTypesName = null;
        }
        if (inRec("name")) {
            name = rs.getString("name");
            if (rs.wasNull())
                name = null;
        }
        if (inRec("npaDocStatusId")) {
            npaDocStatusId = rs.getString("npaDocStatusId");
            if (rs.wasNull())
                npaDocStatusId = null;
        }
    }

    /**
     * withKeys is not consulted, so every field is cleared on each call.
     */
    protected void _clearBuffer(boolean withKeys) {
        npaDocId = null;
        npaTypesName = null;
        name = null;
        npaDocStatusId = null;
    }

    /**
     * The array length is fixed at 4, matching the four fields: npaDocId at 0, npaTypesName at 1,
     * name at 2 and npaDocStatusId at 3.
     */
    public Object[] _currentValues() {
        Object[] result = new Object[4];
        result[0] = npaDocId;
        result[1] = npaTypesName;
        result[2] = name;
        result[3] = npaDocStatusId;
        return result;
    }

    /**
     * A null list builds the copy with no field set; any other list is turned into a
     * LinkedHashSet, which keeps first-seen order and drops duplicates. The current four values
     * are then copied in, whatever the list contains.
     */
    @Override
    public Vw_npaDocsCursor _getBufferCopy(CallContext context, List<String> fields) {
        Vw_npaDocsCursor result;
        if (Objects.isNull(fields)) {
            result = new Vw_npaDocsCursor(context);
        } else {
            result = new Vw_npaDocsCursor(context, new LinkedHashSet<>(fields));
        }
        result.copyFieldsFrom(this);
        return result;
    }

    /**
     * The argument must be a Vw_npaDocsCursor, or the cast throws ClassCastException. Because
     * Strings are immutable, sharing the references leaves the two cursors independent.
     */
    public void copyFieldsFrom(BasicCursor c) {
        Vw_npaDocsCursor from = (Vw_npaDocsCursor) c;
        this.npaDocId = from.npaDocId;
        this.npaTypesName = from.npaTypesName;
        this.name = from.name;
        this.npaDocStatusId = from.npaDocStatusId;
    }

    @Override
    public Iterator<Vw_npaDocsCursor> iterator() {
        return new CursorIterator<>(this);
    }

    protected String _grainName() {
        return "nsi";
    }

    protected String _objectName() {
        return "vw_npaDocs";
    }
}
