/*
 * Lists the patient's delivery addresses fetched from the GoodsReceiveAddress service, and either
 * returns a picked address or opens it for editing. onCreate builds the title bar and list, then
 * reads the extras. The list is reloaded in every onResume, so changes made in
 * AddressManageActivity show when the user comes back. The "Key_model" extra decides what a tap
 * does: true returns the tapped address through setResult, otherwise the tap opens the editor with
 * that address.
 */
package com.share.kouxiaoer.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.net.http.client.HttpCallback2;
import com.net.http.client.HttpClient2;
import com.net.http.client.RequestParams2;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareApplication;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.adapter.MyAddressAdapter;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.model.MyAddressBean;
import com.share.kouxiaoer.model.MyAddressEntity;
import com.share.uitool.base.Log;

import java.util.ArrayList;

public class MyAddressActivity extends ShareBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	private TextView titleText;
	private ImageView titleLeftImage;
	private ListView addressList;
	private MyAddressAdapter addressAdapter;
	/**
	 * The field initialiser captures the activity itself; it is the Context given to the adapter.
	 */
	private Context context = this;
	/**
	 * True when the activity was started to pick an address; set from the "Key_model" extra and
	 * false by default.
	 */
	private boolean selectMode = false;
	private String patientNo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_address_page);
		initTitleBar();
		initList();
		// Runs after the views exist but before onResume, so patientNo is already set when
		// loadAddresses sends it.
		readIntentExtras();
	}

	private void readIntentExtras() {
		selectMode = getIntent().getBooleanExtra("Key_model", false);
		patientNo = getIntent().getStringExtra("patientno");
	}

	private void initList() {
		addressList = (ListView) findViewById(R.id.list_address);
		addressList.setOnItemClickListener(this);
		addressList.setFooterDividersEnabled(false);
		addressAdapter = new MyAddressAdapter(context);
		addressList.setAdapter(addressAdapter);
	}

	private void initTitleBar() {
		titleLeftImage = (ImageView) findViewById(R.id.title_left_img);
		titleText = (TextView) findViewById(R.id.title_tv);
		titleText.setText(R.string.receive_address);
		titleLeftImage.setVisibility(View.VISIBLE);
		titleLeftImage.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		loadAddresses();
	}

	private void loadAddresses() {
		showProgress(getString(R.string.loading_txt));
		HttpClient2 httpClient = HttpClient2.getInstance();
		RequestParams2 requestParams = new RequestParams2();
		// "type" set to get asks for the address list, and patientno picks whose list it is.
		requestParams.put("type", "get");
		requestParams.put("patientno", patientNo);
		Log.e("url========" + ApiUrls.getUrl("/Service/KouXiaoEr/GoodsReceiveAddress.ashx") + "?" + requestParams.toString());
		httpClient.sendRequest(ApiUrls.getUrl("/Service/KouXiaoEr/GoodsReceiveAddress.ashx"), requestParams, new HttpCallback2() {

			@Override
			public void onHttpStarted() {
			}

			@Override
			public void onHttpSuccess(Object res) {
				dismissProgress();
				MyAddressEntity entity = (MyAddressEntity) res;
				// A null response or a results count of zero empties the adapter, so addresses
				// removed on the server disappear after a reload.
				if (entity == null || entity.getResults() == 0) {
					addressAdapter.clearAddress();
				} else {
					ArrayList<MyAddressBean> rows = entity.getRows();
					// Each successful reload hands the adapter the server's full row list, instead
					// of appending to what it already shows.
					addressAdapter.setAddresses(rows);
				}
			}

			@Override
			public void onHttpFailure(Exception ex) {
				dismissProgress();
				ShareApplication.showToast(getString(R.string.network_toast));
			}
		}, MyAddressEntity.class);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_left_img:
			onBackPressed();
			break;
		// Opens AddressManageActivity with no current_address extra, unlike an item tap, which
		// passes the tapped address.
		case R.id.add_address:
			Intent intent = new Intent(this, AddressManageActivity.class);
			startActivity(intent);
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The tapped bean is read from the adapter, so it matches the row the user sees.
		MyAddressBean address = addressAdapter.getItem(position);
		if (selectMode) {
			Intent intent = new Intent();
			// The bean goes straight into the result Intent under "KeySelectResult" for the
			// caller's onActivityResult.
			intent.putExtra("KeySelectResult", address);
			setResult(RESULT_OK, intent);
			finish();
		} else {
			Intent intent = new Intent(this, AddressManageActivity.class);
			intent.putExtra("current_address", address);
			startActivity(intent);
		}

	}
}
