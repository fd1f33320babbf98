/*
 * Lists headline ads for one category with pull-to-refresh and load-more paging. initData reads
 * the category id, wires the list to adInfos and starts a refresh. Static accessors expose page,
 * pageSize and categoryId to the refresh listener the fragment is given, and results come back
 * through showHeadlines or showFailure. page is shared state: page 1 replaces the list and higher
 * pages append to it. The fragment also listens on the event bus for favourite changes and patches
 * matching items in place.
 */
package com.share.kouxiaoer.ui.main.home;

import app.home.presenter.HeadlinesRefreshListener;
import app.home.presenter.HealthHeadlinesContentView;
import app.home.presenter.LoginPresenter;

import app.helper.AdNavigator;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.adapter.home.HealthHeadlinesContentAdapter;
import com.share.kouxiaoer.common.BaseFragment;
import com.share.kouxiaoer.entity.event.AdFavoriteEvent;
import com.share.kouxiaoer.entity.resp.main.home.AdInfo;
import com.share.kouxiaoer.entity.resp.main.home.HealthHeadlinesContent;

import java.util.ArrayList;
import java.util.List;

import app.util.ObjectUtils;
import app.util.ViewClickGuard;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.event.EventBusHelper;

public class HealthHeadlinesContentFragment extends BaseFragment<LoginPresenter> implements HealthHeadlinesContentView {

    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refresh_layout;
    @BindView(R.id.lv_content)
    public ListView lv_content;
    @BindView(R.id.layout_empty)
    public LinearLayout layout_empty;

    public HealthHeadlinesContentAdapter contentAdapter;
    public List<AdInfo> adInfos;

    /**
     * Number of items requested per page.
     */
    public int pageSize = 10;
    /**
     * 1-based; the value 1 means a fresh load that replaces adInfos.
     */
    public int page = 1;

    public String categoryId;


    public static HealthHeadlinesContentFragment newInstance() {
        HealthHeadlinesContentFragment fragment = new HealthHeadlinesContentFragment();
        return fragment;
    }

    public static int getPage(HealthHeadlinesContentFragment fragment) {
        return fragment.page;
    }

    /**
     * 页码加一，返回原页码
     */
    public static int incrementPage(HealthHeadlinesContentFragment fragment) {
        // Post-increment: with page 2 this returns 2 and leaves page at 3.
        return fragment.page++;
    }

    public static int getPageSize(HealthHeadlinesContentFragment fragment) {
        return fragment.pageSize;
    }

    public static String getCategoryId(HealthHeadlinesContentFragment fragment) {
        return fragment.categoryId;
    }

    /**
     * Returns the value just written, so callers can set it and use it in one expression.
     */
    public static int setPage(HealthHeadlinesContentFragment fragment, int page) {
        fragment.page = page;
        return page;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_health_headlines_content;
    }

    @Override
    public boolean immersionBarEnabled() {
        return false;
    }

    @Override
    public void initData() {
        // Registered here and unregistered in onDestroy, so onEvent receives favourite changes for
        // as long as the fragment exists.
        EventBusHelper.getInstance().register(this);

        // Requires arguments from the activity that carry the "id" key.
        categoryId = getArguments().getString("id");

        adInfos = new ArrayList<>();
        contentAdapter = new HealthHeadlinesContentAdapter(getContext(), adInfos);
        // The adapter shares the adInfos list, so showHeadlines only changes that list and
        // notifies; the autoRefresh call below starts the first load.
        lv_content.setAdapter(contentAdapter);

        //自动刷新
        refresh_layout.autoRefresh();
    }

    @Override
    public void initEvent() {
        refresh_layout.setOnRefreshLoadMoreListener(new HeadlinesRefreshListener(this));
    }

    @Override
    public Class<LoginPresenter> initPresenter() {
        return LoginPresenter.class;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with RESULT_OK triggers a fresh reload.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            refresh_layout.autoRefresh();
        }
    }

    @Override
    public void onDestroy() {
        if (EventBusHelper.getInstance().isRegistered(this)) {
            EventBusHelper.getInstance().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AdFavoriteEvent event) {
        // Every item whose id equals the event's ad id gets the new favourite flag; if nothing
        // matches, the list is unchanged.
        if (event != null) {
            for (int i = 0; i < adInfos.size(); i++) {
                if (ObjectUtils.isEqual(adInfos.get(i).getId(), event.getAdId())) {
                    adInfos.get(i).setFavorite(event.isFavorite());
                }
            }
        }
    }

    @OnItemClick({R.id.lv_content})
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ViewClickGuard.disableTemporarily(parent);
        int vId = parent.getId();
        if (vId == R.id.lv_content) {
            // position indexes adInfos directly, the same list the adapter displays.
            AdNavigator.openAdInFragment(this, getApp().getStoredUserId(), adInfos.get(position));
        }
    }

    @Override
    public void showHeadlines(HealthHeadlinesContent headlines) {
        // A first-page result replaces everything; later pages append.
        if (page == 1) {
            adInfos.clear();
        }

        boolean hasMore = false;
        if (headlines != null && headlines.getList() != null && headlines.getList().size() > 0) {
            adInfos.addAll(headlines.getList());
            // More data is offered only for a full page of 10 that is not the last page. Page 2 of
            // 5 with 10 items sets hasMore; page 5 of 5, or 7 items on any page, does not.
            if (headlines.getList().size() == 10 && page < headlines.getPages()) {
                hasMore = true;
            }
        }

        // Load-more and refresh are finished through separate calls, and auto load-more is turned
        // off once no more data remains.
        if (page != 1) {
            if (hasMore) {
                refresh_layout.finishLoadMore();
                refresh_layout.setEnableAutoLoadMore(true);
            } else {
                refresh_layout.finishLoadMoreWithNoMoreData();
                refresh_layout.setEnableAutoLoadMore(false);
            }
        } else {
            if (hasMore) {
                refresh_layout.finishRefresh();
                refresh_layout.setEnableAutoLoadMore(true);
            } else {
                refresh_layout.finishRefreshWithNoMoreData();
                refresh_layout.setEnableAutoLoadMore(false);
            }
            // The empty view is attached only after a first-page load, so it can appear only when
            // that load returned no items.
            lv_content.setEmptyView(layout_empty);
        }

        contentAdapter.notifyDataSetChanged();
    }

    @Override
    public void showFailure(String errorCode, String errorMsg) {
        // A failed later page ends load-more as failed and steps page back by one, never below 1;
        // for example, page 3 becomes 2.
        if (page != 1) {
            refresh_layout.finishLoadMore(false);
            if (page > 1) {
                page--;
            }
        } else {
            // Only first-page failures show the error message.
            refresh_layout.finishRefresh(false);
            showErrorMsg(errorMsg);
        }
    }
}
