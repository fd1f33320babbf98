/*
 * Handles the reply to the user-agreement request made by ClausePresenter. The data string is
 * parsed into a RespData<Clause> using ClauseType. On status "0" the agreement text is shown under
 * the key the request was made for. Other statuses become an error message. The loading dialog is
 * dismissed in onFinish.
 */
package app.account;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.Clause;
import com.share.kouxiaoer.retrofit.RxCallback;

import app.util.TextFormatUtils;
import retrofit2.Response;

public class ClauseCallback extends RxCallback<Response<Resp<String>>> {

    public final ClausePresenter presenter;
    /**
     * Holds the key the request was sent with and echoes it to showClause, so a view with several
     * clause requests in flight can tell which reply this is.
     */
    public final String key;

    public ClauseCallback(ClausePresenter presenter, String key) {
        this.presenter = presenter;
        this.key = key;
    }

    @Override
    public void onSuccess(Response<Resp<String>> response) {
        Resp<String> resp = response.body();
        // An empty data string, or a null parse, shows neither a clause nor an error.
        if (!TextFormatUtils.isEmptyString(resp.getData())) {
            RespData<Clause> respData = JSON.parseObject(resp.getData()
                    , new ClauseType(this));
            if (respData != null) {
                switch (respData.getStatus()) {
                    case "0":
                        // A success status that carries no Clause shows nothing and is not treated
                        // as a failure.
                        if (respData.getData() != null) {
                            ((ClauseView) ClausePresenter.viewForClauseFinish(presenter)).showClause(key, respData.getData().getAgreement());
                        }
                        break;
                    default:
                        onFailure(respData.getStatus(), respData.getMsg());
                        break;
                }
            }
        }
    }

    /**
     * Only the message reaches the view; the status is dropped because showErrorMsg takes a single
     * string.
     */
    @Override
    public void onFailure(String status, String msg) {
        ((ClauseView) ClausePresenter.viewForClause(presenter)).showErrorMsg(msg);
    }

    @Override
    public void onFinish() {
        ((ClauseView) ClausePresenter.viewForClauseError(presenter)).dismissLoadingDialog();
    }
}
