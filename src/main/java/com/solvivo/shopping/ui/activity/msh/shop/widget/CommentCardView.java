/*
 * Inflates the comment card layout into itself once and fills it for one comment each time setData
 * is called. Star grades become a row of filled and empty stars. The picture grid opens the
 * gallery at the tapped picture. Both the picture grid and the goods list are hidden when they
 * have nothing to show.
 */
package com.solvivo.shopping.ui.activity.msh.shop.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solvivo.shopping.R;
import com.solvivo.shopping.bean.CommentBean;
import com.solvivo.shopping.tweet.ImageGalleryActivity;
import com.solvivo.shopping.ui.adapter.CommentCardAdpter;
import com.solvivo.shopping.ui.adapter.OrderDetailsPicAdapter;
import com.solvivo.shopping.widget.ExpandableHeightGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * Card for one customer comment: who, when, stars, text, pictures and the goods it covers.
 * Tapping a picture opens the comment's pictures in ImageGalleryActivity.
 */
public class CommentCardView extends CardView {
    private TextView userName;
    private TextView orderNo;
    private TextView createTime;
    private TextView star;
    private TextView content;
    private ExpandableHeightGridView pics;
    private RecyclerView goods;

    public CommentCardView(@NonNull Context context) {
        this(context, null);
    }

    public CommentCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.card_view_comment, this, true);
        userName = findViewById(R.id.comment_card_user_name);
        orderNo = findViewById(R.id.comment_card_order_no);
        createTime = findViewById(R.id.comment_card_create_time);
        star = findViewById(R.id.comment_card_star);
        content = findViewById(R.id.comment_card_content);
        pics = findViewById(R.id.comment_card_pics);
        goods = findViewById(R.id.comment_card_goods_rv);
        pics.setExpanded(true);
        // The enclosing scroll container handles scrolling, not the goods list.
        goods.setNestedScrollingEnabled(false);
    }

    /**
     * Safe to call again for another comment, because every field and both adapters are replaced.
     * context feeds the adapters and also launches the gallery.
     */
    public void setData(CommentBean bean, Context context) {
        userName.setText(bean.getUserName());
        orderNo.setText(bean.getOrderNo());
        createTime.setText(bean.getCreateTime());
        int stars = 0;
        try {
            // The grade is clamped to 0..5. A value that is not a number, null included, makes
            // parseInt throw NumberFormatException and leaves the grade at 0.
            stars = Math.max(0, Math.min(5, Integer.parseInt(bean.getStarClass())));
        } catch (NumberFormatException e) {
            // "/" marks a missing grade.
        }
        // Takes a five-character window from five filled stars followed by five empty ones. A
        // grade of 3 gives substring(2, 7): three filled, two empty. A grade of 0 gives all empty.
        star.setText("★★★★★☆☆☆☆☆".substring(5 - stars, 10 - stars));
        content.setText(bean.getComment());

        // A null list becomes an empty one, so the grid hides and the click handler still has a
        // list to use.
        List<String> urls = bean.getPictureUrl() == null ? new ArrayList<>() : bean.getPictureUrl();
        pics.setVisibility(urls.isEmpty() ? View.GONE : View.VISIBLE);
        pics.setAdapter(new OrderDetailsPicAdapter(context, urls));
        // The index of the tapped cell becomes the gallery's start page.
        pics.setOnItemClickListener((parent, view, position, id) ->
                ImageGalleryActivity.show(context, urls.toArray(new String[0]), position));

        List<CommentBean.GoodsListBean> list = bean.getGoodsList() == null ? new ArrayList<>() : bean.getGoodsList();
        // The goods list is hidden when it is empty, the same way as the pictures.
        goods.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        goods.setLayoutManager(new LinearLayoutManager(context));
        goods.setAdapter(new CommentCardAdpter(context, list));
    }
}
