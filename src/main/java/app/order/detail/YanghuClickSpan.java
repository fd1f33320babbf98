/*
 * Clickable span for OrderDetailYanghuActivity. While no protocol content is stored, a click loads
 * it. After that, a click runs the activity's agreement check. It is drawn in
 * base_yanghu_status_wait_for_refund with no underline.
 */
package app.order.detail;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.util.TextFormatUtils;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailYanghuActivity;

public class YanghuClickSpan extends ClickableSpan {
    public final OrderDetailYanghuActivity activity;

    public YanghuClickSpan(OrderDetailYanghuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // With no protocol content yet, the click calls loadClause with the fixed value
        // "tzbyfw". Otherwise the protocol agreement check runs.
        if (TextFormatUtils.isEmpty(OrderDetailYanghuActivity.getProtocolContent(activity)))
            activity.getPresenter().loadClause(activity, "tzbyfw");
        else
            OrderDetailYanghuActivity.checkProtocolAgreementOf(activity);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Runs on each draw. It sets the resource colour and turns off the default ClickableSpan
        // underline.
        ds.setColor(activity.getResources().getColor(R.color.base_yanghu_status_wait_for_refund));
        ds.setUnderlineText(false);
    }
}
