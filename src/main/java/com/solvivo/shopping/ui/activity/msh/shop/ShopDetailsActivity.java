/*
 * Shows a shop's details page and refreshes it by pull-to-refresh or by event. Both the pull
 * gesture and a posted ShopFormInforEvent call the presenter's getShopInfo. The presenter returns
 * its result through the view contract to upDateShopInfo, which fills the text views and builds
 * the picture tabs. The text views are refreshed on every update, but the picture tabs are built
 * only on the first update that carries pictures. refreshComplete ends the pull animation, and
 * showLoading/dismissLoading wrap requests in a progress dialog.
 */
package com.solvivo.shopping.ui.activity.msh.shop;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import cn.finalteam.loadingviewfinal.OnDefaultRefreshListener;
import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;
import cn.finalteam.loadingviewfinal.PtrFrameLayout;

import com.solvivo.shopping.MyApplication;
import com.solvivo.shopping.R;
import com.solvivo.shopping.base.BaseActivity;
import com.solvivo.shopping.base.BaseFragment;
import com.solvivo.shopping.bean.ShopDetailsBean;
import com.solvivo.shopping.event.ShopFormInforEvent;
import com.solvivo.shopping.tweet.ImageGalleryActivity;
import com.solvivo.shopping.ui.activity.msh.shop.contract.ShopDetailsContract;
import com.solvivo.shopping.ui.activity.msh.shop.presenter.ShopDetailsPresenter;
import com.solvivo.shopping.ui.adapter.FragLazyAdp;
import com.solvivo.shopping.ui.frgament.ShopPictureFragment;
import com.solvivo.shopping.utils.SizeUtils;
import com.solvivo.shopping.utils.StringUtils;
import com.solvivo.shopping.widget.dialog.MProgressDialog;
import com.solvivo.shopping.widget.loadingviewfinal.ScrollViewFinal;
import com.solvivo.shopping.widget.tab.TabPageIndicator;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopDetailsActivity extends BaseActivity<ShopDetailsPresenter> implements ShopDetailsContract.View {

    /**
     * These seven fields are filled by ShopDetailsActivity_ViewBinding, while the other text views
     * are looked up by hand in initViews.
     */
    @BindView(R.id.scroll_view_final)
    ScrollViewFinal scrollView;
    @BindView(R.id.pull_refresh_ptr)
    PtrClassicFrameLayout ptr;
    @BindView(R.id.my_tabs)
    TabPageIndicator myTab;
    @BindView(R.id.my_vp)
    ViewPager myVp;

    @BindView(R.id.shop_invoice_bookNote)
    TextView bookNote;
    @BindView(R.id.card_shop_invoice_refundRule)
    TextView refundRunle;
    @BindView(R.id.card_shop_invoice_automaticReceipt)
    TextView automaticReceipt;

    /**
     * These views are null until initViews runs, so upDateShopInfo must not be reached before
     * that.
     */
    TextView shopName, shopAddress, cityName, tableware, businessTime, businessOutTime, shopInvoice, shopIntroduceOne, shopInvoiceIntroduce,
            companyName, companyAddress, companyNumber, companyTelephone, companyLicense, bank, bankNumber, contactsPeople, contactsPhone,
            countryName, longitudeLatitude;
    private TextView servicePhone;
    private TextView bankAccount;
    private TextView bankName;
    /**
     * Holds the license image URL from the latest update. The click listener reads this field when
     * tapped, so each refresh changes which image opens.
     */
    private String companyLicenseUrl;

    /**
     * fragments and titles are parallel lists: titles.get(i) labels the tab showing
     * fragments.get(i). An empty titles list means the tabs have not been built yet.
     */
    List<BaseFragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    /**
     * Formats a number with exactly two decimals, for example 3.5 becomes "3.50".
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_shop_details;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setToolBar("店铺信息", R.color.white);
        shopName = findViewById(R.id.card_shop_name);
        shopAddress = findViewById(R.id.card_shop_address);
        cityName = findViewById(R.id.card_shop_city_name);
        tableware = findViewById(R.id.card_shop_tableware);
        businessTime = findViewById(R.id.card_shop_business_time);
        businessOutTime = findViewById(R.id.card_shop_business_out_time);
        shopInvoice = findViewById(R.id.card_shop_invoice);
        shopIntroduceOne = findViewById(R.id.card_shop_introduce_one);
        shopInvoiceIntroduce = findViewById(R.id.card_shop_invoice_introduce);
        companyName = findViewById(R.id.card_shop_company_name);
        companyAddress = findViewById(R.id.card_shop_company_address);
        companyNumber = findViewById(R.id.card_shop_company_number);
        companyTelephone = findViewById(R.id.card_shop_company_telephone);
        companyLicense = findViewById(R.id.card_shop_company_license);
        bank = findViewById(R.id.card_shop_bank);
        bankNumber = findViewById(R.id.card_shop_bank_number);
        contactsPeople = findViewById(R.id.card_shop_contacts_people);
        contactsPhone = findViewById(R.id.card_shop_contacts_phone);

        bankName = findViewById(R.id.card_shop_bank_name);
        bankAccount = findViewById(R.id.card_shop_bank_account);

        countryName = findViewById(R.id.card_shop_countryName);
        longitudeLatitude = findViewById(R.id.card_shop_longitude_latitude);
        servicePhone = findViewById(R.id.card_shop_servicePhone);

        findViewById(R.id.card_shop_servicePhone);
        findViewById(R.id.card_shop_servicePhone);
        findViewById(R.id.card_shop_servicePhone);
        findViewById(R.id.card_shop_servicePhone);
        findViewById(R.id.card_shop_servicePhone);


        // Sets up pull-to-refresh so that every pull, and the automatic refresh below, reloads
        // shop info.
        ptr.setLastUpdateTimeRelateObject(this);
        // Horizontal drags do not start a refresh, so swiping between picture tabs does not
        // trigger a reload.
        ptr.disableWhenHorizontalMove(true);
        ptr.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresenter.getShopInfo();
            }
        });
        // Starts a refresh at once, which calls onRefreshBegin, so the first load needs no pull
        // from the user.
        ptr.autoRefresh();
    }

    /**
     * Runs on the main thread and reloads shop info each time a ShopFormInforEvent is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShopFormInforEvent(ShopFormInforEvent event) {
        mPresenter.getShopInfo();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * The type argument is ignored, so every loading request shows the same progress dialog.
     */
    @Override
    public void showLoading(int type) {
        MProgressDialog.showProgress(this);
    }

    @Override
    public void dismissLoading(int type) {
        MProgressDialog.dismissProgress();
    }

    @Override
    protected boolean isregisterEventBus() {
        return true;
    }

    @Override
    protected ShopDetailsPresenter createPresenter() {
        return new ShopDetailsPresenter(this);
    }


    /**
     * Several bean getters are dereferenced directly here (getIsPlatformInvoice, getBookNote,
     * getRefundRule, getOperatingLicenseUrl, getCorpTypesName, getPicList). Any of them returning
     * null throws a NullPointerException partway through filling the page.
     */
    @Override
    public void upDateShopInfo(ShopDetailsBean shopDetailsBean) {
        shopName.setText(shopDetailsBean.getCorpName());
        cityName.setText(shopDetailsBean.getCityName());
        countryName.setText(shopDetailsBean.getCountryName());
        // Shows longitude then latitude, comma-separated, for example 113.2 and 23.1 become
        // "113.2,23.1".
        longitudeLatitude.setText(shopDetailsBean.getLongitude() + "," + shopDetailsBean.getLatitude());
        servicePhone.setText(shopDetailsBean.getServicePhone());
        shopAddress.setText(shopDetailsBean.getAddress());
        // Joins the corp type names with commas and no trailing comma, so ["A","B","C"] gives
        // "A,B,C" and an empty list gives an empty string. The result goes into businessTime.
        String corpNames = "";
        for (int i = 0; i < shopDetailsBean.getCorpTypesName().size(); i++) {
            if ((i + 1) == shopDetailsBean.getCorpTypesName().size()) {
                corpNames += shopDetailsBean.getCorpTypesName().get(i);
            } else {
                corpNames += shopDetailsBean.getCorpTypesName().get(i) + ",";
            }
        }
        businessTime.setText(corpNames);
        businessOutTime.setText(shopDetailsBean.getBillTypes());
        // Maps "0" to the no label and "1" to the yes label; any other value shows empty text.
        shopInvoice.setText(shopDetailsBean.getIsPlatformInvoice().equals("0") ? "否" : shopDetailsBean.getIsPlatformInvoice().equals("1") ? "是" : "");
        shopIntroduceOne.setText(shopDetailsBean.getTravelCropName());
        shopInvoiceIntroduce.setText(shopDetailsBean.getInvoiceDescription());
        automaticReceipt.setText(shopDetailsBean.getKindlyReminder());
        // The intro is rendered as HTML, so its tags become styled text.
        tableware.setText(Html.fromHtml(shopDetailsBean.getCorpIntro()));
        // Turns line-break tags into newlines as plain text. bookNote handles only the "<br/>"
        // spelling, while the refund rule also handles "<br />".
        bookNote.setText(shopDetailsBean.getBookNote().replaceAll("<br/>", "\n"));
        refundRunle.setText(shopDetailsBean.getRefundRule().replaceAll("<br/>", "\n").replaceAll("<br />", "\n"));
        companyName.setText(shopDetailsBean.getOperateCorpName());
        companyAddress.setText(shopDetailsBean.getContactAddress());
        companyNumber.setText(shopDetailsBean.getOperatingLicense());
        companyTelephone.setText(shopDetailsBean.getTelephone());
        bank.setText(shopDetailsBean.getOpenBank());
        bankNumber.setText(shopDetailsBean.getOpenBankAcc());
        bankName.setText(shopDetailsBean.getOpenAccount());
        bankAccount.setText(shopDetailsBean.getOpenNumber());

        contactsPeople.setText(shopDetailsBean.getContactUser());
        contactsPhone.setText(shopDetailsBean.getContactPhone());
        companyLicenseUrl = shopDetailsBean.getOperatingLicenseUrl();

        // A URL of "/" means there is no license image. The view is then disabled, shows "/" in
        // dark text and loses its underline. A disabled view delivers no taps to the listener
        // below.
        if (shopDetailsBean.getOperatingLicenseUrl().equals("/")) {
            companyLicense.setEnabled(false);
            companyLicense.setText("/");
            companyLicense.setTextColor(getResources().getColor(R.color.text_ff222222));
            // Clears only the underline bit and keeps the other paint flags; the else branch sets
            // the same bit with OR.
            companyLicense.getPaint().setFlags(companyLicense.getPaint().getFlags() & ~Paint.UNDERLINE_TEXT_FLAG);

        } else {
            companyLicense.setText("点击查看大图");
            companyLicense.setEnabled(true);
            companyLicense.setTextColor(getResources().getColor(R.color.blue));
            companyLicense.getPaint().setFlags(companyLicense.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
        // Replaces any earlier listener on each update. It opens the gallery with the single
        // license image at index 0, and does nothing if the URL is empty or null.
        companyLicense.setOnClickListener(v -> {
            if (!StringUtils.isEmptyOrNull(companyLicenseUrl)) {
                String[] picUrls = new String[]{companyLicenseUrl};
                ImageGalleryActivity.show(this, picUrls, 0);
            }
        });
        // Builds the tabs only on the first update. If picList is empty, titles stays empty and
        // the next update tries the build again.
        if (titles.size() == 0) {
            for (int i = 0; i < shopDetailsBean.getPicList().size(); i++) {
                titles.add(shopDetailsBean.getPicList().get(i).getPictureTypeName());
                ArrayList<String> arrayList = new ArrayList<>();
                // Copies the URLs into a new ArrayList for the fragment.
                arrayList.addAll(shopDetailsBean.getPicList().get(i).getPictureUrlArray());
                fragments.add(ShopPictureFragment.getInstance(arrayList));
            }
            myVp.setPageMargin(SizeUtils.dp2px(this, 0));
            // Keeps every picture page alive, for example three picture groups give a limit of 3.
            myVp.setOffscreenPageLimit(titles.size());
            myVp.setAdapter(new FragLazyAdp(getSupportFragmentManager(), titles, fragments));
            // The adapter is attached before the indicator is bound, so the indicator has pages to
            // build its tabs from.
            myTab.setViewPager(myVp);
            setTabPagerIndicator();
        }

        // Reveals the content only after it has been filled.
        scrollView.setVisibility(View.VISIBLE);

    }

    @Override
    public void refreshComplete() {
        ptr.onRefreshComplete();
    }

    private void setTabPagerIndicator() {
        myTab.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_NOWEIGHT_NOEXPAND_SAME);
        myTab.setDividerPadding(SizeUtils.dp2px(MyApplication.getContext(), 0));
        myTab.setIndicatorColor(Color.parseColor("#0099E6"));
        myTab.setTextColorSelected(Color.parseColor("#222222"));
        myTab.setTextColor(Color.parseColor("#666666"));
        myTab.setTextSize(SizeUtils.sp2px(MyApplication.getContext(), 13), SizeUtils.sp2px(MyApplication.getContext(), 16));
    }

    /**
     * After each page finishes loading, injects a script that caps every img at 100% width with
     * auto height so images fit the WebView. Tapped links load in the same WebView, and returning
     * true stops any other handling.
     */
    private class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            view.loadUrl("javascript:(function(){"
                    + "var objs = document.getElementsByTagName('img'); "
                    + "for(var i=0;i<objs.length;i++) "
                    + "{"
                    + "var img = objs[i];  "
                    + "img.style.maxWidth = '100%'; img.style.height = 'auto'; "
                    + "}" + "})()");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

}
