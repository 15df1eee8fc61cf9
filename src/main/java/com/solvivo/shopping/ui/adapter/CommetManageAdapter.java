/*
 * Binds each CommentBean to the CommentCardView inside an item_comment_manage row. The card
 * receives the item together with the adapter's context and fills in its own contents, so no
 * display logic sits in this adapter.
 */
package com.solvivo.shopping.ui.adapter;

import android.content.Context;

import com.solvivo.shopping.R;
import com.solvivo.shopping.base.BaseViewHolder;
import com.solvivo.shopping.base.SuperBaseAdapter;
import com.solvivo.shopping.bean.CommentBean;
import com.solvivo.shopping.ui.activity.msh.shop.widget.CommentCardView;

import java.util.ArrayList;
import java.util.List;

public class CommetManageAdapter extends SuperBaseAdapter<CommentBean> {
    List<CommentBean> mData = new ArrayList<>();
    Context mContext;

    public CommetManageAdapter(Context context, List<CommentBean> data) {
        super(context, data);
        mContext = context;
        mData = data;
    }


    @Override
    protected void convert(BaseViewHolder holder, CommentBean item, int position) {
        // The adapter's context is passed along with the item on every bind.
        CommentCardView view = holder.getView(R.id.comment_card_view);
        view.setData(item, mContext);
    }


    @Override
    protected int getItemViewLayoutId(int position, CommentBean item) {
        return R.layout.item_comment_manage;
    }
}
