/*
 * Reaches the tracking screen the way a user does: from the all-orders list it finds the completed
 * order placed three days ago by its number and status, and taps its tracking button. The tracking
 * activity is built from the intent that tap started. Once the scroll view is visible, the header
 * and the trace list are checked against the server's logistics for that order.
 */
package com.solvivo.shopping.ui.activity.msh.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solvivo.shopping.R;
import com.solvivo.shopping.support.LoggedInTest;
import com.solvivo.shopping.support.TestServer;
import com.solvivo.shopping.ui.activity.main.MainAct;
import com.solvivo.shopping.ui.frgament.AllOrderFragment;
import com.solvivo.shopping.ui.frgament.HomeTab;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/** J14: "查看物流" on a delivered order shows its carrier, number and traces, newest first. */
public class ShopExpressActivityTest extends LoggedInTest {

    @Test
    public void trackingShowsTheServersLogisticsOfTheOrder() throws Exception {
        String no = "SO" + LocalDate.now().minusDays(3).format(DateTimeFormatter.BASIC_ISO_DATE) + "0003";
        MainAct main = HomeTab.open();
        int row = HomeTab.rows(main, AllOrderFragment.class).indexOf(no + " 已完成");
        HomeTab.rowView(main, AllOrderFragment.class, row, R.id.item_home_order_get).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        ShopExpressActivity act = Robolectric.buildActivity(ShopExpressActivity.class, next).setup().get();
        // The test treats the scroll view turning visible as the sign that the logistics response
        // has been bound.
        TestServer.waitFor(() -> act.findViewById(R.id.activity_sv).getVisibility() == View.VISIBLE);

        assertEquals(no + "|中通快递|ZT7788990011", text(act, R.id.express_header_order_number) + "|"
                + text(act, R.id.express_header_company) + "|" + text(act, R.id.express_header_number));
        RecyclerView rv = act.findViewById(R.id.rv_list);
        // A 1080 by 4000 layout gives every trace row a view holder, so position 0 can be read
        // directly.
        TestServer.layOut(rv, 1080, 4000);
        assertEquals(2, rv.getAdapter().getItemCount());
        // Position 0 is the newest trace, the signed-for entry.
        View first = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("已签收", text(first, R.id.top_title));
        assertEquals("已签收，签收人：本人", text(first, R.id.listviewlogis_txt2));
    }
}
