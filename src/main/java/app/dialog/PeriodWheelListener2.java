package app.dialog;

import cn.qqtheme.framework.widget.WheelView;

import com.share.kouxiaoer.view.dialog.PeriodDialog;

public class PeriodWheelListener2 implements WheelView.d_2 {
    public final PeriodDialog dialog;

    public PeriodWheelListener2(PeriodDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void a(int index) {
        // index must be valid in the minutes list, and the cast assumes String entries.
        PeriodDialog.setStartMinute(dialog, (String) PeriodDialog.getMinutes(dialog).get(index));
    }
}
