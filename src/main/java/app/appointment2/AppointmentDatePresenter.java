/*
 * Presenter for the appointment-date screen. It fetches one day's appointment schedule for an
 * organisation itself. It hands patient cards, booking and server time to three sub-presenters
 * that share its view. attachView creates and attaches those sub-presenters and detachView
 * detaches them, so the delegating methods do nothing until attachView has run. Replies to the
 * date request are handled by AppointmentDateCallback, which reads the view through the static
 * accessors here.
 */
package app.appointment2;

import android.content.Context;

import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.req.HospitalAppointmentDateParam;

import app.account.AppointmentSchedulePresenter;
import app.account.PatientCardPresenter;

public class AppointmentDatePresenter extends BasePresenter<DateSchedulingView> implements AppointmentMarker {
    public PatientCardPresenter patientCardPresenter;
    public AppointmentGuahaoPresenter bookingPresenter;
    public AppointmentSchedulePresenter schedulePresenter;

    /**
     * Returns the attached view so the separate AppointmentDateCallback class can reach it. The
     * three accessors return the same object.
     */
    public static Object failureView(AppointmentDatePresenter presenter) {
        return presenter.mView;
    }

    public static Object finishView(AppointmentDatePresenter presenter) {
        return presenter.mView;
    }

    public static Object successView(AppointmentDatePresenter presenter) {
        return presenter.mView;
    }

    /**
     * Each call builds fresh sub-presenters, all bound to the same view as this presenter.
     */
    @Override
    public void attachView(IBaseView view) {
        super.attachView(view);
        patientCardPresenter = new PatientCardPresenter();
        patientCardPresenter.attachView(view);
        bookingPresenter = new AppointmentGuahaoPresenter();
        bookingPresenter.attachView(view);
        schedulePresenter = new AppointmentSchedulePresenter();
        schedulePresenter.attachView(view);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (patientCardPresenter != null) {
            patientCardPresenter.detachView();
        }
        if (bookingPresenter != null) {
            bookingPresenter.detachView();
        }
        if (schedulePresenter != null) {
            schedulePresenter.detachView();
        }
    }

    /**
     * This null check, and the ones in the next two methods, make the call a no-op when attachView
     * has not run.
     */
    public void loadAllPatients(Context context) {
        if (patientCardPresenter != null)
            patientCardPresenter.loadAllPatients(context);
    }

    public void loadSchedule(Context context) {
        if (schedulePresenter != null)
            schedulePresenter.loadServerTime(context);
    }

    public void submitAppointment(Context context, String patientNo, String doctorNo, String date, String shift) {
        if (bookingPresenter != null)
            bookingPresenter.bookAppointment(context, patientNo, doctorNo, date, shift);
    }

    public void loadAppointmentDates(Context context, String orgId, String appointmentDay) {
        fetchAppointmentDates(context, true, orgId, appointmentDay);
    }

    /**
     * Nothing is sent unless a view is attached. The loading dialog appears only when toShowDialog
     * is true, but the callback's onFinish calls dismissLoadingDialog either way.
     */
    public void fetchAppointmentDates(Context context, boolean toShowDialog, String orgId, String appointmentDay) {
        if (isViewAttached()) {
            if (toShowDialog)
                mView.showLoadingDialog();
            //请求出诊时间
            HospitalAppointmentDateParam dateParam = new HospitalAppointmentDateParam();
            // The request code, the day and the organisation id fully describe the query. The
            // callback is created per request and holds this presenter to reach the view.
            dateParam.setCode("app.getAppointRegV2");
            dateParam.setDate(appointmentDay);
            dateParam.setOrgId(orgId);
            addSubscription(getApiService(context).getHospitalAppointmentData(dateParam),
                    new AppointmentDateCallback(this));
        }
    }
}
