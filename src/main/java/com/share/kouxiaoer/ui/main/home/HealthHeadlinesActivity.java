/*
 * Shows health headline categories as swipeable tabs, with one content fragment per category, plus
 * a drop-down grid for picking a category. initData styles the tab strip and asks the presenter to
 * load the categories. showTypes then builds the pager, tabs and fragments, and builds the popup
 * last, so the popup and tabTypes exist only after a non-null category list has arrived. tabTypes
 * and selectedIndex are shared with the popup grid adapter and the listener classes this activity
 * hands itself to. selectTab and getPopupWindow give those classes static access, and the local
 * checked flag on the entries marks the selected category.
 */
package com.share.kouxiaoer.ui.main.home;

import app.home.presenter.HealthHeadlinesPresenter;
import app.home.presenter.HealthHeadlinesView;
import app.home.presenter.PopupCloseClickListener;
import app.home.presenter.TabItemClickListener;
import app.home.presenter.TabPageChangeListener;

import android.util.SparseArray;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.adapter.pop.PopHealthHeadlinesTabAdapter;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.common.FragmentPagerAdapter;
import com.share.kouxiaoer.entity.resp.main.home.HealthHeadlinesType;

import java.util.ArrayList;
import java.util.List;

import app.util.DensityUtils;
import app.util.ViewClickGuard;

public class HealthHeadlinesActivity extends BaseActivity<HealthHeadlinesPresenter> implements HealthHeadlinesView {
    @BindView(R.id.tv_subtitle)
    public TextView tv_subtitle;

    @BindView(R.id.viewpager)
    public ViewPager viewpager;

    @BindView(R.id.tab_layout)
    public TabLayout tab_layout;

    public SparseArray<Fragment> mFragments;

    public List<HealthHeadlinesType> tabTypes;
    /**
     * -1 means no tab is marked; it becomes 0 once showTypes has built at least one tab, and
     * updateTabChecked skips its uncheck step while it is -1.
     */
    public int selectedIndex = -1;

