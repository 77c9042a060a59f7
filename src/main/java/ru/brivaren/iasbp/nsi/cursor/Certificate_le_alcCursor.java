/*
 * Maps rows of the nsi.certificate_le_alc table onto twenty typed fields held in one mutable
 * buffer. The protected underscore methods work on that buffer. _parseResultInternal fills it from
 * a JDBC ResultSet, including the recversion column. _clearBuffer empties it. _currentValues and
 * _currentKeyValues expose it as arrays in field declaration order. _getBufferCopy and
 * copyFieldsFrom duplicate it into a new cursor, and the static on* methods register trigger
 * consumers keyed by this class with a Celesta trigger dispatcher.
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
 * Курсор для таблицы: nsi.certificate_le_alc
 */
public final class Certificate_le_alcCursor extends Cursor implements Iterable<Certificate_le_alcCursor> {

    /**
     * Passes only the call context to Cursor, with no field set.
     */
    public Certificate_le_alcCursor(CallContext context) {
        super(context);
    }

    /**
     * Passes a set of field names to Cursor along with the context. _getBufferCopy uses this form
     * with a LinkedHashSet, so the names keep the order they were given in.
     */
    public Certificate_le_alcCursor(CallContext context, Set<String> fields) {
        super(context, fields);
    }

    /**
     * Key field. It is the only value _currentKeyValues returns and the only one
     * _clearBuffer(false) keeps. It is boxed so that a SQL NULL can be held as null rather than 0.
     */
    private Integer airCertId;

    public Integer getAirCertId() {
        return airCertId;
    }

    public void setAirCertId(Integer airCertId) {
        this.airCertId = airCertId;
    }

    /**
     * This and the other Date fields receive java.sql.Timestamp objects from _parseResultInternal,
     * which fit here because Timestamp extends Date.
     */
    private Date downloadDate;

    public Date getDownloadDate() {
        return downloadDate;
    }

    public void setDownloadDate(Date downloadDate) {
        this.downloadDate = downloadDate;
    }

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Boxed so that a NULL column stays distinct from 0; see the wasNull check in
     * _parseResultInternal.
     */
    private Integer number;

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    private Date issueDate;

    public Date getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(Date issueDate) {
        this.issueDate = issueDate;
    }

    private Date expireDate;

    public Date getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(Date expireDate) {
        this.expireDate = expireDate;
    }

    private String legalEntity;

    public String getLegalEntity() {
        return legalEntity;
    }

    public void setLegalEntity(String legalEntity) {
        this.legalEntity = legalEntity;
    }

    private String info;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    private String address;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    private String inn;

    public String getInn() {
        return inn;
    }

    public void setInn(String inn) {
        this.inn = inn;
    }

    /**
     * Boolean rather than boolean, so a NULL column gives null here, while ResultSet.getBoolean
     * alone would report false.
     */
    private Boolean not_active;

    public Boolean getNot_active() {
        return not_active;
    }

    public void setNot_active(Boolean not_active) {
        this.not_active = not_active;
    }

    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    private String statusCode;

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    private String certificate;

