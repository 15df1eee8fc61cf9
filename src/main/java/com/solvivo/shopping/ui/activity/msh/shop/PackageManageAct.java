/*
 * Lets the user change a dish's sale price, original price and stock, starting from the DishBean
 * and the dispostion string passed in the launching Intent. Two text watchers cap both price
 * fields at two decimal places. The throttled save button validates all three fields and then
 * calls updateStoreGoods on the presenter, with a flag telling whether an original price was
 * given. When the presenter reports success through update, a PackageManageEvent carries the new
 * values to subscribers and the screen closes. The back view and the system back key leave at once
 * only when nothing was edited; otherwise they ask for confirmation.
 */
package com.solvivo.shopping.ui.activity.msh.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solvivo.shopping.R;
import com.solvivo.shopping.base.BaseActivity;
import com.solvivo.shopping.bean.DishBean;
import com.solvivo.shopping.event.PackageManageEvent;
import com.solvivo.shopping.ui.activity.msh.shop.contract.PackageManageContract;
import com.solvivo.shopping.ui.activity.msh.shop.presenter.PackageManagePresenter;
import com.solvivo.shopping.utils.StringUtils;
import com.solvivo.shopping.utils.ToastUtils;
import com.solvivo.shopping.widget.CleanEditText;
import com.solvivo.shopping.widget.dialog.CommonDialog;
import com.solvivo.shopping.widget.dialog.MProgressDialog;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 调整价格
 */
public class PackageManageAct extends BaseActivity<PackageManagePresenter> implements PackageManageContract.View {

    @BindView(R.id.package_changes_no_price)
    CleanEditText noPrice;
    @BindView(R.id.package_changes_no_orig_price)
    CleanEditText noOrigPrice;
    @BindView(R.id.package_changes_stock)
    CleanEditText stock;
    @BindView(R.id.packeg_save)
    TextView save;

    /**
     * Read from the "dishBean" extra; its three strings fill the fields and are the baseline that
     * the back handlers compare against.
     */
    DishBean dishBean;
    /**
     * Overwritten in initViews by the "dispostion" extra, which is null when the Intent has none,
     * and passed unchanged to updateStoreGoods.
     */
    String dispostion="";
    /**
     * Stock text captured on each save attempt and sent to the presenter.
     */
    private String stocks;
    @BindView(R.id.back)
    FrameLayout back;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_package_manage;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setToolBar("调整价格",R.color.white);


        dishBean = (DishBean) getIntent().getSerializableExtra("dishBean");
        dispostion=getIntent().getStringExtra("dispostion");



        noPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Keep at most two digits after the decimal point
                String editStr = s.toString().trim();
                int posDot = editStr.indexOf(".");
                if (posDot < 0) {
                    return;
                }
                // Example: "12.345" has its dot at 2 and a length of 6, so it has 3 decimals, and
                // delete(5, 6) removes the last 5, leaving "12.34". Only one character goes per
                // call, and the edit itself fires this watcher again.
                if (editStr.length() - posDot - 1 > 2) {
                    s.delete(posDot + 3, posDot + 4);
                }
            }
        });
        noOrigPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Keep at most two digits after the decimal point
                String editStr = s.toString().trim();
                int posDot = editStr.indexOf(".");
                if (posDot < 0) {
                    return;
                }
                // Same two-decimal cap as the sale price watcher.
                if (editStr.length() - posDot - 1 > 2) {
                    s.delete(posDot + 3, posDot + 4);
                }
            }
        });




        if (dishBean!=null){
            noPrice.setText(dishBean.getSalePrice());

            // A "/" original price stands for none and is shown as an empty field; the back checks
            // treat it the same way.
            if (dishBean.getOriginalPrice().equals("/")){
                noOrigPrice.setText("");

            }else {
                noOrigPrice.setText(dishBean.getOriginalPrice());
            }
            stock.setText(dishBean.getStock());
        }


        // throttleFirst lets only the first click of each one-second window through, so a quick
        // double tap sends one save.
        RxView.clicks(save).throttleFirst(1,TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(aVoid -> {


                    /**
                     * 在售价格
                     */

                    if (StringUtils.isEmptyOrNull(noPrice.getText().toString())) {
                        ToastUtils.showShort("必填项信息填写不完整");
                        return;
                    }

                    Double money ;
                    try {
                        // An unparsable sale price falls back to 0, which then fails the range
                        // check below.
                        money = Double.valueOf(noPrice.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        money = 0d;
                        e.printStackTrace();
                    }



                    // Accepts 0.1 up to 99999.99 inclusive, so 0.05 and 100000 are rejected; the
                    // negated form also rejects NaN.
                    if (!(money>=0.1)||money> 99999.99){
                        ToastUtils.showShort("请输入正确的价格");
                        return;
                    }




                    // A field holding exactly "0" skips the leading-zero check. Otherwise a first
                    // character of 0 is allowed only when a dot follows, so "0.5" passes and "05"
                    // is refused.
                    if (!noOrigPrice.getText().toString().equals("0")) {

                        if (!StringUtils.isEmptyOrNull(noOrigPrice.getText().toString())) {

                            if (( noOrigPrice.getEditableText().toString()).substring(0,1).equals("0")&&!(noOrigPrice.getEditableText().toString()).substring(1,2).equals(".")){

                                toast("数字首位不能为 0，请修改后提交");

                                return;
                            }

                        }
                    }


                    // Same leading-zero rule for the sale price, which by now is known to parse
                    // and to lie in range.
                    if (!noPrice.getText().toString().equals("0")) {

                        if (!StringUtils.isEmptyOrNull(noPrice.getText().toString())) {

                            if ((noPrice.getEditableText().toString()).substring(0,1).equals("0")&&!(noPrice.getEditableText().toString()).substring(1,2).equals(".")){

                                toast("数字首位不能为 0，请修改后提交");

                                return;
                            }

                        }
                    }


                    if (StringUtils.isEmptyOrNull(stock.getEditableText().toString()))  {
                        ToastUtils.showShort("必填项信息填写不完整");
                        return;
                    }


                    stocks = stock.getEditableText().toString();

                    try {

                        // Stock may be "0" but not a longer value starting with 0, so "012" is
                        // refused.
                        if (stocks.length()>1&&stocks.substring(0, 1).equals("0")) {
                            toast("数字首位不能为 0，请修改后提交");
                            return;
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }





                    // With no original price the flag argument is "0" and the empty text is sent;
                    // otherwise the flag is "1", sent after the checks below.
                    if (StringUtils.isEmptyOrNull(noOrigPrice.getText().toString())) {

                        mPresenter.updateStoreGoods(dispostion, dishBean.getGoodsId(), noPrice.getText().toString(), "0", noOrigPrice.getText().toString(),stocks);
                    }else {

                        // This parse succeeds, because a failed parse of the same text above falls
                        // back to 0 and ends at the range check's return.
                        Double salePrice = Double.valueOf(noPrice.getText().toString().trim());
                        Double originalPrice ;
                        try {
                            originalPrice = Double.valueOf(noOrigPrice.getText().toString().trim());
                        } catch (NumberFormatException e) {
                            originalPrice = 0d;
                            e.printStackTrace();
                        }


                        // The original price must be strictly above the sale price: a sale price
                        // of 10 with an original of 10 is refused, while an original of 12 passes.
                        if (originalPrice <= salePrice){
                            ToastUtils.showShort("请输入正确的价格");
                            return;
                        }

                        // Both bounds are exclusive here: 0.1 itself and 99999.99 itself fail.
                        if (!(originalPrice > 0.1d
                                && originalPrice < 99999.99d)) {
                            ToastUtils.showShort("请输入正确的价格");
                            return;
                        }


                        mPresenter.updateStoreGoods(dispostion, dishBean.getGoodsId(), noPrice.getText().toString(), "1", noOrigPrice.getText().toString(),stocks);
                    }
                });



        // Clicks on the back view use the same unchanged-fields test as onBackPressed.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                // Leaves at once only when all three fields still equal the bean's strings (a "/"
                // original price as the empty field); any difference opens the confirm dialog.
                if (dishBean.getSalePrice().equals(noPrice.getText().toString())&&(dishBean.getOriginalPrice().equals("/") ? "" : dishBean.getOriginalPrice()).equals(noOrigPrice.getText().toString())&&dishBean.getStock().equals(stock.getText().toString())){
                    finishAct();
                }else {
                    DialogBack();
                }
            }
        });


    }



    /**
     * Builds a confirm dialog whose positive action finishes the activity and then dismisses the
     * dialog.
     */
    private void DialogBack() {
        CommonDialog dialog=new CommonDialog(this);

        dialog.setIsBack("提示", "您还没有保存，确定返回嘛？", () -> {
            finish();
            dialog.dismiss();
        });
        dialog.show();
    }



    /**
     * Overrides the system back key so that unsaved edits bring up the same confirm dialog as the
     * back view.
     */
    @Override
    public void onBackPressed() {

        if (dishBean.getSalePrice().equals(noPrice.getText().toString())&&(dishBean.getOriginalPrice().equals("/") ? "" : dishBean.getOriginalPrice()).equals(noOrigPrice.getText().toString())&&dishBean.getStock().equals(stock.getText().toString())){
            finishAct();
        }else {
            DialogBack();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields after the base onCreate has run, through the generated
        // PackageManageAct_ViewBinding.
        ButterKnife.bind(PackageManageAct.this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }


    @Override
    public void showLoading(int type) {
        // The type argument is ignored; loading is shown through MProgressDialog's static call.
        MProgressDialog.showProgress(this);
    }

    @Override
    public void dismissLoading(int type) {
        MProgressDialog.dismissProgress();
    }


    @Override
    protected boolean isregisterEventBus() {
        // Returns true, asking BaseActivity to register this screen with EventBus.
        return true;
    }


    @Override
    protected PackageManagePresenter createPresenter() {
        return new PackageManagePresenter(this);
    }

    @Override
    public void update(String position, String goodsId, String salePrice, String originalPrice, String stock) {
        // Success path of a save: the values received here, not the field texts, go into the
        // event.
        ToastUtils.showShort("保存成功");

        // position must parse as an integer or Integer.valueOf throws. The event is posted before
        // finishing so that subscribers receive the new values.
        EventBus.getDefault().post(new PackageManageEvent(Integer.valueOf(position),salePrice,originalPrice,stock));


        finishAct();

    }

    @Override
    public void upDateError(boolean isRefresh) {

    }

    @Override
    public void refreshComplete() {

    }

    @Override
    public void loadMoreComplete() {

    }

    @Override
    public void hasLoadMore(boolean hasMore) {

    }
}
