/*
 * Sets the server's release record to each needsUpdate value, opens the main screen and looks for
 * the update dialog it shows. A value of "1" gives an optional update with a visible cancel, "2" a
 * forced one that back cannot dismiss, and "0" no dialog. The update fields the app writes to the
 * "_preferences_init" store show that the check has returned before any dialog is searched for.
 */
package com.solvivo.shopping.ui.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.solvivo.shopping.R;
import com.solvivo.shopping.support.LoggedInTest;
import com.solvivo.shopping.support.TestServer;
import com.solvivo.shopping.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** J45: opening the main screen asks the server for the newest release and offers it. */
public class UpdateCheckTest extends LoggedInTest {

    /** Opens the main screen with the server's release record saying needsUpdate; the update dialog or null. */
    private Dialog openMain(String needsUpdate) throws Exception {
        synchronized (server) {
            server.state().getAsJsonObject("release").addProperty("needsUpdate", needsUpdate);
        }
        // Clears the dialogs of earlier openings, so the search below sees only this opening's
        // dialogs; without it the "0" case would find the dialog left from "2".
        ShadowDialog.reset();
        Robolectric.buildActivity(MainAct.class).setup();
        SPUtils sp = SPUtils.getInstance("_preferences_init");
        TestServer.waitFor(() -> needsUpdate.equals(sp.getString("sp_needs_update")));
        // The version and the download URL come from the server's release record, and the URL is
        // built on the server's own base address.
        assertEquals("1.2.2", sp.getString("sp_needs_version"));
        assertEquals(server.baseUrl() + "download/shopping-1.2.2.apk", sp.getString("sp_update_url"));
        // The dialog appears after the preferences are written, so the test sleeps briefly and
        // drains the main looper before it looks.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        // The update dialog is told apart from any other shown dialog by having a tv_update_info
        // view.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.findViewById(R.id.tv_update_info) != null) return d;
        }
        return null;
    }

    @Test
    public void optionalUpdateCanBeDeclinedForcedCannotNoneShowsNothing() throws Exception {
        Dialog optional = openMain("1");
        assertTrue(optional.isShowing());
        TextView note = optional.findViewById(R.id.tv_update_info);
        assertTrue(note.getText().toString().startsWith("1. 新增档口管理"));
        View cancel = optional.findViewById(R.id.tv_cancel);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        cancel.performClick();
        assertFalse(optional.isShowing());

        Dialog forced = openMain("2");
        assertTrue(forced.isShowing());
        assertEquals(View.GONE, forced.findViewById(R.id.tv_cancel).getVisibility());
        // Back must not dismiss a forced update's dialog.
        forced.onBackPressed();
        assertTrue(forced.isShowing());

        assertNull(openMain("0"));
    }
}
