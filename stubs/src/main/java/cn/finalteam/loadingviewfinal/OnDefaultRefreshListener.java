// Stand-in for the pull-to-refresh library's default refresh listener: written from this app's callers.
package cn.finalteam.loadingviewfinal;

import android.view.View;

/** Refresh listener whose "can the content be pulled" check is built in: only when it is scrolled to its top. */
public abstract class OnDefaultRefreshListener {

    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content) {
        return !content.canScrollVertically(-1);
    }

    public abstract void onRefreshBegin(PtrFrameLayout frame);
}
