/*
 * Converts between epoch milliseconds, Calendar values, day counts and display strings. Calendars
 * come from Calendar.getInstance(), so most results depend on the device's default time zone; only
 * toBeginDate pins its zone. isNotExpired alone takes its bounds in seconds and scales them by
 * MULTIPLY_MILLISECOND. Parsing failures are caught and turned into 0L or null rather than thrown.
 */
package com.bellavio.aeon.customer.utils.data;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.format.DateFormat;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class Times {
    public static long MULTIPLY_MILLISECOND = 1000;
    public static long MILLISECOND_PER_DAY = 24 * 60 * 60 * 1000;

    // Phương thức tạo Calendar với ngày, tháng, năm. Tháng từ 0 -> 11
    public static Calendar newInstance(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // Only the date fields are set, so hour, minute, second and millisecond keep the current
        // clock values of the moment of the call.
        calendar.set(year, month, day);

        return calendar;
    }

    // Phương thức tạo Calendar với đối tham số millisecond
    public static Calendar newInstance(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);

        return calendar;
    }

    // Tách phần giờ để chỉ còn ngày tháng năm
    public static long newCreateDate(long time) {
        Calendar calendar = newInstance(time);
        Calendar calendarReturn = Calendar.getInstance();
        // Resetting to epoch first clears the millisecond field, which the six-argument set leaves
        // alone, so two times on the same local day map to the same value.
        calendarReturn.setTimeInMillis(0);
        calendarReturn.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), 0, 0, 0);
        return calendarReturn.getTimeInMillis();
    }

    // Tách phần ngày tháng năm chỉ còn giờ
    public static long newCreateTime(long time) {
        Calendar calendar = newInstance(time);
        Calendar calendarReturn = Calendar.getInstance();
        calendarReturn.setTimeInMillis(0);
        // The result is this clock time placed on the local calendar day that contains epoch 0, so
        // it equals a plain count of milliseconds since midnight only when the default zone has no
        // offset.
        calendarReturn.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
        calendarReturn.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));
        calendarReturn.set(Calendar.SECOND, calendar.get(Calendar.SECOND));
        calendarReturn.set(Calendar.MILLISECOND, calendar.get(Calendar.MILLISECOND));
        return calendarReturn.getTimeInMillis();
    }

    // Phương thức tạo Date lúc đầu ngày (00:00:00.000, múi giờ Asia/Ho_Chi_Minh) từ ngày, tháng, năm. Tháng từ 0 -> 11
    public static Date toBeginDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("Asia/Ho_Chi_Minh"));
        calendar.set(year, month, day, 0, 0, 0);
        // The six-argument set does not touch milliseconds, so they are cleared here to land
        // exactly at the start of the day.
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTime();
    }

    public static long addMonth(long currentTime, int numberMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTime);
        // Calendar.add clamps to the last valid day, so adding one month to 31 January gives 28 or
        // 29 February.
        calendar.add(Calendar.MONTH, numberMonth);
        return calendar.getTimeInMillis();
    }

    public static long addDay(long currentTime, int numberDay) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTime);
        calendar.add(Calendar.DAY_OF_MONTH, numberDay);
        return calendar.getTimeInMillis();
    }

    public static long addYear(long currentTime, int numberYear) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTime);
        calendar.add(Calendar.YEAR, numberYear);
        return calendar.getTimeInMillis();
    }

    // Phương thức tính khoảng cách giữa 2 ngày bằng ngày
    public static Long minusDateToDay(Long startTime, Long endTime) {
        Long diff = endTime - startTime;

        // The conversion truncates toward zero, so 1.9 days of difference gives 1; unboxing a null
        // argument throws.
        return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
    }

    // Phương thức đổi giờ sang thành dạng ngày tháng kiểu mà dễ đọc
    public static String convertTime(long time){
        Date date = new Date(time);
        Format format = new SimpleDateFormat("dd/MM/yyyy");
        return format.format(date);
    }

    public static String convertTime(long time, String formatDate){
        Date date = new Date(time);
        Format format = new SimpleDateFormat(formatDate);
        return format.format(date);
    }

    public static int getCount(long startDate, long endDate) {
        int count;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            // toIntExact throws ArithmeticException when the day count does not fit an int, while
            // the older-SDK branch simply casts.
            count = Math.toIntExact((endDate - startDate) / 86400000L);
        } else {
            count = (int) ((endDate - startDate) / 86400000L);
        }
        // Adding one makes the count inclusive of both ends: equal dates give 1, and dates
        // 86,400,000 ms apart give 2.
        count = count + 1;
        return count;
    }

    public static Long convertStringToLong(String strDate) {
        try {
            // The pattern has no zone, so the text is read as local time in the default zone; any
            // exception, including unparseable text, yields 0L.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date date = sdf.parse(strDate);
            return date.getTime();
        } catch (Exception ex) {
            ex.printStackTrace();
            return  0L;
        }
    }

    /**
     * Despite its name this overload returns a Calendar, or null on any parse error, so callers
     * must check for null.
     */
    public static Calendar convertStringToLong(String strDate, String format) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
            Date date = simpleDateFormat.parse(strDate);
            return newInstance(date.getTime());
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public static Boolean isNotExpired(long beginDate, long expiredDate) {
        long currentDate = Calendar.getInstance().getTimeInMillis();
        // Both bounds are seconds and both ends are inclusive; for example, a beginDate of
        // 1,700,000,000 is compared as 1,700,000,000,000 ms.
        return currentDate >= (beginDate * MULTIPLY_MILLISECOND) && currentDate <= (expiredDate * MULTIPLY_MILLISECOND);
    }

    public static String getCurrentTimes() {
        return convertTime(Calendar.getInstance().getTimeInMillis(), "HH:mm/dd/MM/yyyy");
    }

    @SuppressLint("SimpleDateFormat")
    public static String convertTimeGiftProduct(long time, Context context) {
        Date date = new Date(time);
        // The device's 12/24-hour setting picks the pattern; both leave the hour without a leading
        // zero, and the 12-hour form adds an AM/PM marker.
        if (DateFormat.is24HourFormat(context)) {
            Format format = new SimpleDateFormat("dd/MM/yyyy H:mm");
            return format.format(date);
        }
        else {
            Format format = new SimpleDateFormat("dd/MM/yyyy h:mm a");
            return format.format(date);
        }
    }
}
