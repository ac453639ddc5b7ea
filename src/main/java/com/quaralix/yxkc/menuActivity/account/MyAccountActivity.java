/*
 * Shows the account balance and runs a top-up: the user picks a preset amount button or types an
 * amount, picks the ali or wx payment option, then commits. The shared field amount is written
 * both by the text watcher and by the preset buttons. The shared field rechargeUrl is set by the
 * payment option, required by recharge, and read again when the server answers to choose how the
 * reply is parsed. After a confirmation dialog the amount is posted. Payment outcomes return
 * through payResult or through the registered broadcast receiver, and a success reloads the
 * balance.
 */
package com.quaralix.yxkc.menuActivity.account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaralix.yxkc.BaseActivity;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.bean.ClientAmount;
import com.quaralix.yxkc.common.CouponConfirmDialog;
import com.quaralix.yxkc.common.Dialogs;
import com.quaralix.yxkc.http.AccountApi;
import com.quaralix.yxkc.http.AccountInfoApi;
import com.quaralix.yxkc.http.HttpUtil;
import com.quaralix.yxkc.http.JsonResponseHandler;
import com.quaralix.yxkc.listener.DialogCallback;
import com.quaralix.yxkc.menuActivity.account.accountinfo.NewMyAccountInfoActivity;
import com.quaralix.yxkc.utils.ToastUtils;
import com.google.common.primitives.Doubles;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class MyAccountActivity extends BaseActivity implements TextWatcher,
		View.OnClickListener, DialogCallback {
	/**
	 * Created lazily in loadAccountData and reused on every reload.
	 */
	AccountApi accountApi;
	/**
	 * 账户余额
	 */
	ClientAmount clientAmount;
	/**
	 * 充值确认
	 */
	CouponConfirmDialog rechargeConfirmer;
	List<String> rechargeItems;// 列表项
	OrderMessageReceiver orderReceiver;
	ImageButton backButton;
	TextView balanceText;// 账户余额
	TextView withdrawHistoryText;// 提现记录

	Button sumButton0, sumButton1, sumButton2, sumButton3, sumButton4,
			sumButton5;
	Button commitButton;// 充值按钮
	EditText amountEdit;
	LinearLayout aliLayout, wxLayout;
	TextView aliText, wxText;

	/**
	 * Null until a payment option is clicked; recharge refuses to post while it is null or empty.
	 */
	String rechargeUrl;
	AccountInfoApi rechargeApi;

	/**
	 * Last amount chosen, from a preset button or the edit field; 0 when the field is empty or
	 * unparseable.
	 */
	double amount;// 充值金额

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_account_new);
		initBackButton();
		registerMessageReceiver();
		// Must run before loadAccountData, which writes into balanceText.
		initViews();
		loadAccountData();

	}

	private void loadAccountData() {
		// The null checks make repeated calls after a successful payment reuse the same dialog and
		// API helpers instead of building new ones.
		if (isNull(rechargeConfirmer))
			rechargeConfirmer = new CouponConfirmDialog(this);

		if (isNull(accountApi)) {
			accountApi = new AccountApi(this);
		}
		if (isNull(rechargeApi))
			rechargeApi = new AccountInfoApi(this);

		clientAmount = accountApi.getClientYeAmount("http://www.rideapp.example/api/member/amount");

		rechargeItems = accountApi
				.setRechangeItemByGET("http://www.rideapp.example/api/rechangeItem");
		// A null result leaves the balance text as it was.
		if (clientAmount != null) {
			balanceText.setText(clientAmount.getYe() + " 元");

		}
	}

	/**
	 * Registered in onCreate so the wx payment outcome broadcast reaches payRusultByWX while this
	 * screen exists.
	 */
	public void registerMessageReceiver() {
		orderReceiver = new OrderMessageReceiver();
		IntentFilter filter = new IntentFilter();
		// 1000 is the highest normal priority, so this receiver runs early when the broadcast is
		// ordered.
		filter.setPriority(1000);
		filter.addAction("com.quaralix.yxkc.WXPAY_RESULT_ACTION");
		// The export flag exists from API 33 and keeps other apps from delivering this action.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(orderReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(orderReceiver, filter);
		}
	}

	private void initBackButton() {
		backButton = (ImageButton) findViewById(R.id.arrow_back);
		backButton.setOnClickListener(this);

	}

	private void initViews() {
		balanceText = (TextView) findViewById(R.id.tv_myBalance);
		withdrawHistoryText = (TextView) findViewById(R.id.tv_tixian_history);
		sumButton0 = (Button) findViewById(R.id.btn_sum_0);
		sumButton1 = (Button) findViewById(R.id.btn_sum_1);
		sumButton2 = (Button) findViewById(R.id.btn_sum_2);
		sumButton3 = (Button) findViewById(R.id.btn_sum_3);
		sumButton4 = (Button) findViewById(R.id.btn_sum_4);
		sumButton5 = (Button) findViewById(R.id.btn_sum_5);
		amountEdit = (EditText) findViewById(R.id.edt_sum);
		aliLayout = (LinearLayout) findViewById(R.id.ly_pay_ali);
		wxLayout = (LinearLayout) findViewById(R.id.ly_pay_wx);
		aliText = (TextView) findViewById(R.id.tv_pay_ali);
		wxText = (TextView) findViewById(R.id.tv_pay_wx);
		commitButton = (Button) findViewById(R.id.btn_pay_commit);
		// Runs after every view lookup above, since bindListeners dereferences each of these
		// fields.
		bindListeners();
	}

	private void bindListeners() {

		sumButton0.setOnClickListener(this);
		sumButton1.setOnClickListener(this);
		sumButton2.setOnClickListener(this);
		sumButton3.setOnClickListener(this);
		sumButton4.setOnClickListener(this);
		sumButton5.setOnClickListener(this);
		aliLayout.setOnClickListener(this);
		wxLayout.setOnClickListener(this);
		commitButton.setOnClickListener(this);
		withdrawHistoryText.setOnClickListener(this);
		amountEdit.addTextChangedListener(this);
	}

	/**
	 * Preset buttons change amount through highlightSumButton; payment layouts store the URL that
	 * recharge posts to; the commit button starts recharge.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.arrow_back:
			finish();
			break;
		case R.id.tv_tixian_history:
			startActivity(new Intent(this, NewMyAccountInfoActivity.class));
			break;

		case R.id.btn_sum_0:
			highlightSumButton(sumButton0);
			break;
		case R.id.btn_sum_1:
			highlightSumButton(sumButton1);
			break;
		case R.id.btn_sum_2:
			highlightSumButton(sumButton2);
			break;
		case R.id.btn_sum_3:
			highlightSumButton(sumButton3);
			break;
		case R.id.btn_sum_4:
			highlightSumButton(sumButton4);
			break;
		case R.id.btn_sum_5:
			highlightSumButton(sumButton5);
			break;
		case R.id.ly_pay_ali:
			Log.i("BAIDUMAPFORTEST", "onClick: " + amount);
			highlightPayMethod(aliLayout);
			// This exact string is also a case label in the response switch inside recharge, so
			// both must change together.
			rechargeUrl = "http://www.rideapp.example/api/order/recharge";
			break;
		case R.id.ly_pay_wx:
			highlightPayMethod(wxLayout);
			rechargeUrl = "http://www.rideapp.example/api/order/wxrecharge";
			break;
		case R.id.btn_pay_commit:
			recharge();
			break;
		default:
			break;
		}
	}

	/**
	 * 充值
	 */
	public void recharge() {
		// The check accepts only positive multiples of 10: 30.0 % 10 is 0 and passes, 25.0 leaves
		// 5 and shows the toast, and an empty field gives 0 and fails the first test.
		if (amount > 0 && amount % 10 == 0) {
			// The amount is checked before the payment option, so a bad amount always reports the
			// multiple-of-10 message first.
			if (rechargeUrl == null || rechargeUrl.isEmpty())
				ToastUtils.show(this, "请选择支付方式");
			else
				rechargeConfirmer.confirmRecharge(0,
						new CouponConfirmDialog.ConfirmCallback() {

							@Override
							public void dialogSure(Object dialogWhat) {

							}

							@Override
							public void sure(int dialogWhat,
									Object what) {
								// A true value means the user confirmed; any other value posts
								// nothing.
								if ((Boolean) what) {
									// Concatenating a double yields its Java text form, so an
									// amount of 30 is sent as "30.0".
									RequestParams rechargeParams = rechargeApi
											.getRechargeParams(amount
													+ "");
									// post
									HttpUtil.post(rechargeUrl,
											rechargeParams,
											new JsonResponseHandler() {

												@Override
												public void onFailure(
														int statusCode,
														Header[] headers,
														String errorMsg,
														Throwable t) {
													super.onFailure(
															statusCode,
															headers,
															errorMsg, t);

												}

												@Override
												public void onSuccess(
														int index,
														Header[] headers,
														String results) {
													super.onSuccess(
															index, headers,
															results);
													// Chooses the parser by the URL stored in the field
													// when the response arrives; an unknown URL ignores
													// the reply.
													switch (rechargeUrl) {
													case "http://www.rideapp.example/api/order/recharge":
														// Entry 0 holds the status and entry 1 holds either
														// the payment data handed to PayByAli or the error
														// text shown to the user.
														List<String> result = rechargeApi
																.resultByJson(
																		results,
																		null);
														if (result != null) {
															if (result
																	.get(0)
																	.equalsIgnoreCase(
																			"OK"))
																PayByAli(result
																		.get(1),
																		MyAccountActivity.this);

															else
																ToastUtils.show(
																		MyAccountActivity.this,
																		result.get(1));
														}
														break;
													case "http://www.rideapp.example/api/order/wxrecharge":
														List<String> wxResults = rechargeApi
																.wxPayInforesultByJson(
																		results,
																		null);
														// At least two entries are needed to show a server
														// message, and a third, passed to PayByWX, is needed
														// to pay; anything shorter shows the generic failure
														// dialog.
														if (wxResults != null
																&& wxResults
																		.size() >= 2) {
															if (wxResults
																	.get(0)
																	.equalsIgnoreCase(
																			"OK")
																	&& wxResults
																			.size() >= 3) {
																PayByWX(wxResults
																		.get(2));

															} else
																Dialogs.show(
																		MyAccountActivity.this,
																		"支付失败，"
																				+ wxResults.get(1));

														} else
															Dialogs.show(
																	MyAccountActivity.this,
																	"支付失败，未获取到信息");

														break;
													default:
														break;
													}

												}

											});
								}
							}
						});

		} else {
			ToastUtils.show(this, "输入金额必须是10的倍数");
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// An empty field is mapped to "0" so clearing it resets amount to 0.
		amount = parseAmount(s.toString().equals("") ? "0" : s.toString());
		// Passing the edit field matches no case in highlightSumButton, so typing a nonzero amount
		// only clears every preset highlight.
		if (amount != 0)
			highlightSumButton(amountEdit);

	}

	/**
	 * Doubles.tryParse returns null for text it cannot read, and unboxing that null throws, so the
	 * catch turns input such as "abc" into 0.
	 */
	private double parseAmount(String s) {
		double am = 0;
		try {
			am = Doubles.tryParse(s.toString());
		} catch (Exception e) {
			am = 0;
		}
		return am;
	}

	/**
	 * Resets both payment options to unselected, then marks only the clicked one.
	 */
	private void highlightPayMethod(View view) {
		aliLayout.setBackgroundResource(R.drawable.bg_alpha_corner_edt_unselected);
		wxLayout.setBackgroundResource(R.drawable.bg_alpha_corner_edt_unselected);
		aliText.setTextColor(getResources().getColor(R.color.offline_down_title));
		wxText.setTextColor(getResources().getColor(R.color.offline_down_title));
		switch (view.getId()) {
		case R.id.ly_pay_ali:
			aliLayout
					.setBackgroundResource(R.drawable.bg_alpha_corner_edt_selected);
			aliText.setTextColor(getResources().getColor(R.color.color_yellow));
			break;
		case R.id.ly_pay_wx:
			wxLayout
					.setBackgroundResource(R.drawable.bg_alpha_corner_edt_selected);
			wxText.setTextColor(getResources().getColor(R.color.color_yellow));
			break;

		default:
			break;
		}
	}

	/**
	 * Resets all six preset buttons, then marks the clicked one and takes its label as the amount;
	 * any other view leaves all six unmarked.
	 */
	private void highlightSumButton(View view) {
		// 所有按钮恢复背景色
		sumButton0
				.setBackgroundResource(R.drawable.bg_alpha_corner_edt_unselected);
		sumButton1
				.setBackgroundResource(R.drawable.bg_alpha_corner_edt_unselected);
		sumButton2
				.setBackgroundResource(R.drawable.bg_alpha_corner_edt_unselected);
		sumButton3
				.setBackgroundResource(R.drawable.bg_alpha_corner_edt_unselected);
		sumButton4
				.setBackgroundResource(R.drawable.bg_alpha_corner_edt_unselected);
		sumButton5
				.setBackgroundResource(R.drawable.bg_alpha_corner_edt_unselected);

		sumButton0.setTextColor(getResources().getColor(R.color.offline_down_title));
		sumButton1.setTextColor(getResources().getColor(R.color.offline_down_title));
		sumButton2.setTextColor(getResources().getColor(R.color.offline_down_title));
		sumButton3.setTextColor(getResources().getColor(R.color.offline_down_title));
		sumButton4.setTextColor(getResources().getColor(R.color.offline_down_title));
		sumButton5.setTextColor(getResources().getColor(R.color.offline_down_title));
		switch (view.getId()) {
		case R.id.btn_sum_0:
			sumButton0
					.setBackgroundResource(R.drawable.bg_alpha_corner_edt_selected);
			sumButton0.setTextColor(getResources().getColor(R.color.color_yellow));
			// Clearing the field fires afterTextChanged, which sets amount to 0, so the assignment
			// from the label must follow; a label of "50" then gives 50.0.
			amountEdit.setText("");
			amount = Doubles.tryParse(sumButton0.getText().toString());

			break;
		case R.id.btn_sum_1:
			sumButton1
					.setBackgroundResource(R.drawable.bg_alpha_corner_edt_selected);
			sumButton1.setTextColor(getResources().getColor(R.color.color_yellow));
			amountEdit.setText("");
			amount = Doubles.tryParse(sumButton1.getText().toString());
			break;
		case R.id.btn_sum_2:
			sumButton2
					.setBackgroundResource(R.drawable.bg_alpha_corner_edt_selected);
			sumButton2.setTextColor(getResources().getColor(R.color.color_yellow));
			amountEdit.setText("");
			amount = Doubles.tryParse(sumButton2.getText().toString());
			break;
		case R.id.btn_sum_3:
			sumButton3
					.setBackgroundResource(R.drawable.bg_alpha_corner_edt_selected);
			sumButton3.setTextColor(getResources().getColor(R.color.color_yellow));
			amountEdit.setText("");
			amount = Doubles.tryParse(sumButton3.getText().toString());
			break;
		case R.id.btn_sum_4:
			sumButton4
					.setBackgroundResource(R.drawable.bg_alpha_corner_edt_selected);
			sumButton4.setTextColor(getResources().getColor(R.color.color_yellow));
			amountEdit.setText("");
			amount = Doubles.tryParse(sumButton4.getText().toString());

			break;
		case R.id.btn_sum_5:
			sumButton5
					.setBackgroundResource(R.drawable.bg_alpha_corner_edt_selected);
			sumButton5.setTextColor(getResources().getColor(R.color.color_yellow));
			amountEdit.setText("");
			amount = Doubles.tryParse(sumButton5.getText().toString());
			break;
		default:
			break;
		}
	}

	/**
	 * Only the exact text "支付成功" shows the success dialog and reloads the balance; any other
	 * result is ignored.
	 */
	@Override
	public void payResult(String result) {
		if (result.equals("支付成功")) {
			Log.i("BAIDUMAPFORTEST", "payResult: " + result);
			Dialogs.show(this, "充值成功！");
			loadAccountData();
		}
	}

	/**
	 * Inner class so it can call payRusultByWX on the enclosing activity.
	 */
	public class OrderMessageReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if ("com.quaralix.yxkc.WXPAY_RESULT_ACTION".equals(intent
					.getAction())) {

				// Defaults to 2 when the extra is missing, a value payRusultByWX does not act on.
				int result = intent.getIntExtra("order_title", 2);

				payRusultByWX(result);

			}

		}
	}

	/**
	 * 微信支付返回结果
	 */
	public void payRusultByWX(int result) {
		// 0 means success and reloads the balance, -1 shows an error, and any other value does
		// nothing.
		if (result == 0) {
			Dialogs.show(this, "充值成功！");
			loadAccountData();
		}
		if (result == -1) {
			Dialogs.show(this, "支付错误！");
		}
	}
}
