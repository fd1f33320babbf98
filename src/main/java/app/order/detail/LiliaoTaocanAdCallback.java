/*
 * Handles the reply to the package-ad request sent by LiliaoOrderPresenter.loadLiliaoAd. The data
 * string is parsed into RespData<LiliaoTaocanAd>. On status "0" the ad data goes to the view's
 * showTaocan, and any other status reaches showFailure through onFailure. onFinish dismisses the
 * loading dialog that loadLiliaoAd opened.
 */
package app.order.detail;

import app.util.TextFormatUtils;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.LiliaoTaocanAd;
import com.share.kouxiaoer.retrofit.RxCallback;
import retrofit2.Response;

public class LiliaoTaocanAdCallback extends RxCallback<Response<Resp<String>>> {
    public final LiliaoOrderPresenter presenter;

    public LiliaoTaocanAdCallback(LiliaoOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> stringApiResponse) {
        Resp<String> resp = stringApiResponse.body();
        // When the data is empty, handling ends before parsing, so the view shows neither an ad
        // nor a failure.
        if (TextFormatUtils.isEmptyString(resp.getData())) {
            return;
        }
        // The type reference supplies the full generic type, so the nested ad object is built as a
        // LiliaoTaocanAd.
        RespData<LiliaoTaocanAd> respData = JSON.parseObject(resp.getData(), new LiliaoTaocanAdTypeRef(this));
        if (respData != null) {
            switch (respData.getStatus()) {
                case "0":
                    ((LiliaoDetailView) LiliaoOrderPresenter.viewForAdResult(presenter)).showTaocan(respData.getData());
                    break;
                default:
                    onFailure(respData.getStatus(), respData.getMsg());
                    break;
            }
        }
    }

    @Override
    public void onFailure(String code, String msg) {
        ((LiliaoDetailView) LiliaoOrderPresenter.viewForAdLoad(presenter)).showFailure(code, msg);
    }

    @Override
    public void onFinish() {
        ((LiliaoDetailView) LiliaoOrderPresenter.viewForRefundResult(presenter)).dismissLoadingDialog();
    }
}
