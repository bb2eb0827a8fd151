/*
 * Converts between Gregorian and Shamsi dates by counting days from a fixed origin. The count is
 * split into 33-year Shamsi or 400-year Gregorian cycles, then into years and months.
 */
package com.example.jazireh.Class;

/**
 * Gregorian <-> Solar Hijri (Shamsi) date conversion. gregorianToPersian keeps its result for
 * getYear/getMonth/getDay.
 */
public class DateConverter {

    private int year, month, day;

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /** Converts a Gregorian date (month 1-12) into the Shamsi year, month and day. */
    public void gregorianToPersian(int gy, int gm, int gd) {
        int[] monthStart = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        // From March on, the next year is used for the leap-day terms, so a 29 February of year gy
        // is counted only once February has passed.
        int gy2 = gm > 2 ? gy + 1 : gy;
        long days = 355666 + 365L * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + monthStart[gm - 1];
        // Example: 2024/3/20 gives 1094997 days. The 90 cycles leave 10227, which is 7 x 1461, so
        // the year becomes 1403 and day 0 maps to 1403/1/1.
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        year = (int) jy;
        // Shamsi months 1 to 6 have 31 days each (6 x 31 = 186), and the rest have 30.
        if (days < 186) {
            month = 1 + (int) (days / 31);
            day = 1 + (int) (days % 31);
        } else {
            month = 7 + (int) ((days - 186) / 30);
            day = 1 + (int) ((days - 186) % 30);
        }
    }

    /** Converts a Shamsi date into the Gregorian one, as "yyyy/M/d". */
    public String persianToGregorian(int jy, int jm, int jd) {
        jy += 1595;
        long days = -355668 + 365L * jy + (jy / 33) * 8 + ((jy % 33) + 3) / 4 + jd + (jm < 7 ? (jm - 1) * 31 : (jm - 7) * 30 + 186);
        long gy = 400 * (days / 146097);
        days %= 146097;
        if (days > 36524) {
            days--;
            gy += 100 * (days / 36524);
            days %= 36524;
            if (days >= 365) {
                days++;
            }
        }
        gy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            gy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        long gd = days + 1;
        boolean leap = (gy % 4 == 0 && gy % 100 != 0) || gy % 400 == 0;
        int[] monthDays = {0, 31, leap ? 29 : 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        int gm = 0;
        // monthDays[0] is 0, so the first pass only moves gm to 1. For 1403/1/1, gd is 80 in 2024,
        // and subtracting 31 and 29 leaves 2024/3/20.
        while (gm < 13 && gd > monthDays[gm]) {
            gd -= monthDays[gm];
            gm++;
        }
        return gy + "/" + gm + "/" + gd;
    }
}
