/*
 * Holds one row of the Revision table as four nullable fields, with id as the only key column;
 * json_doc_content holds its text as a String. Rows come in through _parseResultInternal, which
 * reads only the columns accepted by inRec plus recversion, or through copyFieldsFrom and
 * _getBufferCopy. _setAutoIncrement stores a generated number as id. _clearBuffer always nulls the
 * three non-key fields and nulls id only when asked. The static on* methods attach trigger
 * consumers for this class.
 */
package ru.brivaren.iasbp.ms.iasbp2.checklist.cursor;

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
 * Курсор таблицы Revision.
 */
public final class RevisionCursor extends Cursor implements Iterable<RevisionCursor> {

    /**
     * The only key column; it is written by the setter, by a row read and by _setAutoIncrement.
     */
    private Integer id;

    /**
     * An ordinary Integer column here: it is not part of _currentKeyValues, and a clear without
     * keys nulls it.
     */
    private Integer checklist_id;

    private String created_by;

    private String json_doc_content;

    /**
     * Создает курсор для работы с таблицей Revision.
     */
    public RevisionCursor(CallContext context) {
        super(context);
    }

    public RevisionCursor(CallContext context, Set<String> fields) {
        super(context, fields);
    }

    /**
     * Значение колонки id.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Значение колонки checklist_id.
     */
    public Integer getChecklist_id() {
        return checklist_id;
    }

    public void setChecklist_id(Integer checklist_id) {
        this.checklist_id = checklist_id;
    }

    /**
     * Значение колонки created_by.
     */
    public String getCreated_by() {
        return created_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    /**
     * Значение колонки json_doc_content.
     */
    public String getJson_doc_content() {
        return json_doc_content;
    }

    public void setJson_doc_content(String json_doc_content) {
        this.json_doc_content = json_doc_content;
    }

    @Override
    protected void _setFieldValue(String name, Object value){
        try {
            // The field is found by its exact declared name. An unknown name, or a value of the
            // wrong type such as an Integer for created_by, fails and is rethrown as an unchecked
            // RuntimeException.
            Field f = this.getClass().getDeclaredField(name);
            f.setAccessible(true);
            f.set(this, value);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected Object[] _currentKeyValues() {
        // The key is just id, so this array always has length one.
        Object[] result = new Object[1];
        result[0] = id;
        return result;
    }

    @Override
    protected void _parseResultInternal(ResultSet rs) throws SQLException {

        if (inRec("id")) {
          // getInt returns 0 for SQL NULL; wasNull restores null so an absent id is never mistaken
          // for 0.
          id = rs.getInt("id");
          if (rs.wasNull()) id = null;
        }

        if (inRec("checklist_id")) {
          // The same NULL-to-null step as for id. For example, a NULL checklist_id first reads as
          // 0 and is then reset to null.
          checklist_id = rs.getInt("checklist_id");
          if (rs.wasNull()) checklist_id = null;
        }

        if (inRec("created_by")) {
          created_by = rs.getString("created_by");
          if (rs.wasNull()) created_by = null;
        }

        if (inRec("json_doc_content")) {
          json_doc_content = rs.getString("json_doc_content");
          if (rs.wasNull()) json_doc_content = null;
        }

        // recversion is read outside any inRec check, so every parsed result set must include it,
        // or getInt throws SQLException.
        this.setRecversion(rs.getInt("recversion"));
    }

    @Override
    protected void _clearBuffer(boolean withKeys) {
        // Clearing without keys keeps id and nulls checklist_id, created_by and json_doc_content.
        if (withKeys) {
            id = null;
        }
        checklist_id = null;
        created_by = null;
        json_doc_content = null;
    }

    @Override
    public Object[] _currentValues() {
        // Values are in declaration order, with id at index 0 and json_doc_content at index 3.
        Object[] result = new Object[4];
        result[0] = id;
        result[1] = checklist_id;
        result[2] = created_by;
        result[3] = json_doc_content;
        return result;
    }

    @Override
    protected void _setAutoIncrement(int i) {
        // A generated int is boxed into id; for example, 7 makes getId return 7.
        id = i;
    }

    /**
     * Registers the consumer under PRE_DELETE for this class; the five methods below do the same
     * for the other trigger types.
     */
    public static void onPreDelete(ICelesta celesta, Consumer<RevisionCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, RevisionCursor.class, cursorConsumer);
    }

    public static void onPostDelete(ICelesta celesta, Consumer<RevisionCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, RevisionCursor.class, cursorConsumer);
    }

    public static void onPreInsert(ICelesta celesta, Consumer<RevisionCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, RevisionCursor.class, cursorConsumer);
    }

    public static void onPostInsert(ICelesta celesta, Consumer<RevisionCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, RevisionCursor.class, cursorConsumer);
    }

    public static void onPreUpdate(ICelesta celesta, Consumer<RevisionCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, RevisionCursor.class, cursorConsumer);
    }

    public static void onPostUpdate(ICelesta celesta, Consumer<RevisionCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, RevisionCursor.class, cursorConsumer);
    }

    @Override
    public RevisionCursor _getBufferCopy(CallContext context, List<String> fields) {
        final RevisionCursor result;
        // A null list gives an all-columns cursor. Otherwise a LinkedHashSet keeps the list order
        // and drops repeats; for example, [id, created_by, id] becomes {id, created_by}.
        if (Objects.isNull(fields)) {
            result = new RevisionCursor(context);
        } else {
            result = new RevisionCursor(context, new LinkedHashSet<>(fields));
        }
        // All four values and recversion are copied whatever field set was chosen.
        result.copyFieldsFrom(this);
        return result;
    }

    @Override
    public void copyFieldsFrom(BasicCursor c) {
        // Passing a cursor of any other class throws ClassCastException.
        final RevisionCursor from = (RevisionCursor) c;
        this.id = from.id;
        this.checklist_id = from.checklist_id;
        this.created_by = from.created_by;
        this.json_doc_content = from.json_doc_content;
        this.setRecversion(from.getRecversion());
    }

    @Override
    public Iterator<RevisionCursor> iterator() {
        // The iterator is built on this cursor itself, not on a copy.
        return new CursorIterator<RevisionCursor>(this);
    }

    @Override
    protected String _grainName() {
        // Same grain as the other cursors here; _objectName selects the Revision table.
        return "checklist";
    }

    @Override
    protected String _objectName() {
        return "Revision";
    }
}
