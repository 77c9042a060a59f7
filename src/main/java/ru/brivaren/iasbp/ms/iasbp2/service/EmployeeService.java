package ru.brivaren.iasbp.ms.iasbp2.service;

import java.io.IOException;
import java.util.stream.Stream;

import ru.brivaren.iasbp.ms.iasbp2.domain.Employee;

/**
 * Employee lookup against the external IASBP resource.
 */
public interface EmployeeService {

    /**
     * Поиск сотрудников по ФИО.
     *
     * @param name Часть ФИО.
     * @return поток сотрудников.
     * @throws IOException выбрасывается, когда не удалось парсить полученные данные от IASBP ресурса.
     */
    Stream<Employee> searchByName(String name) throws IOException;

}
