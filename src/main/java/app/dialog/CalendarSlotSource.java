/*
 * Builds a nested year, month, day, hour and minute tree of selectable times and emits it once as
 * a list of Year, running on whichever thread subscribes. subscribe walks forward one minute at a
 * time from 30 minutes after now. A minute is kept only if it falls inside that calendar day's
 * inclusive start–end clock window and on an allowed weekday. Each level is looked up by its
 * padded number string, so an existing node is extended and a missing one is created on demand.
 * Entries are added only at five-minute marks.
 */
package app.dialog;

import com.share.kouxiaoer.entity.resp.datetime.Day;
import com.share.kouxiaoer.entity.resp.datetime.Hour;
import com.share.kouxiaoer.entity.resp.datetime.Minute;
import com.share.kouxiaoer.entity.resp.datetime.Month;
import com.share.kouxiaoer.entity.resp.datetime.Year;

import io.reactivex.FlowableOnSubscribe;
import io.reactivex.FlowableEmitter;
import app.util.TextFormatUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

// 生成可选时间树(年/月/日/时/分)，分钟按5分钟间隔，限定在每日起止时间及可选星期内
public class CalendarSlotSource implements FlowableOnSubscribe<List<Year>> {

    public final DateTimePeriodLoader loader;
    /**
     * Number of days to scan, counted from now. The scan covers days*24*60 minutes in all, so a
     * value of 0 or less runs no iterations and emits an empty list.
     */
    public final int days;
    /**
     * The hour and minute strings are parsed with TextFormatUtils.parseIntSafe again on every
     * scanned minute, and they bound each day's window inclusively at both ends.
     */
    public final String startHour;
    public final String startMinute;
    public final String endHour;
    public final String endMinute;
    /**
     * Allowed weekdays, tested with String.contains against TextFormatUtils.convertWeekday of
     * Calendar.DAY_OF_WEEK. An empty value, or exactly "1,2,3,4,5,6,7", lets every day through.
     */
    public final String weekdays;

    public CalendarSlotSource(DateTimePeriodLoader loader, int days, String startHour, String startMinute, String endHour, String endMinute, String weekdays) {
        this.loader = loader;
        this.days = days;
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.endHour = endHour;
        this.endMinute = endMinute;
        this.weekdays = weekdays;
    }

