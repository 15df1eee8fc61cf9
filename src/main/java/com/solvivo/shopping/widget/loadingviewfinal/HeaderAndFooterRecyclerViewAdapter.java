/*
 * Lays out positions as headers, then the wrapped adapter's rows, then footers, then the load-more
 * row, and translates between these positions and the wrapped adapter's own. Special rows get view
 * types near Integer.MIN_VALUE that encode their list index, so onCreateViewHolder can find the
 * view again; all other types come straight from the wrapped adapter. An observer registered by
 * setAdapter forwards the wrapped adapter's change notices, shifted by the header count.
 */
package com.solvivo.shopping.widget.loadingviewfinal;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a row adapter with header views before its rows, footer views after them and, last, the
 * load-more view while one is set. Header, footer and load-more rows span a whole grid line.
 */
public class HeaderAndFooterRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Header i gets TYPE_HEADER + i and footer j gets TYPE_FOOTER + j, so each list can hold at
     * most 1000 views before types collide. Wrapped view types must lie outside TYPE_HEADER to
     * TYPE_LOAD_MORE.
     */
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1000;
    private static final int TYPE_LOAD_MORE = Integer.MIN_VALUE + 2000;

    /**
     * May be null, in which case it counts as zero rows.
     */
    private RecyclerView.Adapter inner;
    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();
    private View loadMoreView;

    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // With 2 headers, a change to wrapped rows 0 to 2 is reported as positions 2 to 4.
            notifyItemRangeChanged(positionStart + headers.size(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(positionStart + headers.size(), itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart + headers.size(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart + headers.size(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // Moves are not translated; the whole list refreshes instead.
            notifyDataSetChanged();
        }
    };

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (inner != null) {
            // Unregistering first means the old adapter's later changes no longer reach this one.
            inner.unregisterAdapterDataObserver(observer);
        }
        inner = adapter;
        if (inner != null) {
            inner.registerAdapterDataObserver(observer);
        }
        notifyDataSetChanged();
    }

    public int getHeaderCount() {
        return headers.size();
    }

    public int getInnerCount() {
        return inner == null ? 0 : inner.getItemCount();
    }

    /** An already added view is ignored. */
    public void addHeaderView(View view) {
        if (!headers.contains(view)) {
            headers.add(view);
            notifyItemInserted(headers.size() - 1);
        }
    }

    /** An already added view is ignored, so the same empty-state footer can be added on every update. */
    public void addFooterView(View view) {
        if (!footers.contains(view)) {
            footers.add(view);
            // The new footer's position comes after the headers, the wrapped rows and the earlier
            // footers: 1 header, 5 rows and a first footer give 6.
            notifyItemInserted(headers.size() + getInnerCount() + footers.size() - 1);
        }
    }

    /** null removes the load-more row. */
    public void setLoadMoreView(View view) {
        if (view == loadMoreView) {
            return;
        }
        // The load-more slot comes after all footers, so 1 header, 5 rows and 2 footers put it at
        // 8.
        int pos = headers.size() + getInnerCount() + footers.size();
        boolean had = loadMoreView != null;
        loadMoreView = view;
        // Removing the view, setting it for the first time and replacing it each send the matching
        // notice.
        if (had && view == null) {
            notifyItemRemoved(pos);
        } else if (!had) {
            notifyItemInserted(pos);
        } else {
            notifyItemChanged(pos);
        }
    }

    @Override
    public int getItemCount() {
        return headers.size() + getInnerCount() + footers.size() + (loadMoreView == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        int h = headers.size();
        int n = getInnerCount();
        if (position < h) {
            return TYPE_HEADER + position;
        }
        if (position < h + n) {
            // Wrapped rows keep their own view types, queried with the position less the header
            // count.
            return inner.getItemViewType(position - h);
        }
        if (position < h + n + footers.size()) {
            return TYPE_FOOTER + position - h - n;
        }
        return TYPE_LOAD_MORE;
    }

    private boolean isSpecial(int viewType) {
        // One range check covers all three kinds because TYPE_HEADER is the lowest special type
        // and TYPE_LOAD_MORE the highest.
        return viewType >= TYPE_HEADER && viewType <= TYPE_LOAD_MORE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (!isSpecial(viewType)) {
            return inner.onCreateViewHolder(parent, viewType);
        }
        View view;
        // Checked from the highest base down, so a footer type is never read as a header index.
        if (viewType >= TYPE_LOAD_MORE) {
            view = loadMoreView;
        } else if (viewType >= TYPE_FOOTER) {
            view = footers.get(viewType - TYPE_FOOTER);
        } else {
            view = headers.get(viewType - TYPE_HEADER);
        }
        // A view can have only one parent, and removing it from the old one avoids the exception
        // addView throws when the view is attached again.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            // Without layout params, the row fills the width and wraps its height.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        // The view is unique, so its holder must not be handed to another position.
        holder.setIsRecyclable(false);
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int h = headers.size();
        // Special rows are ready-made views and need no binding.
        if (position >= h && position < h + getInnerCount()) {
            inner.onBindViewHolder(holder, position - h);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) lm;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Special rows span the whole line, so in a 3-column grid a header takes 3
                    // spans and each wrapped row takes 1. This replaces any lookup set on the
                    // manager before, and no lookup is installed if the layout manager is set
                    // after the adapter attaches.
                    return isSpecial(getItemViewType(position)) ? grid.getSpanCount() : 1;
                }
            });
        }
        if (inner != null) {
            // The wrapped adapter is told as well, so its own attach setup still runs.
            inner.onAttachedToRecyclerView(recyclerView);
        }
    }

    /**
     * Receives a tap on a row of the wrapped adapter; position indexes that adapter's data.
     */
    public interface OnItemClickListener {
        void onItemClick(RecyclerView.ViewHolder holder, int position);
    }
}
