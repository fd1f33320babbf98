/*
 * Screen contract for auto-renew results: either a cancellation success, or a failure code with
 * its message.
 */
package app.ralsadex;

import com.share.kouxiaoer.common.IBaseView;

/**
 * 自动续约
 */
public interface AutoRenewView extends IBaseView  {

    // 取消自动续费成功
    void showAutoRenewCancelled();

    void showFailure(String mistake, String message);
}
