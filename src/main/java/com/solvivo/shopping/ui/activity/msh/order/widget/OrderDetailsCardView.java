/*
 * Inflates a card layout of order detail fields into itself and offers a way to set the shown
 * order status. Both constructors end in the two-argument one, which inflates the layout and then
 * looks up the text views, so the fields are ready as soon as construction returns. setData only
 * stores the order bean, while setOrderStatus writes straight to the status view.
 */
package com.solvivo.shopping.ui.activity.msh.order.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.solvivo.shopping.R;
import com.solvivo.shopping.bean.OrderDetailsBean;

public class OrderDetailsCardView extends CardView {
    /**
     * Package-visible text views filled by initView; any of them stays null if its id is missing
     * from the inflated layout, since findViewById returns null in that case.
     */
    TextView orderNumber,
            createTime,
            orderStatus,
            orderSource,
            tableNumber,
            orderPerson,
            personName,
            orderPhone,
            orderTime,
            orderAccount,
            orderVipLevel,
            orderVipInfo,
            orderMoney,
            orderPayType,
            orderPayDiscount,
            orderPayMoney,
            orderRealMoney,
            orderPayTime,
            refundTime,
            refundStatus,
            platformMoney,
            businessMoney;

    private OrderDetailsBean detailBean;

    public OrderDetailsCardView(@NonNull Context context) {
        // Passes no attributes, so a card created in code goes through the same inflate and lookup
        // path.
        this(context,null);
    }

    public OrderDetailsCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the layout's views become children of this card and
        // findViewById on it can reach them; initView must run after this line.
        LayoutInflater.from(context).inflate(R.layout.card_view_order_details,this,true);
        initView();
    }

    private void initView(){
        orderNumber = findViewById(R.id.order_card_order_number);
        createTime = findViewById(R.id.order_card_create_time);
        orderStatus = findViewById(R.id.order_card_order_status);
        orderSource = findViewById(R.id.order_card_order_source);
        tableNumber = findViewById(R.id.order_card_order_table_number);
        orderPerson = findViewById(R.id.order_card_order_person);
        personName = findViewById(R.id.order_card_order_person_name);
        orderPhone = findViewById(R.id.order_card_order_phone);
        orderTime = findViewById(R.id.order_card_order_time);
        orderAccount = findViewById(R.id.order_card_order_account);
        orderVipLevel = findViewById(R.id.order_card_order_vip_level);
        orderVipInfo = findViewById(R.id.order_card_order_vip_info);
        orderVipInfo = findViewById(R.id.order_card_order_vip_info);
        orderMoney = findViewById(R.id.order_card_order_money);
        orderPayType = findViewById(R.id.order_card_order_pay_type);
        orderPayDiscount = findViewById(R.id.order_card_order_pay_discount);
        orderPayMoney = findViewById(R.id.order_card_order_pay_money);
        orderRealMoney = findViewById(R.id.order_card_order_real_money);
        orderPayTime = findViewById(R.id.order_card_order_pay_time);
        refundTime = findViewById(R.id.order_card_order_refund_time);
        refundStatus = findViewById(R.id.order_card_order_refund_status);
        platformMoney = findViewById(R.id.order_card_order_platform_money);
        businessMoney = findViewById(R.id.order_card_order_business_money);

    }

    public void setData(OrderDetailsBean detail){
        // Stores the bean without updating any view.
        detailBean = detail;
    }

    public void setOrderStatus(String status){
        // Throws NullPointerException if the layout lacks the status id, because the field would
        // then be null.
        orderStatus.setText(status);
    }
}
