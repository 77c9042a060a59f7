/*
 * Copies id, fio and showName one-to-one, from the external employee DTO into the domain Employee
 * and from Employee into the client EmployeeDto. Both directions return null for null input
 * instead of an empty object.
 */
package ru.brivaren.iasbp.ms.iasbp2.mapper;

import org.springframework.stereotype.Component;

import ru.brivaren.iasbp.ms.iasbp2.client.dto.IasbpEmployeeDto;
import ru.brivaren.iasbp.ms.iasbp2.domain.Employee;
import ru.brivaren.iasbp.ms.iasbp2.dto.EmployeeDto;

@Component
public class EmployeeMapperImpl extends EmployeeMapper {

    @Override
    public EmployeeDto toDto(Employee employee) {
        if (employee == null) {
            return null;
        } else {
            EmployeeDto employeeDto = new EmployeeDto();
            employeeDto.setId(employee.getId());
            employeeDto.setFio(employee.getFio());
            employeeDto.setShowName(employee.getShowName());
            return employeeDto;
        }
    }

    /**
     * The employee search test shows the NSI service's show_as property arriving here as showName.
     */
    @Override
    public Employee fromExternalDto(IasbpEmployeeDto employeeDto) {
        if (employeeDto == null) {
            return null;
        } else {
            return Employee.builder()
                    .id(employeeDto.getId())
                    .fio(employeeDto.getFio())
                    .showName(employeeDto.getShowName())
                    .build();
        }
    }
}
