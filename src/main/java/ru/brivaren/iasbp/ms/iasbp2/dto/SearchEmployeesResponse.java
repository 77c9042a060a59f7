/*
 * Employee search result with getters only. The list must be non-null, and @Valid cascades bean
 * validation into each element.
 */
package ru.brivaren.iasbp.ms.iasbp2.dto;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
@Getter
public class SearchEmployeesResponse {
    @NotNull
    private List<@Valid EmployeeDto> employees;
}
