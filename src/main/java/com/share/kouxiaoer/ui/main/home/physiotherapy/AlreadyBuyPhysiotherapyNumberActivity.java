/*
 * Lists the physiotherapy sessions already bought for a patient and lets the user pick one to hand
 * back to the caller. initData reads the caller's extras, sets up the adapter over the shared
 * items list and asks the presenter for the list. The presenter answers through showAlreadyBuyList
 * or showFailure. showAlreadyBuyList depends on initAdapter having run, since it fills items and
 * notifies adapter. A tap on a usable row marks it, puts it into the launching intent as "data"
 * and finishes with RESULT_OK.
 */
package com.share.kouxiaoer.ui.main.home.physiotherapy;

import app.physiotherapy.AlreadyBuyNumberView;
import app.physiotherapy.AlreadyBuyPresenter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.adapter.home.AlreadyBuyPhysiotherapyNumberAdapter;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.entity.resp.main.home.AlreadyBuyPhysiotherapyNumber;

import java.util.ArrayList;
import java.util.List;

import app.util.DateUtil;
import app.util.TextFormatUtils;
import app.util.ViewClickGuard;

public class AlreadyBuyPhysiotherapyNumberActivity extends BaseActivity<AlreadyBuyPresenter> implements AlreadyBuyNumberView {

    @BindView(R.id.lv_content)
    public ListView lv_content;
    @BindView(R.id.layout_empty)
    public LinearLayout layout_empty;
    @BindView(R.id.tv_empty)
    public TextView tv_empty;

    public AlreadyBuyPhysiotherapyNumberAdapter adapter;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place rather than
     * replaced, so the adapter keeps seeing the same instance.
     */
    public List<AlreadyBuyPhysiotherapyNumber> items;
    /**
     * Index into items of the marked entry, or -1 when none is marked.
     */
    public int selectedPosition = -1;
    public String recipeNo;
    public String packageId;

    public final void initAdapter() {
        items = new ArrayList<>();
        adapter = new AlreadyBuyPhysiotherapyNumberAdapter(this, items);
        lv_content.setAdapter(adapter);
    }

    @Override
    public void showFailure(String code, String msg) {
        showErrorMsg(msg);
    }

    @Override
    public void showAlreadyBuyList(List<AlreadyBuyPhysiotherapyNumber> lists) {
        lv_content.setEmptyView(layout_empty);
        items.clear();
        if (lists != null && lists.size() > 0) {
            for (int i = 0; i < lists.size(); i++) {
                items.add(lists.get(i));
                // pre-select the usable entry matching the passed recipe and package
                if (lists.get(i).isUse() && (!TextFormatUtils.isEmpty(recipeNo) || !TextFormatUtils.isEmpty(packageId))) {
                    // The entry's getCfh and getPackageId must both be non-null and equal the
                    // passed values, or the entry is skipped; when several entries match,
                    // selectedPosition ends on the last of them.
                    if (lists.get(i).getCfh() != null && lists.get(i).getPackageId() != null && lists.get(i).getCfh().equals(recipeNo) && lists.get(i).getPackageId().equals(packageId)) {
                        selectedPosition = i;
                        items.get(selectedPosition).setLocalEnable(true);
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @OnItemClick(R.id.lv_content)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ViewClickGuard.disableTemporarily(parent);
        // Rows whose isUse is false ignore taps. The previously marked row is unmarked first, so
        // tapping the marked row again (selectedPosition 2, tap position 2) clears it, the next
        // check sees it unmarked and marks it again, and it is still returned.
        if (items.get(position).isUse()) {
            if (selectedPosition != -1) {
                items.get(selectedPosition).setLocalEnable(false);
            }
            if (!items.get(position).isLocalEnable()) {
                items.get(position).setLocalEnable(true);
                adapter.notifyDataSetChanged();
                selectedPosition = position;
                // The launching intent is reused as the result, so the caller gets back its own
                // extras plus the chosen entry under "data".
                Intent intent = getIntent();
                intent.putExtra("data", items.get(position));
                setResult(RESULT_OK, intent);
                finishActivity();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_already_buy_physiotherapy_number;
    }

    @Override
    public void initData() {
        packageId = getIntent().getStringExtra("packageId");
        // The extra key is read as "recipelNo", so the caller must put it under that exact key.
        recipeNo = getIntent().getStringExtra("recipelNo");
        getTitleBar().setTitle("已购次数");
        initAdapter();
        // yuyueTime is parsed with the default pattern and reformatted with DateUtil.dateFormat
        // before it goes to the presenter; the other arguments are taken from the extras
        // unchanged.
        getPresenter().fetchSurplusCount(this, getIntent().getStringExtra("orgId"), DateUtil.formatDate(DateUtil.parseDefaultDate(getIntent().getStringExtra("yuyueTime")), DateUtil.dateFormat),
                getIntent().getStringExtra("fyCode"), false, getIntent().getStringExtra("patientNo"));
    }

    @Override
    public void initEvent() {

    }

    @Override
    public Class<AlreadyBuyPresenter> initPresenter() {
        return AlreadyBuyPresenter.class;
    }
}
