/*
 * Clickable span for protocol text on the Yanghu order screen. A click fetches the clause when no
 * protocol content is held yet and otherwise hands over to checkProtocolAgreementOf; drawing uses
 * a colour resource with no underline.
 */
package app.order.detail;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailYanghuActivity;

import app.util.TextFormatUtils;

/**
 * 协议文字的点击与样式处理：内容为空时先请求，否则直接查看
 */
public class YanghuLinkSpan extends ClickableSpan {

    public final OrderDetailYanghuActivity activity;

    public YanghuLinkSpan(OrderDetailYanghuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        if (TextFormatUtils.isEmpty(OrderDetailYanghuActivity.getProtocolContent(activity))) {
            activity.getPresenter().loadClause(activity, "tzbyfw");
        } else {
            OrderDetailYanghuActivity.checkProtocolAgreementOf(activity);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // updateDrawState replaces the default link colour and underline that ClickableSpan would
        // otherwise apply.
        ds.setColor(activity.getResources().getColor(2131099746));
        ds.setUnderlineText(false);
    }
}
