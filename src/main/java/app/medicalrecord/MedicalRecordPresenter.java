/*
 * Requests the details of one medical record and hands the response to MedicalRecordCallback. The
 * callback reaches the view through the three static accessors below, which return mView as
 * Object.
 */
package app.medicalrecord;

import android.content.Context;

import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.entity.req.MedicalRecordDetailParam;

public class MedicalRecordPresenter extends BasePresenter<MedicalRecordView> implements MedicalRecordContract {
    // Give the response callback access to the attached view.
    public static Object viewForFailure(MedicalRecordPresenter presenter) {
        return presenter.mView;
    }

    public static Object viewForFinish(MedicalRecordPresenter presenter) {
        return presenter.mView;
    }

    public static Object viewForSuccess(MedicalRecordPresenter presenter) {
        return presenter.mView;
    }

    public void loadMedicalRecord(Context context, String patientId, String serial) {
        // Without an attached view the call does nothing, and no loading dialog appears.
        if (isViewAttached()) {
            mView.showLoadingDialog();
            MedicalRecordDetailParam param = new MedicalRecordDetailParam();
            // The code field names the server action. patientId goes into the patient number and
            // serial into Xh.
            param.setCode("app.getSeeDoctorRecord");
            param.setPatientNo(patientId);
            param.setXh(serial);
            // Sends the request and registers MedicalRecordCallback for its outcome.
            addSubscription(getApiService(context).getMedicalRecordDetail(param), new MedicalRecordCallback(this));
        }
    }
}
