/*
 * Shows the appointment time slots for one doctor and visit date, fetched from the server, and
 * lets the user book one of them. onCreate reads the "enterType" extra and, for "Order" or
 * "specialOrder", takes a HospitalRegisterBean or an AppointmentBean from the intent to fill the
 * date, doctor name and header time. initViews then binds the list adapter and calls loadTimeList,
 * which also starts loadNotice to fill the WebView. Tapping an enabled slot button opens a
 * confirmation dialog. On confirm, "Order" goes through applyTime, while "specialOrder" either
 * opens ActVipType or passes through confirmCardPayment into submitBooking, which posts the
 * booking and opens OrderDetailsNewActivity.
 */
package com.share.kouxiaoer.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.net.http.client.HttpCallback2;
import com.net.http.client.HttpClient2;
import com.net.http.client.RequestParams2;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareApplication;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.UserSession;
import com.share.kouxiaoer.adapter.BaseListAdapter;
import com.share.kouxiaoer.adapter.ViewHolder;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.model.AppointmentBean;
import com.share.kouxiaoer.model.BaseEntity;
import com.share.kouxiaoer.model.HintBean;
import com.share.kouxiaoer.model.HintEntity;
import com.share.kouxiaoer.model.HospitalRegisterBean;
import com.share.kouxiaoer.model.UserBean;
import com.share.kouxiaoer.model.YuYueGuaHaoReValueBean;
import com.share.kouxiaoer.model.YuYueTime;
import com.share.kouxiaoer.util.ConfirmDialogUtil;
import com.share.kouxiaoer.util.DateUtil3;
import com.share.kouxiaoer.util.HintLoader;
import com.share.kouxiaoer.util.JsonUtil;
import com.share.kouxiaoer.util.ToastUtil;
import com.share.uitool.base.Log;
import com.weibo.net.CallBack;
import com.weibo.net.NetConn;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 预约挂号时间
 */
public class YuYueTimeActivity extends ShareBaseActivity {

	private ImageView backImage;

	private ListView listView;

	/**
	 * Parses the slot start and end strings from the server; a string that does not match this
	 * pattern throws ParseException, which convert catches.
	 */
	private java.text.SimpleDateFormat dateTimeFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");
	/**
	 * Formats the parsed start and end times for the row's time label.
	 */
	private java.text.SimpleDateFormat timeDisplayFormat = new SimpleDateFormat(
			"");

	private WebView webView;

	private TextView noTimeText;
	/**
	 * Backs the adapter; the list callback in loadTimeList appends into this same instance and
	 * notifies the adapter, so the field must not be replaced by a new list.
	 */
	private List<YuYueTime> timeList;
	private BaseListAdapter<YuYueTime> adapter;

	private HospitalRegisterBean hospitalRegister; // 预约挂号实体
	private AppointmentBean appointment;// 直通服务信息实体
	private String enterType = null; // 预约挂号:预约时间传过来的值为Order;
										// 直通服务:预约时间传过来的值为specialOrder

	private Date date = null; // 就诊时间
	private String doctorName = null; // 医生姓名
	private String commitText = null; // 提交

	/**
	 * Header text: for "Order" it comes from getSeedoctortime, and for "specialOrder" it comes
	 * from getJzrq.
	 */
	private String seeDoctorTime = null; // 就诊时间-显示

