/*
 * View contract for order creation: it receives the created record on success, or a status code
 * and message on failure.
 */
package app.consultation;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.home.AddConsultationRecord2;

public interface ConsultationOrderView extends IBaseView {
    void showOrderCreated(AddConsultationRecord2 data);

    void showFailure(String code, String error);
}
