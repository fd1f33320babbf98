/*
 * Collects a child's registration details (name, birthday, sex, ID numbers, guardian, phone,
 * address and SMS code), validates them, registers the patient with the server and then logs in
 * with the card number and password it returns. The address comes either from a search screen
 * opened for a result or from a full-screen dialog that walks the area hierarchy. That dialog uses
 * an AsyncTask per level, and the task and the item listener share areaList, the name/id fields
 * and orgCode. A Timer posts ticks to messageHandler on the main thread to drive the SMS resend
 * countdown. Submission runs in this order: local validation, server-side code check,
 * registration, a confirmation dialog, then login.
 */
package com.share.kouxiaoer.ui;

import android.annotation.SuppressLint;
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

import com.google.gson.JsonObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.share.kouxiaoer.IdCardParser;
import com.share.kouxiaoer.R;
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
 * 产卡填写资料
 */
public class FragRegistCardErTong extends Fragment {

	/**
	 * Set from getActivity() in onCreateView, so every listener and dialog below needs the view to
	 * have been created first.
	 */
	private Context context;

	private View rootView;

	/**
	 * One dialog is built once in onCreateView and reused for every area level; each AreaFetchTask
	 * only swaps the adapter inside it.
	 */
	AlertDialog areaDialog;
	SimpleAdapter areaAdapter;
	android.view.LayoutInflater inflater;
	View dialogView;
	ListView areaListView;
	AlertDialog.Builder dialogBuilder;

	/**
	 * Selection state for the area dialog, which the fetch task and the item listener both read
	 * and write; orgCode is the only one sent on registration.
	 */
	String currentLevel = "";
	String provinceName = "";
	String provinceId = "";
	String cityName = "";
	String cityId = "";
	String districtName = "";
	String districtId = "";
	String streetName = "";
	String streetId = "";
	String orgCode = "";
	/**
	 * Holds "1" or "2" once a sex button is picked; validateForm rejects submission while it still
	 * holds its initial value.
	 */
	String sex = "";
	String birthday = "";

	String apiBaseUrl = ApiUrls.getUrl(ApiUrls.AREA_PAGE);
	String apiMainUrl = ApiUrls.getUrl(ApiUrls.MAIN_PAGE);

	/**
	 * Rebuilt on every area fetch and indexed by list position in areaItemClickListener, so it
	 * must always match the adapter being shown.
	 */
	List<Map<String, Object>> areaList = new ArrayList<Map<String, Object>>();

	EditText nameEdit, guardianNameEdit, guardianRelationEdit, phoneEdit;

	EditText idCardEdit, idCard2Edit;

	TextView addressView, addressDetailView;

	RadioButton boyRadio, girlRadio;

	Button birthdayButton;

	Button submitButton;

	RadioGroup sexGroup;

	ImageView backImage;

	// 验证码相关字段
	private EditText verifyCodeEdit;
	private Button sendCodeButton;
	/**
	 * Starts as a locally generated code, is replaced by the code the server echoes back, and the
	 * typed code must equal it before submit proceeds.
	 */
	private String verifyCode;
	private Timer countdownTimer;
	/**
	 * Decremented on the Timer thread and read on the main thread via messageHandler; reset to 60
	 * each time a countdown starts.
	 */
	private int countdownSeconds = 60;

	Gson gson = new Gson();

	@SuppressLint("NewApi")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated without a parent, so layout params from a container are not applied to the root
		// view.
		rootView = inflater.inflate(R.layout.card_info2, null);
		context = getActivity();

		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		dialogView = (LinearLayout) this.inflater.inflate(R.layout.layoutlistview, null);
		areaListView = (ListView) dialogView.findViewById(R.id.listViewssx);

		dialogBuilder = new AlertDialog.Builder(context, R.style.Dialog_Fullscreen);

		areaDialog = dialogBuilder.create();
		// Zero spacing makes the list layout fill the full-screen dialog style.
		areaDialog.setView(dialogView, 0, 0, 0, 0);

