/*
 * Requests the current user's family packages from the API when a view is attached, and lets a
 * callback built with this presenter deliver the result.
 */
package app.mine;

import android.content.Context;

import com.share.kouxiaoer.KXEApplication;
import com.share.kouxiaoer.common.BaseApplication;
import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.entity.req.MyFamilyPackageParam;

public class FamilyPackagePresenter extends BasePresenter<FamilyPackageView> implements FamilyPackageContract {

    public void loadFamilyPackages(Context context) {
        if (isViewAttached()) {
            MyFamilyPackageParam param = new MyFamilyPackageParam();
            param.setCode("app.getFamilyPackage");
            // The user id comes from the value stored on the application object. If that object is
            // absent, the request carries no user id.
            BaseApplication app = (KXEApplication)context.getApplicationContext();
            if (app != null) {
                param.setUserId(app.getStoredUserId());
            }
            addSubscription(getApiService(context).getMyFamilyPackage(param), new FamilyPackageCallback(this));
        }
    }

    FamilyPackageView getView() {
        return mView;
    }
}
