/*
 * Shows the physiotherapy home page: a banner carousel, a horizontal list of activities and a list
 * of service hospitals. Loading is chained: initData asks for banners, showBanners reveals the
 * page and asks for actions, and showActions asks for hospitals, so each section loads only after
 * the one before it has arrived. showFailure only shows the message and starts nothing, so a
 * failure at any step leaves the later sections unloaded. Picking a hospital opens appointment
 * booking with request code 1, and an OK result from it is passed back to this screen's caller.
 */
package com.share.kouxiaoer.ui.main.home;

import app.home.presenter.BannerItemClickListener;
import app.home.presenter.BannerLoader;
import app.home.presenter.HomePresenter;
import app.home.presenter.PhysiotherapyView;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.peldevex.lib_common.view.MyScrollView;
import com.share.kouxiaoer.view.NotScrollListView;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.adapter.home.PhysiotherapyActionAdapter;
import com.share.kouxiaoer.adapter.home.PhysiotherapyHospitalAdapter;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.entity.resp.main.appointment.Hospital;
import com.share.kouxiaoer.entity.resp.main.home.AdInfo;
import com.share.kouxiaoer.entity.resp.main.home.PhysiotherapyAction;
import com.share.kouxiaoer.entity.resp.main.home.PhysiotherapyActionContent;
import com.share.kouxiaoer.ui.main.home.physiotherapy.AppointmentStartDatetimeActivity;
import com.share.kouxiaoer.ui.main.home.physiotherapy.BuyPhysiotherapyActionActivity;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;

import java.util.ArrayList;
import java.util.List;

import app.util.ActivityNavigator;
import app.util.ViewClickGuard;

public class PhysiotherapyActivity extends BaseActivity<HomePresenter> implements PhysiotherapyView {
    @BindView(R.id.scrollView_root)
    public MyScrollView scrollView_root;
    @BindView(R.id.layout_banner)
    public LinearLayout layout_banner;
    @BindView(R.id.xBanner)
    public XBanner xbanner;
    @BindView(R.id.layout_action)
    public LinearLayout layout_action;
    @BindView(R.id.recyclerview_action)
    public RecyclerView recyclerview_action;
    @BindView(R.id.layout_hospital)
    public LinearLayout layout_hospital;
    @BindView(R.id.lv_hospital)
    public NotScrollListView lv_hospital;

    public PhysiotherapyHospitalAdapter hospitalAdapter;
    public List<Hospital> hospitalList;

    public PhysiotherapyActionAdapter actionAdapter;
    public List<PhysiotherapyActionContent> actionList;

