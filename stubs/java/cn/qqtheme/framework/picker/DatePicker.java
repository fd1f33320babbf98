/*
 * Stand-in for AndroidPicker / WheelPicker (cn.qqtheme.framework), which no served registry has.
 * Only the members the app calls.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import cn.qqtheme.framework.widget.WheelView;

/**
 * A dialog at the bottom of the screen with year, month and day wheels between the start and end
 * of a range; "确定" hands the picked date to the listener as "yyyy", "MM", "dd".
 */
public class DatePicker {

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    private final Activity activity;
    private int[] start = {1900, 1, 1}, end = {2100, 12, 31}, selected;
    private boolean canceledOnTouchOutside = true, useWeight, resetWhileWheel = true;
    private int topBackgroundColor = 0xFFFFFFFF, cancelTextColor = 0xFF0288CE, topLineColor = 0xFFDDDDDD,
            labelTextColor = 0xFF0288CE, titleTextColor = 0xFF000000, submitTextColor = 0xFF0288CE, backgroundColor = 0xFFFFFFFF;
    private OnYearMonthDayPickListener listener;
    private Dialog dialog;
    private WheelView yearView, monthView, dayView;

    public DatePicker(Activity activity) {
        this.activity = activity;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        canceledOnTouchOutside = cancel;
    }

    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
    }

    public void setRangeStart(int year, int month, int day) {
        start = new int[]{year, month, day};
    }

    public void setRangeEnd(int year, int month, int day) {
        end = new int[]{year, month, day};
    }

    public void setSelectedItem(int year, int month, int day) {
        selected = new int[]{year, month, day};
    }

    /** When true, turning the year or month wheel puts the wheels after it back to their first item. */
    public void setResetWhileWheel(boolean reset) {
        resetWhileWheel = reset;
    }

    public void setTopBackgroundColor(int color) {
        topBackgroundColor = color;
    }

    public void setCancelTextColor(int color) {
        cancelTextColor = color;
    }

    public void setTopLineColor(int color) {
        topLineColor = color;
    }

    public void setLabelTextColor(int color) {
        labelTextColor = color;
    }

    public void setTitleTextColor(int color) {
        titleTextColor = color;
    }

    public void setSubmitTextColor(int color) {
        submitTextColor = color;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.listener = listener;
    }

    private static String two(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    private static int[] bounds(int[] from, int[] to, int year, int month) {
        int min = 1, max;
        if (month == 0) {
            max = year == to[0] ? to[1] : 12;
            if (year == from[0]) min = from[1];
        } else {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(year, month - 1, 1);
            max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            if (year == to[0] && month == to[1]) max = to[2];
            if (year == from[0] && month == from[1]) min = from[2];
        }
        return new int[]{min, Math.max(min, max)};
    }

    private static List<String> range(int min, int max) {
        List<String> list = new ArrayList<>();
        for (int i = min; i <= max; i++) list.add(two(i));
        return list;
    }

    private int value(WheelView view, int min) {
        return min + view.getSelectedIndex();
    }

    private void fillMonths(int keepMonth) {
        int year = value(yearView, start[0]);
        int[] b = bounds(start, end, year, 0);
        int month = resetWhileWheel ? b[0] : Math.max(b[0], Math.min(keepMonth, b[1]));
        monthView.setItems(range(b[0], b[1]), month - b[0]);
    }

    private void fillDays(int keepDay) {
        int year = value(yearView, start[0]);
        int month = value(monthView, bounds(start, end, year, 0)[0]);
        int[] b = bounds(start, end, year, month);
        int day = resetWhileWheel ? b[0] : Math.max(b[0], Math.min(keepDay, b[1]));
        dayView.setItems(range(b[0], b[1]), day - b[0]);
    }

    public void show() {
        int[] pick = selected != null ? selected : start;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(backgroundColor);
        LinearLayout top = new LinearLayout(activity);
        top.setBackgroundColor(topBackgroundColor);
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        TextView cancel = text("取消", cancelTextColor, pad);
        TextView title = text("", titleTextColor, pad);
        TextView submit = text("确定", submitTextColor, pad);
        top.addView(cancel);
        top.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        top.addView(submit);
        root.addView(top);
        View line = new View(activity);
        line.setBackgroundColor(topLineColor);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        LinearLayout wheels = new LinearLayout(activity);
        wheels.setGravity(Gravity.CENTER);
        yearView = wheel(wheels, "年");
        monthView = wheel(wheels, "月");
        dayView = wheel(wheels, "日");
        root.addView(wheels);

        int year = Math.max(start[0], Math.min(pick[0], end[0]));
        yearView.setItems(range(start[0], end[0]), year - start[0]);
        boolean reset = resetWhileWheel;
        resetWhileWheel = false;
        fillMonths(pick[1]);
        fillDays(pick[2]);
        resetWhileWheel = reset;
        final int[] keep = {pick[1], pick[2]};
        yearView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                fillMonths(keep[0]);
                fillDays(keep[1]);
            }
        });
        monthView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                keep[0] = value(monthView, bounds(start, end, value(yearView, start[0]), 0)[0]);
                fillDays(keep[1]);
            }
        });
        dayView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                int y = value(yearView, start[0]);
                keep[1] = value(dayView, bounds(start, end, y, value(monthView, bounds(start, end, y, 0)[0]))[0]);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                int y = value(yearView, start[0]);
                int m = value(monthView, bounds(start, end, y, 0)[0]);
                int d = value(dayView, bounds(start, end, y, m)[0]);
                if (listener != null) listener.onDatePicked(String.valueOf(y), two(m), two(d));
            }
        });

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private TextView text(String s, int color, int pad) {
        TextView view = new TextView(activity);
        view.setText(s);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private WheelView wheel(LinearLayout parent, String label) {
        WheelView view = new WheelView(activity);
        view.setUseWeight(useWeight);
        parent.addView(view, useWeight ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView labelView = new TextView(activity);
        labelView.setText(label);
        labelView.setTextColor(labelTextColor);
        parent.addView(labelView);
        return view;
    }
}
