package ru.brivaren.celesta.event;

import java.util.function.Consumer;

import ru.brivaren.celesta.dbutils.BasicCursor;

/**
 * Stand-in for the database library's trigger dispatcher (stubs/celesta), as the generated
 * cursors' static registration methods call it.
 */
public interface TriggerDispatcher {

    <T extends BasicCursor> void registerTrigger(TriggerType type, Class<T> cursorClass, Consumer<? super T> consumer);
}
