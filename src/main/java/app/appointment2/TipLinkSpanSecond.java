/*
 * Second clickable link span in the appointment detail text. On a tap it behaves the same as
 * TipLinkSpan: it either loads the clause through the presenter or runs the clause-agreement
 * check.
 */
package app.appointment2;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.share.kouxiaoer.ui.main.appointment.TipGuahaoDetailActivity;

import app.util.TextFormatUtils;

public class TipLinkSpanSecond extends ClickableSpan {
    public final TipGuahaoDetailActivity activity;

    public TipLinkSpanSecond(TipGuahaoDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        // With no error message held, the clause is requested. Otherwise the activity's agreement
        // check runs.
        if (TextFormatUtils.isEmpty(TipGuahaoDetailActivity.getErrorMessage(activity))) {
            activity.getPresenter().loadClause(activity);
        } else {
            TipGuahaoDetailActivity.checkClauseAgreementFor(activity);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Colours the link from a different colour resource id than TipLinkSpan and removes the
        // default underline.
        ds.setColor(activity.getResources().getColor(2131099742));
        ds.setUnderlineText(false);
    }
}
