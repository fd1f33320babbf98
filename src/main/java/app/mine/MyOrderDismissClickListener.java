/*
 * Click listener that closes the order screen's popup window if one exists; when there is no popup
 * the click is a no-op instead of failing.
 */
package app.mine;

import android.view.View;

import com.share.kouxiaoer.ui.main.my.MyOrderActivity;

public class MyOrderDismissClickListener implements View.OnClickListener {

    public final MyOrderActivity activity;

    public MyOrderDismissClickListener(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (MyOrderActivity.getPopupWindow(this.activity) != null) {
            MyOrderActivity.getPopupWindow(this.activity).dismiss();
        }
    }

}
