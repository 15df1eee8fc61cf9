/*
 * One-method task interface: doTask takes no input and returns nothing.
 */
package com.solvivo.shopping.utils.ThreadTask;

/**
 * Description 同步任务
 */

public interface SyncTask {

    void doTask();
}
