/*
 * Reloads the logged-in user's profile into the application object and asks the server to unbind
 * WeChat from the account. Both requests send the user id stored in the application. Both replies
 * carry JSON text in the body's data field, which parse turns into a RespData, and only status "0"
 * counts as success. The profile refresh only stores the UserInfo and never reports its result to
 * the view. The unbind reports success or the failing status and message. Each view call inside
 * the callbacks is checked with isViewAttached first.
 */
package app.account;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.KXEApplication;
import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.entity.req.UnBindThreeLoginParam;
import com.share.kouxiaoer.entity.req.UserInfoParam;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.UserInfo;
import com.share.kouxiaoer.retrofit.RxCallback;

import app.util.TextFormatUtils;
import retrofit2.Response;

/**
 * The logged-in account on the personal info screen: reloads the profile into the app, and
 * unbinds WeChat.
 */
public class AccountInfoPresenter extends BasePresenter<MyFavoriteView> {

    public void loadAccountInfo(Context context) {
        // Passes 0, so this reload opens no loading dialog.
        refreshAccountInfo(context, 0);
    }

    /**
     * showLoading 1 shows the loading dialog while the profile loads.
     */
    public void refreshAccountInfo(Context context, int showLoading) {
        // The application object holds the login state and the stored user id, and receives the
        // new UserInfo on success.
        final KXEApplication application = (KXEApplication) context.getApplicationContext();
        // Sends nothing while no view is attached or nobody is logged in.
        if (!isViewAttached() || !application.isLogin()) return;
        // Only 1 opens the dialog; any other value, such as the 0 from loadAccountInfo, skips it.
        if (showLoading == 1) mView.showLoadingDialog();
        UserInfoParam param = new UserInfoParam();
        param.setUserId(application.getStoredUserId());
        param.setCode("app.getUserInfo");
        addSubscription(getApiService(context).getUserInfo(param), new RxCallback<Response<Resp<String>>>() {
            @Override
            public void onSuccess(Response<Resp<String>> response) {
                RespData<UserInfo> respData = parse(response, new TypeReference<RespData<UserInfo>>() {
                });
                // The profile is stored only when parsing gave a result, the status is "0" and
                // data is present; any other reply leaves the stored UserInfo as it was.
                if (respData != null && "0".equals(respData.getStatus()) && respData.getData() != null) {
                    application.setUserInfo(respData.getData());
                }
            }

            // Failures are ignored, so the app keeps the profile it already holds.
            @Override
            public void onFailure(String code, String msg) {
            }

            @Override
            public void onFinish() {
                if (isViewAttached()) mView.dismissLoadingDialog();
            }
        });
    }

    public void unbindWechat(Context context) {
        KXEApplication application = (KXEApplication) context.getApplicationContext();
        // Unlike the refresh, this does not check login; only an attached view is required.
        if (!isViewAttached()) return;
        mView.showLoadingDialog();
        UnBindThreeLoginParam param = new UnBindThreeLoginParam();
        param.setUserId(application.getStoredUserId());
        param.setCode("app.unbindThreeLogin");
        addSubscription(getApiService(context).unBindThreeLogin(param), new RxCallback<Response<Resp<String>>>() {
            @Override
            public void onSuccess(Response<Resp<String>> response) {
                RespData<String> respData = parse(response, new TypeReference<RespData<String>>() {
                });
                // A null parse result, from empty data, leads to neither onUnbindSuccess nor
                // onUnbindFailed.
                if (respData != null) {
                    if ("0".equals(respData.getStatus())) {
                        if (isViewAttached()) mView.onUnbindSuccess();
                    } else {
                        // Any status other than "0" is passed on through onFailure, so the view
                        // receives the server's status and message on the same path as other
                        // failures.
                        onFailure(respData.getStatus(), respData.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                if (isViewAttached()) mView.onUnbindFailed(code, msg);
            }

            @Override
            public void onFinish() {
                if (isViewAttached()) mView.dismissLoadingDialog();
            }
        });
    }

    /**
     * Used by both callbacks. Empty data gives null without calling fastjson, and callers treat
     * null as no answer. Otherwise fastjson builds a RespData of the type that the anonymous
     * TypeReference subclass carries.
     */
    static <T> RespData<T> parse(Response<Resp<String>> response, TypeReference<RespData<T>> type) {
        String data = response.body().getData();
        return TextFormatUtils.isEmptyString(data) ? null : JSON.parseObject(data, type);
    }
}
