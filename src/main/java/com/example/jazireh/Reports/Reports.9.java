package com.example.jazireh.Reports;

import android.util.Log;
import android.widget.TextView;

import com.example.jazireh.Class.DateConverter;
import com.example.jazireh.Class.PersianCalendar;

import app.listeners.BaseActivity;

import java.util.ArrayList;
import java.util.Calendar;

import app.adapters.UiHelper;

/**
 * Screen that builds the Persian date list used by reports; it reads the weekday and dates through
 * the calendar field and UiHelper.
 */
public class Reports extends BaseActivity {
    public TextView dateFromText;


    /**
     * Must be assigned before returnWeekDays runs, or the weekday lookup throws a
     * NullPointerException.
     */
    public PersianCalendar calendar;

    public float metricLowerD1 = 0.0f;
    public float metricLowerI1 = 0.0f;
    public float distance = 0.0f;


    // Builds Persian dates: the remaining days up to Friday (furthest first), today, then the 399 previous days.
    public final ArrayList returnWeekDays(String tripSearchDate) {
        // The weekday is matched by exact string equality against seven names. Any other text,
        // including a different spacing of a two-word name, matches no branch and the method
        // returns an empty list. A null weekday throws on the first equals call.
        String weekDay = calendar.getCurrentShamsiWeekDay();
        ArrayList<String> strings = new ArrayList<>();

        Log.i("jordan", "returnWeekDays: " + tripSearchDate);
        // Sunday branch: five days ahead reach Friday, so the list holds 5 + 1 + 399 = 405 dates.
        if (weekDay.equals("یکشنبه")) {
            DateConverter dateConverter = new DateConverter();
            // Counting down from the largest offset puts the furthest future date first. A fresh
            // Calendar is needed on each pass because add() accumulates on the same instance.
            for (int i = 5; i > 0; i--) {
                Calendar calendar1 = Calendar.getInstance();
                calendar1.add(Calendar.DATE, i);

                int currentYear = calendar1.get(Calendar.YEAR);
                int currentMonth = calendar1.get(Calendar.MONTH);
                // Calendar.MONTH is zero-based, so January comes back as 0 and becomes 1 here.
                currentMonth = currentMonth + 1;
                // The same converter is reused for every date in the branch. getMonth and getDay
                // must be read after this call and before the next one, or they belong to another
                // date.
                currentYear = UiHelper.getPersianYear(calendar1, 5, dateConverter, currentYear, currentMonth);

                int monthField = dateConverter.getMonth();
                int dayField = dateConverter.getDay();

                // Pads to two digits: month 3 becomes "03", day 9 becomes "09", and 11 stays "11".
                // The year is never padded.
                String monthFinal = monthField < 10 ? ("0" + monthField) : "" + monthField;
                String dayFinal = dayField < 10 ? ("0" + dayField) : "" + dayField;

                // Joins year, month and day with "/" separators. For month 3 and day 9 this ends
                // in "/03/09".
                String persianDateFromDtc = UiHelper.concatFive(currentYear, "/", monthFinal, "/", dayFinal);
                strings.add(persianDateFromDtc);
            }

            // Inside the branches, the local name calendar shadows the PersianCalendar field, so
            // this refers to java.util.Calendar for the current moment.
            Calendar calendar = Calendar.getInstance();
            int currentYear = calendar.get(Calendar.YEAR);
            int currentMonth = calendar.get(Calendar.MONTH);
            currentMonth = currentMonth + 1;
            currentYear = UiHelper.getPersianYear(calendar, 5, dateConverter, currentYear, currentMonth);

            int monthField = dateConverter.getMonth();
            int dayField = dateConverter.getDay();

            String monthFinal = monthField < 10 ? ("0" + monthField) : "" + monthField;
            String dayFinal = dayField < 10 ? ("0" + dayField) : "" + dayField;

            String persianDateFromDtc = UiHelper.concatFive(currentYear, "/", monthFinal, "/", dayFinal);
            strings.add(persianDateFromDtc);


            // Offsets 1 through 399 run from yesterday backwards, so today, already added above,
            // is not repeated.
            for (int i = 1; i < 400; i++) {
                Calendar calendar1 = Calendar.getInstance();
                calendar1.add(Calendar.DATE, -i);

                int currentYear1 = calendar1.get(Calendar.YEAR);
                int currentMonth1 = calendar1.get(Calendar.MONTH);
                currentMonth1 = currentMonth1 + 1;
                currentYear1 = UiHelper.getPersianYear(calendar1, 5, dateConverter, currentYear1, currentMonth1);

                int monthField1 = dateConverter.getMonth();
                int dayField1 = dateConverter.getDay();

                String monthFinal1 = monthField1 < 10 ? ("0" + monthField1) : "" + monthField1;
                String dayFinal1 = dayField1 < 10 ? ("0" + dayField1) : "" + dayField1;

                String persianDateFromDtc1 = UiHelper.concatFive(currentYear1, "/", monthFinal1, "/", dayFinal1);
                strings.add(persianDateFromDtc1);
            }
        } else if (weekDay.equals("دوشنبه")) {
            DateConverter dateConverter = new DateConverter();
            for (int i = 4; i > 0; i--) {

                Calendar calendar1 = Calendar.getInstance();
                calendar1.add(Calendar.DATE, i);

                int currentYear = calendar1.get(Calendar.YEAR);
                int currentMonth = calendar1.get(Calendar.MONTH);
                currentMonth = currentMonth + 1;
                currentYear = UiHelper.getPersianYear(calendar1, 5, dateConverter, currentYear, currentMonth);

                int monthField = dateConverter.getMonth();
                int dayField = dateConverter.getDay();

                String monthFinal = monthField < 10 ? ("0" + monthField) : "" + monthField;
                String dayFinal = dayField < 10 ? ("0" + dayField) : "" + dayField;

                String persianDateFromDtc = UiHelper.concatFive(currentYear, "/", monthFinal, "/", dayFinal);
                strings.add(persianDateFromDtc);
            }

            Calendar calendar = Calendar.getInstance();
            int currentYear = calendar.get(Calendar.YEAR);
            int currentMonth = calendar.get(Calendar.MONTH);
            currentMonth = currentMonth + 1;
            currentYear = UiHelper.getPersianYear(calendar, 5, dateConverter, currentYear, currentMonth);

            int monthField = dateConverter.getMonth();
            int dayField = dateConverter.getDay();

            String monthFinal = monthField < 10 ? ("0" + monthField) : "" + monthField;
            String dayFinal = dayField < 10 ? ("0" + dayField) : "" + dayField;

            String persianDateFromDtc = UiHelper.concatFive(currentYear, "/", monthFinal, "/", dayFinal);
            strings.add(persianDateFromDtc);


            for (int i = 1; i < 400; i++) {

                Calendar calendar1 = Calendar.getInstance();
                calendar1.add(Calendar.DATE, -i);

                int currentYear1 = calendar1.get(Calendar.YEAR);
                int currentMonth1 = calendar1.get(Calendar.MONTH);
                currentMonth1 = currentMonth1 + 1;
                currentYear1 = UiHelper.getPersianYear(calendar1, 5, dateConverter, currentYear1, currentMonth1);

                int monthField1 = dateConverter.getMonth();
                int dayField1 = dateConverter.getDay();

                String monthFinal1 = monthField1 < 10 ? ("0" + monthField1) : "" + monthField1;
                String dayFinal1 = dayField1 < 10 ? ("0" + dayField1) : "" + dayField1;

                String persianDateFromDtc1 = UiHelper.concatFive(currentYear1, "/", monthFinal1, "/", dayFinal1);
                strings.add(persianDateFromDtc1);
            }
        } else if (weekDay.equals("سه شنبه")) {
            DateConverter dateConverter = new DateConverter();
            for (int i = 3; i > 0; i--) {

                Calendar calendar1 = Calendar.getInstance();
                calendar1.add(Calendar.DATE, i);

                int currentYear = calendar1.get(Calendar.YEAR);
                int currentMonth = calendar1.get(Calendar.MONTH);
                currentMonth = currentMonth + 1;
                currentYear = UiHelper.getPersianYear(calendar1, 5, dateConverter, currentYear, currentMonth);

                int monthField = dateConverter.getMonth();
                int dayField = dateConverter.getDay();

                String monthFinal = monthField < 10 ? ("0" + monthField) : "" + monthField;
                String dayFinal = dayField < 10 ? ("0" + dayField) : "" + dayField;

                String persianDateFromDtc = UiHelper.concatFive(currentYear, "/", monthFinal, "/", dayFinal);
                strings.add(persianDateFromDtc);
            }

            Calendar calendar = Calendar.getInstance();
            int currentYear = calendar.get(Calendar.YEAR);
            int currentMonth = calendar.get(Calendar.MONTH);
            currentMonth = currentMonth + 1;
            currentYear = UiHelper.getPersianYear(calendar, 5, dateConverter, currentYear, currentMonth);

            int monthField = dateConverter.getMonth();
            int dayField = dateConverter.getDay();

            String monthFinal = monthField < 10 ? ("0" + monthField) : "" + monthField;
            String dayFinal = dayField < 10 ? ("0" + dayField) : "" + dayField;

            String persianDateFromDtc = UiHelper.concatFive(currentYear, "/", monthFinal, "/", dayFinal);
            strings.add(persianDateFromDtc);

            for (int i = 1; i < 400; i++) {

                Calendar calendar1 = Calendar.getInstance();
                calendar1.add(Calendar.DATE, -i);

                int currentYear1 = calendar1.get(Calendar.YEAR);
                int currentMonth1 = calendar1.get(Calendar.MONTH);
                currentMonth1 = currentMonth1 + 1;
                currentYear1 = UiHelper.getPersianYear(calendar1, 5, dateConverter, currentYear1, currentMonth1);

                int monthField1 = dateConverter.getMonth();
                int dayField1 = dateConverter.getDay();

                String monthFinal1 = monthField1 < 10 ? ("0" + monthField1) : "" + monthField1;
                String dayFinal1 = dayField1 < 10 ? ("0" + dayField1) : "" + dayField1;

                String persianDateFromDtc1 = UiHelper.concatFive(currentYear1, "/", monthFinal1, "/", dayFinal1);
                strings.add(persianDateFromDtc1);
            }
        } else if (weekDay.equals("چهارشنبه")) {
            DateConverter dateConverter = new DateConverter();
            for (int i = 2; i > 0; i--) {

                Calendar calendar1 = Calendar.getInstance();
                calendar1.add(Calendar.DATE, i);

                int currentYear = calendar1.get(Calendar.YEAR);
                int currentMonth = calendar1.get(Calendar.MONTH);
                currentMonth = currentMonth + 1;
                currentYear = UiHelper.getPersianYear(calendar1, 5, dateConverter, currentYear, currentMonth);

                int monthField = dateConverter.getMonth();
                int dayField = dateConverter.getDay();

                String monthFinal = monthField < 10 ? ("0" + monthField) : "" + monthField;
                String dayFinal = dayField < 10 ? ("0" + dayField) : "" + dayField;

                String persianDateFromDtc = UiHelper.concatFive(currentYear, "/", monthFinal, "/", dayFinal);
                strings.add(persianDateFromDtc);
            }

            Calendar calendar = Calendar.getInstance();
            int currentYear = calendar.get(Calendar.YEAR);
            int currentMonth = calendar.get(Calendar.MONTH);
            currentMonth = currentMonth + 1;
            currentYear = UiHelper.getPersianYear(calendar, 5, dateConverter, currentYear, currentMonth);

            int monthField = dateConverter.getMonth();
            int dayField = dateConverter.getDay();

            String monthFinal = monthField < 10 ? ("0" + monthField) : "" + monthField;
            String dayFinal = dayField < 10 ? ("0" + dayField) : "" + dayField;

            String persianDateFromDtc = UiHelper.concatFive(currentYear, "/", monthFinal, "/", dayFinal);
            strings.add(persianDateFromDtc);

            for (int i = 1; i < 400; i++) {

                Calendar calendar1 = Calendar.getInstance();
                calendar1.add(Calendar.DATE, -i);

                int currentYear1 = calendar1.get(Calendar.YEAR);
                int currentMonth1 = calendar1.get(Calendar.MONTH);
                currentMonth1 = currentMonth1 + 1;
                currentYear1 = UiHelper.getPersianYear(calendar1, 5, dateConverter, currentYear1, currentMonth1);

                int monthField1 = dateConverter.getMonth();
                int dayField1 = dateConverter.getDay();

                String monthFinal1 = monthField1 < 10 ? ("0" + monthField1) : "" + monthField1;
                String dayFinal1 = dayField1 < 10 ? ("0" + dayField1) : "" + dayField1;

                String persianDateFromDtc1 = UiHelper.concatFive(currentYear1, "/", monthFinal1, "/", dayFinal1);
                strings.add(persianDateFromDtc1);
            }
        } else if (weekDay.equals("پنج شنبه")) {
            Calendar calendar = Calendar.getInstance();
            DateConverter dateConverter = new DateConverter();
            // Moves this instance one day forward, so it cannot be reused for today.
            calendar.add(Calendar.DATE, 1);
            int currentYear = calendar.get(Calendar.YEAR);
            int currentMonth = calendar.get(Calendar.MONTH);
            currentMonth = currentMonth + 1;
            currentYear = UiHelper.getPersianYear(calendar, 5, dateConverter, currentYear, currentMonth);

            int monthField = dateConverter.getMonth();
            int dayField = dateConverter.getDay();

            String monthFinal = monthField < 10 ? ("0" + monthField) : "" + monthField;
            String dayFinal = dayField < 10 ? ("0" + dayField) : "" + dayField;

            String persianDateFromDtc = UiHelper.concatFive(currentYear, "/", monthFinal, "/", dayFinal);
            strings.add(persianDateFromDtc);

            // A new instance is taken because the first one was moved to tomorrow.
            Calendar calendar2 = Calendar.getInstance();
            int currentYear2 = calendar2.get(Calendar.YEAR);
            int currentMonth2 = calendar2.get(Calendar.MONTH);
            currentMonth2 = currentMonth2 + 1;
            currentYear2 = UiHelper.getPersianYear(calendar2, 5, dateConverter, currentYear2, currentMonth2);

            int monthField2 = dateConverter.getMonth();
            int dayField2 = dateConverter.getDay();

            String monthFinal2 = monthField2 < 10 ? ("0" + monthField2) : "" + monthField2;
            String dayFinal2 = dayField2 < 10 ? ("0" + dayField2) : "" + dayField2;

            String persianDateFromDtc2 = UiHelper.concatFive(currentYear2, "/", monthFinal2, "/", dayFinal2);
            strings.add(persianDateFromDtc2);

            for (int i = 1; i < 400; i++) {

                Calendar calendar1 = Calendar.getInstance();
                calendar1.add(Calendar.DATE, -i);

                int currentYear1 = calendar1.get(Calendar.YEAR);
                int currentMonth1 = calendar1.get(Calendar.MONTH);
                currentMonth1 = currentMonth1 + 1;
                currentYear1 = UiHelper.getPersianYear(calendar1, 5, dateConverter, currentYear1, currentMonth1);

                int monthField1 = dateConverter.getMonth();
                int dayField1 = dateConverter.getDay();

                String monthFinal1 = monthField1 < 10 ? ("0" + monthField1) : "" + monthField1;
                String dayFinal1 = dayField1 < 10 ? ("0" + dayField1) : "" + dayField1;

                String persianDateFromDtc1 = UiHelper.concatFive(currentYear1, "/", monthFinal1, "/", dayFinal1);
                strings.add(persianDateFromDtc1);
            }
        } else if (weekDay.equals("جمعه")) {
            DateConverter dateConverter = new DateConverter();
            Calendar calendar = Calendar.getInstance();
            int currentYear = calendar.get(Calendar.YEAR);
            int currentMonth = calendar.get(Calendar.MONTH);
            currentMonth = currentMonth + 1;

            currentYear = UiHelper.getPersianYear(calendar, 5, dateConverter, currentYear, currentMonth);

            int monthField = dateConverter.getMonth();
            int dayField = dateConverter.getDay();

            String monthFinal = monthField < 10 ? ("0" + monthField) : "" + monthField;
            String dayFinal = dayField < 10 ? ("0" + dayField) : "" + dayField;

            String persianDateFromDtc = UiHelper.concatFive(currentYear, "/", monthFinal, "/", dayFinal);
            strings.add(persianDateFromDtc);

            for (int i = 1; i < 400; i++) {

                Calendar calendar1 = Calendar.getInstance();
                calendar1.add(Calendar.DATE, -i);

                int currentYear1 = calendar1.get(Calendar.YEAR);
                int currentMonth1 = calendar1.get(Calendar.MONTH);
                currentMonth1 = currentMonth1 + 1;
                currentYear1 = UiHelper.getPersianYear(calendar1, 5, dateConverter, currentYear1, currentMonth1);

                int monthField1 = dateConverter.getMonth();
                int dayField1 = dateConverter.getDay();

                String monthFinal1 = monthField1 < 10 ? ("0" + monthField1) : "" + monthField1;
                String dayFinal1 = dayField1 < 10 ? ("0" + dayField1) : "" + dayField1;



                String persianDateFromDtc1 = UiHelper.concatFive(currentYear1, "/", monthFinal1, "/", dayFinal1);
                strings.add(persianDateFromDtc1);
            }

        } else if (weekDay.equals("شنبه")) {
            DateConverter dateConverter = new DateConverter();
            // Same descending order as the other branches: the date six days ahead comes first and
            // tomorrow comes last before today.
            for (int i = 6; i > 0; i--) {
                Calendar calendar1 = Calendar.getInstance();
                calendar1.add(Calendar.DATE, i);

                int currentYear = calendar1.get(Calendar.YEAR);
                int currentMonth = calendar1.get(Calendar.MONTH);
                currentMonth = currentMonth + 1;
                currentYear = UiHelper.getPersianYear(calendar1, 5, dateConverter, currentYear, currentMonth);

                int monthField = dateConverter.getMonth();
                int dayField = dateConverter.getDay();

                String monthFinal = monthField < 10 ? ("0" + monthField) : "" + monthField;
                String dayFinal = dayField < 10 ? ("0" + dayField) : "" + dayField;

                String persianDateFromDtc = UiHelper.concatFive(currentYear, "/", monthFinal, "/", dayFinal);
                strings.add(persianDateFromDtc);
            }

            Calendar calendar = Calendar.getInstance();
            int currentYear = calendar.get(Calendar.YEAR);
            int currentMonth = calendar.get(Calendar.MONTH);
            currentMonth = currentMonth + 1;
            currentYear = UiHelper.getPersianYear(calendar, 5, dateConverter, currentYear, currentMonth);

            int monthField = dateConverter.getMonth();
            int dayField = dateConverter.getDay();

            String monthFinal = monthField < 10 ? ("0" + monthField) : "" + monthField;
            String dayFinal = dayField < 10 ? ("0" + dayField) : "" + dayField;

            String persianDateFromDtc = UiHelper.concatFive(currentYear, "/", monthFinal, "/", dayFinal);
            strings.add(persianDateFromDtc);

            for (int i = 1; i < 400; i++) {

                Calendar calendar1 = Calendar.getInstance();
                calendar1.add(Calendar.DATE, -i);

                int currentYear1 = calendar1.get(Calendar.YEAR);
                int currentMonth1 = calendar1.get(Calendar.MONTH);
                currentMonth1 = currentMonth1 + 1;
                currentYear1 = UiHelper.getPersianYear(calendar1, 5, dateConverter, currentYear1, currentMonth1);

                int monthField1 = dateConverter.getMonth();
                int dayField1 = dateConverter.getDay();

                String monthFinal1 = monthField1 < 10 ? ("0" + monthField1) : "" + monthField1;
                String dayFinal1 = dayField1 < 10 ? ("0" + dayField1) : "" + dayField1;

                String persianDateFromDtc1 = UiHelper.concatFive(currentYear1, "/", monthFinal1, "/", dayFinal1);
                strings.add(persianDateFromDtc1);
            }

        }
        // The size depends only on the weekday, from 400 on Friday to 406 on Saturday. It is 0
        // when no name matched. Every element is a String, although the return type is a raw
        // ArrayList.
        return strings;
    }

}
