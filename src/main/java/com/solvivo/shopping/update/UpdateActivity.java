/*
 * Shows a version-update prompt in a wrap-content window, started for result by show, with the
 * Version passed as an intent extra and read in initViews. Whether the Version's needs-update flag
 * equals the string "1" decides how the screen can be left. With "1", the close and not-show
 * buttons appear and dismissing just finishes the screen; otherwise those buttons are hidden and
 * back exits the whole app through ActivityStack. Pressing update checks for Wi-Fi, then requests
 * the storage permission group, and only a grant starts DownloadService with the version's
 * download URL.
 */
package com.solvivo.shopping.update;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvivo.shopping.R;
import com.solvivo.shopping.base.BaseDemoActivity;
import com.solvivo.shopping.base.BaseDialogFragment;
import com.solvivo.shopping.base.BasePresenter;
import com.solvivo.shopping.bean.Version;
import com.solvivo.shopping.comm.Constant;
import com.solvivo.shopping.utils.ActivityStack;
import com.solvivo.shopping.utils.NetworkUtils;
import com.solvivo.shopping.utils.RuntimeRationale;
import com.solvivo.shopping.utils.ToastUtils;
import com.solvivo.shopping.widget.dialog.MessageDialogFragment;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.io.File;
import java.util.List;

public class UpdateActivity extends BaseDemoActivity {

    @BindView(R.id.tv_update_info)
    TextView mTextUpdateInfo;
    @BindView(R.id.btn_not_show)
    Button btnNotShow;
    @BindView(R.id.btn_close)
    ImageButton btnClose;
    /**
     * Filled in initViews from the "version" extra; the back and click handlers below read it and
     * assume initViews has already run.
     */
    private Version mVersion;

    public static void show(Activity activity, Version version) {
        Intent intent = new Intent(activity, UpdateActivity.class);
        intent.putExtra("version", version);
        // Request code 1 is what the caller receives in onActivityResult; initViews reads the
        // extra back with getSerializableExtra under the same "version" key.
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public void onBackPressed() {
        // With a "1" flag back only closes this screen; any other value, null included, exits the
        // app instead of returning to the caller.
        if ("1".equals(mVersion.getNeedsUpdate())) {
            finish();
        }
        else {
            ActivityStack.getActivityManager().AppExit();
        }
    }

    @OnClick({R.id.btn_close, R.id.btn_not_show, R.id.btn_update})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close:
                if ("1".equals(mVersion.getNeedsUpdate())) {
                    finish();
                }
                else {
                    ActivityStack.getActivityManager().AppExit();
                }
                break;
            // Same outcome as close; initViews makes both buttons visible only under the "1" flag.
            case R.id.btn_not_show:
                if ("1".equals(mVersion.getNeedsUpdate())) {
                    finish();
                }
                else {
                    ActivityStack.getActivityManager().AppExit();
                }
                break;
            case R.id.btn_update:
                // Off Wi-Fi the user must confirm in a cancelable dialog first; dismissing it
                // without confirming leaves this screen open and requests nothing.
                if (!NetworkUtils.isWifiConnected()) {
                    new MessageDialogFragment().setCancelableDailog(true)
                            .setMessage("当前非wifi环境，是否升级？")
                            .setPositiveListener(new MessageDialogFragment.PositiveListener() {
                                @Override
                                public void onClick(BaseDialogFragment dialog) {
                                    requestPermission(Permission.Group.STORAGE);
                                    finish();
                                }
                            })
                            .show(getSupportFragmentManager(), MessageDialogFragment.class.getSimpleName());
                } else {
                    requestPermission(Permission.Group.STORAGE);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runtime request through AndPermission with RuntimeRationale; only the granted path starts
     * the download, using the URL held in mVersion.
     */
    private void requestPermission(String... permissions) {
        AndPermission.with(this)
                .runtime()
                .permission(permissions)
                .rationale(new RuntimeRationale())
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        DownloadService.startService(UpdateActivity.this, mVersion.getDownloadUrl());
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        ToastUtils.showShort(getString(R.string.failure));
                        // A toast shows on every denial, and the showPermissionDialog step is
                        // added only when the permission is permanently refused, because a new
                        // request would then no longer show the system prompt.
                        if (AndPermission.hasAlwaysDeniedPermission(UpdateActivity.this, permissions)) {
                            showPermissionDialog(UpdateActivity.this, permissions);
                        }
                    }
                })
                .start();
    }

    /**
     * Opens the package installer for the APK saved as zjy.apk under
     * Constant.DEFAULT_SAVE_FILE_PATH, and does nothing when that file is absent.
     */
    private void installApk() {
        File file = new File(Constant.DEFAULT_SAVE_FILE_PATH + "zjy.apk");
        if (!file.exists()) return;

        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Grant temporary read access to the content URI
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri apkUri = FileProvider.getUriForFile(getApplicationContext(), "com.solvivo.chaoshi.provider", file);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_update;
    }

    @Override
    protected boolean isregisterEventBus() {
        return false;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Shrinks the window to its content so the prompt shows as a box rather than filling the
        // display.
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mVersion = (Version) getIntent().getSerializableExtra("version");
        mTextUpdateInfo.setText(Html.fromHtml(mVersion.getMessage()));

        // The close and not-show buttons exist only for a "1" flag; otherwise the update button
        // and back, which exits the app, are the only ways out.
        if ("1".equals(mVersion.getNeedsUpdate())) {
            btnClose.setVisibility(View.VISIBLE);
            btnNotShow.setVisibility(View.VISIBLE);
        } else {
            btnClose.setVisibility(View.GONE);
            btnNotShow.setVisibility(View.GONE);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
