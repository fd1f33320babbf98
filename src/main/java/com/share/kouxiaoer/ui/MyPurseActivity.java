/*
 * Shows the account balance screen and keeps it current. onCreate binds the title, back button and
 * three action rows, then loadBalance reads the "patientno" extra, sends it as "pno" and starts a
 * GET to the balance service. The response handler parses the JSON and writes the first item's
 * amount into balanceView. Coming back from the recharge screen re-sends the same request with the
 * same params and handler. initViews must run before loadBalance because the handler writes to
 * balanceView.
 */
package com.share.kouxiaoer.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonSyntaxException;
import com.loopj.android.http.RequestParams;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.net.BaseAsyncHttpHandler;
import com.share.kouxiaoer.net.RequestUtils;
import com.share.kouxiaoer.util.JsonUtil;

import java.util.ArrayList;

public class MyPurseActivity extends ShareBaseActivity implements View.OnClickListener {

	private TextView balanceView;
	private String patientNo;
	/**
	 * Shared by the first load and every refresh; "pno" is added only once, in loadBalance, so
	 * each refresh sends the same patient number.
	 */
	private RequestParams params = new RequestParams();
	private BaseAsyncHttpHandler balanceHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_purse);
		initViews();
		loadBalance();
	}

	private void loadBalance() {
		patientNo = getIntent().getStringExtra("patientno");
		params.add("pno", patientNo);
		balanceHandler = new BaseAsyncHttpHandler() {

			@Override
			public void onExtSuccess(int statusCode, String respondsStr) {
				// An empty body, a null parse result, an empty item list or malformed JSON all
				// leave the balance text as it was.
				if (!TextUtils.isEmpty(respondsStr)) {
					try {
						BalanceResponse response = JsonUtil.fromJson(respondsStr,
								BalanceResponse.class);
						if (null != response) {
							ArrayList<BalanceItem> items = response.items;
							if (null != items && items.size() > 0) {
								// The unit string is formatted with an empty argument. For
								// example, an amount of "12.5" is shown as "12.5" followed by that
								// text.
								String yuan = getString(R.string.yuan, "");
								balanceView.setText(items.get(0).amount + yuan);
							}
						}
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
					}
				}
			}

			@Override
			public void onExtFailure(int statusCode, String respondsStr,
					Throwable error) {

			}
		};

		RequestUtils.get(MyPurseActivity.this,
				ApiUrls.getUrl("/Service/AccountBalance.ashx"), params,
				balanceHandler);
	}

	private void initViews() {
		findViewById(R.id.title_left_img).setOnClickListener(this);
		TextView tv = (TextView) findViewById(R.id.title_tv);
		tv.setText(R.string.my_purse);
		balanceView = (TextView) findViewById(R.id.my_balance_sum);
		findViewById(R.id.my_consume_record).setOnClickListener(this);
		findViewById(R.id.recharge).setOnClickListener(this);
		findViewById(R.id.contact_customer).setOnClickListener(this);
	}

	/**
	 * Its field names must match the keys in the JSON response so the parser can fill them.
	 */
	class BalanceItem {
		public String amount;
	}

	class BalanceResponse {

		public ArrayList<BalanceItem> items;
	}

	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// This runs for any request and result code, including a cancelled recharge. It depends on
		// loadBalance having already set params and balanceHandler.
		RequestUtils.get(MyPurseActivity.this,
				ApiUrls.getUrl("/Service/AccountBalance.ashx"), params,
				balanceHandler);

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.title_left_img:
			onBackPressed();
			break;
		case R.id.recharge:
			Intent rechargeIntent = new Intent(MyPurseActivity.this, ReChargeActivity.class);
			// Request code 0; onActivityResult does not check it.
			startActivityForResult(rechargeIntent, 0);
			break;
		case R.id.contact_customer:
			  // ACTION_CALL dials at once rather than opening the dialer, so Android requires the
			  // CALL_PHONE permission.
			  Intent intent = new Intent(Intent.ACTION_CALL);
			  Uri data = Uri.parse("tel:" + "000-00000000");
			  intent.setData(data);
			  startActivity(intent);
			
			break;
		}

	}

}
