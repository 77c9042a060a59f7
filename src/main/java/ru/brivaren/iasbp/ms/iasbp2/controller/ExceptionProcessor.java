/*
 * Translates exceptions thrown by controllers into HTTP responses. Celesta database errors become
 * 400, with a readable body only when the message signals a concurrent modification. Failures
 * talking to an external API become 500 with a fixed message. ApiException gets a body and a
 * status taken from FaviaAccidentProperties according to its ExceptionDefinition. The first two
 * handlers go through ResponseEntityExceptionHandler.handleExceptionInternal, and the last one
 * builds its ResponseEntity directly.
 */
package ru.brivaren.iasbp.ms.iasbp2.controller;

import lombok.RequiredArgsConstructor;

import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.context.request.WebRequest;
import org.springframework.web.servlet.mvc.method.annotation.ResponseEntityExceptionHandler;

import ru.brivaren.celesta.CelestaException;
import ru.brivaren.iasbp.ms.iasbp2.config.FaviaAccidentProperties;
import ru.brivaren.iasbp.ms.iasbp2.dto.ErrorDto;
import ru.brivaren.iasbp.ms.iasbp2.exception.ApiClientCommunicationException;
import ru.brivaren.iasbp.ms.iasbp2.service.exception.ApiException;
import ru.brivaren.iasbp.ms.iasbp2.service.exception.ExceptionDefinition;

/**
 * Распознавалка исключений.
 */

@ControllerAdvice
@RequiredArgsConstructor
public class ExceptionProcessor extends ResponseEntityExceptionHandler {
    public static final String REC_VERSION_ERROR_MESSAGE = "Кто-то обновил данные раньше вас, перезагрузите страницу";
    /**
     * This text is looked for inside a CelestaException message to recognise that another update
     * changed the record after it was read.
     */
    public static final String SUBSTRING_TO_SEARCH_FOR_REC_VERSION_ERROR_DETECTION = "this record has been already modified by someone";
    public static final String API_CLIENT_COMMUNICATION_EXCEPTION_MESSAGE = "Внешний сервис недоступен. Повторите операцию позднее.";
    /**
     * Supplies the messages and numeric status codes that handleApiException uses.
     */
    private final FaviaAccidentProperties faviaAccidentProperties;

    @ExceptionHandler(CelestaException.class)
    protected ResponseEntity<Object> handleCelestaException(CelestaException e, WebRequest request) {
        // The body stays null for any other Celesta error, so the client gets 400 without an
        // ErrorDto.
        ErrorDto dto = null;
        if (e.getMessage().contains(SUBSTRING_TO_SEARCH_FOR_REC_VERSION_ERROR_DETECTION)) {
            dto = new ErrorDto(REC_VERSION_ERROR_MESSAGE);
        }
        return handleExceptionInternal(e, dto, new HttpHeaders(), HttpStatus.BAD_REQUEST, request);
    }

    @ExceptionHandler(ApiClientCommunicationException.class)
    protected ResponseEntity<Object> handleApiClientCommunicationException(ApiClientCommunicationException e, WebRequest request) {
        ErrorDto dto = new ErrorDto(API_CLIENT_COMMUNICATION_EXCEPTION_MESSAGE);
        // Every ApiClientCommunicationException maps to 500 with the same message, whatever its
        // cause.
        return handleExceptionInternal(e, dto, new HttpHeaders(), HttpStatus.INTERNAL_SERVER_ERROR, request);
    }

    @ExceptionHandler(ApiException.class)
    public ResponseEntity<String> handleApiException(ApiException apiException) {
        ExceptionDefinition definition = apiException.getExceptionDefinition();
        // NO_FILE and FILE_STORAGE each have their own configured message and code. Any other
        // definition, including null, falls through to the configured internal-server-error pair.
        if (ExceptionDefinition.NO_FILE.equals(definition)) {
            // HttpStatus.resolve turns the configured integer into the matching HttpStatus
            // constant; for example, 404 gives NOT_FOUND.
            return new ResponseEntity<>(faviaAccidentProperties.getExceptionDescription().getNoFileMessage(), new HttpHeaders(), HttpStatus.resolve(faviaAccidentProperties.getExceptionDescription().getNoFileCode()));
        }
        if (ExceptionDefinition.FILE_STORAGE.equals(definition)) {
            return new ResponseEntity<>(faviaAccidentProperties.getExceptionDescription().getFileStorageMessage(), new HttpHeaders(), HttpStatus.resolve(faviaAccidentProperties.getExceptionDescription().getFileStorageCode()));
        }
        return new ResponseEntity<>(faviaAccidentProperties.getExceptionDescription().getInternalServerErrorMessage(), new HttpHeaders(), HttpStatus.resolve(faviaAccidentProperties.getExceptionDescription().getInternalServerErrorCode()));
    }
}
