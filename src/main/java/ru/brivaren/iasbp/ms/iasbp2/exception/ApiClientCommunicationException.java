/*
 * Unchecked exception that wraps the cause of a failed call made through an API client.
 */
package ru.brivaren.iasbp.ms.iasbp2.exception;

/**
 * API client communication exception.
 */
public class ApiClientCommunicationException extends RuntimeException {
    public ApiClientCommunicationException(Throwable cause) {
        super(cause);
    }
}
