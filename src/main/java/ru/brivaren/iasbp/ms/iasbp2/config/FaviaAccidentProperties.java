/*
 * Binds settings under the accident prefix into two nested groups: where files are stored, and the
 * message and numeric code for file storage, missing-file and internal server errors. Both groups
 * start non-null and are cascaded into validation by @Valid, so startup binding fails if the path
 * or any message is blank or any code is missing.
 */
package ru.brivaren.iasbp.ms.iasbp2.config;

import javax.validation.Valid;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.validation.annotation.Validated;

@Validated
@ConfigurationProperties(prefix = "accident")
public class FaviaAccidentProperties {

    @Valid
    @NotNull
    private FileStorage fileStorage = new FileStorage();

    @Valid
    @NotNull
    private ExceptionDescription exceptionDescription = new ExceptionDescription();

    public FileStorage getFileStorage() {
        return fileStorage;
    }

    public ExceptionDescription getExceptionDescription() {
        return exceptionDescription;
    }

    public void setFileStorage(FileStorage fileStorage) {
        this.fileStorage = fileStorage;
    }

    public void setExceptionDescription(ExceptionDescription exceptionDescription) {
        this.exceptionDescription = exceptionDescription;
    }

    /**
     * Messages and codes come in pairs per error category, e.g. noFileMessage with noFileCode;
     * each message needs non-whitespace text, while each code only has to be present, since no
     * range is checked, so 0 or negative values pass.
     */
    @Validated
    public static class ExceptionDescription {

        @NotBlank
        private String fileStorageMessage;

        @NotNull
        private Integer fileStorageCode;

        @NotBlank
        private String noFileMessage;

        @NotNull
        private Integer noFileCode;

        @NotBlank
        private String internalServerErrorMessage;

        @NotNull
        private Integer internalServerErrorCode;

        public String getFileStorageMessage() {
            return fileStorageMessage;
        }

        public Integer getFileStorageCode() {
            return fileStorageCode;
        }

        public String getNoFileMessage() {
            return noFileMessage;
        }

        public Integer getNoFileCode() {
            return noFileCode;
        }

        public String getInternalServerErrorMessage() {
            return internalServerErrorMessage;
        }

        public Integer getInternalServerErrorCode() {
            return internalServerErrorCode;
        }

        public void setFileStorageMessage(String fileStorageMessage) {
            this.fileStorageMessage = fileStorageMessage;
        }

        public void setFileStorageCode(Integer fileStorageCode) {
            this.fileStorageCode = fileStorageCode;
        }

        public void setNoFileMessage(String noFileMessage) {
            this.noFileMessage = noFileMessage;
        }

        public void setNoFileCode(Integer noFileCode) {
            this.noFileCode = noFileCode;
        }

        public void setInternalServerErrorMessage(String internalServerErrorMessage) {
            this.internalServerErrorMessage = internalServerErrorMessage;
        }

        public void setInternalServerErrorCode(Integer internalServerErrorCode) {
            this.internalServerErrorCode = internalServerErrorCode;
        }
    }

    @Validated
    public static class FileStorage {

        @NotBlank
        private String path;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public FileStorage() {
        }

        public FileStorage(String path) {
            this.path = path;
        }
    }
}
