/*
 * Exercises the Home tab's figures, its today and all-orders lists, and the filter dialog against
 * the test server's JSON state. Tests often add orders to the server first, then open the home
 * screen and wait for the UI to match. Changes to server state are made only inside the server's
 * lock. Main-looper time is advanced alongside real sleeps so HTTP answers can arrive. The filter
 * dialog is opened at least a second after the previous tap, and its date picker is a fragment
 * tagged "all".
 */
package com.solvivo.shopping.ui.frgament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solvivo.shopping.R;
import com.solvivo.shopping.support.LoggedInTest;
import com.solvivo.shopping.support.TestServer;
import com.solvivo.shopping.ui.activity.main.MainAct;
import com.solvivo.shopping.widget.dialog.HomeOrderSearchDialog;
import com.solvivo.shopping.widget.pickerview.TimePickerDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;

/** J09-J11: the Home tab's figures and its two order lists, against the stand-in server. */
public class HomeFragmentTest extends LoggedInTest {
    /**
     * Today in yyyyMMdd form, the same date part the seeded order numbers carry.
     */
    private static final String TODAY = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);

    /**
     * Joins total money, orders waiting, today's orders and all orders, in that fixed order.
     */
    private static String figures(MainAct main) {
        return text(main, R.id.home_total_money) + "|" + text(main, R.id.home_wait_order) + "|"
                + text(main, R.id.home_today_order) + "|" + text(main, R.id.home_all_order);
    }

    /** Lets `ms` of main-thread time pass in small steps, with real time for the HTTP answers. */
    private static void idleFor(long ms) throws InterruptedException {
        // Each 100 ms step of looper time goes with a 20 ms real sleep, so 3000 ms runs 30 steps
        // and lets about 600 ms of real time pass.
        for (long t = 0; t < ms; t += 100) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static Dialog openFilter(MainAct main, Class<? extends android.support.v4.app.Fragment> page) throws InterruptedException {
        Thread.sleep(1100); // the filter button takes one tap a second
        HomeTab.page(main, page).findViewById(R.id.home_all_order_search_filter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return HomeTab.showing(HomeOrderSearchDialog.class);
    }

    /** Opens a date field's picker and confirms it on its preset day (today). */
    private static void pickToday(MainAct main, Dialog filter, int field) {
        filter.findViewById(field).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker is found by the "all" tag; the third child of its root's first child is
        // tapped to confirm the preset day.
        TimePickerDialog picker = (TimePickerDialog) ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("all");
        ((ViewGroup) ((ViewGroup) picker.getView()).getChildAt(0)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void figuresAndBadgeComeFromTheServerAndOnePullRefreshesThemOnce() throws Exception {
        MainAct main = HomeTab.open();
        // Waits for the all-orders count of 10 before reading the other figures.
        TestServer.waitFor(() -> "10".equals(text(main, R.id.home_all_order)));
        assertEquals("2|1|1|10", figures(main));
        assertEquals("2", text(main, R.id.home_message_number));
        assertEquals("青禾生鲜优选店", text(main, R.id.home_title));

        HomeTab.addOrders(server, "N", 1, "21", "1", 0);
        synchronized (server) {
            JsonObject unread = server.state().getAsJsonArray("messages").get(0).getAsJsonObject();
            // 120 copies of the first message push the unread count past 99, which the badge shows
            // as 99+.
            for (int i = 0; i < 120; i++) server.state().getAsJsonArray("messages").add(unread.deepCopy());
        }
        View layout = main.findViewById(R.id.refreshLayout);
        long t = SystemClock.uptimeMillis();
        // Down at y 40, moves to 200 and then 440, up at 440: a 400-pixel downward drag that
        // counts as one pull, with each event stamped 20 ms after the last.
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 40}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_MOVE, 440}, {MotionEvent.ACTION_UP, 440}}) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t += 20, step[0], 100, step[1], 0));
        }
        TestServer.waitFor(() -> "11".equals(text(main, R.id.home_all_order)));
        assertEquals("3|2|1|11", figures(main));
        assertEquals("99+", text(main, R.id.home_message_number));

        // The refresh ends (M5): once it has settled, nothing asks the server again by itself.
        idleFor(3000);
        synchronized (server) {
            // If anything asked the server again, this changed status would reach the badge, so
            // the badge still being visible shows no request was made.
            for (JsonElement m : server.state().getAsJsonArray("messages")) m.getAsJsonObject().addProperty("messageStatus", "3");
        }
        idleFor(3000);
        assertEquals(View.VISIBLE, main.findViewById(R.id.home_message_number).getVisibility());
        // The header shows its pull prompt again only once the refresh has finished.
        assertEquals("下拉可以刷新", ((TextView) ((ViewGroup) layout).getChildAt(0)).getText().toString());
    }

    @Test
    public void aRecreatedHomeViewShowsTheOrderTabsAgain() throws Exception {
        MainAct main = HomeTab.open();
        HomeFragment home = HomeTab.fragment(main, HomeFragment.class);
        // Detaching and reattaching destroys and recreates the fragment's view, so the order tabs
        // and their lists are built again.
        main.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        TestServer.waitFor(() -> HomeTab.list(main, AllOrderFragment.class).getAdapter() != null
                && HomeTab.list(main, TodayOrderFragment.class).getAdapter() != null);
        TestServer.waitForRequests();
        assertEquals(10, HomeTab.rows(main, AllOrderFragment.class).size());
        assertEquals(1, HomeTab.rows(main, TodayOrderFragment.class).size());
        // The tab layout's first child is the strip of tab views; index 1 is the all-orders tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.my_tabs)).getChildAt(0);
        assertEquals(main.getString(R.string.lang_all_order), ((TextView) tabs.getChildAt(1)).getText().toString());
    }

    @Test
    public void todaysQueuePagesBy20AndFollowsSearchAndTypeFilter() throws Exception {
        // With the one seeded order of today, the queue now holds 25 orders.
        HomeTab.addOrders(server, "Q", 24, "21", "1", 1);
        MainAct main = HomeTab.open();
        View page = HomeTab.page(main, TodayOrderFragment.class);
        // The first page shows 20 rows, and load-more then brings in the remaining 5.
        assertEquals(20, HomeTab.rows(main, TodayOrderFragment.class).size());
        TestServer.waitFor(() -> HomeTab.rows(main, TodayOrderFragment.class).size() == 25);
        assertTrue(HomeTab.rows(main, TodayOrderFragment.class).stream().allMatch(r -> r.endsWith(" 待发货")));
        // An item count equal to the row count shows that no load-more row remains after the last
        // page.
        assertEquals(25, HomeTab.list(main, TodayOrderFragment.class).getAdapter().getItemCount());

        ((EditText) page.findViewById(R.id.home_all_order_search)).setText("Q1");
        // The search runs on typing alone; no button is pressed.
        TestServer.waitFor(() -> HomeTab.rows(main, TodayOrderFragment.class).size() == 10);
        assertEquals("Q19 待发货", HomeTab.rows(main, TodayOrderFragment.class).get(0));
        ((EditText) page.findViewById(R.id.home_all_order_search)).setText("");
        // Clearing the search brings back the first page of 20.
        TestServer.waitFor(() -> HomeTab.rows(main, TodayOrderFragment.class).size() == 20);

        TestServer.waitForRequests();
        Dialog filter = openFilter(main, TodayOrderFragment.class);
        // The section that the all-orders filter shows is hidden for today's queue.
        assertEquals(View.GONE, filter.findViewById(R.id.dialog_home_ll).getVisibility());
        HomeTab.chip(filter.findViewById(R.id.home_order_dialog_type_rv), "到店自提");
        filter.findViewById(R.id.home_order_dialog_check).performClick();
        // No order in today's queue matches the self-pickup type, so the empty-state layout
        // appears.
        TestServer.waitFor(() -> page.findViewById(R.id.no_data_layout).getVisibility() == View.VISIBLE);
        assertEquals("暂无订单", text(page, R.id.no_data_text));
        // Confirming the filter closes the dialog.
        assertFalse(filter.isShowing());

        filter = openFilter(main, TodayOrderFragment.class);
        filter.findViewById(R.id.home_order_dialog_reset).performClick();
        // Reset reloads the list but leaves the dialog open.
        TestServer.waitFor(() -> HomeTab.rows(main, TodayOrderFragment.class).size() == 20);
        assertTrue(filter.isShowing());
    }

    @Test
    public void allOrdersAreFilteredByTheServerAsAskedAndPagingEnds() throws Exception {
        // Ten older orders bring the total to 20, exactly one full page.
        HomeTab.addOrders(server, "OLD", 10, "13", "2", 30);
        MainAct main = HomeTab.open();
        RecyclerView rv = HomeTab.list(main, AllOrderFragment.class);
        // Exactly one full page: load-more asks for page 2, which is empty, and the offer ends.
        assertEquals(21, rv.getAdapter().getItemCount());
        TestServer.waitFor(() -> HomeTab.rows(main, AllOrderFragment.class).size() == 20 && rv.getAdapter().getItemCount() == 20);

        Dialog filter = openFilter(main, AllOrderFragment.class);
        assertEquals(View.VISIBLE, filter.findViewById(R.id.dialog_home_ll).getVisibility());
        // Both chosen statuses apply together, so the result has one order of each.
        HomeTab.chip(filter.findViewById(R.id.home_order_dialog_status_rv), "待发货");
        HomeTab.chip(filter.findViewById(R.id.home_order_dialog_status_rv), "已完成");
        filter.findViewById(R.id.home_order_dialog_check).performClick();
        TestServer.waitFor(() -> HomeTab.rows(main, AllOrderFragment.class).size() == 2);
        String day3 = LocalDate.now().minusDays(3).format(DateTimeFormatter.BASIC_ISO_DATE);
        assertEquals(Arrays.asList("SO" + TODAY + "0001 待发货", "SO" + day3 + "0003 已完成"), HomeTab.rows(main, AllOrderFragment.class));

        Dialog again = openFilter(main, AllOrderFragment.class);
        // Choosing the APP source chip narrows the list to a single row.
        HomeTab.chip(again.findViewById(R.id.home_order_dialog_from_rv), "APP");
        again.findViewById(R.id.home_order_dialog_check).performClick();
        TestServer.waitFor(() -> HomeTab.rows(main, AllOrderFragment.class).size() == 1);

        // Dates: a start without an end is refused; today..today gives today's orders only.
        again = openFilter(main, AllOrderFragment.class);
        // Reset reloads the list, and the wait lets that reload finish before dates are picked.
        again.findViewById(R.id.home_order_dialog_reset).performClick();
        TestServer.waitForRequests();
        pickToday(main, again, R.id.home_order_dialog_start_time);
        again.findViewById(R.id.home_order_dialog_check).performClick();
        // A start date without an end date is refused with this toast and no query.
        assertEquals("请选择结束时间", ShadowToast.getTextOfLatestToast());
        pickToday(main, again, R.id.home_order_dialog_end_time);
        again.findViewById(R.id.home_order_dialog_check).performClick();
        TestServer.waitFor(() -> HomeTab.rows(main, AllOrderFragment.class).size() == 2);
        List<String> rows = HomeTab.rows(main, AllOrderFragment.class);
        // The today-to-today range returns exactly these two orders, in this order.
        assertEquals(Arrays.asList("SO" + TODAY + "0007 待支付", "SO" + TODAY + "0001 待发货"), rows);
    }
}
