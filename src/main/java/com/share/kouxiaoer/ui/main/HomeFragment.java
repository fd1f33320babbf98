/*
 * Builds the home screen from presenter callbacks: a banner carousel, a function-menu grid, a
 * two-row doctor grid, today's recommendation, a floating ad and health-headline tabs with a list.
 * The init methods create each list and adapter once, and the show methods clear and refill those
 * same lists in place, so each adapter always holds the original reference. initData registers
 * with EventBus, sets up the views and then starts the loads; onDestroy unregisters. The
 * dataLoaded flag is set by the first successful home-info load, and it gates tip-popup requests
 * on visibility changes and on resume. The static accessors let listener and callback classes in
 * other packages reach the fragment's state.
 */
package com.share.kouxiaoer.ui.main;

import app.account.MenuView;

import app.appointment.AdBannerAdapter;
import app.appointment.AdBannerClickListener;
import app.appointment.AdImageCallback;
import app.appointment.HealthTypeTabListener;
import app.appointment.HomeDialogDismissListener;
import app.appointment.HomePresenter;
import app.appointment.HomeRefreshListener;
import app.appointment.HomeRefreshStateListener;
import app.appointment.HomeScrollListener;
import app.appointment.HomeTipDialogListener;
import app.appointment.HomeView;
import app.appointment.ToolbarShowRunnable;

import app.helper.AdNavigator;
import app.helper.DialogUtils;
import app.helper.ImageLoader;

import app.util.ActivityNavigator;
import app.util.DensityUtils;
import app.util.DownloadUtils;
import app.util.FileHelper;
import app.util.ObjectUtils;
import app.util.TextFormatUtils;
import app.util.ViewClickGuard;

import app.config.AgreementUrls;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.peldevex.lib_common.view.MyScrollView;
import com.peldevex.lib_common.view.NotScrollGridView;
import com.share.kouxiaoer.view.NotScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.adapter.home.HealthHeadlinesContentAdapter;
import com.share.kouxiaoer.adapter.home.HomeMedicalTeamAdapter;
import com.share.kouxiaoer.adapter.home.HomeMenuAdapter;
import com.share.kouxiaoer.common.BaseFragment;
import com.share.kouxiaoer.entity.event.AdFavoriteEvent;
import com.share.kouxiaoer.entity.event.AppEvent;
import com.share.kouxiaoer.entity.event.RedDotEvent;
import com.share.kouxiaoer.entity.resp.Menu;
import com.share.kouxiaoer.entity.resp.main.home.AdInfo;
import com.share.kouxiaoer.entity.resp.main.home.HealthHeadlinesContent;
import com.share.kouxiaoer.entity.resp.main.home.HealthHeadlinesType;
import com.share.kouxiaoer.entity.resp.main.home.HomeInfo;
import com.share.kouxiaoer.entity.resp.main.home.HomeMedicalTeam;
import com.share.kouxiaoer.entity.resp.main.home.Tip;
import com.share.kouxiaoer.ui.main.appointment.DoctorSchedulingDetailActivity_V2;
import com.share.kouxiaoer.ui.main.home.HealthHeadlinesActivity;
import com.share.kouxiaoer.ui.web.WebActivity;
import com.share.kouxiaoer.view.dialog.TipDialog;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.event.EventBusHelper;

/** 首页 */
public class HomeFragment extends BaseFragment<HomePresenter> implements HomeView, MenuView {
  /**
   * Backing list of the headline adapter; showHealthHeadlines clears and refills it but never
   * reassigns it, and the favorite handler and item clicks index into it.
   */
  public List<AdInfo> headlineAds;
  public HealthHeadlinesContentAdapter headlinesAdapter;
  /**
   * Replaced wholesale by showHealthHeadlineTabs and may become null; the tab tags are indexes
   * into this list, and outside listeners read it through getHeadlineTypes.
   */
  public List<HealthHeadlinesType> headlineTypes;

  /**
   * Holds the last list passed to showTips while the fragment was visible.
   */
  public List<Tip> tips;
  /**
   * Created lazily by showTips and reused after that; while it is null, onResume asks for the tip
   * popup again, and setTipDialog lets outside code replace or clear it.
   */
  public TipDialog tipDialog;

  /**
   * 用于获取titlebar的高度
   */
  public int titleBarHeight;

