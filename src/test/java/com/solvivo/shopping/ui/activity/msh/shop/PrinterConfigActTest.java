/*
 * Drives the shipping flow end to end: it opens the home screen, taps ship on today's only order,
 * and builds the shipping screen from the intent that tap started. It then picks a carrier in a
 * dialog, fills the tracking number through the scanner screen, and confirms. Each screen is built
 * from the intent its predecessor started, so the steps must keep this order. The stored order is
 * read from the server's JSON state under the server's lock, and the home list is checked both in
 * place and after a reload.
 */
package com.solvivo.shopping.ui.activity.msh.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solvivo.shopping.R;
import com.solvivo.shopping.support.LoggedInTest;
import com.solvivo.shopping.support.TestServer;
import com.solvivo.shopping.ui.activity.main.MainAct;
import com.solvivo.shopping.ui.frgament.HomeTab;
import com.solvivo.shopping.ui.frgament.TodayOrderFragment;
import com.solvivo.shopping.widget.dialog.PrinterDialog;
import com.solvivo.shopping.widget.dialog.PrinterShowDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Collections;

/** J13: ship today's order with a picked carrier and a scanned number; it then leaves today's queue. */
public class PrinterConfigActTest extends LoggedInTest {

    @Test
    public void shipWithPickedCarrierAndScannedNumberMovesTheOrderOutOfTodaysQueue() throws Exception {
        // The seeded order number is "SO", today's date as eight yyyyMMdd digits, then the
        // sequence 0001.
        String no = "SO" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + "0001";
        MainAct main = HomeTab.open();
        assertEquals(Collections.singletonList(no + " 待发货"), HomeTab.rows(main, TodayOrderFragment.class));
        HomeTab.rowView(main, TodayOrderFragment.class, 0, R.id.item_home_order_sure).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        PrinterConfigAct act = Robolectric.buildActivity(PrinterConfigAct.class, next).setup().get();
        View screen = act.getWindow().getDecorView();
        // The carrier list arrives from the server after the screen is set up, so the picker is
        // opened only once all seven expected carriers are loaded.
        TestServer.waitFor(() -> act.companies.size() == 7);

        act.findViewById(R.id.printer_company_ll).performClick();
        PrinterDialog picker = HomeTab.showing(PrinterDialog.class);
        // Row 1 is the second carrier; picking it writes its name into the screen's field and
        // closes the dialog.
        TestServer.tapRow(picker.findViewById(R.id.dish_manage_dialog_type_rv), 1);
        assertEquals("中通快递", text(screen, R.id.printer_logistics_no));
        assertFalse(picker.isShowing());

        act.findViewById(R.id.packeg_save).performClick();
        // With a carrier chosen but no tracking number yet, save is refused with the
        // incomplete-fields toast.
        assertEquals("必填项信息填写不完整", ShadowToast.getTextOfLatestToast());

        act.findViewById(R.id.home_today_scan).performClick();
        Intent scan = shadowOf(act).getNextStartedActivity();
        ScanerCodeActivity scanner = Robolectric.buildActivity(ScanerCodeActivity.class, scan).setup().get();
        // Hands the code to the scanner as if the camera had decoded it, which makes the scanner
        // finish with that result.
        scanner.mZXingView.onDecoded("ZT5500660077");
        assertTrue(scanner.isFinishing());
        // Running the main looper delivers the scanner's result to the shipping screen before its
        // number field is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ZT5500660077", text(screen, R.id.package_changes_no_price));

        // Without the pause, this tap falls inside the throttle window of the earlier save tap and
        // is dropped.
        Thread.sleep(1100); // the save button takes one tap a second
        act.findViewById(R.id.packeg_save).performClick();
        PrinterShowDialog confirm = HomeTab.showing(PrinterShowDialog.class);
        // The confirm dialog repeats the chosen carrier and number before anything is submitted.
        assertEquals("中通快递|ZT5500660077", text(confirm.findViewById(R.id.logisticsCompany)) + "|" + text(confirm.findViewById(R.id.logisticsNo)));
        confirm.findViewById(R.id.submit).performClick();
        TestServer.waitFor(act::isFinishing);
        assertEquals("发货成功", ShadowToast.getTextOfLatestToast());
        // The lock keeps this read from overlapping the server's own request handling.
        synchronized (server) {
            JsonObject order = server.state().getAsJsonArray("orders").get(0).getAsJsonObject();
            // The stored status code, carrier and number are compared as one joined string, so a
            // failure shows all three at once.
            assertEquals("22|中通快递|ZT5500660077", order.get("status").getAsString() + "|"
                    + order.get("logisticsCompany").getAsString() + "|" + order.get("logisticsNo").getAsString());
        }
        // The existing row changes in place to awaiting receipt before any reload.
        assertEquals(Collections.singletonList(no + " 待收货"), HomeTab.rows(main, TodayOrderFragment.class));

        // Home tapped again: the queue reloads without the shipped order.
        HomeTab.tab(main, 0);
        // After the reload, today's queue shows its empty-state layout and has no rows.
        View today = HomeTab.page(main, TodayOrderFragment.class);
        TestServer.waitFor(() -> today.findViewById(R.id.no_data_layout).getVisibility() == View.VISIBLE);
        assertTrue(HomeTab.rows(main, TodayOrderFragment.class).isEmpty());
    }

    /**
     * Casts without a check, so it is only given ids of TextViews.
     */
    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }
}
