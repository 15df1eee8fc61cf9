/*
 * Web page screen built on JsBridgeMethodWebViewActivity. The getUrl override reads the page
 * address from the "dataString" extra and records the "key_web_url_type" extra in mType. The
 * options menu is always inflated but is shown only when that type is "0". Its single item opens a
 * new instance of this activity on a fixed agreement page. Because mType is set only inside
 * getUrl, the menu stays hidden until getUrl has run.
 */
package com.solvivo.shopping.ui.activity.web;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.solvivo.shopping.R;
import com.solvivo.shopping.base.JsBridgeMethodWebViewActivity;
import com.solvivo.shopping.base.TitleToolbar;

import wendu.dsbridge.DWebView;

public class CommonWebViewActivity extends JsBridgeMethodWebViewActivity {


    /**
     * Type flag from the launching intent; while it is "" or null, onPrepareOptionsMenu hides the
     * menu.
     */
    String mType = "";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_webview;
    }

    /**
     * No JavaScript object is registered on the bridge web view for this screen.
     */
    @Override
    protected void setJavaScirptObject(DWebView mWebView) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    String url = "";



    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Returning false stops the menu from being displayed, so only type "0" shows the item; a
        // missing extra (null) also hides it.
        if ("0".equals(mType)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_insurance, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_insurance) {
            // Opens another instance of this activity on top of the current one, with a fixed
            // agreement page passed under the "dataString" extra.
            Intent intent = new Intent(this, CommonWebViewActivity.class);
            intent.putExtra("dataString", "https://app-web.example/app-xcx-h5/#/agreementOfBusiness");
            startActivity(intent);
        }
        // Every item, including the one handled above, is also passed on to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected TitleToolbar getToolbar() {
        return super.getToolbar();
    }

    @Override
    public String getUrl() {
        Intent it = getIntent();
        // getStringExtra returns null when the extra is absent, which leaves the menu hidden.
        mType=it.getStringExtra("key_web_url_type");

        // The result is the "dataString" extra, or null if the intent does not carry one; both
        // branches read the same key.
        String dataUrl = it.getStringExtra("dataString");
        if (dataUrl != null) {
            url = dataUrl;
        } else {
            url = it.getStringExtra("dataString");
        }
        return url;
    }
}
