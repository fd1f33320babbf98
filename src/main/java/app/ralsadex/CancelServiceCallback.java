/*
 * Handles the reply to the plain cancel request. The data string is parsed into a RespData: status
 * "0" shows the empty state, and "102" shows the toggle state with the record id and delete-card
 * flag from the request. Every other status goes through onFailure to the view, and onFinish
 * dismisses the loading dialog.
 */
package app.ralsadex;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.retrofit.RxCallback;

import retrofit2.Response;
import app.util.TextFormatUtils;

/**
 * 取消解约服务成功回调
 */
public class CancelServiceCallback extends RxCallback<Response<Resp<String>>> {
    public final CancelServicePresenter presenter;
    /**
     * The record id and flag are kept from the request only so the "102" branch can hand them back
     * to the view.
     */
    public final String recordId;
    public final boolean delCard;

    public CancelServiceCallback(CancelServicePresenter presenter, String recordId, boolean delCard) {
        this.presenter = presenter;
        this.recordId = recordId;
        this.delCard = delCard;
    }

    @Override
    public void onSuccess(Response<Resp<String>> response) {
        final Resp<String> resp = response.body();
        // An empty data string or a null parse result shows nothing, leaving only onFinish to act.
        if (!TextFormatUtils.isEmptyString(resp.getData())) {
            final String json = resp.getData();
            RespData<String> jsonObject = JSON.parseObject(json, new StringTypeReference(this));

            if (null != jsonObject) {
                switch (jsonObject.getStatus()) {
                    case "0":
                        presenter.getView().showEmptyState();
                        break;
                    case "102":
                        presenter.getView().showToggleState(recordId, delCard);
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
