package ru.brivaren.celesta;

/**
 * Stand-in for the database library's system call context (stubs/celesta): each new instance is
 * a transaction of its own once passed to a @CelestaTransaction method.
 */
public class SystemCallContext extends CallContext {
}
