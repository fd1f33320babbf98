/*
 * Confirm-dialog handler: yes opens the dialer with a tel: URI built from
 * BindCardAuthenticationActivity's hotline for the holder's activity, and no does nothing.
 */
package app.valvobex;

import app.dialog.ConfirmCancelListener;
import app.util.ActivityNavigator;

import com.share.kouxiaoer.ui.main.my.hospaital_card.BindCardAuthenticationActivity;

public class BindCardConfirmListener implements ConfirmCancelListener {
    public final CallServiceSpan holder;

    public BindCardConfirmListener(CallServiceSpan holder) {
        this.holder = holder;
    }

    @Override
    public void onClickYes() {
        ActivityNavigator.dial(holder.activity, "tel:" + BindCardAuthenticationActivity.getHotline(holder.activity));
    }

    @Override
    public void onClickNo() {
    }
}
