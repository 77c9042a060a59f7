/*
 * Declarative Feign HTTP client for the service named by the iasbp.api.client.name property, with
 * every path under /rest/nsi. The validation annotations require a non-null, valid request and a
 * non-blank string result.
 */
package ru.brivaren.iasbp.ms.iasbp2.client;

import javax.validation.Valid;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;

import ru.brivaren.iasbp.ms.iasbp2.client.dto.IasbpEmployeesByNameRequest;

@Validated
@FeignClient(name = "${iasbp.api.client.name}", path = "/rest/nsi")
public interface IasbpClient {

    /**
     * Posts a name search and returns the raw response body as a string.
     */
    @PostMapping(value = "/employees_by_name")
    @NotBlank
    String getEmployeesByName(@NotNull @Valid IasbpEmployeesByNameRequest request);
}
