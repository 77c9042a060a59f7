package ru.brivaren.celesta.dbutils;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Stand-in for the database library's cursor iterator (stubs/celesta): walks the rows under the
 * cursor's filters, refilling the same cursor for every row.
 */
public class CursorIterator<T extends BasicCursor> implements Iterator<T> {

    private final T cursor;

    private boolean started;

    /**
     * Whether the cursor holds a row not yet handed out; null until the row is read.
     */
    private Boolean ready;

    public CursorIterator(T cursor) {
        this.cursor = cursor;
    }

    @Override
    public boolean hasNext() {
        if (ready == null) {
            ready = started ? cursor.nextInSet() : cursor.tryFindSet();
            started = true;
        }
        return ready;
    }

    @Override
    public T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        ready = null;
        return cursor;
    }
}
