/*
 * Yes opens ChatActivity, putting the fuzhen id into the bundle under "recordId", then ends the
 * zixun order detail activity through exitActivity.
 */
package app.order.detail;

import android.os.Bundle;

import app.dialog.ConfirmListener;
import app.util.ActivityNavigator;

import com.share.kouxiaoer.ui.main.home.consultation.ChatActivity;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailZixunActivity;

public class ZixunChatListener implements ConfirmListener {

    public final OrderDetailZixunActivity activity;

    public ZixunChatListener(OrderDetailZixunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        Bundle bundle = new Bundle();
        bundle.putString("recordId", OrderDetailZixunActivity.getFuzhenId(activity));
        ActivityNavigator.startActivity(activity, ChatActivity.class, 1, bundle);
        // The exit comes after the start, so the activity is still available as the context that
        // launches the chat.
        OrderDetailZixunActivity.exitActivity(activity);
    }
}
