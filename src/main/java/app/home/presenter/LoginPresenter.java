/*
 * Loads one page of headlines for a category. No loading dialog is shown, and onFinish does
 * nothing, so the view only ever receives showHeadlines or showFailure. The reply's data is a JSON
 * string parsed into one HealthHeadlinesContent, and only status "0" counts as success.
 */
package app.home.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.KXEApplication;
import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.entity.req.HealthHeadlinesListParam;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.HealthHeadlinesContent;
import com.share.kouxiaoer.retrofit.RxCallback;

import app.util.TextFormatUtils;
import retrofit2.Response;

/**
 * Loads one page of a headline category (app.pageAdCategoryDetail).
 */
public class LoginPresenter extends BasePresenter<HealthHeadlinesContentView> {

    /**
     * page and pageSize are passed as given to current and size. HeadlinesRefreshListener starts
     * page at 1.
     */
    public void loadHeadlines(Context context, int page, int pageSize, String categoryId) {
        if (!isViewAttached()) return;
        HealthHeadlinesListParam params = new HealthHeadlinesListParam();
        params.setCode("app.pageAdCategoryDetail");
        params.setCategoryId(categoryId);
        params.setCurrent(page);
        params.setSize(pageSize);
        params.setPlatform("app");
        // The stored user id is sent whether or not the user is logged in.
        params.setUserId(((KXEApplication) context.getApplicationContext()).getStoredUserId());
        addSubscription(getApiService(context).getHealthHeadlinesList(params), new RxCallback<Response<Resp<String>>>() {
            @Override
            public void onSuccess(Response<Resp<String>> response) {
                String data = response.body().getData();
                // Empty data or a null parse ends the handling without a view call.
                if (TextFormatUtils.isEmptyString(data)) return;
                RespData<HealthHeadlinesContent> respData = JSON.parseObject(data, new TypeReference<RespData<HealthHeadlinesContent>>() {
                });
                if (respData == null) return;
                if ("0".equals(respData.getStatus())) {
                    // The reply can arrive after detach, so the view is checked before it is given
                    // the page.
                    if (isViewAttached()) mView.showHeadlines(respData.getData());
                } else {
                    // Non-"0" statuses take the failure path with the server's code and message.
                    onFailure(respData.getStatus(), respData.getMsg());
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                if (isViewAttached()) mView.showFailure(code, msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
