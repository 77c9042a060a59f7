package ru.brivaren.iasbp.ms.iasbp2.domain;

import java.time.LocalDate;

import lombok.Data;
import lombok.experimental.Accessors;

//событие
@Data
@Accessors(chain = true)
public class Accident {

    /**
     * Lombok generates setters that return this, so they can be chained. Unset int fields stay 0,
     * which looks the same as a real zero count.
     */
    private int uchetNomer; //порядковый номер учета

    private String klassifikSobyt; //классификация события

    private String regionSobyt; //регион события

    private String stranaRespubKrajObl; //страна, республиканское, краевое, или областное подчинение по месту, где произошло событие

    private String naimenovanPunktMestSobyt; //наименование пункта, объекта или географических координат места события

    /**
     * This holds only the date, with no time or zone.
     */
    private LocalDate mestDataSobyt; //местная дата события

    private String bortNomer; //бортовой номер (код)

    private String organizEkspluatant; //организация эксплуатанта

    private String vidAviacii; //вид авиации и целевое назначение воздушного судна

    private String nomerSertifEkspluatant; // номер сертификата эксплуатанта

    private int smertelTravmyEkipazh; //количество погибших на борту воздушного судна членов летного экипажа

    private int sereznyeTravmyEkipazh; //количество членов экипажа с тяжелой травмой

    private int neznachitelnyeTravmyEkipazh; //количество членов экипажа с незначительной травмой

    private int vsegoNaBortuEkipazh; //общее количество членов экипажа на борту

    private int smertelTravmyPassazhir; //число пассажиров, погибших на борту воздушного судна

    private int sereznyeTravmyPassazhir; //число пассажиров с тяжелой травмой

    private int neznachTravmyPassazhir; //число пассажиров с незначительной травмой

    private int vsegoNaBortuPassazhir; //общее количество пассажиров на борту

    /**
     * Totals are stored fields, not computed from the crew and passenger counts. Whoever sets them
     * must keep them in step, e.g. 2 crew deaths plus 3 passenger deaths means 5 here.
     */
    private int obshKolvoPogibshihNaBortu; //общее количество погибших на борту

    private int obshKolvoSerezTravmy; //общее количество тяжелых травм

    private int obshKolvoNeznachTravmy; //общее количество малых, незначительных травм

    private int chisloPogibshihNaZemle; //погибшие на земле

    private int chisloTravmirovannyhNaZemle; //всего травмированных на земле

    private String posledstvDlyVs; //последствия для ВС

    private String tipSobyt; //тип события

    private  String prichinyAndFaktory; //причины и факторы

    private String accidentId; //идентификатор события

    /**
     * This is an int rather than a boolean, so values other than 0 and 1 are not rejected.
     */
    private int approvedForFile; //одобрено для файла

}
