/*
 * Shows one order's full details and offers shipping, logistics and print actions for it.
 * initViews reads the order number and an optional message id from the launching intent, then asks
 * the presenter for the details; upDateDetails is the contract callback that fills the header and
 * service text views, the picture grid and the product list, decodes the remark, and picks which
 * action buttons to show from the order's status and type. The ship/print-config button, the
 * logistics button and the throttled print button all pass the same order number on. An EventBus
 * event can later switch the buttons to the logistics state without reloading.
 */
package com.solvivo.shopping.ui.activity.msh.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.solvivo.shopping.R;
import com.solvivo.shopping.base.BaseActivity;
import com.solvivo.shopping.bean.OrderDetailsBean;
import com.solvivo.shopping.event.SureOrderDetailsEvent;
import com.solvivo.shopping.tweet.ImageGalleryActivity;
import com.solvivo.shopping.ui.activity.msh.order.contract.OrderDetailsContract;
import com.solvivo.shopping.ui.activity.msh.order.presenter.OrderDetailsPresenter;
import com.solvivo.shopping.ui.activity.msh.shop.PrinterConfigAct;
import com.solvivo.shopping.ui.activity.msh.shop.ShopExpressActivity;
import com.solvivo.shopping.ui.adapter.OrderDetailsGoodsAdapter;
import com.solvivo.shopping.ui.adapter.OrderDetailsPicAdapter;
import com.solvivo.shopping.utils.StringUtils;
import com.solvivo.shopping.widget.ExpandableHeightGridView;
import com.solvivo.shopping.widget.dialog.MProgressDialog;
import com.solvivo.shopping.widget.loadingviewfinal.RecyclerViewFinal;
import com.solvivo.shopping.widget.loadingviewfinal.ScrollViewFinal;
import com.jakewharton.rxbinding2.view.RxView;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailsAct extends BaseActivity<OrderDetailsPresenter> implements OrderDetailsContract.View {

    /**
     * Read from the "dataString" extra; an empty or null value makes initViews finish the activity
     * before any request is made.
     */
    private String orderNo;
    /**
     * Overwritten with the base record's message id on each upDateDetails call.
     */
    String messageID = "";
    String takeType = "";
    /**
     * Product list; its layout manager and animator are set once in initViews, and a new adapter
     * replaces the old one on every upDateDetails call that has products.
     */
    @BindView(R.id.order_details_rv)
    RecyclerViewFinal rv;
    @BindView(R.id.order_details_sv)
    ScrollViewFinal sv;
    @BindView(R.id.order_details_remarks)
    TextView remarks;
    /**
     * Shown with the shipping label only in the awaiting-shipment state; tapping it opens
     * PrinterConfigAct for this order.
     */
    @BindView(R.id.order_details_get_btn)
    TextView getBtn;
    /**
     * Opens ShopExpressActivity for this order; upDateDetails and the event handler both relabel
     * it to the logistics text before showing it.
     */
    @BindView(R.id.order_details_get_look)
    TextView look;
    /**
     * Holds the action buttons; upDateDetails shows or hides it by status and order type.
     */
    @BindView(R.id.order_details_printing_layout)
    LinearLayout printingLayout;
    /**
     * Clicks are handled through RxView with throttling instead of a plain listener.
     */
    @BindView(R.id.order_details_print)
    TextView print;
    OrderDetailsGoodsAdapter adp;
    /**
     * This field and the unannotated TextView fields below are not bound by ButterKnife but looked
     * up by findViewById in initViews, so they are null until that runs.
     */
    TextView orderNumber;
    @BindView(R.id.order_card_order_number_copy)
    TextView orderNumberCopy;
    TextView createTime;
    /**
     * Despite its name, it displays the base record's receiving address; orderSource shows the
     * logistics company and orderTime shows the logistics number.
     */
    TextView orderStatus;
    TextView orderSource;
    TextView orderPerson;
    TextView personName;
    TextView orderPhone;
    @BindView(R.id.order_card_order_phone_copy)
    TextView orderPhoneCopy;
    TextView orderTime;
    @BindView(R.id.order_card_order_time_copy)
    TextView orderTimeCopy;
    TextView orderAccount;
    @BindView(R.id.order_card_order_userRating)
    TextView userRating;
    TextView orderVipLevel;
    TextView orderVipInfo;
    TextView orderMoney;
    TextView orderPayType;
    TextView orderPayDiscount;
    TextView orderPayMoney;
    TextView orderRealMoney;
    TextView orderPayTime;
    TextView refundTime;
    TextView refundStatus;
    TextView platformMoney;
    TextView businessMoney;
    TextView onLineOrderType;


    @BindView(R.id.order_linear_ll)
    LinearLayout orderLinearLL;
    /**
     * Picture URLs from the service record; cleared and refilled on each load, and read at click
     * time by the gallery listener, so taps always use the latest set.
     */
    private ArrayList<String> list = new ArrayList<>();
    private OrderDetailsPicAdapter adapter;
    /**
     * Optional "messageId" extra; when present it is forwarded to the presenter together with
     * position.
     */
    private String messageId;
    /**
     * From the "position" extra, defaulting to 0 when the extra is absent.
     */
    private int position;
    private TextView refuseOrderTime, expectedDeliveryTime,Refund,refundReason;

    @Override
    public void showLoading(int type) {
        // The type argument is ignored; a single shared progress dialog covers every kind of
        // loading.
        MProgressDialog.showProgress(this);
    }

    @Override
    public void dismissLoading(int type) {
        MProgressDialog.dismissProgress();
    }

    @Override
    protected boolean isregisterEventBus() {
        // The @Subscribe handler below only receives events while this activity is registered with
        // EventBus, which this return value turns on.
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The same "dataString" key is passed on to PrinterConfigAct and ShopExpressActivity, so
        // those screens receive this order number unchanged.
        orderNo = getIntent().getStringExtra("dataString");
        messageId = getIntent().getStringExtra("messageId");
        position = getIntent().getIntExtra("position", 0);
        // The lookups run before the order-number check, so they happen even when the activity
        // then finishes.
        orderNumber = findViewById(R.id.order_card_order_number);
        createTime = findViewById(R.id.order_card_create_time);
        orderStatus = findViewById(R.id.order_card_order_status);
        orderSource = findViewById(R.id.order_card_order_source);
        orderPerson = findViewById(R.id.order_card_order_person);
        personName = findViewById(R.id.order_card_order_person_name);
        orderPhone = findViewById(R.id.order_card_order_phone);
        orderTime = findViewById(R.id.order_card_order_time);
        orderAccount = findViewById(R.id.order_card_order_account);
        orderVipLevel = findViewById(R.id.order_card_order_vip_level);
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
        onLineOrderType = findViewById(R.id.order_card_order_type);
        refuseOrderTime = findViewById(R.id.order_card_order_refuseOrderTime);
        expectedDeliveryTime = findViewById(R.id.order_card_order_expectedDeliveryTime);
        Refund = findViewById(R.id.order_card_order_refund_Refund);
        refundReason = findViewById(R.id.order_card_order_refund_refundReason);


        // Returning right after finish() skips the presenter calls and listener setup, so no
        // request is sent for a missing order.
        if (StringUtils.isEmptyOrNull(orderNo)) { finish(); return; }
        if (!StringUtils.isEmptyOrNull(messageId)) {
            // Only done when a message id came with the intent; position goes along with it
            // unchanged.
            mPresenter.setMessageType(messageId, position);
        }
        // The resulting details are rendered by upDateDetails, the View callback of the contract.
        mPresenter.getDetails(orderNo);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setItemAnimator(new DefaultItemAnimator());

        // Sends this order's number plus two extras that carry the same label text.
        getBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrderDetailsAct.this, PrinterConfigAct.class);
                intent.putExtra("dataString", orderNo);
                intent.putExtra("OrderDetails", "订单详情");
                intent.putExtra("homeOrdertype", "订单详情");
                startActivity(intent);
            }
        });
        look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrderDetailsAct.this, ShopExpressActivity.class);
                intent.putExtra("dataString", orderNo);
                startActivity(intent);
            }
        });

        // throttleFirst keeps the first tap and drops any others within the next second, so a
        // quick double tap sends one print request; the subscription is bound with
        // bindAutoDispose.
        RxView.clicks(print).throttleFirst(1, TimeUnit.SECONDS).as(bindAutoDispose())
                .subscribe(aVoid -> mPresenter.setPrintInfo(orderNo));

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onSureOrderDetailsEvent(SureOrderDetailsEvent event) {
        if (event == null) return;
        look.setText("查看物流");
        getBtn.setVisibility(View.GONE);
        look.setVisibility(View.VISIBLE);
    }

    @Override
    protected OrderDetailsPresenter createPresenter() {
        return new OrderDetailsPresenter(this);
    }

    @Override
    public void upDateDetails(OrderDetailsBean orderDetailsBean, List<OrderDetailsBean.ProductBean>
            products) {
        // The toolbar title is the order's status text.
        setToolBar(orderDetailsBean.getBase().getStatusType(), R.color.white);
        messageID = orderDetailsBean.getBase().getMessageId();
        orderNumber.setText(orderDetailsBean.getBase().getOrderNo());
        if (orderDetailsBean.getBase().getOrderNo().equals("/")) {
            orderNumberCopy.setVisibility(View.GONE);
        } else {
            orderNumberCopy.setVisibility(View.VISIBLE);
            // The listener reads the view's text at click time instead of capturing the value now.
            orderNumberCopy.setOnClickListener(v -> CopyOrderText(orderNumber.getText().toString()));
        }
        onLineOrderType.setText(orderDetailsBean.getBase().getTypeStatus());
        userRating.setText(orderDetailsBean.getBase().getUserRating());
        orderAccount.setText(orderDetailsBean.getBase().getUserName());
        orderPerson.setText(orderDetailsBean.getBase().getTotalCount());
        personName.setText(orderDetailsBean.getBase().getContactUserName());
        orderPhone.setText(orderDetailsBean.getBase().getContactUserPhone());
        if (orderDetailsBean.getBase().getContactUserPhone().equals("/")) {
            orderPhoneCopy.setVisibility(View.GONE);
        } else {
            orderPhoneCopy.setVisibility(View.VISIBLE);
            orderPhoneCopy.setOnClickListener(v -> CopyOrderText(orderPhone.getText().toString()));
        }
        orderStatus.setText(orderDetailsBean.getBase().getReceivingAddress());
        orderSource.setText(orderDetailsBean.getBase().getLogisticsCompany());
        orderTime.setText(orderDetailsBean.getBase().getLogisticsNo());
        if (orderDetailsBean.getBase().getLogisticsNo().equals("/")) {
            orderTimeCopy.setVisibility(View.GONE);
        } else {
            orderTimeCopy.setVisibility(View.VISIBLE);
            orderTimeCopy.setOnClickListener(v -> CopyOrderText(orderTime.getText().toString()));
        }
        createTime.setText(orderDetailsBean.getBase().getSend());
        // Despite the field name, this view shows the order confirmation time.
        refuseOrderTime.setText(orderDetailsBean.getBase().getConfirmTime());//订单确认时间
        orderVipLevel.setText(orderDetailsBean.getBase().getVipLevelInfo());
        orderVipInfo.setText(orderDetailsBean.getBase().getVipEquties());
        if (orderDetailsBean.getBase().getTotalMoney().equals("/")) {
            orderMoney.setText(orderDetailsBean.getBase().getTotalMoney());
        } else {
            orderMoney.setText("¥" + orderDetailsBean.getBase().getTotalMoney());
        }
        orderPayType.setText(orderDetailsBean.getBase().getPaymentType());
        if (orderDetailsBean.getBase().getVipDiscount().equals("/")) {
            orderPayDiscount.setText(orderDetailsBean.getBase().getVipDiscount());
        } else {
            orderPayDiscount.setText("¥" + orderDetailsBean.getBase().getVipDiscount());
        }
        if (orderDetailsBean.getBase().getActualMoney().equals("/")) {
            orderRealMoney.setText(orderDetailsBean.getBase().getActualMoney());
        } else {
            orderRealMoney.setText("¥" + orderDetailsBean.getBase().getActualMoney());
        }
        orderPayTime.setText(orderDetailsBean.getBase().getPayTime());
        if (orderDetailsBean.getBase().getPayCost().equals("/")) {
            orderPayMoney.setText(orderDetailsBean.getBase().getPayCost());
        } else {
            // For one specific payment type the pay cost is shown without the currency sign; every
            // other type gets "¥" in front.
            if (orderDetailsBean.getBase().getPaymentType().equals("超势币"))
                orderPayMoney.setText(orderDetailsBean.getBase().getPayCost());
            else
                orderPayMoney.setText("¥" + orderDetailsBean.getBase().getPayCost());
        }
        refundTime.setText(orderDetailsBean.getBase().getCancelOrderTime());
        refundReason.setText(orderDetailsBean.getBase().getRefund());
        // Refund shows the refund amount, and expectedDeliveryTime shows the receive cost, both
        // with the same "/" rule as the other money fields.
        Refund.setText(orderDetailsBean.getBase().getOrderRefund().equals("/") ? orderDetailsBean.getBase().getOrderRefund(): "¥" + orderDetailsBean.getBase().getOrderRefund());
        expectedDeliveryTime.setText(orderDetailsBean.getBase().getReceiveCost().equals("/") ? orderDetailsBean.getBase().getReceiveCost(): "¥" + orderDetailsBean.getBase().getReceiveCost());
        //订单状态
        refundStatus.setText(orderDetailsBean.getBase().getRefundStatusS());
        // platformMoney shows the business income and businessMoney shows the store's received
        // money.
        if (orderDetailsBean.getBase().getBusinessIncome().equals("/")) {
            platformMoney.setText(orderDetailsBean.getBase().getBusinessIncome());
        } else {
            platformMoney.setText("¥" + orderDetailsBean.getBase().getBusinessIncome());
        }
        if (orderDetailsBean.getBase().getStoreReceiveMoney().equals("/")) {
            businessMoney.setText(orderDetailsBean.getBase().getStoreReceiveMoney());
        } else {
            businessMoney.setText("¥" + orderDetailsBean.getBase().getStoreReceiveMoney());
        }
        // The service section is filled from a separate service record on the same bean.
        serviceTime.setText(orderDetailsBean.getService().getServiceTime());

        orderReason.setText(orderDetailsBean.getService().getReason());
        logisticsCompany.setText(orderDetailsBean.getService().getLogisticsCompany());


        logisticsNo.setText(orderDetailsBean.getService().getLogisticsNo());
        serviceAuditTime.setText(orderDetailsBean.getService().getAuditTime());
        serviceStatus.setText(orderDetailsBean.getService().getStatusType());
        auditResult.setText(orderDetailsBean.getService().getAuditResult());
        responsibleParty.setText(orderDetailsBean.getService().getResponsiblePartyType());
        serviceRespSatus.setText(orderDetailsBean.getService().getRespStatusType());


        // A non-empty picture list shows the grid and hides the placeholder text; a null or empty
        // list does the reverse.
        if (orderDetailsBean.getService().getPicUrl() != null &&
                orderDetailsBean.getService().getPicUrl().size() != 0) {
            if (orderDetailsBean.getService().getPicUrl().size() > 0) {
                statusGone.setVisibility(View.GONE);
                picGrid.setVisibility(View.VISIBLE);
                // Clearing first keeps URLs from a previous load from piling up in the grid.
                list.clear();
                for (String url : orderDetailsBean.getService().getPicUrl()) {
                    list.add(url);
                }
                picGrid.setExpanded(true);
                adapter = new OrderDetailsPicAdapter(this, list);
                picGrid.setAdapter(adapter);
                picGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The lambda's position parameter shadows the field, so the tapped grid
                        // index is passed; with three URLs, tapping the second opens the gallery
                        // at index 1.
                        String[] picUrls = new String[list.size()];
                        for (int i = 0; i < list.size(); i++) {
                            picUrls[i] = list.get(i);
                        }
                        ImageGalleryActivity.show(OrderDetailsAct.this, picUrls, position);
                    }
                });
                picGrid.setVisibility(View.VISIBLE);
            }
        } else {
            picGrid.setVisibility(View.GONE);
            statusGone.setVisibility(View.VISIBLE);
        }


        // Adapter setup, remark decoding, button selection and showing the scroll view all happen
        // only when there is at least one product; otherwise none of them are touched.
        if (products != null && products.size() > 0) {
            orderLinearLL.setVisibility(View.VISIBLE);
            adp = new OrderDetailsGoodsAdapter(this, products);
            rv.setAdapter(adp);

            String data = orderDetailsBean.getBase().getRemark();
            try {
                // Before each URLDecoder pass, a "%" not followed by two hex digits becomes "%25"
                // and "+" becomes "%2B", so the decoder neither throws on a stray percent sign nor
                // turns plus signs into spaces. Three passes undo up to three layers of encoding:
                // "a%2520b" decodes to "a%20b", then "a b", and the third pass leaves "a b".
                data = data.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
                data = data.replaceAll("\\+", "%2B");
                data = URLDecoder.decode(data, "UTF-8");
                data = data.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
                data = data.replaceAll("\\+", "%2B");
                data = URLDecoder.decode(data, "UTF-8");
                data = data.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
                data = data.replaceAll("\\+", "%2B");
                data = URLDecoder.decode(data, "UTF-8");
                remarks.setText("备注：" + data);
            } catch (Exception e) {
                // The fallbacks repeat the escape-and-decode step with two passes and then one,
                // starting from whatever data held when the previous attempt threw.
                try {
                    data = data.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
                    data = data.replaceAll("\\+", "%2B");
                    data = URLDecoder.decode(data, "UTF-8");
                    data = data.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
                    data = data.replaceAll("\\+", "%2B");
                    data = URLDecoder.decode(data, "UTF-8");
                    remarks.setText("备注：" + data);
                } catch (Exception e2) {
                    try {
                        data = data.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
                        data = data.replaceAll("\\+", "%2B");
                        data = URLDecoder.decode(data, "UTF-8");
                        remarks.setText("备注：" + data);
                    } catch (Exception e3) {
                        // Last resort shows data exactly as it stands; a null remark fails in
                        // every pass and lands here.
                        remarks.setText("备注：" + data);
                    }
                }

            }


            // The awaiting-shipment status wins regardless of order type; only other statuses
            // reach the type "1" and type "2" checks, and the cancelled check runs only for other
            // types.
            if (orderDetailsBean.getBase().getStatusType().equals("待发货")) {
                printingLayout.setVisibility(View.VISIBLE);
                getBtn.setText("发货");
                getBtn.setVisibility(View.VISIBLE);
                look.setVisibility(View.GONE);
                print.setVisibility(View.GONE);
            } else if (orderDetailsBean.getBase().getType().equals("1")) {
                // For type "1" orders in the receipt, review or completed states, logistics
                // replaces the ship button; print is shown only once completed.
                if (orderDetailsBean.getBase().getStatusType().equals("待收货") || orderDetailsBean.getBase().getStatusType().equals("待评价") ||
                        orderDetailsBean.getBase().getStatusType().equals("已评价") || orderDetailsBean.getBase().getStatusType().equals("已完成")) {
                    look.setText("查看物流");
                    getBtn.setVisibility(View.GONE);
                    look.setVisibility(View.VISIBLE);
                    printingLayout.setVisibility(View.VISIBLE);
                    if (orderDetailsBean.getBase().getStatusType().equals("已完成")) {
                        print.setVisibility(View.VISIBLE);
                    }
                }
            } else if (orderDetailsBean.getBase().getType().equals("2")) {
                // For type "2" orders, completed shows the print controls, while the two review
                // states hide the whole layout.
                if (orderDetailsBean.getBase().getStatusType().equals("待评价") ||
                        orderDetailsBean.getBase().getStatusType().equals("已评价") || orderDetailsBean.getBase().getStatusType().equals("已完成")) {
                    if (orderDetailsBean.getBase().getStatusType().equals("已完成")) {
                        printingLayout.setVisibility(View.VISIBLE);
                        print.setVisibility(View.VISIBLE);
                    } else {
                        printingLayout.setVisibility(View.GONE);
                    }
                }
            } else if (orderDetailsBean.getBase().getStatusType().equals("已取消")) {
                printingLayout.setVisibility(View.GONE);
            }

            // The scroll view becomes visible only after the product list and buttons are set.
            sv.setVisibility(View.VISIBLE);
        }

    }

    private void CopyOrderText(String text) {
        // Empty or null text is skipped silently, with no clipboard change and no toast.
        if (StringUtils.isEmptyOrNull(text)) return;
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is the same for the order number, phone and logistics number.
        ClipData mClipData = ClipData.newPlainText("logisticCode", text);
        cm.setPrimaryClip(mClipData);
        Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * Placeholder shown instead of picGrid when the service record has no pictures; ButterKnife
     * binds these fields the same way wherever they are declared.
     */
    @BindView(R.id.order_card_order_status_gone)
    TextView statusGone;
    @BindView(R.id.gv_list)
    ExpandableHeightGridView picGrid;

    @BindView(R.id.order_card_order_status_address)
    LinearLayout statusAddress;
    /**
     * This and the following bound views display the service record's status, reason, logistics,
     * audit time and result, responsible party and response status in upDateDetails.
     */
    @BindView(R.id.order_card_order_service_status)
    TextView serviceStatus;
    @BindView(R.id.order_card_order_reason)
    TextView orderReason;


    @BindView(R.id.order_card_order_logisticsCompany)
    TextView logisticsCompany;
    @BindView(R.id.order_card_order_logisticsNo)
    TextView logisticsNo;

    @BindView(R.id.order_card_order_service_auditTime)
    TextView serviceAuditTime;


    @BindView(R.id.order_card_order_service_time)
    TextView serviceTime;
    @BindView(R.id.order_card_order_service_resp_tatus)
    TextView serviceRespSatus;
    @BindView(R.id.order_card_order_responsible_party)
    TextView responsibleParty;

    @BindView(R.id.order_card_order_audit_result)
    TextView auditResult;

}
