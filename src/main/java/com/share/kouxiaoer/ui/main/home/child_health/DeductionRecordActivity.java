/*
 * Lists a service's deduction records and, unless opened with isSign true, shows the sum of the
 * records whose state is 1. initData sets the title from isSign, attaches an adapter over
 * recordList and asks the presenter for records by the "id" extra. The result comes back in
 * showDeductionRecords, which refills the same list the adapter holds.
 */
package com.share.kouxiaoer.ui.main.home.child_health;

import app.ralsadex.DeductionRecordPresenter;
import app.ralsadex.DeductionRecordView;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.adapter.my.DeductionRecordAdapter;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.entity.resp.main.my.DeductionRecord;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import app.util.SpanText;
import app.util.ViewClickGuard;
import app.util.TextFormatUtils;

public class DeductionRecordActivity extends BaseActivity<DeductionRecordPresenter> implements DeductionRecordView {

    @BindView(R.id.tv_total_amount)
    public TextView tv_total_amount;

    @BindView(R.id.lv_content)
    public ListView lv_content;

    /**
     * Shared with the adapter, so it is cleared and refilled in place rather than replaced; a new
     * list would not reach the adapter.
     */
    public List<DeductionRecord> recordList;
    public DeductionRecordAdapter adapter;
    public boolean isSign = false;//是否是已签约需显示的界面

    @Override
    public int getLayoutId() {
        return R.layout.activity_deduction_record;
    }

    @Override
    public void initData() {

        isSign = getIntent().getBooleanExtra("isSign",false);
        if(isSign) getTitleBar().setTitle(R.string.service_history);
        else getTitleBar().setTitle("消费记录");

        recordList = new ArrayList<>();
        adapter = new DeductionRecordAdapter(this,recordList);
        lv_content.setAdapter(adapter);

        getPresenter().loadDeductionRecords(this,getIntent().getStringExtra("id"));
    }

    @Override
    public void initEvent() {

    }

    @Override
    public Class<DeductionRecordPresenter> initPresenter() {
        return DeductionRecordPresenter.class;
    }

    @OnItemClick({R.id.lv_content})
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // An item click only runs the click guard on the list; no record action follows.
        ViewClickGuard.disableTemporarily(parent);
    }

    @Override
    public void showDeductionRecords(List<DeductionRecord> records) {
        // Clearing first makes each result replace the previous one; a null or empty result leaves
        // the list empty.
        recordList.clear();
        if(records != null && records.size() > 0)
            recordList.addAll(records);
        adapter.notifyDataSetChanged();

        if(isSign) tv_total_amount.setVisibility(View.GONE);
        else {
            // An empty list shows an error message instead of a total and leaves the total view's
            // visibility unchanged.
            if (recordList != null && recordList.size() > 0) {
                // total stays null until the first record in state 1, and records in any other
                // state add nothing. Example: amounts 12.5 and 3 in state 1 plus 7 in state 0 give
                // 15.5, which is then scaled to "15.50".
                BigDecimal total = null;

                for (int i = 0; i < recordList.size(); i++) {
                    if (recordList.get(i).getState() == 1) {
                        if (total == null)
                            total = new BigDecimal(recordList.get(i).getAmount());
                        else
                            total = total.add(new BigDecimal(recordList.get(i).getAmount()));
                    }
                }
                // amount stays empty when no record is in state 1, because total is still null.
                String amount = "";
                if (total != null)
                    amount = total.setScale(2,BigDecimal.ROUND_HALF_DOWN).toString();

                tv_total_amount.setText(SpanText.create(this, "合计：")
                        .append("¥" + TextFormatUtils.formatTwoDecimalString(amount)).setRelativeSize(1.64f).bold().build());

                tv_total_amount.setVisibility(View.VISIBLE);
            } else showErrorMsg("未查询到消费记录");
        }
    }

    @Override
    public void showFailure(String errorCode, String errorMessage) {
        showErrorMsg(errorMessage);
    }
}
