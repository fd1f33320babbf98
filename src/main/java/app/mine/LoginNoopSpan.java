/*
 * Styles a piece of login text in the service colour with no underline; clicking it does nothing.
 */
package app.mine;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ui.main.my.LoginActivity;

public class LoginNoopSpan extends ClickableSpan {

	public final LoginActivity activity;

	public LoginNoopSpan(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		ds.setColor(activity.getResources().getColor(R.color.agreement_service));
		ds.setUnderlineText(false);
	}

	/**
	 * The click handler is left empty, so this span changes only how the text looks.
	 */
	@Override
	public void onClick(View widget) {

	}
}
