/*
 * Shows the user's own page, a pull-to-refresh screen with a banner of hospital cards above a list
 * of menu entries. initData registers the fragment on the event bus, styles the title and status
 * bars, wires the banner, attaches an adapter over the shared menus list, and asks the presenter
 * for user info and patient cards. A successful card load refills the banner and then asks the
 * presenter for the menu, so showMenus can write the current card count into the card entry. Bus
 * events reload cards, start a refresh on login or update an order red dot. List clicks show a
 * login dialog, log out, or open a web page or an app URI.
 */
package com.share.kouxiaoer.ui.main;

import app.account.ValvoBexView;
import app.account.MenuView;
import app.account.MyFragmentListener;

import app.appointment.ValvoBexItemClickListener;
import app.appointment.MyBannerAdapter;
import app.appointment.MyPresenter;
import app.appointment.MyRefreshListener;
import app.appointment.MyView;

import app.helper.DialogUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.share.kouxiaoer.view.NotScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.adapter.my.MyModuleAdapter;
import com.share.kouxiaoer.common.BaseFragment;
import com.share.kouxiaoer.entity.event.AppEvent;
import com.share.kouxiaoer.entity.event.LoginStatusEvent;
import com.share.kouxiaoer.entity.event.RedDotEvent;
import com.share.kouxiaoer.entity.resp.Menu;
import com.share.kouxiaoer.entity.resp.UserInfo;
import com.share.kouxiaoer.entity.resp.main.my.ValvoBex;
import com.share.kouxiaoer.ui.main.my.PersonalInfoActivity;
import com.share.kouxiaoer.ui.web.WebActivity;
import com.stx.xhb.xbanner.XBanner;

import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import app.util.ActivityNavigator;
import app.util.TextFormatUtils;
import app.util.ViewClickGuard;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.event.EventBusHelper;

/**
 * 我的
 */
