/*
 * Shows a right-side filter panel for arrears with two single-choice option grids, loaded from a
 * bundled JSON asset, plus an optional date from a date picker. The constructor builds everything.
 * Each grid collapses through its arrow icon. Reset clears both grids and the date and reports a
 * clear code, while check gathers the chosen values as strings for the listener. A listener must
 * be set through setDialog or setListener before reset or check is tapped, because both handlers
 * call it directly.
 */
package com.solvivo.shopping.widget.dialog;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvivo.shopping.MyApplication;
import com.solvivo.shopping.R;
import com.solvivo.shopping.bean.SearchBean;
import com.solvivo.shopping.comm.Constant;
import com.solvivo.shopping.utils.AlertUtils;
import com.solvivo.shopping.utils.GsonUtil;
import com.solvivo.shopping.utils.ReadAssetsFileUtil;
import com.solvivo.shopping.utils.SizeUtils;
import com.solvivo.shopping.widget.loadingviewfinal.RecyclerViewFinal;
import com.solvivo.shopping.widget.pickerview.TimePickerDialog;
import com.solvivo.shopping.widget.pickerview.listener.OnDateSetListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ArrearsManageDialog extends AppCompatDialog {

    private View contentView;
    TextView endTime, reset, check;
    ImageView status, type;
    RecyclerViewFinal statusRv, typeRv;
    /**
     * Formats the picked date as year/month/day separated by slashes. That text is later read back
     * from the label as the date filter.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");

    OnConfirmClickListener listener;
    Long startTimeInMillis = 0L;
    /**
     * Becomes true only after a date is picked. While it is false, check sends an empty date,
     * because the label then shows placeholder text instead of a date.
     */
    boolean isSelectTime = false;
    private RelativeLayout arrears_rl;

    public ArrearsManageDialog(Context context, FragmentManager fragmentManager) {
        this(context, R.style.TabDialog, fragmentManager);
    }

    public ArrearsManageDialog(Context context, int theme, FragmentManager fragmentManager) {
        super(context, theme);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_shop_arrears, null);

        endTime = (TextView) contentView.findViewById(R.id.home_order_dialog_end_time);
        status = (ImageView) contentView.findViewById(R.id.home_order_dialog_status);
        statusRv = (RecyclerViewFinal) contentView.findViewById(R.id.home_order_dialog_status_rv);
        type = (ImageView) contentView.findViewById(R.id.home_order_dialog_type);
        typeRv = (RecyclerViewFinal) contentView.findViewById(R.id.home_order_dialog_type_rv);
        reset = (TextView) contentView.findViewById(R.id.home_order_dialog_reset);
        check = (TextView) contentView.findViewById(R.id.home_order_dialog_check);
        arrears_rl = (RelativeLayout) contentView.findViewById(R.id.arrears_rl);
        // Setting the day to 1 before going back three months avoids month-end clamping. From any
        // day in May, the result is 1 February at 00:00:00.000, which is stored in
        // startTimeInMillis and restored on reset.
        Calendar calendar = Calendar.getInstance();// 获取Calendar
        calendar.set(Calendar.DATE, 1);// 将Calendar设置为1号 给字段设置一个值 本例中设置Calendar对象的DAY_OF_MONTH字段为1
        calendar.add(Calendar.MONTH, -3); // 将Calendar的月份减三
        calendar.set(Calendar.HOUR_OF_DAY, 0);// 设置时
        calendar.set(Calendar.MINUTE, 0);// 分
        calendar.set(Calendar.SECOND, 0);// 秒
        calendar.set(Calendar.MILLISECOND, 0);// 毫秒
        startTimeInMillis = calendar.getTimeInMillis();
        endTime.setText("选择时间");
        // Option groups come from an asset file. Entry 0 of the top list feeds the status grid and
        // entry 1 feeds the type grid, so the file needs at least two entries.
        String json = ReadAssetsFileUtil.getJson(context, "ShopArrearsJson.json");
        SearchBean bean = GsonUtil.getBean(json, SearchBean.class);

        // Both grids lay out their options in three columns.
        GridLayoutManager statusManager = new GridLayoutManager(MyApplication.getContext(), 3);
        statusRv.setLayoutManager(statusManager);
        ArrearsDialogTypeAdapter statusAdapter = new ArrearsDialogTypeAdapter(context, bean.getTopList().get(0).getChildren());
        statusRv.setAdapter(statusAdapter);

        GridLayoutManager typeManager = new GridLayoutManager(MyApplication.getContext(), 3);
        typeRv.setLayoutManager(typeManager);
        ArrearsDialogTypeAdapter typeAdapter = new ArrearsDialogTypeAdapter(context, bean.getTopList().get(1).getChildren());
        typeRv.setAdapter(typeAdapter);


        // Each arrow toggles its grid between visible and gone and swaps its icon to match: a
        // right arrow when collapsed, a down arrow when expanded.
        status.setOnClickListener(v -> {
            if (statusRv.getVisibility() == View.VISIBLE) {
                statusRv.setVisibility(View.GONE);
                status.setImageResource(R.mipmap.arrow_right_gray);
            } else {
                statusRv.setVisibility(View.VISIBLE);
                status.setImageResource(R.mipmap.ic_arrow_bottom);
            }
        });

        type.setOnClickListener(v -> {
            if (typeRv.getVisibility() == View.VISIBLE) {
                typeRv.setVisibility(View.GONE);
                type.setImageResource(R.mipmap.arrow_right_gray);

            } else {
                typeRv.setVisibility(View.VISIBLE);
                type.setImageResource(R.mipmap.ic_arrow_bottom);

            }
        });

        arrears_rl.setOnClickListener(v -> {
            long dayNumber = 36500L;
            // The chosen time is formatted into the label and isSelectTime is set, so check can
            // later read the label back as the date string.
            AlertUtils.datePicker(context, dayNumber, dayNumber, new OnDateSetListener() {
                @Override
                public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                    endTime.setText(sdf.format(new Date(millseconds)));
                    isSelectTime = true;
                }
            }).show(fragmentManager, "all");
        });

        // Clears every option flag in both grids through the adapters' data, redraws both grids,
        // restores the start time and placeholder label, and reports Constant.HOME_CLEAR_SEARCH to
        // the listener.
        reset.setOnClickListener(v -> {
            for (SearchBean.TopListBean.ChildrenBean childrenBean : statusAdapter.getData()) {
                childrenBean.setIs_select(0);
            }
            for (SearchBean.TopListBean.ChildrenBean childrenBean : typeAdapter.getData()) {
                childrenBean.setIs_select(0);
            }
            statusAdapter.notifyDataSetChanged();
            typeAdapter.notifyDataSetChanged();
            startTimeInMillis = calendar.getTimeInMillis();
            endTime.setText("选择时间");
            isSelectTime = false;
            listener.onConfirm(Constant.HOME_CLEAR_SEARCH);
        });

        check.setOnClickListener(v -> {
            String balanceType = "";
            String status = "";
            String data = "";
            // The date is read from the label text rather than stored separately, so it arrives in
            // yyyy/MM/dd form or as an empty string.
            if (isSelectTime) {
                data = endTime.getText().toString().trim();
            }
            // Each loop picks up the status value of the selected item in its grid, or leaves an
            // empty string if nothing is selected. The status grid's value is sent as balanceType
            // and the type grid's value as status.
            for (int i = 0; i < statusAdapter.getData().size(); i++) {
                if (statusAdapter.getData().get(i).getIs_select() == 1) {
                    balanceType = statusAdapter.getData().get(i).getStatus();
                }
            }
            for (int i = 0; i < typeAdapter.getData().size(); i++) {
                if (typeAdapter.getData().get(i).getIs_select() == 1) {
                    status = typeAdapter.getData().get(i).getStatus();
                }
            }
            listener.onSubmitConfirm(balanceType, status, data);

        });


    }


    public void setDialog(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        setContentView(contentView);


        // The window is 300dp wide, full height and anchored to the right edge, and a touch
        // outside it cancels the dialog.
        getWindow().setLayout(SizeUtils.dp2px(getContext(), 300), ViewGroup.LayoutParams.MATCH_PARENT);

        getWindow().setGravity(Gravity.RIGHT);

        setCanceledOnTouchOutside(true);
    }

    public interface OnConfirmClickListener {
        void onConfirm(Integer status);

        void onSubmitConfirm(String balanceType, String status, String data);
    }

    public void setListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }

}
