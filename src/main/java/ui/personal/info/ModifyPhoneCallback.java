/*
 * Turns the server's reply to a phone change, started by ModifyPhonePresenter, into calls on its
 * view. The body's data string is parsed with fastjson into a RespData; the outcome and the end of
 * the call are forwarded only while the view is still attached. The requested phone is kept from
 * the request, so success reports it without reading it back from the server.
 */
package ui.personal.info;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.retrofit.RxCallback;

import app.util.TextFormatUtils;
import retrofit2.Response;

/**
 * Reply to the change request: status "0" reports the new value, any other status the server's
 * message.
 */
public class ModifyPhoneCallback extends RxCallback<Response<Resp<String>>> {
    public final ModifyPhonePresenter presenter;
    public final String newPhone;

    public ModifyPhoneCallback(ModifyPhonePresenter presenter, String newPhone) {
        this.presenter = presenter;
        this.newPhone = newPhone;
    }

    @Override
    public void onSuccess(Response<Resp<String>> response) {
        Resp<String> resp = response.body();
        // An empty data string, or one that parses to null, reports neither success nor failure
        // from here.
        if (!TextFormatUtils.isEmptyString(resp.getData())) {
            RespData<String> info = JSON.parseObject(resp.getData(), new TypeReference<RespData<String>>() {
            });
            if (info != null) {
                if ("0".equals(info.getStatus())) {
                    if (presenter.isViewAttached()) presenter.mView.onPhoneModified(newPhone);
                } else {
                    // A status other than "0" goes through onFailure, so server refusals and
                    // failed calls reach the view through the same onFailed.
                    onFailure(info.getStatus(), info.getMsg());
                }
            }
        }
    }

    @Override
    public void onFailure(String code, String msg) {
        if (presenter.isViewAttached()) presenter.mView.onFailed(code, msg);
    }

    @Override
    public void onFinish() {
        if (presenter.isViewAttached()) presenter.mView.dismissLoadingDialog();
    }
}
