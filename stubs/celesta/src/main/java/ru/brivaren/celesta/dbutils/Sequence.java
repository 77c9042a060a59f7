/*
 * nextValue reads the sequence's next value with one NEXT VALUE FOR query on the context's
 * connection.
 */
package ru.brivaren.celesta.dbutils;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import ru.brivaren.celesta.CallContext;
import ru.brivaren.celesta.CelestaException;

/**
 * Stand-in for the database library's sequence (stubs/celesta): the database sequence
 * "grain"."name".
 */
public abstract class Sequence {

    private final CallContext context;

    protected Sequence(CallContext context) {
        this.context = context;
    }

    protected abstract String _grainName();

    protected abstract String _objectName();

    public long nextValue() {
        String sql = "SELECT NEXT VALUE FOR " + BasicCursor.quote(_grainName()) + "." + BasicCursor.quote(_objectName());
        try (PreparedStatement statement = context.getConn().prepareStatement(sql); ResultSet rs = statement.executeQuery()) {
            rs.next();
            return rs.getLong(1);
        } catch (SQLException e) {
            throw new CelestaException(e.getMessage() + " [" + sql + "]", e);
        }
    }
}
