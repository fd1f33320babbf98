/*
 * Handles the bind-card response, whose data field is itself a JSON string. It parses that string
 * with fastjson into a RespData of String. Status "0" calls onBindSuccess on the presenter's
 * current view. Any other status goes through onFailure to showError, and onFinish dismisses the
 * loading dialog that bindValvoBex showed.
 */
package app.valvobex;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.retrofit.RxCallback;

import app.util.TextFormatUtils;
import retrofit2.Response;

public class BindCardCallback extends RxCallback<Response<Resp<String>>> {
	public final BindCardPresenter presenter;
	public BindCardCallback(BindCardPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onSuccess(Response<Resp<String>> stringApiResponse) {
		Resp<String> resp = stringApiResponse.body();
		// An empty data string ends handling here without calling onBindSuccess or showError.
		if (TextFormatUtils.isEmptyString(resp.getData())) {
			return;
		}
		String json = resp.getData();
		// The named TypeReference subclass keeps the generic type RespData<String> available to
		// fastjson at runtime.
		RespData<String> respData = JSON.parseObject(json, new StringTypeReference(this));
		if (respData != null) {
			// Status is compared as a string: "0" succeeds, while any other value such as "1" is
			// reported with the server's message.
			switch (respData.getStatus()) {
				case "0":
					((BindCardView) BindCardPresenter.bindSuccessView(presenter)).onBindSuccess();
					break;
				default:
					onFailure(respData.getStatus(), respData.getMsg());
					break;
			}
		}
	}

	@Override
	public void onFailure(String code, String msg) {
		((BindCardView) BindCardPresenter.bindFailureView(presenter)).showError(code, msg);
	}

	@Override
	public void onFinish() {
		((BindCardView) BindCardPresenter.bindFinishView(presenter)).dismissLoadingDialog();
	}
}
