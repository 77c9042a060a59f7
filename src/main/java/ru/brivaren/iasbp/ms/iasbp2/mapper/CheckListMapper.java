/*
 * Converts check lists between the domain object, the request and response DTOs, and the database
 * cursor row. MapStruct implements the three abstract methods as a Spring bean and hands employee
 * conversion to EmployeeMapper. The cursor conversions are written by hand because the cursor's
 * columns have different names and store the document date as java.util.Date. Both date
 * conversions use the JVM default time zone, so a LocalDate written and read back in the same zone
 * is unchanged.
 */
package ru.brivaren.iasbp.ms.iasbp2.mapper;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.Optional;

import org.mapstruct.Mapper;

import ru.brivaren.iasbp.ms.iasbp2.checklist.cursor.ChecklistCursor;
import ru.brivaren.iasbp.ms.iasbp2.domain.CheckList;
import ru.brivaren.iasbp.ms.iasbp2.dto.CheckListDto;
import ru.brivaren.iasbp.ms.iasbp2.dto.CreateCheckListRequest;
import ru.brivaren.iasbp.ms.iasbp2.dto.UpdateCheckListRequest;

@Mapper(componentModel = "spring", uses = {EmployeeMapper.class})
public abstract class CheckListMapper {

    public abstract CheckListDto domainToDto(CheckList checkList);

    public abstract CheckList createCheckListRequestToDomain(CreateCheckListRequest createCheckListRequest);


    public abstract CheckList updateCheckListRequestToDomain(UpdateCheckListRequest updateCheckListRequest);

    // Copies every column, including status and record version; getDoc_date must be non-null,
    // since fromDate dereferences it.
    public CheckList cursorToDomain(ChecklistCursor cursor) {
        CheckList checkList = new CheckList();
        checkList.setId(cursor.getId());
        checkList.setCipher(cursor.getCipher());
        checkList.setName(cursor.getName());
        checkList.setDocDate(fromDate(cursor.getDoc_date()));
        checkList.setDocNumber(cursor.getDoc_number());
        checkList.setDocName(cursor.getDoc_name());
        checkList.setStatus(cursor.getStatus());
        checkList.setRecVersion(cursor.getRecversion());
        return checkList;
    }

    // Status is not copied, so update keeps the stored status and create sets it itself.
    // recVersion is written only when non-null; otherwise the cursor keeps the value it already
    // holds. docDate must be non-null for toDate.
    public void fillCursorFromDomain(ChecklistCursor cursor, CheckList checkList) {
        cursor.setId(checkList.getId());
        cursor.setCipher(checkList.getCipher());
        cursor.setName(checkList.getName());
        cursor.setDoc_date(toDate(checkList.getDocDate()));
        cursor.setDoc_number(checkList.getDocNumber());
        cursor.setDoc_name(checkList.getDocName());
        Optional.ofNullable(checkList.getRecVersion()).ifPresent(cursor::setRecversion);
    }

    private LocalDate fromDate(Date date) {
        return date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
    }

    // Takes midnight in the default zone, so fromDate of the result gives back the same day.
    private Date toDate(LocalDate localDate) {
        return Date.from(localDate.atStartOfDay(ZoneId.systemDefault()).toInstant());
    }
}
