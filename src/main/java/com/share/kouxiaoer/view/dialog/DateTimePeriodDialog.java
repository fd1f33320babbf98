/*
 * Bottom-sheet picker of five linked wheels (year, month, day, hour and minute) filled from a
 * nested Year tree passed to the constructor. Each load method resets its index to 0, refills its
 * item list from the entry chosen one level up and then calls the next level down, so loading one
 * wheel refreshes every wheel below it. The wheel listener objects are constructed with this
 * dialog, and the static accessors at the end set the index fields and call the load methods. On
 * confirm, the five selected strings go to DateTimePeriodListener.
 */
package com.share.kouxiaoer.view.dialog;

import android.support.v4.content.res.ResourcesCompat;

import app.base.BaseDialog;

import app.dialog.DateTimePeriodWheelListenerA;
import app.dialog.DateTimePeriodWheelListenerB;
import app.dialog.DateTimePeriodWheelListenerC;
import app.dialog.DateTimePeriodWheelListenerD;
import app.dialog.DateTimePeriodWheelListenerE;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.widget.WheelView;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.entity.resp.datetime.Year;

import java.util.ArrayList;
import java.util.List;

import app.util.ColorUtils;
import app.util.ViewClickGuard;

public class DateTimePeriodDialog extends BaseDialog {

    @BindView(R.id.wheelview_year)
    public WheelView wheelview_year;
    @BindView(R.id.wheelview_month)
    public WheelView wheelview_month;
    @BindView(R.id.wheelview_day)
    public WheelView wheelview_day;
    @BindView(R.id.wheelview_hour)
    public WheelView wheelview_hour;
    @BindView(R.id.wheelview_minute)
    public WheelView wheelview_minute;

    /**
     * Replaced by the constructor's argument, which may be null; initViews then loads nothing.
     */
    public List<Year> years = new ArrayList<>();

    // 选中的索引
    public int yearIndex;
    /**
     * Each index points into its matching items list and is reset to 0 whenever the level above is
     * reloaded.
     */
    public int monthIndex;
    public int dayIndex;
    public int hourIndex;
    public int minuteIndex;

    public int defaultDay = 14;
    public String startHour = "08";
    public String startMinute = "00";
    public String endHour = "17";
    public String endMinute = "00";

    // 要展示的年, 月, 日, 时, 分
    public List<String> yearItems = new ArrayList<>();
    /**
     * Confirm reads the entry at each index from these lists.
     */
    public List<String> monthItems = new ArrayList<>();
    public List<String> dayItems = new ArrayList<>();
    public List<String> hourItems = new ArrayList<>();
    public List<String> minuteItems = new ArrayList<>();

    public DateTimePeriodDialog(@NonNull Context context, @StyleRes int themeResId, List<Year> years) { // 传入要展示的年数据
        super(context, themeResId);

        this.years = years;
    }

    /**
     * Starts the whole cascade by selecting the first year and filling every lower wheel from it;
     * years must be non-empty, which initViews checks before calling.
     */
    public final void loadYears() {
        // 获取年份数据
        yearIndex = 0;

        // 年份数据
        for (int i = 0; i < years.size(); i++) {
            yearItems.add(years.get(i).getNumber());
        }
        wheelview_year.setItems(yearItems, yearIndex);

        loadMonths();
    }

    /**
     * Works from years.get(yearIndex), so yearIndex must be in range. For example, if the selected
     * year has months 11 and 12, both are shown, 11 is selected, and loadDays then reads the days
     * under 11. A year with no months leaves the month wheel empty.
     */
    public final void loadMonths() {
        monthIndex = 0;

        monthItems.clear();

        // 获取所选年份的月份数据
        // 判断集合不为空且有数据时
        if (years.get(yearIndex).getMonthList() != null && years.get(yearIndex).getMonthList().size() > 0) {
            // 月份数据
            for (int i = 0; i < years.get(yearIndex).getMonthList().size(); i++) {
                monthItems.add(years.get(yearIndex).getMonthList().get(i).getNumber());
            }
        }

        // 加载
        wheelview_month.setItems(monthItems, monthIndex);

        loadDays();
    }

