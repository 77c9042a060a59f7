/*
 * Holds one row of the FaviaAccident table from the accident2 grain as typed Java fields, so the
 * Celesta Cursor base class can fetch, insert, update and delete records through it. The protected
 * underscore methods are the hooks the base class uses on this buffer: _parseResultInternal fills
 * the fields from a JDBC row, _clearBuffer empties them, and _currentValues and _currentKeyValues
 * read them back in a fixed column order, with uchet_nomer as the only key. The static on* methods
 * register trigger callbacks for this cursor class. _getBufferCopy and copyFieldsFrom duplicate
 * the buffer, and iterator() lets a for-each loop walk the records.
 */
package ru.brivaren.iasbp.ms.iasbp2.accident.cursor;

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

public final class FaviaAccidentCursor extends Cursor implements Iterable<FaviaAccidentCursor> {

    /**
     * Primary key column, and the only one: _currentKeyValues returns just this value, and
     * _clearBuffer(false) leaves it alone while it nulls every other field.
     */
    private Integer uchet_nomer;

    private String klassifik_sobyt;

    private String region_sobyt;

    private String strana_respub_kraj_obl;

    private String naimenovan_punkt_mest_sobyt;

    /**
     * _parseResultInternal fills this with rs.getTimestamp, so after a fetch the object is really
     * a java.sql.Timestamp, which is a subclass of Date.
     */
    private Date mest_data_sobyt;

    private String bort_nomer;

    private String organiz_ekspluatant;

    private String vid_aviacii;

    private String nomer_sertif_ekspluatant;

    private Integer smertel_travmy_ekipazh;

    private Integer sereznye_travmy_ekipazh;

    private Integer neznachitelnye_travmy_ekipazh;

    private Integer vsego_na_bortu_ekipazh;

    private Integer smertel_travmy_passazhir;

    private Integer sereznye_travmy_passazhir;

    private Integer neznach_travmy_passazhir;

    private Integer vsego_na_bortu_passazhir;

    private Integer obsh_kolvo_pogibshih_na_bortu;

    private Integer obsh_kolvo_serez_travmy;

    private Integer obsh_kolvo_neznach_travmy;

    private Integer chislo_pogibshih_na_zemle;

    private Integer chislo_travmirovannyh_na_zemle;

    private String posledstv_dly_vs;

    private String tip_sobyt;

    private String prichiny_and_faktory;

    /**
     * Unlike the other fields this name is camelCase, and the column name passed to inRec and
     * getString matches it exactly. _setFieldValue looks fields up by this exact spelling.
     */
    private String accidentId;

    /**
     * Kept as a nullable Integer, not a boolean. It is read with getInt and then checked with
     * wasNull, so a NULL column stays null and is not turned into 0.
     */
    private Integer approved_for_file;

    /**
     * Builds a cursor with no field restriction. _getBufferCopy uses this constructor when it is
     * given a null field list.
     */
    public FaviaAccidentCursor(CallContext context) {
        super(context);
    }

    /**
     * Limits the cursor to the named columns. _parseResultInternal checks inRec for each column
     * and reads only those in the set. A column outside the set keeps whatever value its field
     * already had and is not reset to null.
     */
    public FaviaAccidentCursor(CallContext context, Set<String> fields) {
        super(context, fields);
    }

    public Integer getUchet_nomer() {
        return uchet_nomer;
    }

    /**
     * Sets the key that _currentKeyValues hands to the base class. Changing it moves which record
     * a key-based lookup or update targets.
     */
    public void setUchet_nomer(Integer uchet_nomer) {
        this.uchet_nomer = uchet_nomer;
    }

    public String getKlassifik_sobyt() {
        return klassifik_sobyt;
    }

    public void setKlassifik_sobyt(String klassifik_sobyt) {
        this.klassifik_sobyt = klassifik_sobyt;
    }

    public String getRegion_sobyt() {
        return region_sobyt;
    }

    public void setRegion_sobyt(String region_sobyt) {
        this.region_sobyt = region_sobyt;
    }

    public String getStrana_respub_kraj_obl() {
        return strana_respub_kraj_obl;
    }

