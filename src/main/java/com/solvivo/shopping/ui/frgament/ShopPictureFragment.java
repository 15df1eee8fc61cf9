/*
 * Shows a list of picture addresses in a banner. getInstance stores the list in the fragment
 * arguments under "picList". initViews reads it back, wraps each entry as a PhotoAlbumDetail with
 * an empty second value, and passes them to the banner in a map under "image", together with the
 * child fragment manager. There is no presenter.
 */
package com.solvivo.shopping.ui.frgament;

import android.os.Bundle;

import butterknife.BindView;

import com.solvivo.shopping.R;
import com.solvivo.shopping.base.BaseFragment;
import com.solvivo.shopping.base.BasePresenter;
import com.solvivo.shopping.bean.PhotoAlbumBean;
import com.solvivo.shopping.utils.Logger;
import com.solvivo.shopping.widget.DetailBannerView;

import java.util.ArrayList;
import java.util.HashMap;

public class ShopPictureFragment extends BaseFragment {

    @BindView(R.id.banner)
    DetailBannerView bannerView;

    /**
     * Keeping the list in the arguments preserves it when the system recreates the fragment.
     * Create the fragment through this method, because initViews reads the list without a null
     * check.
     */
    public static ShopPictureFragment getInstance(ArrayList<String> picList) {
        ShopPictureFragment fragment = new ShopPictureFragment();
        Bundle args = new Bundle();
        args.putStringArrayList("picList",picList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_shop_picture;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        HashMap<String, Object> hashMap = new HashMap<>();
        ArrayList<String> pictureList = getArguments().getStringArrayList("picList");
        ArrayList<PhotoAlbumBean.PhotoAlbumDetail> list = new ArrayList<>();
        for (String pic : pictureList) {
            PhotoAlbumBean.PhotoAlbumDetail photo = new PhotoAlbumBean.PhotoAlbumDetail(pic,"");
            list.add(photo);
        }
        // Logs the number of pictures received.
        Logger.e("pictureList.size()"+pictureList.size());
        hashMap.put("image",list);
        bannerView.setImages(hashMap,getChildFragmentManager());
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns no presenter, and nothing in this fragment calls one.
        return null;
    }

    @Override
    protected boolean isregisterEventBus() {
        return false;
    }
}
