/*
 * Shows a shop's business analysis screen: summary figures, a list of per-row statistics and a
 * line chart of one metric over a date range. initViews sets up the chart, picks a default range
 * ending today and asks the presenter for data. The presenter answers through upDate, which fills
 * the figures and list, works out the metric type from the selector label and passes the matching
 * series to setChartingData. setChartingData scales the left axis, fills or reuses the single line
 * dataset and queues a handler message that highlights the series peak. The filter dialog
 * re-enters this path by fetching again, while the popup selector redraws from the cached
 * response.
 */
package com.solvivo.shopping.ui.activity.msh.shop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.solvivo.shopping.R;
import com.solvivo.shopping.base.BaseActivity;
import com.solvivo.shopping.bean.ManagementAnalsisBean;
import com.solvivo.shopping.ui.activity.msh.shop.contract.TableManageContract;
import com.solvivo.shopping.ui.activity.msh.shop.presenter.TableManagePresenter;
import com.solvivo.shopping.ui.adapter.TableNumberAdapter;
import com.solvivo.shopping.utils.PopupWindowUtil;
import com.solvivo.shopping.utils.StatusBarUtil;
import com.solvivo.shopping.widget.charting.charts.MyLineChart;
import com.solvivo.shopping.widget.charting.components.Legend;
import com.solvivo.shopping.widget.charting.components.XAxis;
import com.solvivo.shopping.widget.charting.components.YAxis;
import com.solvivo.shopping.widget.charting.data.Entry;
import com.solvivo.shopping.widget.charting.data.LineData;
import com.solvivo.shopping.widget.charting.data.LineDataSet;
import com.solvivo.shopping.widget.charting.formatter.IFillFormatter;
import com.solvivo.shopping.widget.charting.highlight.Highlight;
import com.solvivo.shopping.widget.charting.interfaces.dataprovider.LineDataProvider;
import com.solvivo.shopping.widget.charting.interfaces.datasets.ILineDataSet;
import com.solvivo.shopping.widget.charting.listener.OnChartValueSelectedListener;
import com.solvivo.shopping.widget.charting.markerView.MyMarkerView;
import com.solvivo.shopping.widget.charting.markerView.RoundMarker;
import com.solvivo.shopping.widget.charting.utils.MPPointD;
import com.solvivo.shopping.widget.charting.utils.Transformer;
import com.solvivo.shopping.widget.charting.utils.Utils;
import com.solvivo.shopping.widget.dialog.MProgressDialog;
import com.solvivo.shopping.widget.dialog.ShopManagementDialog;
import com.solvivo.shopping.widget.loadingviewfinal.RecyclerViewFinal;
import com.jakewharton.rxbinding2.view.RxView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 经营分析
 */

public class TableManageAct extends BaseActivity<TableManagePresenter> implements TableManageContract.View, OnChartValueSelectedListener {
    /**
     * The current metric label; upDate reads this text back to decide which series type ("1" to
     * "4") to chart.
     */
    @BindView(R.id.shop_management_select)
    TextView select;
    @BindView(R.id.shop_management_order_number)
    TextView orderNumber;
    @BindView(R.id.shop_management_order_night)
    TextView orderNight;
    @BindView(R.id.shop_management_order_money)
    TextView orderMoney;
    @BindView(R.id.shop_management_order_price)
    TextView orderPrice;
    @BindView(R.id.needsx)
    TextView needsx;
    @BindView(R.id.shop_management_charting)
    MyLineChart chart;
    @BindView(R.id.shop_management_time_start)
    TextView startTime;
    @BindView(R.id.shop_management_time_end)
    TextView endTime;
    @BindView(R.id.shop_management_rv)
    RecyclerViewFinal rv;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView sv;
    private TableNumberAdapter adapter;
    ShopManagementDialog dialog;
    MyMarkerView markerView;
    RoundMarker roundMarker;
    /**
     * First argument to getManagementData; the dialog's reset puts it back to "1", and a submit
     * replaces it with the type chosen in the dialog.
     */
    private String yearType = "1";//年月日类型
    private String timeStart = "";
    private String timeEnd = "";
    /**
     * Last presenter response, null until upDate runs; the popup options redraw the chart from it.
     */
    ManagementAnalsisBean bean;
    /**
     * Series type derived in upDate from the selector label; it keeps its previous value when the
     * label matches none of the four texts.
     */
    private String selectType = "";
    /**
     * The what code that handleMessage checks before highlighting the chart's peak.
     */
    private int handlerMessage = 1001;
    SimpleDateFormat df;
    private DecimalFormat decimalf = new DecimalFormat("0.00");
    /**
     * Holds the one highlight to keep, so the selection callbacks can re-apply it as an array.
     */
    private Highlight[] highlightsOld = new Highlight[1];


