package ru.brivaren.celesta;

import ru.brivaren.celesta.event.TriggerDispatcher;

/**
 * Stand-in for the database library's runtime (stubs/celesta), as far as the generated cursors'
 * trigger registration names it; nothing in this program creates one.
 */
public interface ICelesta {

    TriggerDispatcher getTriggerDispatcher();
}
