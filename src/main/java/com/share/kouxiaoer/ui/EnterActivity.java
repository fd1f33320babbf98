/*
 * Collects a sign-up for an activity: it shows the patient's name and age, pre-fills a reserve
 * phone number, lists the hospital campuses offered for the activity and sends the chosen campus
 * with the phone to the server. The user from UserSession and the newsId intent extra feed both
 * requests. The hospital request fills the list. Tapping an item sets hospitalName. The OK button
 * checks the phone and hospitalName before submitEnroll posts the enrollment.
 */
package com.share.kouxiaoer.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareApplication;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.adapter.HospitalAdapter;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.UserSession;
import com.share.kouxiaoer.model.EnterBean;
import com.share.kouxiaoer.model.EnterEntity;
import com.share.kouxiaoer.model.HospitalBean;
import com.share.kouxiaoer.model.HospitalBean2;
import com.share.kouxiaoer.model.HospitalEntity;
import com.share.kouxiaoer.model.HospitalEntity2;
import com.share.kouxiaoer.model.UserBean;
import com.share.kouxiaoer.net.BaseAsyncHttpHandler;
import com.share.kouxiaoer.net.RequestUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.http.entity.StringEntity;

/**
 * 活动报名：选择院区并提交预留电话
 */
public class EnterActivity extends ShareBaseActivity implements View.OnClickListener {
	TextView nameText, ageText; // 姓名，年龄
	EditText phoneEdit; // 电话

	Button cancelButton; // 取消按钮
	Button okButton; // 确定按钮

	HospitalAdapter hospitalAdapter; // 医院数据的适配器
	private ListView hospitalList; // 医院列表
	private ArrayList<HospitalBean> hospitals; // 表示医院的数据集合

	/**
	 * Read once in onCreate from UserSession; initViews and both requests dereference it without a
	 * null check, so a logged-in user must exist before this screen opens.
	 */
	private UserBean user;

