package app.account;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.PayType;

/**
 * Receives the family package pay type an order may use (AppointmentPresenter), to add to the pay
 * type dialog.
 */
public interface PayTypeCallback extends IBaseView {
    void onPayTypeSelected(PayType payType);
}
