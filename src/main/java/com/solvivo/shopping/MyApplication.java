package com.solvivo.shopping;

import android.app.Application;
import android.content.Context;

import com.solvivo.shopping.utils.InitHelper;
import com.solvivo.shopping.utils.LocationHelper;

/**
 * Gives the app-wide Context to code that has none and sets up the startup and city caches.
 */
public class MyApplication extends Application {

    private static Context sContext;
    private static String sPlatformCustomerPhone;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
        InitHelper.init(this);
        LocationHelper.init(this);
    }

    public static Context getContext() {
        return sContext;
    }

    /**
     * The platform's customer-service number from the startup config.
     */
    public static void setPlatformCustomerPhone(String phone) {
        sPlatformCustomerPhone = phone;
    }
}
