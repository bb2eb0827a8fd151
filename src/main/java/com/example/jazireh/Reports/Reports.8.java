package com.example.jazireh.Reports;

import app.dispatch.TextFormatter;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import java.util.ArrayList;
import app.reports.tasks.ReportsRefreshTask;

import chart.ChartEntry;

/**
 * This Activity keeps the report values as single float fields for each section, row and column.
 * loadReportPage turns one section into thirteen chart entry lists and posts them to the UI.
 */
public class Reports extends AppCompatActivity {
    public ImageView imageView;
    public CardView cardView;
    /**
     * A Handler made with no Looper argument is bound to the Looper of the thread that creates it.
     * For an Activity, that is the main thread, so tasks posted here run on the UI thread.
     */
    public final Handler handler = new Handler();
    /**
     * This list is overwritten by formatSectionLines each time a known section type is loaded.
     */
    public ArrayList sectionLines = new ArrayList<>();

    // Report values: each section holds twelve rows, each row four columns.
    public float section0Row0Col0 = 0.0F;
    /**
     * lastEnergy is read as section 0, row 1, column 0 when the report page is built.
     */
    public float lastEnergy = 0.0F;
    public float section0Row2Col0 = 0.0F;
    public float section0Row3Col0 = 0.0F;
    public float section0Row4Col0 = 0.0F;
    public float section0Row5Col0 = 0.0F;
    public float section0Row6Col0 = 0.0F;
    public float section0Row7Col0 = 0.0F;
    /**
     * lastAverage is read as section 0, row 8, column 0 when the report page is built.
     */
    public float lastAverage = 0.0F;
    public float section0Row9Col0 = 0.0F;
    public float section0Row10Col0 = 0.0F;
    public float section0Row11Col0 = 0.0F;
    public float section0Row0Col1 = 0.0F;
    public float section0Row1Col1 = 0.0F;
    public float section0Row2Col1 = 0.0F;
    public float section0Row3Col1 = 0.0F;
    public float section0Row4Col1 = 0.0F;
    public float section0Row5Col1 = 0.0F;
    public float section0Row6Col1 = 0.0F;
    public float section0Row7Col1 = 0.0F;
    public float section0Row8Col1 = 0.0F;
    public float section0Row9Col1 = 0.0F;
    public float section0Row10Col1 = 0.0F;
    public float section0Row11Col1 = 0.0F;
    public float section0Row0Col2 = 0.0F;
    public float section0Row1Col2 = 0.0F;
    public float section0Row2Col2 = 0.0F;
    public float section0Row3Col2 = 0.0F;
    public float section0Row4Col2 = 0.0F;
    public float section0Row5Col2 = 0.0F;
    public float section0Row6Col2 = 0.0F;
    public float section0Row7Col2 = 0.0F;
    public float section0Row8Col2 = 0.0F;
    public float section0Row9Col2 = 0.0F;
    public float section0Row10Col2 = 0.0F;
    public float section0Row11Col2 = 0.0F;
    public float section0Row0Col3 = 0.0F;
    public float section0Row1Col3 = 0.0F;
    public float section0Row2Col3 = 0.0F;
    public float section0Row3Col3 = 0.0F;
    public float section0Row4Col3 = 0.0F;
    public float section0Row5Col3 = 0.0F;
    public float section0Row6Col3 = 0.0F;
    public float section0Row7Col3 = 0.0F;
    public float section0Row8Col3 = 0.0F;
    public float section0Row9Col3 = 0.0F;
    public float section0Row10Col3 = 0.0F;
    public float section0Row11Col3 = 0.0F;
    public float section1Row0Col0 = 0.0F;
    public float section1Row1Col0 = 0.0F;
    public float section1Row2Col0 = 0.0F;
    public float section1Row3Col0 = 0.0F;
    /**
     * distance is read as section 1, row 4, column 0 when the report page is built.
     */
    public float distance = 0.0F;
    public float section1Row5Col0 = 0.0F;
    public float section1Row6Col0 = 0.0F;
    public float section1Row7Col0 = 0.0F;
    public float section1Row8Col0 = 0.0F;
    public float section1Row9Col0 = 0.0F;
    public float section1Row10Col0 = 0.0F;
    public float section1Row11Col0 = 0.0F;
    public float section1Row0Col1 = 0.0F;
    public float section1Row1Col1 = 0.0F;
    public float section1Row2Col1 = 0.0F;
    public float section1Row3Col1 = 0.0F;
    public float section1Row4Col1 = 0.0F;
    public float section1Row5Col1 = 0.0F;
    public float section1Row6Col1 = 0.0F;
    public float section1Row7Col1 = 0.0F;
    public float section1Row8Col1 = 0.0F;
    public float section1Row9Col1 = 0.0F;
    public float section1Row10Col1 = 0.0F;
    public float section1Row11Col1 = 0.0F;
    public float section1Row0Col2 = 0.0F;
    public float section1Row1Col2 = 0.0F;
    public float section1Row2Col2 = 0.0F;
    public float section1Row3Col2 = 0.0F;
    public float section1Row4Col2 = 0.0F;
    public float section1Row5Col2 = 0.0F;
    public float section1Row6Col2 = 0.0F;
    public float section1Row7Col2 = 0.0F;
    public float section1Row8Col2 = 0.0F;
    public float section1Row9Col2 = 0.0F;
    public float section1Row10Col2 = 0.0F;
    public float section1Row11Col2 = 0.0F;
    public float section1Row0Col3 = 0.0F;
    public float section1Row1Col3 = 0.0F;
    public float section1Row2Col3 = 0.0F;
    public float section1Row3Col3 = 0.0F;
    public float section1Row4Col3 = 0.0F;
    public float section1Row5Col3 = 0.0F;
    public float section1Row6Col3 = 0.0F;
    public float section1Row7Col3 = 0.0F;
    public float section1Row8Col3 = 0.0F;
    public float section1Row9Col3 = 0.0F;
    public float section1Row10Col3 = 0.0F;
    public float section1Row11Col3 = 0.0F;
    public float section2Row0Col0 = 0.0F;
    public float section2Row1Col0 = 0.0F;
    public float section2Row2Col0 = 0.0F;
    public float section2Row3Col0 = 0.0F;
    public float section2Row4Col0 = 0.0F;
    public float section2Row5Col0 = 0.0F;
    public float section2Row6Col0 = 0.0F;
    public float section2Row7Col0 = 0.0F;
    public float section2Row8Col0 = 0.0F;
    public float section2Row9Col0 = 0.0F;
    public float section2Row10Col0 = 0.0F;
    public float section2Row11Col0 = 0.0F;
    public float section2Row0Col1 = 0.0F;
    public float section2Row1Col1 = 0.0F;
    public float section2Row2Col1 = 0.0F;
    public float section2Row3Col1 = 0.0F;
    public float section2Row4Col1 = 0.0F;
    public float section2Row5Col1 = 0.0F;
    public float section2Row6Col1 = 0.0F;
    public float section2Row7Col1 = 0.0F;
    public float section2Row8Col1 = 0.0F;
    public float section2Row9Col1 = 0.0F;
    public float section2Row10Col1 = 0.0F;
    public float section2Row11Col1 = 0.0F;
    public float section2Row0Col2 = 0.0F;
    public float section2Row1Col2 = 0.0F;
    public float section2Row2Col2 = 0.0F;
    public float section2Row3Col2 = 0.0F;
    public float section2Row4Col2 = 0.0F;
    public float section2Row5Col2 = 0.0F;
    public float section2Row6Col2 = 0.0F;
    public float section2Row7Col2 = 0.0F;
    public float section2Row8Col2 = 0.0F;
    public float section2Row9Col2 = 0.0F;
    public float section2Row10Col2 = 0.0F;
    public float section2Row11Col2 = 0.0F;
    public float section2Row0Col3 = 0.0F;
    public float section2Row1Col3 = 0.0F;
    public float section2Row2Col3 = 0.0F;
    public float section2Row3Col3 = 0.0F;
    public float section2Row4Col3 = 0.0F;
    public float section2Row5Col3 = 0.0F;

