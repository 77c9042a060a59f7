/*
 * Holds one row of the FaviaLog table of grain accident2, with columns id, favia_file,
 * uchet_nomer, field_name, old_value and new_value, as the row buffer the base Cursor works on.
 * JDBC rows come in through _parseResultInternal and single values through the reflective
 * _setFieldValue, while _currentKeyValues and _currentValues hand them back as arrays and
 * _clearBuffer resets them. Copies made by _getBufferCopy carry the values and record version, and
 * the static on-methods attach callbacks to the trigger dispatcher.
 */
package ru.brivaren.iasbp.ms.iasbp2.accident.cursor;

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
 * Курсор таблицы FaviaLog.
 */
public final class FaviaLogCursor extends Cursor implements Iterable<FaviaLogCursor> {
    
    //Колонки таблицы
    private Integer id;
    private Integer favia_file;
    private Integer uchet_nomer;
    private String field_name;
    private String old_value;
    private String new_value;
    

    //Конструкторы
    public FaviaLogCursor(CallContext context) {
        super(context);
    }
    
    /**
     * Passing a set of column names restricts loading to those columns; the other constructor
     * loads all of them.
     */
    public FaviaLogCursor(CallContext context, Set<String> fields) {
        super(context, fields);
    }

    //Поля
    
    public Integer getId() {
        return id;
    }
    
    public void setId(Integer id) {
        this.id = id;
    }
    
    public Integer getFavia_file() {
        return favia_file;
    }
    
    public void setFavia_file(Integer favia_file) {
        this.favia_file = favia_file;
    }
    
    public Integer getUchet_nomer() {
        return uchet_nomer;
    }
    
    public void setUchet_nomer(Integer uchet_nomer) {
        this.uchet_nomer = uchet_nomer;
    }
    
    public String getField_name() {
        return field_name;
    }
    
    public void setField_name(String field_name) {
        this.field_name = field_name;
    }
    
    public String getOld_value() {
        return old_value;
    }
    
    public void setOld_value(String old_value) {
        this.old_value = old_value;
    }
    
    public String getNew_value() {
        return new_value;
    }
    
    public void setNew_value(String new_value) {
        this.new_value = new_value;
    }
    

    protected void _setFieldValue(String name, Object value) {
        try {
            // Looks up the field declared on this class by its exact Java name, so a name that
            // matches no field, or a value of the wrong type, is rethrown as RuntimeException.
            Field f = this.getClass().getDeclaredField(name);
            f.setAccessible(true);
            f.set(this, value);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Returns a fresh one-element array on each call, holding only id as the key.
     */
    protected Object[] _currentKeyValues() {
        return new Object[] {
            id
            };
    }

    protected void _parseResultInternal(final ResultSet rs)
        throws SQLException {
        if (inRec("id")) {
            id = rs.getInt("id");
            if (rs.wasNull()) {
                id = null;
            }
        }
        if (inRec("favia_file")) {
            // Integer columns need the wasNull check because getInt returns 0 for SQL NULL; this
            // way a stored 0 and a NULL in favia_file stay distinct.
            favia_file = rs.getInt("favia_file");
            if (rs.wasNull()) {
                favia_file = null;
            }
        }
        if (inRec("uchet_nomer")) {
            uchet_nomer = rs.getInt("uchet_nomer");
            if (rs.wasNull()) {
                uchet_nomer = null;
            }
        }
        if (inRec("field_name")) {
            // For text columns getString returns null on SQL NULL, and the wasNull branch keeps
            // that null.
            field_name = rs.getString("field_name");
            if (rs.wasNull()) {
                field_name = null;
            }
        }
        if (inRec("old_value")) {
            old_value = rs.getString("old_value");
            if (rs.wasNull()) {
                old_value = null;
            }
        }
        if (inRec("new_value")) {
            new_value = rs.getString("new_value");
            if (rs.wasNull()) {
                new_value = null;
            }
        }
        // Recversion is taken even when the field set leaves it out, so a query feeding this
        // cursor must select it.
        setRecversion(rs.getInt("recversion"));
    }

    protected void _clearBuffer(boolean withKeys) {
        // The key id is cleared only when withKeys is true; the five other columns are reset on
        // every call.
        if (withKeys) {
            id = null;
        }
        favia_file = null;
        uchet_nomer = null;
        field_name = null;
        old_value = null;
        new_value = null;
    }

    @Override
    public Object[] _currentValues() {
        // Index order follows the declared columns, so index 0 is id and index 5 is new_value.
        return new Object[] {
            id, 
            favia_file, 
            uchet_nomer, 
            field_name, 
            old_value, 
            new_value
        };
    }

    @Override
    protected void _setAutoIncrement(int val) {

    }

    // ON-методы для триггеров

    public static void onPreDelete(ICelesta celesta, Consumer<FaviaLogCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(
                TriggerType.PRE_DELETE, FaviaLogCursor.class, cursorConsumer);
    }

    public static void onPostDelete(ICelesta celesta, Consumer<FaviaLogCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(
                TriggerType.POST_DELETE, FaviaLogCursor.class, cursorConsumer);
    }

    public static void onPreInsert(ICelesta celesta, Consumer<FaviaLogCursor> cursorConsumer) {
        // Registers the consumer with the dispatcher under PRE_INSERT, keyed by this cursor class.
        celesta.getTriggerDispatcher().registerTrigger(
                TriggerType.PRE_INSERT, FaviaLogCursor.class, cursorConsumer);
    }

    public static void onPostInsert(ICelesta celesta, Consumer<FaviaLogCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(
                TriggerType.POST_INSERT, FaviaLogCursor.class, cursorConsumer);
    }

    public static void onPreUpdate(ICelesta celesta, Consumer<FaviaLogCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(
                TriggerType.PRE_UPDATE, FaviaLogCursor.class, cursorConsumer);
    }

    public static void onPostUpdate(ICelesta celesta, Consumer<FaviaLogCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(
                TriggerType.POST_UPDATE, FaviaLogCursor.class, cursorConsumer);
    }

    @Override
    public FaviaLogCursor _getBufferCopy(CallContext context, List<String> fields) {
        // A null field list yields a cursor over all columns; a non-null list is turned into a
        // LinkedHashSet, keeping its order and dropping repeated names.
        FaviaLogCursor result =
                Objects.isNull(fields) ? new FaviaLogCursor(context) : new FaviaLogCursor(context, new LinkedHashSet<>(fields));
        result.copyFieldsFrom(this);
        return result;
    }

    public void copyFieldsFrom(BasicCursor c) {
        // The cast fails with ClassCastException when c is a cursor of a different table.
        FaviaLogCursor from = (FaviaLogCursor) c;
        id = from.id;
        favia_file = from.favia_file;
        uchet_nomer = from.uchet_nomer;
        field_name = from.field_name;
        old_value = from.old_value;
        new_value = from.new_value;
        setRecversion(from.getRecversion());
    }

    @Override
    public Iterator<FaviaLogCursor> iterator() {
        return new CursorIterator<>(this);
    }

    protected String _grainName() {
        // Grain and object name together, accident2 and FaviaLog, name the table this cursor maps.
        return "accident2";
    }

    protected String _objectName() {
        return "FaviaLog";
    }

}
