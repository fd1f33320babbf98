/*
 * Handles a liliao order detail reply: the body's data string is parsed by fastjson as
 * RespData<OrderDetailLiliao>; status "0" shows the detail, any other status goes to showError.
 * Each view call fetches the view through a static presenter accessor and casts it to
 * LiliaoDetailView.
 */
package app.order.detail;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.OrderDetailLiliao;
import com.share.kouxiaoer.retrofit.RxCallback;

import app.util.TextFormatUtils;
import retrofit2.Response;

public class LiliaoCallback extends RxCallback<Response<Resp<String>>> {

	public final LiliaoOrderPresenter presenter;

	public LiliaoCallback(LiliaoOrderPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onSuccess(Response<Resp<String>> response) {
		Resp<String> resp = response.body();
		// An empty data string, or a parse that yields null, ends handling silently: no detail and
		// no error is shown.
		if (TextFormatUtils.isEmptyString(resp.getData())) {
			return;
		}

		final String json = resp.getData();
		TypeReference<RespData<OrderDetailLiliao>> type = new LiliaoTypeReference(this);
		RespData<OrderDetailLiliao> respData = JSON.parseObject(json, type);

		if (respData == null) {
			return;
		}

		// check the status
		final String status = respData.getStatus();
		// Example: status "2" with msg "busy" calls onFailure("2", "busy"), which shows
		// showError("2", "busy") on the view.
		switch (status) {
			case "0":
				// on success
				((LiliaoDetailView) LiliaoOrderPresenter.currentView(presenter)).showDetail(respData.getData());
				break;
			default:
				onFailure(respData.getStatus(), respData.getMsg());
				break;
		}
	}

	@Override
	public void onFailure(String errorNo, String errorMsg) {
		((LiliaoDetailView) LiliaoOrderPresenter.boundView(presenter)).showError(errorNo, errorMsg);
	}

	@Override
	public void onFinish() {
		((LiliaoDetailView) LiliaoOrderPresenter.attachedView(presenter)).dismissLoadingDialog();
	}
}