  /** 功能菜单 */
  public List<Menu> menus;
  /**
   * Built in initMenu around the menus list; the column count and the red-dot refresh both notify
   * it after changing that list.
   */
  public HomeMenuAdapter menuAdapter;

  /**
   * Becomes true after the first successful showHomeInfo; nothing here sets it back to false.
   */
  public boolean dataLoaded = false;

  /** 轮播图 */
  public List<AdInfo> banners = new ArrayList<>();

  /**
   * Adapter order is all even-index input items followed by all odd-index items, which the two-row
   * grid lays out as top row then bottom row.
   */
  public List<HomeMedicalTeam> medicalTeams;
  public HomeMedicalTeamAdapter medicalTeamAdapter;

  /**
   * Pixel sizes set in initData from 10dp and 135dp; they must be set before initMedicalTeam and
   * showMedicalTeam, which read them.
   */
  public int medicalTeamMargin;
  public int medicalTeamItemWidth;

  /**
   * 悬浮广告图
   */
  public AdInfo adInfo;

  /**
   * 今日推荐广告信息
   */
  public AdInfo todayRecommendAd;


  public static HomeFragment newInstance() {
    return new HomeFragment();
  }

  // 供外部回调类访问
  public static void applyToolbarVisibility(HomeFragment fragment, boolean show) {
    fragment.showToolbar(show);
  }

  public static int getTitleBarHeight(HomeFragment fragment) {
    return fragment.titleBarHeight;
  }

  public static List<HealthHeadlinesType> getHeadlineTypes(HomeFragment fragment) {
    return fragment.headlineTypes;
  }

  /**
   * Assigns the field and returns the same value, so a caller can set it to null and make onResume
   * request tips again.
   */
  public static TipDialog setTipDialog(HomeFragment fragment, TipDialog tipDialog) {
    return fragment.tipDialog = tipDialog;
  }

  /**
   * Each tag accessor below returns the same fragment TAG; only the name differs for each caller.
   */
  public static String headerMovingTag(HomeFragment fragment) {
    return fragment.TAG;
  }

  public static String headerReleasedTag(HomeFragment fragment) {
    return fragment.TAG;
  }

  public static String headerStartAnimatorTag(HomeFragment fragment) {
    return fragment.TAG;
  }

  public static String headerFinishTag(HomeFragment fragment) {
    return fragment.TAG;
  }

  public static String footerMovingTag(HomeFragment fragment) {
    return fragment.TAG;
  }

  public static String footerReleasedTag(HomeFragment fragment) {
    return fragment.TAG;
  }

  public static String footerStartAnimatorTag(HomeFragment fragment) {
    return fragment.TAG;
  }

  public static String footerFinishTag(HomeFragment fragment) {
    return fragment.TAG;
  }

  public static String loadMoreTag(HomeFragment fragment) {
    return fragment.TAG;
  }

  public static String refreshTag(HomeFragment fragment) {
    return fragment.TAG;
  }

  public static String stateChangedTag(HomeFragment fragment) {
    return fragment.TAG;
  }

  @Override
  public void initData() {
    // Registration comes first so events posted while the first loads run still reach the
    // subscribers.
    EventBusHelper.getDefault().register(this);
    getTitleBar().setLeftIconVisibility(false);
    getTitleBar().setBackgroundResource(2131099730);
    setTitleBarLine(false);
    // Starts the title-bar colour at alpha 0; onScrollAlphaChanged repeats this call with the
    // alpha derived from scrolling.
    statusBarColor(2131099762, true, 0f, layout_titlebar);
    titleBarHeight = DensityUtils.dp2px(getContext(), 72f);
    medicalTeamMargin = DensityUtils.dp2px(getContext(), 10f);
    // These pixel values are computed before initMedicalTeam, which reads the item width for the
    // grid's column width.
    medicalTeamItemWidth = DensityUtils.dp2px(getContext(), 135f);
    initBanner();
    initMenu();
    initMedicalTeam();
    initHealthHeadlines();
    // The three loads are requested together and each answers through its own callback: showMenus,
    // showHomeInfo or showHomeInfoError, and showAd.
    getPresenter().loadHome(getContext());
    getPresenter().loadHomeInfo(getContext(), true);
    getPresenter().loadAds(getContext());
  }

  @Override
  public int getLayoutId() {
    return 2131493029;
  }

  @Override
  public Class<HomePresenter> initPresenter() {
    return HomePresenter.class;
  }

