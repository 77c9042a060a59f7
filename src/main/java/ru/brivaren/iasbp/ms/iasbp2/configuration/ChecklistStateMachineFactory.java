/*
 * Builds a fresh state machine for one checklist and one employee. Its starting state is read from
 * the checklist's stored status, and five transitions move between NEW, VERIFIED, IN_WORK and
 * REVOKED. Each transition is guarded by a database access check and writes its target state back
 * as the new status. Database work is called through the injected self bean rather than this, so
 * @CelestaTransaction is seen by the bean's proxy, and each call gets a new SystemCallContext. A
 * refused guard leaves the state unchanged and stores an AccessDeniedException under the ERROR
 * variable.
 */
package ru.brivaren.iasbp.ms.iasbp2.configuration;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.statemachine.StateContext;
import org.springframework.statemachine.StateMachine;
import org.springframework.statemachine.action.Action;
import org.springframework.statemachine.config.StateMachineBuilder;
import org.springframework.statemachine.guard.Guard;
import org.springframework.stereotype.Component;

import ru.brivaren.celesta.CallContext;
import ru.brivaren.celesta.SystemCallContext;
import ru.brivaren.celesta.transaction.CelestaTransaction;
import ru.brivaren.iasbp.ms.iasbp2.checklist.cursor.ChecklistCursor;
import ru.brivaren.iasbp.ms.iasbp2.checklist.cursor.UserAccessCursor;
import ru.brivaren.iasbp.ms.iasbp2.exception.AccessDeniedException;

/**
 * Фабрика машины состояний чеклиста, начальное состояние которой
 * берётся из таблицы checklist, а переходы записывают новый статус в неё же.
 */
@Component
public class ChecklistStateMachineFactory {

    /**
     * Key of the extended-state variable holding the AccessDeniedException after a guard refuses,
     * readable by callers once an event has been sent.
     */
    public static String ERROR = "ERROR";

    public enum Event {
        VERIFY, IMPROVE, TO_WORK, REVOKE, RETURN_TO_WORK
    }

    @Autowired
    private ChecklistStateMachineFactory self;

    public StateMachine<String, Event> stateMachine(String employeeId, Integer checklistId) {
        // Checked exceptions from the builder API are rethrown unchecked, with the cause kept.
        try {
            return tryCreateStateMachine(employeeId, checklistId);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private StateMachine<String, Event> tryCreateStateMachine(String employeeId, Integer checklistId) throws Exception {
        // A null checklistId fails before any database read; employeeId is not checked here and is
        // only used when a guard runs.
        Objects.requireNonNull(checklistId);
        StateMachineBuilder.Builder<String, Event> builder = StateMachineBuilder.builder();
        builder.configureConfiguration()
                .withConfiguration()
                .autoStartup(true);
        // The stored status becomes the initial state; e.g. a checklist saved as VERIFIED accepts
        // IMPROVE or TO_WORK but not VERIFY.
        String initialState = self.resolveInitState(new SystemCallContext(), checklistId);
        builder.configureStates().withStates()
                .initial(initialState)
                .states(new HashSet<>(Arrays.asList(
                        "NEW",
                        "VERIFIED",
                        "IN_WORK",
                        "REVOKED"
                )));
        // All five transitions share the CONFIRM access guard and the status-writing action;
        // REVOKE and RETURN_TO_WORK switch back and forth between IN_WORK and REVOKED.
        builder.configureTransitions()
                .withExternal().source("NEW").target("VERIFIED").event(Event.VERIFY)
                .action(changeStatus(checklistId)).guard(accessGuard(employeeId, "CONFIRM")).and()
                .withExternal().source("VERIFIED").target("NEW").event(Event.IMPROVE)
                .action(changeStatus(checklistId)).guard(accessGuard(employeeId, "CONFIRM")).and()
                .withExternal().source("VERIFIED").target("IN_WORK").event(Event.TO_WORK)
                .action(changeStatus(checklistId)).guard(accessGuard(employeeId, "CONFIRM")).and()
                .withExternal().source("IN_WORK").target("REVOKED").event(Event.REVOKE)
                .action(changeStatus(checklistId)).guard(accessGuard(employeeId, "CONFIRM")).and()
                .withExternal().source("REVOKED").target("IN_WORK").event(Event.RETURN_TO_WORK)
                .action(changeStatus(checklistId)).guard(accessGuard(employeeId, "CONFIRM"));

        return builder.build();
    }

    private Action<String, Event> changeStatus(Integer checkListId) {
        // The action runs only after its guard has allowed the transition, so the status is
        // written only for permitted moves.
        return context -> self.changeStatusTransactional(new SystemCallContext(), context, checkListId);
    }

    @CelestaTransaction
    public void changeStatusTransactional(CallContext callContext, StateContext<String, Event> context, Integer checkListId) {
        ChecklistCursor checklistCursor = new ChecklistCursor(callContext);
        // The row is loaded by id before the status is changed, so update() writes back the loaded
        // record with only that field altered.
        checklistCursor.get(checkListId);
        checklistCursor.setStatus(context.getTarget().getId());
        checklistCursor.update();
    }

    private Guard<String, Event> accessGuard(String employeeId, String access) {
        return context -> self.accessGuardTransactional(new SystemCallContext(), context, employeeId, access);
    }

    @CelestaTransaction
    public boolean accessGuardTransactional(CallContext callContext, StateContext<String, Event> context,
                                            String employeeId, String access) {

        UserAccessCursor userAccessCursor = new UserAccessCursor(callContext);
        // SUPER access lets an employee pass every guard; if the specific access row is found, the
        // SUPER lookup is skipped.
        boolean hasAccess = userAccessCursor.tryGet(employeeId, access) || userAccessCursor.tryGet(employeeId, "SUPER");
        if (!hasAccess) {
            StateMachine<?, ?> stateMachine = context.getStateMachine();
            AccessDeniedException e = new AccessDeniedException();
            // The error is recorded both as the machine error and in the ERROR variable, so
            // callers can tell a refused transition from an event that matched no transition.
            stateMachine.setStateMachineError(e);
            stateMachine.getExtendedState().getVariables().put(ERROR, e);
            return false;
        }
        return true;
    }

    @CelestaTransaction
    public String resolveInitState(CallContext callContext, Integer checklistId) {
        // Only the status column is fetched, since that is all that is needed to choose the
        // starting state.
        ChecklistCursor checklistCursor = new ChecklistCursor(callContext, Collections.singleton("status"));
        checklistCursor.get(checklistId);
        return checklistCursor.getStatus();
    }

}
