/*
 * View contract for the add-consultation flow: it receives a parsed record on success, or a status
 * code and message on failure.
 */
package app.consultation;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.home.AddConsultationRecord2;

public interface AddRecordView extends IBaseView {
    void showAddRecordSuccess(AddConsultationRecord2 data);

    void showFailure(String code, String error);

}
