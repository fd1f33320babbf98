/*
 * Wheel callback that stores the chosen start minute on the period dialog by looking up the
 * wheel's index in the dialog's minutes list.
 */
package app.dialog;

import cn.qqtheme.framework.widget.WheelView;

import com.share.kouxiaoer.view.dialog.PeriodDialog;

public class PeriodWheelListener2 implements WheelView.OnItemSelectListener {
    public final PeriodDialog dialog;

    public PeriodWheelListener2(PeriodDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSelected(int index) {
        // index must be valid in the minutes list.
        PeriodDialog.setStartMinute(dialog, PeriodDialog.getMinutes(dialog).get(index));
    }
}
