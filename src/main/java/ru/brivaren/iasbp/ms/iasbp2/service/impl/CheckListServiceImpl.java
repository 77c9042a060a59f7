/*
 * Reads and writes check lists and their per-employee access rows through Celesta cursors, each
 * public method in its own Celesta transaction. Listing walks every check list row and marks
 * whether the caller has an access row. For accessible lists it also adds the employees holding
 * access, taken from the person-position view, and the status events the state machine allows from
 * its initial state. Creating takes the id from a sequence, forces status NEW and grants the
 * creator access; deleting removes the access rows before the check list row.
 */
package ru.brivaren.iasbp.ms.iasbp2.service.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.springframework.statemachine.StateMachine;
import org.springframework.stereotype.Service;

import ru.brivaren.celesta.CallContext;
import ru.brivaren.celesta.transaction.CelestaTransaction;
import ru.brivaren.iasbp.ms.iasbp2.checklist.cursor.ChecklistAccessCursor;
import ru.brivaren.iasbp.ms.iasbp2.checklist.cursor.ChecklistCursor;
import ru.brivaren.iasbp.ms.iasbp2.checklist.cursor.ChecklistIdSeqSequence;
import ru.brivaren.iasbp.ms.iasbp2.configuration.ChecklistStateMachineFactory;
import ru.brivaren.iasbp.ms.iasbp2.domain.CheckList;
import ru.brivaren.iasbp.ms.iasbp2.domain.Employee;
import ru.brivaren.iasbp.ms.iasbp2.mapper.CheckListMapper;
import ru.brivaren.iasbp.ms.iasbp2.mapper.EmployeeMapper;
import ru.brivaren.iasbp.ms.iasbp2.service.CheckListService;
import ru.brivaren.iasbp.nsi.cursor.Vw_personPositionCursor;

@Service
public class CheckListServiceImpl implements CheckListService {

    private final CheckListMapper checkListMapper;

    private final EmployeeMapper employeeMapper;

    private final ChecklistStateMachineFactory stateMachineFactory;

    @Override
    @CelestaTransaction
    public Stream<CheckList> getAll(CallContext callContext, String employeeId) {

        ChecklistCursor checklistsCursor = new ChecklistCursor(callContext);

        ChecklistAccessCursor checklistAccessCursor = new ChecklistAccessCursor(callContext);

        List<CheckList> list = new ArrayList<>();

        // Every row is mapped, including those without access, so the caller sees all check lists,
        // with hasAccess false for the rest.
        checklistsCursor.forEach(c -> {
            CheckList checkList = checkListMapper.cursorToDomain(c);
            // The return value of tryGet is not used: access is decided by whether the cursor's
            // checklist_id then equals this check list's id.
            checklistAccessCursor.tryGet(checkList.getId(), employeeId);
            checkList.setHasAccess(checkList.getId().equals(checklistAccessCursor.getChecklist_id()));

            if (checkList.getHasAccess()) {
                //  Заполнение данных по сотрудникам, имеющим доступ к чек-листу
                Vw_personPositionCursor personPositionCursor = new Vw_personPositionCursor(callContext);

                // Filtering only on checklist_id makes the loop below yield every employee holding
                // access, not just the caller.
                checklistAccessCursor.setFilter("checklist_id", checkList.getId().toString());
                checklistAccessCursor.findSet();
                // Ids are quoted and joined with | into a Celesta filter that matches any of them:
                // ids a and b give 'a'|'b'.
                StringJoiner filterConditionJoiner = new StringJoiner("|");
                for (ChecklistAccessCursor cac : checklistAccessCursor) {
                    filterConditionJoiner.add(String.format("'%s'", cac.getEmployee_id()));
                }
                personPositionCursor.setFilter("personId", filterConditionJoiner.toString());
                personPositionCursor.tryFindSet();
                personPositionCursor.forEach(ppc -> {
                    Employee employee = employeeMapper.fromVw_personPositionCursor(ppc);
                    // Adds to the list the domain object already holds, so getEmployees must
                    // return a non-null mutable list for a fresh CheckList.
                    checkList.getEmployees().add(employee);
                });
                // A view cursor is opened for each accessible check list and closed here before
                // the next row.
                personPositionCursor.close();

                //  Формирование списка доступных статусов чек-листа для сотрудника
                StateMachine<String, ChecklistStateMachineFactory.Event> stateMachine = stateMachineFactory.stateMachine(employeeId, checkList.getId());
                // Keeps only transitions that leave the machine's initial state and takes their
                // trigger events; two such transitions yield two events.
                List<ChecklistStateMachineFactory.Event> allowedStatusTransitions = stateMachine.getTransitions()
                        .stream()
                        .filter(p -> p.getSource().getId().equals(stateMachine.getInitialState().getId()))
                        .map(p -> p.getTrigger().getEvent())
                        .collect(Collectors.toList());
                checkList.setAllowedStatusTransitions(allowedStatusTransitions);

            }

            list.add(checkList);

        });

        // The stream runs over a fully built list, so it stays usable after the transaction ends.
        return list.stream();
    }

