/*
 * Employee as returned to clients, filled field by field from the domain Employee.
 */
package ru.brivaren.iasbp.ms.iasbp2.dto;

import lombok.Data;

@Data
public class EmployeeDto {

    /**
     * Идентификатор сотрудника.
     */
    private String id;

    /**
     * ФИО.
     */
    private String fio;

    /**
     * Представление сотрудника.
     */
    private String showName;
}
