package com.solvivo.shopping.utils.ThreadTask;

import java.util.LinkedList;

/**
 * Runs queued tasks one at a time on the main thread. A task counts as running until finish()
 * is called; only then does the next one start.
 */
public final class TinySyncExecutor {

    private static TinySyncExecutor sInstance;

    private final LinkedList<BaseSyncTask> mPending = new LinkedList<>();
    private BaseSyncTask mCurrent;

    private TinySyncExecutor() {
    }

    public static synchronized TinySyncExecutor getInstance() {
        if (sInstance == null) {
            sInstance = new TinySyncExecutor();
        }
        return sInstance;
    }

    public synchronized void enqueue(BaseSyncTask task) {
        mPending.add(task);
        if (mCurrent == null) {
            runNext();
        }
    }

    /**
     * Ends the running task and starts the next queued one.
     */
    public synchronized void finish() {
        mCurrent = null;
        runNext();
    }

    private void runNext() {
        mCurrent = mPending.poll();
        if (mCurrent != null) {
            final BaseSyncTask task = mCurrent;
            TinyTaskExecutor.getMainThreadHandler().post(task::doTask);
        }
    }
}
