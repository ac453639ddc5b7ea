/*
 * Adapter click listener that passes the tapped position and item, cast to CouponBean, to
 * CouponPresenter.onCouponSelected; only CouponPresenter.init attaches it.
 */
package com.quaralix.yxkc.main.assist.coupon;

import com.quaralix.yxkc.main.bean.CouponBean;
import com.zalnonix.ui.adapter.OnItemClickListener;


final class CouponItemClickListener implements OnItemClickListener
{
	private final CouponPresenter presenter;

	private CouponItemClickListener(CouponPresenter presenter)
	{
		this.presenter = presenter;
	}

	public static OnItemClickListener lambdaFactory$(CouponPresenter presenter)
	{
		return new CouponItemClickListener(presenter);
	}

	@Override
	public void onClick(int pos, Object bean)
	{
		this.presenter.onCouponSelected(pos, (CouponBean) bean);
	}
}
