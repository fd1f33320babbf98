/*
 * Offers two patient-card loads that differ in the request and in how the loading dialog is
 * handled. loadAllPatients sets all to false, always shows the dialog, and uses
 * PatientListCallback, which always dismisses it. loadPatientCardsWithLoading sets all to true and
 * shows the dialog only when asked. It uses PatientListRefreshCallback, which dismisses the dialog
 * only in that case. Both loads send the stored user id when the application is available, and
 * both run only while a view is attached.
 */
package app.account;

import android.content.Context;

import com.share.kouxiaoer.KXEApplication;
import com.share.kouxiaoer.common.BaseApplication;
import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.entity.req.ValvoBexParam;

/**
 * Requests the hospital cards of the application's user for the attached ValvoBexView.
 */
public class PatientCardPresenter extends BasePresenter<ValvoBexView> implements PlaceholderContract {

    // The request callbacks reach the attached view through these accessors.
    public static Object viewForPatients(PatientCardPresenter presenter) {
        // Every accessor in this class returns the same mView, so the accessor a callback picks
        // never changes which view it reaches.
        return presenter.mView;
    }

    public static Object viewForAllPatients(PatientCardPresenter presenter) {
        return presenter.mView;
    }

    public static Object viewForRefresh(PatientCardPresenter presenter) {
        return presenter.mView;
    }

    public static Object viewForFailure(PatientCardPresenter presenter) {
        return presenter.mView;
    }

    public static Object viewForFinish(PatientCardPresenter presenter) {
        return presenter.mView;
    }

    public static Object viewForSuccess(PatientCardPresenter presenter) {
        return presenter.mView;
    }

    /**
     * Shorthand that always shows the loading dialog. Its callback receives true, so the dialog is
     * dismissed when the request finishes.
     */
    public void loadPatientCards(Context context) {
        loadPatientCardsWithLoading(context, true);
    }

    public void loadAllPatients(Context context) {
        BaseApplication application = (KXEApplication) context.getApplicationContext();
        if (isViewAttached()) {
            mView.showLoadingDialog();
            ValvoBexParam apiParam = new ValvoBexParam();
            // If the application is missing, the request still goes out, with no user id set.
            if (application != null) {
                apiParam.setUserId(application.getStoredUserId());
            }
            // Apart from the callback used, this false is the only difference from the request
            // built in loadPatientCardsWithLoading, which sends true.
            apiParam.setAll(false);
            apiParam.setCode("app.getPatientInfoByUserId");
            addSubscription(getApiService(context).getPatientList(apiParam), new PatientListCallback(this));
        }
    }

    public void loadPatientCardsWithLoading(Context context, boolean showLoading) {
        BaseApplication application = (KXEApplication) context.getApplicationContext();
        if (isViewAttached()) {
            // When showLoading is false, a silent refresh skips the dialog. The same flag goes to
            // the callback, so the callback dismisses only a dialog this call actually showed.
            if (showLoading) {
                mView.showLoadingDialog();
            }
            ValvoBexParam apiParam = new ValvoBexParam();
            if (application != null) {
                apiParam.setUserId(application.getStoredUserId());
            }
            apiParam.setAll(true);
            apiParam.setCode("app.getPatientInfoByUserId");
            // Passing showLoading keeps showing and dismissing paired. For example, false means
            // the dialog is neither shown nor dismissed.
            addSubscription(getApiService(context).getPatientList(apiParam), new PatientListRefreshCallback(this, showLoading));
        }
    }
}
