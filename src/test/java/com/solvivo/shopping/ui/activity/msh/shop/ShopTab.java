package com.solvivo.shopping.ui.activity.msh.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solvivo.shopping.support.TestServer;
import com.solvivo.shopping.ui.activity.main.MainAct;
import com.solvivo.shopping.ui.frgament.HomeTab;

import org.robolectric.Robolectric;

/** Opens a shop screen the way the user does: main screen, Shop tab, the screen's tile. */
final class ShopTab {
    private ShopTab() {}

    static <T extends Activity> T open(int tileId, Class<T> screen) {
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        HomeTab.tab(main, 1);
        main.findViewById(tileId).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Row i of a list (or its load-more row) once it is laid out. */
    static View row(RecyclerView rv, int i) throws InterruptedException {
        TestServer.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > i);
        rv.scrollToPosition(i);
        TestServer.layOut(rv, 1080, 800);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }
}
