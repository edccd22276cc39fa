/*
 * Converts dates between the API's full date-time text, app display strings, java.util.Date
 * values, Unix timestamps and hour/minute pairs. Most string converters parse with one pattern and
 * reformat with another. When parsing fails they return the input unchanged, an empty string or
 * null, depending on the method. Several patterns come from string resources, read through a
 * passed Context or the shared one from DataProvider, so those methods need that context to exist.
 * Every call builds its own SimpleDateFormat or DateTimeFormatter, so calls share no formatter
 * state. Patterns built without a Locale use the device default.
 */
package com.bellavio.aeon.customer.utils.data;

import android.content.Context;
import android.os.Build;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.di.DataProvider;
import com.bellavio.aeon.customer.utils.AppLogger;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    private static final String DATE_FORMAT = "dd-MM-yyyy";
    private static final String DATE_FORMAT_VNI = "dd/MM/yyyy";
    private static final String DATE_FORMAT_APOINT_HISTORY_RESULT = "dd/MM/yyyy HH:mm:ss";
    private static final String DATE_FORMAT_CARD = "MM/yy";
    private static final String DATE_FORMAT_SIMPLE = "MM/yyyy";
    private static final String DATE_FORMAT_YEAR = "yyyy";
    private static final String DATE_FORMAT_DATE_MOUTH = "MMdd";
    private static final String DATE_FORMAT_SIMPLE_AA = "MMMM/yyyy";
    private static final String TIME_FORMAT_12 = "hh:mm:ss a";
    private static final String TIME_FORMAT_24 = "HH:mm:ss";
    private static final String DATE_FORMAT_FULL = "HH:mm dd/MM/yyyy";
    private static final String DATE_FORMAT_FULL_AFTER_HOUR = "dd/MM/yyyy HH:mm";
    private static final String DATE_FROM_API_FULL = "yyyy-MM-dd'T'HH:mm:ss";
    private static final String DATE_FORMAT_FULL_HISTORY = "dd-MM-yyyy";
    private static final String DATE_FORMAT_ISO_SIMPLE = "yyyy-MM-dd";
    private static final String DATE_FORMAT_ISO_SIMPLE_APOINT = "yyyy/MM/dd";
    private static final String DATE_FORMAT_ISO_SIMPLE_APOINT_HISTORY = "yyyy/MM/dd HH:mm:ss";

    private DateUtils() {
    }

    /**
     * The pattern comes from the date_format string resource, so the output layout follows the
     * resources for the current configuration. No Locale is given, so month names and digits
     * follow the device default.
     */
    public static String dateToString(Context context, Date inputDate) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(context.getResources().getString(R.string.date_format));
        return dateFormat.format(inputDate);
    }

    public static String dateToStringFull(Date inputDate) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT_FULL_HISTORY);
        return dateFormat.format(inputDate);
    }

    public static String dateToStringSimple(Date inputDate) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT_SIMPLE);
        return dateFormat.format(inputDate);
    }

    public static String dateToStringSimpleMM(Date inputDate) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT_SIMPLE_AA);
        return dateFormat.format(inputDate);
    }

    public static String timeToString12(Date inputDate) {
        SimpleDateFormat inputFormat = new SimpleDateFormat(TIME_FORMAT_12);
        return inputFormat.format(inputDate);
    }

    public static String timeToString24(Date inputDate) {
        SimpleDateFormat inputFormat = new SimpleDateFormat(TIME_FORMAT_24);
        return inputFormat.format(inputDate);
    }

    public static String getDateCardString(Date date) {
        SimpleDateFormat inputFormat = new SimpleDateFormat(DATE_FORMAT_CARD);
        return inputFormat.format(date);
    }

    /**
     * Appends a fixed midnight time part so the result has the shape of the API's full date-time.
     * Any exception, including a missing shared context, is printed and null is returned.
     */
    public static String getISODateSimple(Date date) {
        try {
            String dateFormat = DataProvider.provideContext().getResources().getString(R.string.date_format_iso_simple);
            SimpleDateFormat format = new SimpleDateFormat(dateFormat);
            return format.format(date) + "T00:00:00";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The context argument only feeds stringToDate; the output pattern is still read through the
     * shared DataProvider context. Returns null when the text does not parse with the date_format
     * resource.
     */
    public static String getISODateSimple(Context context, String date) {
        String dateFormat = DataProvider.provideContext().getResources().getString(R.string.date_format_iso_simple);
        SimpleDateFormat format = new SimpleDateFormat(dateFormat);
        Date parsedDate = stringToDate(context, date);
        if (parsedDate == null) {
            return null;
        }
        return format.format(parsedDate) + "T00:00:00";
    }

    /**
     * Parses an API date-time and returns only month and day as four digits (MMdd). If parsing
     * fails the original string comes back untouched, so callers can receive either form.
     */
    public static String getSimpleDateMouthFromISO(String date) {
        DateFormat originalFormat = new SimpleDateFormat(DATE_FROM_API_FULL);

        String formattedDate = date;
        try {
            Date date1 = originalFormat.parse(date);
            SimpleDateFormat inputFormat = new SimpleDateFormat(DATE_FORMAT_DATE_MOUTH);
            formattedDate = inputFormat.format(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedDate;
    }

    /**
     * Same flow as getSimpleDateMouthFromISO but keeps only the four-digit year; unparseable input
     * is returned as given.
     */
    public static String getSimpleDateYearFromISO(String date) {
        DateFormat originalFormat = new SimpleDateFormat(DATE_FROM_API_FULL);
        String formattedDate = date;
        try {
            Date date1 = originalFormat.parse(date);
            SimpleDateFormat inputFormat = new SimpleDateFormat(DATE_FORMAT_YEAR);
            formattedDate = inputFormat.format(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedDate;
    }

    /**
     * Only the first 10 characters, the date part of an API date-time, are parsed, so the time and
     * anything after it are ignored. Null or shorter input yields the date_format_empty resource.
     * A date part that does not parse is returned as the raw 10-character substring.
     */
    public static String getSimpleDateFromISO(Context context, String date) {
        if (date == null || date.length() < 10) {
            return DataProvider.provideContext().getResources().getString(R.string.date_format_empty);
        }
        String datesub = date.substring(0, 10);
        DateFormat originalFormat = new SimpleDateFormat(context.getResources().getString(R.string.date_format_iso_simple));
        try {
            Date date1 = originalFormat.parse(datesub);
            return dateToString(context, date1);
        } catch (ParseException e) {
            e.printStackTrace();
            return datesub;
        }

    }

    /**
     * Same flow as getSimpleDateFromISO, but the date part must use slashes (yyyy/MM/dd) instead
     * of the resource pattern.
     */
    public static String getSimpleDateFromApoint(Context context, String date) {
        if (date == null || date.length() < 10) {
            return DataProvider.provideContext().getResources().getString(R.string.date_format_empty);
        }
        String datesub = date.substring(0, 10);
        DateFormat originalFormat = new SimpleDateFormat(DATE_FORMAT_ISO_SIMPLE_APOINT);
        try {
            Date date1 = originalFormat.parse(datesub);
            return dateToString(context, date1);
        } catch (ParseException e) {
            e.printStackTrace();
            return datesub;
        }

    }

    /**
     * Reformats an API date-time to dd-MM-yyyy through dateToStringFull, dropping the time; the
     * input is returned as is when it does not parse.
     */
    public static String getSimpleDateFull(String date) {
        DateFormat originalFormat = new SimpleDateFormat(DATE_FROM_API_FULL);
        String formattedDate = date;
        try {
            Date date1 = originalFormat.parse(date);
            formattedDate = dateToStringFull(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedDate;
    }

    /**
     * isHour chooses time-first output (HH:mm dd/MM/yyyy) or date only. The Boolean is unboxed, so
     * a null isHour throws NullPointerException, which is not caught here because only
     * ParseException is handled.
     */
    public static String getSimpleDateSaleTransaction(String date, Boolean isHour) {
        DateFormat originalFormat = new SimpleDateFormat(DATE_FROM_API_FULL);
        String formattedDate = date;
        try {
            Date date1 = originalFormat.parse(date);
            if (isHour) {
                formattedDate = new SimpleDateFormat(DATE_FORMAT_FULL).format(date1);
            } else {
                formattedDate = new SimpleDateFormat(DATE_FORMAT_VNI).format(date1);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedDate;
    }

    /**
     * Like getSimpleDateSaleTransaction, but with isHour the time follows the date (dd/MM/yyyy
     * HH:mm).
     */
    public static String getSimpleDateBill(String date, Boolean isHour) {
        DateFormat originalFormat = new SimpleDateFormat(DATE_FROM_API_FULL);
        String formattedDate = date;
        try {
            Date date1 = originalFormat.parse(date);
            if (isHour) {
                formattedDate = new SimpleDateFormat(DATE_FORMAT_FULL_AFTER_HOUR).format(date1);
            } else {
                formattedDate = new SimpleDateFormat(DATE_FORMAT_VNI).format(date1);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedDate;
    }

    /**
     * Input here uses slashes and a space (yyyy/MM/dd HH:mm:ss) rather than the API 'T' form;
     * output keeps the seconds.
     */
    public static String getSimpleDateFullHistoryApoint(String date) {
        DateFormat originalFormat = new SimpleDateFormat(DATE_FORMAT_ISO_SIMPLE_APOINT_HISTORY);
        String formattedDate = date;
        try {
            Date date1 = originalFormat.parse(date);
            formattedDate = new SimpleDateFormat(DATE_FORMAT_APOINT_HISTORY_RESULT).format(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedDate;
    }

    public static String getSimpleDateMY(String date) {
        DateFormat originalFormat = new SimpleDateFormat(DATE_FROM_API_FULL);
        String formattedDate = date;
        try {
            Date date1 = originalFormat.parse(date);
            formattedDate = dateToStringSimple(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedDate;
    }

    /**
     * MMMM writes the full month name in the default locale, so the text changes with device
     * language.
     */
    public static String getSimpleDateMMYY(String date) {
        DateFormat originalFormat = new SimpleDateFormat(DATE_FROM_API_FULL);
        String formattedDate = date;
        try {
            Date date1 = originalFormat.parse(date);
            formattedDate = dateToStringSimpleMM(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedDate;
    }

    /**
     * A null context falls back to the shared one. Parsing uses Locale.ENGLISH, unlike most
     * methods here. A failed parse is swallowed and null returned, but a null strDate throws from
     * trim before the try.
     */
    public static Date stringToDate(Context context, String strDate) {
        Context ct = context;
        if (ct == null) {
            ct = DataProvider.provideContext();
        }

        DateFormat formatter = new SimpleDateFormat(ct.getResources().getString(R.string.date_format), Locale.ENGLISH);
        Date date = null;
        try {
            date = formatter.parse(strDate.trim());
        } catch (ParseException e) {
        }
        return date;
    }

    /**
     * Parses date_format text and returns whole seconds since the epoch as a string, e.g. getTime
     * 1500000000123 ms gives "1500000000". Returns an empty string when the text does not parse.
     */
    public static String getTimestamps(String date) {
        Context ct = DataProvider.provideContext();
        DateFormat formatter = new SimpleDateFormat(ct.getResources().getString(R.string.date_format));
        Date extDate = null;
        try {
            extDate = formatter.parse(date.trim());
        } catch (ParseException e) {
        }
        if (extDate != null) {
            long time = extDate.getTime();
            return String.valueOf(time / 1000);
        }
        return "";
    }

    /**
     * Seconds since the epoch by integer division of milliseconds by 1000; a null calendar gives
     * an empty string.
     */
    public static String getTimestamps(Calendar calendar) {
        if (calendar != null) {
            return String.valueOf(calendar.getTime().getTime() / 1000);
        }
        return "";

    }

    public static String getCurrentTimestamps() {
        Calendar cal = Calendar.getInstance();
        Date currentDate = cal.getTime();
        if (currentDate != null) {
            return String.valueOf(currentDate.getTime() / 1000);
        }
        return "";
    }

    /**
     * Accepts seconds or milliseconds as text, normalising through getTimeStamp13Digits. Any
     * failure, such as non-numeric text, null or a bad pattern, returns an empty string.
     */
    public static String getDate(String timeStamp, String path) {
        try {
            long dateValue = Long.parseLong(timeStamp.trim());
            dateValue = getTimeStamp13Digits(dateValue);

            DateFormat formatter = new SimpleDateFormat(path);
            return formatter.format(new Date(dateValue));
        } catch (Exception e) {
            return "";
        }
    }

    public static String getDateTimeFromLongDate(long timeStamp, String pathFormat) {
        try {
            long finalTimeStamp = getTimeStamp13Digits(timeStamp);

            DateFormat formatter = new SimpleDateFormat(pathFormat);
            return formatter.format(new Date(finalTimeStamp));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Only a value printing as exactly 10 characters is treated as seconds and scaled: 1600000000
     * becomes 1600000000000. Every other length is returned unchanged.
     */
    public static long getTimeStamp13Digits(long time) {
        String strTime = String.valueOf(time);
        if (strTime.length() == 10) {
            time *= 1000;
        }

        return time;
    }

    /**
     * Inverse of getTimeStamp13Digits: 1600000000123 becomes 1600000000, the integer division
     * dropping the milliseconds. Other lengths pass through.
     */
    public static long getTimeStamp10Digits(long time) {
        String strTime = String.valueOf(time);
        if (strTime.length() == 13) {
            time /= 1000;
        }

        return time;
    }


    /**
     * month is the zero-based Calendar value (0 is January). Hour, minute, second and millisecond
     * keep the current time. The default Calendar is lenient, so day 32 rolls into the next month.
     */
    public static Date getDateFromYearMonthDay(int year, int month, int day) {
        final Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DAY_OF_MONTH, day);
        return c.getTime();
    }

    public static String intToDateString(Context context, int year, int month, int day) {
        Date date = getDateFromYearMonthDay(year, month, day);
        return dateToString(context, date);
    }

    /**
     * Delegates to getSimpleDateFromISO, so the same 10-character truncation and fallbacks apply.
     */
    public static String formatDate(Context context, String input) {
        return getSimpleDateFromISO(context, input);
    }

    /**
     * Takes characters 11 to 15 of an API string, the HH:mm right after the 'T'; for example
     * "xxxx-xx-xxT14:30:00" gives "14:30". Null or input shorter than 16 characters gives "--:--".
     */
    public static String formatTime(String input) {
        if (input == null) {
            return "--:--";
        } else {
            if (input.length() >= 16) {
                return input.substring(11, 16);
            } else {
                return "--:--";
            }
        }
    }

    /**
     * Splits a second count into minutes and seconds: 125 gives "02:05". Minutes are not capped at
     * 60, so 3725 gives "62:05".
     */
    public static String getTimeFromSecond(long seconds) {
        long minutes = seconds / 60;
        long remainSeconds = seconds % 60;
        return String.format("%02d:%02d", minutes, remainSeconds);
    }

    /**
     * Parses and reformats with the same date_format pattern, which normalises values the lenient
     * parser accepts. formatStringToDate returns null on failure, and formatting null throws,
     * which is caught here and turned into an empty string.
     */
    public static String changeDateFormatToDDMMYYY(Context context, String date) {
        try {
            Date newDate = formatStringToDate(context, date);
            DateFormat newFormat = new SimpleDateFormat(context.getResources().getString(R.string.date_format));
            return newFormat.format(newDate);

        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Same as changeDateFormatToDDMMYYY but writes the date with dots.
     */
    public static String changeDateFormatToDDMMYYY2(Context context, String date) {
        try {
            Date newDate = formatStringToDate(context, date);
            DateFormat newFormat = new SimpleDateFormat("dd.MM.yyyy");
            return newFormat.format(newDate);

        } catch (Exception e) {
            return "";
        }
    }

    /**
     * From API 26 onward uses java.time with an English locale, otherwise SimpleDateFormat with
     * the default locale. Both need the full date-time pattern to match, and both drop the time
     * part. Any failure silently yields an empty string.
     */
    public static String parseDate(String inputDate) {
        String outputDate = "";
        try {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                DateTimeFormatter parser = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
                DateTimeFormatter writer = DateTimeFormatter.ofPattern("dd/MM/yyyy", Locale.ENGLISH);
                LocalDate date = LocalDate.parse(inputDate, parser);
                outputDate = writer.format(date);
            } else {
                SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                SimpleDateFormat writer = new SimpleDateFormat("dd/MM/yyyy");
                outputDate = writer.format(parser.parse(inputDate));
            }
        } catch (Exception ex) {
        }
        return outputDate;
    }

    /**
     * Same as parseDate but the output separator is a dot.
     */
    public static String parseDate2(String inputDate) {
        String outputDate = "";
        try {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                DateTimeFormatter parser = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
                DateTimeFormatter writer = DateTimeFormatter.ofPattern("dd.MM.yyyy", Locale.ENGLISH);
                LocalDate date = LocalDate.parse(inputDate, parser);
                outputDate = writer.format(date);
            } else {
                SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                SimpleDateFormat writer = new SimpleDateFormat("dd.MM.yyyy");
                outputDate = writer.format(parser.parse(inputDate));
            }
        } catch (Exception ex) {
        }
        return outputDate;
    }

    public static Date formatStringToDate(Context context, String dateInString) {
        SimpleDateFormat formatter = new SimpleDateFormat(context.getResources().getString(R.string.date_format));

        try {

            return formatter.parse(dateInString);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Uses the absolute difference, so a time more than a day in the future also counts. Exactly
     * 86,400,000 ms apart returns false, because the comparison is strict.
     */
    public static boolean isPass24Hours(long inputDate) {
        long curentDate = getCurrentDate();
        long minus= Math.abs(inputDate-curentDate);

        if (minus >24*60*60*1000){
            return true;
        }else{
            return false;
        }
    }

    public static long getCurrentDate() {
        Calendar cal = Calendar.getInstance();
        Date currentDate = cal.getTime();
         if (currentDate != null) {
             return currentDate.getTime();
        }
        return 0;
     }

    /**
     * Whole days from day until now, truncated toward zero: 36 hours ago gives 1, and a future day
     * gives a negative count.
     */
    public static int minusDates(Date day) {
        Date d1 = Calendar.getInstance().getTime();
        return (int) ((d1.getTime() - day.getTime()) / (1000 * 60 * 60 * 24));
    }

    /**
     * Days from day to severTime, truncated toward zero. Returns 0 when either is null, and also
     * when they are less than a day apart.
     */
    public static int compareDate(Date day, Date severTime) {

        if (day != null && severTime != null) {
            return (int) ((severTime.getTime() - day.getTime()) / (1000 * 60 * 60 * 24));
        }


        return 0;
    }

    /**
     * The minimum age comes from the MIN_YEAR_OLD resource, falling back to 16 when it is not an
     * integer. The birth date must fall strictly before now minus that many years. An unparseable
     * date makes stringToDate return null, and the resulting exception is caught, so the method
     * returns false.
     */
    public static boolean isPass18YearOld(Context context, String inputDate) {
        try {
            Calendar calendar = Calendar.getInstance();
            Integer minYear = -16;
            String yearStr = context.getString(R.string.MIN_YEAR_OLD);
            try {
                minYear = -1 * Integer.parseInt(yearStr);

            } catch (Exception e) {
                minYear = -16;

            }

            calendar.add(Calendar.YEAR, minYear);
            return stringToDate(context, inputDate).before(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The age limit comes from MAX_YEAR_OLD. If that resource is not an integer the method returns
     * true at once. Otherwise the birth date must fall strictly after now minus that many years.
     * Any other failure returns false.
     */
    public static boolean isPassMaxYearOld(Context context, String inputDate) {
        try {
            Calendar calendar = Calendar.getInstance();
            Integer maxYear = -100;
            String yearStr = context.getString(R.string.MAX_YEAR_OLD);
            try {
                maxYear = -1 * Integer.parseInt(yearStr);
            } catch (Exception e) {
                maxYear = -100;
                return true;
            }

            calendar.add(Calendar.YEAR, maxYear);
            return stringToDate(context, inputDate).after(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static int getCurrentYear() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR);
    }

    /**
     * Same conversion as parseDate, but failures are logged through AppLogger before the empty
     * string is returned.
     */
    public static String parseDateVNI(String inputDate) {
        String outputDate = "";
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                DateTimeFormatter parser = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
                DateTimeFormatter writer = DateTimeFormatter.ofPattern("dd/MM/yyyy", Locale.ENGLISH);
                LocalDate date = LocalDate.parse(inputDate, parser);
                outputDate = writer.format(date);
            } else {
                SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                SimpleDateFormat writer = new SimpleDateFormat("dd/MM/yyyy");
                outputDate = writer.format(parser.parse(inputDate));
            }
        } catch (Exception ex) {
           AppLogger.error(ex.getMessage());
        }
        return outputDate;
    }

    /**
     * Parses into LocalDateTime rather than LocalDate so the hour and minute survive into the
     * dd-MM-yyyy HH:mm output.
     */
    public static String parseTimeOrder(String inputDate) {
        String outputDate = "";
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                DateTimeFormatter parser = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
                DateTimeFormatter writer = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm", Locale.ENGLISH);
                LocalDateTime date = LocalDateTime.parse(inputDate, parser);
                outputDate = writer.format(date);
            } else {
                SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                SimpleDateFormat writer = new SimpleDateFormat("dd-MM-yyyy HH:mm");
                outputDate = writer.format(parser.parse(inputDate));
            }
        } catch (Exception ex) {
            AppLogger.error(ex.getMessage());
        }
        return outputDate;
    }

    /**
     * Input must include a three-digit millisecond part (.SSS). Output is 24-hour HH:mm after the
     * date. Failures are logged and an empty string is returned.
     */
    public static String parseTime12H(String inputDate) {
        String outputDate = "";
        try {
            SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
            SimpleDateFormat writer = new SimpleDateFormat("dd/MM/yyyy HH:mm");
            outputDate = writer.format(parser.parse(inputDate));

        } catch (Exception ex) {
            AppLogger.error(ex.getMessage());
        }
        return outputDate;
    }

    /**
     * Only hour and minute are parsed, so the Date falls on the epoch day in the default time
     * zone. Returns null after logging when parsing fails.
     */
    public static Date getDateFromString(String inputDate) {

        Date outputDate =null;
        try {
            SimpleDateFormat parser = new SimpleDateFormat("HH:mm");
            outputDate = parser.parse(inputDate);

        } catch (Exception ex) {
            AppLogger.error(ex.getMessage());
        }
        return outputDate;
    }

    /**
     * Converts "HH:mm" to minutes, subtracts remindTime and wraps into 0..1439. The double modulo
     * makes negative results wrap to the previous day: "00:10" with 30 gives -20, then 1420, so
     * the hour is 23. Malformed input returns 0.
     */
    public static int getExactHourAlarm(String startTime,int remindTime){
        int time = 0;
        int hour = 0;
        try {
            hour = Integer.parseInt(startTime.split(":")[0]);
            time  =hour*60+Integer.parseInt(startTime.split(":")[1]);
            time =  time - remindTime;
            time = ((time % 1440) + 1440) % 1440;
            hour = time/60;
        } catch (Exception e) {
            hour = 0;
        }
        return hour;
    }

    /**
     * Same wrap as getExactHourAlarm but keeps the minute: "00:10" with 30 gives 1420, and 1420 %
     * 60 is 40. Malformed input returns 0.
     */
    public static int getExactMinuteAlarm(String startTime,int remindTime){
        int time = 0;
        int minute = 0;
        try {
            time  = Integer.parseInt(startTime.split(":")[0])*60+Integer.parseInt(startTime.split(":")[1]);
            time =  time - remindTime;
            time = ((time % 1440) + 1440) % 1440;
            minute =  time%60;
        } catch (Exception e) {
            minute = 0;
        }

        return minute;
    }

    /**
     * Current wall-clock time as 24-hour HH:mm in the default time zone.
     */
    public static String getCurrentHourMinute() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        return sdf.format(date);
    }

}
