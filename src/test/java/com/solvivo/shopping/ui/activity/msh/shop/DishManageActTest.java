/*
 * Tests the goods management screen DishManageAct and the price screen it opens. On DishManageAct,
 * search text and a filter dialog of status and class chips narrow the paged list, and an on/off
 * shelf switch asks for confirmation first. The price screen, PackageManageAct, edits sale price,
 * original price and stock and checks what is typed. Each action goes through the views, and
 * results are checked both in the server's stored goods and in the adapter's data. A test clock
 * set before each test is advanced so that taps close together pass the throttle.
 */
package com.solvivo.shopping.ui.activity.msh.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.solvivo.shopping.R;
import com.solvivo.shopping.bean.DishBean;
import com.solvivo.shopping.support.LoggedInTest;
import com.solvivo.shopping.support.TestServer;
import com.solvivo.shopping.widget.dialog.DishManageDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** J17 goods searched, filtered and paged; J18 shelf on and off; J19 price and stock with the app's checks. */
public class DishManageActTest extends LoggedInTest {

    @Before
    public void setUp() {
        useTestClock(); // the one-second tap throttles
    }

    /**
     * Reads the server's stored goods with this goodsId.
     */
    private JsonObject goods(String id) {
        return record("goods", "goodsId", id);
    }

    /**
     * The adapter's data is read as plain objects, so each element is cast to DishBean to get its
     * name.
     */
    private static List<String> names(DishManageAct a) {
        List<String> out = new ArrayList<>();
        for (Object d : a.adp.getData()) out.add(((DishBean) d).getGoodsName());
        return out;
    }

    /**
     * Taps the chip text at position i of one chip list in the dialog. The click goes to
     * dialog_text, not to the row itself.
     */
    private static void chip(View dialog, int list, int i) throws InterruptedException {
        ShopTab.row(dialog.findViewById(list), i).findViewById(R.id.dialog_text).performClick();
    }

