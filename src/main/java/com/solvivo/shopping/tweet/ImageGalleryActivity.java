/*
 * Shows a set of picture URLs in a swipeable pager that opens at a given index and keeps an
 * "n/total" indicator in step with the page on screen. show packs the URLs and start index into
 * the intent, and initViews reads them back into mImageUrls and mCurrent. The adapter, the page
 * listener and the save path all share these two fields. Each page is an ImageView loaded through
 * displayImage. Saving first asks for storage permission, then copies Glide's file for the current
 * URL into the public Pictures folder on a worker thread and reports the result in a toast.
 */
package com.solvivo.shopping.tweet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solvivo.shopping.R;
import com.solvivo.shopping.base.BaseActivity;
import com.solvivo.shopping.base.BasePresenter;
import com.solvivo.shopping.utils.RuntimeRationale;
import com.solvivo.shopping.utils.StatusBarUtil;
import com.solvivo.shopping.utils.ToastUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Full-screen pictures to swipe through; a tap closes, iv_save stores the shown picture in the
 * public Pictures folder.
 */
public class ImageGalleryActivity extends BaseActivity<BasePresenter> implements ImageLoaderListener {
    /**
     * Intent extra keys shared by show and initViews; both sides must use the same strings.
     */
    private static final String KEY_IMAGES = "images";
    private static final String KEY_POSITION = "position";

    private String[] mImageUrls;
    /**
     * Index of the page on screen: initViews sets it from the intent and onPageSelected updates
     * it, so a save picks the picture being viewed.
     */
    private int mCurrent;

    /**
     * Opens the gallery at position. Works from any context; a non-activity one starts a new task.
     */
    public static void show(Context context, String[] imageUrls, int position) {
        Intent intent = new Intent(context, ImageGalleryActivity.class);
        intent.putExtra(KEY_IMAGES, imageUrls);
        intent.putExtra(KEY_POSITION, position);
        // Starting an activity from a service or application context needs FLAG_ACTIVITY_NEW_TASK,
        // so the flag is added only when the context is not an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_image_gallery;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, Color.BLACK);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mImageUrls = getIntent().getStringArrayExtra(KEY_IMAGES);
        // The position defaults to 0 when the extra is absent.
        mCurrent = getIntent().getIntExtra(KEY_POSITION, 0);
        ViewPager pager = findViewById(R.id.vp_gallery);
        TextView indicator = findViewById(R.id.tv_gallery_index);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImageUrls.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as the key object, so an identity
                // comparison is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                // Any tap on a picture closes the gallery.
                image.setOnClickListener(v -> finish());
                displayImage(image, mImageUrls[position]);
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages that leave the pager's kept window are removed here and rebuilt by
                // instantiateItem when they are needed again.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrent = position;
                // The indicator is 1-based: the third of five pictures reads 3/5.
                indicator.setText((position + 1) + "/" + mImageUrls.length);
            }
        });
        // This jumps without animation. With a start index of 0 the page does not change and
        // onPageSelected does not fire, so the indicator is also set directly below.
        pager.setCurrentItem(mCurrent, false);
        indicator.setText((mCurrent + 1) + "/" + mImageUrls.length);
    }

    @Override
    public void displayImage(ImageView imageView, String url) {
        // Fit-center keeps the whole picture visible, and the placeholder shows until loading
        // ends.
        Glide.with(this).load(url)
                .apply(RequestOptions.fitCenterTransform().placeholder(R.mipmap.ic_placeholder_default))
                .into(imageView);
    }

    /**
     * The copy runs only after the storage group is granted. A denial shows a failure toast, and
     * if the user refused for good, showPermissionDialog is called as well.
     */
    void saveToFileByPermission() {
        AndPermission.with(this)
                .runtime()
                .permission(Permission.Group.STORAGE)
                .rationale(new RuntimeRationale())
                .onGranted(permissions -> saveToFile(mImageUrls[mCurrent]))
                .onDenied(permissions -> {
                    ToastUtils.showShort(getString(R.string.failure));
                    if (AndPermission.hasAlwaysDeniedPermission(this, permissions)) {
                        showPermissionDialog(this, permissions);
                    }
                })
                .start();
    }

    /** Copies the picture from Glide's cache (fetching it if needed) on a worker thread. */
    private void saveToFile(String url) {
        // An empty or null URL ends with the failure toast, and no thread is started.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showShort("保存失败");
            return;
        }
        // The worker uses the application context, not the activity, for Glide and the media scan.
        Context app = getApplicationContext();
        new Thread(() -> {
            String message;
            try {
                // submit().get() blocks this worker until Glide has the file, from its cache or
                // freshly downloaded; any failure lands in the catch below.
                File source = Glide.with(app).asFile().load(url).submit().get();
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                dir.mkdirs();
                // The millisecond timestamp in the name keeps successive saves apart.
                File target = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
                try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
                // Scanning the new file adds it to the media index, so gallery apps can list it.
                MediaScannerConnection.scanFile(app, new String[]{target.getAbsolutePath()}, null, null);
                message = "图片已保存至" + target.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
                message = "保存失败";
            }
            // message is assigned in two branches, so the lambda needs an effectively final copy.
            String text = message;
            // Toasts have to be shown on the UI thread.
            runOnUiThread(() -> ToastUtils.showShort(text));
        }).start();
    }

    @Override
    protected boolean isregisterEventBus() {
        // This screen does not subscribe to EventBus events.
        return false;
    }

    @Override
    protected BasePresenter createPresenter() {
        // There is no presenter; all the work happens in the activity itself.
        return null;
    }
}
