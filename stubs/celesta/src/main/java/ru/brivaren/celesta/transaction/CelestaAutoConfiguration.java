package ru.brivaren.celesta.transaction;

import javax.sql.DataSource;

import org.springframework.boot.autoconfigure.AutoConfiguration;
import org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration;
import org.springframework.context.annotation.Bean;

/**
 * Part of the database library's stand-in (stubs/celesta): registers the transaction aspect with
 * the DataSource that Spring Boot configures.
 */
@AutoConfiguration(after = DataSourceAutoConfiguration.class)
public class CelestaAutoConfiguration {

    @Bean
    public CelestaTransactionAspect celestaTransactionAspect(DataSource dataSource) {
        return new CelestaTransactionAspect(dataSource);
    }
}
