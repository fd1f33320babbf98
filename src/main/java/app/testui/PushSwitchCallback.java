/*
 * Handles the push-switch API response. The data string is parsed into RespData<String>, and its
 * status decides the outcome: "0" tells the view the switch changed to the state that was
 * requested, and any other status shows the status and message as a failure. Empty data or a null
 * parse returns without notifying the view. onFinish dismisses the loading dialog.
 */
package app.testui;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.retrofit.RxCallback;

import app.util.TextFormatUtils;
import retrofit2.Response;

public class PushSwitchCallback extends RxCallback<Response<Resp<String>>> {
    /**
     * The switch state sent in the request. The view receives this value on success, not anything
     * read from the response.
     */
    public final boolean allPush;
    public final TestPresenter presenter;

    public PushSwitchCallback(TestPresenter presenter, boolean allPush) {
        this.presenter = presenter;
        this.allPush = allPush;
    }

    @Override // com.share.kouxiaoer.retrofit.RxCallback
    public void onSuccess(Response<Resp<String>> response) {
        Resp<String> resp = response.body();
        if (TextFormatUtils.isEmptyString(resp.getData())) {
            return;
        }
        String jsonStr = resp.getData();
        RespData<String> respObj = (RespData) JSON.parseObject(jsonStr, new PushSwitchTypeRef(this));
        if (respObj == null) {
            return;
        }
        String str = respObj.getStatus();
        // c becomes 0 only when the status is exactly "0" (hash 48, confirmed by equals). Any
        // other status, for example "2", leaves c at 65535 and routes to onFailure.
        char c = 65535;
        switch (str.hashCode()) {
            case 48:
                if (str.equals("0")) {
                    c = 0;
                    break;
                }
                break;
        }
        if (c != 0) {
            onFailure(respObj.getStatus(), respObj.getMsg());
        } else {
            ((TestView) TestPresenter.getViewPushSwitch(this.presenter)).onPushSwitchChanged(this.allPush);
        }
    }

    @Override // com.share.kouxiaoer.retrofit.RxCallback
    public void onFailure(String status, String msg) {
        ((TestView) TestPresenter.getViewFailure(this.presenter)).showFailure(status, msg);
    }

    @Override // com.share.kouxiaoer.retrofit.RxCallback
    public void onFinish() {
        ((TestView) TestPresenter.getViewLoading(this.presenter)).dismissLoadingDialog();
    }
}
