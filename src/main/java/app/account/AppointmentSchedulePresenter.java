/*
 * Fetches the server's time while a loading dialog is shown and passes the parsed ServerTime to
 * the view. A non-"0" status is shown through the same error method as other failures. The request
 * goes out only while a view is attached.
 */
package app.account;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.entity.req.ServerTimeParam;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.ServerTime;
import com.share.kouxiaoer.retrofit.RxCallback;

import app.util.TextFormatUtils;
import retrofit2.Response;

/**
 * Asks the server for its time, from which the booking screens count their dates.
 */
public class AppointmentSchedulePresenter extends BasePresenter<ServerTimeView> implements PlaceholderContract {

    public void loadServerTime(Context context) {
        if (isViewAttached()) {
            // The dialog opens only once the attach check has passed.
            mView.showLoadingDialog();
            ServerTimeParam param = new ServerTimeParam();
            param.setCode("app.getServerTime");
            addSubscription(getApiService(context).getServerTime(param), new RxCallback<Response<Resp<String>>>() {
                @Override
                public void onSuccess(Response<Resp<String>> response) {
                    Resp<String> resp = response.body();
                    // An empty data field leads to no result call on the view.
                    if (!TextFormatUtils.isEmptyString(resp.getData())) {
                        // ServerTimeType, built with this presenter, gives fastjson the type for a
                        // RespData holding a ServerTime.
                        RespData<ServerTime> result = JSON.parseObject(resp.getData(), new ServerTimeType(AppointmentSchedulePresenter.this));
                        if (result != null) {
                            // Status "0" passes the ServerTime on; any other status goes through
                            // onFailure with the server's status and message.
                            if ("0".equals(result.getStatus())) {
                                mView.showServerTime(result.getData());
                            } else {
                                onFailure(result.getStatus(), result.getMsg());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(String code, String msg) {
                    // Receives statuses passed on from onSuccess as well as failures reported
                    // directly.
                    mView.showServerTimeError(code, msg);
                }

                @Override
                public void onFinish() {
                    mView.dismissLoadingDialog();
                }
            });
        }
    }
}
