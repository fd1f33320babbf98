/*
 * Sends the app version check with the platform fixed to android and the version passed in. The
 * loading dialog is optional. checkVersion runs the check silently, while checkVersionWithLoading
 * lets the caller show the dialog. CheckVersionCallback handles the reply and reaches mView
 * through the static accessors.
 */
package app.account;

import android.content.Context;

import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.entity.req.AppVersionParam;

public class VersionPresenter extends BasePresenter<AppVersionView> implements AppointmentContract {

    // The request callback reaches the attached view through these accessors.
    public static Object viewForRequest(VersionPresenter presenter) {
        return presenter.mView;
    }

    public static Object viewForError(VersionPresenter presenter) {
        return presenter.mView;
    }

    public static Object viewForFinish(VersionPresenter presenter) {
        return presenter.mView;
    }

    public void checkVersion(Context context, String version) {
        // Shows no dialog. CheckVersionCallback still calls dismissLoadingDialog when the request
        // finishes.
        checkVersionWithLoading(context,version,false);
    }

    public void checkVersionWithLoading(Context context, String version,boolean isLoding) {
        if (isViewAttached()) {
            // The dialog is shown only when the flag is true. With false, the request goes out
            // without any visible progress.
            if (isLoding) {
                mView.showLoadingDialog();
            }
            AppVersionParam apiParam = new AppVersionParam();
            apiParam.setCode("app.checkVersion");
            // The platform value is fixed here, so every caller checks against the android
            // release.
            apiParam.setPlatform("android");
            apiParam.setVersion(version);
            addSubscription(getApiService(context).checkVersion(apiParam), new CheckVersionCallback(this));
        }
    }
}
