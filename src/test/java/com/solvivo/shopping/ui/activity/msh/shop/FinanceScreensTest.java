/*
 * Tests four finance lists against the test server: settlement query, arrears, comments and
 * compensations. Each is opened from the shop tab with Screens.open and narrowed through its
 * filter panel of dates and chips, or through a search box. Rows are read as strings from
 * Screens.rows, and TestServer.waitFor polls until the adapter count matches. Panel dates are set
 * as days before today, and day() gives the matching ISO date.
 */
package com.solvivo.shopping.ui.activity.msh.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.solvivo.shopping.R;
import com.solvivo.shopping.support.LoggedInTest;
import com.solvivo.shopping.support.TestServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

/** J29-J32: settlement query, arrears, comments and compensations, each filtered through its panel. */
public class FinanceScreensTest extends LoggedInTest {

    /**
     * Returns the date that many days before today in ISO yyyy-MM-dd form, as LocalDate prints it;
     * day(8) is eight days back.
     */
    private static String day(int daysAgo) {
        return LocalDate.now().minusDays(daysAgo).toString();
    }

    @Test
    public void settlementQueryByDate() throws Exception {
        QueryOrderAct act = Screens.open(R.id.fragment_shop_check, QueryOrderAct.class, null, R.id.pull_refresh_rv);
        RecyclerView rv = act.findViewById(R.id.pull_refresh_rv);
        // Unfiltered, the list holds three items.
        assertEquals(3, rv.getAdapter().getItemCount());
        act.findViewById(R.id.needsx).performClick();
        Dialog panel = Screens.latestDialog();
        Screens.pickDate(act, panel.findViewById(R.id.home_order_dialog_start_time), 9);
        Screens.pickDate(act, panel.findViewById(R.id.home_order_dialog_end_time), 8);
        panel.findViewById(R.id.home_order_dialog_check).performClick();
        // A range from nine to eight days back leaves one row, timed 02:00:00 eight days ago, with
        // ¥30.00 and ¥0.00.
        TestServer.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        String row = Screens.rows(rv, 0).get(0);
        assertTrue(row, row.contains(day(8) + " 02:00:00") && row.contains("¥30.00") && row.contains("¥0.00"));

        // The reopened panel keeps its earlier dates. A start two days back is refused against the
        // end still eight days back, and moving the end to today gives a range with no statistics.
        Screens.tapAgain(act.findViewById(R.id.needsx));
        Screens.pickDate(act, panel.findViewById(R.id.home_order_dialog_start_time), 2);
        panel.findViewById(R.id.home_order_dialog_check).performClick();
        assertEquals("结束时间不能早于开始时间", ShadowToast.getTextOfLatestToast());
        Screens.pickDate(act, panel.findViewById(R.id.home_order_dialog_end_time), 0);
        panel.findViewById(R.id.home_order_dialog_check).performClick();
        TestServer.waitFor(() -> act.findViewById(R.id.no_data_layout).isShown());
        assertEquals("暂无统计", ((TextView) act.findViewById(R.id.no_data_text)).getText());
    }

    @Test
    public void arrearsByTypeStatusAndDay() throws Exception {
        ArrearsManageAct act = Screens.open(R.id.fragment_shop_arrears, ArrearsManageAct.class, null, R.id.pull_refresh_rv);
        RecyclerView rv = act.findViewById(R.id.pull_refresh_rv);
        List<String> rows = Screens.rows(rv, 0);
        // Header: left, repaid and total of the two arrears (the repayment entry is not counted).
        assertEquals("165.00|50.00|215.00", rows.get(0));
        assertEquals(4, rows.size());

        act.findViewById(R.id.needsx).performClick();
        Dialog panel = Screens.latestDialog();
        // Status chip 0, type chip 1 and a single day ten days back, picked through arrears_rl,
        // narrow the list. That day shows in the end field with slashes in place of dashes.
        Screens.row(panel.findViewById(R.id.home_order_dialog_status_rv), 0).findViewById(R.id.dialog_text).performClick();
        Screens.row(panel.findViewById(R.id.home_order_dialog_type_rv), 1).findViewById(R.id.dialog_text).performClick();
        Screens.pickDate(act, panel.findViewById(R.id.arrears_rl), 10);
        assertEquals(day(10).replace('-', '/'), ((TextView) panel.findViewById(R.id.home_order_dialog_end_time)).getText());
        panel.findViewById(R.id.home_order_dialog_check).performClick();
        TestServer.waitFor(() -> rv.getAdapter().getItemCount() == 2);
        rows = Screens.rows(rv, 0);
        // The header now sums one partly repaid arrear, 150.00 with 50.00 repaid.
        assertEquals("150.00|50.00|200.00", rows.get(0));
        assertTrue(rows.get(1), rows.get(1).contains("部分结清") && rows.get(1).contains("平台推广服务费"));
        assertFalse(panel.isShowing());

        Screens.tapAgain(act.findViewById(R.id.needsx));
        // Reset brings back the header and all three entries.
        panel.findViewById(R.id.home_order_dialog_reset).performClick();
        TestServer.waitFor(() -> rv.getAdapter().getItemCount() == 4);
    }