    public void setStrana_respub_kraj_obl(String strana_respub_kraj_obl) {
        this.strana_respub_kraj_obl = strana_respub_kraj_obl;
    }

    public String getNaimenovan_punkt_mest_sobyt() {
        return naimenovan_punkt_mest_sobyt;
    }

    public void setNaimenovan_punkt_mest_sobyt(String naimenovan_punkt_mest_sobyt) {
        this.naimenovan_punkt_mest_sobyt = naimenovan_punkt_mest_sobyt;
    }

    public Date getMest_data_sobyt() {
        return mest_data_sobyt;
    }

    /**
     * Stores the caller's Date object as given, with no copy. Mutating it later also changes this
     * buffer.
     */
    public void setMest_data_sobyt(Date mest_data_sobyt) {
        this.mest_data_sobyt = mest_data_sobyt;
    }

    public String getBort_nomer() {
        return bort_nomer;
    }

    public void setBort_nomer(String bort_nomer) {
        this.bort_nomer = bort_nomer;
    }

    public String getOrganiz_ekspluatant() {
        return organiz_ekspluatant;
    }

    public void setOrganiz_ekspluatant(String organiz_ekspluatant) {
        this.organiz_ekspluatant = organiz_ekspluatant;
    }

    public String getVid_aviacii() {
        return vid_aviacii;
    }

    public void setVid_aviacii(String vid_aviacii) {
        this.vid_aviacii = vid_aviacii;
    }

    public String getNomer_sertif_ekspluatant() {
        return nomer_sertif_ekspluatant;
    }

    public void setNomer_sertif_ekspluatant(String nomer_sertif_ekspluatant) {
        this.nomer_sertif_ekspluatant = nomer_sertif_ekspluatant;
    }

    public Integer getSmertel_travmy_ekipazh() {
        return smertel_travmy_ekipazh;
    }

    public void setSmertel_travmy_ekipazh(Integer smertel_travmy_ekipazh) {
        this.smertel_travmy_ekipazh = smertel_travmy_ekipazh;
    }

    public Integer getSereznye_travmy_ekipazh() {
        return sereznye_travmy_ekipazh;
    }

    public void setSereznye_travmy_ekipazh(Integer sereznye_travmy_ekipazh) {
        this.sereznye_travmy_ekipazh = sereznye_travmy_ekipazh;
    }

    public Integer getNeznachitelnye_travmy_ekipazh() {
        return neznachitelnye_travmy_ekipazh;
    }

    public void setNeznachitelnye_travmy_ekipazh(Integer neznachitelnye_travmy_ekipazh) {
        this.neznachitelnye_travmy_ekipazh = neznachitelnye_travmy_ekipazh;
    }

    public Integer getVsego_na_bortu_ekipazh() {
        return vsego_na_bortu_ekipazh;
    }

    public void setVsego_na_bortu_ekipazh(Integer vsego_na_bortu_ekipazh) {
        this.vsego_na_bortu_ekipazh = vsego_na_bortu_ekipazh;
    }

    public Integer getSmertel_travmy_passazhir() {
        return smertel_travmy_passazhir;
    }

    public void setSmertel_travmy_passazhir(Integer smertel_travmy_passazhir) {
        this.smertel_travmy_passazhir = smertel_travmy_passazhir;
    }

    public Integer getSereznye_travmy_passazhir() {
        return sereznye_travmy_passazhir;
    }

    public void setSereznye_travmy_passazhir(Integer sereznye_travmy_passazhir) {
        this.sereznye_travmy_passazhir = sereznye_travmy_passazhir;
    }

    public Integer getNeznach_travmy_passazhir() {
        return neznach_travmy_passazhir;
    }

    public void setNeznach_travmy_passazhir(Integer neznach_travmy_passazhir) {
        this.neznach_travmy_passazhir = neznach_travmy_passazhir;
    }

    public Integer getVsego_na_bortu_passazhir() {
        return vsego_na_bortu_passazhir;
    }

    public void setVsego_na_bortu_passazhir(Integer vsego_na_bortu_passazhir) {
        this.vsego_na_bortu_passazhir = vsego_na_bortu_passazhir;
    }

    public Integer getObsh_kolvo_pogibshih_na_bortu() {
        return obsh_kolvo_pogibshih_na_bortu;
    }

