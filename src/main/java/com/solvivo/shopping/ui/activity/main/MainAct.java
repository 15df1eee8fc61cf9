/*
 * Hosts the app's main screen, where three fragments sit in a view pager driven by a custom bottom
 * tab bar. The screen also starts an update check, checks the saved token each time it resumes,
 * and leaves for the login screen when the token is reported invalid or a logout event arrives.
 * initViews fills the fragment list before the adapter reads it, then starts updateService; the
 * update parser stores the server's update flag in needUpdate, which the update checker later
 * reads to decide whether to offer an update. A token that passes the check leads on to
 * registering the push client id, and a second back press within two seconds closes the app.
 */
package com.solvivo.shopping.ui.activity.main;

import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.solvivo.shopping.ModelContract;
import com.solvivo.shopping.ModelPresenter;
import com.solvivo.shopping.R;
import com.solvivo.shopping.api.LoginApi;
import com.solvivo.shopping.base.BaseActivity;
import com.solvivo.shopping.bean.AppUpdateBean;
import com.solvivo.shopping.bean.QueryTokenValidBean;
import com.solvivo.shopping.comm.Constant;
import com.solvivo.shopping.event.LoginOutEvent;
import com.solvivo.shopping.event.RefreshHomeEvent;
import com.solvivo.shopping.http.ApiException;
import com.solvivo.shopping.http.HttpResult;
import com.solvivo.shopping.http.PackagePostData;
import com.solvivo.shopping.http.RetrofitManager;
import com.solvivo.shopping.rx.ApiObserver;
import com.solvivo.shopping.rx.RxUtils;
import com.solvivo.shopping.ui.activity.login.LoginAct;
import com.solvivo.shopping.ui.frgament.HomeFragment;
import com.solvivo.shopping.ui.frgament.MineFragment;
import com.solvivo.shopping.ui.frgament.ShopFragment;
import com.solvivo.shopping.update.ChWorker;
import com.solvivo.shopping.update.InstallNotifier;
import com.solvivo.shopping.update.NotificationDownloadCreator;
import com.solvivo.shopping.update.Strategy;
import com.solvivo.shopping.update.UpdateNotifier;
import com.solvivo.shopping.utils.AccountHelper;
import com.solvivo.shopping.utils.ActivityStack;
import com.solvivo.shopping.utils.SPUtils;
import com.solvivo.shopping.utils.ServiceHelper;
import com.solvivo.shopping.utils.StatusBarUtil;
import com.solvivo.shopping.utils.ToastUtils;
import com.solvivo.shopping.utils.Util;
import com.solvivo.shopping.widget.CustomViewPager;
import com.solvivo.shopping.widget.SpecialTab;
import com.solvivo.shopping.widget.dialog.MProgressDialog;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.UpdateConfig;
import org.lzh.framework.updatepluginlib.base.FileChecker;
import org.lzh.framework.updatepluginlib.base.UpdateChecker;
import org.lzh.framework.updatepluginlib.base.UpdateParser;
import org.lzh.framework.updatepluginlib.model.Update;

public class MainAct extends BaseActivity<ModelPresenter> implements ModelContract.View {

    @BindView(R.id.vp)
    CustomViewPager mCustomViewPager;
    @BindView(R.id.tab)
    PageNavigationView mTabLayout;

    /**
     * Built in initViews from the three tab items and then linked to the pager.
     */
    private NavigationController navigationController;

    /**
     * Time in milliseconds of the last back press that showed the exit toast; it starts at 0, so
     * the first press never exits.
     */
    private long exitTime = 0;

