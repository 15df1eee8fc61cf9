/*
 * Runs a camera scanner while the screen is visible and forwards the first decoded result over
 * EventBus before closing. initViews connects the scanner's callbacks to this activity and sets up
 * the torch toggle. onStart and onStop start and stop the camera, and onDestroy releases the
 * scanner view.
 */
package com.solvivo.shopping.ui.activity.msh.shop;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.solvivo.shopping.R;
import com.solvivo.shopping.base.BaseActivity;
import com.solvivo.shopping.base.BasePresenter;
import com.solvivo.shopping.base.TitleToolbar;
import com.solvivo.shopping.event.PackageDetailsEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Scans a bar or QR code. The decoded text is posted as PackageDetailsEvent (the ship screen puts
 * it into the tracking number) and the scanner closes. zxing_light switches the torch.
 */
public class ScanerCodeActivity extends BaseActivity<BasePresenter> implements QRCodeView.Delegate {

    @BindView(R.id.zxingview)
    ZXingView mZXingView;
    @BindView(R.id.toolbar)
    TitleToolbar toolbar;
    @BindView(R.id.scaner_code_Rl)
    RelativeLayout layout;
    @BindView(R.id.zxing_light)
    ImageView zxing_light;
    @BindView(R.id.needsx)
    TextView needsx;

    /**
     * The torch state as last set by the toggle; it starts off.
     */
    private boolean isLightOpen;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_scaner_code;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initToolBar(toolbar, "扫一扫");
        mZXingView.setDelegate(this);
        zxing_light.setOnClickListener(v -> {
            isLightOpen = !isLightOpen;
            if (isLightOpen) {
                mZXingView.openFlashlight();
            } else {
                mZXingView.closeFlashlight();
            }
            // The selected state lets the icon show whether the torch is on.
            zxing_light.setSelected(isLightOpen);
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        mZXingView.startCamera();
        // The camera starts in onStart and stops in onStop, so it is held only while the screen is
        // visible and starts again when the user comes back.
        mZXingView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        mZXingView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZXingView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Subscribers to PackageDetailsEvent get the raw decoded text. Finishing right after this
        // means one scan per opening.
        EventBus.getDefault().post(new PackageDetailsEvent(result));
        finish();
    }

    @Override
    protected boolean isregisterEventBus() {
        // The screen only posts events, so it does not register itself.
        return false;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
