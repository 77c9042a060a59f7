/*
 * Reads accident records from the first sheet of a binary .xls workbook through Apache POI's HSSF
 * classes. readFromExcel first scans rows for the header whose first cell mentions the record
 * number, in either the е or ё spelling. It then hands each later existing row to parseAccident,
 * which maps fixed column positions onto an Accident. If no header row is found, the first loop
 * consumes every row and an empty list is returned.
 */
package ru.brivaren.iasbp.ms.iasbp2.utils;

import java.io.FileInputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;

import ru.brivaren.iasbp.ms.iasbp2.domain.Accident;
import ru.brivaren.iasbp.ms.iasbp2.service.exception.ApiException;
import ru.brivaren.iasbp.ms.iasbp2.service.exception.ExceptionDefinition;

public final class AccidentExcelReader {

    /**
     * Parses the text in column 5, so "15.03.2020" becomes 2020-03-15; any other layout makes
     * LocalDate.parse throw DateTimeParseException.
     */
    public static final DateTimeFormatter DATE_FORMATTER = DateTimeFormatter.ofPattern("dd.MM.yyyy");

    /**
     * A null path raises ApiException with NO_FILE before any file access. A missing or unreadable
     * file raises IOException. Try-with-resources closes both the stream and the workbook whether
     * or not parsing succeeds.
     */
    public static List<Accident> readFromExcel(String file) throws IOException {
        if (file == null)
            throw new ApiException(ExceptionDefinition.NO_FILE);
        try (FileInputStream inputStream = new FileInputStream(file);
             HSSFWorkbook excelBook = new HSSFWorkbook(inputStream)) {
            HSSFSheet excelSheet = excelBook.getSheetAt(0);
            int index = 0;
            // getLastRowNum is the zero-based index of the last row, so the rows number one more,
            // and both loops read through the last row.
            int size = excelSheet.getLastRowNum() + 1;

            // Skip everything up to and including the header row
            for (; index < size; index++) {
                HSSFRow row = excelSheet.getRow(index);
                if (row != null) {
                    Cell cell = row.getCell(0);
                    // Only text cells are checked, and the value is lowercased first, so a header
                    // cell reading "Учетный номер" with a capital letter still matches.
                    if (cell != null && cell.getCellType() == CellType.STRING
                            && (cell.getStringCellValue().toLowerCase().contains("учетный номер")
                            || cell.getStringCellValue().toLowerCase().contains("учётный номер"))) {
                        // The break skips the for loop's own increment, so the index is advanced
                        // here to make data start on the row after the header; without it the
                        // header text would reach Integer.parseInt.
                        index++;
                        break;
                    }
                }
            }

            List<Accident> accidents = new ArrayList<>();
            // Continues from the index left by the header scan instead of starting again at zero.
            for (; index < size; index++) {
                // getRow returns null for a row that does not exist, such as an empty row between
                // accidents; it is passed over.
                HSSFRow row = excelSheet.getRow(index);
                if (row != null) {
                    Accident accident = parseAccident(row);
                    accidents.add(accident);
                }
            }
            return accidents;
        }
    }

    /**
     * Reads columns 0 to 25 by fixed position. Column 0 must be a text cell holding an integer
     * such as "42", columns 10 to 22 must be numeric and are truncated by the int cast, and the
     * rest must be text. A missing cell makes getCell return null and the call throw
     * NullPointerException, and a cell of the other type makes POI throw IllegalStateException.
     * Every row gets accidentId "1" and approvedForFile 1.
     */
    private static Accident parseAccident(HSSFRow row) {
        return new Accident()
                .setUchetNomer(Integer.parseInt(row.getCell(0).getStringCellValue()))
                .setKlassifikSobyt(row.getCell(1).getStringCellValue())
                .setRegionSobyt(row.getCell(2).getStringCellValue())
                .setStranaRespubKrajObl(row.getCell(3).getStringCellValue())
                .setNaimenovanPunktMestSobyt(row.getCell(4).getStringCellValue())
                .setMestDataSobyt(LocalDate.parse(row.getCell(5).getStringCellValue(), DATE_FORMATTER))
                .setBortNomer(row.getCell(6).getStringCellValue())
                .setOrganizEkspluatant(row.getCell(7).getStringCellValue())
                .setVidAviacii(row.getCell(8).getStringCellValue())
                .setNomerSertifEkspluatant(row.getCell(9).getStringCellValue())
                .setSmertelTravmyEkipazh((int) row.getCell(10).getNumericCellValue())
                .setSereznyeTravmyEkipazh((int) row.getCell(11).getNumericCellValue())
                .setNeznachitelnyeTravmyEkipazh((int) row.getCell(12).getNumericCellValue())
                .setVsegoNaBortuEkipazh((int) row.getCell(13).getNumericCellValue())
                .setSmertelTravmyPassazhir((int) row.getCell(14).getNumericCellValue())
                .setSereznyeTravmyPassazhir((int) row.getCell(15).getNumericCellValue())
                .setNeznachTravmyPassazhir((int) row.getCell(16).getNumericCellValue())
                .setVsegoNaBortuPassazhir((int) row.getCell(17).getNumericCellValue())
                .setObshKolvoPogibshihNaBortu((int) row.getCell(18).getNumericCellValue())
                .setObshKolvoSerezTravmy((int) row.getCell(19).getNumericCellValue())
                .setObshKolvoNeznachTravmy((int) row.getCell(20).getNumericCellValue())
                .setChisloPogibshihNaZemle((int) row.getCell(21).getNumericCellValue())
                .setChisloTravmirovannyhNaZemle((int) row.getCell(22).getNumericCellValue())
                .setPosledstvDlyVs(row.getCell(23).getStringCellValue())
                .setTipSobyt(row.getCell(24).getStringCellValue())
                .setPrichinyAndFaktory(row.getCell(25).getStringCellValue())
                .setAccidentId("1")
                .setApprovedForFile(1);
    }

    private AccidentExcelReader() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
