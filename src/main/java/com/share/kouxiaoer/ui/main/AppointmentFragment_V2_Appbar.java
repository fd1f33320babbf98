/*
 * Shows the appointment page: a banner of TipGuahao entries that is hidden while empty, above a
 * two-tab pager of hospital and doctor pages, wired to AppointmentPresenter. initData styles the
 * title and status bars, builds the banner, then the tabs. Whenever the page becomes visible, it
 * stops all countdowns and asks the presenter for tips. showTipGuahao refills tipGuahaoList and a
 * matching countdownList with one countdown per tip. The selected tip index, set through the
 * static helpers, is what onActivityResult and removeSelectedTip act on, and a removal redraws the
 * banner through showTipGuahao.
 */
package com.share.kouxiaoer.ui.main;

import android.support.v4.content.res.ResourcesCompat;

import app.appointment.AppbarBannerItemClickListener;
import app.appointment.AppbarConfirmListener;
import app.appointment.AppbarPageChangeListener;
import app.appointment.AppbarPagerListener;
import app.appointment.AppointmentBannerAdapter2;
import app.appointment.AppointmentPresenter;
import app.appointment.AppointmentView;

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
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseFragment;
import com.share.kouxiaoer.common.FragmentPagerAdapter;
import com.share.kouxiaoer.entity.resp.main.home.TipGuahao;
import com.share.kouxiaoer.ui.main.appointment.AppointmentDoctorFragment_Appbar;
import com.share.kouxiaoer.ui.main.appointment.AppointmentHospitalFragment_Appbar;
import com.stx.xhb.xbanner.XBanner;

import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import app.util.DateUtil;

public class AppointmentFragment_V2_Appbar extends BaseFragment<AppointmentPresenter> implements AppointmentView {




    /**
     * 提示挂号
     */
    @BindView(R.id.layout_tip_guahao)
    public LinearLayout layout_tip_guahao;
    /**
     * Banner inside the inflated tip view; it is null until initTipBanner runs, which is why
     * onResume and onStop check it.
     */
    public XBanner xb_tip;
    /**
     * Tips shown in the banner, kept index-aligned with countdownList so that entry i of one
     * belongs to entry i of the other.
     */
    public List<TipGuahao> tipGuahaoList = new ArrayList<>();
    public List<Countdown> countdownList = new ArrayList<>();
    /**
     * -1 means nothing is selected; removeSelectedTip and onActivityResult leave the tips
     * untouched while it stays -1.
     */
    public int tipGuahaoIndex = -1; // 当前选择的提示挂号

    @BindView(R.id.tab_layout)
    public SegmentTabLayout tab_layout;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    /**
     * Tab pages keyed by position, 0 for hospital and 1 for doctor; set to null in onDestroy.
     */
    public SparseArray<Fragment> fragments = new SparseArray<Fragment>();

    public AppointmentFragment_V2_Appbar(){
    }

    public static AppointmentFragment_V2_Appbar newInstance(){
        AppointmentFragment_V2_Appbar appointmentFragment = new AppointmentFragment_V2_Appbar();
        return appointmentFragment;
    }

    // 供外部回调类访问
    public static void removeSelectedTip(AppointmentFragment_V2_Appbar appbar) {
        appbar.removeSelectedTip();
    }

    /**
     * position is an index into tipGuahaoList and countdownList, and -1 clears the selection.
     */
    public static void setSelectedPosition(AppointmentFragment_V2_Appbar appbar, int position) {
        appbar.tipGuahaoIndex = position;
    }

    public static int getSelectedPosition(AppointmentFragment_V2_Appbar appbar) {
        return appbar.tipGuahaoIndex;
    }

