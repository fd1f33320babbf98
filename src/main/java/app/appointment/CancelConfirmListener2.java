/*
 * On confirmation, this stores the tapped page's position as the fragment's selected position. It
 * then reads that selected position back to pick the entry whose id is sent to the presenter's
 * cancelOrder, so the set must come first.
 */
package app.appointment;

import app.dialog.ConfirmCancelListener;
import com.share.kouxiaoer.ui.main.AppointmentFragment_V2_Appbar;

public class CancelConfirmListener2 implements ConfirmCancelListener{
    public final CancelClickListener parent;

    public CancelConfirmListener2(CancelClickListener parent){
        this.parent = parent;
    }

    @Override
    public void onClickYes(){
        AppointmentFragment_V2_Appbar.setSelectedPosition(parent.adapter.fragment, parent.position);
        parent.adapter.fragment.getPresenter().cancelOrder(parent.adapter.fragment.getContext(),
                parent.adapter.fragment.tipGuahaoList.get(AppointmentFragment_V2_Appbar.getSelectedPosition(parent.adapter.fragment)).getId());
    }

    /**
     * Declining closes the dialog with no request.
     */
    @Override
    public void onClickNo(){
    }
}
