/*
 * Requests an SMS validation code for a phone number. A view must be attached, and the loading
 * dialog is shown first. The request type depends on whether a type was given, but both variants
 * use the same operation code. Both also go to getSmsCode, and their replies are handled by one
 * SmsCallback.
 */
package app.account;

import android.content.Context;

import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.entity.req.SendSmsParam;
import com.share.kouxiaoer.entity.req.SendSmsTypeParam;
import com.share.kouxiaoer.entity.resp.Resp;

import io.reactivex.Observable;
import app.util.TextFormatUtils;
import retrofit2.Response;

public class SmsPresenter extends BasePresenter<SmsView> implements SmsContract {

    // The request callback reaches the attached view through these accessors.
    public static Object viewForSms(SmsPresenter presenter) {
        return presenter.mView;
    }

    public static Object viewForSmsFinish(SmsPresenter presenter) {
        return presenter.mView;
    }

    public static Object viewForSmsError(SmsPresenter presenter) {
        return presenter.mView;
    }

    public void sendSms(Context context, String type, String phone) {
        if (isViewAttached()) {
            mView.showLoadingDialog();
            Observable<Response<Resp<String>>> observable;
            // When TextFormatUtils.isEmpty reports the type empty, only the phone is sent.
            // Otherwise SendSmsTypeParam also carries the type.
            if (TextFormatUtils.isEmpty(type)) {
                SendSmsParam apiParam = new SendSmsParam();
                apiParam.setPhone(phone);
                apiParam.setCode("app.sendValidateCode");
                observable = getApiService(context).getSmsCode(apiParam);
            } else {
                SendSmsTypeParam apiParam = new SendSmsTypeParam();
                apiParam.setPhone(phone);
                apiParam.setType(type);
                apiParam.setCode("app.sendValidateCode");
                // Calls the getSmsCode overload that takes SendSmsTypeParam, which is a different
                // overload from the one in the branch above.
                observable = getApiService(context).getSmsCode(apiParam);
            }
            // The branches differ only in the request built, so the same callback handles either
            // reply.
            addSubscription(observable, new SmsCallback(this));
        }
    }
}
