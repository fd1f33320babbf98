/*
 * Handles the user-info reply. The body's data string is parsed into a RespData of UserInfo. On
 * status "0" the result is cached on the application object before the view, if one is set, is
 * told. Non-zero statuses end in the empty onFailure, and no loading dialog is opened or closed
 * here.
 */
package app.account;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.KXEApplication;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.UserInfo;
import com.share.kouxiaoer.retrofit.RxCallback;
import retrofit2.Response;
import app.util.TextFormatUtils;

public class UserInfoCallback extends RxCallback<Response<Resp<String>>> {
    /**
     * Application object that receives the user info and the profile fields taken from it.
     */
    public final KXEApplication application;
    public final UserInfoPresenter presenter;

    public UserInfoCallback(UserInfoPresenter presenter, KXEApplication application) {
        this.presenter = presenter;
        this.application = application;
    }

    @Override
    public void onSuccess(Response<Resp<String>> response) {
        Resp<String> resp = response.body();
        // An empty data string or a null parse result leaves both the application object and the
        // view untouched.
        if (!TextFormatUtils.isEmptyString(resp.getData())) {

            String data = resp.getData();

            RespData<UserInfo> respData = JSON.parseObject(data, new UserInfoType(this));
            if (respData != null) {
                switch (respData.getStatus()) {
                    case "0":
                        // A null payload skips the caching but still reaches the view below, which
                        // then receives null.
                        if (respData.getData() != null) {
                            application.setUserInfo(respData.getData());
                            // Nickname, head and IM username are each stored only when isEmpty is
                            // false, so a value it rejects leaves the earlier stored value in
                            // place.
                            if (!TextFormatUtils.isEmpty(respData.getData().getNickname())) {
                                application.setUserNick(respData.getData().getNickname());
                            }
                            if (!TextFormatUtils.isEmpty(respData.getData().getHead())) {
                                application.setUserHeadPic(respData.getData().getHead());
                            }
                            if (!TextFormatUtils.isEmpty(respData.getData().getImUsername())) {
                                application.setTencentIMUserId(respData.getData().getImUsername());
                            }
                        }
                        // Both getters return the same mView; the null check stops the call when
                        // no view is set at the moment the reply is handled.
                        if (UserInfoPresenter.getUserInfoCheckView(presenter) != null) {
                            ((MyFragmentListener) UserInfoPresenter.getUserInfoView(presenter)).onUserInfoLoaded(respData.getData());
                        }
                        break;
                    default://失败
                        onFailure(respData.getStatus(), respData.getMsg());
                        break;
                }
            }
        }
    }

    /**
     * Empty, so a non-zero status passed from onSuccess changes nothing on screen or in the
     * application object.
     */
    @Override
    public void onFailure(String code, String errorMsg) {
    }

    @Override
    public void onFinish() {
    }
}
