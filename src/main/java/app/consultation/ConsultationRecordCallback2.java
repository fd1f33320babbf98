/*
 * Handles the reply to a single consultation-record request made through ConsultationPresenter.
 * The data string is parsed with fastjson through ConsultationRecordType into a
 * RespData<ConsultationRecord>. On status "0", the record gets a local appraise status derived
 * from its payid and evaluation score, and is then passed to showConsultationDetail. Other
 * statuses go to onFailure, which reports the code and message through the view's showPatientName.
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

public class ConsultationRecordCallback2 extends RxCallback<Response<Resp<String>>> {
    public final ConsultationPresenter presenter;

    public ConsultationRecordCallback2(ConsultationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> resp) {
        Resp<String> body = resp.body();
        // An empty data string skips parsing and leaves the view untouched.
        if (!TextFormatUtils.isEmptyString(body.getData())) {
            String dataStr = body.getData();
            RespData<ConsultationRecord> detail = JSON.parseObject(dataStr, new ConsultationRecordType(this));
            if (detail != null) {
                String status = detail.getStatus();
                // "0" is the success status
                switch (status) {
                    case "0":
                        if (ConsultationPresenter.viewForRecordCheck(presenter) != null) {
                            // A null record skips the status derivation, but
                            // showConsultationDetail is still called with null.
                            if (detail.getData() != null) {
                                // Appraise status: 0 not appraisable, 1 awaiting appraisal, 2 appraised
                                if (!TextFormatUtils.isEmpty(detail.getData().getPayid()) &&
                                        detail.getData().getPayid().toUpperCase().startsWith("FZ4")) {
                                    // The prefix test upper-cases the payid first, so "fz4123"
                                    // qualifies. For that record, a null score or one
                                    // approximately equal to 0 gives 1 (awaiting appraisal), and a
                                    // score of 4.5 gives 2 (appraised).
                                    if (detail.getData().getEvaluationScore() == null ||
                                            TextFormatUtils.isApproxEqualFloat(detail.getData().getEvaluationScore(), 0)) {
                                        detail.getData().setLocalAppraiseStatus(1);
                                    } else {
                                        detail.getData().setLocalAppraiseStatus(2);
                                    }
                                } else {
                                    // An empty payid, or a payid such as "AB12" without the
                                    // prefix, gives 0, so the record is not appraisable.
                                    detail.getData().setLocalAppraiseStatus(0);
                                }
                            }

                            ConsultationRecordView view = ConsultationPresenter.viewForRecord(presenter);
                            view.showConsultationDetail(detail.getData());
                        }
                        break;
                    default:
                        onFailure(detail.getStatus(), detail.getMsg());
                        break;
                }
            }
        }
    }

    @Override
    public void onFailure(final String code, final String message) {
        if (ConsultationPresenter.viewForRecordErrorCheck(presenter) != null) {
            ConsultationRecordView view = ConsultationPresenter.viewForRecordError(presenter);
            view.showPatientName(code, message);
        }
    }

    @Override
    public void onFinish() {
        if (ConsultationPresenter.viewForRecordFinishCheck(presenter) != null) {
            ConsultationRecordView view = ConsultationPresenter.viewForRecordFinish(presenter);
            view.dismissLoadingDialog();
        }
    }
}
