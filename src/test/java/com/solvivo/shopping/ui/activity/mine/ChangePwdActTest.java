/*
 * Changes the password from the Mine page with a code sent to the account's current phone, then
 * proves the change by logging in again. A wrong code and a weak password are refused first. The
 * accepted change asks whether to log in again and opens a login screen with an empty password
 * field. There the old password is refused and the new one opens the main screen.
 */
package com.solvivo.shopping.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.solvivo.shopping.R;
import com.solvivo.shopping.support.LoggedInTest;
import com.solvivo.shopping.support.TestServer;
import com.solvivo.shopping.ui.activity.login.LoginAct;
import com.solvivo.shopping.ui.activity.main.MainAct;
import com.solvivo.shopping.ui.frgament.MineFragmentTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J36: a new password after the code sent to the account's phone, then a fresh login. */
public class ChangePwdActTest extends LoggedInTest {

    /**
     * The sleep keeps the click out of the throttle window left by the last tap, and the reset
     * afterwards means a later wait for the same text can only match a new toast.
     */
    private static void submit(android.app.Activity a, int id, String toast) throws Exception {
        Thread.sleep(1100); // past the one-second tap throttle
        a.findViewById(id).performClick();
        TestServer.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    @Test
    public void changesThePasswordAndLogsInAgain() throws Exception {
        MainAct main = MineFragmentTest.openMine().get();
        main.findViewById(R.id.mine_change_pwd).performClick();
        ChangePwdAct act = Robolectric.buildActivity(ChangePwdAct.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("需要先验证您的手机号+86 138****5678", text(act, R.id.login_pwd_account));

        act.findViewById(R.id.login_pwd_get_code).performClick();
        TestServer.waitFor(() -> server.lastAuthCode("13812345678") != null);
        String code = server.lastAuthCode("13812345678");
        // Any six-digit value other than the real code: "000000", or "111111" when the code is
        // "000000".
        type(act, R.id.login_pwd_code, code.equals("000000") ? "111111" : "000000");
        type(act, R.id.login_pwd_input, "new12345");
        submit(act, R.id.login_pwd_submit, "验证码错误或已失效");
        type(act, R.id.login_pwd_code, code);
        // "12345678" is all digits, a single kind of character, so it fails the rule that
        // "new12345" passes.
        type(act, R.id.login_pwd_input, "12345678");
        submit(act, R.id.login_pwd_submit, "请输入 6-16 位数，字母、数字、特殊字符至少 2 种组合密码");
        assertFalse(act.isFinishing());

        type(act, R.id.login_pwd_input, "new12345");
        Thread.sleep(1100);
        act.findViewById(R.id.login_pwd_submit).performClick();
        // Waits for a dialog that has a content view, so a dialog without one is not taken for the
        // confirmation.
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否重新登录 二次确认 ", text(dialog, R.id.tv_content));
        dialog.findViewById(R.id.tv_right).performClick();
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(LoginAct.class.getName(), next.getComponent().getClassName());

        LoginAct login = Robolectric.buildActivity(LoginAct.class, next).setup().get();
        // The new login screen's password field starts empty.
        assertEquals("", text(login, R.id.login_pwd));
        type(login, R.id.login_account, "shop01");
        type(login, R.id.login_pwd, "shop1234");
        login.findViewById(R.id.login_check_agree).performClick();
        // The old password must be refused after the change.
        submit(login, R.id.login_button, "用户名或密码错误");
        type(login, R.id.login_pwd, "new12345");
        Thread.sleep(1100);
        login.findViewById(R.id.login_button).performClick();
        assertEquals(MainAct.class.getName(), next(login).getComponent().getClassName());
    }
}
