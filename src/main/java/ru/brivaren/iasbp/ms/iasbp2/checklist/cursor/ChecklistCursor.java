/*
 * Holds one row of the Checklist table as seven nullable fields, with id as the only key column.
 * Rows arrive through _parseResultInternal, or are copied field by field through copyFieldsFrom
 * and _getBufferCopy; both paths also carry recversion. _setAutoIncrement is where a generated
 * number becomes the row's id. _clearBuffer always nulls the six non-key fields and nulls id only
 * on request. The nested Status class lists the string values used for the status column.
 */
package ru.brivaren.iasbp.ms.iasbp2.checklist.cursor;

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
 * Курсор таблицы Checklist.
 */
public final class ChecklistCursor extends Cursor implements Iterable<ChecklistCursor> {

    /**
     * The only key column. Besides the setter, a row read and _setAutoIncrement also write it.
     */
    private Integer id;

    private String cipher;

    private String name;

    /**
     * After a read this holds the java.sql.Timestamp returned by getTimestamp, a Date subclass, so
     * the time of day is kept.
     */
    private Date doc_date;

    private String doc_number;

    private String doc_name;

    /**
     * A plain string: the nested Status class lists the expected values, but setStatus accepts any
     * string.
     */
    private String status;

    /**
     * Создает курсор для работы с таблицей Checklist.
     */
    public ChecklistCursor(CallContext context) {
        super(context);
    }

    public ChecklistCursor(CallContext context, Set<String> fields) {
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
     * Значение колонки cipher.
     */
    public String getCipher() {
        return cipher;
    }

    public void setCipher(String cipher) {
        this.cipher = cipher;
    }

    /**
     * Значение колонки name.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Значение колонки doc_date.
     */
    public Date getDoc_date() {
        return doc_date;
    }

    public void setDoc_date(Date doc_date) {
        this.doc_date = doc_date;
    }

    /**
     * Значение колонки doc_number.
     */
    public String getDoc_number() {
        return doc_number;
    }

    public void setDoc_number(String doc_number) {
        this.doc_number = doc_number;
    }

    /**
     * Значение колонки doc_name.
     */
    public String getDoc_name() {
        return doc_name;
    }

    public void setDoc_name(String doc_name) {
        this.doc_name = doc_name;
    }

    /**
     * Значение колонки status.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    protected void _setFieldValue(String name, Object value){
        try {
            // The field is found by its exact declared name. An unknown name, or a value of the
            // wrong type such as a String for doc_date, fails and is rethrown as an unchecked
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
          // getInt returns 0 for SQL NULL, so wasNull turns that back into null. Without this
          // check, a missing id would look like the real key 0.
          id = rs.getInt("id");
          if (rs.wasNull()) id = null;
        }

        if (inRec("cipher")) {
          cipher = rs.getString("cipher");
          if (rs.wasNull()) cipher = null;
        }

        if (inRec("name")) {
          name = rs.getString("name");
          if (rs.wasNull()) name = null;
        }

        if (inRec("doc_date")) {
          // The column is read with getTimestamp rather than getDate, so hours, minutes and
          // seconds survive the read.
          doc_date = rs.getTimestamp("doc_date");
          if (rs.wasNull()) doc_date = null;
        }

        if (inRec("doc_number")) {
          doc_number = rs.getString("doc_number");
          if (rs.wasNull()) doc_number = null;
        }

        if (inRec("doc_name")) {
          doc_name = rs.getString("doc_name");
          if (rs.wasNull()) doc_name = null;
        }

        if (inRec("status")) {
          status = rs.getString("status");
          if (rs.wasNull()) status = null;
        }

        // recversion is read outside any inRec check, so every parsed result set must include that
        // column, or getInt throws SQLException.
        this.setRecversion(rs.getInt("recversion"));
    }

    @Override
    protected void _clearBuffer(boolean withKeys) {
        // Clearing without keys keeps id and nulls the other six fields, so the buffer still names
        // the same row.
        if (withKeys) {
            id = null;
        }
        cipher = null;
        name = null;
        doc_date = null;
        doc_number = null;
        doc_name = null;
        status = null;
    }

    @Override
    public Object[] _currentValues() {
        // Values are in field declaration order: index 0 is id and index 6 is status.
        Object[] result = new Object[7];
        result[0] = id;
        result[1] = cipher;
        result[2] = name;
        result[3] = doc_date;
        result[4] = doc_number;
        result[5] = doc_name;
        result[6] = status;
        return result;
    }

    @Override
    protected void _setAutoIncrement(int i) {
        // The int is boxed into the Integer id; for example, a generated 42 makes getId return 42.
        id = i;
    }

    /**
     * Registers the consumer under PRE_DELETE for this class; the five methods below do the same
     * for the other trigger types.
     */
    public static void onPreDelete(ICelesta celesta, Consumer<ChecklistCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, ChecklistCursor.class, cursorConsumer);
    }

