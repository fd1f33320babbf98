/*
 * Shows the user's constitution test records in a paged list inside a pull-to-refresh layout.
 * initData creates an adapter over the shared records list and starts an automatic refresh, and
 * initEvent gives the refresh and load-more listener this activity. Presenter results come back
 * through showRecords or showLoadError. Both callbacks branch on pageIndex: page 1 replaces the
 * list and ends a refresh, while later pages append and end a load-more. Tapping a row opens
 * PhysiqueResultActivity with that record's id.
 */
package com.share.kouxiaoer.ui.main.home.physique_test;

import app.physique.PhysiqueTestRecordPresenter;
import app.physique.PhysiqueTestRecordRefreshListener;
import app.physique.PhysiqueTestRecordView;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.adapter.home.ConstitutionTestRecordAdapter;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.entity.resp.main.home.ConstitutionTestRecord;
import com.share.kouxiaoer.entity.resp.main.home.ConstitutionTestRecordContent;

import java.util.ArrayList;
import java.util.List;

import app.util.ActivityNavigator;
import app.util.ViewClickGuard;

public class PhysiqueTestRecordActivity extends BaseActivity<PhysiqueTestRecordPresenter> implements PhysiqueTestRecordView {

    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refresh_layout;
    @BindView(R.id.lv_content)
    public ListView lv_content;
    @BindView(R.id.layout_empty)
    public LinearLayout layout_empty;
    @BindView(R.id.tv_empty)
    public TextView tv_empty;

    /**
     * The adapter holds this same list, so changing it and then calling notifyDataSetChanged
     * updates the rows.
     */
    public List<ConstitutionTestRecord> records;
    public ConstitutionTestRecordAdapter adapter;
    /**
     * Other code reads this page size through getPageSize, but showRecords checks for a full page
     * against the literal 10.
     */
    public int pageSize = 10;
    /**
     * One-based page counter. While it is 1, the next result replaces the list instead of being
     * appended.
     */
    public int pageIndex = 1;

    @Override
    public void initData() {
        getTitleBar().setTitle(2131755848);
        tv_empty.setText(2131755189);
        records = new ArrayList<>();
        adapter = new ConstitutionTestRecordAdapter(this, records);
        lv_content.setAdapter(adapter);

        // Starts the first load. Its result arrives in showRecords or showLoadError.
        refresh_layout.autoRefresh();
    }

    @Override
    public void initEvent() {
        refresh_layout.setOnRefreshLoadMoreListener(new PhysiqueTestRecordRefreshListener(PhysiqueTestRecordActivity.this));
    }

    @Override
    public Class<PhysiqueTestRecordPresenter> initPresenter() {
        return PhysiqueTestRecordPresenter.class;
    }


    @OnItemClick(R.id.lv_content)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ViewClickGuard.disableTemporarily(parent);
        Bundle bundle = new Bundle();
        // position indexes records directly, which lines up with the rows because the adapter
        // shows this same list.
        bundle.putString("recordId", records.get(position).getRecordId());
        ActivityNavigator.startActivity(PhysiqueTestRecordActivity.this, PhysiqueResultActivity.class, bundle);
    }


    @Override
    public void showRecords(ConstitutionTestRecordContent content) {
        // Page 1 is a fresh load, so old rows are dropped before the new ones are added.
        if (pageIndex == 1) {
            records.clear();
        }
        // Null content, a null list or an empty list all count as no content. A first page with no
        // content therefore leaves the list empty.
        boolean hasContent = content != null && content.getList() != null && content.getList().size() > 0;
        if (hasContent) {
            records.addAll(content.getList());
        }
        //能起拉取下一页，条件有二，当前页刚好拉满10条，并且content.isHasNext()，意味着有下一页
        boolean canHasPageNext = hasContent && content.getList().size() == 10 && content.isHasNext();
        // Example: page 2 returns 10 rows with hasNext true, so load-more finishes normally and
        // auto load-more stays on. If it returns 7 rows, or 10 rows with hasNext false, the layout
        // ends in its no-more-data state.
        if (pageIndex != 1) {
            if (canHasPageNext) {
                refresh_layout.finishLoadMore();
                //可以触发加载更多
                refresh_layout.setEnableAutoLoadMore(true);
            } else {
                refresh_layout.finishLoadMoreWithNoMoreData();
                //不能触发加载更多
                refresh_layout.setEnableAutoLoadMore(false);
            }
        } else {
            if (canHasPageNext) {
                refresh_layout.finishRefresh();
                //可以触发加载更多
                refresh_layout.setEnableAutoLoadMore(true);
            } else {
                refresh_layout.finishRefreshWithNoMoreData();
                //不能触发加载更多
                refresh_layout.setEnableAutoLoadMore(false);
            }
            // The empty view is attached only on first-page results, so layout_empty is shown
            // whenever the list is empty after a refresh.
            lv_content.setEmptyView(layout_empty);
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public void showLoadError(String errorCode, String errorMsg) {
        // A failed later page steps pageIndex back by one, and the check above 1 keeps it from
        // falling below 1.
        if (pageIndex != 1) {
            refresh_layout.finishLoadMore(false);
            if (pageIndex > 1) {
                pageIndex--;
            }
        } else {
            // Only a first-page failure shows the error message. A failed load-more just ends the
            // footer with the failure flag.
            refresh_layout.finishRefresh(false);
            showErrorMsg(errorMsg);
        }
    }

    @Override
    public int getLayoutId() {
        return 2131492920;
    }

    public static int getPageSize(PhysiqueTestRecordActivity activity) {
        return activity.pageSize;
    }

    public static int getPageIndex(PhysiqueTestRecordActivity activity) {
        return activity.pageIndex;
    }

    /**
     * Returns the index it was given, so a caller can set the page and use the value in one
     * expression.
     */
    public static int setPageIndex(PhysiqueTestRecordActivity activity, int index) {
        activity.pageIndex = index;
        return index;
    }

    public static int nextPageIndex(PhysiqueTestRecordActivity activity) {
        // Post-increment: returns the current index and then advances it. For example, 2 is
        // returned and pageIndex becomes 3.
        return activity.pageIndex++;
    }
}
