/*
 * Failure categories carried by ApiException; file storage raises FILE_STORAGE.
 */
package ru.brivaren.iasbp.ms.iasbp2.service.exception;

public enum ExceptionDefinition {
    FILE_STORAGE,
    NO_FILE
}
