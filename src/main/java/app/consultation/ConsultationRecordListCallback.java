/*
 * Handles the reply to a consultation-record list request made through ConsultationPresenter. The
 * data string is parsed with fastjson through ConsultationRecordListType into a RespData holding a
 * list of ConsultationRecord. On status "0", each record in the list gets a local appraise status
 * derived from its order number and evaluation score, and the list is then passed to
 * showConsultationRecords. Other statuses go to onFailure, which reports through showSubmitResult.
 * Each view call is made only when the matching ...Check accessor on the presenter returns
 * non-null.
 */
package app.consultation;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.ConsultationRecord;
import com.share.kouxiaoer.retrofit.RxCallback;

import retrofit2.Response;
import app.util.TextFormatUtils;

import java.util.List;

public class ConsultationRecordListCallback extends RxCallback<Response<Resp<String>>> {
    public final ConsultationPresenter presenter;

    public ConsultationRecordListCallback(ConsultationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> resp) {
        Resp<String> body = resp.body();
        // An empty data string ends onSuccess here without any parsing or view call.
        if (!TextFormatUtils.isEmptyString(body.getData())) {
            String dataStr = body.getData();
            RespData<List<ConsultationRecord>> resultData = JSON.parseObject(dataStr, new ConsultationRecordListType(this));
            if (resultData != null) {
                String status = resultData.getStatus();
                // "0" is the success status
                switch (status) {
                    case "0":
                        if (ConsultationPresenter.viewForRecordListCheck(presenter) != null) {
                            // Appraise status: 0 not appraisable, 1 awaiting appraisal, 2 appraised
                            for (int i = 0; resultData.getData() != null && i < resultData.getData().size(); i++) {
                                // This test keys on the order number, where the single-record
                                // callback uses payid. "fz4001" upper-cases to "FZ4001" and
                                // qualifies. An empty or other-prefixed number gives 0.
                                if (!TextFormatUtils.isEmpty(resultData.getData().get(i).getOrderNo()) &&
                                        resultData.getData().get(i).getOrderNo().toUpperCase().startsWith("FZ4")) {
                                    // For a qualifying record, a null score or one approximately
                                    // equal to 0 gives 1 (awaiting appraisal), and a score of 3
                                    // gives 2 (appraised).
                                    if (resultData.getData().get(i).getEvaluationScore() == null ||
                                            TextFormatUtils.isApproxEqualFloat(resultData.getData().get(i).getEvaluationScore(), 0)) {
                                        resultData.getData().get(i).setLocalAppraiseStatus(1);
                                    } else {
                                        resultData.getData().get(i).setLocalAppraiseStatus(2);
                                    }
                                } else {
                                    resultData.getData().get(i).setLocalAppraiseStatus(0);
                                }
                            }

                            ConsultationRecordView view = ConsultationPresenter.viewForRecordList(presenter);
                            // The records are changed in place, so the view receives the same list
                            // objects with their status already set. A null list skips the loop
                            // because its condition checks getData() on every pass.
                            view.showConsultationRecords(resultData.getData());
                        }
                        break;
                    default:
                        onFailure(resultData.getStatus(), resultData.getMsg());
                        break;
                }
            }
        }
    }

    @Override
    public void onFailure(final String code, final String message) {
        if (ConsultationPresenter.viewForRecordListErrorCheck(presenter) != null) {
            ConsultationRecordView view = ConsultationPresenter.viewForRecordListError(presenter);
            view.showSubmitResult(code, message);
        }
    }

    @Override
    public void onFinish() {
        if (ConsultationPresenter.viewForRecordListFinishCheck(presenter) != null) {
            ConsultationRecordView view = ConsultationPresenter.viewForRecordListFinish(presenter);
            view.dismissLoadingDialog();
        }
    }
}
