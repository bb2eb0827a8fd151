/*
 * Computes Shamsi calendar dates relative to today and builds the date-range strings for a week,
 * season or year. Every method shares the mutable fields sal, mah and roz. getCurrentShamsiDate
 * loads today from PersianCalendar, and backInDay, backinMonth and backInYear move those fields
 * backward in place, each returning a formatted string. backInDay and the range methods reload
 * today first, but backinMonth and backInYear work from whatever the fields already hold, so call
 * order matters. Leap years are decided by matching a two-digit year ending against a fixed list.
 */
package com.example.jazireh.Class;

import android.util.Log;

import java.util.ArrayList;

public class BackInTimeF_F {

    PersianCalendar persianCalendar = new PersianCalendar();

    /**
     * Day, month and year of the working date. All three are 0 until getCurrentShamsiDate runs.
     */
    int roz = 0;
    int mah = 0;
    int sal = 0;
    Boolean Kabise = false;


    /**
     * Weekday index 0 to 6 set by getEndAndFirstWeek. It is the number of days back to the week's
     * first day.
     */
    int shomareRozHafte = 0;
    String changeData;


    int firstWeekYear;
    int firstWeekMonth;
    int firstWeekDay;
    int endWeekYear;
    int endWeekMonth;
    int endWeekDate;

    String SeasonName;
    String txt_khoroji_findWeek;
    String txt_khoroji_findSeoson;
    String txt_khoroji_findYear;


    public BackInTimeF_F( ) {


    }


    /////Return Correct Value (xx/xx/xx)////////////////
    /////Function start
    public String returnCorrectValue(int i) {
        // Any value up to 9 gets a leading zero: 5 gives "05", 0 gives "00", and 12 or 1403 stay
        // as they are.
        String s = "";

        //make xx/x/xx ro chan x/1/1==>01/01/01
        if (i <= 9) {
            s = "0" + String.valueOf(i);
        } else s = String.valueOf(i);

        return s;
    }

    /////////////////////////Leap year (Kabise) or Not///////////////
    public boolean KabiseHastYaNa(String year) {
        // Reset on each call so a true from an earlier year does not carry over.
        Kabise = false;

        // Matching is exact on strings, so callers pass the padded two-digit ending. For example,
        // 1403 % 100 = 3 becomes "03", a match, while 1402 gives "02", no match.
        ArrayList<String> arrayList = new ArrayList<>();

        arrayList.add("95");
        arrayList.add("99");
        arrayList.add("03");
        arrayList.add("08");
        arrayList.add("13");

        for (int i = 0; i < arrayList.size(); i++) {

            if (year.equals(arrayList.get(i))) {
                Kabise = true;
                // Jumping i to the size ends the loop after the first match.
                i = arrayList.size();
            }
        }

        return Kabise;
    }

    public void getCurrentShamsiDate() {
        // Expects a dash-separated year-month-day string. parseInt throws on any non-numeric part.
        String[] spearts = persianCalendar.getCurrentShamsiShortdash().split("-");
        sal = Integer.parseInt(spearts[0]);
        mah = Integer.parseInt(spearts[1]);
        roz = Integer.parseInt(spearts[2]);
    }

    //// backInDay Function//////////////
    public String backInDay(int backNumber) {
        // Reloads today, so every call counts back from today rather than from a previous result.
        getCurrentShamsiDate();
        ////146/12/9  ===> 146/12/7 backInDay(2)
        if (KabiseHastYaNa(returnCorrectValue(sal % 100)) != true) {
            // Crosses at most one month boundary, so backNumber must be smaller than roz plus the
            // length of the previous month. Example: 1403/01/05 with backInDay(7) borrows a month
            // and a year, giving 1402/12/27.
            if (roz > backNumber) {
                // No borrow needed, for example day 10 with backNumber 3 gives day 7.
                roz = roz - backNumber;
            } else if (roz <= backNumber) {
                // Equality also borrows, since day 0 does not exist. For example, 1402/05/05 with
                // backInDay(5) steps to month 4 and sets roz = 0 + 31, giving 1402/04/31.
                backinMonth(1);
                // The length added comes from the month reached after the borrow: 31 for months 1
                // to 6, 30 for 7 to 11, and for month 12 30 only when the year reached is leap.
                if (mah < 7 && mah > 0) {
                    roz = (roz - backNumber) + 31;
                } else if (mah > 6 && mah < 13) {
                    roz = (roz - backNumber) + (mah == 12 && !KabiseHastYaNa(returnCorrectValue(sal % 100)) ? 29 : 30);
                }
            }
            changeData = returnCorrectValue(sal) + "/" + returnCorrectValue(mah) + "/" + returnCorrectValue(roz);
        } else {
            // When today's year is leap, a borrow into month 12 lands in the year before, which
            // the list never marks as leap. That is why 29 is used directly. Example: 1403/01/03
            // with backInDay(5) goes to 1402/12, and roz = 3 - 5 + 29 = 27.
            if (roz > backNumber) {
                roz = roz - backNumber;
            } else if (roz <= backNumber) {
                backinMonth(1);
                if (mah < 7 && mah > 0) {
                    roz = (roz - backNumber) + 31;
                } else if (mah > 6 && mah < 13) {
                    if (mah == 12) {
                        roz = (roz - backNumber) + 29;
                    } else
                        roz = (roz - backNumber) + 30;
                }
            }
            changeData = returnCorrectValue(sal) + "/" + returnCorrectValue(mah) + "/" + returnCorrectValue(roz);
        }
        return changeData;
    }

