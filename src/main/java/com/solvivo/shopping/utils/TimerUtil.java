/*
 * Countdown that drives a verification-code button. While it runs, the passed view is made
 * unclickable and shows the remaining seconds. When it finishes, the button is clickable again
 * with its label and background set back.
 */
package com.solvivo.shopping.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.solvivo.shopping.R;

public class TimerUtil extends CountDownTimer {

    private TextView textView;

    //第一个参数时间总数，第二个时间系数
    public TimerUtil(long millisInFuture, long countDownInterval ,View v) {
        super(millisInFuture, countDownInterval);
        // The cast throws ClassCastException at construction if v is not a TextView.
        textView =(TextView)v;
    }
    //在倒计时过程中的处理逻辑，在哪个控件设计，这个方法来的就改变该控件的背景和字体最好，这样使用
    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        textView.setBackgroundResource(R.drawable.register_check_bg);
        textView.setTextColor(Color.WHITE);
        // Integer division truncates, so 59,999 ms left shows "59s".
        textView.setText(millisUntilFinished / 1000 +"s");
    }


    //定时时间到的处理逻辑
    @Override
    public void onFinish() {
        textView.setClickable(true);
        textView.setText("获取验证码");
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundResource(R.drawable.get_code_true);
    }
}
