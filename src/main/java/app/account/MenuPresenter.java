/*
 * Presenter that requests the menu list for a page, optionally showing a loading dialog first, and
 * subscribes the request with a MenuCallback. The static getters each return the attached view
 * typed as Object, so that callback can reach it.
 */
package app.account;

import android.content.Context;

import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.entity.req.MenuParam;

public class MenuPresenter extends BasePresenter<MenuView> implements MenuContract {

    public static Object getMenuFailView(MenuPresenter presenter) {
        return presenter.mView;
    }

    public static Object getMenuFinishView(MenuPresenter presenter) {
        return presenter.mView;
    }

    public static Object getMenuSuccessView(MenuPresenter presenter) {
        return presenter.mView;
    }

    public void loadMenu(Context context, String page, boolean isShowProgress) {
        if (isViewAttached()) {
            // With isShowProgress false no dialog is shown; the flag is also passed on to
            // MenuCallback.
            if (isShowProgress) {
                mView.showLoadingDialog();
            }

            if (isViewAttached()) {
                MenuParam param = new MenuParam();
                param.setPage(page);
                // Type is fixed at 2 and the code names the server method, so only page varies
                // from call to call.
                param.setType(2);
                param.setCode("app.getMenu");

                addSubscription(getApiService(context).getMenuList(param), new MenuCallback(this, isShowProgress, context));
            }
        }
    }
}
