/*
 * Shows a right-side filter panel for order searches with a date range and three grids of
 * selectable options: status, type and source. The option grids are filled from the
 * SearchJson.json asset. Each arrow icon shows or hides its section. The start and end fields open
 * date pickers through the given FragmentManager. Reset clears every selection and reports
 * Constant.HOME_CLEAR_SEARCH to the listener. Check validates the range and passes the collected
 * filter strings to onSubmitConfirm. A listener has to be set through setDialog or setListener
 * before reset or check is tapped.
 */
package com.solvivo.shopping.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class HomeOrderSearchDialog extends AppCompatDialog {

    private View contentView;

    TextView startTime,endTime;
    ImageView status,type,timeStatus,from;
    RecyclerViewFinal statusRv,typeRv,fromRv;
    TextView reset,check;
    LinearLayout timesLl,linearLayout;

    /**
     * Formats picked dates as yyyy-MM-dd; check later reads that same text back from the fields
     * and submits it.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Lower bound for the end-date picker. It starts at the constructor's three-months-back value,
     * is replaced by each picked start date, and is restored by reset.
     */
    Long startTimeInMillis = 0L;

    /**
     * Becomes true once either picker sets a date, and reset clears it. While it is false, check
     * submits empty time strings whatever the fields show.
     */
    boolean isSelectTime = false;

    public HomeOrderSearchDialog(Context context , FragmentManager manager,String types) {
        this(context , R.style.TabDialog,manager,types);
    }

    /**
     * types must be non-null, since it is compared with equals. manager is used to show both date
     * pickers.
     */
    public HomeOrderSearchDialog(@NonNull Context context, int theme, FragmentManager manager,String types) {
        super(context, theme);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_home_order_search, null);
        startTime = contentView.findViewById(R.id.home_order_dialog_start_time);
        endTime = contentView.findViewById(R.id.home_order_dialog_end_time);
        status = contentView.findViewById(R.id.home_order_dialog_status);
        timeStatus = contentView.findViewById(R.id.dish_manage_dialog_status);
        timesLl = contentView.findViewById(R.id.home_order_dialog_times);
        statusRv = contentView.findViewById(R.id.home_order_dialog_status_rv);
        type = contentView.findViewById(R.id.home_order_dialog_type);
        typeRv = contentView.findViewById(R.id.home_order_dialog_type_rv);
        this.reset = contentView.findViewById(R.id.home_order_dialog_reset);
        this.check = contentView.findViewById(R.id.home_order_dialog_check);
        linearLayout = contentView.findViewById(R.id.dialog_home_ll);
        from = contentView.findViewById(R.id.home_order_dialog_from);
        fromRv = contentView.findViewById(R.id.home_order_dialog_from_rv);

        // The section held by linearLayout is visible only when types is exactly "全部订单"; any other
        // value hides it.
        if(types.equals("全部订单")){
            linearLayout.setVisibility(View.VISIBLE);
        }else{
            linearLayout.setVisibility(View.GONE);
        }

        // Captured once at construction, so the end picker measures its day range from the moment
        // the dialog was built, not from when the field is tapped.
        Date endData = new Date();
        long betweenDate = 36500L;
        Calendar calendar = Calendar.getInstance();
        // Moves to day 1 of the current month, back three months, then to 00:00:00.000; for month
        // M this gives the first of month M-3, with Calendar rolling the year back when needed.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH , - 3);
        calendar.set(Calendar.HOUR_OF_DAY,0);
        calendar.set(Calendar.MINUTE,0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        startTimeInMillis = calendar.getTimeInMillis();
        startTime.setText("开始时间");
        endTime.setText("结束时间");
        startTime.setTextColor(Color.parseColor("#999999"));
        endTime.setTextColor(Color.parseColor("#999999"));

        // The parsed list needs at least four top-level entries: 0 feeds status, 1 feeds type and
        // 3 feeds source, while index 2 is not used here.
        String json = ReadAssetsFileUtil.getJson(context,"SearchJson.json");
        SearchBean bean = GsonUtil.getBean(json,SearchBean.class);

        GridLayoutManager statusManager = new GridLayoutManager(MyApplication.getContext(), 3);
        statusRv.setLayoutManager(statusManager);
        HomeDialogAdapter statusAdapter = new HomeDialogAdapter(context,bean.getTopList().get(0).getChildren());
        statusRv.setAdapter(statusAdapter);

        GridLayoutManager typeManager = new GridLayoutManager(MyApplication.getContext(), 3);
        typeRv.setLayoutManager(typeManager);
        HomeDialogTypeAdapter typeAdapter = new HomeDialogTypeAdapter(context,bean.getTopList().get(1).getChildren());
        typeRv.setAdapter(typeAdapter);

        GridLayoutManager fromManager = new GridLayoutManager(MyApplication.getContext(), 3);
        fromRv.setLayoutManager(fromManager);
        HomeDialogAdapter fromAdapter = new HomeDialogAdapter(context,bean.getTopList().get(3).getChildren());
        fromRv.setAdapter(fromAdapter);

        // Each arrow toggles its section between VISIBLE and GONE and swaps its icon to match: a
        // bottom arrow when open, a right arrow when closed. The next three listeners repeat this
        // for the option grids.
        timeStatus.setOnClickListener(v -> {
            if(timesLl.getVisibility() == View.VISIBLE){
                timesLl.setVisibility(View.GONE);
                timeStatus.setImageResource(R.mipmap.arrow_right_gray);
            }else{
                timesLl.setVisibility(View.VISIBLE);
                timeStatus.setImageResource(R.mipmap.ic_arrow_bottom);
            }
        });

        status.setOnClickListener(v -> {
            if(statusRv.getVisibility() == View.VISIBLE){
                statusRv.setVisibility(View.GONE);
                status.setImageResource(R.mipmap.arrow_right_gray);
            }else{
                statusRv.setVisibility(View.VISIBLE);
                status.setImageResource(R.mipmap.ic_arrow_bottom);
            }
        });

        type.setOnClickListener(v -> {
            if(typeRv.getVisibility() == View.VISIBLE){
                typeRv.setVisibility(View.GONE);
                type.setImageResource(R.mipmap.arrow_right_gray);
            }else{
                typeRv.setVisibility(View.VISIBLE);
                type.setImageResource(R.mipmap.ic_arrow_bottom);
            }
        });

        from.setOnClickListener(v -> {
            if(fromRv.getVisibility() == View.VISIBLE){
                fromRv.setVisibility(View.GONE);
                from.setImageResource(R.mipmap.arrow_right_gray);
            }else{
                fromRv.setVisibility(View.VISIBLE);
                from.setImageResource(R.mipmap.ic_arrow_bottom);
            }
        });

        // Clears is_select on the data of all three adapters and refreshes them so the grids
        // redraw unselected. The time fields go back to their grey placeholders.
        reset.setOnClickListener(v -> {

            for(SearchBean.TopListBean.ChildrenBean childrenBean : statusAdapter.getData()){
                childrenBean.setIs_select(0);
            }
            for(SearchBean.TopListBean.ChildrenBean childrenBean : typeAdapter.getData()){
                childrenBean.setIs_select(0);
            }

            for(SearchBean.TopListBean.ChildrenBean childrenBean : fromAdapter.getData()){
                childrenBean.setIs_select(0);
            }

            statusAdapter.notifyDataSetChanged();
            typeAdapter.notifyDataSetChanged();
            fromAdapter.notifyDataSetChanged();

            // calendar is not recomputed here, so this restores exactly the bound computed in the
            // constructor.
            startTimeInMillis = calendar.getTimeInMillis();
            startTime.setText("开始时间");
            endTime.setText("结束时间");
            startTime.setTextColor(Color.parseColor("#999999"));
            endTime.setTextColor(Color.parseColor("#999999"));
            isSelectTime = false;
            listener.onConfirm(Constant.HOME_CLEAR_SEARCH);
        });

        // The local strings shadow the TextView fields with the same names, so the views are
        // reached through this.startTime and this.endTime.
        check.setOnClickListener(v -> {
            //开始时间 结来时间 来源 标签 状态
            String startTime = "";
            String endTime = "";
            String status = "";
            String type = "";
            String from = "";

            // When a picker has been used, the raw field text is taken, which may still be a
            // placeholder if only one side was picked.
            if(isSelectTime){
                startTime = this.startTime.getText().toString().trim();
                endTime = this.endTime.getText().toString().trim();
            }

            // Selected status codes are concatenated with a trailing comma; picking codes 1 and 3
            // gives "1,3,". Type is built the same way.
            for(int i=0;i<statusAdapter.getData().size(); i++){
                if(statusAdapter.getData().get(i).getIs_select() ==1){
                    status+=statusAdapter.getData().get(i).getStatus()+",";
                }
            }

            for(int i=0;i<typeAdapter.getData().size(); i++){
                if(typeAdapter.getData().get(i).getIs_select() ==1){
                    type+=typeAdapter.getData().get(i).getStatus()+",";
                }
            }

            // Only one source value is kept: if several are selected, the last selected one in
            // list order wins.
            for(int i=0;i<fromAdapter.getData().size(); i++){
                if(fromAdapter.getData().get(i).getIs_select() ==1){
                    from=fromAdapter.getData().get(i).getStatus();
                }
            }
            // The first check fires when only the end date was picked and the second when only the
            // start date was picked; either one shows a toast and submits nothing.
            if("开始时间".equals(startTime) && !"".equals(endTime)){
                ToastUtils.showShort("请选择开始时间");
                return;
            }
            if(!"".equals(startTime) && "结束时间".equals(endTime)){
                ToastUtils.showShort("请选择结束时间");
                return;
            }
            // Both field texts are converted to millis and submitted only when start is not after
            // end, so equal dates pass.
            try{
                Long sTime = Long.valueOf(AppUtils.dateToMillis(this.startTime.getText().toString().trim()));
                Long eTime = Long.valueOf(AppUtils.dateToMillis(this.endTime.getText().toString().trim()));

                if(sTime<=eTime)
                    listener.onSubmitConfirm(startTime,endTime,status,type,from);
                else
                    ToastUtils.showShort("结束时间不能早于开始时间");

            }catch (Exception e){
                // If either conversion throws, for example on placeholder text when no date was
                // picked, the filters are submitted without the order check.
                listener.onSubmitConfirm(startTime,endTime,status,type,from);
            }

        });

        startTime.setOnClickListener(v -> {
            AlertUtils.datePicker(context, betweenDate, betweenDate, new OnDateSetListener() {
                @Override
                public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                    startTimeInMillis = millseconds;
                    startTime.setText(sdf.format(new Date(millseconds)));
                    isSelectTime = true;
                    startTime.setTextColor(Color.parseColor("#333333"));
                }
            }).show(manager, "all");
        });

        endTime.setOnClickListener(v -> {
            // Whole days from the start bound to endData using integer division by 86,400,000. For
            // a start 36 hours in the future, -1.5 truncates to -1 and is then lowered to -2.
            Long dayNumber = (endData.getTime() - startTimeInMillis) / (1000 * 60 * 60 * 24);
            if (dayNumber < 0) {
                dayNumber -= 1;
            }
            // The day count and 54000L are handed to AlertUtils.datePicker as its two range
            // arguments.
            AlertUtils.datePicker(context, dayNumber, 54000L, new OnDateSetListener() {
                @Override
                public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                    endTime.setText(sdf.format(new Date(millseconds)));
                    isSelectTime = true;
                    endTime.setTextColor(Color.parseColor("#333333"));
                }
            }).show(manager, "all");
        });
    }

    /**
     * Same effect as setListener; both store the one callback used by reset and check.
     */
    public void setDialog(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    OnConfirmClickListener listener;

    @Override
    public void show() {
        // The content view is attached after super.show(). The window is then sized to 300dp wide
        // and full height and pinned to the right edge, and a touch outside closes it.
        super.show();
        setContentView(contentView);
        getWindow().setLayout(SizeUtils.dp2px(getContext(), 300), ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.RIGHT);
        setCanceledOnTouchOutside(true);
    }

    public void setListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmClickListener {
        void onConfirm(Integer index);
        void onSubmitConfirm(String startTime, String endTime, String status, String type, String from);
    }

}
