/*
 * Lists the physiotherapy packages of a given type and opens the payment screen for the one
 * tapped. initData takes the type from the extras, sets up the adapter over actions and asks the
 * presenter for the list. The list comes back through showAction or showFailure. A RESULT_OK from
 * the payment screen is passed back to the caller and this screen closes.
 */
package com.share.kouxiaoer.ui.main.home.physiotherapy;

import app.physiotherapy.PhysiotherapyActionView2;
import app.physiotherapy.PhysiotherapyActionPresenter3;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.adapter.home.BuyPhysiotherapyActionAdapter;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.entity.resp.main.home.PhysiotherapyAction;
import com.share.kouxiaoer.entity.resp.main.home.PhysiotherapyActionContent;

import java.util.ArrayList;
import java.util.List;

import app.util.ViewClickGuard;
import app.util.ActivityNavigator;

public class BuyPhysiotherapyActionActivity extends BaseActivity<PhysiotherapyActionPresenter3> implements PhysiotherapyActionView2 {

    @BindView(R.id.lv_content)
    public ListView lv_content;

    public BuyPhysiotherapyActionAdapter adapter;
    public List<PhysiotherapyActionContent> actions;

    /**
     * The default is overwritten in initData by the "type" extra, which is null when the caller
     * did not set it.
     */
    public String type = "2";

    @OnItemClick(R.id.lv_content)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ViewClickGuard.disableTemporarily(parent);
        // The payment screen receives the package type, the tapped entry's id and the patientNo
        // passed to this screen.
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("id", actions.get(position).getId());
        bundle.putString("patientNo", getIntent().getStringExtra("patientNo"));
        ActivityNavigator.openForResult(this, PhysiotherapyActionPayActivity.class, 10000, bundle);
    }

    public final void initAdapter() {
        actions = new ArrayList<>();
        adapter = new BuyPhysiotherapyActionAdapter(this, actions);
        lv_content.setAdapter(adapter);
    }

    @Override
    public void showFailure(String code, String msg) {
        showErrorMsg(msg);
    }

    @Override
    public void showAction(PhysiotherapyAction data) {
        // The list is emptied and the adapter notified even when data or its list is null, so an
        // empty answer leaves an empty list.
        actions.clear();
        if (data != null && data.getList() != null) {
            actions.addAll(data.getList());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_physiotherapy_action;
    }

    @Override
    public void initData() {
        getTitleBar().setTitle("购买套餐");
        type = getIntent().getStringExtra("type");
        initAdapter();
        getPresenter().loadActionList(this, type);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public Class<PhysiotherapyActionPresenter3> initPresenter() {
        return PhysiotherapyActionPresenter3.class;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10000 is the request code used in onItemClick.
        if (10000 == requestCode && RESULT_OK == resultCode) {
            setResult(RESULT_OK);
            finishActivity();
        }
    }
}
