/*
 * View contract that receives the pay-type list loaded from the app's assets.
 */
package app.account;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.PayType;

import java.util.List;

public interface PayTypeView extends IBaseView {
    void showPayTypes(List<PayType> payTypes);
}
