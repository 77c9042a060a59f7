/*
 * Searches employees by part of their name through the external client, which returns a JSON
 * string. Jackson parses the string into external DTOs, and each one is converted to a domain
 * Employee. Each request carries a result limit from configuration and the application name as
 * originator.
 */
package ru.brivaren.iasbp.ms.iasbp2.service.impl;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;
import java.util.stream.Stream;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

import ru.brivaren.iasbp.ms.iasbp2.client.IasbpClient;
import ru.brivaren.iasbp.ms.iasbp2.client.dto.IasbpEmployeeDto;
import ru.brivaren.iasbp.ms.iasbp2.client.dto.IasbpEmployeesByNameRequest;
import ru.brivaren.iasbp.ms.iasbp2.configuration.IasbpProperties;
import ru.brivaren.iasbp.ms.iasbp2.domain.Employee;
import ru.brivaren.iasbp.ms.iasbp2.exception.ApiClientCommunicationException;
import ru.brivaren.iasbp.ms.iasbp2.mapper.EmployeeMapper;
import ru.brivaren.iasbp.ms.iasbp2.service.EmployeeService;

@Service
public class EmployeeServiceImpl implements EmployeeService {

    /**
     * Resolved from spring.application.name and sent as the originator of each request.
     */
    @Value("${spring.application.name}")
    private String applicationName;

    private final IasbpClient iasbpClient;

    private final ObjectMapper objectMapper;

    private final EmployeeMapper employeeMapper;

    private final IasbpProperties iasbpProperties;

    @Override
    public Stream<Employee> searchByName(String name) throws IOException {
        IasbpEmployeesByNameRequest request = IasbpEmployeesByNameRequest.builder()
                .limit(iasbpProperties.getEmployees().getLimit())
                .originator(applicationName)
                .search(name)
                .build();
        String employeesStr;
        // Any failure of the client call, checked or unchecked, is wrapped in
        // ApiClientCommunicationException. Parse errors below are not wrapped and leave as
        // IOException from readValue.
        try {
            employeesStr = iasbpClient.getEmployeesByName(request);
        } catch (Exception e) {
            throw new ApiClientCommunicationException(e);
        }
        // The anonymous TypeReference keeps the generic element type, so Jackson builds
        // IasbpEmployeeDto elements rather than maps.
        final List<IasbpEmployeeDto> employeeList = objectMapper.readValue(
                employeesStr,
                new TypeReference<List<IasbpEmployeeDto>>() {
                }
        );
        // The stream is lazy over the parsed list, so each DTO is converted only when the caller
        // consumes it.
        return employeeList.stream()
                .map(employeeMapper::fromExternalDto);
    }

    public EmployeeServiceImpl(IasbpClient iasbpClient, ObjectMapper objectMapper,
                               EmployeeMapper employeeMapper, IasbpProperties iasbpProperties) {
        this.iasbpClient = iasbpClient;
        this.objectMapper = objectMapper;
        this.employeeMapper = employeeMapper;
        this.iasbpProperties = iasbpProperties;
    }
}
