/*
 * Starts the two requests behind the signing and bank-card screen: the signed-patient list and the
 * bound bank card. Each method builds a parameter object with a fixed code and the stored user id.
 * It then registers the API observable with addSubscription together with a callback.
 * AlreadySigningCallback and BankCardCallback later reach mView through the static accessors,
 * because the field is protected.
 */
package app.mine;

import android.content.Context;

import com.share.kouxiaoer.KXEApplication;
import com.share.kouxiaoer.common.BaseApplication;
import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.entity.req.AlreadyBindBankCardParam;
import com.share.kouxiaoer.entity.req.AlreadySigningParam;

public class SigningAndBankCardPresenter extends BasePresenter<SigningAndBankCardView> implements AppointmentView {

    // Static access to the protected view for the callback classes.
    public static Object viewForSigningFailure(SigningAndBankCardPresenter presenter) {
        return presenter.mView;
    }

    public static Object viewForSigningFinish(SigningAndBankCardPresenter presenter) {
        return presenter.mView;
    }

    public static Object viewForSigningSuccess(SigningAndBankCardPresenter presenter) {
        return presenter.mView;
    }

    public static Object viewForBankCardFailure(SigningAndBankCardPresenter presenter) {
        return presenter.mView;
    }

    public static Object viewForBankCardSuccess(SigningAndBankCardPresenter presenter) {
        return presenter.mView;
    }

    /**
     * Does nothing when no view is attached; the flag travels to the callback and decides whether
     * failures are shown.
     */
    public void loadSigningList(Context context , boolean showErrorOnFailure){
        if(isViewAttached()){
            // Opened before the request; AlreadySigningCallback.onFinish dismisses it.
            mView.showLoadingDialog();
            BaseApplication application ;
            AlreadySigningParam param = new AlreadySigningParam();
            param.setCode("app.getMonthlyService");
            // The application context is cast to KXEApplication; if it is null, the user id stays
            // unset and the request goes out without it.
            if((application = (KXEApplication) context.getApplicationContext()) != null){
                param.setUserId(application.getStoredUserId());
            }
            // The request observable and its callback are handed to BasePresenter.addSubscription
            // as a pair.
            addSubscription( getApiService(context).alreadySigningList(param) ,
                    new AlreadySigningCallback(this ,showErrorOnFailure));
        }
    }

    /**
     * Same flow as loadSigningList but with no loading dialog, which is why
     * BankCardCallback.onFinish is empty.
     */
    public void loadBankCards(Context context , boolean showErrorOnFailure) {
        if(isViewAttached()) {
            AlreadyBindBankCardParam param = new AlreadyBindBankCardParam();
            param.setCode("app.getBankCards");
            BaseApplication application;
            if ((application = (KXEApplication) context.getApplicationContext()) != null) {
                param.setUserId(application.getStoredUserId());
            }
            // BankCardCallback receives the flag, so a silent refresh can skip error display.
            addSubscription(getApiService(context).getBindBanckCard(param),
                    new BankCardCallback(this ,showErrorOnFailure));
        }
    }

}
