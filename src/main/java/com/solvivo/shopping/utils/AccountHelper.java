package com.solvivo.shopping.utils;

import android.text.TextUtils;
import android.view.View;

import com.solvivo.shopping.MyApplication;
import com.solvivo.shopping.bean.LoginBean;

/**
 * The logged-in user: the LoginBean returned by the login call, kept in memory and in
 * preferences so that the session survives restarts.
 */
public final class AccountHelper {

    private static LoginBean user;

    private AccountHelper() {
    }

    public static synchronized void login(LoginBean loginBean) {
        user = loginBean;
        SharedPreferencesHelper.save(MyApplication.getContext(), loginBean);
    }

    /** Never null: an empty bean when nobody is logged in. */
    public static synchronized LoginBean getUser() {
        if (user == null) {
            user = SharedPreferencesHelper.loadFormSource(MyApplication.getContext(), LoginBean.class);
        }
        return user == null ? new LoginBean() : user;
    }

    /** "" when nobody is logged in. */
    public static String getUserId() {
        return getUser().getUserId();
    }

    /** null when there is no session. */
    public static String getToken() {
        String token = getUser().getToken();
        return TextUtils.isEmpty(token) ? null : token;
    }

    public static synchronized void clearUserCache() {
        user = null;
        SharedPreferencesHelper.remove(MyApplication.getContext(), LoginBean.class);
    }

    /**
     * Clears the user, then checks storage every 200 ms on the view until the removal shows, and
     * runs onDone once.
     */
    public static void logout(final View bindPostView, final Runnable onDone) {
        clearUserCache();
        bindPostView.postDelayed(new Runnable() {
            @Override
            public void run() {
                bindPostView.removeCallbacks(this);
                LoginBean stored = SharedPreferencesHelper.load(MyApplication.getContext(), LoginBean.class);
                if (stored == null || TextUtils.isEmpty(stored.getUserId())) {
                    onDone.run();
                } else {
                    bindPostView.postDelayed(this, 200L);
                }
            }
        }, 200L);
    }
}
