/*
 * Drives a user account screen showing shop account details, a version entry, a voice-alert
 * toggle, and links to about, agreement, privacy and logout. initView() reads the update and voice
 * flags from the "_preferences_init" preferences, wires throttled click handlers and asks
 * MinePresenter for the shop info, which is shown through upDateShopInfo() and ends a pull through
 * refreshComplete(). Event-bus messages either reload that info or queue a notification sound on
 * TinySyncExecutor, where playBeep() plays it and calls finish() on the executor. The version
 * entry leads, after a Wi-Fi check and a storage permission request, to DownloadService.
 */
package com.solvivo.shopping.ui.frgament;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Size;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.finalteam.loadingviewfinal.OnDefaultRefreshListener;
import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;
import cn.finalteam.loadingviewfinal.PtrFrameLayout;

import com.solvivo.shopping.R;
import com.solvivo.shopping.base.BaseDialogFragment;
import com.solvivo.shopping.base.BaseFragment;
import com.solvivo.shopping.bean.MineDetailsBean;
import com.solvivo.shopping.event.ChangePhoneEvent;
import com.solvivo.shopping.event.TuiMessageEvent;
import com.solvivo.shopping.ui.frgament.contract.MineContract;
import com.solvivo.shopping.ui.frgament.presenter.MinePresenter;
import com.solvivo.shopping.update.DownloadService;
import com.solvivo.shopping.utils.AccountHelper;
import com.solvivo.shopping.utils.AppUtils;
import com.solvivo.shopping.utils.Logger;
import com.solvivo.shopping.utils.NetworkUtils;
import com.solvivo.shopping.utils.RuntimeRationale;
import com.solvivo.shopping.utils.RxVibrateTool;
import com.solvivo.shopping.utils.SPUtils;
import com.solvivo.shopping.utils.StringUtils;
import com.solvivo.shopping.utils.ThreadTask.BaseSyncTask;
import com.solvivo.shopping.utils.ThreadTask.TinySyncExecutor;
import com.solvivo.shopping.utils.ToastUtils;
import com.solvivo.shopping.utils.Util;
import com.solvivo.shopping.widget.dialog.CommonDialog;
import com.solvivo.shopping.widget.dialog.MessageDialogFragment;
import com.solvivo.shopping.widget.loadingviewfinal.ScrollViewFinal;
import com.jakewharton.rxbinding2.view.RxView;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description （我的）
 */
public class MineFragment extends BaseFragment<MinePresenter> implements MineContract.View {

    @BindView(R.id.pull_refresh_ptr)
    PtrClassicFrameLayout ptr;
    @BindView(R.id.mine_company_name)
    TextView companyName;
    @BindView(R.id.mine_account)
    TextView account;
    @BindView(R.id.mine_account_type)
    TextView accountType;
    @BindView(R.id.mine_phone)
    TextView phone;
    @BindView(R.id.mine_change_phone)
    LinearLayout changePhone;
    @BindView(R.id.mine_change_pwd)
    LinearLayout changePwd;
    @BindView(R.id.mine_voice_image)
    ImageView voiceImage;
    @BindView(R.id.mine_about)
    LinearLayout about;
    @BindView(R.id.mine_version_layout)
    LinearLayout versionLayout;
    @BindView(R.id.mine_version_name)
    TextView versionName;
    @BindView(R.id.mine_agreement)
    LinearLayout agreement;
    @BindView(R.id.mine_privacy)
    LinearLayout privacy;
    @BindView(R.id.mine_login_out)
    TextView loginOut;

    /**
     * Voice-alert flag kept as a string: "0" means sound on and any other value means off. It
     * mirrors the "sp_voice_speak" preference, but playBeep() reads this field, not the
     * preference.
     */
    private String mVoiceSpeak = "0";
    /**
     * Update flag read from "sp_needs_update": "0" means no newer version, while anything else
     * enables the download path in isUpDate().
     */
    private String mNeedsUpdate = "0";

    /**
     * Static, so it is shared by all instances of this fragment; each playBeep() call that plays a
     * sound replaces it with a fresh player.
     */
    private static MediaPlayer mediaPlayer;
    /**
     * Applied to both the left and right channels of the player.
     */
    private static final float BEEP_VOLUME = 0.50f;
    private static final int VIBRATE_DURATION = 200;


    @BindView(R.id.scroll_view_final)
    ScrollViewFinal sv;