    public final void loadDays() {
        dayIndex = 0; // 重置

        // DAY
        dayItems.clear();

        // The isEmpty check comes first because an empty month wheel means the month list is null
        // or empty, and get(monthIndex) would then throw; the day wheel is left empty instead.
        if (!monthItems.isEmpty() && years.get(yearIndex).getMonthList().get(monthIndex).getDayList() != null && years.get(yearIndex).getMonthList().get(monthIndex).getDayList().size() > 0) {
            for (int i = 0; i < years.get(yearIndex).getMonthList().get(monthIndex).getDayList().size(); i++) {
                dayItems.add(years.get(yearIndex).getMonthList().get(monthIndex).getDayList().get(i).getNumber());
            }
        }

        wheelview_day.setItems(dayItems, dayIndex);

        loadHours();
    }

    public final void loadHours() {
        hourIndex = 0; // 重置

        // HOUR
        hourItems.clear();

        // Same guard one level down: an empty day wheel skips the lookup and leaves the hour wheel
        // empty, and through loadMinutes the minute wheel too.
        if (!dayItems.isEmpty() && years.get(yearIndex).getMonthList().get(monthIndex).getDayList().get(dayIndex).getHourList() != null && years.get(yearIndex).getMonthList().get(monthIndex).getDayList().get(dayIndex).getHourList().size() > 0) {
            for (int i = 0; i < years.get(yearIndex).getMonthList().get(monthIndex).getDayList().get(dayIndex).getHourList().size(); i++) {
                hourItems.add(years.get(yearIndex).getMonthList().get(monthIndex).getDayList().get(dayIndex).getHourList().get(i).getNumber());
            }
        }

        wheelview_hour.setItems(hourItems, hourIndex);

        loadMinutes();
    }

    public final void loadMinutes() {
        minuteIndex = 0; // 重置

        // MINUTE
        minuteItems.clear();

        // Last level of the cascade, so nothing further is loaded after it.
        if (!hourItems.isEmpty() && years.get(yearIndex).getMonthList().get(monthIndex).getDayList().get(dayIndex).getHourList().get(hourIndex).getMinuteList() != null && years.get(yearIndex).getMonthList().get(monthIndex).getDayList().get(dayIndex).getHourList().get(hourIndex).getMinuteList().size() > 0) {
            for (int i = 0; i < years.get(yearIndex).getMonthList().get(monthIndex).getDayList().get(dayIndex).getHourList().get(hourIndex).getMinuteList().size(); i++) {
                minuteItems.add(years.get(yearIndex).getMonthList().get(monthIndex).getDayList().get(dayIndex).getHourList().get(hourIndex).getMinuteList().get(i).getNumber());
            }
        }

        wheelview_minute.setItems(minuteItems, minuteIndex);

    }

    /**
     * Styling and listeners are applied even when years is null or empty; in that case every wheel
     * stays empty and confirm sends nothing.
     */
    public final void initViews() {
        styleWheel(wheelview_year);
        styleWheel(wheelview_month);
        styleWheel(wheelview_day);
        styleWheel(wheelview_hour);
        styleWheel(wheelview_minute);

        setWheelListeners();

        if (years != null && years.size() > 0) {
            loadYears();
        }

    }

    public void styleWheel(WheelView wheelview) {
        // Width 0 with weight 1 makes the five wheels share the row's width equally.
        LinearLayout.LayoutParams options1Params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        wheelview.setLayoutParams(options1Params);
        wheelview.setLineSpaceMultiplier(2);
        wheelview.setTextPadding(-1);
        wheelview.setTextSize(16);
        wheelview.setTypeface(Typeface.DEFAULT);
        wheelview.setTextColor(ResourcesCompat.getColor(getContext().getResources(), 2131099739, null), ResourcesCompat.getColor(getContext().getResources(), 2131099733, null));

        WheelView.DividerConfig lineConfig = new WheelView.DividerConfig();
        lineConfig.setVisible(true);
        lineConfig.setRatio(0f);
        lineConfig.setColor(ColorUtils.getColor(getContext(), 2131099723)); // 线颜色

        wheelview.setDividerConfig(lineConfig);

        wheelview.setOffset(3);
        wheelview.setCycleDisable(true); // 是否禁用循环

        wheelview.setUseWeight(true);

        wheelview.setTextSizeAutoFit(true);
    }

