/*
 * Side-panel filter for comments by creation date and grade. It reuses the bill search layout,
 * retitles its two headings, and fills a three-column grid from a comment asset JSON. The date
 * pickers write startTimeInMillis, isSelectTime and the date texts, reset restores them, and check
 * reads them. show() attaches the content and docks a 300dp panel on the right. A listener must be
 * set through setDialog or setListener before reset or check is tapped.
 */
package com.solvivo.shopping.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvivo.shopping.MyApplication;
import com.solvivo.shopping.R;
import com.solvivo.shopping.bean.SearchBean;
import com.solvivo.shopping.comm.Constant;
import com.solvivo.shopping.utils.AlertUtils;
import com.solvivo.shopping.utils.AppUtils;
import com.solvivo.shopping.utils.GsonUtil;
import com.solvivo.shopping.utils.ReadAssetsFileUtil;
import com.solvivo.shopping.utils.SizeUtils;
import com.solvivo.shopping.utils.ToastUtils;
import com.solvivo.shopping.widget.loadingviewfinal.RecyclerViewFinal;
import com.solvivo.shopping.widget.pickerview.TimePickerDialog;
import com.solvivo.shopping.widget.pickerview.listener.OnDateSetListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CommentManageDialog extends AppCompatDialog {


    private View contentView;
    OnConfirmClickListener listener;

    TextView startTime;
    TextView endTime;
    ImageView status;
    RecyclerViewFinal statusRv;
    /**
     * Picked dates are shown in this year-month-day form, and the same text is what gets submitted
     * and what the check handler parses back for the order check.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Start of the range in epoch millis; the end picker derives its day range from it, so it must
     * track every start pick and every reset.
     */
    Long startTimeInMillis = 0L;
    /**
     * Set once either date is picked; until then the check handler sends empty start and end
     * strings.
     */
    boolean isSelectTime = false;

    private TextView dialogTitle;
    private TextView dialogStatus;
    TextView reset;
    TextView check;

    public CommentManageDialog(Context context, int theme, FragmentManager fragmentManager) {
        super(context, theme);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_bill__search, null);
        startTime = (TextView) contentView.findViewById(R.id.home_order_dialog_start_time);
        endTime = (TextView) contentView.findViewById(R.id.home_order_dialog_end_time);
        status = (ImageView) contentView.findViewById(R.id.home_order_dialog_status);
        statusRv = (RecyclerViewFinal) contentView.findViewById(R.id.home_order_dialog_status_rv);
        dialogTitle = (TextView)contentView.findViewById(R.id.dialog_title);
        dialogStatus = (TextView)contentView.findViewById(R.id.dialog_status);

        reset = (TextView) contentView.findViewById(R.id.home_order_dialog_reset);
        check = (TextView) contentView.findViewById(R.id.home_order_dialog_check);
        dialogTitle.setText("筛选时间");
        dialogStatus.setText("评分");
        // Fixed at construction, so the end picker's day count uses the build time even if the
        // dialog opens much later.
        Date endData = new Date();
        // Default start: first day of the month, three months ago, at midnight
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, -3);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Example: built on 15 May, this gives 1 February at 00:00:00.000 local time. Reset reads
        // the same calendar again, so it returns to this instant.
        startTimeInMillis = calendar.getTimeInMillis();
        startTime.setText("开始时间");
        endTime.setText("结束时间");
        startTime.setTextColor(Color.parseColor("#999999"));
        endTime.setTextColor(Color.parseColor("#999999"));
        // Picker range in days
        final long betweenDate = 100 * 365;

        String json = ReadAssetsFileUtil.getJson(context, "CommentJson.json");
        SearchBean bean = GsonUtil.getBean(json, SearchBean.class);
        GridLayoutManager layoutManager = new GridLayoutManager(MyApplication.getContext(), 3);
        statusRv.setLayoutManager(layoutManager);
        // Only the first top-level entry's children become grade choices, so the JSON needs at
        // least one top-level entry.
        BillDialogAdapter adapter = new BillDialogAdapter(context, bean.getTopList().get(0).getChildren());
        statusRv.setAdapter(adapter);


        // Shows or hides the grade grid and flips the arrow icon accordingly.
        status.setOnClickListener(view -> {
            if (statusRv.getVisibility() == View.VISIBLE) {
                statusRv.setVisibility(View.GONE);
                status.setImageResource(R.mipmap.arrow_right_gray);
            } else {
                statusRv.setVisibility(View.VISIBLE);
                status.setImageResource(R.mipmap.ic_arrow_bottom);
            }
        });
        // Unmarks every grade, restores the default start instant and grey placeholders, clears
        // the time flag, then sends HOME_CLEAR_SEARCH to the listener.
        reset.setOnClickListener(v -> {
            for (SearchBean.TopListBean.ChildrenBean childrenBean : adapter.getData()
            ) {
                childrenBean.setIs_select(0);
            }
            adapter.notifyDataSetChanged();
            startTimeInMillis = calendar.getTimeInMillis();
            startTime.setText("开始时间");
            endTime.setText("结束时间");
            startTime.setTextColor(Color.parseColor("#999999"));
            endTime.setTextColor(Color.parseColor("#999999"));
            isSelectTime = false;

            listener.onConfirm(Constant.HOME_CLEAR_SEARCH);
        });
        // Unlike the bill dialog, the callback order here is grade first, then the start and end
        // strings.
        check.setOnClickListener(v -> {
            String createTimeStart = "", createTimeEnd = "";
            String grade = "";
            if (isSelectTime) {
                createTimeStart = startTime.getText().toString().trim();
                createTimeEnd = endTime.getText().toString().trim();
            }
            // The last item with is_select equal to 1 wins; with none marked the grade stays
            // empty.
            for (int i = 0; i < adapter.getData().size(); i++) {

                if (adapter.getData().get(i).getIs_select() == 1) {
                    grade = adapter.getData().get(i).getStatus();
                }
            }
            // If either date is still a placeholder it can't be parsed; submit without the order check
            try {
                long start = Long.valueOf(AppUtils.dateToMillis(startTime.getText().toString().trim()));
                long end = Long.valueOf(AppUtils.dateToMillis(endTime.getText().toString().trim()));
                // Equal days pass; an end before the start shows a toast and submits nothing.
                if (start <= end) {
                    listener.onSubmitConfirm( grade,createTimeStart,createTimeEnd);
                } else {
                    ToastUtils.showShort("结束时间不能早于开始时间");
                }
            } catch (Exception e) {
                listener.onSubmitConfirm(grade,createTimeStart,createTimeEnd);
            }

        });

        // On pick, records the instant, shows it formatted in dark text and marks the time as
        // selected.
        startTime.setOnClickListener(view -> {

            AlertUtils.datePicker(context, betweenDate, betweenDate, new OnDateSetListener() {
                @Override
                public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                    startTimeInMillis = millseconds;
                    startTime.setText(sdf.format(new Date(millseconds)));
                    isSelectTime = true;
                    startTime.setTextColor(Color.parseColor("#333333"));
                }

            }).show(fragmentManager, "all");
        });
        endTime.setOnClickListener(view -> {
            // Days between the chosen start time and now
            Long dayNumber = (endData.getTime() - startTimeInMillis) / (1000 * 3600 * 24);
            // Truncation toward zero turns -1.5 days into -1, and this step moves it to -2.
            if (dayNumber < 0) {
                dayNumber -= 1;
            }
            // The end picker gets the day count and 150 * 365 = 54,750 as its range arguments;
            // choosing an end does not touch startTimeInMillis.
            AlertUtils.datePicker(context, dayNumber, 150 * 365, new OnDateSetListener() {
                @Override
                public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                    endTime.setText(sdf.format(new Date(millseconds)));
                    isSelectTime = true;
                    endTime.setTextColor(Color.parseColor("#333333"));
                }
            }).show(fragmentManager, "all");
        });

    }

    public CommentManageDialog(Context context, FragmentManager fragmentManager) {
        // Uses the TabDialog style.
        this(context, R.style.TabDialog,fragmentManager);
    }

    /**
     * Same effect as setListener; either can be used.
     */
    public void setDialog(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();

        // The content is set after super.show(), and the window size is reapplied on every show.
        setContentView(contentView);
        // 300dp wide and full height, aligned right by the gravity below; a touch outside
        // dismisses it.
        getWindow().setLayout(SizeUtils.dp2px(getContext(), 300), ViewGroup.LayoutParams.MATCH_PARENT);

        getWindow().setGravity(Gravity.RIGHT);
        setCanceledOnTouchOutside(true);

    }

    public void setListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }


    /**
     * onConfirm receives a type constant, HOME_CLEAR_SEARCH from reset; onSubmitConfirm receives
     * the grade and then the creation-date bounds, which are empty unless a date was picked.
     */
    public interface OnConfirmClickListener {
        void onConfirm(Integer type);

        void onSubmitConfirm(String grade, String createTimeStart, String createTimeEnd);

    }
}