    @Test
    public void commentsByGradeAndDate() throws Exception {
        CommentManageAct act = Screens.open(R.id.fragment_shop_comment, CommentManageAct.class, null, R.id.pull_refresh_rv);
        RecyclerView rv = act.findViewById(R.id.pull_refresh_rv);
        List<String> rows = Screens.rows(rv, 0);
        assertEquals(3, rows.size());
        // Each row starts with the reviewer, the star grade and an order number beginning with SO,
        // followed by the review text.
        assertTrue(rows.get(0), rows.get(0).startsWith("孙悦|★★★★★|SO") && rows.get(0).contains("橙子很甜，包装完好"));

        act.findViewById(R.id.needsx).performClick();
        Dialog panel = Screens.latestDialog();
        // Chip 2 with dates from 20 to 10 days back leaves a single one-star review.
        Screens.row(panel.findViewById(R.id.home_order_dialog_status_rv), 2).findViewById(R.id.dialog_text).performClick();
        Screens.pickDate(act, panel.findViewById(R.id.home_order_dialog_start_time), 20);
        Screens.pickDate(act, panel.findViewById(R.id.home_order_dialog_end_time), 10);
        panel.findViewById(R.id.home_order_dialog_check).performClick();
        TestServer.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertTrue(Screens.rows(rv, 0).get(0).startsWith("马超|★☆☆☆☆|"));

        // 好评 in the same days: none.
        Screens.tapAgain(act.findViewById(R.id.needsx));
        // The panel keeps those dates, and with chip 0 tapped nothing matches, so the empty layout
        // reads 暂无评价.
        Screens.row(panel.findViewById(R.id.home_order_dialog_status_rv), 0).findViewById(R.id.dialog_text).performClick();
        panel.findViewById(R.id.home_order_dialog_check).performClick();
        TestServer.waitFor(() -> act.findViewById(R.id.no_data_layout).isShown());
        assertEquals("暂无评价", ((TextView) act.findViewById(R.id.no_data_text)).getText());
    }

    @Test
    public void compensationsBySearchAndDate() throws Exception {
        CompensationAct act = Screens.open(R.id.fragment_shop_compensation, CompensationAct.class, null, R.id.pull_refresh_rv);
        RecyclerView rv = act.findViewById(R.id.pull_refresh_rv);
        List<String> rows = Screens.rows(rv, 0);
        // The header holds two amounts and a count, 2, ahead of the compensation rows.
        assertEquals("30.00|35.00|2", rows.get(0));
        assertTrue(rows.get(1), rows.get(1).contains("一般|赵宇") && rows.get(1).contains("客诉|¥15.00|¥10.00"));

        ((EditText) act.findViewById(R.id.home_all_order_search)).setText("0010");
        // The search "0010" leaves the header and one row.
        TestServer.waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertTrue(Screens.rows(rv, 0).get(1).contains("重大|马超"));

        ((EditText) act.findViewById(R.id.home_all_order_search)).setText("");
        // The reload for the cleared search is allowed to finish before the panel is opened.
        TestServer.waitForRequests();
        act.findViewById(R.id.home_all_order_search_filter).performClick();
        Dialog panel = Screens.latestDialog();
        Screens.pickDate(act, panel.findViewById(R.id.home_order_dialog_start_time), 5);
        Screens.pickDate(act, panel.findViewById(R.id.home_order_dialog_end_time), 0);
        panel.findViewById(R.id.home_order_dialog_check).performClick();
        // Five days back to today leaves a header starting 10.00 and one row, for 赵宇.
        TestServer.waitFor(() -> rv.getAdapter().getItemCount() == 2 && Screens.rows(rv, 0).get(0).startsWith("10.00|"));
        assertTrue(Screens.rows(rv, 0).get(1).contains("赵宇"));

        Screens.tapAgain(act.findViewById(R.id.home_all_order_search_filter));
        // The end is set three days back and then the start one day back, so the start falls after
        // the end. The panel refuses it and stays open.
        Screens.pickDate(act, panel.findViewById(R.id.home_order_dialog_end_time), 3);
        Screens.pickDate(act, panel.findViewById(R.id.home_order_dialog_start_time), 1);
        panel.findViewById(R.id.home_order_dialog_check).performClick();
        assertEquals("结束时间不能早于开始时间", ShadowToast.getTextOfLatestToast());
        assertTrue(panel.isShowing());
    }
}
