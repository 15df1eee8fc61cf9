/*
 * Factory methods for the app's pickers and dialogs. Three of them build TimePickerDialog
 * instances from a builder, and three build AlertView dialogs whose item clicks all go to one
 * AlertViewControl callback. Every picker is non-cyclic and opens on the current time. Each picker
 * takes its colors from the passed Context's resources and allows a range counted in whole days
 * before and after the moment the method runs. Nothing here shows the result, so the caller
 * displays it and receives the chosen date through OnDateSetListener.
 */
package com.solvivo.shopping.utils;

import android.content.Context;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.solvivo.shopping.R;
import com.solvivo.shopping.widget.pickerview.TimePickerDialog;
import com.solvivo.shopping.widget.pickerview.data.Type;
import com.solvivo.shopping.widget.pickerview.listener.OnDateSetListener;

public class AlertUtils {

    /**
     * Builds a picker with year-through-minute wheels and fixed Chinese labels. The range runs
     * from minDay days before now to defDay days after now; for minDay 0 and defDay 7 that is now
     * up to now plus 604,800,000 ms. The long literal inside the day constant makes the int day
     * count multiply as a long, so large counts do not wrap around.
     */
    public static TimePickerDialog timePicker(Context mContext, int minDay,int defDay ,OnDateSetListener callBack) {
        return new TimePickerDialog.Builder()

                .setCallBack(callBack)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("选择时间")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis() - minDay * (24 * 60 * 60 * 1000l))
                .setMaxMillseconds(System.currentTimeMillis() + defDay * (24 * 60 * 60 * 1000l))
                .setCurrentMillseconds(System.currentTimeMillis())
                .setTitleColor(mContext.getResources().getColor(R.color.white  ))
                .setThemeColor(mContext.getResources().getColor(R.color.timepicker_dialog_bg))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(mContext.getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(mContext.getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(12)
                .build();
    }
    /**
     * Uses the same range rule as timePicker, but shows only year, month and day wheels, has a
     * different title and sets no hour or minute labels. The day counts are already long, so the
     * left-to-right multiplication stays in long arithmetic.
     */
    public static TimePickerDialog datePicker(Context mContext, long minDay,long defDay ,OnDateSetListener callBack) {
        return new TimePickerDialog.Builder()

                .setCallBack(callBack)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("请选择时间")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis() - minDay * 24 * 60 * 60 * 1000l)
                .setMaxMillseconds(System.currentTimeMillis() + defDay * 24 * 60 * 60 * 1000l)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setTitleColor(mContext.getResources().getColor(R.color.white  ))
                .setThemeColor(mContext.getResources().getColor(R.color.timepicker_dialog_bg))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(mContext.getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(mContext.getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(12)
                .build();
    }
    /**
     * ActionSheetView
     * @param control
     * @param items
     * @return
     */
    public static AlertView checkInfo(Context context,final AlertViewControl control,String[] items){
        // Action sheet with each entry of items as a destructive item and no other items. The clicked
        // position is passed unchanged to control.
        return new AlertView.Builder()
                .setContext(context)
                .setStyle(AlertView.Style.ActionSheet)
                .setTitle("选择操作")
                .setMessage(null)
                .setCancelText("取消")
                .setDestructive(items)
                .setOthers(null)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        control.onItemClickListener(position);
                    }
                }).build();
    }
    /**
     * Alert-style dialog with a caller-given title and message, a confirm button set as the
     * destructive item, and a cancel button. Both confirm and cancel reach control with the
     * library's position, so the callback must tell them apart by that number.
     */
    public static AlertView showInfo(Context context, final AlertViewControl control, String title,String info){
        return new AlertView.Builder()
                .setContext(context)
                .setStyle(AlertView.Style.Alert)
                .setTitle(title)
                .setMessage(info)
                .setDestructive("确定")
                .setCancelText("取消")
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        control.onItemClickListener(position);
                    }
                }).build();
    }


    /**
     * Works like showInfo but has no cancel text, so confirm is the only button; control still
     * receives the position on each click.
     */
    public static AlertView showSigleInfo(Context context, final AlertViewControl control, String title,String info){
        return new AlertView.Builder()
                .setContext(context)
                .setStyle(AlertView.Style.Alert)
                .setTitle(title)
                .setMessage(info)
                .setDestructive("确定")
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        control.onItemClickListener(position);
                    }
                }).build();
    }

    /**
     * Fully parameterized picker: the caller supplies the button labels, the title and which
     * wheels show through type. Colors stay fixed, and the cancel and submit buttons get their own
     * colors. Day counts work as in datePicker, so minDay 1 and defDay 0 allow any time from
     * yesterday up to now.
     */
    public static TimePickerDialog customTimePicker( String cancelTitle,String submitTitle,String title ,  Type type ,Context mContext, long minDay,long defDay ,OnDateSetListener callBack) {
        return new TimePickerDialog.Builder()
                .setCallBack(callBack)
                .setCancelStringId(cancelTitle)
                .setSureStringId(submitTitle)
                .setTitleStringId(title)
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis() - minDay * 24 * 60 * 60 * 1000l)
                .setMaxMillseconds(System.currentTimeMillis() + defDay * 24 * 60 * 60 * 1000l)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(mContext.getResources().getColor(R.color.timepicker_dialog_bg))
                .setTitleColor(mContext.getResources().getColor(R.color.white  ))
                .setCancleColor(mContext.getResources().getColor(R.color.text_666666))
                .setSubmitColor(mContext.getResources().getColor(R.color.blue))
                .setType(type)
                .setWheelItemTextNormalColor(mContext.getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(mContext.getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(12)
                .build();
    }




    /**
     * Single-method callback that every AlertView built here uses to report the clicked position.
     */
    public interface AlertViewControl {
        void onItemClickListener(int position);
    }

}
