/*
 * Exposes REST endpoints under /checkList that list, create, update and delete checklists for the
 * employee named in the employeeId header, and that move a checklist between statuses. Request
 * bodies are mapped to domain objects by CheckListMapper and passed to CheckListService, and each
 * service call gets its own new SystemCallContext. Update and delete first ask AccessService
 * whether the employee may touch the given checklist id. Status changes go through a state machine
 * built for the employee and checklist.
 */
package ru.brivaren.iasbp.ms.iasbp2.controller;

import java.util.List;
import java.util.stream.Collectors;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import lombok.RequiredArgsConstructor;

import org.springframework.statemachine.StateMachine;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import ru.brivaren.celesta.SystemCallContext;
import ru.brivaren.iasbp.ms.iasbp2.configuration.ChecklistStateMachineFactory;
import ru.brivaren.iasbp.ms.iasbp2.domain.CheckList;
import ru.brivaren.iasbp.ms.iasbp2.dto.ChangeCheckListStatusRequest;
import ru.brivaren.iasbp.ms.iasbp2.dto.CheckListDto;
import ru.brivaren.iasbp.ms.iasbp2.dto.CreateCheckListRequest;
import ru.brivaren.iasbp.ms.iasbp2.dto.DeleteChecklistRequest;
import ru.brivaren.iasbp.ms.iasbp2.dto.GetAllCheckListResponse;
import ru.brivaren.iasbp.ms.iasbp2.dto.RecVersionDto;
import ru.brivaren.iasbp.ms.iasbp2.dto.UpdateCheckListRequest;
import ru.brivaren.iasbp.ms.iasbp2.exception.AccessDeniedException;
import ru.brivaren.iasbp.ms.iasbp2.exception.NotAllowedStatusException;
import ru.brivaren.iasbp.ms.iasbp2.mapper.CheckListMapper;
import ru.brivaren.iasbp.ms.iasbp2.service.AccessService;
import ru.brivaren.iasbp.ms.iasbp2.service.CheckListService;

@Validated
@RestController
@RequestMapping(CheckListController.API_PATH)
@RequiredArgsConstructor
public class CheckListController {

  /**
   * Each route is API_PATH joined with one of the constants below, so listing is GET
   * /checkList/all and a status change is POST /checkList/changeStatus.
   */
  public static final String API_PATH = "/checkList";
  public static final String GET_ALL_PATH = "/all";
  public static final String CREATE_PATH = "/create";
  public static final String UPDATE_PATH = "/update";
  public static final String DELETE_PATH = "/delete";
  public static final String CHANGE_STATUS_PATH = "/changeStatus";


  private final CheckListMapper checkListMapper;
  private final CheckListService checkListService;
  private final AccessService accessService;
  private final ChecklistStateMachineFactory checklistStateMachineFactory;

  @GetMapping(GET_ALL_PATH)
  public GetAllCheckListResponse getAll(@RequestHeader("employeeId") String employeeId) {
    // The service returns a stream of domain checklists. Each one is mapped to a DTO and collected
    // into the list that the response wraps, so the list is empty when the service yields nothing.
    List<CheckListDto> list =
        checkListService.getAll(new SystemCallContext(), employeeId).map(checkListMapper::domainToDto)
            .collect(Collectors.toList());

    return new GetAllCheckListResponse(list);
  }

  /**
   * Creation uses PUT and, unlike update and delete, makes no access check. The employee id goes
   * to the service together with the mapped checklist.
   */
  @PutMapping(CREATE_PATH)
  public void create(@RequestHeader("employeeId") String employeeId,
      @RequestBody @NotNull @Valid CreateCheckListRequest createCheckListRequest) {
    CheckList checkList = checkListMapper.createCheckListRequestToDomain(createCheckListRequest);

    checkListService.create(new SystemCallContext(), checkList, employeeId);
  }

  @PatchMapping(UPDATE_PATH)
  public RecVersionDto update(@RequestHeader("employeeId") String employeeId,
      @RequestBody @NotNull @Valid UpdateCheckListRequest updateCheckListRequest) {
    // The access check runs before mapping, so a denied request never reaches the service. The
    // check and the update each get a separate SystemCallContext.
    boolean hasAccess = accessService.hasAccessToCheckList(new SystemCallContext(), employeeId,
        updateCheckListRequest.getId());
    if (!hasAccess) {
      throw new AccessDeniedException();
    }
    CheckList checkList = checkListMapper.updateCheckListRequestToDomain(updateCheckListRequest);

    // The service returns the record version after the update, and the client receives it wrapped
    // in RecVersionDto.
    Integer recVersion = checkListService.update(new SystemCallContext(), checkList);
    return new RecVersionDto(recVersion);
  }

  @DeleteMapping(DELETE_PATH)
  public void delete(@RequestHeader("employeeId") String employeeId,
      @RequestBody @NotNull @Valid DeleteChecklistRequest deleteChecklistRequest) {
    // This is the same check as in update. The id from the body must be accessible to the
    // employee, otherwise AccessDeniedException is thrown and nothing is deleted.
    boolean hasAccess = accessService.hasAccessToCheckList(new SystemCallContext(), employeeId,
        deleteChecklistRequest.getId());
    if (!hasAccess) {
      throw new AccessDeniedException();
    }

    checkListService.delete(new SystemCallContext(), deleteChecklistRequest.getId());
  }

  @PostMapping(CHANGE_STATUS_PATH)
  public void changeStatus(@RequestHeader("employeeId") String employeeId,
      @RequestBody @NotNull ChangeCheckListStatusRequest changeStatusRequest) throws Exception {
    // A state machine is obtained for this employee and checklist id, and the requested event is
    // then offered to it.
    StateMachine<String, ChecklistStateMachineFactory.Event> stateMachine = checklistStateMachineFactory.stateMachine(employeeId, changeStatusRequest.getId());
    boolean eventIsAccepted = stateMachine.sendEvent(changeStatusRequest.getEvent());
    // An event that the machine rejects in its current state becomes NotAllowedStatusException.
    if (!eventIsAccepted) {
      throw new NotAllowedStatusException();
    }
    // An accepted event can still fail inside a transition. In that case the exception stored in
    // the extended state under the ERROR key is rethrown unchanged, so the caller sees the
    // original failure.
    if (stateMachine.hasStateMachineError()) {
      Exception e = (Exception) stateMachine.getExtendedState().getVariables().get(ChecklistStateMachineFactory.ERROR);
      throw e;
    }
  }
}
