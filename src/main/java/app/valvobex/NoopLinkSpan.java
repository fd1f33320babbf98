/*
 * Gives text the same colour resource that CallServiceSpan uses, with no underline.
 */
package app.valvobex;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.share.kouxiaoer.ui.main.my.hospaital_card.BindCardAuthenticationActivity;

/**
 * 只改变文字样式，点击无动作
 */
public class NoopLinkSpan extends ClickableSpan {
    public final BindCardAuthenticationActivity activity;

    public NoopLinkSpan(BindCardAuthenticationActivity activity) {
        this.activity = activity;
    }

    /**
     * ClickableSpan requires an onClick method, so the empty body keeps this span passive.
     */
    @Override
    public void onClick(View widget) {
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(activity.getResources().getColor(2131099703));
        ds.setUnderlineText(false);
    }
}
