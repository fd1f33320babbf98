/*
 * Handles the sign record list response: the data string is parsed as a RespData holding a list of
 * SignRecord, status "0" passes the list to showSignRecords, and other statuses go through
 * onFailure to showError. onFinish closes the loading dialog, and each step reaches the view
 * through SignRecordPresenter's static getters.
 */
package app.mine;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.SignRecord;
import com.share.kouxiaoer.retrofit.RxCallback;

import java.util.List;

import app.util.TextFormatUtils;
import retrofit2.Response;

public class SignRecordListCallback extends RxCallback<Response<Resp<String>>> {

    public final SignRecordPresenter presenter;

    public SignRecordListCallback(SignRecordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> response) {
        Resp<String> resp = response.body();
        //数据不为空才做解析操作
        if (!TextFormatUtils.isEmptyString(resp.getData())) {
            RespData<List<SignRecord>> respData = JSON.parseObject(resp.getData(), new SignRecordListTypeReference(this));
            if (null == respData) {
                return;
            }

            String status = respData.getStatus();
            // Only the exact string "0" is success; e.g. status "1" reaches showError as ("1",
            // msg).
            switch (status) {
                case "0":
                    // 签到记录信息
                    ((SignRecordView) SignRecordPresenter.getViewForSuccess(presenter)).showSignRecords(respData.getData());
                    break;
                default:
                    onFailure(respData.getStatus(), respData.getMsg());
                    break;
            }
        }
    }

    @Override
    public void onFailure(String status, String msg) {
        ((SignRecordView) SignRecordPresenter.getViewForError(presenter)).showError(status, msg);
    }

    @Override
    public void onFinish() {
        ((SignRecordView) SignRecordPresenter.getViewForFinish(presenter)).dismissLoadingDialog();
    }
}
