/*
 * Drives the checklist endpoints over MockMvc against the real database. Before each test the
 * tables are wiped and one person is seeded with a staff position and CONFIRM access. That person
 * then creates a checklist through the API, so each test starts from exactly one NEW checklist.
 * Tests then compare what CREATOR and OTHER may see and do, telling them apart only by the
 * employeeId header that perform sets. Update, delete and status checks read the table back with
 * JdbcTemplate to prove that refused calls changed nothing.
 */
package ru.brivaren.iasbp.ms.iasbp2.controller;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.empty;
import static org.hamcrest.Matchers.nullValue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.patch;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

@SpringBootTest
@AutoConfigureMockMvc
class CheckListControllerTest {

    /**
     * The only seeded person, with a position and CONFIRM access; OTHER has no rows at all.
     */
    private static final String CREATOR = "p1";
    private static final String OTHER = "p2";

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Id of the checklist created in createChecklist, valid only within the current test.
     */
    private int id;

    @BeforeEach
    void createChecklist() throws Exception {
        // Access and link rows go before the checklists, persons and positions they name, so each
        // test sees only what is seeded below.
        jdbc.execute("DELETE FROM \"checklist\".\"ChecklistAccess\"; DELETE FROM \"checklist\".\"Checklist\";"
                + " DELETE FROM \"checklist\".\"UserAccess\"; DELETE FROM \"nsi\".\"personsByPositions\";"
                + " DELETE FROM \"nsi\".\"persons\"; DELETE FROM \"nsi\".\"staffPositions\";");
        jdbc.update("INSERT INTO \"nsi\".\"persons\" (\"personId\", \"surname\", \"name\", \"patronymic\") VALUES (?, ?, ?, ?)",
                CREATOR, "Иванов", "Иван", "Иванович");
        jdbc.update("INSERT INTO \"nsi\".\"staffPositions\" (\"stPosId\", \"fullName\") VALUES ('s1', 'Инспектор')");
        // No column list: the values are the link id, the person and the position, in table order.
        jdbc.update("INSERT INTO \"nsi\".\"personsByPositions\" VALUES ('pp1', ?, 's1')", CREATOR);
        // CONFIRM is what lets CREATOR change the status in
        // changeStatusFollowsTheStateMachineForThoseWhoMayConfirm.
        jdbc.update("INSERT INTO \"checklist\".\"UserAccess\" (\"employee_id\", \"access\") VALUES (?, 'CONFIRM')", CREATOR);

        perform(put("/checkList/create"), CREATOR, checklist("Ш-1")).andExpect(status().isOk());
        // MAX finds the new row only because the table was emptied first; it is the single
        // checklist.
        id = jdbc.queryForObject("SELECT MAX(\"id\") FROM \"checklist\".\"Checklist\"", Integer.class);
    }

    @Test
    void createGivesItsCreatorAccessToANewChecklist() throws Exception {
        perform(get("/checkList/all"), CREATOR, null)
                .andExpect(jsonPath("$.checkLists[0].id").value(id))
                .andExpect(jsonPath("$.checkLists[0].cipher").value("Ш-1"))
                .andExpect(jsonPath("$.checkLists[0].docDate").value("2024-03-05"))
                .andExpect(jsonPath("$.checkLists[0].status").value("NEW"))
                .andExpect(jsonPath("$.checkLists[0].hasAccess").value(true));
        // A blank cipher of one space is refused with 400.
        perform(put("/checkList/create"), CREATOR, checklist(" ")).andExpect(status().isBadRequest());
    }

    @Test
    void listShowsEmployeesAndEventsOnlyToThoseWithAccess() throws Exception {
        // OTHER still sees the checklist, but with no access, no employees and no transition list.
        perform(get("/checkList/all"), OTHER, null)
                .andExpect(jsonPath("$.checkLists[0].hasAccess").value(false))
                .andExpect(jsonPath("$.checkLists[0].employees", empty()))
                .andExpect(jsonPath("$.checkLists[0].allowedStatusTransitions", nullValue()));
        // fio joins surname, name and patronymic with spaces, and showName appends the position
        // name in brackets, giving "Иванов Иван Иванович (Инспектор)"; from NEW only VERIFY is
        // offered.
        perform(get("/checkList/all"), CREATOR, null)
                .andExpect(jsonPath("$.checkLists[0].employees[0].id").value(CREATOR))
                .andExpect(jsonPath("$.checkLists[0].employees[0].fio").value("Иванов Иван Иванович"))
                .andExpect(jsonPath("$.checkLists[0].employees[0].showName").value("Иванов Иван Иванович (Инспектор)"))
                .andExpect(jsonPath("$.checkLists[0].allowedStatusTransitions", contains("VERIFY")));
    }

