package com.solvivo.shopping.ui.activity.msh.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solvivo.shopping.R;
import com.solvivo.shopping.support.LoggedInTest;
import com.solvivo.shopping.support.TestServer;
import com.solvivo.shopping.widget.charting.charts.MyLineChart;
import com.solvivo.shopping.widget.charting.components.YAxis;
import com.solvivo.shopping.widget.charting.data.Entry;
import com.solvivo.shopping.widget.charting.data.LineDataSet;
import com.solvivo.shopping.widget.charting.utils.MPPointD;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;

/**
 * J33: the server's figures of the last 30 days of orders (7 valid seed orders, 379.71 in sales, 3 picked
 * up by the buyer), the chart of the chosen metric with its marker, and the panel's granularity.
 */
public class TableManageActTest extends LoggedInTest {

    private static List<Entry> points(MyLineChart chart) {
        return ((LineDataSet) chart.getLineData().getDataSetByIndex(0)).getValues();
    }

    /** Draws the chart as the screen would and returns the marker's text. */
    private static String marker(TableManageAct act, MyLineChart chart) {
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)));
        return Screens.text(act.markerView);
    }

    @Test
    public void chartOfTheChosenMetric() throws Exception {
        TableManageAct act = Screens.open(R.id.fragment_shop_table, TableManageAct.class, null, R.id.shop_management_rv);
        TestServer.waitFor(() -> act.findViewById(R.id.nested_scroll_view).getVisibility() == View.VISIBLE);
        assertEquals("7|42.86|379.71|54.24", text(act, R.id.shop_management_order_number) + "|" + text(act, R.id.shop_management_order_night)
                + "|" + text(act, R.id.shop_management_order_money) + "|" + text(act, R.id.shop_management_order_price));
        String today = LocalDate.now().toString(), day15 = LocalDate.now().minusDays(15).toString();
        assertEquals(LocalDate.now().minusDays(29) + "|" + today, text(act, R.id.shop_management_time_start) + "|" + text(act, R.id.shop_management_time_end));
        RecyclerView rv = act.findViewById(R.id.shop_management_rv);
        List<String> rows = Screens.rows(rv, 0);
        assertEquals(30, rows.size());
        assertEquals(day15 + "|1|100.00%|138.70|138.70", rows.get(14));

        // 有效订单: at most 1 a day, so the axis tops at 10.1; the peak (first of the ties) is marked.
        MyLineChart chart = act.findViewById(R.id.shop_management_charting);
        TestServer.layOut(chart, 600, 400);
        assertEquals(30, points(chart).size());
        assertEquals(10.1f, chart.getAxisLeft().getAxisMaximum(), 0.001f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));   // the peak is marked 400 ms after the data
        TestServer.waitFor(() -> marker(act, chart).equals(day15 + "|有效订单：1"));

        // The popup switches to 销售总额 without asking the server: peak 138.70 gives an axis top of 200.1.
        act.findViewById(R.id.shop_management_select).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.item_room_manage_pwd).performClick();
        assertEquals("销售总额", text(act, R.id.shop_management_select));
        assertEquals(138.7f, points(chart).get(14).getY(), 0.001f);
        assertEquals(200.1f, chart.getAxisLeft().getAxisMaximum(), 0.001f);
        // A tap beside and well above the point three days ago picks it by its x and shows its value.
        MPPointD p = chart.getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(26, 54.9f);
        TestServer.touch(chart, (float) p.x + 5, (float) p.y - 40);
        TestServer.waitFor(() -> marker(act, chart).equals(LocalDate.now().minusDays(3) + "|销售总额：54.90"));
    }

    @Test
    public void panelGranularityAndRange() throws Exception {
        TableManageAct act = Screens.open(R.id.fragment_shop_table, TableManageAct.class, null, R.id.shop_management_rv);
        RecyclerView rv = act.findViewById(R.id.shop_management_rv);
        act.findViewById(R.id.needsx).performClick();
        ViewGroup panel = (ViewGroup) Screens.latestDialog().getWindow().getDecorView();
        String today = LocalDate.now().toString(), day29 = LocalDate.now().minusDays(29).toString();

        // End before start is refused.
        Screens.pickDate(act, panel.findViewById(R.id.home_order_dialog_end_time), 10);
        Screens.pickDate(act, panel.findViewById(R.id.home_order_dialog_start_time), 5);
        panel.findViewById(R.id.home_order_dialog_check).performClick();
        assertEquals("结束时间不能早于开始时间", ShadowToast.getTextOfLatestToast());

        // 按月 over the last 30 days: a point per month touched, dated by month.
        panel.findViewById(R.id.home_order_dialog_reset).performClick();
        TestServer.waitForRequests();
        assertEquals(30, rv.getAdapter().getItemCount());
        RecyclerView chips = panel.findViewById(R.id.home_order_dialog_status_rv);
        TestServer.layOut(chips, chips.getWidth(), chips.getHeight());   // the reset chips are laid out again
        View chip = chips.getLayoutManager().findViewByPosition(1);
        TestServer.touch(chips, chip.getLeft() + chip.getWidth() / 2f, chip.getTop() + chip.getHeight() / 2f);
        assertEquals("按月", Screens.text(chip));
        TestServer.layOut(chips, chips.getWidth(), chips.getHeight());
        TextView picked = chips.getLayoutManager().findViewByPosition(1).findViewById(R.id.dialog_text);
        assertEquals(Color.parseColor("#0188FE"), picked.getCurrentTextColor());
        panel.findViewById(R.id.home_order_dialog_check).performClick();
        String first = day29.substring(0, 7), last = today.substring(0, 7);
        TestServer.waitFor(() -> text(act, R.id.shop_management_time_end).equals(last));
        assertEquals(first, text(act, R.id.shop_management_time_start));
        assertEquals(first.equals(last) ? 1 : 2, rv.getAdapter().getItemCount());
    }
}
