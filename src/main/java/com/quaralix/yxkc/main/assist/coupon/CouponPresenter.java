/*
 * Fills the coupon list either from the coupons passed in the intent or from a server request. In
 * selection mode it checks a tapped coupon against the order's real payment and, if the coupon
 * qualifies, returns it as the activity result.
 */
package com.quaralix.yxkc.main.assist.coupon;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.EmptyUtils;
import com.quaralix.yxkc.api.ApiService;
import com.quaralix.yxkc.main.bean.CouponBean;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.binding.BaseListBinding;
import com.zalnonix.ui.mvvm.BaseSubscriber;
import com.zalnonix.ui.mvvm.BaseViewModel;
import com.zalnonix.ui.view.BaseView;

import java.util.ArrayList;
import java.util.List;

class CouponPresenter extends BaseViewModel<BaseListBinding,CouponView>
{
	CouponPresenter(BaseListBinding binding, CouponView view)
	{
		super(binding, view);
	}

	@Override
	protected void init()
	{
		ArrayList<CouponBean> coupons = getmView().getIntentCoupons();
		// A click listener needs both the coupons and the pay bean, so onCouponSelected can rely
		// on getIntentPayBean() being non-null.
		if(EmptyUtils.isNotEmpty(coupons))
		{
			getmView().setRecyclerData(coupons);
			if(getmView().getAdapter() != null)
			{
				if(getmView().getIntentPayBean() != null)
				{
					getmView().getAdapter()
							.setOnItemClickListener(CouponItemClickListener.lambdaFactory$(this));
				}
			}
		}else
		{
			fetchCoupons();
		}
	}

	final void onCouponSelected(int pos, CouponBean bean)
	{
		double discountAmount;
		if(bean.getCouponType() == 1)
		{
			discountAmount = bean.getAmount();
		}else
		{
			// Any non-type-1 coupon discounts by a rate in tenths: realPay 200 and percent 8.5
			// give 200 * (1 - 0.85) = 30.
			discountAmount = getmView().getIntentPayBean().getRealPay() * (1 - (bean.getPercent()/10d));
		}
		// The coupon is accepted only when realPay is at least both the discount and the base
		// amount; otherwise a tip is shown and the screen stays open.
		if(!(getmView().getIntentPayBean().getRealPay() < discountAmount) &&
				!(getmView().getIntentPayBean().getRealPay() < bean.getBaseAmount()))
		{
			Intent intent = new Intent();
			// The coupon is returned under the CouponBean class-name key.
			intent.putExtra(CouponBean.class.getName(), bean);
			getmView().getmActivity().setResult(Activity.RESULT_OK,intent);
			getmView().getmActivity().finish();
		}else
		{
			getmView().showTip("订单金额不满足该优惠券使用条件");
		}
	}

	void fetchCoupons()
	{
		add(ApiService.ApiServiceProvider.getInstance().getCouponsV2(),new BaseSubscriber<HttpResponse<List<CouponBean>>, BaseView>(getmView(),false,true) {
			@Override
			protected void onSuccess(HttpResponse<List<CouponBean>> listHttpResponse)
			{
				getmView().setRecyclerData(listHttpResponse.getData());
			}

			@Override
			public void onError(Throwable t)
			{
				super.onError(t);
				// After the base error handling, the view is switched to content state 2.
				getmView().showContent(2);
			}
		});
	}

}
