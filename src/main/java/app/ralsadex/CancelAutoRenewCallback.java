/*
 * Handles the cancel-auto-renew response. The body's data string is parsed as JSON into a
 * RespData; status "0" reports success to the view, and any other status goes to onFailure with
 * the server message. Empty data or a null parse result ends without any message. onFinish hides
 * the loading dialog that the presenter opened before the request.
 */
package app.ralsadex;

import app.util.TextFormatUtils;
import retrofit2.Response;
import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.retrofit.RxCallback;

/**
 * 取消自动续费
 */
public class CancelAutoRenewCallback extends RxCallback<Response<Resp<String>>> {
    public  final  AutoRenewPresenter presenter;

    public CancelAutoRenewCallback(AutoRenewPresenter presenter){
        this.presenter=presenter;
    }
    @Override
    public void onSuccess(Response<Resp<String>> stringResp) {
        Resp<String> resp=stringResp.body();
        if (TextFormatUtils.isEmptyString(resp.getData())) {
            return;
        }
        // The type token carries the generic argument, so fastjson builds RespData<String> instead
        // of losing the String type.
        RespData<String> data=JSON.parseObject(resp.getData(), new CancelAutoRenewTypeRef(this));
        if (data==null) {
            return;
        }
        switch (data.getStatus()) {
            case "0":
                presenter.view().showAutoRenewCancelled();
                break;
            default:
                // A non-zero status shows the same way as a transport error; for example, status
                // "1" reaches showFailure("1", msg).
                onFailure(data.getStatus(), data.getMsg());
                break;

        }
    }

    @Override
    public void onFailure(String code, String msg) {
        presenter.view().showFailure(code, msg);
    }

    @Override
    public void onFinish() {
        presenter.view().dismissLoadingDialog();
    }
}