    @Override
    @CelestaTransaction
    public void create(CallContext callContext, CheckList checkList, String employeeId) {

        ChecklistCursor checklistsCursor = new ChecklistCursor(callContext);
        ChecklistIdSeqSequence seq = new ChecklistIdSeqSequence(callContext);
        // Drawn before anything is inserted and narrowed with intValue because the cursor id is an
        // Integer.
        Long id = seq.nextValue();

        // The mapper writes the request fields first; the id and status set next override anything
        // it wrote.
        checkListMapper.fillCursorFromDomain(checklistsCursor, checkList);
        //  Заполнение значением из сиквенса
        checklistsCursor.setId(id.intValue());
        //  При создании чек-листа обязательно установлен статус "Новый".
        checklistsCursor.setStatus("NEW");
        // The check list row goes in before the access row, which reads its id back from this
        // cursor.
        checklistsCursor.insert();

        //  Предоставляем доступ к чек-листу пользователю, создавшему его
        ChecklistAccessCursor checklistAccessesCursor = new ChecklistAccessCursor(callContext);
        checklistAccessesCursor.setChecklist_id(checklistsCursor.getId());
        checklistAccessesCursor.setEmployee_id(employeeId);
        checklistAccessesCursor.insert();

    }

    @Override
    @CelestaTransaction
    public Integer update(CallContext callContext, CheckList checkList) {
        ChecklistCursor checklistsCursor = new ChecklistCursor(callContext);
        // get loads the stored row first, so columns the mapper leaves alone, such as status, keep
        // their stored values.
        checklistsCursor.get(checkList.getId());
        checkListMapper.fillCursorFromDomain(checklistsCursor, checkList);
        checklistsCursor.update();
        // Returns the record version the cursor holds after update.
        return checklistsCursor.getRecversion();
    }

    @Override
    @CelestaTransaction
    public void delete(CallContext callContext, Integer id) {
        // All access rows for the id are removed before the check list row they refer to.
        ChecklistAccessCursor checklistAccessCursor = new ChecklistAccessCursor(callContext);
        checklistAccessCursor.setFilter("checklist_id", String.valueOf(id));
        checklistAccessCursor.deleteAll();
        ChecklistCursor checklistsCursor = new ChecklistCursor(callContext);
        checklistsCursor.get(id);
        checklistsCursor.delete();
    }

    public CheckListServiceImpl(CheckListMapper checkListMapper, EmployeeMapper employeeMapper, ChecklistStateMachineFactory stateMachineFactory) {
        this.checkListMapper = checkListMapper;
        this.employeeMapper = employeeMapper;
        this.stateMachineFactory = stateMachineFactory;
    }
}
