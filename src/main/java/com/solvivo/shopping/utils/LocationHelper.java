/*
 * Caches the current city in one process-wide holder backed by SharedPreferencesHelper, and
 * init(Application) must be called before any writer. getLocation loads or creates the bean,
 * updateLocationCache replaces and saves it, and clearLocationCache wipes both the memory and
 * stored copies. logout clears the city, then polls storage on the given view every 200 ms until
 * no usable city code remains, and only then runs the caller's Runnable.
 */
package com.solvivo.shopping.utils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import com.solvivo.shopping.bean.CityDetail;

/**
 * <p>描述：定位管理类</p>
 * 用于处理定位信息的操作,适用内存和磁盘缓存的数据
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public final class LocationHelper {

    @SuppressLint("StaticFieldLeak")
    private static LocationHelper instances;

    private CityDetail city;
    private Application application;

    private LocationHelper(Application application) {
        this.application = application;
    }

    /**
     * 初始化操作，一次初始化即可
     *
     * @param application
     */
    public static void init(Application application) {
        instances = new LocationHelper(application);
    }


    /**
     * 获取创建城市code，获取cityID， 获取城市的名字
     *
     * @return
     */
    public static String getCityCode() {
        // A null code or id becomes an empty string.
        String cityCode = getLocation().getCityCode();
        return cityCode == null ? "" : cityCode;
    }

    public static String getCityId() {
        String cityId = getLocation().getCityId();
        return cityId == null ? "" : cityId;
    }

    public static String getCityName() {
        // Unlike the code and id getters, this returns the name as stored, which may be null.
        return getLocation().getCityName();
    }


    /**
     * 获取缓存城市对象
     *
     * @return
     */
    public synchronized static CityDetail getLocation() {
        if (instances == null) {
            // Before init, each call returns a fresh bean that is never stored.
            return new CityDetail();
        }

        if (instances.city == null) {
            instances.city = SharedPreferencesHelper.loadFormSource(instances.application, CityDetail.class);
        }

        if (instances.city == null) {
            instances.city = new CityDetail();
        }

        return instances.city;
    }

    /**
     * 更新当前缓存和文件内容， 请传递最新对象
     *
     * @param city 传递空 则无任何操作
     */
    public static void updateLocationCache(CityDetail city) {
        if (city == null) {
            return;
        }
        // Replaces the cached object outright; no fields are merged with the old city.
        instances.city = city;
        SharedPreferencesHelper.save(instances.application, city);
    }

    /**
     * 清除缓存的城市信息
     */
    public static void clearLocationCache() {
        instances.city = null;
        SharedPreferencesHelper.remove(instances.application, CityDetail.class);
    }

    /**
     * 更新定位城市信息
     *
     * @param city 城市model
     */
    public static void setLocation(CityDetail city) {
        updateLocationCache(city);
    }

    /**
     * 登出操作
     *
     * @param bindPostView
     */
    public static void logout(final View bindPostView, final Runnable runnable) {
        // 登录退出，洗掉缓存
        clearLocationCache();
        // 进行缓存完整性检查
        bindPostView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Drops any queued copy of this Runnable before deciding whether to queue it
                // again, so only one copy of this check stays pending.
                bindPostView.removeCallbacks(this);

                // Reads storage rather than the memory cache, which clearLocationCache has already
                // set to null.
                CityDetail city = SharedPreferencesHelper.load(instances.application, CityDetail.class);
                //保证失败也能退出
                if (city == null || TextUtils.isEmpty(city.getCityCode())) {
                    clearAndPostBroadcast(instances.application);

                    runnable.run();
                } else {
                    // A stored city with a non-empty code means the removal has not taken effect
                    // yet, so the check runs again in 200 ms. Example: if storage is clear by the
                    // second check, runnable runs about 400 ms after logout.
                    bindPostView.postDelayed(this, 200L);
                }
            }
        }, 200L);
    }

    private static void clearAndPostBroadcast(Application application) {
    }




}
