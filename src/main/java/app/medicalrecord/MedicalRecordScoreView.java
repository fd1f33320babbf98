/*
 * Screen contract for the assessment: AssessmentCallback calls onScoreLoaded on status "0" and
 * showError otherwise.
 */
package app.medicalrecord;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.my.MedicalRecordAlreadyScore;

public interface MedicalRecordScoreView extends IBaseView {

    void showError(String errorCode, String msg);

    void onScoreLoaded(MedicalRecordAlreadyScore score);
}
