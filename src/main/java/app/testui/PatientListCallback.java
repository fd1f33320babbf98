/*
 * Handles the patient-list API response. The body's data field carries a JSON string, which is
 * parsed into a status, a message and a list of ValvoBex. A status of "0" hands the list to the
 * view through the presenter's accessor; any other status goes to onFailure, which shows the
 * status and message on the view. Empty data or a null parse result returns silently, and onFinish
 * dismisses the loading indicator.
 */
package app.testui;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.ValvoBex;
import com.share.kouxiaoer.retrofit.RxCallback;

import app.util.TextFormatUtils;
import retrofit2.Response;

import java.util.List;

public class PatientListCallback extends RxCallback<Response<Resp<String>>> {
    public final TestPresenter presenter;

    public PatientListCallback(TestPresenter presenter) {
        this.presenter = presenter;
    }

    @Override // com.share.kouxiaoer.retrofit.RxCallback
    public void onSuccess(Response<Resp<String>> response) {
        Resp<String> resp = response.body();
        // Empty data returns before parsing, and neither success nor failure is reported to the
        // view.
        if (TextFormatUtils.isEmptyString(resp.getData())) {
            return;
        }
        String respText = resp.getData();
        // The TypeReference keeps the element type, so getData() holds ValvoBex objects
        // instead of untyped JSON maps.
        RespData<List<ValvoBex>> respObj = (RespData) JSON.parseObject(respText, new PatientListTypeRef(this));
        // A null parse result is dropped the same way, without a failure message.
        if (respObj == null) {
            return;
        }
        String str = respObj.getStatus();
        // c starts at 65535 and becomes 0 only when the status equals "0". The value 48 is the
        // hash of the one-character string "0", and equals rules out other strings with the same
        // hash. For example, status "0" gives c = 0 and shows the list, while status "1" leaves c
        // at 65535 and calls onFailure.
        char c = 65535;
        switch (str.hashCode()) {
            case 48:
                if (str.equals("0")) {
                    c = 0;
                    break;
                }
                break;
        }
        if (c != 0) {
            // The status and message from the parsed body are forwarded, so the view sees the
            // server's own text.
            onFailure(respObj.getStatus(), respObj.getMsg());
        } else {
            ((TestView) TestPresenter.getViewData(this.presenter)).showPatientList(respObj.getData());
        }
    }

    @Override // com.share.kouxiaoer.retrofit.RxCallback
    public void onFailure(String status, String msg) {
        ((TestView) TestPresenter.getViewFailure(this.presenter)).showFailure(status, msg);
    }

    @Override // com.share.kouxiaoer.retrofit.RxCallback
    public void onFinish() {
        ((TestView) TestPresenter.getViewFinish(this.presenter)).dismissLoading();
    }
}
