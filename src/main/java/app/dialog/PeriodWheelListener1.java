/*
 * Wheel callback that stores the chosen start hour on the period dialog by looking up the wheel's
 * index in the dialog's hours list.
 */
package app.dialog;

import cn.qqtheme.framework.widget.WheelView;

import com.share.kouxiaoer.view.dialog.PeriodDialog;

public class PeriodWheelListener1 implements WheelView.OnItemSelectListener {
    public final PeriodDialog dialog;

    public PeriodWheelListener1(PeriodDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSelected(int index) {
        // index must be valid in the hours list.
        PeriodDialog.setStartHour(dialog, PeriodDialog.getHours(dialog).get(index));
    }
}
