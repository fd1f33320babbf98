/*
 * Lists recommended doctors page by page from the doctor service and lets the patient start a paid
 * consultation with a doctor who is online. Tapping a doctor posts a consultation record, and that
 * record's price terms then appear in an overlay panel. The panel's confirm button opens a payment
 * choice, addOrder creates an order, and messageHandler either hands that order to MainPay or
 * reports the wallet deduction. The panel's cancel button marks the record with status "9"
 * instead. The patient fields, the balance and the chat extras come from the launching intent, and
 * consultRecord is the state that the panel, payment and cancel steps share.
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
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.adapter.DoctorAdapter;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.model.ConsultDoctor;
import com.share.kouxiaoer.model.ConsultDoctorEntity;
import com.share.kouxiaoer.model.ConsultationOrder;
import com.share.kouxiaoer.model.ConsultationRecordNew;
import com.share.kouxiaoer.net.BaseAsyncHttpHandler;
import com.share.kouxiaoer.net.RequestUtils;
import com.share.kouxiaoer.pay.MainPay;
import com.share.kouxiaoer.pay.MainPay.IpayListener;
import com.share.kouxiaoer.util.JsonUtil;
import com.share.kouxiaoer.util.ToastUtil;
import com.share.uitool.base.Log;
import com.share.uitool.base.NetUtils;
import com.share.uitool.view.ShareListView;
import com.weibo.net.CallBack;
import com.weibo.net.NetConn;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FindDoctorActivity extends ShareBaseActivity implements View.OnClickListener,
		DoctorAdapter.OnDoctorClickListener, ShareListView.ShareListViewListener {

	/**
	 * Shared query for the doctor list: initParams adds act and size once, and each load only
	 * swaps the page value, so every list request asks for 20 doctors.
	 */
	private RequestParams params = new RequestParams();

	/**
	 * One response handler is reused by every list request; initHandler builds it, and it merges
	 * each returned page into doctors.
	 */
	private BaseAsyncHttpHandler AsyncHttpResponseHandler;

	/**
	 * Page last requested: onResume and onRefresh ask for 0, onLoadMore increments it, and a short
	 * page resets it to 0.
	 */
	private int page = 0;
	private ShareListView listView;
	private DoctorAdapter adapter;
	/**
	 * 推荐的医生
	 */
	private ArrayList<ConsultDoctor> doctors = new ArrayList<ConsultDoctor>();
	/**
	 * 是否显示关注医生的列表
	 */
	private boolean showAttention = false;

	private View contentLayout;
	private TextView contentText;
	private ConsultDoctor doctor;
	private ConsultationRecordNew consultRecord;
	/**
	 * Wallet balance text from the "yue" extra, used only in the label of the second payment
	 * choice.
	 */
	private String balance;
	private String patientno, patientname;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_doctor);

		contentLayout = findViewById(R.id.content_layout);
		contentText = (TextView) findViewById(R.id.content);
		findViewById(R.id.cancle).setOnClickListener(this);
		findViewById(R.id.yes).setOnClickListener(this);

		showAttention = getIntent().getBooleanExtra("ExtraShowAttention", false);
		balance = getIntent().getStringExtra("yue");
		patientno = getIntent().getStringExtra("patientno");
		patientname = getIntent().getStringExtra("patientname");

		initViews();
		initHandler();
		initParams();

		// The listener is assigned here, before any payment can start, because startPay is only
		// reached from user actions after onCreate. On success it hides the price panel and opens
		// the consultation center for the paid record.
		payListener = new IpayListener() {

			@Override
			public void paySuccess() {
				Toast.makeText(FindDoctorActivity.this, "支付成功!", Toast.LENGTH_LONG).show();

				contentLayout.setVisibility(View.GONE);
				Intent intents = new Intent(FindDoctorActivity.this,
						ConsultationCenterActivity.class);
				intents.putExtra("patientno", patientno);
				intents.putExtra("patientname", patientname);
				intents.putExtra("chatU", getIntent().getStringExtra("chatU"));
				intents.putExtra("chatP", getIntent().getStringExtra("chatP"));
				intents.putExtra("id", consultRecord.getId());
				startActivity(intents);
			}

			@Override
			public void payFailed() {
				Toast.makeText(FindDoctorActivity.this, "支付失败!", Toast.LENGTH_LONG).show();
			}
		};
	}

	private void initParams() {
		// add is used once here, while loadDoctors uses put for page, so repeated loads replace
		// the page value instead of adding another one.
		params.add("act", "olist");
		params.add("size", String.valueOf(20));
	}

	private void initHandler() {
		// doctors is cleared only here, once per activity, so pages from later resumes and
		// refreshes merge into the same list.
		doctors.clear();
		AsyncHttpResponseHandler = new BaseAsyncHttpHandler() {

			@Override
			public void onExtSuccess(int statusCode, String content) {
				dismissLoading();
				try {
					if (!TextUtils.isEmpty(content)) {
						ConsultDoctorEntity doctorEntity = JsonUtil.fromJson(content,
								ConsultDoctorEntity.class);

						// Only state 1 updates the list; any other state, and an empty body, leave
						// the list as it was with no message.
						if (doctorEntity.getState() == 1) {
							ArrayList<ConsultDoctor> Doctors = doctorEntity.getData();
							if (Doctors != null && Doctors.size() > 0) {
								for (ConsultDoctor doctor : Doctors) {
									// contains goes through ConsultDoctor.equals, so a page that
									// is loaded again, such as page 0 on every resume, adds only
									// the doctors that equals does not match.
									if (!doctors.contains(doctor)) {
										doctors.add(doctor);
									}
								}
								// A short page is the last one. Pull-load is turned off and page
								// goes back to 0, so the next pull-load asks for page 1 again.
								if (Doctors.size() < 20) {
									listView.setPullLoadEnable(false);
									page = 0;
								}
							}

							// The no-data message shows only when the first page finds nothing and
							// nothing was held before; in that case the adapter is not updated.
							if (page == 0 && doctors.size() == 0) {
								ToastUtil.show(FindDoctorActivity.this, getString(R.string.no_data));
								return;
							}

							adapter.setDoctors(doctors);
						}
					}
				} catch (JsonSyntaxException e) {
					e.printStackTrace();
				}

			}

			@Override
			public void onExtFailure(int statusCode, String content, Throwable error) {
				dismissLoading();
				ToastUtil.show(FindDoctorActivity.this, "获取数据失败");
			}
		};
	}

	private void initViews() {
		findViewById(R.id.title_left_img).setOnClickListener(this);
		((TextView) findViewById(R.id.title_tv)).setText(R.string.find_doctor);

		listView = (ShareListView) findViewById(R.id.listview);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setShareListViewListener(this);

		// patientno and showAttention are already set here because onCreate reads the extras
		// before it calls initViews.
		adapter = new DoctorAdapter(this, patientno, showAttention);
		adapter.setClickListener(this);
		listView.setAdapter(adapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to this screen, for example after the consultation center closes,
		// and reloads page 0 into the merged list; page itself is not reset here.
		loadDoctors(0);
	}

	/**
	 * put replaces the page value left by the previous call, so after a load-more the query goes
	 * from page 0 to page 1 while act and size stay the same. Without a network the request is
	 * skipped after a message, and page keeps any increment that onLoadMore already made.
	 */
	private void loadDoctors(int currentPage) {
		if (!NetUtils.isNetworkAvailable(this)) {
			ToastUtil.show(this, getString(R.string.network_toast));
			return;
		}
		// 请求参数
		params.put("page", String.valueOf(currentPage));

		Log.i("URL:" + ApiUrls.getUrl("/Service/doctor.ashx") + "?" + params.toString());

		// Either branch of the shared handler closes this indicator through dismissLoading.
		showLoading(getString(R.string.loading_txt));
		RequestUtils.get(this, ApiUrls.getUrl("/Service/doctor.ashx"), params, AsyncHttpResponseHandler);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_left_img:
			onBackPressed();
			break;

		// Both buttons sit in contentLayout, which becomes visible only after a consultation
		// record was created, so consultRecord is set whenever they can be pressed.
		case R.id.yes:
			showPayDialog();
			break;

		case R.id.cancle:
			contentLayout.setVisibility(View.GONE);

			// Sends status "9" for the current record; the reply comes back as message 809, which
			// clears consultRecord.
			updateStatus("9");
			break;

		}
	}

	/**
	 * The result goes through messageHandler rather than being shown here, so the toast and the
	 * field change run on the main thread. Errors are dropped without a message.
	 */
	private void updateStatus(final String status) {
		NetConn.updateStatu("upstatus", consultRecord.getId(), status, new CallBack() {

			@Override
			public void onSucces(Object result) {
				handleStatus((String) result);
			}

			@Override
			public void onErr(int code, String msg) {

			}

			public void handleStatus(String result) {
				if (status.equals("9")) {
					messageHandler.sendEmptyMessage(809);
				}
			}
		});

	}

	/**
	 * 刷新
	 */
	@Override
	public void onRefresh() {
		// A short page turned pull-load off, so refresh turns it back on and asks for page 0 again.
		listView.setPullLoadEnable(true);
		page = 0;
		loadDoctors(page);
		// stopLoading runs right after the request is issued, so the pull header closes before the
		// reply arrives.
		stopLoading();
	}

	/**
	 * 加载更多
	 */
	@Override
	public void onLoadMore() {
		page++;
		loadDoctors(page);
		// Here too the footer closes as soon as the next page is requested.
		stopLoading();
	}

	private void stopLoading() {
		listView.stopRefresh();
		listView.stopLoadMore();

		// The time is shown under the pull header as hours, minutes and seconds, for example
		// 14:05:09.
		DateFormat format = new SimpleDateFormat("HH:mm:ss");
		String time = format.format(new Date());
		listView.setRefreshTime(time);
	}

	@Override
	protected void onDestroy() {
		page = 0;
		super.onDestroy();
	}

	/*
	 * 点击列表中的医生，在线则发起咨询
	 */
	@Override
	public void onDoctorClick(ConsultDoctor doctor) {
		// Only the exact offline label blocks a consultation; any other value of getOnline, an
		// empty one included, counts as online, and the value must not be null.
		if (doctor.getOnline().equals("离线")) {
			Toast.makeText(this, "该医生不在线，暂时不接受咨询!", Toast.LENGTH_LONG).show();
		} else {
			this.doctor = doctor;
			submitConsult();
		}

	}

	/**
	 * A new record is sent on its own local params rather than the shared list query, so the
	 * list's page and size stay untouched.
	 */
	private void submitConsult() {
		if (!getShareApplication().isLogin(this)) {
			ToastUtil.show(this, "请先登录");
			return;
		}

		RequestParams params = new RequestParams();
		params.add("act", "add");
		params.add("pno", patientno);
		params.add("pname", patientname);
		params.add("imid", doctor.getImid());
		params.add("doctorname", doctor.getDoctorname());
		params.add("type", "1");

		RequestUtils.get(this, ApiUrls.getUrl("/Service/ConsultationRecord.ashx"), params,
				new BaseAsyncHttpHandler() {

					@Override
					public void onExtSuccess(int statusCode, String content) {
						dismissLoading();
						Log.i("*** 上传成功***" + content);
						if (!TextUtils.isEmpty(content)) {
							ConsultDoctorEntity entity = JsonUtil.fromJson(content,
									ConsultDoctorEntity.class);
							int result = entity.getState();
							if (result == 1) {
								ToastUtil.show(FindDoctorActivity.this,
										getString(R.string.submit_success));

								JSONObject json = null;
								try {
									// The body is parsed a second time because data here holds
									// consultation records, not doctors. Only the first record is
									// kept, and the panel, payment and cancel steps act on it.
									json = new JSONObject(content);
									Gson gson = new Gson();
									List<ConsultationRecordNew> list = gson.fromJson(json
											.getString("data"),
											new TypeToken<List<ConsultationRecordNew>>() {
											}.getType());
									consultRecord = list.get(0);
									showConsultInfo();
								} catch (JSONException e) {
									e.printStackTrace();
								}

							} else {
								ToastUtil.show(FindDoctorActivity.this, entity.getMsg());
							}
						}
					}

					@Override
					public void onExtFailure(int statusCode, String content, Throwable error) {
						dismissLoading();
						ToastUtil.show(FindDoctorActivity.this,
								getString(R.string.submit_fauilre_try));
					}
				});
	}

	private void showConsultInfo() {
		contentLayout.setVisibility(View.VISIBLE);

		// Example: with price 30, included time 15, and an overtime rate of 10 per 5 minutes, the
		// text reads …咨询费用为30元（包含15分钟），超过15分钟按10元/5分钟收取。
		contentText.setText("本次咨询由" + consultRecord.getDoctorname() + "医生为你服务，咨询费用为"
				+ consultRecord.getEndofprice() + "元（包含" + consultRecord.getEndoftime()
				+ "分钟），超过" + consultRecord.getEndoftime() + "分钟按"
				+ consultRecord.getTimeoutprice() + "元/" + consultRecord.getTimeouttime()
				+ "分钟收取。");

	}

	private void showPayDialog() {
		// The tapped item's index picks the payment path: 0 is the first item and 1 is the wallet
		// item, and addOrder receives that index.
		final String[] items = { "支付宝", "我的钱包(" + balance + ")" };

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("请选择支付方式");
		builder.setItems(items, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				switch (which) {
				case 0:
					addOrder(which);
					break;

				case 1:
					addOrder(which);
					break;
				default:
					break;
				}
			}
		});

		// This button only closes the dialog; no order is made.
		builder.setPositiveButton("取消", null);
		builder.create().show();
	}

	private void addOrder(final int payType) {

		// The dialog index becomes the pay code in the order request: index 0 sends 2, index 1
		// sends 9, and any other index would send 0.
		int pay = 0;
		if (payType == 0) {
			pay = 2;
		} else if (payType == 1) {
			pay = 9;
		}

		NetConn.addOrder("addorder", consultRecord.getId(), pay, new CallBack() {

			@Override
			public void onSucces(Object result) {
				handleOrder((ConsultationOrder) result);
			}

			@Override
			public void onErr(int code, String msg) {

			}

			public void handleOrder(ConsultationOrder consultationOrder) {
				if (consultationOrder != null) {
					Message msg = new Message();
					msg.obj = consultationOrder;
					// msg.what carries the dialog index, not the pay code, so messageHandler case
					// 0 starts an external payment and case 1 handles the wallet result. A null
					// order sends no message, and errors are dropped.
					msg.what = payType;
					messageHandler.sendMessage(msg);

				}
			}
		});

	}

	/**
	 * Created as a field, so it is bound to the main thread and its cases may change views. Codes
	 * 0 and 1 come from addOrder, and 809 comes from updateStatus.
	 */
	private Handler messageHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				ConsultationOrder consultationOrder = (ConsultationOrder) msg.obj;
				startPay(consultationOrder);

				break;

			case 1:
				consultationOrder = (ConsultationOrder) msg.obj;
				// State "0" counts as a failed deduction. Any other value opens the consultation
				// center with the record id, the doctor's imid, and the patient and chat extras.
				if (!consultationOrder.getState().equals("0")) {
					Toast.makeText(FindDoctorActivity.this, "扣款成功!", Toast.LENGTH_LONG).show();

					contentLayout.setVisibility(View.GONE);
					Intent intent = new Intent(FindDoctorActivity.this,
							ConsultationCenterActivity.class);
					intent.putExtra("id", consultRecord.getId());
					intent.putExtra("imid", consultRecord.getImid());
					intent.putExtra("patientno", patientno);
					intent.putExtra("patientname", patientname);
					intent.putExtra("chatU", getIntent().getStringExtra("chatU"));
					intent.putExtra("chatP", getIntent().getStringExtra("chatP"));
					intent.putExtra("dorctorName", consultRecord.getDoctorname());
					startActivity(intent);
				} else {
					Toast.makeText(FindDoctorActivity.this, "扣款失败!", Toast.LENGTH_LONG).show();
				}

				break;
			case 809:
				Toast.makeText(FindDoctorActivity.this, "已放弃", Toast.LENGTH_LONG).show();

				// After this, the panel has no record until another doctor is tapped.
				consultRecord = null;
				break;
			default:
				break;
			}
		}
	};

	private IpayListener payListener;

	private void startPay(ConsultationOrder consultationOrder) {
		// A new MainPay is created for each order, and its outcome reaches the payListener built
		// in onCreate.
		MainPay pay = new MainPay(FindDoctorActivity.this);
		pay.setPayListener(payListener);
		pay.payDetail(consultationOrder.getLogid(), consultationOrder.getRemark(),
				consultationOrder.getContents(), consultationOrder.getTotalprice(), 0);
	}
}
