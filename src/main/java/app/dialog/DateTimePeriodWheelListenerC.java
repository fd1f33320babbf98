/*
 * Day-wheel callback for DateTimePeriodDialog that saves the picked day index and then reloads the
 * hour wheel.
 */
package app.dialog;

import cn.qqtheme.framework.widget.WheelView;

import com.share.kouxiaoer.view.dialog.DateTimePeriodDialog;

public class DateTimePeriodWheelListenerC implements WheelView.OnItemSelectListener {
    final public DateTimePeriodDialog dialog;

    public DateTimePeriodWheelListenerC(DateTimePeriodDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * setDayIndex runs before loadHours, so the hour reload sees the day that was just selected
     * rather than the previous one.
     */
    @Override
    public void onSelected(int i) {
        DateTimePeriodDialog.setDayIndex(this.dialog,i);
        DateTimePeriodDialog.loadHours(this.dialog);
    }
}
