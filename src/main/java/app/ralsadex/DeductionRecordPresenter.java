/*
 * Starts the deduction record request for one signing id and routes the reply through
 * DeductionRecordCallback to the attached view. The three static accessors expose the presenter's
 * mView field to that callback.
 */
package app.ralsadex;

import android.content.Context;

import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.entity.req.DeductionRecordParam;

public class DeductionRecordPresenter extends BasePresenter<DeductionRecordView> implements ChoiceDialog {
    // Accessors that let the callbacks reach the attached view.
    public static Object getViewOnFailure(DeductionRecordPresenter presenter) {
        return presenter.mView;
    }

    public static Object getViewOnFinish(DeductionRecordPresenter presenter) {
        return presenter.mView;
    }

    public static Object getViewOnSuccess(DeductionRecordPresenter presenter) {
        return presenter.mView;
    }

    public void loadDeductionRecords(Context context, String signId) {
        // With no view attached, nothing is requested and no loading dialog is opened.
        if (!this.isViewAttached()) return;
        mView.showLoadingDialog();
        // The request carries a fixed code string plus the signing id passed in.
        DeductionRecordParam param = new DeductionRecordParam();
        param.setCode("app.getServicePayRecord");
        param.setSignId(signId);

        // The callback is built around this presenter so its results reach mView. Its onFinish
        // closes the dialog shown above.
        this.addSubscription(getApiService(context).getDeductionRecordList(param), new DeductionRecordCallback(this));
    }
}
