package com.solvivo.shopping.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.solvivo.shopping.R;
import com.solvivo.shopping.server.StandInServer;
import com.solvivo.shopping.support.TestServer;
import com.solvivo.shopping.ui.activity.main.MainAct;
import com.solvivo.shopping.utils.AccountHelper;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J02 log in (the screen's checks, a refused password), and J07's message when the server cannot be reached. */
@RunWith(RobolectricTestRunner.class)
public class LoginActTest {
    private StandInServer server;
    /** Stands in for the computation clock, so the one-second tap throttle can be passed at once. */
    private final TestScheduler clock = new TestScheduler();
    private LoginAct act;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        act = Robolectric.buildActivity(LoginAct.class).setup().get();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        server.stop();
    }

    private void tap(int id) {
        act.findViewById(id).performClick();
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
    }

    private void type(int id, String text) {
        ((EditText) act.findViewById(id)).setText(text);
    }

    private void loginShows(String toast) throws Exception {
        tap(R.id.login_button);
        TestServer.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void logsInAfterTheChecksAndARefusedPassword() throws Exception {
        loginShows("请输入用户名");
        type(R.id.login_account, " shop01 ");
        loginShows("请输入密码");
        type(R.id.login_pwd, "shop1234");
        loginShows("请同意爱往购物商家版《用户协议》和《隐私政策》");
        tap(R.id.login_check_layout);
        type(R.id.login_pwd, "shop4321");
        loginShows("用户名或密码错误");
        assertNull(AccountHelper.getToken());

        type(R.id.login_pwd, "shop1234");
        tap(R.id.login_button);
        Intent[] next = new Intent[1];
        TestServer.waitFor(() -> (next[0] = shadowOf(act).getNextStartedActivity()) != null);
        assertEquals(MainAct.class.getName(), next[0].getComponent().getClassName());
        assertEquals("1001", AccountHelper.getUserId());
        assertTrue(AccountHelper.getUser().isAgree());
        assertTrue(AccountHelper.getToken() != null);
    }

    @Test
    public void unreachableServerGivesTheNetworkMessage() throws Exception {
        server.stop();
        type(R.id.login_account, "shop01");
        type(R.id.login_pwd, "shop1234");
        tap(R.id.login_check_agree);
        loginShows("网络不畅，请稍后再试！");
        assertNull(shadowOf(act).getNextStartedActivity());
    }
}
