/*
 * Hosts the order rating screen. startForResult passes the order and pay info as extras and slides
 * the screen in from the bottom. The toolbar is hidden and made transparent, and
 * OrderEvaluatePresenter reads the extras and submits the rating.
 */
package com.quaralix.yxkc.main.assist.evaluate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.binding.OrderEvaluateBinding;
import com.quaralix.yxkc.main.bean.OrderBean;
import com.quaralix.yxkc.main.bean.OrderPayBean;
import com.zalnonix.ui.activity.BaseActivity;
import com.zalnonix.ui.mvvm.BaseViewModel;
import com.zalnonix.utils.ResourceUtils;

public class OrderEvaluateActivity extends BaseActivity implements EvaluateView
{


	@Override
	protected BaseViewModel createViewModel()
	{
		// This must return an OrderEvaluatePresenter, because onActivityStart and onBackPressed
		// cast getmViewModel() to it.
		return initToolbar();
	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.activity_order_evaluate;
	}

	protected OrderEvaluatePresenter initToolbar()
	{
		return new OrderEvaluatePresenter((OrderEvaluateBinding) contentBinding,this);
	}

	@Override
	public void onActivityStart(Bundle savedInstanceState)
	{
		setActionBarBean(R.string.title_order_evaluate);
		showToolbar(false);
		((OrderEvaluatePresenter)getmViewModel()).init();
	}

	@Override
	protected void setStatusBarColor()
	{
		super.setStatusBarColor();
		// This runs after the base colouring, so the transparent background overrides it.
		baseBinding.toolbar.toolbar.setBackgroundColor(ResourceUtils.getColor(this,R.color.color_transparent));
	}

	public static void startForResult(Activity activity, OrderBean order, OrderPayBean payBean, int requestCode)
	{
		Intent intent = new Intent(activity,OrderEvaluateActivity.class);
		// The keys are class names, matching what OrderEvaluatePresenter.init reads.
		intent.putExtra(OrderBean.class.getName(),order);
		intent.putExtra(OrderPayBean.class.getName(), payBean);
		activity.startActivityForResult(intent,requestCode);
		activity.overridePendingTransition(R.anim.slide_in_bottom,R.anim.slide_out_bottom);
	}

	@Override
	public void onBackPressed()
	{
		// Back leaves through finishWithMessage, so the caller receives RESULT_OK here as well,
		// the same code as after a successful submit.
		if(getmViewModel() !=null)
		{
			((OrderEvaluatePresenter)getmViewModel()).finishWithMessage("取消评价");
		}
		else
		{
			super.onBackPressed();
		}
	}
}
