/*
 * Checklist as sent to clients as JSON, with docDate written in the DateConstants.DATE_FORMAT
 * pattern, for example 2024-03-05 in the checklist tests.
 */
package ru.brivaren.iasbp.ms.iasbp2.dto;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.time.LocalDate;
import java.util.List;

import lombok.Data;
import ru.brivaren.iasbp.ms.iasbp2.configuration.ChecklistStateMachineFactory;
import ru.brivaren.iasbp.ms.iasbp2.utils.constant.DateConstants;

@Data
public class CheckListDto {

    private Integer id;

    private String cipher;

    private String name;

    @JsonFormat(pattern = DateConstants.DATE_FORMAT)
    private LocalDate docDate;

    private String docNumber;

    private String docName;

    private String status;

    private Integer recVersion;

    /**
     * In the list answer, a caller without access gets false here, an empty employees list and
     * null allowedStatusTransitions.
     */
    private Boolean hasAccess;

    private List<ChecklistStateMachineFactory.Event> allowedStatusTransitions;

    private List<EmployeeDto> employees;
}
