/*
 * Image pager for a detail page. setImages reads an optional "video" URL and a required "image"
 * list from the map, puts the video first in mPictureList, and builds a new fragment adapter over
 * that list. A page listener keeps the indicator text and the video icon in step with the selected
 * page, and records the page index for getPosition. Each page is a BannerPicFragment given its own
 * URL plus the image-only list.
 */
package com.solvivo.shopping.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvivo.shopping.R;
import com.solvivo.shopping.bean.PhotoAlbumBean;
import com.solvivo.shopping.ui.frgament.BannerPicFragment;
import com.solvivo.shopping.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DetailBannerView extends FrameLayout {
    private ViewPager viewPager;
    private TextView tvIndicator;

    public DetailBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_detail_banner, this, true);
        mContext = context;
        viewPager = (ViewPager) findViewById(R.id.vp_image);
        tvIndicator = (TextView) findViewById(R.id.tv_indicator);
        llPhotoNumLayout = (LinearLayout) findViewById(R.id.ll_photo_num_layout);
        ivVideoMode = (ImageView) findViewById(R.id.iv_video_vr_mode);
        llVideoMode = (LinearLayout) findViewById(R.id.ll_video_mode);
    }

    private ImageView ivVideoMode;

    private LinearLayout llVideoMode;
    /**
     * True when entry 0 of mPictureList is the video, which moves every image up by one index.
     */
    private boolean isHasVideoUrl = false;
    private Context mContext;
    /**
     * Index of the selected page in mPictureList, where the video, if present, is at 0.
     */
    private int mPosition = 0;


    /**
     * Public and returned by getPhotoNumLayout; this class only ever makes it visible.
     */
    public LinearLayout llPhotoNumLayout;


    private ArrayList<PhotoAlbumBean.PhotoAlbumDetail> mPictureList = new ArrayList<>();

    public void setImages(final HashMap<String, Object> hashMap, FragmentManager fm) {
        mPictureList.clear();
        if (hashMap.containsKey("video")) {
            isHasVideoUrl = true;
            String videoUrl = (String) hashMap.get("video");
            // Added before the images so the video becomes page 0.
            mPictureList.add(new PhotoAlbumBean.PhotoAlbumDetail(videoUrl, ""));
            llVideoMode.setVisibility(VISIBLE);
        } else {
            isHasVideoUrl = false;
            llVideoMode.setVisibility(GONE);
        }
        // The "image" entry must be present and be a List; its elements are taken as
        // PhotoAlbumDetail without any check.
        List<PhotoAlbumBean.PhotoAlbumDetail> imageUrls = (List<PhotoAlbumBean.PhotoAlbumDetail>) hashMap.get("image");


        Logger.e("imageUrls.size()" + imageUrls.size());
        mPictureList.addAll(imageUrls);


        // With a video, the first page shows only the image count: a video plus 3 images gives
        // size 4 and the text "3". Without a video, 3 images give "1/3".
        if (isHasVideoUrl) {
            tvIndicator.setText("" + (mPictureList.size() - 1));
        } else {
            tvIndicator.setText("1/" + mPictureList.size());
        }
        viewPager.setAdapter(new MyAdapter(fm));
        viewPager.setOffscreenPageLimit(1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // getCount equals mPictureList.size(), so position is already in range and the
                // modulo leaves it unchanged.
                int i = position % mPictureList.size();
                mPosition = i;
                if (isHasVideoUrl) {
                    if (i == 0) {
                        ivVideoMode.setImageResource(R.mipmap.ic_video_true);
                        tvIndicator.setText("" + (mPictureList.size() - 1));
                    } else {
                        llPhotoNumLayout.setVisibility(VISIBLE);
                        ivVideoMode.setImageResource(R.mipmap.ic_video_false);
                        // Images sit at indexes 1 to size-1, so i already counts from 1: page 2 of
                        // a video plus 3 images shows "2/3".
                        tvIndicator.setText(i + "/" + (mPictureList.size() - 1));
                    }
                } else {
                    llPhotoNumLayout.setVisibility(VISIBLE);
                    tvIndicator.setText((i + 1) + "/" + mPictureList.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public int getPosition() {
        return mPosition;
    }

    public LinearLayout getPhotoNumLayout() {
        return llPhotoNumLayout;
    }


    /**
     * Pages cover every entry of mPictureList, including the video. photoUrls is a shallow copy
     * without the video, so later refills of mPictureList leave it unchanged.
     */
    private class MyAdapter extends FragmentPagerAdapter {

        private ArrayList<PhotoAlbumBean.PhotoAlbumDetail> photoUrls = new ArrayList<>();

        public MyAdapter(FragmentManager fm) {
            super(fm);
            photoUrls = (ArrayList<PhotoAlbumBean.PhotoAlbumDetail>) mPictureList.clone();
            if (isHasVideoUrl) {
                photoUrls.remove(0);
            }
        }

        @Override
        public int getCount() {
            return mPictureList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Each fragment gets its own URL, which may be the video's, plus the image-only list.
            return BannerPicFragment.getInstance(mPictureList.get(position).getPictureUrl(), photoUrls);
        }

        /**
         * The URL hash fills the upper 32 bits and the position the lower ones, so equal URLs at
         * different positions still get different ids.
         */
        @Override
        public long getItemId(int position) {
            // The page's fragment tag follows its picture, so new pictures on the same fragment
            // manager get new pages instead of the cached ones.
            return ((long) String.valueOf(mPictureList.get(position).getPictureUrl()).hashCode() << 32) + position;
        }
    }
}
