/*
 * Shows the order screen as one ViewPager page per order category, with a TabLayout and a
 * drop-down popup grid that both select among the same tabs. initData asks the presenter for tabs,
 * and showOrderTabs builds the fragments and tab list and then calls initPopupWindow. selectTab
 * keeps exactly one MyOrderTab checked, tracked by selectedTab, and listener classes reach it
 * through the static helpers. The floating patient icon loads hospital cards once through the
 * presenter and then reuses the resulting patient dialog.
 */
package com.share.kouxiaoer.ui.main.my;

import app.account.ValvoBexView;
import app.mine.MyOrderDismissClickListener;
import app.mine.MyOrderItemClickListener;
import app.mine.MyOrderPageChangeListener;
import app.mine.MyOrderPatientChooseListener;
import app.mine.MyOrderPresenter;
import app.mine.MyOrderView;

import android.util.SparseArray;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.adapter.pop.PopMyOrderTabAdapter;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.common.FragmentPagerAdapter;
import com.share.kouxiaoer.entity.resp.main.my.ValvoBex;
import com.share.kouxiaoer.entity.resp.main.my.MyOrderTab;
import com.share.kouxiaoer.ui.main.my.order.MyOrderMergePayContentActivity;
import com.share.kouxiaoer.view.dialog.FloatChoosePatientDialog;

import java.util.ArrayList;
import java.util.List;

import app.util.ActivityNavigator;
import app.util.ToastUtil;
import app.util.ViewClickGuard;

public class MyOrderActivity extends BaseActivity<MyOrderPresenter> implements MyOrderView,ValvoBexView {

    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    @BindView(R.id.tab_layout)
    public TabLayout tab_layout;
    @BindView(R.id.iv_float_patient)
    public ImageView iv_float_patient;

    /**
     * Fragments are keyed by tab index from 0 to n-1, the same indices used for titles and
     * orderTabs.
     */
    public SparseArray<Fragment> mFragments;
    public PopupWindow popupWindow;
    public View popupView;
    public GridView popupGrid;
    public ImageView popupCloseIcon;
    public PopMyOrderTabAdapter popupAdapter;
    /**
     * The checked flags on these entries record the selection, and the popup adapter is built over
     * this list.
     */
    public List<MyOrderTab> orderTabs;
    /**
     * -1 means no tab is selected yet.
     */
    public int selectedTab = -1;

    //是否已有患者数据
    public boolean hasPatients = false;
    /**
     * Created on the first non-empty card load and reused by later taps.
     */
    public FloatChoosePatientDialog patientDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    public void initData() {
        // When not logged in, the login screen opens with isToMain false, but setup and tab
        // loading still continue.
        if (!getApp().isLogin()) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isToMain", false);
            ActivityNavigator.startWithExtras(this, LoginActivity.class, bundle);
        }
        setTitleBarLine(false);
        getTitleBar().setTitle(R.string.my_order);
        getTitleBar().setRightText(R.string.consult_merge_order);
        getTitleBar().setRightTextVisibility(true);

