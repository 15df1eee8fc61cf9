/*
 * Walks the forgotten-password flow across three activities, building each from the intent the
 * previous one started, because Robolectric only records a started activity. ForgetBeforeAct
 * checks the account with the server. LoginPwdAct shows the account's phone masked, asks the
 * server for a code and checks the code and the new password. On success it shows a dialog that
 * leads back to login. The code button's countdown is run out with the main looper's idleFor
 * rather than waited for in real time.
 */
package com.solvivo.shopping.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.solvivo.shopping.R;
import com.solvivo.shopping.support.ServerTest;
import com.solvivo.shopping.support.TestServer;
import com.solvivo.shopping.utils.EncryptUtils;
import com.solvivo.shopping.widget.dialog.CommonDialog;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** J05 recover a forgotten password: account, verification code with its countdown, new password, back to login. */
public class LoginPwdActTest extends ServerTest {
    /**
     * The phone of account shop01 in the server's data; the texted code is read back from the
     * server by this number.
     */
    private static final String PHONE = "13812345678";

    @Before
    public void setUp() {
        useTestClock();
    }

    @Test
    public void setsANewPasswordWithTheTextedCode() throws Exception {
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        tap(login, R.id.login_forget_pwd);
        // next(login) is the intent the login screen started, so the new activity gets whatever
        // extras it carries.
        ForgetBeforeAct before = Robolectric.buildActivity(ForgetBeforeAct.class, next(login)).setup().get();
        tapShows(before, R.id.forget_before_next, "请输入账号");
        type(before, R.id.forget_before_account, "shop02");
        tapShows(before, R.id.forget_before_next, "账号不存在");
        type(before, R.id.forget_before_account, " shop01 ");
        tap(before, R.id.forget_before_next);

        LoginPwdAct act = Robolectric.buildActivity(LoginPwdAct.class, next(before)).setup().get();
        // Only the first three and last four digits of PHONE are shown.
        assertEquals("需要先验证您的手机号+86 138****5678",
                text(act, R.id.login_pwd_account));
        TextView getCode = act.findViewById(R.id.login_pwd_get_code);
        tap(act, R.id.login_pwd_get_code);
        // The label reads 59s once the code request has returned and the countdown has started, so
        // by then the server holds a code for PHONE.
        TestServer.waitFor(() -> "59s".contentEquals(getCode.getText()));
        String code = server.lastAuthCode(PHONE);

        tapShows(act, R.id.login_pwd_submit, "请输入验证码");
        type(act, R.id.login_pwd_code, code);
        tapShows(act, R.id.login_pwd_submit, "请输入密码");
        type(act, R.id.login_pwd_input, "abcdef");
        // "abcdef" is six letters, a single kind of character, so it fails the two-kinds rule;
        // "new789" mixes letters and digits and passes.
        tapShows(act, R.id.login_pwd_submit, "请输入 6-16 位数，字母、数字、特殊字符至少 2 种组合密码");
        type(act, R.id.login_pwd_input, "new789");
        // Picks a six-digit value that differs from the real code whatever that code is, so the
        // server must refuse it.
        type(act, R.id.login_pwd_code, code.equals("000000") ? "000001" : "000000");
        tapShows(act, R.id.login_pwd_submit, "验证码错误或已失效");

        // Advancing the main looper by 59 seconds ends the countdown and the button returns to its
        // starting label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals("获取验证码", getCode.getText().toString());

        type(act, R.id.login_pwd_code, code);
        tap(act, R.id.login_pwd_submit);
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("返回登录界面登录 ", text(dialog, R.id.tv_content));
        // The server's state is read under its lock, so a request handled at the same time cannot
        // change it midway.
        synchronized (server) {
            // The stored password is the MD5 hex string of the new one, so the expected value goes
            // through the app's own EncryptUtils.
            assertEquals(EncryptUtils.encryptMD5ToString("new789"),
                    server.state().getAsJsonArray("accounts").get(0).getAsJsonObject().get("password").getAsString());
        }
        // The dialog's right button must start the login screen and finish this one.
        dialog.findViewById(R.id.tv_right).performClick();
        assertEquals(LoginAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        assertTrue(act.isFinishing());
    }
}
