/*
 * Right-aligned date-range filter panel for order queries, where the user picks a start and an end
 * date through AlertUtils.datePicker and then resets or submits. The millis of the chosen start
 * are kept in startTimeInMillis, and the end picker computes its range from that value, so the end
 * choices depend on the start picked first. isSelectTime records whether any date was picked at
 * all. Check sends the two label strings (empty when nothing was picked) and an order status that
 * is always empty to the listener. Reset restores the defaults and reports
 * Constant.HOME_CLEAR_SEARCH.
 */
package com.solvivo.shopping.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvivo.shopping.R;
import com.solvivo.shopping.comm.Constant;
import com.solvivo.shopping.utils.AlertUtils;
import com.solvivo.shopping.utils.AppUtils;
import com.solvivo.shopping.utils.SizeUtils;
import com.solvivo.shopping.utils.ToastUtils;
import com.solvivo.shopping.widget.pickerview.TimePickerDialog;
import com.solvivo.shopping.widget.pickerview.listener.OnDateSetListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 查询订单的时间控件
 */

public class QueryOrderDialog extends AppCompatDialog {

    private View contentView;
    OnConfirmClickListener listener;
    TextView startTime;
    TextView endTime;
    TextView reset;
    TextView check;

    /**
     * Formats picked millis into the label text, and check later reads that text back.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Start millis that the end picker measures its range from. It is reset to the default
     * computed in the constructor.
     */
    Long startTimeInMillis = 0L;

    /**
     * Set to true once either picker sets a date, even if only one of them did. Check sends the
     * label text only while this is true.
     */
    boolean isSelectTime = false;

    public QueryOrderDialog(Context context, FragmentManager manager) {

        this(context, R.style.TabDialog, manager);
    }

    public QueryOrderDialog(Context context, int theme, FragmentManager manager) {
        super(context, theme);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_query__catering, null);
        startTime = (TextView) contentView.findViewById(R.id.home_order_dialog_start_time);
        endTime = (TextView) contentView.findViewById(R.id.home_order_dialog_end_time);
        reset = (TextView) contentView.findViewById(R.id.home_order_dialog_reset);
        check = (TextView) contentView.findViewById(R.id.home_order_dialog_check);
        // Captured once at construction, so the end picker counts days up to the moment the dialog
        // was built, not the moment of the click.
        Date endData = new Date();

        Calendar calendar = Calendar.getInstance();
        // The default start is day 1 of the month three months back, at 00:00:00.000. Setting day
        // 1 before subtracting the months means the day always exists in the target month. For
        // example, a dialog built on any day of month M defaults to the 1st of month M-3 at
        // midnight.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, -3);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        startTimeInMillis = calendar.getTimeInMillis();

        startTime.setText("开始时间");
        endTime.setText("结束时间");
        startTime.setTextColor(Color.parseColor("#999999"));
        endTime.setTextColor(Color.parseColor("#999999"));

        // The captured calendar still holds the default start, so reset restores exactly that
        // value before telling the listener to clear its search.
        reset.setOnClickListener(v -> {
            startTimeInMillis = calendar.getTimeInMillis();
            startTime.setText("开始时间");
            endTime.setText("结束时间");
            startTime.setTextColor(Color.parseColor("#999999"));
            endTime.setTextColor(Color.parseColor("#999999"));
            isSelectTime = false;
            listener.onConfirm(Constant.HOME_CLEAR_SEARCH);
        });

        check.setOnClickListener(v -> {
            String startStr = "";
            String endStr = "";
            String order_status = "";
            // With no picked date both strings stay empty, which asks the listener for a search
            // with no date range.
            if (isSelectTime) {
                startStr = startTime.getText().toString().trim();
                endStr = endTime.getText().toString().trim();
            }
            // Both labels are parsed even when only one date was picked. If either parse throws,
            // the request is still sent without the order check. Only a start later than the end
            // blocks submission, and it shows a toast instead.
            try {
                long start = Long.valueOf(AppUtils.dateToMillis(startTime.getText().toString().trim()));
                long end = Long.valueOf(AppUtils.dateToMillis(endTime.getText().toString().trim()));
                if (start <= end) {
                    listener.onSubmitConfirm(startStr, endStr, order_status);
                } else {
                    ToastUtils.showShort("结束时间不能早于开始时间");
                }
            } catch (Exception e) {
                listener.onSubmitConfirm(startStr, endStr, order_status);
            }

        });

        // 36500, passed as both range arguments of the start picker.
        long betweenDate = 365 * 100l;
        startTime.setOnClickListener(v ->
                AlertUtils.datePicker(context, betweenDate, betweenDate, new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        // Stored so the end picker's range is computed from the chosen start.
                        startTimeInMillis = millseconds;
                        startTime.setText(sdf.format(new Date(millseconds)));
                        isSelectTime = true;
                        startTime.setTextColor(Color.parseColor("#333333"));
                    }

                }).show(manager, "all")
        );

        endTime.setOnClickListener(v -> {
            // Counts whole days from the start to the construction-time now. Integer division
            // truncates toward zero, so a start 2.5 days ahead gives -2, and the next step turns
            // that into -3.
            Long dayNumber = (endData.getTime() - startTimeInMillis) / (1000 * 60 * 60 * 24);
            if (dayNumber < 0) {
                dayNumber -= 1;
            }
            // The second range argument is the computed day count, and the third is 43800.
            AlertUtils.datePicker(context, dayNumber, 365 * 120, new OnDateSetListener() {
                @Override
                public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                    endTime.setText(sdf.format(new Date(millseconds)));
                    isSelectTime = true;
                    endTime.setTextColor(Color.parseColor("#333333"));
                }

            }).show(manager, "all");
        });
    }

    //传递参数
    public void setDialog(OnConfirmClickListener listener) {

        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        // The view is attached after super.show(). The window is then 300dp wide, full height and
        // anchored to the right, and tapping outside cancels it.
        setContentView(contentView);
        getWindow().setLayout(SizeUtils.dp2px(getContext(), 300), ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.RIGHT);
        setCanceledOnTouchOutside(true);
    }

    public void setListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmClickListener {
        void onConfirm(Integer type);

        void onSubmitConfirm( String startTime, String endTime,String orderStatus);
    }
}
