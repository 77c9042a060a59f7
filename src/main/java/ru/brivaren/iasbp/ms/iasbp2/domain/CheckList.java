/*
 * Holds one checklist record with its document details, status, record version and linked
 * employees. Lombok @Data generates accessors, equals, hashCode and toString over every field.
 */
package ru.brivaren.iasbp.ms.iasbp2.domain;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import ru.brivaren.iasbp.ms.iasbp2.configuration.ChecklistStateMachineFactory;

@Data
public class CheckList {

    private Integer id;

    private String cipher;

    private String name;

    private LocalDate docDate;

    private String docNumber;

    private String docName;

    private String status;

    private Integer recVersion;

    /**
     * Starts as FALSE rather than null, and employees starts as an empty list.
     */
    private Boolean hasAccess = Boolean.FALSE;

    private List<Employee> employees = new ArrayList<>();

    /**
     * Unlike the two defaulted fields above, this stays null until a caller assigns it.
     */
    private List<ChecklistStateMachineFactory.Event> allowedStatusTransitions;
}
