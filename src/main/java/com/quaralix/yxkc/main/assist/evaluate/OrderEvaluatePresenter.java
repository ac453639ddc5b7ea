/*
 * Drives the evaluation form. init reads the order from the intent and binds the score and this
 * presenter to the layout, and the rating bar then keeps score current. submitCommand sends the
 * order id, score and text to the server. A successful submit, a missing order and a back press
 * all leave through finishWithMessage, which shows a toast and returns RESULT_OK.
 */
package com.quaralix.yxkc.main.assist.evaluate;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableFloat;
import android.text.TextUtils;
import android.widget.RatingBar;

import com.quaralix.yxkc.api.ApiService;
import com.quaralix.yxkc.binding.OrderEvaluateBinding;
import com.quaralix.yxkc.main.bean.OrderBean;
import com.quaralix.yxkc.main.bean.OrderPayBean;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.mvvm.BaseSubscriber;
import com.zalnonix.ui.mvvm.BaseViewModel;
import com.zalnonix.ui.view.BaseView;
import com.zalnonix.utils.LogUtils2;
import com.kelin.mvvmlight.command.ReplyCommand;

public class OrderEvaluatePresenter extends BaseViewModel<OrderEvaluateBinding,EvaluateView>
{
	/**
	 * Starts at 5 and is the value sent on submit; the layout sees it through setScore.
	 */
	public ObservableFloat score = new ObservableFloat(5f);
	/**
	 * Built during field initialisation, so it already points at this presenter before init runs.
	 */
	public ReplyCommand submitCommand = new ReplyCommand(SubmitClickAction.lambdaFactory$(this));
	private OrderBean order;
	private OrderPayBean payBean;


	public OrderEvaluatePresenter(OrderEvaluateBinding binding, EvaluateView view)
	{
		super(binding, view);
	}

	@Override
	protected void init()
	{
		// If the order extra is absent, order stays null, and submitEvaluate handles that case.
		order = getmView().getmActivity().getIntent().getParcelableExtra(OrderBean.class.getName());
		payBean = getmView().getmActivity().getIntent().getParcelableExtra(OrderPayBean.class.getName());
		if(order != null)
		{
			LogUtils2.i(order.toString());
		}
		if(payBean != null)
		{
			LogUtils2.i(payBean.toString());
		}
		getmBinding().setScore(score);
		getmBinding().setViewModel(this);
		// Rating changes are copied into score whether they come from the user or from code.
		getmBinding().ratingBar.setOnRatingBarChangeListener(RatingChangeListener.lambdaFactory$(this));
	}

	final void updateScore(RatingBar ratingBar, float v, boolean b)
	{
		score.set(v);
	}

	final void submitEvaluate()
	{
		// Empty input is rejected before the order check, so a missing order only shows up once
		// text has been entered.
		if(TextUtils.isEmpty(getmBinding().evaluateInput.getText()))
		{
			getmView().showTip("请输入评价内容");
		}else
		{
			if(order != null)
			{
				// The button is disabled while the request runs and re-enabled in showTip2 and
				// onError so the user can retry; on success the screen finishes instead.
				getmBinding().submitButton.setEnabled(false);
				add(ApiService.ApiServiceProvider.getInstance().orderEvaluate(order.getOrderId(),score.get(),getmBinding().evaluateInput.getText().toString()),
						new BaseSubscriber<HttpResponse, BaseView>(getmView())
				{
					@Override
					protected void onSuccess(HttpResponse httpResponse)
					{
						// The server's message becomes the toast text.
						finishWithMessage(httpResponse.getMsg());
					}

					@Override
					protected void showTip2(String string)
					{
						super.showTip2(string);
						getmBinding().submitButton.setEnabled(true);
					}

					@Override
					public void onError(Throwable t)
					{
						super.onError(t);
						getmBinding().submitButton.setEnabled(true);
					}
				},true);
			}else
			{
				finishWithMessage("未获取到订单信息");
			}
		}
	}

	void finishWithMessage(String message)
	{
		getmView().showToast(message);
		Intent intent = new Intent();
		getmView().getmActivity().setResult(Activity.RESULT_OK,intent);
		getmView().getmActivity().finish();
	}

}
