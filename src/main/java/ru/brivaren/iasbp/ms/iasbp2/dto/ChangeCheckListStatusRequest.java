package ru.brivaren.iasbp.ms.iasbp2.dto;

import lombok.Data;
import ru.brivaren.iasbp.ms.iasbp2.configuration.ChecklistStateMachineFactory;

/**
 * Запрос на смену статуса чек-листа.
 */
@Data
public class ChangeCheckListStatusRequest {

    /**
     * Идентификатор чек-листа.
     */
    private Integer id;

    /**
     * Событие перехода.
     */
    private ChecklistStateMachineFactory.Event event;
}
