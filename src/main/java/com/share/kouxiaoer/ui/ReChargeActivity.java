/*
 * Lets a logged-in user pick a fixed top-up amount and pay it. A radio choice sets selectedMoney,
 * and the pay button checks that an amount was chosen. It then sends a GET to the recharge service
 * with the user's account field and the price, and hands the first order in the reply to MainPay.
 * submitRecharge reads user, which is only set in onResume once the login check passes. Pay
 * results arrive through payListener, which shows a toast and, on success, sets RESULT_OK for the
 * caller.
 */
package com.share.kouxiaoer.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareApplication;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.UserSession;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.model.ReChargeBean;
import com.share.kouxiaoer.model.ReChargeEntity;
import com.share.kouxiaoer.model.UserBean;
import com.share.kouxiaoer.net.BaseAsyncHttpHandler;
import com.share.kouxiaoer.net.RequestUtils;
import com.share.kouxiaoer.pay.MainPay;
import com.share.kouxiaoer.util.JsonUtil;
import com.share.kouxiaoer.util.ToastUtil;

import java.util.ArrayList;

public class ReChargeActivity extends ShareBaseActivity implements
		View.OnClickListener, RadioGroup.OnCheckedChangeListener {
	private MainPay mainPay;
	private MainPay.IpayListener payListener;
	/**
	 * Stays 0.00 until a radio button with a listed id is checked; validateParams treats 0.00 as
	 * "nothing chosen".
	 */
	private double selectedMoney = 0.00;
	private RadioGroup rechargeMoneyGroup;

	private UserBean user;

	private BaseAsyncHttpHandler rechargeHandler;

	/**
	 * Holds the first record of the latest server reply; startPay also receives it directly as its
	 * argument.
	 */
	private ReChargeBean selectedRecharge;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recharge);
		initViews();
		initListeners();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so user is read again each time the screen comes back; when not
		// logged in, user keeps its earlier value, which is null on first show.
		if (getShareApplication().isLogin(this)) {
			user = UserSession.getUser();
		} else {
			ShareApplication.showLoginDialog(this);
		}
	}

	private void initListeners() {
		mainPay = new MainPay(this);
		payListener = new MainPay.IpayListener() {

			@Override
			public void paySuccess() {
				ToastUtil.showToast(
						ReChargeActivity.this,
						getString(R.string.recharge_success));
				// Only records the result; the activity is not finished here, so the caller gets
				// RESULT_OK once the user leaves.
				setResult(RESULT_OK);
			}

			@Override
			public void payFailed() {
				ToastUtil.showToast(
						ReChargeActivity.this,
						getString(R.string.recharge_failure));
			}
		};
		rechargeHandler = new BaseAsyncHttpHandler() {

			@Override
			public void onExtSuccess(int statusCode, String content) {
				// Pairs with showLoading in submitRecharge and runs first on both success and
				// failure, so the indicator always goes away.
				hideLoading();
				if (!TextUtils.isEmpty(content)) {
					ReChargeEntity srb = JsonUtil.fromJson(content,
							ReChargeEntity.class);
					if (srb != null) {
						ArrayList<ReChargeBean> datas = srb.getData();
						// Only the first record is used; empty content, unparsable JSON, or a null
						// or empty list all fall through to the failure toast below.
						if (datas != null && datas.size() > 0) {
							selectedRecharge = datas.get(0);
							startPay(selectedRecharge);
							return;
						}
					}
				}
				ToastUtil.showToast(
						ReChargeActivity.this,
						getString(R.string.get_recharge_failure));
			}

			@Override
			public void onExtFailure(int i, String s, Throwable throwable) {
				hideLoading();
				ToastUtil.showToast(
						ReChargeActivity.this,
						getString(R.string.get_recharge_failure));
			}
		};
	}

	private void initViews() {
		findViewById(R.id.title_left_img).setOnClickListener(this);
		((TextView) findViewById(R.id.title_tv))
				.setText(R.string.recharge);
		rechargeMoneyGroup = (RadioGroup) findViewById(R.id.recharge_money);
		rechargeMoneyGroup.setOnCheckedChangeListener(this);
		findViewById(R.id.pay_now).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.pay_now:payNow();
			break;
		case R.id.title_left_img: onBackPressed();
			break;
		}
	}
	
	private void payNow(){
		if(validateParams()){
			submitRecharge();
		}
	}

	private boolean validateParams() {
		if (selectedMoney == 0.00) {
			ToastUtil.showToast(ReChargeActivity.this, getString(R.string.select_sum));
			return false;
		}
		return true;
	}
	
	
	private void startPay(ReChargeBean recharge) {
		if (recharge != null) {
			mainPay.setPayListener(payListener);
			// The amount is read from selectedMoney when the reply arrives, not from the returned
			// record, and is formatted by ToastUtil.formatMoney.
			mainPay.payDetail(recharge.getShareorderid(),
					getString(R.string.kou_consultation_recharge),
					recharge.getContents(), ToastUtil.formatMoney(selectedMoney), 0);
		}
	}

	private void submitRecharge() {
		RequestParams params = new RequestParams();
		params.add("act", "add");
		params.add("pno", user.getYs_card_info_ylzh());
		// String.valueOf on a double sends, for example, "10.0" for the 10 button.
		params.add("price", String.valueOf(selectedMoney));
		showLoading(getString(R.string.loading_txt));
		RequestUtils.get(ReChargeActivity.this,
				ApiUrls.getUrl("/Service/Recharge.ashx"), params,
				rechargeHandler);
	}

	@Override
	public void onCheckedChanged(RadioGroup radioGroup, int id) {
		switch (id) {
		case R.id.money_10:selectedMoney = 10.00;
			break;
		case R.id.money_20:selectedMoney = 20.00;
			break;
		case R.id.money_30:selectedMoney = 30.00;
			break;
		case R.id.money_50:selectedMoney = 50.00;
			break;
		case R.id.money_100:selectedMoney = 100.00;
			break;
		// Ids not listed above leave selectedMoney at its previous value.
		default:
			break;
		}
	}
}
