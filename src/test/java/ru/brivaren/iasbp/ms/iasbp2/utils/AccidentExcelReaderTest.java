/*
 * Checks that readFromExcel returns no accidents when the first row lacks the "Учетный номер"
 * header used by the upload tests, even though a numbered row follows.
 */
package ru.brivaren.iasbp.ms.iasbp2.utils;

import static org.assertj.core.api.Assertions.assertThat;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AccidentExcelReaderTest {

    @Test
    void aRegisterWithoutAHeaderRowGivesNoAccidents(@TempDir Path folder) throws Exception {
        Path file = folder.resolve("register.xls");
        try (HSSFWorkbook book = new HSSFWorkbook(); OutputStream out = Files.newOutputStream(file)) {
            HSSFSheet sheet = book.createSheet();
            // Only the header text differs from a valid register; row 1 still carries an accident
            // number.
            sheet.createRow(0).createCell(0).setCellValue("Реестр событий");
            sheet.createRow(1).createCell(0).setCellValue("101");
            book.write(out);
        }
        assertThat(AccidentExcelReader.readFromExcel(file.toString())).isEmpty();
    }
}