    public View popupView;
    /**
     * Stays null until setupPopup runs from showTypes; onClick checks for null, so taps before the
     * categories load do nothing.
     */
    public PopupWindow popupWindow;
    public GridView tabGrid;
    public PopHealthHeadlinesTabAdapter tabAdapter;
    public ImageView closeButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_headlines;
    }

    @Override
    public void initData() {
        setTitleBarLine(false);

        getTitleBar().setTitle(R.string.title_health_headlines);
        setTitleBarLine(false);

        tab_layout.setUnboundedRipple(true);
        tab_layout.setTabIndicatorFullWidth(false);
        // A shape with rounded 2dp corners replaces the default tab indicator; no colour is set on
        // it here.
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(DensityUtils.dip2px(this, 2.0F));
        tab_layout.setSelectedTabIndicator(shape);

        // The result comes back through showTypes or showFailure, the view callbacks this activity
        // implements.
        getPresenter().loadTypes(this);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public Class<HealthHeadlinesPresenter> initPresenter() {
        return HealthHeadlinesPresenter.class;
    }

    @OnClick({R.id.layout_type})
    public void onClick(View view) {
        // Briefly disables the tapped view so rapid repeated taps don't reopen the popup.
        ViewClickGuard.disableTemporarily(view);
        int id = view.getId();
        if (id == R.id.layout_type) {
            if (popupWindow != null) {
                // Opens the category grid directly below the subtitle, with no offset.
                popupWindow.showAsDropDown(tv_subtitle, 0, 0);
            }
        }
    }

    /**
     * Tab选项切换
     */
    public static void selectTab(HealthHeadlinesActivity activity, int index) {
        // Static entry point for code outside the activity; it only moves the checked flag in
        // tabTypes and does not change the pager page.
        activity.updateTabChecked(index);
    }
    /**
     * Tab选择弹窗
     */
    public static PopupWindow getPopupWindow(HealthHeadlinesActivity activity) {
        return activity.popupWindow;
    }

    public void setupPopup() {
        // Views, adapter and window are built only on the first call; later calls reuse them and
        // only reapply the settings and listeners below.
        if (popupWindow == null) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            popupView = inflater.inflate(R.layout.pop_health_headlines_type, null);
            tabGrid = popupView.findViewById(R.id.gridview);
            closeButton = popupView.findViewById(R.id.imgbtn_close);
            // The adapter is given the tabTypes list that exists at the first call.
            tabAdapter = new PopHealthHeadlinesTabAdapter(this, tabTypes);
            tabGrid.setAdapter(tabAdapter);
            tabGrid.setChoiceMode(GridView.CHOICE_MODE_SINGLE);
            // 注意：设置可点击的
            popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setAnimationStyle(R.style.PopupWindowAnimBottom);

        }
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set so touches outside the window dismiss it.
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));

        tabGrid.setOnItemClickListener(new TabItemClickListener(this));
        closeButton.setOnClickListener(new PopupCloseClickListener(this));
    }

    @Override
    public void showTypes(List<HealthHeadlinesType> types) {
        // Hidden until the tabs are built, so an empty category list leaves the strip hidden.
        tab_layout.setVisibility(View.INVISIBLE);

        if (types != null) {
            // A new list is built on each call. Each fragment gets its category id in its
            // arguments under "id", which HealthHeadlinesContentFragment reads in initData.
            tabTypes = new ArrayList<>();

            String[] titleList = new String[types.size()];
            mFragments = new SparseArray<>();
            if (types != null && types.size() > 0) {
                for (int i = 0; i < types.size(); i++) {
                    tabTypes.add(types.get(i));

                    HealthHeadlinesContentFragment contentFragment = HealthHeadlinesContentFragment.newInstance();
                    titleList[i] = types.get(i).getName();

                    //传到子Fragment
                    Bundle bundle = new Bundle();
                    bundle.putString("id", types.get(i).getId());
                    contentFragment.setArguments(bundle);

                    // Keyed by position, so fragment i matches title i and tabTypes entry i; with
                    // three categories the keys are 0, 1 and 2.
                    mFragments.put(i, contentFragment);
                }

                viewpager.setAdapter(new FragmentPagerAdapter(this, titleList, mFragments));
                // A limit equal to the tab count keeps every category page alive once created, so
                // switching tabs does not reload lists; with 3 categories the limit is 3.
                viewpager.setOffscreenPageLimit(mFragments.size());
                tab_layout.setupWithViewPager(viewpager, true);
                // Set before updateTabChecked(0). That call first unchecks entry 0 and then checks
                // it again, leaving entry 0 marked and selectedIndex at 0.
                selectedIndex = 0;
                viewpager.addOnPageChangeListener(new TabPageChangeListener(this));
                tab_layout.setVisibility(View.VISIBLE);
            }

            // 无分类时不选中任何Tab
            if (!tabTypes.isEmpty()) {
                viewpager.setCurrentItem(selectedIndex);
                updateTabChecked(selectedIndex);
            }

            // Built last so the grid adapter sees the filled tabTypes list.
            setupPopup();
        }
    }

    /**
     * Moves the checked mark by clearing the previous selection and then marking index. With
     * selectedIndex 1 and index 3, entry 1 is cleared, entry 3 is set and selectedIndex becomes 3.
     * Needs tabTypes loaded and index within its range, or the list lookup throws.
     */
    public final void updateTabChecked(int index) {
        if (selectedIndex != -1) {
            tabTypes.get(selectedIndex).setLocalChecked(false);
        }
        if (!tabTypes.get(index).isLocalChecked()) {
            tabTypes.get(index).setLocalChecked(true);
            selectedIndex = index;
        }
    }

    @Override
    public void showFailure(String errorCode, String errorMessage) {
        showErrorMsg(errorMessage);
    }

    @Override
    public void onDestroy() {
        // Drops the fragment map before the base class tears down.
        if (mFragments != null) {
            mFragments = null;
        }
        super.onDestroy();
    }
}
