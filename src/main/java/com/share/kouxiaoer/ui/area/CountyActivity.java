/*
 * Third level of the region picker, opened by CityActivity with provinceId, cityId and cityName
 * extras. It asks CountyPresenter for that city's counties and shows them through CountyAdapter.
 * Tapping a county whose isEnd is "0" opens StreetActivity for result with request code 1; any
 * other county is returned as "areaInfo" with RESULT_OK. A RESULT_OK from StreetActivity is passed
 * up unchanged and this screen finishes, and CityActivity then passes it up in turn.
 */
package com.share.kouxiaoer.ui.area;

import app.area.CountyPresenter;
import app.area.CountyView;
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
import com.share.kouxiaoer.adapter.area.CountyAdapter;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.entity.resp.main.Area;

import java.util.ArrayList;
import java.util.List;

public class CountyActivity extends BaseActivity<CountyPresenter> implements CountyView {

    @BindView(R.id.lv_area)
    public ListView lv_area;

    /**
     * 省的id
     */
    public String provinceId;
    /**
     * 城市的id
     */
    public String cityId;
    /**
     * 城市的名称
     */
    public String cityName;

    public List<Area> areas;

    public CountyAdapter countyAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_county;
    }

    @Override
    public void initData() {
        // All three extras are read once here; cityName is not used on this screen except to pass
        // it on to StreetActivity.
        provinceId = getIntent().getStringExtra("provinceId");
        cityId = getIntent().getStringExtra("cityId");
        cityName = getIntent().getStringExtra("cityName");
        getTitleBar().setTitle(R.string.title_county_select);
        areas = new ArrayList<>();
        countyAdapter = new CountyAdapter(this, areas);
        lv_area.setAdapter(countyAdapter);
        getPresenter().loadCountyData(this, provinceId, cityId);
    }

    @Override
    public void initEvent() {
    }

    @OnItemClick(R.id.lv_area)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ViewClickGuard.disableTemporarily(parent);
        // Same drill-down rule as the other levels: isEnd must be non-empty and exactly "0", and
        // any other value returns this county.
        if (!TextFormatUtils.isEmptyString(areas.get(position).getIsEnd())
                && areas.get(position).getIsEnd().equals("0")) {
            Bundle bundle = new Bundle();
            // Forwards the ids received from CityActivity and adds the tapped county's id under
            // "areaId".
            bundle.putString("provinceId", provinceId);
            bundle.putString("cityId", cityId);
            bundle.putString("cityName", cityName);
            bundle.putString("areaId", areas.get(position).getId());
            ActivityNavigator.startForResult(this, StreetActivity.class, 1, bundle);
        } else {
            // The launching intent is reused as the result, so its incoming extras go back
            // together with "areaInfo".
            Intent intent = getIntent();
            intent.putExtra("areaInfo", areas.get(position));
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public Class<CountyPresenter> initPresenter() {
        return CountyPresenter.class;
    }

    @Override
    public void showAreas(List<Area> areas) {
        // The parameter shadows the field; this.areas is the adapter's list, cleared and refilled
        // in place, and a null argument leaves it empty.
        this.areas.clear();
        if (areas != null) {
            this.areas.addAll(areas);
        }
        countyAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String errorCode, String errorMsg) {
        showErrorMsg(errorMsg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the StreetActivity request; its data is passed up without change.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }
}
