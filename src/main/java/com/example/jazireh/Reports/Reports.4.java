package com.example.jazireh.Reports;

import android.widget.LinearLayout;

import app.listeners.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity holding rows of tally counters, plus static helpers for Solar Hijri date ranges, month
 * names, month keys and seven-entry paging.
 */
public class Reports extends BaseActivity {

    public LinearLayout containerLayout;

    /**
     * Each tallyN row holds counters that all start at zero. bumpTallies is the only shown writer,
     * and it raises a whole row at once, so the counters within a row stay equal to each other.
     */
    public int tally0Item1 = 0;    public int tally0Item2 = 0;    public int tally0Item3 = 0;    public int tally0Item4 = 0;    public int tally0Item5 = 0;    public int tally0Item6 = 0;
    public int tally1Item1 = 0;    public int tally1Item2 = 0;    public int tally1Item3 = 0;    public int tally1Item4 = 0;    public int tally1Item5 = 0;    public int tally1Item6 = 0;
    public int tally2Item1 = 0;    public int tally2Item2 = 0;    public int tally2Item3 = 0;    public int tally2Item4 = 0;    public int tally2Item5 = 0;    public int tally2Item6 = 0;
    public int tally3Item1 = 0;    public int tally3Item2 = 0;    public int tally3Item3 = 0;    public int tally3Item4 = 0;    public int tally3Item5 = 0;    public int tally3Item6 = 0;
    public int tally4Item1 = 0;    public int tally4Item2 = 0;    public int tally4Item3 = 0;    public int tally4Item4 = 0;    public int tally4Item5 = 0;    public int tally4Item6 = 0;
    public int tally5Item1 = 0;    public int tally5Item2 = 0;    public int tally5Item3 = 0;    public int tally5Item4 = 0;    public int tally5Item5 = 0;    public int tally5Item6 = 0;
    public int tally6Item1 = 0;    public int tally6Item2 = 0;    public int tally6Item3 = 0;    public int tally6Item4 = 0;    public int tally6Item5 = 0;    public int tally6Item6 = 0;
    public int tally7Item1 = 0;    public int tally7Item2 = 0;    public int tally7Item3 = 0;    public int tally7Item4 = 0;    public int tally7Item5 = 0;    public int tally7Item6 = 0;
    public int tally8Item1 = 0;    public int tally8Item2 = 0;    public int tally8Item3 = 0;    public int tally8Item4 = 0;    public int tally8Item5 = 0;    public int tally8Item6 = 0;
    public int tally9Item1 = 0;    public int tally9Item2 = 0;    public int tally9Item3 = 0;    public int tally9Item4 = 0;    public int tally9Item5 = 0;    public int tally9Item6 = 0;
    public int tally10Item1 = 0;   public int tally10Item2 = 0;   public int tally10Item3 = 0;   public int tally10Item4 = 0;   public int tally10Item5 = 0;   public int tally10Item6 = 0;
    public int tally11Item1 = 0;   public int tally11Item2 = 0;   public int tally11Item3 = 0;   public int tally11Item4 = 0;   public int tally11Item5 = 0;   public int tally11Item6 = 0;
    public int tally12Item1 = 0;   public int tally12Item2 = 0;   public int tally12Item3 = 0;   public int tally12Item4 = 0;   public int tally12Item5 = 0;   public int tally12Item6 = 0;
    public int tally13Item1 = 0;   public int tally13Item2 = 0;   public int tally13Item3 = 0;   public int tally13Item4 = 0;   public int tally13Item5 = 0;   public int tally13Item6 = 0;
    public int tally14Item1 = 0;   public int tally14Item2 = 0;   public int tally14Item3 = 0;   public int tally14Item4 = 0;   public int tally14Item5 = 0;   public int tally14Item6 = 0;
    public int tally15Item1 = 0;   public int tally15Item2 = 0;   public int tally15Item3 = 0;   public int tally15Item4 = 0;   public int tally15Item5 = 0;   public int tally15Item6 = 0;
    public int tally16Item1 = 0;   public int tally16Item2 = 0;   public int tally16Item3 = 0;   public int tally16Item4 = 0;   public int tally16Item5 = 0;   public int tally16Item6 = 0;
    public int tally17Item1 = 0;   public int tally17Item2 = 0;   public int tally17Item3 = 0;   public int tally17Item4 = 0;   public int tally17Item5 = 0;   public int tally17Item6 = 0;
    public int tally18Item1 = 0;   public int tally18Item2 = 0;   public int tally18Item3 = 0;   public int tally18Item4 = 0;   public int tally18Item5 = 0;   public int tally18Item6 = 0;
    public int tally19Item1 = 0;   public int tally19Item2 = 0;   public int tally19Item3 = 0;   public int tally19Item4 = 0;   public int tally19Item5 = 0;   public int tally19Item6 = 0;
    public int tally20Item1 = 0;   public int tally20Item2 = 0;   public int tally20Item3 = 0;   public int tally20Item4 = 0;   public int tally20Item5 = 0;   public int tally20Item6 = 0;
    public int tally21Item1 = 0;   public int tally21Item2 = 0;   public int tally21Item3 = 0;   public int tally21Item4 = 0;   public int tally21Item5 = 0;   public int tally21Item6 = 0;
    public int tally22Item1 = 0;   public int tally22Item2 = 0;   public int tally22Item3 = 0;   public int tally22Item4 = 0;   public int tally22Item5 = 0;   public int tally22Item6 = 0;
    public int tally23Item1 = 0;   public int tally23Item2 = 0;   public int tally23Item3 = 0;   public int tally23Item4 = 0;   public int tally23Item5 = 0;   public int tally23Item6 = 0;
    public int tally24Item1 = 0;   public int tally24Item2 = 0;   public int tally24Item3 = 0;   public int tally24Item4 = 0;   public int tally24Item5 = 0;   public int tally24Item6 = 0;
    public int tally25Item1 = 0;   public int tally25Item2 = 0;   public int tally25Item3 = 0;   public int tally25Item4 = 0;   public int tally25Item5 = 0;   public int tally25Item6 = 0;
    public int tally26Item1 = 0;   public int tally26Item2 = 0;   public int tally26Item3 = 0;   public int tally26Item4 = 0;   public int tally26Item5 = 0;   public int tally26Item6 = 0;
    public int tally27Item1 = 0;   public int tally27Item2 = 0;   public int tally27Item3 = 0;   public int tally27Item4 = 0;   public int tally27Item5 = 0;   public int tally27Item6 = 0;
    public int tally28Item1 = 0;   public int tally28Item2 = 0;   public int tally28Item3 = 0;   public int tally28Item4 = 0;   public int tally28Item5 = 0;   public int tally28Item6 = 0;
    public int tally29Item1 = 0;   public int tally29Item2 = 0;   public int tally29Item3 = 0;   public int tally29Item4 = 0;   public int tally29Item5 = 0;   public int tally29Item6 = 0;
    public int tally30Item1 = 0;   public int tally30Item2 = 0;   public int tally30Item3 = 0;   public int tally30Item4 = 0;   public int tally30Item5 = 0;   public int tally30Item6 = 0;
    public int tally31Item1 = 0;   public int tally31Item2 = 0;   public int tally31Item3 = 0;   public int tally31Item4 = 0;   public int tally31Item5 = 0;

