/*
 * Tests the bill list in BillAct and the bill details in BillDetailsAct against the test server:
 * paging and the filter panel, confirming a bill through its dialog, and a bill's item rows,
 * including a refresh that fails. Screens helpers open each screen, turn rows into strings whose
 * fields the assertions match around "|", and set dates in the panel by days before today.
 * TestServer.waitFor polls until the adapter reaches the expected count or state.
 */
package com.solvivo.shopping.ui.activity.msh.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solvivo.shopping.R;
import com.solvivo.shopping.support.LoggedInTest;
import com.solvivo.shopping.support.TestServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

/** J26-J28: bills listed, filtered and paged; a bill confirmed; a bill's items. */
public class BillActTest extends LoggedInTest {

    @Test
    public void browseFilterAndPage() throws Exception {
        // Each copy is dated 30 days back or more, older than the seeded bill the first row shows.
        // The copies push the list past one page, so the first page shows 20 bills.
        addCopies("bills", 1, 21, (b, i) -> { // copies of bill 7002
            b.addProperty("billId", String.valueOf(7100 + i));
            b.addProperty("billDate", LocalDate.now().minusDays(30 + i).toString());
        });
        BillAct act = Screens.open(R.id.fragment_shop_bill, BillAct.class, null, R.id.pull_refresh_rv);
        RecyclerView rv = act.findViewById(R.id.pull_refresh_rv);
        List<String> rows = Screens.rows(rv, 0);
        assertEquals(21, rows.size());   // 20 bills and the load-more row
        // The first row is a daily bill awaiting confirmation, dated seven days ago, for ¥90.07.
        assertTrue(rows.get(0), rows.get(0).startsWith("日账单|待确认|" + LocalDate.now().minusDays(7) + "|2|"));
        assertTrue(rows.get(0), rows.get(0).contains("¥90.07"));
        // Scrolling to the load-more row fetches the next page, and the item count rises from 21
        // to 23. The last row is an 已办结 bill.
        rv.scrollToPosition(20);
        TestServer.waitFor(() -> rv.getAdapter().getItemCount() == 23);
        assertEquals("已办结", ((TextView) Screens.row(rv, 22).findViewById(R.id.item_bill_status)).getText());

        // Filter: 已办结 bills from nine to eight days ago.
        act.findViewById(R.id.needsx).performClick();
        // The panel is the latest dialog. Its start and end dates are set nine and eight days
        // back, and chip 4 picks the status.
        Dialog panel = Screens.latestDialog();
        Screens.pickDate(act, panel.findViewById(R.id.home_order_dialog_start_time), 9);
        Screens.pickDate(act, panel.findViewById(R.id.home_order_dialog_end_time), 8);
        RecyclerView chips = panel.findViewById(R.id.home_order_dialog_status_rv);
        Screens.row(chips, 4).findViewById(R.id.dialog_text).performClick();
        panel.findViewById(R.id.home_order_dialog_check).performClick();
        // The check button applies dates and status together and leaves a single bill dated eight
        // days ago. It also closes the panel.
        TestServer.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertTrue(Screens.rows(rv, 0).get(0).contains("已办结|" + LocalDate.now().minusDays(8)));
        assertFalse(panel.isShowing());

        // End before start is refused in the panel; nothing is asked for.
        Screens.tapAgain(act.findViewById(R.id.needsx));
        // Only the start date moves, to one day back, while the end stays eight days back, so the
        // start now falls after the end.
        Screens.pickDate(act, panel.findViewById(R.id.home_order_dialog_start_time), 1);
        panel.findViewById(R.id.home_order_dialog_check).performClick();
        assertEquals("结束时间不能早于开始时间", ShadowToast.getTextOfLatestToast());
        assertTrue(panel.isShowing());

        // Reset: all bills again.
        panel.findViewById(R.id.home_order_dialog_reset).performClick();
        // Reset drops every filter and reloads the first page, 20 bills and the load-more row
        // again.
        TestServer.waitFor(() -> rv.getAdapter().getItemCount() == 21);
    }

    @Test
    public void confirmBill() throws Exception {
        BillAct act = Screens.open(R.id.fragment_shop_bill, BillAct.class, null, R.id.pull_refresh_rv);
        RecyclerView rv = act.findViewById(R.id.pull_refresh_rv);
        View first = Screens.row(rv, 0);
        // Bill 7001, which awaits confirmation, shows its confirm button.
        assertEquals(View.VISIBLE, first.findViewById(R.id.item_bill_sure).getVisibility());
        first.findViewById(R.id.item_bill_sure).performClick();
        // The wait needs the latest dialog to be the one with is_cofirm_text, not just any dialog.
        TestServer.waitFor(() -> Screens.latestDialog() != null && Screens.latestDialog().findViewById(R.id.is_cofirm_text) != null);
        Dialog confirm = Screens.latestDialog();
        // The seed corp owes 165.00 in two open arrears, which settlement pays first.
        assertTrue(Screens.text(confirm.findViewById(R.id.is_cofirm_text)).contains("2笔未结清欠款，剩余欠款¥165.00"));
        // Confirming stores status 1 for bill 7001. The row then reads 待审核 and hides its confirm
        // button.
        confirm.findViewById(R.id.bill_yes).performClick();
        TestServer.waitFor(() -> !confirm.isShowing());
        assertEquals("1", record("bills", "billId", "7001").get("status").getAsString());
        TestServer.waitFor(() -> "待审核".contentEquals(((TextView) Screens.row(rv, 0).findViewById(R.id.item_bill_status)).getText()));
        View row = Screens.row(rv, 0);
        assertEquals(View.GONE, row.findViewById(R.id.item_bill_sure).getVisibility());
    }

    @Test
    public void billItems() throws Exception {
        BillAct bills = Screens.open(R.id.fragment_shop_bill, BillAct.class, null, R.id.pull_refresh_rv);
        // Tapping the row body starts BillDetailsAct. Screens.open gets 0 and that intent instead
        // of a shop-tab entry.
        Screens.row(bills.findViewById(R.id.pull_refresh_rv), 0).findViewById(R.id.item_bill_ll).performClick();
        Intent next = shadowOf(bills).getNextStartedActivity();
        BillDetailsAct act = Screens.open(0, BillDetailsAct.class, next, R.id.pull_refresh_rv);
        RecyclerView rv = act.findViewById(R.id.pull_refresh_rv);
        // Three rows come back: a header with the bill kind, its date and 90.07, and two item rows
        // that carry 8.36 and 37.91.
        TestServer.waitFor(() -> rv.getAdapter().getItemCount() == 3);
        List<String> rows = Screens.rows(rv, 0);
        assertTrue(rows.get(0), rows.get(0).startsWith("日账单  " + LocalDate.now().minusDays(7)));
        assertTrue(rows.get(0), rows.get(0).contains("90.07"));
        assertTrue(rows.get(1) + rows.get(2), (rows.get(1) + rows.get(2)).contains("8.36") && rows.get(2).contains("37.91"));

        // a refresh that cannot reach the server still closes its header
        server.stop();
        // With the server stopped, the forced refresh can only fail. After the network toast, a
        // translationY of 0 shows the list is back in place and the header has closed.
        act.ptr.autoRefresh(true);
        TestServer.waitFor(() -> "网络不畅，请稍后再试！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0f, rv.getTranslationY(), 0f);
    }
}
