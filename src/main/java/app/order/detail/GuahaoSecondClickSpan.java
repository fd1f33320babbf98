/*
 * Clickable span with the same click behaviour as GuahaoClickSpan: it loads the clause while none
 * is stored and confirms it otherwise. It differs only in its draw colour.
 */
package app.order.detail;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.util.TextFormatUtils;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailGuahaoActivity;

public class GuahaoSecondClickSpan extends ClickableSpan {
    public final OrderDetailGuahaoActivity activity;

    public GuahaoSecondClickSpan(OrderDetailGuahaoActivity activity) {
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
        // The text takes the base_yanghu_status_wait_for_refund colour, unlike the orange of
        // GuahaoClickSpan. Turning the underline off removes the default link styling.
        ds.setColor(activity.getResources().getColor(R.color.base_yanghu_status_wait_for_refund));
        ds.setUnderlineText(false);
    }
}
