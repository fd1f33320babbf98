/*
 * Defines what the feedback screen must offer beyond IBaseView: showing upload and request errors,
 * showing the loaded feedback list, and showing an empty state.
 */
package app.medicalrecord;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.my.ConditionFeedback;

import java.util.List;

public interface ConditionFeedbackView extends IBaseView {
    void showUploadError(String statusCode, String errorMsg);
    void showError(String statusCode, String errorMsg);
    void showFeedbackList(List<ConditionFeedback> list);
    void showEmpty();
}
