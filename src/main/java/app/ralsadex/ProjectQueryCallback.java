/*
 * Handles the signed-project query for a CancelServicePresenter. The body's data string is parsed
 * into a status envelope; status "0" passes its AlreadySigningPatientProject to the project view,
 * and any other status goes to the failure view.
 */
package app.ralsadex;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.AlreadySigningPatientProject;
import com.share.kouxiaoer.retrofit.RxCallback;

import retrofit2.Response;

import app.util.TextFormatUtils;

public class ProjectQueryCallback extends RxCallback<Response<Resp<String>>> {

    public final CancelServicePresenter presenter;

    public ProjectQueryCallback(CancelServicePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> stringApiResponse) {
        Resp resp = stringApiResponse.body();
        // Empty data or a failed parse returns without touching any view.
        if (TextFormatUtils.isEmptyString((String) resp.getData())) {
            return;
        }
        RespData<AlreadySigningPatientProject> respData = JSON.parseObject((String) resp.getData(), new ProjectTypeReference(this));
        if (respData == null) {
            return;
        }

        switch (respData.getStatus()) {
            case "0":
                // The project is passed on even when the envelope's data is null.
                CancelServicePresenter.projectView(presenter).showProject(respData.getData());
                break;
            default:
                onFailure(respData.getStatus(), respData.getMsg());
                break;
        }
    }

    @Override
    public void onFailure(String errorCode, String errorMsg) {
        CancelServicePresenter.failureView(presenter).showFailure(errorCode, errorMsg);
    }

    @Override
    public void onFinish() {
        // This is the only place here where the loading dialog is dismissed; no path in onSuccess
        // or onFailure dismisses it.
        CancelServicePresenter.loadingView(presenter).dismissLoadingDialog();
    }


}
