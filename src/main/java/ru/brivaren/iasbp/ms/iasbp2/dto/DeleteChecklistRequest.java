package ru.brivaren.iasbp.ms.iasbp2.dto;

import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * Запрос на удаление чек-листа.
 */
@Data
public class DeleteChecklistRequest {

    /**
     * Идентификатор чек-листа.
     */
    @Min(1)
    @NotNull
    private Integer id;
}
