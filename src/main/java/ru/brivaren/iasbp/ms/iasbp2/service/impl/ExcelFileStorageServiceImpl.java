/*
 * Saves an uploaded spreadsheet in the configured storage directory under the given name plus .xls
 * and returns the saved path. The name is checked so that the resolved file stays inside that
 * directory. A rejected name and any I/O error both surface as ApiException with FILE_STORAGE.
 */
package ru.brivaren.iasbp.ms.iasbp2.service.impl;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

import ru.brivaren.iasbp.ms.iasbp2.config.FaviaAccidentProperties;
import ru.brivaren.iasbp.ms.iasbp2.service.ExcelFileStorageService;
import ru.brivaren.iasbp.ms.iasbp2.service.exception.ApiException;
import ru.brivaren.iasbp.ms.iasbp2.service.exception.ExceptionDefinition;

@Service
public class ExcelFileStorageServiceImpl implements ExcelFileStorageService {

    private final FaviaAccidentProperties properties;

    @Override
    public String storeFile(MultipartFile excelFile, String fileName) {
        final Path targetLocation;
        try {
            final String storagePath = properties.getFileStorage().getPath();
            final Path baseDir = Paths.get(storagePath).toAbsolutePath().normalize();
            // Built from the configured path as written, so the returned string is relative when
            // that setting is relative.
            targetLocation = Paths.get(storagePath, fileName + ".xls");
            final Path resolvedTarget = targetLocation.toAbsolutePath().normalize();
            // After normalizing, a name such as ../x resolves outside the base directory and fails
            // startsWith. A target that resolves to the directory itself is refused as well.
            if (!resolvedTarget.startsWith(baseDir) || resolvedTarget.equals(baseDir)) {
                throw new ApiException(ExceptionDefinition.FILE_STORAGE);
            }
            // An existing file of the same name is overwritten; the upload stream is closed after
            // the copy.
            try (InputStream inputStream = excelFile.getInputStream()) {
                Files.copy(inputStream, targetLocation, StandardCopyOption.REPLACE_EXISTING);
            }
            return targetLocation.toString();
        } catch (IOException e) {
            throw new ApiException(ExceptionDefinition.FILE_STORAGE, e);
        }

    }

    public ExcelFileStorageServiceImpl(FaviaAccidentProperties properties) {
        this.properties = properties;
    }
}
