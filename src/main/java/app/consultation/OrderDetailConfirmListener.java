/*
 * On confirm, opens the consultation order detail screen for the fragment's order number, titled
 * for consultation, and waits for a result. The no button does nothing.
 */
package app.consultation;

import android.os.Bundle;

import com.share.kouxiaoer.ui.main.home.consultation.OnlineConsultationFragmentV2;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailZixunActivity;

import app.dialog.ConfirmCancelListener;
import app.util.ActivityNavigator;

public class OrderDetailConfirmListener implements ConfirmCancelListener {

    public final OnlineConsultationFragmentV2 fragment;

    public OrderDetailConfirmListener(OnlineConsultationFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClickYes() {
        Bundle bundle = new Bundle();
        bundle.putString("orderNo", OnlineConsultationFragmentV2.getOrderNo(fragment));
        bundle.putString("title", "咨询");
        // Remote type 1 adds "toChat" and type 2 adds "toCollect" as the after-payment step, while
        // any other type leaves that extra out.
        switch (OnlineConsultationFragmentV2.getRemoteConsultationType(fragment)) {
            case 1:
                bundle.putString("paySuccessToNext", "toChat");
                break;
            case 2:
                bundle.putString("paySuccessToNext", "toCollect");
                break;
        }
        ActivityNavigator.navigateForResult(fragment, OrderDetailZixunActivity.class, 1, bundle);
    }

    @Override
    public void onClickNo() {

    }
}
