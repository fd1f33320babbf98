/*
 * Confirming this dialog opens the consultation order detail screen for the record fragment's
 * order number, with a fixed title. It also says where to go after payment, chosen from the
 * fragment's remote consultation type. Declining does nothing.
 */
package app.consultation;

import android.os.Bundle;

import com.share.kouxiaoer.ui.main.home.consultation.ConsultationRecordFragment;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailZixunActivity;

import app.dialog.ConfirmCancelListener;
import app.util.ActivityNavigator;

public class RecordFragmentOrderDetailListener implements ConfirmCancelListener {
    public final ConsultationRecordFragment fragment;

    public RecordFragmentOrderDetailListener(ConsultationRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClickYes() {
        Bundle bundle = new Bundle();
        bundle.putString("orderNo", ConsultationRecordFragment.getOrderNo(this.fragment));
        bundle.putString("title", "咨询");
        // Type 1 leads on to chat after payment and type 2 to collection. Any other value leaves
        // paySuccessToNext unset.
        switch (ConsultationRecordFragment.getRemoteConsultationType(this.fragment)) {
            case 1:
                bundle.putString("paySuccessToNext", "toChat");
                break;
            case 2:
                bundle.putString("paySuccessToNext", "toCollect");
                break;
        }
        // The fragment is the caller and the request code is 1, the same pattern the online
        // consultation fragment's order listener uses.
        ActivityNavigator.startForResult(this.fragment, OrderDetailZixunActivity.class, 1, bundle);
    }

    @Override
    public void onClickNo() {

    }
}
