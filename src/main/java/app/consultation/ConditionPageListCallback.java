/*
 * Handles the reply to a condition-page list request made through ConsultationPresenter. The data
 * string is parsed with fastjson through ConditionPageListType into a RespData holding a list of
 * ConditionConllectPageType. Status "0" sends the list to the view's showConditionPages. Other
 * statuses go to onFailure, which reports them with showOrderResult. Each view call, including
 * dismissing the loading dialog, is made only when the matching ...Check accessor on the presenter
 * returns non-null.
 */
package app.consultation;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.ConditionConllectPageType;
import com.share.kouxiaoer.retrofit.RxCallback;

import retrofit2.Response;
import app.util.TextFormatUtils;

import java.util.List;

public class ConditionPageListCallback extends RxCallback<Response<Resp<String>>> {
    public final ConsultationPresenter presenter;

    public ConditionPageListCallback(ConsultationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> resp) {
        Resp<String> body = resp.body();
        // If the data string is empty by isEmptyString, onSuccess ends without parsing and without
        // calling the view.
        if (!TextFormatUtils.isEmptyString(body.getData())) {
            String dataStr = body.getData();
            RespData<List<ConditionConllectPageType>> resultData = JSON.parseObject(dataStr, new ConditionPageListType(this));
            if (resultData != null) {
                String status = resultData.getStatus();
                // "0" is the success status
                switch (status) {
                    case "0":
                        if (ConsultationPresenter.viewForPageListCheck(presenter) != null) {
                            ConsultationRecordView view = ConsultationPresenter.viewForPageList(presenter);
                            // The parsed list is passed on unchanged. Unlike the record callbacks,
                            // this callback derives no local status here.
                            view.showConditionPages(resultData.getData());
                        }
                        break;
                    default:
                        // A non-"0" status is sent through onFailure, so the view reports it the
                        // same way as other failures.
                        onFailure(resultData.getStatus(), resultData.getMsg());
                        break;
                }
            }
        }
    }

    @Override
    public void onFailure(final String code, final String message) {
        if (ConsultationPresenter.viewForPageListErrorCheck(presenter) != null) {
            ConsultationRecordView view = ConsultationPresenter.viewForPageListError(presenter);
            view.showOrderResult(code, message);
        }
    }

    @Override
    public void onFinish() {
        if (ConsultationPresenter.viewForPageListFinishCheck(presenter) != null) {
            ConsultationRecordView view = ConsultationPresenter.viewForPageListFinish(presenter);
            view.dismissLoadingDialog();
        }
    }
}
