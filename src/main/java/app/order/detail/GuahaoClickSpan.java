/*
 * Clickable text span for OrderDetailGuahaoActivity. Before any clause text is stored, a click
 * asks the presenter to load the clause. After that it runs the activity's clause confirmation.
 * The span is drawn in the base orange text colour.
 */
package app.order.detail;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.util.TextFormatUtils;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailGuahaoActivity;

public class GuahaoClickSpan extends ClickableSpan {
    public final OrderDetailGuahaoActivity activity;

    public GuahaoClickSpan(OrderDetailGuahaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // With no stored clause text the click loads the clause. Otherwise the clause is confirmed
        // instead.
        if (TextFormatUtils.isEmpty(OrderDetailGuahaoActivity.getClauseText(activity)))
            activity.getPresenter().loadClause(activity);
        else
            OrderDetailGuahaoActivity.confirmClause(activity);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // This runs whenever the span is drawn. It replaces ClickableSpan's default link look: the
        // colour comes from resources and the default underline is switched off.
        ds.setColor(activity.getResources().getColor(R.color.base_orange_text));
        ds.setUnderlineText(false);
    }
}
