package ru.brivaren.iasbp.ms.iasbp2.service;

import org.springframework.web.multipart.MultipartFile;

/**
 * Stores uploaded Excel files on local disk.
 */
public interface ExcelFileStorageService {

    /**
     * Сохранить файл из запроса.
     *
     * @param excelFile файл.
     * @param fileName  имя файла.
     * @return путь куда сохранён файл.
     */
    String storeFile(MultipartFile excelFile, String fileName);


}
