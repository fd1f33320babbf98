/*
 * View contract for consultation screens. List and detail results each have their own show method,
 * and failures arrive as a status or code plus a message through several separate methods.
 */
package app.consultation;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.home.CheckRemoteConsultationNotComplete;
import com.share.kouxiaoer.entity.resp.main.home.ConditionConllectPageType;
import com.share.kouxiaoer.entity.resp.main.home.ConsultationRecord;
import com.share.kouxiaoer.entity.resp.main.home.OnlineConsultation;

import java.util.List;

public interface ConsultationView extends IBaseView {

    void showOnlineConsultations(List<OnlineConsultation> data);

    void showError(String status, String error);

    void showUnfinishedCheck(CheckRemoteConsultationNotComplete data);

    void showRecord(ConsultationRecord data);

    void showFailure(String code, String error);

    void showSendError(String status, String error);

    /**
     * 条件收集页列表
     */
    void showConditionPageTypes(List<ConditionConllectPageType> responseFields);

    void showLoadError(String status, String error);
}
