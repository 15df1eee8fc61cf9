/*
 * Launches SplashActivity and reads which activity it starts: LoginAct when no account is saved,
 * MainAct after TestServer.logIn() has saved one.
 */
package com.solvivo.shopping.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.solvivo.shopping.support.ServerTest;
import com.solvivo.shopping.support.TestServer;
import com.solvivo.shopping.ui.activity.main.MainAct;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** J01: the launcher screen goes to the login screen, or to the main screen when an account is saved. */
public class SplashActivityTest extends ServerTest {

    @Before
    public void setUp() {
        // The three permissions are granted up front, so each launch runs with them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
    }

    /**
     * Builds a fresh SplashActivity on each call and returns the class name of the first screen it
     * started.
     */
    private String launchedScreen() throws Exception {
        return next(Robolectric.buildActivity(SplashActivity.class).setup().get()).getComponent().getClassName();
    }

    @Test
    public void withoutSavedAccountOpensLogin() throws Exception {
        assertEquals(LoginAct.class.getName(), launchedScreen());
    }

    @Test
    public void withSavedAccountOpensMain() throws Exception {
        // Saving an account before the launch must switch the target to the main screen.
        TestServer.logIn();
        assertEquals(MainAct.class.getName(), launchedScreen());
    }
}
