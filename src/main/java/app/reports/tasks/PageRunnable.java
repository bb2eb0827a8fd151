package app.reports.tasks;

import com.example.jazireh.Reports.Reports;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import model.ChartEntry;
import model.DayCount;
import model.DayRecord;
import model.TrackedRecord;

/**
 * One page of the reports screen, posted on its handler. Mode 0 sums the four weeks of week page
 * index into the slot fields and draws them, mode 1 draws the six days of day page index, mode 2
 * lists the foods and mode 3 the exercises of the tapped day (bar index) of the day page.
 */
public final class PageRunnable implements Runnable {
    /** The slot fields that hold the twelve sums of a week, in the order of sum(). */
    private static final String[] SUMS = {"positiveSum", "negativeSum", "firstTotal", "secondTotal", "thirdTotal", "fourthTotal", "fifthTotal", "sixthTotal", "countTotal", "trackedFirst", "trackedSecond", "trackedThird"};

    public final Reports reports;
    public final int index;
    public final int mode;

    public PageRunnable(Reports reports, int index, int mode) {
        this.reports = reports;
        this.index = index;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                showWeeks();
                return;
            case 1:
                showDays();
                return;
            default:
                showLog();
        }
    }

    /**
     * Sums the records of the given dates: 0 energy eaten, 1 energy burned, 2 to 7 protein,
     * carbohydrate, fibre, fat, sugar and salt, 8 glasses of water, 9 to 11 long insulin, blood
     * sugar and short insulin; 12 and 13 count the dates with eaten and burned energy, 14 the
     * water rows and 15 to 17 the tracked values above zero.
     */
    private float[] sum(List dates, ArrayList records, ArrayList counts, ArrayList tracked) {
        float[] sums = new float[18];
        HashSet<String> eatenDays = new HashSet<>();
        HashSet<String> burnedDays = new HashSet<>();
        for (Object row : records) {
            DayRecord record = (DayRecord) row;
            if (!dates.contains(record.getDate())) continue;
            if (record.getAmount() > 0.0F) {
                sums[0] += record.getAmount();
                eatenDays.add(record.getDate());
            } else {
                sums[1] += record.getAmount();
                burnedDays.add(record.getDate());
            }
            sums[2] += record.first;
            sums[3] += record.second;
            sums[4] += record.third;
            sums[5] += record.fourth;
            sums[6] += record.fifth;
            sums[7] += record.sixth;
        }
        sums[12] = eatenDays.size();
        sums[13] = burnedDays.size();
        for (Object row : counts) {
            DayCount count = (DayCount) row;
            if (!dates.contains(count.getDate())) continue;
            sums[8] += count.getCount();
            if (count.getCount() > 0) sums[14]++;
        }
        if (reports.isTordevikMode) {
            for (Object row : tracked) {
                TrackedRecord record = (TrackedRecord) row;
                if (!dates.contains(record.getDate())) continue;
                sums[9] += record.getFirst();
                sums[10] += record.getSecond();
                sums[11] += record.getThird();
                if (record.getFirst() > 0) sums[15]++;
                if (record.getSecond() > 0) sums[16]++;
                if (record.getThird() > 0) sums[17]++;
            }
        }
        return sums;
    }

    /** Sums each week of the page into its slot fields, then averages and draws them. */
    private void showWeeks() {
        Reports.resetAll(reports);
        reports.averaged = false;
        // The month charts share the slot fields, so they sum their records again next time.
        reports.loadState = 0;
        ArrayList records = reports.calorieDbHelper.loadRecords(reports.activeUserId);
        ArrayList counts = reports.calorieDbHelperDay.loadCounts(reports.activeUserId);
        ArrayList tracked = reports.trackerDbHelper.loadTracked(reports.activeUserId);
        for (int slot = 4 * index; slot < 4 * index + 4; slot++) {
            ArrayList<String> page = Reports.getPage(slot, reports.weekDays);
            if (page == null) continue;
            float[] sums = sum(page, records, counts, tracked);
            try {
                for (int i = 0; i < SUMS.length; i++) {
                    Reports.class.getField(slotField(i, slot)).setFloat(reports, sums[i]);
                }
                Reports.class.getField("positiveDays" + slot).setInt(reports, (int) sums[12]);
                Reports.class.getField("negativeDays" + slot).setInt(reports, (int) sums[13]);
                for (int item = 1; item <= 6; item++) {
                    Reports.class.getField("tally" + slot + "Item" + item).setInt(reports, (int) sums[12]);
                }
                Reports.class.getField("countDays" + slot).setInt(reports, (int) sums[14]);
                Reports.class.getField("trackedFirstDays" + slot).setInt(reports, (int) sums[15]);
                Reports.class.getField("trackedSecondDays" + slot).setInt(reports, (int) sums[16]);
                Reports.class.getField("trackedThirdDays" + slot).setInt(reports, (int) sums[17]);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        reports.applyDataMode();
        reports.loadReportPage(index);
    }

    /** The field of sum i of a slot; three slots keep one sum in a field of its own. */
    private static String slotField(int i, int slot) {
        if (slot == 0 && i == 1) return "lastEnergy";
        if (slot == 0 && i == 8) return "lastAverage";
        if (slot == 4 && i == 4) return "distance";
        return SUMS[i] + slot;
    }

    /** Draws the six days of the page, one bar or point per day. */
    private void showDays() {
        ArrayList<String> dates = Reports.sliceDates(reports, index, Reports.buildDateList(reports));
        reports.dateList = dates == null ? new ArrayList<>() : dates;
        ArrayList records = reports.calorieDbHelper.loadRecords(reports.activeUserId);
        ArrayList counts = reports.calorieDbHelperDay.loadCounts(reports.activeUserId);
        ArrayList tracked = reports.trackerDbHelper.loadTracked(reports.activeUserId);
        ArrayList[] lists = new ArrayList[13];
        for (int i = 0; i < lists.length; i++) {
            lists[i] = new ArrayList<ChartEntry>();
        }
        for (Object date : reports.dateList) {
            ArrayList<Object> day = new ArrayList<>();
            day.add(date);
            float[] sums = sum(day, records, counts, tracked);
            // eaten, burned, their balance, then the nutrients, water and tracked values
            float[] values = {sums[0], sums[1], sums[0] + sums[1], sums[2], sums[5], sums[3], sums[4], sums[7], sums[6], sums[8], sums[9], sums[10], sums[11]};
            for (int i = 0; i < lists.length; i++) {
                ChartEntry entry = new ChartEntry();
                entry.value = (int) values[i];
                lists[i].add(entry);
            }
        }
        reports.handler.post(new ReportsRefreshTask(this, lists[1], lists[0], lists[2], lists[3], lists[4], lists[5], lists[6], lists[7], lists[8], lists[9], lists[10], lists[11], lists[12], 1));
    }

    /** Lists the foods (mode 2) or exercises (mode 3) of the tapped day, or hides the list when there are none. */
    private void showLog() {
        // The bars run oldest first, the dates newest first.
        int position = reports.dateList.size() - 1 - index;
        reports.logItems.clear();
        if (position >= 0 && position < reports.dateList.size()) {
            ArrayList records = reports.calorieDbHelper.loadDayRecords(reports.activeUserId, (String) reports.dateList.get(position));
            for (Object row : records) {
                if ((((DayRecord) row).getAmount() > 0.0F) == (mode == 2)) {
                    reports.logItems.add(row);
                }
            }
        }
        int panel = reports.logItems.isEmpty() ? 1 : 0;
        reports.handler.post(mode == 2 ? new FirstPanelTask(this, panel) : new SecondPanelTask(this, panel));
    }
}