    public String getCertificate() {
        return certificate;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    private String attachment;

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    private Date archiveDate;

    public Date getArchiveDate() {
        return archiveDate;
    }

    public void setArchiveDate(Date archiveDate) {
        this.archiveDate = archiveDate;
    }

    private String ogknId;

    public String getOgknId() {
        return ogknId;
    }

    public void setOgknId(String ogknId) {
        this.ogknId = ogknId;
    }

    private Date lastEdited;

    public Date getLastEdited() {
        return lastEdited;
    }

    public void setLastEdited(Date lastEdited) {
        this.lastEdited = lastEdited;
    }

    private String userEdited;

    public String getUserEdited() {
        return userEdited;
    }

    public void setUserEdited(String userEdited) {
        this.userEdited = userEdited;
    }

    private Date listDate;

    public Date getListDate() {
        return listDate;
    }

    public void setListDate(Date listDate) {
        this.listDate = listDate;
    }

    
    /**
     * Sets one field by its exact Java name through reflection; for example, _setFieldValue("inn",
     * "7700") assigns inn. getDeclaredField finds only fields declared in this class, so a
     * misspelled name or a name inherited from Cursor fails with NoSuchFieldException. A value of
     * the wrong type, such as a String for number, fails with IllegalArgumentException. Either
     * exception is rethrown wrapped in a RuntimeException.
     */
    protected void _setFieldValue(String name, Object value) {
        try {
          Field f = this.getClass().getDeclaredField(name);
          // Needed because every field is private; without it, set would throw
          // IllegalAccessException.
          f.setAccessible(true);
          f.set(this, value);
        } catch (Exception e) {
          throw new RuntimeException(e);
        }
    }

    /**
     * Returns a new one-element array holding airCertId, which is null if the key was never set or
     * was cleared.
     */
    protected Object[] _currentKeyValues() {
        Object[] result = new Object[1];
        result[0] = airCertId;
        return result;
    }

    /**
     * Reads the current row only for columns that inRec accepts. A rejected column leaves its
     * field holding whatever value it had before, so a partial read does not wipe the rest of the
     * buffer.
     */
    protected void _parseResultInternal(ResultSet rs) throws SQLException {
        if (inRec("airCertId")) {
            // getInt returns 0 for SQL NULL, so wasNull is checked straight after to turn that 0
            // back into null. The check must come before any other column is read, because wasNull
            // reports only on the last read.
            airCertId = rs.getInt("airCertId");
            if (rs.wasNull()) {
                airCertId = null;
            }
        }
        if (inRec("downloadDate")) {
            downloadDate = rs.getTimestamp("downloadDate");
            if (rs.wasNull()) {
                downloadDate = null;
            }
        }
        if (inRec("name")) {
            name = rs.getString("name");
            if (rs.wasNull()) {
                name = null;
            }
        }
        if (inRec("number")) {
            number = rs.getInt("number");
            if (rs.wasNull()) {
                number = null;
            }
        }
        if (inRec("issueDate")) {
            issueDate = rs.getTimestamp("issueDate");
            if (rs.wasNull()) {
                issueDate = null;
            }
        }
        if (inRec("expireDate")) {
            expireDate = rs.getTimestamp("expireDate");
            if (rs.wasNull()) {
                expireDate = null;
            }
        }
        if (inRec("legalEntity")) {
            legalEntity = rs.getString("legalEntity");
            if (rs.wasNull()) {
                legalEntity = null;
            }
        }
        if (inRec("info")) {
            info = rs.getString("info");
            if (rs.wasNull()) {
                info = null;
            }
        }
        if (inRec("address")) {
            address = rs.getString("address");
            if (rs.wasNull()) {
                address = null;
            }
        }
        if (inRec("inn")) {
            inn = rs.getString("inn");
            if (rs.wasNull()) {
                inn = null;
            }
        }
        if (inRec("not_active")) {
            // getBoolean returns false for NULL, and the wasNull check turns that back into null.
            not_active = rs.getBoolean("not_active");
            if (rs.wasNull()) {
                not_active = null;
            }
        }
        if (inRec("status")) {
            status = rs.getString("status");
            if (rs.wasNull()) {
                status = null;
            }
        }
        if (inRec("statusCode")) {
            statusCode = rs.getString("statusCode");
            if (rs.wasNull()) {
                statusCode = null;
            }
        }
        if (inRec("certificate")) {
            certificate = rs.getString("certificate");
            if (rs.wasNull()) {
                certificate = null;
            }
        }
        if (inRec("attachment")) {
            attachment = rs.getString("attachment");
            if (rs.wasNull()) {
                attachment = null;
            }
        }
        if (inRec("archiveDate")) {
            archiveDate = rs.getTimestamp("archiveDate");
            if (rs.wasNull()) {
                archiveDate = null;
            }
        }
        if (inRec("ogknId")) {
            ogknId = rs.getString("ogknId");
            if (rs.wasNull()) {
                ogknId = null;
            }
        }
        if (inRec("lastEdited")) {
            lastEdited = rs.getTimestamp("lastEdited");
            if (rs.wasNull()) {
                lastEdited = null;
            }
        }
        if (inRec("userEdited")) {
            userEdited = rs.getString("userEdited");
            if (rs.wasNull()) {
                userEdited = null;
            }
        }
        if (inRec("listDate")) {
            listDate = rs.getTimestamp("listDate");
            if (rs.wasNull()) {
                listDate = null;
            }
        }
        // recversion is read outside any inRec check, so the result set must always contain that
        // column, or getInt throws SQLException. A NULL there is passed on as 0, since no wasNull
        // check follows.
        setRecversion(rs.getInt("recversion"));
    }

    /**
     * Sets the data fields to null. The key airCertId is cleared only when withKeys is true, so
     * _clearBuffer(false) keeps the row identity while dropping its data. The record version is
     * not touched here.
     */
    protected void _clearBuffer(boolean withKeys) {
        if (withKeys) {
            airCertId = null;
        }
        downloadDate = null;
        name = null;
        number = null;
        issueDate = null;
        expireDate = null;
        legalEntity = null;
        info = null;
        address = null;
        inn = null;
        not_active = null;
        status = null;
        statusCode = null;
        certificate = null;
        attachment = null;
        archiveDate = null;
        ogknId = null;
        lastEdited = null;
        userEdited = null;
        listDate = null;
    }

    /**
     * Returns a fresh array of all twenty fields in declaration order, with the key at index 0,
     * which matches _currentKeyValues. Adding or reordering a column means changing these indexes,
     * the size 20, and every other per-field method together.
     */
    public Object[] _currentValues() {
        Object[] result = new Object[20];
        
        result[0] = airCertId;
        result[1] = downloadDate;
        result[2] = name;
        result[3] = number;
        result[4] = issueDate;
        result[5] = expireDate;
        result[6] = legalEntity;
        result[7] = info;
        result[8] = address;
        result[9] = inn;
        result[10] = not_active;
        result[11] = status;
        result[12] = statusCode;
        result[13] = certificate;
        result[14] = attachment;
        result[15] = archiveDate;
        result[16] = ogknId;
        result[17] = lastEdited;
        result[18] = userEdited;
        result[19] = listDate;
        return result;
    }

    /**
     * Does nothing: the value passed in is ignored and no field changes.
     */
    protected void _setAutoIncrement(int val) {
    }

    /**
     * Registers the consumer under PRE_DELETE and this cursor class with the trigger dispatcher of
     * the given ICelesta. The five methods after it differ only in their TriggerType.
     */
    public static void onPreDelete(ICelesta celesta, Consumer<Certificate_le_alcCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, Certificate_le_alcCursor.class, cursorConsumer);
    }

