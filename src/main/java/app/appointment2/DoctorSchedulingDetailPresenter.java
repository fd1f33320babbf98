/*
 * Drives the doctor scheduling detail screen and owns two helper presenters, one for patient cards
 * and one for booking. attachView creates both helpers and attaches them to the same view, and
 * detachView detaches them. loadAllPatients and submitAppointment therefore reach a helper only
 * after attachView has run. loadDoctorSchedulingDetail opens the loading dialog and subscribes the
 * API call. Its callback then reports back to the view through the static accessors.
 */
package app.appointment2;

import android.content.Context;

import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.req.GetDoctorSchedulingDetailParam;

import app.account.PatientCardPresenter;

public class DoctorSchedulingDetailPresenter
        extends BasePresenter<DoctorSchedulingDetailView>
        implements AppointmentMarker {

    public PatientCardPresenter patientCardPresenter;
    public AppointmentGuahaoPresenter bookingPresenter;

    // 供回调类访问视图
    public static Object getViewOnFailure(DoctorSchedulingDetailPresenter presenter) {
        // Each accessor returns the attached view typed as Object, and the callback casts it to
        // DoctorSchedulingDetailView before use.
        return presenter.mView;
    }

    public static Object getViewOnFinish(DoctorSchedulingDetailPresenter presenter) {
        return presenter.mView;
    }

    public static Object getViewOnSuccess(DoctorSchedulingDetailPresenter presenter) {
        return presenter.mView;
    }

    @Override
    public void attachView(IBaseView iBaseView) {
        // The base attach runs first so this presenter's own view is set. Both helpers are then
        // given that same view.
        super.attachView(iBaseView);
        patientCardPresenter = new PatientCardPresenter();
        patientCardPresenter.attachView(iBaseView);
        bookingPresenter = new AppointmentGuahaoPresenter();
        bookingPresenter.attachView(iBaseView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // The null checks let detachView run safely even when attachView never created the
        // helpers.
        if(patientCardPresenter != null) {
            patientCardPresenter.detachView();
        }
        if(bookingPresenter != null) {
            bookingPresenter.detachView();
        }
    }

    public void loadAllPatients(Context context) {
        // Before attachView the helper is null, and the call does nothing.
        if(patientCardPresenter != null) {
            patientCardPresenter.loadAllPatients(context);
        }
    }

    public void submitAppointment(Context context, String cardno, String doctorNo, String date, String shift) {
        // Arguments go to the booking helper in the order card number, doctor number, date, shift.
        if(bookingPresenter != null) {
            bookingPresenter.bookAppointment(context, cardno, doctorNo, date, shift);
        }
    }


    public void loadDoctorSchedulingDetail(Context context, String doctorNo) {
        // With no view attached, no loading dialog is shown and no request is sent.
        if (isViewAttached()) {
            mView.showLoadingDialog();
            GetDoctorSchedulingDetailParam param = new GetDoctorSchedulingDetailParam();
            // The request carries a fixed code string plus the doctor number, and no other
            // parameters.
            param.setCode("app.getDoctorRegistrationInfo");
            param.setDoctorNo(doctorNo);
            // The callback is given this presenter so it can reach mView through the static
            // accessors above.
            addSubscription(
                    getApiService(context).getDoctorSchedulingDetail(param),
                    new DoctorSchedulingDetailCallback(this)
            );
        }
    }
}
