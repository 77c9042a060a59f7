/*
 * Maps one row of the calendar object in the nsi grain onto an Integer key calendarId, a day
 * timestamp and a weekend flag. _parseResultInternal reads those columns through JDBC and restores
 * null where the driver returns a primitive default. _currentValues and _currentKeyValues expose
 * the fields as arrays. _clearBuffer, copyFieldsFrom and _getBufferCopy reset or duplicate the
 * buffer, and the static methods register trigger handlers.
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
import java.util.function.Consumer;

import ru.brivaren.celesta.CallContext;
import ru.brivaren.celesta.ICelesta;
import ru.brivaren.celesta.dbutils.BasicCursor;
import ru.brivaren.celesta.dbutils.Cursor;
import ru.brivaren.celesta.dbutils.CursorIterator;
import ru.brivaren.celesta.event.TriggerType;

public final class CalendarCursor extends Cursor implements Iterable<CalendarCursor> {
    /**
     * The key is a boxed Integer so that a NULL can be held as null instead of 0.
     */
    private Integer calendarId;

    private Date day;

    private Boolean isWeekend;

    public CalendarCursor(CallContext context) {
        super(context);
    }


    public CalendarCursor(CallContext context, Set<String> fields) {
        super(context, fields);
    }


    public Integer getCalendarId() {
        return calendarId;
    }

    public void setCalendarId(Integer calendarId) {
        this.calendarId = calendarId;
    }

    public Date getDay() {
        return day;
    }

    public void setDay(Date day) {
        this.day = day;
    }

    public Boolean getIsWeekend() {
        return isWeekend;
    }

    public void setIsWeekend(Boolean isWeekend) {
        this.isWeekend = isWeekend;
    }

    @Override
    protected void _setFieldValue(String name, Object value) {
        try {
            // Only the exact names calendarId, day and isWeekend resolve, and the value must fit
            // the field's type, for example an Integer for calendarId.
            Field f = this.getClass().getDeclaredField(name);
            f.setAccessible(true);
            f.set(this, value);
        } catch (Exception e) {
            // Reflection errors reach the caller as an unchecked RuntimeException.
            throw new RuntimeException(e);
        }
    }

    @Override
    protected Object[] _currentKeyValues() {
        // calendarId alone forms the key.
        Object[] result = new Object[1];
        result[0] = calendarId;
        return result;
    }

    @Override
    protected void _parseResultInternal(ResultSet rs) throws SQLException {

        if (inRec("calendarId")) {
            // For a NULL calendarId, getInt yields 0 and the wasNull check then sets the field to
            // null; a stored 0 stays 0.
            calendarId = rs.getInt("calendarId");
            if (rs.wasNull()) calendarId = null;
        }
        if (inRec("day")) {
            // getTimestamp returns a java.sql.Timestamp, which is a subclass of Date, so day may
            // hold a Timestamp instance.
            day = rs.getTimestamp("day");
            if (rs.wasNull()) day = null;
        }
        if (inRec("isWeekend")) {
            // getBoolean gives false on NULL, so the wasNull check keeps NULL distinct from false.
            isWeekend = rs.getBoolean("isWeekend");
            if (rs.wasNull()) isWeekend = null;
        }
        // The version is read without an inRec check, so the result set must contain recversion.
        setRecversion(rs.getInt("recversion"));
    }

    @Override
    protected void _clearBuffer(boolean withKeys) {

        // With withKeys false, calendarId is kept while day and isWeekend are cleared.
        if (withKeys)
            calendarId = null;

        day = null;
        isWeekend = null;
    }

    @Override
    public Object[] _currentValues() {
        // The order is calendarId, day, isWeekend, matching the declaration order.
        Object[] result = new Object[3];
        result[0] = calendarId;
        result[1] = day;
        result[2] = isWeekend;
        return result;
    }


    /**
     * The value is discarded.
     */
    @Override
    protected void _setAutoIncrement(int val) {
    }

    /**
     * This registers cursorConsumer with the dispatcher for PRE_DELETE on this class, and the
     * following methods differ only in trigger type.
     */
    public static void onPreDelete(ICelesta celesta, Consumer<CalendarCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, CalendarCursor.class, cursorConsumer);
    }


    public static void onPostDelete(ICelesta celesta, Consumer<CalendarCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, CalendarCursor.class, cursorConsumer);
    }


    public static void onPreInsert(ICelesta celesta, Consumer<CalendarCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, CalendarCursor.class, cursorConsumer);
    }


    public static void onPostInsert(ICelesta celesta, Consumer<CalendarCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, CalendarCursor.class, cursorConsumer);
    }


    public static void onPreUpdate(ICelesta celesta, Consumer<CalendarCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, CalendarCursor.class, cursorConsumer);
    }


    public static void onPostUpdate(ICelesta celesta, Consumer<CalendarCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, CalendarCursor.class, cursorConsumer);
    }

    @Override
    public CalendarCursor _getBufferCopy(CallContext context, List<String> fields) {
        CalendarCursor result;
        if (Objects.isNull(fields))
            result = new CalendarCursor(context);
        else
            result = new CalendarCursor(context, new LinkedHashSet<>(fields));
        // All three fields and the record version are copied, regardless of the field set the new
        // cursor received.
        result.copyFieldsFrom(this);
        return result;
    }

    @Override
    public void copyFieldsFrom(BasicCursor c) {
        CalendarCursor from = (CalendarCursor) c;


        calendarId = from.calendarId;

        // The Date object is shared between the two cursors rather than cloned.
        day = from.day;

        isWeekend = from.isWeekend;

        this.setRecversion(from.getRecversion());
    }

    @Override
    public Iterator<CalendarCursor> iterator() {
        return new CursorIterator<>(this);
    }

    @Override
    protected String _grainName() {
        return "nsi";
    }

    @Override
    protected String _objectName() {
        return "calendar";
    }
}
