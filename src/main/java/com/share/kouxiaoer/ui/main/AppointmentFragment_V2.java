/*
 * Runs the appointment tab: a banner of pending registration tips, each paired with a countdown to
 * its discount end, above a two-tab pager of hospital and doctor fragments. initData styles the
 * title and status bar, then builds the hidden banner and the tab pages. Each time the fragment
 * becomes visible, it stops the old countdowns and asks AppointmentPresenter for tips, which come
 * back through showTipGuahao. tipGuahaoList and countdownList stay index-aligned. selectedPosition
 * is set by listener classes through the static accessors and marks the tip whose request-code-1
 * result onActivityResult handles.
 */
package com.share.kouxiaoer.ui.main;

import app.appointment.AppointmentBannerAdapter;
import app.appointment.AppointmentBannerItemClickListener;
import app.appointment.AppointmentPageChangeListener;
import app.appointment.AppointmentPageListener;
import app.appointment.AppointmentPresenter;
import app.appointment.AppointmentRefreshListener;
import app.appointment.AppointmentView;
import app.appointment.AppointmentYesListener;

import android.util.SparseArray;

import app.helper.Countdown;
import app.helper.DialogUtils;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SegmentTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseFragment;
import com.share.kouxiaoer.common.FragmentPagerAdapter;
import com.share.kouxiaoer.entity.resp.main.home.TipGuahao;
import com.share.kouxiaoer.ui.main.appointment.AppointmentDoctorFragment;
import com.share.kouxiaoer.ui.main.appointment.AppointmentHospitalFragment;
import com.stx.xhb.xbanner.XBanner;

import com.gyf.barlibrary.ImmersionBar;
import android.support.v4.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.List;

import app.util.DateUtil;

public class AppointmentFragment_V2 extends BaseFragment<AppointmentPresenter> implements AppointmentView {
    @BindView(R.id.layout_tip_guahao)
    public LinearLayout layout_tip_guahao;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refresh_layout;
    @BindView(R.id.tab_layout)
    public SegmentTabLayout tab_layout;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    /**
     * Rebuilt in showTipGuahao, so index i here matches index i in countdownList.
     */
    public List<TipGuahao> tipGuahaoList = new ArrayList<>();
  public List<Countdown> countdownList = new ArrayList<>();
  public XBanner banner;
  /**
   * -1 means no tip is selected; removeSelectedTip and the orderNo update both skip their work in
   * that case.
   */
  public int selectedPosition = -1;
  /**
   * Keys 0 and 1 follow the tab title order: hospital, then doctor.
   */
  public SparseArray<Fragment> fragmentList = new SparseArray<>();

  @Override
  public int getLayoutId() {
    return R.layout.fragment_appointment_v2;
  }

  @Override
  public boolean immersionBarEnabled() {
    return true;
  }

  @Override
  public void initData() {
    getTitleBar().setBackgroundResource(R.color.FBFFFF);
    getTitleBar().setLeftIconVisibility(false);
    setTitleBarLine(false);
    getTitleBar().setTitle("预约挂号");
    getTitleBar().setTitleColor(ResourcesCompat.getColor(getResources(), R.color._666666, null));
    ImmersionBar immersionBarHelper = ImmersionBar.with(this);
    immersionBarHelper.titleBar(R.id.title_bar);
    immersionBarHelper.statusBarColor(R.color.white);
    immersionBarHelper.navigationBarColor(R.color.FBFFFF);
    immersionBarHelper.statusBarDarkFont(false);
    immersionBarHelper.addTag("appointment");
    immersionBarHelper.init();

    initBanner();
    initFragments();
  }

  @Override
  public void initEvent() {
    refresh_layout.setOnRefreshLoadMoreListener(new AppointmentRefreshListener(this));
    tab_layout.setOnTabSelectListener(new AppointmentPageListener(this));
  }

  @Override
  public Class<AppointmentPresenter> initPresenter() {
    return AppointmentPresenter.class;
  }

  public void initBanner() {
    // Inflated without a parent and added to layout_tip_guahao by hand. The holder stays hidden
    // until showTipGuahao receives at least one tip.
    View view = LayoutInflater.from(getContext()).inflate(R.layout.view_appointment_tip, null);
    banner = view.findViewById(R.id.banner);
    banner.setOnItemClickListener(new AppointmentBannerItemClickListener(this));
    banner.loadImage(new AppointmentBannerAdapter(this));
    layout_tip_guahao.addView(view);
    layout_tip_guahao.setVisibility(View.GONE);
  }

    @Override
    public void showTipGuahao(List<TipGuahao> tipGuahaoList) {
        // The incoming list is copied rather than kept, and this field is cleared first. A caller
        // must not pass this.tipGuahaoList itself, or it would be emptied before the loop reads
        // it.
        this.tipGuahaoList.clear();
        countdownList.clear();
        if(tipGuahaoList != null){
            for(int i = 0; i< tipGuahaoList.size(); i++){
                this.tipGuahaoList.add(tipGuahaoList.get(i));
                Countdown countdown = new Countdown();
                // remaining seconds until the discount ends
                countdown.setRemaining((DateUtil.parseDateTimeMillis(tipGuahaoList.get(i).getDiscountendtime()) - DateUtil.currentMillis()) / 1000);
                countdownList.add(countdown);
            }
        }
        banner.setBannerData(R.layout.adapter_appointment_tip, this.tipGuahaoList);
        if(this.tipGuahaoList != null && this.tipGuahaoList.size() > 0){
            banner.setAutoPlayAble(false);
            // The limit equals the tip count, so 3 tips give a limit of 3 and the pager keeps
            // every tip page instead of recreating pages while swiping.
            banner.getViewPager().setOffscreenPageLimit(this.tipGuahaoList.size());
        }
        if(this.tipGuahaoList != null && this.tipGuahaoList.size() > 0){
            layout_tip_guahao.setVisibility(View.VISIBLE);
        }else{
            layout_tip_guahao.setVisibility(View.GONE);
        }
    }

