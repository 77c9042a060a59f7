package ru.brivaren.celesta.event;

/**
 * Stand-in for the database library's trigger kinds (stubs/celesta).
 */
public enum TriggerType {
    PRE_INSERT, POST_INSERT, PRE_UPDATE, POST_UPDATE, PRE_DELETE, POST_DELETE
}
