/*
 * Defers a fragment's loadData until its view exists and it is visible, and runs it at most once
 * unless preLoadData is forced. setUserVisibleHint and onActivityCreated both call preLoadData,
 * and the load happens on whichever call finds every condition met. onInit runs separately, once,
 * when the main thread's message queue first goes idle.
 */
package com.solvivo.shopping.base;

import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.support.annotation.Nullable;
import android.util.Log;

public abstract class BaseLazyLoadFragment<P extends BasePresenter> extends BaseFragment<P> {

	protected boolean isViewInit = false;
	protected boolean isVisible = true;
	protected boolean isLoadData = false;

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		isVisible = isVisibleToUser;
		preLoadData(false);
	}
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		isViewInit = true;
		if (getUserVisibleHint()) {
			preLoadData(false);
		}
		// Returning false removes the idle handler after its first run, so onInit fires only once
		// per onActivityCreated.
		Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
			@Override
			public boolean queueIdle() {
				onInit();
				return false;
			}
		});
	}
	public void preLoadData(boolean forceLoad){
		if (!isViewInit || !isVisible || (isLoadData&&!forceLoad)) {
			return;
		}
		loadData();
		// The flag is set after loadData returns, so a load that throws leaves it false and a
		// later call tries again.
		isLoadData = true;
	}

	protected void onInit() {
		Log.e("Fragment", "onInit");
	};

	protected abstract void loadData();
}