        // The result arrives in showOrderTabs.
        getPresenter().loadOrderTabs(this);
    }

    @Override
    public Class<MyOrderPresenter> initPresenter() {
        return MyOrderPresenter.class;
    }

    @Override
    public void initEvent() {

    }

    @OnClick({R.id.iv_float_patient, R.id.title_bar_iv_left})
    public void onClick(View v) {
        ViewClickGuard.disableTemporarily(v);

        switch (v.getId()) {
            case R.id.title_bar_iv_left:
                // The popup exists only after showOrderTabs has run, so taps before the tabs load
                // are ignored.
                if (null == popupWindow) {
                    return;
                }
                popupWindow.showAsDropDown(getTitleBar(), 0, 0);
                break;
            case R.id.iv_float_patient:
                // The first tap loads cards and later taps reopen the dialog; after an empty
                // result hasPatients stays false, so each tap loads again.
                if(!hasPatients){
                    getPresenter().loadHospitalCards(this);
                }else{
                    if(null != patientDialog){
                        patientDialog.show();
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        if (null != mFragments) {
            // Drops the reference to the fragment map before the base class tears down.
            mFragments = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only on first start.
        getApp().removeAllPushOrder();
    }

    @Override
    public void onRightTxtClick(View v) {
        super.onRightTxtClick(v);
        ActivityNavigator.start(this, MyOrderMergePayContentActivity.class);
    }

    /**
     * 获取我的订单，各分类信息
     */
    @Override
    public void showOrderTabs(List<MyOrderTab> tabList) {
        // A null list leaves the screen unchanged; an empty list still makes the tab layout
        // visible and builds the popup.
        if (null == tabList) {
            return;
        }
        // Each call replaces orderTabs and mFragments with fresh collections.
        orderTabs = new ArrayList<>();
        String[] titles = new String[tabList.size()];
        mFragments = new SparseArray<>();
        if (null != tabList && tabList.size() > 0) {
            for (int i = 0; i < tabList.size(); i++) {
                orderTabs.add(tabList.get(i));
                // 创建fragment,bundle 添加数据,存放fragment
                Fragment fragment = MyOrderContentFragment.newInstance();
                titles[i] = tabList.get(i).getTitle();
                Bundle bundle = new Bundle();
                // Each page's fragment gets its category through the typeId and typeList
                // arguments.
                bundle.putString("typeId", tabList.get(i).getTypeId());
                bundle.putString("typeList", tabList.get(i).getTypeList());
                fragment.setArguments(bundle);
                mFragments.put(i, fragment);
            }
            viewpager.setAdapter(new com.share.kouxiaoer.common.FragmentPagerAdapter(this, titles, mFragments));
            // A limit equal to the tab count keeps every page loaded once it has been created.
            viewpager.setOffscreenPageLimit(mFragments.size());// 设置预加载fragment
            tab_layout.setupWithViewPager(viewpager, true);

            //设置默认选择tab
            selectedTab = 0;
            //设置滑动监听
            viewpager.addOnPageChangeListener(new MyOrderPageChangeListener(this));
        }
        // With a non-empty list selectedTab is 0, so the first page shows and its tab becomes
        // checked.
        viewpager.setCurrentItem(selectedTab);
        selectTab(selectedTab);
        tab_layout.setVisibility(View.VISIBLE);
        initPopupWindow();
    }



    public void initPopupWindow() {
        // The view, grid and adapter are created only on the first call, and the adapter keeps the
        // orderTabs list current at that time.
        if (null == popupWindow) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            popupView = inflater.inflate(R.layout.pop_my_order_type, null);
            popupGrid = (GridView) popupView.findViewById(R.id.gv_tab);
            popupCloseIcon = (ImageView) popupView.findViewById(R.id.iv_close);
            popupAdapter = new PopMyOrderTabAdapter(this, orderTabs);
            popupGrid.setAdapter(popupAdapter);
            popupGrid.setChoiceMode(GridView.CHOICE_MODE_SINGLE);
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setAnimationStyle(R.style.PopupAnimation);// 设置动画
        }
        // These settings and both listeners are applied again on every call.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_transparent));
        popupGrid.setOnItemClickListener(new MyOrderItemClickListener(this));
        popupCloseIcon.setOnClickListener(new MyOrderDismissClickListener(this));
    }

    /**
     * Unchecks the previously selected tab, then checks the new one; e.g. selectedTab 0 and
     * position 2 uncheck tab 0, check tab 2 and set selectedTab to 2. Choosing the same tab
     * unchecks it and then checks it again.
     */
    public final void selectTab(int position) {
        // 取消选择已选tab
        if (selectedTab != -1) {
            orderTabs.get(selectedTab).setChecked(false);
        }
        if (!orderTabs.get(position).isChecked()) {
            orderTabs.get(position).setChecked(true);
            selectedTab = position;
        }
    }

    /**
     * 根据就诊卡获取患者
     *
     * @param cards
     */
    @Override
    public void onHospitalCardsLoaded(List<ValvoBex> cards) {
        // A non-empty list shows the dialog with those cards and attaches the selection listener;
        // null or empty shows a toast instead.
        if(null != cards && cards.size() > 0){
            hasPatients = true;
            patientDialog = new FloatChoosePatientDialog(this);
            patientDialog.show();
            patientDialog.setPatients(cards);
            patientDialog.setOnPatientSelectListener(new MyOrderPatientChooseListener(this));
        }else{
            hasPatients = false;
            ToastUtil.showToast(this,"未绑定患者就诊卡");
        }
    }

    @Override
    public void onHospitalCardsFailed(String errorCode, String errorMsg) {
        // Failure only reports the message; hasPatients is not changed.
        showErrorMsg(errorMsg);
    }

    /**
     * Static helpers let listener classes reach the popup and the tab selection.
     */
    public static PopupWindow getPopupWindow(MyOrderActivity act) {
        return act.popupWindow;
    }

    public static void selectTabOf(MyOrderActivity act, int position) {
        act.selectTab(position);
    }
}
