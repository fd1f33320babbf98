/*
 * A clickable span on the Yaopin order screen that copies the express number to the clipboard and
 * confirms with a toast.
 */
package app.order.detail;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailYaopinActivity;

import app.util.ClipboardUtil;
import app.util.ViewClickGuard;

public class YaopinCopyExpressSpan extends ClickableSpan {

    public final OrderDetailYaopinActivity activity;

    public YaopinCopyExpressSpan(OrderDetailYaopinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        // The widget is disabled for a while first, so a quick second tap does not copy again.
        ViewClickGuard.disableTemporarily(widget);
        ClipboardUtil.copyText(activity, OrderDetailYaopinActivity.expressNumberOf(activity));
        activity.showToast("快递单号已复制");
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Sets a resource color and turns the underline off.
        ds.setColor(activity.getResources().getColor(2131099733));
        ds.setUnderlineText(false);
    }
}
