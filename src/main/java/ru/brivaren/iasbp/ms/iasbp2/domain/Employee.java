/*
 * Employee record with id, fio and showName, built by a builder and read through getters.
 */
package ru.brivaren.iasbp.ms.iasbp2.domain;

import lombok.Builder;
import lombok.Getter;

@Getter
@Builder
public class Employee {

    private String id;

    private String fio;

    private String showName;
}