    /**
     * The flag picks one row and raises every counter in that row by exactly one. Any other flag
     * value, including a negative one, leaves every tally unchanged. Nothing here ever decrements
     * or resets a counter.
     */
    public static void bumpTallies(Reports reports, int flag) {
        if( flag == 0){ reports.tally0Item1++; reports.tally0Item2++; reports.tally0Item3++; reports.tally0Item4++; reports.tally0Item5++; reports.tally0Item6++; }
        else if(flag == 1){ reports.tally1Item1++; reports.tally1Item2++; reports.tally1Item3++; reports.tally1Item4++; reports.tally1Item5++; reports.tally1Item6++; }
        else if(flag == 2){ reports.tally2Item1++; reports.tally2Item2++; reports.tally2Item3++; reports.tally2Item4++; reports.tally2Item5++; reports.tally2Item6++; }
        else if(flag == 3){ reports.tally3Item1++; reports.tally3Item2++; reports.tally3Item3++; reports.tally3Item4++; reports.tally3Item5++; reports.tally3Item6++; }
        else if(flag == 4){ reports.tally4Item1++; reports.tally4Item2++; reports.tally4Item3++; reports.tally4Item4++; reports.tally4Item5++; reports.tally4Item6++; }
        else if(flag == 5){ reports.tally5Item1++; reports.tally5Item2++; reports.tally5Item3++; reports.tally5Item4++; reports.tally5Item5++; reports.tally5Item6++; }
        else if(flag == 6){ reports.tally6Item1++; reports.tally6Item2++; reports.tally6Item3++; reports.tally6Item4++; reports.tally6Item5++; reports.tally6Item6++; }
        else if(flag == 7){ reports.tally7Item1++; reports.tally7Item2++; reports.tally7Item3++; reports.tally7Item4++; reports.tally7Item5++; reports.tally7Item6++; }
        else if(flag == 8){ reports.tally8Item1++; reports.tally8Item2++; reports.tally8Item3++; reports.tally8Item4++; reports.tally8Item5++; reports.tally8Item6++; }
        else if(flag == 9){ reports.tally9Item1++; reports.tally9Item2++; reports.tally9Item3++; reports.tally9Item4++; reports.tally9Item5++; reports.tally9Item6++; }
        else if(flag == 10){reports.tally10Item1++; reports.tally10Item2++; reports.tally10Item3++; reports.tally10Item4++; reports.tally10Item5++; reports.tally10Item6++; }
        else if(flag == 11){reports.tally11Item1++; reports.tally11Item2++; reports.tally11Item3++; reports.tally11Item4++; reports.tally11Item5++; reports.tally11Item6++; }
        else if(flag == 12){reports.tally12Item1++; reports.tally12Item2++; reports.tally12Item3++; reports.tally12Item4++; reports.tally12Item5++; reports.tally12Item6++; }
        else if(flag == 13){reports.tally13Item1++; reports.tally13Item2++; reports.tally13Item3++; reports.tally13Item4++; reports.tally13Item5++; reports.tally13Item6++; }
        else if(flag == 14){reports.tally14Item1++; reports.tally14Item2++; reports.tally14Item3++; reports.tally14Item4++; reports.tally14Item5++; reports.tally14Item6++; }
        else if(flag == 15){reports.tally15Item1++; reports.tally15Item2++; reports.tally15Item3++; reports.tally15Item4++; reports.tally15Item5++; reports.tally15Item6++; }
        else if(flag == 16){reports.tally16Item1++; reports.tally16Item2++; reports.tally16Item3++; reports.tally16Item4++; reports.tally16Item5++; reports.tally16Item6++; }
        else if(flag == 17){reports.tally17Item1++; reports.tally17Item2++; reports.tally17Item3++; reports.tally17Item4++; reports.tally17Item5++; reports.tally17Item6++; }
        else if(flag == 18){reports.tally18Item1++; reports.tally18Item2++; reports.tally18Item3++; reports.tally18Item4++; reports.tally18Item5++; reports.tally18Item6++; }
        else if(flag == 19){reports.tally19Item1++; reports.tally19Item2++; reports.tally19Item3++; reports.tally19Item4++; reports.tally19Item5++; reports.tally19Item6++; }
        else if(flag == 20){reports.tally20Item1++; reports.tally20Item2++; reports.tally20Item3++; reports.tally20Item4++; reports.tally20Item5++; reports.tally20Item6++; }
        else if(flag == 21){reports.tally21Item1++; reports.tally21Item2++; reports.tally21Item3++; reports.tally21Item4++; reports.tally21Item5++; reports.tally21Item6++; }
        else if(flag == 22){reports.tally22Item1++; reports.tally22Item2++; reports.tally22Item3++; reports.tally22Item4++; reports.tally22Item5++; reports.tally22Item6++; }
        else if(flag == 23){reports.tally23Item1++; reports.tally23Item2++; reports.tally23Item3++; reports.tally23Item4++; reports.tally23Item5++; reports.tally23Item6++; }
        else if(flag == 24){reports.tally24Item1++; reports.tally24Item2++; reports.tally24Item3++; reports.tally24Item4++; reports.tally24Item5++; reports.tally24Item6++; }
        else if(flag == 25){reports.tally25Item1++; reports.tally25Item2++; reports.tally25Item3++; reports.tally25Item4++; reports.tally25Item5++; reports.tally25Item6++; }
        else if(flag == 26){reports.tally26Item1++; reports.tally26Item2++; reports.tally26Item3++; reports.tally26Item4++; reports.tally26Item5++; reports.tally26Item6++; }
        else if(flag == 27){reports.tally27Item1++; reports.tally27Item2++; reports.tally27Item3++; reports.tally27Item4++; reports.tally27Item5++; reports.tally27Item6++; }
        else if(flag == 28){reports.tally28Item1++; reports.tally28Item2++; reports.tally28Item3++; reports.tally28Item4++; reports.tally28Item5++; reports.tally28Item6++; }
        else if(flag == 29){reports.tally29Item1++; reports.tally29Item2++; reports.tally29Item3++; reports.tally29Item4++; reports.tally29Item5++; reports.tally29Item6++; }
        else if(flag == 30){reports.tally30Item1++; reports.tally30Item2++; reports.tally30Item3++; reports.tally30Item4++; reports.tally30Item5++; reports.tally30Item6++; }
        else if(flag == 31){reports.tally31Item1++; reports.tally31Item2++; reports.tally31Item3++; reports.tally31Item4++; reports.tally31Item5++; reports.tally31Item6++; }
        else if(flag == 32){reports.tally32Item1++; reports.tally32Item2++; reports.tally32Item3++; reports.tally32Item4++; reports.tally32Item5++; reports.tally32Item6++; }
        else if(flag == 33){reports.tally33Item1++; reports.tally33Item2++; reports.tally33Item3++; reports.tally33Item4++; reports.tally33Item5++; reports.tally33Item6++; }
        else if(flag == 34){reports.tally34Item1++; reports.tally34Item2++; reports.tally34Item3++; reports.tally34Item4++; reports.tally34Item5++; reports.tally34Item6++; }
        else if(flag == 35){reports.tally35Item1++; reports.tally35Item2++; reports.tally35Item3++; reports.tally35Item4++; reports.tally35Item5++; reports.tally35Item6++; }
        else if(flag == 36){reports.tally36Item1++; reports.tally36Item2++; reports.tally36Item3++; reports.tally36Item4++; reports.tally36Item5++; reports.tally36Item6++; }
        else if(flag == 37){reports.tally37Item1++; reports.tally37Item2++; reports.tally37Item3++; reports.tally37Item4++; reports.tally37Item5++; reports.tally37Item6++; }
        else if(flag == 38){reports.tally38Item1++; reports.tally38Item2++; reports.tally38Item3++; reports.tally38Item4++; reports.tally38Item5++; reports.tally38Item6++; }
        else if(flag == 39){reports.tally39Item1++; reports.tally39Item2++; reports.tally39Item3++; reports.tally39Item4++; reports.tally39Item5++; reports.tally39Item6++; }
        else if(flag == 40){reports.tally40Item1++; reports.tally40Item2++; reports.tally40Item3++; reports.tally40Item4++; reports.tally40Item5++; reports.tally40Item6++; }
        else if(flag == 41){reports.tally41Item1++; reports.tally41Item2++; reports.tally41Item3++; reports.tally41Item4++; reports.tally41Item5++; reports.tally41Item6++; }
        else if(flag == 42){reports.tally42Item1++; reports.tally42Item2++; reports.tally42Item3++; reports.tally42Item4++; reports.tally42Item5++; reports.tally42Item6++; }
        else if(flag == 43){reports.tally43Item1++; reports.tally43Item2++; reports.tally43Item3++; reports.tally43Item4++; reports.tally43Item5++; reports.tally43Item6++; }
        else if(flag == 44){reports.tally44Item1++; reports.tally44Item2++; reports.tally44Item3++; reports.tally44Item4++; reports.tally44Item5++; reports.tally44Item6++; }
        else if(flag == 45){reports.tally45Item1++; reports.tally45Item2++; reports.tally45Item3++; reports.tally45Item4++; reports.tally45Item5++; reports.tally45Item6++; }
        else if(flag == 46){reports.tally46Item1++; reports.tally46Item2++; reports.tally46Item3++; reports.tally46Item4++; reports.tally46Item5++; reports.tally46Item6++; }
        else if(flag == 47){reports.tally47Item1++; reports.tally47Item2++; reports.tally47Item3++; reports.tally47Item4++; reports.tally47Item5++; reports.tally47Item6++; }
        else if(flag == 48){reports.tally48Item1++; reports.tally48Item2++; reports.tally48Item3++; reports.tally48Item4++; reports.tally48Item5++; reports.tally48Item6++; }
        else if(flag == 49){reports.tally49Item1++; reports.tally49Item2++; reports.tally49Item3++; reports.tally49Item4++; reports.tally49Item5++; reports.tally49Item6++; }
        else if(flag == 50){reports.tally50Item1++; reports.tally50Item2++; reports.tally50Item3++; reports.tally50Item4++; reports.tally50Item5++; reports.tally50Item6++; }
    }
    /**
     * Divides each value by 2 in place, so repeated calls compound: two calls leave a quarter and
     * three leave an eighth. No assignment reads another field, so the order of the lines does not
     * affect the result.
     */
    public static void halveSizes(Reports reports) {
        reports.lastAverage      /= 2f;
        reports.metricLowerX1     /= 2f;
        reports.metricLowerL7     /= 2f;
        reports.metricLowerX7     /= 2f;
        reports.metricJ1     /= 2f;
        reports.metricV1     /= 2f;
        reports.metricJ7     /= 2f;
        reports.metricV7     /= 2f;

        reports.metricLowerH2      /= 2f;
        reports.metricLowerT2 /= 2f;
        reports.metricLowerH8     /= 2f;
        reports.metricLowerT8   /= 2f;
        reports.metricF2        /= 2f;
        reports.metricR2     /= 2f;
        reports.metricF8    /= 2f;
        reports.metricR8    /= 2f;


        reports.metricLowerD3      /= 2f;
        reports.metricLowerP3 /= 2f;
        reports.metricLowerD9     /= 2f;
        reports.metricLowerP9   /= 2f;
        reports.metricB3        /= 2f;
        reports.metricN3     /= 2f;
        reports.metricB9    /= 2f;
        reports.metricN9    /= 2f;
        reports.metricZ3    /= 2f;

        reports.metricLowerL4     /= 2f;
        reports.metricZ9     /= 2f;
        reports.metricLowerLa     /= 2f;

        reports.metricLowerX4     /= 2f;
        reports.metricJ4     /= 2f;
        reports.metricLowerXa     /= 2f;
        reports.metricJa     /= 2f;
        reports.metricV4     /= 2f;

        reports.metricLowerH5     /= 2f;
        reports.metricVa     /= 2f;
        reports.metricHb     /= 2f;

        reports.metricLowerT5  /= 2f;
        reports.metricF5       /= 2f;
        reports.metricTb       /= 2f;
        reports.metricFb       /= 2f;
        reports.metricR5       /= 2f;

        reports.metricLowerD6  /= 2f;
        reports.metricRb       /= 2f;
        reports.metricDc       /= 2f;

        reports.metricLowerP6 /= 2f;
        reports.metricB6      /= 2f;
        reports.metricN6      /= 2f;
        reports.metricZ6      /= 2f;
    }
    public static void populateReportOf(Reports reports) {
        reports.populateReport();
    }
    /**
     * The result depends only on the month part of date. For example, "1402/07/15" gives the name
     * for month 07.
     */
    public static String getMonthName(Reports reports, String date){

        return persianMonthName(date);

    }
    /**
     * Returns an inclusive [start, end] pair of zero-padded YYYY/MM/DD strings for one half-year
     * in the three-year window ending at the current year. Any subject outside 0..5 returns an
     * empty list.
     */
    public static ArrayList<String> getDateRanges(Reports reports, int subject) {

        String date = reports.getTimeZ.getTimeMetod("date");
        ArrayList<String> range =new ArrayList<>();

        String[] currentDate = date.split("/");

        // A date string without "/" falls back to year 1400. A non-numeric year part makes
        // parseInt throw NumberFormatException.
        int currentYear = currentDate.length > 1 ? Integer.parseInt(currentDate[0]) : 1400;

        // last day of the current year's twelfth month
        String trLastDay = "/12/" + lastDayOfMonth(currentYear);

        // Subjects run oldest first. 0 and 1 are the first and second halves of two years ago, 2
        // and 3 are last year, and 4 and 5 are the current year. For example, if today is
        // 1402/05/10, subject 1 gives ["1400/07/01", "1400/12/29"].
        if (subject == 0){
            range.add((currentYear - 2) + "/01/01");
            // Day 31 is valid here because the first six Solar Hijri months have 31 days each.
            range.add((currentYear - 2) + "/06/31");
        } else if (subject == 1) {
            range.add((currentYear - 2) + "/07/01");
            // The end day is looked up for that range's own year, not the current year, because
            // the twelfth month has 29 or 30 days depending on the year.
            range.add((currentYear - 2) + "/12/" + lastDayOfMonth(currentYear - 2));

        } else if (subject == 2) {
            range.add((currentYear - 1) + "/01/01");
            range.add((currentYear - 1) + "/06/31");

        } else if (subject == 3) {
            range.add((currentYear - 1) + "/07/01");
            range.add((currentYear - 1) + "/12/" + lastDayOfMonth(currentYear - 1));

        } else if (subject == 4) {
            range.add((currentYear) + "/01/01");
            range.add((currentYear) + "/06/31");

        } else if (subject == 5) {
            range.add((currentYear) + "/07/01");
            // trLastDay was computed for currentYear, which is the year this range covers. For
            // example, in 1403 this gives "1403/12/30".
            range.add((currentYear) + trLastDay);

        }
        return range;
    }
    // Last day of the twelfth month of the given Solar Hijri year: 30 in leap years, else 29.
    public static String lastDayOfMonth(int yearTr) {
        // Any year not listed below gets "29", including every year before 1399 and after 1416.
        String lastDay = "29";
        if (yearTr == 1399 || yearTr == 1403 || yearTr == 1408
                || yearTr == 1412 || yearTr == 1416)
            lastDay = "30";
        return lastDay;
    }
    /**
     * Maps the two-digit month after the first "/" to its Persian month name.
     */
    public static String persianMonthName(String mm) {
        String date = mm;
        String[] split = date.split("/");
        String s = " ";
        // An empty string returns a single space " " without splitting.
        if (date.length()>0) {
            // A non-empty input must contain at least one "/", otherwise split[1] throws
            // ArrayIndexOutOfBoundsException. The month must be zero-padded: "1" or "13" matches
            // nothing and returns " ".
            if (split[1].equals("01")) {
                s = "فروردین";
            } else if (split[1].equals("02")) {
                s = "اردیبهشت";
            } else if (split[1].equals("03")) {
                s = "خرداد";
            } else if (split[1].equals("04")) {
                s = "تیر";
            } else if (split[1].equals("05")) {
                s = "مرداد";
            } else if (split[1].equals("06")) {
                s = "شهریور";
            } else if (split[1].equals("07")) {
                s = "مهر";
            } else if (split[1].equals("08")) {
                s = "آبان";
            } else if (split[1].equals("09")) {
                s = "آذر";
            } else if (split[1].equals("10")) {
                s = "دی";
            } else if (split[1].equals("11")) {
                s = "بهمن";
            } else if (split[1].equals("12")) {
                s = "اسفند";
            }
        }

        return s;
    }
    // Returns the i-th page of seven entries, or null when the list does not reach past that page.
    public static ArrayList<String> getPage(int i,List<String> list){

        // Page i covers indices 7*i through 7*i+6.
        int rowCellInsidePage = 7;

        ArrayList<String> page = new ArrayList<>();

        // The comparison is strict, so the list must hold at least one entry past the end of the
        // page. For a 15-entry list, page 0 returns indices 0..6 and page 1 returns 7..13. Page 2
        // returns null, so index 14 is never returned. A list of exactly 7 entries returns null
        // even for page 0. i must not be negative: with i = -1 and a non-empty list, the loop
        // starts at index -7 and list.get throws.
        if (list.size() > rowCellInsidePage + (i * rowCellInsidePage)){
           for (int j = 0 + (i * rowCellInsidePage) ; j < rowCellInsidePage + (i * rowCellInsidePage); j++) {
                page.add(list.get(j));
           }
        }else {
            page = null;
        }


        return page;
    }
    /**
     * Returns 36 month prefixes of the form YYYY/MM/, oldest first, covering two years ago through
     * the current year. The key for year offset y (0..2) and month m is at index 12*y + (m-1). For
     * example, in 1402 index 0 is "1400/01/" and index 35 is "1402/12/".
     */
    public static ArrayList<String> getMonthKeys(Reports reports){

        String date = reports.getTimeZ.getTimeMetod("date");
        ArrayList<String> range =new ArrayList<>();

        String[] currentDate = date.split("/");

        // Uses the same 1400 fallback as getDateRanges, so the two methods agree on the window
        // when the date has no "/".
        int currentYear = currentDate.length > 1 ? Integer.parseInt(currentDate[0]) : 1400;


            // The trailing "/" makes each key a prefix of every full date in that month. For
            // example, "1400/01/" is a prefix of "1400/01/15".
            range.add((currentYear - 2) + "/" + "01" + "/");
            range.add((currentYear - 2) + "/" + "02" + "/");
            range.add((currentYear - 2) + "/" + "03" + "/");
            range.add((currentYear - 2) + "/" + "04" + "/");
            range.add((currentYear - 2) + "/" + "05" + "/");
            range.add((currentYear - 2) + "/" + "06" + "/");
            range.add((currentYear - 2) + "/" + "07" + "/");
            range.add((currentYear - 2) + "/" + "08" + "/");
            range.add((currentYear - 2) + "/" + "09" + "/");
            range.add((currentYear - 2) + "/" + "10" + "/");
            range.add((currentYear - 2) + "/" + "11" + "/");
            range.add((currentYear - 2) + "/" + "12" + "/");


            range.add((currentYear - 1) + "/" + "01" + "/");
            range.add((currentYear - 1) + "/" + "02" + "/");
            range.add((currentYear - 1) + "/" + "03" + "/");
            range.add((currentYear - 1) + "/" + "04" + "/");
            range.add((currentYear - 1) + "/" + "05" + "/");
            range.add((currentYear - 1) + "/" + "06" + "/");
            range.add((currentYear - 1) + "/" + "07" + "/");
            range.add((currentYear - 1) + "/" + "08" + "/");
            range.add((currentYear - 1) + "/" + "09" + "/");
            range.add((currentYear - 1) + "/" + "10" + "/");
            range.add((currentYear - 1) + "/" + "11" + "/");
            range.add((currentYear - 1) + "/" + "12" + "/");

            range.add((currentYear) + "/" + "01" + "/");
            range.add((currentYear) + "/" + "02" + "/");
            range.add((currentYear) + "/" + "03" + "/");
            range.add((currentYear) + "/" + "04" + "/");
            range.add((currentYear) + "/" + "05" + "/");
            range.add((currentYear) + "/" + "06" + "/");
            range.add((currentYear) + "/" + "07" + "/");
            range.add((currentYear) + "/" + "08" + "/");
            range.add((currentYear) + "/" + "09" + "/");
            range.add((currentYear) + "/" + "10" + "/");
            range.add((currentYear) + "/" + "11" + "/");
            range.add((currentYear) + "/" + "12" + "/");



        return range;
    }
}
