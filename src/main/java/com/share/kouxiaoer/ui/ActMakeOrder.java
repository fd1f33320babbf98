package com.share.kouxiaoer.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.net.http.client.HttpCallback2;
import com.net.http.client.HttpClient2;
import com.net.http.client.RequestParams2;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.UrlConstants;
import com.share.kouxiaoer.UserSession;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.db.DBUnit;
import com.share.kouxiaoer.model.OrderListEntity;

/**
 * Makes a shop order of the cart's checked goods: shows the pieces and money the cart counted and
 * submits the goods ("id,count|id,count") to OrderShop.aspx; a made order then shows in ActOrderList and
 * its goods leave the cart, a refused one shows the server's message and the cart keeps its goods.
 */
public class ActMakeOrder extends ShareBaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_make_order);
		((TextView) findViewById(R.id.title_tv)).setText(R.string.make_order);
		((TextView) findViewById(R.id.tv_sum_num)).setText("件数：" + getIntent().getIntExtra("totalCount", 0));
		((TextView) findViewById(R.id.tv_sum_money)).setText("总价：" + getIntent().getDoubleExtra("totalMoney", 0));
		findViewById(R.id.btn_submit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		showLoading(getString(R.string.loading_txt));
		RequestParams2 params = new RequestParams2();
		params.put("act", "add");
		params.put("userid", UserSession.getUser().getUserid());
		params.put("orderstr", getIntent().getStringExtra("orderStr"));
		HttpClient2.getInstance().request(ApiUrls.getUrl(UrlConstants.url_order_goods), params, new HttpCallback2() {
			@Override
			public void onHttpStarted() {
			}

			@Override
			public void onHttpSuccess(Object result) {
				dismissLoading();
				// A refusal ({"Success":false,"Msg":..}) answers no order row: nothing was ordered.
				if (((OrderListEntity) result).getRows() == null) {
					showToast(((OrderListEntity) result).getMsg());
					return;
				}
				// The ordered goods leave the cart: its table and the cart screen's list.
				for (String goods : getIntent().getStringExtra("orderStr").split("\\|")) {
					String id = goods.split(",")[0];
					DBUnit.getInstance().delete(id);
					for (int i = ActShopCart.cartItems == null ? -1 : ActShopCart.cartItems.size() - 1; i >= 0; i--) {
						if (id.equals(ActShopCart.cartItems.get(i).getID())) {
							ActShopCart.cartItems.remove(i);
						}
					}
				}
				showToast(getString(R.string.make_order_done));
				finish();
			}

			@Override
			public void onHttpFailure(Exception e) {
				dismissLoading();
				showToast(getString(R.string.network_toast));
			}
		}, OrderListEntity.class);
	}
}
