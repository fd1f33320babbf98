/*
 * Address search screen. It reads cityName from the intent and binds a Tip list to lv_content.
 * Searching is started by SearchEditorActionListener and by the outside task, which call back into
 * onSearchResult; the static helpers let those classes read cityName and read or write the current
 * keyword. Only tips with a district are kept. Tapping one returns it as "addressDetailInfo" with
 * RESULT_OK.
 */
package com.share.kouxiaoer.ui.area;

import app.area.SearchAddressPresenter;
import app.area.SearchAddressView;
import app.area.SearchEditorActionListener;
import app.search.AddressSearchTask;
import app.util.ViewClickGuard;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.amap.api.services.help.Tip;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.adapter.area.SearchAddressResultAdapter;
import com.share.kouxiaoer.common.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索地址
 */
public class SearchAddressActivity extends BaseActivity<SearchAddressPresenter> implements SearchAddressView, AddressSearchTask.SearchResultListener {

    @BindView(R.id.et_search)
    public EditText et_search;
    @BindView(R.id.lv_content)
    public ListView lv_content;
    @BindView(R.id.tv_msg)
    public TextView tv_msg;

    /**
     * 城市名称
     */
    public String cityName;
    /**
     * Shared with resultAdapter and changed only in place, so notifyDataSetChanged is enough to
     * refresh the list.
     */
    public List<Tip> tips;

    public SearchAddressResultAdapter resultAdapter;
    /**
     * Written only through setKeyword and read through getKeyword; nothing in this class reads it.
     */
    public String keyword;

    // 供外部回调类访问
    public static String getKeyword(SearchAddressActivity activity) {
        return activity.keyword;
    }

    public static String getCityName(SearchAddressActivity activity) {
        return activity.cityName;
    }

    public static String setKeyword(SearchAddressActivity activity, String keyword) {
        activity.keyword = keyword;
        return keyword;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_address;
    }

    @Override
    public void initData() {
        cityName = getIntent().getStringExtra("cityName");
        statusBarColor(R.color.white, true);
        tips = new ArrayList<>();
        resultAdapter = new SearchAddressResultAdapter(this, tips);
        lv_content.setAdapter(resultAdapter);
    }

    @Override
    public void initEvent() {
        et_search.setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    /**
     * The annotation and the switch use the same literal id, so both must change together; tapping
     * that view closes the screen.
     */
    @OnClick({2131296522})
    public void onClick(View view) {
        ViewClickGuard.disableTemporarily(view);
        switch (view.getId()) {
            case 2131296522:
                finishActivity();
                break;
        }
    }

    @OnItemClick(R.id.lv_content)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ViewClickGuard.disableTemporarily(parent);
        // The item comes from the adapter; if it is null, nothing is returned and the screen stays
        // open.
        Tip addressDetailInfo = (Tip) parent.getItemAtPosition(position);
        if (addressDetailInfo != null) {
            // The launching intent is reused as the result, so its incoming extras go back too.
            Intent intent = getIntent();
            intent.putExtra("addressDetailInfo", addressDetailInfo);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public Class<SearchAddressPresenter> initPresenter() {
        return SearchAddressPresenter.class;
    }

    @Override
    public void onSearchResult(List<Tip> data, int rCode) {
        // The loading dialog is dismissed first, so it closes on success and error alike.
        dismissLoadingDialog();
        // Cleared before the code is checked, so an error result also leaves the list empty.
        tips.clear();
        // Only rCode 1000 is handled as a successful search; any other code shows the error
        // message.
        if (rCode == 1000) {
            if (data != null) {
                for (Tip item : data) {
                    // Tips with a null district are skipped; for example, 5 tips of which 2 lack a
                    // district leave 3 rows.
                    if (item.getDistrict() == null) {
                        continue;
                    }
                    tips.add(item);
                }
            }
            // An empty result after filtering, including a null data list, shows the no-result
            // text and hides the list.
            if (tips == null || tips.isEmpty()) {
                tv_msg.setText("\u62b1\u6b49\uff0c\u6ca1\u6709\u641c\u7d22\u5230\u7ed3\u679c\uff0c\u8bf7\u6362\u4e2a\u5173\u952e\u8bcd\u8bd5\u8bd5");
                tv_msg.setVisibility(View.VISIBLE);
                lv_content.setVisibility(View.GONE);
            } else {
                if (tv_msg.getVisibility() == View.VISIBLE) {
                    tv_msg.setVisibility(View.GONE);
                }
                lv_content.setVisibility(View.VISIBLE);
            }
        } else {
            // The error branch does not change lv_content's visibility; the list is already empty
            // from the clear above.
            tv_msg.setText("\u51fa\u9519\u4e86\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
            tv_msg.setVisibility(View.VISIBLE);
        }
        // Runs on every path, so the adapter reflects the clear even after an error.
        resultAdapter.notifyDataSetChanged();
    }
}
