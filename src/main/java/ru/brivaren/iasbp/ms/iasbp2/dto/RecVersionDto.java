/*
 * Carries only a record version number. Lombok supplies accessors and both an empty and an
 * all-argument constructor.
 */
package ru.brivaren.iasbp.ms.iasbp2.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Обёртка для версии чек-листа.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class RecVersionDto {

    private Integer recVersion;
}
