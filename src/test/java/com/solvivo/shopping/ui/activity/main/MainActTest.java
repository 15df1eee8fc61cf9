/*
 * Tests the main screen with an account already logged in. One test lets the session expire while
 * the screen is paused and checks that resuming sends the user back to login. The other switches
 * tabs, counts home-refresh events and presses back twice. Each test keeps its controller in c, so
 * tearDown can take the activity through pause, stop and destroy and then check that it has left
 * the EventBus.
 */
package com.solvivo.shopping.ui.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.support.v4.app.FragmentPagerAdapter;

import com.solvivo.shopping.R;
import com.solvivo.shopping.event.RefreshHomeEvent;
import com.solvivo.shopping.support.LoggedInTest;
import com.solvivo.shopping.support.TestServer;
import com.solvivo.shopping.ui.activity.login.LoginAct;
import com.solvivo.shopping.ui.frgament.HomeFragment;
import com.solvivo.shopping.ui.frgament.HomeTab;
import com.solvivo.shopping.ui.frgament.MineFragment;
import com.solvivo.shopping.ui.frgament.ShopFragment;
import com.solvivo.shopping.utils.AccountHelper;
import com.solvivo.shopping.widget.CustomViewPager;

import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** J06 session check on resume, J08 tabs and leaving: the main screen. */
public class MainActTest extends LoggedInTest {
    /**
     * Set by each test when it builds the activity; tearDown reads it.
     */
    private ActivityController<MainAct> c;

    /** Destroyed, so that a loading dialog still up cannot outlive the test; a destroyed screen hears no more events. */
    @After
    public void tearDown() {
        c.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(c.get()));
    }

    @Test
    public void resumeAfterTheSessionExpiredLogsOut() throws Exception {
        c = Robolectric.buildActivity(MainAct.class).setup();
        // Waits for the requests made while opening to finish, so that only the check made on
        // resume meets the advanced clock.
        TestServer.waitForRequests();

        c.pause();
        // 8 × 24 × 60 × 60,000 ms is 691,200,000 ms, eight days, and the L makes the product a
        // long.
        server.advanceClock(8L * 24 * 60 * 60_000); // past the token's life
        c.resume();
        // The session check on resume goes over the network, so the test waits for the activity to
        // finish before it checks the next screen and the cleared token.
        TestServer.waitFor(() -> c.get().isFinishing());
        assertEquals(LoginAct.class.getName(), shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
        assertNull(AccountHelper.getToken());
    }

    public static class HomeRefreshes {
        int count;

        @Subscribe
        public void on(RefreshHomeEvent event) {
            count++;
        }
    }

    @Test
    public void tabsShowTheirPagesAndBackTwiceLeaves() throws Exception {
        c = Robolectric.buildActivity(MainAct.class).setup();
        MainAct main = c.get();
        CustomViewPager vp = main.findViewById(R.id.vp);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) vp.getAdapter();
        assertTrue(pages.getItem(vp.getCurrentItem()) instanceof HomeFragment);
        HomeTab.tab(main, 1);
        assertTrue(pages.getItem(vp.getCurrentItem()) instanceof ShopFragment);
        HomeTab.tab(main, 2);
        assertTrue(pages.getItem(vp.getCurrentItem()) instanceof MineFragment);

        HomeRefreshes refreshes = new HomeRefreshes();
        EventBus.getDefault().register(refreshes);
        // Coming back to Home from another tab posts nothing; only a tap on Home while Home is
        // already showing posts one refresh.
        HomeTab.tab(main, 0);
        assertEquals(0, refreshes.count);
        HomeTab.tab(main, 0);
        // Unregistered before the count is checked, so the counter never outlives the test even if
        // the assertion fails.
        EventBus.getDefault().unregister(refreshes);
        assertEquals(1, refreshes.count);

        // a download in progress keeps the process (leaving without one ends it)
        ActivityManager.RunningServiceInfo download = new ActivityManager.RunningServiceInfo();
        // A running service with this class name is what the screen treats as a download in
        // progress.
        download.service = new ComponentName(main, "com.solvivo.shopping.update.DownloadService");
        shadowOf((ActivityManager) main.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(download));
        // The first back press only shows the press-again toast and keeps the screen; the second
        // finishes it.
        main.onBackPressed();
        assertEquals(main.getString(R.string.double_click_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
