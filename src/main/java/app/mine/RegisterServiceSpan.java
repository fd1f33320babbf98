/*
 * Handles clicks the same way as the privacy span but is drawn in the service colour, with no
 * underline.
 */
package app.mine;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ui.main.my.RegisterActivity;

import app.util.TextFormatUtils;

public class RegisterServiceSpan extends ClickableSpan {

	public final RegisterActivity activity;

	public RegisterServiceSpan(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Empty clause text means the agreement is fetched first. Otherwise the activity's clause
		// check runs at once, so later clicks send no request.
		if (TextFormatUtils.isEmpty(activity.clauseText)) {
			activity.getPresenter().loadUserAgreement(activity);
		} else {
			activity.handleClauseCheck();
		}
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		ds.setColor(activity.getResources().getColor(R.color.agreement_service));
		ds.setUnderlineText(false);
	}
}
