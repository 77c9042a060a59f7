/*
 * Starts the Spring Boot service. It turns on Feign clients, discovery registration, and binding
 * of IasbpProperties and FaviaAccidentProperties. main passes the command-line arguments straight
 * to SpringApplication.run.
 */
package ru.brivaren.iasbp.ms.iasbp2;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.cloud.client.discovery.EnableDiscoveryClient;
import org.springframework.cloud.openfeign.EnableFeignClients;

import ru.brivaren.iasbp.ms.iasbp2.config.FaviaAccidentProperties;
import ru.brivaren.iasbp.ms.iasbp2.configuration.IasbpProperties;

@EnableFeignClients
@EnableDiscoveryClient
@SpringBootApplication
@EnableConfigurationProperties({IasbpProperties.class, FaviaAccidentProperties.class})
public class Iasbp2Application {
  public static void main(String[] args) {
    SpringApplication.run(Iasbp2Application.class, args);
  }
}
