/*
 * Binds the iasbp.api.client settings. The employees group is required and cascaded into
 * validation by @Valid, so startup fails unless its limit is present and at least 1.
 */
package ru.brivaren.iasbp.ms.iasbp2.configuration;

import javax.validation.Valid;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.validation.annotation.Validated;

@Validated
@ConfigurationProperties("iasbp.api.client")
public class IasbpProperties {

    @NotNull
    @Valid
    private EmployeesProperties employees;

    @Validated
    public static class EmployeesProperties {

        @NotNull
        @Min(1)
        private Integer limit;

        public Integer getLimit() {
            return limit;
        }

        public void setLimit(Integer limit) {
            this.limit = limit;
        }
    }

    public EmployeesProperties getEmployees() {
        return employees;
    }

    public void setEmployees(EmployeesProperties employees) {
        this.employees = employees;
    }
}
