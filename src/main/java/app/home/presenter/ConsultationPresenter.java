/*
 * Presenter for the consultation screen's tabs. It asks for the menu of the "consultation" page.
 * The reply's data is a JSON string that is parsed again, and the inner status picks between
 * showTabs and an error message. Every callback checks that the view is still attached, because
 * the reply can arrive after the screen is gone.
 */
package app.home.presenter;

import android.content.Context;

import app.util.TextFormatUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.entity.req.MenuParam;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.ConsultationTab;
import com.share.kouxiaoer.retrofit.HttpConfig;
import com.share.kouxiaoer.retrofit.RxCallback;

import java.util.List;

import retrofit2.Response;

/**
 * Presenter of the consultation screen: its tabs, the menu of the "consultation" page.
 */
public class ConsultationPresenter extends BasePresenter<ConsultationTabView> {

    public void loadConsultationTabs(Context context) {
        if (isViewAttached()) {
            mView.showLoadingDialog();
            MenuParam param = new MenuParam();
            param.setCode(HttpConfig.GET_MENU);
            // The page key and type 2 choose which menu the server returns.
            param.setPage("consultation");
            param.setType(2);
            addSubscription(getApiService(context).getMenuList(param), new RxCallback<Response<Resp<String>>>() {
                @Override
                public void onSuccess(Response<Resp<String>> response) {
                    String data = response.body().getData();
                    // An empty data string ends the success handling without touching the view.
                    if (TextFormatUtils.isEmptyString(data)) {
                        return;
                    }
                    RespData<List<ConsultationTab>> tabs = JSON.parseObject(data, new TypeReference<RespData<List<ConsultationTab>>>() {
                    });
                    // The reply may arrive after the view has detached, so attachment is checked
                    // again before showTabs.
                    if (tabs != null && isViewAttached()) {
                        if ("0".equals(tabs.getStatus())) {
                            mView.showTabs(tabs.getData());
                        } else {
                            // A non-"0" status goes through onFailure, which shows only the
                            // message and drops the code.
                            onFailure(tabs.getStatus(), tabs.getMsg());
                        }
                    }
                }

                @Override
                public void onFailure(String code, String msg) {
                    if (isViewAttached()) {
                        mView.showErrorMsg(msg);
                    }
                }

                @Override
                public void onFinish() {
                    if (isViewAttached()) {
                        mView.dismissLoadingDialog();
                    }
                }
            });
        }
    }
}
