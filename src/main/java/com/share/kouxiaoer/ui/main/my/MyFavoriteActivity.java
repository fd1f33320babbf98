/*
 * Shows favorited ads as a paged, pull-to-refresh list. initData binds adList to the adapter and
 * starts the first refresh. The refresh/load-more listener set in initEvent gets this activity and
 * can reach the paging state through the static accessors. Results come back through showFavorite
 * or showError, which fill adList and close the refresh layout's loading state. AdFavoriteEvent
 * posts received over EventBus update or drop matching entries, so the register call in initData
 * is matched by the unregister in onDestroy.
 */
package com.share.kouxiaoer.ui.main.my;

import app.helper.AdNavigator;
import app.mine.FavoriteRefreshListener;
import app.mine.MyFavoritePresenter;
import app.mine.MyFavoriteView;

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
import com.share.kouxiaoer.adapter.my.MyFavoriteAdapter;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.entity.event.AdFavoriteEvent;
import com.share.kouxiaoer.entity.resp.main.home.AdInfo;
import com.share.kouxiaoer.entity.resp.main.my.MyFavorite;

import java.util.ArrayList;
import java.util.List;

import app.util.ObjectUtils;
import app.util.ViewClickGuard;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.event.EventBusHelper;

public class MyFavoriteActivity extends BaseActivity<MyFavoritePresenter> implements MyFavoriteView {

    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refresh_layout;
    @BindView(R.id.lv_content)
    public ListView lv_content;
    @BindView(R.id.layout_empty)
    public LinearLayout layout_empty;

    public MyFavoriteAdapter adapter;
    /**
     * Page numbers are 1-based, and 1 also means refresh mode: showFavorite and showError treat
     * every other value as a load-more.
     */
    public int pageNum = 1;
    public int pageSize = 10;

    /**
     * The adapter is built over this same list instance, so every change to it must be followed by
     * notifyDataSetChanged.
     */
    public List<AdInfo> adList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_favorite;
    }

    @Override
    public void initData() {
        getTitleBar().setTitle(R.string.my_favorite);


        //eventbus订阅
        EventBusHelper.getInstance().register(this);

        // showFavorite and onEvent change this list in place rather than replacing it, because the
        // adapter keeps the reference given here.
        adList = new ArrayList<>();
        adapter = new MyFavoriteAdapter(this, adList);
        lv_content.setAdapter(adapter);

        //自动刷新
        refresh_layout.autoRefresh();
    }

    @Override
    public void initEvent() {
        // The listener receives the activity itself; the paging fields it may need are exposed
        // through the static accessors below.
        refresh_layout.setOnRefreshLoadMoreListener(new FavoriteRefreshListener(this));
    }


    @Override
    public Class<MyFavoritePresenter> initPresenter() {
        return MyFavoritePresenter.class;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK reloads the list from page one; any other result
        // leaves it untouched.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            refresh_layout.autoRefresh();
        }
    }

    public static int getPageNum(MyFavoriteActivity act) {
        return act.pageNum;
    }

    /**
     * Post-increment: returns the current page and then advances it, e.g. pageNum 2 returns 2 and
     * leaves 3.
     */
    public static int nextPageNum(MyFavoriteActivity act) {
        return act.pageNum++;
    }

    public static int setPageNum(MyFavoriteActivity act, int pageNum) {
        // Returns the value just assigned.
        return act.pageNum = pageNum;
    }

    public static int getPageSize(MyFavoriteActivity act) {
        return act.pageSize;
    }


    @Override
    public void onDestroy() {
        // Unregister only when registered, so the unregister call is skipped when this activity is
        // not registered.
        if(EventBusHelper.getInstance().isRegistered(this)){
            EventBusHelper.getInstance().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AdFavoriteEvent event){

        if(event != null){
            for(int i=0;i<adList.size();i++){
                // Entries match on ad id through ObjectUtils.isEqual; a true favorite flag is
                // copied onto the entry, while false removes the entry from the list.
                if(ObjectUtils.isEqual( adList.get(i).getId(), event.getAdId())){
                    if(event.isFavorite() == true){
                        adList.get(i).setFavorite(event.isFavorite());
                    }else{
                        adList.remove(i);
                    }
                }
            }

            // Notifies once after the scan, even when no entry matched.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showFavorite(MyFavorite obj) {
        boolean hasData = false;

        // A first-page result replaces the list, while later pages append to it.
        if(pageNum == 1){
            adList.clear();
        }
        if(obj != null && obj.getList() != null && obj.getList().size() > 0){
            adList.addAll(obj.getList());
            // More pages exist only when this page came back full and the server reports more
            // pages than the current one; e.g. pageSize 10 and pages 3: page 2 with 10 items gives
            // true, page 3 gives false, and so does page 1 with 7 items.
            if(obj.getList().size() == pageSize && pageNum < obj.getPages()){
                hasData = true;
            }
        }

        // Load-more path: when no more data is expected, the footer shows no-more-data and auto
        // load-more is turned off.
        if (pageNum != 1) {
            if (hasData) {
                refresh_layout.finishLoadMore();
                refresh_layout.setEnableAutoLoadMore(true);
            } else {
                refresh_layout.finishLoadMoreWithNoMoreData();
                refresh_layout.setEnableAutoLoadMore(false);
            }
        } else {
            if (hasData) {
                refresh_layout.finishRefresh();
                refresh_layout.setEnableAutoLoadMore(true);
            } else {
                refresh_layout.finishRefreshWithNoMoreData();
                refresh_layout.setEnableAutoLoadMore(false);
            }
            // The empty view is attached only on a first-page result, so an empty refresh shows
            // layout_empty.
            lv_content.setEmptyView(layout_empty);
        }


        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String errCode, String errMsg) {

        // A failed load-more steps pageNum back by one, e.g. 3 to 2; values of 1 or less are not
        // decremented. Only a failed refresh shows errMsg.
        if (pageNum != 1) {
            refresh_layout.finishLoadMore(false);
            if (pageNum > 1) {
                pageNum--;
            }
        } else {
            refresh_layout.finishRefresh(false);
            showErrorMsg(errMsg);
        }


    }


    @OnItemClick(R.id.lv_content)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked list is passed to the click guard before navigation starts.
        ViewClickGuard.disableTemporarily(parent);

        switch (parent.getId()) {
            case R.id.lv_content:
                // position indexes adList directly, the list the adapter displays; the login user
                // id is passed along with the clicked ad.
                AdNavigator.openAdInActivity(this, getApp().getLoginUserId(), adList.get(position));

        }
    }
}
