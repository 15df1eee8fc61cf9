/*
 * Runs doInBackground on whichever thread calls run. It then posts to TinyTaskExecutor's
 * main-thread handler either onSuccess with the result or onFail with any Throwable thrown.
 */
package com.solvivo.shopping.utils.ThreadTask;

/**
 * Description 任务。可设置优先级
 */

public abstract class Task<T> extends SimpleTask {

    public Task() {
    }

    /**
     * Hands the priority to the SimpleTask constructor.
     */
    public Task(Priority priority) {
        super(priority);
    }

    public abstract T doInBackground();

    public abstract void onSuccess(T t);

    public abstract void onFail(Throwable e);

    @Override
    public void run() {
        try {
            final T t = doInBackground();
            TinyTaskExecutor.getMainThreadHandler().post(new Runnable() {
                @Override
                public void run() {
                    onSuccess(t);
                }
            });
        } catch (final Throwable throwable) {
            // Exceptions thrown by onSuccess itself happen later, on the main thread, and are not
            // caught here.
            TinyTaskExecutor.getMainThreadHandler().post(new Runnable() {
                @Override
                public void run() {
                    onFail(throwable);
                }
            });
        }

    }
}
