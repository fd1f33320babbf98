/*
 * Formats, parses and compares dates through shared SimpleDateFormat patterns built with the
 * default locale when the class loads, plus helpers that turn millisecond values into day labels,
 * relative phrases, durations and ages. Formatting helpers end in formatDate, parsing helpers in
 * parseDate or parseMillis, and the comparison helpers build on both. SimpleDateFormat keeps
 * mutable state, so each shared format must be used by one thread at a time.
 */
package app.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateUtil {

    public static final DateFormat fullMillisFormat =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
    public static final DateFormat dateTimeFormat =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    public static final DateFormat minuteFormat =
            new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    public static final DateFormat dateFormat =
            new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    public static final DateFormat shortDateFormat =
            new SimpleDateFormat("MM-dd", Locale.getDefault());
    public static final DateFormat dotDateFormat =
            new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
    public static final DateFormat chineseMonthDayFormat =
            new SimpleDateFormat("MM月dd日", Locale.getDefault());
    public static final DateFormat timeFormat =
            new SimpleDateFormat("HH:mm", Locale.getDefault());
    public static final DateFormat chineseFullDateWeekFormat =
            new SimpleDateFormat("yyyy年MM月dd日 EEEE", Locale.getDefault());
    public static final DateFormat chineseYearMonthFormat =
            new SimpleDateFormat("yyyy年MM月", Locale.getDefault());
    public static final DateFormat chineseDayWeekFormat =
            new SimpleDateFormat("MM月dd号 EEE", Locale.getDefault());
    public static final DateFormat chineseMonthDayTimeFormat =
            new SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault());
    /** 接口返回的时间格式 */
    public static final DateFormat DEFAULT_DATETIME_FORMATTER = dateTimeFormat;
    /**
     * 'Z' is a quoted literal; fields are written in this format's time zone, which is set to UTC.
     */
    public static final DateFormat isoUtcFormat =
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());

    static {
        // Static initializers run in text order, so this runs after isoUtcFormat is assigned.
        // Without it, the literal 'Z' would be written next to local-time fields.
        isoUtcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public static long currentMillis() {
        return System.currentTimeMillis();
    }

    public static Date currentDate() {
        return new Date();
    }

    public static String formatDate(Date date, DateFormat format) {
        return format.format(date);
    }

    public static String formatMillis(long millis, DateFormat format) {
        Date date = new Date(millis);
        return formatDate(date, format);
    }

    public static String formatDateTime(Date date) {
        return formatDate(date, dateTimeFormat);
    }

    public static String formatDateTime(long millis) {
        return formatDate(new Date(millis), dateTimeFormat);
    }

    /**
     * A ParseException is printed and turned into null, so callers must check the result.
     * DateFormat.parse reads from the start of the text and accepts trailing characters after a
     * matching prefix.
     */
    public static Date parseDate(String src, DateFormat format) {
        try {
            return format.parse(src);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns epoch milliseconds, or -1 when the text does not match the format.
     */
    public static long parseMillis(String src, DateFormat format) {
        try {
            return format.parse(src).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static String formatDayLabel(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date nowDate = null, lastDate = null;
        try {
            // Formatting and reparsing with a date-only pattern drops the time of day, leaving
            // both values at local midnight so their difference is a whole number of days.
            nowDate = sdf.parse(sdf.format(new Date(System.currentTimeMillis())));
            lastDate = sdf.parse(sdf.format(new Date(time)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // 用来读取日期
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(nowDate);
        // 获取到当天0点时间距离1970.1.1毫秒值
        long todaySec = calendar.getTimeInMillis();
        calendar.setTime(lastDate);
        // 获取到目标日期0点时间距离1970.1.1毫秒值
        long messageSec = calendar.getTimeInMillis();
        // Example: now is today at 10:00 and time was yesterday at 23:00. The two midnights are
        // 86,400,000 ms apart, so dayCount is 1 and the label is "昨天 23:00". A time in the future
        // gives a negative count and lands in the default branch.
        long intervalDay = (todaySec - messageSec) / (24 * 3600 * 1000);
        int dayCount = Integer.parseInt(String.valueOf(intervalDay));
        System.out.println(dayCount);
        switch (dayCount) {
            case 0:
                // 今天
                return formatMillis(time, timeFormat);

            case 1:
                // 昨天
                return "昨天 " + formatMillis(time, timeFormat);

            case 2:
                // 前天
                return "前天 " + formatMillis(time, timeFormat);

            default:
                // 前天以前
                return formatMillis(time, minuteFormat);
        }
    }

    public static String formatRelative(long time) {
        long now = System.currentTimeMillis();
        long offset = now - time;
        // Future times and gaps under one second both read as just now. Each later band divides by
        // its own unit, so an offset of 90,000 ms prints "1分钟前", 36 hours prints "昨天" and 5 days
        // prints "5天前". From ten days on, the plain date is shown.
        if (offset < 0) return "刚刚";
        else if (offset < 1000) return "刚刚";
        else if (offset < 1000 * 60) return String.format(Locale.getDefault(), "%d秒前", offset / 1000);
        else if (offset < 1000 * 60 * 60) return String.format(Locale.getDefault(), "%d分钟前", offset / (1000 * 60));
        else if (offset < 1000 * 60 * 60 * 24) return String.format(Locale.getDefault(), "%d小时前", offset / (1000 * 60 * 60));
        else if (offset < 1000 * 60 * 60 * 24 * 2) return "昨天";
        else if (offset < 1000 * 60 * 60 * 24 * 10) return String.format(Locale.getDefault(), "%d天前", offset / (1000 * 60 * 60 * 24));
        else {
            return formatMillis(time, dateFormat);
        }
    }

    public static String formatNow(DateFormat format) {
        return formatMillis(currentMillis(), format);
    }

    public static Date toDate(long time) {
        return new Date(time);
    }

    public static String nowDateTime() {
        return formatMillis(currentMillis(), dateTimeFormat);
    }

    public static int weekdayOf(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * Expects Calendar.DAY_OF_WEEK values, where 1 is Sunday and 7 is Saturday, hence the day - 1
     * index. Anything outside 1 to 7 returns null.
     */
    public static String weekdayName(int day) {
        String[] weekName = {"日","一","二","三","四","五","六"};
        if(day>0&&day<=7)
            return weekName[day - 1];
        return null;
    }

    public static int weekdayOf(long time) {
        return weekdayOf(toDate(time));
    }

    public static long parseDateTimeMillis(String src) {
        return parseMillis(src, dateTimeFormat);
    }

    public static Date parseDefaultDate(String src) {
        return parseDate(src, dateTimeFormat);
    }

    /**
     * Integer division that drops any remainder; a part of zero throws ArithmeticException.
     */
    public static long quotient(long totalSeconds, int part) {
        return totalSeconds / part;
    }

    /**
     * Divides the absolute millisecond gap between the two parsed texts by part. With
     * dateTimeFormat, times 150 seconds apart give 150 for part 1000 and 2 for part 60000.
     */
    public static long elapsedBetween(String first, String second, DateFormat format, int part) {
        long d1 = DateUtil.parseMillis(first, format);
        long d2 = DateUtil.parseMillis(second, format);
        return quotient(Math.abs(d1 - d2), part);
    }

    /**
     * Picks mm:ss below an hour, hh:mm:ss below a day, and a day form otherwise. Example: 90061
     * seconds is 1501 minutes and 25 hours, leaving 1 day, 1 hour, 1 minute and 1 second. That
     * prints "01:01:01:01" with includeDay, or "25:01:01" without it.
     */
    public static String formatDuration(long timeInSeconds, boolean includeDay) {
        if (timeInSeconds <= 0) {
            return "00:00";
        }
        long totalMinutes = timeInSeconds / 60;
        if (totalMinutes < 60) {
            // 分钟
            long minutes = totalMinutes;
            long seconds = timeInSeconds % 60;
            return padTwo(minutes) + ":" + padTwo(seconds);
        }
        long totalHours = totalMinutes / 60;
        if (totalHours < 24) {
            // 小时
            long hours = totalHours;
            long minutes = totalMinutes % 60;
            long seconds = timeInSeconds - hours * 3600 - minutes * 60;
            return padTwo(hours) + ":" + padTwo(minutes) + ":" + padTwo(seconds);

        }
        long totalDays = totalHours / 24;
        // 剩余的小时数
        long hours = totalHours % 24;
        long totalMinutesInDays = totalDays * 24 * 60;
        long remainingMinutes = totalMinutes - totalMinutesInDays - hours * 60;
        long remainingSeconds = timeInSeconds
                - totalMinutesInDays * 60
                - hours * 3600
                - remainingMinutes * 60;
        if (includeDay) return padTwo(totalDays) + ":"
                + padTwo(hours) + ":"
                + padTwo(remainingMinutes) + ":"
                + padTwo(remainingSeconds);
        else return padTwo(totalHours) + ":"
                + padTwo(remainingMinutes) + ":"
                + padTwo(remainingSeconds);
    }

    /**
     * Pads single digits only; larger values keep all their digits, so 125 hours prints as "125".
     */
    public static String padTwo(long time) {
        if (time < 10) return "0" + time;
        else return String.valueOf(time);
    }

    /**
     * Reads birthday as yyyy-MM-dd and builds years, months and days by borrowing. In a non-leap
     * year, with today in month 3 day 5 and birth in month 1 day 20, the day gap of -15 borrows
     * February's 28 days to give 13, and the months drop from 2 to 1, producing "1月13天".
     */
    public static String formatAge(String birthday) {
        if (TextFormatUtils.isEmpty(birthday))
            return "";

        String age = "";
        Calendar now = Calendar.getInstance();
        int nowY = now.get(Calendar.YEAR);
        int nowM = now.get(Calendar.MONTH) + 1;
        int nowD = now.get(Calendar.DATE);

        Calendar born = Calendar.getInstance();
        born.setTime(parseDate(birthday, dateFormat));
        int bornY = born.get(Calendar.YEAR);
        int bornM = born.get(Calendar.MONTH) + 1;
        int bornD = born.get(Calendar.DATE);

        int indexY = nowY - bornY;
        int indexM = nowM - bornM;
        int indexD = nowD - bornD;
        if (indexD < 0) {
            indexM--;
            //获取上个月天数
            now.add(Calendar.MONTH, -1);
            int dayNumWithinMonth = now.getActualMaximum(Calendar.DAY_OF_MONTH);
            indexD = indexD + dayNumWithinMonth;
        }
        if (indexM < 0) {
            //月份借位
            indexM = (12 + indexM) % 12;
            indexY--;
        }

        // Zero parts are skipped, so a child exactly one year old reads "1岁". Only an all-zero gap
        // reads as born today.
        if (indexY == 0 && indexM == 0 && indexD == 0) {
            age = "今日出生";
        } else {
            if (indexY > 0)
                age = indexY + "岁";
            if (indexM > 0)
                age += indexM + "月";
            if (indexD > 0)
                age += indexD + "天";
        }

        return age;
    }

}
