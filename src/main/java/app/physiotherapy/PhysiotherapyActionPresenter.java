/*
 * Presenter for the physiotherapy advice view: it loads advice and existing appointments through
 * the API service, and hands patient-card loading to an inner PatientCardPresenter that shares the
 * same view. Each load shows a loading dialog and subscribes a callback; the callbacks reach mView
 * through the static getters and dismiss the dialog in onFinish.
 */
package app.physiotherapy;

import android.content.Context;

import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.req.AlreadyAppointmentParam;
import com.share.kouxiaoer.entity.req.PatientParam;

import app.account.PatientCardPresenter;

public class PhysiotherapyActionPresenter extends BasePresenter<PhysiotherapyAdviceView> implements PhysiotherapyAdviceContract {
    /**
     * Created on each attachView and attached to the same view; it is null until the first attach,
     * which loadPatientCards and detachView both check for.
     */
    public PatientCardPresenter payPresenter;

    /**
     * The six static getters all return mView as an Object, and their callers cast it back to
     * PhysiotherapyAdviceView.
     */
    public static Object getViewAppointmentFailure(PhysiotherapyActionPresenter presenter) {
        return presenter.mView;
    }

    public static Object getViewAppointmentFinish(PhysiotherapyActionPresenter presenter) {
        return presenter.mView;
    }

    public static Object getViewAppointmentSuccess(PhysiotherapyActionPresenter presenter) {
        return presenter.mView;
    }

    public static Object getViewAdviceFailure(PhysiotherapyActionPresenter presenter) {
        return presenter.mView;
    }

    public static Object getViewAdviceFinish(PhysiotherapyActionPresenter presenter) {
        return presenter.mView;
    }

    public static Object getViewAdviceSuccess(PhysiotherapyActionPresenter presenter) {
        return presenter.mView;
    }

    @Override
    public void attachView(IBaseView view) {
        super.attachView(view);
        payPresenter = new PatientCardPresenter();
        payPresenter.attachView(view);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (payPresenter != null) {
            payPresenter.detachView();
        }
    }

    public void loadPatientCards(Context context) {
        if (payPresenter != null) {
            payPresenter.loadAllPatients(context);
        }
    }

    /**
     * 加载理疗科普内容
     *
     * @param context   上下文
     * @param patientNo 就诊号
     */
    public void loadPhysiotherapyAdvice(Context context, String patientNo) {
        // With no view attached, nothing is shown and no request is made.
        if (isViewAttached()) {
            mView.showLoadingDialog();
            PatientParam param = new PatientParam();
            param.setCode("app.getPhyTherapyAdvice");
            param.setPatientNo(patientNo);

            addSubscription(getApiService(context).getPhysiotherapyAdvice(param),
                    new PhysiotherapyAdviceCallback(this));
        }
    }

    /**
     * 加载已经预约的数据
     *
     * @param context   上下文
     * @param patientNo 就诊号
     */
    public void loadAlreadyAppointment(Context context, String patientNo) {
        if (isViewAttached()) {
            mView.showLoadingDialog();

            AlreadyAppointmentParam param = new AlreadyAppointmentParam();
            param.setCode("app.getAlreadyYuyue");
            param.setPatientNo(patientNo);
            // Unlike the advice request, this one also sends the referer "APP".
            param.setReferer("APP");

            // MyAppointmentCallback gets this presenter so it can reach mView through the getters;
            // its onFinish dismisses the dialog shown above.
            addSubscription(getApiService(context).getAlreadyAppointment(param),
                    new MyAppointmentCallback(this));
        }
    }
}
