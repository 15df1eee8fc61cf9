package com.solvivo.shopping.widget.loadingviewfinal;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * RecyclerView with header and footer views, item clicks and load-more. Load-more is offered only
 * after setHasLoadMore(true, ...): a "loading" row then ends the list, and reaching it calls the
 * OnLoadMoreListener once until onLoadMoreComplete.
 */
public class RecyclerViewFinal extends RecyclerView {
    private final HeaderAndFooterRecyclerViewAdapter wrapper = new HeaderAndFooterRecyclerViewAdapter();
    private boolean wrapperSet;
    private boolean hasLoadMore;
    private boolean loading;
    private OnLoadMoreListener onLoadMoreListener;
    private HeaderAndFooterRecyclerViewAdapter.OnItemClickListener onItemClickListener;
    private TextView loadMoreView;

    public RecyclerViewFinal(Context context) {
        this(context, null);
    }

    public RecyclerViewFinal(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                checkLoadMore();
            }
        });
        // The tap is seen here without consuming it, so click listeners inside the rows still fire.
        final GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                performItemClick(e.getX(), e.getY());
                return false;
            }
        });
        addOnItemTouchListener(new SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                detector.onTouchEvent(e);
                return false;
            }
        });
    }

    private void performItemClick(float x, float y) {
        if (onItemClickListener == null) {
            return;
        }
        View child = findChildViewUnder(x, y);
        if (child == null) {
            return;
        }
        ViewHolder holder = getChildViewHolder(child);
        int position = holder.getAdapterPosition() - wrapper.getHeaderCount();
        if (position >= 0 && position < wrapper.getInnerCount()) {
            onItemClickListener.onItemClick(holder, position);
        }
    }

    private void checkLoadMore() {
        if (!hasLoadMore || loading || onLoadMoreListener == null
                || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        if (last != NO_POSITION && last == wrapper.getItemCount() - 1) {
            loading = true;
            // Posted, so the listener may change the adapter outside of a layout pass.
            post(new Runnable() {
                @Override
                public void run() {
                    if (onLoadMoreListener != null) {
                        onLoadMoreListener.loadMore();
                    }
                }
            });
        }
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        wrapper.setAdapter(adapter);
        if (!wrapperSet) {
            wrapperSet = true;
            super.setAdapter(wrapper);
        }
    }

    public void addHeaderView(View view) {
        wrapper.addHeaderView(view);
    }

    public void addFooterView(View view) {
        wrapper.addFooterView(view);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    public void setOnItemClickListener(HeaderAndFooterRecyclerViewAdapter.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * hasMore turns the load-more row on or off. pageSize is the number of rows the last page
     * brought; it is not needed to decide.
     */
    public void setHasLoadMore(boolean hasMore, int pageSize) {
        hasLoadMore = hasMore;
        if (hasMore && loadMoreView == null) {
            loadMoreView = new TextView(getContext());
            loadMoreView.setText("加载中...");
            loadMoreView.setTextColor(Color.parseColor("#999999"));
            loadMoreView.setGravity(Gravity.CENTER);
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            loadMoreView.setPadding(0, pad, 0, pad);
        }
        wrapper.setLoadMoreView(hasMore ? loadMoreView : null);
    }

    /** Ends the loading state; the has-more flag stays as set. */
    public void onLoadMoreComplete() {
        loading = false;
    }
}
