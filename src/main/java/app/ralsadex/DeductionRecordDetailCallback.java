/*
 * Handles the deduction-record query response for the signing screen. The data string is parsed
 * into RespData<DeductionRecord>, and only a record whose state is 1 closes the view's dialog. A
 * record in any other state reports its errMsg through onFailure under status "0", while a
 * non-zero status reports the server msg. Empty data, a null parse or a null record stop without
 * any message.
 */
package app.ralsadex;

import app.util.TextFormatUtils;
import retrofit2.Response;
import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.DeductionRecord;
import com.share.kouxiaoer.retrofit.RxCallback;

/**
 * 查询扣费记录
 */
public class DeductionRecordDetailCallback extends RxCallback<Response<Resp<String>>> {
    public  final  SigningProductPresenter2 presenter;

    public DeductionRecordDetailCallback(SigningProductPresenter2 presenter){
        this.presenter=presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> stringResp) {
        Resp<String> resp=stringResp.body();
        if (TextFormatUtils.isEmptyString(resp.getData())) {
            return;
        }
        RespData<DeductionRecord> data=JSON.parseObject(resp.getData(), new DeductionRecordTypeRef(this));
        if (data==null) {
            return;
        }
        switch (data.getStatus()) {
            case "0":
                if (data.getData()!=null){
                    // State 1 counts as success. For example, state 0 under status "0" still
                    // reaches showError with code "0" and the record's errMsg.
                    if (data.getData().getState()==1){
                        presenter.view().dismissDialog();
                    }else {
                        onFailure(data.getStatus(),data.getData().getErrMsg());
                    }
                }
                break;
            default:
                onFailure(data.getStatus(), data.getMsg());
                break;
        }
    }

    @Override
    public void onFailure(String code, String msg) {
        presenter.view().showError(code, msg);
    }

    @Override
    public void onFinish() {
        presenter.view().dismissLoadingDialog();
    }
}
