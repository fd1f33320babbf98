/*
 * Confirm listener whose yes click hands the stored activity to
 * OrderDetailYanghuActivity.closeActivityOnResult; it overrides no other callback.
 */
package app.order.detail;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailYanghuActivity;
import app.dialog.ConfirmListener;

/**
 * 关闭当前Activity的按钮点击事件处理器
 */
public class YanghuActionListener implements ConfirmListener {

    public final OrderDetailYanghuActivity activity;

    public YanghuActionListener(OrderDetailYanghuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        OrderDetailYanghuActivity.closeActivityOnResult(activity);
    }
}
