/*
 * Turns tip dialog actions into presenter calls made with the fragment's context. A list of ids
 * cancels tip product orders, a single id cancels a tip Yubao order, and an order id with a
 * hospital id updates that order's hospital.
 */
package app.appointment;

import com.share.kouxiaoer.ui.main.HomeFragment;
import com.share.kouxiaoer.view.dialog.TipDialog;

import java.util.List;

public class HomeTipDialogListener implements TipDialog.TipActionListener {

    public final HomeFragment fragment;

    public HomeTipDialogListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onIdsSelected(List<String> selectedIds) {
        fragment.getPresenter().cancelTipProductOrders(fragment.getContext(), selectedIds);
    }

    @Override
    public void onIdSelected(String selectedId) {
        fragment.getPresenter().cancelTipYubaoOrder(fragment.getContext(), selectedId);
    }

    @Override
    public void onHospitalSelected(String id, String hospitalId) {
        fragment.getPresenter().updateTipYubaoOrderHospital(fragment.getContext(), id, hospitalId);
    }
}
