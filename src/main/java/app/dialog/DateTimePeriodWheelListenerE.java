/*
 * Minute-wheel callback for DateTimePeriodDialog that records the selected index and does nothing
 * else.
 */
package app.dialog;

import cn.qqtheme.framework.widget.WheelView;

import com.share.kouxiaoer.view.dialog.DateTimePeriodDialog;

public class DateTimePeriodWheelListenerE implements WheelView.OnItemSelectListener {
    final public DateTimePeriodDialog dialog;

    public DateTimePeriodWheelListenerE(DateTimePeriodDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Unlike the year, month, day and hour listeners, this one starts no further load step, so the
     * selection chain ends here.
     */
    @Override
    public void onSelected(int i) {
        DateTimePeriodDialog.setMinuteIndex(this.dialog,i);
    }
}
