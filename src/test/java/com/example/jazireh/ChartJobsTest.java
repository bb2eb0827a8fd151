/*
 * Seeds three weight rows for a new user and opens ReportOfWeight_Dorha with the "type" extra
 * "weight". It then checks the chart's data, what the chart draws and what a tap selects. The
 * chart gets a fixed 600×400 size by hand, because Robolectric performs no real layout. Drawing
 * goes onto a bitmap canvas whose shadow records each path, circle and text call.
 */
package com.example.jazireh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.example.jazireh.Reports.ReportOfWeight_Dorha;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import app.database.DatabaseHelper;
import app.tordevik.handlers.TrackerDbHelper;
import model.WeightRecord;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;

/** The weight chart (C15): the app's weight rows become the chart's entries, drawn and selectable. */
@RunWith(RobolectricTestRunner.class)
public class ChartJobsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Inserts one weight row for the given user and Shamsi date, always at 10:00.
     */
    private void weight(int userId, String date, float kg) {
        WeightRecord record = new WeightRecord();
        record.userId = userId;
        record.weight = kg;
        record.date = date;
        record.time = "10:00";
        new TrackerDbHelper(context, 2).insertWeight(record);
    }

    @Test
    public void weightChartHoldsAndDrawsTheWeights() {
        // insertUser returns the new row id as a long. The weights below are attached to that id.
        int userId = (int) new DatabaseHelper(context, 1).insertUser("a", "0912", "khali", 1, 30, 72f, 170, 0, 0, 0, 0, 0, 0, 1, 0);
        // The rows go in out of date order: 01/05, then 01/01, then 02/01. The chart must
        // therefore sort them to put 72 first.
        weight(userId, "1402/01/05", 70.5f);
        weight(userId, "1402/01/01", 72f);
        weight(userId, "1402/02/01", 69f);

        ReportOfWeight_Dorha activity = Robolectric.buildActivity(ReportOfWeight_Dorha.class,
                new Intent(context, ReportOfWeight_Dorha.class).putExtra("type", "weight")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Date order, whole kilograms, x = position.
        LineDataSet set = activity.lineChart.getData().getDataSetByIndex(0);
        assertEquals(3, set.getEntryCount());
        // 70.5 is expected to show as 70, so the fraction is dropped rather than rounded up to 71.
        float[] kg = {72f, 70f, 69f};
        for (int i = 0; i < 3; i++) {
            Entry e = set.getEntryForIndex(i);
            assertEquals(i, e.getX(), 0f);
            assertEquals(kg[i], e.getY(), 0f);
        }

        View chart = activity.lineChart;
        // Measure and layout give the chart its 600×400 size. Without them its size stays 0 and
        // nothing would be drawn.
        chart.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 600, 400);
        Canvas canvas = new Canvas(Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888));
        chart.draw(canvas);
        // One line through three points, higher for the heavier day; the dates under them.
        ShadowLegacyCanvas drawn = (ShadowLegacyCanvas) Shadow.extract(canvas);
        // One path is expected for the line and one circle per entry.
        assertEquals(1, drawn.getPathPaintHistoryCount());
        assertEquals(3, drawn.getCirclePaintHistoryCount());
        // Screen y grows downward, so the heavier day sits higher and has the smaller centerY: 72
        // above 70 above 69.
        assertTrue(drawn.getDrawnCircle(0).centerY < drawn.getDrawnCircle(1).centerY);
        assertTrue(drawn.getDrawnCircle(1).centerY < drawn.getDrawnCircle(2).centerY);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < drawn.getTextHistoryCount(); i++) {
            texts.add(drawn.getDrawnTextEvent(i).text);
        }
        assertTrue(texts.containsAll(Arrays.asList("1402/01/01", "1402/01/05", "1402/02/01", "72", "70", "69")));

        // A tap at the right end selects the last point; the app shows its date.
        long now = SystemClock.uptimeMillis();
        // x = 590 lies near the right edge of the 600-wide chart, where the entry with x = 2,
        // dated 1402/02/01, is drawn.
        float x = 590f;
        // A down and an up at the same point 50 ms apart make a tap, which highlights the nearest
        // entry.
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 200f, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 200f, 0));
        // Selecting a point is expected to show the value card with that entry's date.
        assertEquals(View.VISIBLE, activity.showValueCard.getVisibility());
        assertEquals("1402/02/01", activity.valueDateText.getText().toString());
    }
}
