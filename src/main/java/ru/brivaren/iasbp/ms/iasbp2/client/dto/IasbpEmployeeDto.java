package ru.brivaren.iasbp.ms.iasbp2.client.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Maps an employee entry from the remote service; the JSON field "show_as" binds to showName.
 */
public class IasbpEmployeeDto {

    /**
     * All fields stay null when the corresponding JSON property is absent.
     */
    private String id;
    private String fio;

    /**
     * The Java name differs from the wire name, so renaming the JSON key breaks mapping silently.
     */
    @JsonProperty("show_as")
    private String showName;

    /**
     * Возвращает идентификатор сотрудника.
     *
     * @return идентификатор сотрудника
     */
    public String getId() {
        return id;
    }

    /**
     * Возвращает ФИО сотрудника.
     *
     * @return ФИО сотрудника
     */
    public String getFio() {
        return fio;
    }

    /**
     * Возвращает представление сотрудника.
     *
     * @return представление сотрудника
     */
    public String getShowName() {
        return showName;
    }

    /**
     * Устанавливает идентификатор сотрудника.
     *
     * @param id идентификатор сотрудника
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Устанавливает ФИО сотрудника.
     *
     * @param fio ФИО сотрудника
     */
    public void setFio(String fio) {
        this.fio = fio;
    }

    /**
     * Устанавливает представление сотрудника.
     *
     * @param showName представление сотрудника
     */
    public void setShowName(String showName) {
        this.showName = showName;
    }
}
