/*
 * Contract the presenter uses to reach the activity's adapter and the coupons and pay info passed
 * in its intent.
 */
package com.quaralix.yxkc.main.assist.coupon;

import com.quaralix.yxkc.main.bean.CouponBean;
import com.quaralix.yxkc.main.bean.OrderPayBean;
import com.zalnonix.ui.view.ActivityRecyclerView;

import java.util.ArrayList;

public interface CouponView extends ActivityRecyclerView
{
	CouponAdapter getAdapter();

	ArrayList<CouponBean> getIntentCoupons();
	OrderPayBean getIntentPayBean();
}
