/*
 * Maps rows of nsi.certificate_le_alc_status onto three fields: the Integer key statusId and the
 * strings code and name. _parseResultInternal fills them from a ResultSet. _currentValues and
 * _currentKeyValues return them as arrays in declaration order, _clearBuffer empties them, and
 * _getBufferCopy with copyFieldsFrom duplicates them into a new cursor. The static on* methods
 * register trigger consumers for this class with a Celesta trigger dispatcher.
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

/**
 * Курсор для таблицы: nsi.certificate_le_alc_status
 */
public final class Certificate_le_alc_statusCursor extends Cursor implements Iterable<Certificate_le_alc_statusCursor> {

    public Certificate_le_alc_statusCursor(CallContext context) {
        super(context);
    }

    public Certificate_le_alc_statusCursor(CallContext context, Set<String> fields) {
        super(context, fields);
    }

    /**
     * Key field, boxed so that a SQL NULL stays null. It is the sole element of _currentKeyValues
     * and survives _clearBuffer(false).
     */
    private Integer statusId;

    public Integer getStatusId() {
        return statusId;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    
    /**
     * Assigns a field declared in this class by its exact name through reflection. A missing name,
     * or a value of the wrong type such as a String for statusId, ends in a RuntimeException that
     * wraps the cause.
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

    protected Object[] _currentKeyValues() {
        Object[] result = new Object[1];
        result[0] = statusId;
        return result;
    }

    /**
     * Columns rejected by inRec keep their old values. getInt yields 0 for NULL, so the wasNull
     * check restores null for statusId. recversion is read unconditionally, so that column must be
     * present or SQLException is thrown.
     */
    protected void _parseResultInternal(ResultSet rs) throws SQLException {
        if (inRec("statusId")) {
            statusId = rs.getInt("statusId");
            if (rs.wasNull()) {
                statusId = null;
            }
        }
        if (inRec("code")) {
            code = rs.getString("code");
            if (rs.wasNull()) {
                code = null;
            }
        }
        if (inRec("name")) {
            name = rs.getString("name");
            if (rs.wasNull()) {
                name = null;
            }
        }
        setRecversion(rs.getInt("recversion"));
    }

    /**
     * Always clears code and name, and clears statusId only when withKeys is true.
     */
    protected void _clearBuffer(boolean withKeys) {
        if (withKeys) {
            statusId = null;
        }
        code = null;
        name = null;
    }

    /**
     * Index 0 is statusId, 1 is code and 2 is name, following field declaration order, with the
     * key first as in _currentKeyValues.
     */
    public Object[] _currentValues() {
        Object[] result = new Object[3];
        
        result[0] = statusId;
        result[1] = code;
        result[2] = name;
        return result;
    }

    /**
     * Ignores its argument and changes no field.
     */
    protected void _setAutoIncrement(int val) {
    }

    public static void onPreDelete(ICelesta celesta, Consumer<Certificate_le_alc_statusCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, Certificate_le_alc_statusCursor.class, cursorConsumer);
    }

    public static void onPostDelete(ICelesta celesta, Consumer<Certificate_le_alc_statusCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, Certificate_le_alc_statusCursor.class, cursorConsumer);
    }

    public static void onPreInsert(ICelesta celesta, Consumer<Certificate_le_alc_statusCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, Certificate_le_alc_statusCursor.class, cursorConsumer);
    }

    public static void onPostInsert(ICelesta celesta, Consumer<Certificate_le_alc_statusCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, Certificate_le_alc_statusCursor.class, cursorConsumer);
    }

    public static void onPreUpdate(ICelesta celesta, Consumer<Certificate_le_alc_statusCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, Certificate_le_alc_statusCursor.class, cursorConsumer);
    }

    public static void onPostUpdate(ICelesta celesta, Consumer<Certificate_le_alc_statusCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, Certificate_le_alc_statusCursor.class, cursorConsumer);
    }

    /**
     * A null list builds the cursor without a field set. Otherwise any repeated names in the list
     * collapse in the LinkedHashSet. All three fields and recversion are copied either way.
     */
    @Override
    public Certificate_le_alc_statusCursor _getBufferCopy(CallContext context, List<String> fields) {
        Certificate_le_alc_statusCursor result;
        if (Objects.isNull(fields)) {
            result = new Certificate_le_alc_statusCursor(context);
        } else {
            result =  new Certificate_le_alc_statusCursor(context, new LinkedHashSet<>(fields));
        }
        
        result.copyFieldsFrom(this);
        return result;
    }

    /**
     * Throws ClassCastException if c is any other cursor type. The record version is copied along
     * with the fields.
     */
    public void copyFieldsFrom(BasicCursor c) {
        Certificate_le_alc_statusCursor from = (Certificate_le_alc_statusCursor)c;
        statusId = from.statusId;
        code = from.code;
        name = from.name;
        setRecversion(from.getRecversion());
    }

    /**
     * Each call returns a new CursorIterator bound to this instance, not to a copy.
     */
    @Override
    public Iterator<Certificate_le_alc_statusCursor> iterator() {
        return new CursorIterator<>(this);
    }

    /**
     * Together with _objectName, this names the table nsi.certificate_le_alc_status.
     */
    protected String _grainName() {
        return "nsi";
    }

    protected String _objectName() {
        return "certificate_le_alc_status";
    }
}
