/*
 * Handles the server reply to an appraisal submitted by AppraisePresenter.submitAppraise. The
 * body's data string is parsed with fastjson through AppraiseResultType into a RespData. Status
 * "0" tells the presenter's view that the stored recordId is appraised, and any other status goes
 * through onFailure. The view is fetched through the presenter's static accessors and cast to
 * AppraiseView. The callback keeps the recordId it was built with, so the view knows which record
 * to update.
 */
package app.consultation;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.retrofit.RxCallback;

import retrofit2.Response;
import app.util.TextFormatUtils;

public class AppraiseCallback extends RxCallback<Response<Resp<String>>> {
    public final AppraisePresenter presenter;
    public final String recordId;

    public AppraiseCallback(AppraisePresenter presenter, String recordId) {
        this.presenter = presenter;
        this.recordId = recordId;
    }

    @Override
    public void onSuccess(Response<Resp<String>> resp) {
        Resp<String> body = resp.body();
        // When isEmptyString reports the data string empty, nothing is parsed and no view method
        // is called from here.
        if (!TextFormatUtils.isEmptyString(body.getData())) {
            String dataStr = body.getData();
            RespData<String> resultData = JSON.parseObject(dataStr, new AppraiseResultType(this));
            if (resultData != null) {
                String status = resultData.getStatus();
                // "0" is the success status
                switch (status) {
                    case "0":
                        AppraiseView view = (AppraiseView) AppraisePresenter.viewForSuccess(presenter);
                        // 2 is the "appraised" value of the local appraise status that the record
                        // callbacks set, so the view can mark this record as done.
                        view.onAppraiseSuccess(recordId, 2);
                        break;
                    default:
                        // Sending non-"0" statuses through onFailure gives server-reported errors
                        // the same view handling as other failures.
                        onFailure(resultData.getStatus(), resultData.getMsg());
                        break;
                }
            }
        }
    }

    @Override
    public void onFailure(final String code, final String message) {
        AppraiseView view = (AppraiseView) AppraisePresenter.viewForError(presenter);
        view.showAppraiseError(code, message);
    }

    @Override
    public void onFinish() {
        AppraiseView view = (AppraiseView) AppraisePresenter.viewForFinish(presenter);
        view.dismissLoadingDialog();
    }
}
