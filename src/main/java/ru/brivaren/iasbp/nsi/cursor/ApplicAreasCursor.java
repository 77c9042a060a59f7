/*
 * Maps one row of the applicAreas object in the nsi grain onto a String key id and a name.
 * _parseResultInternal fills the fields from a result set, and _currentValues and
 * _currentKeyValues expose them as arrays. _clearBuffer and copyFieldsFrom reset or duplicate
 * them, and the static methods register trigger handlers for this class.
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
import java.util.function.Consumer;

import ru.brivaren.celesta.CallContext;
import ru.brivaren.celesta.ICelesta;
import ru.brivaren.celesta.dbutils.BasicCursor;
import ru.brivaren.celesta.dbutils.Cursor;
import ru.brivaren.celesta.dbutils.CursorIterator;
import ru.brivaren.celesta.event.TriggerType;

public final class ApplicAreasCursor extends Cursor implements Iterable<ApplicAreasCursor> {
    private String id;

    private String name;

    public ApplicAreasCursor(CallContext context) {
        super(context);
    }


    public ApplicAreasCursor(CallContext context, Set<String> fields) {
        super(context, fields);
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    protected void _setFieldValue(String name, Object value) {
        try {
            // The field is resolved by its exact Java name, so only "id" or "name" succeed; any
            // other name, or a value that is not a String, ends in a RuntimeException wrapping the
            // reflection error.
            Field f = this.getClass().getDeclaredField(name);
            f.setAccessible(true);
            f.set(this, value);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected Object[] _currentKeyValues() {
        // The key is just id, so the array always has one element.
        Object[] result = new Object[1];
        result[0] = id;
        return result;
    }

    @Override
    protected void _parseResultInternal(ResultSet rs) throws SQLException {

        // Fields are filled only when inRec reports them, and the others keep their old values.
        if (inRec("id")) {
            id = rs.getString("id");
            if (rs.wasNull()) id = null;
        }
        if (inRec("name")) {
            name = rs.getString("name");
            if (rs.wasNull()) name = null;
        }
        // recversion is read with no inRec guard, so the result set must always carry that column.
        setRecversion(rs.getInt("recversion"));
    }

    @Override
    protected void _clearBuffer(boolean withKeys) {

        // Passing false keeps id, so the cursor still points at its record while name is cleared.
        if (withKeys)
            id = null;

        name = null;
    }

    @Override
    public Object[] _currentValues() {
        // Index 0 is id and index 1 is name, matching the declaration order.
        Object[] result = new Object[2];
        result[0] = id;
        result[1] = name;
        return result;
    }


    /**
     * The value is discarded, and no field changes.
     */
    @Override
    protected void _setAutoIncrement(int val) {
    }

    /**
     * Each of these methods hands cursorConsumer to the trigger dispatcher under one TriggerType
     * for this class.
     */
    public static void onPreDelete(ICelesta celesta, Consumer<ApplicAreasCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, ApplicAreasCursor.class, cursorConsumer);
    }


    public static void onPostDelete(ICelesta celesta, Consumer<ApplicAreasCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, ApplicAreasCursor.class, cursorConsumer);
    }


    public static void onPreInsert(ICelesta celesta, Consumer<ApplicAreasCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, ApplicAreasCursor.class, cursorConsumer);
    }


    public static void onPostInsert(ICelesta celesta, Consumer<ApplicAreasCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, ApplicAreasCursor.class, cursorConsumer);
    }


    public static void onPreUpdate(ICelesta celesta, Consumer<ApplicAreasCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, ApplicAreasCursor.class, cursorConsumer);
    }


    public static void onPostUpdate(ICelesta celesta, Consumer<ApplicAreasCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, ApplicAreasCursor.class, cursorConsumer);
    }

    @Override
    public ApplicAreasCursor _getBufferCopy(CallContext context, List<String> fields) {
        ApplicAreasCursor result;
        // A null field list builds a cursor with no field set, while a list such as [name, name]
        // becomes the set {name}.
        if (Objects.isNull(fields))
            result = new ApplicAreasCursor(context);
        else
            result = new ApplicAreasCursor(context, new LinkedHashSet<>(fields));
        result.copyFieldsFrom(this);
        return result;
    }

    @Override
    public void copyFieldsFrom(BasicCursor c) {
        // The cast fails with ClassCastException for any other cursor type.
        ApplicAreasCursor from = (ApplicAreasCursor) c;


        id = from.id;

        name = from.name;

        // The record version is copied along with the two values.
        this.setRecversion(from.getRecversion());
    }

    @Override
    public Iterator<ApplicAreasCursor> iterator() {
        return new CursorIterator<>(this);
    }

    @Override
    protected String _grainName() {
        return "nsi";
    }

    @Override
    protected String _objectName() {
        return "applicAreas";
    }
}
