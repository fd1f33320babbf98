/*
 * Fetches the user's family package use records and passes them to a FamilyRecordView. loadRecords
 * shows the loading dialog, builds the request and subscribes with a FamilyPackageRecordCallback
 * that holds this presenter. The callback then reaches the view through the three static getters,
 * which all return the same mView.
 */
package app.order.detail;

import android.content.Context;

import com.share.kouxiaoer.KXEApplication;
import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.entity.req.FamilyPackageUsedRecordParam;

public class FamilyPackagePresenter extends BasePresenter<FamilyRecordView> implements FamilyPackagePresenterContract {

    public void loadRecords(Context context) {
        // While no view is attached, nothing is sent and no dialog is shown.
        if (isViewAttached()) {
            mView.showLoadingDialog();
            FamilyPackageUsedRecordParam param = new FamilyPackageUsedRecordParam();
            param.setCode("app.getPackageUseRecord");
            KXEApplication application = (KXEApplication) context.getApplicationContext();
            // A null application leaves the user id unset, but the request is still sent.
            if (application != null) {
                param.setUserId(application.getStoredUserId());
            }
            addSubscription(getApiService(context).getFamilyPackageUsedRecordList(param),
                    new FamilyPackageRecordCallback(this));
        }
    }

    public static Object getFailureView(FamilyPackagePresenter presenter) {
        return presenter.mView;
    }

    public static Object getFinishView(FamilyPackagePresenter presenter) {
        return presenter.mView;
    }

    public static Object getSuccessView(FamilyPackagePresenter presenter) {
        return presenter.mView;
    }
}
