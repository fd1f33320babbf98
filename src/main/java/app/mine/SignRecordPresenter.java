/*
 * Shows the loading dialog, then asks for the cancelled-signing records of the stored user id and
 * hands the reply to SignRecordListCallback. The callback holds this presenter and reaches its
 * view through the three static accessors, each of which returns the current view as a plain
 * Object that the caller must cast.
 */
package app.mine;

import android.content.Context;

import com.share.kouxiaoer.KXEApplication;
import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.entity.req.SignRecordParam;
import com.share.kouxiaoer.retrofit.HttpConfig;

/**
 * Loads the signed-in user's records of cancelled signed services; the callback reaches the view through the
 * static accessors below.
 */
public class SignRecordPresenter extends BasePresenter<SignRecordView> implements SignRecordPresenterContract {

    public static Object getViewForSuccess(SignRecordPresenter presenter) {
        return presenter.mView;
    }

    public static Object getViewForError(SignRecordPresenter presenter) {
        return presenter.mView;
    }

    public static Object getViewForFinish(SignRecordPresenter presenter) {
        return presenter.mView;
    }

    public void loadSignRecords(Context context) {
        // With no view attached nothing happens, not even the dialog.
        if (isViewAttached()) {
            mView.showLoadingDialog();
            SignRecordParam param = new SignRecordParam();
            param.setCode(HttpConfig.SIGN_RECORD_LIST);
            param.setUserId(((KXEApplication) context.getApplicationContext()).getStoredUserId());
            addSubscription(getApiService(context).getSignRecordList(param), new SignRecordListCallback(this));
        }
    }
}