    /**
     * Page order must match the tab order in initViews: index 0 is HomeFragment, 1 is ShopFragment
     * and 2 is MineFragment.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The fragments are added before the adapter is created because its getCount and getItem
        // read this list directly.
        mFragments.add(HomeFragment.getInstance());
        mFragments.add(ShopFragment.getInstance());
        mFragments.add(MineFragment.getInstance());

        navigationController = mTabLayout.custom()
                .addItem(newItem(R.mipmap.ic_home_false, R.mipmap.ic_home_true, "首页"))
                .addItem(newItem(R.mipmap.ic_shop_false, R.mipmap.ic_shop_true, "店铺"))
                .addItem(newItem(R.mipmap.ic_mine_false, R.mipmap.ic_mine_true, "我的"))
                .build();

        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        mCustomViewPager.setAdapter(adapter);
        // With three pages, a limit of 2 keeps every page retained on either side of whichever one
        // is shown.
        mCustomViewPager.setOffscreenPageLimit(2);
        navigationController.setupWithViewPager(mCustomViewPager);
        navigationController.addTabItemSelectedListener(new OnTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {

            }

            @Override
            public void onRepeat(int index) {
                // Only re-tapping the first tab does anything: it posts a RefreshHomeEvent, while
                // repeats on other tabs match no case and are ignored.
                switch (index) {
                    case 0:
                        EventBus.getDefault().post(new RefreshHomeEvent());
                        break;
                }
            }
        });
        mCustomViewPager.setPagingEnabled(false);

        // Runs once per activity creation, after the pager and tabs are set up.
        updateService();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.blue));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ServiceHelper.isAppWithNoticeOpen(this);
        // The notice-open extra is removed after it is handled, so a later onStart on the same
        // intent does not find it again.
        getIntent().removeExtra(Constant.FORM_NOTICE_OPEN_DATA);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The token is rechecked on every resume, so a token that was invalidated while the screen
        // was hidden is caught when it returns.
        queryTokenValid();
    }

    @Override
    public void showLoading(int requestCode) {
        // requestCode is ignored; every request shares the one progress dialog.
        MProgressDialog.showProgress(MainAct.this);
    }

    @Override
    public void dismissLoading(int requestCode) {
        MProgressDialog.dismissProgress();
    }

    @Override
    protected boolean isregisterEventBus() {
        return true;
    }

    @Override
    protected ModelPresenter createPresenter() {
        return new ModelPresenter(this);
    }

    /**
     * Serves pages straight from mFragments, so both its count and its positions follow that list.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // For example, a press at 10000 ms stores exitTime and shows the toast. A second press at
        // 11500 ms gives 1500 < 2000 and exits, while one at 12500 ms only shows the toast again
        // and resets exitTime.
        if (currentTime - exitTime < 2000) {
            super.onBackPressed();
            // If a service with the download service's class name is running, only the activity
            // stack is finished; otherwise AppExit is called.
            boolean isRuning = Util.isServiceRunning(MainAct.this, "com.solvivo.shopping.update.DownloadService");
            if (isRuning) {
                ActivityStack.getActivityManager().finishAllActivity();
            } else {
                ActivityStack.getActivityManager().AppExit();
            }
        } else {
            ToastUtils.showShort(getString(R.string.double_click_exit));
            exitTime = currentTime;
        }
    }

    private BaseTabItem newItem(int drawable, int checkedDrawable, String text) {
        SpecialTab mainTab = new SpecialTab(this);
        mainTab.initialize(drawable, checkedDrawable, text);
        // Text colors are opaque ARGB values, one for the selected tab and one for the others.
        mainTab.setTextCheckedColor(0xff0188fe);
        mainTab.setTextDefaultColor(0xff666666);
        return mainTab;
    }

    private static MediaPlayer mediaPlayer;
    private static final float BEEP_VOLUME = 0.50f;
    private static final int VIBRATE_DURATION = 200;
    /**
     * Update flag from the last parsed response, shared between the update parser that writes it
     * and the update checker that reads it; it stays null until a parse gets that far.
     */
    private String needUpdate;