    public void setObsh_kolvo_pogibshih_na_bortu(Integer obsh_kolvo_pogibshih_na_bortu) {
        this.obsh_kolvo_pogibshih_na_bortu = obsh_kolvo_pogibshih_na_bortu;
    }

    public Integer getObsh_kolvo_serez_travmy() {
        return obsh_kolvo_serez_travmy;
    }

    public void setObsh_kolvo_serez_travmy(Integer obsh_kolvo_serez_travmy) {
        this.obsh_kolvo_serez_travmy = obsh_kolvo_serez_travmy;
    }

    public Integer getObsh_kolvo_neznach_travmy() {
        return obsh_kolvo_neznach_travmy;
    }

    public void setObsh_kolvo_neznach_travmy(Integer obsh_kolvo_neznach_travmy) {
        this.obsh_kolvo_neznach_travmy = obsh_kolvo_neznach_travmy;
    }

    public Integer getChislo_pogibshih_na_zemle() {
        return chislo_pogibshih_na_zemle;
    }

    public void setChislo_pogibshih_na_zemle(Integer chislo_pogibshih_na_zemle) {
        this.chislo_pogibshih_na_zemle = chislo_pogibshih_na_zemle;
    }

    public Integer getChislo_travmirovannyh_na_zemle() {
        return chislo_travmirovannyh_na_zemle;
    }

    public void setChislo_travmirovannyh_na_zemle(Integer chislo_travmirovannyh_na_zemle) {
        this.chislo_travmirovannyh_na_zemle = chislo_travmirovannyh_na_zemle;
    }

    public String getPosledstv_dly_vs() {
        return posledstv_dly_vs;
    }

    public void setPosledstv_dly_vs(String posledstv_dly_vs) {
        this.posledstv_dly_vs = posledstv_dly_vs;
    }

    public String getTip_sobyt() {
        return tip_sobyt;
    }

    public void setTip_sobyt(String tip_sobyt) {
        this.tip_sobyt = tip_sobyt;
    }

    public String getPrichiny_and_faktory() {
        return prichiny_and_faktory;
    }

    public void setPrichiny_and_faktory(String prichiny_and_faktory) {
        this.prichiny_and_faktory = prichiny_and_faktory;
    }

    public String getAccidentId() {
        return accidentId;
    }

    public void setAccidentId(String accidentId) {
        this.accidentId = accidentId;
    }

    public Integer getApproved_for_file() {
        return approved_for_file;
    }

    public void setApproved_for_file(Integer approved_for_file) {
        this.approved_for_file = approved_for_file;
    }

