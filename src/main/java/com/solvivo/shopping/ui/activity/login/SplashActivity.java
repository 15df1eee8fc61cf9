/*
 * Entry screen that decides where the app goes first: it starts the push SDK, checks three runtime
 * permissions on Android 6.0 and above, and then routes to LoginAct when AccountHelper holds no
 * user id and to MainAct otherwise. Every route builds the target Intent the same way and passes
 * it through ServiceHelper.startAppMainActivitySetNoticeIntent. It then starts that Intent and
 * finishes this screen, either at once or after a one-second Timer. The timer field is shared
 * between the delayed paths and onDestroy, which cancels it. init posts a JSON body to LoginApi
 * and hands the result to onInitSuccess or onInitError, the two SplashView callbacks.
 */
package com.solvivo.shopping.ui.activity.login;

import android.Manifest;
import android.app.AlertDialog;
import android.arch.lifecycle.Lifecycle;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;

import com.solvivo.shopping.MyApplication;
import com.solvivo.shopping.R;
import com.solvivo.shopping.api.LoginApi;
import com.solvivo.shopping.base.BaseActivity;
import com.solvivo.shopping.bean.SplashBean;
import com.solvivo.shopping.http.ApiException;
import com.solvivo.shopping.http.RetrofitManager;
import com.solvivo.shopping.rx.ApiObserver;
import com.solvivo.shopping.rx.RxUtils;
import com.solvivo.shopping.ui.activity.login.contract.SplashContract;
import com.solvivo.shopping.ui.activity.login.presenter.SplashPresenter;
import com.solvivo.shopping.ui.activity.main.MainAct;
import com.solvivo.shopping.utils.AccountHelper;
import com.solvivo.shopping.utils.EncodeUtils;
import com.solvivo.shopping.utils.InitHelper;
import com.solvivo.shopping.utils.LocationHelper;
import com.solvivo.shopping.utils.SPUtils;
import com.solvivo.shopping.utils.ServiceHelper;
import com.igexin.sdk.PushManager;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 欢迎页
 */
