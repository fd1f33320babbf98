/*
 * Year-wheel callback for DateTimePeriodDialog that stores the new selection and then rebuilds the
 * month wheel.
 */
package app.dialog;

import cn.qqtheme.framework.widget.WheelView;

import com.share.kouxiaoer.view.dialog.DateTimePeriodDialog;

public class DateTimePeriodWheelListenerA implements WheelView.OnItemSelectListener {
    final public DateTimePeriodDialog dialog;

    public DateTimePeriodWheelListenerA(DateTimePeriodDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * The index is stored before loadMonths runs, so anything loadMonths reads from the dialog
     * already reflects the chosen year.
     */
    @Override
    public void onSelected(int i) {
        DateTimePeriodDialog.setYearIndex(dialog, i);
        DateTimePeriodDialog.loadMonths(dialog);
    }
}
