/*
 * Changes the account's phone from the Mine page. The new number is typed into the screen and a
 * code is sent to it, and submitting needs that code and the login password. A wrong password
 * leaves the screen open. The right one finishes it, stores the new number on the server and
 * updates the masked number on the Mine page.
 */
package com.solvivo.shopping.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.solvivo.shopping.R;
import com.solvivo.shopping.support.LoggedInTest;
import com.solvivo.shopping.support.TestServer;
import com.solvivo.shopping.ui.activity.main.MainAct;
import com.solvivo.shopping.ui.frgament.MineFragmentTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** J35: a new phone number, confirmed by the code sent to it and the login password. */
public class ChangePhoneActTest extends LoggedInTest {

    @Test
    public void changesThePhoneAfterCodeAndPassword() throws Exception {
        MainAct main = MineFragmentTest.openMine().get();
        main.findViewById(R.id.mine_change_phone).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // The current phone reaches the screen in the dataString extra.
        assertEquals("13812345678", next.getStringExtra("dataString"));
        ChangePhoneAct act = Robolectric.buildActivity(ChangePhoneAct.class, next).setup().get();
        assertEquals("当前手机号是+86 138****5678", text(act, R.id.login_pwd_account));

        // On this screen login_pwd_code takes the new number and login_pwd_input the texted code.
        type(act, R.id.login_pwd_code, "13987654321");
        act.findViewById(R.id.login_pwd_get_code).performClick();
        // The code goes to the new number, not the current one.
        TestServer.waitFor(() -> server.lastAuthCode("13987654321") != null);
        type(act, R.id.login_pwd_input, server.lastAuthCode("13987654321"));
        type(act, R.id.login_pwd, "shop9999");
        act.findViewById(R.id.login_pwd_submit).performClick();
        TestServer.waitFor(() -> "登录密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(act.isFinishing());

        Thread.sleep(1100); // past the one-second tap throttle
        type(act, R.id.login_pwd, "shop1234");
        act.findViewById(R.id.login_pwd_submit).performClick();
        // Finishing the screen marks the change as accepted, and the toast is checked after it.
        TestServer.waitFor(act::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        synchronized (server) {
            assertEquals("13987654321", server.state().getAsJsonArray("accounts").get(0).getAsJsonObject().get("phone").getAsString());
        }
        TextView phone = main.findViewById(R.id.mine_phone);
        // The Mine page shows the new number with only its first three and last four digits.
        TestServer.waitFor(() -> phone.getText().toString().equals("139****4321"));
    }
}
