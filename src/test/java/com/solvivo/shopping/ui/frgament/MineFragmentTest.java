/*
 * Drives the Mine tab of MainAct against the test server, under the session LoggedInTest provides.
 * openMine is the shared entry: it starts MainAct, switches to tab 2 and waits for the account
 * answer. The tests check the account fields, the voice switch kept in the _preferences_init
 * preferences across three activity starts, and logout. Logout must clear the token, show a toast,
 * start LoginAct and finish MainAct, and the server must then refuse the old token.
 */
package com.solvivo.shopping.ui.frgament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvivo.shopping.R;
import com.solvivo.shopping.api.MshApi;
import com.solvivo.shopping.bean.LoginBean;
import com.solvivo.shopping.http.PackagePostData;
import com.solvivo.shopping.http.RetrofitManager;
import com.solvivo.shopping.server.StandInServer;
import com.solvivo.shopping.support.LoggedInTest;
import com.solvivo.shopping.support.TestServer;
import com.solvivo.shopping.ui.activity.login.LoginAct;
import com.solvivo.shopping.ui.activity.main.MainAct;
import com.solvivo.shopping.utils.AccountHelper;
import com.solvivo.shopping.utils.SPUtils;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J34 account, J37 voice switch, J38 log out: the Mine tab of the main screen. */
public class MineFragmentTest extends LoggedInTest {

    /** MainAct with the Mine tab tapped, once the account has loaded. */
    public static ActivityController<MainAct> openMine() throws Exception {
        ActivityController<MainAct> c = Robolectric.buildActivity(MainAct.class).setup();
        HomeTab.tab(c.get(), 2);
        TextView phone = c.get().findViewById(R.id.mine_phone);
        // A filled phone field is the sign that the account answer has arrived, so the other
        // fields can be read right after.
        TestServer.waitFor(() -> phone.getText().length() > 0);
        return c;
    }

    @Test
    public void showsTheAccount() throws Exception {
        MainAct main = openMine().get();
        // These values come from the server's seed account; the phone arrives with its middle four
        // digits masked.
        assertEquals("林晓梅", text(main, R.id.mine_account));
        assertEquals("shop01", text(main, R.id.mine_company_name));
        assertEquals("商家管理员", text(main, R.id.mine_account_type));
        assertEquals("138****5678", text(main, R.id.mine_phone));
    }

    @Test
    public void voiceSwitchIsKeptAcrossRestarts() throws Exception {
        ActivityController<MainAct> first = openMine();
        ImageView voice = first.get().findViewById(R.id.mine_voice_image);
        // getCreatedFromResId tells which mipmap the ImageView shows, so open and closed can be
        // told apart.
        assertEquals(R.mipmap.ic_voice_open, shadowOf(voice.getDrawable()).getCreatedFromResId());
        voice.performClick();
        assertEquals(R.mipmap.ic_voice_close, shadowOf(voice.getDrawable()).getCreatedFromResId());
        // The first activity is destroyed so the next openMine builds a new one that must read the
        // stored setting.
        first.pause().stop().destroy();

        ImageView again = openMine().get().findViewById(R.id.mine_voice_image);
        assertEquals(R.mipmap.ic_voice_close, shadowOf(again.getDrawable()).getCreatedFromResId());
        again.performClick();
        // The third start reads the value this second tap stored, so its icon shows open again.
        assertEquals("0", SPUtils.getInstance("_preferences_init").getString("sp_voice_speak"));
        ImageView third = openMine().get().findViewById(R.id.mine_voice_image);
        assertEquals(R.mipmap.ic_voice_open, shadowOf(third.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void logOutEndsTheSessionAndOpensLogin() throws Exception {
        // The user, with its token, is kept before logout clears the session, so it can be
        // restored afterwards.
        LoginBean user = AccountHelper.getUser();
        MainAct main = openMine().get();
        main.findViewById(R.id.mine_login_out).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog is the logout confirmation, and tv_right is its confirming button.
        assertEquals("退出登录?", text(dialog, R.id.tv_content));
        dialog.findViewById(R.id.tv_right).performClick();

        // A null token means the logout answer has been handled.
        TestServer.waitFor(() -> AccountHelper.getToken() == null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the logout check's delay
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        // Logging out must open LoginAct and finish the main screen.
        assertEquals(LoginAct.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());

        // a kept copy of the old token is refused now
        AccountHelper.login(user);
        // The server's logout endpoint ended this token's session, so even a restored copy of it
        // gets LOGGED_OUT.
        assertEquals(StandInServer.LOGGED_OUT, RetrofitManager.create(MshApi.class)
                .queryAccountInfo(PackagePostData.queryCorpInfo("2001")).blockingFirst().getCode());
    }
}
