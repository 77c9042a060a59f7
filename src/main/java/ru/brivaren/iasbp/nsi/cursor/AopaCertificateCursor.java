/*
 * Maps one row of the aopaCertificate object in the nsi grain onto seventeen typed fields and
 * moves values between those fields and the database. Reading goes through _parseResultInternal,
 * which fills only the columns for which inRec returns true and then sets the record version.
 * _currentValues and _currentKeyValues expose the same fields as arrays, with aopaCertId as the
 * only key. _clearBuffer, copyFieldsFrom and _getBufferCopy reset or duplicate that buffer, and
 * the static onPre/onPost methods register handlers with the trigger dispatcher for this cursor
 * class.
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

/**
 * The class is final and iterable over its own type, so a for-each loop over it yields
 * AopaCertificateCursor values built through iterator().
 */
public final class AopaCertificateCursor extends Cursor implements Iterable<AopaCertificateCursor> {
    /**
     * This is the only key field: _clearBuffer(false) keeps it, and _currentKeyValues returns it
     * alone.
     */
    private String aopaCertId;

    private Date downloadDate;

    /**
     * The Boolean and Integer fields are boxed so an SQL NULL can be held as null rather than the
     * false or 0 that the JDBC primitive getters return.
     */
    private Boolean isValid;

    private String airportType;

    private String name;

    private String town;

    private String aopaIndex;

    private String aopaIndexRu;

    private String countryCode;

    private String countryName;

    private String KTA;

    private Integer excess;

    private String aviation;

    private Boolean isInternational;

    private String email;

    private String wedSite;

    private String note;

    public AopaCertificateCursor(CallContext context) {
        super(context);
    }


    /**
     * This constructor passes a column set to the base cursor, and _getBufferCopy uses it whenever
     * it is given a non-null field list.
     */
    public AopaCertificateCursor(CallContext context, Set<String> fields) {
        super(context, fields);
    }


    public String getAopaCertId() {
        return aopaCertId;
    }

    public void setAopaCertId(String aopaCertId) {
        this.aopaCertId = aopaCertId;
    }

    public Date getDownloadDate() {
        return downloadDate;
    }

    public void setDownloadDate(Date downloadDate) {
        this.downloadDate = downloadDate;
    }

    public Boolean getIsValid() {
        return isValid;
    }

    public void setIsValid(Boolean isValid) {
        this.isValid = isValid;
    }

    public String getAirportType() {
        return airportType;
    }

