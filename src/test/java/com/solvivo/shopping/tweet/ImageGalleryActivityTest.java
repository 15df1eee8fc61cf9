/*
 * Opens the details of a seeded order, taps its second after-sales picture, and follows the intent
 * it starts into ImageGalleryActivity. The test checks the pager position and the index label,
 * swipes to the last picture, saves it, and compares the saved file byte for byte with the one the
 * server serves. Order details and pictures come over HTTP, so each step waits with
 * TestServer.waitFor.
 */
package com.solvivo.shopping.tweet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.GridView;

import com.solvivo.shopping.R;
import com.solvivo.shopping.support.LoggedInTest;
import com.solvivo.shopping.support.TestServer;
import com.solvivo.shopping.ui.activity.msh.order.OrderDetailsAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/** J47: an order's after-sales pictures open full screen at the tapped one, swipe, and iv_save stores the shown one. */
public class ImageGalleryActivityTest extends LoggedInTest {

    @Test
    public void opensAtTheTappedPictureAndSavesTheShownOne() throws Exception {
        // The order number is built from the date three days back in yyyyMMdd form followed by
        // "0003", so it follows the current date.
        String no = "SO" + LocalDate.now().minusDays(3).format(DateTimeFormatter.BASIC_ISO_DATE) + "0003";
        OrderDetailsAct details = Robolectric.buildActivity(OrderDetailsAct.class,
                new Intent().putExtra("dataString", no)).setup().get();
        GridView pictures = details.findViewById(R.id.gv_list);
        TestServer.waitFor(() -> pictures.getAdapter() != null && pictures.getAdapter().getCount() == 3);
        // Clicking position 1 with id 1 is a tap on the second of the three pictures.
        pictures.performItemClick(pictures.getAdapter().getView(1, null, pictures), 1, 1);
        Intent intent = shadowOf(details).getNextStartedActivity();

        ImageGalleryActivity gallery = Robolectric.buildActivity(ImageGalleryActivity.class, intent).setup().get();
        ViewPager pager = gallery.findViewById(R.id.vp_gallery);
        // The pager is zero-based while the label is one-based, so item 1 shows "2/3".
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", text(gallery, R.id.tv_gallery_index));
        // setCurrentItem(2) moves to the last page without a swipe, and the label follows at once.
        pager.setCurrentItem(2);
        assertEquals("3/3", text(gallery, R.id.tv_gallery_index));

        // Storage permissions are granted just before the save, after the gallery is already open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        gallery.findViewById(R.id.iv_save).performClick();
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Saving runs off the main thread, so this polls until exactly one file exists in the
        // public Pictures folder.
        TestServer.waitFor(() -> dir.listFiles() != null && dir.listFiles().length == 1);
        shadowOf(Looper.getMainLooper()).idle();
        byte[] served;
        // The third file is fetched, the page now shown rather than the tapped second one, so
        // matching bytes prove the visible picture was saved.
        try (InputStream in = new URL(server.baseUrl() + "files/service-0003-3.jpg").openStream()) {
            served = in.readAllBytes();
        }
        assertArrayEquals(served, Files.readAllBytes(dir.listFiles()[0].toPath()));
    }
}
