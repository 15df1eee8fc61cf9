package com.solvivo.shopping.utils.ThreadTask;

/**
 * A SyncTask that TinySyncExecutor runs one after another.
 */
public abstract class BaseSyncTask implements SyncTask {
}
