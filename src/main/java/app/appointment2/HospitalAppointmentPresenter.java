/*
 * Drives the hospital appointment screen and owns three helper presenters, for patient cards,
 * booking and schedules. attachView creates each helper and attaches it to the same view, and
 * detachView detaches each one that exists. The delegating methods therefore act only after
 * attachView. loadAppointmentDates opens the loading dialog and sends a request built from the
 * organisation id and date. Its callback then shows the appointments or the error on this view.
 */
package app.appointment2;

import android.content.Context;

import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.req.HospitalAppointmentDateParam;

import app.account.AppointmentSchedulePresenter;
import app.account.PatientCardPresenter;

public class HospitalAppointmentPresenter
        extends BasePresenter<HospitalAppointmentView>
        implements AppointmentMarker {

    public PatientCardPresenter patientCardPresenter;
    public AppointmentGuahaoPresenter bookingPresenter;
    /**
     * This helper is exposed as a public field; within this class only its attach and detach are
     * handled.
     */
    public AppointmentSchedulePresenter schedulePresenter;

    // 供回调类访问视图
    public static Object getViewOnFailure(HospitalAppointmentPresenter presenter) {
        return presenter.mView;
    }

    public static Object getViewOnFinish(HospitalAppointmentPresenter presenter) {
        return presenter.mView;
    }

    public static Object getViewOnSuccess(HospitalAppointmentPresenter presenter) {
        return presenter.mView;
    }

    @Override
    public void attachView(IBaseView iBaseView) {
        // The base attach runs first so mView is set. Every helper is then attached to that same
        // view.
        super.attachView(iBaseView);
        patientCardPresenter = new PatientCardPresenter();
        patientCardPresenter.attachView(iBaseView);
        bookingPresenter = new AppointmentGuahaoPresenter();
        bookingPresenter.attachView(iBaseView);
        schedulePresenter = new AppointmentSchedulePresenter();
        schedulePresenter.attachView(iBaseView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Each helper is null-checked so detachView works even if attachView never ran.
        if(patientCardPresenter != null) {
            patientCardPresenter.detachView();
        }
        if(bookingPresenter != null) {
            bookingPresenter.detachView();
        }
        if(schedulePresenter != null) {
            schedulePresenter.detachView();
        }
    }

    public void loadAllPatients(Context context) {
        // Does nothing until attachView has created the helper.
        if(patientCardPresenter != null) {
            patientCardPresenter.loadAllPatients(context);
        }
    }

    public void submitAppointment(Context context, String cardno, String doctorNo, String date, String shift) {
        // Arguments go to the booking helper in the order card number, doctor number, date, shift.
        // The call does nothing before attachView.
        if(bookingPresenter != null) {
            bookingPresenter.bookAppointment(context, cardno, doctorNo, date, shift);
        }
    }

    public void loadAppointmentDates(Context context, String orgId, String date) {
        // With no view attached, neither the dialog nor the request happens.
        if (isViewAttached()) {
            mView.showLoadingDialog();
            HospitalAppointmentDateParam param = new HospitalAppointmentDateParam();
            // The request carries a fixed code string together with the given date and
            // organisation id.
            param.setCode("app.getAppointmentRegistration");
            param.setDate(date);
            param.setOrgId(orgId);
            addSubscription(
                    getApiService(context).getHospitalAppointmentData(param),
                    new HospitalAppointmentsCallback(this)
            );
        }
    }
}
