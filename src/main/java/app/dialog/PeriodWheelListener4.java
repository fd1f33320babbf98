package app.dialog;

import cn.qqtheme.framework.widget.WheelView;

import com.share.kouxiaoer.view.dialog.PeriodDialog;

public class PeriodWheelListener4 implements WheelView.d_2 {
    public final PeriodDialog dialog;

    public PeriodWheelListener4(PeriodDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void a(int index) {
        // Same minutes list as the start-minute wheel, but stored as the end minute.
        PeriodDialog.setEndMinute(dialog, (String) PeriodDialog.getMinutes(dialog).get(index));
    }
}