    @Test
    void updateRaisesTheVersionAndRefusesStaleVersionsAndOthers() throws Exception {
        // substring(1) drops the opening brace of the checklist JSON, giving
        // {"id":N,"recVersion":1,"cipher":"Ш-2",...}.
        String update = "{\"id\":" + id + ",\"recVersion\":1," + checklist("Ш-2").substring(1);
        perform(patch("/checkList/update"), CREATOR, update).andExpect(jsonPath("$.recVersion").value(2));
        // The same body now carries a stale recVersion of 1 against a stored 2, so the update is
        // refused with the version message.
        perform(patch("/checkList/update"), CREATOR, update)
                .andExpect(status().isBadRequest())
                .andExpect(jsonPath("$.message").value(ExceptionProcessor.REC_VERSION_ERROR_MESSAGE));
        // OTHER is forbidden; the unfiltered query below works because only one checklist exists,
        // and it still holds Ш-2 from the first update.
        perform(patch("/checkList/update"), OTHER, update).andExpect(status().isForbidden());
        assertThat(jdbc.queryForObject("SELECT \"cipher\" FROM \"checklist\".\"Checklist\"", String.class)).isEqualTo("Ш-2");
    }

    @Test
    void deleteRemovesTheChecklistAndItsAccessOnlyForThoseWithAccess() throws Exception {
        // The refused delete must leave the row in place for the creator's delete, after which
        // both the checklist and its access rows are gone.
        perform(delete("/checkList/delete"), OTHER, "{\"id\":" + id + "}").andExpect(status().isForbidden());
        perform(delete("/checkList/delete"), CREATOR, "{\"id\":" + id + "}").andExpect(status().isOk());
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM \"checklist\".\"Checklist\"", Integer.class)).isZero();
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM \"checklist\".\"ChecklistAccess\"", Integer.class)).isZero();
    }

    @Test
    void changeStatusFollowsTheStateMachineForThoseWhoMayConfirm() throws Exception {
        // OTHER lacks access, so the status stays NEW.
        perform(post("/checkList/changeStatus"), OTHER, event("VERIFY")).andExpect(status().isForbidden());
        assertThat(storedStatus()).isEqualTo("NEW");
        perform(post("/checkList/changeStatus"), CREATOR, event("VERIFY")).andExpect(status().isOk());
        assertThat(storedStatus()).isEqualTo("VERIFIED");
        // After VERIFY moves NEW to VERIFIED, REVOKE is not a valid event from VERIFIED, so the
        // answer is 422 and the status is kept.
        perform(post("/checkList/changeStatus"), CREATOR, event("REVOKE")).andExpect(status().isUnprocessableEntity());
        assertThat(storedStatus()).isEqualTo("VERIFIED");
    }

    @Test
    void superAccessMayChangeTheStatusToo() throws Exception {
        // SUPER access alone, without creating the checklist, is enough to change the status.
        jdbc.update("INSERT INTO \"checklist\".\"UserAccess\" (\"employee_id\", \"access\") VALUES (?, 'SUPER')", OTHER);
        perform(post("/checkList/changeStatus"), OTHER, event("VERIFY")).andExpect(status().isOk());
        assertThat(storedStatus()).isEqualTo("VERIFIED");
    }

    private String storedStatus() {
        return jdbc.queryForObject("SELECT \"status\" FROM \"checklist\".\"Checklist\" WHERE \"id\" = ?", String.class, id);
    }

    private String event(String event) {
        return "{\"id\":" + id + ",\"event\":\"" + event + "\"}";
    }

    /**
     * The cipher is inserted without escaping, so it must not contain a double quote; docDate
     * 2024-03-05 is what the list returns.
     */
    private static String checklist(String cipher) {
        return "{\"cipher\":\"" + cipher + "\",\"name\":\"Проверка\",\"docDate\":\"2024-03-05\","
                + "\"docNumber\":\"12\",\"docName\":\"Приказ\"}";
    }

    /**
     * Every request carries the employeeId header; a body and JSON content type are added only
     * when body is not null, as for the GET list calls.
     */
    private ResultActions perform(MockHttpServletRequestBuilder request, String employeeId, String body) throws Exception {
        request.header("employeeId", employeeId);
        if (body != null) {
            request.contentType(MediaType.APPLICATION_JSON).content(body);
        }
        return mockMvc.perform(request);
    }
}