public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashContract.SplashView {

    @BindView(R.id.image_splash_image)
    ImageView imageSplashImage;

    private static final int REQUEST_CODE_PERMISSION_MULTI = 300;
    private static final int REQUEST_CODE_SETTING = 301;


    /**
     * The three permissions checked on startup; the whole array, not only the missing entries, is
     * what gets passed to requestPermissions.
     */
    String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA
    };  //需要动态请求的权限
    /**
     * Rebuilt by initPermission on each call; only its size is read, to decide whether a request
     * is needed.
     */
    List<String> mPermissionList = new ArrayList<>();  //尚未授予的权限

    /**
     * Request code sent with requestPermissions and matched again in onRequestPermissionsResult.
     */
    private final int mRequestCode = 100;
    AlertDialog mPermissionDialog;
    String mPackName = "com.example.weixinasr";
    /**
     * Holds the most recently scheduled delayed launch so onDestroy can cancel it; each delayed
     * path replaces it with a new Timer.
     */
    private Timer timer;

    /**
     * Returns the splash layout and, on API 21 and above, makes the status bar transparent with
     * the content drawn beneath it; below API 21 the window is left unchanged.
     */
    @Override
    protected int getContentViewLayoutID() {
        //设置欢迎页的状态栏
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window=getWindow();
            //取消设置透明状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            //使 ContentView 内容覆盖状态栏
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

            //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(Color.TRANSPARENT);//设置成透明色值
        }
        return R.layout.activity_splash;
    }

    /**
     * Initialises the push SDK with the application context, then runs the permission check on API
     * 23 and above. Below that, permissions are granted at install time, so it routes straight
     * away through next() with no delay.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        PushManager.getInstance().initialize(this.getApplicationContext());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //  Android 6.0 以上动态请求权限
            initPermission();
        } else {
            next();
        }
    }


    // 初始化权限
    private void initPermission() {

        // 清空没有通过的权限
        mPermissionList.clear();

        // 逐个判断你要的权限是否已经通过
        for (int i = 0; i < permissions.length; i++) {
            // Collects each permission not yet granted; the list was cleared just above, so
            // repeated calls do not pile up duplicates.
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {

                mPermissionList.add(permissions[i]); // 添加还未授予的权限
            }
        }

        // 申请权限
        if (mPermissionList.size() > 0) {
            // 有权限没有通过，需要申请
            ActivityCompat.requestPermissions(this, permissions, mRequestCode);
        } else {
            // 权限都已经通过，延时跳转
            Intent intent;
            // All three permissions are granted: an empty or null user id picks LoginAct, any
            // other id picks MainAct, and the launch then waits 1000 ms.
            if (TextUtils.isEmpty(AccountHelper.getUserId())) {
                intent = new Intent(SplashActivity.this, LoginAct.class);
            } else {
                intent = new Intent(SplashActivity.this, MainAct.class);


            }
            // The Intent goes through ServiceHelper before it is scheduled, so any change made to
            // it is in place when the timer fires.
            ServiceHelper.startAppMainActivitySetNoticeIntent(SplashActivity.this, intent);
            // A new Timer overwrites the field; onDestroy cancels only the one held here.
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Fires once after the 1000 ms delay; finish() removes the splash from the
                    // back stack, so Back does not return to it.
                    startActivity(intent);
                    finish();
                }
            }, 1000);
        }
    }

    // 权限申请后的状态回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Set when any single entry is denied, e.g. results [GRANTED, DENIED, GRANTED] set it to
        // true.
        boolean hasPermissionDismiss = false; // 有权限没有通过
        // Results carrying any other request code are ignored entirely, so no route is taken for
        // them.
        if (mRequestCode == requestCode) {
            for (int i = 0; i < grantResults.length; ++i) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    hasPermissionDismiss = true;
                }
            }

            // Both outcomes route the same way as the all-granted path in initPermission: the user
            // id picks LoginAct or MainAct and the launch waits 1000 ms, so a denial does not
            // block entry.
            if (hasPermissionDismiss) {
                Intent intent;
                if (TextUtils.isEmpty(AccountHelper.getUserId())) {
                    intent = new Intent(SplashActivity.this, LoginAct.class);
                } else {
                    intent = new Intent(SplashActivity.this, MainAct.class);


                }
                ServiceHelper.startAppMainActivitySetNoticeIntent(SplashActivity.this, intent);
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        startActivity(intent);
                        finish();
                    }
                }, 1000);

            } else {

                Intent intent;
                if (TextUtils.isEmpty(AccountHelper.getUserId())) {
                    intent = new Intent(SplashActivity.this, LoginAct.class);
                } else {
                    intent = new Intent(SplashActivity.this, MainAct.class);


                }
                ServiceHelper.startAppMainActivitySetNoticeIntent(this, intent);
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        startActivity(intent);
                        finish();
                    }
                }, 1000);
            }
        }
    }

    // 权限被拒绝时，提示手动打开权限
    private void showPermissionDialog() {
        if (mPermissionDialog == null) {
            mPermissionDialog = new AlertDialog.Builder(this)
                    .setMessage("已禁用权限，请手动授予")
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancelPermissionDialog();
                            Uri packageURI = Uri.parse("package:" + mPackName);
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancelPermissionDialog();
                        }
                    })
                    .create();
        }
        mPermissionDialog.show();
    }


    private void cancelPermissionDialog() {
        mPermissionDialog.cancel();
    }


    @Override
    protected void onDestroy() {
        // A launch still waiting for its delay is dropped with this screen, and the timer's thread ends.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected boolean isregisterEventBus() {
        return false;
    }

    /**
     * Empty override; the status bar for this screen is configured in getContentViewLayoutID
     * instead.
     */
    @Override
    protected void setStatusBar() {
    }

    @Override
    protected SplashPresenter createPresenter() {
        return new SplashPresenter(this);
    }

    /**
     * Wraps the JSON string, after EncodeUtils.urlEncode, in an application/json request body and
     * sends it to LoginApi.init. Success goes to onInitSuccess and failure to onInitError.
     */
    public void init(String jsonData) {

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), EncodeUtils.urlEncode(jsonData));
        RetrofitManager.create(LoginApi.class)
                .init(requestBody)
                .compose(RxUtils.apiChildTransformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<SplashBean>(SplashActivity.this, true, true) {
                    @Override
                    public void onNext(SplashBean splashBean) {
                        onInitSuccess(splashBean);
                    }

                    @Override
                    public void onError(ApiException e) {
                        onInitError(e);
                    }
                });
    }


    /**
     * Routes immediately, with no timer, and only then applies the response. finish() only marks
     * the activity to close, so InitHelper, the city lookup and the customer phone setup still run
     * afterwards.
     */
    @Override
    public void onInitSuccess(SplashBean splashBean) {
        Intent intent;
        if (TextUtils.isEmpty(AccountHelper.getUserId())) {
            intent = new Intent(SplashActivity.this, LoginAct.class);
        } else {
            intent = new Intent(SplashActivity.this, MainAct.class);
        }
        ServiceHelper.startAppMainActivitySetNoticeIntent(SplashActivity.this, intent);

        startActivity(intent);
        finish();

        InitHelper.init(splashBean);
        LocationHelper.getCityId();
        // Stores the platform customer phone from the response in MyApplication for use beyond
        // this screen.
        MyApplication.setPlatformCustomerPhone(splashBean.getPlatformCustomerPhone());
    }

    /**
     * A failed init still lets the user in: it falls back to next(), which skips InitHelper, the
     * city lookup and the phone setup.
     */
    @Override
    public void onInitError(ApiException e) {
        next();
    }


    /**
     * Immediate routing with the same rule as the other paths, e.g. a null or empty user id opens
     * LoginAct; the screen finishes right after startActivity.
     */
    private void next() {
        Intent intent;
        if (TextUtils.isEmpty(AccountHelper.getUserId())) {
            intent = new Intent(SplashActivity.this, LoginAct.class);
        } else {
            intent = new Intent(SplashActivity.this, MainAct.class);
        }
        ServiceHelper.startAppMainActivitySetNoticeIntent(SplashActivity.this, intent);

        startActivity(intent);
        finish();
    }

    private boolean isFirstLogin() {
        int versionCode = SPUtils.getInstance("_preferences_init").getInt("version_key4", 1);

        return versionCode == 1;
    }


}
