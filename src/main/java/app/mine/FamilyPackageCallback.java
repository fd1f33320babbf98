/*
 * Handles the family-package response by parsing the JSON string in the body into a status-tagged
 * list and routing the result to the presenter's view. Status "0" shows the packages, any other
 * status goes through onFailure, and onFinish dismisses the loading dialog.
 */
package app.mine;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.FamilyPackage;
import com.share.kouxiaoer.retrofit.RxCallback;

import java.util.List;

import retrofit2.Response;
import app.util.TextFormatUtils;

public class FamilyPackageCallback extends RxCallback<Response<Resp<String>>> {

	public final FamilyPackagePresenter presenter;

	public FamilyPackageCallback(FamilyPackagePresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onSuccess(Response<Resp<String>> data) {
		Resp<String> resp = data.body();
		// An empty data string is ignored, so the view gets neither a list nor an error.
		if (!TextFormatUtils.isEmptyString(resp.getData())) {
			String json = resp.getData();
			FamilyPackageTypeToken token = new FamilyPackageTypeToken(this);
			RespData<List<FamilyPackage>> respData = JSON.parseObject(json, token);
			// A null parse result is also dropped without any view call.
			if (respData != null) {
				String dataStatus = respData.getStatus();
				switch (dataStatus) {
					case "0": {
						if (getView() != null) {
							getView().showFamilyPackages(respData.getData());
						}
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
		getView().showFamilyPackagesError(errorCode, errorMsg);
	}

	@Override
	public void onFinish() {
		getView().dismissLoadingDialog();
	}

	private FamilyPackageView getView() {
		return presenter.getView();
	}
}
