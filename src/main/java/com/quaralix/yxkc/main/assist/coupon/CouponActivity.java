/*
 * Lists coupons in a single, non-refreshing, non-paging list. When started through startForResult
 * with coupons and order pay info, it shows those coupons and lets the user pick one. When started
 * through start(), CouponPresenter loads the coupons from the server instead. The activity reads
 * its extras lazily and exposes them to the presenter through CouponView. In selection mode,
 * leaving the screen asks for confirmation first.
 */
package com.quaralix.yxkc.main.assist.coupon;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.EmptyUtils;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.main.bean.CouponBean;
import com.quaralix.yxkc.main.bean.OrderPayBean;
import com.zalnonix.ui.activity.BaseListActivity;
import com.zalnonix.ui.adapter.BaseRecyclerViewAdapter;
import com.zalnonix.ui.mvvm.BaseViewModel;

import java.util.ArrayList;

/**
 * 优惠券页面
 */
public class CouponActivity extends BaseListActivity implements CouponView
{
	/**
	 * Order pay info read lazily from the launching intent; it stays null when the activity was
	 * opened through start().
	 */
	private OrderPayBean payBean;
	/**
	 * Coupons cached from the intent; while this is null or empty, getIntentCoupons re-reads the
	 * intent on each call.
	 */
	private ArrayList<CouponBean> coupons;

	@Override
	protected BaseViewModel createViewModel()
	{
		// onActivityStart and errorRefresh cast getmViewModel() to CouponPresenter, so this must
		// keep returning one.
		return initStateViews();
	}

	@Override
	public RecyclerView.LayoutManager setRecyclerViewLayoutManager()
	{
		return new LinearLayoutManager(this);
	}

	@Override
	public boolean setRecyclerRefreshEnable()
	{
		// Refresh and load-more are both off because the list is filled by a single call to
		// setRecyclerData.
		return false;
	}

	@Override
	public boolean setRecyclerLoadMoreEnable()
	{
		return false;
	}

	@Override
	public BaseRecyclerViewAdapter setRecyclerViewAdapter()
	{
		return new CouponAdapter();
	}

	@Override
	public CouponAdapter getAdapter()
	{
		// The cast holds only while adapter carries the CouponAdapter built in
		// setRecyclerViewAdapter.
		return (CouponAdapter) adapter;
	}

	protected CouponPresenter initStateViews()
	{
		return new CouponPresenter(binding,this);
	}

	@Override
	public void onActivityStart(Bundle savedInstanceState)
	{
		setActionBarBean(R.string.title_coupon);
		((CouponPresenter)getmViewModel()).init();
	}

	@Override
	public void errorRefresh(View v)
	{
		// After the base retry handling, coupons are fetched from the server even when the intent
		// carried some.
		super.errorRefresh(v);
		((CouponPresenter)getmViewModel()).fetchCoupons();
	}

	@Override
	protected void openNetworkSettings(View view)
	{
		// With coupons in the intent, this override replaces the base behaviour with a dialog;
		// confirming returns RESULT_CANCELED with an empty intent, so the caller receives no
		// coupon.
		if(EmptyUtils.isEmpty(getIntentCoupons()))
		{
			super.openNetworkSettings(view);
		}else
		{
			new AlertDialog.Builder(this)
					.setTitle("放弃使用优惠券？")
					.setMessage("确认后将无法享用优惠价格")
					.setCancelable(false)
					.setNegativeButton("取消",null)
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							Intent intent = new Intent();
							setResult(RESULT_CANCELED,intent);
							finish();
						}
					})
					.create()
					.show();
		}
	}

	@Override
	public ArrayList<CouponBean> getIntentCoupons()
	{
		if(EmptyUtils.isEmpty(coupons))
		{
			// The key must match the one written in startForResult.
			coupons = getIntent().getParcelableArrayListExtra(CouponBean.class.getName());
		}
		return coupons;
	}

	@Override
	public OrderPayBean getIntentPayBean()
	{
		if(payBean == null)
		{
			payBean = getIntent().getParcelableExtra(OrderPayBean.class.getName());
		}
		return payBean;
	}

	/**
	 * 跳转
	 *
	 * @param from
	 * @param requestCode
	 */
	public static void startForResult(Activity from, ArrayList<CouponBean> coupons, OrderPayBean payBean, int requestCode)
	{
		// Both extras are keyed by class name, the same keys that getIntentCoupons and
		// getIntentPayBean read.
		Intent intent = new Intent(from, CouponActivity.class);
		intent.putParcelableArrayListExtra(CouponBean.class.getName(), coupons);
		intent.putExtra(OrderPayBean.class.getName(), payBean);
		from.startActivityForResult(intent, requestCode);
	}

	/**
	 * 跳转
	 *
	 * @param from
	 */
	public static void start(Activity from)
	{
		// Without extras, the presenter finds no coupons, loads them from the server and attaches
		// no click listener.
		Intent intent = new Intent(from, CouponActivity.class);
		from.startActivity(intent);
	}
}
