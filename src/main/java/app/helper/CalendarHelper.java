/*
 * Writes to the system calendar through its content provider. Adding an event looks up the first
 * calendar row, inserts a one-hour event and then a popup reminder tied to the new event's id.
 * Deleting removes events by exact title. Either method returns false, not an exception, when
 * calendar permission is refused.
 */
package app.helper;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.TimeZone;

/**
 * 系统日历中的提醒：在第一个日历账户中添加带提醒的日程，或按标题删除
 */
public class CalendarHelper {

    /**
     * The try-with-resources closes the cursor. The result is -1 when the query returns null or no
     * calendars exist, and callers check for this.
     */
    private static long firstCalendarId(ContentResolver resolver) {
        try (Cursor cursor = resolver.query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getLong(0) : -1;
        }
    }

    /**
     * 在 beginMillis 开始一小时的日程，提前 reminderMinutes 分钟提醒；没有日历账户或写入失败时为 false
     */
    public static boolean addCalendarEvent(Context context, String title, String description,
                                           long beginMillis, int reminderMinutes) {
        ContentResolver resolver = context.getContentResolver();
        try {
            long calendarId = firstCalendarId(resolver);
            if (calendarId < 0) return false;
            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            event.put(CalendarContract.Events.TITLE, title);
            event.put(CalendarContract.Events.DESCRIPTION, description);
            event.put(CalendarContract.Events.DTSTART, beginMillis);
            // 60 * 60 * 1000 = 3,600,000 ms, so every event lasts exactly one hour from
            // beginMillis.
            event.put(CalendarContract.Events.DTEND, beginMillis + 60 * 60 * 1000);
            event.put(CalendarContract.Events.HAS_ALARM, 1);
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            Uri eventUri = resolver.insert(CalendarContract.Events.CONTENT_URI, event);
            if (eventUri == null) return false;
            ContentValues reminder = new ContentValues();
            // The provider's URI for the new row ends in the event id, and the reminder needs that
            // id to attach to the event.
            reminder.put(CalendarContract.Reminders.EVENT_ID, Long.parseLong(eventUri.getLastPathSegment()));
            reminder.put(CalendarContract.Reminders.MINUTES, reminderMinutes);
            reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            // The result is true only if both the event and its reminder were inserted. A failed
            // reminder insert leaves the event in place and returns false.
            return resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder) != null;
        } catch (SecurityException e) {
            return false;
        }
    }

    /**
     * 删除标题为 title 的日程，删除了至少一条时为 true
     */
    public static boolean deleteCalendarEvent(Context context, String title) {
        try {
            // Every event whose title matches exactly is deleted, in every calendar, not only the
            // one addCalendarEvent picked.
            return context.getContentResolver().delete(CalendarContract.Events.CONTENT_URI,
                    CalendarContract.Events.TITLE + " = ?", new String[]{title}) > 0;
        } catch (SecurityException e) {
            return false;
        }
    }
}
