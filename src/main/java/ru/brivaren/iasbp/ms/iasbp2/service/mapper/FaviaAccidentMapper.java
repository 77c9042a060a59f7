/*
 * Copies every field of an Accident domain object onto the buffer of a FaviaAccidentCursor, one
 * setter per column, and converts the event date from LocalDate to java.util.Date along the way.
 * The class holds no state and offers only the static method.
 */
package ru.brivaren.iasbp.ms.iasbp2.service.mapper;

import java.time.ZoneId;
import java.util.Date;

import ru.brivaren.iasbp.ms.iasbp2.accident.cursor.FaviaAccidentCursor;
import ru.brivaren.iasbp.ms.iasbp2.domain.Accident;

public final class FaviaAccidentMapper {

    /**
     * Only fills the cursor's buffer and writes nothing to the database. The cursor, the accident
     * and the accident's event date must all be non-null, because a null date makes atStartOfDay
     * throw NullPointerException. Any values already in the cursor are overwritten.
     */
    public static void fillCursorFromDomain(FaviaAccidentCursor cursor, Accident accident) {
        cursor.setUchet_nomer(accident.getUchetNomer());
        cursor.setKlassifik_sobyt(accident.getKlassifikSobyt());
        cursor.setRegion_sobyt(accident.getRegionSobyt());
        cursor.setStrana_respub_kraj_obl(accident.getStranaRespubKrajObl());
        cursor.setNaimenovan_punkt_mest_sobyt(accident.getNaimenovanPunktMestSobyt());
        // The date becomes the instant of local midnight in the JVM's default zone, so the stored
        // moment depends on the server's zone: 2020-03-15 under UTC+3 becomes 2020-03-14T21:00Z.
        cursor.setMest_data_sobyt(Date.from(accident.getMestDataSobyt().atStartOfDay(ZoneId.systemDefault()).toInstant()));
        cursor.setBort_nomer(accident.getBortNomer());
        cursor.setOrganiz_ekspluatant(accident.getOrganizEkspluatant());
        cursor.setVid_aviacii(accident.getVidAviacii());
        cursor.setNomer_sertif_ekspluatant(accident.getNomerSertifEkspluatant());
        cursor.setSmertel_travmy_ekipazh(accident.getSmertelTravmyEkipazh());
        cursor.setSereznye_travmy_ekipazh(accident.getSereznyeTravmyEkipazh());
        cursor.setNeznachitelnye_travmy_ekipazh(accident.getNeznachitelnyeTravmyEkipazh());
        cursor.setVsego_na_bortu_ekipazh(accident.getVsegoNaBortuEkipazh());
        cursor.setSmertel_travmy_passazhir(accident.getSmertelTravmyPassazhir());
        cursor.setSereznye_travmy_passazhir(accident.getSereznyeTravmyPassazhir());
        cursor.setNeznach_travmy_passazhir(accident.getNeznachTravmyPassazhir());
        cursor.setVsego_na_bortu_passazhir(accident.getVsegoNaBortuPassazhir());
        cursor.setObsh_kolvo_pogibshih_na_bortu(accident.getObshKolvoPogibshihNaBortu());
        cursor.setObsh_kolvo_serez_travmy(accident.getObshKolvoSerezTravmy());
        cursor.setObsh_kolvo_neznach_travmy(accident.getObshKolvoNeznachTravmy());
        cursor.setChislo_pogibshih_na_zemle(accident.getChisloPogibshihNaZemle());
        cursor.setChislo_travmirovannyh_na_zemle(accident.getChisloTravmirovannyhNaZemle());
        cursor.setPosledstv_dly_vs(accident.getPosledstvDlyVs());
        cursor.setTip_sobyt(accident.getTipSobyt());
        cursor.setPrichiny_and_faktory(accident.getPrichinyAndFaktory());
        cursor.setAccidentId(accident.getAccidentId());
        cursor.setApproved_for_file(accident.getApprovedForFile());
    }

    /**
     * Throws, so even a reflective call cannot create an instance.
     */
    private FaviaAccidentMapper() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