    public final void setWheelListeners() {
        wheelview_year.setOnItemSelectListener(new DateTimePeriodWheelListenerA(this));
        wheelview_month.setOnItemSelectListener(new DateTimePeriodWheelListenerB(this));
        wheelview_day.setOnItemSelectListener(new DateTimePeriodWheelListenerC(this));
        wheelview_hour.setOnItemSelectListener(new DateTimePeriodWheelListenerD(this));
        wheelview_minute.setOnItemSelectListener(new DateTimePeriodWheelListenerE(this));
    }

    public final void bindViews() {
        ButterKnife.bind(this);
    }

    @OnClick({2131296340, 2131296399})
    public void onClick (View view) {
        ViewClickGuard.disableTemporarily(view);

        switch (view.getId()) {
            // Only this button calls onCancel; closing by the back key or an outside tap, both
            // allowed in show, does not.
            case 2131296340: // 取消
                if (listener != null) {
                    listener.onCancel();
                }

                dismiss();
                break;

            case 2131296399: // 确认
                // The callback fires only if every wheel has at least one item; otherwise the
                // dialog just closes.
                if (listener != null && !yearItems.isEmpty() && !monthItems.isEmpty() && !dayItems.isEmpty() && !hourItems.isEmpty() && !minuteItems.isEmpty()) {
                    listener.onConfirm(yearItems.get(yearIndex), monthItems.get(monthIndex), dayItems.get(dayIndex), hourItems.get(hourIndex), minuteItems.get(minuteIndex));
                }

                dismiss();
                break;
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();

        window.setBackgroundDrawableResource(android.R.color.transparent); // 透明的背景
        window.setWindowAnimations(2131820550); // 进出动画
        window.getDecorView().setBackgroundResource(android.R.color.transparent);  // 背景
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM); // 设置在底部
        setContentView(2131493006);

        DisplayMetrics dm = window.getContext().getResources().getDisplayMetrics();
        window.setLayout(dm.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT); // 宽度铺满屏幕

        // Binding must come before initViews, which styles and fills the bound wheel fields.
        bindViews();//绑定view
        initViews();//初始化view
    }

    @Override
    public void show() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        super.show();
    }

    public interface DateTimePeriodListener {
        void onConfirm (String selectedYear, String selectedMonth, String selectedDay, String selectedHour, String selectedMinute);
        void onCancel ();
    }

    // 用于回调自定义dialog内的所选择的值
    public DateTimePeriodListener listener;

    public void setListener(DateTimePeriodListener listener) {
        this.listener = listener;
    }

    // Accessors for the wheel listeners (app.dialog).
    public static void setYearIndex(DateTimePeriodDialog d, int i) { d.yearIndex = i; }
    public static void setMonthIndex(DateTimePeriodDialog d, int i) { d.monthIndex = i; }
    public static void setDayIndex(DateTimePeriodDialog d, int i) { d.dayIndex = i; }
    public static void setHourIndex(DateTimePeriodDialog d, int i) { d.hourIndex = i; }
    public static void setMinuteIndex(DateTimePeriodDialog d, int i) { d.minuteIndex = i; }
    /**
     * Each load accessor refreshes that level and every level below it, resetting their indices to
     * 0.
     */
    public static void loadMonths(DateTimePeriodDialog d) { d.loadMonths(); }
    public static void loadDays(DateTimePeriodDialog d) { d.loadDays(); }
    public static void loadHours(DateTimePeriodDialog d) { d.loadHours(); }
    public static void loadMinutes(DateTimePeriodDialog d) { d.loadMinutes(); }
}
