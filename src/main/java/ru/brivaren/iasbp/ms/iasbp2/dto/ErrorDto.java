package ru.brivaren.iasbp.ms.iasbp2.dto;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Описание ошибки для клиента.
 */
@Getter
@AllArgsConstructor
public class ErrorDto {

    /**
     * Sent as $.message; the controller tests compare it with ExceptionProcessor's constants.
     */
    private String message;
}