    /**
     * Builds the chart entry lists for the given report section and posts them for display.
     */
    public final void loadReportPage(int type) {
        // These are the thirteen lists, one for each charted row or total. Each gets four entries,
        // one per column, when its row is filled.
        ArrayList<ChartEntry> entries1 = new ArrayList<>();
        ArrayList<ChartEntry> entries2 = new ArrayList<>();
        ArrayList<ChartEntry> entries3 = new ArrayList<>();
        ArrayList<ChartEntry> entries4 = new ArrayList<>();
        ArrayList<ChartEntry> entries5 = new ArrayList<>();
        ArrayList<ChartEntry> entries6 = new ArrayList<>();
        ArrayList<ChartEntry> entries7 = new ArrayList<>();
        ArrayList<ChartEntry> entries8 = new ArrayList<>();
        ArrayList<ChartEntry> entries9 = new ArrayList<>();
        ArrayList<ChartEntry> entries10 = new ArrayList<>();
        ArrayList<ChartEntry> entries11 = new ArrayList<>();
        ArrayList<ChartEntry> entries12 = new ArrayList<>();
        ArrayList<ChartEntry> entries13 = new ArrayList<>();
        // No value is given here. Each loop body assigns entry before the update clause passes it
        // to addEntry. So every addEntry call, including the first one of each row, gets the entry
        // made for that column.
        ChartEntry entry;

        // The type selects one of the sections 0 to 11. Any other value matches no branch. Then
        // all thirteen lists stay empty, sectionLines keeps its old value, and the empty lists are
        // still posted.
        if (type == 0) {
            // Each float is cast to int, which drops the fraction toward zero. For example, 3.9F
            // becomes 3 and -2.7F becomes -2. A float too large for an int becomes
            // Integer.MAX_VALUE, and NaN becomes 0.
            int[] values = {(int) section0Row0Col0, (int) section0Row0Col1, (int) section0Row0Col2, (int) section0Row0Col3};
            // The loop does not step its own index. It takes the next index from the value
            // addEntry returns, so it ends only once that value reaches 4. The body makes a new
            // ChartEntry for each column before addEntry uses it, so no two columns share one
            // entry object. The last argument, 1, is the same in every row of every section.
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values[i], entries1, entry, i, 1)) {
                entry = new ChartEntry();
            }

