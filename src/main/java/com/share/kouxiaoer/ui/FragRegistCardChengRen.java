/*
 * Collects a registrant's name, sex, birthday, ID card number, area, street address and phone
 * number, checks the phone by SMS code, and submits the data to register a card. onCreateView
 * binds every widget to its own listener. Area picking downloads lists with AreaLoadTask into one
 * reused full-screen list dialog whose item clicks and back arrow load further levels; the street
 * screen reports back through onActivityResult. Requesting a code sends it to the "/main" endpoint
 * and starts a 60-second countdown, with a Timer posting to the shared handler. Submitting
 * validates the form, has the server check the code, registers a PersonalBean, shows the returned
 * card number and password, and logs in with them.
 */
package com.share.kouxiaoer.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.IdCardParser;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.bean.RegisterUserBean;
import com.share.kouxiaoer.service.CardPasswordService;
import com.share.kouxiaoer.http.EasemobUtil;
import com.share.kouxiaoer.http.HttpUtil;
import com.share.kouxiaoer.http.HttpUtilBack;
import com.share.kouxiaoer.model.HttpResponse;
import com.share.kouxiaoer.model.HttpResponseDate;
import com.share.kouxiaoer.model.PersonalBean;
import com.share.kouxiaoer.model.UserBean;
import com.share.kouxiaoer.model.VerifyCodeNew;
import com.share.kouxiaoer.net.BaseAsyncHttpHandler;
import com.share.kouxiaoer.net.RequestUtils;
import com.share.kouxiaoer.util.CacheUtil;
import com.share.kouxiaoer.util.ConfirmDialogUtil;
import com.share.kouxiaoer.util.DateUtil3;
import com.share.kouxiaoer.util.JsonUtil;
import com.share.kouxiaoer.util.ToastUtil;
import com.share.uitool.base.Log;
import com.share.uitool.base.NetUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The interface's onClick has an empty body; each widget instead gets its own anonymous listener
 * in onCreateView.
 */
public class FragRegistCardChengRen extends Fragment implements View.OnClickListener {

	private EditText verifyCodeInput;
	Button submitButton;
	AlertDialog.Builder dialogBuilder;
	AlertDialog areaDialog;
	RadioGroup sexGroup;
	RadioButton boyRadio;
	RadioButton girlRadio;
	Button birthdayButton;// 出生日期
	EditText nameInput;// 姓名
	EditText idCardInput;// 身份证
	TextView addressView;// 所属区域
	TextView address2View;// 街道
	EditText phoneInput;// 手机号码
	LayoutInflater inflater;
	View listContainer;
	ImageView titleLeftImage;
	private Context context;
	private View rootView;
	private Button verifyButton;// 验证码
	/**
	 * 区域选择相关
	 */
	// 省市区县层级缓存
	String areaLevel = "";
	// 县级用户所在的城市
	String cityName = "";
	/**
	 * Each area level keeps a name for display and an id used as the ParentID of the next request.
	 */
	String cityId = "";
	// 市级或区级用户归属的其省
	String provinceName = "";
	String provinceId = "";
	// 区级用户归属的辖区名称
	String districtName = "";
	String districtId = "";
	String streetName = "";// 街道
	String streetId = "";
	// 区级用户归属的辖区的父级id
	String parentAreaCode = "";
	// 性别
	String sexCode = "";
	// 生日
	String birthdayText = "";// yyyy-MM-dd

	/**
	 * Starts as the locally generated code and is replaced by the server's securityCode once
	 * sending succeeds; validateForm compares the typed code with it, so it stays null until a
	 * code has been requested.
	 */
	private String verifyCode;

	/**
	 * Decremented on the Timer's background thread and read on the main thread when the handler
	 * refreshes the button.
	 */
	private int countdownSeconds = 60;// 倒计时

	private Timer countdownTimer; // 控制倒计时

	// 区域
	ListView areaListView;
	SimpleAdapter areaAdapter;
	String areaUrl = ApiUrls.getUrl(ApiUrls.AREA_BASE);
	String regionUrl = ApiUrls.getUrl(ApiUrls.REGION_BASE);
	/**
	 * Shared by parseAreaList, which refills it, and areaItemClickListener, which reads it by
	 * position; the adapter is built over this same list, so clicked positions map straight onto
	 * its entries.
	 */
	List<Map<String, Object>> areaItems = new ArrayList<Map<String, Object>>();

