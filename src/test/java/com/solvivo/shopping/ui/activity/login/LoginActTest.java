/*
 * Drives the login screen against the test server from ServerTest, building a fresh LoginAct for
 * each test and then typing into its fields and tapping its views. The first test walks the
 * screen's checks in the order it makes them: account, then password, then agreement. It then
 * sends a wrong password and the right one. The second test stops the server first, so the request
 * itself fails.
 */
package com.solvivo.shopping.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.solvivo.shopping.R;
import com.solvivo.shopping.support.ServerTest;
import com.solvivo.shopping.ui.activity.main.MainAct;
import com.solvivo.shopping.utils.AccountHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** J02 log in (the screen's checks, a refused password), and J07's message when the server cannot be reached. */
public class LoginActTest extends ServerTest {
    private LoginAct act;

    @Before
    public void setUp() {
        useTestClock();
        // setup() takes the activity through create, start and resume, so its views exist before
        // any field is typed.
        act = Robolectric.buildActivity(LoginAct.class).setup().get();
    }

    private void loginShows(String toast) throws Exception {
        tapShows(act, R.id.login_button, toast);
    }

    @Test
    public void logsInAfterTheChecksAndARefusedPassword() throws Exception {
        loginShows("请输入用户名");
        // The spaces around the account are never removed by the test, yet the final login still
        // succeeds as user 1001.
        type(act, R.id.login_account, " shop01 ");
        loginShows("请输入密码");
        type(act, R.id.login_pwd, "shop1234");
        loginShows("请同意爱往购物商家版《用户协议》和《隐私政策》");
        // Tapping the agreement row ticks the box here, while the other test taps the checkbox
        // itself; either way the request is sent.
        tap(act, R.id.login_check_layout);
        type(act, R.id.login_pwd, "shop4321");
        loginShows("用户名或密码错误");
        // A refused password must leave no token saved.
        assertNull(AccountHelper.getToken());

        type(act, R.id.login_pwd, "shop1234");
        tap(act, R.id.login_button);
        assertEquals(MainAct.class.getName(), next(act).getComponent().getClassName());
        assertEquals("1001", AccountHelper.getUserId());
        assertTrue(AccountHelper.getUser().isAgree());
        assertTrue(AccountHelper.getToken() != null);
    }

    @Test
    public void unreachableServerGivesTheNetworkMessage() throws Exception {
        // With the server stopped before any tap, the login request fails at the connection, which
        // must give the network toast and start no screen.
        server.stop();
        type(act, R.id.login_account, "shop01");
        type(act, R.id.login_pwd, "shop1234");
        tap(act, R.id.login_check_agree);
        loginShows("网络不畅，请稍后再试！");
        assertNull(shadowOf(act).getNextStartedActivity());
    }
}
