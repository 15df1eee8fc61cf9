/*
 * Shows a single picture whose URL and album list travel in the fragment's arguments, and loads it
 * only when the lazy-load base calls loadData. getInstance packs both values into a Bundle.
 * loadData reads them back, loads the image centre-cropped and hands the list to clickImage when
 * the picture is tapped. The fragment has no presenter and does not register with EventBus.
 */
package com.solvivo.shopping.ui.frgament;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.solvivo.shopping.R;
import com.solvivo.shopping.base.BaseLazyLoadFragment;
import com.solvivo.shopping.base.BasePresenter;
import com.solvivo.shopping.bean.PhotoAlbumBean;
import com.solvivo.shopping.utils.ImageLoader;
import com.solvivo.shopping.utils.Logger;

import java.util.ArrayList;

public class BannerPicFragment extends BaseLazyLoadFragment {

    @BindView(R.id.iv_pic)
    ImageView ivPic;

    public BannerPicFragment() {
        super();
    }

    /**
     * Values go into arguments rather than fields, so Android restores them when it recreates the
     * fragment.
     */
    public static BannerPicFragment getInstance(String url, ArrayList<PhotoAlbumBean.PhotoAlbumDetail> picList) {
        BannerPicFragment bannerPicFragment = new BannerPicFragment();
        Logger.e("" + url);
        Bundle bundle = new Bundle();
        bundle.putString("picUrl", url);
        bundle.putParcelableArrayList("picList", picList);
        bannerPicFragment.setArguments(bundle);
        return bannerPicFragment;
    }

    @Override
    protected void loadData() {
        // Relies on the fragment having been built by getInstance; with the plain constructor
        // alone getArguments returns null.
        String picUrl = getArguments().getString("picUrl");
        Logger.e("url" + picUrl);
        ivPic.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The same default image serves as the placeholder while loading and as the error image.
        ImageLoader.loadCenterCrop(getContext(),picUrl, ivPic, R.mipmap.ic_placeholder_default, R.mipmap
                .ic_placeholder_default);

        // The list is read once here and captured by the click listener.
        ArrayList<PhotoAlbumBean.PhotoAlbumDetail> list = getArguments().getParcelableArrayList("picList");
        ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickImage(list);
            }
        });
    }

    private void clickImage(ArrayList<PhotoAlbumBean.PhotoAlbumDetail> imageList) {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_banner_pic;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean isregisterEventBus() {
        return false;
    }
}
