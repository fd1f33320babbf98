/*
 * Shows the family packages the user has bought as a list with pull-to-refresh only, and opens a
 * usage record screen from the title bar's right-hand text. initData sets up the title bar, the
 * empty message and an adapter over a shared list, then starts a refresh. The refresh listener is
 * given this activity, and both showFamilyPackages and showFamilyPackagesError end the refresh
 * indicator. There is no paging: each successful load replaces the whole list.
 */
package com.share.kouxiaoer.ui.main.my;

import android.support.v4.content.res.ResourcesCompat;

import app.mine.FamilyPackageRefreshListener;
import app.mine.FamilyPackageView;
import app.mine.FamilyPackagePresenter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.adapter.my.MyFamilyPackageAdapter;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.entity.resp.main.my.FamilyPackage;
import com.share.kouxiaoer.ui.main.my.order.FamilyPackageUsedRecordActivity;

import java.util.ArrayList;
import java.util.List;

import app.util.ViewClickGuard;
import app.util.ActivityNavigator;

public class MyFamilyPackageActivity extends BaseActivity<FamilyPackagePresenter> implements FamilyPackageView {
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_family_package;
    }

    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refresh_layout;

    @BindView(R.id.lv_content)
    public ListView lv_content;

    @BindView(R.id.layout_empty)
    public LinearLayout layout_empty;

    @BindView(R.id.tv_empty)
    public TextView tv_empty;

    public MyFamilyPackageAdapter adapter;

    /**
     * Created once in initData and handed to the adapter, so each load changes this object in
     * place instead of replacing it.
     */
    public List<FamilyPackage> packages;


    @Override
    public void initData() {
        getTitleBar().setTitle(R.string.my_fm_package);
        getTitleBar().setRightText("使用记录");
        getTitleBar().setRightTextColor(ResourcesCompat.getColor(getResources(), R.color.black_30303C, null));
        getTitleBar().setRightTextVisibility(true);
        getTitleBar().setLeftIcon(R.mipmap.back_arrow_black);
        getTitleBar().setBackgroundResource(R.color.white_FFFFFF);
        setTitleBarLine(false);
        getTitleBar().setTitleColor(ResourcesCompat.getColor(getResources(), R.color.black_30303C, null));
        statusBarColor(R.color.gray_F8F9FA, true);
        // The shared empty layout is given a message specific to this screen.
        tv_empty.setText("您还没有购买家庭调理包！");
        tv_empty.setTextColor(ResourcesCompat.getColor(getResources(), R.color.black_30303C, null));
        packages = new ArrayList<>();
        adapter = new MyFamilyPackageAdapter(MyFamilyPackageActivity.this, packages);
        lv_content.setAdapter(adapter);
        // Starts the first load at once, with the refresh header showing.
        refresh_layout.autoRefresh();
    }

    @Override
    public Class<FamilyPackagePresenter> initPresenter() {
        return FamilyPackagePresenter.class;
    }

    @Override
    public void initEvent() {
        // Only a refresh listener is set, so this list has no load-more.
        refresh_layout.setOnRefreshListener(new FamilyPackageRefreshListener(MyFamilyPackageActivity.this));
    }

    @Override
    public void showFamilyPackages(List<FamilyPackage> list) {
        // The indicator is ended before the data is swapped. A null or empty result just leaves
        // the list empty, so the placeholder shows.
        refresh_layout.finishRefresh();
        packages.clear();
        if (list != null && list.size() > 0) {
            packages.addAll(list);
        }
        // Attaching the empty view only after a result arrives keeps the placeholder hidden during
        // the first load.
        lv_content.setEmptyView(layout_empty);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showFamilyPackagesError(String code, String msg) {
        // Passing false ends the refresh as failed; the items already shown stay on screen.
        refresh_layout.finishRefresh(false);
        showErrorMsg(msg);
    }

    @Override
    public void onRightTxtClick(View v) { //使用记录
        super.onRightTxtClick(v);
        ActivityNavigator.start(MyFamilyPackageActivity.this, FamilyPackageUsedRecordActivity.class);
    }

    @OnItemClick({R.id.lv_content})
    public void onItemClick(AdapterView<?> parent, final View itemView, final int position, long id) {
        ViewClickGuard.disableTemporarily(parent); //防止手抖点多次
        switch (parent.getId()) {
            case R.id.lv_content:
                break;
        }
    }
}
