/*
 * Builds domain Employee objects from the external service DTO and from the person-position view
 * cursor, and turns them into the response DTO. MapStruct generates the abstract methods.
 */
package ru.brivaren.iasbp.ms.iasbp2.mapper;

import org.mapstruct.Mapper;

import ru.brivaren.iasbp.ms.iasbp2.client.dto.IasbpEmployeeDto;
import ru.brivaren.iasbp.ms.iasbp2.domain.Employee;
import ru.brivaren.iasbp.ms.iasbp2.dto.EmployeeDto;
import ru.brivaren.iasbp.nsi.cursor.Vw_personPositionCursor;

@Mapper(componentModel = "spring")
public abstract class EmployeeMapper {

    public abstract EmployeeDto toDto(Employee employee);

    public abstract Employee fromExternalDto(IasbpEmployeeDto employeeDto);

    /**
     * showName joins full name and position: full name "A B" with position "C" gives "A B (C)". A
     * null position prints as "null".
     */
    public Employee fromVw_personPositionCursor(Vw_personPositionCursor cursor) {
        return Employee.builder()
                .id(cursor.getPersonId())
                .fio(cursor.getPersonFullName())
                .showName(String.format("%s (%s)", cursor.getPersonFullName(), cursor.getStPositionName()))
                .build();
    }
}
