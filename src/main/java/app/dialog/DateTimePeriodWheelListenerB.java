/*
 * Month-wheel callback for DateTimePeriodDialog that records the selected month index and then
 * reloads the day wheel.
 */
package app.dialog;

import cn.qqtheme.framework.widget.WheelView;

import com.share.kouxiaoer.view.dialog.DateTimePeriodDialog;

public class DateTimePeriodWheelListenerB implements WheelView.OnItemSelectListener {
    final public DateTimePeriodDialog dialog;

    public DateTimePeriodWheelListenerB(DateTimePeriodDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Storing first and loading second matters, because loadDays reads dialog state that must
     * already hold the new month.
     */
    @Override
    public void onSelected(int i) {
        DateTimePeriodDialog.setMonthIndex(this.dialog,i);
        DateTimePeriodDialog.loadDays(this.dialog);
    }
}
