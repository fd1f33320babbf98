package com.share.kouxiaoer.service;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.net.http.client.HttpCallback2;
import com.net.http.client.HttpClient2;
import com.net.http.client.RequestParams2;
import com.share.kouxiaoer.UrlConstants;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.model.BaseEntity;
import com.share.kouxiaoer.model.BaseUserBeanEntity;

/**
 * Account calls of the old screens on UserServerkxer.aspx, posted as forms so that the passwords
 * stay out of the query string. Each answer goes to the caller's
 * Handler: arg1 -10 is a network error; a login answers what LOGIN with arg1 1 and the UserBean,
 * or arg1 0 and the server's message (the refused reply's Msg.Msg); register and password change answer the BaseEntity.
 */
public class CardPasswordService {
	private static final CardPasswordService INSTANCE = new CardPasswordService();

	public static CardPasswordService getInstance() {
		return INSTANCE;
	}

	public void login(Context context, String username, String password, int loginType, final Handler handler) {
		RequestParams2 params = new RequestParams2();
		params.put("type", "login");
		params.put("username", username);
		params.put("password", password);
		params.put("logintype", String.valueOf(loginType));
		HttpClient2.getInstance().post(ApiUrls.getUrl(UrlConstants.url_user_login), params, new HttpCallback2() {
			@Override
			public void onHttpStarted() {
			}

			@Override
			public void onHttpSuccess(Object result) {
				BaseUserBeanEntity entity = (BaseUserBeanEntity) result;
				if (Boolean.TRUE.equals(entity.getSuccess()) && entity.getMsg() != null) {
					send(handler, UrlConstants.LOGIN, 1, entity.getMsg());
				} else {
					send(handler, UrlConstants.LOGIN, 0, entity.getMsg() != null && entity.getMsg().getMsg() != null ? entity.getMsg().getMsg() : "卡号或密码错误");
				}
			}

			@Override
			public void onHttpFailure(Exception e) {
				send(handler, UrlConstants.LOGIN, UrlConstants.HTTP_ERROR, "网络异常");
			}
		}, BaseUserBeanEntity.class);
	}

	/** Logs in with the card just bound, so that its password is checked and the user stored. */
	public void synchronizeUser(Context context, String cardNo, String password, int loginType, Handler handler) {
		login(context, cardNo, password, loginType, handler);
	}

	public void register(Context context, String phone, String password, String code, Handler handler) {
		RequestParams2 params = new RequestParams2();
		params.put("type", "regist");
		params.put("username", phone);
		params.put("password", password);
		params.put("code", code);
		request(UrlConstants.url_user_regist, params, ApiUrls.MSG_REGISTER, handler);
	}

	public void changePassword(String cardNo, String oldPassword, String newPassword, Handler handler) {
		RequestParams2 params = new RequestParams2();
		params.put("type", "changepwd");
		params.put("username", cardNo);
		params.put("oldpwd", oldPassword);
		params.put("newpwd", newPassword);
		request(UrlConstants.url_user_pwd_ch, params, UrlConstants.USER_PWD_CH, handler);
	}

	private void request(String path, RequestParams2 params, final int what, final Handler handler) {
		HttpClient2.getInstance().post(ApiUrls.getUrl(path), params, new HttpCallback2() {
			@Override
			public void onHttpStarted() {
			}

			@Override
			public void onHttpSuccess(Object result) {
				send(handler, what, 1, result);
			}

			@Override
			public void onHttpFailure(Exception e) {
				send(handler, what, UrlConstants.HTTP_ERROR, "网络异常");
			}
		}, BaseEntity.class);
	}

	private static void send(Handler handler, int what, int arg1, Object obj) {
		Message msg = handler.obtainMessage(what, obj);
		msg.arg1 = arg1;
		handler.sendMessage(msg);
	}
}
