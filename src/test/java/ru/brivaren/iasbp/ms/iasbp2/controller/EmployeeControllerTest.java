/*
 * Tests employee search against a local JDK HttpServer that answers as the NSI service. The server
 * is bound to a free port before the Spring context starts, and its URI is registered as the first
 * simple-discovery instance of iasbp-nsi. Its handler records each request body and replies with
 * two fixed employees. Tests run in @Order because the second one stops the server, which the
 * first needs.
 */
package ru.brivaren.iasbp.ms.iasbp2.controller;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest
@AutoConfigureMockMvc
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class EmployeeControllerTest {

    /**
     * The answer uses show_as, which must come back to clients as showName.
     */
    private static final String EMPLOYEES = "[{\"id\":\"e1\",\"fio\":\"Иванов Иван Иванович\",\"show_as\":\"Иванов И.И. (инспектор)\"},"
            + "{\"id\":\"e4\",\"fio\":\"Ивашкин Олег Сергеевич\",\"show_as\":\"Ивашкин О.С. (инспектор)\"}]";

    private static HttpServer nsi;

    /**
     * Static so that the handler, created in a static method, can store the last request body for
     * the assertions.
     */
    private static String requestBody;

    @Autowired
    private MockMvc mockMvc;

    @DynamicPropertySource
    static void nsiService(DynamicPropertyRegistry registry) throws IOException {
        nsi = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        nsi.createContext("/rest/nsi/employees_by_name", exchange -> {
            requestBody = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] answer = EMPLOYEES.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            // The length sent is the UTF-8 byte count, which differs from the string length for
            // the Cyrillic names.
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        nsi.start();
        registry.add("spring.cloud.discovery.client.simple.instances.iasbp-nsi[0].uri",
                () -> "http://localhost:" + nsi.getAddress().getPort());
    }

    @AfterAll
    static void stopNsi() {
        nsi.stop(0);
    }

    @Test
    @Order(1)
    void searchAsksTheNsiServiceAndMapsItsEmployees() throws Exception {
        mockMvc.perform(get("/employees/search").param("name", "Ива"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.employees[0].id").value("e1"))
                .andExpect(jsonPath("$.employees[0].fio").value("Иванов Иван Иванович"))
                .andExpect(jsonPath("$.employees[0].showName").value("Иванов И.И. (инспектор)"))
                .andExpect(jsonPath("$.employees[1].id").value("e4"));
        // The client posts JSON with a limit of 20, its originator and the search text as given.
        assertThat(requestBody).contains("\"limit\":20", "\"originator\":\"iasbp2\"", "\"string_to_search\":\"Ива\"");
    }

    @Test
    @Order(2)
    void searchAnswers500WhenTheNsiServiceCannotBeReached() throws Exception {
        // Stopping the server makes the call fail to connect, which must become 500 with the
        // communication message.
        nsi.stop(0);
        mockMvc.perform(get("/employees/search").param("name", "Ива"))
                .andExpect(status().isInternalServerError())
                .andExpect(jsonPath("$.message").value(ExceptionProcessor.API_CLIENT_COMMUNICATION_EXCEPTION_MESSAGE));
    }
}