    public static MineFragment getInstance() {
        return new MineFragment();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {

        ptr.setLastUpdateTimeRelateObject(this);

        // Keeps the pull gesture from triggering while the finger moves sideways, for example on a
        // horizontal swipe.
        ptr.disableWhenHorizontalMove(true);


        // All three values come from the same preference file. When the keys are absent, the
        // defaults of "0" show the installed version and leave sound on.
        mNeedsUpdate = SPUtils.getInstance("_preferences_init").getString("sp_needs_update", "0");
        mVoiceSpeak = SPUtils.getInstance("_preferences_init").getString("sp_voice_speak", "0");
        String updateVersion = SPUtils.getInstance("_preferences_init").getString("sp_needs_version");

        if ("0".equals(mNeedsUpdate)) {
            versionName.setText("V" + Util.getVersionName());
        } else {
            // Example: with sp_needs_update "1" and sp_needs_version "2.1.0" the label reads
            // "升级到新版本V2.1.0"; with "0" it shows "V" followed by the installed version name.
            versionName.setText("升级到新版本V" + updateVersion);
        }

        if ("0".equals(mVoiceSpeak)) {
            voiceImage.setImageResource(R.mipmap.ic_voice_open);
        } else {
            voiceImage.setImageResource(R.mipmap.ic_voice_close);
        }

        // Each pull calls the same presenter method as the first load; refreshComplete() below is
        // the view callback that ends the pull.
        ptr.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresenter.getShopInfo();
            }
        });

        // throttleFirst passes the first click and drops further clicks for one second after it,
        // so a double tap toggles the voice only once. The same pattern guards every button below.
        RxView.clicks(voiceImage)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(v -> setVoiceSpeak());

        RxView.clicks(about)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(v -> mPresenter.toAbout());

        RxView.clicks(agreement)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(v -> mPresenter.toAgreement());

        RxView.clicks(privacy)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(v -> mPresenter.toPrivacy());


        RxView.clicks(loginOut)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(v -> loginOutDialog());

        RxView.clicks(versionLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(v -> isUpDate());


        // The initial load is requested only after the refresh listener and all click handlers are
        // wired.
        mPresenter.getShopInfo();

    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter(this);
    }


    /**
     * These lifecycle overrides only delegate to the superclass.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    protected boolean isregisterEventBus() {
        return true;
    }

    @Override
    public void upDateShopInfo(MineDetailsBean shopDetailsBean) {

        // Account name and phone come from the server response, while company name and role come
        // from the stored user in AccountHelper. The phone is masked for display, but the unmasked
        // number is captured by the two click handlers below and passed to the presenter.
        account.setText(shopDetailsBean.getRealName());
        companyName.setText(AccountHelper.getUser().getUserName());
        accountType.setText(AccountHelper.getUser().getRoleName());
        phone.setText(AppUtils.maskPhone(shopDetailsBean.getPhone()));

        RxView.clicks(changePhone)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(v -> mPresenter.toChangePhone(shopDetailsBean.getPhone()));

        RxView.clicks(changePwd)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(v -> mPresenter.toChangePwd(shopDetailsBean.getPhone()));


    }

    @Override
    public void refreshComplete() {
        ptr.onRefreshComplete();
    }

    /**
     * Runs on the main thread; re-fetching the shop info redisplays the phone through
     * upDateShopInfo().
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangePhoneEvent(ChangePhoneEvent event) {//修改手机号码，刷新页面

        mPresenter.getShopInfo();

    }

    /**
     * Flips between "0" (on) and "1" (off), updates the icon and persists the new value so
     * initView() restores it next time. Because playBeep() checks the field, the change applies to
     * the next queued sound at once.
     */
    private void setVoiceSpeak() {
        if ("0".equals(mVoiceSpeak)) {//开启，改为关闭
            voiceImage.setImageResource(R.mipmap.ic_voice_close);
            mVoiceSpeak = "1";
        } else {//关闭状态
            voiceImage.setImageResource(R.mipmap.ic_voice_open);
            mVoiceSpeak = "0";
        }

        Logger.e("语音播报mVoiceSpeak:" + mVoiceSpeak);
        SPUtils.getInstance("_preferences_init").put("sp_voice_speak", mVoiceSpeak);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTuiMessageEvent(TuiMessageEvent event) {
        // Null events and events without a message type return before anything is queued, so no
        // task is added to the executor for them.
        if (event == null) {
            return;
        }

        if (StringUtils.isEmptyOrNull(event.getMessageType())) {//异常通知
            return;
        }

        // getActivity() is evaluated when the task runs, not when the event arrives; playBeep() is
        // responsible for calling finish() on the executor for this task.
        BaseSyncTask task = new BaseSyncTask() {
            @Override
            public void doTask() {
                playBeep(getActivity(), true, event.getMessageType());
            }
        };
        TinySyncExecutor.getInstance().enqueue(task);
    }

    /**
     * Plays only while mVoiceSpeak is "0". Type mapping: businessOrderPay → newpayorder,
     * businessOrderCancel → cancel, businessOrderConfirm → confirmorder; any other type plays
     * nothing. Vibration happens only inside this branch, after a sound has started.
     */
    public void playBeep(Activity mContext, boolean vibrate, String type) {
        Logger.e("mVoiceSpeak:" + mVoiceSpeak);
        if (mVoiceSpeak.equals("0")) {
            // Makes the device volume keys adjust the music stream, the same stream the player
            // below uses, while this activity is in front.
            mContext.setVolumeControlStream(AudioManager.STREAM_MUSIC);

            // Creates a new player on every call; the static field then points to the latest one.
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);//设置播放的声音类型
            AssetFileDescriptor file = null;
            try {

                if (type.equals("businessOrderPay")) {//订单支付
                    file = mContext.getResources().openRawResourceFd(R.raw.newpayorder);

                } else if (type.equals("businessOrderCancel")) {//取消订单
                    file = mContext.getResources().openRawResourceFd(R.raw.cancel);

                } else if (type.equals("businessOrderConfirm")) {//用户确认订单

                    file = mContext.getResources().openRawResourceFd(R.raw.confirmorder);
                } else {//其他通知没有提示音
                    throw new IOException("no sound for " + type);
                }
                // A raw resource is read as a slice of the package file, so the descriptor's
                // offset and length are both needed. The descriptor is closed once the player has
                // taken its data source.
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                file.close();
                mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);//设置音量
                // prepare() is synchronous and blocks the thread running the task until the sound
                // is ready.
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (IOException e) {
                // The player is released and the next queued notification may play.
                mediaPlayer.release();
                mediaPlayer = null;
                TinySyncExecutor.getInstance().finish();
                return;
            }

            // finish() releases the executor so the next queued notification can play. It runs
            // when playback completes (the player is then released), or at once when the voice is
            // off or the sound cannot be played.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // The listener's parameter shadows the static field, so seekTo() and release()
                    // act on the player that just completed.
                    mediaPlayer.seekTo(0);
                    TinySyncExecutor.getInstance().finish();
                    mediaPlayer.release();
                }
            });

            if (vibrate) {
                RxVibrateTool.vibrateOnce(mContext, VIBRATE_DURATION);
            }
        } else {
            TinySyncExecutor.getInstance().finish();
        }
    }

    private void loginOutDialog() {
        // Logout runs only after the user confirms. The dialog is dismissed before the presenter
        // call, which receives the logout view.
        CommonDialog dialog = new CommonDialog(getActivity());
        dialog.setSureOrder("提示", "退出登录?", () -> {
            dialog.dismiss();
            mPresenter.toLoginOut(loginOut);
        });
        dialog.show();
    }


    /**
     * With no update, the user only gets a toast. Otherwise, off Wi-Fi a confirmation dialog comes
     * first and only its positive button requests storage permission; on Wi-Fi the request starts
     * directly.
     */
    private void isUpDate() {
        if ("0".equals(mNeedsUpdate)) {
            ToastUtils.showShort("暂无版本更新");
            return;
        }
        if (!NetworkUtils.isWifiConnected()) {

            new MessageDialogFragment().setCancelableDailog(true)
                    .setMessage("当前非wifi环境，是否升级？")
                    .setPositiveListener(new MessageDialogFragment.PositiveListener() {
                        @Override
                        public void onClick(BaseDialogFragment dialog) {
                            requestPermission(Permission.Group.STORAGE);
                        }
                    })
                    .show(getChildFragmentManager(), MessageDialogFragment.class.getSimpleName());

        } else {
            requestPermission(Permission.Group.STORAGE);
        }


    }

    /**
     * The download is started only from the granted callback of this storage permission request.
     */
    private void requestPermission(@Size(min = 1) String... permissions) {
        AndPermission.with(this)
                .runtime()
                .permission(permissions)
                .rationale(new RuntimeRationale())
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        ToastUtils.showShort("正在下载中...");

                        // While DownloadService.isDownload is set, a further grant shows only the
                        // toast and does not call startService again.
                        if (DownloadService.isDownload) {
                            return;
                        }

                        // The URL is read from "sp_update_url" at grant time, not when the screen
                        // opened.
                        String updateUrl = SPUtils.getInstance("_preferences_init").getString("sp_update_url");
                        DownloadService.startService(getActivity(), updateUrl);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        // Every denial shows a failure toast; only permissions that are denied
                        // permanently also call showPermissionDialog().
                        ToastUtils.showShort(getString(R.string.failure));
                        if (AndPermission.hasAlwaysDeniedPermission(getActivity(), permissions)) {
                            showPermissionDialog(getActivity(), permissions);
                        }
                    }
                })
                .start();
    }


}
