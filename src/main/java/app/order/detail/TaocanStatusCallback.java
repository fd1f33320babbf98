/*
 * Handles a presenter request's reply by parsing the body's data string into a RespData with a
 * string payload. Status "0" calls the view's onRefundSuccess. Any other status goes to onFailure,
 * which shows it through showError. Each callback casts the presenter's view to OrderDetailView.
 */
package app.order.detail;

import retrofit2.Response;
import app.util.TextFormatUtils;
import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.retrofit.RxCallback;

public class TaocanStatusCallback extends RxCallback<Response<Resp<String>>> {
    public final ConsultOrderPresenter owner;

    public TaocanStatusCallback(ConsultOrderPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Response<Resp<String>> response) {
        Resp<String> resp = response.body();
        // Empty data, or a parse that yields null, leads to neither a success nor an error call on
        // the view.
        if (!TextFormatUtils.isEmptyString(resp.getData())) {
            RespData<String> result = JSON.parseObject(resp.getData(), new TaocanStringTypeRef(this));
            if (result != null) {
                switch (result.getStatus()) {
                    case "0":
                        ((OrderDetailView) owner.getView()).onRefundSuccess();
                        break;
                    default:
                        onFailure(result.getStatus(), result.getMsg());
                        break;
                }
            }
        }
    }

    @Override
    public void onFailure(String status, String msg) {
        ((OrderDetailView) owner.getView()).showError(status, msg);
    }

    @Override
    public void onFinish() {
        ((OrderDetailView) owner.getView()).dismissLoadingDialog();
    }
}
