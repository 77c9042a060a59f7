package ru.brivaren.celesta.transaction;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the database library's transaction annotation (stubs/celesta): a method whose
 * first argument is a CallContext runs in that context's transaction, see CelestaTransactionAspect.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface CelestaTransaction {
}