    /**
     * Sets a field by its Java name through reflection. getClass() on this final class always
     * resolves to FaviaAccidentCursor, so only the fields declared here can be found. An unknown
     * name (NoSuchFieldException) or a value of the wrong type (IllegalArgumentException) is
     * wrapped and rethrown as an unchecked RuntimeException.
     */
    protected void _setFieldValue(String name, Object value) {
        try {
            Field f = getClass().getDeclaredField(name);
            // The fields are private, so access has to be opened before f.set can write them.
            f.setAccessible(true);
            f.set(this, value);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns the primary key values in key order. The key is the single column uchet_nomer, so
     * the array has exactly one slot, which may be null if the key is unset.
     */
    protected Object[] _currentKeyValues() {
        Object[] result = new Object[1];
        result[0] = uchet_nomer;
        return result;
    }

    /**
     * Copies one JDBC row into the fields, one block per column. Each block runs only if inRec
     * says the column belongs to this cursor's field set. Numeric columns use getInt, which
     * returns 0 for SQL NULL, so each block checks wasNull right after the read. For example, a
     * NULL in smertel_travmy_ekipazh gives 0 from getInt, wasNull is true, and the field ends up
     * null rather than a false zero count.
     */
    protected void _parseResultInternal(ResultSet rs) throws SQLException {
        if (inRec("uchet_nomer")) {
            // getInt returns a primitive that is autoboxed into the Integer field. The wasNull
            // check right below is what lets the field be null.
            this.uchet_nomer = rs.getInt("uchet_nomer");
            if (rs.wasNull()) {
                this.uchet_nomer = null;
            }
        }
        if (inRec("klassifik_sobyt")) {
            this.klassifik_sobyt = rs.getString("klassifik_sobyt");
            if (rs.wasNull()) {
                this.klassifik_sobyt = null;
            }
        }
        if (inRec("region_sobyt")) {
            this.region_sobyt = rs.getString("region_sobyt");
            if (rs.wasNull()) {
                this.region_sobyt = null;
            }
        }
        if (inRec("strana_respub_kraj_obl")) {
            this.strana_respub_kraj_obl = rs.getString("strana_respub_kraj_obl");
            if (rs.wasNull()) {
                this.strana_respub_kraj_obl = null;
            }
        }
        if (inRec("naimenovan_punkt_mest_sobyt")) {
            this.naimenovan_punkt_mest_sobyt = rs.getString("naimenovan_punkt_mest_sobyt");
            if (rs.wasNull()) {
                this.naimenovan_punkt_mest_sobyt = null;
            }
        }
        if (inRec("mest_data_sobyt")) {
            // Read as a timestamp so the time of day is kept along with the date.
            this.mest_data_sobyt = rs.getTimestamp("mest_data_sobyt");
            if (rs.wasNull()) {
                this.mest_data_sobyt = null;
            }
        }
        if (inRec("bort_nomer")) {
            this.bort_nomer = rs.getString("bort_nomer");
            if (rs.wasNull()) {
                this.bort_nomer = null;
            }
        }
        if (inRec("organiz_ekspluatant")) {
            this.organiz_ekspluatant = rs.getString("organiz_ekspluatant");
            if (rs.wasNull()) {
                this.organiz_ekspluatant = null;
            }
        }
        if (inRec("vid_aviacii")) {
            this.vid_aviacii = rs.getString("vid_aviacii");
            if (rs.wasNull()) {
                this.vid_aviacii = null;
            }
        }
        if (inRec("nomer_sertif_ekspluatant")) {
            this.nomer_sertif_ekspluatant = rs.getString("nomer_sertif_ekspluatant");
            if (rs.wasNull()) {
                this.nomer_sertif_ekspluatant = null;
            }
        }
        if (inRec("smertel_travmy_ekipazh")) {
            this.smertel_travmy_ekipazh = rs.getInt("smertel_travmy_ekipazh");
            if (rs.wasNull()) {
                this.smertel_travmy_ekipazh = null;
            }
        }
        if (inRec("sereznye_travmy_ekipazh")) {
            this.sereznye_travmy_ekipazh = rs.getInt("sereznye_travmy_ekipazh");
            if (rs.wasNull()) {
                this.sereznye_travmy_ekipazh = null;
            }
        }
        if (inRec("neznachitelnye_travmy_ekipazh")) {
            this.neznachitelnye_travmy_ekipazh = rs.getInt("neznachitelnye_travmy_ekipazh");
            if (rs.wasNull()) {
                this.neznachitelnye_travmy_ekipazh = null;
            }
        }
        if (inRec("vsego_na_bortu_ekipazh")) {
            this.vsego_na_bortu_ekipazh = rs.getInt("vsego_na_bortu_ekipazh");
            if (rs.wasNull()) {
                this.vsego_na_bortu_ekipazh = null;
            }
        }
        if (inRec("smertel_travmy_passazhir")) {
            this.smertel_travmy_passazhir = rs.getInt("smertel_travmy_passazhir");
            if (rs.wasNull()) {
                this.smertel_travmy_passazhir = null;
            }
        }
        if (inRec("sereznye_travmy_passazhir")) {
            this.sereznye_travmy_passazhir = rs.getInt("sereznye_travmy_passazhir");
            if (rs.wasNull()) {
                this.sereznye_travmy_passazhir = null;
            }
        }
        if (inRec("neznach_travmy_passazhir")) {
            this.neznach_travmy_passazhir = rs.getInt("neznach_travmy_passazhir");
            if (rs.wasNull()) {
                this.neznach_travmy_passazhir = null;
            }
        }
        if (inRec("vsego_na_bortu_passazhir")) {
            this.vsego_na_bortu_passazhir = rs.getInt("vsego_na_bortu_passazhir");
            if (rs.wasNull()) {
                this.vsego_na_bortu_passazhir = null;
            }
        }
        if (inRec("obsh_kolvo_pogibshih_na_bortu")) {
            this.obsh_kolvo_pogibshih_na_bortu = rs.getInt("obsh_kolvo_pogibshih_na_bortu");
            if (rs.wasNull()) {
                this.obsh_kolvo_pogibshih_na_bortu = null;
            }
        }
        if (inRec("obsh_kolvo_serez_travmy")) {
            this.obsh_kolvo_serez_travmy = rs.getInt("obsh_kolvo_serez_travmy");
            if (rs.wasNull()) {
                this.obsh_kolvo_serez_travmy = null;
            }
        }
        if (inRec("obsh_kolvo_neznach_travmy")) {
            this.obsh_kolvo_neznach_travmy = rs.getInt("obsh_kolvo_neznach_travmy");
            if (rs.wasNull()) {
                this.obsh_kolvo_neznach_travmy = null;
            }
        }
        if (inRec("chislo_pogibshih_na_zemle")) {
            this.chislo_pogibshih_na_zemle = rs.getInt("chislo_pogibshih_na_zemle");
            if (rs.wasNull()) {
                this.chislo_pogibshih_na_zemle = null;
            }
        }
        if (inRec("chislo_travmirovannyh_na_zemle")) {
            this.chislo_travmirovannyh_na_zemle = rs.getInt("chislo_travmirovannyh_na_zemle");
            if (rs.wasNull()) {
                this.chislo_travmirovannyh_na_zemle = null;
            }
        }
        if (inRec("posledstv_dly_vs")) {
            this.posledstv_dly_vs = rs.getString("posledstv_dly_vs");
            if (rs.wasNull()) {
                this.posledstv_dly_vs = null;
            }
        }
        if (inRec("tip_sobyt")) {
            this.tip_sobyt = rs.getString("tip_sobyt");
            if (rs.wasNull()) {
                this.tip_sobyt = null;
            }
        }
        if (inRec("prichiny_and_faktory")) {
            this.prichiny_and_faktory = rs.getString("prichiny_and_faktory");
            if (rs.wasNull()) {
                this.prichiny_and_faktory = null;
            }
        }
        if (inRec("accidentId")) {
            // The column label must match the SQL column exactly, including its mixed case, for
            // the ResultSet lookup to find it.
            this.accidentId = rs.getString("accidentId");
            if (rs.wasNull()) {
                this.accidentId = null;
            }
        }
        if (inRec("approved_for_file")) {
            this.approved_for_file = rs.getInt("approved_for_file");
            if (rs.wasNull()) {
                this.approved_for_file = null;
            }
        }
        // recversion sits outside any inRec guard, so every result set handed to this method must
        // include a recversion column. Without it the ResultSet lookup throws SQLException. The
        // value goes to the base class, not to a field declared here.
        setRecversion(rs.getInt("recversion"));
    }

    /**
     * Nulls the column fields. With withKeys false, uchet_nomer survives, so the cursor still
     * points at the same key while its other data is cleared. recversion is not touched here.
     */
    protected void _clearBuffer(boolean withKeys) {
        if (withKeys) {
            this.uchet_nomer = null;
        }
        this.klassifik_sobyt = null;
        this.region_sobyt = null;
        this.strana_respub_kraj_obl = null;
        this.naimenovan_punkt_mest_sobyt = null;
        this.mest_data_sobyt = null;
        this.bort_nomer = null;
        this.organiz_ekspluatant = null;
        this.vid_aviacii = null;
        this.nomer_sertif_ekspluatant = null;
        this.smertel_travmy_ekipazh = null;
        this.sereznye_travmy_ekipazh = null;
        this.neznachitelnye_travmy_ekipazh = null;
        this.vsego_na_bortu_ekipazh = null;
        this.smertel_travmy_passazhir = null;
        this.sereznye_travmy_passazhir = null;
        this.neznach_travmy_passazhir = null;
        this.vsego_na_bortu_passazhir = null;
        this.obsh_kolvo_pogibshih_na_bortu = null;
        this.obsh_kolvo_serez_travmy = null;
        this.obsh_kolvo_neznach_travmy = null;
        this.chislo_pogibshih_na_zemle = null;
        this.chislo_travmirovannyh_na_zemle = null;
        this.posledstv_dly_vs = null;
        this.tip_sobyt = null;
        this.prichiny_and_faktory = null;
        this.accidentId = null;
        this.approved_for_file = null;
    }

    /**
     * Returns all 28 column values in declaration order, with the key at index 0 and
     * approved_for_file at index 27. The order and the array size must change together with the
     * field list, _clearBuffer and copyFieldsFrom whenever a column is added or removed. Unlike
     * _parseResultInternal, this ignores the field set and includes every column.
     */
    public Object[] _currentValues() {
        Object[] result = new Object[28];
        result[0] = uchet_nomer;
        result[1] = klassifik_sobyt;
        result[2] = region_sobyt;
        result[3] = strana_respub_kraj_obl;
        result[4] = naimenovan_punkt_mest_sobyt;
        result[5] = mest_data_sobyt;
        result[6] = bort_nomer;
        result[7] = organiz_ekspluatant;
        result[8] = vid_aviacii;
        result[9] = nomer_sertif_ekspluatant;
        result[10] = smertel_travmy_ekipazh;
        result[11] = sereznye_travmy_ekipazh;
        result[12] = neznachitelnye_travmy_ekipazh;
        result[13] = vsego_na_bortu_ekipazh;
        result[14] = smertel_travmy_passazhir;
        result[15] = sereznye_travmy_passazhir;
        result[16] = neznach_travmy_passazhir;
        result[17] = vsego_na_bortu_passazhir;
        result[18] = obsh_kolvo_pogibshih_na_bortu;
        result[19] = obsh_kolvo_serez_travmy;
        result[20] = obsh_kolvo_neznach_travmy;
        result[21] = chislo_pogibshih_na_zemle;
        result[22] = chislo_travmirovannyh_na_zemle;
        result[23] = posledstv_dly_vs;
        result[24] = tip_sobyt;
        result[25] = prichiny_and_faktory;
        result[26] = accidentId;
        result[27] = approved_for_file;
        return result;
    }

    /**
     * The value passed in is discarded and no field is set. Nothing in this cursor is updated from
     * an auto-increment value.
     */
    protected void _setAutoIncrement(int val) {
    }

    /**
     * Registers cursorConsumer with the trigger dispatcher of the given Celesta instance for
     * PRE_DELETE on this cursor class. The five methods below do the same for the other pre and
     * post insert, update and delete events, each differing only in its TriggerType.
     */
    public static void onPreDelete(ICelesta celesta, Consumer<FaviaAccidentCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_DELETE, FaviaAccidentCursor.class, cursorConsumer);
    }

    /**
     * Same registration as onPreDelete, but for the POST_DELETE event.
     */
    public static void onPostDelete(ICelesta celesta, Consumer<FaviaAccidentCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_DELETE, FaviaAccidentCursor.class, cursorConsumer);
    }

