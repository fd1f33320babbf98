/*
 * Link text on the bind-card screen: a tap opens a yes/no dialog with fixed title, prompt and
 * button labels, and the span draws in a resource colour without underline.
 */
package app.valvobex;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.helper.DialogUtils;

import com.share.kouxiaoer.ui.main.my.hospaital_card.BindCardAuthenticationActivity;

/**
 * 点击后弹出拨打客服电话确认框的文字链接
 */
public class CallServiceSpan extends ClickableSpan {
    public final BindCardAuthenticationActivity activity;

    public CallServiceSpan(BindCardAuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The confirm listener receives this span, not the activity, and can reach the activity
        // through the public field.
        DialogUtils.showYesNoDialog(activity, "温馨提示", "是否立即拨打禾苗客服电话？",
                "取消", "拨打", new BindCardConfirmListener(this));
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(activity.getResources().getColor(2131099703));
        ds.setUnderlineText(false);
    }
}
