package ru.brivaren.celesta.dbutils;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;
import java.util.TreeMap;

import ru.brivaren.celesta.CallContext;
import ru.brivaren.celesta.CelestaException;

/**
 * Stand-in for the database library's table cursor (stubs/celesta): reads rows by primary key
 * and writes them. Every table has a recversion column, and update writes only the version of
 * the row that the cursor holds.
 */
public abstract class Cursor extends BasicCursor {

    private int recversion;

    private List<String> keyColumns;

    protected Cursor(CallContext context) {
        super(context);
    }

    protected Cursor(CallContext context, Set<String> fields) {
        super(context, fields);
    }

    protected abstract void _parseResultInternal(ResultSet rs) throws SQLException;

    protected abstract Object[] _currentKeyValues();

    protected abstract void _setAutoIncrement(int value);

    @Override
    protected void _parseResult(ResultSet rs) throws SQLException {
        _parseResultInternal(rs);
    }

    public int getRecversion() {
        return recversion;
    }

    public void setRecversion(int recversion) {
        this.recversion = recversion;
    }

    public void get(Object... values) {
        if (!tryGet(values)) {
            throw new CelestaException("There is no record in " + tableName() + " with the key " + Arrays.toString(values));
        }
    }

    /**
     * Reads the row with the given primary key, the values in key order; when there is none, the
     * buffer stays as it was.
     */
    public boolean tryGet(Object... values) {
        String sql = "SELECT * FROM " + tableName() + keyCondition();
        try (PreparedStatement statement = prepare(sql, Arrays.asList(values)); ResultSet rs = statement.executeQuery()) {
            if (!rs.next()) {
                return false;
            }
            _parseResult(rs);
            return true;
        } catch (SQLException e) {
            throw failure(sql, e);
        }
    }

    /**
     * Inserts the buffer; columns left null take their defaults.
     */
    public void insert() {
        StringJoiner names = new StringJoiner(", ", " (", ")");
        StringJoiner marks = new StringJoiner(", ", " VALUES (", ")");
        List<Object> params = new ArrayList<>();
        for (String column : columns()) {
            Object value = value(column);
            if (value != null) {
                names.add(quote(column));
                marks.add("?");
                params.add(value);
            }
        }
        // Runs no PRE_INSERT or POST_INSERT triggers in this stub, unlike the library's cursor,
        // which runs them around the insert.
        execute("INSERT INTO " + tableName() + names + marks, params);
    }

    /**
     * Writes the buffer over the row of its key when the row still has the cursor's recversion,
     * and raises the version by one.
     */
    public void update() {
        StringJoiner assignments = new StringJoiner(", ", " SET ", "");
        List<Object> params = new ArrayList<>();
        for (String column : columns()) {
            if (!keyColumns().contains(column)) {
                assignments.add(quote(column) + " = ?");
                params.add(value(column));
            }
        }
        assignments.add("\"recversion\" = \"recversion\" + 1");
        params.addAll(keyValues());
        params.add(recversion);
        // Runs no PRE_UPDATE or POST_UPDATE triggers in this stub, unlike the library's cursor.
        String sql = "UPDATE " + tableName() + assignments + keyCondition() + " AND \"recversion\" = ?";
        if (execute(sql, params) == 0) {
            throw new CelestaException(String.format("Can't update %s with the key %s: this record has been already modified by someone",
                    tableName(), keyValues()));
        }
        recversion++;
    }

    public void delete() {
        // Runs no PRE_DELETE or POST_DELETE triggers in this stub, unlike the library's cursor.
        execute("DELETE FROM " + tableName() + keyCondition(), keyValues());
    }

    /**
     * Deletes the rows under the filters.
     */
    public void deleteAll() {
        List<Object> params = new ArrayList<>();
        execute("DELETE FROM " + tableName() + where(params), params);
    }

    /**
     * The primary key columns, in key order, as the database's metadata gives them.
     */
    @Override
    protected List<String> keyColumns() {
        if (keyColumns == null) {
            Map<Short, String> columns = new TreeMap<>();
            try (ResultSet rs = conn().getMetaData().getPrimaryKeys(null, _grainName(), _objectName())) {
                while (rs.next()) {
                    columns.put(rs.getShort("KEY_SEQ"), rs.getString("COLUMN_NAME"));
                }
            } catch (SQLException e) {
                throw failure("primary key of " + tableName(), e);
            }
            if (columns.isEmpty()) {
                throw new CelestaException("No primary key for " + tableName());
            }
            keyColumns = new ArrayList<>(columns.values());
        }
        return keyColumns;
    }

    private List<Object> keyValues() {
        List<Object> values = new ArrayList<>();
        keyColumns().forEach(column -> values.add(value(column)));
        return values;
    }

    private String keyCondition() {
        StringJoiner condition = new StringJoiner(" AND ", " WHERE ", "");
        keyColumns().forEach(column -> condition.add(quote(column) + " = ?"));
        return condition.toString();
    }

    private int execute(String sql, List<Object> params) {
        try (PreparedStatement statement = prepare(sql, params)) {
            return statement.executeUpdate();
        } catch (SQLException e) {
            throw failure(sql, e);
        }
    }
}
