/*
 * Boots the whole application twice. The first check confirms that it starts with its own settings
 * and answers HTTP; the second confirms that an invalid client setting stops startup.
 */
package ru.brivaren.iasbp.ms.iasbp2;

import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest
@AutoConfigureMockMvc
class Iasbp2ApplicationTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void startsWithItsSettingsAndServesHttp() throws Exception {
        // The request carries no employeeId header and expects 400; an answer at all shows that
        // the context came up.
        mockMvc.perform(get("/checkList/all")).andExpect(status().isBadRequest());
    }

    @Test
    void refusesToStartWithAnInvalidSetting() {
        // A limit of 0 must fail startup, with the property name somewhere in the stack trace;
        // port 0 keeps this second context off any port already taken.
        assertThatThrownBy(() -> new SpringApplicationBuilder(Iasbp2Application.class)
                .run("--server.port=0", "--iasbp.api.client.employees.limit=0"))
                .hasStackTraceContaining("iasbp.api.client.employees.limit");
    }
}
