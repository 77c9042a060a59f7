/*
 * Carries the fields for updating an existing checklist: the same document fields as the create
 * request, plus an id and a record version. All fields are checked with javax.validation
 * constraints, and the date is read using a fixed pattern.
 */
package ru.brivaren.iasbp.ms.iasbp2.dto;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.time.LocalDate;

import javax.validation.constraints.Min;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import ru.brivaren.iasbp.ms.iasbp2.utils.constant.DateConstants;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class UpdateCheckListRequest {

    /**
     * Идентификатор чек-листа.
     */
    @Min(1)
    @NotNull
    private Integer id;

    /**
     * Шифр.
     */
    @NotBlank
    @Size(max = 50)
    private String cipher;

    /**
     * Наименование.
     */
    @NotBlank
    @Size(max = 1000)
    private String name;

    /**
     * Дата документа.
     */
    @NotNull
    @JsonFormat(pattern = DateConstants.DATE_FORMAT)
    private LocalDate docDate;

    /**
     * Номер документа.
     */
    @NotBlank
    @Size(max = 50)
    private String docNumber;

    /**
     * Название документа.
     */
    @NotBlank
    @Size(max = 1000)
    private String docName;

    /**
     * Версия записи.
     */
    @Min(1)
    @NotNull
    private Integer recVersion;
}
