/*
 * Handles the head-picture update response. When the parsed JSON has status "0", the view is told
 * the update succeeded, with the head value captured at request time. Any other status is reported
 * as a failure, and onFinish closes the loading dialog.
 */
package app.mine;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.retrofit.RxCallback;

import retrofit2.Response;
import app.util.TextFormatUtils;

public class ProfileUpdateCallback extends RxCallback<Response<Resp<String>>> {

	public final ProfilePresenter presenter;
	public final String newHead;

	public ProfileUpdateCallback(ProfilePresenter presenter, String newHead) {
		this.presenter = presenter;
		this.newHead = newHead;
	}

	@Override
	public void onSuccess(Response<Resp<String>> response) {
		Resp<String> resp = response.body();
		// An empty data string or a null parse result calls neither the success view method nor
		// the failure view method.
		if (!TextFormatUtils.isEmptyString(resp.getData())) {
			RespData<String> respData = JSON.parseObject(resp.getData(), new ProfileUpdateTypeToken(this));
			if (respData != null) {
				switch (respData.getStatus()) {
					case "0": {
						getView().onHeadUpdated(newHead);
						break;
					}
					default: {
						onFailure(respData.getStatus(), respData.getMsg());
						break;
					}
				}
			}
		}
	}

	@Override
	public void onFailure(String errorCode, String errorMsg) {
		getView().onHeadUpdateFailed(errorCode, errorMsg);
	}

	@Override
	public void onFinish() {
		getView().dismissLoadingDialog();
	}

	private ProfileView getView() {
		return presenter.getView();
	}
}
