/*
 * Requests a patient's record assessment for the score screen. AssessmentCallback reaches the
 * attached view through the three static accessors, which return mView as Object for the callback
 * to cast.
 */
package app.medicalrecord;

import android.content.Context;

import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.entity.req.MedicalRecordAlreadyScoreParam;

public class MedicalRecordScorePresenter extends BasePresenter<MedicalRecordScoreView> implements MedicalRecordScoreContract {

    // Accessors letting the request callback reach the attached view
    public static Object getAssessmentFailureView(MedicalRecordScorePresenter presenter) {
        return presenter.mView;
    }

    public static Object getAssessmentFinishView(MedicalRecordScorePresenter presenter) {
        return presenter.mView;
    }

    public static Object getAssessmentSuccessView(MedicalRecordScorePresenter presenter) {
        return presenter.mView;
    }

    public void loadAssessment(Context context, String pId, String serialNo) {
        // Without an attached view nothing happens; otherwise the loading dialog opens before the
        // request, so that AssessmentCallback.onFinish can close it.
        if (isViewAttached()) {
            mView.showLoadingDialog();

            MedicalRecordAlreadyScoreParam param = new MedicalRecordAlreadyScoreParam();
            param.setCode("app.getAssessment");
            param.setPatientNo(pId);
            param.setXh(serialNo);

            addSubscription(getApiService(context).getMedicalRecordAlreadyScore(param), new AssessmentCallback(MedicalRecordScorePresenter.this));
        }
    }
}
