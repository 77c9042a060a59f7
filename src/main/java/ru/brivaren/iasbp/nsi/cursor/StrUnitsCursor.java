/*
 * Holds a row of the strUnits object in the nsi grain as seventeen typed fields, with suId as the
 * single key column. _parseResultInternal fills the fields from a JDBC ResultSet and turns SQL
 * NULL into Java null. _currentValues and _currentKeyValues hand the buffer back in a fixed column
 * order. _clearBuffer, copyFieldsFrom and _getBufferCopy reset or duplicate the buffer, and the
 * last two also carry over the record version. The static on* methods register callbacks with the
 * trigger dispatcher for this class, and iterator lets the cursor drive a for-each loop.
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
public final class StrUnitsCursor extends Cursor implements Iterable<StrUnitsCursor> {
    // Sole key column: _currentKeyValues returns only this value, and _clearBuffer(false) leaves
    // it in place while wiping every other field.
    private String  suId;

    private String  name;

    private String  fullName;

    // Flags here and in houseNotFound and addressNotFound use the Boolean wrapper, so a SQL NULL
    // is held as null rather than false.
    private Boolean territorialDepartment;

    // Integer, not int, so a NULL column stays null; it sits at position 4 of _currentValues.
    private Integer sort;

    private String  parentId;

    private String  ogknId;

    private String  aoid;

    private String  houseid;

    private Boolean houseNotFound;

    private Boolean addressNotFound;

    private String  address;

    private String  addressAdditional;

    private String  postcode;

    private String  phone;

    private String  fax;

    private String  email;

    // Passes no field list to the base cursor; _getBufferCopy uses this form when it is given a
    // null list.
    public StrUnitsCursor(CallContext context) {
        super(context);
    }

    // Passes a set of column names to the base cursor; _parseResultInternal then assigns only the
    // columns inRec accepts and leaves the other fields holding whatever they held before.
    public StrUnitsCursor(CallContext context, Set<String> fields) {
        super(context, fields);
    }

    public String getSuId() {
        return suId;
    }

    public void setSuId(String suId) {
        this.suId = suId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public Boolean getTerritorialDepartment() {
        return territorialDepartment;
    }

    public void setTerritorialDepartment(Boolean territorialDepartment) {
        this.territorialDepartment = territorialDepartment;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getOgknId() {
        return ogknId;
    }

    public void setOgknId(String ogknId) {
        this.ogknId = ogknId;
    }

    public String getAoid() {
        return aoid;
    }

    public void setAoid(String aoid) {
        this.aoid = aoid;
    }

    public String getHouseid() {
        return houseid;
    }

    public void setHouseid(String houseid) {
        this.houseid = houseid;
    }

    public Boolean getHouseNotFound() {
        return houseNotFound;
    }

    public void setHouseNotFound(Boolean houseNotFound) {
        this.houseNotFound = houseNotFound;
    }

    public Boolean getAddressNotFound() {
        return addressNotFound;
    }

    public void setAddressNotFound(Boolean addressNotFound) {
        this.addressNotFound = addressNotFound;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressAdditional() {
        return addressAdditional;
    }

    public void setAddressAdditional(String addressAdditional) {
        this.addressAdditional = addressAdditional;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    // Sets a field by its Java name through reflection, so the name must match a field declared in
    // this class exactly, e.g. "postcode"; getDeclaredField does not find inherited fields. An
    // unknown name, or a value of the wrong type such as an Integer for "email", ends in a
    // RuntimeException that wraps the reflection error.
    protected void _setFieldValue(String name, java.lang.Object value) {
        try {
            java.lang.reflect.Field f = this.getClass().getDeclaredField(name);
            f.setAccessible(true);
            f.set(this, value);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Returns a one-element array holding suId, so the key has exactly one column; a null suId is
    // returned as it is.
    protected Object[] _currentKeyValues() {
        Object[] result = new Object[1];
        result[0] = this.suId;
        return result;
    }

    // Copies the current result-set row into the buffer one column at a time, and each column is
    // guarded by inRec so unselected columns are skipped. Columns are read by label, so the result
    // set must use these exact names.
    protected void _parseResultInternal(java.sql.ResultSet rs) throws java.sql.SQLException {
        if (inRec("suId")) {
            this.suId = rs.getString("suId");
            // getString already yields null for SQL NULL; the wasNull check follows the same
            // pattern as the numeric and Boolean columns, where it does change the result.
            if (rs.wasNull()) {
                this.suId = null;
            }
        }
        if (inRec("name")) {
            this.name = rs.getString("name");
            if (rs.wasNull()) {
                this.name = null;
            }
        }
        if (inRec("fullName")) {
            this.fullName = rs.getString("fullName");
            if (rs.wasNull()) {
                this.fullName = null;
            }
        }
        if (inRec("territorialDepartment")) {
            // getBoolean returns false for SQL NULL, so without the wasNull check a missing value
            // would read as false. With it, a NULL column leaves territorialDepartment null rather
            // than Boolean.FALSE.
            this.territorialDepartment = rs.getBoolean("territorialDepartment");
            if (rs.wasNull()) {
                this.territorialDepartment = null;
            }
        }
        if (inRec("sort")) {
            // getInt returns 0 for SQL NULL, so a stored 0 and a NULL are told apart only by
            // wasNull: a stored 0 stays 0, and a NULL becomes null.
            this.sort = rs.getInt("sort");
            if (rs.wasNull()) {
                this.sort = null;
            }
        }
        if (inRec("parentId")) {
            this.parentId = rs.getString("parentId");
            if (rs.wasNull()) {
                this.parentId = null;
            }
        }
        if (inRec("ogknId")) {
            this.ogknId = rs.getString("ogknId");
            if (rs.wasNull()) {
                this.ogknId = null;
            }
        }
        if (inRec("aoid")) {
            this.aoid = rs.getString("aoid");
            if (rs.wasNull()) {
                this.aoid = null;
            }
        }
        if (inRec("houseid")) {
            this.houseid = rs.getString("houseid");
            if (rs.wasNull()) {
                this.houseid = null;
            }
        }
        if (inRec("houseNotFound")) {
            this.houseNotFound = rs.getBoolean("houseNotFound");
            if (rs.wasNull()) {
                this.houseNotFound = null;
            }
        }
        if (inRec("addressNotFound")) {
            this.addressNotFound = rs.getBoolean("addressNotFound");
            if (rs.wasNull()) {
                this.addressNotFound = null;
            }
        }
        if (inRec("address")) {
            this.address = rs.getString("address");
            if (rs.wasNull()) {
                this.address = null;
            }
        }
        if (inRec("addressAdditional")) {
            this.addressAdditional = rs.getString("addressAdditional");
            if (rs.wasNull()) {
                this.addressAdditional = null;
            }
        }
        if (inRec("postcode")) {
            this.postcode = rs.getString("postcode");
            if (rs.wasNull()) {
                this.postcode = null;
            }
        }
        if (inRec("phone")) {
            this.phone = rs.getString("phone");
            if (rs.wasNull()) {
                this.phone = null;
            }
        }
        if (inRec("fax")) {
            this.fax = rs.getString("fax");
            if (rs.wasNull()) {
                this.fax = null;
            }
        }
        if (inRec("email")) {
            this.email = rs.getString("email");
            if (rs.wasNull()) {
                this.email = null;
            }
        }

        // Read outside any inRec check, so every result set passed here must carry a recversion
        // column whatever field list was chosen; otherwise getInt throws SQLException.
        setRecversion(rs.getInt("recversion"));
    }

    // With withKeys true all seventeen fields become null. With false, suId survives, so the
    // buffer keeps its key while every other value is gone. The record version is not touched
    // here.
    protected void _clearBuffer(boolean withKeys) {
        if (withKeys) {
            this.suId = null;
        }
        this.name = null;

        this.fullName = null;

        this.territorialDepartment = null;

        this.sort = null;

        this.parentId = null;

        this.ogknId = null;

        this.aoid = null;

        this.houseid = null;

        this.houseNotFound = null;

        this.addressNotFound = null;

        this.address = null;

        this.addressAdditional = null;

        this.postcode = null;

        this.phone = null;

        this.fax = null;

        this.email = null;

    }

    // Returns all seventeen values in declaration order, and each index is a fixed column
    // position, e.g. result[4] is sort and result[16] is email. Inserting a field in the middle
    // would shift every position after it.
    public Object[] _currentValues() {
        Object[] result = new Object[17];
        result[0] = this.suId;
        result[1] = this.name;
        result[2] = this.fullName;
        result[3] = this.territorialDepartment;
        result[4] = this.sort;
        result[5] = this.parentId;
        result[6] = this.ogknId;
        result[7] = this.aoid;
        result[8] = this.houseid;
        result[9] = this.houseNotFound;
        result[10] = this.addressNotFound;
        result[11] = this.address;
        result[12] = this.addressAdditional;
        result[13] = this.postcode;
        result[14] = this.phone;
        result[15] = this.fax;
        result[16] = this.email;
        return result;
    }

    // Empty: no field of this cursor receives a generated value, so the number passed in is
    // dropped.
    protected void _setAutoIncrement(int val) {
    }

    // Registers the consumer with the trigger dispatcher under PRE_DELETE for this class. The five
    // methods below do the same for the other delete, insert and update events.
    public static void onPreDelete(ICelesta celesta, Consumer<StrUnitsCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, StrUnitsCursor.class, cursorConsumer);
    }

    public static void onPostDelete(ICelesta celesta, Consumer<StrUnitsCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, StrUnitsCursor.class, cursorConsumer);
    }

    public static void onPreInsert(ICelesta celesta, Consumer<StrUnitsCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, StrUnitsCursor.class, cursorConsumer);
    }

    public static void onPostInsert(ICelesta celesta, Consumer<StrUnitsCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, StrUnitsCursor.class, cursorConsumer);
    }

    public static void onPreUpdate(ICelesta celesta, Consumer<StrUnitsCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, StrUnitsCursor.class, cursorConsumer);
    }

    public static void onPostUpdate(ICelesta celesta, Consumer<StrUnitsCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, StrUnitsCursor.class, cursorConsumer);
    }

    // Makes a separate cursor bound to the given call context, holding the same buffer. A null
    // field list gives a cursor built without one. Otherwise the list is put into a LinkedHashSet,
    // which keeps its order and drops duplicates, so [name, name, sort] becomes {name, sort}. All
    // seventeen values and the record version are copied whichever fields were listed.
    @Override
    public StrUnitsCursor _getBufferCopy(CallContext context, List<String> fields) {
        StrUnitsCursor result;
        if (Objects.isNull(fields))
            result = new StrUnitsCursor(context);
        else
            result = new StrUnitsCursor(context, new java.util.LinkedHashSet<>(fields));
        result.copyFieldsFrom(this);
        return result;
    }

    // Copies every field and the record version from another cursor of this class; any other
    // cursor type fails the cast with ClassCastException. The values are String, Integer and
    // Boolean objects, which are immutable, so sharing the references keeps the two buffers
    // independent.
    @Override
    public void copyFieldsFrom(BasicCursor c) {
        StrUnitsCursor from = (StrUnitsCursor) c;
        this.suId = from.suId;
        this.name = from.name;
        this.fullName = from.fullName;
        this.territorialDepartment = from.territorialDepartment;
        this.sort = from.sort;
        this.parentId = from.parentId;
        this.ogknId = from.ogknId;
        this.aoid = from.aoid;
        this.houseid = from.houseid;
        this.houseNotFound = from.houseNotFound;
        this.addressNotFound = from.addressNotFound;
        this.address = from.address;
        this.addressAdditional = from.addressAdditional;
        this.postcode = from.postcode;
        this.phone = from.phone;
        this.fax = from.fax;
        this.email = from.email;

        // Carried over so the copy holds the same record version as its source.
        setRecversion(from.getRecversion());
    }

    // Wraps this cursor in a CursorIterator so it can be used in a for-each loop.
    public Iterator<StrUnitsCursor> iterator() {
        return new CursorIterator<>(this);
    }

    // Together with _objectName, gives the pair "nsi" and "strUnits" that the base cursor is given
    // to name the object behind this cursor.
    protected String _grainName() {
        return "nsi";
    }

    protected String _objectName() {
        return "strUnits";
    }
}
