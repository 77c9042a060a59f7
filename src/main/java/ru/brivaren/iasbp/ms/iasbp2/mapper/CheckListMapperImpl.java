/*
 * Serves as the Spring component for CheckListMapper and implements its three abstract conversions
 * by copying fields one by one. Each conversion returns null for a null input instead of an empty
 * object. The domain-to-DTO path also copies the allowed transition list and converts the employee
 * list element by element through the injected EmployeeMapper.
 */
package ru.brivaren.iasbp.ms.iasbp2.mapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import ru.brivaren.iasbp.ms.iasbp2.configuration.ChecklistStateMachineFactory;
import ru.brivaren.iasbp.ms.iasbp2.domain.CheckList;
import ru.brivaren.iasbp.ms.iasbp2.domain.Employee;
import ru.brivaren.iasbp.ms.iasbp2.dto.CheckListDto;
import ru.brivaren.iasbp.ms.iasbp2.dto.CreateCheckListRequest;
import ru.brivaren.iasbp.ms.iasbp2.dto.EmployeeDto;
import ru.brivaren.iasbp.ms.iasbp2.dto.UpdateCheckListRequest;

@Component
public class CheckListMapperImpl extends CheckListMapper {

    /**
     * Set by Spring field injection, so it is null if this class is built with new outside the
     * container.
     */
    @Autowired
    private EmployeeMapper employeeMapper;

    @Override
    public CheckListDto domainToDto(CheckList checkList) {
        if (checkList == null) {
            return null;
        } else {
            CheckListDto checkListDto = new CheckListDto();
            checkListDto.setId(checkList.getId());
            checkListDto.setCipher(checkList.getCipher());
            checkListDto.setName(checkList.getName());
            checkListDto.setDocDate(checkList.getDocDate());
            checkListDto.setDocNumber(checkList.getDocNumber());
            checkListDto.setDocName(checkList.getDocName());
            checkListDto.setStatus(checkList.getStatus());
            checkListDto.setRecVersion(checkList.getRecVersion());
            // hasAccess is copied as the domain object holds it; CheckListServiceImpl.getAll sets
            // it for the requesting employee.
            checkListDto.setHasAccess(checkList.getHasAccess());
            List<ChecklistStateMachineFactory.Event> list = checkList.getAllowedStatusTransitions();
            // The transitions are copied into a new ArrayList, so later changes to the domain list
            // do not reach the DTO. A null list stays null instead of becoming empty.
            if (list != null) {
                checkListDto.setAllowedStatusTransitions(new ArrayList<>(list));
            } else {
                checkListDto.setAllowedStatusTransitions(null);
            }

            checkListDto.setEmployees(employeeListToEmployeeDtoList(checkList.getEmployees()));

            return checkListDto;
        }
    }

    @Override
    public CheckList createCheckListRequestToDomain(CreateCheckListRequest createCheckListRequest) {
        if (createCheckListRequest == null) {
            return null;
        } else {
            // No id, status or record version is taken, because create draws the id from a
            // sequence and forces status NEW.
            CheckList checkList = new CheckList();
            checkList.setCipher(createCheckListRequest.getCipher());
            checkList.setName(createCheckListRequest.getName());
            checkList.setDocDate(createCheckListRequest.getDocDate());
            checkList.setDocNumber(createCheckListRequest.getDocNumber());
            checkList.setDocName(createCheckListRequest.getDocName());
            return checkList;
        }
    }

    @Override
    public CheckList updateCheckListRequestToDomain(UpdateCheckListRequest updateCheckListRequest) {
        if (updateCheckListRequest == null) {
            return null;
        } else {
            // Carries id and record version so update can load the row and pass the version on.
            // Status is not taken from the request.
            CheckList checkList = new CheckList();
            checkList.setId(updateCheckListRequest.getId());
            checkList.setCipher(updateCheckListRequest.getCipher());
            checkList.setName(updateCheckListRequest.getName());
            checkList.setDocDate(updateCheckListRequest.getDocDate());
            checkList.setDocNumber(updateCheckListRequest.getDocNumber());
            checkList.setDocName(updateCheckListRequest.getDocName());
            checkList.setRecVersion(updateCheckListRequest.getRecVersion());
            return checkList;
        }
    }

    /**
     * A null list gives null. Otherwise each element is converted in order, so three employees
     * yield three DTOs in the same order.
     */
    protected List<EmployeeDto> employeeListToEmployeeDtoList(List<Employee> list) {
        if (list == null) {
            return null;
        } else {
            List<EmployeeDto> employeeDtoList = new ArrayList<>(list.size());

            for (Employee employee : list) {
                employeeDtoList.add(employeeMapper.toDto(employee));
            }

            return employeeDtoList;
        }
    }
}
