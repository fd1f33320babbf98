/*
 * Wheel callback for the end hour; it reads the same hours list as the start-hour wheel, indexed
 * by the selection.
 */
package app.dialog;

import cn.qqtheme.framework.widget.WheelView;

import com.share.kouxiaoer.view.dialog.PeriodDialog;

public class PeriodWheelListener3 implements WheelView.OnItemSelectListener {
    public final PeriodDialog dialog;

    public PeriodWheelListener3(PeriodDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSelected(int index) {
        PeriodDialog.setEndHour(dialog, PeriodDialog.getHours(dialog).get(index));
    }
}
