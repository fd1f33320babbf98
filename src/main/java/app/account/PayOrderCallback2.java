package app.account;

import com.share.kouxiaoer.common.IBaseView;

/**
 * Told when an order was paid with a family package (PayVersionPresenter).
 */
public interface PayOrderCallback2 extends IBaseView {
    void onPayCompleted();
}
