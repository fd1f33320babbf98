/*
 * Clickable span on the login screen that opens the agreement and privacy page in a web activity.
 * It draws itself in the agreement colour with no underline.
 */
package app.mine;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ui.main.my.LoginActivity;
import com.share.kouxiaoer.ui.web.WebActivity;

import app.config.AgreementUrls;
import app.util.ActivityNavigator;

public class LoginAgreementSpan extends ClickableSpan {

	public final LoginActivity activity;

	public LoginAgreementSpan(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// The web activity reads the page title and address from the bundle keys "title" and
		// "url".
		Bundle data = new Bundle();
		data.putString("title", "\u661f\u82d7\u7528\u6237\u534f\u8bae\u548c\u9690\u79c1\u653f\u7b56");
		data.putString("url", AgreementUrls.AGREEMENT_URL);
		ActivityNavigator.startActivity(activity, WebActivity.class, data);
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		ds.setColor(activity.getResources().getColor(R.color.agreement_url));
		ds.setUnderlineText(false);
	}
}
