/*
 * Clickable link span in the appointment detail text. A tap loads the clause text through the
 * presenter, or runs the activity's clause-agreement check when the activity holds an error
 * message.
 */
package app.appointment2;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.share.kouxiaoer.ui.main.appointment.TipGuahaoDetailActivity;

import app.util.TextFormatUtils;

public class TipLinkSpan extends ClickableSpan {
    public final TipGuahaoDetailActivity activity;

    public TipLinkSpan(TipGuahaoDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        // An empty error message means the clause still has to be fetched, so the request goes to
        // the presenter.
        if (TextFormatUtils.isEmpty(TipGuahaoDetailActivity.getErrorMessage(activity))) {
            activity.getPresenter().loadClause(activity);
        } else {
            TipGuahaoDetailActivity.checkClauseAgreementFor(activity);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Colours the link with a colour resource looked up by id and turns off the underline that
        // ClickableSpan draws by default.
        ds.setColor(activity.getResources().getColor(2131099746));
        ds.setUnderlineText(false);
    }
}
