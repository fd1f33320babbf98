/*
 * Collects a phone number and a password typed twice, checks them locally, and passes them to
 * CardPasswordService.register with handler as the reply target. handler branches on msg.what.
 * ApiUrls.MSG_REGISTER carries the registration result as a BaseEntity. A what of 10 carries arg1
 * codes that lead to LoginActivity, or, for 1, mark the session logged in and open MainActivity.
 * The loading dialog shown before the call is dismissed by every reply.
 */
package com.share.kouxiaoer.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.UserSession;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.service.CardPasswordService;
import com.share.kouxiaoer.model.BaseEntity;
import com.share.kouxiaoer.ui.main.my.LoginActivity;
import com.share.kouxiaoer.util.DialogUtils;
import com.share.uitool.base.StringUtil;

public class ActRegist extends ShareBaseActivity implements View.OnClickListener {
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Dismissed before any branch, so no reply can leave the dialog on screen.
			dismissLoadingDialog();
			if (msg.what == ApiUrls.MSG_REGISTER) {
				// A -10 reply comes without a BaseEntity, so msg.obj is cast only in the other
				// branch.
				if (msg.arg1 == -10) {
					Toast.makeText(ActRegist.this, "", Toast.LENGTH_SHORT)
							.show();
				} else {
					BaseEntity baseEntity = (BaseEntity) msg.obj;
					if (baseEntity.getSuccess()) {
						// The activity closes only when the user dismisses the success dialog.
						DialogUtils.showDialog(
								ActRegist.this,R.drawable.icon_dialog_register_success,
								"恭喜注册成功!", new DialogUtils.DialogCallback() {
									@Override
									public void onClose() {
										finish();
									}
								});
					} else {
						Toast.makeText(ActRegist.this, baseEntity.getMsg(),
								Toast.LENGTH_LONG).show();
					}
				}
			} else if (msg.what == 10) {
				if (msg.arg1 == -10) {
					Toast.makeText(ActRegist.this, "", Toast.LENGTH_SHORT)
							.show();
					startActivityAndFinish(LoginActivity.class, true);
				} else if (msg.arg1 == 0) {
					Toast.makeText(ActRegist.this, (String) msg.obj,
							Toast.LENGTH_LONG).show();
					startActivityAndFinish(LoginActivity.class, true);
				} else if (msg.arg1 == 1) {
					UserSession.setLoggedIn(true);
					startActivityAndFinish(MainActivity.class, true);
				}
			}
		}
	};
	private EditText telEdit;
	private EditText pwdEdit, repeatPwdEdit;
	private Button registButton;
	private ImageView leftButton;
	private TextView titleText;
	private String phone;
	private String password;
	private String repeatPassword;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_register);

		this.initViews();
	}

	/**
	 * 初始化布局
	 */
	private void initViews() {
		telEdit = (EditText) this.findViewById(R.id.et_tel);
		pwdEdit = (EditText) this.findViewById(R.id.et_pwd);
		repeatPwdEdit = (EditText) this.findViewById(R.id.et_pwd_re);
		leftButton = (ImageView) this.findViewById(R.id.title_left_img);
		leftButton.setImageResource(R.drawable.back);
		leftButton.setOnClickListener(this);
		titleText = (TextView) this.findViewById(R.id.title_tv);
		titleText.setText("");
		registButton = (Button) this.findViewById(R.id.btn_regist);
		registButton.setOnClickListener(this);
	}

	/**
	 * 表单验证
	 * 
	 */
	private void submitRegister() {
		// Values are trimmed, so surrounding spaces neither count toward the 11 digits nor make
		// two passwords differ.
		phone = telEdit.getText().toString().trim();
		password = pwdEdit.getText().toString().trim();
		repeatPassword = repeatPwdEdit.getText().toString().trim();
		if (StringUtil.isNullOrEmpty(phone)) { // 判断是否为空
			Toast.makeText(
					getApplicationContext(),
					"",
					Toast.LENGTH_SHORT).show();
			return;
		} else if (StringUtil.isDigit(phone) && phone.length() == 11) {
			if (StringUtil.isNullOrEmpty(password)) {
				Toast.makeText(getApplicationContext(), "亲，密码不能为空",
						Toast.LENGTH_SHORT).show();
				return;
			} else if (!password.equals(repeatPassword)) {
				Toast.makeText(getApplicationContext(), "亲，两次输入密码不一致",
						Toast.LENGTH_SHORT).show();
				return;
			}
		} else {
			Toast.makeText(getApplicationContext(), "亲，手机号码输入有误",
					Toast.LENGTH_SHORT).show();
			return;
		}
		showLoadingDialog("");
		// Posting defers the service call to a later pass of the main looper, after this click has
		// finished and the loading dialog is up.
		handler.post(new Runnable() {
			@Override
			public void run() {
				CardPasswordService.getInstance().register(
						ActRegist.this, phone, password, "", handler);
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.image:
			break;
		case R.id.title_left_img:
			finish();
			break;
		case R.id.btn_regist: // 提交表单
			submitRegister();
			break;
		default:
			break;

		}

	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed finishes this activity, and LoginActivity is then opened through
		// startActivityAndFinish.
		super.onBackPressed();
		startActivityAndFinish(LoginActivity.class, true);
	}
}
