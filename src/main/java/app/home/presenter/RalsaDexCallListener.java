/*
 * Confirm-dialog listener for the RalsaDex screen. Confirming opens a tel: URI built from the
 * service_phone string resource, and cancelling does nothing.
 */
package app.home.presenter;

import app.dialog.ConfirmCancelListener;
import app.util.ActivityNavigator;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ui.main.home.RalsaDexActivity;

public class RalsaDexCallListener implements ConfirmCancelListener {

   public final RalsaDexActivity activity;

   public RalsaDexCallListener(RalsaDexActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClickYes() {
      // The number is read from resources on each confirmation.
      ActivityNavigator.openUri(activity, "tel:" + activity.getString(R.string.service_phone));
   }

   @Override
   public void onClickNo() {

   }

}
