/*
 * Confirming this dialog opens the consultation order detail screen for the fragment's order
 * number, with a fixed title. It also says where to go after payment, chosen from the fragment's
 * remote consultation type. Declining does nothing.
 */
package app.consultation;

import android.os.Bundle;

import com.share.kouxiaoer.ui.main.home.consultation.OnlineConsultationFragmentV2_Appbar;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailZixunActivity;

import app.dialog.ConfirmCancelListener;
import app.util.ActivityNavigator;

public class AppbarOrderDetailListener implements ConfirmCancelListener {
    public final OnlineConsultationFragmentV2_Appbar appbar;

    public AppbarOrderDetailListener(OnlineConsultationFragmentV2_Appbar appbar) {
        this.appbar = appbar;
    }

    @Override
    public void onClickYes() {
        Bundle bundle = new Bundle();
        bundle.putString("orderNo", OnlineConsultationFragmentV2_Appbar.getOrderNo(this.appbar));
        bundle.putString("title", "咨询");
        // Type 1 leads on to chat after payment and type 2 to collection. Any other value leaves
        // paySuccessToNext unset, so the bundle holds only orderNo and title.
        switch (OnlineConsultationFragmentV2_Appbar.getRemoteConsultationType(this.appbar)) {
            case 1:
                bundle.putString("paySuccessToNext", "toChat");
                break;
            case 2:
                bundle.putString("paySuccessToNext", "toCollect");
                break;
        }
        // Request code 1 is the same code the chat listener uses for this fragment.
        ActivityNavigator.startForResult(this.appbar, OrderDetailZixunActivity.class, 1, bundle);
    }

    @Override
    public void onClickNo() {

    }
}