    public static void onPostDelete(ICelesta celesta, Consumer<ChecklistCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, ChecklistCursor.class, cursorConsumer);
    }

    public static void onPreInsert(ICelesta celesta, Consumer<ChecklistCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, ChecklistCursor.class, cursorConsumer);
    }

    public static void onPostInsert(ICelesta celesta, Consumer<ChecklistCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, ChecklistCursor.class, cursorConsumer);
    }

    public static void onPreUpdate(ICelesta celesta, Consumer<ChecklistCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, ChecklistCursor.class, cursorConsumer);
    }

    public static void onPostUpdate(ICelesta celesta, Consumer<ChecklistCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, ChecklistCursor.class, cursorConsumer);
    }

    @Override
    public ChecklistCursor _getBufferCopy(CallContext context, List<String> fields) {
        final ChecklistCursor result;
        // A null list gives an all-columns cursor. Otherwise the list becomes a LinkedHashSet,
        // which keeps order and drops repeats; for example, [name, id, name] becomes {name, id}.
        if (Objects.isNull(fields)) {
            result = new ChecklistCursor(context);
        } else {
            result = new ChecklistCursor(context, new LinkedHashSet<>(fields));
        }
        // All seven values and recversion are copied whatever field set was chosen.
        result.copyFieldsFrom(this);
        return result;
    }

    @Override
    public void copyFieldsFrom(BasicCursor c) {
        // Passing a cursor of any other class throws ClassCastException.
        final ChecklistCursor from = (ChecklistCursor) c;
        this.id = from.id;
        this.cipher = from.cipher;
        this.name = from.name;
        // Only the reference is copied, so both cursors share one mutable Date object; changing it
        // through one cursor changes the other.
        this.doc_date = from.doc_date;
        this.doc_number = from.doc_number;
        this.doc_name = from.doc_name;
        this.status = from.status;
        this.setRecversion(from.getRecversion());
    }

    /**
     * Вспомогательный класс для значений поля status.
     */
    public final static class Status {
        /**
         * Each constant's value is the same as its name; for example, IN_WORK is "IN_WORK". Since
         * status is a String, compare it with equals, not with ==.
         */
        public static final String NEW = "NEW";

        public static final String VERIFIED = "VERIFIED";

        public static final String IN_WORK = "IN_WORK";

        public static final String REVOKED = "REVOKED";

        /**
         * Throwing AssertionError blocks instantiation even through reflection; the class only
         * holds constants.
         */
        private Status() {
            throw new AssertionError();
        }
    }

    @Override
    public Iterator<ChecklistCursor> iterator() {
        // The iterator is built on this cursor itself, not on a copy.
        return new CursorIterator<ChecklistCursor>(this);
    }

    @Override
    protected String _grainName() {
        // Same grain as the other cursors here; _objectName selects the Checklist table.
        return "checklist";
    }

    @Override
    protected String _objectName() {
        return "Checklist";
    }
}
