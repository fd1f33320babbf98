/*
 * Combines three child presenters with one request of its own. attachView creates
 * UserInfoPresenter, PatientCardPresenter and VersionPresenter and attaches each to the same view,
 * and detachView detaches them along with the parent. The load and check methods only forward to a
 * child, and loadImSig sends its request with ImSigCallback, which keeps the signature in the
 * application.
 */
package app.ui.listeners;

import android.content.Context;

import com.share.kouxiaoer.KXEApplication;
import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.req.ImSigParam;

import app.account.PatientCardPresenter;
import app.account.UserInfoPresenter;
import app.account.VersionPresenter;

/**
 * Presenter of the main screen: user info, hospital cards and version check go to their own
 * presenters bound to the same view; the Tencent IM signature (for the IM login behind the red
 * dots) is fetched here.
 */
public class AppointmentDateContract extends BasePresenter<MainView> {
    public UserInfoPresenter userInfoPresenter;
    public PatientCardPresenter patientCardPresenter;
    public VersionPresenter versionPresenter;

    @Override
    public void attachView(IBaseView view) {
        // The children are created only in attachView, so calls made before it reach no child and
        // do nothing.
        super.attachView(view);
        userInfoPresenter = new UserInfoPresenter();
        userInfoPresenter.attachView(view);
        patientCardPresenter = new PatientCardPresenter();
        patientCardPresenter.attachView(view);
        versionPresenter = new VersionPresenter();
        versionPresenter.attachView(view);
    }

    @Override
    public void detachView() {
        super.detachView();
        // The null checks cover a detach without an earlier attach.
        if (userInfoPresenter != null) {
            userInfoPresenter.detachView();
        }
        if (patientCardPresenter != null) {
            patientCardPresenter.detachView();
        }
        if (versionPresenter != null) {
            versionPresenter.detachView();
        }
    }

    public void loadUserInfo(Context context) {
        if (userInfoPresenter != null) {
            userInfoPresenter.loadUserInfo(context);
        }
    }

    public void loadHospitalCards(Context context) {
        if (patientCardPresenter != null) {
            patientCardPresenter.loadPatientCardsWithLoading(context, false);
        }
    }

    public void checkAppVersion(Context context, String version) {
        if (versionPresenter != null) {
            versionPresenter.checkVersion(context, version);
        }
    }

    public void loadImSig(Context context) {
        KXEApplication application = (KXEApplication) context.getApplicationContext();
        // Sent only while a view is attached and the user is logged in; otherwise nothing is
        // requested and no callback runs.
        if (isViewAttached() && application.isLogin()) {
            ImSigParam param = new ImSigParam();
            // ImSigCallback gets this presenter to check for and reach the view, and the
            // application to store the signature in.
            param.setCode("app.getImSig");
            addSubscription(getApiService(context).getImSig(param), new ImSigCallback(this, application));
        }
    }
}