	/**
	 * Read from the "newsId" intent extra in initData and sent in both the hospital request and
	 * the enrollment request.
	 */
	private String newsId; // 新闻id，医院的信息从新闻（活动）中来的
	/**
	 * Stays null until a list item is tapped; onClick refuses to submit while it is empty, and
	 * submitEnroll sends it as the "name" field.
	 */
	private String hospitalName; // 中心，医院名称

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.popup_enter_view);
		// Must be assigned before initViews, which reads the card name, phone and birth date from
		// it.
		user = UserSession.getUser();
		initViews();
		initData();
	}

	private void initViews() {
		hospitalList = (ListView) findViewById(R.id.listview);

		nameText = (TextView) findViewById(R.id.tv_name);
		ageText = (TextView) findViewById(R.id.tv_age);
		phoneEdit = (EditText) findViewById(R.id.edt_phone);

		cancelButton = (Button) findViewById(R.id.btn_cancel);
		cancelButton.setOnClickListener(this);
		okButton = (Button) findViewById(R.id.btn_ok);
		okButton.setOnClickListener(this);

		ImageView backImage = (ImageView) findViewById(R.id.title_left_img);
		TextView titleText = (TextView) findViewById(R.id.title_tv);
		titleText.setText("报名详情");
		backImage.setImageResource(R.drawable.back);
		backImage.setVisibility(View.VISIBLE);
		backImage.setOnClickListener(this);

		nameText.setText(user.getYs_card_info_xm() == null ? "暂无" : "姓名："
				+ user.getYs_card_info_xm());
		// 去掉电话号码开头的 0
		phoneEdit.setText(user.getYs_card_info_lxdh() == null ? "" : user
				.getYs_card_info_lxdh().startsWith("0") ? user
				.getYs_card_info_lxdh().substring(1) : user
				.getYs_card_info_lxdh());

		// 计算病人的出生年月至今的年龄
		String birthday = user.getYs_card_info_csrq();
		// Only the first ten characters (the date part) are used, so a value of ten characters or
		// fewer leaves the age text from the layout untouched.
		if (!TextUtils.isEmpty(birthday) && birthday.length() > 10) {
			String age = calcAge(birthday.substring(0, 10));
			if (age.length() > 0) {
				ageText.setText("年龄：" + age);
			} else {
				ageText.setText("无");
			}
		}
	}

	/**
	 * 计算年龄
	 * 
	 * @param date 出生日期，格式 yyyy-MM-dd
	 * @return 表示年龄的时间段，例如 3月20天、2岁5月；解析失败时为空字符串
	 */
	private String calcAge(String date) {
		// Stays empty if parsing throws, and initViews then shows "无".
		String calcAge = "";
		try {
			Date now = new Date();
			SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd");
			String nowDate = dfs.format(now).replace('-', '/');

			// Both dates are put in yyyy/MM/dd form before being handed to Date(String). Both are
			// therefore parsed the same way, at midnight, and their difference is rounded to a
			// whole number of days so that a daylight-saving hour does not drop a day.
			date = date.replace('-', '/');
			Date today = new Date(nowDate);
			Date birthday = new Date(date);
			long sub = Math.round((today.getTime() - birthday.getTime()) / (24.0 * 60 * 60 * 1000));
			// Years are counted as 365 days and months as 30, so the age is approximate. For 800
			// days: 800/365 = 2 years, 800 % 365 = 70, 70/30 = 2 months, giving 2岁2月.
			long mod = sub % 365;
			long months = mod / 30;
			long days = mod % 30;

			// Under one year the day remainder is shown instead of years, e.g. 100 days gives
			// 3月10天.
			if (sub / 365 > 0) {
				calcAge = sub / 365 + "岁" + months + "月";
			} else {
				calcAge = months + "月" + days + "天";
			}
		} catch (Exception e) {
		}
		return calcAge;
	}

	/**
	 * 
	 * 对数据进行初始化
	 */
	private void initData() {
		// Must be read before requestHospitals, which puts it in the request body.
		newsId = getIntent().getStringExtra("newsId");
		requestHospitals();
	}

	/**
	 * 设置适配器，医院数据请求过来之后调用此方法
	 */
	private void setupAdapter() {
		// Called only once a non-empty hospital list has arrived, so hospitals is non-null
		// whenever the click listener or selectHospital runs.
		hospitalAdapter = new HospitalAdapter(EnterActivity.this, hospitals);
		hospitalList.setAdapter(hospitalAdapter);
		hospitalList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// 选中医院
				selectHospital(position);
				// 通知适配器更新数据，实现单选
				((HospitalAdapter) parent.getAdapter())
						.notifyDataSetChanged();
			}
		});
	}

	/**
	 * 选中医院，实现医院的单选
	 */
	private void selectHospital(int position) {
		// Every flag is cleared before the tapped one is set, so at most one hospital is marked
		// selected; its name is kept for the submit step.
		for (HospitalBean hospital : hospitals) {
			hospital.setSelected(false);
		}
		hospitals.get(position).setSelected(true);
		hospitalName = hospitals.get(position).getName();
	}

	/**
	 * 获取待选医院
	 */
	private void requestHospitals() {
		showLoading(getString(R.string.loading_txt));
		JsonObject gson = new JsonObject();
		StringEntity entity = null;
		// The body is a JSON object whose "code" names the server action on the shared /main
		// endpoint; submitEnroll sends the same shape with a different code plus phone and name.
		gson.addProperty("token", ApiUrls.TOKEN);
		gson.addProperty("code", "app.chooseHospital");
		gson.addProperty("patientNo", user.getYs_card_info_ylzh());
		gson.addProperty("newsId", newsId);
		try {
			entity = new StringEntity(gson.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}

		RequestUtils.postJson(this,
				ApiUrls.getUrl("/main"),
				entity, new BaseAsyncHttpHandler() {

					@Override
					public void onExtSuccess(int statusCode, String content) {
						EnterActivity.this.dismissLoading();
						Gson gson = new Gson();
						// The response is decoded in two stages: the outer object's data is parsed
						// again as HospitalEntity2, whose data holds the hospital list.
						HospitalEntity hospitalEntity = gson.fromJson(
								content, HospitalEntity.class);
						if (hospitalEntity != null
								&& hospitalEntity.getData() != null) {
							HospitalEntity2 hospitalEntity2 = gson.fromJson(
									hospitalEntity.getData(),
									HospitalEntity2.class);
							if (hospitalEntity2 != null
									&& hospitalEntity2.getData() != null) {
								HospitalBean2 hospitalBean3 = hospitalEntity2
										.getData();
								// If any stage is null or the list is empty, the adapter is never
								// set. The list then stays blank and hospitalName stays null,
								// which blocks submission in onClick.
								if (hospitalBean3 != null
										&& hospitalBean3.getHospital() != null
										&& hospitalBean3.getHospital().size() > 0) {
									hospitals = hospitalBean3.getHospital();
									setupAdapter();
								}
							}
						}
					}

					@Override
					public void onExtFailure(int statusCode, String content,
							Throwable error) {
						EnterActivity.this.dismissLoading();
						// The failure content is shown directly as the toast text.
						ShareApplication.showToast(content);
					}
				});

	}

	/**
	 * 报名
	 */
	private void submitEnroll() {
		showLoading(getString(R.string.loading_txt));
		JsonObject gson = new JsonObject();
		StringEntity entity = null;
		gson.addProperty("token", ApiUrls.TOKEN);
		gson.addProperty("code", "app.joinActivity");
		gson.addProperty("patientNo", user.getYs_card_info_ylzh());
		gson.addProperty("newsId", newsId);
		gson.addProperty("phone", phoneEdit.getText().toString());
		// The chosen hospital name travels in the "name" field.
		gson.addProperty("name", hospitalName);

		try {
			// Encoded explicitly as UTF-8 because the hospital name can contain Chinese
			// characters.
			entity = new StringEntity(gson.toString(), "utf-8");
		} catch (Exception e) {
			e.printStackTrace();
		}

		RequestUtils.postJson(this,
				ApiUrls.getUrl("/main"),
				entity, new BaseAsyncHttpHandler() {

					@Override
					public void onExtSuccess(int statusCode, String content) {
						EnterActivity.this.dismissLoading();
						Gson gson = new Gson();
						EnterEntity enterEntity = gson.fromJson(
								content, EnterEntity.class);
						// Code 0 with status 0 toasts success and closes the screen. Code 0 with
						// another status shows the server message, or "已经报名" if none. Any other
						// code shows the message, or "报名失败". A response without data only
						// dismisses the loading dialog.
						if (enterEntity != null
								&& enterEntity.getData() != null) {
							if (enterEntity.getCode() == 0) {
								EnterBean enterBean = gson.fromJson(
										enterEntity.getData(), EnterBean.class);
								if (enterBean.getStatus() == 0) {// 信息提交成功
                                    EnterActivity.this.showToast("报名成功");
                                    finish();
								} else {
									EnterActivity.this
											.showToast(TextUtils
                                                    .isEmpty((enterBean.getMsg())) ? "已经报名"
                                                    : enterBean.getMsg());
								}
							} else {
								if (TextUtils.isEmpty(enterEntity.getMsg())) {
                                    EnterActivity.this.showToast("报名失败");
								} else {
                                    EnterActivity.this.showToast(enterEntity.getMsg());
								}
							}
						}
					}

					@Override
					public void onExtFailure(int errorCode, String content,
							Throwable error) {
						EnterActivity.this.dismissLoading();
						EnterActivity.this.showToast(content);
					}
				});
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_ok: // 提交
			String phoneNum = phoneEdit.getText().toString();
			// Only the length is checked: the number must have exactly 11 characters, whatever
			// they are. Because initViews dropped one leading 0, a stored 12-character number
			// starting with 0 becomes 11 characters and passes.
			if (TextUtils.isEmpty(phoneNum) || phoneNum.length()!=11) {
                showToast("请输入正确的预留电话");
				return;
			}
			// Checked after the phone, so a bad phone is reported first even when no campus is
			// chosen.
			if (TextUtils.isEmpty(hospitalName)) {
                showToast("请选择报名的院区");
				return;
			}
			submitEnroll();
			return;
		case R.id.btn_cancel:
			finish();
			return;
			
		case R.id.title_left_img:
			finish();
			break;
			
		default:
			break;
		}
	}
}
