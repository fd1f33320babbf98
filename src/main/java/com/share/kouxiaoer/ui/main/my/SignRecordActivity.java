/*
 * Lists the user's signing records in a ListView backed by a single list that initData creates and
 * the adapter shares. initData sets up the list and adapter and then asks the presenter to load
 * records. showSignRecords refills that same list and notifies the adapter. Tapping a row opens
 * DeductionRecordActivity with that record's id and isSign set to false.
 */
package com.share.kouxiaoer.ui.main.my;

import app.mine.SignRecordView;
import app.mine.SignRecordPresenter;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.adapter.my.SignRecordAdapter;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.entity.resp.main.SignRecord;
import com.share.kouxiaoer.ui.main.home.child_health.DeductionRecordActivity;

import java.util.ArrayList;
import java.util.List;

import app.util.ViewClickGuard;
import app.util.ActivityNavigator;

public class SignRecordActivity extends BaseActivity<SignRecordPresenter>
                                implements SignRecordView {

    @BindView(R.id.tv_status)
    public TextView tv_status;
    @BindView(R.id.lv_content)
    public ListView lv_content;
    @BindView(R.id.layout_empty)
    public LinearLayout layout_empty;
    @BindView(R.id.tv_empty)
    public TextView tv_empty;

    public List<SignRecord> records;
    public SignRecordAdapter adapter;

    @OnItemClick(R.id.lv_content)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ViewClickGuard.disableTemporarily(parent);

        Bundle data = new Bundle();
        // position indexes records, the same list the adapter was built from, so row and record
        // line up.
        data.putString("id", records.get(position).getId());
        data.putBoolean("isSign", false);
        ActivityNavigator.start(this, DeductionRecordActivity.class, data);
    }

    @Override
    public void showSignRecords(List<SignRecord> records) {
        // The list is cleared in place rather than replaced because the adapter holds this exact
        // list reference.
        this.records.clear();
        if (records != null && records.size() > 0) {
            this.records.addAll(records);
            tv_status.setVisibility(View.VISIBLE);
        } else {
            // A null list and an empty list both land here; with zero adapter items, the ListView
            // shows layout_empty.
            lv_content.setEmptyView(layout_empty);
            tv_status.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String action, String msg) {
        // The action argument is ignored and only the message is shown.
        showErrorMsg(msg);
    }


    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        getTitleBar().setTitle(R.string.signing_agreement);
        tv_empty.setText("沒有签约记录");

        // The list and adapter must exist before loadSignRecords runs, because showSignRecords
        // clears and refills them.
        records = new ArrayList<>();
        adapter = new SignRecordAdapter(this, records);
        lv_content.setAdapter(adapter);

        getPresenter().loadSignRecords(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_record;
    }

    @Override
    public Class<SignRecordPresenter> initPresenter() {
        return SignRecordPresenter.class;
    }

}
