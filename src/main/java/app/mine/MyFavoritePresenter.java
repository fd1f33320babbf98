/*
 * Requests one page of the user's favorites: fetchFavoriteList builds the request parameters,
 * subscribes the API call through the base presenter, and hands the reply to MyFavoriteCallback,
 * which reports back to the attached view.
 */
package app.mine;

import android.content.Context;

import com.share.kouxiaoer.KXEApplication;
import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.entity.req.MyFavoriteListParam;

public class MyFavoritePresenter extends BasePresenter<MyFavoriteView> implements MyFavoriteContract {

    public static Object getAttachedView(MyFavoritePresenter presenter) {
        return presenter.mView;
    }

    public static Object getCurrentView(MyFavoritePresenter presenter) {
        return presenter.mView;
    }

    public void fetchFavoriteList(Context context, int pageId, int limit) {
        // Returns before building anything, so no request goes out while no view is attached.
        if (!isViewAttached()) {
            return;
        }

        MyFavoriteListParam param = new MyFavoriteListParam();
        param.setCode("app.pageFavorite");
        param.setCurrent(pageId);
        param.setSize(limit);

        // The user id comes from the application object; if that is null the request is sent
        // without a user id.
        KXEApplication application = (KXEApplication) context.getApplicationContext();
        if (application != null) {
            param.setUserId(application.getStoredUserId());
        }

        addSubscription(getApiService(context).getMyFavoriteList(param), new MyFavoriteCallback(this));
    }

    // Accessors for the request callbacks: each returns the attached view.
    public static Object getViewForCallback(MyFavoritePresenter presenter) { return presenter.mView; }
    public static Object getViewFromPresenter(MyFavoritePresenter presenter) { return presenter.mView; }
}
