/*
 * Holds a row of the subjectType object in the nsi grain as three String fields, with
 * subjectTypeId as the single key. _parseResultInternal fills the fields from a JDBC ResultSet,
 * and _currentValues and _currentKeyValues return them in a fixed order. _clearBuffer,
 * copyFieldsFrom and _getBufferCopy reset or duplicate the buffer, and the last two also carry
 * over the record version. The static on* methods register per-class trigger callbacks, and
 * iterator wraps the cursor for for-each loops.
 */
package ru.brivaren.iasbp.nsi.cursor;

import java.util.Iterator;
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

@SuppressWarnings({"serial", "unused"})
public final class SubjectTypeCursor extends Cursor implements Iterable<SubjectTypeCursor> {
    // Only key column; _clearBuffer(false) keeps it while clearing the two name fields.
    private String subjectTypeId;

    private String subjectTypeName;

    private String subjectTypeShortName;

    public SubjectTypeCursor(CallContext context) {
        super(context);
    }

    // Restricts reading to the named columns; the fields of columns that are not selected keep
    // their previous values.
    public SubjectTypeCursor(CallContext context, Set<String> fields) {
        super(context, fields);
    }

    public String getSubjectTypeId() {
        return subjectTypeId;
    }

    public void setSubjectTypeId(String subjectTypeId) {
        this.subjectTypeId = subjectTypeId;
    }

    public String getSubjectTypeName() {
        return subjectTypeName;
    }

    public void setSubjectTypeName(String subjectTypeName) {
        this.subjectTypeName = subjectTypeName;
    }

    public String getSubjectTypeShortName() {
        return subjectTypeShortName;
    }

    public void setSubjectTypeShortName(String subjectTypeShortName) {
        this.subjectTypeShortName = subjectTypeShortName;
    }

    // Sets a field by its declared Java name through reflection, e.g. "subjectTypeName". An
    // unknown name or a value that is not a String ends in a wrapping RuntimeException.
    protected void _setFieldValue(String name, java.lang.Object value) {
        try {
            java.lang.reflect.Field f = this.getClass().getDeclaredField(name);
            f.setAccessible(true);
            f.set(this, value);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // The key is this one value, returned in a single-element array.
    protected Object[] _currentKeyValues() {
        Object[] result = new Object[1];
        result[0] = this.subjectTypeId;
        return result;
    }

    // Reads each column by label only when inRec accepts it, so the result-set labels must match
    // these names.
    protected void _parseResultInternal(java.sql.ResultSet rs) throws java.sql.SQLException {
        if (inRec("subjectTypeId")) {
            this.subjectTypeId = rs.getString("subjectTypeId");
            if (rs.wasNull()) {
                this.subjectTypeId = null;
            }
        }
        if (inRec("subjectTypeName")) {
            this.subjectTypeName = rs.getString("subjectTypeName");
            if (rs.wasNull()) {
                this.subjectTypeName = null;
            }
        }
        if (inRec("subjectTypeShortName")) {
            this.subjectTypeShortName = rs.getString("subjectTypeShortName");
            if (rs.wasNull()) {
                this.subjectTypeShortName = null;
            }
        }

        // Read unconditionally, so recversion must be present in every result set, even one
        // limited to a few fields.
        setRecversion(rs.getInt("recversion"));
    }

    // With withKeys false only the two name fields are nulled, so the cursor still holds its key.
    protected void _clearBuffer(boolean withKeys) {
        if (withKeys) {
            this.subjectTypeId = null;
        }
        this.subjectTypeName = null;

        this.subjectTypeShortName = null;

    }

    // Fixed order: 0 is subjectTypeId, 1 is subjectTypeName and 2 is subjectTypeShortName.
    public Object[] _currentValues() {
        Object[] result = new Object[3];
        result[0] = this.subjectTypeId;
        result[1] = this.subjectTypeName;
        result[2] = this.subjectTypeShortName;
        return result;
    }

    // Empty: none of the three fields takes a generated value.
    protected void _setAutoIncrement(int val) {
    }

    // Each on* method registers the consumer under one trigger type for this class.
    public static void onPreDelete(ICelesta celesta, Consumer<SubjectTypeCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, SubjectTypeCursor.class, cursorConsumer);
    }

    public static void onPostDelete(ICelesta celesta, Consumer<SubjectTypeCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, SubjectTypeCursor.class, cursorConsumer);
    }

    public static void onPreInsert(ICelesta celesta, Consumer<SubjectTypeCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, SubjectTypeCursor.class, cursorConsumer);
    }

    public static void onPostInsert(ICelesta celesta, Consumer<SubjectTypeCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, SubjectTypeCursor.class, cursorConsumer);
    }

    public static void onPreUpdate(ICelesta celesta, Consumer<SubjectTypeCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, SubjectTypeCursor.class, cursorConsumer);
    }

    public static void onPostUpdate(ICelesta celesta, Consumer<SubjectTypeCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, SubjectTypeCursor.class, cursorConsumer);
    }

    // A null list builds the copy without a field list. Otherwise a LinkedHashSet keeps the list
    // order and drops repeats. All three values and the record version are copied either way.
    @Override
    public SubjectTypeCursor _getBufferCopy(CallContext context, List<String> fields) {
        SubjectTypeCursor result;
        if (Objects.isNull(fields))
            result = new SubjectTypeCursor(context);
        else
            result = new SubjectTypeCursor(context, new java.util.LinkedHashSet<>(fields));
        result.copyFieldsFrom(this);
        return result;
    }

    // The cast fails for any other cursor class. The fields are immutable Strings, so the copies
    // share no mutable state.
    @Override
    public void copyFieldsFrom(BasicCursor c) {
        SubjectTypeCursor from = (SubjectTypeCursor) c;
        this.subjectTypeId = from.subjectTypeId;
        this.subjectTypeName = from.subjectTypeName;
        this.subjectTypeShortName = from.subjectTypeShortName;

        setRecversion(from.getRecversion());
    }

    public Iterator<SubjectTypeCursor> iterator() {
        return new CursorIterator<>(this);
    }

    protected String _grainName() {
        return "nsi";
    }

    protected String _objectName() {
        return "subjectType";
    }
}
