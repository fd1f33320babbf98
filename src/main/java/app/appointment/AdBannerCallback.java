/*
 * Handles the banner-ad response for HomePresenter. The Resp payload arrives as a JSON string and
 * is parsed into a RespData list of AdInfo through AdListType. On status "0" the first ad, or null
 * when the list is empty, goes to the presenter's HomeView. Any other status is routed to
 * onFailure, which ignores it, and onFinish dismisses the view's loading dialog.
 */
package app.appointment;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.AdInfo;
import com.share.kouxiaoer.retrofit.RxCallback;

import java.util.List;

import app.util.TextFormatUtils;
import retrofit2.Response;

public class AdBannerCallback extends RxCallback<Response<Resp<String>>> {

    public final HomePresenter presenter;

    public AdBannerCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> respApiResponse) {
        Resp<String> body = respApiResponse.body();
        // An empty data string skips parsing, so neither showAd nor onFailure is called for this
        // response.
        if (!TextFormatUtils.isEmptyString(body.getData())) {
            String json = body.getData();
            // AdListType carries the generic RespData<List<AdInfo>> type so fastjson can build the
            // nested list; a null parse result is skipped without reaching the view.
            RespData<List<AdInfo>> responseData = JSON.parseObject(json, new AdListType(this));
            if (responseData != null) {
                String status = responseData.getStatus();
                switch (status) {
                    case "0":
                        // Only the first ad is shown, e.g. a three-item list shows item 0; null or
                        // empty data still calls showAd(null) so the view can clear its ad slot.
                        if (responseData.getData() != null && responseData.getData().size() > 0) {
                            ((HomeView) HomePresenter.getViewForAdSuccess(presenter)).showAd(responseData.getData().get(0));
                        } else {
                            ((HomeView) HomePresenter.getViewForEmptyAd(presenter)).showAd(null);
                        }
                        break;

                    default:
                        onFailure(responseData.getStatus(), responseData.getMsg());
                        break;
                }
            }
        }
    }

    @Override
    public void onFailure(String resultCode, String error) {
        // do nothing
    }

    @Override
    public void onFinish() {
        ((HomeView) HomePresenter.getViewForFinish(presenter)).dismissLoadingDialog();
    }

}
