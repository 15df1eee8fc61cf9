/*
 * Base for runnable tasks that carry a Priority fixed at construction; subclasses supply run().
 */
package com.solvivo.shopping.utils.ThreadTask;

/**
 * A Runnable with a priority.
 */
public abstract class SimpleTask implements Runnable {

    private final Priority priority;

    public SimpleTask() {
        this(Priority.NORMAL);
    }

    public SimpleTask(Priority priority) {
        this.priority = priority;
    }
}
