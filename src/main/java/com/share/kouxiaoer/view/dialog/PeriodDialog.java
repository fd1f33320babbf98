/*
 * A bottom sheet with four wheels that pick a start and an end time. It reports the four values as
 * strings when the user confirms. The constructor takes the initial values. onCreate binds the
 * views, and initWheelData then styles the wheels, fills 24 hour and 60 minute items, preselects
 * the four values and attaches PeriodWheelListener1 to 4. Those listeners receive the dialog and
 * can update the four fields through the static setters. The confirm button passes the current
 * fields to PeriodSelectListener, the cancel button calls onCancel, and both dismiss the dialog.
 */
package com.share.kouxiaoer.view.dialog;

import android.support.v4.content.res.ResourcesCompat;

import app.base.BaseDialog;

import app.dialog.PeriodWheelListener3;
import app.dialog.PeriodWheelListener4;
import app.dialog.PeriodWheelListener1;
import app.dialog.PeriodWheelListener2;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

import app.util.ColorUtils;
import app.util.TextFormatUtils;
import app.util.ViewClickGuard;

/**
 * <p>Title:PeriodDialog</p >
 * <p>Description: 底部弹出列表选择时间段dialog</p >
 *
 */

public class PeriodDialog extends BaseDialog {

  @BindView(2131297332) public WheelView wheelview_start_hour;
  @BindView(2131297333) public WheelView wheelview_start_minute;
  @BindView(2131297327) public WheelView wheelview_end_hour;
  @BindView(2131297328) public WheelView wheelview_end_minute;

  public List<String> hours = new ArrayList<>();
  public List<String> minutes = new ArrayList<>();

  /**
   * The only constructor assigns all four fields, so these literals are always replaced by the
   * caller's values, including nulls.
   */
  public String startHour = "08";
  public String startMinute = "30";
  public String endHour = "20";
  public String endMinute = "30";

  public PeriodDialog(@NonNull Context context, @StyleRes int themeResId, String startH, String startM, String endH,
      String endM) {
    super(context, themeResId);
    startHour = startH;
    startMinute = startM;
    endHour = endH;
    endMinute = endM;
  }

  // Accessors used by the wheel select listeners
  public static String setStartHour(PeriodDialog dialog, String hour) {
    dialog.startHour = hour;
    return hour;
  }

  public static String setStartMinute(PeriodDialog dialog, String minute) {
    dialog.startMinute = minute;
    return minute;
  }

  public static String setEndHour(PeriodDialog dialog, String hour) {
    dialog.endHour = hour;
    return hour;
  }

  public static String setEndMinute(PeriodDialog dialog, String minute) {
    dialog.endMinute = minute;
    return minute;
  }

  /**
   * These return the lists filled in initWheelData. They are empty before onCreate.
   */
  public static List<String> getHours(PeriodDialog dialog) {
    return dialog.hours;
  }

  public static List<String> getMinutes(PeriodDialog dialog) {
    return dialog.minutes;
  }

  @OnClick({ 2131296340, 2131296399 }) public void onClick(View view) {
    ViewClickGuard.disableTemporarily(view);
    switch (view.getId()) {
      case 2131296340:
        if (listener != null) {
          listener.onCancel();
        }
        dismiss();
        break;
      case 2131296399:
        if (listener != null) {
          // Reports the fields as they are now. Until a wheel listener changes them, these are the
          // constructor's values.
          listener.onPeriodSelected(startHour, startMinute, endHour, endMinute);
        }
        dismiss();
        break;
      default:
        break;
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Window window = getWindow();
    window.setBackgroundDrawableResource(android.R.color.transparent);
    window.setWindowAnimations(2131820550);
    window.getDecorView().setBackgroundResource(android.R.color.transparent);
    window.getDecorView().setPadding(0, 0, 0, 0);
    window.setGravity(Gravity.BOTTOM);
    setContentView(2131493010);
    window.setLayout(window.getContext().getResources().getDisplayMetrics().widthPixels, WindowManager.LayoutParams.WRAP_CONTENT);
    bindViews();
    initWheelData();
  }

  @Override public void show() {
    setCancelable(true);
    setCanceledOnTouchOutside(true);
    super.show();
  }

  public final void bindWheelListeners() {
    wheelview_start_hour.setOnItemSelectListener(new PeriodWheelListener1(this));
    wheelview_start_minute.setOnItemSelectListener(new PeriodWheelListener2(this));
    wheelview_end_hour.setOnItemSelectListener(new PeriodWheelListener3(this));
    wheelview_end_minute.setOnItemSelectListener(new PeriodWheelListener4(this));
  }

  public final void bindViews() {
    ButterKnife.bind(this);
  }

  public void styleWheelView(WheelView v) {
    // Width 0 with weight 1 makes each wheel take an equal share of the parent LinearLayout's
    // width.
    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
    v.setLayoutParams(lp);
    v.setLineSpaceMultiplier(2.0F);
    v.setTextPadding(-1);
    v.setTextSize(16.0F);
    v.setTypeface(Typeface.DEFAULT);
    v.setTextColor(
        ResourcesCompat.getColor(getContext().getResources(), 2131099739, null),
        ResourcesCompat.getColor(getContext().getResources(), 2131099733, null));
    WheelView.DividerConfig dividerConfig = new WheelView.DividerConfig();
    dividerConfig.setVisible(true);
    dividerConfig.setRatio(0.0F);
    dividerConfig.setColor(ColorUtils.getColor(getContext(), 2131099723));
    v.setDividerConfig(dividerConfig);
    v.setOffset(3);
    v.setCycleDisable(false);
    v.setUseWeight(true);
    v.setTextSizeAutoFit(true);
  }

  public final void initWheelData() {
    styleWheelView(wheelview_start_hour);
    styleWheelView(wheelview_start_minute);
    styleWheelView(wheelview_end_hour);
    styleWheelView(wheelview_end_minute);
    // Both lists are cleared before filling, so a repeated call rebuilds exactly 24 and 60 entries
    // instead of appending to them.
    hours.clear();
    for (int i = 0; i < 24; i++) {
      hours.add(TextFormatUtils.padZero(i));
    }
    minutes.clear();
    for (int i = 0; i < 60; i++) {
      minutes.add(TextFormatUtils.padZero(i));
    }
    // Items and preselected values are set first, and the listeners are attached only afterwards.
    wheelview_start_hour.setItems(hours, startHour);
    wheelview_start_minute.setItems(minutes, startMinute);
    wheelview_end_hour.setItems(hours, endHour);
    wheelview_end_minute.setItems(minutes, endMinute);
    bindWheelListeners();
  }

  public interface PeriodSelectListener {
    /**
     * 确定
     * */
    void onPeriodSelected(String h1, String m1, String h2, String m2);

    /**
     * 取消
     * */
    void onCancel();
  }

  /**
   * May stay null. In that case both buttons only dismiss the dialog.
   */
  public PeriodSelectListener listener;

  public void setOnPeriodSelectListener(PeriodSelectListener listener) {
    this.listener = listener;
  }
}
