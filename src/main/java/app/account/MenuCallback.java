/*
 * Handles the reply to a menu request. It parses the JSON data into a list of Menu and calls
 * showMenus on status "0". Any other status goes through onFailure to onMenuError. The view is
 * fetched through static accessors of MenuPresenter and cast to MenuView. The dialog is dismissed
 * only when this request asked for progress.
 */
package app.account;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.Menu;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.retrofit.RxCallback;

import java.util.List;

import app.util.TextFormatUtils;
import retrofit2.Response;

/**
 * Parses the menu reply for MenuPresenter.loadMenu and reports it to the attached MenuView.
 */
public class MenuCallback extends RxCallback<Response<Resp<String>>> {

    /**
     * The presenter whose attached view receives the menus, the error and the dialog dismissal.
     */
    public final MenuPresenter presenter;
    /**
     * True when the request showed the loading dialog; onFinish reads it.
     */
    public final boolean isShowProgress;
    public final Context context;

    public MenuCallback(MenuPresenter presenter, boolean isShowProgress, Context context) {
        this.presenter = presenter;
        this.isShowProgress = isShowProgress;
        this.context = context;
    }

    @Override
    public void onSuccess(Response<Resp<String>> response) {
        Resp<String> resp = response.body();
        // An empty data field leads to no result call.
        if (!TextFormatUtils.isEmptyString(resp.getData())) {
            RespData<List<Menu>> respData = JSON.parseObject(resp.getData(), new TypeReference<RespData<List<Menu>>>() {
            });
            if (respData != null) {
                // Status "0" hands the menu list to showMenus. Every other status is reported
                // through onFailure with the server's status and message.
                switch (respData.getStatus()) {
                    case "0":
                        ((MenuView) MenuPresenter.getMenuSuccessView(presenter)).showMenus(respData.getData());
                        break;
                    default:
                        onFailure(respData.getStatus(), respData.getMsg());
                        break;
                }
            }
        }
    }

    /**
     * Receives statuses passed on from onSuccess as well as failures reported directly.
     */
    @Override
    public void onFailure(String code, String msg) {
        ((MenuView) MenuPresenter.getMenuFailView(presenter)).onMenuError(code, msg);
    }

    @Override
    public void onFinish() {
        // Only the request that showed the dialog closes it.
        if (isShowProgress) {
            ((MenuView) MenuPresenter.getMenuFinishView(presenter)).dismissLoadingDialog();
        }
    }
}