    /**
     * Registers cursorConsumer for the PRE_INSERT event of this cursor class.
     */
    public static void onPreInsert(ICelesta celesta, Consumer<FaviaAccidentCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_INSERT, FaviaAccidentCursor.class, cursorConsumer);
    }

    /**
     * Registers cursorConsumer for the POST_INSERT event of this cursor class.
     */
    public static void onPostInsert(ICelesta celesta, Consumer<FaviaAccidentCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_INSERT, FaviaAccidentCursor.class, cursorConsumer);
    }

    /**
     * Registers cursorConsumer for the PRE_UPDATE event of this cursor class.
     */
    public static void onPreUpdate(ICelesta celesta, Consumer<FaviaAccidentCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.PRE_UPDATE, FaviaAccidentCursor.class, cursorConsumer);
    }

    /**
     * Registers cursorConsumer for the POST_UPDATE event of this cursor class.
     */
    public static void onPostUpdate(ICelesta celesta, Consumer<FaviaAccidentCursor> cursorConsumer) {
        celesta.getTriggerDispatcher().registerTrigger(TriggerType.POST_UPDATE, FaviaAccidentCursor.class, cursorConsumer);
    }

    /**
     * Creates a new cursor in the given context and copies this buffer into it. A null fields list
     * gives an unrestricted cursor. Otherwise the list is wrapped in a LinkedHashSet, which keeps
     * the list order and drops duplicates, so ["bort_nomer", "bort_nomer", "tip_sobyt"] becomes a
     * two-column set. copyFieldsFrom then copies all 28 values plus recversion whatever the field
     * set is.
     */
    @Override
    public FaviaAccidentCursor _getBufferCopy(CallContext context, List<String> fields) {
        FaviaAccidentCursor result;
        if (Objects.isNull(fields)) {
            result = new FaviaAccidentCursor(context);
        } else {
            result = new FaviaAccidentCursor(context, new LinkedHashSet<>(fields));
        }
        result.copyFieldsFrom(this);
        return result;
    }

    /**
     * The argument must be a FaviaAccidentCursor, or the cast throws ClassCastException. Every
     * field is assigned by reference, so both cursors share the same Date object for
     * mest_data_sobyt. recversion is copied last so an update from the copy carries the same row
     * version.
     */
    public void copyFieldsFrom(BasicCursor c) {
        FaviaAccidentCursor from = (FaviaAccidentCursor) c;
            this.uchet_nomer = from.uchet_nomer;
            this.klassifik_sobyt = from.klassifik_sobyt;
            this.region_sobyt = from.region_sobyt;
            this.strana_respub_kraj_obl = from.strana_respub_kraj_obl;
            this.naimenovan_punkt_mest_sobyt = from.naimenovan_punkt_mest_sobyt;
            this.mest_data_sobyt = from.mest_data_sobyt;
            this.bort_nomer = from.bort_nomer;
            this.organiz_ekspluatant = from.organiz_ekspluatant;
            this.vid_aviacii = from.vid_aviacii;
            this.nomer_sertif_ekspluatant = from.nomer_sertif_ekspluatant;
            this.smertel_travmy_ekipazh = from.smertel_travmy_ekipazh;
            this.sereznye_travmy_ekipazh = from.sereznye_travmy_ekipazh;
            this.neznachitelnye_travmy_ekipazh = from.neznachitelnye_travmy_ekipazh;
            this.vsego_na_bortu_ekipazh = from.vsego_na_bortu_ekipazh;
            this.smertel_travmy_passazhir = from.smertel_travmy_passazhir;
            this.sereznye_travmy_passazhir = from.sereznye_travmy_passazhir;
            this.neznach_travmy_passazhir = from.neznach_travmy_passazhir;
            this.vsego_na_bortu_passazhir = from.vsego_na_bortu_passazhir;
            this.obsh_kolvo_pogibshih_na_bortu = from.obsh_kolvo_pogibshih_na_bortu;
            this.obsh_kolvo_serez_travmy = from.obsh_kolvo_serez_travmy;
            this.obsh_kolvo_neznach_travmy = from.obsh_kolvo_neznach_travmy;
            this.chislo_pogibshih_na_zemle = from.chislo_pogibshih_na_zemle;
            this.chislo_travmirovannyh_na_zemle = from.chislo_travmirovannyh_na_zemle;
            this.posledstv_dly_vs = from.posledstv_dly_vs;
            this.tip_sobyt = from.tip_sobyt;
            this.prichiny_and_faktory = from.prichiny_and_faktory;
            this.accidentId = from.accidentId;
            this.approved_for_file = from.approved_for_file;
        setRecversion(from.getRecversion());
    }

    /**
     * Each call returns a fresh CursorIterator bound to this cursor. A for-each loop over the
     * cursor therefore goes through that iterator rather than through a separate collection of
     * rows.
     */
    @Override
    public Iterator<FaviaAccidentCursor> iterator() {
        return new CursorIterator<>(this);
    }

    /**
     * Gives the grain name, which the base class combines with _objectName to identify which table
     * this cursor reads and writes.
     */
    protected String _grainName() {
        return "accident2";
    }

    /**
     * Gives the table name inside the accident2 grain. It must match the column layout that
     * _parseResultInternal and _currentValues assume.
     */
    protected String _objectName() {
        return "FaviaAccident";
    }
}
