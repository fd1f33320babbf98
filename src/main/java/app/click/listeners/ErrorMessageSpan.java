/*
 * Makes a stretch of text act as a link that shows a row's error message: onClick opens a message
 * dialog titled 错误信息 with the item's getErrMsg text, and updateDrawState styles the link.
 */
package app.click.listeners;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.share.kouxiaoer.R;
import app.helper.DialogUtils;
import app.util.ViewClickGuard;
import com.share.kouxiaoer.adapter.my.DeductionRecordAdapter;

/**
 * 说明:累计缴费记录-查看错误信息
 */

public class ErrorMessageSpan extends ClickableSpan {
    public final int position;
    public final DeductionRecordAdapter adapter;

    public ErrorMessageSpan(DeductionRecordAdapter deductionRecordAdapter, int i) {
        this.adapter = deductionRecordAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View widget) {
        ViewClickGuard.disableTemporarily(widget);

        DialogUtils.showMessageDialog(adapter.getContext(), "错误信息", (CharSequence) adapter.getItem(position).getErrMsg());
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // Colors the span with R.color.bule_text_color and removes the underline that
        // ClickableSpan draws by default.
        textPaint.setColor(adapter.getContext().getResources().getColor(R.color.bule_text_color));
        textPaint.setUnderlineText(false);
    }
}