    public void setAirportType(String airportType) {
        this.airportType = airportType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getAopaIndex() {
        return aopaIndex;
    }

    public void setAopaIndex(String aopaIndex) {
        this.aopaIndex = aopaIndex;
    }

    public String getAopaIndexRu() {
        return aopaIndexRu;
    }

    public void setAopaIndexRu(String aopaIndexRu) {
        this.aopaIndexRu = aopaIndexRu;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getKTA() {
        return KTA;
    }

    public void setKTA(String KTA) {
        this.KTA = KTA;
    }

    public Integer getExcess() {
        return excess;
    }

    public void setExcess(Integer excess) {
        this.excess = excess;
    }

    public String getAviation() {
        return aviation;
    }

    public void setAviation(String aviation) {
        this.aviation = aviation;
    }

    public Boolean getIsInternational() {
        return isInternational;
    }

    public void setIsInternational(Boolean isInternational) {
        this.isInternational = isInternational;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getWedSite() {
        return wedSite;
    }

    public void setWedSite(String wedSite) {
        this.wedSite = wedSite;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    @Override
    protected void _setFieldValue(String name, Object value) {
        try {
            // The field is looked up by its exact Java name among this class's own declared
            // fields, so the name must match one of the seventeen fields here, for example
            // "aopaCertId"; an inherited or misspelled name fails.
            Field f = this.getClass().getDeclaredField(name);
            f.setAccessible(true);
            f.set(this, value);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected Object[] _currentKeyValues() {
        // The array has one element because aopaCertId is the only key field, and a null id is
        // returned as null.
        Object[] result = new Object[1];
        result[0] = aopaCertId;
        return result;
    }

    @Override
    protected void _parseResultInternal(ResultSet rs) throws SQLException {

        // Each column is read only when inRec reports it as part of the record, and any skipped
        // field keeps whatever value it held before.
        if (inRec("aopaCertId")) {
            aopaCertId = rs.getString("aopaCertId");
            if (rs.wasNull()) aopaCertId = null;
        }
        if (inRec("downloadDate")) {
            downloadDate = rs.getTimestamp("downloadDate");
            if (rs.wasNull()) downloadDate = null;
        }
        if (inRec("isValid")) {
            // getBoolean returns false for SQL NULL, so the wasNull check that follows is what
            // turns a NULL column into null instead of false.
            isValid = rs.getBoolean("isValid");
            if (rs.wasNull()) isValid = null;
        }
        if (inRec("airportType")) {
            airportType = rs.getString("airportType");
            if (rs.wasNull()) airportType = null;
        }
        if (inRec("name")) {
            name = rs.getString("name");
            if (rs.wasNull()) name = null;
        }
        if (inRec("town")) {
            town = rs.getString("town");
            if (rs.wasNull()) town = null;
        }
        if (inRec("aopaIndex")) {
            aopaIndex = rs.getString("aopaIndex");
            if (rs.wasNull()) aopaIndex = null;
        }
        if (inRec("aopaIndexRu")) {
            aopaIndexRu = rs.getString("aopaIndexRu");
            if (rs.wasNull()) aopaIndexRu = null;
        }
        if (inRec("countryCode")) {
            countryCode = rs.getString("countryCode");
            if (rs.wasNull()) countryCode = null;
        }
        if (inRec("countryName")) {
            countryName = rs.getString("countryName");
            if (rs.wasNull()) countryName = null;
        }
        if (inRec("KTA")) {
            KTA = rs.getString("KTA");
            if (rs.wasNull()) KTA = null;
        }
        if (inRec("excess")) {
            // For example, a NULL excess column makes getInt return 0, wasNull then reports true,
            // and excess becomes null; a stored 0 leaves wasNull false, so excess stays 0.
            excess = rs.getInt("excess");
            if (rs.wasNull()) excess = null;
        }
        if (inRec("aviation")) {
            aviation = rs.getString("aviation");
            if (rs.wasNull()) aviation = null;
        }
        if (inRec("isInternational")) {
            isInternational = rs.getBoolean("isInternational");
            if (rs.wasNull()) isInternational = null;
        }
        if (inRec("email")) {
            email = rs.getString("email");
            if (rs.wasNull()) email = null;
        }
        if (inRec("wedSite")) {
            wedSite = rs.getString("wedSite");
            if (rs.wasNull()) wedSite = null;
        }
        if (inRec("note")) {
            note = rs.getString("note");
            if (rs.wasNull()) note = null;
        }
        // The version is read outside any inRec check, so every result set passed here must
        // include a recversion column or getInt throws SQLException.
        setRecversion(rs.getInt("recversion"));
    }

    @Override
    protected void _clearBuffer(boolean withKeys) {

        // When withKeys is false the key survives, so the cursor still identifies the same record
        // while all sixteen other fields are emptied.
        if (withKeys)
            aopaCertId = null;

        downloadDate = null;
        isValid = null;
        airportType = null;
        name = null;
        town = null;
        aopaIndex = null;
        aopaIndexRu = null;
        countryCode = null;
        countryName = null;
        KTA = null;
        excess = null;
        aviation = null;
        isInternational = null;
        email = null;
        wedSite = null;
        note = null;
    }

    @Override
    public Object[] _currentValues() {
        // Positions follow the field declaration order, with index 0 as the key, and anything that
        // reads this array by index depends on that order and on its length of 17.
        Object[] result = new Object[17];
        result[0] = aopaCertId;
        result[1] = downloadDate;
        result[2] = isValid;
        result[3] = airportType;
        result[4] = name;
        result[5] = town;
        result[6] = aopaIndex;
        result[7] = aopaIndexRu;
        result[8] = countryCode;
        result[9] = countryName;
        result[10] = KTA;
        result[11] = excess;
        result[12] = aviation;
        result[13] = isInternational;
        result[14] = email;
        result[15] = wedSite;
        result[16] = note;
        return result;
    }


    /**
     * The value is ignored, and no field of this cursor is set from it.
     */
    @Override
    protected void _setAutoIncrement(int val) {
    }

    /**
     * This registers cursorConsumer with the celesta instance's trigger dispatcher under
     * PRE_DELETE for this class; the five methods below do the same, each for its own trigger
     * type.
     */
    public static void onPreDelete(ICelesta celesta, Consumer<AopaCertificateCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, AopaCertificateCursor.class, cursorConsumer);
    }


    public static void onPostDelete(ICelesta celesta, Consumer<AopaCertificateCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, AopaCertificateCursor.class, cursorConsumer);
    }


    public static void onPreInsert(ICelesta celesta, Consumer<AopaCertificateCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, AopaCertificateCursor.class, cursorConsumer);
    }


    public static void onPostInsert(ICelesta celesta, Consumer<AopaCertificateCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, AopaCertificateCursor.class, cursorConsumer);
    }


    public static void onPreUpdate(ICelesta celesta, Consumer<AopaCertificateCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, AopaCertificateCursor.class, cursorConsumer);
    }


    public static void onPostUpdate(ICelesta celesta, Consumer<AopaCertificateCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, AopaCertificateCursor.class, cursorConsumer);
    }

    @Override
    public AopaCertificateCursor _getBufferCopy(CallContext context, List<String> fields) {
        AopaCertificateCursor result;
        // A null field list gives a cursor built without a field set; otherwise the list is copied
        // into a LinkedHashSet, which keeps its order and drops duplicates.
        if (Objects.isNull(fields))
            result = new AopaCertificateCursor(context);
        else
            result = new AopaCertificateCursor(context, new LinkedHashSet<>(fields));
        // All seventeen fields and the record version are copied, whatever field set the new
        // cursor was given.
        result.copyFieldsFrom(this);
        return result;
    }

    @Override
    public void copyFieldsFrom(BasicCursor c) {
        // The cast throws ClassCastException when c is a cursor of another class.
        AopaCertificateCursor from = (AopaCertificateCursor) c;


        aopaCertId = from.aopaCertId;

        // The Date reference is shared rather than cloned, so changing the object through one
        // cursor shows in the other.
        downloadDate = from.downloadDate;

        isValid = from.isValid;

        airportType = from.airportType;

        name = from.name;

        town = from.town;

        aopaIndex = from.aopaIndex;

        aopaIndexRu = from.aopaIndexRu;

        countryCode = from.countryCode;

        countryName = from.countryName;

        KTA = from.KTA;

        excess = from.excess;

        aviation = from.aviation;

        isInternational = from.isInternational;

        email = from.email;

        wedSite = from.wedSite;

        note = from.note;

        // The record version is copied along with the values, so the copy carries the same version
        // as its source.
        this.setRecversion(from.getRecversion());
    }

    @Override
    public Iterator<AopaCertificateCursor> iterator() {
        // The iterator is built on this same cursor instance rather than on a new one.
        return new CursorIterator<>(this);
    }

    @Override
    protected String _grainName() {
        // Together, the grain name and the object name identify the database object this cursor
        // reads and writes.
        return "nsi";
    }

    @Override
    protected String _objectName() {
        return "aopaCertificate";
    }
}
