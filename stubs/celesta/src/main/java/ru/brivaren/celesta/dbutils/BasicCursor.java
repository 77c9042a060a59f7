package ru.brivaren.celesta.dbutils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;

import ru.brivaren.celesta.CallContext;
import ru.brivaren.celesta.CelestaException;

/**
 * Stand-in for the database library's cursor base (stubs/celesta), over JDBC. The cursor reads
 * the object "grain"."object"; its columns are the declared instance fields of the generated
 * cursor, named as the fields. Filters limit count, findSet and iteration.
 */
public abstract class BasicCursor {

    private final CallContext context;

    /**
     * The fields that the cursor reads; null reads all.
     */
    private final Set<String> fields;

    /**
     * Column name to its values, each a text in single quotes or a bare number.
     */
    private final Map<String, List<String>> filters = new LinkedHashMap<>();

    private ResultSet set;

    protected BasicCursor(CallContext context) {
        this(context, null);
    }

    protected BasicCursor(CallContext context, Set<String> fields) {
        this.context = context;
        this.fields = fields;
    }

    protected abstract String _grainName();

    protected abstract String _objectName();

    protected abstract void _parseResult(ResultSet rs) throws SQLException;

    protected abstract void _clearBuffer(boolean withKeys);

    public abstract Object[] _currentValues();

    protected abstract void _setFieldValue(String name, Object value);

    public abstract BasicCursor _getBufferCopy(CallContext context, List<String> fields);

    public abstract void copyFieldsFrom(BasicCursor c);

    /**
     * Whether the cursor reads the given field.
     */
    protected boolean inRec(String field) {
        return fields == null || fields.contains(field);
    }

    /**
     * Filters the column by one value or by alternatives joined with |, as in 'a1'|'b2' or 1|2,
     * in place of an earlier filter on it.
     */
    public void setFilter(String name, String value) {
        List<String> values = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        boolean quoted = false;
        for (char c : value.toCharArray()) {
            if (c == '\'') {
                quoted = !quoted;
            } else if (c == '|' && !quoted) {
                values.add(current.toString().trim());
                current.setLength(0);
                continue;
            }
            current.append(c);
        }
        values.add(current.toString().trim());
        filters.put(name, values);
    }

    public int count() {
        List<Object> params = new ArrayList<>();
        String sql = "SELECT COUNT(*) FROM " + tableName() + where(params);
        try (PreparedStatement statement = prepare(sql, params); ResultSet rs = statement.executeQuery()) {
            rs.next();
            return rs.getInt(1);
        } catch (SQLException e) {
            throw failure(sql, e);
        }
    }

    public void findSet() {
        if (!tryFindSet()) {
            throw new CelestaException("There is no record in " + tableName() + " under the filters " + filters);
        }
    }

    /**
     * Opens the rows under the filters in key order and reads the first of them.
     */
    public boolean tryFindSet() {
        close();
        List<Object> params = new ArrayList<>();
        StringJoiner order = new StringJoiner(", ", " ORDER BY ", "").setEmptyValue("");
        keyColumns().forEach(column -> order.add(quote(column)));
        String sql = "SELECT * FROM " + tableName() + where(params) + order;
        try {
            set = prepare(sql, params).executeQuery();
        } catch (SQLException e) {
            throw failure(sql, e);
        }
        return nextInSet();
    }

    /**
     * Reads the next row of the set that findSet opened.
     */
    public boolean nextInSet() {
        if (set == null) {
            return false;
        }
        try {
            if (set.next()) {
                _parseResult(set);
                return true;
            }
        } catch (SQLException e) {
            throw failure("reading " + tableName(), e);
        }
        close();
        return false;
    }

    /**
     * The primary key columns in key order; a view has none.
     */
    protected List<String> keyColumns() {
        return Collections.emptyList();
    }

    protected Connection conn() {
        return context.getConn();
    }

    protected String tableName() {
        return quote(_grainName()) + "." + quote(_objectName());
    }

    protected static String quote(String name) {
        return '"' + name + '"';
    }

    /**
     * The names of the cursor's columns: its declared instance fields.
     */
    protected List<String> columns() {
        List<String> columns = new ArrayList<>();
        for (Field field : getClass().getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                columns.add(field.getName());
            }
        }
        return columns;
    }

    protected Object value(String column) {
        try {
            Field field = getClass().getDeclaredField(column);
            field.setAccessible(true);
            return field.get(this);
        } catch (ReflectiveOperationException e) {
            throw new CelestaException("No field " + column + " in " + getClass().getName(), e);
        }
    }

    protected PreparedStatement prepare(String sql, List<Object> params) throws SQLException {
        PreparedStatement statement = conn().prepareStatement(sql);
        for (int i = 0; i < params.size(); i++) {
            Object param = params.get(i);
            statement.setObject(i + 1, param instanceof Date ? new Timestamp(((Date) param).getTime()) : param);
        }
        return statement;
    }

    protected CelestaException failure(String sql, SQLException e) {
        return new CelestaException(e.getMessage() + " [" + sql + "]", e);
    }

    /**
     * The WHERE clause of the filters, its values added to params.
     */
    protected String where(List<Object> params) {
        StringJoiner conditions = new StringJoiner(" AND ", " WHERE ", "").setEmptyValue("");
        filters.forEach((column, values) -> {
            StringJoiner alternatives = new StringJoiner(", ", quote(column) + " IN (", ")");
            for (String value : values) {
                alternatives.add("?");
                boolean text = value.length() > 1 && value.startsWith("'") && value.endsWith("'");
                params.add(text ? value.substring(1, value.length() - 1).replace("''", "'") : value);
            }
            conditions.add(alternatives.toString());
        });
        return conditions.toString();
    }

    /**
     * Releases the rows that findSet opened; findSet opens them again.
     */
    public void close() {
        if (set != null) {
            try {
                set.getStatement().close();
            } catch (SQLException e) {
                throw failure("closing " + tableName(), e);
            }
            set = null;
        }
    }
}