	/**
	 * Read once in onCreate; the VIP check in the dialog and both paths of confirmCardPayment read
	 * the user from here.
	 */
	protected UserBean user;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_yuyuetime);
		((TextView) findViewById(R.id.title_tv)).setText("");

		noTimeText = (TextView) findViewById(R.id.tv_notime);

		backImage = (ImageView) findViewById(R.id.title_left_img);
		backImage.setImageResource(R.drawable.back);
		backImage.setVisibility(View.VISIBLE);

		backImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		user = UserSession.getUser();
		// Any other enterType leaves the beans, date and doctorName null, and initViews then
		// requests no list.
		enterType = getIntent().getStringExtra("enterType");
		if ("Order".equals(enterType)) {
			// 如果是预约挂号，则就诊时间、医生姓名从预约挂号实体取值
			this.hospitalRegister = (HospitalRegisterBean) getIntent()
					.getSerializableExtra("HospitalRegisterBean");
			// The parsed date is used later only to build the message shown when no slots come
			// back.
			this.date = DateUtil3.parseDate(this.hospitalRegister.getJzrq());
			this.doctorName = this.hospitalRegister.getDoctorName();
			this.seeDoctorTime = this.hospitalRegister.getSeedoctortime();
			this.commitText = "";
		} else if ("specialOrder".equals(enterType)) {
			// 如果是直通服务，则就诊时间、医生姓名从直通服务实体取值
			this.appointment = (AppointmentBean) getIntent()
					.getSerializableExtra("AppointmentBean");
			this.date = DateUtil3.parseDate(this.appointment.getJzrq());
			this.doctorName = this.appointment.getDoctorName();
			this.seeDoctorTime = this.appointment.getJzrq();
			this.commitText = "";
		}
		// Must run after the branch above, because initViews reads enterType, seeDoctorTime and
		// the selected bean.
		initViews();
	}

	private void initViews() {
		final TextView timeTextView = (TextView) this.findViewById(R.id.time);
		// When seeDoctorTime is empty, the header keeps whatever text the layout gives it.
		if (!TextUtils.isEmpty(this.seeDoctorTime)) {
			timeTextView.setText(this.seeDoctorTime);
		}
		this.webView = (WebView) this.findViewById(R.id.webview);
		this.listView = (ListView) this.findViewById(R.id.listview);
		this.timeList = new ArrayList<YuYueTime>();
		this.listView.setAdapter(this.adapter = new BaseListAdapter<YuYueTime>(
				this, this.timeList, R.layout.content_yuyuetime_listview) {
			@Override
			public void convert(final ViewHolder holder, final YuYueTime time) {
				try {
					String startTime = time.getKssj();
					String endTime = time.getJssj();
					holder.setText(
							R.id.time,
							YuYueTimeActivity.this.timeDisplayFormat
									.format(YuYueTimeActivity.this.dateTimeFormat
											.parse(startTime))
									+ "-"
									+ YuYueTimeActivity.this.timeDisplayFormat
											.format(YuYueTimeActivity.this.dateTimeFormat
													.parse(endTime)));
					holder.setText(R.id.tatol, time.getSl() + "");
					holder.setText(R.id.shenyu, time.getSysl() + "");
					final Button button = (Button) holder.getView(R.id.commit);
					button.setText(YuYueTimeActivity.this.commitText);
					boolean expired = ToastUtil.isExpired(time.getJzrq(),
							time.getJssj());
					if (expired) {
						button.setText("");
						button.setClickable(false);
						button.setBackgroundResource(R.drawable.bg_payed);
					} else if (time.getSysl().equals("0")) {
						button.setClickable(false);
						button.setBackgroundResource(R.drawable.bg_payed);
						button.setText("");
					} else {
						button.setClickable(true);
						button.setBackgroundResource(R.drawable.conner_blue);
						button.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								AlertDialog.Builder builder = new AlertDialog.Builder(
										YuYueTimeActivity.this);
								builder.setMessage("\u6211\u5df2\u9605\u8bfb\u670d\u52a1\u8bf4\u660e\u5e76\u540c\u610f\u6761\u6b3e?");
								builder.setTitle("");
								builder.setPositiveButton("",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												dialog.dismiss();

												// enterType picks the booking path: "Order" books
												// directly with applyTime, and "specialOrder" goes
												// through the VIP and card checks.
												if ("Order".equals(enterType)) {
													// 应用于预约挂号
													YuYueTimeActivity.this
															.applyTime(time);
												} else if ("specialOrder"
														.equals(enterType)) {
													// 应用于直通服务
													boolean isVip = false;
													if (user.getYs_card_lx_isvip() != null
															&& user.getYs_card_lx_isvip().equals(
																	"1")) {
														isVip = true;
													}
													// 直通服务预约挂号支付提交
													// 如果可用一般号源数量小于等于0，并且可用VIP号源数量大于0，且用户不是VIP，则跳转到VIP类型页面
													if (appointment.getSysl() <= 0
															&& appointment
																	.getSysl_vip() > 0
															&& !isVip) {
														Intent intent = new Intent(
																YuYueTimeActivity.this,
																ActVipType.class);
														startActivity(intent);

													} else {
														// The doctor code falls back to getYsbm when
														// getDoctorId is empty, and the order date falls
														// back to today's date formatted by DateUtil3.
														String doctorCode = appointment.getDoctorId();
														if (TextUtils.isEmpty(doctorCode)) {
															doctorCode = appointment.getYsbm();
														}
														String orderDate = appointment.getJzrq();
														if (TextUtils.isEmpty(orderDate)) {
															orderDate = DateUtil3.formatDate(new Date());
														}
														
														confirmCardPayment(button, doctorCode,
																orderDate,
																appointment,
																isVip, time.getId());
													}
												}
											}
										});
								builder.setNegativeButton("",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												dialog.dismiss();
											}
										});
								builder.create().show();
							}
						});
					}
				} catch (ParseException e2) {
					e2.printStackTrace();
				}
			}
		});

		// 如果是预约挂号，则医生编码、就诊时间、号别从预约挂号实体取值
		if ("Order".equals(enterType)) {
			// Each entry type passes its own doctor code, visit date and schedule value; getSwxw()
			// + "" turns the register value into a String, so a null would be sent as "null".
			this.loadTimeList(this.hospitalRegister.getDocno(),
					this.hospitalRegister.getJzrq(),
					this.hospitalRegister.getSwxw() + "");
		} else if ("specialOrder".equals(enterType)) {
			// 如果是直通服务，则医生编码、就诊时间、号别从直通服务实体取值
			this.loadTimeList(this.appointment.getYsbm(),
					this.appointment.getJzrq(), this.appointment.getSwxw());
		}
	}

	
	/**
	 * 确认看就诊卡规则并委托扣款开关
	 * @param button
	 */
	protected void confirmCardPayment(final Button button,
			final String doctorCode, final String orderDate,
			final AppointmentBean appointment, final boolean isVip, final String timeId) {
		// The confirmation dialog appears only when the user exists and getYs_card_info_sfxh is
		// empty. Its content is the base URL plus the "Name=cardpayreadme" parameters, and booking
		// happens only from its positive button. Otherwise the booking is submitted at once.
		if (user != null && TextUtils.isEmpty(user.getYs_card_info_sfxh())) {
			RequestParams2 params = new RequestParams2();
			params.put("Name", "cardpayreadme");
			Log.i("" + ApiUrls.getUrl(ApiUrls.BASE_URL) + "?" + params.toString());
			ConfirmDialogUtil.show(this, R.string.app_name, ApiUrls.getUrl(ApiUrls.BASE_URL) + "" + params.toString(), null, new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					
					// isAddCard is false on both paths, so the "add" parameter is never sent from
					// this screen.
					submitBooking(user.getYs_card_info_ylzh(), doctorCode,
							orderDate, appointment, isVip, false, timeId,
							new EnableCallback() {
								@Override
								public void setEnabled(boolean enable) {
									button.setEnabled(enable);
								}
							});
				}
			});
			
		} else {
			submitBooking(user.getYs_card_info_ylzh(), doctorCode,
					orderDate, appointment, isVip, false, timeId,
					new EnableCallback() {
						@Override
						public void setEnabled(boolean enable) {
							button.setEnabled(enable);
						}
					});
		}
	}

	/**
	 * Lets submitBooking disable the tapped button while the request runs and re-enable it
	 * afterwards without holding a reference to the Button.
	 */
	interface EnableCallback {
		void setEnabled(boolean enable);
	}
	
	/**
	 * 发送预约请求
	 * @param patientNo
	 * @param doctorCode
	 * @param orderDate
	 * @param appointment
	 * @param isVip
	 */
	protected void submitBooking(final String patientNo, String doctorCode, String orderDate,
			AppointmentBean appointment, final Boolean isVip, boolean isAddCard, final String timeId, final EnableCallback callback) {
		// Shows loading and disables the button before posting; both the success and the failure
		// callbacks hide loading and re-enable the button, so neither outcome leaves the screen
		// blocked.
		showLoading(getString(R.string.loading_txt));
		HttpClient2 httpClient = HttpClient2.getInstance();
		RequestParams2 params = new RequestParams2();
		params.put("companyid", "39");
		params.put("patientno", patientNo);
		params.put("", doctorCode);
		params.put("date", orderDate);
		params.put("timeid", timeId);
		params.put("orgid", appointment.getOrgid());
		params.put("depid", appointment.getDepid());
		// "add" is sent only when isAddCard is true, and "number" only when getSwxw is non-empty.
		if (isAddCard) {
			params.put("add", 1);//如果需要添加就诊卡
		}
		if (!TextUtils.isEmpty(appointment.getSwxw())) {
			params.put("number", appointment.getSwxw());
		}
		
		Log.e(ApiUrls.getUrl("" + params.toString()));

		callback.setEnabled(false);
		httpClient.post(ApiUrls.getUrl(""), params,
				new HttpCallback2() {
					@Override
					public void onHttpStarted() {
					}

					@Override
					public void onHttpSuccess(Object obj) {
						hideLoading();
						callback.setEnabled(true);
						BaseEntity entity = (BaseEntity) obj;
						// A null entity shows the generic network text; an unsuccessful entity
						// shows the server's own message.
						if (entity == null || !entity.getSuccess()) {
							showMessage(entity == null ? getString(R.string.network_toast) : entity.getMsg());
						} else {
							Log.e("msg========" + entity.getMsg());
							// 去除掉字符串前后两端的中括号
							String bookingDataJson = entity.getMsg()
									.substring(1, entity.getMsg().length() - 1);

							Log.e("\u9884\u7ea6\u8fd4\u56de\u7684\u7ed3\u679c:" + bookingDataJson);
							YuYueGuaHaoReValueBean bookingData = JsonUtil
									.parseObject(bookingDataJson,
											YuYueGuaHaoReValueBean.class);
							// Both branches open the order details screen with the patient number
							// and the order id taken from getKxerOrderId.
							if (isVip) {
								Intent intent = new Intent(
										YuYueTimeActivity.this,
										OrderDetailsNewActivity.class);
								intent.putExtra("typeId", 2); // 表示当前为直通服务，主大类别标识。
								intent.putExtra("patientno", patientNo);
								intent.putExtra("payId",
										bookingData.getKxerOrderId());
								startActivity(intent);
							} else {
								Intent intent = new Intent(
										YuYueTimeActivity.this,
										OrderDetailsNewActivity.class);
								intent.putExtra("typeId", 2); // 表示当前为直通服务，主大类别标识。
								intent.putExtra("payId",
										bookingData.getKxerOrderId());
								intent.putExtra("patientno", patientNo);
								startActivity(intent);
							}
						}
					}

					@Override
					public void onHttpFailure(Exception e) {
						callback.setEnabled(true);
						hideLoading();
						ShareApplication.showToast("");
					}
				}, BaseEntity.class);
		
	}

	/**
	 * 预约
	 * 
	 * @param time
	 */
	private void applyTime(YuYueTime time) {
		// Sends the slot id, the register bean's id and act "apply" through NetConn. onErr does
		// nothing, so a failed request leaves the screen as it was.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("", time.getId());
		params.put("BillID", this.hospitalRegister.getId());
		params.put("act", "apply");
		NetConn.yuYueTime(params, new CallBack() {
			@Override
			public void onErr(int code, String msg) {
			}

			@Override
			public void onSucces(Object obj) {
				showResult((String) obj);
			}

			public void showResult(final String msg) {
				// The toast and finish are posted with runOnUiThread, so they run on the main
				// thread whichever thread delivers the callback.
				YuYueTimeActivity.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						YuYueTimeActivity.this.showToast(
								YuYueTimeActivity.this, "");
						YuYueTimeActivity.this.finish();
					}
				});
			}
		});
	}

	/**
	 * Requests the slots with doctor, date and schedule parameters and act "get". The callback
	 * appends the result and hides the empty-text view. A null or empty result shows that view
	 * instead, built from doctorName and date.
	 */
	private void loadTimeList(String doctorNo, String date, String type) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("DoctorId", doctorNo);
		params.put("JzDate", date);
		params.put("ScheduleId", type);
		params.put("act", "get");
		NetConn.getYuYueTimeList(params, new CallBack() {

			@Override
			public void onErr(int code, String msg) {

			}

			@Override
			public void onSucces(Object obj) {
				showTimeList((List<YuYueTime>) obj);
			}

			public void showTimeList(final List<YuYueTime> timeList) {
				YuYueTimeActivity.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (timeList != null && timeList.size() > 0) {
							YuYueTimeActivity.this.noTimeText
									.setVisibility(View.GONE);
							YuYueTimeActivity.this.timeList.addAll(timeList);
							YuYueTimeActivity.this.adapter
									.notifyDataSetChanged();
						} else {
							YuYueTimeActivity.this.noTimeText
									.setVisibility(View.VISIBLE);
							// Date.getMonth is zero-based, so one is added: a visit date in March
							// gives 2 and is shown as 3, followed by getDate as the day of the
							// month.
							YuYueTimeActivity.this.noTimeText
									.setText(YuYueTimeActivity.this.doctorName
											+ ""
											+ (YuYueTimeActivity.this.date
													.getMonth() + 1)
											+ ""
											+ YuYueTimeActivity.this.date
													.getDate() + "\u65e5\u672a\u5b89\u6392\u76f4\u901a\u670d\u52a1");
						}
					}
				});
			}
		});

		// Called right after the list request is sent, without waiting for its result, so the list
		// and the notice load at the same time.
		this.loadNotice();
	}

	/**
	 * 加载说明内容并显示在WebView中
	 */
	private void loadNotice() {
		// Loads the hint stored under "JZYYReadme" and shows the getKeyvalue HTML of the first row
		// in the WebView with a null base URL. Loading is hidden on both success and failure; an
		// empty row list leaves the WebView untouched.
		new HintLoader(this).load("JZYYReadme",
				new HintLoader.HintCallback<HintEntity>() {
					@Override
					public void onSuccess(HintEntity entity) {
						YuYueTimeActivity.this.hideLoading();
						if (entity != null && entity.getRows().size() > 0) {
							HintBean hintBean = entity.getRows().get(0);
							String result = hintBean.getKeyvalue();
							YuYueTimeActivity.this.webView
									.loadDataWithBaseURL(null, result,
											"text/html", "utf-8", null);
						}
					}

					@Override
					public void onFailure() {
						YuYueTimeActivity.this.hideLoading();
						YuYueTimeActivity.this
								.showToast(YuYueTimeActivity.this, YuYueTimeActivity.this
										.getString(R.string.network_toast));
					}
				});
	}
}