		nameEdit = (EditText) rootView.findViewById(R.id.et_name);
		birthdayButton = (Button) rootView.findViewById(R.id.et_birthday);
		phoneEdit = (EditText) rootView.findViewById(R.id.et_tel);
		idCardEdit = (EditText) rootView.findViewById(R.id.et_idcard);
		idCard2Edit = (EditText) rootView.findViewById(R.id.et_idcard2);
		addressView = (TextView) rootView.findViewById(R.id.address);
		addressDetailView = (TextView) rootView.findViewById(R.id.address2);
		boyRadio = (RadioButton) rootView.findViewById(R.id.rbtn_boy);
		girlRadio = (RadioButton) rootView.findViewById(R.id.rbtn_girl);
		submitButton = (Button) rootView.findViewById(R.id.btn_submit);
		sexGroup = (RadioGroup) rootView.findViewById(R.id.rgrp_sex);
		guardianRelationEdit = (EditText) rootView.findViewById(R.id.et_guanxi);
		guardianNameEdit = (EditText) rootView.findViewById(R.id.et_name2);

		// 初始化验证码相关控件
		verifyCodeEdit = (EditText) rootView.findViewById(R.id.verify_code);
		sendCodeButton = (Button) rootView.findViewById(R.id.click_verify);
		// Fields outlive the view, so when the view is recreated the earlier address and birthday
		// selections are shown again.
		if (districtName != "") {
			addressView.setText(provinceName + cityName + districtName);
		}
		if (birthday != "") {
			birthdayButton.setText(birthday);
		}

