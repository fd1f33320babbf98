/*
 * Binds a medical card using the token and method extras, then logs the user in and opens the main
 * screen. The bind button checks that the card number and password are not empty, and bindCard
 * then posts them together with the token. A successful reply starts
 * CardPasswordService.synchronizeUser, whose outcome arrives as a message on resultHandler. The
 * progress dialog shown when the request starts stays open across both steps. It is closed by the
 * failure branches or by resultHandler.
 */
package com.share.kouxiaoer.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.net.http.client.HttpCallback2;
import com.net.http.client.HttpClient2;
import com.net.http.client.RequestParams2;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareApplication;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.UserSession;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.service.CardPasswordService;
import com.share.kouxiaoer.util.ImLoginHelper;
import com.share.kouxiaoer.model.BaseEntity;
import com.share.kouxiaoer.model.UserBean;
import com.share.uitool.base.Log;
import com.share.uitool.base.StringUtil;

public class ActCardBind extends ShareBaseActivity implements View.OnClickListener{
	
	private EditText cardNoEdit;
	private EditText pwdEdit;
	private Button loginButton;
	private Button bindButton;
	private String token;				// accesstoken参数
	private int method;					// 微博参数method
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.card_bind);
		
		token = getIntent().getStringExtra("token");
		method = getIntent().getIntExtra("method", 0);
		
		cardNoEdit = (EditText) findViewById(R.id.et_cardno);
		pwdEdit = (EditText) findViewById(R.id.et_pwd);
		
		loginButton = (Button) findViewById(R.id.btn_login_common);
		bindButton = (Button) findViewById(R.id.btn_bind);
		
		loginButton.setOnClickListener(ActCardBind.this);
		bindButton.setOnClickListener(ActCardBind.this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_login_common:
			openActivity(MainActivity.class, false);
			break;
		case R.id.btn_bind:
			// Both fields are trimmed before the emptiness check, so input made only of spaces is
			// rejected with the matching toast.
			String cardNo = cardNoEdit.getText().toString().trim();
			String pwd = pwdEdit.getText().toString().trim();
			if (StringUtil.isNullOrEmpty(cardNo)) {
				ShareApplication.showToast("请先输入卡号");
				return;
			} else if (StringUtil.isNullOrEmpty(pwd)) {
				ShareApplication.showToast("请先输入密码");
				return;
			}
			
			bindCard(cardNo, pwd, method);
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
	/**
	 * 绑定就诊卡
	 */
	public synchronized void bindCard(final String cardNo, final String pwd , int method) {
		TelephonyManager telManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		RequestParams2 params = new RequestParams2();  
		params.put("cardno", cardNo);
		params.put("pwd", pwd);
		params.put("type", "bangding");
		params.put("method", method);
		// The token extra is sent as sinacode and the method extra as method; method is 0 when
		// that extra is absent.
		params.put("sinacode", token);
		params.put("companyid", "39");
		
		Log.e(ApiUrls.getUrl(ApiUrls.cardBind));
		
		// 绑定就诊卡
		HttpClient2.getInstance().sendRequest(ApiUrls.getUrl(ApiUrls.cardBind), params, new HttpCallback2() {
			
			@Override
            public void onHttpSuccess(Object o) {
				String result = o.toString();
				try {
					BaseEntity msgBase = (BaseEntity) o;
					Log.e("arg0========"+ o);

						
						// The dialog is deliberately left open here; resultHandler dismisses it
						// once synchronizeUser reports back.
						if (msgBase.getSuccess()) {
							// 同步数据，以供于检查密码
							CardPasswordService.getInstance().synchronizeUser(getApplicationContext(), cardNo, pwd, 1, resultHandler);
						} else {
							dismissProgressDialog();
							ShareApplication.showToast(msgBase.getMsg());
						}
				} catch(Exception e) {
					e.printStackTrace();
				}
			}
			
			@Override
            public void onHttpStarted() {
				showProgressDialog("数据提交中..");
			}
			
			@Override
            public void onHttpFailure(Exception e) {
				dismissProgressDialog();
				showMessage("网络错误！");
			}
		}, BaseEntity.class);
	}
	
	// 同步信息结果处理
	private Handler resultHandler = new Handler() {
		public void handleMessage(Message msg) {
			dismissProgressDialog();
			// Only messages with what equal to 10 are acted on, and arg1 selects the outcome. A
			// value of -10 means a network error, 0 means obj holds a message string, and 1 means
			// obj holds a UserBean. The dialog is dismissed for every message, including ones that
			// are otherwise ignored.
			if (msg.what == 10) {
				if (msg.arg1 == -10) {
					showMessage("网络异常");
				} else if (msg.arg1 == 0) {
					showMessage((String) msg.obj);
				} else if (msg.arg1 == 1) {
					UserBean data = (UserBean) msg.obj;
					Log.e("userBean=" + data);
					// Logged in as after ActLogin's own login (both generations and chat) before the main screen opens.
					ActLogin.keepLogin(ActCardBind.this, data);
					ImLoginHelper.login(ActCardBind.this, data.getYs_card_info_ylzh(), data.getYs_card_info_imid(), data.getYs_card_info_impwd(), null);
					ShareApplication.showToast("登录成功！");
					openActivity(MainActivity.class, true);
				}
			}
		};
	};
}