  @Override
  public boolean immersionBarEnabled() {
    return true;
  }

  @Override
  public void onFragmentVisibleChange(boolean isVisible) {
    super.onFragmentVisibleChange(isVisible);
    // Requests tips only when the fragment becomes visible after content exists, so no popup
    // appears over an empty page.
    if (dataLoaded && isVisible) {
      getPresenter().loadTipPopup(getContext());
    }
  }

  @Override
  public void onMenuError(String status, String message) {
    showToast(message);
  }

  @Override
  public void showFailure(String status, String message) {
    showErrorMsg(message);
  }

  @Override
  public void showAd(AdInfo adInfo) {
    // The app object stores the ad even when it is null; the image is downloaded only when an
    // image URL is present.
    getApp().setAdInfo(adInfo);
    if (adInfo != null && !TextFormatUtils.isEmpty(adInfo.getImg())) {
      // The target is a fixed file name under the app directory, so each download writes to the
      // same path, and AdImageCallback receives the result.
      File adFile = FileHelper.getFile(AgreementUrls.APP_DIR
          + File.separator + FileHelper.AD_IMAGE_NAME);
      DownloadUtils.downloadFile(adFile.getPath(), adInfo.getImg(), false, new AdImageCallback(this, adInfo));
    }
  }

  @Override
  public void showHomeInfo(HomeInfo homeInfo) {
    // The refresh indicator is finished before the null check, so it stops even when the response
    // carries no data.
    refresh_layout.finishRefresh();
    if (homeInfo != null) {

      showBanner(homeInfo.getBanner());
      showMedicalTeam(homeInfo.getDoctorList());
      showTodayRecommend(homeInfo.getRecommend());
      showAd2(homeInfo.getHomePageAd());
      showHealthHeadlineTabs(homeInfo.getCategorys());
    }
    // The scroll view is shown and reset to the top whatever the sections contain; the tip popup
    // is requested only after dataLoaded is set.
    scrollView_root.setVisibility(View.VISIBLE);
    scrollView_root.scrollTo(0, 0);
    dataLoaded = true;
    getPresenter().loadTipPopup(getContext());
  }

  @Override
  public void showHomeInfoError(String status, String message) {
    // Every failure ends the refresh as unsuccessful, but the error message appears only if no
    // home info has loaded yet; later failed refreshes just end the refresh.
    refresh_layout.finishRefresh(false);
    if (!dataLoaded) {
      showErrorMsg(message);
    }
  }


  @Override
  public void showHealthHeadlines(HealthHeadlinesContent healthHeadlinesContent) {
    // Clears in place and adds only a non-empty list, so null content or an empty list leaves the
    // headline list empty.
    headlineAds.clear();
    if (healthHeadlinesContent != null && healthHeadlinesContent.getList() != null
        && healthHeadlinesContent.getList().size() > 0) {
      headlineAds.addAll(healthHeadlinesContent.getList());
    }
    headlinesAdapter.notifyDataSetChanged();
  }

  @Override
  public void showTips(List<Tip> tips) {
    // Tips that arrive while the fragment is hidden are dropped without being stored; a later
    // visibility change or resume asks for them again.
    if (isFragmentVisible() == false) {
      return;
    }
    this.tips = tips;
    if (this.tips != null && this.tips.size() > 0) {
      // The existing dialog is reused; its listeners are attached again on every call, after show.
      if (tipDialog == null) {
        tipDialog = new TipDialog(this);
      }
      tipDialog.show();
      tipDialog.setSelectedIndex(1);
      tipDialog.setTips(this.tips);
      tipDialog.setListener(new HomeTipDialogListener(this));
      tipDialog.setOnDismissListener(new HomeDialogDismissListener(this));
    }

  }

  @Override
  public void onActionSuccess() {
    // onActionSuccess, onSaved and onDone each act on the dialog's current tip and do nothing if
    // no dialog has been created.
    if (tipDialog != null) {
      tipDialog.discardCurrentTip();
    }
  }

  @Override
  public void onSaved() {
    if (tipDialog != null) {
      tipDialog.removeCurrentTip();
    }
  }

  @Override
  public void showStatusMessage(String status, String message) {

  }