    @Override
    public void subscribe(FlowableEmitter<List<Year>> emitter) {
        List<Year> years = new ArrayList<>();
        long startTime, endTime;

        // minDate starts at now plus 30 minutes and seeds currentDate. After that it only serves
        // as scratch space for computing each day's window bounds.
        Calendar minDate = Calendar.getInstance();
        minDate.add(Calendar.MINUTE, 30);//最小可选30分钟后的日期
        Calendar currentDate = Calendar.getInstance();
        // Copying the instant gives currentDate the same seconds and milliseconds as minDate, and
        // the window comparison below relies on that.
        currentDate.setTimeInMillis(minDate.getTimeInMillis());

        years.clear();

        // Runs days*1440-30 iterations, so with the 30-minute head start the last minute scanned
        // is one short of now plus days. For example, days=1 at 09:12 scans 09:42 today through
        // 09:11 tomorrow.
        for (int i = 0; i < (days * 24 * 60 - 30); ++i) {
            long timeInMillis = currentDate.getTimeInMillis();

            // minDate is moved to currentDate's calendar day and set to the start clock time. Its
            // seconds and milliseconds were never reset, so they match currentDate's, and a minute
            // exactly at the start time compares equal.
            minDate.set(Calendar.YEAR, currentDate.get(Calendar.YEAR));
            minDate.set(Calendar.MONTH, currentDate.get(Calendar.MONTH));
            minDate.set(Calendar.DAY_OF_MONTH, currentDate.get(Calendar.DAY_OF_MONTH));
            minDate.set(Calendar.HOUR_OF_DAY, TextFormatUtils.parseIntSafe(startHour));
            minDate.set(Calendar.MINUTE, TextFormatUtils.parseIntSafe(startMinute));
            startTime = minDate.getTimeInMillis();

            // Same day again, this time at the end clock time, giving the upper bound.
            minDate.set(Calendar.YEAR, currentDate.get(Calendar.YEAR));
            minDate.set(Calendar.MONTH, currentDate.get(Calendar.MONTH));
            minDate.set(Calendar.DAY_OF_MONTH, currentDate.get(Calendar.DAY_OF_MONTH));
            minDate.set(Calendar.HOUR_OF_DAY, TextFormatUtils.parseIntSafe(endHour));
            minDate.set(Calendar.MINUTE, TextFormatUtils.parseIntSafe(endMinute));
            endTime = minDate.getTimeInMillis();

            // Both bounds are inclusive: a window of 08:00–18:00 keeps 08:00 through 18:00,
            // including 18:00 itself. If the end is earlier than the start, startTime exceeds
            // endTime and no minute of that day passes.
            if (timeInMillis >= startTime && timeInMillis <= endTime) {
                Year year = new Year();
                // Every level is keyed by padZero of its Calendar field. The lookups below compare
                // with equals against the same formatting, so a node added on an earlier minute is
                // found again.
                String yearNumber = TextFormatUtils.padZero(currentDate.get(Calendar.YEAR));

                boolean yearExists = false;
                // Each nested loop finds the node for the current field, descends into it and
                // breaks. When nothing matches, a new node is appended together with a one-element
                // chain down to the minute.
                for (int j = 0; j < years.size(); ++j) {
                    if (years.get(j).getNumber().equals(yearNumber)) {
                        yearExists = true;

                        // Calendar.MONTH is zero-based, so 1 is added; January is stored as
                        // padZero(1).
                        String monthNumber = TextFormatUtils.padZero(currentDate.get(Calendar.MONTH) + 1);
                        boolean monthExists = false;

                        // A node whose child list is null is never extended. Both the search and
                        // the creation of a missing child sit inside this check, at every level.
                        if (years.get(j).getMonthList() != null) {
                            for (int k = 0; k < years.get(j).getMonthList().size(); ++k) {
                                if (years.get(j).getMonthList().get(k).getNumber().equals(monthNumber)) {
                                    monthExists = true;

                                    String dayNumber = TextFormatUtils.padZero(currentDate.get(Calendar.DAY_OF_MONTH));
                                    boolean dayExists = false;

                                    if (years.get(j).getMonthList().get(k).getDayList() != null) {
                                        for (int l = 0; l < years.get(j).getMonthList().get(k).getDayList().size(); ++l) {
                                            if (years.get(j).getMonthList().get(k).getDayList().get(l).getNumber().equals(dayNumber)) {
                                                dayExists = true;

                                                String weekDay = String.valueOf(currentDate.get(Calendar.DAY_OF_WEEK));

                                                // The weekday filter is applied again for an
                                                // existing day. If the day is not allowed, nothing
                                                // is added at the hour or minute levels.
                                                if (TextFormatUtils.isEmpty(weekdays) || weekdays.equals("1,2,3,4,5,6,7") || weekdays.contains(TextFormatUtils.convertWeekday(weekDay))) {
                                                    String hourNumber = TextFormatUtils.padZero(currentDate.get(Calendar.HOUR_OF_DAY));
                                                    boolean hourExists = false;

                                                    if (years.get(j).getMonthList().get(k).getDayList().get(l).getHourList() != null) {
                                                        for (int m = 0; m < years.get(j).getMonthList().get(k).getDayList().get(l).getHourList().size(); ++m) {
                                                            if (years.get(j).getMonthList().get(k).getDayList().get(l).getHourList().get(m).getNumber().equals(hourNumber)) {
                                                                hourExists = true;

                                                                String minuteNumber = TextFormatUtils.padZero(currentDate.get(Calendar.MINUTE));
                                                                boolean minuteExists = false;

                                                                if (years.get(j).getMonthList().get(k).getDayList().get(l).getHourList().get(m).getMinuteList() != null) {
                                                                    for (int n = 0; n < years.get(j).getMonthList().get(k).getDayList().get(l).getHourList().get(m).getMinuteList().size(); ++n) {
                                                                        if (years.get(j).getMonthList().get(k).getDayList().get(l).getHourList().get(m).getMinuteList().get(n).getNumber().equals(minuteNumber)) {
                                                                            minuteExists = true;
                                                                            break;
                                                                        }
                                                                    }

                                                                    if (!minuteExists) {
                                                                        // Only minutes divisible by 5 become entries. For
                                                                        // example, 09:45 and 09:50 are added, while 09:46
                                                                        // through 09:49 are passed over.
                                                                        if (currentDate.get(Calendar.MINUTE) % 5 == 0) {
                                                                            Minute minute = new Minute();
                                                                            minute.setNumber(minuteNumber);
                                                                            years.get(j).getMonthList().get(k).getDayList().get(l).getHourList().get(m).getMinuteList().add(minute);
                                                                        }
                                                                    }
                                                                }

                                                                break;
                                                            }
                                                        }

                                                        if (!hourExists) {
                                                            Hour hour = new Hour();
                                                            hour.setNumber(hourNumber);

                                                            // A new hour is attached only at a five-minute mark.
                                                            // When the window opens at 08:03, hour 08 first
                                                            // appears at 08:05, holding minute 05.
                                                            if (currentDate.get(Calendar.MINUTE) % 5 == 0) {
                                                                List<Minute> minuteList = new ArrayList<>();
                                                                Minute minute = new Minute();
                                                                minute.setNumber(TextFormatUtils.padZero(currentDate.get(Calendar.MINUTE)));
                                                                minuteList.add(minute);

                                                                hour.setMinuteList(minuteList);

                                                                years.get(j).getMonthList().get(k).getDayList().get(l).getHourList().add(hour);
                                                            }
                                                        }
                                                    }
                                                }

                                                break;
                                            }
                                        }

                                        // A new day is added with the hour and minute that created
                                        // it. This happens only if its weekday is allowed and the
                                        // current minute is a multiple of five.
                                        if (!dayExists) {
                                            Day day = new Day();
                                            day.setNumber(dayNumber);

                                            String weekDay = String.valueOf(currentDate.get(Calendar.DAY_OF_WEEK));
                                            if (TextFormatUtils.isEmpty(weekdays) || weekdays.equals("1,2,3,4,5,6,7") || weekdays.contains(TextFormatUtils.convertWeekday(weekDay))) {
                                                List<Hour> hourList = new ArrayList<>();
                                                Hour hour = new Hour();
                                                hour.setNumber(TextFormatUtils.padZero(currentDate.get(Calendar.HOUR_OF_DAY)));
                                                if (currentDate.get(Calendar.MINUTE) % 5 == 0) {
                                                    List<Minute> minuteList = new ArrayList<>();
                                                    Minute minute = new Minute();
                                                    minute.setNumber(TextFormatUtils.padZero(currentDate.get(Calendar.MINUTE)));
                                                    minuteList.add(minute);

                                                    hour.setMinuteList(minuteList);

                                                    hourList.add(hour);

                                                    day.setHourList(hourList);

                                                    years.get(j).getMonthList().get(k).getDayList().add(day);
                                                }
                                            }
                                        }
                                    }

                                    break;
                                }
                            }

                            // A missing month is built the same way, with one day, one hour and
                            // one minute. It is appended only when both the weekday check and the
                            // five-minute check pass.
                            if (!monthExists) {
                                Month month = new Month();
                                month.setNumber(monthNumber);

                                List<Day> dayList = new ArrayList<>();
                                Day day = new Day();
                                day.setNumber(TextFormatUtils.padZero(currentDate.get(Calendar.DAY_OF_MONTH)));

                                String weekDay = String.valueOf(currentDate.get(Calendar.DAY_OF_WEEK));
                                if (TextFormatUtils.isEmpty(weekdays) || weekdays.equals("1,2,3,4,5,6,7") || weekdays.contains(TextFormatUtils.convertWeekday(weekDay))) {
                                    List<Hour> hourList = new ArrayList<>();
                                    Hour hour = new Hour();
                                    hour.setNumber(TextFormatUtils.padZero(currentDate.get(Calendar.HOUR_OF_DAY)));
                                    if (currentDate.get(Calendar.MINUTE) % 5 == 0) {
                                        List<Minute> minuteList = new ArrayList<>();
                                        Minute minute = new Minute();
                                        minute.setNumber(TextFormatUtils.padZero(currentDate.get(Calendar.MINUTE)));
                                        minuteList.add(minute);

                                        hour.setMinuteList(minuteList);

                                        hourList.add(hour);

                                        day.setHourList(hourList);

                                        dayList.add(day);

                                        month.setDayList(dayList);

                                        years.get(j).getMonthList().add(month);
                                    }
                                }
                            }
                        }

                        break;
                    }
                }

                // A missing year gets the full chain down to the minute. It is added to years only
                // under the same weekday and five-minute conditions, so an empty tree stays empty
                // until a qualifying minute is reached.
                if (!yearExists) {
                    year.setNumber(yearNumber);

                    List<Month> monthList = new ArrayList<>();
                    Month month = new Month();
                    month.setNumber(TextFormatUtils.padZero(currentDate.get(Calendar.MONTH) + 1));

                    List<Day> dayList = new ArrayList<>();
                    Day day = new Day();
                    day.setNumber(TextFormatUtils.padZero(currentDate.get(Calendar.DAY_OF_MONTH)));

                    String weekDay = String.valueOf(currentDate.get(Calendar.DAY_OF_WEEK));
                    if (TextFormatUtils.isEmpty(weekdays) || weekdays.equals("1,2,3,4,5,6,7") || weekdays.contains(TextFormatUtils.convertWeekday(weekDay))) {
                        List<Hour> hourList = new ArrayList<>();
                        Hour hour = new Hour();
                        hour.setNumber(TextFormatUtils.padZero(currentDate.get(Calendar.HOUR_OF_DAY)));
                        if (currentDate.get(Calendar.MINUTE) % 5 == 0) {
                            List<Minute> minuteList = new ArrayList<>();
                            Minute minute = new Minute();
                            minute.setNumber(TextFormatUtils.padZero(currentDate.get(Calendar.MINUTE)));
                            minuteList.add(minute);

                            hour.setMinuteList(minuteList);

                            hourList.add(hour);

                            day.setHourList(hourList);

                            dayList.add(day);

                            month.setDayList(dayList);

                            monthList.add(month);

                            year.setMonthList(monthList);

                            years.add(year);
                        }
                    }
                }
            }

            // Advances one minute; Calendar.add rolls over into the next hour, day, month or year
            // as needed.
            currentDate.add(Calendar.MINUTE, 1);
        }

        // The complete tree is emitted once. It is an empty list when no minute qualified, for
        // example when every day in range is excluded by weekdays.
        emitter.onNext(years);
    }
}
