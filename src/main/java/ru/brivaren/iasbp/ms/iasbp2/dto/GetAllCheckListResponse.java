/*
 * Wraps a list of checklist DTOs in one object for a single response.
 */
package ru.brivaren.iasbp.ms.iasbp2.dto;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class GetAllCheckListResponse {
    private List<CheckListDto> checkLists;
}
