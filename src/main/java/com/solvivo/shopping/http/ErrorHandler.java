/*
 * Turns any Throwable from a request into an ApiException with a code and a user-facing message,
 * then acts on that code. An incoming ApiException passes through unchanged; other known exception
 * types map to fixed codes 1000 to 1004, with messages from a static table. Codes 2, 11, 12, 13
 * and 44 clear the cached user, post a LoginStatusEvent and restart the app at the main screen
 * with login on top. Any other code shows a toast only when asked.
 */
package com.solvivo.shopping.http;

import android.content.Intent;
import android.net.ParseException;

import com.solvivo.shopping.MyApplication;
import com.solvivo.shopping.event.LoginStatusEvent;
import com.solvivo.shopping.ui.activity.login.LoginAct;
import com.solvivo.shopping.ui.activity.main.MainAct;
import com.solvivo.shopping.utils.AccountHelper;
import com.solvivo.shopping.utils.ToastUtils;
import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

import retrofit2.adapter.rxjava2.HttpException;

public final class ErrorHandler {

    private static final String ERROR_CODE_TIME_OUT = "1000";
    private static final String ERROR_CODE_HTTP_EX = "1001";
    private static final String ERROR_CODE_PARSE_EX = "1002";
    private static final String ERROR_CODE_BUSY_EX = "1003";
    private static final String ERROR_CODE_NET_EX = "1004";

    /**
     * Filled once in the static block below and only read afterwards. A capacity of 8 holds the
     * five entries without resizing.
     */
    private static Map<String, String> ERR = new HashMap<>(8);

    static {
        ERR.put(ERROR_CODE_TIME_OUT, "网络不畅，请稍后再试！");
        ERR.put(ERROR_CODE_HTTP_EX, "服务器异常，请稍后再试！");
        ERR.put(ERROR_CODE_PARSE_EX, "数据解析异常！");
        ERR.put(ERROR_CODE_BUSY_EX, "服务器繁忙！");
        ERR.put(ERROR_CODE_NET_EX,"请检查网络");
    }

    /**
     * 统一处理Rx Subscriber中的Exception
     * <p>
     * 1xxx为Rx处理异常
     */
    public static ApiException handleException(Throwable e, boolean showToast) {
        ApiException apiException = parseException(e);
        // The code must be a decimal integer string. The 1xxx codes built here are, but an
        // ApiException passed through with a non-numeric code makes parseInt throw
        // NumberFormatException.
        int code = Integer.parseInt(apiException.code);
        // These codes end the session. The 1xxx codes made by parseException never match, so only
        // codes carried by an ApiException raised elsewhere land here.
        if (code == 2 || code == 11 || code == 12 || code == 13 || code == 44){
            AccountHelper.clearUserCache();
            // The no-argument constructor makes this event carry false as its login flag.
            EventBus.getDefault().post(new LoginStatusEvent());

            Intent intent_Main = new Intent(MyApplication.getContext(), MainAct.class);
            Intent intent_Login = new Intent(MyApplication.getContext(), LoginAct.class);

            // Only the first intent gets NEW_TASK and CLEAR_TASK, which wipes the existing task.
            // startActivities then stacks the login screen above the main screen, so backing out
            // of login lands on main.
            intent_Main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
// 设置两个Intent的启动顺序
            Intent[] intents = { intent_Main, intent_Login };
// 启动Intent
            MyApplication.getContext().startActivities(intents);
        }else {
            // Session-ending codes never toast, even when showToast is true.
            if (showToast){

                ToastUtils.showShort(apiException.getMessage());
            }
        }
        // The same ApiException is returned from both branches, so the caller can still react to
        // it.
        return apiException;
    }

    /**
     * Checks run in order and the first match wins; for example, a SocketTimeoutException yields
     * 1000 with the timeout message, and anything unrecognised, even a plain RuntimeException,
     * falls through to 1003.
     */
    private static ApiException parseException(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        }else if (e instanceof NetworkDisconnectException){
            return new ApiException(ERROR_CODE_NET_EX, ERR.get(ERROR_CODE_NET_EX));

        } else if (e instanceof ConnectException || e instanceof SocketTimeoutException) {
            return new ApiException(ERROR_CODE_TIME_OUT, ERR.get(ERROR_CODE_TIME_OUT));


        } else if (e instanceof HttpException) {
            // Every HTTP error status maps to the same code 1001, whatever the status number.
            return new ApiException(ERROR_CODE_HTTP_EX, ERR.get(ERROR_CODE_HTTP_EX));

        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            // Gson, org.json and android.net parse failures all share code 1002.
            return new ApiException(ERROR_CODE_PARSE_EX, ERR.get(ERROR_CODE_PARSE_EX));

        }else {
            return new ApiException(ERROR_CODE_BUSY_EX, ERR.get(ERROR_CODE_BUSY_EX));
        }
    }

}
