/*
 * Keeps the launch configuration bean in one process-wide holder backed by
 * SharedPreferencesHelper. init(Application) must run first, because updateInitCache and
 * clearUserCache use the holder without a null check. getInit lazily loads and caches the stored
 * bean. updateInitCache merges an incoming bean with the current one, then caches and saves it,
 * and clearUserCache drops both the memory copy and the stored copy.
 */
package com.solvivo.shopping.utils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import com.solvivo.shopping.bean.SplashBean;

/**
 * <p>描述：启动配置的单例缓存。</p>
 * 通过{@link #getInit()} 获取缓存对象，未初始化时返回new SplashBean()对象仅仅做防止空指针处理<br>
 * 通过{@link #updateInitCache(SplashBean)}更新配置的缓存，同时更新缓存的文件。<br>
 */
@SuppressWarnings("unused")
public final class InitHelper {

    /**
     * Static holder; it keeps only the Application passed to init.
     */
    @SuppressLint("StaticFieldLeak")
    private static InitHelper instances;

    private SplashBean splash;
    private Application application;

    private InitHelper(Application application) {
        this.application = application;
    }

    /**
     * 初始化操作，一次初始化即可
     *
     * @param application
     */
    public static void init(Application application) {
        // Each call replaces the holder and discards any bean cached by the earlier instance.
        instances = new InitHelper(application);
    }

    /**
     * 获取初始化的配置
     *
     * @return
     */
    public synchronized static SplashBean getInit() {
        // Without init the empty bean is never stored, so each call returns a new one and any
        // edits to it are lost.
        if (instances == null) {
            return new SplashBean();
        }

        if (instances.splash == null) {
            // The first access after init or after clearUserCache reads the stored bean; later
            // calls return the cached object.
            instances.splash = SharedPreferencesHelper.loadFormSource(instances.application, SplashBean.class);
        }

        if (instances.splash == null) {
            instances.splash = new SplashBean();
        }

        return instances.splash;
    }


    /**
     * 更新当前缓存和文件内容， 请传递最新对象
     *
     * @param splash
     */
    public static void updateInitCache(SplashBean splash) {
        if (splash == null) {
            return;
        }

        //条件替换
        if (TextUtils.isEmpty(splash.getShareContent()) && instances.splash != splash) {
            // Each empty share, startup-page or customer-phone field of the incoming bean is
            // filled from the current config, which getInit may load from storage. The identity
            // check skips this when the caller passes back the cached object itself. Example: a
            // new bean with an empty share URL keeps the old URL.
            splash.setShareContent(getInit().getShareContent());
        }
        if (TextUtils.isEmpty(splash.getShareTitle()) && instances.splash != splash) {
            splash.setShareTitile(getInit().getShareTitle());
        }
        if (TextUtils.isEmpty(splash.getShareUrl()) && instances.splash != splash) {
            splash.setShareUrl(getInit().getShareUrl());
        }
        if (TextUtils.isEmpty(splash.getSharePicUrl()) && instances.splash != splash) {
            splash.setSharePicUrl(getInit().getSharePicUrl());
        }
        if (TextUtils.isEmpty(splash.getStartupPageForwordUrl()) && instances.splash != splash) {
            splash.setStartupPageForwordUrl(getInit().getStartupPageForwordUrl());
        }
        if (TextUtils.isEmpty(splash.getStartupPage())&& instances.splash != splash) {
            splash.setStartupPage(getInit().getStartupPage());
        }
        if (TextUtils.isEmpty(splash.getPlatformCustomerPhone())&& instances.splash != splash) {
            splash.setPlatformCustomerPhone(getInit().getPlatformCustomerPhone());
        }

        // The merged bean becomes the cached instance and is persisted, so later getInit calls
        // return this same object.
        instances.splash = splash;
        SharedPreferencesHelper.save(instances.application, splash);
    }

    /**
     * 更新启动配置
     *
     * @param splash 配置model
     */
    public static void init(SplashBean splash) {
        updateInitCache(splash);
    }


    /**
     * 清除缓存的配置信息
     */
    public static void clearUserCache() {
        instances.splash = null;
        SharedPreferencesHelper.remove(instances.application, SplashBean.class);
    }

    public static void logout(final View bindPostView, final Runnable runnable) {
    }


}
