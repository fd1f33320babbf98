/*
 * A clickable link in the Taocan order detail text that either loads the agreement or moves on to
 * the agreed check.
 */
package app.order.detail;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailTaocanActivity;

import app.util.TextFormatUtils;

public class TaocanAltLinkSpan extends ClickableSpan {

    public final OrderDetailTaocanActivity activity;

    public TaocanAltLinkSpan(OrderDetailTaocanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        // While the activity has no agreement text, the click asks the presenter to load the
        // clause for the activity's key; once the text exists, callEnsureAgreed runs instead.
        if (TextFormatUtils.isEmpty(OrderDetailTaocanActivity.getAgreementContent(activity))) {
            activity.getPresenter().loadClause(activity, OrderDetailTaocanActivity.getAgreementKey(activity));
        } else {
            OrderDetailTaocanActivity.callEnsureAgreed(activity);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Sets a resource color and turns the underline off, replacing ClickableSpan's default
        // link look.
        ds.setColor(activity.getResources().getColor(2131099742));
        ds.setUnderlineText(false);
    }
}
