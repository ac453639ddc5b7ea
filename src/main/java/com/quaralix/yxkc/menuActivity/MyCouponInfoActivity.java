/*
 * Shows the member's coupons as a list with no selection, reusing the choose-coupon layout and
 * CouponAdapter. onCreate wires the back button and views, then loadCoupons takes the coupon data
 * straight from the return value of AccountApi.getCouponInfo and shows it in the list. If that
 * value is null or holds no coupons, the list stays empty and the tip says there are none.
 */
package com.quaralix.yxkc.menuActivity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.quaralix.yxkc.BaseActivity;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.adapter.CouponAdapter;
import com.quaralix.yxkc.bean.MyCouponInfo;
import com.quaralix.yxkc.http.AccountApi;

public class MyCouponInfoActivity extends BaseActivity implements View.OnClickListener {
    ImageView backButton;
    ListView couponList;
    TextView tipView;

    AccountApi couponApi;
    MyCouponInfo couponInfo;

    CouponAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_coupon);
        initBackButton();
        initViews();
        loadCoupons();
    }

    private void initBackButton() {
        backButton = (ImageView) findViewById(R.id.arrow_back);
        backButton.setOnClickListener(this);
    }

    private void initViews() {
        couponList = (ListView) findViewById(R.id.lv_coupon);
        tipView = (TextView) findViewById(R.id.tv_tip);
    }

    private void loadCoupons() {
        // The API object is created once and kept in the field for any later call.
        if (couponApi == null) {
            couponApi = new AccountApi(this);
        }
        // The returned value is used at once, so the list reflects only what this call returns.
        couponInfo = couponApi.getCouponInfo("http://www.carservice.example/api/member/conpous");
        if (couponInfo != null && couponInfo.getCouponInfos() != null && couponInfo.getCouponInfos().size() != 0) {
            adapter = new CouponAdapter(this, couponInfo.getCouponInfos());
            couponList.setAdapter(adapter);
        } else {
            tipView.setText("暂无优惠券");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.arrow_back:
                finish();
                break;
        }
    }
}
