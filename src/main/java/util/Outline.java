package util;

import com.example.jazireh.Class.DateConverter;

import java.util.Calendar;

/** Small date and string helpers used by the reports screen. */
public final class Outline {

    /** Converts the calendar's date (day taken from dayField) to Shamsi and returns the Shamsi year. */
    public static int toPersianYear(Calendar calendar, int dayField, DateConverter converter, int year, int month) {
        converter.gregorianToPersian(year, month, calendar.get(dayField));
        return converter.getYear();
    }

    public static String join(int year, String separator, String month, String separator2, String day) {
        return year + separator + month + separator2 + day;
    }

    public static String concat(String prefix, int value) {
        return prefix + value;
    }
}
