CREATE SCHEMA IF NOT EXISTS "checklist";

CREATE TABLE IF NOT EXISTS "checklist"."Checklist" (
    "id" INT NOT NULL PRIMARY KEY,
    "cipher" VARCHAR(50),
    "name" VARCHAR(1000),
    "doc_date" TIMESTAMP,
    "doc_number" VARCHAR(50),
    "doc_name" VARCHAR(1000),
    "status" VARCHAR(20),
    "recversion" INT DEFAULT 1 NOT NULL
);

CREATE TABLE IF NOT EXISTS "checklist"."ChecklistAccess" (
    "checklist_id" INT NOT NULL,
    "employee_id" VARCHAR(50) NOT NULL,
    "recversion" INT DEFAULT 1 NOT NULL,
    PRIMARY KEY ("checklist_id", "employee_id")
);

CREATE TABLE IF NOT EXISTS "checklist"."UserAccess" (
    "employee_id" VARCHAR(50) NOT NULL,
    "access" VARCHAR(20) NOT NULL,
    "recversion" INT DEFAULT 1 NOT NULL,
    PRIMARY KEY ("employee_id", "access")
);

CREATE SEQUENCE IF NOT EXISTS "checklist"."ChecklistIdSeq" START WITH 1;

CREATE SCHEMA IF NOT EXISTS "nsi";

CREATE TABLE IF NOT EXISTS "nsi"."persons" (
    "personId" VARCHAR(50) NOT NULL PRIMARY KEY,
    "surname" VARCHAR(100),
    "name" VARCHAR(100),
    "patronymic" VARCHAR(100),
    "rank" VARCHAR(100),
    "number" VARCHAR(50)
);

CREATE TABLE IF NOT EXISTS "nsi"."strUnits" (
    "suId" VARCHAR(50) NOT NULL PRIMARY KEY,
    "name" VARCHAR(1000),
    "ogknId" VARCHAR(50)
);

CREATE TABLE IF NOT EXISTS "nsi"."positions" (
    "positionId" VARCHAR(50) NOT NULL PRIMARY KEY,
    "name" VARCHAR(1000)
);

CREATE TABLE IF NOT EXISTS "nsi"."staffPositions" (
    "stPosId" VARCHAR(50) NOT NULL PRIMARY KEY,
    "suId" VARCHAR(50),
    "positionId" VARCHAR(50),
    "fullName" VARCHAR(1000)
);

CREATE TABLE IF NOT EXISTS "nsi"."personsByPositions" (
    "ppId" VARCHAR(50) NOT NULL PRIMARY KEY,
    "personId" VARCHAR(50),
    "stPosId" VARCHAR(50)
);

CREATE OR REPLACE VIEW "nsi"."vw_personPosition" AS
SELECT pp."ppId" AS "ppId",
       su."ogknId" AS "ogknId",
       ogkn."name" AS "ogknName",
       sp."suId" AS "strUnitId",
       su."name" AS "strUnitName",
       pp."stPosId" AS "stPositionId",
       sp."fullName" AS "stPositionName",
       sp."positionId" AS "positionId",
       p."name" AS "positionName",
       pp."personId" AS "personId",
       CONCAT_WS(' ', pr."surname", pr."name", pr."patronymic") AS "personFullName",
       pr."surname" AS "personSurname",
       pr."name" AS "personName",
       pr."patronymic" AS "personPatronymic",
       pr."rank" AS "personRank",
       pr."number" AS "personNumber"
FROM "nsi"."personsByPositions" pp
JOIN "nsi"."persons" pr ON pr."personId" = pp."personId"
LEFT JOIN "nsi"."staffPositions" sp ON sp."stPosId" = pp."stPosId"
LEFT JOIN "nsi"."positions" p ON p."positionId" = sp."positionId"
LEFT JOIN "nsi"."strUnits" su ON su."suId" = sp."suId"
LEFT JOIN "nsi"."strUnits" ogkn ON ogkn."suId" = su."ogknId";

CREATE SCHEMA IF NOT EXISTS "accident2";

CREATE TABLE IF NOT EXISTS "accident2"."FaviaAccident" (
    "uchet_nomer" INT NOT NULL PRIMARY KEY,
    "klassifik_sobyt" VARCHAR,
    "region_sobyt" VARCHAR,
    "strana_respub_kraj_obl" VARCHAR,
    "naimenovan_punkt_mest_sobyt" VARCHAR,
    "mest_data_sobyt" TIMESTAMP,
    "bort_nomer" VARCHAR,
    "organiz_ekspluatant" VARCHAR,
    "vid_aviacii" VARCHAR,
    "nomer_sertif_ekspluatant" VARCHAR,
    "smertel_travmy_ekipazh" INT,
    "sereznye_travmy_ekipazh" INT,
    "neznachitelnye_travmy_ekipazh" INT,
    "vsego_na_bortu_ekipazh" INT,
    "smertel_travmy_passazhir" INT,
    "sereznye_travmy_passazhir" INT,
    "neznach_travmy_passazhir" INT,
    "vsego_na_bortu_passazhir" INT,
    "obsh_kolvo_pogibshih_na_bortu" INT,
    "obsh_kolvo_serez_travmy" INT,
    "obsh_kolvo_neznach_travmy" INT,
    "chislo_pogibshih_na_zemle" INT,
    "chislo_travmirovannyh_na_zemle" INT,
    "posledstv_dly_vs" VARCHAR,
    "tip_sobyt" VARCHAR,
    "prichiny_and_faktory" VARCHAR,
    "accidentId" VARCHAR,
    "approved_for_file" INT,
    "recversion" INT DEFAULT 1 NOT NULL
);
