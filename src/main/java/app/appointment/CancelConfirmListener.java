/*
 * Runs the confirmed cancellation for one appointment banner entry. On yes, it records the clicked
 * position as the fragment's selected position. It then reads that entry's id from tipGuahaoList
 * and passes it, with the fragment's context, to AppointmentPresenter.cancelOrder. Choosing no
 * leaves the selection and the list unchanged.
 */
package app.appointment;

import android.content.Context;

import com.share.kouxiaoer.ui.main.AppointmentFragment_V2;

import app.dialog.ConfirmCancelListener;

/*
 * 取消预订确认对话框的处理器
 */
public class CancelConfirmListener implements ConfirmCancelListener {
    public final CancelAppointmentClickListener clickListener;

    public CancelConfirmListener(CancelAppointmentClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClickYes() {
        // 设置序号
        AppointmentFragment_V2.setSelectedPosition(clickListener.adapter.fragment, clickListener.position);

        // 取消预约
        AppointmentPresenter presenter = clickListener.adapter.fragment.getPresenter();
        Context context = clickListener.adapter.fragment.getContext();
        AppointmentFragment_V2 fragment = clickListener.adapter.fragment;
        presenter.cancelOrder(context, fragment.tipGuahaoList
              .get(AppointmentFragment_V2.getSelectedPosition(fragment)).getId());
    }

    @Override
    public void onClickNo() {
        // do nothing
    }

}
