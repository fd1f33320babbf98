/*
 * Loads the list of headline categories. The loading dialog is shown first. The reply's data is a
 * JSON string parsed into RespData, and status "0" sends the categories to showTypes; anything
 * else goes to showFailure. Every view call checks attachment first.
 */
package app.home.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.entity.req.HealthHeadlinesTypeParam;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.HealthHeadlinesType;
import com.share.kouxiaoer.retrofit.RxCallback;

import java.util.List;

import app.util.TextFormatUtils;
import retrofit2.Response;

/**
 * Loads the headline categories (app.listADCategory).
 */
public class HealthHeadlinesPresenter extends BasePresenter<HealthHeadlinesView> {

    public void loadTypes(Context context) {
        // Without a view, nothing is sent and no dialog is shown.
        if (!isViewAttached()) return;
        mView.showLoadingDialog();
        HealthHeadlinesTypeParam param = new HealthHeadlinesTypeParam();
        param.setCode("app.listADCategory");
        addSubscription(getApiService(context).getHealthHeadlinesTypeList(param), new RxCallback<Response<Resp<String>>>() {
            @Override
            public void onSuccess(Response<Resp<String>> response) {
                String data = response.body().getData();
                // Empty data or a null parse result ends the handling without a view call.
                if (TextFormatUtils.isEmptyString(data)) return;
                RespData<List<HealthHeadlinesType>> respData = JSON.parseObject(data, new TypeReference<RespData<List<HealthHeadlinesType>>>() {
                });
                if (respData == null) return;
                if ("0".equals(respData.getStatus())) {
                    // The view may have gone while the request was running, so it is checked again
                    // here.
                    if (isViewAttached()) mView.showTypes(respData.getData());
                } else {
                    // A server refusal is sent through onFailure, which gives the view both code
                    // and message.
                    onFailure(respData.getStatus(), respData.getMsg());
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                if (isViewAttached()) mView.showFailure(code, msg);
            }

            @Override
            public void onFinish() {
                // The dialog opened in loadTypes is closed here, but only while a view is still
                // attached.
                if (isViewAttached()) mView.dismissLoadingDialog();
            }
        });
    }
}
