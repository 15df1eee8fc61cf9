/*
 * Opens a completed order's details from its row in the Home tab's all-orders list. It checks the
 * order card, the remark, the goods, the after-sales reason and pictures, and the logistics and
 * print buttons. Reloading through a second presenter shows that the goods list is replaced, not
 * appended to. Printing is checked through the server's printLog. A reviewed courier order is then
 * opened directly to check that it shows logistics and hides printing.
 */
package com.solvivo.shopping.ui.activity.msh.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solvivo.shopping.R;
import com.solvivo.shopping.support.LoggedInTest;
import com.solvivo.shopping.support.TestServer;
import com.solvivo.shopping.ui.activity.main.MainAct;
import com.solvivo.shopping.ui.activity.msh.order.presenter.OrderDetailsPresenter;
import com.solvivo.shopping.ui.activity.msh.shop.ShopExpressActivity;
import com.solvivo.shopping.ui.frgament.AllOrderFragment;
import com.solvivo.shopping.ui.frgament.HomeTab;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/** J12, J15: a completed order's details from its row, its after-sales pictures, and printing it (the gallery: J47). */
public class OrderDetailsActTest extends LoggedInTest {
    /**
     * BASIC_ISO_DATE gives eight digits, year, month and day with no separators, so NO is SO, the
     * date three days back, then 0003.
     */
    private static final String NO = "SO" + LocalDate.now().minusDays(3).format(DateTimeFormatter.BASIC_ISO_DATE) + "0003";

    @Test
    public void detailsOfACompletedOrderShowGoodsAmountsRemarkAndPicturesAndPrint() throws Exception {
        // The remark is URL-encoded twice before it is stored, and the screen must show the plain
        // text after the remark label.
        String twice = URLEncoder.encode(URLEncoder.encode("易碎，轻放", "UTF-8"), "UTF-8");
        synchronized (server) {
            // The third order in the server's state gets the remark; the remark check on NO's
            // screen ties the two together.
            server.state().getAsJsonArray("orders").get(2).getAsJsonObject().addProperty("remark", twice);
        }
        MainAct main = HomeTab.open();
        // The row is found by the order number followed by the completed status, and the tap lands
        // at that index.
        TestServer.tapRow(HomeTab.list(main, AllOrderFragment.class), HomeTab.rows(main, AllOrderFragment.class).indexOf(NO + " 已完成"));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NO, next.getStringExtra("dataString"));
        OrderDetailsAct act = Robolectric.buildActivity(OrderDetailsAct.class, next).setup().get();
        View screen = act.getWindow().getDecorView();
        // The details load over the network, and the card is filled once the order number appears.
        TestServer.waitFor(() -> NO.equals(text(screen, R.id.order_card_order_number)));

        // Eight card fields are joined with "|" so that one comparison shows every mismatch at
        // once.
        assertEquals("快递配送|赵宇|杭州市滨江区江南大道100号|中通快递|ZT7788990011|¥54.90|¥52.16|2",
                String.join("|", text(screen, R.id.order_card_order_type), text(screen, R.id.order_card_order_person_name),
                        text(screen, R.id.order_card_order_status), text(screen, R.id.order_card_order_source),
                        text(screen, R.id.order_card_order_time), text(screen, R.id.order_card_order_real_money),
                        text(screen, R.id.order_card_order_business_money), text(screen, R.id.order_card_order_person)));
        assertEquals("备注：易碎，轻放", text(screen, R.id.order_details_remarks));
        RecyclerView goods = act.findViewById(R.id.order_details_rv);
        assertEquals(2, goods.getAdapter().getItemCount());
        // loaded twice more by one presenter, the goods are still listed once
        OrderDetailsPresenter again = new OrderDetailsPresenter(act);
        for (int i = 0; i < 2; i++) {
            // Keeps the adapter shown before the call, so the wait ends only once the reload has
            // been applied.
            Object shown = act.adp;
            again.getDetails(NO);
            TestServer.waitFor(() -> act.adp != shown);
        }
        // Still two goods after three loads.
        assertEquals(2, goods.getAdapter().getItemCount());
        assertEquals("橙汁漏液", text(screen, R.id.order_card_order_reason));
        assertEquals(View.GONE, act.findViewById(R.id.order_details_get_btn).getVisibility());
        assertEquals(View.VISIBLE, act.findViewById(R.id.order_details_get_look).getVisibility());
        assertEquals(View.VISIBLE, act.findViewById(R.id.order_details_print).getVisibility());

        // Three after-sales pictures are in the grid.
        assertEquals(3, ((GridView) act.findViewById(R.id.gv_list)).getAdapter().getCount());

        act.findViewById(R.id.order_details_get_look).performClick();
        assertEquals(ShopExpressActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());

        act.findViewById(R.id.order_details_print).performClick();
        // Printing goes to the server, which must log exactly one job, for this order.
        TestServer.waitFor(() -> "打印成功".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (server) {
            JsonArray printed = server.state().getAsJsonArray("printLog");
            assertEquals(1, printed.size());
            JsonObject job = printed.get(0).getAsJsonObject();
            assertEquals(NO, job.get("orderNo").getAsString());
        }

        // a reviewed courier order offers its logistics, not printing
        String reviewedNo = "SO" + LocalDate.now().minusDays(12).format(DateTimeFormatter.BASIC_ISO_DATE) + "0009";
        // Built from a bare intent that carries only the order number in dataString.
        OrderDetailsAct reviewed = Robolectric.buildActivity(OrderDetailsAct.class, new Intent().putExtra("dataString", reviewedNo)).setup().get();
        TestServer.waitFor(() -> reviewed.findViewById(R.id.order_details_get_look).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, reviewed.findViewById(R.id.order_details_print).getVisibility());
    }
}
