/*
 * Handles the reply to the version check sent by VersionPresenter. The data string is parsed into
 * a RespData<AppVersion> using CheckVersionType. Status "0" passes the AppVersion to
 * onAppVersionLoaded. Other statuses go through onFailure to onAppVersionFailed. Every view call
 * goes through VersionPresenter's static accessors.
 */
package app.account;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.AppVersion;
import com.share.kouxiaoer.retrofit.RxCallback;

import app.util.TextFormatUtils;
import retrofit2.Response;

public class CheckVersionCallback extends RxCallback<Response<Resp<String>>> {

    public final VersionPresenter presenter;

    public CheckVersionCallback(VersionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> response) {
        Resp<String> resp = response.body();
        // An empty data string, or a parse that returns null, reports neither a loaded version nor
        // a failure.
        if (!TextFormatUtils.isEmptyString(resp.getData())) {
            RespData<AppVersion> respData = JSON.parseObject(resp.getData()
                    , new CheckVersionType(this));
            if (respData != null) {
                // "0" is the only success status; any other status is handed to onFailure with the
                // status and message as the server sent them.
                switch (respData.getStatus()) {
                    case "0" :
                        ((AppVersionView) VersionPresenter.viewForRequest(presenter)).onAppVersionLoaded(respData.getData());
                        break;
                    default:
                        onFailure(respData.getStatus(), respData.getMsg());
                        break;
                }
            }
        }
    }

    @Override
    public void onFailure(String status, String msg) {
        ((AppVersionView) VersionPresenter.viewForError(presenter)).onAppVersionFailed(status, msg);
    }

    /**
     * Dismisses even when checkVersion did not show the dialog.
     */
    @Override
    public void onFinish() {
        ((AppVersionView) VersionPresenter.viewForFinish(presenter)).dismissLoadingDialog();
    }
}
