/*
 * Displays a shop's profile as a card. The constructor inflates the layout, caches twenty text
 * views, underlines the company and food license labels, and attaches click handlers to both
 * labels. Each handler opens the matching license image full screen through ImageGalleryActivity.
 * The handlers read companyLicenseUrl and foodLicenseUrl when the label is tapped, not when the
 * handler is attached. So a URL assigned later changes what a tap opens without registering the
 * listener again, and a tap does nothing while the URL is null or empty.
 */
package com.solvivo.shopping.ui.activity.msh.shop.widget;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.solvivo.shopping.R;
import com.solvivo.shopping.bean.ShopDetailsBean;
import com.solvivo.shopping.tweet.ImageGalleryActivity;
import com.solvivo.shopping.utils.StringUtils;

public class ShopDetailsCardView extends CardView {
    TextView shopName;
    TextView shopAddress;
    TextView shopType;
    TextView tableware;
    TextView businessTime;
    TextView businessOutTime;
    TextView shopInvoice;
    TextView shopIntroduceOne;
    TextView shopIntroduce;
    TextView shopInvoiceIntroduce;
    TextView companyName;
    TextView companyAddress;
    TextView companyNumber;
    TextView companyTelephone;
    TextView companyLicense;
    TextView foodLicense;
    TextView bank;
    TextView bankNumber;
    TextView contactsPeople;
    TextView contactsPhone;

    private ShopDetailsBean detailBean;
    /**
     * Image address for the company license, read on each tap; a null or empty value makes the tap
     * a no-op.
     */
    private String companyLicenseUrl;
    /**
     * Image address for the food license, with the same null-or-empty rule as the company license.
     */
    private String foodLicenseUrl;

    public ShopDetailsCardView(@NonNull Context context) {
        this(context, null);
    }

    public ShopDetailsCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Attaching with true makes the layout's children part of this card so the findViewById
        // calls below succeed.
        LayoutInflater.from(context).inflate(R.layout.card_view_shop_details, this, true);
        shopName = this.findViewById(R.id.card_shop_name);
        shopAddress = this.findViewById(R.id.card_shop_address);
        shopType = this.findViewById(R.id.card_shop_type);
        tableware = this.findViewById(R.id.card_shop_tableware);
        businessTime = this.findViewById(R.id.card_shop_business_time);
        businessOutTime = this.findViewById(R.id.card_shop_business_out_time);
        shopInvoice = this.findViewById(R.id.card_shop_invoice);
        shopIntroduceOne = this.findViewById(R.id.card_shop_introduce_one);
        shopIntroduce = this.findViewById(R.id.card_shop_introduce);
        shopInvoiceIntroduce = this.findViewById(R.id.card_shop_invoice_introduce);
        companyName = this.findViewById(R.id.card_shop_company_name);
        companyAddress = this.findViewById(R.id.card_shop_company_address);
        companyNumber = this.findViewById(R.id.card_shop_company_number);
        companyTelephone = this.findViewById(R.id.card_shop_company_telephone);
        companyLicense = this.findViewById(R.id.card_shop_company_license);
        foodLicense = this.findViewById(R.id.card_shop_food_license);
        bank = this.findViewById(R.id.card_shop_bank);
        bankNumber = this.findViewById(R.id.card_shop_bank_number);
        contactsPeople = this.findViewById(R.id.card_shop_contacts_people);
        contactsPhone = this.findViewById(R.id.card_shop_contacts_phone);
        // The underline flag is added to the paint's flags, keeping the others such as anti-aliasing.
        companyLicense.getPaint().setFlags(companyLicense.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        foodLicense.getPaint().setFlags(foodLicense.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // The emptiness check runs on every click, so the label stays clickable but does nothing
        // until a URL is present.
        companyLicense.setOnClickListener(v -> {
            if (StringUtils.isEmptyOrNull(companyLicenseUrl)) {
                return;
            }
            // The gallery takes an array of URLs plus a start index, so the single URL is wrapped
            // in a one-element array and shown from index 0.
            String[] picUrls = new String[]{companyLicenseUrl};
            ImageGalleryActivity.show(getContext(), picUrls, 0);
        });

        // Same flow for the food license: ignore the tap if there is no URL, otherwise open a
        // one-image gallery.
        foodLicense.setOnClickListener(v -> {
            if (StringUtils.isEmptyOrNull(foodLicenseUrl)) {
                return;
            }
            String[] picUrls = new String[]{foodLicenseUrl};
            ImageGalleryActivity.show(getContext(), picUrls, 0);
        });

    }

    public void setData(ShopDetailsBean detailBean) {
    }

}