    {
        // Both ends of the default range are formatted with this pattern, for example a start and
        // end in yyyy-MM-dd form.
        df = new SimpleDateFormat("yyyy-MM-dd");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_table_manage;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setToolBar("经营分析", R.color.white);
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_search_filter);
        // setCompoundDrawables draws with the drawable's own bounds, so they must be set first or
        // the filter icon stays invisible.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        needsx.setCompoundDrawables(null, null, drawable, null);
        dialog = new ShopManagementDialog(this, getSupportFragmentManager());
        // The marker must exist before setCharting, which attaches it to the chart.
        markerView = new MyMarkerView(this, R.layout.charting_marker_view);
        if (roundMarker == null) {
            roundMarker = new RoundMarker(this);
        }
        setCharting();
        Calendar calendarInt = Calendar.getInstance();
        // Going back 29 days makes a 30-day window that includes today: if today is the 30th, the
        // range starts on the 1st.
        calendarInt.add(Calendar.DAY_OF_MONTH, -(30 - 1));
        timeStart = df.format(calendarInt.getTimeInMillis());
        timeEnd = df.format(new Date());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setItemAnimator(new DefaultItemAnimator());
        // Taps closer than one second apart are dropped, and both subscriptions are tied to the
        // activity through bindAutoDispose.
        RxView.clicks(select).throttleFirst(1, TimeUnit.SECONDS).as(bindAutoDispose()).subscribe(aVoid -> showPopupWindow(select));
        RxView.clicks(needsx).throttleFirst(1, TimeUnit.SECONDS).as(bindAutoDispose()).subscribe(aVoid -> ShowDialog());
        // Initial fetch; the result arrives in upDate.
        mPresenter.getManagementData(yearType, timeStart, timeEnd);
    }

    /**
     * Configures a touch-enabled, draggable but non-zoomable chart with no X axis or legend, a
     * left Y axis that starts at zero, and the detail and round markers.
     */
    private void setCharting() {
        chart.setBackgroundColor(Color.WHITE);//设置图标背景颜色
        chart.getDescription().setEnabled(false);
        chart.setTouchEnabled(true);//设置是否能够与用户互动
        chart.setOnChartValueSelectedListener(this);//手指滑动到哪个值的时候监听
        chart.setDrawGridBackground(false);//表格内是否填充颜色，
        markerView.setChartView(chart);
        chart.setDetailsMarkerView(markerView);
        chart.setRoundMarker(roundMarker);
        chart.setDrawMarkers(true);
        chart.setDragEnabled(true);//设置是否可以拖动
        chart.setScaleEnabled(false);//是否可以缩放
        chart.setPinchZoom(false);//设置y轴和x轴能否同时缩放
        XAxis xAxis = chart.getXAxis();
        xAxis.setEnabled(false);
        YAxis leftY = chart.getAxisLeft();//获取左侧Y轴
        leftY.setTextColor(Color.parseColor("#999999"));
        leftY.setDrawGridLines(true);
        leftY.setAxisLineColor(Color.WHITE);
        leftY.setAxisMinimum(0f);//设置最小值
        // The maximum stays automatic until setChartingData sets one from the data.
        leftY.resetAxisMaximum();
        // Six labels are forced to be spread evenly from 0 to the maximum chosen later.
        leftY.setLabelCount(6, true);
        YAxis rightY = chart.getAxisRight();//获取右侧Y轴
        // Right axis labels are hidden by a transparent colour and zero text size; its grid lines
        // are off too, so the grid comes only from the left axis.
        rightY.setTextColor(Color.parseColor("#00000000"));
        rightY.setTextSize(0);
        rightY.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);//Y轴刻度标签的位置。可以选择里面或外面
        rightY.setDrawGridLines(false);
        rightY.setAxisLineColor(Color.WHITE);
        Legend l = chart.getLegend();
        l.setEnabled(false);
        l.setForm(Legend.LegendForm.EMPTY);
        // Wraps the activity's own selection callbacks and adds marker recovery.
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                TableManageAct.this.onValueSelected(e, h);
                // When the chart reports no markers, new ones are built and the same highlight is
                // applied again so its marker is drawn.
                if (chart.isMarkerAllNull()) {
                    createMakerView();
                    chart.highlightValue(h);
                }
            }

            private void createMakerView() {
                markerView = new MyMarkerView(TableManageAct.this, R.layout.charting_marker_view);
                markerView.setChartView(chart);
                chart.setDetailsMarkerView(markerView);
                chart.setRoundMarker(new RoundMarker(TableManageAct.this));
            }

            @Override
            public void onNothingSelected() {
                TableManageAct.this.onNothingSelected();
            }
        });
    }


    @Override
    protected void setStatusBar() {
        // White status bar with light-mode icons.
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    /**
     * Reuses one dialog instance and sets its listener again on each show.
     */
    private void ShowDialog() {
        if (dialog == null) {
            dialog = new ShopManagementDialog(this, getSupportFragmentManager());
        }
        dialog.setDialog(new ShopManagementDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm() {
                // Reset: returns to the 30-day window ending today and type "1", updates the date
                // labels and fetches again.
                Calendar calendarInt = Calendar.getInstance();
                calendarInt.add(Calendar.DAY_OF_MONTH, -(30 - 1));
                timeStart = df.format(calendarInt.getTimeInMillis());
                timeEnd = df.format(new Date());
                yearType = "1";
                startTime.setText(timeStart);
                endTime.setText(timeEnd);
                mPresenter.getManagementData(yearType, timeStart, timeEnd);
            }

            @Override
            public void onSubmitConfirm(String type, String createTimeStart, String createTimeEnd, String startTimeSlot, String endTimeSlot) {
                // Stores the chosen type and range so later fetches and the popup see them, then
                // fetches and closes the dialog.
                yearType = type;
                timeStart = createTimeStart;
                timeEnd = createTimeEnd;
                mPresenter.getManagementData(yearType, timeStart, timeEnd);
                startTime.setText(createTimeStart);
                endTime.setText(createTimeEnd);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Highlights the highest point of the first dataset.
            if (msg.what == handlerMessage) {
                LineDataSet dataSet = (LineDataSet) chart.getLineData().getDataSetByIndex(0);
                List<Entry> entries = dataSet.getValues();
                ArrayList<Float> arrayList = new ArrayList<>();
                for (int i = 0; i < entries.size(); i++) {
                    arrayList.add(entries.get(i).getY());
                }
                float max_y = Collections.max(arrayList);
                // indexOf gives the first index holding the maximum, which equals the entry's x
                // because entries are built with x = list index; for Y values [3, 8, 8, 2] this
                // gives x = 1, y = 8.
                int max_x = arrayList.indexOf(max_y);
                // The pixel lookup is deferred to a later turn of the chart's queue, after the
                // invalidate below.
                chart.post(new Runnable() {
                    @Override
                    public void run() {
                        Transformer trans = chart.getTransformer(dataSet.getAxisDependency());
                        // Turns the data point into screen pixels, then asks the chart which
                        // highlight a touch at that pixel would produce.
                        MPPointD pointD = trans.getPixelForValues(max_x, max_y);
                        Highlight h = chart.getHighlightByTouchPoint((float) pointD.x, (float) pointD.y);
                        // The second argument makes the chart call the selection listener, so
                        // onValueSelected stores this highlight in highlightsOld.
                        chart.highlightValue(h, true);
                    }
                });
                chart.invalidate();
            }
        }
    };


    /**
     * Charts one metric series from the response: type "4" holds percent strings, and the others
     * hold plain numbers.
     */
    private void setChartingData(List<ManagementAnalsisBean.DataAnalysisBean> list, String type) {
        if (list.isEmpty())
            return;
        List<ManagementAnalsisBean.DataAnalysisBean.DataBean> listData;
        try {
            listData = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                // Only the first group whose type matches is used; if none matches, listData stays
                // empty.
                if (type.equals(list.get(i).getType())) {
                    listData.addAll(list.get(i).getData());
                    break;
                }
            }
            ArrayList<Entry> values = new ArrayList<>();
            Float maxCount = 0f;
            if (type.equals("4")) {
                for (int i = 0; i < listData.size(); i++) {
                    // Percent counts are cut at "%", so "37.5%" is read as 37.5.
                    String[] countParts = listData.get(i).getCount().split("%");
                    values.add(new Entry(i, Float.valueOf(countParts[0])));
                    if (Float.valueOf(countParts[0]) > maxCount) {
                        maxCount = Float.valueOf(countParts[0]);
                    }
                }
            } else {
                for (int i = 0; i < listData.size(); i++) {
                    values.add(new Entry(i, Float.valueOf(listData.get(i).getCount())));
                    if (Float.valueOf(listData.get(i).getCount()) > maxCount) {
                        maxCount = Float.valueOf(listData.get(i).getCount());
                    }
                }
            }
            // The marker gets the raw rows and type so it can show details for a highlighted
            // point.
            markerView.setListData(listData, type);
            if (type.equals("4")) {
                // Percent series use a fixed axis top of 100.01.
                chart.getAxisLeft().setAxisMaximum(100.01f);
            } else {
                // The float is written out without an exponent and cut at the decimal point so that
                // its length counts the integer digits. For example, 4567.8 gives "4567" and a size of 4.
                String maxValue = new BigDecimal(maxCount).toPlainString();
                if (maxValue.contains(".")) {
                    int dotIndex = maxValue.indexOf(".");
                    maxValue = maxValue.substring(0, dotIndex);
                }
                int size = maxValue.length();
                String firstValue = maxValue.substring(0, 1);//获取最大值的从左边起第一位数
                try {

                    // Rounds the top up by the leading digit: 4567.8 becomes "4567" with first
                    // digit 4, giving (4 + 1) × 10³ = 5000.1. If the leading digit is 9, as in
                    // 9876, the top moves up one power of ten to 10⁴, giving 10000.1.
                    if (maxCount >= 10) {
                        // Y轴最大值：起始位不为9时加1，为9时进一位
                        int axisMaximum = 1;
                        if (firstValue.equals("9")) {
                            for (int i = 0; i < size; i++) {
                                axisMaximum *= 10;
                            }
                            chart.getAxisLeft().setAxisMaximum((float) (axisMaximum + 0.1));
                        } else {
                            int firstDigit = Integer.valueOf(firstValue);
                            axisMaximum = firstDigit + 1;
                            for (int i = 0; i < size - 1; i++) {
                                axisMaximum *= 10;
                            }
                            chart.getAxisLeft().setAxisMaximum((float) (axisMaximum + 0.1));
                        }
                    } else {
                        // Maxima below 10, including an all-zero series, get a fixed top of 10.1.
                        chart.getAxisLeft().setAxisMaximum(10.1f);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            // Once a dataset exists, only its values are replaced, and the styling from the first
            // build is kept.
            if (chart.getData() != null &&
                    chart.getData().getDataSetCount() > 0) {

                LineDataSet set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
                // Circles are switched off again here along with the value swap.
                set1.setValues(values);
                set1.setDrawCircles(false);
                set1.notifyDataSetChanged();
                chart.getData().notifyDataChanged();
                chart.notifyDataSetChanged();
            } else {
                // create a dataset and give it a type
                LineDataSet set1 = new LineDataSet(values, "");
                set1.setDrawIcons(true);
                set1.setDrawCircles(false);
                set1.setColor(Color.rgb(1, 136, 254));
                set1.setCircleColor(Color.rgb(1, 136, 254));
                set1.setHighLightColor(Color.rgb(1, 136, 254));
                set1.setDrawHorizontalHighlightIndicator(false);
                set1.setLineWidth(1.0f);
                set1.setCircleRadius(3f);
                set1.setDrawCircleHole(false);
                set1.setValueTextSize(9f);

                set1.setDrawFilled(true);
                set1.setFillAlpha(100);

                // The filled area runs down to the left axis minimum, which is 0 here.
                set1.setFillFormatter(new IFillFormatter() {
                    @Override

                    public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                        return chart.getAxisLeft().getAxisMinimum();
                    }
                });

                // set the filled area

                if (Utils.getSDKInt() >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    // fill drawable only supported on api level 18 and above
                    Drawable drawable = ContextCompat.getDrawable(this, R.drawable.shape_fade_blue);
                    // A gradient drawable fill on API 18 and above; older versions get a flat
                    // colour.
                    set1.setFillDrawable(drawable);
                } else {
                    set1.setFillColor(Color.parseColor("#0188FE"));
                }

                set1.setHighlightEnabled(true);

                ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                dataSets.add(set1); // add the datasets

                // create a data object with the datasets
                LineData data = new LineData(dataSets);
                // Point values are not drawn; figures appear only through the marker.
                data.setDrawValues(false);

                // set data
                chart.setData(data);

            }
            // Queues handlerMessage on this activity's handler so the peak is highlighted after
            // this method returns.
            handler.sendEmptyMessageAtTime(handlerMessage, 400);
        } catch (Exception e) {
            // malformed data leaves the chart unchanged
        }
    }

    private PopupWindow mPopupWindow;

    /**
     * Builds a fresh popup on each tap, anchored to the selector and offering the four metrics.
     */
    private void showPopupWindow(TextView anchorView) {
        final View contentView = LayoutInflater.from(this).inflate(R.layout
                .popup_shop_manage_layout, null);
        mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        final TextView bindingText = contentView.findViewById(R.id.item_room_manage_binding);
        final TextView deleteText = contentView.findViewById(R.id.item_room_manage_delete);
        final TextView pwdText = contentView.findViewById(R.id.item_room_manage_pwd);
        final TextView openText = contentView.findViewById(R.id.item_room_manage_open);
        // Each view gets a metric label here, and the click handlers below map them to types: 有效订单
        // "1", 销售总额 "2", 客单价 "3", 自提比例 "4". The same texts are matched in upDate.
        openText.setText("有效订单");
        bindingText.setText("自提比例");
        pwdText.setText("销售总额");
        deleteText.setText("客单价");
        //设定PopWindow位置
        int[] windowPos = PopupWindowUtil.calculatePopWindowPosRightAligned(anchorView, contentView);
        int xOff = 20; // 可以自己调整偏移
        // Shifts the popup 20 px to the left of the computed right-aligned spot.
        windowPos[0] -= xOff;
        contentView.findViewById(R.id.item_room_manage_triangle_up).setVisibility(
                windowPos[2] == 1 ? View.VISIBLE : View.GONE);
        contentView.findViewById(R.id.item_room_manage_triangle_down).setVisibility(
                windowPos[2] == 0 ? View.VISIBLE : View.GONE);
        mPopupWindow.showAtLocation(anchorView, Gravity.TOP | Gravity.START, windowPos[0],
                windowPos[1]);
        //选项的点击事件
        openText.setOnClickListener(v -> {
            if (mPopupWindow != null) {
                mPopupWindow.dismiss();
            }
            // Each option closes the popup, sets the label and redraws from the cached bean
            // without fetching again.
            select.setText("有效订单");
            setChartingData(bean.getDataAnalysis(), "1");

        });

        pwdText.setOnClickListener(v -> {
            if (mPopupWindow != null) {
                mPopupWindow.dismiss();
            }
            select.setText("销售总额");
            setChartingData(bean.getDataAnalysis(), "2");

        });

        deleteText.setOnClickListener(v -> {
            if (mPopupWindow != null) {
                mPopupWindow.dismiss();
            }
            select.setText("客单价");
            setChartingData(bean.getDataAnalysis(), "3");
        });

        bindingText.setOnClickListener(v -> {
            if (mPopupWindow != null) {
                mPopupWindow.dismiss();
            }
            select.setText("自提比例");
            setChartingData(bean.getDataAnalysis(), "4");
        });

    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void showLoading(int type) {
        // The type argument is ignored here, so every request shares one progress dialog.
        MProgressDialog.showProgress(this);
    }

    @Override
    public void dismissLoading(int type) {
        MProgressDialog.dismissProgress();
    }

    @Override
    protected boolean isregisterEventBus() {
        return true;
    }

    @Override
    protected TableManagePresenter createPresenter() {
        return new TableManagePresenter(this);
    }

    /**
     * Keeps only the newest highlight and re-applies it.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        highlightsOld[0] = h;
        chart.highlightValues(highlightsOld);
    }

    /**
     * Re-applies the last highlight, so tapping an empty area does not clear the selection.
     */
    @Override
    public void onNothingSelected() {
        chart.highlightValues(highlightsOld);

    }

    /**
     * Presenter callback: binds the summary figures and list, then charts the series picked by the
     * selector label.
     */
    @Override
    public void upDate(ManagementAnalsisBean managementAnalsisBean) {
        bean = managementAnalsisBean;
        orderNumber.setText(managementAnalsisBean.getSummaryStatistics().getValidOrder());
        // The ratio is scaled to a percentage with two decimals, so "0.456" shows as 45.60.
        orderNight.setText(decimalf.format(Double.valueOf(managementAnalsisBean.getSummaryStatistics().getSelfExtractionRatio()) * 100) + "");
        orderMoney.setText(managementAnalsisBean.getSummaryStatistics().getTotalSaleCost());
        orderPrice.setText(managementAnalsisBean.getSummaryStatistics().getAvgSales());
        // The adapter is created on the first response and reused afterwards with new rows.
        if (adapter == null) {
            adapter = new TableNumberAdapter(this, managementAnalsisBean.getSummaryStatisticsList());
            rv.setAdapter(adapter);
        } else {
            adapter.setDatas(managementAnalsisBean.getSummaryStatisticsList());
            adapter.notifyDataSetChanged();
        }
        if (managementAnalsisBean.getSummaryStatisticsList().size() == 0) {
            rv.setVisibility(View.GONE);
        } else {
            rv.setVisibility(View.VISIBLE);
        }

        // Turns the label back into its type code; this must stay in step with the texts set in
        // showPopupWindow.
        if (select.getText().toString().equals("有效订单")) {
            selectType = "1";
        } else if (select.getText().toString().equals("自提比例")) {
            selectType = "4";
        } else if (select.getText().toString().equals("销售总额")) {
            selectType = "2";
        } else if (select.getText().toString().equals("客单价")) {
            selectType = "3";
        }


        List<ManagementAnalsisBean.DataAnalysisBean.DataBean> listDatas = new ArrayList<>();
        // Takes the first analysis group of the selected type, the same lookup setChartingData
        // performs.
        for (int i = 0; i < bean.getDataAnalysis().size(); i++) {
            if (selectType.equals(bean.getDataAnalysis().get(i).getType())) {
                listDatas.addAll(bean.getDataAnalysis().get(i).getData());
                break;
            }
        }

        // Only the last row's date reaches endTime, so the date labels show the range actually
        // returned rather than the one requested.
        for (int i = 0; i < listDatas.size(); i++) {
            if (i == listDatas.size() - 1) {
                endTime.setText(listDatas.get(i).getDate());
            }
        }
        startTime.setText(listDatas.get(0).getDate());
        setChartingData(bean.getDataAnalysis(), selectType);
        // The scroll content is made visible here, once data has been bound.
        sv.setVisibility(View.VISIBLE);

    }

}