    //// backInYear Function
    public String backInYear(int backNumber) {
        // Does not reload today. It subtracts from the current sal, and leaves the month and day
        // untouched.
        sal = sal - backNumber;
        return returnCorrectValue(sal) + "/" + returnCorrectValue(mah) + "/" + returnCorrectValue(roz);
    }


    ///// backInMonth Function
    public String backinMonth(int backMonth) {

        //ex 146/1/10 =====> backInMonth(4)//mah=9,sal=145
        if (mah > backMonth) {
            mah = mah - backMonth;
        } else if (mah <= backMonth) {
            backInYear(1);
            mah = mah - backMonth;
            mah = mah + 12;
        }
        return returnCorrectValue(sal) + "/" + returnCorrectValue(mah) + "/" + returnCorrectValue(roz);

    }


    ////findSeason function ( fasl )
    public String findSeasonNameThatUserInIt() {

        getCurrentShamsiDate();
        // Months 1-3, 4-6, 7-9 and 10-12 map to the four season names in order. A month outside
        // 1-12 leaves the previous SeasonName.
        if (mah > 0 && mah < 4) {
            SeasonName = "bahar";
        } else if (mah > 3 && mah < 7) {
            SeasonName = "tabestan";
        } else if (mah > 6 && mah < 10) {
            SeasonName = "paiz";
        } else if (mah > 9 && mah < 13) {
            SeasonName = "zemeston";
        }
        return SeasonName;

    }


    //// FindSeason Function
    public String getEndAndFirstSeason(String userSeason, String SeasonName) {

        getCurrentShamsiDate();

        if (SeasonName.equals("bahar")) {

            if (userSeason.equals(SeasonName)) {

                txt_khoroji_findSeoson = sal + "/1/1/" + sal + "/" + mah + "/" + roz;

            } else {
                txt_khoroji_findSeoson = sal + "/1/1/" + sal + "/3/31";
            }

        } else if (SeasonName.equals("tabestan")) {

            if (userSeason.equals(SeasonName)) {
                txt_khoroji_findSeoson = sal + "/4/1/" + sal + "/" + mah + "/" + roz;
            } else {
                txt_khoroji_findSeoson = sal + "/4/1/" + sal + "/6/31";
            }

        } else if (SeasonName.equals("paiz")) {

            if (userSeason.equals(SeasonName)) {

                txt_khoroji_findSeoson = sal + "/7/1/" + sal + "/" + mah + "/" + roz;
            } else {
                txt_khoroji_findSeoson = sal + "/7/1/" + sal + "/9/30";
            }

        } else if (SeasonName.equals("zemeston")) {

            if (userSeason.equals(SeasonName)) {
                txt_khoroji_findSeoson = sal + "/10/1/" + sal + "/" + mah + "/" + roz;

            } else {
                // Month 12 ends on day 30 in a leap year and on day 29 otherwise.
                txt_khoroji_findSeoson = sal + "/10/1/" + sal + "/12/" + (KabiseHastYaNa(returnCorrectValue(sal % 100)) ? 30 : 29);
            }
        }
        return txt_khoroji_findSeoson;
    }