    /**
     * Rebuilds both pages from fresh instances on each call. The titles go to the tab bar and the
     * adapter in the same order as keys 0 and 1 in fragments.
     */
    public final void initTabs(){
        if(fragments!=null){
            fragments.clear();
        }
        AppointmentHospitalFragment_Appbar hospitalFragment = AppointmentHospitalFragment_Appbar.newInstance();
        AppointmentDoctorFragment_Appbar doctorFragment = AppointmentDoctorFragment_Appbar.newInstance();
        fragments.put(0, hospitalFragment);
        fragments.put(1, doctorFragment);
        String[] titles = {"院区","医生"};
        tab_layout.setTabData(titles);
        viewPager.setAdapter(new FragmentPagerAdapter(this, titles, fragments));
        // A limit equal to the page count (2) keeps both pages alive instead of recreating the
        // off-screen one when tabs switch.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new AppbarPageChangeListener(this));

    }

  /**
   * Item holder whose fields are filled by AppointmentFragment_V2_Appbar$ViewHolder_ViewBinding;
   * as a non-static inner class, each instance holds a reference to its fragment.
   */
  public class ViewHolder{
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

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_appointment_v2_appbar;
    }

    @Override
    public Class<AppointmentPresenter> initPresenter() {
        return AppointmentPresenter.class;
    }

    @Override
    public void initData() {
        // Title bar and status bar setup run first, then initTipBanner, then initTabs. The banner
        // must exist before showTipGuahao is called, since that method uses xb_tip without a null
        // check.
        getTitleBar().setBackgroundResource(R.color.common_white);
        getTitleBar().setLeftIconVisibility(false);
        this.setTitleBarLine(false);
        getTitleBar().setTitle("预约挂号");
        getTitleBar().setTitleColor(ResourcesCompat.getColor(getResources(), R.color.text_main_title, null));

        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(R.id.view_title_bar);
        immersionBar.statusBarColor(R.color.common_line);
        immersionBar.navigationBarColor(R.color.common_white);
        immersionBar.statusBarDarkFont(false);
        immersionBar.addTag("appointment");
        immersionBar.init();
        /**
         * 提示挂号
         */
        this.initTipBanner();

        this.initTabs();

    }

    @Override
    public void showAppointmentError(String code, String message) {
    }

    @Override
    public void onSubmitted() {
    }

    /**
     *  提示挂号
     */
    public  void initTipBanner(){
        // Inflated with no parent, so the root's layout params are not applied until it is added
        // to layout_tip_guahao below.
        View guaHaoTipView = LayoutInflater.from(getContext()).inflate(R.layout.item_main_tip_guahao, null);
         xb_tip = guaHaoTipView.findViewById(R.id.banner_tip_guahao);
         xb_tip.setOnItemClickListener(new AppbarBannerItemClickListener(this));
         xb_tip.loadImage(new AppointmentBannerAdapter2(this));

        layout_tip_guahao.addView(guaHaoTipView);
        // The container stays hidden until showTipGuahao receives at least one tip.
        layout_tip_guahao.setVisibility(View.GONE);
    }

    @Override
    public void initEvent() {
        tab_layout.setOnTabSelectListener(new AppbarPagerListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Autoplay runs only between onResume and onStop, and both calls are skipped if the banner
        // was never built.
        if(xb_tip!=null){
            xb_tip.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if(xb_tip!=null){
            xb_tip.stopAutoPlay();
        }
    }

    @Override
    public void onDestroy() {
         // All countdowns are stopped and cleared before teardown.
         this.stopCountdowns();
        if(fragments!=null){
            fragments = null;
        }
        super.onDestroy();
    }


    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);

        // Each time the page becomes visible, old countdowns are stopped and the tip list is
        // requested again, so the remaining times can be recomputed from the clock in
        // showTipGuahao.
        if(isVisible){
          this.stopCountdowns();
          getPresenter().fetchTipGuahaoList(getContext());
        }

    }

