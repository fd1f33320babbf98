/*
 * Lists the condition pages held by the app object, lets the user reopen one of them for editing,
 * and moves on to ConditionReplenishActivity. Editing starts ConditionCollectActivity with request
 * code 2, and a success reloads the list. Next starts the supplement screen with request code 1,
 * and a success there is passed back to this screen's caller before this screen closes. The
 * launching intent's extras travel to both screens.
 */
package com.share.kouxiaoer.ui.main.home.consultation;

import app.consultation.ConsultationPresenter2;
import app.consultation.ConsultationView2;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.share.kouxiaoer.view.NotScrollListView;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.adapter.home.ConditionSummaryAdapter;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.entity.resp.main.home.ConditionConllectPageType;

import java.util.ArrayList;
import java.util.List;

import app.util.ActivityNavigator;
import app.util.ViewClickGuard;

public class ConditionSummaryActivity extends BaseActivity<ConsultationPresenter2> implements
        ConsultationView2, ConditionSummaryAdapter.OnSummaryItemClickListener {

    @BindView(R.id.lv_condition)
    public NotScrollListView lv_condition;
    @BindView(R.id.btn_next)
    public TextView btn_next;

    public ConditionSummaryAdapter pageAdapter;

    public List<ConditionConllectPageType> pageList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_condition_summary;
    }

    @Override
    public void initData() {
        getTitleBar().setTitle("病情汇总");
        pageList = new ArrayList<>();
        pageAdapter = new ConditionSummaryAdapter(this, pageList);
        lv_condition.setAdapter(pageAdapter);
        pageAdapter.setOnSummaryItemClickListener(this);
        reloadPages();
    }

    /**
     * Clears and refills pageList instead of replacing it, because the adapter was built around
     * that list instance. A null shared list leaves the page list empty.
     */
    public void reloadPages(){
        pageList.clear();
        List<ConditionConllectPageType> pageTypes = getApp().getConditionPageTypeList();
        if(pageTypes != null){
            pageList.addAll(pageTypes);
        }
        pageAdapter.notifyDataSetChanged();
    }

    @Override
    public void initEvent() {

    }

    @Override
    public Class<ConsultationPresenter2> initPresenter() {
        return ConsultationPresenter2.class;
    }

    ///<onClick>
    @OnClick({R.id.btn_next})
    public void onClick(View v) {
        ViewClickGuard.disableTemporarily(v);
        switch (v.getId()) {
            case R.id.btn_next:
                // 下一页
                ActivityNavigator.navigate(this, ConditionReplenishActivity.class, 1, getIntent().getExtras());
                break;
            default:
                break;
        }
    }
    ///</onClick>

    @Override
    public void onItemClick(int position) {
        // Extends the launching intent's extras with the tapped position as pageIndex and with
        // isModifyMode set to true, then opens the collect screen.
        Bundle data = getIntent().getExtras();
        data.putInt("pageIndex", position);
        data.putBoolean("isModifyMode", true);
        ActivityNavigator.navigate(this,ConditionCollectActivity.class, 2, data);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2:
                if(resultCode == RESULT_OK){
                    reloadPages();
                }
                break;
            case 1:
                // Closing with OK lets the success travel up the chain of screens that were
                // started for a result.
                if(resultCode == RESULT_OK){
                    setResult(RESULT_OK);
                    finishActivity();
                }
                break;
            default:
                break;
        }
    }
}
