/*
 * Lets the user pick one coupon from a MyCouponInfo that the caller passes in the Intent's
 * "bundle" extra under "myCouponInfo", and returns the choice as an activity result. Tapping a row
 * finishes with result code 8 and the row position in "positionOfCoupon". Leaving by the back
 * arrow or the back key first opens CouponConfirmDialog; on confirmation it finishes the same way
 * with position 999999. With no coupons, only the tip text is shown and rows have no click
 * handler.
 */
package com.quaralix.yxkc.menuActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.quaralix.yxkc.BaseActivity;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.adapter.CouponAdapter;
import com.quaralix.yxkc.bean.MyCouponInfo;
import com.quaralix.yxkc.common.CouponConfirmDialog;

/**
 * 选择优惠券，将所选位置返回给调用方
 */
public class MyCouponActivity extends BaseActivity implements View.OnClickListener {
    ImageView backButton;
    ListView couponList;
    TextView tipView;

    MyCouponInfo couponInfo;

    CouponAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_coupon);
        initBackButton();
        initViews();
        initCoupons();
    }

    private void initBackButton() {
        backButton = (ImageView) findViewById(R.id.arrow_back);
        backButton.setOnClickListener(this);
    }

    private void initViews() {
        couponList = (ListView) findViewById(R.id.lv_coupon);
        tipView = (TextView) findViewById(R.id.tv_tip);
    }

    private void initCoupons() {
        // The result of getBundleExtra is used directly, so the caller must supply the "bundle"
        // extra or this line throws a NullPointerException.
        couponInfo = (MyCouponInfo) getIntent().getBundleExtra("bundle").getSerializable("myCouponInfo");
        if (couponInfo != null && couponInfo.getCouponInfos() != null && couponInfo.getCouponInfos().size() != 0) {
            adapter = new CouponAdapter(this, couponInfo.getCouponInfos());
            couponList.setAdapter(adapter);
            couponList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    finishWithPosition(position);
                }
            });
        } else {
            tipView.setText("暂无优惠券");
        }
    }

    private void finishWithPosition(int position) {
        Intent intent = new Intent();
        intent.putExtra("positionOfCoupon", position);
        // The caller reads result code 8 and the "positionOfCoupon" extra to learn which coupon
        // was chosen.
        setResult(8, intent);
        finish();
    }

    private void confirmExit() {
        // Request code 220 is passed to the dialog and checked again in sure(); obj is cast to
        // boolean, so it must be a Boolean, and only true ends the activity.
        new CouponConfirmDialog(this).confirmNoCoupon(220, new CouponConfirmDialog.Callback() {
            @Override
            public void sure(int requestCode, Object obj) {
                if(requestCode == 220 && (boolean)obj) {
                    finishWithPosition(999999);
                }
            }

            @Override
            public void dialogSure(Object obj) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.arrow_back:
                confirmExit();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super is not called for the back key, so the default back handling is skipped here and
        // the dialog decides whether the activity closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
