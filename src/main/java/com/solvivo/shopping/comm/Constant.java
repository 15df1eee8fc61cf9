/*
 * Holds app-wide static values: string keys, integer codes, page sizes, URL roots and a download
 * path. Nearly all are constants, and getBaseUrl lets a JVM system property override the gateway
 * address.
 */
package com.solvivo.shopping.comm;

import android.os.Environment;

import java.io.File;

public class Constant {

    private static final String BASE_URL = "https://app-gateway.shop.example:29089/";
    public static final int VERSION = 4;
    public static final String KEY_CALL_TO_ACTIVITY = "CALL_TO_ACTIVITY";
    public static final String WEB_BASE_URL = "https://app-web.shop.example/app-xcx-h5/#/"; //正式
    /**
     * Built once when the class loads from the external storage root plus two subfolders, and ends
     * with a separator so a file name can be appended directly.
     */
    public static final String DEFAULT_SAVE_FILE_PATH = Environment.getExternalStorageDirectory() + File.separator + "zjymer" + File.separator + "download" + File.separator;
    public static final String DECODER_PLUS = "FFFFFFFFFFFF";
    public static final String KEY_PAR = "data_par";
    public static final String KEY_ORDER_NUM = "key_order_num";
    public static final String VOICESPEAK = "sp_voice_speak";
    public static final int REQ_CODE_SETTING = 8;
    public static final String SHARED_INIT_NAME = "_preferences_init";
    public static final String VERSION_KEY = "version_key";
    //是否需要更新
    public static final String SP_NEEDSUPDATE = "sp_needs_update";
    //获取客户端的新版本
    public static final String SP_UPDATEVERSION = "sp_needs_version";
    //获取链接
    public static final String SP_UPDATEURL = "sp_update_url";
    public static final String KEY = "data";
    public static final String KEYSTRING = "dataString";
    public static final Integer ADD_TABLE_IMPUT = 1;
    public static final Integer ADD_TABLE_CLOSE = 2;
    public static final Integer HOME_CLEAR_SEARCH = 3;

    /**
     * Unlike most fields here, PAGESIZE and PAGESIZES are not final, so any code can change them
     * and every later reader sees the new value.
     */
    public static Integer PAGESIZE = 20;
    public static Integer PAGESIZES = 20;
    public static final String KEY_WEB_URL_TYPE = "key_web_url_type";
    /**
     * Both arrays are public and not final, so callers can replace their elements or the arrays
     * themselves.
     */
    public static String[] LoginType = {"oms","jkfbusiness","tsybusiness","mshbusiness",
            "msbusiness","fxbusiness","shoppingbusiness","gjbusiness","ckbusiness"};
    public static String[] PhoneType = {"1","2","3","4",
            "5","6","7","8","9","10","11","12"};

    public static final String FORM_NOTICE_OPEN = "FORM_NOTICE_OPEN";
    public static final String FORM_NOTICE_OPEN_DATA = "FORM_NOTICE_OPEN_DATA";

    /**
     * Returns the system property shopping.baseUrl when it is set, otherwise the built-in gateway
     * address; the property is read on every call, so setting it later still takes effect.
     */
    public static String getBaseUrl() {
        return System.getProperty("shopping.baseUrl", "https://app-gateway.shop.example:29089/");  //正式环境
    }

    public static final boolean DEBUG_MODE = false;
}