    private void updateService() {
        // The check URL is built from the current base URL each time this runs.
        String checkUrl = Constant.getBaseUrl() + "organization/queryAppUpdate";
        UpdateConfig config = UpdateConfig.getConfig()
                .setUrl(checkUrl)
                .setUpdateParser(new UpdateParser() {
                    @Override
                    public Update parse(String response) throws Exception {
                        AppUpdateBean updateBean = Util.fromJson(response, AppUpdateBean.class);
                        Update update = new Update();
                        // A null parse result yields an empty Update. Any exception while reading
                        // the detail, such as a missing detail object, is caught and printed,
                        // which leaves the Update partly filled and needUpdate at its previous
                        // value.
                        if (updateBean != null) {
                            try {
                                update.setUpdateContent(updateBean.getDetail().getDownNote());
                                update.setUpdateUrl(updateBean.getDetail().getDownUrl());
                                update.setVersionName(updateBean.getDetail().getVersion());
                                needUpdate = updateBean.getDetail().getNeedsUpdate();
                                // These three preference entries take the top-level fields of the
                                // response, while the Update and needUpdate take the fields inside
                                // the detail object.
                                SPUtils.getInstance("_preferences_init").put("sp_needs_update", updateBean.getNeedsUpdate());
                                SPUtils.getInstance("_preferences_init").put("sp_needs_version", updateBean.getVersion());
                                SPUtils.getInstance("_preferences_init").put("sp_update_url", updateBean.getDownUrl());

                                // For example, a detail flag of "2" marks the update as forced. A
                                // flag of "1" gives a non-forced update that the checker still
                                // offers, and "0" is turned away by the checker.
                                update.setForced(updateBean.getDetail().getNeedsUpdate().equals("2"));

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        return update;
                    }
                })
                .setCheckNotifier(new UpdateNotifier())
                .setInstallNotifier(new InstallNotifier());
        UpdateBuilder builder = UpdateBuilder.create(config);
        builder.setCheckWorker(ChWorker.class);
        builder.setUpdateChecker(new UpdateChecker() {
            @Override
            public boolean check(Update update) throws Exception {
                // Relies on the parser having already stored needUpdate; null or "0" means no
                // update is offered.
                return needUpdate != null && !"0".equals(needUpdate);
            }
        }).setUpdateStrategy(new Strategy())
                .setFileChecker(new FileChecker() {
                    @Override
                    protected boolean onCheckBeforeDownload() throws Exception {
                        // Returns false on every call, and the install-time check below does
                        // nothing.
                        return false;
                    }

                    @Override
                    protected void onCheckBeforeInstall() throws Exception {

                    }
                }).setDownloadNotifier(new NotificationDownloadCreator());

        builder.check();

    }

    /**
     * Delivered on the main thread, so starting the login screen and finishing this one both
     * happen on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOutEvent(LoginOutEvent event) {
        startAct(LoginAct.class, null);
        finishAct();
    }

    public void insertPushId() {
        // The push client id is read from the same preference file that the update parser writes
        // to; neither the result nor any error is acted on.
        RequestBody requestBody = PackagePostData.insertPushId(SPUtils.getInstance("_preferences_init").getString("clientId"));
        RetrofitManager.create(LoginApi.class)
                .insertPushId(requestBody)
                .compose(RxUtils.<HttpResult>apiChildTransformer())
                .as(AutoDispose.<HttpResult>autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<HttpResult>(this, false, false) {
                    @Override
                    public void onNext(HttpResult result) {

                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }

    public void queryTokenValid() {
        // Without a saved token there is nothing to validate, so no request is made and
        // insertPushId is never reached.
        if (AccountHelper.getToken() == null) return;
        RequestBody bodyParams = PackagePostData.queryTokenValid(AccountHelper.getToken());
        RetrofitManager.create(LoginApi.class)
                .queryTokenValid(bodyParams)
                .compose(RxUtils.<QueryTokenValidBean>apiChildTransformer())
                .as(AutoDispose.<QueryTokenValidBean>autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<QueryTokenValidBean>(this, false, false) {
                    @Override
                    public void onNext(QueryTokenValidBean queryTokenValidBean) {
                        // A token field of "0" is the only case that clears the user cache and
                        // returns to login; any other value, including null, goes on to register
                        // the push id.
                        if ("0".equals(queryTokenValidBean.getToken())) {
                            AccountHelper.clearUserCache();
                            startAct(LoginAct.class, null);
                            finishAct();
                        } else {
                            insertPushId();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }
}
