/*
 * Exception marked with the HTTP 403 Forbidden status, so Spring answers that status when it is
 * thrown.
 */
package ru.brivaren.iasbp.ms.iasbp2.exception;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

@ResponseStatus(code = HttpStatus.FORBIDDEN)
public class AccessDeniedException extends RuntimeException {}
