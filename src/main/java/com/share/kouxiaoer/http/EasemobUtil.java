/*
 * Stores the user in UserSession, then logs in to the Easemob chat manager with the user's IM id
 * and password. Both callback outcomes are posted to the UI thread with runOnUiThread before they
 * show a toast or start an activity. On success, the session is marked logged in, MainActivity
 * starts and the calling activity finishes. On error, only a short toast appears.
 */
package com.share.kouxiaoer.http;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.share.kouxiaoer.UserSession;
import com.share.kouxiaoer.model.UserBean;
import com.share.kouxiaoer.ui.MainActivity;

/**
 * Signs the user just logged in on the old screens into the chat server, then opens the main
 * screen.
 */
public class EasemobUtil {

	public static void loginEasemob(final Activity activity, final UserBean user) {
		// Set before login starts, so the session still holds this user if login then fails.
		UserSession.setUser(user);
		EMChatManager.getInstance().login(user.getYs_card_info_imid(), user.getYs_card_info_impwd(), new EMCallBack() {
			@Override
			public void onSuccess() {
				activity.runOnUiThread(new Runnable() {
					public void run() {
						UserSession.setLoggedIn(true);
						activity.startActivity(new Intent(activity, MainActivity.class));
						// Finishing the caller removes it from the back stack, so Back from
						// MainActivity does not return to it.
						activity.finish();
					}
				});
			}

			// Progress updates are ignored.
			@Override
			public void onProgress(int progress, String status) {
			}

			@Override
			public void onError(int code, final String message) {
				activity.runOnUiThread(new Runnable() {
					public void run() {
						Toast.makeText(activity, "通信登录失败，请稍候再试", Toast.LENGTH_SHORT).show();
					}
				});
			}
		});
	}
}
