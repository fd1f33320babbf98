/*
 * Clickable text on the card-creation screen that behaves like AgreementSpan but uses its own
 * colour resource: when the activity's edit value is empty it calls sendSmsCode on the presenter,
 * otherwise it shows the invalid dialog.
 */
package app.valvobex;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.util.TextFormatUtils;

import com.share.kouxiaoer.ui.main.my.hospaital_card.CreateValvoBexActivity;

public class CardNumberSpan extends ClickableSpan {
	public final CreateValvoBexActivity activity;

	public CardNumberSpan(CreateValvoBexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View widget) {
		String data = CreateValvoBexActivity.getEditValue(activity);
		// 尚无内容时向服务端请求，否则弹出提示
		if (TextFormatUtils.isEmpty((CharSequence) data)) {
			// The activity itself is passed as the argument.
			activity.getPresenter().sendSmsCode(activity);
		} else {
			CreateValvoBexActivity.showInvalidDialog(activity);
		}
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		ds.setColor(activity.getResources().getColor(2131099746));
		ds.setUnderlineText(false);
	}
}
