/*
 * Submits a doctor score for one medical record and hands the response to ScoreCallback. The
 * callback reaches the view through the static accessors below.
 */
package app.medicalrecord;

import android.content.Context;

import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.entity.req.MedicalRecordScoreParam;

public class ScorePresenter extends BasePresenter<ScoreView> implements ScoreContract {
    // Give the response callback access to the attached view.
    public static Object viewForFailure(ScorePresenter presenter) {
        return presenter.mView;
    }

    public static Object viewForFinish(ScorePresenter presenter) {
        return presenter.mView;
    }

    public static Object viewForSuccess(ScorePresenter presenter) {
        return presenter.mView;
    }

    public void submitScore(Context context, String doctorId, String medicalNo, String serial, float score, float reliableScore, String scoreContent) {
        // Without an attached view nothing is sent and no loading dialog is shown.
        if (isViewAttached()) {
            mView.showLoadingDialog();
            MedicalRecordScoreParam param = new MedicalRecordScoreParam();
            // Each argument goes into the field beside it: medicalNo to Ylzh, doctorId to Ysbm,
            // serial to Xh, score to PjFwtd, reliableScore to PjZlxg, scoreContent to Pjnr.
            param.setCode("app.saveAssessment");
            param.setYlzh(medicalNo);
            param.setYsbm(doctorId);
            param.setXh(serial);
            param.setPjFwtd(score);
            param.setPjZlxg(reliableScore);
            param.setPjnr(scoreContent);
            addSubscription(getApiService(context).submitMedicalRecordScore(param), new ScoreCallback(this));
        }
    }
}
