/*
 * Handles the reply to the forced cancel request. The body's data string is parsed with fastjson:
 * status "0" shows the empty state, and any other status goes to onFailure, which shows the view's
 * failure message. onFinish dismisses the loading dialog.
 */
package app.ralsadex;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.retrofit.RxCallback;

import retrofit2.Response;
import app.util.TextFormatUtils;

/**
 * 确认取消服务成功回调
 */
public class CancelService2Callback extends RxCallback<Response<Resp<String>>> {
    public final CancelServicePresenter presenter;

    public CancelService2Callback(CancelServicePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> response) {
        final Resp<String> resp = response.body();
        // With an empty data string or a null parse result, neither the empty state nor a failure
        // is shown.
        if (!TextFormatUtils.isEmptyString(resp.getData())) {
            final String json = resp.getData();
            // CancelServiceTypeRef supplies the RespData<String> generic type that fastjson needs
            // for this parse.
            RespData<String> jsonObject = JSON.parseObject(json, new CancelServiceTypeRef(this));

            if (null != jsonObject) {
                switch (jsonObject.getStatus()) {
                    case "0":
                        presenter.getView().showEmptyState();
                        break;
                    default:
                        onFailure(jsonObject.getStatus(), jsonObject.getMsg());
                        break;
                }
            }
        }
    }

    @Override
    public void onFailure(String code, String message) {
        presenter.getView().showFailure(code, message);
    }

    @Override
    public void onFinish() {
        presenter.getView().dismissLoadingDialog();
    }
}
