/*
 * Wallet screen. onCreate inflates the layout, wires the back arrow and five rows to one click
 * handler, and then loadData fills the balance and coupon-count labels. loadData reads a location
 * and a client from the launching intent's bundle, fetching the client through AccountApi when the
 * bundle lacks one. It then queries the balance and the coupon list while a progress dialog is
 * shown. The stored location and client are later forwarded to the payment and invoice screens
 * through the inherited startActivityWithBundle helper.
 */
package com.quaralix.yxkc.menuActivity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaralix.yxkc.BaseActivity;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.bean.Client;
import com.quaralix.yxkc.bean.ClientAmount;
import com.quaralix.yxkc.bean.MyCouponInfo;
import com.quaralix.yxkc.http.AccountApi;
import com.quaralix.yxkc.location.AMapLocationInfo;
import com.quaralix.yxkc.menuActivity.coupon.showcoupon.NewShowCouponActivity;
import com.quaralix.yxkc.menuActivity.invoice.NewInvoiceActivity;
import com.quaralix.yxkc.menuActivity.tixian.NewTiXianActivity;

public class WalletActivity extends BaseActivity implements View.OnClickListener {

    RelativeLayout
            payLayout,
            sumLayout,
            tixianLayout,
            couponLayout,
            invoiceLayout;

    TextView
            payText,
            sumText,
            couponText;

    /**
     * Created lazily at the start of loadData and shared with its dismissal step at the end.
     */
    ProgressDialog loadingDialog;
    AccountApi clientApi;
    Client client;
    AMapLocationInfo locationInfo;
    SharedPreferences userPrefs;

    Bundle bundle;
    ClientAmount clientAmount;
    MyCouponInfo couponInfo;

    ImageButton backButton;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_wallet);
        initBackButton();
        initViews();
        // loadData must follow initViews because it writes into sumText and couponText.
        loadData();
    }

    private void initViews() {
        payLayout = (RelativeLayout) findViewById(R.id.rl_pay);
        sumLayout = (RelativeLayout) findViewById(R.id.rl_sum);
        tixianLayout = (RelativeLayout) findViewById(R.id.rl_tixian);
        couponLayout = (RelativeLayout) findViewById(R.id.rl_coupon);
        invoiceLayout = (RelativeLayout) findViewById(R.id.rl_invoice);


        payText = (TextView) findViewById(R.id.tv_pay);
        sumText = (TextView) findViewById(R.id.tv_sum);
        couponText = (TextView) findViewById(R.id.tv_coupon);


        payLayout.setOnClickListener(this);
        sumLayout.setOnClickListener(this);
        tixianLayout.setOnClickListener(this);
        couponLayout.setOnClickListener(this);
        invoiceLayout.setOnClickListener(this);
    }

    private void loadData() {
        if (isNull(loadingDialog)) {
            loadingDialog = new ProgressDialog(this);
            // The dialog is cancelable, so the back key can dismiss it while loading.
            loadingDialog.setCancelable(true);
            loadingDialog.setMessage("加载中...");
        }

        loadingDialog.show();

        clientApi = new AccountApi(this);

        bundle = getIntent().getBundleExtra("bundle");
        // Both extras are read by key, and a missing key yields null. A null client triggers the
        // fallback fetch below.
        locationInfo = (AMapLocationInfo) bundle.getSerializable("myAMapLocation");
        client = (Client) bundle.getSerializable("client");

        userPrefs = getSharedPreferences("user", MODE_PRIVATE);

        if (isNull(client)) {
            client = clientApi.getClientByGET("http://www.service.example/api/member");
        }

        clientAmount = clientApi.getClientYeAmount("http://www.service.example/api/member/amount");

        if (notNull(clientAmount)) {
            // The balance gets a yuan suffix: if getYe() returns 12.5, the label reads "12.5 元".
            // With no amount, the label keeps its layout text.
            sumText.setText(clientAmount.getYe() + " 元");
        }

        couponInfo = clientApi.getCouponInfo("http://www.service.example/api/member/conpous");

        // The count is written only when the list exists and is non-empty, so zero coupons leaves
        // the layout's default text. Three coupons display as "3张".
        if (null != couponInfo && null != couponInfo.getCouponInfos() && couponInfo.getCouponInfos().size() > 0) {
            couponText.setText(couponInfo.getCouponInfos().size() + "张");
        }

        // Dismissing the dialog and setting the field to null means the next loadData call builds
        // a fresh dialog through the isNull branch.
        if (notNull(loadingDialog) && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    private void initBackButton() {
        backButton = (ImageButton) findViewById(R.id.arrow_back);
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.arrow_back:
                finish();

                break;
            //支付方式
            case R.id.rl_pay:
                // The payment and invoice rows pass along the location and client captured in
                // loadData. The other rows start their screens with plain intents and no extras.
                startActivityWithBundle(PaymentActivity.class, locationInfo, client);
                break;

            //我的余额
            case R.id.rl_sum:
                startActivity(new Intent(this, com.quaralix.yxkc.menuActivity.account.MyAccountActivity.class));
                break;

            //提现
            case R.id.rl_tixian:
                startActivity(new Intent(this, NewTiXianActivity.class));
                break;

            //优惠券
            case R.id.rl_coupon:
                startActivity(new Intent(this, NewShowCouponActivity.class));
                break;

            //发票管理
            case R.id.rl_invoice:
                startActivityWithBundle(NewInvoiceActivity.class, locationInfo, client);
                break;

        }
    }
}
