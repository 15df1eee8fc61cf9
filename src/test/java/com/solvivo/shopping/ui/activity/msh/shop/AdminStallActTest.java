/*
 * Exercises the administrator's stall screens against the in-process test server from
 * LoggedInTest: the paged list in AdminStallAct, the AddStallAct form that both adds and edits,
 * the confirm dialogs that switch or delete a stall, and the QR code dialog with its save button.
 * Each test opens the list from the shop tab and drives it through performClick. It then polls
 * with TestServer.waitFor until both the server's stored records and the adapter's data show the
 * change. A test clock set before each test lets the code step past the tap throttle by advancing
 * time instead of sleeping.
 */
package com.solvivo.shopping.ui.activity.msh.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.solvivo.shopping.R;
import com.solvivo.shopping.base.TitleToolbar;
import com.solvivo.shopping.bean.AdminStallBean;
import com.solvivo.shopping.support.LoggedInTest;
import com.solvivo.shopping.support.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

/** J20 stall list, J21 add, J22 edit, J23 delete, J24 on/off, J25 a stall's QR code. */
public class AdminStallActTest extends LoggedInTest {

    @Before
    public void setUp() {
        useTestClock(); // the one-second tap throttles
    }

    /**
     * Reads the server's stored stall with this stallId, so assertions check what was persisted
     * and not only what the screen shows.
     */
    private JsonObject stall(String id) {
        return record("stalls", "stallId", id);
    }

    /**
     * Flattens the adapter's data into "name:status" strings, so one contains() check covers a
     * row's name and status together, e.g. "熟食档:0" for the stall the add test creates.
     */
    private static List<String> names(AdminStallAct a) {
        List<String> out = new ArrayList<>();
        for (AdminStallBean b : a.adp.getData()) out.add(b.getStallName() + ":" + b.getStallStatus());
        return out;
    }

    /**
     * Returns the visibility of one child view of a row the caller already fetched with
     * ShopTab.row.
     */
    private static int shown(View row, int id) {
        return row.findViewById(id).getVisibility();
    }

    /**
     * Opens the stall list from the shop tab and fetches row 0 before returning, so every test
     * starts from a list whose first row is bound.
     */
    private AdminStallAct open() throws Exception {
        AdminStallAct a = ShopTab.open(R.id.fragment_shop_stall, AdminStallAct.class);
        ShopTab.row(a.rv, 0);
        return a;
    }

