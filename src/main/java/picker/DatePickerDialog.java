/*
 * Wraps a DatePicker from the wheel picker library behind a set of setters, passing most settings
 * straight to it. One pick listener is registered in the constructor, and it reads the listener
 * fields only when a date is picked. Listeners set after construction, or even after show,
 * therefore still receive the pick. Several setters are aliases that reach the same picker
 * property, so whichever of them is called last wins.
 */
package picker;

import android.app.Activity;

import cn.qqtheme.framework.picker.DatePicker;

/**
 * Year-month-day picker dialog on the wheel picker: the picked date goes to the date-set listener,
 * then the confirm listener is told.
 */
public class DatePickerDialog {

    public interface OnDateSetListener {
        void onDateSet(int year, int month, int day);
    }

    public interface OnConfirmListener {
        void onConfirm(int year, int month, int day);
    }

    /**
     * Gets the wheel values as strings, before any parsing.
     */
    public interface DateSelectCallbackListener {
        void onDateSelected(String year, String month, String day);
    }

    /**
     * Created once in the constructor and final, so every setter acts on this one picker instance.
     */
    public final DatePicker picker;
    public boolean showDay = true;
    public OnDateSetListener dateSetListener;
    public OnConfirmListener confirmListener;
    public DateSelectCallbackListener dateSelectListener;
    public boolean showTitle, showToday, cyclic;

    public DatePickerDialog(Activity activity) {
        picker = new DatePicker(activity);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The string callback runs first, then the wheel strings are parsed, then
                // dateSetListener and confirmListener get the same numbers in that order.
                if (dateSelectListener != null) dateSelectListener.onDateSelected(year, month, day);
                // parseInt drops leading zeros, so a picked month "05" reaches the int listeners
                // as 5.
                int y = Integer.parseInt(year), m = Integer.parseInt(month), d = Integer.parseInt(day);
                if (dateSetListener != null) dateSetListener.onDateSet(y, m, d);
                if (confirmListener != null) confirmListener.onConfirm(y, m, d);
            }
        });
    }

    public void setCancelable(boolean cancelable) {
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        // setCancelOnTouchOutside is an alias for this.
        picker.setCanceledOnTouchOutside(cancel);
    }

    /**
     * setSelectedDate and setCurrentDate both come here, so they set the same preselected date.
     */
    public void setDefaultDate(int year, int month, int day) {
        picker.setSelectedItem(year, month, day);
    }

    /**
     * setRangeStart and setRangeEnd route to this and to setMaxDate.
     */
    public void setMinDate(int year, int month, int day) {
        picker.setRangeStart(year, month, day);
    }

    public void setMaxDate(int year, int month, int day) {
        picker.setRangeEnd(year, month, day);
    }

    public void setShowDay(boolean showDay) {
        this.showDay = showDay;
    }

    public void setTopLineColor(int color) {
        picker.setTopLineColor(color);
    }

    public void setSubmitColor(int color) {
        picker.setSubmitTextColor(color);
    }

    public void setCancelColor(int color) {
        picker.setCancelTextColor(color);
    }

    /**
     * The label colour is shared with setTextColor, setSelectedColor, setSelectedTextColor,
     * setWheelTextColor and setDayColor; whichever runs last decides it.
     */
    public void setConfirmColor(int color) {
        picker.setLabelTextColor(color);
    }

    public void setTitleColor(int color) {
        picker.setTitleTextColor(color);
    }

    public void setTextColor(int color) {
        picker.setLabelTextColor(color);
    }

    public void setBackgroundColor(int color) {
        picker.setBackgroundColor(color);
    }

    public void setOnDateSetListener(OnDateSetListener listener) {
        dateSetListener = listener;
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        confirmListener = listener;
    }

    public void setOnDateSelectListener(DateSelectCallbackListener listener) {
        dateSelectListener = listener;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public void setShowToday(boolean showToday) {
        this.showToday = showToday;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setLoopEnabled(boolean loop) {
        setCyclic(loop);
    }

    public void setSelectedDate(int year, int month, int day) {
        setDefaultDate(year, month, day);
    }

    public void setCurrentDate(int year, int month, int day) {
        setDefaultDate(year, month, day);
    }

    public void setSelectedColor(int color) {
        picker.setLabelTextColor(color);
    }

    public void setSelectedTextColor(int color) {
        setSelectedColor(color);
    }

    public void setWheelTextColor(int color) {
        picker.setLabelTextColor(color);
    }

    public void setDayColor(int color) {
        picker.setLabelTextColor(color);
    }

    public void setWeekendColor(int color) {
        // The wheels show no week days, so there is no weekend to colour.
    }

    /**
     * setButtonColor, setSubmitColor and setSubmitTextColor all set the same submit text colour.
     */
    public void setButtonColor(int color) {
        picker.setSubmitTextColor(color);
    }

    public void setSubmitTextColor(int color) {
        picker.setSubmitTextColor(color);
    }

    public void setCancelTextColor(int color) {
        picker.setCancelTextColor(color);
    }

    /**
     * The top line colour is shared with setTopLineColor and setAccentColor.
     */
    public void setDividerColor(int color) {
        picker.setTopLineColor(color);
    }

    /**
     * Shares the top bar background with setButtonBackgroundColor.
     */
    public void setTitleBackgroundColor(int color) {
        picker.setTopBackgroundColor(color);
    }

    public void setCancelOnTouchOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
    }

    public void setUseWeight(boolean useWeight) {
        picker.setUseWeight(useWeight);
    }

    public void setRangeStart(int year, int month, int day) {
        setMinDate(year, month, day);
    }

    public void setRangeEnd(int year, int month, int day) {
        setMaxDate(year, month, day);
    }

    public void setResetWhileScrolling(boolean reset) {
        picker.setResetWhileWheel(reset);
    }

    public void setAccentColor(int color) {
        picker.setTopLineColor(color);
    }

    public void setWheelBackgroundColor(int color) {
        picker.setBackgroundColor(color);
    }

    public void setButtonBackgroundColor(int color) {
        picker.setTopBackgroundColor(color);
    }

    /**
     * Writes the same field as setOnDateSelectListener, replacing any listener set there.
     */
    public void setOnDatePickListener(DateSelectCallbackListener listener) {
        setOnDateSelectListener(listener);
    }

    public void show() {
        picker.show();
    }
}
