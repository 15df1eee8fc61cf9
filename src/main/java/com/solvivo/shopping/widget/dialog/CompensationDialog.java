/*
 * Right-edge side panel for choosing a start and end date and submitting them as a filter. The
 * constructor fills placeholder labels, computes a default start instant and wires four controls.
 * The two labels open date pickers, reset restores the defaults and reports a clear code, and
 * check validates the order and submits. The start picker stores its instant in startTimeInMillis,
 * which the end picker uses to bound its range, and isSelectTime records whether any date was
 * picked. Reset and check call the listener, so it has to be set through setDialog or setListener
 * first.
 */
package com.solvivo.shopping.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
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

public class CompensationDialog extends android.support.v7.app.AppCompatDialog {
    private View contentView;
    TextView startTime, endTime, reset, check;
    /**
     * Label format for picked dates. Check passes these labels back to AppUtils.dateToMillis.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    Long startTimeInMillis = 0L;
    /**
     * Becomes true when either picker sets a date and false on reset. Only then does check send
     * the label texts instead of empty strings.
     */
    boolean isSelectTime = false;
    OnConfirmClickListener listener;

    public CompensationDialog(Context context, android.support.v4.app.FragmentManager fragmentManager) {
        this(context, R.style.TabDialog, fragmentManager);

    }

    public CompensationDialog(Context context, int theme, android.support.v4.app.FragmentManager fragmentManager) {
        super(context, theme);

        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_compensation, null);
        startTime = (TextView) contentView.findViewById(R.id.home_order_dialog_start_time);
        endTime = (TextView) contentView.findViewById(R.id.home_order_dialog_end_time);
        reset = (TextView) contentView.findViewById(R.id.home_order_dialog_reset);
        check = (TextView) contentView.findViewById(R.id.home_order_dialog_check);


        // Captured once, so the end picker measures its range from the moment the dialog was
        // built, not from the click.
        Date endData = new Date();
        Calendar calendar = Calendar.getInstance();
        // Default start is day 1 of the month three months back at 00:00:00.000. If the dialog is
        // built in month M, that is day 1 of month M-3.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, -3);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);   //设定秒
        calendar.set(Calendar.MILLISECOND, 0); //设定毫秒
        startTimeInMillis = calendar.getTimeInMillis(); //获得当前日历时间的毫秒
        startTime.setText("开始时间");
        endTime.setText("结束时间");
        startTime.setTextColor(Color.parseColor("#999999"));
        endTime.setTextColor(Color.parseColor("#999999"));

        long betweenDate = 36500L;
        // The lambda reuses the calendar from construction, so reset always restores that same
        // default start instant. No end instant is stored, so only its label is reset.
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
            String sot = "";
            String eot = "";
            // Both strings stay empty until a date has been picked. Once one has, both labels are
            // sent, so an unpicked side still carries its placeholder text.
            if (isSelectTime) {
                sot = startTime.getText().toString().trim();
                eot = endTime.getText().toString().trim();
            }
            // If converting either label throws, the order check is skipped and the values are
            // submitted as they are. Otherwise an end before the start is rejected with a toast
            // and nothing is submitted.
            try {
                long dayStart = Long.valueOf(AppUtils.dateToMillis(startTime.getText().toString().trim()));
                long dayEnd = Long.valueOf(AppUtils.dateToMillis(endTime.getText().toString().trim()));
                if (dayStart <= dayEnd)
                    listener.onSubmitConfirm(sot, eot);
                else
                    ToastUtils.showShort("结束时间不能早于开始时间");
            } catch (Exception e) {
                listener.onSubmitConfirm(sot, eot);
            }


        });

        // The same value is passed as both range arguments of the picker. The chosen instant is
        // kept so the end picker can bound its range from it.
        startTime.setOnClickListener(v -> AlertUtils.datePicker(context, betweenDate, betweenDate, new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                startTimeInMillis = millseconds;
                startTime.setText(sdf.format(new Date(millseconds)));
                isSelectTime = true;
                startTime.setTextColor(Color.parseColor("#333333"));
            }
        }).show(fragmentManager, "all"));
        endTime.setOnClickListener(v -> {
            // Whole days from the chosen start to the construction time. Integer division
            // truncates toward zero, so a start 2.5 days earlier gives 2, and a start 1.5 days
            // later gives -1, which the next step turns into -2.
            Long dayNumber = (endData.getTime() - startTimeInMillis) / (24 * 60 * 60 * 1000);
            if (dayNumber < 0){
                dayNumber = dayNumber - 1;
            }
            // The computed day count is the first range argument, while the second stays fixed.
            // The picked end date is kept only as label text, which check later converts.
            AlertUtils.datePicker(context, dayNumber, 36500L, new OnDateSetListener() {
                @Override
                public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                    endTime.setText(sdf.format(new Date(millseconds)));
                    isSelectTime = true;
                    endTime.setTextColor(Color.parseColor("#333333"));
                }
            }).show(fragmentManager, "all");
        });
    }

    public void setDialog(CompensationDialog.OnConfirmClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        setContentView(contentView);
        // Full-height panel 300dp wide pinned to the right edge, closed by a touch outside it.
        getWindow().setLayout(SizeUtils.dp2px(getContext(), 300), FrameLayout.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.RIGHT);
        setCanceledOnTouchOutside(true);
    }

    public void setListener(CompensationDialog.OnConfirmClickListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmClickListener {
        void onConfirm(Integer Constants);

        void onSubmitConfirm(String startTime, String endTime);
    }
}
