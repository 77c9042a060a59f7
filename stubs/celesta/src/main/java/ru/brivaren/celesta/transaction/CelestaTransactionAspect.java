package ru.brivaren.celesta.transaction;

import java.sql.Connection;

import javax.sql.DataSource;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

import ru.brivaren.celesta.CallContext;

/**
 * Part of the database library's stand-in (stubs/celesta): runs @CelestaTransaction methods in
 * a transaction on a connection of the DataSource. A context already in a transaction joins it;
 * otherwise the transaction commits when the method returns and rolls back when it throws.
 */
@Aspect
public class CelestaTransactionAspect {

    private final DataSource dataSource;

    public CelestaTransactionAspect(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Around("@annotation(ru.brivaren.celesta.transaction.CelestaTransaction) && args(callContext, ..)")
    public Object inTransaction(ProceedingJoinPoint joinPoint, CallContext callContext) throws Throwable {
        if (callContext.isInTransaction()) {
            return joinPoint.proceed();
        }
        try (Connection conn = dataSource.getConnection()) {
            conn.setAutoCommit(false);
            callContext.setConn(conn);
            try {
                Object result = joinPoint.proceed();
                conn.commit();
                return result;
            } catch (Throwable e) {
                conn.rollback();
                throw e;
            } finally {
                callContext.setConn(null);
            }
        }
    }
}
