/*
 * Turns an ApiException thrown from request handling into an HTTP response whose body text and
 * status code come from configuration rather than constants. The exception's definition picks one
 * of three message/code pairs: NO_FILE, FILE_STORAGE, or an internal-server-error fallback for
 * anything else.
 */
package ru.brivaren.iasbp.ms.iasbp2.controller;

import java.util.Objects;

import lombok.RequiredArgsConstructor;

import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

import ru.brivaren.iasbp.ms.iasbp2.config.FaviaAccidentProperties;
import ru.brivaren.iasbp.ms.iasbp2.service.exception.ApiException;

@RestControllerAdvice
@RequiredArgsConstructor
public class ApplicationExceptionHandler {
    /**
     * Supplies both the message strings and the numeric status codes; all three branches read from
     * its exception description.
     */
    private final FaviaAccidentProperties faviaAccidentProperties;

    @ExceptionHandler(ApiException.class)
    public ResponseEntity<String> handleApiException(ApiException apiException) {
        // Any definition other than NO_FILE or FILE_STORAGE reaches default and gets the
        // internal-server-error pair.
        switch (apiException.getExceptionDefinition()) {
            case NO_FILE:
                // HttpStatus.resolve returns null for a number that is not a known status, such as
                // 299; requireNonNull then throws NullPointerException here instead of a response
                // being built.
                return new ResponseEntity<>(
                        faviaAccidentProperties.getExceptionDescription().getNoFileMessage(),
                        new HttpHeaders(),
                        Objects.requireNonNull(
                                HttpStatus.resolve(faviaAccidentProperties.getExceptionDescription().getNoFileCode())
                        )
                );
            case FILE_STORAGE:
                return new ResponseEntity<>(
                        faviaAccidentProperties.getExceptionDescription().getFileStorageMessage(),
                        new HttpHeaders(),
                        Objects.requireNonNull(
                                HttpStatus.resolve(faviaAccidentProperties.getExceptionDescription().getFileStorageCode())
                        )
                );
            default:
                return new ResponseEntity<>(
                        faviaAccidentProperties.getExceptionDescription().getInternalServerErrorMessage(),
                        new HttpHeaders(),
                        Objects.requireNonNull(
                                HttpStatus.resolve(
                                        faviaAccidentProperties.getExceptionDescription().getInternalServerErrorCode()
                                )
                        )
                );
        }
    }
}
