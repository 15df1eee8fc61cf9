/*
 * Reports whether the active network is Wi-Fi.
 */
package com.solvivo.shopping.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.solvivo.shopping.MyApplication;

public final class NetworkUtils {

    private NetworkUtils() {
    }

    public static boolean isWifiConnected() {
        ConnectivityManager cm = (ConnectivityManager) MyApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service or no active network gives false, as does a connected mobile
        // network.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