    /**
     * Confirms the latest dialog with its right-hand button.
     */
    private static void confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
    }

    @Test
    public void goodsAreSearchedFilteredAndPaged() throws Exception {
        // Adds 18 copies of seeded goods 1, with ids counting up from 4000. The three seeded goods
        // plus these make 21, so the first page holds 20 and the next page brings one more.
        addCopies("goods", 1, 18, (g, i) -> {
            g.addProperty("goodsId", String.valueOf(4000 + i));
            g.addProperty("goodsName", "青菜" + i);
        });
        DishManageAct a = ShopTab.open(R.id.fragment_shop_dish, DishManageAct.class);
        // Row 0, goods 3001, shows its name and class, a sale price of ¥39.90 against an original
        // ¥49.90, 120 in stock and 86 sold.
        View first = ShopTab.row(a.rv, 0);
        assertEquals("赣南脐橙 5斤装", text(first, R.id.item_dish_manage_name));
        assertEquals("新鲜水果", text(first, R.id.item_order_details_finished));
        assertEquals("¥39.90", text(first, R.id.item_dish_manage_price));
        assertEquals("¥49.90", text(first, R.id.item_dish_manage_original_price));
        assertEquals("库存：120", text(first, R.id.item_dish_manage_no_space_price));
        assertEquals("已售：86", text(first, R.id.item_dish_manage_no_space_original_price));
        assertEquals(20, a.adp.getData().size());
        ShopTab.row(a.rv, 20); // the load-more row comes into view: the next page loads
        TestServer.waitFor(() -> a.adp.getData().size() == 21);

        ((EditText) a.findViewById(R.id.home_all_order_search)).setText("橙");
        // Typing into the search box reloads the list with no button pressed; "橙" matches two
        // names.
        TestServer.waitFor(() -> names(a).size() == 2);
        assertEquals("[赣南脐橙 5斤装, 鲜榨橙汁 1L]", names(a).toString());

        // The filter works on top of the search text: 上架 keeps just one of the two matches.
        a.findViewById(R.id.home_all_order_search_filter).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // the class chips (and the dialog's check) exist once the class list has come (jobs.md M8)
        TestServer.waitFor(() -> ((RecyclerView) dialog.findViewById(R.id.dish_manage_dialog_type_rv)).getAdapter() != null);
        chip(dialog, R.id.dish_manage_dialog_status_rv, 0); // 上架
        dialog.findViewById(R.id.dish_manage_dialog_check).performClick();
        TestServer.waitFor(() -> names(a).size() == 1);
        assertEquals("[赣南脐橙 5斤装]", names(a).toString());
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());

        ((EditText) a.findViewById(R.id.home_all_order_search)).setText("");
        // With the search cleared and 上架 still ticked, the on-shelf goods fill a page of 20 again.
        TestServer.waitFor(() -> names(a).size() == 20);
        // Without this step, the second tap on the filter button would fall inside the throttle
        // after the first.
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        a.findViewById(R.id.home_all_order_search_filter).performClick();
        chip(dialog, R.id.dish_manage_dialog_type_rv, 0); // 新鲜水果, with 上架 still ticked
        chip(dialog, R.id.dish_manage_dialog_type_rv, 2); // 酒水饮料
        dialog.findViewById(R.id.dish_manage_dialog_check).performClick();
        // 上架 together with the two classes leaves one goods.
        TestServer.waitFor(() -> names(a).size() == 1);
        chip(dialog, R.id.dish_manage_dialog_status_rv, 0); // 上架 off
        dialog.findViewById(R.id.dish_manage_dialog_check).performClick();
        // With 上架 unticked, both goods in those classes return.
        TestServer.waitFor(() -> names(a).size() == 2);
        assertEquals("[赣南脐橙 5斤装, 鲜榨橙汁 1L]", names(a).toString());

        // Reset clears every chip, and the list is back to a full page.
        dialog.findViewById(R.id.dish_manage_dialog_reset).performClick();
        TestServer.waitFor(() -> names(a).size() == 20);
    }

    /** A panel handed no class list (setDialog allows null) still filters and resets. */
    @Test
    public void filterWithoutAClassList() throws Exception {
        DishManageAct a = ShopTab.open(R.id.fragment_shop_dish, DishManageAct.class);
        TestServer.waitForRequests();
        // A fresh DishManageDialog is given a null class list, so the panel shows no class chips.
        // waitForRequests first lets the screen's own startup requests finish.
        a.dialog = new DishManageDialog(a);
        a.typeName(null);
        a.findViewById(R.id.home_all_order_search_filter).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        chip(dialog, R.id.dish_manage_dialog_status_rv, 0); // 上架
        dialog.findViewById(R.id.dish_manage_dialog_check).performClick();
        // Only the three seeded goods exist here: 上架 keeps two, and reset brings back all three.
        TestServer.waitFor(() -> names(a).size() == 2);
        assertEquals("[赣南脐橙 5斤装, 有机菠菜 500g]", names(a).toString());
        dialog.findViewById(R.id.dish_manage_dialog_reset).performClick();
        TestServer.waitFor(() -> names(a).size() == 3);
    }

    @Test
    public void shelfSwitchFlipsTheGoodsOnTheServerAndInTheRow() throws Exception {
        DishManageAct a = ShopTab.open(R.id.fragment_shop_dish, DishManageAct.class);
        // Row 0, goods 3001, is on, so its on-shelf button is hidden.
        View row = ShopTab.row(a.rv, 0);
        assertEquals(View.GONE, row.findViewById(R.id.item_dish_manage_on_sale).getVisibility());
        row.findViewById(R.id.item_dish_manage_off_sale).performClick();
        assertEquals("确认将该商品下架吗？", text(ShadowDialog.getLatestDialog(), R.id.tv_content));
        confirmDialog();
        // The wait checks both the stored status and the row's bean, since the row is rebound from
        // the bean.
        TestServer.waitFor(() -> "0".equals(goods("3001").get("status").getAsString())
                && "0".equals(((DishBean) a.adp.getData().get(0)).getStatus()));
        row = ShopTab.row(a.rv, 0);
        // The rebound row shows the off-shelf marker and offers the on-shelf button.
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_dish_manage_off_sale_type).getVisibility());
        row.findViewById(R.id.item_dish_manage_on_sale).performClick();
        assertEquals("确认将该商品上架吗？", text(ShadowDialog.getLatestDialog(), R.id.tv_content));
        confirmDialog();
        TestServer.waitFor(() -> "1".equals(goods("3001").get("status").getAsString())
                && "1".equals(((DishBean) a.adp.getData().get(0)).getStatus()));

        // goods removed meanwhile: the server answers 52 and the list reloads without it
        synchronized (server) {
            // Removes seeded goods 1 from the server's state, so the next tap on row 1 targets
            // goods that no longer exist.
            server.state().getAsJsonArray("goods").remove(1);
        }
        ShopTab.row(a.rv, 1).findViewById(R.id.item_dish_manage_off_sale).performClick();
        confirmDialog();
        // The reload shows the two goods still stored.
        TestServer.waitFor(() -> names(a).size() == 2);
        assertEquals("[赣南脐橙 5斤装, 鲜榨橙汁 1L]", names(a).toString());
    }

    @Test
    public void priceAndStockAreSavedAndTheRowUpdates() throws Exception {
        DishManageAct a = ShopTab.open(R.id.fragment_shop_dish, DishManageAct.class);
        // Row 2, goods 3003, opens PackageManageAct with its values filled in: sale price 15.00,
        // no original price and stock 0.
        ShopTab.row(a.rv, 2).findViewById(R.id.item_dish_manage_change_price).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        PackageManageAct p = Robolectric.buildActivity(PackageManageAct.class, next).setup().get();
        assertEquals("15.00", p.noPrice.getText().toString());
        assertEquals("", p.noOrigPrice.getText().toString());
        assertEquals("0", p.stock.getText().toString());

        // The sale price field keeps two decimals as the text is set, so "12.555" reads "12.55".
        p.noPrice.setText("12.555");
        assertEquals("12.55", p.noPrice.getText().toString());
        p.noOrigPrice.setText("18");
        p.stock.setText("30");
        // The save stores sale 12.55, original 18.00 with isOriginalPrice 1, and stock 30, and
        // finishes the screen. The row shows the original price as ¥18, while the server holds
        // 18.00.
        p.save.performClick();
        TestServer.waitFor(p::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JsonObject g = goods("3003");
        assertEquals("12.55 18.00 30 1", g.get("salePrice").getAsString() + " " + g.get("originalPrice").getAsString()
                + " " + g.get("stock").getAsString() + " " + g.get("isOriginalPrice").getAsString());
        View row = ShopTab.row(a.rv, 2);
        assertEquals("¥12.55", text(row, R.id.item_dish_manage_price));
        assertEquals("¥18", text(row, R.id.item_dish_manage_original_price));
        assertEquals("库存：30", text(row, R.id.item_dish_manage_no_space_price));
    }

    /** The checks on the typed sale price, original price and stock; nothing reaches the server. */
    @Test
    public void priceScreenRefusesWrongValues() throws Exception {
        DishManageAct a = ShopTab.open(R.id.fragment_shop_dish, DishManageAct.class);
        ShopTab.row(a.rv, 2).findViewById(R.id.item_dish_manage_change_price).performClick();
        PackageManageAct p = Robolectric.buildActivity(PackageManageAct.class, shadowOf(a).getNextStartedActivity()).setup().get();
        // Each case fills the three fields, clears earlier toasts, taps save and then advances the
        // clock for the next tap. The assertion message joins the case with "|" so a failure names
        // it.
        String incomplete = "必填项信息填写不完整", wrong = "请输入正确的价格", zero = "数字首位不能为 0，请修改后提交";
        String[][] cases = {
                // sale, original, stock, toast
                {"", "", "5", incomplete},
                {"0.05", "", "5", wrong},
                {"100000", "", "5", wrong},
                {"05", "", "5", zero},
                {"5", "05", "9", zero},
                {"5", "", "", incomplete},
                {"5", "", "012", zero},
                {"20", "20", "5", wrong},
                {"20", "100000", "5", wrong},
        };
        for (String[] c : cases) {
            p.noPrice.setText(c[0]);
            p.noOrigPrice.setText(c[1]);
            p.stock.setText(c[2]);
            ShadowToast.reset();
            p.save.performClick();
            clock.advanceTimeBy(2, TimeUnit.SECONDS);
            assertEquals(String.join("|", c), c[3], ShadowToast.getTextOfLatestToast());
        }
        // The sale price of 3003 is still 15.00, so no refused case reached the server.
        assertEquals("15.00", goods("3003").get("salePrice").getAsString());

        // Leaving with unsaved edits asks first.
        p.onBackPressed();
        assertEquals("您还没有保存，确定返回嘛？", text(ShadowDialog.getLatestDialog(), R.id.tv_content));
    }
}
