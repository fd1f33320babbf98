/*
 * Sends the patient-update request. updateValvoBex shows the loading dialog, fills an
 * UpdateValvoBexParam and subscribes an UpdateValvoBexCallback, which finds the view through the
 * static accessors. Unlike registration, it sends no name, sex, birthday, phone or validate code.
 */
package app.valvobex;

import android.content.Context;

import com.share.kouxiaoer.KXEApplication;
import com.share.kouxiaoer.common.BaseApplication;
import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.req.UpdateValvoBexParam;

public class UpdateValvoBexPresenter extends BasePresenter<UpdateValvoBexView> implements UpdateValvoBexContract {
    /**
     * Each accessor returns mView for the callback to cast to UpdateValvoBexView.
     */
    public static Object getViewForFailure(UpdateValvoBexPresenter presenter) {
        return presenter.mView;
    }

    public static Object getViewForFinish(UpdateValvoBexPresenter presenter) {
        return presenter.mView;
    }

    public static Object getViewForSuccess(UpdateValvoBexPresenter presenter) {
        return presenter.mView;
    }

    @Override
    public void attachView(IBaseView view) {
        super.attachView(view);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    public void updateValvoBex(Context context, String patientNo, String IDNumber, String guardianName, String relation, String guardianIDNumber, String areaCode, String street) {
        // Without an attached view nothing happens: no dialog and no request.
        if (isViewAttached()) {
            mView.showLoadingDialog();
            UpdateValvoBexParam creator = new UpdateValvoBexParam();
            creator.setPatientNo(patientNo);
            creator.setIDNumber(IDNumber);
            creator.setGuardianName(guardianName);
            creator.setGuardianIDNumber(guardianIDNumber);
            creator.setRelation(relation);
            creator.setAreaCode(areaCode);
            creator.setStreet(street);
            // Reads the stored user id from the application, cast to KXEApplication; a null result
            // leaves the id unset.
            BaseApplication baseApplication = (KXEApplication) context.getApplicationContext();
            if (baseApplication != null) {
                creator.setUserId(baseApplication.getStoredUserId());
            }
            // This fixed code string goes in the slot where registration sends
            // "app.addPatientInfo".
            creator.setCode("app.fastRegistrationFillPatientInfo");
            addSubscription(getApiService(context).updateValvoBex(creator), new UpdateValvoBexCallback(this));
        }
    }
}
