package com.solvivo.shopping.ui.frgament;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solvivo.shopping.R;
import com.solvivo.shopping.server.StandInServer;
import com.solvivo.shopping.support.TestServer;
import com.solvivo.shopping.ui.activity.main.MainAct;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** The Home tab as the user finds it after logging in: its two order lists and their rows. */
public final class HomeTab {
    private HomeTab() {}

    /** MainAct on the Home tab once both order lists have arrived. */
    public static MainAct open() throws Exception {
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        TestServer.waitFor(() -> list(main, TodayOrderFragment.class).getAdapter() != null
                && list(main, AllOrderFragment.class).getAdapter() != null);
        TestServer.waitForRequests();
        return main;
    }

    /** Taps bottom tab i of the main screen (0 Home, 1 Shop, 2 Mine). */
    public static void tab(MainAct main, int i) {
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(0)).getChildAt(i).performClick();
    }

    /** The main screen's tab page of this type (HomeFragment, ShopFragment, MineFragment). */
    public static <T extends Fragment> T fragment(MainAct main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no tab " + type);
    }

    /** The page (TodayOrderFragment or AllOrderFragment) of the Home tab. */
    public static View page(MainAct main, Class<? extends Fragment> type) {
        for (Fragment f : fragment(main, HomeFragment.class).getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no page " + type);
    }

    public static RecyclerView list(MainAct main, Class<? extends Fragment> type) {
        return page(main, type).findViewById(R.id.pull_refresh_rv);
    }

    /** "orderNo status" of every order row of a page (the list laid out tall enough for all). */
    public static List<String> rows(MainAct main, Class<? extends Fragment> type) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = list(main, type);
        List<String> out = new ArrayList<>();
        if (rv.getVisibility() != View.VISIBLE) return out;
        TestServer.layOut(rv, 1080, 200000);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder vh = rv.findViewHolderForAdapterPosition(i);
            TextView title = vh == null ? null : vh.itemView.findViewById(R.id.item_home_order_title);
            if (title != null) {
                out.add(title.getText().toString().replace("订单：", "") + " "
                        + ((TextView) vh.itemView.findViewById(R.id.item_home_order_status)).getText());
            }
        }
        return out;
    }

    /** A view of order row i. */
    public static View rowView(MainAct main, Class<? extends Fragment> type, int i, int id) {
        rows(main, type);
        return list(main, type).findViewHolderForAdapterPosition(i).itemView.findViewById(id);
    }

    /** Adds n orders like the first seed order, numbered prefix01.., with the status, type and day given. */
    public static void addOrders(StandInServer server, String prefix, int n, String status, String type, int daysAgo) {
        synchronized (server) {
            JsonArray orders = server.state().getAsJsonArray("orders");
            JsonObject template = orders.get(0).getAsJsonObject();
            for (int i = 1; i <= n; i++) {
                JsonObject o = template.deepCopy();
                o.addProperty("orderNo", String.format("%s%02d", prefix, i));
                o.addProperty("status", status);
                o.addProperty("type", type);
                o.addProperty("createTime", LocalDate.now().minusDays(daysAgo) + String.format(" 08:%02d:00", i));
                orders.add(o);
            }
        }
    }

    /** Taps the chip with this name in a chip grid of the filter drawer. */
    public static void chip(RecyclerView grid, String name) {
        TestServer.layOut(grid, 900, 2000);
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            TextView chip = grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.dialog_text);
            if (name.equals(chip.getText().toString())) {
                chip.performClick();
                return;
            }
        }
        throw new AssertionError("no chip " + name);
    }

    /** The showing dialog of this type (progress dialogs of requests may be shown after it). */
    public static <T extends Dialog> T showing(Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) return type.cast(d);
        }
        throw new AssertionError("no " + type.getSimpleName() + " showing");
    }
}