public class MyFragment extends BaseFragment<MyPresenter>
        implements MyView, ValvoBexView, MyFragmentListener, MenuView {

    /**
     * The three annotated views are filled by MyFragment_ViewBinding before initData uses them.
     */
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refresh_layout;
    @BindView(2131297346)
    public XBanner xbanner;
    @BindView(R.id.lv_module)
    public NotScrollListView lv_module;

    /**
     * Starts non-null and is refilled in place, so the banner and showMenus read the same list.
     */
    public List<ValvoBex> hospitalCards = new ArrayList<>();

    /**
     * Null until initData creates it; it is shared with moduleAdapter, so changes are made in
     * place and followed by notifyDataSetChanged.
     */
    public List<Menu> menus;

    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @Override
    public int getLayoutId() {
        return 2131493030;
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    /**
     * Adapter over menus; each change to that list must be followed by notifyDataSetChanged for
     * the list to redraw.
     */
    public MyModuleAdapter moduleAdapter;

    @Override
    public void initData() {
        // Registered here and unregistered in onDestroy, which checks registration first.
        EventBusHelper.getDefault().register(this);

        getTitleBar().setLeftIconVisibility(false);
        getTitleBar().setRightOtherIcon(2131624120);
        getTitleBar().setRightOtherIconVisibility(true);

        getTitleBar().setTitle(2131755865);

        setTitleBarLine(false);

        //状态栏
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(2131296980);
        immersionBar.statusBarColor(2131099702);
        immersionBar.navigationBarColor(2131099762);
        immersionBar.fitsSystemWindows(true);
        immersionBar.addTag("my");
        immersionBar.init();

        // The banner's click listener and image loader are attached before any card data arrives.
        initBanner();

        // Created before the adapter so that the adapter and showMenus share this single list
        // instance.
        menus = new ArrayList<>();
        moduleAdapter = new MyModuleAdapter(getContext(), menus);
        lv_module.setAdapter(moduleAdapter);

        // The menu is not requested here; onHospitalCardsLoaded requests it once the cards are
        // known.
        getPresenter().loadUserInfo(getContext());
        getPresenter().loadPatientCards(getContext());
    }

    @Override
    public void initEvent() {
        // Pull-to-refresh and load-more gestures go to MyRefreshListener, which receives this
        // fragment.
        refresh_layout.setOnRefreshLoadMoreListener(new MyRefreshListener(this));
    }

    @Override
    public Class<MyPresenter> initPresenter() {
        return MyPresenter.class;
    }

    public void initBanner() {
        xbanner.setOnItemClickListener(new ValvoBexItemClickListener(this));
        xbanner.loadImage(new MyBannerAdapter(this));
    }

    /**
     * Row holder whose fields are filled by MyFragment$ViewHolder_ViewBinding.
     */
    public class ViewHolder {
        @BindView(R.id.rlayout_content)
        public RelativeLayout rlayout_content;
        @BindView(R.id.iv_head)
        public ImageView iv_head;
        @BindView(R.id.tv_name)
        public TextView tv_name;
        @BindView(R.id.tv_sex)
        public TextView tv_sex;
        @BindView(R.id.tv_age)
        public TextView tv_age;
        @BindView(R.id.iv_member_code)
        public ImageView iv_member_code;
        @BindView(R.id.iv_label)
        public ImageView iv_label;
    }

    @Override
    public void onUserInfoLoaded(UserInfo user) {
    }

    @Override
    public void onHospitalCardsLoaded(List<ValvoBex> cards) {
        // Refresh is finished first so the spinner stops even when the result is null or empty.
        refresh_layout.finishRefresh(true);
        hospitalCards.clear();
        // Hidden by default and shown only when at least one card came back.
        xbanner.setVisibility(View.GONE);
        if (cards != null) {
            hospitalCards.addAll(cards);
            if (cards.size() > 0) {
                xbanner.setIsClipChildrenMode(true);
                xbanner.setVisibility(View.VISIBLE);
            }
        }
        // Data is set even for an empty list, which clears cards left from a previous load.
        xbanner.setBannerData(2131493137, hospitalCards);
        if (hospitalCards != null && hospitalCards.size() > 0) {
            // Keeps every page alive: with three cards the pager retains three offscreen pages, so
            // they are not rebuilt while swiping.
            xbanner.getViewPager().setOffscreenPageLimit(hospitalCards.size());
        }
        // The menu is reloaded only after a successful card load, so a card count shown by
        // showMenus reflects these cards; on failure the menu stays as it was.
        getPresenter().loadMyMenu(getContext());
    }

    @Override
    public void onHospitalCardsFailed(String code, String message) {
        showErrorMsg(message);
        refresh_layout.finishRefresh(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-play runs only between onResume and onStop.
        xbanner.startAutoPlay();
    }

    @Override
    public void onRightOtherClick(View mRightOtherIconView) {
        super.onRightOtherClick(mRightOtherIconView);
        ActivityNavigator.startActivity(getContext(), PersonalInfoActivity.class);
    }

    @Override
    public void onStop() {
        super.onStop();
        xbanner.stopAutoPlay();
    }

    @Override
    public void onDestroy() {
        // Unregisters only if initData actually registered this fragment.
        if (EventBusHelper.getDefault().isRegistered(this)) {
            EventBusHelper.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RedDotEvent event) {
        // Only the my-order type is handled; other red-dot events are ignored.
        switch (event.getEventType()) {
            case "red_dot_update_my_order":
                // Nothing to mark before the menu has loaded.
                if (menus == null || menus.size() <= 0) {
                    break;
                }
                // Each entry whose URL equals the order URI gets the app's current order red-dot
                // count; empty URLs are skipped before equals is called.
                for (int i = 0; i < menus.size(); i++) {
                    if (!TextFormatUtils.isEmpty(menus.get(i).getUrl()) &&
                            menus.get(i).getUrl().equals("kouxiaoer://my_order")) {
                        menus.get(i).setLocalRedDotCount(getApp().pushOrderRedDotCount());
                    }
                }
                moduleAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AppEvent event) {
        switch (event.getEventType()) {
            case "hospital_card_refresh":
                getPresenter().loadPatientCards(getContext());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginStatusEvent event) {
        switch (event.getEventType()) {
            case "login":
                refresh_layout.autoRefresh();
                break;
        }
    }

    @OnItemClick(R.id.lv_module)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Disables the list for a moment so repeated taps do not open a target twice.
        ViewClickGuard.disableTemporarily(parent);
        //判断操作是否需要登录
        if (menus.get(position).isLogin() &&
                !getApp().isLogin()) {
            // An entry flagged isLogin needs a logged-in user; otherwise only the login dialog
            // appears.
            DialogUtils.showLoginRequiredDialog(getContext());
            return;
        }
        // Routes by the entry's URL: the literal logout ends the session, an HTTP URL opens
        // WebActivity with a close button and the entry name as title, and anything else goes to
        // openUri with the package name.
        if ("logout".equals(menus.get(position).getUrl())) {
            getApp().exitLogin(getContext(), 2);
        } else if (ActivityNavigator.isHttpUrl(menus.get(position).getUrl())) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isShowClose", true);
            bundle.putString("title", menus.get(position).getName());
            bundle.putString("url", menus.get(position).getUrl());
            ActivityNavigator.startActivity(this, WebActivity.class, bundle);
        } else {
            ActivityNavigator.openUri(getContext(), "com.share.kouxiaoer", menus.get(position).getUrl());
        }
    }

    @Override
    public void showMenus(List<Menu> menus) {
        // Cleared and refilled in place because moduleAdapter holds this list; a null argument
        // leaves the menu empty.
        this.menus.clear();
        if (menus != null) {
            for (int i = 0; i < menus.size(); i++) {
                this.menus.add(menus.get(i));
                // An entry whose name contains 就诊卡 gets local text such as 已绑定（2） when two cards
                // are loaded. Indexing this.menus by i works because entries are appended in the
                // same order right after the clear.
                if (!TextFormatUtils.isEmpty(menus.get(i).getName()) && menus.get(i).getName().contains("就诊卡")) {
                    this.menus.get(i).setLocalContent("已绑定（" + hospitalCards.size() + "）");
                }
            }
        }
        moduleAdapter.notifyDataSetChanged();
    }

    @Override
    public void onMenuError(String code, String message) {
        showToast(message);
    }
}
