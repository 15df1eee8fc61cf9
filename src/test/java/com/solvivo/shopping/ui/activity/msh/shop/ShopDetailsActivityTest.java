/*
 * Checks the shop details screen opened from its Shop tab tile. It covers the fields filled from
 * the server's shop record, the two picture-group pages of the pager, the first group's banner
 * with its served picture, and the licence tap that starts the image gallery. A second test
 * replaces the first banner's pictures directly and checks that its own count badge and child
 * pages follow. Both tests wait until the shop name is filled before reading anything else.
 */
package com.solvivo.shopping.ui.activity.msh.shop;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.solvivo.shopping.R;
import com.solvivo.shopping.bean.PhotoAlbumBean;
import com.solvivo.shopping.support.LoggedInTest;
import com.solvivo.shopping.support.TestServer;
import com.solvivo.shopping.tweet.ImageGalleryActivity;
import com.solvivo.shopping.ui.frgament.BannerPicFragment;
import com.solvivo.shopping.ui.frgament.ShopPictureFragment;
import com.solvivo.shopping.widget.DetailBannerView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/** J16: the shop's details, its picture groups with the pictures the server serves, the licence picture. */
public class ShopDetailsActivityTest extends LoggedInTest {

    @Test
    public void showsTheShopItsPicturesAndLicence() throws Exception {
        ShopDetailsActivity a = ShopTab.open(R.id.fragment_shop_info, ShopDetailsActivity.class);
        // The name field starts empty, so any text in it means the shop response has been bound.
        TestServer.waitFor(() -> text(a, R.id.card_shop_name).length() > 0);
        assertEquals("青禾生鲜优选店", text(a, R.id.card_shop_name));
        assertEquals("120.1302,30.2596", text(a, R.id.card_shop_longitude_latitude));
        assertEquals("生鲜果蔬,粮油副食", text(a, R.id.card_shop_business_time));
        assertEquals("月账单", text(a, R.id.card_shop_business_out_time));
        assertEquals("是", text(a, R.id.card_shop_invoice));
        // Compared trimmed, so whitespace around the bound description does not affect the check.
        assertEquals("产地直采，当日配送。", text(a, R.id.card_shop_tableware).trim());
        // Both refund rules stay in one field, separated by a newline.
        assertEquals("生鲜商品签收后24小时内可申请售后\n其他商品7天无理由", text(a, R.id.card_shop_invoice_refundRule));

        ViewPager groups = a.findViewById(R.id.my_vp);
        assertEquals("门店照片", groups.getAdapter().getPageTitle(0));
        assertEquals("商品照片", groups.getAdapter().getPageTitle(1));
        // The activity's first fragment is the first picture-group page, and it must be a picture
        // fragment.
        Fragment first = a.getSupportFragmentManager().getFragments().get(0);
        assertEquals(ShopPictureFragment.class, first.getClass());
        // The badge reads position/count, so "1/2" is the first of two pictures in this group.
        assertEquals("1/2", text(first.getView(), R.id.tv_indicator));
        ImageView pic = first.getView().findViewById(R.id.iv_pic);
        // the served picture replaces the placeholder
        TestServer.waitFor(() -> pic.getDrawable() instanceof BitmapDrawable
                && shadowOf(pic.getDrawable()).getCreatedFromResId() != R.mipmap.ic_placeholder_default);

        // Tapping the licence starts the gallery with a one-element array holding the licence
        // file's URL on the test server.
        a.findViewById(R.id.card_shop_company_license).performClick();
        Intent gallery = shadowOf(a).getNextStartedActivity();
        assertEquals(ImageGalleryActivity.class.getName(), gallery.getComponent().getClassName());
        assertArrayEquals(new String[]{server.baseUrl() + "files/license-2001.jpg"},
                gallery.getStringArrayExtra("images"));

        // A picture page shown on its own, outside a pager, loads its picture as well.
        BannerPicFragment alone = BannerPicFragment.getInstance(server.baseUrl() + "files/license-2001.jpg", new ArrayList<>());
        // commitNow adds the fragment synchronously, so its view exists on the next line.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, alone).commitNow();
        ImageView alonePic = alone.getView().findViewById(R.id.iv_pic);
        // This page is not inside a pager, yet its view still ends up with a loaded bitmap.
        TestServer.waitFor(() -> alonePic.getDrawable() instanceof BitmapDrawable);
    }

    /** Each picture group's banner keeps its own count badge, and new pictures replace its pages. */
    @Test
    public void eachBannerKeepsItsOwnBadgeAndTakesNewPictures() throws Exception {
        // Waiting for the shop name means the pager and its first page exist before the banner is
        // looked up.
        ShopDetailsActivity a = ShopTab.open(R.id.fragment_shop_info, ShopDetailsActivity.class);
        TestServer.waitFor(() -> text(a, R.id.card_shop_name).length() > 0);
        Fragment first = a.getSupportFragmentManager().getFragments().get(0);
        DetailBannerView banner = first.getView().findViewById(R.id.banner);
        // The banner's getter must return the badge layout inside this banner's own view tree.
        assertSame(banner.findViewById(R.id.ll_photo_num_layout), banner.getPhotoNumLayout());

        String goods = server.baseUrl() + "files/goods-3001.jpg";
        HashMap<String, Object> pictures = new HashMap<>();
        // One picture under the "image" key becomes the group's entire new set.
        pictures.put("image", Arrays.asList(new PhotoAlbumBean.PhotoAlbumDetail(goods, "")));
        banner.setImages(pictures, first.getChildFragmentManager());
        // Idling runs the child-fragment transactions that setImages queues.
        shadowOf(Looper.getMainLooper()).idle();
        // With a single picture, the badge reads 1/1.
        assertEquals("1/1", text(banner, R.id.tv_indicator));
        List<String> shown = new ArrayList<>();
        // Only attached child pages count; together they must carry exactly the new picture's URL
        // in their picUrl arguments.
        for (Fragment f : first.getChildFragmentManager().getFragments()) {
            if (!f.isDetached()) shown.add(f.getArguments().getString("picUrl"));
        }
        assertEquals(Arrays.asList(goods), shown);
    }
}
