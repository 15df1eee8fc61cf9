/*
 * Builds the filter panel once in the constructor and keeps the choice in two places: the
 * is_select flags in the types list, which the grid adapter also reads, and the two millisecond
 * fields that go with the date texts. A tap in the three-column grid selects one type, and each
 * date picker updates both a millis field and its text. Confirm checks the order of the two times,
 * then sends the selected status and the two texts. setDialog has to be called before reset or
 * confirm is tapped, because both call the listener directly.
 */
package com.solvivo.shopping.widget.dialog;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvivo.shopping.R;
import com.solvivo.shopping.bean.SearchBean;
import com.solvivo.shopping.utils.AlertUtils;
import com.solvivo.shopping.utils.GsonUtil;
import com.solvivo.shopping.utils.ReadAssetsFileUtil;
import com.solvivo.shopping.utils.SizeUtils;
import com.solvivo.shopping.utils.ToastUtils;
import com.solvivo.shopping.widget.loadingviewfinal.HeaderAndFooterRecyclerViewAdapter;
import com.solvivo.shopping.widget.loadingviewfinal.RecyclerViewFinal;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Right-side filter panel of the business analysis: the statistics type (day "1", month "2",
 * year "3", one at a time, read from ShopManagementJson.json) and a start/end date, both starting
 * at type "1" and the last 30 days. Reset restores that start state and tells the listener; confirm
 * hands over the choice. The panel has no time-slot filter, so both slots are sent empty.
 */
public class ShopManagementDialog extends AppCompatDialog {
    /**
     * Formats the dates shown in the two texts, and those texts are what onSubmitConfirm sends.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private final TextView startTime;
    private final TextView endTime;
    private final ShopManagementDialogAdapter adapter;
    private final List<SearchBean.TopListBean.ChildrenBean> types;
    private long startMillis;
    private long endMillis;
    private OnConfirmClickListener listener;

    public ShopManagementDialog(Context context, FragmentManager fragmentManager) {
        super(context, R.style.TabDialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_shop_management, null);
        RecyclerViewFinal typeRv = (RecyclerViewFinal) contentView.findViewById(R.id.home_order_dialog_status_rv);
        startTime = (TextView) contentView.findViewById(R.id.home_order_dialog_start_time);
        endTime = (TextView) contentView.findViewById(R.id.home_order_dialog_end_time);
        TextView reset = (TextView) contentView.findViewById(R.id.home_order_dialog_reset);
        TextView check = (TextView) contentView.findViewById(R.id.home_order_dialog_check);

        typeRv.setLayoutManager(new GridLayoutManager(context, 3));
        String json = ReadAssetsFileUtil.getJson(context, "ShopManagementJson.json");
        // Only the first top-list entry's children are used. This list is shared with the adapter,
        // so changing its flags and notifying the adapter redraws the grid.
        types = GsonUtil.getBean(json, SearchBean.class).getTopList().get(0).getChildren();
        adapter = new ShopManagementDialogAdapter(context, types);
        typeRv.setAdapter(adapter);
        typeRv.setOnItemClickListener(new HeaderAndFooterRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                // position indexes types directly, so the tapped entry gets 1 and every other
                // entry gets 0.
                for (int i = 0; i < types.size(); i++) {
                    types.get(i).setIs_select(i == position ? 1 : 0);
                }
                adapter.notifyDataSetChanged();
            }
        });
        setContentView(contentView);
        // Must follow the adapter and text lookups above, since resetChoice uses them.
        resetChoice();

        reset.setOnClickListener(v -> {
            resetChoice();
            listener.onConfirm();
        });
        check.setOnClickListener(v -> {
            // Equal times pass; only a start after the end shows the toast and sends nothing.
            if (startMillis > endMillis) {
                ToastUtils.showShort("结束时间不能早于开始时间");
                return;
            }
            // Falls back to "1" when no flag is set; otherwise the loop keeps the last selected
            // status.
            String type = "1";
            for (SearchBean.TopListBean.ChildrenBean bean : types) {
                if (bean.getIs_select() == 1) {
                    type = bean.getStatus();
                }
            }
            listener.onSubmitConfirm(type, startTime.getText().toString(), endTime.getText().toString(), "", "");
        });
        // Dates run up to today; the end picker starts no earlier than the chosen start.
        startTime.setOnClickListener(v -> AlertUtils.datePicker(context, 100 * 365, 0, (picker, millis) -> {
            startMillis = millis;
            startTime.setText(sdf.format(new Date(millis)));
        }).show(fragmentManager, "all"));
        endTime.setOnClickListener(v -> {
            // Whole days from the chosen start to now, rounded down: a start 30 days and 5 hours
            // ago gives 30.
            long days = (System.currentTimeMillis() - startMillis) / (24 * 3600 * 1000L);
            AlertUtils.datePicker(context, days, 0, (picker, millis) -> {
                endMillis = millis;
                endTime.setText(sdf.format(new Date(millis)));
            }).show(fragmentManager, "all");
        });
    }

    /** Type "1" and today minus 29 days through today. */
    private void resetChoice() {
        for (int i = 0; i < types.size(); i++) {
            types.get(i).setIs_select(i == 0 ? 1 : 0);
        }
        adapter.notifyDataSetChanged();
        Calendar calendar = Calendar.getInstance();
        // The end is now, including the time of day; the start is the same time of day 29 days
        // earlier.
        endMillis = calendar.getTimeInMillis();
        // -(30 - 1) keeps today inside the 30 days: if today is day 30 of a month, the start is
        // day 1.
        calendar.add(Calendar.DAY_OF_MONTH, -(30 - 1));
        startMillis = calendar.getTimeInMillis();
        startTime.setText(sdf.format(new Date(startMillis)));
        endTime.setText(sdf.format(new Date(endMillis)));
    }

    public void setDialog(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        // A side panel like the other filter dialogs: 300dp wide, full height, on the right.
        getWindow().setLayout(SizeUtils.dp2px(getContext(), 300), ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.RIGHT);
        // Unlike the buttons, a tap outside only closes the panel and tells the listener nothing.
        setCanceledOnTouchOutside(true);
    }

    public interface OnConfirmClickListener {
        /** Reset: the panel is back at type "1" and the last 30 days. */
        void onConfirm();

        void onSubmitConfirm(String type, String createTimeStart, String createTimeEnd, String startTimeSlot, String endTimeSlot);
    }
}
