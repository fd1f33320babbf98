/*
 * Lets the user change a card password. Input is checked locally, and then a change request is
 * sent through CardPasswordService with this activity's handler. The check order is: the old
 * password must be non-empty and equal the stored user's password, the new password must be
 * non-empty, and the confirmation must match it. The accepted new password is kept in a field
 * until the asynchronous reply arrives. On success the handler saves the new password to the
 * stored account and user, then closes the screen.
 */
package com.share.kouxiaoer.ui;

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
import com.share.kouxiaoer.ShareApplication;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.UserSession;
import com.share.kouxiaoer.service.CardPasswordService;
import com.share.kouxiaoer.model.BaseEntity;
import com.share.kouxiaoer.model.UserBean;
import com.share.uitool.base.StringUtil;

/**
 * 修改密码
 */
public class ActInfo extends ShareBaseActivity implements View.OnClickListener {

	private EditText oldPwdEdit;
	private EditText newPwdEdit;
	private EditText confirmPwdEdit;
	private Button changeButton;
	/**
	 * Carries the value from submitPasswordChange to the handler, because the reply message does
	 * not contain it.
	 */
	private String newPassword;// 修改后的新密码
	private UserBean user;// 用户

	// 控件
	private ImageView backButton;
	private ImageView rightButton;
	private TextView titleText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.card_info);
		initTitleBar();
		initViews();
		// The user is read after the views are set up. Button clicks use it, so it must be loaded
		// before the first submit.
		user = UserSession.getUser();
	}

	/**
	 * 设置界面
	 */
	private void initViews() {
		oldPwdEdit = (EditText) findViewById(R.id.et_pwd);
		newPwdEdit = (EditText) findViewById(R.id.et_pwd_new);
		confirmPwdEdit = (EditText) findViewById(R.id.et_pwd_new1);
		changeButton = (Button) findViewById(R.id.btn_change_pwd);
		changeButton.setOnClickListener(this);
	}

	/**
	 * 设置标题
	 */
	private void initTitleBar() {
		backButton = (ImageView) findViewById(R.id.title_left_img);
		rightButton = (ImageView) findViewById(R.id.title_right_img);
		titleText = (TextView) findViewById(R.id.title_tv);
		backButton.setImageResource(R.drawable.back);
		backButton.setVisibility(View.VISIBLE);
		rightButton.setVisibility(View.GONE);
		backButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
	}

	/**
	 * 密码修改
	 */
	protected void submitPasswordChange() {
		// Input is trimmed, so whitespace-only input counts as empty. Each check shows a toast and
		// stops at the first failure.
		String pwdstr = oldPwdEdit.getText().toString().trim();
		if (StringUtil.isNullOrEmpty(pwdstr)) {
			Toast.makeText(this, "请输入原密码", Toast.LENGTH_LONG).show();
			return;
		}
		if (!pwdstr.equals(user.getYs_card_info_pass())) {
			Toast.makeText(this, "您输入的原密码有误", Toast.LENGTH_LONG).show();
			return;
		}
		String newPwd = newPwdEdit.getText().toString().trim();
		if (StringUtil.isNullOrEmpty(newPwd)) {
			Toast.makeText(this, "请输入新密码", Toast.LENGTH_LONG).show();
			return;
		}
		String confirmPwd = confirmPwdEdit.getText().toString().trim();
		if (StringUtil.isNullOrEmpty(confirmPwd)
				|| !confirmPwd.equals(newPwd)) {
			Toast.makeText(this, "两次输入的新密码不一致", Toast.LENGTH_LONG).show();
			return;
		}
		newPassword = newPwd;
		requestPasswordChange(pwdstr, newPwd);
	}

	/**
	 * 提交密码修改请求
	 */
	private void requestPasswordChange(String oldPwd, String newPwd) {
		showLoading("数据提交中..");
		// The request uses the account number from the stored user and the untrimmed-free
		// (trimmed) old and new passwords.
		CardPasswordService.getInstance().changePassword(user.getYs_card_info_ylzh(),
				oldPwd, newPwd, handler);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_left_img:
			finish();
			break;
		case R.id.btn_change_pwd:
			submitPasswordChange();
			break;
		}
	}

	/**
	 * 处理服务器响应信息
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			dismissLoading();
			// Code -10 is a connection failure. Any other reply is read as a BaseEntity in
			// msg.obj.
			if (msg.arg1 == -10) { // 服务器连接异常
				Toast.makeText(ActInfo.this, "网络异常", Toast.LENGTH_SHORT).show();
				return;
			}
			BaseEntity baseEntity = (BaseEntity) msg.obj;
			if (baseEntity != null && baseEntity.getSuccess()) {
				// 设置新密码
				ShareApplication.showToast("修改成功");
				// Both the saved account and the in-memory user are updated, so the next
				// comparison of the old password uses the new value.
				UserSession.saveAccount(
						UserSession.getUser().getUsername(), newPassword);
				user.setYs_card_info_pass(newPassword);
				UserSession.saveUser(user);
				
				finishWithAnimation(true);
			} else if (baseEntity == null) {
				Toast.makeText(ActInfo.this, "修改失败", Toast.LENGTH_SHORT).show();
			} else {
				// The server's message is shown when it reports failure.
				Toast.makeText(ActInfo.this, baseEntity.getMsg(),
						Toast.LENGTH_SHORT).show();
			}
		}
	};
}
