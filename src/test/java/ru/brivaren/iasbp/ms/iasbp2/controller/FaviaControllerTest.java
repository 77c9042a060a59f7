/*
 * Uploads generated .xls accident registers to /accident/update and checks both results of an
 * upload. The file must be stored in a temporary storage folder set through a dynamic property.
 * Each register row must be written into accident2.FaviaAccident, keyed by uchet_nomer. The shared
 * FaviaAccidentProperties bean is changed in one test to force a storage failure and then
 * restored.
 */
package ru.brivaren.iasbp.ms.iasbp2.controller;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.jayway.jsonpath.JsonPath;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

import ru.brivaren.iasbp.ms.iasbp2.config.FaviaAccidentProperties;

@SpringBootTest
@AutoConfigureMockMvc
class FaviaControllerTest {

    @TempDir
    static Path storage;

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * The context is shared between tests, so any change to this bean must be undone in a finally
     * block.
     */
    @Autowired
    private FaviaAccidentProperties properties;

    @DynamicPropertySource
    static void storagePath(DynamicPropertyRegistry registry) {
        registry.add("accident.file-storage.path", () -> storage.toString());
    }

    @BeforeEach
    void clearRegister() {
        // Only the rows are cleared; files stored by earlier tests stay in the folder.
        jdbc.update("DELETE FROM \"accident2\".\"FaviaAccident\"");
    }

    @Test
    void uploadStoresTheFileAndEveryRowOfTheRegister() throws Exception {
        String response = upload("Москва").andExpect(status().isOk())
                .andExpect(jsonPath("$.success").value(true))
                .andReturn().getResponse().getContentAsString();
        // fileName holds the full stored path, whose parent must be the configured folder.
        Path stored = Path.of(JsonPath.<String>read(response, "$.fileName"));
        assertThat(stored.getParent()).isEqualTo(storage);
        assertThat(Files.exists(stored)).isTrue();

        Map<String, Object> last = accident(102);
        // For row 102, region_sobyt comes from cell 2, smertel_travmy_ekipazh 10 from numeric cell
        // 10, and prichiny_and_faktory "text25" from cell 25.
        assertThat(last).containsEntry("region_sobyt", "Москва").containsEntry("smertel_travmy_ekipazh", 10)
                .containsEntry("prichiny_and_faktory", "text25").containsEntry("accidentId", "1");
        // The text "06.03.2024" in cell 5 is stored as the date 2024-03-06; the cast drops any
        // time part for the comparison.
        assertThat(jdbc.queryForObject("SELECT CAST(\"mest_data_sobyt\" AS DATE) FROM \"accident2\".\"FaviaAccident\""
                + " WHERE \"uchet_nomer\" = 102", LocalDate.class)).isEqualTo(LocalDate.of(2024, 3, 6));
        assertThat(accident(101)).containsEntry("region_sobyt", "Тверь");
    }

    @Test
    void uploadingAgainUpdatesTheRowsByTheirNumber() throws Exception {
        upload("Москва").andExpect(status().isOk());
        // A second upload with the same numbers leaves two rows, and row 102 takes the new region
        // with recversion 2.
        upload("Казань").andExpect(status().isOk());
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM \"accident2\".\"FaviaAccident\"", Integer.class)).isEqualTo(2);
        assertThat(accident(102)).containsEntry("region_sobyt", "Казань").containsEntry("recversion", 2);
    }

    @Test
    void anEmptyRowBetweenAccidentsIsPassedOver() throws Exception {
        // Row 3 leaves row 2 empty, and both accidents must still be read.
        upload("Москва", 3).andExpect(status().isOk());
        assertThat(accident(101)).containsEntry("region_sobyt", "Тверь");
        assertThat(accident(102)).containsEntry("region_sobyt", "Москва");
    }

    @Test
    void aStorageFailureAnswersWithTheConfiguredMessageAndCode() throws Exception {
        String path = properties.getFileStorage().getPath();
        // A missing subfolder makes storing fail, and the expected status and body are read from
        // the same properties.
        properties.getFileStorage().setPath(storage.resolve("missing").toString());
        try {
            upload("Москва")
                    .andExpect(status().is(properties.getExceptionDescription().getFileStorageCode()))
                    .andExpect(content().string(properties.getExceptionDescription().getFileStorageMessage()));
        } finally {
            properties.getFileStorage().setPath(path);
        }
    }

    private Map<String, Object> accident(int number) {
        return jdbc.queryForMap("SELECT * FROM \"accident2\".\"FaviaAccident\" WHERE \"uchet_nomer\" = ?", number);
    }

    private ResultActions upload(String region) throws Exception {
        return upload(region, 2);
    }

    /**
     * A register with a header row and the accidents 101 and 102, the last in the given region on
     * the given row.
     */
    private ResultActions upload(String region, int lastRow) throws Exception {
        // HSSF writes the binary .xls format, sent under the Excel content type as the multipart
        // part named file.
        try (HSSFWorkbook book = new HSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            HSSFSheet sheet = book.createSheet();
            sheet.createRow(0).createCell(0).setCellValue("Учетный номер");
            accidentRow(sheet.createRow(1), "101", "Тверь", "05.03.2024");
            accidentRow(sheet.createRow(lastRow), "102", region, "06.03.2024");
            book.write(out);
            return mockMvc.perform(multipart("/accident/update")
                    .file(new MockMultipartFile("file", "register.xls", "application/vnd.ms-excel", out.toByteArray())));
        }
    }

    private static void accidentRow(HSSFRow row, String number, String region, String date) {
        // Cells 10 to 22 hold their own index as a number and the others "text" plus the index;
        // cells 0, 2 and 5 are then overwritten.
        for (int i = 0; i < 26; i++) {
            if (i >= 10 && i <= 22) {
                row.createCell(i).setCellValue(i);
            } else {
                row.createCell(i).setCellValue("text" + i);
            }
        }
        row.getCell(0).setCellValue(number);
        row.getCell(2).setCellValue(region);
        row.getCell(5).setCellValue(date);
    }
}
