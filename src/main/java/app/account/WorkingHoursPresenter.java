/*
 * Presenter that shows a loading dialog and requests consult working hours for a type and doctor
 * number. It subscribes the request with a WorkingHoursCallback that keeps the doctor number to
 * choose the isRefresh flag. Each of the four static getters returns the same mView as Object.
 */
package app.account;

import android.content.Context;

import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.entity.req.WorkingHoursAndOnlineParam;

public class WorkingHoursPresenter extends BasePresenter<WorkingHoursView> implements WorkingHoursContract {

    public static Object getWorkingHoursFailView(WorkingHoursPresenter presenter) {
        return presenter.mView;
    }

    public static Object getWorkingHoursFinishView(WorkingHoursPresenter presenter) {
        return presenter.mView;
    }

    public static Object getWorkingHoursView(WorkingHoursPresenter presenter) {
        return presenter.mView;
    }

    public static Object getDoctorWorkingHoursView(WorkingHoursPresenter presenter) {
        return presenter.mView;
    }

    public void loadWorkingHours(Context context, int type, String doctorNo) {
        if (isViewAttached()) {
            mView.showLoadingDialog();

            WorkingHoursAndOnlineParam param = new WorkingHoursAndOnlineParam();
            param.setCode("app.getConsultWorkingHoursAndOnline");
            // doctorNo is sent as given and also passed to the callback, where an empty value
            // yields isRefresh false.
            param.setDoctorNo(doctorNo);
            param.setType(type);

            addSubscription(getApiService(context).getConsultWorkingHoursAndOnline(param),
                    new WorkingHoursCallback(this, doctorNo));
        }
    }
}
