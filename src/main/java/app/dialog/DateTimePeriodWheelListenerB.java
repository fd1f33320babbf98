package app.dialog;

import cn.qqtheme.framework.widget.WheelView;

import com.share.kouxiaoer.view.dialog.DateTimePeriodDialog;

public class DateTimePeriodWheelListenerB implements WheelView.d_2 {
    final public DateTimePeriodDialog dialog;

    public DateTimePeriodWheelListenerB(DateTimePeriodDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void a(int i) {
        DateTimePeriodDialog.setMonthIndex(this.dialog,i);
        DateTimePeriodDialog.loadDays(this.dialog);
    }
}
