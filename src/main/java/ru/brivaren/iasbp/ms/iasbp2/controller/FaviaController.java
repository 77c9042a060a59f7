/*
 * Accepts an Excel upload at POST /accident/update, stores it, reads accidents from the stored
 * copy and passes them to FaviaAccidentService to update the data. The file must be stored before
 * it is read, because AccidentExcelReader works from the path that the storage service returns.
 */
package ru.brivaren.iasbp.ms.iasbp2.controller;

import java.io.IOException;
import java.util.List;
import java.util.UUID;

import javax.validation.constraints.NotBlank;

import lombok.RequiredArgsConstructor;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

import ru.brivaren.celesta.SystemCallContext;
import ru.brivaren.iasbp.ms.iasbp2.domain.Accident;
import ru.brivaren.iasbp.ms.iasbp2.dto.UpdateResponse;
import ru.brivaren.iasbp.ms.iasbp2.service.ExcelFileStorageService;
import ru.brivaren.iasbp.ms.iasbp2.service.FaviaAccidentService;
import ru.brivaren.iasbp.ms.iasbp2.utils.AccidentExcelReader;

@RestController
@RequestMapping(value = FaviaController.API_PATH)
@RequiredArgsConstructor
public class FaviaController {

  static final String API_PATH = "/accident";

  private final ExcelFileStorageService fileStorageService;
  private final FaviaAccidentService dataService;

  @PostMapping(value = "/update")
  public UpdateResponse update(@RequestParam("file") @NotBlank MultipartFile excelFile)
      throws IOException {
    // A random UUID becomes the stored file name, so the stored name does not depend on the
    // uploaded file's own name.
    String fileName = UUID.randomUUID().toString();
    String filePath = this.fileStorageService.storeFile(excelFile, fileName);
    List<Accident> accidents = AccidentExcelReader.readFromExcel(filePath);
    this.dataService.updateData(new SystemCallContext(), accidents);
    // The response reports the stored path, not the generated name, along with success. Any
    // IOException from storing or reading propagates instead of producing this response.
    return new UpdateResponse().setFileName(filePath).setSuccess(true);
  }
}
