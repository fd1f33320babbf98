/*
 * Handles the reply to the physiotherapy actions request. The body's data field is itself a JSON
 * string. It is parsed again into a RespData with one PhysiotherapyAction, and the inner status
 * decides between showActions and the failure path.
 */
package app.home.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.PhysiotherapyAction;
import com.share.kouxiaoer.retrofit.RxCallback;


import app.util.TextFormatUtils;
import retrofit2.Response;

/**
 * Parses the promotion action reply (data is a JSON string) and hands the actions to the view.
 */
public class ActionListCallback extends RxCallback<Response<Resp<String>>> {
    public final HomePresenter presenter;

    public ActionListCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> response) {
        Resp<String> resp = response.body();
        // Empty data ends the success handling and the view gets nothing.
        if (!TextFormatUtils.isEmptyString(resp.getData())) {
            RespData<PhysiotherapyAction> respData = JSON.parseObject(resp.getData(),
                    new TypeReference<RespData<PhysiotherapyAction>>() {});
            if (respData != null) {
                // Only the inner status "0" counts as success. Any other status goes through
                // onFailure, so a server refusal shows the same way as a transport failure.
                if ("0".equals(respData.getStatus())) {
                    presenter.mView.showActions(respData.getData());
                } else {
                    onFailure(respData.getStatus(), respData.getMsg());
                }
            }
        }
    }

    @Override
    public void onFailure(String code, String msg) {
        presenter.mView.showFailure(code, msg);
    }

    @Override
    public void onFinish() {
        presenter.mView.dismissLoadingDialog();
    }
}
