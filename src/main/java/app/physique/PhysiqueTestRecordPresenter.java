/*
 * Fetches one page of test records for the user id stored in KXEApplication and hands the parsed
 * content to PhysiqueTestRecordView. Unlike the result presenter it shows no loading dialog, and
 * onFinish does nothing.
 */
package app.physique;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.KXEApplication;
import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.entity.req.ConstitutionTestRecordParam;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.ConstitutionTestRecordContent;
import com.share.kouxiaoer.retrofit.HttpConfig;
import com.share.kouxiaoer.retrofit.RxCallback;

import app.util.TextFormatUtils;
import retrofit2.Response;

/**
 * Loads the signed-in user's physique test records page by page.
 */
public class PhysiqueTestRecordPresenter extends BasePresenter<PhysiqueTestRecordView> {

    public void loadRecords(Context context, int page, int rows) {
        // Without an attached view no request is sent.
        if (isViewAttached()) {
            ConstitutionTestRecordParam param = new ConstitutionTestRecordParam();
            param.setCode(HttpConfig.CONTITUTION_TEST_RECORD);
            // The context's application must be a KXEApplication or this cast throws; page and
            // rows go out as current and size.
            param.setUserId(((KXEApplication) context.getApplicationContext()).getStoredUserId());
            param.setCurrent(page);
            param.setSize(rows);
            addSubscription(getApiService(context).getTestRecordList(param), new RxCallback<Response<Resp<String>>>() {
                @Override
                public void onSuccess(Response<Resp<String>> response) {
                    Resp<String> resp = response.body();
                    // An empty data string reaches the view as showRecords(null), so the view must
                    // accept null content.
                    if (TextFormatUtils.isEmptyString(resp.getData())) {
                        mView.showRecords(null);
                        return;
                    }
                    RespData<ConstitutionTestRecordContent> respData = JSON.parseObject(resp.getData(),
                            new TypeReference<RespData<ConstitutionTestRecordContent>>() {});
                    // Status "0" passes the content on. Any other status goes through onFailure to
                    // showLoadError, and a null parse result reaches neither callback.
                    if (respData != null && "0".equals(respData.getStatus())) {
                        mView.showRecords(respData.getData());
                    } else if (respData != null) {
                        onFailure(respData.getStatus(), respData.getMsg());
                    }
                }

                @Override
                public void onFailure(String code, String msg) {
                    mView.showLoadError(code, msg);
                }

                @Override
                public void onFinish() {
                }
            });
        }
    }
}
