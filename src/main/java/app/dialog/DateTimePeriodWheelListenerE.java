package app.dialog;

import cn.qqtheme.framework.widget.WheelView;

import com.share.kouxiaoer.view.dialog.DateTimePeriodDialog;

/**
 * Stores the minute wheel's index. No later wheel follows it, so nothing is reloaded.
 */
public class DateTimePeriodWheelListenerE implements WheelView.d_2 {
    final public DateTimePeriodDialog dialog;

    public DateTimePeriodWheelListenerE(DateTimePeriodDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void a(int i) {
        DateTimePeriodDialog.setMinuteIndex(this.dialog,i);
    }
}
