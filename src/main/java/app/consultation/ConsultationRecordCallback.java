/*
 * Handles the server reply for one consultation record. The data string is parsed into a status
 * plus a record. On status "0", the record gets a local appraise status derived from its order
 * number and evaluation score, and then the presenter's detail view shows it. Other statuses go to
 * onFailure, which shows a notice. Both view steps are skipped when the presenter's OrNull
 * accessor returns null, and onFinish does nothing.
 */
package app.consultation;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.ConsultationRecord;
import com.share.kouxiaoer.retrofit.RxCallback;

import retrofit2.Response;
import app.util.TextFormatUtils;

public class ConsultationRecordCallback extends RxCallback<Response<Resp<String>>> {

    public final ConsultationChatPresenter presenter;

    public ConsultationRecordCallback(ConsultationChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> response) {
        Resp<String> body = response.body();
        if (TextFormatUtils.isEmptyString(body.getData())) {
            return;
        }
        RespData<ConsultationRecord> respRecord = JSON.parseObject(body.getData(), new ConsultationRecordTypeRef(ConsultationRecordCallback.this));
        if (respRecord == null) {
            return;
        }
        switch (respRecord.getStatus()) {
            case "0":
                ConsultationView3 detailViewOrNull = ConsultationChatPresenter.getDetailViewOrNull(presenter);
                if (detailViewOrNull != null) {

                    // A null record skips the appraise status setup but is still passed to
                    // showRecordDetail below.
                    if (respRecord.getData() != null) {
                        // 设置是否显示评价，以及评价状态
                        String orderNo = TextFormatUtils.isEmpty(respRecord.getData().getOrderNo()) ?
                                respRecord.getData().getPayid() :
                                respRecord.getData().getOrderNo();

                        // The order number falls back to payid when orderNo is empty, and only
                        // numbers starting with FZ4 in any letter case qualify. Example: an empty
                        // orderNo with payid "fz4a" becomes "FZ4A", giving status 1 or 2, while
                        // payid "AB12" gives 0.
                        if (!TextFormatUtils.isEmpty(orderNo) && (orderNo.toUpperCase().startsWith("FZ4"))) {
                            // A null score, or one approximately equal to 0, counts as not yet
                            // rated. So a score of 0.0 gives 1 and a score of 4.5 gives 2.
                            if (respRecord.getData().getEvaluationScore() != null && !TextFormatUtils.isApproxEqualFloat(respRecord.getData().getEvaluationScore(), 0f)) {
                                // 已经评论过了
                                respRecord.getData().setLocalAppraiseStatus(2);
                            } else {
                                // 还未评论
                                respRecord.getData().setLocalAppraiseStatus(1);
                            }
                        } else {
                            // Orders without the FZ4 prefix get 0, and so do records with neither
                            // orderNo nor payid.
                            respRecord.getData().setLocalAppraiseStatus(0);
                        }
                    }

                    ConsultationView3 detailView = ConsultationChatPresenter.getDetailView(presenter);
                    detailView.showRecordDetail(respRecord.getData());
                }
                break;
            default:
                onFailure(respRecord.getStatus(), respRecord.getMsg());
                break;
        }
    }

    @Override
    public void onFailure(String status, String message) {
        ConsultationView3 failureViewOrNull = ConsultationChatPresenter.getFailureViewOrNull(presenter);
        if (failureViewOrNull != null) {
            ConsultationView3 failureView = ConsultationChatPresenter.getFailureView(presenter);
            failureView.showNotice(status, message);
        }
    }

    @Override
    public void onFinish() {
    }
}
