/*
 * Unchecked exception that carries an ExceptionDefinition category with an optional cause, so
 * callers can tell failure kinds apart without parsing a message.
 */
package ru.brivaren.iasbp.ms.iasbp2.service.exception;

public class ApiException extends RuntimeException {

    private final ExceptionDefinition exceptionDefinition;

    public ApiException(ExceptionDefinition exceptionDefinition) {
        this.exceptionDefinition = exceptionDefinition;
    }

    public ApiException(ExceptionDefinition exceptionDefinition, Throwable cause) {
        super(cause);
        this.exceptionDefinition = exceptionDefinition;
    }

    public ExceptionDefinition getExceptionDefinition() {
        return exceptionDefinition;
    }
}
