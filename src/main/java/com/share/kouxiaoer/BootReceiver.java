/*
 * Receives JPush broadcasts and, for most actions, only logs the bundle contents. When the user
 * opens a notification, it reads an "ID" field from the JSON extra and asks the server for that
 * push's details. It then opens an order or payment screen chosen by the reply's target and type,
 * or otherwise opens the message detail screen with the original push bundle.
 */
package com.share.kouxiaoer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.net.http.client.HttpCallback2;
import com.net.http.client.HttpClient2;
import com.net.http.client.RequestParams2;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.model.RequestBean;
import com.share.kouxiaoer.msgs.ActMsgDetail;
import com.share.kouxiaoer.ui.OrderDetailsActivity;
import com.share.kouxiaoer.ui.PayActivity;
import com.share.kouxiaoer.ui.PayPhysicalActivity;
import com.share.uitool.base.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class BootReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {

		// The extras bundle is read once up front and shared by every branch below.
		Bundle bundle = intent.getExtras();
		Log.e("进入推送++++++++++++++++++++++++++");
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			Log.d("[MyReceiver] 接收Registration Id : " + bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID));
		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			Log.d("[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			Log.d("[MyReceiver] 接收到推送下来的通知");
			Log.d("[MyReceiver] 接收到推送下来的通知的ID: " + bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID) + " ,"
					+ bundle.getString(JPushInterface.EXTRA_MESSAGE) + " , "
					+ bundle.getString(JPushInterface.EXTRA_TITLE) + " , "
					+ bundle.getString(JPushInterface.EXTRA_CONNECTION_CHANGE) + " , "
					+ bundle.getString(JPushInterface.EXTRA_ALERT) + " , "
					+ bundle.getString(JPushInterface.EXTRA_EXTRA) + " , "
					+ bundle.getString(JPushInterface.EXTRA_CONTENT_TYPE) + " , "
					+ bundle.getString(JPushInterface.EXTRA_MSG_ID) + " , "
					+ bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE) + " , "
					+ bundle.getString(JPushInterface.EXTRA_RICHPUSH_FILE_PATH) + " , "
					+ bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID) + " , "
					+ bundle.getString(JPushInterface.EXTRA_RICHPUSH_HTML_PATH) + " , "
					+ bundle.getString(JPushInterface.EXTRA_APP_KEY));
		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			// The custom JSON extra; an opened notification without one does nothing.
			String message = bundle.getString(JPushInterface.EXTRA_EXTRA);
			if (message == null) {
				return;
			}
			try {
				JSONObject jsonObject=new JSONObject(message);
				// getString throws JSONException when "ID" is missing, so such a push is logged by
				// the catch and opens nothing.
				String propel = jsonObject.getString("ID");
				Log.d("[MyReceiver] 用户点击打开了通知，先向服务器获取请求参数:"+propel);//跳转
				// The bundle is passed along so the fallback branch in openTarget can forward the
				// original push data.
				fetchPropelInfo(context, bundle, propel);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
			Log.d("[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
		} else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
			boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
			Log.e("[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
		} else {
			Log.d("[MyReceiver] Unhandled intent - " + intent.getAction());
		}
	}

	/**
	 * Sends the id as the "id" parameter to the push-info endpoint; the reply is parsed into a
	 * RequestBean.
	 */
	private void fetchPropelInfo(final Context context, final Bundle bundle, String recipeNo) {
		RequestParams2 params = new RequestParams2();
		params.put("id", recipeNo);
		Log.e("**请求参数**" + ApiUrls.getUrl("/Service/KouXiaoEr/GetPropelInfo.ashx") + "?" + params.toString());
		HttpClient2.getInstance().request(ApiUrls.getUrl("/Service/KouXiaoEr/GetPropelInfo.ashx"), params,
				new HttpCallback2() {
					@Override
					public void onHttpStarted() {
					}

					@Override
					public void onHttpSuccess(Object data) {
						// The callback trusts that the client has already converted the reply to
						// the RequestBean class passed below.
						RequestBean bean = (RequestBean) data;
						openTarget(context, bundle, bean);
					}

					@Override
					public void onHttpFailure(Exception ex) {
						// On failure only a network-error toast is shown, and no screen opens.
						Toast.makeText(context, R.string.net_error, Toast.LENGTH_SHORT).show();
					}
				}, RequestBean.class);
	}

	/***
	 * 推送打开
	 */
	protected void openTarget(Context context, Bundle bundle, RequestBean bean) {
		// FLAG_ACTIVITY_NEW_TASK is required because a receiver's context is not an activity;
		// CLEAR_TOP reuses an existing instance of the target and closes the screens above it.
		Intent intent = new Intent();
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Only the "OrderDetail" target picks a screen by type; a null bean or any other target
		// falls through to the message detail screen.
		if (bean != null && "OrderDetail".equals(bean.getTarget())) {
			int typeId=bean.getTypeID();
			// Type 2 opens order details, type 3 opens payment, and type 4 or any other value
			// opens physical payment. For example, typeID 3 opens PayActivity with typeId 3 set as
			// an extra.
			switch (typeId) {
			case 2:
				intent.setClass(context, OrderDetailsActivity.class);
				break;
			case 3:
				intent.setClass(context, PayActivity.class);
				break;
			case 4:
				intent.setClass(context, PayPhysicalActivity.class);
				break;

			default:
				intent.setClass(context, PayPhysicalActivity.class);
				break;
			}
			// Every order-related screen gets the same three extras: type, pay id and patient
			// number.
			intent.putExtra("typeId", bean.getTypeID());
			intent.putExtra("payId", bean.getPayID());
			intent.putExtra("patientno", bean.getPatientNo());
		}else {
			// The message detail screen receives the whole push bundle unchanged.
			intent.putExtras(bundle);
			intent.setClass(context, ActMsgDetail.class);
		}
		context.startActivity(intent);
	}
}
