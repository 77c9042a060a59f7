/*
 * Declares the check that an employee holds access to a check list id.
 */
package ru.brivaren.iasbp.ms.iasbp2.service;

import ru.brivaren.celesta.CallContext;

public interface AccessService {
  boolean hasAccessToCheckList(CallContext callContext, String employeeId, Integer id);
}