    //// getEndAndFirstWeek Function
    public String getEndAndFirstWeek(int backWeek) {
        String weekDay = persianCalendar.getCurrentShamsiWeekDay();

        txt_khoroji_findWeek = "";
        getCurrentShamsiDate();
        Log.i("AppLog", "WeekDay:::::" + weekDay);

        // Each matched weekday text sets the index to its position in this chain, 0 to 6. Text
        // matching none keeps the previous index.
        if (weekDay.equals("\u0634\u0646\u0628\u0647")) {
            shomareRozHafte = 0;
        } else if (weekDay.equals("\u06cc\u06a9\u0634\u0646\u0628\u0647")) {

            shomareRozHafte = 1;
            Log.i("AppLog", "" + shomareRozHafte);
        } else if (weekDay.equals("\u062f\u0648\u0634\u0646\u0628\u0647")) {


            shomareRozHafte = 2;
        } else if (weekDay.equals("\u0633\u0647 \u0634\u0646\u0628\u0647")) {


            shomareRozHafte = 3;
        } else if (weekDay.equals("\u0686\u0647\u0627\u0631\u0634\u0646\u0628\u0647")) {

            shomareRozHafte = 4;
        } else if (weekDay.equals("\u067e\u0646\u062c \u0634\u0646\u0628\u0647")) {


            shomareRozHafte = 5;
        } else if (weekDay.equals("\u062c\u0645\u0639\u0647")) {

            shomareRozHafte = 6;
        }

        // The current week runs from shomareRozHafte days back to today. With index 3 on
        // 1403/05/10 this gives "1403/5/7/1403/5/10".
        if (backWeek == 0) {

            endWeekDate = roz;
            endWeekMonth = mah;
            endWeekYear = sal;


            backInDay(shomareRozHafte);

            firstWeekDay = roz;
            firstWeekMonth = mah;
            firstWeekYear = sal;

            txt_khoroji_findWeek = firstWeekYear + "/" + firstWeekMonth + "/" + firstWeekDay + "/" + endWeekYear + "/" + endWeekMonth + "/" + endWeekDate;
        }

        // Both steps count from today because backInDay reloads. With index 3 on 1403/05/10, the
        // end is 4 days back (1403/5/6) and the start is 10 days back, a borrow to 1403/4/31.
        if (backWeek == 1) {

            backInDay(shomareRozHafte + 1);

            endWeekDate = roz;
            endWeekMonth = mah;
            endWeekYear = sal;


            backInDay(shomareRozHafte + 7);

            firstWeekDay = roz;
            firstWeekMonth = mah;
            firstWeekYear = sal;

            txt_khoroji_findWeek = firstWeekYear + "/" + firstWeekMonth + "/" + firstWeekDay + "/" + endWeekYear + "/" + endWeekMonth + "/" + endWeekDate;
        }

        // Two weeks back the range spans shomareRozHafte + 14 to shomareRozHafte + 8 days before
        // today. Any backWeek other than 0, 1 or 2 returns "".
        if (backWeek == 2) {

            backInDay(shomareRozHafte + 8);

            endWeekDate = roz;
            endWeekMonth = mah;
            endWeekYear = sal;


            backInDay(shomareRozHafte + 14);

            firstWeekDay = roz;
            firstWeekMonth = mah;
            firstWeekYear = sal;

            txt_khoroji_findWeek = firstWeekYear + "/" + firstWeekMonth + "/" + firstWeekDay + "/" + endWeekYear + "/" + endWeekMonth + "/" + endWeekDate;

        }

        return txt_khoroji_findWeek;
    }

    //// getEndAndFirstYear Function
    public String getEndAndFirstYear(int backYear) {

        getCurrentShamsiDate();

        if (backYear == 0) {
            // 0 means from the first day of the current year to today. 1 and 2 give whole earlier
            // years, each ending on the next year's 1/1. Other values return the previous result.
            txt_khoroji_findYear = sal + "/1/1/" + sal + "/" + mah + "/" + roz;
        } else if (backYear == 1) {
            // Java evaluates left to right, so sal - 1 is done as integer arithmetic before string
            // joining. For 1403 this gives "1402/1/1/1403/1/1".
            txt_khoroji_findYear = sal - 1 + "/1/1/" + sal + "/1/1";
        } else if (backYear == 2) {
            txt_khoroji_findYear = sal - 2 + "/1/1/" + (sal - 1) + "/1/1";
        }

        return txt_khoroji_findYear;

    }


}