	Gson gson = new Gson();

	// 事件接口
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:// 验证按钮剩余时间
				refreshVerifyButton();
				break;
			case 10:// 登录结果
				if (msg.arg1 == -10) {
					Toast.makeText(context, (String) msg.obj, Toast.LENGTH_SHORT).show();
				} else if (msg.arg1 == 0) {
					Toast.makeText(context, (String) msg.obj, Toast.LENGTH_SHORT).show();
				} else if (msg.arg1 == 1) {
					UserBean user = (UserBean) msg.obj;

					// Registers the user's getYs_card_info_ylzh value as the JPush alias of this
					// device.
					cn.jpush.android.api.JPushInterface.setAlias(getActivity().getApplicationContext(),
							user.getYs_card_info_ylzh(), null);

					// The cache is cleared before the Easemob login starts with the new user.
					CacheUtil.getInstance(getActivity()).clear();

					EasemobUtil.loginEasemob(getActivity(), user);
				}
				break;
			default:
				break;
			}

		};
	};

	@SuppressLint("NewApi")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Inflated with no parent, so the fragment's container plays no part in building the
		// layout.
		rootView = inflater.inflate(R.layout.card_info, null);

		context = getActivity();
		// 区域选择相关
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		listContainer = (LinearLayout) this.inflater.inflate(R.layout.layoutlistview, null);
		areaListView = (ListView) listContainer.findViewById(R.id.listViewssx);
		dialogBuilder = new AlertDialog.Builder(context, R.style.Dialog_Fullscreen);
		areaDialog = dialogBuilder.create();
		// Zero spacing lets the list fill the full-screen dialog.
		areaDialog.setView(listContainer, 0, 0, 0, 0);
		// 区域选择相关的控件初始化完成

		nameInput = (EditText) rootView.findViewById(R.id.et_name);// 姓名控件
		birthdayButton = (Button) rootView.findViewById(R.id.et_birthday);// 生日控件
		phoneInput = (EditText) rootView.findViewById(R.id.et_tel);// 手机号码控件
		idCardInput = (EditText) rootView.findViewById(R.id.et_idcard);// 身份证号控件
		addressView = (TextView) rootView.findViewById(R.id.address);// 区域控件
		address2View = (TextView) rootView.findViewById(R.id.address2);// 街道控件
		boyRadio = (RadioButton) rootView.findViewById(R.id.rbtn_boy);// 性别
		girlRadio = (RadioButton) rootView.findViewById(R.id.rbtn_girl);// 性别
		submitButton = (Button) rootView.findViewById(R.id.btn_submit);// 确定按钮
		sexGroup = (RadioGroup) rootView.findViewById(R.id.rgrp_sex);// 性别组
		verifyCodeInput = (EditText) rootView.findViewById(R.id.verify_code);// 验证码的输入框控件
		verifyButton = (Button) rootView.findViewById(R.id.click_verify);// 点击验证的按钮控件

		// 恢复已选的区域和生日
		if (districtName != "") {
			addressView.setText(cityName + provinceName + districtName);
		}

		if (birthdayText != "") {
			birthdayButton.setText(birthdayText);
		}

		/**
		 * 点击街道选择后跳转到用户选择地址的页面
		 */
		address2View.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Request code 1101 is the one onActivityResult checks before reading the returned
				// address.
				Intent locationIntent = new Intent(context, AddressSearchActivity.class);
				startActivityForResult(locationIntent, 1101);
			}
		});

		// 点击确定
		submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				submitRegistration();
			}
		});
		// The click listeners and sexChangeListener set the same drawables and sexCode, 1 for boy
		// and 2 for girl, so both routes give the same state.
		boyRadio.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				girlRadio.setBackgroundResource(R.drawable.girl_nor);
				boyRadio.setBackgroundResource(R.drawable.boy_pres);
				sexCode = "1";
			}

		});

		girlRadio.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				girlRadio.setBackgroundResource(R.drawable.girl_pres);
				boyRadio.setBackgroundResource(R.drawable.boy_nor);
				sexCode = "2";
			}

		});

		// 时间控件相关
		birthdayButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The picker opens on today's date.
				Calendar c = Calendar.getInstance();
				c.setTime(new Date());
				int nian = c.get(Calendar.YEAR);
				int yue = c.get(Calendar.MONTH);
				int ri = c.get(Calendar.DAY_OF_MONTH);

				DatePickerDialog picker = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {

					@Override
					public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

						// DatePicker months are zero-based, so one is added; month and day are
						// padded to two digits, e.g. year 1990, month index 2, day 5 gives
						// "1990-03-05", the form that validateForm parses and compares with the ID
						// card.
						int objMounth = monthOfYear + 1;
						String objMounthStr = objMounth < 10 ? "0" + objMounth : objMounth + "";

						String dayOfMonthStr = dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth + "";

						birthdayText = year + "-" + objMounthStr + "-" + dayOfMonthStr;
						birthdayButton.setText(year + "-" + objMounthStr + "-" + dayOfMonthStr);

					}
				}, nian, yue, ri);
				picker.show();

			}
		});
		// 时间控件相关结束

		// 点击选择所属区域
		addressView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (!NetUtils.isNetworkAvailable(context)) {
					ToastUtil.show(context, "");
					return;
				}

				// ParentID=0 asks for the top level of the area tree.
				String areaUrlOri = areaUrl + "?Type=area&ParentID=0";

				// The download runs on a background thread; parseAreaList then runs on the main
				// thread and fills and shows the dialog.
				new AreaLoadTask().execute(areaUrlOri);

			}
		});

		sexGroup.setOnCheckedChangeListener(sexChangeListener);

		verifyButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				requestVerifyCode();
			}
		});

		return rootView;

	}

	// 返回选择的区域
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		// A cancelled address screen leaves the current area and street unchanged.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 1101 && data != null) {
				String addressInfo = data.getStringExtra("addressInfo");
				String detailadd = data.getStringExtra("detailadd");
				// This id becomes the area code that validateForm requires and buildRegisterBean
				// sends as Jgbm.
				parentAreaCode = data.getStringExtra("parentid");

				addressView.setText(addressInfo);
				address2View.setText(detailadd);

			}
		}
	}

	/**
	 * Runs on the main thread for each message 0. At zero it restores the green enabled button and
	 * cancels the Timer, ending the ticks.
	 */
	protected void refreshVerifyButton() {
		verifyButton.setText("" + countdownSeconds + ")");
		if (countdownSeconds == 0) {
			verifyButton.setBackgroundResource(R.drawable.conner_green);
			verifyButton.setText(context.getString(R.string.acquire_verify));
			verifyButton.setEnabled(true);

			if (countdownTimer != null) {
				countdownTimer.cancel();
			}
		}
	}

	protected void requestVerifyCode() {
		if (!NetUtils.isNetworkAvailable(context)) {
			Toast.makeText(context, "没有网络，请检查网络", Toast.LENGTH_SHORT).show();
			return;
		}
		// The code is generated before sending because the request carries it as securityCode.
		verifyCode = ToastUtil.generateCode(6);
		sendVerifyCode(verifyCode);
	}

	/**
	 * The button is disabled while counting, so a new countdown cannot start until the old one
	 * ends or the form is submitted.
	 */
	private void startCountdown() {
		verifyButton.setEnabled(false);
		countdownSeconds = 60;
		verifyButton.setBackgroundResource(R.drawable.conner_btn_gray);
		countdownTimer = new Timer();
		// The task starts at once and then repeats every 1000 ms; the first tick shows 59. It runs
		// on the Timer's thread, so it only decrements and posts message 0 rather than touching
		// views.
		countdownTimer.schedule(new TimerTask() {
			@Override
			public void run() {

				countdownSeconds--;
				handler.sendEmptyMessage(0);
			}
		}, 0, 1000);
	}

	private void sendVerifyCode(String code) {
		String phoneNumber = phoneInput.getText().toString();

		// An invalid number stops here with a field error and no request, so no countdown starts.
		if (!ToastUtil.isValidPhone(phoneNumber)) {
			phoneInput.setError("请输入正确手机号");
			return;
		}

		RequestParams params = new RequestParams();

		JsonObject valueSms = new JsonObject();
		valueSms.addProperty("phoneNumber", phoneNumber);
		valueSms.addProperty("type", "sms_tencent_yzm");
		valueSms.addProperty("securityCode", code);
		valueSms.addProperty("minutes", 2);

		JsonObject value = new JsonObject();

		value.addProperty("phoneNumber", phoneNumber);
		value.addProperty("type", "sms_tencent_yzm");
		// The inner object is embedded as a JSON string, not a nested object, and the outer object
		// is itself sent as the string parameter "params".
		value.addProperty("demo", valueSms.toString());
		params.add("code", "app.sms");
		params.add("params", value.toString());

		RequestUtils.get(context, ApiUrls.getUrl("/main"), params, new BaseAsyncHttpHandler() {

			@Override
			public void onExtSuccess(int statusCode, String content) {
				if (!TextUtils.isEmpty(content)) {
					// 响应中含验证码，只记录长度
					android.util.Log.i("", "response3:" + content.length());
					// The reply is decoded twice: the outer HttpResponse's data is a JSON string
					// that is decoded again as HttpResponseDate<VerifyCodeNew>.
					HttpResponse gsonhttpResponse1 = JsonUtil.fromJson(content, HttpResponse.class);
					if (!TextUtils.isEmpty(gsonhttpResponse1.getData())) {
						HttpResponseDate<VerifyCodeNew> gsonhttpResponse = (HttpResponseDate<VerifyCodeNew>) JsonUtil.fromJsonType(gsonhttpResponse1.getData(),
								new TypeToken<HttpResponseDate<VerifyCodeNew>>() {
								}.getType());
						// Status 0 is handled as success: the server's securityCode replaces the
						// expected code and only then does the countdown start.
						if (gsonhttpResponse != null && gsonhttpResponse.getStatus() == 0) {
							verifyCode = gsonhttpResponse.getData().getSecurityCode();
							startCountdown();
						} else {
							Toast.makeText(context, gsonhttpResponse.getMsg(), Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(context, "发送验证码失败", Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(context, "发送验证码失败", Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onExtFailure(int errorCode, String errorMsg, Throwable error) {
				android.widget.Toast.makeText(context, errorMsg, android.widget.Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Formats with the device's default time zone, e.g. "1990-03-05 00:00:00"; a new
	 * SimpleDateFormat per call keeps instances unshared.
	 */
	public static String formatDateTime(Date date) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return sdf.format(date);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Re-reads the birthday from the button text and the ID number from its field, requires a
	 * length of 15 or 18, and compares the birthday parsed by IdCardParser with the chosen date.
	 */
	private Boolean validateBirthdayMatchesIdCard() {
		// 验证出生日期和身份证号是否匹配
		String idcard = idCardInput.getText().toString();

		String birthday = birthdayButton.getText().toString();

		if (birthday.length() < 1) {
			showAlert(context, "请选择出生日期");
			return false;
		}

		if (!(idcard.length() == 15 || idcard.length() == 18)) {
			showAlert(context, "");
			return false;
		}

		try {
			IdCardParser parser = new IdCardParser(idcard);

			Date birth = parser.parseBirthday();

			String idcardStr = formatDateTime(birth);
			// Keeps the date part, e.g. "1990-03-05 00:00:00" becomes "1990-03-05", the same shape
			// the picker writes.
			idcardStr = idcardStr.substring(0, 10);
			android.util.Log.e("" + birthday.toString(), ":" + idcardStr.toString() + "");

			if (!idcardStr.equals(birthday)) {
				showAlert(context, "选择出生日期与身份证日期不一致," + "请重新选择.");
				return false;
			}
		} catch (Exception e) {
			showAlert(context, "");
			return false;
		}

		return true;
	}

	/**
	 * 校验表单
	 */
	private Boolean validateForm() {
		// 验证表单，相应的提示信息
		String name = nameInput.getText().toString();
		if (TextUtils.isEmpty(name) || name.length() < 1) {
			showAlert(context, "");
			return false;
		}
		// 出生日期
		String birthday = birthdayButton.getText().toString();
		if (TextUtils.isEmpty(birthday) || birthday.length() < 1) {
			showAlert(context, "请选择->出生日期");
			return false;
		}

		// 判断出生日期不能大于当前日期
		Date birthdayDate = DateUtil3.parseDate(birthday, "yyyy-MM-dd");
		Date nowDate = new Date();
		if (!DateUtil3.isOnOrBefore(birthdayDate, nowDate)) {
			showAlert(context, "请选择正确的出生日期！");
			return false;
		}

		if (TextUtils.isEmpty(sexCode)) {
			showAlert(context, "");
			return false;
		}

		if (!validateBirthdayMatchesIdCard()) {
			return false;
		}

		// 所在区域
		String xxbm = this.parentAreaCode;

		// parentAreaCode is filled only once an area is fully chosen, so a half-finished area
		// choice fails here.
		if (TextUtils.isEmpty(xxbm) || xxbm.length() < 1) {
			showAlert(context, "");
			return false;
		}

		String address = address2View.getText().toString();

		if (TextUtils.isEmpty(address) || address.length() < 1) {
			showAlert(context, "");
			return false;
		}

		// 手机号码
		String phone = phoneInput.getText().toString();
		// Only the length is checked here; the number format is checked by isValidPhone when a
		// code is requested.
		if (!(!TextUtils.isEmpty(phone) && phone.length() >= 11)) {
			showAlert(context, "请填写正确的->手机号码");
			return false;
		}
		String verifyCode = verifyCodeInput.getText().toString().trim();
		// The local variable shadows the field. If no code was requested, the field is null,
		// equals returns false and the form fails.
		if (TextUtils.isEmpty(verifyCode) || !verifyCode.equals(this.verifyCode)) {
			showAlert(context, "");
			return false;
		}
		return true;

	}

	/**
	 * The builder uses the context argument, while the title always comes from the fragment's own
	 * context.
	 */
	private void showAlert(Context context, String msg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(this.context.getString(R.string.app_name)).setMessage(msg);
		builder.setPositiveButton("", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}

			public void onClick(View v) {

			}
		});
		builder.create().show();
	}

	/**
	 * 组装办卡信息
	 */
	private PersonalBean buildRegisterBean() {
		PersonalBean bean = new PersonalBean();
		bean.setOperateType("add");
		bean.setBrlb("4");

		String name = nameInput.getText().toString();
		String birthday = birthdayButton.getText().toString();
		String icard = idCardInput.getText().toString();

		// 所在区域
		String xxbm = this.parentAreaCode;

		bean.setXm(name);
		bean.setXb(sexCode);

		bean.setCsrq(birthday);
		bean.setSfzh(icard);

		bean.setJgbm(xxbm);
		bean.setJtzz(address2View.getText().toString());
		bean.setLxdh(phoneInput.getText().toString());

		return bean;
	}

	/**
	 * The server check of the code wraps the registration call, so registration starts only after
	 * the server accepts the code. Each callback path dismisses the loading indicator.
	 */
	private void submitRegistration() {

		if (!validateForm())
			return;
		// The countdown is stopped as soon as the form is valid, before the network check, so the
		// button is enabled again even if submission stops there.
		verifyButton.setBackgroundResource(R.drawable.conner_green);
		verifyButton.setText(context.getString(R.string.acquire_verify));
		verifyButton.setEnabled(true);

		if (countdownTimer != null) {
			countdownTimer.cancel();
		}
		PersonalBean bean = buildRegisterBean();

		if (!NetUtils.isNetworkAvailable(context)) {
			ToastUtil.show(context, "");
			return;
		}

		ToastUtil.showLoading(context, "");
		// The code is checked again on the server, not only against the locally stored value.
		HttpUtil.codeValidation(context, bean.getLxdh(), verifyCodeInput.getText().toString().trim(), new HttpUtilBack<String>() {
			@Override
			public void httpBack(boolean valid, String data, String msg) {
				if (!valid) {
					ToastUtil.dismissLoading();
					showAlert(context, msg);
					return;
				}
				// The application context is passed to the registration call.
				HttpUtil.getPatientRegister(getActivity().getApplicationContext(), bean, new HttpUtilBack() {
					@Override
					public void httpBack(boolean isSuccess, Object tag, String method) {
						handleRegisterResult(isSuccess, (RegisterUserBean) tag, method);

					}

					public void handleRegisterResult(boolean isSuccess, final RegisterUserBean registerUser, String method) {

						ToastUtil.dismissLoading();
						if (isSuccess) {

							final String cardNo = registerUser.getCardNo();
							final String password = registerUser.getPassword();

							// The card number and password from the reply are shown, and
							// confirming the dialog logs in with them.
							ConfirmDialogUtil.show(context, "",
									"" + cardNo + "" + password,
									 new android.content.DialogInterface.OnClickListener() {
										 @Override
										 public void onClick(DialogInterface dialog, int which) {
											 showToast("");
											 // The shared handler is passed to the login; its case
											 // 10 then sets the push alias, clears the cache and
											 // logs into Easemob.
											 loginWithCard(registerUser.getCardNo(), registerUser.getPassword());

										 }
									 });

						} else {
							showToast("" + method);
						}

					}
				});
			}
		});
	}


	private void showToast(String text) {
		// Uses the host activity's application context.
		Toast.makeText(getActivity().getApplicationContext(), text, Toast.LENGTH_SHORT).show();
	}

	private void loginWithCard(String cardno, String password) {
		CardPasswordService.getInstance().login(getActivity(), cardno, password, 1,
				handler);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

	}

	/**
	 * 批量加载区域列表项目信息
	 */

	class AreaLoadTask extends AsyncTask<String, Integer, String> {

		/**
		 * 请求返回后listview展现区域列表。
		 */
		@SuppressLint("NewApi")
		@Override
		protected void onPostExecute(String result) {
			parseAreaList(result);

		}

		/**
		 * 在后台线程请求区域列表数据
		 */
		@Override
		protected String doInBackground(String... params) {
			String resultString = null;
			resultString = requestText(params);

			return resultString;
		}

		/**
		 * Joins lines with no separator; the accumulator starts as null, so its first
		 * concatenation adds the four characters that parseAreaList strips. An IOException leaves
		 * the result as collected so far, often null.
		 */
		protected String requestText(String... params) {
			HttpURLConnection urlcon = null;
			String resultString = null;

			try {
				URL url = new URL(params[0]);
				urlcon = (HttpURLConnection) url.openConnection();
				// 设置请求数据格式
				urlcon.setDoOutput(true);
				urlcon.setDoInput(true);
				urlcon.setRequestMethod("GET");
				urlcon.setUseCaches(true);

				// 请求结果获取
				InputStream is = urlcon.getInputStream();
				// The reader uses the platform default charset.
				InputStreamReader isr = new InputStreamReader(is);
				BufferedReader br = new BufferedReader(isr);
				String temp = null;
				while ((temp = br.readLine()) != null) {
					resultString += temp;

				}
				is.close();
				isr.close();
				br.close();
				urlcon.disconnect();

			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return resultString;
		}

		/**
		 * 解析区域返回数据组装成list数据经过listview展现
		 */
		@SuppressLint("NewApi")
		protected void parseAreaList(String areaListJsonStr) {
			// A failed download leaves the list and the dialog as they were.
			if (TextUtils.isEmpty(areaListJsonStr))
				return;
			// 去掉结果开头拼接上的 "null"
			String jsonStr = areaListJsonStr.substring(4);
			JSONObject jsonObj;
			try {
				jsonObj = new JSONObject(jsonStr);
				// Expects an object with a "rows" array whose entries carry "name" and an id. If
				// "rows" is missing, the exception comes before the list is cleared, so the old
				// entries remain.
				JSONArray jsonArray = jsonObj.getJSONArray("rows");
				areaItems.clear();

				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject json = (JSONObject) jsonArray.get(i);

					String name = (String) json.get("name");
					String id = (String) json.get("");

					// Each row becomes a map whose two keys the adapter binds to the txtid and
					// txtname views.
					Map<String, Object> map = new TreeMap<String, Object>();

					map.put("", id);
					map.put("name", name);
					areaItems.add(map);

				}

				// A new adapter is built over the same areaItems list on every load.
				areaAdapter = new SimpleAdapter(context, areaItems, R.layout.listviewitemstyle,
						new String[] { "", "name" }, new int[] { R.id.txtid, R.id.txtname });
				android.util.Log.i("test", "---->>begin--inflate");
				// The back arrow's listener is set again on every load and always calls
				// backToParentArea.
				titleLeftImage = (ImageView) listContainer.findViewById(R.id.title_left_img);
				titleLeftImage.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						backToParentArea();
					}
				});

				areaListView.setOnItemClickListener(areaItemClickListener);
				areaListView.setAdapter(areaAdapter);
				if (areaLevel == "") {
					areaDialog.show();
				} else {
					areaAdapter.notifyDataSetChanged();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

	}

	@Override
	public void onClick(View arg0) {

	}

	/**
	 * Checked ids other than the two buttons leave sexCode unchanged.
	 */
	private RadioGroup.OnCheckedChangeListener sexChangeListener = new RadioGroup.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(RadioGroup arg0, int arg1) {
			if (arg1 == boyRadio.getId()) {
				girlRadio.setBackgroundResource(R.drawable.girl_nor);
				boyRadio.setBackgroundResource(R.drawable.boy_pres);
				sexCode = "1";
			} else if (arg1 == girlRadio.getId()) {
				girlRadio.setBackgroundResource(R.drawable.girl_pres);
				boyRadio.setBackgroundResource(R.drawable.boy_nor);
				sexCode = "2";
			}
		}
	};

	// 点击区域列表的回调
	private AdapterView.OnItemClickListener areaItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			Map<String, Object> map = areaItems.get(position);
			Log.i(map.get("name") + "");
			String currentAreaId = map.get("").toString();
			String currentAreaName = map.get("name").toString();
			String currentAreaUrl = areaUrl + "?Type=area&ParentID=" + currentAreaId;
			String areaUrlOri = areaUrl + "?Type=area&ParentID=0";
			android.util.Log.e("", areaLevel);

			if (areaLevel == "")// 保存省级的区域列表
			{
				areaLevel = "";
				provinceName = currentAreaName;
				provinceId = currentAreaId;
				districtName = "";
				districtId = "";
				// Clearing the code means validateForm fails until a final level has been picked.
				parentAreaCode = "";

				new AreaLoadTask().execute(currentAreaUrl);
			} else if (areaLevel == "")// 保存区县的区域列表
			{
				if (cityName.equals(""))// 直接点击区县
				{
					areaLevel = "";
					districtName = currentAreaName;
					districtId = currentAreaId;
					streetName = "";
					streetId = "";
					parentAreaCode = "";

					new AreaLoadTask().execute(currentAreaUrl);

				} else

				{
					areaLevel = "";
					districtName = currentAreaName;
					districtId = currentAreaId;
					// Setting parentAreaCode to the chosen id marks the area choice as complete.
					parentAreaCode = currentAreaId;

					areaDialog.dismiss();
					// The names are joined with no separator.
					addressView.setText(cityName + provinceName + districtName);

				}

			} else if (areaLevel == "")// 保存市级的区域列表
			{
				areaLevel = "";
				cityName = currentAreaName;
				cityId = currentAreaId;
				districtName = "";
				districtId = "";
				provinceName = "";
				provinceId = "";
				parentAreaCode = "";

				new AreaLoadTask().execute(currentAreaUrl);

			} else if (areaLevel == "")// 点击了街道
			{
				areaLevel = "";
				streetName = currentAreaName;
				streetId = currentAreaId;
				parentAreaCode = currentAreaId;

				areaDialog.dismiss();
				addressView.setText(cityName + provinceName + districtName + streetName);

			}
		}
	};

	/**
	 * 返回上一层区域列表
	 */
	public void backToParentArea() {

		String cityUrl = areaUrl + "?Type=area&ParentID=";
		String areaUrlOri = areaUrl + "?Type=area&ParentID=0";
		android.util.Log.e("", areaLevel);

		if (areaLevel == "") {
			areaLevel = "";
			cityUrl = cityUrl + cityId;
			android.util.Log.e("", "" + provinceName + provinceId);
			new AreaLoadTask().execute(cityUrl);

		} else if (areaLevel == "") {
			areaLevel = "";
			android.util.Log.e("", "" + cityName + cityId);
			new AreaLoadTask().execute(areaUrlOri);

		} else if (areaLevel == "") {
			areaDialog.dismiss();
			addressView.setText("");
		}

	}

}
