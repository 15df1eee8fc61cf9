package com.solvivo.shopping.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over the list it is given (kept by reference, so changes to that list show on the next
 * notify). Each row's layout comes from getItemViewLayoutId. An optional header sits above the
 * rows without shifting the positions passed to convert.
 */
public abstract class SuperBaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    // Row view types are layout ids, which are never 0.
    private static final int TYPE_HEADER = 0;

    protected Context mContext;
    private final List<T> mData;
    private View mHeaderView;

    public SuperBaseAdapter(Context context, List<T> data) {
        mContext = context;
        mData = data;
    }

    protected abstract void convert(BaseViewHolder holder, T item, int position);

    protected abstract int getItemViewLayoutId(int position, T item);

    public List<T> getData() {
        return mData;
    }

    /**
     * Copies the rows into the held list and refreshes. The argument may be that same list.
     */
    public void setDatas(List<T> data) {
        List<T> rows = new ArrayList<>(data);
        mData.clear();
        mData.addAll(rows);
        notifyDataSetChanged();
    }

    public void addHeaderView(View header) {
        mHeaderView = header;
        notifyDataSetChanged();
    }

    private int getHeaderCount() {
        return mHeaderView == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return mData.size() + getHeaderCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderCount()) {
            return TYPE_HEADER;
        }
        int index = position - getHeaderCount();
        return getItemViewLayoutId(index, mData.get(index));
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new BaseViewHolder(mHeaderView);
        }
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (position < getHeaderCount()) {
            return;
        }
        int index = position - getHeaderCount();
        convert(holder, mData.get(index), index);
    }
}
