package com.example.jazireh.Class;

import java.util.Calendar;
import java.util.Date;

/**
 * Today's date and other dates in the Solar Hijri (Shamsi) calendar, as the screens show and
 * store them: "yyyy/MM/dd" with two-digit month and day.
 */
public class PersianCalendar {

    public int year, month, day;

    public PersianCalendar() {
        setDate(new Date());
    }

    /** Converts the given moment (local time) into year, month and day. */
    public final void setDate(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        DateConverter converter = new DateConverter();
        converter.gregorianToPersian(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        year = converter.getYear();
        month = converter.getMonth();
        day = converter.getDay();
    }

    public static String pad(int i) {
        return i < 10 ? "0" + i : String.valueOf(i);
    }

    /** Today as yyyy/MM/dd. */
    public String getCurrentShamsiShort() {
        setDate(new Date());
        return year + "/" + pad(month) + "/" + pad(day);
    }

    /** Today as yyyy-MM-dd. */
    public String getCurrentShamsiShortdash() {
        setDate(new Date());
        return year + "-" + pad(month) + "-" + pad(day);
    }

    /** The Persian name of today's week day. */
    public String getCurrentShamsiWeekDay() {
        switch (Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SATURDAY:
                return "شنبه";
            case Calendar.SUNDAY:
                return "یکشنبه";
            case Calendar.MONDAY:
                return "دوشنبه";
            case Calendar.TUESDAY:
                return "سه شنبه";
            case Calendar.WEDNESDAY:
                return "چهارشنبه";
            case Calendar.THURSDAY:
                return "پنج شنبه";
            default:
                return "جمعه";
        }
    }

    /** The given moment as yyyy/MM/dd. */
    public String getShamsidate(Date date) {
        setDate(date);
        return year + "/" + pad(month) + "/" + pad(day);
    }

    public String getIntegerOfPersianDate(Date date) {
        return getShamsidate(date);
    }

    public String getPersianDateFormat2(Date date) {
        return getShamsidate(date);
    }
}
