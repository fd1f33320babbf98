/*
 * What the quick-consultation flow reports to: the created record on success, or an error code and
 * message.
 */
package app.consultation;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.home.AddConsultationRecord2;

public interface QuickConsultationView extends IBaseView {
    void showQuickConsultationError(String code, String message);

    void onQuickConsultationSuccess(AddConsultationRecord2 data);
}