    @Override
    public void showAppointmentError(String code, String message) {
    }

  @Override
  public void onSubmitted() {
    // Ends the pull-to-refresh animation on refresh_layout.
    refresh_layout.finishRefresh();
  }

  @Override
  public void onCancelled() {
    // The dialog's confirm action is handed to AppointmentYesListener with this fragment.
    DialogUtils.showYesDialog(getContext(), R.string.status_success, "订单取消成功!",new AppointmentYesListener(this));
  }

  public class ViewHolder {
    @BindView(R.id.iv_doctor_head)
    public ImageView iv_doctor_head;
    @BindView(R.id.tv_doctor_yuyue_info)
    public TextView tv_doctor_yuyue_info;
    @BindView(R.id.tv_date)
    public TextView tv_date;
    @BindView(R.id.tv_doctor)
    public TextView tv_doctor;
    @BindView(R.id.tv_hospital)
    public TextView tv_hospital;
    @BindView(R.id.tv_period)
    public TextView tv_period;
    @BindView(R.id.tv_sort)
    public TextView tv_sort;
    @BindView(R.id.tv_original_price)
    public TextView tv_original_price;
    @BindView(R.id.tv_appointment_price)
    public TextView tv_appointment_price;
    @BindView(R.id.tv_remainder_time)
    public TextView tv_remainder_time;
    @BindView(R.id.btn_to_pay)
    public Button btn_to_pay;
    @BindView(R.id.tv_cancel)
    public TextView tv_cancel;
  }

  public final void initFragments() {
    // Cleared first so that calling this again does not leave stale fragments under the keys.
    if(fragmentList != null) fragmentList.clear();
    AppointmentHospitalFragment hospitalFragment = AppointmentHospitalFragment.newInstance();
    AppointmentDoctorFragment doctorFragment = AppointmentDoctorFragment.newInstance();
    fragmentList.put(0, hospitalFragment);
    fragmentList.put(1, doctorFragment);
    String[] titles = {"院区", "医生"};
    tab_layout.setTabData(titles);
    viewPager.setAdapter(new FragmentPagerAdapter(this, titles, fragmentList));
    // With two entries, the limit of 2 keeps both tab fragments alive while switching tabs.
    viewPager.setOffscreenPageLimit(fragmentList.size());
    viewPager.setCurrentItem(0);
    viewPager.addOnPageChangeListener(new AppointmentPageChangeListener(this));
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // For request code 1, RESULT_OK means the selected tip is finished and is removed from the
    // banner. RESULT_FIRST_USER only stores the returned orderNo on that tip and leaves the banner
    // as it is.
    if(requestCode == 1){
      if(resultCode == Activity.RESULT_OK){
        removeSelectedTip();
      }else if(resultCode == Activity.RESULT_FIRST_USER){
        if(selectedPosition != -1 && data != null) tipGuahaoList.get(selectedPosition).setOrderNo(data.getStringExtra("orderNo"));
      }
    }
  }

  public final void removeSelectedTip(){
    if(selectedPosition != -1){
      // The size check covers a selectedPosition that now lies past the end of a list shortened by
      // a refresh.
      clearCountdowns();
      if(tipGuahaoList != null && tipGuahaoList.size() > selectedPosition){
        tipGuahaoList.remove(selectedPosition);
      }
      // A copy is passed because showTipGuahao clears tipGuahaoList before reading its argument;
      // it also builds fresh countdowns for the tips that remain.
      List<TipGuahao> temp = new ArrayList<>();
      if(tipGuahaoList != null) temp.addAll(tipGuahaoList);
      showTipGuahao(temp);
    }
  }

  /**
   * Calls stop() on every countdown before dropping it. An already empty list makes this a no-op,
   * so repeated calls from onDestroy and visibility changes do no extra work.
   */
  public final void clearCountdowns() {
    if(countdownList != null && countdownList.size() > 0){
      for(int i = 0; i < countdownList.size(); i++){
        countdownList.get(i).stop();
      }
      countdownList.clear();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // banner is only assigned in initBanner, so the lifecycle hooks check it before use.
    if(banner != null){
      banner.startAutoPlay();
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    if(banner != null){
      banner.stopAutoPlay();
    }
  }

  @Override
  public void onDestroy() {
    // Countdowns are stopped before super.onDestroy() runs, while the list is still intact.
    clearCountdowns();
    if(fragmentList != null) fragmentList = null;
    super.onDestroy();
  }

  @Override
  public void onFragmentVisibleChange(boolean visible) {
    super.onFragmentVisibleChange(visible);
    // Each time the tab shows, the old countdowns are stopped and the tips are fetched again;
    // hiding the tab does nothing here.
    if(visible){
      clearCountdowns();
      getPresenter().fetchTipGuahaoList(getContext());
    }
  }

  // Accessors for the split-out classes (app.appointment).
  public static int getSelectedPosition(AppointmentFragment_V2 f) { return f.selectedPosition; }
  public static void setSelectedPosition(AppointmentFragment_V2 f, int position) { f.selectedPosition = position; }
  /**
   * Lets the listener classes trigger removal with the same selectedPosition and size checks as
   * the instance method.
   */
  public static void removeSelectedTip(AppointmentFragment_V2 f) { f.removeSelectedTip(); }
}
