/*
 * Builds and sends the register request and owns two helper presenters that share its view.
 * attachView must run first: it creates the ClausePresenter and SmsPresenter, and until then
 * sendCaptcha and sendSmsCode do nothing. registerValvoBex shows the loading dialog, fills a
 * RegisterValvoBexParam and subscribes a RegisterValvoBexCallback, which reads the view back
 * through the static accessors.
 */
package app.valvobex;

import app.account.ClausePresenter;
import app.account.SmsPresenter;

import android.content.Context;

import com.share.kouxiaoer.KXEApplication;
import com.share.kouxiaoer.common.BaseApplication;
import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.req.RegisterValvoBexParam;

public class RegisterValvoBexPresenter extends BasePresenter<RegisterValvoBexView> implements RegisterValvoBexContract {
    public ClausePresenter smsPresenter;
    public SmsPresenter captchaPresenter;

    /**
     * The three static accessors return mView for RegisterValvoBexCallback, which casts it to
     * RegisterValvoBexView.
     */
    public static Object getViewForFailure(RegisterValvoBexPresenter presenter) {
        return presenter.mView;
    }

    public static Object getViewForFinish(RegisterValvoBexPresenter presenter) {
        return presenter.mView;
    }

    public static Object getViewForSuccess(RegisterValvoBexPresenter presenter) {
        return presenter.mView;
    }

    @Override
    public void attachView(IBaseView view) {
        super.attachView(view);
        // Each attach creates fresh helpers bound to the same view.
        smsPresenter = new ClausePresenter();
        smsPresenter.attachView(view);
        captchaPresenter = new SmsPresenter();
        captchaPresenter.attachView(view);
    }

    @Override
    public void detachView() {
        super.detachView();
        // The null checks let detachView run even if attachView never did.
        if (smsPresenter != null) {
            smsPresenter.detachView();
        }
        if (captchaPresenter != null) {
            captchaPresenter.detachView();
        }
    }

    public void sendCaptcha(Context context, String patientPhone) {
        if (captchaPresenter != null) {
            captchaPresenter.sendSms(context, "9", patientPhone);
        }
    }

    public void sendSmsCode(Context context) {
        if (smsPresenter != null) {
            // Calls ClausePresenter.loadClause with the fixed key "bkxz"; no phone number is
            // involved.
            smsPresenter.loadClause(context, "bkxz");
        }
    }

    public void registerValvoBex(Context context, String patientName, int sex, String birthday, String IDNumber, String guardianName, String relation, String guardianIDNumber, String areaCode, String street, String patientPhone, String validateCode) {
        // Without an attached view the call is dropped, so no dialog is shown and no request is
        // sent.
        if (isViewAttached()) {
            mView.showLoadingDialog();
            RegisterValvoBexParam creator = new RegisterValvoBexParam();
            creator.setPatientName(patientName);
            creator.setSex(sex);
            creator.setBirthday(birthday);
            creator.setIDNumber(IDNumber);
            creator.setGuardianName(guardianName);
            creator.setGuardianIDNumber(guardianIDNumber);
            creator.setRelation(relation);
            creator.setAreaCode(areaCode);
            creator.setStreet(street);
            creator.setPatientPhone(patientPhone);
            // The application context is cast to KXEApplication to read the stored user id; if it
            // is null, the param goes out without one.
            BaseApplication baseApplication = (KXEApplication) context.getApplicationContext();
            if (baseApplication != null) {
                creator.setUserId(baseApplication.getStoredUserId());
            }
            creator.setValidateCode(validateCode);
            // This fixed code string goes in the same slot where UpdateValvoBexPresenter sends
            // "app.fastRegistrationFillPatientInfo".
            creator.setCode("app.addPatientInfo");
            // The request and its callback go to addSubscription; the callback's onFinish
            // dismisses the dialog shown above.
            addSubscription(getApiService(context).registerValvoBex(creator), new RegisterValvoBexCallback(this));
        }
    }
}
