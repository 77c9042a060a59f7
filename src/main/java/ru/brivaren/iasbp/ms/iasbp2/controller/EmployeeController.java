/*
 * Serves GET /employees/search, which returns the employees found for the optional name parameter
 * as DTOs wrapped in SearchEmployeesResponse.
 */
package ru.brivaren.iasbp.ms.iasbp2.controller;

import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import lombok.RequiredArgsConstructor;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import ru.brivaren.iasbp.ms.iasbp2.dto.EmployeeDto;
import ru.brivaren.iasbp.ms.iasbp2.dto.SearchEmployeesResponse;
import ru.brivaren.iasbp.ms.iasbp2.mapper.EmployeeMapper;
import ru.brivaren.iasbp.ms.iasbp2.service.EmployeeService;

@Validated
@RestController
@RequestMapping(EmployeeController.API_PATH)
@RequiredArgsConstructor
public class EmployeeController {

  public static final String API_PATH = "/employees";
  public static final String SEARCH_PATH = "/search";
  public static final String NAME_PARAM_NAME = "name";

  private final EmployeeService employeeService;
  private final EmployeeMapper employeeMapper;

  @GetMapping(SEARCH_PATH)
  @NotNull
  @Valid
  public SearchEmployeesResponse search(@RequestParam(name = NAME_PARAM_NAME, required = false) String name) throws IOException {
    // The service's stream is mapped element by element and collected, so an empty result gives an
    // empty list.
    List<EmployeeDto> employees = employeeService.searchByName(name).map(employeeMapper::toDto).collect(Collectors.toList());
    return new SearchEmployeesResponse(employees);
  }
}
