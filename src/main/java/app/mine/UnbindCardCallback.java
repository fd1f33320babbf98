/*
 * Handles the card-unbinding reply by parsing its JSON data into a status-tagged result. Status
 * "0" reports success with the patient number captured at request time, and "104" reports that the
 * card was not found. Every other status becomes a failure, and onFinish closes the loading
 * dialog.
 */
package app.mine;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.retrofit.RxCallback;

import retrofit2.Response;
import app.util.TextFormatUtils;

public class UnbindCardCallback extends RxCallback<Response<Resp<String>>> {

	public final UnbindCardPresenter presenter;
	public final String patientNo;

	public UnbindCardCallback(UnbindCardPresenter presenter, String patientNo) {
		this.presenter = presenter;
		this.patientNo = patientNo;
	}

	@Override
	public void onSuccess(Response<Resp<String>> data) {
		Resp<String> resp = data.body();
		// Empty data or a null parse result calls none of the three outcome methods.
		if (!TextFormatUtils.isEmptyString(resp.getData())) {
			String json = resp.getData();
			UnbindCardTypeToken token = new UnbindCardTypeToken(this);
			RespData<String> respData = JSON.parseObject(json, token);
			if (respData != null) {
				String dataStatus = respData.getStatus();
				switch (dataStatus) {
					case "0": {
						getView().onUnbindSuccess(patientNo);
						break;
					}
					// Status 104 gets its own view method instead of the generic failure path.
					case "104": {
						getView().onCardNotFound();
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
		getView().onUnbindFailed(errorCode, errorMsg);
	}

	@Override
	public void onFinish() {
		getView().dismissLoadingDialog();
	}

	private UnbindCardView getView() {
		return presenter.getView();
	}
}
