/*
 * Prepares a web screen in initViews: toolbar with an empty title, page-title tracking, subclass
 * JavaScript objects, then the page load. The web view is destroyed before the activity's own
 * teardown.
 */
package com.solvivo.shopping.base;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.solvivo.shopping.R;

import wendu.dsbridge.DWebView;

/**
 * Web page screen: the layout's DWebView (id web_view) gets the subclass's JavaScript objects, then
 * loads getUrl(). The title bar shows the page title.
 */
public abstract class JsBridgeMethodWebViewActivity extends BaseActivity<BasePresenter> {

    protected DWebView mWebView;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Empty until the page reports its title through onReceivedTitle.
        initToolBar(getToolbar(), "");
        mWebView = findViewById(R.id.web_view);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                getToolbar().setTitle(title);
            }
        });
        // Added before loadUrl so the page's scripts can reach the objects from the first load.
        setJavaScirptObject(mWebView);
        String url = getUrl();
        // A null URL from getUrl leaves the view blank.
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
    }

    protected abstract void setJavaScirptObject(DWebView webView);

    public abstract String getUrl();

    @Override
    protected boolean isregisterEventBus() {
        return false;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
