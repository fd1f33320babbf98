/*
 * Drives the remaining-payment-time display on PhysiotherapyPayActivity from a Countdown. Each
 * tick rewrites tv_remainder_time. When time runs out, the activity's result is set to RESULT_OK
 * and an error dialog is shown; confirming it closes the activity through
 * PhysiotherapyPayTimeoutConfirm.
 */
package app.physiotherapy;

import android.app.Activity;

import com.share.kouxiaoer.ui.main.home.physiotherapy.PhysiotherapyPayActivity;

import app.helper.Countdown;
import android.support.v4.content.res.ResourcesCompat;
import app.util.SpanText;

public class PhysiotherapyPayCountdownListener implements Countdown.CountdownListener {

    public final PhysiotherapyPayActivity activity;

    public PhysiotherapyPayCountdownListener(PhysiotherapyPayActivity act) {
        this.activity = act;
    }

    @Override
    public void onTick(String formatted) {
        // The fixed label and the formatted time get separate colours, and the time is drawn 1.35
        // times larger.
        SpanText.SpanBuilder builder = SpanText.create(activity, "剩余支付时间  ");
        builder.setForegroundColor(ResourcesCompat.getColor(activity.getResources(), 2131099742, null));
        builder.append(formatted);
        builder.setRelativeSize(1.35f);
        builder.setForegroundColor(ResourcesCompat.getColor(activity.getResources(), 2131099733, null));
        builder.into(activity.tv_remainder_time);
    }

    @Override
    public void onComplete() {
        // The result is set before the dialog, so it is already in place when the dialog later
        // closes the activity.
        activity.setResult(Activity.RESULT_OK);
        activity.showErrorMsg("支付超时，自动取消订单！如需购买，请重新预约！", new PhysiotherapyPayTimeoutConfirm(this));
    }
}
