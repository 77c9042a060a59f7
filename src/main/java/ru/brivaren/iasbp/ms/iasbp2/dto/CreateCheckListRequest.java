package ru.brivaren.iasbp.ms.iasbp2.dto;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.time.LocalDate;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import ru.brivaren.iasbp.ms.iasbp2.utils.constant.DateConstants;

/**
 * Описание запроса в сервис для создания чек-листа.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class CreateCheckListRequest {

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
}
