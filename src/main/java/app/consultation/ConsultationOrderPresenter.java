/*
 * Presenter that creates a consultation order for a patient and a doctor. addConsultationOrder
 * shows the loading dialog, sends the request, and subscribes AddConsultationCallback. That
 * callback reads the view through viewOf to show the record or an error, and then closes the
 * dialog.
 */
package app.consultation;

import android.content.Context;

import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.req.AddConsultationRecordParam;

public class ConsultationOrderPresenter  extends BasePresenter<AddRecordView> implements ConsultationCallbacks {

    // the callback class lives outside this presenter and cannot read the protected view itself
    public static AddRecordView viewOf(ConsultationOrderPresenter presenter) {
        return presenter.mView;
    }

    /**
     * attachView and detachView only call the base class.
     */
    @Override
    public void attachView(IBaseView view) {
        super.attachView(view);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    public void addConsultationOrder(Context context, String patientNo, int type, int entrance, String doctorId) {
        // With no view attached, nothing is sent.
        if (isViewAttached()) {
            mView.showLoadingDialog();
            AddConsultationRecordParam param = new AddConsultationRecordParam();
            // The fixed code string selects the server operation; type and entrance are passed
            // through unchanged.
            param.setCode("app.doConsultV4");
            param.setPatientNo(patientNo);
            param.setType(type);
            param.setEntrance(entrance);
            param.setDoctorID(doctorId);
            addSubscription(getApiService(context).addConsultationOrder(param),
                    new AddConsultationCallback(this));
        }
    }
}