    public static void onPostDelete(ICelesta celesta, Consumer<Certificate_le_alcCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, Certificate_le_alcCursor.class, cursorConsumer);
    }

    public static void onPreInsert(ICelesta celesta, Consumer<Certificate_le_alcCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, Certificate_le_alcCursor.class, cursorConsumer);
    }

    public static void onPostInsert(ICelesta celesta, Consumer<Certificate_le_alcCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, Certificate_le_alcCursor.class, cursorConsumer);
    }

    public static void onPreUpdate(ICelesta celesta, Consumer<Certificate_le_alcCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, Certificate_le_alcCursor.class, cursorConsumer);
    }

    public static void onPostUpdate(ICelesta celesta, Consumer<Certificate_le_alcCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, Certificate_le_alcCursor.class, cursorConsumer);
    }

    /**
     * Builds a new cursor on the given context and fills it from this one. A null list uses the
     * one-argument constructor. Otherwise the list becomes a LinkedHashSet, which keeps first-seen
     * order and drops repeats; for example, [name, inn, name] gives {name, inn}. copyFieldsFrom
     * then copies all twenty fields and recversion, whatever that set holds.
     */
    @Override
    public Certificate_le_alcCursor _getBufferCopy(CallContext context, List<String> fields) {
        Certificate_le_alcCursor result;
        if (Objects.isNull(fields)) {
            result = new Certificate_le_alcCursor(context);
        } else {
            result =  new Certificate_le_alcCursor(context, new LinkedHashSet<>(fields));
        }
        
        result.copyFieldsFrom(this);
        return result;
    }

    /**
     * Copies every field and the record version from c, which must be a Certificate_le_alcCursor
     * or the cast throws ClassCastException. Assignment copies references, so afterwards both
     * cursors share the same mutable Date objects.
     */
    public void copyFieldsFrom(BasicCursor c) {
        Certificate_le_alcCursor from = (Certificate_le_alcCursor)c;
        airCertId = from.airCertId;
        downloadDate = from.downloadDate;
        name = from.name;
        number = from.number;
        issueDate = from.issueDate;
        expireDate = from.expireDate;
        legalEntity = from.legalEntity;
        info = from.info;
        address = from.address;
        inn = from.inn;
        not_active = from.not_active;
        status = from.status;
        statusCode = from.statusCode;
        certificate = from.certificate;
        attachment = from.attachment;
        archiveDate = from.archiveDate;
        ogknId = from.ogknId;
        lastEdited = from.lastEdited;
        userEdited = from.userEdited;
        listDate = from.listDate;
        setRecversion(from.getRecversion());
    }

    /**
     * Each call wraps this same cursor in a new CursorIterator, so a for-each loop runs over this
     * instance rather than over a copy.
     */
    @Override
    public Iterator<Certificate_le_alcCursor> iterator() {
        return new CursorIterator<>(this);
    }

    /**
     * Together with _objectName, this names the table nsi.certificate_le_alc given in the class
     * comment.
     */
    protected String _grainName() {
        return "nsi";
    }

    protected String _objectName() {
        return "certificate_le_alc";
    }
}
