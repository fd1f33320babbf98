/*
 * Hour-wheel callback for DateTimePeriodDialog that saves the chosen hour index and then reloads
 * the minute wheel.
 */
package app.dialog;

import cn.qqtheme.framework.widget.WheelView;

import com.share.kouxiaoer.view.dialog.DateTimePeriodDialog;

public class DateTimePeriodWheelListenerD implements WheelView.OnItemSelectListener {
    final public DateTimePeriodDialog dialog;

    public DateTimePeriodWheelListenerD(DateTimePeriodDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * The order matters: loadMinutes runs only after the hour index is updated, so it works from
     * the current hour.
     */
    @Override
    public void onSelected(int i) {
        DateTimePeriodDialog.setHourIndex(this.dialog,i);
        DateTimePeriodDialog.loadMinutes(this.dialog);
    }
}
