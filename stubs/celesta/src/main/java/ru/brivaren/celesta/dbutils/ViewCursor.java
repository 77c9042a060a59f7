package ru.brivaren.celesta.dbutils;

import java.util.Set;

import ru.brivaren.celesta.CallContext;

/**
 * Stand-in for the database library's view cursor (stubs/celesta): it only reads.
 */
public abstract class ViewCursor extends BasicCursor {

    protected ViewCursor(CallContext context) {
        super(context);
    }

    protected ViewCursor(CallContext context, Set<String> fields) {
        super(context, fields);
    }
}
