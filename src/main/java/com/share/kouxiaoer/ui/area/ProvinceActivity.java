/*
 * First level of the region picker, loading provinces with no input beyond this activity. Tapping
 * a province whose isEnd is "0" opens CityActivity for result with request code 1 and passes the
 * province's id as provinceId. Any other province is returned as "areaInfo" with RESULT_OK. A
 * RESULT_OK coming back up the chain is returned unchanged and this screen finishes.
 */
package com.share.kouxiaoer.ui.area;

import app.area.ProvincePresenter;
import app.area.ProvinceView;
import app.util.ActivityNavigator;
import app.util.TextFormatUtils;
import app.util.ViewClickGuard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.adapter.area.ProvinceAdapter;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.entity.resp.main.Area;

import java.util.ArrayList;
import java.util.List;

/**
 * 省列表
 */
public class ProvinceActivity extends BaseActivity<ProvincePresenter> implements ProvinceView {

    @BindView(R.id.lv_province)
    public ListView lv_province;

    /**
     * Shared with provinceAdapter and changed in place by showAreas.
     */
    public List<Area> areas;

    public ProvinceAdapter provinceAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_province;
    }

    @Override
    public void initData() {
        getTitleBar().setTitle(R.string.title_province_select);
        areas = new ArrayList<>();
        provinceAdapter = new ProvinceAdapter(this, areas);
        lv_province.setAdapter(provinceAdapter);
        getPresenter().loadProvinceData(this);
    }

    @Override
    public void initEvent() {
    }

    @OnItemClick(R.id.lv_province)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ViewClickGuard.disableTemporarily(parent);
        if (!TextFormatUtils.isEmptyString(areas.get(position).getIsEnd())
                && areas.get(position).getIsEnd().equals("0")) {
            Bundle bundle = new Bundle();
            // Only the tapped province's id is passed on, under the key that CityActivity reads.
            bundle.putString("provinceId", areas.get(position).getId());
            ActivityNavigator.startForResult(this, CityActivity.class, 1, bundle);
        } else {
            // The launching intent doubles as the result intent.
            Intent intent = getIntent();
            intent.putExtra("areaInfo", areas.get(position));
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public Class<ProvincePresenter> initPresenter() {
        return ProvincePresenter.class;
    }

    @Override
    public void showAreas(List<Area> areas) {
        // The parameter shadows the field; the field list is cleared and refilled, and null input
        // leaves it empty.
        this.areas.clear();
        if (areas != null) {
            this.areas.addAll(areas);
        }
        provinceAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String errorCode, String errorMsg) {
        showErrorMsg(errorMsg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the CityActivity request; the selection it returns is passed up as is.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }
}
