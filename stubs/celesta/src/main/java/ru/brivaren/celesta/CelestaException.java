package ru.brivaren.celesta;

/**
 * Stand-in for the database library's exception (stubs/celesta): every database failure of the
 * stand-in, always with a message.
 */
public class CelestaException extends RuntimeException {

    public CelestaException(String message) {
        super(message);
    }

    public CelestaException(String message, Throwable cause) {
        super(message, cause);
    }
}
