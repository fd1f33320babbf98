/*
 * Sends the booked-appointment list request and the cancel request through the presenter's
 * subscriptions, but only while a view is attached. Both answers carry their real result as a JSON
 * string inside the body's data field, which parse turns into a RespData; status "0" means
 * success. A list failure goes to onListLoadError and a cancel failure to onLoadError. Only the
 * cancel shows a loading dialog and later dismisses it.
 */
package mvp;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.KXEApplication;
import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.entity.req.CancelAppointmentParam;
import com.share.kouxiaoer.entity.req.MyAppointmentAlreadyParam;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.MyAppointmentAlreadyContent;
import com.share.kouxiaoer.retrofit.RxCallback;

import app.util.TextFormatUtils;
import retrofit2.Response;

/**
 * Pages through the user's booked physiotherapy appointments and cancels one.
 */
public class AppointmentAlreadyPresenter extends BasePresenter<AppointmentAlreadyView> {

    public void loadAppointments(Context context, int page, int pageSize) {
        if (isViewAttached()) {
            MyAppointmentAlreadyParam param = new MyAppointmentAlreadyParam();
            param.setCode("app.getAlreadyYuyue");
            // The user id comes from the application's stored value; page and pageSize are passed
            // as given, and AppointmentDateContract starts pages at 1.
            param.setUserId(((KXEApplication) context.getApplicationContext()).getStoredUserId());
            param.setCurrent(page);
            param.setSize(pageSize);
            addSubscription(getApiService(context).getMyAppointmentAlreadyList(param), new RxCallback<Response<Resp<String>>>() {
                @Override
                public void onSuccess(Response<Resp<String>> response) {
                    RespData<MyAppointmentAlreadyContent> data = parse(response, new TypeReference<RespData<MyAppointmentAlreadyContent>>() {
                    });
                    if (data != null && "0".equals(data.getStatus())) {
                        mView.onAppointmentsLoaded(data.getData());
                    } else {
                        // Routing through onFailure means an empty data string also reaches
                        // onListLoadError, with null code and message.
                        onFailure(data != null ? data.getStatus() : null, data != null ? data.getMsg() : null);
                    }
                }

                @Override
                public void onFailure(String code, String msg) {
                    mView.onListLoadError(code, msg);
                }

                @Override
                public void onFinish() {
                }
            });
        }
    }

    public void cancelAppointment(Context context, String id) {
        if (isViewAttached()) {
            mView.showLoadingDialog();
            CancelAppointmentParam param = new CancelAppointmentParam();
            param.setCode("app.wechat.stopYuyue");
            param.setId(id);
            addSubscription(getApiService(context).cancelAppointment(param), new RxCallback<Response<Resp<String>>>() {
                @Override
                public void onSuccess(Response<Resp<String>> response) {
                    RespData<String> data = parse(response, new TypeReference<RespData<String>>() {
                    });
                    if (data != null && "0".equals(data.getStatus())) {
                        mView.onCancelSuccess();
                    } else if (data != null) {
                        onFailure(data.getStatus(), data.getMsg());
                    }
                }

                @Override
                public void onFailure(String code, String msg) {
                    mView.onLoadError(code, msg);
                }

                @Override
                public void onFinish() {
                    mView.dismissLoadingDialog();
                }
            });
        }
    }

    /**
     * An empty data string gives null without calling fastjson; both callers treat null as no
     * usable answer.
     */
    static <T> RespData<T> parse(Response<Resp<String>> response, TypeReference<RespData<T>> type) {
        String data = response.body().getData();
        return TextFormatUtils.isEmptyString(data) ? null : JSON.parseObject(data, type);
    }
}
