/*
 * Shows the usage records of a family package in a list and opens the matching order-detail screen
 * when a row is tapped. initData sets up an empty list for the adapter and asks
 * FamilyPackagePresenter to load. The presenter answers through showFamilyRecords or onError from
 * FamilyRecordView. showFamilyRecords refills the records list in place, and onItemClick reads
 * rows from that same list by position, so the list and the displayed rows must stay in step.
 */
package com.share.kouxiaoer.ui.main.my.order;

import app.order.detail.FamilyRecordView;
import app.order.detail.FamilyPackagePresenter;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.adapter.my.FamilyPackageUsedRecordAdapter;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.entity.resp.main.my.FamilyPackageUsedRecord;

import java.util.ArrayList;
import java.util.List;

import app.util.ViewClickGuard;
import app.util.ActivityNavigator;
import app.util.TextFormatUtils;

public class FamilyPackageUsedRecordActivity extends BaseActivity<FamilyPackagePresenter> implements FamilyRecordView {

    @BindView(R.id.lv_content)
    public ListView lv_content;
    @BindView(R.id.layout_empty)
    public LinearLayout layout_empty;
    @BindView(R.id.tv_empty)
    public TextView tv_empty;

    public List<FamilyPackageUsedRecord> records;
    public FamilyPackageUsedRecordAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_family_package_used_record;
    }

    @Override
    public void initData() {
        getTitleBar().setTitle("使用记录");

        // The field is never reassigned after this, so showFamilyRecords and onItemClick always
        // work on this one list.
        records = new ArrayList<>();
        adapter = new FamilyPackageUsedRecordAdapter(this, records);
        lv_content.setAdapter(adapter);

        tv_empty.setText("——暂无记录——");

        getPresenter().loadRecords(this);
    }

    @Override
    public void initEvent() {

    }


    @Override
    public Class<FamilyPackagePresenter> initPresenter() {
        return FamilyPackagePresenter.class;
    }



    @Override
    public void onError(String code, String msg) {
        showErrorMsg(msg);
    }

    @Override
    public void showFamilyRecords(List<FamilyPackageUsedRecord> list) {
        // Cleared before filling, so a reload replaces the rows instead of appending. A null or
        // empty result leaves the list empty.
        records.clear();
        // The empty view is attached only on the empty branch. Once attached, the ListView itself
        // switches between the list and layout_empty as the adapter count changes.
        if (list != null && list.size() > 0){
           records.addAll(list);
        }else{
            //暂无记录，显示空view
            lv_content.setEmptyView(layout_empty);
        }
        adapter.notifyDataSetChanged();
    }


    @OnItemClick(R.id.lv_content)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Runs before the order-number check, so the guard applies to every tap, even one that
        // opens nothing.
        ViewClickGuard.disableTemporarily(parent);
        if (!TextFormatUtils.isEmpty(records.get(position).getOrderNo())){
            Bundle bundle = new Bundle();
            bundle.putString("orderNo",records.get(position).getOrderNo());
            // Order type picks the detail screen, and each screen gets the same "orderNo" extra.
            // Types 8 and 10 both open OrderDetailZixunActivity, and any type not listed, such as
            // 1 or 5, makes the tap have no effect.
            switch (records.get(position).getOrderType()){
                case 2:
                    ActivityNavigator.navigate(FamilyPackageUsedRecordActivity.this, OrderDetailGuahaoActivity.class, bundle);
                    break;
                case 3:
                    ActivityNavigator.navigate(FamilyPackageUsedRecordActivity.this, OrderDetailYaopinActivity.class, bundle);
                    break;
                case 4:
                    ActivityNavigator.navigate(FamilyPackageUsedRecordActivity.this, OrderDetailLiliaoActivity.class, bundle);
                    break;
                case 6:
                    ActivityNavigator.navigate(FamilyPackageUsedRecordActivity.this, OrderDetailWuliuActivity.class, bundle);
                    break;
                case 7:
                    ActivityNavigator.navigate(FamilyPackageUsedRecordActivity.this, OrderDetailJianchaActivity.class, bundle);
                    break;
                case 8:
                    ActivityNavigator.navigate(FamilyPackageUsedRecordActivity.this, OrderDetailZixunActivity.class, bundle);
                    break;
                case 10:
                    ActivityNavigator.navigate(FamilyPackageUsedRecordActivity.this, OrderDetailZixunActivity.class, bundle);
                    break;
                case 11:
                    ActivityNavigator.navigate(FamilyPackageUsedRecordActivity.this, OrderDetailYanghuActivity.class, bundle);
                    break;
                case 12:
                    //跳转至套餐详情
                    ActivityNavigator.navigate(FamilyPackageUsedRecordActivity.this, OrderDetailTaocanActivity.class, bundle);
                    break;
            }
        }

    }
}
