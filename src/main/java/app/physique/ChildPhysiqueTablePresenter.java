/*
 * Presenter for the basic-info form. submitBasicInfo shows the loading dialog, copies each form
 * field into a request param with its action code, and subscribes the API call with a callback
 * that holds this presenter. That callback reaches the view only through the three static
 * accessors, and each returns mView at the time it is called.
 */
package app.physique;

import android.content.Context;

import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.entity.req.ChildBodyConstitutionBasicInfoParam;

public class ChildPhysiqueTablePresenter extends BasePresenter<ChildPhysiqueTableView> implements ChildPhysiqueTableContract {

    // Accessors that give the callbacks the attached view
    public static Object viewForFailure(ChildPhysiqueTablePresenter presenter) {
        // Each accessor reads mView when it is called, so a late reply sees the view attached at
        // that moment.
        return presenter.mView;
    }

    public static Object viewForFinish(ChildPhysiqueTablePresenter presenter) {
        return presenter.mView;
    }

    public static Object viewForSuccess(ChildPhysiqueTablePresenter presenter) {
        return presenter.mView;
    }

    @Override
    public void submitBasicInfo(Context context, String patientId, String birthday, String birthAddress, String birthInfoName, String birthWeekName, String birthHeight, String height, String birthWeight, String weight) {
        // Without an attached view nothing is shown or sent.
        if (isViewAttached()) {
            mView.showLoadingDialog();
            ChildBodyConstitutionBasicInfoParam param = new ChildBodyConstitutionBasicInfoParam();
            // The code string names the server action for this request.
            param.setCode("health.patient.add");
            param.setPatientId(patientId);
            param.setBirthday(birthday);
            param.setBirthAddress(birthAddress);
            param.setBirthInfoName(birthInfoName);
            param.setBirthWeekName(birthWeekName);
            param.setBirthHeight(birthHeight);
            param.setHeight(height);
            param.setBirthWeight(birthWeight);
            param.setWeight(weight);
            // Replies go to ChildPhysiqueTableSubmitCallback, which reports success or failure to
            // the view.
            addSubscription(getApiService(context).submitChildBodyConstitutionBasicInfo(param), new ChildPhysiqueTableSubmitCallback(this));
        }
    }
}
