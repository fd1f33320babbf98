/*
 * Sends the booking request for one patient, doctor, date and shift, and hands the reply to
 * AppointmentGuahaoCallback. The three static getters give that callback the presenter's mView.
 * bookAppointment does nothing when no view is attached. Otherwise it shows the loading dialog
 * before subscribing, so the callback's onFinish has a dialog to dismiss.
 */
package app.appointment2;

import android.content.Context;

import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.entity.req.AppointmentGuahaoParam;

public class AppointmentGuahaoPresenter
        extends BasePresenter<TipGuahaoDetailView>
        implements AppointmentMarker {

    public static Object getFailureView(AppointmentGuahaoPresenter presenter) {
        return presenter.mView;
    }

    public static Object getFinishView(AppointmentGuahaoPresenter presenter) {
        return presenter.mView;
    }

    public static Object getSuccessView(AppointmentGuahaoPresenter presenter) {
        return presenter.mView;
    }

    public void bookAppointment(Context context,
                                String patientNo,
                                String doctorNo,
                                String date,
                                String shift) {
        if (isViewAttached()) {
            mView.showLoadingDialog();

            AppointmentGuahaoParam param = new AppointmentGuahaoParam();
            // This fixed action code is set on every booking request. The caller's strings are
            // copied into the param without checks.
            param.setCode("app.appointmentRegistration");
            param.setPatientNo(patientNo);
            param.setDoctorNo(doctorNo);
            param.setDate(date);
            // Referer marks the request as coming from android.
            param.setShift(shift);
            param.setReferer("android");

            addSubscription(getApiService(context).appointmentGuahao(param),
                    new AppointmentGuahaoCallback(this));
        }
    }
}