    @Test
    public void stallsArePagedAndARowButtonLoadsNoPage() throws Exception {
        // Adds 19 copies of the first seeded stall, with ids counting up from 7000. The two seeded
        // stalls plus these make 21, so the first page holds 20 and loading more brings the 21st.
        addCopies("stalls", 0, 19, (st, i) -> {
            st.addProperty("stallId", String.valueOf(7000 + i));
            st.addProperty("stallName", "档口" + i);
        });
        AdminStallAct a = open();
        // Row 1 is a stall that is off the shelf: it offers the on-shelf, edit and delete buttons,
        // hides the off-shelf one, and lists two class tags.
        View row = ShopTab.row(a.rv, 1);
        assertEquals("蔬菜饮品档", text(row, R.id.item_home_order_status));
        RecyclerView tags = row.findViewById(R.id.dish_manage_dialog_type_rv);
        assertEquals(2, tags.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, shown(row, R.id.item_dish_manage_on_sale));
        assertEquals(View.VISIBLE, shown(row, R.id.item_dish_manage_change));
        assertEquals(View.VISIBLE, shown(row, R.id.item_dish_manage_delete));
        assertEquals(View.GONE, shown(row, R.id.item_dish_manage_off_sale));
        assertEquals(20, a.adp.getData().size());

        // Tapping edit must only start AddStallAct. The loop below idles the main looper 20 times,
        // 25 ms apart, about half a second in all, so that a page request set off by the tap would
        // have come back. The size staying at 20 shows that none was made.
        row.findViewById(R.id.item_dish_manage_change).performClick();
        assertEquals(AddStallAct.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        for (int i = 0; i < 20; i++) { // time for a stray page request to come back
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(20, a.adp.getData().size());

        ShopTab.row(a.rv, 20); // the load-more row comes into view
        // The second page carries the single stall left over, so the list reaches 21.
        TestServer.waitFor(() -> a.adp.getData().size() == 21);
    }

    @Test
    public void addingAStallChecksNameAndClassesAndStoresIt() throws Exception {
        AdminStallAct list = open();
        // Tapping needsx starts AddStallAct with the actName extra that the form then shows as its
        // toolbar title.
        list.findViewById(R.id.needsx).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals("录入档口", next.getStringExtra("actName"));
        // Builds the form from the very intent the list started, so its extras reach it as they
        // would in the app.
        AddStallAct a = Robolectric.buildActivity(AddStallAct.class, next).setup().get();
        assertEquals("录入档口", ((TitleToolbar) a.findViewById(R.id.toolbar)).getTitle().toString());
        // The submit button gets its listener only after some asynchronous step, so a tap before
        // this wait would do nothing.
        TestServer.waitFor(() -> a.add_stall_add.hasOnClickListeners());

        // The form refuses an empty name first and missing classes second. The clock moves two
        // seconds between taps so the throttle lets the next tap through.
        a.add_stall_add.performClick();
        assertEquals("请输入档口名称", ShadowToast.getTextOfLatestToast());
        a.stallNameBtn.setText("熟食档");
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        a.add_stall_add.performClick();
        assertEquals("请选择商品类型", ShadowToast.getTextOfLatestToast());

        // The class picker opens at full height. Ticking rows 0 and 2 and confirming closes it and
        // writes their names, joined by a comma, into stallTypeBtn.
        a.typeLinear.performClick();
        Dialog types = ShadowDialog.getLatestDialog();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, types.getWindow().getAttributes().height);
        ShopTab.row(types.findViewById(R.id.home_order_dialog_type_rv), 0).performClick();
        ShopTab.row(types.findViewById(R.id.home_order_dialog_type_rv), 2).performClick();
        types.findViewById(R.id.add_stall_add).performClick();
        assertFalse(types.isShowing());
        assertEquals("新鲜水果,酒水饮料", a.stallTypeBtn.getText().toString());
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        a.add_stall_add.performClick();
        TestServer.waitFor(a::isFinishing);
        assertEquals("录入档口成功", ShadowToast.getTextOfLatestToast());
        // The new stall gets id 6003, after the two seeded ones. classId stores the ticked
        // classes' ids as 101,103, in the same order as the comma-joined names. Status 0 is the
        // off value, as the switch test shows.
        JsonObject st = stall("6003");
        assertEquals("熟食档 101,103 9 0", st.get("stallName").getAsString() + " " + st.get("classId").getAsString()
                + " " + st.get("stallType").getAsString() + " " + st.get("stallStatus").getAsString());
        // The list picks up the new stall by itself after the form finishes; the test never
        // reloads it.
        TestServer.waitFor(() -> names(list).contains("熟食档:0"));
    }

    @Test
    public void editingAStallChangesItsNameAndClasses() throws Exception {
        AdminStallAct list = open();
        // Editing row 1 fills the form with the stall's name and its classes joined by a comma.
        ShopTab.row(list.rv, 1).findViewById(R.id.item_dish_manage_change).performClick();
        AddStallAct a = Robolectric.buildActivity(AddStallAct.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("蔬菜饮品档", a.stallNameBtn.getText().toString());
        assertEquals("时令蔬菜,酒水饮料", a.stallTypeBtn.getText().toString());
        TestServer.waitFor(() -> a.add_stall_add.hasOnClickListeners());

        // A cleared name is refused just as on the add form. This is the form's first tap, so no
        // clock step is needed.
        a.stallNameBtn.setText("");
        a.add_stall_add.performClick();
        assertEquals("请输入档口名称", ShadowToast.getTextOfLatestToast());
        a.stallNameBtn.setText("饮品档");
        a.typeLinear.performClick();
        Dialog types = ShadowDialog.getLatestDialog();
        ShopTab.row(types.findViewById(R.id.home_order_dialog_type_rv), 1).performClick(); // 时令蔬菜 (ticked) off
        types.findViewById(R.id.add_stall_add).performClick();
        assertEquals("酒水饮料", a.stallTypeBtn.getText().toString());
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        a.add_stall_add.performClick();
        TestServer.waitFor(a::isFinishing);
        assertEquals("修改档口成功", ShadowToast.getTextOfLatestToast());
        // Stall 6002 keeps only class 103, the one left ticked.
        assertEquals("饮品档 103", stall("6002").get("stallName").getAsString() + " " + stall("6002").get("classId").getAsString());
        TestServer.waitFor(() -> names(list).contains("饮品档:0"));
    }

    @Test
    public void stallsAreSwitchedAndDeleted() throws Exception {
        AdminStallAct a = open();
        // Row 0 is stall 6001, 水果档, which is on. Confirming with tv_right stores status 0. The
        // wait checks the server and the adapter so that the row is rebound from the new data.
        ShopTab.row(a.rv, 0).findViewById(R.id.item_dish_manage_off_sale).performClick();
        assertEquals("您确定将该档口下架？", text(ShadowDialog.getLatestDialog(), R.id.tv_content));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        TestServer.waitFor(() -> "0".equals(stall("6001").get("stallStatus").getAsString()) && names(a).contains("水果档:0"));
        View row = ShopTab.row(a.rv, 0);
        // Once the stall is off, its row offers delete.
        assertEquals(View.VISIBLE, shown(row, R.id.item_dish_manage_delete));
        row.findViewById(R.id.item_dish_manage_on_sale).performClick();
        assertEquals("您确定将该档口上架？", text(ShadowDialog.getLatestDialog(), R.id.tv_content));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        TestServer.waitFor(() -> "1".equals(stall("6001").get("stallStatus").getAsString()) && names(a).contains("水果档:1"));

        // Deleting row 1, stall 6002, shrinks the list to one row. The server keeps the record and
        // sets stallStatus to 4.
        ShopTab.row(a.rv, 1).findViewById(R.id.item_dish_manage_delete).performClick();
        assertEquals("您确定将该档口删除？", text(ShadowDialog.getLatestDialog(), R.id.tv_content));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        TestServer.waitFor(() -> names(a).size() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("4", stall("6002").get("stallStatus").getAsString());

        // a stall deleted elsewhere: the switch is answered with 52 and the list reloads
        synchronized (server) {
            // Stall 6001, first in the server's state, gets status 4, the same value a delete
            // stores, while the screen still shows it as on.
            server.state().getAsJsonArray("stalls").get(0).getAsJsonObject().addProperty("stallStatus", "4");
        }
        ShopTab.row(a.rv, 0).findViewById(R.id.item_dish_manage_off_sale).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        // With 6002 already deleted and 6001 now at status 4, the reload holds no stall, so the
        // empty layout shows.
        TestServer.waitFor(() -> a.findViewById(R.id.no_data_layout).getVisibility() == View.VISIBLE);
        assertEquals("暂无档口", text(a, R.id.no_data_text));
    }

    /** Drawn for real (NATIVE graphics, xxhdpi) so that the saved picture holds the code. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "xxhdpi")
    public void qrCodeShowsTheServedImageAndIsSaved() throws Exception {
        AdminStallAct a = open();
        // Tapping row 0's image opens a dialog titled with the stall's name. The wait ends once
        // rq_logo holds a bitmap that was not made from the placeholder resource.
        ShopTab.row(a.rv, 0).findViewById(R.id.item_admin_stall_image).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("水果档", text(d, R.id.rq_item_CodeName));
        ImageView code = d.findViewById(R.id.rq_logo);
        TestServer.waitFor(() -> code.getDrawable() instanceof BitmapDrawable
                && shadowOf(code.getDrawable()).getCreatedFromResId() != R.mipmap.ic_placeholder_default);

        // The save writes under DCIM in external storage, so the folder is created first. The
        // assertion accepts a folder that already existed.
        File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
        assertTrue(dcim.mkdirs() || dcim.isDirectory());
        // A save toasts, closes the dialog and leaves exactly one file ending in .PNG.
        d.findViewById(R.id.rq_save_btn).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertFalse(d.isShowing());
        File[] saved = dcim.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".PNG"));
        // The file is read back with ImageIO and its ARGB pixels are decoded by ZXing's QR reader.
        // The text must be the JSON with stallId 6001 and its name, so the saved picture holds a
        // readable code and not a blank bitmap.
        BufferedImage picture = ImageIO.read(saved[0]);
        int[] pixels = picture.getRGB(0, 0, picture.getWidth(), picture.getHeight(), null, 0, picture.getWidth());
        BinaryBitmap bits = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(picture.getWidth(), picture.getHeight(), pixels)));
        assertEquals("{\"stallId\":\"6001\",\"stallName\":\"水果档\"}", new QRCodeReader().decode(bits).getText());
    }
}
