package ru.brivaren.celesta;

import java.sql.Connection;

/**
 * Stand-in for the database library's call context (stubs/celesta): it carries the JDBC
 * connection of the transaction that a @CelestaTransaction method opened for it.
 */
public class CallContext {

    private Connection conn;

    /**
     * The connection of the transaction this context is in.
     */
    public Connection getConn() {
        if (conn == null) {
            throw new CelestaException("The call context is not in a transaction: pass it to a @CelestaTransaction method");
        }
        return conn;
    }

    public boolean isInTransaction() {
        return conn != null;
    }

    /**
     * Puts the context into the transaction of the given connection, or out of it with null.
     */
    public void setConn(Connection conn) {
        this.conn = conn;
    }
}
