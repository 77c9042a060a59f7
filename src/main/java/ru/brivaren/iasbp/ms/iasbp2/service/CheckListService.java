/*
 * Declares check list operations run against a Celesta call context: listing for one employee,
 * creating with access for the creator, updating, and deleting.
 */
package ru.brivaren.iasbp.ms.iasbp2.service;

import java.util.stream.Stream;

import ru.brivaren.celesta.CallContext;
import ru.brivaren.iasbp.ms.iasbp2.domain.CheckList;

public interface CheckListService {

    Stream<CheckList> getAll(CallContext callContext, String employeeId);

    void create(CallContext callContext, CheckList checkList, String employeeId);

    /**
     * Returns the record version after the update.
     */
    Integer update(CallContext callContext, CheckList checkList);

    void delete(CallContext callContext, Integer id);

}