    /**
     * 提示挂号列表
     * @param tipGuahaos
     */
    @Override
    public void showTipGuahao(List<TipGuahao> tipGuahaos) {
        // Both lists are rebuilt from scratch. stopCountdowns also empties countdownList, so the
        // loop below appends to two empty lists and their indexes stay aligned.
        tipGuahaoList.clear();
        this.stopCountdowns();
        if(tipGuahaos!=null){
            for(int i=0; i<tipGuahaos.size(); i++){
                tipGuahaoList.add(tipGuahaos.get(i));
                Countdown countdown = new Countdown();
                // Seconds left until the tip's discount end time, truncated by integer division.
                // An end 90,500 ms after now gives 90; an end that has already passed gives a
                // negative value.
                long remaining = (DateUtil.parseDateTimeMillis(tipGuahaos.get(i).getDiscountendtime())- DateUtil.currentMillis())/1000;
                countdown.setRemaining(remaining);
                countdownList.add(countdown);
            }
        }
        // Called even for an empty list, so the banner drops stale pages before the container is
        // hidden.
        xb_tip.setBannerData(R.layout.item_tip_guahao, tipGuahaoList);

        if(tipGuahaoList!=null && tipGuahaoList.size()>0){
            // With tips present, autoplay is turned off and every page is kept alive, for example
            // a limit of 3 for 3 tips.
            xb_tip.setAutoPlayAble(false);
            xb_tip.getViewPager().setOffscreenPageLimit(tipGuahaoList.size());
        }
        if(tipGuahaoList!=null && tipGuahaoList.size()>0){
            layout_tip_guahao.setVisibility(View.VISIBLE);
        }
        else{
            layout_tip_guahao.setVisibility(View.GONE);
        }
    }


    /**
     * Stops each countdown and then empties the list; on an empty list it does nothing.
     */
    public final void stopCountdowns(){
        if(countdownList!=null && countdownList.size()>0){
            for(int i=0; i<countdownList.size(); i++){
                countdownList.get(i).stop();
            }
            countdownList.clear();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 1, RESULT_OK removes the selected tip and RESULT_FIRST_USER stores the
        // returned orderNo extra on it. Any other result is ignored.
        if(requestCode==1){
            if(resultCode==Activity.RESULT_OK){
                removeSelectedTip();
            }
            else if(resultCode==Activity.RESULT_FIRST_USER){
                // Needs both a selection and an Intent. The order number is written to the
                // selected tip in place, without redrawing the banner.
                if(tipGuahaoIndex!=-1 && data!=null){
                    tipGuahaoList.get(tipGuahaoIndex).setOrderNo(data.getStringExtra("orderNo"));
                }
            }
        }
    }

    /**
     * 刷新
     */
    public final void removeSelectedTip(){
        // Does nothing without a selection. The size checks skip the stop or the removal when the
        // index lies past the end of a list.
        if(tipGuahaoIndex!=-1){
            if(countdownList!=null && countdownList.size()>tipGuahaoIndex){
                countdownList.get(tipGuahaoIndex).stop();
            }
            if(tipGuahaoList!=null && tipGuahaoList.size()>tipGuahaoIndex){
                tipGuahaoList.remove(tipGuahaoIndex);
            }
            // A copy is passed because showTipGuahao clears tipGuahaoList before reading its
            // argument, and passing the list itself would empty it. For example, tips A, B and C
            // with index 1 leave A and C, and both get fresh countdowns.
            List<TipGuahao> guahaoList = new ArrayList<TipGuahao>();
            if(tipGuahaoList!=null){
                guahaoList.addAll(tipGuahaoList);
            }
            this.showTipGuahao(guahaoList);
        }
    }

    /**
     * 订单取消成功提示
     */
    @Override
    public void onCancelled() {
        // Shows a success dialog; what happens on confirm is handled by AppbarConfirmListener,
        // which receives this fragment.
        DialogUtils.showYesDialog(getContext(), R.drawable.ic_success, "订单取消成功!", new AppbarConfirmListener(this));
    }
}
