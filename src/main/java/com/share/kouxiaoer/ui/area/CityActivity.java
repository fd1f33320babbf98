/*
 * Second level of the region picker. It reads provinceId from the launching intent, asks
 * CityPresenter for that province's cities and shows them through CityAdapter. Tapping a city
 * whose isEnd is "0" opens CountyActivity for result with request code 1; any other city is
 * returned at once as "areaInfo" with RESULT_OK. A RESULT_OK coming back from CountyActivity is
 * passed up unchanged and this screen finishes, so the chosen area travels back to whoever opened
 * the picker.
 */
package com.share.kouxiaoer.ui.area;

import app.area.CityPresenter;
import app.area.CityView;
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
import com.share.kouxiaoer.adapter.area.CityAdapter;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.entity.resp.main.Area;

import java.util.ArrayList;
import java.util.List;

public class CityActivity extends BaseActivity<CityPresenter> implements CityView {

    @BindView(R.id.lv_city)
    public ListView lv_city;

    /**
     * One list is created in initData and shared with cityAdapter; showAreas changes it in place,
     * so the adapter keeps seeing the same instance.
     */
    public List<Area> areas;

    public CityAdapter cityAdapter;

    /**
     * 省的id
     */
    public String provinceId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_city;
    }

    @Override
    public void initData() {
        // Null when the extra is absent; the value is passed as is to the presenter and on to
        // CountyActivity.
        provinceId = getIntent().getStringExtra("provinceId");
        getTitleBar().setTitle(R.string.title_city_select);
        areas = new ArrayList<>();
        cityAdapter = new CityAdapter(this, areas);
        lv_city.setAdapter(cityAdapter);
        getPresenter().loadCityData(this, provinceId);
    }

    @Override
    public void initEvent() {
    }

    @OnItemClick(R.id.lv_city)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ViewClickGuard.disableTemporarily(parent);
        // Drills down only when isEnd is non-empty and exactly "0"; any other value, for example
        // "1", returns this city as the result.
        if (!TextFormatUtils.isEmptyString(areas.get(position).getIsEnd())
                && areas.get(position).getIsEnd().equals("0")) {
            Bundle bundle = new Bundle();
            bundle.putString("provinceId", provinceId);
            bundle.putString("cityName", areas.get(position).getName());
            bundle.putString("cityId", areas.get(position).getId());
            ActivityNavigator.startForResult(this, CountyActivity.class, 1, bundle);
        } else {
            // The launching intent is reused as the result, so the extras it arrived with go back
            // along with "areaInfo".
            Intent intent = getIntent();
            intent.putExtra("areaInfo", areas.get(position));
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public Class<CityPresenter> initPresenter() {
        return CityPresenter.class;
    }

    @Override
    public void showAreas(List<Area> data) {
        // A null list leaves the screen empty rather than keeping the old rows.
        areas.clear();
        if (data != null) {
            areas.addAll(data);
        }
        cityAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String errorCode, String errorMsg) {
        showErrorMsg(errorMsg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1, the code used to open CountyActivity, is handled; the child's data
        // intent is returned unchanged.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }
}
