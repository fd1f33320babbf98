/*
 * Shows one item's detail fetched from the server and lets a logged-in user add it to a local
 * cart. onCreate reads the item id from the launching intent, builds the views, then requests the
 * detail. The success callback fills the title, price, description and picture and keeps the
 * parsed bean in orderBean. The submit button needs both a login and a loaded orderBean. It then
 * stores the bean through DBUnit, raising its count if it is already stored, and offers to open
 * the cart.
 */
package com.share.kouxiaoer.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.net.http.client.HttpCallback2;
import com.net.http.client.HttpClient2;
import com.net.http.client.RequestParams2;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareApplication;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.UserSession;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.db.DBUnit;
import com.share.kouxiaoer.model.PersonalOrderDetailBean;
import com.share.kouxiaoer.model.UserBean;
import com.share.uitool.base.Log;
import com.share.uitool.view.urlimage.UrlImageViewCallback;
import com.share.uitool.view.urlimage.UrlImageViewHelper;

public class ActPeronalOrderDetail extends ShareBaseActivity implements
		View.OnClickListener {
	/**
	 * Overwritten in onCreate by the intent extra, which getStringExtra returns as null when the
	 * extra is absent.
	 */
	private String shopId = "1";
	private ImageView leftImage;
	private ImageView cartImage;
	private TextView titleText;
	private DBUnit dbUnit;
	protected PersonalOrderDetailBean orderBean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal_order_detail);
		shopId = getIntent().getStringExtra("");
		// initViews must run first because the request callback writes to the views it looks up.
		initViews();
		loadDetail();
	}

	private void loadDetail() {
		showLoadingDialog(getString(R.string.loading_txt));
		HttpClient2 http2 = HttpClient2.getInstance();
		RequestParams2 params = new RequestParams2();
		params.put("shopid", shopId);
		Log.e(ApiUrls.getUrl(ApiUrls.SHOP_DETAIL + "" + params.toString()));
		// The id goes out as the shopid parameter, and the response is parsed into the class
		// passed as the last argument.
		http2.request(ApiUrls.getUrl(ApiUrls.SHOP_DETAIL),
				params, new HttpCallback2() {
					@Override
					public void onHttpSuccess(Object o) {
						dismissLoadingDialog();
						orderBean = (PersonalOrderDetailBean) o;
						// A null bean shows a toast instead of filling the views, and orderBean
						// stays null.
						if (orderBean != null) {
							Log.e("orderbean=====" + orderBean.toString());
							titleView.setText(""
									+ orderBean.getNewsTitle());
							priceView.setText(""
									+ orderBean.getPreferentialPrice());
							infoView.setText("  " + orderBean.getInfo());
							// The picture path is resolved through ApiUrls.getImageUrl, and the
							// given drawable is shown until the image loads. The completion
							// callback does nothing.
							UrlImageViewHelper.setUrlDrawable(image, ApiUrls
									.getImageUrl(orderBean.getTopPic()),
									R.drawable.personal_order_detai_iconl,
									new UrlImageViewCallback() {
										@Override
										public void onLoaded(ImageView imageView,
												Bitmap loadedBitmap, String url,
												boolean loadedFromCache) {
										}
									});

						} else {
							ShareApplication.showToast("");
						}
					}

					@Override
					public void onHttpStarted() {
						showLoadingDialog("");
					}

					@Override
					public void onHttpFailure(Exception e) {
						// On failure orderBean stays null, so the add button keeps refusing with a
						// toast.
						dismissLoadingDialog();
						ShareApplication.showToast(getString(R.string.network_toast));
					}
				}, PersonalOrderDetailBean.class);
	}

	private ImageView image;
	private TextView titleView;
	private TextView priceView;
	private TextView infoView;
	private Button submitButton;

	private void initViews() {
		leftImage = (ImageView) findViewById(R.id.title_left_img);
		cartImage = (ImageView) findViewById(R.id.title_right_img);
		titleText = (TextView) findViewById(R.id.title_tv);
		cartImage.setVisibility(View.VISIBLE);
		cartImage.setImageResource(R.drawable.personal_order_detial_shopcart);
		titleText.setText("");
		leftImage.setOnClickListener(this);
		cartImage.setOnClickListener(this);
		image = (ImageView) findViewById(R.id.img);
		titleView = (TextView) findViewById(R.id.tv1);
		priceView = (TextView) findViewById(R.id.tv2);
		infoView = (TextView) findViewById(R.id.tv3);
		submitButton = (Button) findViewById(R.id.btn_submit);
		submitButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_left_img:// 返回
			goBack(true);
			break;
		case R.id.title_right_img:// 打开购物车
			openActivity(ActShopCart.class, false);
			break;
		case R.id.btn_submit:// 加入购物车
			// A user who is not logged in gets the login dialog instead of any cart change.
			if (getShareApplication().isLogin(this)) {
				if (orderBean == null) {
					showToast("未获取到商品详情，不能添加！");
				} else {
					dbUnit = DBUnit.getInstance();
					UserBean bean = UserSession.getUser();
					if (bean != null) {
						if (bean.getUserid() != null) {
							// The creator id is set only when a session user with a non-null id
							// exists; otherwise the bean keeps whatever value it had.
							orderBean.setCreatorID(bean.getUserid());
						} 
					}
					// The count is looked up by the item's ID. An item already stored gets its
					// count raised by one (2 becomes 3), and a new one is inserted.
					int count = dbUnit.getCount(orderBean.getID());
					if (count > 0) {
						dbUnit.update(orderBean, count + 1);
					} else {
						dbUnit.insert(orderBean);
					}
					// The confirmation dialog appears after either branch.
					showAddedDialog();
				}
			} else {
				ShareApplication.showLoginDialog(this);
			}
			break;
		}
	}

	private void showAddedDialog() {
		new AlertDialog.Builder(this).setTitle("已加入购物车")
				.setIcon(R.drawable.ic_launcher)
				.setPositiveButton("", new DialogInterface.OnClickListener() {
					// The positive button opens the cart. The negative one only closes the dialog,
					// which AlertDialog does for any button.
					public void onClick(DialogInterface dialog, int whichButton) {
						Intent intent = new Intent(ActPeronalOrderDetail.this,
								ActShopCart.class);
						startActivity(intent);
					}
				})
				.setNegativeButton("", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
					}
				}).show();
	}
}
