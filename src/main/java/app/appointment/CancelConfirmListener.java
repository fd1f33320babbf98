package app.appointment;

import android.content.Context;

import com.share.kouxiaoer.ui.main.AppointmentFragment_V2;

import app.dialog.ConfirmCancelListener;

/*
 * 取消预订确认对话框的处理器
 */
public class CancelConfirmListener implements ConfirmCancelListener {
    /**
     * This field holds the clicked cancel button's listener, which supplies the adapter and the
     * item position.
     */
    public final CancelAppointmentClickListener appointmentPresenter;

    public CancelConfirmListener(CancelAppointmentClickListener appointmentPresenter) {
        this.appointmentPresenter = appointmentPresenter;
    }

    @Override
    public void onClickYes() {
        // 设置序号
        AppointmentFragment_V2.setSelectedPosition(appointmentPresenter.adapter.fragment, appointmentPresenter.position);

        // 取消预约
        AppointmentPresenter presenter = appointmentPresenter.adapter.fragment.getPresenter();
        Context context = appointmentPresenter.adapter.fragment.getContext();
        AppointmentFragment_V2 fragment = appointmentPresenter.adapter.fragment;
        // The order id is read back through the selected position set above. That position must be
        // stored before cancelOrder runs.
        presenter.cancelOrder(context, fragment.tipGuahaoList
              .get(AppointmentFragment_V2.getSelectedPosition(fragment)).getId());
    }

    @Override
    public void onClickNo() {
        // do nothing
    }

}
