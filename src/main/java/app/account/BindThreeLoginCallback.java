/*
 * Handles the reply to the bind request sent by BindThreePresenter. The reply's data string is
 * parsed into a RespData<String> using BindThreeLoginType. Status "0" gives the view the unionid
 * that was captured when the request was made. Any other status goes through onFailure to
 * showBindError. The attached view is always reached through the presenter's static accessors.
 */
package app.account;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.retrofit.RxCallback;

import app.util.TextFormatUtils;
import retrofit2.Response;

public class BindThreeLoginCallback extends RxCallback<Response<Resp<String>>> {

    public final BindThreePresenter presenter;
    /**
     * Holds the unionid sent with the request, so the success path can hand back that same id
     * without reading it from the reply.
     */
    public final String wxUnionid;

    public BindThreeLoginCallback(BindThreePresenter presenter,String wxUnionid) {
        this.presenter = presenter;
        this.wxUnionid = wxUnionid;
    }

    @Override
    public void onSuccess(Response<Resp<String>> response) {
        Resp<String> resp = response.body();
        // An empty data string, or a parse that yields null, calls neither showBindSuccess nor
        // showBindError.
        if (!TextFormatUtils.isEmptyString(resp.getData())) {
            RespData<String> bean = JSON.parseObject(resp.getData(),
                    new BindThreeLoginType(this));
            if (bean != null) {
                // Only "0" counts as success. Every other status is sent through onFailure, so
                // errors reported by the server reach showBindError with the server's own status
                // and message.
                switch (bean.getStatus()) {
                    case "0":
                        ((BindLoginView) BindThreePresenter.viewForBindSuccess(presenter)).showBindSuccess(wxUnionid);
                        break;
                    default:
                        onFailure(bean.getStatus(), bean.getMsg());
                        break;
                }
            }
        }
    }

    @Override
    public void onFailure(String status, String msg) {
        ((BindLoginView) BindThreePresenter.viewForBindRequest(presenter)).showBindError(status,msg);
    }

    @Override
    public void onFinish() {
        ((BindLoginView) BindThreePresenter.viewForBindFinish(presenter)).dismissLoadingDialog();
    }
}
