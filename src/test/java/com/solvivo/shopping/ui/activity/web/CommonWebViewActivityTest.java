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

    @Test
    public void loadsTheGivenUrlAndTitlesTheBarWithThePageTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class)
                .putExtra("dataString", "http://127.0.0.1:9/agreementOfBusiness?type=shopping");
        CommonWebViewActivity activity = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();

        WebView webView = activity.findViewById(R.id.web_view);
        assertEquals("http://127.0.0.1:9/agreementOfBusiness?type=shopping", shadowOf(webView).getLastLoadedUrl());
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "用户协议");
        assertEquals("用户协议", ((TitleToolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
    }

    private static String loadedUrl(Intent intent) {
        CommonWebViewActivity page = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
        return shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    @Test
    public void loginLinksAndTheMenuItemOpenTheirPages() {
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        login.findViewById(R.id.login_agreement).performClick();
        assertEquals("https://app-web.shop.example/app-xcx-h5/#/registerOfBusiness/?type=shopping",
                loadedUrl(shadowOf(login).getNextStartedActivity()));
        login.findViewById(R.id.login_privacy).performClick();
        assertEquals("https://app-web.shop.example/app-xcx-h5/#/agreementOfBusiness/?type=shopping",
                loadedUrl(shadowOf(login).getNextStartedActivity()));

        Intent withMenu = new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class)
                .putExtra("dataString", "http://127.0.0.1:9/page").putExtra("key_web_url_type", "0");
        CommonWebViewActivity page = Robolectric.buildActivity(CommonWebViewActivity.class, withMenu).setup().get();
        shadowOf(page).clickMenuItem(R.id.menu_insurance);
        assertEquals("https://app-web.example/app-xcx-h5/#/agreementOfBusiness",
                loadedUrl(shadowOf(page).getNextStartedActivity()));
    }
}
