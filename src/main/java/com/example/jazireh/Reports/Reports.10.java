package com.example.jazireh.Reports;

import app.dispatch.TextFormatter;

import androidx.cardview.widget.CardView;

import app.listeners.BaseActivity;

import app.ui2.EditTextHelper;

import java.util.ArrayList;

/**
 * Screen that turns the date strings held in listV0 into short range labels, four pages per
 * period. Everything it shows comes from getPage, so the page layout rules below must hold for
 * whatever fills listV0.
 */
public class Reports extends BaseActivity {
    /**
     * Source list passed to every getPage call in formatSectionLines. It starts empty and is a raw
     * list, so nothing here checks its element type. The pages read from it are treated as lists
     * of "/"-separated date strings.
     */
    public ArrayList listV0 = new ArrayList();
    public CardView cardViewP, cardViewQ;
    public float s1 = 0f, s2 = 0f, s3 = 0f, s4 = 0f, s5 = 0f;

    // Builds the range labels of the four pages that belong to the given period (0-11); null for any other value.
    public final ArrayList formatSectionLines(int durationV) {
        ArrayList arrayList = new ArrayList();
        // Period k reads pages 4k to 4k+3. For example, period 2 reads pages 8, 9, 10 and 11, and
        // period 11 reads pages 44 to 47. The twelve branches differ only in these indices, so a
        // change to one branch has to be made in all twelve.
        if (durationV == 0) {
            ArrayList arrayList1 = new ArrayList();
            // A page must hold at least seven entries, because entry 0 (start) and entry 6 (end)
            // are read. Fewer throws IndexOutOfBoundsException. A null page adds no label at all,
            // so the result gets shorter instead of holding a placeholder.
            ArrayList<String> listTemp = getPage(0, listV0);
            if (listTemp != null) {
                // Only the first page of a period adds its whole start string. When that page
                // exists, this string is the first element of the result.
                arrayList1.add(listTemp.get(0));
                String dm0 = listTemp.get(6);
                // Each date string is split on "/", with part 2 taken as the day and part 1 as the
                // month. A string with fewer than three parts throws
                // ArrayIndexOutOfBoundsException.
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                // Months are compared as integers, so "03" and "3" count as the same month. A
                // non-numeric month part throws NumberFormatException, which ends the whole
                // method, not just this page.
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    // When the start and end fall in different months, the helpers get the whole
                    // start string, the start day, the end day, and the page with index 6. In the
                    // same-month case they get only the two day numbers.
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    // The cast requires TextFormatter.appendAndGet to return a String here; any
                    // other type throws ClassCastException.
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendAndGet(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
            }
            // The clear runs only after every value needed from the page has been read into local
            // strings. It empties the very list object getPage returned, so any other holder of
            // that object sees it empty from here on.
            if (listTemp != null) listTemp.clear();
            // Pages 1 to 3 of a period add only their label, never their own start string.
            listTemp = getPage(1, listV0);
            if (listTemp != null) {
                String dm0 = listTemp.get(6);
                String dm1 = listTemp.get(0);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, " - ");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendAndGet(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
            }
            if (listTemp != null) listTemp.clear();
            listTemp = getPage(2, listV0);
            if (listTemp != null) {
                String dm0 = listTemp.get(6);
                String dm1 = listTemp.get(0);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendAndGet(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
            }
            if (listTemp != null) listTemp.clear();
            listTemp = getPage(3, listV0);
            if (listTemp != null) {
                String dm0 = listTemp.get(6);
                String dm1 = listTemp.get(0);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendAndGet(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
                // Only the last page of the period adds its end entry. A complete result therefore
                // has six elements: page 0's start string, four labels, and page 3's end entry. If
                // page 2 is null, the result has five elements and the end entry moves to position
                // 4. If page 3 is null, there is no end entry at all.
                arrayList1.add(dm0);
            }
            // For periods 0 to 11 the result is never null. When all four pages are null it is an
            // empty list.
            return arrayList1;
        } else if (durationV == 1) {
            // Period 1 reads pages 4 to 7 (4 × 1 = 4) and builds a new list, so results from
            // earlier calls are not touched.
            ArrayList arrayList1 = new ArrayList();
            ArrayList<String> listTemp = getPage(4, listV0);
            if (listTemp != null) {
                // As in period 0, only this first page adds its whole start string ahead of the
                // labels.
                arrayList1.add(listTemp.get(0));
                String dm0 = listTemp.get(6);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendAndGet(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
            }
            if (listTemp != null) listTemp.clear();
            listTemp = getPage(5, listV0);
            if (listTemp != null) {
                String dm0 = listTemp.get(6);
                String dm1 = listTemp.get(0);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendAndGet(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
            }
            if (listTemp != null) listTemp.clear();
            listTemp = getPage(6, listV0);
            if (listTemp != null) {
                String dm0 = listTemp.get(6);
                String dm1 = listTemp.get(0);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendAndGet(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
            }
            if (listTemp != null) listTemp.clear();
            listTemp = getPage(7, listV0);
            if (listTemp != null) {
                String dm0 = listTemp.get(6);
                String dm1 = listTemp.get(0);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendAndGet(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
                // End entry of page 7 closes the period 1 result. It is absent when page 7 is
                // null.
                arrayList1.add(dm0);
            }
            return arrayList1;
        } else if (durationV == 2) {
            // Period 2 reads pages 8 to 11 (4 × 2 = 8), with the same layout and the same
            // exceptions on short pages or bad months.
            ArrayList arrayList1 = new ArrayList();
            ArrayList<String> listTemp = getPage(8, listV0);
            if (listTemp != null) {
                arrayList1.add(listTemp.get(0));
                String dm0 = listTemp.get(6);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendAndGet(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
            }
            if (listTemp != null) listTemp.clear();
            listTemp = getPage(9, listV0);
            if (listTemp != null) {
                String dm0 = listTemp.get(6);
                String dm1 = listTemp.get(0);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendAndGet(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
            }
            if (listTemp != null) listTemp.clear();
            listTemp = getPage(10, listV0);
            if (listTemp != null) {
                String dm0 = listTemp.get(6);
                String dm1 = listTemp.get(0);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendAndGet(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
            }
            if (listTemp != null) listTemp.clear();
            listTemp = getPage(11, listV0);
            if (listTemp != null) {
                String dm0 = listTemp.get(6);
                String dm1 = listTemp.get(0);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendAndGet(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
                // Only page 11 adds an end entry for period 2.
                arrayList1.add(dm0);
            }
            return arrayList1;
        } else if (durationV == 3) {
            // Period 3 reads pages 12 to 15 (4 × 3 = 12).
            ArrayList arrayList1 = new ArrayList();
            ArrayList<String> listTemp = getPage(12, listV0);
            if (listTemp != null) {
                arrayList1.add(listTemp.get(0));
                String dm0 = listTemp.get(6);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendAndGet(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
            }
            if (listTemp != null) listTemp.clear();
            listTemp = getPage(13, listV0);
            if (listTemp != null) {
                String dm0 = listTemp.get(6);
                String dm1 = listTemp.get(0);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendAndGet(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
            }
            if (listTemp != null) listTemp.clear();
            listTemp = getPage(14, listV0);
            if (listTemp != null) {
                String dm0 = listTemp.get(6);
                String dm1 = listTemp.get(0);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendAndGet(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
            }
            if (listTemp != null) listTemp.clear();
            listTemp = getPage(15, listV0);
            if (listTemp != null) {
                String dm0 = listTemp.get(6);
                String dm1 = listTemp.get(0);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendAndGet(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
                // Only page 15 adds an end entry for period 3.
                arrayList1.add(dm0);
            }
            return arrayList1;
        } else if (durationV == 4) {
            // Period 4 reads pages 16 to 19 (4 × 4 = 16).
            ArrayList arrayList1 = new ArrayList();
            ArrayList<String> listTemp = getPage(16, listV0);
            if (listTemp != null) {
                arrayList1.add(listTemp.get(0));
                String dm0 = listTemp.get(6);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendAndGet(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
            }
            if (listTemp != null) listTemp.clear();
            listTemp = getPage(17, listV0);
            if (listTemp != null) {
                String dm0 = listTemp.get(6);
                String dm1 = listTemp.get(0);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendAndGet(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
            }
            if (listTemp != null) listTemp.clear();
            listTemp = getPage(18, listV0);
            if (listTemp != null) {
                String dm0 = listTemp.get(6);
                String dm1 = listTemp.get(0);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendAndGet(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
            }
            if (listTemp != null) listTemp.clear();
            listTemp = getPage(19, listV0);
            if (listTemp != null) {
                String dm0 = listTemp.get(6);
                String dm1 = listTemp.get(0);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendAndGet(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
                // Only page 19 adds an end entry for period 4.
                arrayList1.add(dm0);
            }
            return arrayList1;
        } else if (durationV == 5) {
            // Period 5 reads pages 20 to 23 (4 × 5 = 20).
            ArrayList arrayList1 = new ArrayList();
            ArrayList<String> listTemp = getPage(20, listV0);
            if (listTemp != null) {
                arrayList1.add(listTemp.get(0));
                String dm0 = listTemp.get(6);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendAndGet(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
            }
            if (listTemp != null) listTemp.clear();
            listTemp = getPage(21, listV0);
            if (listTemp != null) {
                String dm0 = listTemp.get(6);
                String dm1 = listTemp.get(0);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendAndGet(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
            }
            if (listTemp != null) listTemp.clear();
            listTemp = getPage(22, listV0);
            if (listTemp != null) {
                String dm0 = listTemp.get(6);
                String dm1 = listTemp.get(0);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendAndGet(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
            }
            if (listTemp != null) listTemp.clear();
            listTemp = getPage(23, listV0);
            if (listTemp != null) {
                String dm0 = listTemp.get(6);
                String dm1 = listTemp.get(0);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendAndGet(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
                // Only page 23 adds an end entry for period 5.
                arrayList1.add(dm0);
            }
            return arrayList1;
        } else if (durationV == 6) {
            // Period 6 reads pages 24 to 27 (4 × 6 = 24).
            ArrayList arrayList1 = new ArrayList();
            ArrayList<String> listTemp = getPage(24, listV0);
            if (listTemp != null) {
                arrayList1.add(listTemp.get(0));
                String dm0 = listTemp.get(6);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendAndGet(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
            }
            if (listTemp != null) listTemp.clear();
            listTemp = getPage(25, listV0);
            if (listTemp != null) {
                String dm0 = listTemp.get(6);
                String dm1 = listTemp.get(0);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendAndGet(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
            }
            if (listTemp != null) listTemp.clear();
            listTemp = getPage(26, listV0);
            if (listTemp != null) {
                String dm0 = listTemp.get(6);
                String dm1 = listTemp.get(0);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendAndGet(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
            }
            if (listTemp != null) listTemp.clear();
            listTemp = getPage(27, listV0);
            if (listTemp != null) {
                String dm0 = listTemp.get(6);
                String dm1 = listTemp.get(0);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendAndGet(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
                // Only page 27 adds an end entry for period 6.
                arrayList1.add(dm0);
            }
            return arrayList1;
        } else if (durationV == 7) {
            // Period 7 reads pages 28 to 31 (4 × 7 = 28).
            ArrayList arrayList1 = new ArrayList();
            ArrayList<String> listTemp = getPage(28, listV0);
            if (listTemp != null) {
                arrayList1.add(listTemp.get(0));
                String dm0 = listTemp.get(6);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendAndGet(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
            }
            if (listTemp != null) listTemp.clear();
            listTemp = getPage(29, listV0);
            if (listTemp != null) {
                String dm0 = listTemp.get(6);
                String dm1 = listTemp.get(0);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendAndGet(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
            }
            if (listTemp != null) listTemp.clear();
            listTemp = getPage(30, listV0);
            if (listTemp != null) {
                String dm0 = listTemp.get(6);
                String dm1 = listTemp.get(0);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendAndGet(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
            }
            if (listTemp != null) listTemp.clear();
            listTemp = getPage(31, listV0);
            if (listTemp != null) {
                String dm0 = listTemp.get(6);
                String dm1 = listTemp.get(0);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendAndGet(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
                // Only page 31 adds an end entry for period 7.
                arrayList1.add(dm0);
            }
            return arrayList1;
        } else if (durationV == 8) {
            // Period 8 reads pages 32 to 35 (4 × 8 = 32).
            ArrayList arrayList1 = new ArrayList();
            ArrayList<String> listTemp = getPage(32, listV0);
            if (listTemp != null) {
                arrayList1.add(listTemp.get(0));
                String dm0 = listTemp.get(6);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendAndGet(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
            }
            if (listTemp != null) listTemp.clear();
            listTemp = getPage(33, listV0);
            if (listTemp != null) {
                String dm0 = listTemp.get(6);
                String dm1 = listTemp.get(0);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendAndGet(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
            }
            if (listTemp != null) listTemp.clear();
            listTemp = getPage(34, listV0);
            if (listTemp != null) {
                String dm0 = listTemp.get(6);
                String dm1 = listTemp.get(0);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendAndGet(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
            }
            if (listTemp != null) listTemp.clear();
            listTemp = getPage(35, listV0);
            if (listTemp != null) {
                String dm0 = listTemp.get(6);
                String dm1 = listTemp.get(0);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendAndGet(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
                // Only page 35 adds an end entry for period 8.
                arrayList1.add(dm0);
            }
            return arrayList1;
        } else if (durationV == 9) {
            // Period 9 reads pages 36 to 39 (4 × 9 = 36).
            ArrayList arrayList1 = new ArrayList();
            ArrayList<String> listTemp = getPage(36, listV0);
            if (listTemp != null) {
                arrayList1.add(listTemp.get(0));
                String dm0 = listTemp.get(6);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendAndGet(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
            }
            if (listTemp != null) listTemp.clear();
            listTemp = getPage(37, listV0);
            if (listTemp != null) {
                String dm0 = listTemp.get(6);
                String dm1 = listTemp.get(0);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendAndGet(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
            }
            if (listTemp != null) listTemp.clear();
            listTemp = getPage(38, listV0);
            if (listTemp != null) {
                String dm0 = listTemp.get(6);
                String dm1 = listTemp.get(0);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendAndGet(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
            }
            if (listTemp != null) listTemp.clear();
            listTemp = getPage(39, listV0);
            if (listTemp != null) {
                String dm0 = listTemp.get(6);
                String dm1 = listTemp.get(0);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendAndGet(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
                // Only page 39 adds an end entry for period 9.
                arrayList1.add(dm0);
            }
            return arrayList1;
        } else if (durationV == 10) {
            // Period 10 reads pages 40 to 43 (4 × 10 = 40).
            ArrayList arrayList1 = new ArrayList();
            ArrayList<String> listTemp = getPage(40, listV0);
            if (listTemp != null) {
                arrayList1.add(listTemp.get(0));
                String dm0 = listTemp.get(6);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendAndGet(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
            }
            if (listTemp != null) listTemp.clear();
            listTemp = getPage(41, listV0);
            if (listTemp != null) {
                String dm0 = listTemp.get(6);
                String dm1 = listTemp.get(0);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendAndGet(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
            }
            if (listTemp != null) listTemp.clear();
            listTemp = getPage(42, listV0);
            if (listTemp != null) {
                String dm0 = listTemp.get(6);
                String dm1 = listTemp.get(0);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendAndGet(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
            }
            if (listTemp != null) listTemp.clear();
            listTemp = getPage(43, listV0);
            if (listTemp != null) {
                String dm0 = listTemp.get(6);
                String dm1 = listTemp.get(0);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendAndGet(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
                // Only page 43 adds an end entry for period 10.
                arrayList1.add(dm0);
            }
            return arrayList1;
        } else if (durationV == 11) {
            // Period 11 reads pages 44 to 47 (4 × 11 = 44). Page 47 is the highest index any call
            // here asks getPage for, so 48 pages cover all periods.
            ArrayList arrayList1 = new ArrayList();
            ArrayList<String> listTemp = getPage(44, listV0);
            if (listTemp != null) {
                arrayList1.add(listTemp.get(0));
                String dm0 = listTemp.get(6);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendAndGet(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
            }
            if (listTemp != null) listTemp.clear();
            listTemp = getPage(45, listV0);
            if (listTemp != null) {
                String dm0 = listTemp.get(6);
                String dm1 = listTemp.get(0);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendAndGet(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
            }
            if (listTemp != null) listTemp.clear();
            listTemp = getPage(46, listV0);
            if (listTemp != null) {
                String dm0 = listTemp.get(6);
                String dm1 = listTemp.get(0);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendAndGet(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
            }
            if (listTemp != null) listTemp.clear();
            listTemp = getPage(47, listV0);
            if (listTemp != null) {
                String dm0 = listTemp.get(6);
                String dm1 = listTemp.get(0);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendAndGet(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
                // Only page 47 adds an end entry for period 11.
                arrayList1.add(dm0);
            }
            return arrayList1;
        } else {
            // Any period outside 0 to 11, negatives included, returns null instead of an empty
            // list, so callers must check for null before reading the result.
            return null;
        }
    }

}
