/*
 * Checks that the web screen loads the URL in its dataString extra and shows the page's title in
 * the toolbar. The agreement and privacy links on the login screen each start it with their own
 * page URL. A title reported through the chrome client goes into the toolbar. The insurance menu
 * item of a page opened with key_web_url_type "0" starts another web screen. It runs on the plain
 * Robolectric runner, without the logged-in base class.
 */
package com.solvivo.shopping.ui.activity.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.solvivo.shopping.R;
import com.solvivo.shopping.base.TitleToolbar;
import com.solvivo.shopping.ui.activity.login.LoginAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J03: the agreement, privacy and about pages load the "dataString" URL and show the page title. */
@RunWith(RobolectricTestRunner.class)
public class CommonWebViewActivityTest {

    /**
     * setup runs the activity through its creation and resume callbacks, which is when the URL is
     * loaded.
     */
    private static CommonWebViewActivity open(Intent intent) {
        return Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
    }

    private static String loadedUrl(CommonWebViewActivity page) {
        // Reads the URL the WebView shadow recorded as last loaded.
        return shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    @Test
    public void loginLinksAndTheMenuItemOpenTheirPages() {
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        login.findViewById(R.id.login_agreement).performClick();
        CommonWebViewActivity agreement = open(shadowOf(login).getNextStartedActivity());
        assertEquals("https://app-web.shop.example/app-xcx-h5/#/registerOfBusiness/?type=shopping", loadedUrl(agreement));
        WebView webView = agreement.findViewById(R.id.web_view);
        // The test calls the chrome client's title callback itself, and the toolbar takes that
        // title.
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "用户协议");
        assertEquals("用户协议", ((TitleToolbar) agreement.findViewById(R.id.toolbar)).getTitle().toString());
        login.findViewById(R.id.login_privacy).performClick();
        assertEquals("https://app-web.shop.example/app-xcx-h5/#/agreementOfBusiness/?type=shopping",
                loadedUrl(open(shadowOf(login).getNextStartedActivity())));

        // This page's own URL plays no part in the check; the key_web_url_type extra of "0" is
        // what this test pairs with the insurance menu item.
        Intent withMenu = new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class)
                .putExtra("dataString", "http://127.0.0.1:9/page").putExtra("key_web_url_type", "0");
        CommonWebViewActivity page = open(withMenu);
        shadowOf(page).clickMenuItem(R.id.menu_insurance);
        assertEquals("https://app-web.example/app-xcx-h5/#/agreementOfBusiness", loadedUrl(open(shadowOf(page).getNextStartedActivity())));
    }
}