  @Override
  public void onDone() {
    if (tipDialog != null) {
      tipDialog.updateCurrentOrg();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Results are forwarded so flows started from the tip dialog receive them while the dialog
    // exists.
    if (tipDialog != null) {
      tipDialog.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void showMenus(List<Menu> menus) {
    this.menus.clear();
    if (menus != null && menus.size() > 0) {
      this.menus.addAll(menus);
    }
    // Picks the column count from the item count: for example 6 items give 3 columns in two rows,
    // and 7 or 8 give 4; 0, 5 or 9 and more fall to the default of 5.
    switch (this.menus.size()) {
      case 1:
        gv_menu.setNumColumns(1);
        break;
      case 2:
        gv_menu.setNumColumns(2);
        break;
      case 3:
      case 6:
        gv_menu.setNumColumns(3);
        break;
      case 4:
      case 7:
      case 8:
        gv_menu.setNumColumns(4);
        break;
      default:
        gv_menu.setNumColumns(5);
        break;
    }
    menuAdapter.notifyDataSetChanged();
  }

  @Override
  public void initEvent() {
    // Wires scrolling, pull-to-refresh, refresh-state changes and headline tab selection to helper
    // listener classes, which call back into this fragment.
    scrollView_root.setOnScrollListener(new HomeScrollListener(this));
    refresh_layout.setOnRefreshListener(new HomeRefreshListener(this));
    refresh_layout.setOnMultiPurposeListener(new HomeRefreshStateListener(this));
    tab_layout_health_headlines.addOnTabSelectedListener(new HealthTypeTabListener(this));
  }

  public void initBanner() {
    xbanner.setPageTransformer(Transformer.Default);
    xbanner.setOnItemClickListener(new AdBannerClickListener(this));
    // The banner adapter gets the fragment so it can load each item's image.
    xbanner.loadImage(new AdBannerAdapter(this));
  }

  /**
   * Copies the incoming banners into the field list, which the favorite handler and the banner
   * listeners read.
   */
  public void showBanner(List<AdInfo> banners) {
    this.banners.clear();
    if (banners != null) {
      this.banners.addAll(banners);
    }
    xbanner.setBannerData(2131493170, this.banners);
    if (this.banners != null && this.banners.size() > 0) {
      // Autoplay is turned on only for more than one banner; with exactly one banner it is turned
      // off, and with none the setting is left unchanged.
      xbanner.setAutoPlayAble(this.banners.size() > 1);
    }
    if (this.banners != null && this.banners.size() > 0) {
      // A null or empty banner list hides the banner area with GONE.
      layout_banner.setVisibility(View.VISIBLE);
    } else {
      layout_banner.setVisibility(View.GONE);
    }
  }

  public final void initHealthHeadlines() {
    headlineTypes = new ArrayList<>();
    // The indicator is a rounded drawable with a 2dp corner radius and does not span the full tab
    // width.
    tab_layout_health_headlines.setUnboundedRipple(true);
    tab_layout_health_headlines.setTabIndicatorFullWidth(false);
    GradientDrawable indicator = new GradientDrawable();
    indicator.setCornerRadius(DensityUtils.dp2px(getContext(), 2f));
    tab_layout_health_headlines.setSelectedTabIndicator(indicator);
    headlineAds = new ArrayList<>();
    headlinesAdapter = new HealthHeadlinesContentAdapter(getContext(), headlineAds);
    lv_health_headlines.setAdapter(headlinesAdapter);
    // The list is made non-focusable, as are the other grids in their init methods, so it does not
    // take focus inside the scroll view.
    lv_health_headlines.setFocusable(false);
  }

  public void showHealthHeadlineTabs(List<HealthHeadlinesType> headlineTypes) {
    this.headlineTypes = headlineTypes;
    // The section stays INVISIBLE, keeping its space, unless at least one type arrives.
    tab_layout_health_headlines.removeAllTabs();
    layout_health_headlines.setVisibility(View.INVISIBLE);
    if (headlineTypes != null && headlineTypes.size() > 0) {
      int count = headlineTypes.size();
      // At most three tabs are shown: 5 types give tabs tagged 0, 1 and 2, and the other two types
      // get no tab.
      if (headlineTypes.size() >= 3) {
        count = 3;
      }
      for (int i = 0; i < count; i++) {
        TabLayout.Tab tab = tab_layout_health_headlines.newTab();
        tab.setTag(i);// tab 的 tag 为分类的索引位置
        tab.setText(headlineTypes.get(i).getName());
        // Only the first tab is added as selected, so exactly one tab starts active.
        if (i == 0) {
          tab_layout_health_headlines.addTab(tab, true);
        } else {
          tab_layout_health_headlines.addTab(tab, false);
        }
      }
      layout_health_headlines.setVisibility(View.VISIBLE);
    }
  }

  public void onScrollAlphaChanged(float alpha) {
    // Any alpha above zero shows the title and the toolbar; alpha zero only clears the title and
    // leaves the toolbar as it is.
    if (alpha > 0f) {
      getTitleBar().setTitle("首页");
      showToolbar(true);
    } else {
      getTitleBar().setTitle("");
    }
    statusBarColor(2131099762, true, alpha, layout_titlebar);
  }

  @BindView(R.id.toolbar)
  public Toolbar toolbar;

  /**
   * Showing is posted through ToolbarShowRunnable after 10 ms and runs only from GONE; hiding is
   * immediate and runs only from VISIBLE; a null toolbar is ignored.
   */
  public final void showToolbar(boolean show) {
    if (show) {
      if (toolbar != null && toolbar.getVisibility() == View.GONE) {
        toolbar.postDelayed(new ToolbarShowRunnable(this), 10);
      }
    } else {
      if (toolbar != null && toolbar.getVisibility() == View.VISIBLE) {
        toolbar.setVisibility(View.GONE);
      }
    }
  }

  @BindView(R.id.scrollView_root)
  public MyScrollView scrollView_root;

  @BindView(R.id.layout_banner)
  public LinearLayout layout_banner;

  @BindView(R.id.xbanner)
  public XBanner xbanner;

  @BindView(R.id.layout_titlebar)
  public LinearLayout layout_titlebar;

  @BindView(R.id.gv_menu)
  public NotScrollGridView gv_menu;

  @BindView(R.id.layout_medical_team)
  public LinearLayout layout_medical_team;

  @BindView(R.id.gv_medical_team)
  public NotScrollGridView gv_medical_team;

  @BindView(R.id.layout_health_headlines)
  public LinearLayout layout_health_headlines;

  @BindView(R.id.tab_layout_health_headlines)
  public TabLayout tab_layout_health_headlines;

  @BindView(R.id.lv_health_headlines)
  public NotScrollListView lv_health_headlines;

  @BindView(R.id.refresh_layout)
  public SmartRefreshLayout refresh_layout;

  @BindView(R.id.iv_ad)
  public ImageView iv_ad;

  @BindView(R.id.layout_today_recommend)
  public LinearLayout layout_today_recommend;

  @BindView(R.id.iv_today_recommend_icon)
  public ImageView iv_today_recommend_icon;

  @BindView(R.id.tv_today_recommend_title)
  public TextView tv_today_recommend_title;

  @BindView(R.id.tv_today_recommend_content)
  public TextView tv_today_recommend_content;

  public final void initMedicalTeam() {
    medicalTeams = new ArrayList<>();
    medicalTeamAdapter = new HomeMedicalTeamAdapter(getContext(), medicalTeams);
    gv_medical_team.setAdapter(medicalTeamAdapter);
    // Columns keep the fixed item width, and NO_STRETCH stops them from growing to fill the row;
    // the total width is set later in showMedicalTeam.
    gv_medical_team.setColumnWidth(medicalTeamItemWidth);
    gv_medical_team.setStretchMode(GridView.NO_STRETCH);
    gv_medical_team.setFocusable(false);
  }


  /**
   * The parameter hides the field of the same name, so this.medicalTeams is the adapter's list.
   */
  public final void showMedicalTeam(List<HomeMedicalTeam> medicalTeams) {
    int itemWidth = medicalTeamItemWidth + medicalTeamMargin;
    this.medicalTeams.clear();
    if (medicalTeams != null && medicalTeams.size() > 0) {
      List<HomeMedicalTeam> medicalTeams1 = new ArrayList<>();
      List<HomeMedicalTeam> medicalTeams2 = new ArrayList<>();
      // Parity comes from the original index, so null entries are skipped without moving later
      // items to the other row.
      for (int i = 0; i < medicalTeams.size(); i++) {
        if (medicalTeams.get(i) != null) {
          if (i % 2 == 0) {
            medicalTeams1.add(medicalTeams.get(i));
          } else {
            medicalTeams2.add(medicalTeams.get(i));
          }
        }
      }
      // Example with A, B, C, D, E: the rows are A, C, E and B, D, the adapter list is A, C, E, B,
      // D, and 3 columns put A C E on top with B D below.
      this.medicalTeams.addAll(medicalTeams1);
      this.medicalTeams.addAll(medicalTeams2);

      // The column count ends as the larger row size; on a tie the second row's size is used,
      // which is equal.
      int width = medicalTeams1.size();
      if (medicalTeams1.size() > medicalTeams2.size()) {
        width = medicalTeams1.size();
      } else {
        width = medicalTeams2.size();
      }

      // Grid width is columns times item width plus margin, for example 3 × (135dp + 10dp) in
      // pixels, so the row can be wider than the screen.
      LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(itemWidth * width,
          ViewGroup.LayoutParams.WRAP_CONTENT);
      lp.leftMargin = medicalTeamMargin;
      lp.topMargin = medicalTeamMargin;
      gv_medical_team.setNumColumns(width);
      gv_medical_team.setLayoutParams(lp);
      layout_medical_team.setVisibility(View.VISIBLE);
    } else {
      layout_medical_team.setVisibility(View.GONE);
    }

    medicalTeamAdapter.notifyDataSetChanged();
  }


  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(AdFavoriteEvent event) {
    // Banners and the floating ad are matched by getAdId, while today's recommendation and
    // headline items are matched by getId; only the stored objects' flags change and no view is
    // refreshed here.
    if (event != null) {
      for (int i = 0; i < banners.size(); i++) {
        if (ObjectUtils.isEqual(banners.get(i).getAdId(), event.getAdId())) {
          banners.get(i).setFavorite(event.isFavorite());
        }
      }

      if (todayRecommendAd != null &&
          ObjectUtils.isEqual(todayRecommendAd.getId(), event.getAdId())) {
        todayRecommendAd.setFavorite(event.isFavorite());
      }

      if (adInfo != null &&
          ObjectUtils.isEqual(adInfo.getAdId(), event.getAdId())) {
        adInfo.setFavorite(event.isFavorite());
      }

      for (int i = 0; i < headlineAds.size(); i++) {
        if (ObjectUtils.isEqual(headlineAds.get(i).getId(), event.getAdId())) {
          headlineAds.get(i).setFavorite(event.isFavorite());
        }
      }
    }
  }


  @OnItemClick({R.id.gv_menu, R.id.gv_medical_team, R.id.lv_health_headlines})
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The clicked view is disabled for a moment to block repeated taps.
    ViewClickGuard.disableTemporarily(parent);
    switch (parent.getId()) {
      case R.id.gv_menu:
        // Menus that require login show a login dialog to logged-out users and stop there.
        if (menus.get(position).isLogin() && getApp().isLogin() == false) {
          DialogUtils.showLoginRequiredDialog(getContext());
          return;
        }
        // The appointment URL is posted as an AppEvent, HTTP URLs open in WebActivity with a close
        // button, and any other URL goes to openUrl with the package name.
        if (ObjectUtils.isEqual(menus.get(position).getUrl(), "kouxiaoer://appointment_guahao")) {
          EventBusHelper.getDefault().post(new AppEvent(menus.get(position).getUrl()));
        } else if (ActivityNavigator.isHttpUrl(menus.get(position).getUrl())) {
          Bundle bundle = new Bundle();
          bundle.putBoolean("isShowClose", true);
          bundle.putString("title", menus.get(position).getName());
          bundle.putString("url", menus.get(position).getUrl());
          ActivityNavigator.startActivity(this, WebActivity.class, bundle);
        } else {
          ActivityNavigator.openUrl(getContext(), "com.share.kouxiaoer", menus.get(position).getUrl());
        }
        break;
      case R.id.gv_medical_team:
        Bundle bundle = new Bundle();
        // The position indexes the reordered list, which matches the adapter's order, and the
        // doctor ID is sent under the key doctorNo.
        bundle.putString("doctorNo", medicalTeams.get(position).getDoctorId());
        ActivityNavigator.startActivity(getContext(), DoctorSchedulingDetailActivity_V2.class, bundle);
        break;
      case R.id.lv_health_headlines:
        // Null headline entries are ignored instead of being opened.
        if (headlineAds.get(position) != null) {
          AdNavigator.openAdInFragment(this, getApp().getStoredUserId(), headlineAds.get(position));
        }
        break;
    }
  }

  // 2131296872 为今日推荐的点击区域
  @OnClick({R.id.iv_ad, 2131296872, R.id.tv_health_headlines_more})
  public void onClick(View view) {
    // Uses the same temporary-disable guard as item clicks; the floating-ad and recommendation
    // branches do nothing when their ad is null.
    ViewClickGuard.disableTemporarily(view);
    switch (view.getId()) {
      case R.id.iv_ad:
        if (adInfo != null) {
          AdNavigator.openAdInFragment(this, getApp().getStoredUserId(), adInfo);
        }
        break;
      case 2131296872:
        if (todayRecommendAd != null) {
          AdNavigator.openAdInFragment(this, getApp().getStoredUserId(), todayRecommendAd);
        }
        break;
      case R.id.tv_health_headlines_more:
        ActivityNavigator.startActivity(this, HealthHeadlinesActivity.class);
        break;
    }

  }

  @Override
  public void onResume() {
    super.onResume();
    // Starts the banner and tip-dialog autoplay here, to match the stops in onStop.
    xbanner.startAutoPlay();
    if (tipDialog != null) {
      tipDialog.startAutoPlay();
    }
    // Asks for tips again only when content has loaded and no dialog exists yet.
    if (dataLoaded && tipDialog == null) {
      getPresenter().loadTipPopup(getContext());
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    xbanner.stopAutoPlay();
    if (tipDialog != null) {
      tipDialog.stopAutoPlay();
    }
  }


  @Override
  public void onDestroy() {
    // The isRegistered check keeps unregister from running when registration did not happen.
    if (EventBusHelper.getDefault().isRegistered(this)) {
      EventBusHelper.getDefault().unregister(this);
    }
    super.onDestroy();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(RedDotEvent redDotEvent) {
    // Only the home consultation type is handled; other event types are ignored.
    switch (redDotEvent.getEventType()) {
      case "red_dot_update_home_consultation":
        // 刷新问诊菜单的红点数
        refreshConsultationRedDot();
        break;
    }
  }

  public final void refreshConsultationRedDot() {
    // Menus are matched by the exact consultation URL, and entries with an empty URL are skipped;
    // the adapter is notified only when menus exist.
    if (menus != null && menus.size() > 0) {
      for (int i = 0; i < menus.size(); i++) {
        if (TextFormatUtils.isEmpty(menus.get(i).getUrl()) == false
            && menus.get(i).getUrl().equals("kouxiaoer://consultation")) {
          menus.get(i).setLocalRedDotCount(getApp().pushConsultationRedDotCount());
        }
      }
      menuAdapter.notifyDataSetChanged();
    }
  }

  public final void initMenu() {
    menus = new ArrayList<>();
    menuAdapter = new HomeMenuAdapter(getContext(), menus);
    gv_menu.setAdapter(menuAdapter);
    gv_menu.setFocusable(false);
  }

  /**
   * 显示浮动广告
   */
  public void showAd2(AdInfo ad) {
    // The field is stored even when null, so clicks and favorite updates always use the current
    // floating ad; the view shows only when the image URL is non-empty.
    this.adInfo = ad;
    if (ad != null && TextFormatUtils.isEmpty(ad.getImg()) == false) {
      iv_ad.setVisibility(View.VISIBLE);
      ImageLoader.loadImageWithDefaults(getContext(), ad.getImg(), iv_ad);
    } else {
      iv_ad.setVisibility(View.GONE);
    }
  }

  public void showTodayRecommend(AdInfo ad) {
    // A null ad hides the whole section; otherwise the icon is hidden when the title image is
    // empty, while the title and subtitle are always set.
    this.todayRecommendAd = ad;
    if (ad != null) {
      tv_today_recommend_title.setText(ad.getTitle());
      tv_today_recommend_content.setText(ad.getSubtitle());
      if (TextFormatUtils.isEmpty(ad.getTitleImg()) == false) {
        ImageLoader.loadImageNoCrop(getContext(), ad.getTitleImg(),
            2131623989, iv_today_recommend_icon);
        iv_today_recommend_icon.setVisibility(View.VISIBLE);
      } else {
        iv_today_recommend_icon.setVisibility(View.GONE);
      }
      layout_today_recommend.setVisibility(View.VISIBLE);
    } else {
      layout_today_recommend.setVisibility(View.GONE);
    }
  }
}
