/*
 * Lists the streets of one district and hands a chosen street back to the activity that started
 * this screen. initData reads the province, city and district ids from the launching intent, wires
 * an empty list into StreetAdapter and asks StreetPresenter for data. The presenter answers
 * through showAreas or showError. A tap on a final-level row returns that Area plus the city name
 * with RESULT_OK and closes the screen.
 */
package com.share.kouxiaoer.ui.area;

import app.area.StreetPresenter;
import app.area.StreetView;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.adapter.area.StreetAdapter;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.entity.resp.main.Area;

import java.util.ArrayList;
import java.util.List;

import app.util.TextFormatUtils;
import app.util.ViewClickGuard;

public class StreetActivity extends BaseActivity<StreetPresenter> implements StreetView {
    @BindView(R.id.lv_street)
    public ListView lv_street;

    /**
     * This is the same list object given to StreetAdapter in initData, so showAreas refills it in
     * place rather than replacing it.
     */
    public List<Area> areaList;
    public String provinceId;
    public String cityId;
    public String cityName;
    public String areaId;
    public StreetAdapter streetAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_street;
    }

    @Override
    public void initData() {
        // Missing extras come back as null and are passed on to the presenter unchanged.
        provinceId = getIntent().getStringExtra("provinceId");
        cityId = getIntent().getStringExtra("cityId");
        cityName = getIntent().getStringExtra("cityName");
        areaId = getIntent().getStringExtra("areaId");

        getTitleBar().setTitle(R.string.address_tip_2);
        areaList = new ArrayList<>();
        // The adapter and list are created before the load request, so showAreas finds both ready
        // whenever the presenter answers.
        streetAdapter = new StreetAdapter(this, areaList);
        lv_street.setAdapter(streetAdapter);
        getPresenter().loadStreetData(this, provinceId, cityId, areaId);
    }

    @Override
    public void initEvent() {
    }

    @Override
    public Class<StreetPresenter> initPresenter() {
        return StreetPresenter.class;
    }

    @OnItemClick(R.id.lv_street)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ViewClickGuard.disableTemporarily(parent);
        // only a final-level street (isEnd not "0") is returned to the caller
        if(TextFormatUtils.isEmptyString(areaList.get(position).getIsEnd()) ||
                !areaList.get(position).getIsEnd().equals("0")){
            // For example, isEnd "1" or an empty value returns the row, while isEnd "0" leaves the
            // screen open and does nothing. The launching intent is reused, so the caller also
            // gets back its own provinceId, cityId and areaId extras.
            Intent intent = getIntent();
            intent.putExtra("areaInfo",areaList.get(position));
            intent.putExtra("cityName", cityName);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void showAreas(List<Area> areas) {
        areaList.clear();
        // A null result leaves the list empty, and the adapter is still told to redraw.
        if(areas != null) areaList.addAll(areas);
        streetAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String code, String message) {
        showErrorMsg(message);
    }
}
