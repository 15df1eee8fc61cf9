/*
 * Shows tracking details for one order. show() starts the screen with the order number in the
 * "dataString" extra. initViews reads that number, closes the screen if it is empty, and otherwise
 * asks the presenter for logistics data. The result arrives in upDate, which fills the header and
 * list and stores the tracking code used by the copy button.
 */
package com.solvivo.shopping.ui.activity.msh.shop;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.solvivo.shopping.R;
import com.solvivo.shopping.base.BaseActivity;
import com.solvivo.shopping.base.TitleToolbar;
import com.solvivo.shopping.bean.LogisticsBean;
import com.solvivo.shopping.ui.activity.msh.shop.contract.ShopExpressContract;
import com.solvivo.shopping.ui.activity.msh.shop.presenter.ShopExpressPresenter;
import com.solvivo.shopping.ui.adapter.ExpressAdapter;
import com.solvivo.shopping.utils.StringUtils;
import com.solvivo.shopping.widget.ScrollRecyclerView;
import com.solvivo.shopping.widget.dialog.MProgressDialog;

public class ShopExpressActivity extends BaseActivity<ShopExpressPresenter> implements ShopExpressContract.View {
    @BindView(R.id.activity_sv)
    NestedScrollView sv;
    @BindView(R.id.toolbar)
    TitleToolbar toolbar;
    @BindView(R.id.rv_list)
    ScrollRecyclerView rv;

    @BindView(R.id.express_header_order_number)
    TextView orderNum;
    @BindView(R.id.express_header_company)
    TextView company;
    @BindView(R.id.express_header_number)
    TextView expressNumber;
    @BindView(R.id.express_header_copy)
    TextView copyText;

    ExpressAdapter adapter;

    private String orderNumber = "";
    /**
     * Stays empty until upDate runs, so tapping copy before data arrives does nothing.
     */
    private String logisticCode = "";

    /**
     * Callers must pass a non-empty order number, or the screen closes right away.
     */
    static public void show(Context context, String data) {
        Intent intent = new Intent(context, ShopExpressActivity.class);
        intent.putExtra("dataString", data);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_shop_express;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initToolBar(toolbar, "物流信息");
        orderNumber = getIntent().getStringExtra("dataString");
        // Returning after finish skips the adapter setup and the request, so no fetch is made with
        // an empty number.
        if(StringUtils.isEmptyOrNull(orderNumber)){
            finish();
            return;
        }
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ExpressAdapter();
        rv.setAdapter(adapter);
        mPresenter.getLogisticsInfo(orderNumber);
        // The copy action reads logisticCode when tapped, so it always copies the code from the
        // latest update.
        copyText.setOnClickListener(v -> copyLogisticCode());
    }

    /***
     * 获取表头视图
     *
     * @return 表头视图
     */
    private View getHeaderView() {
        return getLayoutInflater().inflate(R.layout.shopping_express_header, (ViewGroup) rv.getParent(), false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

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
        return false;
    }

    @Override
    protected ShopExpressPresenter createPresenter() {
        return new ShopExpressPresenter(this);
    }

    @Override
    public void upDate(LogisticsBean bean) {
        // getTraces must not be null, because its size is read below.
        adapter.setNewData(bean.getTraces());
        adapter.setStatus(bean.getState());
        orderNum.setText(orderNumber);
        company.setText(bean.getLogisticsCompany());
        expressNumber.setText(bean.getLogisticCode());
        logisticCode = bean.getLogisticCode();
        // Hides the trace list when there are no entries but keeps the header visible.
        if (bean.getTraces().size() == 0) {
            rv.setVisibility(View.GONE);
        } else {
            rv.setVisibility(View.VISIBLE);
        }
        // Reveals the whole screen only once data has arrived.
        sv.setVisibility(View.VISIBLE);
    }

    private void copyLogisticCode() {
        if(StringUtils.isEmptyOrNull(logisticCode)){
            return;
        }
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // "logisticCode" is only the clip's label; the copied text is the code itself.
        ClipData mClipData = ClipData.newPlainText("logisticCode", logisticCode);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
    }


}
