/*
 * Runs two payment paths and reports both through one completion step. For Alipay, requestSign
 * posts act=getsign and the order number to URL_PAYINFO, and a returned sign string goes to the
 * private payDetail. That method runs the blocking PayTask call on a new thread and posts the
 * outcome back to the main thread. For WeChat, requestWeChatOrder posts the order to URL_WeChatPay
 * and hands the reply's text to WxPayHelper. Every outcome, including HTTP failures and a missing
 * sign, ends in done; the Alipay path casts the context to Activity, so that path needs an
 * Activity.
 */
package com.share.kouxiaoer.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.net.http.client.HttpCallback2;
import com.net.http.client.HttpClient2;
import com.net.http.client.RequestParams2;
import com.share.kouxiaoer.ShareApplication;
import com.share.kouxiaoer.UrlConstants;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.model.OrderPayInfoBean;
import com.share.kouxiaoer.model.OrderPayInfoEntity;

import java.util.Map;

import app.pay.WxPayHelper;

/**
 * Pays an order of the old screens: Alipay with the sign string that PaymentHandler.ashx
 * (act=getsign) answers, WeChat with the order that WeChatPayApi.ashx answers.
 */
public class MainPay {

	public interface IpayListener {
		void paySuccess();

		void payFailed();
	}

	/**
	 * Per-call callback that done calls only with true, so a caller hears of a failure only
	 * through IpayListener.
	 */
	public interface MaiPayListener {
		void back(boolean success);
	}

	private final Context context;
	/**
	 * Read when a result arrives rather than when a payment starts, so whichever listener is set
	 * at that moment is told; while null, the general result goes unheard.
	 */
	private IpayListener payListener;

	public MainPay(Context context) {
		this.context = context;
	}

	public void setPayListener(IpayListener payListener) {
		this.payListener = payListener;
	}

	/** Starts Alipay with a signed order string; "9000" is a paid order. */
	public void payDetail(final String signStr) {
		payDetail(signStr, null);
	}

	private void payDetail(final String signStr, final MaiPayListener listener) {
		// Bound to the main looper so that done, and the listeners it calls, run on the UI thread
		// although the pay call runs on a worker thread.
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				// payV2 blocks until the Alipay screen closes, which is why it runs off the main
				// thread; true asks the SDK to show its loading view.
				Map<String, String> result = new PayTask((Activity) context).payV2(signStr, true);
				// A null result or any status other than "9000" counts as a failed payment.
				final boolean paid = result != null && "9000".equals(result.get("resultStatus"));
				handler.post(new Runnable() {
					@Override
					public void run() {
						done(paid, listener);
					}
				});
			}
		}).start();
	}

	/**
	 * Order of calls: the per-call listener hears success first, then the IpayListener hears
	 * success or failure.
	 */
	private void done(boolean paid, MaiPayListener listener) {
		if (paid && listener != null) {
			listener.back(true);
		}
		if (payListener != null) {
			if (paid) {
				payListener.paySuccess();
			} else {
				payListener.payFailed();
			}
		}
	}

	public void payRegistDetail(String orderNo, String describe, String remark, String money, int type) {
		payDetail(orderNo, describe, remark, money, type);
	}

	/** Asks the server to sign the order, then pays it with Alipay. */
	public void payDetail(String orderNo, String describe, String remark, String money, int type) {
		// This entry passes no MaiPayListener, so its result reaches only the IpayListener.
		RequestParams2 params = new RequestParams2();
		params.put("orderdescribe", describe);
		params.put("ordermoney", money);
		requestSign(orderNo, params, null);
	}

	public void getOrderInfoToPayByAlipay(String orderNo, String patientNo, MaiPayListener listener) {
		RequestParams2 params = new RequestParams2();
		params.put("patientno", patientNo);
		requestSign(orderNo, params, listener);
	}

	/**
	 * Shared by both Alipay entries: callers add their own fields, and this method adds act and
	 * orderno to the same params before the request.
	 */
	private void requestSign(String orderNo, RequestParams2 params, final MaiPayListener listener) {
		params.put("act", "getsign");
		params.put("orderno", orderNo);
		HttpClient2.getInstance().request(ApiUrls.getUrl(UrlConstants.URL_PAYINFO), params, new HttpCallback2() {
			@Override
			public void onHttpStarted() {
			}

			@Override
			public void onHttpSuccess(Object result) {
				OrderPayInfoEntity entity = (OrderPayInfoEntity) result;
				OrderPayInfoBean data = entity.getData();
				// A reply without data means no sign was given: the server's message is shown and
				// the payment ends as failed without opening Alipay.
				if (data != null) {
					payDetail(data.getSignStr(), listener);
				} else {
					ShareApplication.showToast(entity.getMsg());
					done(false, null);
				}
			}

			@Override
			public void onHttpFailure(Exception e) {
				done(false, null);
			}
		}, OrderPayInfoEntity.class);
	}

	public void getOrderInfoToPayByWX(String orderNo, String describe, String money) {
		RequestParams2 params = new RequestParams2();
		params.put("orderdescribe", describe);
		params.put("ordermoney", money);
		requestWeChatOrder(orderNo, params, null);
	}

	public void getOrderInfoToPayByWXNew(String orderNo, String patientNo, MaiPayListener listener) {
		RequestParams2 params = new RequestParams2();
		params.put("patientno", patientNo);
		requestWeChatOrder(orderNo, params, listener);
	}

	private void requestWeChatOrder(String orderNo, RequestParams2 params, final MaiPayListener listener) {
		params.put("orderno", orderNo);
		HttpClient2.getInstance().request(ApiUrls.getUrl(UrlConstants.URL_WeChatPay), params, new HttpCallback2() {
			@Override
			public void onHttpStarted() {
			}

			@Override
			public void onHttpSuccess(Object result) {
				// The whole reply is passed as text; WxPayHelper's success or failure ends in
				// done, as on the Alipay path.
				WxPayHelper.pay(context, result.toString(), new WxPayHelper.WxPayCallback() {
					@Override
					public void onSuccess() {
						done(true, listener);
					}

					@Override
					public void onFailure() {
						done(false, null);
					}
				});
			}

			@Override
			public void onHttpFailure(Exception e) {
				done(false, null);
			}
		}, JsonObject.class);
	}
}
