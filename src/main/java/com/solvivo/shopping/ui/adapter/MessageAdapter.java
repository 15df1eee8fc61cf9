/*
 * Binds each MessageBean to the item_message layout. It fills the text fields, then picks labels
 * and which sections show from the message type and the order source, and wires a check button
 * that opens OrderDetailsAct. For type "1" the remark is percent-decoded up to three times before
 * display. Every other type shows a refund reason mapped from a code instead. Each view whose
 * visibility depends on the item is set on both branches, so a recycled row never keeps an earlier
 * item's state.
 */
package com.solvivo.shopping.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvivo.shopping.R;
import com.solvivo.shopping.base.BaseViewHolder;
import com.solvivo.shopping.base.SuperBaseAdapter;
import com.solvivo.shopping.bean.MessageBean;
import com.solvivo.shopping.ui.activity.msh.order.OrderDetailsAct;
import com.solvivo.shopping.utils.AppUtils;

import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends SuperBaseAdapter<MessageBean> {

    /**
     * Same list and context the superclass received; the click handler reads mContext.
     */
    List<MessageBean> mData = new ArrayList<>();

    Context mContext;

    public MessageAdapter(Context context, List<MessageBean> data) {
        super(context, data);
        mContext = context;
        mData = data;
    }

    /**
     * Pattern "0.00" always gives two decimals and at least one integer digit, e.g. 8 becomes
     * "8.00" and 0.5 becomes "0.50".
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    @Override
    protected void convert(BaseViewHolder holder, MessageBean item, int position) {
        // Type "1", "2" or "3" picks one of three fixed titles and any other type gives an empty
        // title. A price of "/" is shown as is; otherwise it is parsed with Double.valueOf and
        // formatted, e.g. "8" becomes "¥8.00", and a non-numeric price throws
        // NumberFormatException. item_message_phone is always masked, while
        // item_message_phone_user keeps "/" unmasked.
        holder.setText(R.id.item_message_title, item.getMessageType().equals("1") ? "订单支付成功通知" : item.getMessageType().equals("2") ? "订单确认通知" : item.getMessageType().equals("3") ? "订单取消通知" : "")
                .setText(R.id.item_message_content, item.getMessageInfo())
                .setText(R.id.item_message_create_time, item.getMessageTime())
                .setText(R.id.item_message_time, item.getExpectedDeliveryTime())
                .setText(R.id.item_message_type, item.getOrderPrice().equals("/") ? item.getOrderPrice() : "¥" + df.format(Double.valueOf(item.getOrderPrice())))
                .setText(R.id.item_message_name, item.getContactName())
                .setText(R.id.item_message_phone, AppUtils.maskPhone(item.getContactPhone()))
                .setText(R.id.item_message_address, item.getAddress())
                .setText(R.id.item_message_phone_user, item.getContactPhone().equals("/") ? "/" : AppUtils.maskPhone(item.getContactPhone()));
        LinearLayout messsageAddress = holder.getView(R.id.message_address_ll);
        TextView messageMone = holder.getView(R.id.item_message_money);
        TextView timeStatus = holder.getView(R.id.item_message_time_status);
        TextView moneyStatus = holder.getView(R.id.item_message_money_status);

        // Only type "1" shows the address block and the decoded remark.
        if(item.getMessageType().equals("1")){
            messsageAddress.setVisibility(View.VISIBLE);
            timeStatus.setText("支付时间：");
            moneyStatus.setText("备注：");
            String data = item.getRemark();
            try {
                // Each round rewrites any '%' not followed by two hex digits as "%25" and each '+'
                // as "%2B" before decoding. This keeps URLDecoder from rejecting a stray '%' and
                // from turning '+' into a space. Trace of "a%252B": round one gives "a%2B", round
                // two gives "a+", round three re-escapes '+' and decodes back to "a+".
                data = data.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
                data = data.replaceAll("\\+", "%2B");
                data =  URLDecoder.decode(data, "UTF-8");

                data = data.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
                data = data.replaceAll("\\+", "%2B");
                data =  URLDecoder.decode(data, "UTF-8");

                data = data.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
                data = data.replaceAll("\\+", "%2B");
                data =  URLDecoder.decode(data, "UTF-8");

                messageMone.setText(data);

            } catch (Exception e) {
                try {
                    data = data.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
                    data = data.replaceAll("\\+", "%2B");
                    data =  URLDecoder.decode(data, "UTF-8");

                    data = data.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
                    data = data.replaceAll("\\+", "%2B");
                    data =  URLDecoder.decode(data, "UTF-8");

                    messageMone.setText(data);

                } catch (Exception e2) {
                    try {
                        data = data.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
                        data = data.replaceAll("\\+", "%2B");
                        data =  URLDecoder.decode(data, "UTF-8");

                        messageMone.setText(data);

                    } catch (Exception e3) {
                        messageMone.setText(data);

                    }
                }
            }
        }else {
            // Any type other than "1": refund code "0", "6" or "1" maps to one of three fixed
            // texts and every other code shows "/".
            messsageAddress.setVisibility(View.GONE);
            timeStatus.setText("取消时间：");
            moneyStatus.setText("退款原因：");
            messageMone.setText(item.getRefundReason().equals("0")?"用户取消":item.getRefundReason().equals("6")?"售后取消":item.getRefundReason().equals("1")?"过期系统自动取消":"/");
        }

        LinearLayout userLinear = holder.getView(R.id.item_message_phone_user_Linear);
        LinearLayout nameLinear = holder.getView(R.id.item_message_name_Linear);
        LinearLayout phoneLinear = holder.getView(R.id.item_message_phone_Linear);
        // Same view as messsageAddress, so the visibility set below is the one that finally
        // applies.
        LinearLayout addressLinear = holder.getView(R.id.message_address_ll);
        LinearLayout statusLinear = holder.getView(R.id.item_message_money_status_Linear);


        // Source "8" shows only the user phone row. Every other source shows the name, phone and
        // status rows, and shows the address row only for type "1", matching the branch above.
        if(item.getOrderSource().equals("8")){
            userLinear.setVisibility(View.VISIBLE);
            nameLinear.setVisibility(View.GONE);
            phoneLinear.setVisibility(View.GONE);
            addressLinear.setVisibility(View.GONE);
            statusLinear.setVisibility(View.GONE);
        }
        else {
            userLinear.setVisibility(View.GONE);
            nameLinear.setVisibility(View.VISIBLE);
            phoneLinear.setVisibility(View.VISIBLE);
            addressLinear.setVisibility(item.getMessageType().equals("1") ? View.VISIBLE : View.GONE);
            statusLinear.setVisibility(View.VISIBLE);
        }

        // The lambda captures this bind's item and position. messId is sent only when the status
        // is "2"; otherwise an empty string is sent.
        holder.setOnClickListener(R.id.item_message_check, v -> {
            Intent intent = new Intent(mContext, OrderDetailsAct.class);
            intent.putExtra("dataString", item.getOrderNo());
            intent.putExtra("messageId", item.getMessageStatus().equals("2")?item.getMessId():"");
            intent.putExtra("position", position);
            mContext.startActivity(intent);
        });

        // The read marker follows the same status "2" test as the messageId extra.
        holder.setVisible(R.id.item_message_read, item.getMessageStatus().equals("2"));

    }

    @Override
    protected int getItemViewLayoutId(int position, MessageBean item) {
        return R.layout.item_message;
    }
}
