package ru.brivaren.iasbp.ms.iasbp2.exception;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

/**
 * Not allowed status exception.
 */
@ResponseStatus(code = HttpStatus.UNPROCESSABLE_ENTITY)
public class NotAllowedStatusException extends RuntimeException {}
