/*
 * Lets the user request a withdrawal of their balance to a bank card. onCreate binds the views,
 * then loadBalance fetches the withdrawable amount and creates the AccountInfoApi parser that
 * later response callbacks share. Typing a card number or picking from ChooseBankActivity fills
 * bankId and the bank name label. Submitting runs validateInput, which copies the form into
 * fields, then a pay-password dialog, then verifyPayPwd, which checks the password's MD5 hash with
 * the server, and finally confirm, which posts the copied fields as the withdrawal request.
 */
package com.quaralix.yxkc.menuActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.quaralix.yxkc.BaseActivity;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.bean.BankInfo;
import com.quaralix.yxkc.common.CouponConfirmDialog;
import com.quaralix.yxkc.common.Dialogs;
import com.quaralix.yxkc.http.AccountInfoApi;
import com.quaralix.yxkc.http.ContextResponseHandler;
import com.quaralix.yxkc.http.HttpUtil;
import com.quaralix.yxkc.http.JsonResponseHandler;
import com.quaralix.yxkc.utils.Md5Util;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class MyWithDrawActivity extends BaseActivity implements View.OnClickListener {
	TextView balanceText, bankIdText;
	EditText bankNoInput, bankNameInput, bankBranchInput, amountInput;
	Button modifyButton;
	ImageButton backButton;
	/**
	 * Stays empty until a bank is found by searchBank or chosen in onActivityResult, and
	 * validateInput refuses to submit while it is empty.
	 */
	String bankId = "";
	AccountInfoApi resultParser;
	/**
	 * validateInput copies the form into these fields and confirm reads them later, so edits made
	 * while the password dialog is open are not sent.
	 */
	String bankNo, holderName, bankBranch, amount;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_withdraw);
		// bindViews must run before loadBalance because the balance callbacks write to
		// balanceText.
		bindBackButton();
		bindViews();
		loadBalance();
	}

	private void loadBalance() {
		// Created once here and reused by searchBank, verifyPayPwd and confirm, so those callbacks
		// depend on loadBalance having run in onCreate first.
		if (resultParser == null) {
			resultParser = new AccountInfoApi(this);
		}
		HttpUtil.get("http://api.server.example/api/tixianjine", new JsonResponseHandler() {
			@Override
			public void onFailure(int statusCode, Header[] headers,
					String responseString, Throwable throwable) {
				super.onFailure(statusCode, headers, responseString, throwable);
				Log.i("BAIDUMAPFORTEST", "onFailure:initMsg: " + responseString);
				balanceText.setVisibility(View.INVISIBLE);
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				super.onSuccess(statusCode, headers, responseString);
				Log.i("BAIDUMAPFORTEST", "onSuccess:initMsg: " + responseString);
				// The parsed list holds a status at index 0 and, on "OK", the amount at index 1;
				// e.g. ["OK", "120.5"] shows "可提现额度: 120.5元".
				List<String> initMsg = resultParser.resultByJson(responseString, null);
				if (initMsg != null && initMsg.size() != 0) {
					if (initMsg.get(0).equalsIgnoreCase("OK")) {
						if (balanceText.getVisibility() != View.VISIBLE) {
							balanceText.setVisibility(View.VISIBLE);
						}
						balanceText.setText("可提现额度: " + initMsg.get(1) + "元");

					} else {
						balanceText.setVisibility(View.INVISIBLE);
					}
				} else {
					// A null or empty parse result hides the label, the same as a failed request.
					balanceText.setVisibility(View.INVISIBLE);
				}
			}
		});
	}

	private void bindViews() {
		balanceText = (TextView) findViewById(R.id.tv_usage_amount);
		bankIdText = (TextView) findViewById(R.id.tv_bankId);
		bankBranchInput = (EditText) findViewById(R.id.edt_khBack);
		bankNoInput = (EditText) findViewById(R.id.edt_bankNo);
		bankNameInput = (EditText) findViewById(R.id.edt_bankName);
		amountInput = (EditText) findViewById(R.id.edt_amount);
		modifyButton = (Button) findViewById(R.id.btn_modify);

		bankIdText.setOnClickListener(this);
		modifyButton.setOnClickListener(this);

		bankNoInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// look up the bank by the first six digits of the card number
				if (s != null && s.length() > 6) {
					// Only input longer than six characters starts a lookup, and every later edit
					// sends another request; e.g. "6222021" sends the prefix "622202", while
					// exactly six digits sends nothing.
					String bankNo = s.toString().substring(0, 6);
					searchBank("http://api.server.example/api/banks", 1, 5, bankNo);
				}
			}
		});
	}

	private void bindBackButton() {
		backButton = (ImageButton) findViewById(R.id.arrow_back);
		backButton.setOnClickListener(this);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.arrow_back:
				finish();
				break;
			case R.id.btn_modify:
				if (validateInput()) {
					requestPayPwd();
				}
				break;
			case R.id.tv_bankId:
				Intent intent = new Intent(this, ChooseBankActivity.class);
				// Starts the chooser with request code 14, but onActivityResult picks its branch
				// by the result code 14.
				startActivityForResult(intent, 14);
				break;
			default:
				break;
		}

	}


	private void searchBank(String url, int currentPage, int pageRow, String bankNo) {
		// Asks for page 1 with up to 5 rows, filtered by the card prefix, and uses only the first
		// match.
		HttpUtil.post(url, CouponConfirmDialog.getBankParams(currentPage, pageRow, "", bankNo),
				new JsonResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers, String responseString) {
						super.onSuccess(statusCode, headers, responseString);
						List<BankInfo> bankInfoList = resultParser.getBankInfos(responseString, null);
						if (bankInfoList != null && bankInfoList.size() > 0) {
							BankInfo info = bankInfoList.get(0);
							if (info != null) {
								Log.i("BAIDUMAPFORTEST", "onSuccess:bankInfo: " + info);
								// A null id or name leaves the previous bankId or label unchanged.
								if (info.getId() != null) {
									bankId = info.getId();
								}
								if (info.getBankName() != null) {
									bankIdText.setText(info.getBankName());
								}
							}
						}

					}

					@Override
					public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
						super.onFailure(statusCode, headers, responseString, throwable);

					}
				});
	}

	private void requestPayPwd() {
		new CouponConfirmDialog(this).confirmPayPwd(0, new CouponConfirmDialog.ConfirmCallback() {
			@Override
			public void dialogSure(Object object) {

			}

			@Override
			public void sure(int requestCode, Object object) {
				Log.i("BAIDUMAPFORTEST", "sure: " + requestCode);
				// Only request code 0, the code passed to confirmPayPwd above, goes on to the
				// password check.
				if (requestCode == 0) {
					String payPwd = (String) object;
					if (payPwd != null) {
						verifyPayPwd(payPwd);
					}
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) {
			// Branches on resultCode rather than requestCode, so only a result code of 14 from the
			// chooser is applied.
			switch (resultCode) {
				case 14:
					Bundle bundle = data.getBundleExtra("bundle");
					if (bundle != null) {
						BankInfo info = (BankInfo) bundle.getSerializable("bankInfo");
						Log.i("BAIDUMAPFORTEST", "onActivityResult: " + info);
						if (info != null) {
							if (info.getId() != null) {
								bankId = info.getId();
							}
							if (info.getBankName() != null) {
								bankIdText.setText(info.getBankName());
							}
						}
					}
					break;
				default:
					break;

			}
		}
	}


	private boolean validateInput() {
		boolean validate = false;
		bankNo = bankNoInput.getText().toString();
		holderName = bankNameInput.getText().toString();
		bankBranch = bankBranchInput.getText().toString();
		amount = amountInput.getText().toString();
		// The checks run in this order, and only the first one that fails is shown.
		if (bankId == null || bankId.isEmpty()) {
			Dialogs.show(this, "银行名称不能为空");
		} else if (bankBranch == null || bankBranch.isEmpty()) {
			Dialogs.show(this, "开户行不能为空");
		} else if (bankNo == null || bankNo.isEmpty()) {
			Dialogs.show(this, "银行卡号不能为空");
		} else if (holderName == null || holderName.isEmpty()) {
			Dialogs.show(this, "持卡人姓名不能为空");
		} else if (amount == null || amount.isEmpty() || amount.equalsIgnoreCase("0")) {
			Dialogs.show(this, "提现金额不能为空");
		} else {
			try {
				if (Double.parseDouble(amount) > 0) {
					validate = true;
				} else {
					Dialogs.show(this, "提现金额应大于0");
				}
			} catch (Exception e) {
				e.printStackTrace();
				Dialogs.show(this, "提现金额应为数字");
			}
		}
		return validate;
	}

	private void verifyPayPwd(String payPwd) {
		// Only the MD5 hash of the entered password is sent.
		String code = Md5Util.getMD5Str(payPwd);
		HttpUtil.post("http://api.server.example/api/yanzhengtxmima", CouponConfirmDialog.getTiXianPwdParams(code), new JsonResponseHandler() {
			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				super.onFailure(statusCode, headers, responseString, throwable);
				Log.i("BAIDUMAPFORTEST", "onFailure:confirmPayPwd: " + responseString);
				Dialogs.show(MyWithDrawActivity.this, "验证支付密码失败！");
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				super.onSuccess(statusCode, headers, responseString);
				Log.i("BAIDUMAPFORTEST", "onSuccess:confirmPayPwd: " + responseString);
				List<String> resultMsg = resultParser.resultByJson(responseString, null);
				if (resultMsg != null && resultMsg.size() != 0) {
					// On "OK" the withdrawal is posted; otherwise index 1 is shown as the server's
					// message.
					if (resultMsg.get(0).equalsIgnoreCase("OK")) {
						confirm();
					} else {
						Dialogs.show(MyWithDrawActivity.this, resultMsg.get(1));
					}
				} else {
					Dialogs.show(MyWithDrawActivity.this, "验证支付密码失败！");
				}
			}
		});
	}

	private void confirm() {
		// Sends type 0 and empty strings for the last two parameters, along with the field values
		// captured by validateInput.
		HttpUtil.post("http://api.server.example/api/tixian", CouponConfirmDialog
						.getTiXianParams(0, bankNo,
								holderName, bankBranch, bankId, amount, "", ""),
				new ContextResponseHandler(this) {
					@Override
					public void onFailure(int statusCode, Header[] headers,
										  String responseString, Throwable throwable) {
						super.onFailure(statusCode, headers, responseString, throwable);
						Log.i("BAIDUMAPFORTEST", "onFailure:confirm: " + responseString);
						Dialogs.show(MyWithDrawActivity.this, "申请提现失败！");
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers, String responseString) {
						super.onSuccess(statusCode, headers, responseString);
						Log.i("BAIDUMAPFORTEST", "onSuccess:confirm: " + responseString);
						List<String> resultMsg = resultParser.resultByJson(responseString, null);
						if (resultMsg != null && resultMsg.size() != 0) {
							// Success only shows a pending-review notice, and the activity stays
							// open.
							if (resultMsg.get(0).equalsIgnoreCase("OK")) {
								Dialogs.show(MyWithDrawActivity.this, "申请提现已提交，请等待审核结果！");
							} else {
								Dialogs.show(MyWithDrawActivity.this, resultMsg.get(1));
							}
						} else {
							Dialogs.show(MyWithDrawActivity.this, "申请提现失败！");
						}
					}
				});
	}
}
