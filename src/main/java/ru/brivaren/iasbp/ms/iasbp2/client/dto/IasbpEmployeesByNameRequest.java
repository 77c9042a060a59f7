/*
 * Request body for the employee name search, built through the Lombok builder and written as JSON
 * by Jackson.
 */
package ru.brivaren.iasbp.ms.iasbp2.client.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

import javax.validation.constraints.NotBlank;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;

@Getter
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class IasbpEmployeesByNameRequest {

    private Integer limit;

    @NotBlank
    private String originator;

    /**
     * Sent under the JSON key string_to_search; unlike originator, it may be null or blank.
     */
    @JsonProperty(value = "string_to_search")
    private String search;
}
