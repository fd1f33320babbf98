/*
 * Builds request parameters for the home screen and sends each request through the API service
 * paired with a callback. The callbacks later reach the attached HomeView through the static
 * getViewFor accessors. Each network method first checks isViewAttached, so calls made while no
 * view is attached are dropped without any request or message. attachView also creates a
 * MenuPresenter bound to the same view; loadHome uses it for the home menu, and detachView
 * detaches it.
 */
package app.appointment;

import android.content.Context;

import com.share.kouxiaoer.KXEApplication;
import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.req.AdListParam;
import com.share.kouxiaoer.entity.req.CancelTipProductOrderParam;
import com.share.kouxiaoer.entity.req.CancelTipYubaoOrderParam;
import com.share.kouxiaoer.entity.req.HealthHeadlinesListParam;
import com.share.kouxiaoer.entity.req.HomeParam;
import com.share.kouxiaoer.entity.req.TipListParam;
import com.share.kouxiaoer.entity.req.UpdateTipYubaoOrderHospitalParam;

import java.util.ArrayList;
import java.util.List;

import app.account.MenuPresenter;

/**
 * 功能：首页数据的Presenter，负责整理请求参数并调用后台接口<br>
 * 关联：{@link com.share.kouxiaoer.common.BasePresenter}<br>
 */
public class HomePresenter extends BasePresenter<HomeView> implements HomePresenterContract {
    /**
     * Created anew on every attachView and left non-null after detachView; it is null only before
     * the first attach, which makes loadHome a no-op at that point.
     */
    public MenuPresenter menuPresenter;

    // 以下静态方法供回调类访问当前绑定的View
    public static Object getViewForHomeInfoFinish(HomePresenter presenter) {
        return presenter.mView;
    }

    public static Object getViewForHomeInfoFailure(HomePresenter presenter) {
        return presenter.mView;
    }

    public static Object getViewForHomeInfoSuccess(HomePresenter presenter) {
        return presenter.mView;
    }

    public static Object getViewForTipListFailure(HomePresenter presenter) {
        return presenter.mView;
    }

    public static Object getViewForTipListSuccess(HomePresenter presenter) {
        return presenter.mView;
    }

    public static Object getViewForTipListFinish(HomePresenter presenter) {
        return presenter.mView;
    }

    public static Object getViewForFinish(HomePresenter presenter) {
        return presenter.mView;
    }

    public static Object getViewForAdSuccess(HomePresenter presenter) {
        return presenter.mView;
    }

    public static Object getViewForEmptyAd(HomePresenter presenter) {
        return presenter.mView;
    }

    public static Object getViewForHealthFailure(HomePresenter presenter) {
        return presenter.mView;
    }

    public static Object getViewForHealthSuccess(HomePresenter presenter) {
        return presenter.mView;
    }

    public static Object getViewForProductCancelFinish(HomePresenter presenter) {
        return presenter.mView;
    }

    public static Object getViewForProductCancelFailure(HomePresenter presenter) {
        return presenter.mView;
    }

    public static Object getViewForProductCancelSuccess(HomePresenter presenter) {
        return presenter.mView;
    }

    public static Object getViewForOrderCancelFinish(HomePresenter presenter) {
        return presenter.mView;
    }

    public static Object getViewForOrderCancelSuccess(HomePresenter presenter) {
        return presenter.mView;
    }

    public static Object getViewForHospitalUpdateFinish(HomePresenter presenter) {
        return presenter.mView;
    }

    public static Object getViewForHospitalUpdateFailure(HomePresenter presenter) {
        return presenter.mView;
    }

    public static Object getViewForHospitalUpdateSuccess(HomePresenter presenter) {
        return presenter.mView;
    }

    /**
     * 加载首页菜单
     * <p>
     * repository: menu
     *
     * @param context context
     */
    public void loadHome(Context context) {
        // Delegates to the menu presenter with the key home and false as the third argument, the
        // same call shape MyPresenter uses with the key my.
        if (menuPresenter != null) {
            menuPresenter.loadMenu(context, "home", false);
        }
    }

    /**
     * 加载接口，获取banner广告
     * <p>
     * code: app.getADBannerV2
     *
     * @param context context
     */
    public void loadAds(Context context) {
        // Sends a one-element entrance id list together with the code and the platform app;
        // AdBannerCallback shows the first returned ad and dismisses the loading dialog when it
        // finishes.
        if (isViewAttached()) {
            AdListParam params = new AdListParam();
            List<Integer> entranceIds = new ArrayList<>();
            entranceIds.add(1);
            params.setEntranceIds(entranceIds);
            params.setCode("app.getADBannerV2");
            params.setPlatform("app");
            addSubscription(getApiService(context).getAdList(params), new AdBannerCallback(this));
        }
    }

    /**
     * 加载接口，已登录时获取弹窗提示列表
     * <p>
     * code: app.getPopup
     *
     * @param context context
     */
    public void loadTipPopup(Context context) {
        if (isViewAttached()) {
            KXEApplication application = (KXEApplication) context.getApplicationContext();
            // Guests get no popup request: the tip list is fetched only when the application
            // reports a logged-in user, and the stored user id identifies whose tips to return.
            if (application != null && application.isLogin()) {
                TipListParam params = new TipListParam();
                params.setCode("app.getPopup");
                params.setUserId(application.getStoredUserId());
                addSubscription(getApiService(context).getTipList(params), new TipListCallback(this));
            }
        }
    }

