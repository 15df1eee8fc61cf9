/*
 * Three task priority levels, declared from highest to lowest.
 */
package com.solvivo.shopping.utils.ThreadTask;

/**
 * 任务执行优先级
 */
public enum Priority {
    HIGH,
    NORMAL,
    LOW
}
