/*
 * Starts a consultation. Each time the screen resumes, it loads the user's unfinished consultation
 * record and wallet balance. Its buttons then either route an existing record to chat, timeout
 * payment, the fee panel or the consultation center, or ask the ConsultationRecord service for a
 * new record. currentRecord and recordStatus are written by network callbacks and read by click
 * handlers, dialogs and uiHandler, so each click acts on whatever the last fetch stored. Payment
 * runs showPayMethodDialog, then createOrder, then uiHandler: the Alipay item hands the order to
 * MainPay and payListener, while the wallet item is settled by the server and reported as message
 * 1.
 */
package com.share.kouxiaoer.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.UserSession;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.model.ConsultDoctorEntity;
import com.share.kouxiaoer.model.ConsultationOrder;
import com.share.kouxiaoer.model.ConsultationRecordNew;
import com.share.kouxiaoer.model.UserBean;
import com.share.kouxiaoer.net.BaseAsyncHttpHandler;
import com.share.kouxiaoer.net.RequestUtils;
import com.share.kouxiaoer.pay.MainPay;
import com.share.kouxiaoer.pay.MainPay.IpayListener;
import com.share.kouxiaoer.service.CountService;
import com.share.kouxiaoer.service.CountServiceFactory;
import com.share.kouxiaoer.util.JsonUtil;
import com.share.kouxiaoer.util.ToastUtil;
import com.weibo.net.CallBack;
import com.weibo.net.NetConn;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StartRemindActivity extends ShareBaseActivity implements OnClickListener{

	/**
	 * Starts at "0" and is updated by checkRecordStatus and by a successful new consultation;
	 * payListener and uiHandler case 1 read it to choose between clearing the record and opening
	 * the consultation center.
	 */
	private String recordStatus = "0";
	private ConsultationRecordNew currentRecord;
	private View contentLayout;
	private TextView contentText;
	private RequestParams requestParams;
	private BaseAsyncHttpHandler consultHandler;
	/**
	 * Holds the wallet balance string from NetConn.getBalance and is null until the first callback
	 * stores it; the pay dialog label and the "yue" extra use whatever it holds at click time.
	 */
	private String balance;
	/**
	 * Taken from CountServiceFactory in onCreate; checkRecordStatus fetches it again if it is
	 * null.
	 */
	private CountService countService;
	private IpayListener payListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start_remind);
		countService = CountServiceFactory.getService(this);
		
		contentLayout = findViewById(R.id.content_layout);
		contentText = (TextView) findViewById(R.id.content);
		findViewById(R.id.cancle).setOnClickListener(this);
		findViewById(R.id.yes).setOnClickListener(this);
		initViews();
		// The balance callback below never dismisses this indicator; only the record lookup in
		// onResume or consultHandler does.
		showLoading("更新咨询信息");
		NetConn.getBalance(UserSession.getUser().getYs_card_info_ylzh(), new CallBack() {

			@Override
			public void onSucces(Object result) {
				updateBalance((String) result);
			}

			private void updateBalance(String result) {
				balance = result;
			}

			@Override
			public void onErr(int err_code, String err_msg) {

			}
		});
		// Handles the reply to createConsultation. On state 1 it parses the same JSON a second
		// time to take the new record from "data", copies its status and shows the fee panel. Any
		// other state shows the server's msg.
		consultHandler = new BaseAsyncHttpHandler() {

			@Override
			public void onExtSuccess(int statusCode, String result) {
				dismissLoading();
				// An empty body dismisses the indicator and shows nothing else.
				if (!TextUtils.isEmpty(result)) {
					ConsultDoctorEntity entity = JsonUtil.parseObject(result, ConsultDoctorEntity.class);
					if (entity.getState() == 1) {
						ToastUtil.show(StartRemindActivity.this, getString(R.string.submit_success));
						try {
							JSONObject obj = new JSONObject(result);
							List<ConsultationRecordNew> logs = new Gson().fromJson(obj.getString("data"),
									new TypeToken<List<ConsultationRecordNew>>() {
									}.getType());
							// Only the first record of the data array becomes current.
							currentRecord = logs.get(0);
							recordStatus = currentRecord.getStatus();
							showScheduleInfo();
						} catch (JSONException e) {
							e.printStackTrace();
						}
					} else {
						ToastUtil.show(StartRemindActivity.this, entity.getMsg());
					}
				}
			}

			@Override
			public void onExtFailure(int error, String msg, Throwable ex) {
				dismissLoading();
				ToastUtil.show(StartRemindActivity.this, getString(R.string.submit_fauilre_try));
			}
		};
	}

	private void initViews() {
		TextView titleTv = (TextView) findViewById(R.id.title_tv);
		titleTv.setText("开始咨询");
		titleTv.setOnClickListener(this);
		findViewById(R.id.title_left_img).setOnClickListener(this);
		findViewById(R.id.img_online_consult).setOnClickListener(this);
		findViewById(R.id.img_find_doctor).setOnClickListener(this);
		// MainPay calls these after an Alipay payment; the success branch makes the same status
		// "4" decision as the wallet branch in uiHandler case 1.
		payListener = new IpayListener() {

			@Override
			public void paySuccess() {
				Toast.makeText(StartRemindActivity.this, "支付成功!", Toast.LENGTH_LONG).show();
				if (recordStatus.equals("4")) {
					currentRecord = null;
				} else {
					contentLayout.setVisibility(View.GONE);
					Intent intent = new Intent(StartRemindActivity.this, ConsultationCenterActivity.class);
					intent.putExtra("id", currentRecord.getId());
					startActivity(intent);
				}
			}

			@Override
			public void payFailed() {
				Toast.makeText(StartRemindActivity.this, "支付失败!", Toast.LENGTH_LONG).show();
			}
		};
	}

	@Override
	protected void onResume() {
		// Refetches on every resume, so a record created, paid or dropped on another screen is
		// current before the next click; onErr keeps the previous record.
		showLoading("更新咨询信息");
		// Whatever the lookup returns replaces currentRecord.
		NetConn.getOnComplete("getuncom", UserSession.getUser().getYs_card_info_ylzh(), new CallBack() {

			@Override
			public void onSucces(Object result) {
				setRecord((ConsultationRecordNew) result);
			}

			private void setRecord(ConsultationRecordNew obj) {
				currentRecord = obj;
				dismissLoading();
			}

			@Override
			public void onErr(int err_code, String err_msg) {
				dismissLoading();
			}
		});
		NetConn.getBalance(UserSession.getUser().getYs_card_info_ylzh(), new CallBack() {

			@Override
			public void onSucces(Object result) {
				updateBalance((String) result);
			}

			private void updateBalance(String result) {
				balance = result;
			}

			@Override
			public void onErr(int err_code, String err_msg) {

			}
		});
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Sends the delete with status "9" and hides the fee panel at once, without waiting for
		// the server reply.
		case R.id.cancle:
			cancelRecord("9");
			contentLayout.setVisibility(View.GONE);
			break;
		case R.id.yes:
			showPayMethodDialog();
			break;
		case R.id.title_left_img:
			onBackPressed();
			break;
		// Both entry buttons run checkRecordStatus first and continue only when it returns false,
		// meaning there is no record or its status is none of "0" to "4".
		case R.id.img_online_consult:
			if (!checkRecordStatus()) {
				createConsultation();
			}
			break;
		case R.id.img_find_doctor:
			if (!checkRecordStatus()) {
				Intent intent = new Intent(StartRemindActivity.this, FindDoctorActivity.class);
				intent.putExtra("yue", balance);
				startActivity(intent);
			}
			break;
		default:
			break;
		}
	}

	private void createConsultation() {
		UserBean bean = UserSession.getUser();
		if (bean == null) {
			ToastUtil.show(StartRemindActivity.this, "请先登录");
			return;
		}
		requestParams = new RequestParams();
		requestParams.add("act", "add");
		requestParams.add("pno", bean.getYs_card_info_ylzh());
		requestParams.add("pname", bean.getYs_card_info_xm());
		requestParams.add("type", "1");
		RequestUtils.get(StartRemindActivity.this, ApiUrls.getUrl("/Service/ConsultationRecord.ashx"), requestParams,
				consultHandler);
	}

	/**
	 * 检查未完成状态
	 */
	private boolean checkRecordStatus() {
		// Returns true when it has handled the click itself by showing a dialog, the fee panel or
		// the consultation center. For example, status "2" with a counter tag "abc" and a record
		// imid "xyz" resets and stops the counter, shows the unfinished dialog and returns true.
		if (currentRecord == null)
			return false;
		if (countService == null) {
			countService = CountServiceFactory.getService(this);
		}
		// Stored so that a later payment callback knows whether it is paying for a record in
		// status "4".
		recordStatus = currentRecord.getStatus();
		if (currentRecord != null
				&& (currentRecord.getStatus().equals("2") || currentRecord.getStatus().equals("3"))) {
			// The counter is stopped only when it tracks a different chat; a null tag leaves it
			// running here.
			if ((countService.getTag() != null) && (!countService.getTag().equals(currentRecord.getImid()))) {
				countService.setCount(0);
				countService.stop();
			}
			showUnfinishedDialog();
			return true;
		} else if (currentRecord != null && currentRecord.getStatus().equals("4")) {
			// Status "4" always resets the counter before offering payment.
			countService.setCount(0);
			countService.stop();
			showTimeoutDialog();
			return true;
		} else if (currentRecord != null && currentRecord.getStatus().equals("0")) {
			countService.setCount(0);
			countService.stop();
			showScheduleInfo();
			return true;
		} else if (currentRecord.getStatus().equals("1")) {
			if (currentRecord.getContent().equals("")) {
//				上次咨询未填写信息
				countService.setCount(0);
				countService.stop();
				Intent intent = new Intent(StartRemindActivity.this, ConsultationCenterActivity.class);
				intent.putExtra("id", currentRecord.getId());
				startActivity(intent);
			} else {
				// TextUtils.equals treats a null tag as different from a non-null imid, so here a
				// null tag does stop the counter.
				if (!TextUtils.equals(countService.getTag(), currentRecord.getImid())) {
					countService.setCount(0);
					countService.stop();
				}
				// A record with content filled in gets the same dialog as statuses "2" and "3".
				showUnfinishedDialog();
			}
			return true;
		}
		return false;
	}

	/**
	 * The record's imid is the chat peer; patient and chat extras are forwarded unchanged from
	 * this activity's own intent, and the whole record goes under "cr".
	 */
	private void openChat() {
		Intent intent = new Intent(this, ChatActivity.class);
		intent.putExtra("chatType", 1);
		intent.putExtra("userId", currentRecord.getImid());
		intent.putExtra("patientno", getIntent().getStringExtra("patientno"));
		intent.putExtra("patientname", getIntent().getStringExtra("patientname"));
		intent.putExtra("chatU", getIntent().getStringExtra("chatU"));
		intent.putExtra("chatP", getIntent().getStringExtra("chatP"));
		intent.putExtra("cr", currentRecord);

		startActivity(intent);
	}

	/**
	 * "立即查看" opens the chat for currentRecord, and "放弃咨询" cancels the record with status "9".
	 */
	private void showUnfinishedDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("您还有未完成的咨询");
		builder.setNegativeButton("立即查看", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				openChat();
			}
		});
		builder.setPositiveButton("放弃咨询", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				cancelRecord("9");
			}
		});
		AlertDialog dialog = builder.create();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.show();
	}

	private void showTimeoutDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// The message text comes from the record; confirming goes straight to the payment choice.
		builder.setMessage(currentRecord.getOutTimeText());
		builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				showPayMethodDialog();
			}
		});
		AlertDialog dialog = builder.create();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.show();
	}

	private void showPayMethodDialog() {
		// The wallet item shows the current balance string; the chosen index is passed to
		// createOrder as the method.
		final String[] items = new String[] { "支付宝", "我的钱包(" + balance + ")" };
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("请选择支付方式");
		builder.setItems(items, new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int i) {
				dialog.dismiss();
				switch (i) {
				case 0:
					createOrder(i);
					break;
				case 1:
					createOrder(i);
					break;
				default:
					break;
				}
			}
		});
		// "取消" only closes the dialog and creates no order.
		builder.setPositiveButton("取消", null);
		builder.create().show();
	}

	private void createOrder(final int method) {
		// Index 0 (Alipay) maps to order type 2, index 1 (wallet) to 9, and any other index to 0.
		int type = 0;
		if (method == 0) {
			type = 2;
		} else if (method == 1) {
			type = 9;
		} else {
			type = 0;
		}
		NetConn.addOrder("addorder", currentRecord.getId(), type, new CallBack() {

			@Override
			public void onSucces(Object result) {
				sendOrder((ConsultationOrder) result);
			}

			private void sendOrder(ConsultationOrder obj) {
				// A null order, or onErr, posts nothing, so the user gets no message in those
				// cases.
				if (obj != null) {
					Message msg = new Message();
					msg.obj = obj;
					// The method index becomes the message code: 0 sends the order to MainPay, and
					// 1 reads the wallet result.
					msg.what = method;
					uiHandler.sendMessage(msg);
				}
			}

			@Override
			public void onErr(int err_code, String err_msg) {

			}
		});
	}

	/**
	 * The server's result string is ignored; message 809 is posted only for status "9", which is
	 * the only value the callers pass.
	 */
	private void cancelRecord(final String status) {
		NetConn.del("del", currentRecord.getId(), new CallBack() {
			@Override
			public void onSucces(Object result) {
				handleDeleted((String) result);
			}

			private void handleDeleted(String result) {
				if (status.equals("9")) {
					uiHandler.sendEmptyMessage(809);
				}
			}

			@Override
			public void onErr(int err_code, String err_msg) {
			}
		});
	}

	private void payOrder(ConsultationOrder order) {
		MainPay p = new MainPay(this);
		p.setPayListener(payListener);
		// Passes the order's logid, remark, contents and total price to MainPay with 0 as the last
		// argument; payListener handles the outcome.
		p.payDetail(order.getLogid(), order.getRemark(), order.getContents(), order.getTotalprice(), 0);
	}

	/**
	 * Receives 809 from cancelRecord and 0 or 1 from createOrder; toasts, the cleared record and
	 * activity starts all happen here.
	 */
	Handler uiHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 809:
				Toast.makeText(StartRemindActivity.this, "已放弃", Toast.LENGTH_LONG).show();
				currentRecord = null;
				break;
			case 0://下单成功
				ConsultationOrder order = (ConsultationOrder) msg.obj;
				payOrder(order);
				break;
			case 1://钱包扣款结果
				ConsultationOrder gou = (ConsultationOrder) msg.obj;
				// Any state other than "0" counts as a successful deduction.
				if (!gou.getState().equals("0")) {
					Toast.makeText(StartRemindActivity.this, "扣款成功!", Toast.LENGTH_LONG).show();
					// recordStatus is set by checkRecordStatus and by a new consultation. "4" is the
					// timeout path: the record is paid off and cleared instead of opening the
					// consultation screen.
					if (recordStatus.equals("4")) {
						currentRecord = null;
					} else {
						contentLayout.setVisibility(View.GONE);
						Intent intent = new Intent(StartRemindActivity.this, ConsultationCenterActivity.class);
						intent.putExtra("id", currentRecord.getId());
						startActivity(intent);
					}
				} else {
					Toast.makeText(StartRemindActivity.this, "扣款失败!", Toast.LENGTH_LONG).show();
				}
				// Refetches the balance after every wallet result, whether it succeeded or failed,
				// so the next pay dialog shows the new amount.
				NetConn.getBalance(UserSession.getUser().getYs_card_info_ylzh(), new CallBack() {
					@Override
					public void onSucces(Object result) {
						updateBalance((String) result);
					}
					private void updateBalance(String result) {
						balance = result;
					}
					@Override
					public void onErr(int err_code, String err_msg) {

					}
				});
				break;
			default:
				break;
			}
		};
	};

	private void showScheduleInfo() {
		contentLayout.setVisibility(View.VISIBLE);
		// With endofprice 20, endoftime 15, timeoutprice 5 and timeouttime 5, the text says the
		// fee is 20 yuan including 15 minutes, and beyond 15 minutes 5 yuan is charged per 5
		// minutes.
		contentText.setText("本次咨询由系统为你安排医生，咨询费用为" + currentRecord.getEndofprice() + "元（包含"
				+ currentRecord.getEndoftime() + "分钟），超过" + currentRecord.getEndoftime() + "分钟按"
				+ currentRecord.getTimeoutprice() + "元/" + currentRecord.getTimeouttime() + "分钟收取。");
	}
}