    /**
     * 加载接口，获取首页数据
     * <p>
     * code: app.getHomePageAd
     *
     * @param context context
     * @param showDialog showDialog
     */
    public void loadHomeInfo(Context context, boolean showDialog) {
        if (isViewAttached()) {
            // 显示对话框
            if (showDialog) mView.showLoadingDialog();

            HomeParam params = new HomeParam();
            params.setCode("app.getHomePageAd");
            params.setPlatform("app");
            KXEApplication application = (KXEApplication) context.getApplicationContext();
            // The user id is added only when the application object is available; otherwise the
            // request is sent without it.
            if (application != null) {
                params.setUserId(application.getStoredUserId());
            }

            addSubscription(getApiService(context).getHomeInfo(params), new HomeInfoCallback(this));
        }
    }

    /**
     * 加载接口，用于提交取消产品订单
     * <p>
     * code: app.cancelSignServiceRecommend
     *
     * @param context   context
     * @param keys key
     */
    public void cancelTipProductOrders(Context context, List<String> keys) {
        if (isViewAttached()) {
            // Unlike loadHomeInfo, the cancel and update requests show the loading dialog
            // unconditionally before sending.
            mView.showLoadingDialog();

            CancelTipProductOrderParam params = new CancelTipProductOrderParam();
            params.setCode("app.cancelSignServiceRecommend");
            // The whole key list goes out in one request as ids, so several product orders can be
            // cancelled by a single call; the list is passed through as given.
            params.setIds(keys);

            addSubscription(getApiService(context).cancelTipProductOrder(params), new SaveResultCallback(this));
        }
    }

    /**
     * 加载接口，用于提交取消订单
     * <p>
     * code: app.cancelTzglPopup
     *
     * @param context   context
     * @param orderNo orderNo
     */
    public void cancelTipYubaoOrder(Context context, String orderNo) {
        if (isViewAttached()) {
            mView.showLoadingDialog();

            CancelTipYubaoOrderParam params = new CancelTipYubaoOrderParam();
            params.setCode("app.cancelTzglPopup");
            params.setOrderNo(orderNo);

            // Each mutating request uses its own callback class: SaveResultCallback for product
            // orders, AppointmentResultCallback for this order cancellation, and
            // ClearResultCallback for the hospital update.
            addSubscription(getApiService(context).cancelTipYubaoOrder(params), new AppointmentResultCallback(this));
        }
    }

    /**
     * 加载接口，用于修改预约信息院区
     * <p>
     * code: app.updateChildCareOrderOrg
     *
     * @param context       context
     * @param orderNo     orderNo
     * @param hospitalId hospitalId
     */
    public void updateTipYubaoOrderHospital(Context context, String orderNo, String hospitalId) {
        if (isViewAttached()) {
            mView.showLoadingDialog();

            UpdateTipYubaoOrderHospitalParam params = new UpdateTipYubaoOrderHospitalParam();
            params.setCode("app.updateChildCareOrderOrg");
            // The order number is sent in the id field and the hospital id as targetOrg.
            params.setId(orderNo);
            params.setTargetOrg(hospitalId);

            addSubscription(getApiService(context).updateTipYubaoOrderHospital(params), new ClearResultCallback(this));
        }
    }

    @Override
    public void attachView(IBaseView view) {
        // A fresh MenuPresenter is attached to the same view on every call, replacing the previous
        // reference, so the menu and home requests share one view.
        super.attachView(view);

        menuPresenter = new MenuPresenter();
        menuPresenter.attachView(view);
    }

    @Override
    public void detachView() {
        super.detachView();

        // The menu presenter is detached but its reference is kept, so a later loadHome call still
        // delegates to it.
        if (menuPresenter != null) {
            menuPresenter.detachView();
        }
    }

    /**
     * For example, (ctx, 1, 10, key) asks for page 1 with 10 items.
     */
    public void loadHealthHeadlines(Context context, int current, int pageSize, String typeKey) {
        // Paging follows current and pageSize, and typeKey selects the category; results go to
        // HealthHeadlinesCallback, which shows them or reports the status message.
        if (isViewAttached()) {
            HealthHeadlinesListParam params = new HealthHeadlinesListParam();
            params.setCode("app.pageAdCategoryDetail");
            params.setCategoryId(typeKey);
            params.setCurrent(current);
            params.setSize(pageSize);
            params.setPlatform("app");

            KXEApplication application = (KXEApplication) context.getApplicationContext();
            // As in loadHomeInfo, the user id is included only when the application object is
            // available.
            if (application != null) {
                params.setUserId(application.getStoredUserId());
            }

            addSubscription(getApiService(context).getHealthHeadlinesList(params), new HealthHeadlinesCallback(this));
        }
    }

    // Accessors for the request callbacks: each returns the attached view.
    public static Object getViewForOrderCancelFailure(HomePresenter presenter) { return presenter.mView; }
}
