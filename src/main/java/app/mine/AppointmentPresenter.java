/*
 * Builds appointment requests for the attached view and hands them to the API service: one loads
 * the waiting list for the stored user, the other loads the appointments already made for a
 * patient number. Each request is subscribed with a callback that receives this presenter, and the
 * static accessors let those callbacks reach the view. Both loads do nothing unless a view is
 * attached.
 */
package app.mine;

import android.content.Context;

import com.share.kouxiaoer.KXEApplication;
import com.share.kouxiaoer.common.BaseApplication;
import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.entity.req.AlreadyAppointmentParam;
import com.share.kouxiaoer.entity.req.MyAppointmentWaitParam;

public class AppointmentPresenter extends BasePresenter<AppointmentWaitView> implements AppointmentContract2 {

    /**
     * No loading dialog is shown here. The user id is filled in only when the application object
     * is present; otherwise the request goes out without it.
     */
    public void loadWaitList(Context context) {
        if (isViewAttached()) {
            MyAppointmentWaitParam waitParam = new MyAppointmentWaitParam();
            waitParam.setCode("app.getWaitYuyueV2");
            waitParam.setReferer("APP");
            BaseApplication app = (KXEApplication)context.getApplicationContext();
            if (app != null) {
                waitParam.setUserId(app.getStoredUserId());
            }
            addSubscription(getApiService(context).getMyAppointmentWaitList(waitParam), new AppointmentWaitCallback(this));
        }
    }

    public void loadAlreadyAppointment(Context context, String patientNo) {
        if (isViewAttached()) {
            // Unlike the waiting-list load, this one shows the loading dialog before subscribing.
            // The patient number is passed through as given.
            mView.showLoadingDialog();
            AlreadyAppointmentParam alreadyParam = new AlreadyAppointmentParam();
            alreadyParam.setCode("app.getAlreadyYuyue");
            alreadyParam.setPatientNo(patientNo);
            alreadyParam.setReferer("APP");
            addSubscription(getApiService(context).getAlreadyAppointment(alreadyParam), new AppointmentAlreadyCallback(this));
        }
    }

    // Accessors for the request callbacks: each returns the attached view.
    public static Object viewForAlreadyFailure(AppointmentPresenter presenter) { return presenter.mView; }
    public static Object viewForAlreadyFinish(AppointmentPresenter presenter) { return presenter.mView; }
    public static Object viewForAlreadySuccess(AppointmentPresenter presenter) { return presenter.mView; }
    public static Object viewForWaitFailure(AppointmentPresenter presenter) { return presenter.mView; }
    public static Object viewForWaitFinish(AppointmentPresenter presenter) { return presenter.mView; }
    public static Object viewForWaitSuccess(AppointmentPresenter presenter) { return presenter.mView; }
}
