/*
 * Requests the constitution results of one test record and passes them to the attached
 * PhysiqueResultView. A loading dialog is shown before the request and dismissed in onFinish. The
 * body's data string is parsed with fastjson into a status wrapper around a list, and a status
 * other than "0" is routed through onFailure to showError.
 */
package app.physique;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.entity.req.ConstitutionResultParam;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.ConstitutionTestResult;
import com.share.kouxiaoer.retrofit.HttpConfig;
import com.share.kouxiaoer.retrofit.RxCallback;

import java.util.List;

import app.util.TextFormatUtils;
import retrofit2.Response;

/**
 * Loads the physique test results of one test record for the result screen.
 */
public class LoginPresenter extends BasePresenter<PhysiqueResultView> {

    public void loadTestResults(Context context, String recordId) {
        // With no view attached nothing is requested and no dialog is shown.
        if (isViewAttached()) {
            mView.showLoadingDialog();
            ConstitutionResultParam param = new ConstitutionResultParam();
            param.setCode(HttpConfig.CONTITUTION_TEST_RESULT);
            param.setRecordId(recordId);
            addSubscription(getApiService(context).getConstitutionTestResult(param), new RxCallback<Response<Resp<String>>>() {
                @Override
                public void onSuccess(Response<Resp<String>> response) {
                    Resp<String> resp = response.body();
                    // An empty data string, or a parse that yields null, calls neither
                    // onResultsLoaded nor showError.
                    if (!TextFormatUtils.isEmptyString(resp.getData())) {
                        RespData<List<ConstitutionTestResult>> respData = JSON.parseObject(resp.getData(),
                                new TypeReference<RespData<List<ConstitutionTestResult>>>() {});
                        if (respData != null) {
                            // Status "0" is success; any other status reuses onFailure, so the
                            // view gets the server's status and message as code and text.
                            if ("0".equals(respData.getStatus())) {
                                mView.onResultsLoaded(respData.getData());
                            } else {
                                onFailure(respData.getStatus(), respData.getMsg());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(String code, String msg) {
                    mView.showError(code, msg);
                }

                @Override
                public void onFinish() {
                    mView.dismissLoadingDialog();
                }
            });
        }
    }
}
