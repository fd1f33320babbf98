/*
 * A second clickable link in the Taocan order text, with the same click logic as TaocanAltLinkSpan
 * and a different color resource.
 */
package app.order.detail;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailTaocanActivity;

import app.util.TextFormatUtils;

public class TaocanDoctorLinkSpan extends ClickableSpan {

    public final OrderDetailTaocanActivity activity;

    public TaocanDoctorLinkSpan(OrderDetailTaocanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        // While the agreement text is empty the clause is requested by key; otherwise
        // callEnsureAgreed runs.
        if (TextFormatUtils.isEmpty(OrderDetailTaocanActivity.getAgreementContent(activity))) {
            activity.getPresenter().loadClause(activity, OrderDetailTaocanActivity.getAgreementKey(activity));
        } else {
            OrderDetailTaocanActivity.callEnsureAgreed(activity);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The link is drawn in its own resource color with no underline.
        ds.setColor(activity.getResources().getColor(2131099746));
        ds.setUnderlineText(false);
    }
}
