/*
 * Wheel callback for the end minute; it reads the same minutes list as the start-minute wheel,
 * indexed by the selection.
 */
package app.dialog;

import cn.qqtheme.framework.widget.WheelView;

import com.share.kouxiaoer.view.dialog.PeriodDialog;

public class PeriodWheelListener4 implements WheelView.OnItemSelectListener {
    public final PeriodDialog dialog;

    public PeriodWheelListener4(PeriodDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSelected(int index) {
        PeriodDialog.setEndMinute(dialog, PeriodDialog.getMinutes(dialog).get(index));
    }
}
