/*
 * Reports a success flag and a file name. Each setter returns this so calls chain, as in new
 * UpdateResponse().setSuccess(true).setFileName(name).
 */
package ru.brivaren.iasbp.ms.iasbp2.dto;

public class UpdateResponse {
    /**
     * Defaults to false until set.
     */
    private boolean success;
    private String fileName;

    public boolean isSuccess() {
        return success;
    }

    public String getFileName() {
        return fileName;
    }

    public UpdateResponse setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public UpdateResponse setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }
}
