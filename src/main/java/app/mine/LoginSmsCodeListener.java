/*
 * Bridges the phone verification dialog to the login presenter. Sending a code asks the presenter
 * to text the phone, and confirming submits a full registration.
 */
package app.mine;

import com.share.kouxiaoer.ui.main.my.LoginActivity;
import com.share.kouxiaoer.view.dialog.PhoneSmsCodeDialog;

public class LoginSmsCodeListener implements PhoneSmsCodeDialog.SmsCodeListener {

	public final LoginActivity activity;

	public LoginSmsCodeListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSendSmsCode(String phone) {
		activity.getPresenter().sendSmsCode(activity, phone);
	}

	@Override
	public void onConfirm(String phone, String code) {
		// Relies on the third-party map stored by the platform login. A missing openid, unionid,
		// nickname or headimgurl entry throws here.
		activity.getPresenter().registerFull(activity,
				activity.getThirdPartyInfo().get("openid").toString(),
				phone,
				code,
				activity.getThirdPartyInfo().get("unionid").toString(),
				activity.getThirdPartyInfo().get("nickname").toString(),
				activity.getThirdPartyInfo().get("headimgurl").toString());
	}

	@Override
	public void onClose() {

	}
}
