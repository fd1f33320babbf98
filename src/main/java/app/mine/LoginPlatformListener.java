/*
 * Receives third-party login results from ShareSDK for the login activity. On completion it stores
 * the returned user map on the activity and sends a quick registration built from the openid,
 * unionid and nickname. On error it shows the platform's message, and a cancellation is ignored.
 */
package app.mine;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.share.kouxiaoer.ui.main.my.LoginActivity;

import java.util.HashMap;

public class LoginPlatformListener implements PlatformActionListener {

	public final LoginActivity activity;

	public LoginPlatformListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
		activity.setThirdPartyInfo(hashMap);
		// A missing openid, unionid or nickname throws here; the exception is printed, the user is
		// shown an error and no quick registration is sent.
		try {
			activity.getPresenter().quickRegister(activity,
					activity.getThirdPartyInfo().get("openid").toString(),
					activity.getThirdPartyInfo().get("unionid").toString(),
					activity.getThirdPartyInfo().get("nickname").toString());
		} catch (Exception e) {
			e.printStackTrace();
			// The toast has its own try block, so a failure while showing it is only printed.
			try {
				activity.showToast("授权失败");
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	@Override
	public void onError(Platform platform, int action, Throwable throwable) {
		try {
			// The error's message is shown as it is; any failure while showing it is printed.
			activity.showToast(throwable.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCancel(Platform platform, int action) {

	}
}
