/*
 * A clickable text link on the card-creation screen: a tap reads the activity's edit value, calls
 * sendSmsCode on the activity's presenter when that value is empty, and otherwise shows the
 * activity's invalid dialog.
 */
package app.valvobex;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.util.TextFormatUtils;

import com.share.kouxiaoer.ui.main.my.hospaital_card.CreateValvoBexActivity;

public class AgreementSpan extends ClickableSpan {
    public final CreateValvoBexActivity activity;

    public AgreementSpan(CreateValvoBexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        String data = CreateValvoBexActivity.getEditValue(activity);
        // 尚无内容时向服务端请求，否则弹出提示
        if (TextFormatUtils.isEmpty((CharSequence) data)) {
            activity.getPresenter().sendSmsCode(activity);
        } else {
            CreateValvoBexActivity.showInvalidDialog(activity);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(activity.getResources().getColor(2131099742));
        // Underline is turned off so the link shows only as coloured text, with the colour read
        // from a resource on each draw.
        ds.setUnderlineText(false);
    }
}
