/*
 * Handles a yanghu status-change reply: the data string is parsed as RespData<String>, status "0"
 * calls the view's onDone, and any other status goes to showError. Views come from the presenter's
 * targetView, hostView and ownerView accessors, each cast to YanghuDetailView.
 */
package app.order.detail;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.retrofit.RxCallback;

import app.util.TextFormatUtils;
import retrofit2.Response;

public class YanghuStatusCallback extends RxCallback<Response<Resp<String>>> {

	public final YanghuOrderPresenter presenter;

	public YanghuStatusCallback(YanghuOrderPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onSuccess(Response<Resp<String>> response) {
		Resp<String> resp = response.body();
		// An empty data string, or a null parse result, ends handling without calling onDone or
		// showError.
		if (TextFormatUtils.isEmptyString(resp.getData())) {
			return;
		}

		final String json = resp.getData();
		TypeReference<RespData<String>> type = new StringTypeReferenceA(this);
		RespData<String> respData = JSON.parseObject(json, type);

		if (respData == null) {
			return;
		}

		// check the status
		final String status = respData.getStatus();
		// Only the status is read on success; the string payload is never passed to the view.
		// Example: status "5", msg "fail" shows showError("5", "fail").
		switch (status) {
			case "0":
				// on success
				((YanghuDetailView) YanghuOrderPresenter.targetView(presenter)).onDone();
				break;
			default:
				onFailure(respData.getStatus(), respData.getMsg());
				break;
		}
	}

	@Override
	public void onFailure(String errorNo, String errorMsg) {
		((YanghuDetailView) YanghuOrderPresenter.hostView(presenter)).showError(errorNo, errorMsg);
	}

	@Override
	public void onFinish() {
		((YanghuDetailView) YanghuOrderPresenter.ownerView(presenter)).dismissLoadingDialog();
	}
}
