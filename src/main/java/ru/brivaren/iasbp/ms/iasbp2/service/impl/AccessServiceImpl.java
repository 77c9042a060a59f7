package ru.brivaren.iasbp.ms.iasbp2.service.impl;

import org.springframework.stereotype.Service;

import ru.brivaren.celesta.CallContext;
import ru.brivaren.celesta.transaction.CelestaTransaction;
import ru.brivaren.iasbp.ms.iasbp2.checklist.cursor.ChecklistAccessCursor;
import ru.brivaren.iasbp.ms.iasbp2.service.AccessService;

/**
 * Access is granted by a row in the checklist access table matching both checklist and employee.
 */
@Service
public class AccessServiceImpl implements AccessService {


  @Override
  @CelestaTransaction
  public boolean hasAccessToCheckList(CallContext callContext, String employeeId, Integer id) {
    ChecklistAccessCursor checklistAccessCursor = new ChecklistAccessCursor(callContext);
    // Filtering on both columns before count() limits the count to rows for this pair; zero rows
    // means no access.
    checklistAccessCursor.setFilter("checklist_id", id.toString());
    checklistAccessCursor.setFilter("employee_id", String.format("'%s'", employeeId));
    return checklistAccessCursor.count() > 0;
  }

}