		addressDetailView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent addressSearchIntent = new Intent(context, AddressSearchActivity.class);
				// The request code 1102 must match the check in onActivityResult, which takes the
				// address text and orgCode from the returned extras.
				startActivityForResult(addressSearchIntent, 1102);
			}
		});

		this.submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submitRegister();
			}
		});

		// The click listeners and sexCheckListener set the same backgrounds and sex value, so
		// either path leaves the form consistent.
		boyRadio.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				girlRadio.setBackgroundResource(R.drawable.girl_nor);
				boyRadio.setBackgroundResource(R.drawable.boy_pres);
				sex = "1";
			}
		});

		girlRadio.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				girlRadio.setBackgroundResource(R.drawable.girl_pres);
				boyRadio.setBackgroundResource(R.drawable.boy_nor);
				sex = "2";
			}
		});

		birthdayButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The picker opens on today's date; validateForm later rejects any date that is
				// not before now.
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(new Date());
				int year = calendar.get(Calendar.YEAR);
				int month = calendar.get(Calendar.MONTH);
				int day = calendar.get(Calendar.DAY_OF_MONTH);

				DatePickerDialog dialogTime = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker datePicker, int year, int month, int day) {
						// DatePicker months are zero-based, so one is added and single digits are
						// zero-padded; month index 2 and day 5 give "-03-05". This exact
						// yyyy-MM-dd form is what checkIdCardInfo compares against the ID card's
						// birthday.
						String monthStr = ((month + 1) < 10 ? ("0" + (month + 1)) : ((month + 1)) + "");
						String dayStr = (day < 10 ? ("0" + day) : (day + ""));
						birthday = year + "-" + monthStr + "-" + dayStr;
						birthdayButton.setText(year + "-" + monthStr + "-" + dayStr);
					}
				}, year, month, day);
				dialogTime.show();
			}
		});

		addressView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (!NetUtils.isNetworkAvailable(context)) {
					ToastUtil.showToast(context, "");
					return;
				}
				// ParentID=0 requests the top level of the area hierarchy; deeper levels pass the
				// chosen row's id as ParentID.
				String requestUrl = apiBaseUrl + "?Type=area&ParentID=0";
				new AreaFetchTask().execute(requestUrl);
			}
		});

		sexGroup.setOnCheckedChangeListener(sexCheckListener);

		sendCodeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				sendVerifyCode();
			}
		});
		return rootView;
	}

	/**
	 * Runs on the main thread once per tick; at zero it restores the send button and cancels the
	 * Timer so no further ticks arrive.
	 */
	protected void refreshCountdownButton() {
		sendCodeButton.setText("" + countdownSeconds + ")");
		if (countdownSeconds == 0) {
			sendCodeButton.setBackgroundResource(R.drawable.conner_green);
			sendCodeButton.setText(context.getString(R.string.acquire_verify));
			sendCodeButton.setEnabled(true);
			if (countdownTimer != null) {
				countdownTimer.cancel();
			}
		}
	}

	/**
	 * Bridges background work to the UI thread: what 0 is a countdown tick, and what 10 carries a
	 * login outcome in arg1 with a message or a UserBean in obj.
	 */
	@SuppressLint("HandlerLeak")
	private Handler messageHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 0:
					refreshCountdownButton();
					break;
				case 10:
					if (msg.arg1 == -10) {
						String message = (String) msg.obj;
						Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
					} else if (msg.arg1 == 0) {// 登录失败
						String message = (String) msg.obj;
						Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
					} else if (msg.arg1 == 1) {// 登录成功
						// On success the user's account number is registered as the push alias,
						// the cache is saved, and the messaging login follows.
						UserBean user = (UserBean) msg.obj;
						// 设置极光推送
						cn.jpush.android.api.JPushInterface.setAlias(getActivity().getApplicationContext(), user.getYs_card_info_ylzh(), null);

						// 保存缓存
						CacheUtil.getInstance(getActivity()).save();

						// 登录环信账号
						EasemobUtil.loginEasemob(getActivity(), user);
					}
					break;
			}
		}
	};

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1102 && data != null) {
			String adddress = data.getStringExtra("addressInfo");
			String detailadd = data.getStringExtra("detailadd");
			// Whatever the search screen returns as parentid becomes the org code sent on
			// registration, replacing any choice made in the area dialog.
			orgCode = data.getStringExtra("parentid");
			addressView.setText(adddress);
			addressDetailView.setText(detailadd);
		}
	}
	/**
	 * Generates a four-character code locally and sends it out; the countdown only starts once the
	 * server reports success.
	 */
	protected void sendVerifyCode() {
		if (!NetUtils.isNetworkAvailable(context)) {
			Toast.makeText(context, "没有网络，请检查网络", Toast.LENGTH_SHORT).show();
			return;
		}
		// Stored before the request so a code exists even if the response never arrives; a
		// successful response overwrites it.
		verifyCode = ToastUtil.randomCode(4);
		requestVerifyCode(verifyCode);
	}

	/**
	 * The button is disabled for the whole countdown, so a second request cannot start while a
	 * Timer is running.
	 */
	private void startCountdown() {
		sendCodeButton.setEnabled(false);
		countdownSeconds = 60;
		sendCodeButton.setBackgroundResource(R.drawable.conner_btn_gray);
		countdownTimer = new Timer();
		// Zero delay means the first tick runs at once, so the label shows 59 almost immediately
		// and reaches 0 after about 60 seconds.
		countdownTimer.schedule(new TimerTask() {

			@Override
			public void run() {
				// TimerTask runs off the main thread, so it only changes the counter and leaves
				// the view updates to messageHandler.
				countdownSeconds--;
				messageHandler.sendEmptyMessage(0);
			}
		}, 0, 1000);
	}

	/**
	 * An invalid phone number stops here with a field error, so no request is made and no
	 * countdown starts.
	 */
	private void requestVerifyCode(String code) {
		String phoneNumber = phoneEdit.getText().toString();
		if (!ToastUtil.isPhoneNumber(phoneNumber)) {
			phoneEdit.setError("请输入正确手机号");
			return;
		}
		RequestParams params = new RequestParams();
		// The inner object carries the code and a validity of 2 minutes and is embedded as a JSON
		// string inside the outer params object.
		JsonObject demo1 = new JsonObject();
		demo1.addProperty("phoneNumber", phoneNumber);
		demo1.addProperty("type", "sms_tencent_yzm");
		demo1.addProperty("securityCode", code);
		demo1.addProperty("minutes", Integer.valueOf(2));

		JsonObject paramsJson = new JsonObject();
		paramsJson.addProperty("phoneNumber", phoneNumber);
		paramsJson.addProperty("type", "sms_tencent_yzm");
		paramsJson.addProperty("demo", demo1.toString());
		params.add("code", "app.sms");
		params.add("params", paramsJson.toString());
		// The request goes to the main endpoint with the action named by the code parameter and
		// the JSON-encoded params.
		RequestUtils.get(context, ApiUrls.getUrl("/main"), params, new BaseAsyncHttpHandler() {

			@Override
			public void onExtSuccess(int statusCode, String responseString) {
				if (!TextUtils.isEmpty(responseString)) {
					android.util.Log.i("", "response2:" + responseString.length());
					HttpResponse response = JsonUtil.fromJson(responseString, HttpResponse.class);

					// The response is unwrapped twice: the outer HttpResponse holds a JSON string
					// in data, which is parsed again into a typed result.
					if (!TextUtils.isEmpty(response.getData())) {

						HttpResponseDate<VerifyCodeNew> citys = JsonUtil.fromJsonType(response.getData(),
								new TypeToken<HttpResponseDate<VerifyCodeNew>>() {
								}.getType());

						// Status 0 means the SMS was sent; only then is the server's code kept and
						// the countdown started.
						if (citys != null && citys.getStatus() == 0) {
							VerifyCodeNew data = citys.getData();
							verifyCode = data.getSecurityCode();
							startCountdown();
						} else {
							Toast.makeText(context, citys.getMsg(), Toast.LENGTH_SHORT).show();
						}

					} else {
						Toast.makeText(context, "发送验证码失败", Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(context, "发送验证码失败", Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onExtFailure(int statusCode, String responseString, Throwable throwable) {
				Toast.makeText(context, responseString, Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Steps the area dialog back one level: it either refetches the chosen province's children,
	 * refetches the root list, or closes the dialog and clears the address text, depending on
	 * currentLevel.
	 */
	public void backToPreviousArea() {
		String requestUrl = "";
		String areaByLevelUrl = apiBaseUrl + "?Type=area&ParentID=";
		final String areaRootUrl = apiBaseUrl + "?Type=area&ParentID=0";
		android.util.Log.e("", currentLevel);
		if (currentLevel == "") {
			currentLevel = "";
			requestUrl = areaByLevelUrl + provinceId;
			android.util.Log.e("", "" + cityName + cityId);
			new AreaFetchTask().execute(new String[] { requestUrl });
		} else if (currentLevel == "") {
			currentLevel = "";
			android.util.Log.e("", "" + provinceName + provinceId);
			new AreaFetchTask().execute(new String[] { areaRootUrl });
		} else if (currentLevel == "") {
			areaDialog.dismiss();
			addressView.setText("");
		}
	}

	/**
	 * Downloads one level of areas off the main thread, then rebuilds areaList and the dialog's
	 * adapter on the main thread.
	 */
	class AreaFetchTask extends AsyncTask<String, Object, String> {
		@Override
		protected String doInBackground(String... arg0) {
			// Starts as null; on a malformed URL or an IO error the method returns whatever has
			// been gathered so far, possibly null.
			String resultData = null;
			try {
				URL url = new URL(arg0[0]);
				HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
				// Calls setDoOutput(true) even though the request method is set to GET.
				urlConnection.setDoOutput(true);
				urlConnection.setDoInput(true);
				urlConnection.setRequestMethod("GET");
				urlConnection.setUseCaches(true);

				InputStream in = urlConnection.getInputStream();
				InputStreamReader isw = new InputStreamReader(in);
				BufferedReader br = new BufferedReader(isw);
				String tmpString = null;
				// Lines are joined with no separator, so line breaks in the body are dropped; if
				// no line is read, null is returned and onPostExecute stops at its empty check.
				while ((tmpString = br.readLine()) != null) {
					resultData += tmpString;
				}
				in.close();
				isw.close();
				br.close();
				urlConnection.disconnect();

			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			return resultData;
		}

		@SuppressLint("NewApi")
		@Override
		protected void onPostExecute(String result) {
			// A failed or empty download leaves the dialog and areaList as they were.
			if (TextUtils.isEmpty(result))
				return;
			// the accumulated text starts with "null" from the initial value
			result = result.substring(4);
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(result);

				// The body must be an object with a rows array whose items each have a string name
				// and a string id; any other shape throws JSONException and the list stays
				// unchanged.
				JSONArray jsonArray = jsonObject.getJSONArray("rows");
				// The shared list is cleared only after the body has parsed, so a bad response
				// does not empty the visible list.
				areaList.clear();
				Map<String, Object> tmpMap;
				for (int i = 0; i < jsonArray.length(); i++) {
					jsonObject = (JSONObject) jsonArray.get(i);

					String name = (String) jsonObject.get("name");
					String areaId = (String) jsonObject.get("");

					tmpMap = new TreeMap<String, Object>();
					tmpMap.put("", areaId);

					tmpMap.put("name", name);
					areaList.add(tmpMap);
				}
				// The two keys in the from array map each row's id and name onto the txtid and
				// txtname views of the item layout.
				areaAdapter = new SimpleAdapter(context, areaList, R.layout.listviewitemstyle,
						new String[] { "", "name" }, new int[] { R.id.txtid, R.id.txtname });
				android.util.Log.i("test", "---->>begin--inflate");
				// The back listener is set again on every fetch, which is harmless because each
				// call replaces the previous listener.
				backImage = (ImageView) dialogView.findViewById(R.id.title_left_img);
				backImage.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						backToPreviousArea();
						Log.e(currentLevel + "");
					}
				});

				areaListView.setOnItemClickListener(areaItemClickListener);
				areaListView.setAdapter(areaAdapter);
				areaAdapter.notifyDataSetChanged();
				// The dialog is shown only under one level condition; at other levels it is
				// already open and just gets the new adapter.
				if (currentLevel == "") {
					areaDialog.show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Records the tapped row at the current level, clears every lower-level name and id and
	 * orgCode, and either fetches the next level or finishes by setting orgCode and the address
	 * text.
	 */
	private AdapterView.OnItemClickListener areaItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			Map<String, Object> storeMap = areaList.get(position);
			Log.i(storeMap.get("name") + "");

			// This local provinceId shadows the field and holds the tapped row's id at any level;
			// the field itself is only written through FragRegistCardErTong.this.
			String provinceId = storeMap.get("").toString();
			String name = storeMap.get("name").toString();

			// The tapped id becomes ParentID, so the next fetch lists that area's children.
			String requestUrl = apiBaseUrl + "?Type=area&ParentID=" + provinceId;
			final String areaRootUrl = apiBaseUrl + "?Type=area&ParentID=0";
			android.util.Log.e("", currentLevel);
			if (currentLevel == "") {
				currentLevel = "";
				cityName = name;
				cityId = provinceId;
				districtName = "";
				districtId = "";
				orgCode = "";
				// Clearing district and orgCode before descending means an earlier, deeper
				// selection cannot leak into the new address.
				new AreaFetchTask().execute(requestUrl);
			} else if (currentLevel == "") {
				if (provinceName.equals("")) {
					currentLevel = "";
					districtName = name;
					districtId = provinceId;
					streetName = "";
					streetId = "";
					orgCode = "";
					new AreaFetchTask().execute(requestUrl);
				} else {
					currentLevel = "";
					districtName = name;
					districtId = provinceId;
					// At this ending branch the district id itself becomes the org code and the
					// dialog closes with the three-level address.
					orgCode = provinceId;
					areaDialog.dismiss();
					addressView.setText(provinceName + cityName + districtName);
				}
			} else if (currentLevel == "") {
				currentLevel = "";
				provinceName = name;
				FragRegistCardErTong.this.provinceId = storeMap.get("").toString();
				districtName = "";
				districtId = "";
				cityName = "";
				cityId = "";
				orgCode = "";
				new AreaFetchTask().execute(requestUrl);
			} else if (currentLevel == "") {
				currentLevel = "";
				streetName = name;
				streetId = provinceId;
				// At the deepest level the street id becomes the org code and the four names form
				// the displayed address.
				orgCode = provinceId;
				areaDialog.dismiss();
				addressView.setText(provinceName + cityName + districtName + streetName);
			}
		}
	};

	/**
	 * A new SimpleDateFormat is built per call, so no formatter instance is shared between
	 * callers; the output is 19 characters, e.g. "yyyy-MM-dd HH:mm:ss".
	 */
	public static String formatDate(Date date) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String result = simpleDateFormat.format(date);
		return result;
	}

	/**
	 * Requires a chosen birthday and a first ID number of 15 or 18 characters whose encoded birth
	 * date equals the chosen date; a second ID number, if given, only needs the right length.
	 */
	private Boolean checkIdCardInfo() {

		String idcardno = idCardEdit.getText().toString();
		String idcardno2 = idCard2Edit.getText().toString();
		// Reads the button label, which onDateSet writes in the same zero-padded format the
		// comparison below uses.
		String birthday = birthdayButton.getText().toString();
		if (birthday.length() < 1) {
			showAlert(context, "请选择出生日期");
			return false;
		}
		if (TextUtils.isEmpty(idcardno)) {
			showAlert(context, "");
			return false;
		}

		if (!TextUtils.isEmpty(idcardno)) {
			if (idcardno.length() != 15 && idcardno.length() != 18) {
				showAlert(context, "");
				return false;
			}
			try {
				IdCardParser parser = new IdCardParser(idcardno);
				Date birthdayDate = parser.getBirthday();
				// Keeping the first 10 characters drops the time part, leaving yyyy-MM-dd for a
				// direct string comparison.
				String date = formatDate(birthdayDate).substring(0, 10);
				android.util.Log.e("" + birthday.toString(), ":" + date.toString() + "");
				if (!date.equals(birthday)) {
					showAlert(context, "选择出生日期与身份证日期不一致,请重新选择.");
					return false;
				}
			} catch (Exception e) {
				// Any parser failure, such as a number it cannot read, ends validation with an
				// alert rather than letting the exception escape.
				showAlert(context, "");
				return false;
			}
		}
		if (!TextUtils.isEmpty(idcardno2)) {
			if (idcardno2.length() != 15 && idcardno2.length() != 18) {
				showAlert(context, "");
				return false;
			}
		}
		return true;
	}

	/**
	 * Checks fields in display order and stops at the first failure with one alert, so the user
	 * sees one problem at a time.
	 */
	private Boolean validateForm() // check empty
	{
		String name = nameEdit.getText().toString();
		String guardianName;
		String guardianShip;
		String phoneNumber;
		String addressDetail;

		// check valid
		if (TextUtils.isEmpty(name) || name.length() < 1) {
			showAlert(context, "");
			return false;
		}
		// check valid birthday
		String currentBirthday = birthdayButton.getText().toString();
		if (!(TextUtils.isEmpty(currentBirthday)) && currentBirthday.length() >= 1) {
			Date b = DateUtil3.parse(currentBirthday, "yyyy-MM-dd");
			// A date equal to or after the current moment is rejected, so a birthday must lie in
			// the past.
			if (!DateUtil3.isBefore(b, new Date())) {
				showAlert(context, "请选择正确的出生日期！");
				return false;
			}
		} else {
			showAlert(context, "请选择->出生日期");
			return false;
		}

		if (sex == "") {
			showAlert(context, "");
			return false;
		}

		// check cardID1 & cardID2
		String idCard = idCardEdit.getText().toString();
		String idCard2 = idCard2Edit.getText().toString();
		// This passes if either ID number has at least 15 characters, but checkIdCardInfo then
		// requires the first one, so the first ID is needed in every case.
		if ((TextUtils.isEmpty(idCard) || idCard.length() < 15) && (TextUtils.isEmpty(idCard2) || idCard2.length() < 15)) {
			showAlert(context, "");
			return false;
		}
		Boolean isIdCardValid = checkIdCardInfo();
		if (!isIdCardValid) {
			return false;
		}

		guardianName = guardianNameEdit.getText().toString();
		if (TextUtils.isEmpty(guardianName) || guardianName.length() < 1) {
			showAlert(context, "请填写监护人姓名");
			return false;
		}

		guardianShip = guardianRelationEdit.getText().toString();
		if (TextUtils.isEmpty(guardianShip) || guardianShip.length() < 1) {
			showAlert(context, "请填写监护人关系");
			return false;
		}

		// 手机号码
		phoneNumber = phoneEdit.getText().toString();
		// Only the length is checked here (at least 11 characters); the stricter isPhoneNumber
		// check applies only when a code is requested.
		if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length() < 11) {
			showAlert(context, "请填写正确的->手机号码");
			return false;
		}

		String orgCode;
		// Set either by the address search result or by the last step of the area dialog; without
		// one of those, submission stops here.
		orgCode = this.orgCode;
		if (TextUtils.isEmpty(orgCode) || orgCode.length() < 1) {
			showAlert(context, "");
			return false;
		}

		addressDetail = addressDetailView.getText().toString();
		if (TextUtils.isEmpty(addressDetail) || addressDetail.length() < 1) {
			showAlert(context, "");
			return false;
		}

		// 验证码
		String vfCode = verifyCodeEdit.getText().toString().trim();
		// If no code was ever requested, verifyCode is null and equals returns false, so a code
		// must be requested before submitting.
		if (TextUtils.isEmpty(vfCode) || !vfCode.equals(verifyCode)) {
			showAlert(context, "");
			return false;
		}

		return true;
	}

	// show AlertDialog
	private void showAlert(Context context, String message) {
		// Each call builds a new dialog with the message as its title and a single button that
		// only dismisses it.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		builder.setTitle(message);
		builder.setPositiveButton("", new android.content.DialogInterface.OnClickListener() {
			@Override
			public void onClick(android.content.DialogInterface dialog, int which) {
				dialog.dismiss();
			}

			public void onClick(View v) {
			}
		});
		AlertDialog ad = builder.create();
		ad.show();
	}

	/**
	 * Copies the current form values into a new bean each call; it does no checks of its own, so
	 * it must run after validateForm.
	 */
	private PersonalBean buildPersonalBean() {
		PersonalBean bean = new PersonalBean();
		bean.setOperateType("add");
		bean.setBrlb("4");

		String trueName, birthdayDate, cardID, cardID2, orgCode;
		// 监护人
		String guardianRelation, guardianName;

		trueName = nameEdit.getText().toString();
		birthdayDate = birthdayButton.getText().toString();
		cardID = idCardEdit.getText().toString();
		cardID2 = idCard2Edit.getText().toString();
		guardianRelation = guardianRelationEdit.getText().toString();
		guardianName = guardianNameEdit.getText().toString();
		orgCode = this.orgCode;

		// 监护人类型
		bean.setJhrgx(guardianRelation);
		bean.setJhr(guardianName);
		// others
		bean.setXm(trueName); // 本人姓名
		bean.setXb(sex); // 性别
		bean.setCsrq(birthdayDate); // 出生日期
		bean.setSfzh(cardID); // 身份证号码
		bean.setCardid2(cardID2);
		bean.setJgbm(orgCode);
		bean.setJtzz(addressDetailView.getText().toString());// 具体地址
		bean.setLxdh(phoneEdit.getText().toString());

		return bean;
	}

	/**
	 * Local validation comes first, then the countdown is stopped and the send button restored,
	 * then the server checks the code, and only a valid code leads to the registration call.
	 */
	private void submitRegister() {
		// validate bean ,simple information error
		if (!validateForm()) {
			return;
		}
		// Resetting the button here lets a new code be requested if the server later rejects this
		// one.
		sendCodeButton.setBackgroundResource(R.drawable.conner_green);
		sendCodeButton.setText(context.getString(R.string.acquire_verify));
		sendCodeButton.setEnabled(true);
		if (countdownTimer != null) {
			countdownTimer.cancel();
		}
		PersonalBean bean = buildPersonalBean();
		if (!NetUtils.isNetworkAvailable(context)) {
			ToastUtil.showToast(context, "");
			return;
		}
		// The progress indicator is dismissed on both the code-rejected path and the registration
		// callback, so every outcome closes it.
		ToastUtil.showProgress(context, "");
		HttpUtil.codeValidation(context, bean.getLxdh(), verifyCodeEdit.getText().toString().trim(), new HttpUtilBack<String>() {
			@Override
			public void httpBack(boolean valid, String data, String msg) {
				if (!valid) {
					ToastUtil.dismissProgress();
					showAlert(context, msg);
					return;
				}
				// Runs only after the server accepted the code; the application context is used
				// for the request.
				HttpUtil.getPatientRegister(getActivity().getApplicationContext(), bean, new HttpUtilBack() {
					@Override
					public void httpBack(boolean ifSuccess, Object response, String err) {
						boolean status = ifSuccess;
						// The response is cast before the status is checked, and fields are read
						// only on success.
						final RegisterUserBean registerUser = (RegisterUserBean) response;
						ToastUtil.dismissProgress();
						if (status) {
							String cardNo = registerUser.getCardNo();
							String password = registerUser.getPassword();
							// The confirmation shows the new card number and password, and login
							// starts only when the user confirms.
							ConfirmDialogUtil.show(FragRegistCardErTong.this.context, "", "" + cardNo
									+ "" + password, new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											showToast("");
											loginAfterRegister(registerUser.getCardNo(), registerUser.getPassword());
										}
									});
						} else {
							showToast("" + err);
						}
					}
				});
			}
		});
	}

	/**
	 * Empty messages are skipped, and the application context is used, so the toast does not
	 * depend on this fragment's view.
	 */
	private void showToast(String s) {
		if (!TextUtils.isEmpty(s)) {
			Toast.makeText(getActivity().getApplicationContext(), s, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * The returned card number and password are used as login credentials, and messageHandler is
	 * passed so the service can post its results back to this fragment.
	 */
	private void loginAfterRegister(String cardNo, String password) {
		CardPasswordService.getInstance().login(getActivity(), cardNo, password, 1, messageHandler);
	}

	/**
	 * Keeps the background images and sex in line with the group's checked button, matching what
	 * the click listeners on the two buttons do.
	 */
	private RadioGroup.OnCheckedChangeListener sexCheckListener = new RadioGroup.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {

			if (checkedId == boyRadio.getId()) {
				girlRadio.setBackgroundResource(R.drawable.girl_nor);
				boyRadio.setBackgroundResource(R.drawable.boy_pres);
				sex = "1";
			} else if (checkedId == girlRadio.getId()) {
				girlRadio.setBackgroundResource(R.drawable.girl_pres);
				boyRadio.setBackgroundResource(R.drawable.boy_nor);
				sex = "2";
			}
		}
	};
}
