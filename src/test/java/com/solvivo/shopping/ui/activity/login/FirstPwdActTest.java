/*
 * Tests the forced first password change and logout on an expired session. The path goes from
 * LoginAct to FirstPwdAct, and from there to MainAct, or to LoginAct over a cleared MainAct. setUp
 * switches to the test clock and sets the first server account's changePasswdFlag to "0", so that
 * a login through the real login screen leads to FirstPwdAct. The account field keeps that live
 * server record, so assertions see what the server later writes into it. Reads of it lock on the
 * server.
 */
package com.solvivo.shopping.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.solvivo.shopping.R;
import com.solvivo.shopping.support.ServerTest;
import com.solvivo.shopping.ui.activity.main.MainAct;
import com.solvivo.shopping.utils.AccountHelper;
import com.solvivo.shopping.utils.EncryptUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** J04 replace the initial password, reached by J02's first login; J07 logout on a session code. */
public class FirstPwdActTest extends ServerTest {
    /**
     * getAsJsonObject returns the record itself, not a copy like record() does.
     */
    private JsonObject account;

    @Before
    public void setUp() {
        // The test clock is switched on before any activity exists, so every tap throttle reads it
        // and tap() can pass it in one step.
        useTestClock();
        synchronized (server) {
            account = server.state().getAsJsonArray("accounts").get(0).getAsJsonObject();
            account.addProperty("changePasswdFlag", "0");
        }
    }

    /** Logs in on the login screen as a user does and opens the screen it leads to. */
    private FirstPwdAct logInFirstTime() throws Exception {
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        type(login, R.id.login_account, "shop01");
        type(login, R.id.login_pwd, "shop1234");
        // The agreement checkbox must be ticked before the login tap, or no next screen is
        // expected.
        tap(login, R.id.login_check_agree);
        tap(login, R.id.login_button);
        Intent intent = next(login);
        assertEquals(FirstPwdAct.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(FirstPwdAct.class, intent).setup().get();
    }

    private void submitShows(FirstPwdAct a, String old, String pwd, String again, String toast) throws Exception {
        type(a, R.id.first_pwd, old);
        type(a, R.id.first_new_pwd, pwd);
        type(a, R.id.first_new_pwd_again, again);
        tapShows(a, R.id.first_pwd_submit, toast);
    }

    @Test
    public void firstLoginReplacesTheInitialPassword() throws Exception {
        FirstPwdAct act = logInFirstTime();
        // Each submit breaks one rule and expects its own toast. All three fields are retyped each
        // time, so the checks don't leak into each other.
        submitShows(act, "", "", "", "请输入原密码");
        submitShows(act, "shop1234", "", "", "请输入新密码");
        submitShows(act, "shop1234", "abc456", "", "请输入确认密码");
        // "123456" is long enough but uses only digits, one kind of character, so it fails the
        // two-kind rule.
        submitShows(act, "shop1234", "123456", "123456", "请输入 6-16 位数，字母、数字、特殊字符至少 2 种组合密码");
        submitShows(act, "shop1234", "abc456", "abc457", "两次输入的新密码不一致");
        // Only the server can reject this old password, so this toast follows an HTTP answer.
        submitShows(act, "shop9999", "abc456", "abc456", "原密码错误");

        // The new-password fields still hold "abc456" from the previous submit, so only the old
        // password needs fixing.
        type(act, R.id.first_pwd, "shop1234");
        tap(act, R.id.first_pwd_submit);
        assertEquals(MainAct.class.getName(), next(act).getComponent().getClassName());
        synchronized (server) {
            // The server keeps the MD5 of the new password and sets the flag to "1".
            assertEquals(EncryptUtils.encryptMD5ToString("abc456"), account.get("password").getAsString());
            assertEquals("1", account.get("changePasswdFlag").getAsString());
        }
    }

    @Test
    public void anExpiredSessionClearsTheAccountAndOpensLoginOverMain() throws Exception {
        FirstPwdAct act = logInFirstTime();
        // 8 × 24 × 60 × 60,000 ms is 691,200,000 ms, eight days of server time, which expires the
        // session obtained at login.
        server.advanceClock(8L * 24 * 60 * 60_000);
        type(act, R.id.first_pwd, "shop1234");
        type(act, R.id.first_new_pwd, "abc456");
        type(act, R.id.first_new_pwd_again, "abc456");
        tap(act, R.id.first_pwd_submit);
        Intent top = next(act); // the latest start comes first
        // The next call returns the earlier start, the MainAct that LoginAct is opened over.
        Intent root = shadowOf(act).getNextStartedActivity();
        assertEquals(LoginAct.class.getName(), top.getComponent().getClassName());
        assertEquals(MainAct.class.getName(), root.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, root.getFlags());
        // The token is gone and no toast was shown, so the expired session is handled silently.
        assertNull(AccountHelper.getToken());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
