/*
 * Displays an order's fare breakdown and links to the billing rules page. loadAmounts reads a
 * MyOrderAmount under "amount" from the Intent's "bundle" extra, along with orderType and
 * cityCode, and writes the total, base, distance and time amounts with a " 元" suffix. Tapping the
 * rule text builds a rules URL from cityCode and orderType and opens it in MyWebViewActivity. The
 * back arrow just finishes.
 */
package com.quaralix.yxkc.menuActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaralix.yxkc.BaseActivity;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.bean.MyOrderAmount;

/**
 * 账单明细
 */
public class MyDetailAmountActivity extends BaseActivity implements View.OnClickListener {
    ImageView backButton;
    TextView totalAmountView, baseAmountView, distanceAmountView, timeAmountView;
    TextView ruleView;

    /**
     * These defaults apply only when no "bundle" extra is given; with a bundle both are
     * overwritten by getString, which gives null if a key is missing.
     */
    String orderType = "4";
    String cityCode =  "230000";
    MyOrderAmount orderAmount;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_amount);
        initBackButton();
        initViews();
        loadAmounts();
    }


    private void loadAmounts() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            orderAmount = (MyOrderAmount) bundle.getSerializable("amount");
            orderType = bundle.getString("orderType");
            cityCode = bundle.getString("cityCode");
            // Without an amount object the four amount views keep their layout text, though
            // orderType and cityCode are still taken from the bundle.
            if (orderAmount != null) {
                totalAmountView.setText( orderAmount.getTotalAmount() + " 元");
                baseAmountView.setText( orderAmount.getBaseAmount() + " 元");
                distanceAmountView.setText( orderAmount.getDistanceAmount() + " 元");
                timeAmountView.setText( orderAmount.getTimeAmount() + " 元");
            }
        }
    }


    private void initViews() {
        totalAmountView = (TextView) findViewById(R.id.tv_totalAmount);
        baseAmountView = (TextView) findViewById(R.id.tv_baseAmount);
        distanceAmountView = (TextView) findViewById(R.id.tv_distanceAmount);
        timeAmountView = (TextView) findViewById(R.id.tv_timeAmount);

        ruleView = (TextView) findViewById(R.id.tv_rule);
        ruleView.setOnClickListener(this);
    }

    private void initBackButton() {
        backButton = (ImageView) findViewById(R.id.arrow_back);
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.arrow_back:
                finish();
                break;
            case R.id.tv_rule:// 计费规则
                // The rules page opens only when orderType is present.
                if (orderType != null){
                    // type is fixed at 2 and serviceType comes from orderType; with the defaults
                    // the query is cityCode=230000&type=2&serviceType=4.
                    String url = "http://www.carservice.example/www/calrule?cityCode="+ cityCode +"&type=2&serviceType=" + orderType;
                    if (url != null && !url.equals("")){
                        Intent intent = new Intent(this, MyWebViewActivity.class);
                        intent.putExtra("url", url);
                        startActivity(intent);
                    }
                }
               break;
        }
    }



}
