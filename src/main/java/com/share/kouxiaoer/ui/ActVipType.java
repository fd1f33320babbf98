/*
 * Shows the VIP card types in a simple list and opens ActyVipWeb for the one tapped. onCreate
 * wires the back button and the list, then loadTypes fetches the types once. Each row is added to
 * vips and, by its name, to the adapter at the same time, so a list position maps to the same
 * index in vips.
 */
package com.share.kouxiaoer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.net.http.client.HttpCallback2;
import com.net.http.client.HttpClient2;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareApplication;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.UrlConstants;
import com.share.kouxiaoer.model.VIPBean;
import com.share.kouxiaoer.model.VIPEntity;

import java.util.ArrayList;

/**
 * VIP card types (会员升级): lists the card types (VIPEntity rows) that url_vip_type returns; a row
 * opens the type's page (ActyVipWeb, the type as "data") where it is ordered.
 */
public class ActVipType extends ShareBaseActivity {

	private ArrayAdapter<String> adapter;
	/**
	 * Kept in the same order as the adapter's names; the click handler relies on this to pick the
	 * tapped VIPBean by position.
	 */
	private final ArrayList<VIPBean> vips = new ArrayList<VIPBean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_vip_type);
		((TextView) findViewById(R.id.title_tv)).setText("会员升级");
		findViewById(R.id.title_left_img).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		ListView listView = (ListView) findViewById(R.id.listview);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		listView.setAdapter(adapter);
		// The VIPBean itself goes out as the "data" extra, so the next screen receives the whole
		// card type, not only its name.
		listView.setOnItemClickListener((parent, view, position, id) ->
				startActivity(new Intent(this, ActyVipWeb.class).putExtra("data", vips.get(position))));
		loadTypes();
	}

	private void loadTypes() {
		showProgress(getString(R.string.loading_txt));
		HttpClient2.getInstance().sendRequest(UrlConstants.getUrl(UrlConstants.url_vip_type), null, new HttpCallback2() {
			@Override
			public void onHttpStarted() {
			}

			@Override
			public void onHttpSuccess(Object res) {
				// The progress is dismissed on both the success and the failure path, so the
				// screen isn't left waiting.
				dismissProgress();
				VIPEntity entity = (VIPEntity) res;
				// A null entity or missing rows leaves the list empty with no message, unlike a
				// network failure, which shows a toast.
				if (entity != null && entity.getRows() != null) {
					for (VIPBean vip : entity.getRows()) {
						vips.add(vip);
						adapter.add(vip.getCard_lxmc());
					}
				}
			}

			@Override
			public void onHttpFailure(Exception ex) {
				dismissProgress();
				ShareApplication.showToast(getString(R.string.network_toast));
			}
		}, VIPEntity.class);
	}
}