    /**
     * Created with the field, unlike the other lists, and passed to XBanner on each showBanners
     * call.
     */
    public List<AdInfo> bannerList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_physiotherapy;
    }

    @Override
    public void initData() {
        getTitleBar().setTitle(R.string.title_physiotherapy);
        getTitleBar().setBackgroundResource(R.color.background_3);

        setTitleBarLine(false);
        statusBarColor(R.color.background_3, true);

        // The lists and adapters must exist before loading starts, because showActions and
        // showHospitalList clear and refill them.
        initBanner();
        initActionRecycler();
        initHospitalList();

        getPresenter().loadAdList(this);
    }

    public final void initHospitalList() {
        hospitalList = new ArrayList<>();
        hospitalAdapter = new PhysiotherapyHospitalAdapter(this, hospitalList);
        lv_hospital.setAdapter(hospitalAdapter);
    }

    public final void initActionRecycler() {
        // A horizontal layout makes the activities scroll sideways.
        recyclerview_action.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        actionList = new ArrayList<>();
        actionAdapter = new PhysiotherapyActionAdapter(this, actionList);
        recyclerview_action.setAdapter(actionAdapter);
    }

    /**
     * 初始化轮播图
     */
    public void initBanner() {
        xbanner.setPageTransformer(Transformer.Default);
        // The click listener and the image loader are both given this activity.
        xbanner.setOnItemClickListener(new BannerItemClickListener(this));
        xbanner.loadImage(new BannerLoader(this));
    }

    @OnClick({R.id.imgBtn_order})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.imgBtn_order) {
            //购买活动
            ActivityNavigator.startActivity(this, BuyPhysiotherapyActionActivity.class);
        }
    }

    @OnItemClick({R.id.lv_hospital})
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ViewClickGuard.disableTemporarily(parent);

        // Passes the selected hospital's id, name, ll_early and ll_night values. patientNo,
        // relationID and recipelNo are sent as empty strings, and fromType is 2.
        Bundle bundle = new Bundle();
        bundle.putString("orgId", hospitalList.get(position).getId());
        bundle.putString("orgName", hospitalList.get(position).getName());
        bundle.putString("ll_early", hospitalList.get(position).getLl_early());
        bundle.putString("ll_night", hospitalList.get(position).getLl_night());

        bundle.putString("patientNo","");
        bundle.putString("relationID", "");
        bundle.putString("recipelNo", "");

        bundle.putInt("fromType", 2);

        // Request code 1 ties the result back to onActivityResult.
        ActivityNavigator.startActivityForResult(this, AppointmentStartDatetimeActivity.class, 1, bundle);
    }

    @Override
    public Class<HomePresenter> initPresenter() {
        return HomePresenter.class;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A completed booking is reported to this screen's caller as RESULT_OK, and this screen
        // then closes.
        if (requestCode == 1 && RESULT_OK == resultCode) {
            setResult(RESULT_OK);
            finishActivity();
        }
    }

    @Override
    public void onResume() {
        // Autoplay runs only while the screen is visible: it starts here and stops in onStop.
        super.onResume();
        //开始轮播
        xbanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        xbanner.stopAutoPlay();
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void showFailure(String errorCode, String errorMessage) {
        showErrorMsg(errorMessage);
    }

    @Override
    public void showBanners(final List<AdInfo> banners) {
        // Replaces the banners in place; a null list clears them.
        bannerList.clear();
        if (banners != null) {
            bannerList.addAll(banners);
        }
        xbanner.setBannerData(R.layout.layout_banner_item, bannerList);
        // Autoplay is on only when there are at least two banners; an empty list leaves the
        // previous setting unchanged.
        if (bannerList != null && bannerList.size() > 0) {
            xbanner.setAutoPlayAble(bannerList.size() > 1);
        }
        // The banner section is hidden when empty. The root scroll view is then shown whatever the
        // count, and the action list is requested next with the argument "2".
        if (bannerList != null && bannerList.size() > 0) {
            layout_banner.setVisibility(View.VISIBLE);
        } else {
            layout_banner.setVisibility(View.GONE);
        }

        //显示根布局
        scrollView_root.setVisibility(View.VISIBLE);

        //加载物理治疗活动
        getPresenter().loadActionList(this, "2");
    }

    @Override
    public void showActions(PhysiotherapyAction action) {
        // Cleared and refilled in place because the adapter holds this same list; a null action or
        // a null list leaves it empty and hides the section. The hospital list is requested after
        // this whatever the count.
        actionList.clear();
        if (action != null && action.getList() != null) {
            actionList.addAll(action.getList());
        }
        actionAdapter.notifyDataSetChanged();
        if (actionList != null && actionList.size() > 0) {
            layout_action.setVisibility(View.VISIBLE);
        } else {
            layout_action.setVisibility(View.GONE);
        }

        //加载服务机构列表
        getPresenter().loadHospitalList(this);
    }

    @Override
    public void showHospitalList(List<Hospital> hospitals) {
        // Last step of the chain; it refills the list the adapter shares and hides the section
        // when the list is empty.
        hospitalList.clear();
        if (hospitals != null) {
            hospitalList.addAll(hospitals);
        }
        hospitalAdapter.notifyDataSetChanged();

        if (hospitalList != null && hospitalList.size() > 0) {
            layout_hospital.setVisibility(View.VISIBLE);
        } else {
            layout_hospital.setVisibility(View.GONE);
        }
    }
}
