/*
 * Confirm/cancel dialog listener. On yes, it opens the consultation order detail screen for the
 * record fragment's order number, with request code 1. The bundle also carries a title and,
 * depending on the fragment's remote consultation type, where to go after a successful payment.
 * Choosing no does nothing.
 */
package app.consultation;

import android.os.Bundle;

import com.share.kouxiaoer.ui.main.home.consultation.ConsultationRecordFragment_Appbar;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailZixunActivity;

import app.dialog.ConfirmCancelListener;
import app.util.ActivityNavigator;

public class OpenOrderDetailListener implements ConfirmCancelListener {
    public final ConsultationRecordFragment_Appbar fragment;

    public OpenOrderDetailListener(ConsultationRecordFragment_Appbar fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClickYes() {
        Bundle data = new Bundle();
        data.putString("orderNo", ConsultationRecordFragment_Appbar.getOrderNo(fragment));
        data.putString("title", "咨询");

        // Type 1 sets paySuccessToNext to "toChat" and type 2 sets it to "toCollect". Any other
        // type leaves that key out of the bundle.
        int type = ConsultationRecordFragment_Appbar.getRemoteConsultationType(fragment);
        switch (type) {
            case 1:
                data.putString("paySuccessToNext", "toChat");
                break;
            case 2:
                data.putString("paySuccessToNext", "toCollect");
                break;
            default:
                break;
        }

        ActivityNavigator.startActivityForResult(fragment, OrderDetailZixunActivity.class, 1, data);
    }

    @Override
    public void onClickNo() {

    }
}
