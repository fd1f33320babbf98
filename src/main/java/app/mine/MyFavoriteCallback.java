/*
 * Handles the favorites response. The JSON string in the body's data field is parsed into
 * RespData<MyFavorite>. Status "0" sends the payload to the view's showFavorite, and any other
 * status goes through onFailure to the view's showError.
 */
package app.mine;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.MyFavorite;
import com.share.kouxiaoer.retrofit.RxCallback;

import app.util.TextFormatUtils;
import retrofit2.Response;

public class MyFavoriteCallback extends RxCallback<Response<Resp<String>>> {
    public final MyFavoritePresenter presenter;

    public MyFavoriteCallback(MyFavoritePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> response) {
        Resp<String> resp = response.body();

        // When the data string is empty, handling ends with no view call, so the screen gets
        // neither data nor an error.
        if (!TextFormatUtils.isEmptyString(resp.getData())) {
            RespData<MyFavorite> data = JSON.parseObject(resp.getData(), new MyFavoriteTypeReference(this));

            // A null parse result is also dropped without any view call.
            if (data != null) {
                switch (data.getStatus()) {
                    case "0":
                        ((MyFavoriteView) MyFavoritePresenter.getViewForCallback(this.presenter)).showFavorite(data.getData());
                        break;
                    default:
                        this.onFailure(data.getStatus(), data.getMsg());
                }
            }

        }
    }

    @Override
    public void onFailure(String errorCode, String errorMessage) {
        ((MyFavoriteView) MyFavoritePresenter.getViewFromPresenter(this.presenter)).showError(errorCode, errorMessage);
    }

    @Override
    public void onFinish() {}
}