            // For section 0, lastEnergy fills the column 0 place of row 1, so it also feeds the
            // column 0 total in the next row.
            int[] values1 = {(int) lastEnergy, (int) section0Row1Col1, (int) section0Row1Col2, (int) section0Row1Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values1[i], entries2, entry, i, 1)) {
                entry = new ChartEntry();
            }

            // Totals of the first two rows.
            int[] values2 = {(int) (lastEnergy + section0Row0Col0), (int) (section0Row1Col1 + section0Row0Col1), (int) (section0Row1Col2 + section0Row0Col2), (int) (section0Row1Col3 + section0Row0Col3)};
            // Each pair is added as floats and the sum is cast once. So 1.6F + 1.6F = 3.2F, which
            // charts as 3. Casting each value first would give 1 + 1 = 2. Keep the addition inside
            // the cast if the charted totals must stay the same.
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values2[i], entries3, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values3 = {(int) section0Row2Col0, (int) section0Row2Col1, (int) section0Row2Col2, (int) section0Row2Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values3[i], entries4, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values4 = {(int) section0Row3Col0, (int) section0Row3Col1, (int) section0Row3Col2, (int) section0Row3Col3};
            // The list a row goes into does not follow row order. Row 3 goes to entries6, row 4 to
            // entries7, row 5 to entries5, row 6 to entries9 and row 7 to entries8. Every branch
            // repeats this mapping, so a change to it has to be made in all of them.
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values4[i], entries6, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values5 = {(int) section0Row4Col0, (int) section0Row4Col1, (int) section0Row4Col2, (int) section0Row4Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values5[i], entries7, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values6 = {(int) section0Row5Col0, (int) section0Row5Col1, (int) section0Row5Col2, (int) section0Row5Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values6[i], entries5, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values7 = {(int) section0Row6Col0, (int) section0Row6Col1, (int) section0Row6Col2, (int) section0Row6Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values7[i], entries9, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values8 = {(int) section0Row7Col0, (int) section0Row7Col1, (int) section0Row7Col2, (int) section0Row7Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values8[i], entries8, entry, i, 1)) {
                entry = new ChartEntry();
            }

            // For section 0, lastAverage fills the column 0 place of row 8.
            int[] values9 = {(int) lastAverage, (int) section0Row8Col1, (int) section0Row8Col2, (int) section0Row8Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values9[i], entries10, entry, i, 1)) {
                entry = new ChartEntry();
            }

            // Rows 9 to 11 are added only when isTordevikMode is true. Otherwise entries11,
            // entries12 and entries13 are left empty but are still handed to the refresh task.
            if (isTordevikMode) {
                int[] values10 = {(int) section0Row9Col0, (int) section0Row9Col1, (int) section0Row9Col2, (int) section0Row9Col3};
                for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values10[i], entries11, entry, i, 1)) {
                    entry = new ChartEntry();
                }

                int[] values11 = {(int) section0Row10Col0, (int) section0Row10Col1, (int) section0Row10Col2, (int) section0Row10Col3};
                for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values11[i], entries12, entry, i, 1)) {
                    entry = new ChartEntry();
                }

                int[] values12 = {(int) section0Row11Col0, (int) section0Row11Col1, (int) section0Row11Col2, (int) section0Row11Col3};
                for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values12[i], entries13, entry, i, 1)) {
                    entry = new ChartEntry();
                }
            }

            // sectionLines is replaced, not appended to, so it always holds the lines of the last
            // section that was loaded. Each branch passes its own section number.
            sectionLines = formatSectionLines(0);
            Log.i("TAG", "run: ");

        } else if (type == 1) {
            int[] values = {(int) section1Row0Col0, (int) section1Row0Col1, (int) section1Row0Col2, (int) section1Row0Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values[i], entries1, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values1 = {(int) section1Row1Col0, (int) section1Row1Col1, (int) section1Row1Col2, (int) section1Row1Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values1[i], entries2, entry, i, 1)) {
                entry = new ChartEntry();
            }

            // This is the same column-by-column total of rows 0 and 1 as in section 0, summed as
            // floats before the cast.
            int[] values2 = {(int) (section1Row1Col0 + section1Row0Col0), (int) (section1Row1Col1 + section1Row0Col1), (int) (section1Row1Col2 + section1Row0Col2), (int) (section1Row1Col3 + section1Row0Col3)};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values2[i], entries3, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values3 = {(int) section1Row2Col0, (int) section1Row2Col1, (int) section1Row2Col2, (int) section1Row2Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values3[i], entries4, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values4 = {(int) section1Row3Col0, (int) section1Row3Col1, (int) section1Row3Col2, (int) section1Row3Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values4[i], entries6, entry, i, 1)) {
                entry = new ChartEntry();
            }

            // For section 1, distance fills the column 0 place of row 4.
            int[] values5 = {(int) distance, (int) section1Row4Col1, (int) section1Row4Col2, (int) section1Row4Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values5[i], entries7, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values6 = {(int) section1Row5Col0, (int) section1Row5Col1, (int) section1Row5Col2, (int) section1Row5Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values6[i], entries5, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values7 = {(int) section1Row6Col0, (int) section1Row6Col1, (int) section1Row6Col2, (int) section1Row6Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values7[i], entries9, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values8 = {(int) section1Row7Col0, (int) section1Row7Col1, (int) section1Row7Col2, (int) section1Row7Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values8[i], entries8, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values9 = {(int) section1Row8Col0, (int) section1Row8Col1, (int) section1Row8Col2, (int) section1Row8Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values9[i], entries10, entry, i, 1)) {
                entry = new ChartEntry();
            }

            if (isTordevikMode) {
                int[] values10 = {(int) section1Row9Col0, (int) section1Row9Col1, (int) section1Row9Col2, (int) section1Row9Col3};
                for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values10[i], entries11, entry, i, 1)) {
                    entry = new ChartEntry();
                }

                int[] values11 = {(int) section1Row10Col0, (int) section1Row10Col1, (int) section1Row10Col2, (int) section1Row10Col3};
                for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values11[i], entries12, entry, i, 1)) {
                    entry = new ChartEntry();
                }

                int[] values12 = {(int) section1Row11Col0, (int) section1Row11Col1, (int) section1Row11Col2, (int) section1Row11Col3};
                for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values12[i], entries13, entry, i, 1)) {
                    entry = new ChartEntry();
                }
            }

            // Section 1 is done the same way as section 0, with distance in place of row 4, column
            // 0.
            sectionLines = formatSectionLines(1);
        } else if (type == 2) {
            int[] values = {(int) section2Row0Col0, (int) section2Row0Col1, (int) section2Row0Col2, (int) section2Row0Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values[i], entries1, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values1 = {(int) section2Row1Col0, (int) section2Row1Col1, (int) section2Row1Col2, (int) section2Row1Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values1[i], entries2, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values2 = {(int) (section2Row1Col0 + section2Row0Col0), (int) (section2Row1Col1 + section2Row0Col1), (int) (section2Row1Col2 + section2Row0Col2), (int) (section2Row1Col3 + section2Row0Col3)};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values2[i], entries3, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values3 = {(int) section2Row2Col0, (int) section2Row2Col1, (int) section2Row2Col2, (int) section2Row2Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values3[i], entries4, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values4 = {(int) section2Row3Col0, (int) section2Row3Col1, (int) section2Row3Col2, (int) section2Row3Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values4[i], entries6, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values5 = {(int) section2Row4Col0, (int) section2Row4Col1, (int) section2Row4Col2, (int) section2Row4Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values5[i], entries7, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values6 = {(int) section2Row5Col0, (int) section2Row5Col1, (int) section2Row5Col2, (int) section2Row5Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values6[i], entries5, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values7 = {(int) section2Row6Col0, (int) section2Row6Col1, (int) section2Row6Col2, (int) section2Row6Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values7[i], entries9, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values8 = {(int) section2Row7Col0, (int) section2Row7Col1, (int) section2Row7Col2, (int) section2Row7Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values8[i], entries8, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values9 = {(int) section2Row8Col0, (int) section2Row8Col1, (int) section2Row8Col2, (int) section2Row8Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values9[i], entries10, entry, i, 1)) {
                entry = new ChartEntry();
            }

            // Rows 9 to 11 of section 2 are charted only when isTordevikMode is true, as in the
            // other sections.
            if (isTordevikMode) {
                int[] values10 = {(int) section2Row9Col0, (int) section2Row9Col1, (int) section2Row9Col2, (int) section2Row9Col3};
                for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values10[i], entries11, entry, i, 1)) {
                    entry = new ChartEntry();
                }

                int[] values11 = {(int) section2Row10Col0, (int) section2Row10Col1, (int) section2Row10Col2, (int) section2Row10Col3};
                for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values11[i], entries12, entry, i, 1)) {
                    entry = new ChartEntry();
                }

                int[] values12 = {(int) section2Row11Col0, (int) section2Row11Col1, (int) section2Row11Col2, (int) section2Row11Col3};
                for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values12[i], entries13, entry, i, 1)) {
                    entry = new ChartEntry();
                }
            }

            sectionLines = formatSectionLines(2);
        } else if (type == 3) {
            int[] values = {(int) section3Row0Col0, (int) section3Row0Col1, (int) section3Row0Col2, (int) section3Row0Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values[i], entries1, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values1 = {(int) section3Row1Col0, (int) section3Row1Col1, (int) section3Row1Col2, (int) section3Row1Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values1[i], entries2, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values2 = {(int) (section3Row1Col0 + section3Row0Col0), (int) (section3Row1Col1 + section3Row0Col1), (int) (section3Row1Col2 + section3Row0Col2), (int) (section3Row1Col3 + section3Row0Col3)};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values2[i], entries3, entry, i, 1)) {
                entry = new ChartEntry();
            }

            // For section 3, barTotal fills the column 2 place of row 2.
            int[] values3 = {(int) section3Row2Col0, (int) section3Row2Col1, (int) barTotal, (int) section3Row2Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values3[i], entries4, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values4 = {(int) section3Row3Col0, (int) section3Row3Col1, (int) section3Row3Col2, (int) section3Row3Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values4[i], entries6, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values5 = {(int) section3Row4Col0, (int) section3Row4Col1, (int) section3Row4Col2, (int) section3Row4Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values5[i], entries7, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values6 = {(int) section3Row5Col0, (int) section3Row5Col1, (int) section3Row5Col2, (int) section3Row5Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values6[i], entries5, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values7 = {(int) section3Row6Col0, (int) section3Row6Col1, (int) section3Row6Col2, (int) section3Row6Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values7[i], entries9, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values8 = {(int) section3Row7Col0, (int) section3Row7Col1, (int) section3Row7Col2, (int) section3Row7Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values8[i], entries8, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values9 = {(int) section3Row8Col0, (int) section3Row8Col1, (int) section3Row8Col2, (int) section3Row8Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values9[i], entries10, entry, i, 1)) {
                entry = new ChartEntry();
            }

            if (isTordevikMode) {
                int[] values10 = {(int) section3Row9Col0, (int) section3Row9Col1, (int) section3Row9Col2, (int) section3Row9Col3};
                for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values10[i], entries11, entry, i, 1)) {
                    entry = new ChartEntry();
                }

                int[] values11 = {(int) section3Row10Col0, (int) section3Row10Col1, (int) section3Row10Col2, (int) section3Row10Col3};
                for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values11[i], entries12, entry, i, 1)) {
                    entry = new ChartEntry();
                }

                // For section 3, lastOffset fills the column 1 place of row 11, which is read only
                // when isTordevikMode is true.
                int[] values12 = {(int) section3Row11Col0, (int) lastOffset, (int) section3Row11Col2, (int) section3Row11Col3};
                for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values12[i], entries13, entry, i, 1)) {
                    entry = new ChartEntry();
                }
            }

            sectionLines = formatSectionLines(3);
        } else if (type == 4) {
            int[] values = {(int) section4Row0Col0, (int) section4Row0Col1, (int) section4Row0Col2, (int) section4Row0Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values[i], entries1, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values1 = {(int) section4Row1Col0, (int) section4Row1Col1, (int) section4Row1Col2, (int) section4Row1Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values1[i], entries2, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values2 = {(int) (section4Row1Col0 + section4Row0Col0), (int) (section4Row1Col1 + section4Row0Col1), (int) (section4Row1Col2 + section4Row0Col2), (int) (section4Row1Col3 + section4Row0Col3)};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values2[i], entries3, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values3 = {(int) section4Row2Col0, (int) section4Row2Col1, (int) section4Row2Col2, (int) section4Row2Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values3[i], entries4, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values4 = {(int) section4Row3Col0, (int) section4Row3Col1, (int) section4Row3Col2, (int) section4Row3Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values4[i], entries6, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values5 = {(int) section4Row4Col0, (int) section4Row4Col1, (int) section4Row4Col2, (int) section4Row4Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values5[i], entries7, entry, i, 1)) {
                entry = new ChartEntry();
            }

            // For section 4, lineTotal fills the column 1 place of row 5.
            int[] values6 = {(int) section4Row5Col0, (int) lineTotal, (int) section4Row5Col2, (int) section4Row5Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values6[i], entries5, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values7 = {(int) section4Row6Col0, (int) section4Row6Col1, (int) section4Row6Col2, (int) section4Row6Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values7[i], entries9, entry, i, 1)) {
                entry = new ChartEntry();
            }

            // For section 4, averageValue fills the column 1 place of row 7.
            int[] values8 = {(int) section4Row7Col0, (int) averageValue, (int) section4Row7Col2, (int) section4Row7Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values8[i], entries8, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values9 = {(int) section4Row8Col0, (int) section4Row8Col1, (int) section4Row8Col2, (int) section4Row8Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values9[i], entries10, entry, i, 1)) {
                entry = new ChartEntry();
            }

            if (isTordevikMode) {
                int[] values10 = {(int) section4Row9Col0, (int) section4Row9Col1, (int) section4Row9Col2, (int) section4Row9Col3};
                for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values10[i], entries11, entry, i, 1)) {
                    entry = new ChartEntry();
                }

                int[] values11 = {(int) section4Row10Col0, (int) section4Row10Col1, (int) section4Row10Col2, (int) section4Row10Col3};
                for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values11[i], entries12, entry, i, 1)) {
                    entry = new ChartEntry();
                }

                int[] values12 = {(int) section4Row11Col0, (int) section4Row11Col1, (int) section4Row11Col2, (int) section4Row11Col3};
                for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values12[i], entries13, entry, i, 1)) {
                    entry = new ChartEntry();
                }
            }

            sectionLines = formatSectionLines(4);
        } else if (type == 5) {
            int[] values = {(int) section5Row0Col0, (int) section5Row0Col1, (int) section5Row0Col2, (int) section5Row0Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values[i], entries1, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values1 = {(int) section4Row1Col0, (int) section4Row1Col1, (int) section4Row1Col2, (int) section4Row1Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values1[i], entries2, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values2 = {(int) (section4Row1Col0 + section4Row0Col0), (int) (section4Row1Col1 + section4Row0Col1), (int) (section4Row1Col2 + section4Row0Col2), (int) (section4Row1Col3 + section4Row0Col3)};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values2[i], entries3, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values3 = {(int) section4Row2Col0, (int) section4Row2Col1, (int) section4Row2Col2, (int) section4Row2Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values3[i], entries4, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values4 = {(int) section4Row3Col0, (int) section4Row3Col1, (int) section4Row3Col2, (int) section4Row3Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values4[i], entries6, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values5 = {(int) section4Row4Col0, (int) section4Row4Col1, (int) section4Row4Col2, (int) section4Row4Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values5[i], entries7, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values6 = {(int) section4Row5Col0, (int) lineTotal, (int) section4Row5Col2, (int) section4Row5Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values6[i], entries5, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values7 = {(int) section4Row6Col0, (int) section4Row6Col1, (int) section4Row6Col2, (int) section4Row6Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values7[i], entries9, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values8 = {(int) section4Row7Col0, (int) averageValue, (int) section4Row7Col2, (int) section4Row7Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values8[i], entries8, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values9 = {(int) section4Row8Col0, (int) section4Row8Col1, (int) section4Row8Col2, (int) section4Row8Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values9[i], entries10, entry, i, 1)) {
                entry = new ChartEntry();
            }

            if (isTordevikMode) {
                int[] values10 = {(int) section4Row9Col0, (int) section4Row9Col1, (int) section4Row9Col2, (int) section4Row9Col3};
                for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values10[i], entries11, entry, i, 1)) {
                    entry = new ChartEntry();
                }

                int[] values11 = {(int) section4Row10Col0, (int) section4Row10Col1, (int) section4Row10Col2, (int) section4Row10Col3};
                for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values11[i], entries12, entry, i, 1)) {
                    entry = new ChartEntry();
                }

                int[] values12 = {(int) section4Row11Col0, (int) section4Row11Col1, (int) section4Row11Col2, (int) section4Row11Col3};
                for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values12[i], entries13, entry, i, 1)) {
                    entry = new ChartEntry();
                }
            }

            sectionLines = formatSectionLines(5);
        } else if (type == 6) {
            int[] values = {(int) section6Row0Col0, (int) section6Row0Col1, (int) section6Row0Col2, (int) section6Row0Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values[i], entries1, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values1 = {(int) section6Row1Col0, (int) section6Row1Col1, (int) section6Row1Col2, (int) section6Row1Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values1[i], entries2, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values2 = {(int) (section6Row1Col0 + section6Row0Col0), (int) (section6Row1Col1 + section6Row0Col1), (int) (section6Row1Col2 + section6Row0Col2), (int) (section6Row1Col3 + section6Row0Col3)};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values2[i], entries3, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values3 = {(int) section6Row2Col0, (int) section6Row2Col1, (int) section6Row2Col2, (int) section6Row2Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values3[i], entries4, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values4 = {(int) section6Row3Col0, (int) section6Row3Col1, (int) section6Row3Col2, (int) section6Row3Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values4[i], entries6, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values5 = {(int) section6Row4Col0, (int) section6Row4Col1, (int) section6Row4Col2, (int) section6Row4Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values5[i], entries7, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values6 = {(int) section6Row5Col0, (int) section6Row5Col1, (int) section6Row5Col2, (int) section6Row5Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values6[i], entries5, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values7 = {(int) section6Row6Col0, (int) section6Row6Col1, (int) section6Row6Col2, (int) section6Row6Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values7[i], entries9, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values8 = {(int) section6Row7Col0, (int) section6Row7Col1, (int) section6Row7Col2, (int) section6Row7Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values8[i], entries8, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values9 = {(int) section6Row8Col0, (int) section6Row8Col1, (int) section6Row8Col2, (int) section6Row8Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values9[i], entries10, entry, i, 1)) {
                entry = new ChartEntry();
            }

            if (isTordevikMode) {
                int[] values10 = {(int) section6Row9Col0, (int) section6Row9Col1, (int) section6Row9Col2, (int) section6Row9Col3};
                for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values10[i], entries11, entry, i, 1)) {
                    entry = new ChartEntry();
                }

                int[] values11 = {(int) section6Row10Col0, (int) section6Row10Col1, (int) section6Row10Col2, (int) section6Row10Col3};
                for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values11[i], entries12, entry, i, 1)) {
                    entry = new ChartEntry();
                }

                int[] values12 = {(int) section6Row11Col0, (int) section6Row11Col1, (int) section6Row11Col2, (int) section6Row11Col3};
                for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values12[i], entries13, entry, i, 1)) {
                    entry = new ChartEntry();
                }
            }

            sectionLines = formatSectionLines(6);
        } else if (type == 7) {
            int[] values = {(int) section7Row0Col0, (int) section7Row0Col1, (int) section7Row0Col2, (int) section7Row0Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values[i], entries1, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values1 = {(int) section7Row1Col0, (int) section7Row1Col1, (int) section7Row1Col2, (int) section7Row1Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values1[i], entries2, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values2 = {(int) (section7Row1Col0 + section7Row0Col0), (int) (section7Row1Col1 + section7Row0Col1), (int) (section7Row1Col2 + section7Row0Col2), (int) (section7Row1Col3 + section7Row0Col3)};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values2[i], entries3, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values3 = {(int) section7Row2Col0, (int) section7Row2Col1, (int) section7Row2Col2, (int) section7Row2Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values3[i], entries4, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values4 = {(int) section7Row3Col0, (int) section7Row3Col1, (int) section7Row3Col2, (int) section7Row3Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values4[i], entries6, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values5 = {(int) section7Row4Col0, (int) section7Row4Col1, (int) section7Row4Col2, (int) section7Row4Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values5[i], entries7, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values6 = {(int) section7Row5Col0, (int) section7Row5Col1, (int) section7Row5Col2, (int) section7Row5Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values6[i], entries5, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values7 = {(int) section7Row6Col0, (int) section7Row6Col1, (int) section7Row6Col2, (int) section7Row6Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values7[i], entries9, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values8 = {(int) section7Row7Col0, (int) section7Row7Col1, (int) section7Row7Col2, (int) section7Row7Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values8[i], entries8, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values9 = {(int) section7Row8Col0, (int) section7Row8Col1, (int) section7Row8Col2, (int) section7Row8Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values9[i], entries10, entry, i, 1)) {
                entry = new ChartEntry();
            }

            if (isTordevikMode) {
                int[] values10 = {(int) section7Row9Col0, (int) section7Row9Col1, (int) section7Row9Col2, (int) section7Row9Col3};
                for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values10[i], entries11, entry, i, 1)) {
                    entry = new ChartEntry();
                }

                int[] values11 = {(int) section7Row10Col0, (int) section7Row10Col1, (int) section7Row10Col2, (int) section7Row10Col3};
                for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values11[i], entries12, entry, i, 1)) {
                    entry = new ChartEntry();
                }

                int[] values12 = {(int) section7Row11Col0, (int) section7Row11Col1, (int) section7Row11Col2, (int) section7Row11Col3};
                for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values12[i], entries13, entry, i, 1)) {
                    entry = new ChartEntry();
                }
            }

            sectionLines = formatSectionLines(7);
        } else if (type == 8) {
            int[] values = {(int) section8Row0Col0, (int) section8Row0Col1, (int) section8Row0Col2, (int) section8Row0Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values[i], entries1, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values1 = {(int) section8Row1Col0, (int) section8Row1Col1, (int) section8Row1Col2, (int) section8Row1Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values1[i], entries2, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values2 = {(int) (section8Row1Col0 + section8Row0Col0), (int) (section8Row1Col1 + section8Row0Col1), (int) (section8Row1Col2 + section8Row0Col2), (int) (section8Row1Col3 + section8Row0Col3)};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values2[i], entries3, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values3 = {(int) section8Row2Col0, (int) section8Row2Col1, (int) section8Row2Col2, (int) section8Row2Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values3[i], entries4, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values4 = {(int) section8Row3Col0, (int) section8Row3Col1, (int) section8Row3Col2, (int) section8Row3Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values4[i], entries6, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values5 = {(int) section8Row4Col0, (int) section8Row4Col1, (int) section8Row4Col2, (int) section8Row4Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values5[i], entries7, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values6 = {(int) section8Row5Col0, (int) section8Row5Col1, (int) section8Row5Col2, (int) section8Row5Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values6[i], entries5, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values7 = {(int) section8Row6Col0, (int) section8Row6Col1, (int) section8Row6Col2, (int) section8Row6Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values7[i], entries9, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values8 = {(int) section8Row7Col0, (int) section8Row7Col1, (int) section8Row7Col2, (int) section8Row7Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values8[i], entries8, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values9 = {(int) section8Row8Col0, (int) section8Row8Col1, (int) section8Row8Col2, (int) section8Row8Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values9[i], entries10, entry, i, 1)) {
                entry = new ChartEntry();
            }

            if (isTordevikMode) {
                int[] values10 = {(int) section8Row9Col0, (int) section8Row9Col1, (int) section8Row9Col2, (int) section8Row9Col3};
                for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values10[i], entries11, entry, i, 1)) {
                    entry = new ChartEntry();
                }

                int[] values11 = {(int) section8Row10Col0, (int) section8Row10Col1, (int) section8Row10Col2, (int) section8Row10Col3};
                for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values11[i], entries12, entry, i, 1)) {
                    entry = new ChartEntry();
                }

                int[] values12 = {(int) section8Row11Col0, (int) section8Row11Col1, (int) section8Row11Col2, (int) section8Row11Col3};
                for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values12[i], entries13, entry, i, 1)) {
                    entry = new ChartEntry();
                }
            }

            sectionLines = formatSectionLines(8);
        } else if (type == 9) {
            int[] values = {(int) section9Row0Col0, (int) section9Row0Col1, (int) section9Row0Col2, (int) section9Row0Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values[i], entries1, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values1 = {(int) section9Row1Col0, (int) section9Row1Col1, (int) section9Row1Col2, (int) section9Row1Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values1[i], entries2, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values2 = {(int) (section9Row1Col0 + section9Row0Col0), (int) (section9Row1Col1 + section9Row0Col1), (int) (section9Row1Col2 + section9Row0Col2), (int) (section9Row1Col3 + section9Row0Col3)};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values2[i], entries3, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values3 = {(int) section9Row2Col0, (int) section9Row2Col1, (int) section9Row2Col2, (int) section9Row2Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values3[i], entries4, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values4 = {(int) section9Row3Col0, (int) section9Row3Col1, (int) section9Row3Col2, (int) section9Row3Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values4[i], entries6, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values5 = {(int) section9Row4Col0, (int) section9Row4Col1, (int) section9Row4Col2, (int) section9Row4Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values5[i], entries7, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values6 = {(int) section9Row5Col0, (int) section9Row5Col1, (int) section9Row5Col2, (int) section9Row5Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values6[i], entries5, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values7 = {(int) section9Row6Col0, (int) section9Row6Col1, (int) section9Row6Col2, (int) section9Row6Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values7[i], entries9, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values8 = {(int) section9Row7Col0, (int) section9Row7Col1, (int) section9Row7Col2, (int) section9Row7Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values8[i], entries8, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values9 = {(int) section9Row8Col0, (int) section9Row8Col1, (int) section9Row8Col2, (int) section9Row8Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values9[i], entries10, entry, i, 1)) {
                entry = new ChartEntry();
            }

            if (isTordevikMode) {
                int[] values10 = {(int) section9Row9Col0, (int) section9Row9Col1, (int) section9Row9Col2, (int) section9Row9Col3};
                for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values10[i], entries11, entry, i, 1)) {
                    entry = new ChartEntry();
                }

                int[] values11 = {(int) section9Row10Col0, (int) section9Row10Col1, (int) section9Row10Col2, (int) section9Row10Col3};
                for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values11[i], entries12, entry, i, 1)) {
                    entry = new ChartEntry();
                }

                int[] values12 = {(int) section9Row11Col0, (int) section9Row11Col1, (int) section9Row11Col2, (int) section9Row11Col3};
                for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values12[i], entries13, entry, i, 1)) {
                    entry = new ChartEntry();
                }
            }

            sectionLines = formatSectionLines(9);
        } else if (type == 10) {
            int[] values = {(int) section10Row0Col0, (int) section10Row0Col1, (int) section10Row0Col2, (int) section10Row0Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values[i], entries1, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values1 = {(int) section10Row1Col0, (int) section10Row1Col1, (int) section10Row1Col2, (int) section10Row1Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values1[i], entries2, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values2 = {(int) (section10Row1Col0 + section10Row0Col0), (int) (section10Row1Col1 + section10Row0Col1), (int) (section10Row1Col2 + section10Row0Col2), (int) (section10Row1Col3 + section10Row0Col3)};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values2[i], entries3, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values3 = {(int) section10Row2Col0, (int) section10Row2Col1, (int) section10Row2Col2, (int) section10Row2Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values3[i], entries4, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values4 = {(int) section10Row3Col0, (int) section10Row3Col1, (int) section10Row3Col2, (int) section10Row3Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values4[i], entries6, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values5 = {(int) section10Row4Col0, (int) section10Row4Col1, (int) section10Row4Col2, (int) section10Row4Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values5[i], entries7, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values6 = {(int) section10Row5Col0, (int) section10Row5Col1, (int) section10Row5Col2, (int) section10Row5Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values6[i], entries5, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values7 = {(int) section10Row6Col0, (int) section10Row6Col1, (int) section10Row6Col2, (int) section10Row6Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values7[i], entries9, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values8 = {(int) section10Row7Col0, (int) section10Row7Col1, (int) section10Row7Col2, (int) section10Row7Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values8[i], entries8, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values9 = {(int) section10Row8Col0, (int) section10Row8Col1, (int) section10Row8Col2, (int) section10Row8Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values9[i], entries10, entry, i, 1)) {
                entry = new ChartEntry();
            }

            if (isTordevikMode) {
                int[] values10 = {(int) section10Row9Col0, (int) section10Row9Col1, (int) section10Row9Col2, (int) section10Row9Col3};
                for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values10[i], entries11, entry, i, 1)) {
                    entry = new ChartEntry();
                }

                int[] values11 = {(int) section10Row10Col0, (int) section10Row10Col1, (int) section10Row10Col2, (int) section10Row10Col3};
                for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values11[i], entries12, entry, i, 1)) {
                    entry = new ChartEntry();
                }

                int[] values12 = {(int) section10Row11Col0, (int) section10Row11Col1, (int) section10Row11Col2, (int) section10Row11Col3};
                for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values12[i], entries13, entry, i, 1)) {
                    entry = new ChartEntry();
                }
            }

            sectionLines = formatSectionLines(10);
        } else if (type == 11) {
            int[] values = {(int) section11Row0Col0, (int) section11Row0Col1, (int) section11Row0Col2, (int) section11Row0Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values[i], entries1, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values1 = {(int) section11Row1Col0, (int) section11Row1Col1, (int) section11Row1Col2, (int) section11Row1Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values1[i], entries2, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values2 = {(int) (section11Row1Col0 + section11Row0Col0), (int) (section11Row1Col1 + section11Row0Col1), (int) (section11Row1Col2 + section11Row0Col2), (int) (section11Row1Col3 + section11Row0Col3)};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values2[i], entries3, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values3 = {(int) section11Row2Col0, (int) section11Row2Col1, (int) section11Row2Col2, (int) section11Row2Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values3[i], entries4, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values4 = {(int) section11Row3Col0, (int) section11Row3Col1, (int) section11Row3Col2, (int) section11Row3Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values4[i], entries6, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values5 = {(int) section11Row4Col0, (int) section11Row4Col1, (int) section11Row4Col2, (int) section11Row4Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values5[i], entries7, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values6 = {(int) section11Row5Col0, (int) section11Row5Col1, (int) section11Row5Col2, (int) section11Row5Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values6[i], entries5, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values7 = {(int) section11Row6Col0, (int) section11Row6Col1, (int) section11Row6Col2, (int) section11Row6Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values7[i], entries9, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values8 = {(int) section11Row7Col0, (int) section11Row7Col1, (int) section11Row7Col2, (int) section11Row7Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values8[i], entries8, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values9 = {(int) section11Row8Col0, (int) section11Row8Col1, (int) section11Row8Col2, (int) section11Row8Col3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values9[i], entries10, entry, i, 1)) {
                entry = new ChartEntry();
            }

            if (isTordevikMode) {
                int[] values10 = {(int) section11Row9Col0, (int) section11Row9Col1, (int) section11Row9Col2, (int) section11Row9Col3};
                for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values10[i], entries11, entry, i, 1)) {
                    entry = new ChartEntry();
                }

                int[] values11 = {(int) section10Row10Col0, (int) section10Row10Col1, (int) section10Row10Col2, (int) section10Row10Col3};
                for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values11[i], entries12, entry, i, 1)) {
                    entry = new ChartEntry();
                }

                int[] values12 = {(int) section11Row11Col0, (int) section11Row11Col1, (int) section11Row11Col2, (int) section11Row11Col3};
                for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values12[i], entries13, entry, i, 1)) {
                    entry = new ChartEntry();
                }
            }

            sectionLines = formatSectionLines(11);
        }

        // The task is posted, not run here, so it runs later on the thread that owns the handler.
        // Each call builds thirteen new lists, so a task that is still waiting keeps its own lists
        // and is not changed by a later call. Note the argument order: entries2 is passed before
        // entries1, and then entries3 through entries13 follow in order. Any change to which list
        // a row lands in must match the order the task expects. The task is posted even when no
        // branch ran, and then every list is empty.
        handler.post(new ReportsRefreshTask(this, entries2, entries1, entries3, entries4, entries5, entries6, entries7, entries8, entries9, entries10, entries11, entries12, entries13, 0));

    }

}
