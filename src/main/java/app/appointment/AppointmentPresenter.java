/*
 * Presenter for the appointment screen that sends two requests through the base presenter's
 * addSubscription. One fetches recommended registrations for the logged-in user; the other cancels
 * one registration by id. TipGuahaoCallback and CancelOrderCallback handle the results and reach
 * the view through the static accessors below. Both request methods return without doing anything
 * when no view is attached.
 */
package app.appointment;

import android.content.Context;

import com.share.kouxiaoer.KXEApplication;
import com.share.kouxiaoer.common.BaseApplication;
import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.entity.req.CancelOrderParam;
import com.share.kouxiaoer.entity.req.TipGuahaoParam;

public class AppointmentPresenter extends BasePresenter<AppointmentView> implements AppointmentContract{
    // Accessors for the attached view, used by the request callbacks
    public static Object getTipFailureView(AppointmentPresenter presenter){
        return presenter.mView;
    }

    public static Object getTipFinishView(AppointmentPresenter presenter){
        return presenter.mView;
    }

    public static Object getTipSuccessView(AppointmentPresenter presenter){
        return presenter.mView;
    }

    public static Object getCancelFailureView(AppointmentPresenter presenter){
        return presenter.mView;
    }

    public static Object getCancelFinishView(AppointmentPresenter presenter){
        return presenter.mView;
    }

    public static Object getCancelSuccessView(AppointmentPresenter presenter){
        return presenter.mView;
    }

    @Override
    public void fetchTipGuahaoList(Context context){
        if(!isViewAttached()) return;
        // The application context is cast to KXEApplication, and the fetch stops quietly when no
        // user is logged in.
        KXEApplication app = ((KXEApplication)context.getApplicationContext());
        if(app == null || !app.isLogin()) return;
        TipGuahaoParam tipGuahaoParam = new TipGuahaoParam();
        tipGuahaoParam.setUserId(app.getCurrentUserId());
        tipGuahaoParam.setCode("app.getRegistrationDetail");
        // The recommend flag is sent as the string "true", and the code field names the server
        // operation.
        tipGuahaoParam.setRecommend(String.valueOf(true));
        addSubscription(getApiService(context).getTipGuahaoList(tipGuahaoParam), new TipGuahaoCallback(this));
    }

    @Override
    public void cancelOrder(Context context, String guahaoNumber){
        if(!isViewAttached()) return;
        // The loading dialog shown here is dismissed in CancelOrderCallback.onFinish.
        mView.showLoadingDialog();
        CancelOrderParam cancelOrderParam = new CancelOrderParam();
        cancelOrderParam.setCode("app.cancelRegistration");
        // The given guahaoNumber is sent as the registration id to cancel.
        cancelOrderParam.setId(guahaoNumber);
        addSubscription(getApiService(context).cancelGuaHaoOrder(cancelOrderParam), new CancelOrderCallback(this));
    }
}
