package com.solvivo.shopping.ui.activity.msh.shop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvivo.shopping.support.TestServer;
import com.solvivo.shopping.widget.pickerview.TimePickerDialog;
import com.solvivo.shopping.widget.pickerview.wheel.WheelView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** What the finance-screen tests share: opening a Shop tile's screen, reading rows, picking dates. */
final class Screens {
    private Screens() {}

    /** Opens the screen from its Shop tile (or with the given intent) and waits until the first load is shown. */
    static <T extends Activity> T open(int tileId, Class<T> screen, Intent intent, int listId) throws Exception {
        T act = intent == null ? ShopTab.open(tileId, screen) : Robolectric.buildActivity(screen, intent).setup().get();
        RecyclerView rv = act.findViewById(listId);
        TestServer.waitFor(() -> rv.getAdapter() != null);
        TestServer.waitForRequests();
        return act;
    }

    /** The row at an adapter position, created and bound as the list would show it. */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView rv, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rv.getAdapter();
        RecyclerView.ViewHolder vh = adapter.onCreateViewHolder(rv, adapter.getItemViewType(position));
        adapter.onBindViewHolder(vh, position);
        return vh.itemView;
    }

    /** Texts of the rows from `from` to the end (header first when the list has one), each row's TextViews joined by "|". */
    static List<String> rows(RecyclerView rv, int from) {
        List<String> out = new ArrayList<>();
        for (int i = from; i < rv.getAdapter().getItemCount(); i++) {
            out.add(text(row(rv, i)));
        }
        return out;
    }

    /** The visible TextView texts of a view tree, joined by "|". */
    static String text(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String t = text(((ViewGroup) v).getChildAt(i));
                if (!t.isEmpty()) sb.append(sb.length() == 0 ? "" : "|").append(t);
            }
        }
        return sb.toString();
    }

    /** Taps a view whose clicks the screen throttles to one a second (RxView.throttleFirst). */
    static void tapAgain(View v) throws InterruptedException {
        Thread.sleep(1100);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Dialog latestDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /** Taps a date field of a filter panel and confirms the picker on the day `daysAgo` before today. */
    static void pickDate(FragmentActivity act, View field, int daysAgo) {
        field.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog picker = (TimePickerDialog) act.getSupportFragmentManager().findFragmentByTag("all");
        ViewGroup root = (ViewGroup) picker.getView();
        java.util.Calendar target = java.util.Calendar.getInstance();
        target.add(java.util.Calendar.DAY_OF_MONTH, -daysAgo);
        ViewGroup wheels = (ViewGroup) root.getChildAt(1);
        int[] fields = {java.util.Calendar.YEAR, java.util.Calendar.MONTH, java.util.Calendar.DAY_OF_MONTH};
        for (int i = 0; i < 3; i++) {
            WheelView w = (WheelView) wheels.getChildAt(i);
            List<String> labels = labels(w);
            String want = String.valueOf(target.get(fields[i]) + (i == 1 ? 1 : 0));
            for (int k = 0; k < labels.size(); k++) {
                if (labels.get(k).matches(want + "\\D*")) w.setCurrentItem(k);
            }
        }
        ((ViewGroup) root.getChildAt(0)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static List<String> labels(WheelView w) {
        try {
            java.lang.reflect.Field f = WheelView.class.getDeclaredField("items");
            f.setAccessible(true);
            return (List<String>) f.get(w);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
