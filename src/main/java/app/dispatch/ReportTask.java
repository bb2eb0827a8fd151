/*
 * Builds the numbers behind two screens from stored day records. run looks at kind and either
 * totals one date's records onto a MainActivity (kind 8) or sorts records into thirty-six monthly
 * slots on a Reports screen and turns six of those slots into chart series (kind 9). In both cases
 * the task writes straight into public fields of the target object, then hands a follow-up
 * Runnable to a Handler that the target holds, and that follow-up is where results are shown. Kind
 * 9 loads and sums only while the screen's loadState is 0 and sets it to 1 afterwards, so later
 * runs for other periods reuse the cached sums.
 */
package app.dispatch;

import android.util.Log;

import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.Reports.Reports;

import model.ChartEntry;
import model.DayCount;
import model.DayRecord;
import model.GoalEntry;
import app.reports.tasks.ReportsUpdateTask;
import model.TrackedRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * A Runnable that carries out one of two report jobs chosen by kind: 8 sums the day's records
 * for the main screen, 9 builds the reports screen's month charts. target, code and payload mean
 * different things for each kind, and run casts them to the types that kind expects. A task built
 * with mismatched objects therefore fails with ClassCastException only when it runs, not when it
 * is built.
 */
public final class ReportTask implements Runnable {
    /**
     * Chooses the job in run: 8 totals one day for the main screen and 9 builds the reports. Any
     * other value falls through the switch, and run returns having done nothing. Unlike the other
     * fields it is not final, so a caller may change it between construction and the moment the
     * task runs.
     */
    public int kind;
    /**
     * The MainActivity for kind 8, the Reports screen for kind 9.
     */
    public final Object target;
    /**
     * The meaning depends on kind. It is a report period 0 to 5 for kind 9, and the user id for
     * kind 8.
     */
    public final int code;
    /**
     * For kind 8 the date string. For kind 9 it must be a List of at least 36 month-key strings.
     */
    public final Object payload;

    /**
     * Takes code before payload. The other constructor takes them in the reverse order and sets
     * the same four fields, so the pair differ only in which argument position carries the int. A
     * call such as new ReportTask(screen, 2, keys, 9) lands here, with code 2 and payload keys.
     */
    public ReportTask(Object target, int code, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.code = code;
        this.payload = payload;
    }

    /**
     * Gives the same result as the other constructor with payload and code swapped: new
     * ReportTask(activity, day, 7, 8) stores target activity, payload day, code 7 and kind 8. Java
     * picks between the two by the static types of the middle arguments, so an int in second place
     * selects the other constructor.
     */
    public ReportTask(Object target, Object payload, int code, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.code = code;
    }

    /**
     * Works in two stages. While the screen's loadState is 0, it loads three record sets for
     * activeUserId, sorts every record into one of 36 month slots by matching its date against the
     * keys in payload, and adds sums and day counts into numbered fields of the Reports object.
     * Then, on every call, it copies the six slots chosen by code into chart entry lists, collects
     * six month names, and posts one ReportsUpdateTask carrying all of them to the screen's
     * handler.
     */
    private void buildReport() {
        // Throws ClassCastException when target is not a Reports, and at that point no object has
        // been changed yet.
        Reports reports = (Reports) this.target;
        // Read once on entry. The load stage writes 1 into the field when it finishes, but this
        // local keeps the value seen before that.
        int loadState = reports.loadState;
        // Kept as Object and cast to List where it is used. Key i selects slot i, and the chart
        // for period p reads keys 6p to 6p+5 again for the axis labels, so the same list has to
        // drive both stages.
        Object keys = this.payload;
        // Shared by two loops: in period 0 it walks the six axis labels, and in periods 1 to 5 it
        // walks the third tracked series. Each branch uses it in only one loop, so within any
        // branch it starts at 0.
        int position = 0;
        // Only a screen whose loadState is 0 reloads from the databases. Any other value goes
        // straight to chart building and uses the sums left by an earlier load, so switching
        // periods does not touch the databases.
        if (loadState == 0) {
            // The loops below only add onto the numbered fields of reports and never set them from
            // zero. Their starting values are therefore whatever the screen holds after
            // Reports.resetAll, which has to run before the first record is added.
            Reports.resetAll(reports);
            // averaged is set to false on every reload, before any new sum exists.
            reports.averaged = false;
            // clear empties the list object held so far, and then the field is pointed at a new
            // list from loadRecords. Any other holder of the old reference sees that list empty.
            reports.dayRecords.clear();
            // Loads the active user's day records. The grouping below compares each record only
            // with the one just before it, so records that share a date must come back next to
            // each other to be counted as one day.
            reports.dayRecords = reports.calorieDbHelper.loadRecords(reports.activeUserId);
            // positiveInGroup and negativeInGroup count how many positive and non-positive days
            // have already been tallied for the current date. The two skip flags are set to 1 once
            // a date has been tallied on that side. All four go back to 0 whenever the date
            // changes.
            int positiveInGroup = 0;
            int negativeInGroup = 0;
            int skipPositive = 0;
            int skipNegative = 0;
            // Each record lands in at most one slot: the first key, in index order, that its date
            // contains. A record whose date contains none of the 36 keys changes no sum, yet it
            // still passes through the grouping step and resets or keeps the group state like any
            // other record.
            for (int index = 0; index < reports.dayRecords.size(); index++) {
                // Records of the same date are counted once per sign.
                sameDate: {
                    // The first record has no predecessor, so it skips the comparison and falls
                    // through to the reset below.
                    if (index > 0) {
                        // The sign decides which side of the grouping is checked. A zero amount
                        // takes the non-positive side, as it does in the slot branches below.
                        float amount = ((DayRecord) reports.dayRecords.get(index)).getAmount();
                        // Equal dates keep the group state of the previous record. For example,
                        // +100, +50 and -30 on one date give one positive day and one negative
                        // day, and both positive amounts, 150 in all, still reach the positive
                        // sum.
                        if (((DayRecord) reports.dayRecords.get(index)).getDate().equals(((DayRecord) reports.dayRecords.get(index - 1)).getDate())) {
                            // A second positive record on a date already counted as positive only
                            // sets skipPositive. Its amount is still summed below; it just does
                            // not count as another day.
                            if (amount > 0.0F && positiveInGroup > 0) {
                                skipPositive = 1;
                                break sameDate;
                            }
                            // A negative or zero amount sets skipNegative, since below both are
                            // handled on the negative side, but only after a negative-side day
                            // has been counted for this date. So the first zero of a date with
                            // no earlier counted negative still counts as a negative day.
                            if (amount <= 0.0F && negativeInGroup > 0) {
                                // Once set, the flag stays at 1 for the rest of this date, because
                                // only a change of date clears it.
                                skipNegative = 1;
                            }
                            // Leaving the labelled block here skips the reset, so counters and
                            // flags carry on for this date. A non-positive record on a date with
                            // no counted negative day ends up here with skipNegative still 0.
                            break sameDate;
                        }
                    }
                    // Reached for the first record and whenever the date differs from the previous
                    // one, so each new date starts with both sides uncounted.
                    positiveInGroup = 0;
                    negativeInGroup = 0;
                    skipPositive = 0;
                    skipNegative = 0;
                }
                // Only the containment tests below decide the slot. The date is never parsed, so
                // its format matters only through the keys it must contain.
                String date = ((DayRecord) reports.dayRecords.get(index)).getDate();
                // Cast on every pass. A payload that is not a List throws ClassCastException here,
                // on the first record.
                List monthKeys = (List) keys;
                // Slot 0 uses the first key. Because String.contains is used and earlier keys are
                // tested first, a key that appears inside another slot's dates can claim records
                // meant for a later slot. Slot 0 feeds the first position of period 0.
                if (date.contains((CharSequence) monthKeys.get(0))) {
                    // A positive amount goes to the positive side; zero and negative amounts go to
                    // the other. A record with amount 0 therefore adds nothing to either sum, but
                    // it can still count as a negative day.
                    if (((DayRecord) reports.dayRecords.get(index)).getAmount() > 0.0F) {
                        // addAmount is given the record and the running value, and its result
                        // replaces the field. It is called for every positive record of the slot,
                        // so the sum includes records whose day was not counted.
                        reports.positiveSum0 = TextFormatter.addAmount((DayRecord) reports.dayRecords.get(index), reports.positiveSum0);
                        // Only the first positive record of a date gets through, because later
                        // ones on the same date have already set skipPositive.
                        if (skipPositive == 0) {
                            reports.positiveDays0++;
                            // bumpTallies receives the slot index, 0 here, and runs once per
                            // counted positive day, not once per record.
                            Reports.bumpTallies(reports, 0);
                            // Raising this makes the next positive record of the same date set
                            // skipPositive.
                            positiveInGroup++;
                        }
                    } else {
                        // In slot 0 the non-positive sum is kept in lastEnergy instead of a
                        // numbered field. The period 0 chart reads it from there for both the
                        // negative series and the total series.
                        reports.lastEnergy = TextFormatter.addAmount((DayRecord) reports.dayRecords.get(index), reports.lastEnergy);
                        // A date is counted once on this side unless a non-positive day of the
                        // same date was already counted.
                        if (skipNegative == 0) {
                            reports.negativeDays0++;
                            negativeInGroup++;
                        }
                    }
                    // The six component totals are added for every record in the slot, whatever
                    // its sign and whether or not its day was counted.
                    reports.firstTotal0 = TextFormatter.addFirst((DayRecord) reports.dayRecords.get(index), reports.firstTotal0);
                    reports.secondTotal0 = TextFormatter.addSecond((DayRecord) reports.dayRecords.get(index), reports.secondTotal0);
                    reports.thirdTotal0 = TextFormatter.addThird((DayRecord) reports.dayRecords.get(index), reports.thirdTotal0);
                    reports.fourthTotal0 = TextFormatter.addFourth((DayRecord) reports.dayRecords.get(index), reports.fourthTotal0);
                    reports.fifthTotal0 = TextFormatter.addFifth((DayRecord) reports.dayRecords.get(index), reports.fifthTotal0);
                    reports.sixthTotal0 = TextFormatter.addSixth((DayRecord) reports.dayRecords.get(index), reports.sixthTotal0);
                } else if (((DayRecord) reports.dayRecords.get(index)).getDate().contains((CharSequence) monthKeys.get(1))) {
                    // Slot 1 is tried only when the date does not contain key 0, and its sums
                    // become position 1 of period 0. From this slot on, every slot keeps its
                    // non-positive sum in its own numbered negativeSum field.
                    if (((DayRecord) reports.dayRecords.get(index)).getAmount() > 0.0F) {
                        reports.positiveSum1 = TextFormatter.addAmount((DayRecord) reports.dayRecords.get(index), reports.positiveSum1);
                        if (skipPositive == 0) {
                            reports.positiveDays1++;
                            Reports.bumpTallies(reports, 1);
                            positiveInGroup++;
                        }
                    } else {
                        // Period 0 later adds negativeSum1 to positiveSum1 for the total series,
                        // so 150 positive and -30 here show as 120.
                        reports.negativeSum1 = TextFormatter.addAmount((DayRecord) reports.dayRecords.get(index), reports.negativeSum1);
                        if (skipNegative == 0) {
                            reports.negativeDays1++;
                            negativeInGroup++;
                        }
                    }
                    // Component totals take every record of the slot, so one date with three
                    // records adds all three to each component.
                    reports.firstTotal1 = TextFormatter.addFirst((DayRecord) reports.dayRecords.get(index), reports.firstTotal1);
                    reports.secondTotal1 = TextFormatter.addSecond((DayRecord) reports.dayRecords.get(index), reports.secondTotal1);
                    reports.thirdTotal1 = TextFormatter.addThird((DayRecord) reports.dayRecords.get(index), reports.thirdTotal1);
                    reports.fourthTotal1 = TextFormatter.addFourth((DayRecord) reports.dayRecords.get(index), reports.fourthTotal1);
                    reports.fifthTotal1 = TextFormatter.addFifth((DayRecord) reports.dayRecords.get(index), reports.fifthTotal1);
                    reports.sixthTotal1 = TextFormatter.addSixth((DayRecord) reports.dayRecords.get(index), reports.sixthTotal1);
                } else if (((DayRecord) reports.dayRecords.get(index)).getDate().contains((CharSequence) monthKeys.get(2))) {
                    // Slot 2, position 2 of period 0. A date reaches this test only after two
                    // failed contains tests, and bumpTallies is given the slot number, 2.
                    if (((DayRecord) reports.dayRecords.get(index)).getAmount() > 0.0F) {
                        reports.positiveSum2 = TextFormatter.addAmount((DayRecord) reports.dayRecords.get(index), reports.positiveSum2);
                        if (skipPositive == 0) {
                            reports.positiveDays2++;
                            Reports.bumpTallies(reports, 2);
                            positiveInGroup++;
                        }
                    } else {
                        // A date whose records are all non-positive is counted once here however
                        // many records it has, provided those records are adjacent in the loaded
                        // list.
                        reports.negativeSum2 = TextFormatter.addAmount((DayRecord) reports.dayRecords.get(index), reports.negativeSum2);
                        if (skipNegative == 0) {
                            reports.negativeDays2++;
                            negativeInGroup++;
                        }
                    }
                    reports.firstTotal2 = TextFormatter.addFirst((DayRecord) reports.dayRecords.get(index), reports.firstTotal2);
                    reports.secondTotal2 = TextFormatter.addSecond((DayRecord) reports.dayRecords.get(index), reports.secondTotal2);
                    reports.thirdTotal2 = TextFormatter.addThird((DayRecord) reports.dayRecords.get(index), reports.thirdTotal2);
                    reports.fourthTotal2 = TextFormatter.addFourth((DayRecord) reports.dayRecords.get(index), reports.fourthTotal2);
                    reports.fifthTotal2 = TextFormatter.addFifth((DayRecord) reports.dayRecords.get(index), reports.fifthTotal2);
                    reports.sixthTotal2 = TextFormatter.addSixth((DayRecord) reports.dayRecords.get(index), reports.sixthTotal2);
                } else if (((DayRecord) reports.dayRecords.get(index)).getDate().contains((CharSequence) monthKeys.get(3))) {
                    // Slot 3, position 3 of period 0. If payload held only three keys,
                    // monthKeys.get(3) would throw IndexOutOfBoundsException for the first record
                    // that matched none of keys 0 to 2.
                    if (((DayRecord) reports.dayRecords.get(index)).getAmount() > 0.0F) {
                        reports.positiveSum3 = TextFormatter.addAmount((DayRecord) reports.dayRecords.get(index), reports.positiveSum3);
                        if (skipPositive == 0) {
                            reports.positiveDays3++;
                            Reports.bumpTallies(reports, 3);
                            positiveInGroup++;
                        }
                    } else {
                        // The grouping state belongs to the date, not the slot. Equal dates always
                        // match the same key, so a date's first record and its repeats meet in the
                        // same branch.
                        reports.negativeSum3 = TextFormatter.addAmount((DayRecord) reports.dayRecords.get(index), reports.negativeSum3);
                        if (skipNegative == 0) {
                            reports.negativeDays3++;
                            negativeInGroup++;
                        }
                    }
                    reports.firstTotal3 = TextFormatter.addFirst((DayRecord) reports.dayRecords.get(index), reports.firstTotal3);
                    reports.secondTotal3 = TextFormatter.addSecond((DayRecord) reports.dayRecords.get(index), reports.secondTotal3);
                    reports.thirdTotal3 = TextFormatter.addThird((DayRecord) reports.dayRecords.get(index), reports.thirdTotal3);
                    reports.fourthTotal3 = TextFormatter.addFourth((DayRecord) reports.dayRecords.get(index), reports.fourthTotal3);
                    reports.fifthTotal3 = TextFormatter.addFifth((DayRecord) reports.dayRecords.get(index), reports.fifthTotal3);
                    reports.sixthTotal3 = TextFormatter.addSixth((DayRecord) reports.dayRecords.get(index), reports.sixthTotal3);
                } else if (((DayRecord) reports.dayRecords.get(index)).getDate().contains((CharSequence) monthKeys.get(4))) {
                    // Slot 4, position 4 of period 0, is counted the same way as every other slot.
                    // Only its third component is stored differently, as noted below.
                    if (((DayRecord) reports.dayRecords.get(index)).getAmount() > 0.0F) {
                        reports.positiveSum4 = TextFormatter.addAmount((DayRecord) reports.dayRecords.get(index), reports.positiveSum4);
                        if (skipPositive == 0) {
                            reports.positiveDays4++;
                            Reports.bumpTallies(reports, 4);
                            positiveInGroup++;
                        }
                    } else {
                        // Summed even when skipNegative is 1, so negativeSum4 holds every
                        // non-positive amount of the slot, while negativeDays4 holds distinct
                        // dates.
                        reports.negativeSum4 = TextFormatter.addAmount((DayRecord) reports.dayRecords.get(index), reports.negativeSum4);
                        if (skipNegative == 0) {
                            reports.negativeDays4++;
                            negativeInGroup++;
                        }
                    }
                    reports.firstTotal4 = TextFormatter.addFirst((DayRecord) reports.dayRecords.get(index), reports.firstTotal4);
                    reports.secondTotal4 = TextFormatter.addSecond((DayRecord) reports.dayRecords.get(index), reports.secondTotal4);
                    // In slot 4 the third component is summed into distance rather than a numbered
                    // field. The period 0 chart takes its fifth third-series value from distance.
                    reports.distance = TextFormatter.addThird((DayRecord) reports.dayRecords.get(index), reports.distance);
                    reports.fourthTotal4 = TextFormatter.addFourth((DayRecord) reports.dayRecords.get(index), reports.fourthTotal4);
                    reports.fifthTotal4 = TextFormatter.addFifth((DayRecord) reports.dayRecords.get(index), reports.fifthTotal4);
                    reports.sixthTotal4 = TextFormatter.addSixth((DayRecord) reports.dayRecords.get(index), reports.sixthTotal4);
                } else if (((DayRecord) reports.dayRecords.get(index)).getDate().contains((CharSequence) monthKeys.get(5))) {
                    // Slot 5 is the last slot read by the period 0 branch, at its final position.
                    if (((DayRecord) reports.dayRecords.get(index)).getAmount() > 0.0F) {
                        reports.positiveSum5 = TextFormatter.addAmount((DayRecord) reports.dayRecords.get(index), reports.positiveSum5);
                        if (skipPositive == 0) {
                            reports.positiveDays5++;
                            Reports.bumpTallies(reports, 5);
                            positiveInGroup++;
                        }
                    } else {
                        // Example: amounts -40 and -60 on one date and 0 on the next give
                        // negativeSum5 -100 and negativeDays5 2, because the zero record counts as
                        // a negative day for its own date.
                        reports.negativeSum5 = TextFormatter.addAmount((DayRecord) reports.dayRecords.get(index), reports.negativeSum5);
                        if (skipNegative == 0) {
                            reports.negativeDays5++;
                            negativeInGroup++;
                        }
                    }
                    reports.firstTotal5 = TextFormatter.addFirst((DayRecord) reports.dayRecords.get(index), reports.firstTotal5);
                    reports.secondTotal5 = TextFormatter.addSecond((DayRecord) reports.dayRecords.get(index), reports.secondTotal5);
                    reports.thirdTotal5 = TextFormatter.addThird((DayRecord) reports.dayRecords.get(index), reports.thirdTotal5);
                    reports.fourthTotal5 = TextFormatter.addFourth((DayRecord) reports.dayRecords.get(index), reports.fourthTotal5);
                    reports.fifthTotal5 = TextFormatter.addFifth((DayRecord) reports.dayRecords.get(index), reports.fifthTotal5);
                    reports.sixthTotal5 = TextFormatter.addSixth((DayRecord) reports.dayRecords.get(index), reports.sixthTotal5);
                } else if (((DayRecord) reports.dayRecords.get(index)).getDate().contains((CharSequence) monthKeys.get(6))) {
                    // Slot 6 is the first position of period 1. Nothing from it appears in the
                    // period 0 chart.
                    if (((DayRecord) reports.dayRecords.get(index)).getAmount() > 0.0F) {
                        reports.positiveSum6 = TextFormatter.addAmount((DayRecord) reports.dayRecords.get(index), reports.positiveSum6);
                        if (skipPositive == 0) {
                            reports.positiveDays6++;
                            Reports.bumpTallies(reports, 6);
                            positiveInGroup++;
                        }
                    } else {
                        // Added to positiveSum6 only when the chart is built, so each stored sum
                        // keeps its own sign until then.
                        reports.negativeSum6 = TextFormatter.addAmount((DayRecord) reports.dayRecords.get(index), reports.negativeSum6);
                        if (skipNegative == 0) {
                            reports.negativeDays6++;
                            negativeInGroup++;
                        }
                    }
                    reports.firstTotal6 = TextFormatter.addFirst((DayRecord) reports.dayRecords.get(index), reports.firstTotal6);
                    reports.secondTotal6 = TextFormatter.addSecond((DayRecord) reports.dayRecords.get(index), reports.secondTotal6);
                    reports.thirdTotal6 = TextFormatter.addThird((DayRecord) reports.dayRecords.get(index), reports.thirdTotal6);
                    reports.fourthTotal6 = TextFormatter.addFourth((DayRecord) reports.dayRecords.get(index), reports.fourthTotal6);
                    reports.fifthTotal6 = TextFormatter.addFifth((DayRecord) reports.dayRecords.get(index), reports.fifthTotal6);
                    reports.sixthTotal6 = TextFormatter.addSixth((DayRecord) reports.dayRecords.get(index), reports.sixthTotal6);
                } else if (((DayRecord) reports.dayRecords.get(index)).getDate().contains((CharSequence) monthKeys.get(7))) {
                    // Slot 7, position 1 of period 1, found as 7 minus 6.
                    if (((DayRecord) reports.dayRecords.get(index)).getAmount() > 0.0F) {
                        reports.positiveSum7 = TextFormatter.addAmount((DayRecord) reports.dayRecords.get(index), reports.positiveSum7);
                        if (skipPositive == 0) {
                            reports.positiveDays7++;
                            Reports.bumpTallies(reports, 7);
                            positiveInGroup++;
                        }
                    } else {
                        reports.negativeSum7 = TextFormatter.addAmount((DayRecord) reports.dayRecords.get(index), reports.negativeSum7);
                        if (skipNegative == 0) {
                            reports.negativeDays7++;
                            negativeInGroup++;
                        }
                    }
                    reports.firstTotal7 = TextFormatter.addFirst((DayRecord) reports.dayRecords.get(index), reports.firstTotal7);
                    reports.secondTotal7 = TextFormatter.addSecond((DayRecord) reports.dayRecords.get(index), reports.secondTotal7);
                    reports.thirdTotal7 = TextFormatter.addThird((DayRecord) reports.dayRecords.get(index), reports.thirdTotal7);
                    reports.fourthTotal7 = TextFormatter.addFourth((DayRecord) reports.dayRecords.get(index), reports.fourthTotal7);
                    reports.fifthTotal7 = TextFormatter.addFifth((DayRecord) reports.dayRecords.get(index), reports.fifthTotal7);
                    reports.sixthTotal7 = TextFormatter.addSixth((DayRecord) reports.dayRecords.get(index), reports.sixthTotal7);
                } else if (((DayRecord) reports.dayRecords.get(index)).getDate().contains((CharSequence) monthKeys.get(8))) {
                    // Slot 8, position 2 of period 1. Example: +200 and +100 on one date and +50
                    // on the next give positiveSum8 350 and positiveDays8 2, with bumpTallies
                    // called twice.
                    if (((DayRecord) reports.dayRecords.get(index)).getAmount() > 0.0F) {
                        reports.positiveSum8 = TextFormatter.addAmount((DayRecord) reports.dayRecords.get(index), reports.positiveSum8);
                        if (skipPositive == 0) {
                            reports.positiveDays8++;
                            Reports.bumpTallies(reports, 8);
                            positiveInGroup++;
                        }
                    } else {
                        reports.negativeSum8 = TextFormatter.addAmount((DayRecord) reports.dayRecords.get(index), reports.negativeSum8);
                        if (skipNegative == 0) {
                            reports.negativeDays8++;
                            negativeInGroup++;
                        }
                    }
                    reports.firstTotal8 = TextFormatter.addFirst((DayRecord) reports.dayRecords.get(index), reports.firstTotal8);
                    reports.secondTotal8 = TextFormatter.addSecond((DayRecord) reports.dayRecords.get(index), reports.secondTotal8);
                    reports.thirdTotal8 = TextFormatter.addThird((DayRecord) reports.dayRecords.get(index), reports.thirdTotal8);
                    reports.fourthTotal8 = TextFormatter.addFourth((DayRecord) reports.dayRecords.get(index), reports.fourthTotal8);
                    reports.fifthTotal8 = TextFormatter.addFifth((DayRecord) reports.dayRecords.get(index), reports.fifthTotal8);
                    reports.sixthTotal8 = TextFormatter.addSixth((DayRecord) reports.dayRecords.get(index), reports.sixthTotal8);
                } else if (((DayRecord) reports.dayRecords.get(index)).getDate().contains((CharSequence) monthKeys.get(9))) {
                    // Slot 9, position 3 of period 1. A date that reaches this test has already
                    // been compared with nine keys.
                    if (((DayRecord) reports.dayRecords.get(index)).getAmount() > 0.0F) {
                        reports.positiveSum9 = TextFormatter.addAmount((DayRecord) reports.dayRecords.get(index), reports.positiveSum9);
                        if (skipPositive == 0) {
                            reports.positiveDays9++;
                            Reports.bumpTallies(reports, 9);
                            positiveInGroup++;
                        }
                    } else {
                        reports.negativeSum9 = TextFormatter.addAmount((DayRecord) reports.dayRecords.get(index), reports.negativeSum9);
                        if (skipNegative == 0) {
                            reports.negativeDays9++;
                            negativeInGroup++;
                        }
                    }
                    reports.firstTotal9 = TextFormatter.addFirst((DayRecord) reports.dayRecords.get(index), reports.firstTotal9);
                    reports.secondTotal9 = TextFormatter.addSecond((DayRecord) reports.dayRecords.get(index), reports.secondTotal9);
                    reports.thirdTotal9 = TextFormatter.addThird((DayRecord) reports.dayRecords.get(index), reports.thirdTotal9);
                    reports.fourthTotal9 = TextFormatter.addFourth((DayRecord) reports.dayRecords.get(index), reports.fourthTotal9);
                    reports.fifthTotal9 = TextFormatter.addFifth((DayRecord) reports.dayRecords.get(index), reports.fifthTotal9);
                    reports.sixthTotal9 = TextFormatter.addSixth((DayRecord) reports.dayRecords.get(index), reports.sixthTotal9);
                } else if (((DayRecord) reports.dayRecords.get(index)).getDate().contains((CharSequence) monthKeys.get(10))) {
                    // Slot 10, position 4 of period 1. Unlike slot 4, its third component goes
                    // into the numbered thirdTotal10.
                    if (((DayRecord) reports.dayRecords.get(index)).getAmount() > 0.0F) {
                        reports.positiveSum10 = TextFormatter.addAmount((DayRecord) reports.dayRecords.get(index), reports.positiveSum10);
                        if (skipPositive == 0) {
                            reports.positiveDays10++;
                            Reports.bumpTallies(reports, 10);
                            positiveInGroup++;
                        }
                    } else {
                        reports.negativeSum10 = TextFormatter.addAmount((DayRecord) reports.dayRecords.get(index), reports.negativeSum10);
                        if (skipNegative == 0) {
                            reports.negativeDays10++;
                            negativeInGroup++;
                        }
                    }
                    reports.firstTotal10 = TextFormatter.addFirst((DayRecord) reports.dayRecords.get(index), reports.firstTotal10);
                    reports.secondTotal10 = TextFormatter.addSecond((DayRecord) reports.dayRecords.get(index), reports.secondTotal10);
                    // The numbered thirdTotal10 is what period 1 charts at its fifth position.
                    reports.thirdTotal10 = TextFormatter.addThird((DayRecord) reports.dayRecords.get(index), reports.thirdTotal10);
                    reports.fourthTotal10 = TextFormatter.addFourth((DayRecord) reports.dayRecords.get(index), reports.fourthTotal10);
                    reports.fifthTotal10 = TextFormatter.addFifth((DayRecord) reports.dayRecords.get(index), reports.fifthTotal10);
                    reports.sixthTotal10 = TextFormatter.addSixth((DayRecord) reports.dayRecords.get(index), reports.sixthTotal10);
                } else if (((DayRecord) reports.dayRecords.get(index)).getDate().contains((CharSequence) monthKeys.get(11))) {
                    // Slot 11 is the last slot of period 1.
                    if (((DayRecord) reports.dayRecords.get(index)).getAmount() > 0.0F) {
                        reports.positiveSum11 = TextFormatter.addAmount((DayRecord) reports.dayRecords.get(index), reports.positiveSum11);
                        if (skipPositive == 0) {
                            reports.positiveDays11++;
                            Reports.bumpTallies(reports, 11);
                            positiveInGroup++;
                        }
                    } else {
                        reports.negativeSum11 = TextFormatter.addAmount((DayRecord) reports.dayRecords.get(index), reports.negativeSum11);
                        if (skipNegative == 0) {
                            reports.negativeDays11++;
                            negativeInGroup++;
                        }
                    }
                    reports.firstTotal11 = TextFormatter.addFirst((DayRecord) reports.dayRecords.get(index), reports.firstTotal11);
                    reports.secondTotal11 = TextFormatter.addSecond((DayRecord) reports.dayRecords.get(index), reports.secondTotal11);
                    reports.thirdTotal11 = TextFormatter.addThird((DayRecord) reports.dayRecords.get(index), reports.thirdTotal11);
                    reports.fourthTotal11 = TextFormatter.addFourth((DayRecord) reports.dayRecords.get(index), reports.fourthTotal11);
                    reports.fifthTotal11 = TextFormatter.addFifth((DayRecord) reports.dayRecords.get(index), reports.fifthTotal11);
                    reports.sixthTotal11 = TextFormatter.addSixth((DayRecord) reports.dayRecords.get(index), reports.sixthTotal11);
                } else if (((DayRecord) reports.dayRecords.get(index)).getDate().contains((CharSequence) monthKeys.get(12))) {
                    // Slot 12 opens period 2. Every date reaching this test has already been
                    // checked against twelve keys.
                    if (((DayRecord) reports.dayRecords.get(index)).getAmount() > 0.0F) {
                        reports.positiveSum12 = TextFormatter.addAmount((DayRecord) reports.dayRecords.get(index), reports.positiveSum12);
                        if (skipPositive == 0) {
                            reports.positiveDays12++;
                            Reports.bumpTallies(reports, 12);
                            positiveInGroup++;
                        }
                    } else {
                        reports.negativeSum12 = TextFormatter.addAmount((DayRecord) reports.dayRecords.get(index), reports.negativeSum12);
                        if (skipNegative == 0) {
                            reports.negativeDays12++;
                            negativeInGroup++;
                        }
                    }
                    reports.firstTotal12 = TextFormatter.addFirst((DayRecord) reports.dayRecords.get(index), reports.firstTotal12);
                    reports.secondTotal12 = TextFormatter.addSecond((DayRecord) reports.dayRecords.get(index), reports.secondTotal12);
                    reports.thirdTotal12 = TextFormatter.addThird((DayRecord) reports.dayRecords.get(index), reports.thirdTotal12);
                    reports.fourthTotal12 = TextFormatter.addFourth((DayRecord) reports.dayRecords.get(index), reports.fourthTotal12);
                    reports.fifthTotal12 = TextFormatter.addFifth((DayRecord) reports.dayRecords.get(index), reports.fifthTotal12);
                    reports.sixthTotal12 = TextFormatter.addSixth((DayRecord) reports.dayRecords.get(index), reports.sixthTotal12);
                } else if (((DayRecord) reports.dayRecords.get(index)).getDate().contains((CharSequence) monthKeys.get(13))) {
                    // Slot 13, position 1 of period 2; bumpTallies gets 13 for each counted
                    // positive day.
                    if (((DayRecord) reports.dayRecords.get(index)).getAmount() > 0.0F) {
                        reports.positiveSum13 = TextFormatter.addAmount((DayRecord) reports.dayRecords.get(index), reports.positiveSum13);
                        if (skipPositive == 0) {
                            reports.positiveDays13++;
                            Reports.bumpTallies(reports, 13);
                            positiveInGroup++;
                        }
                    } else {
                        reports.negativeSum13 = TextFormatter.addAmount((DayRecord) reports.dayRecords.get(index), reports.negativeSum13);
                        if (skipNegative == 0) {
                            reports.negativeDays13++;
                            negativeInGroup++;
                        }
                    }
                    reports.firstTotal13 = TextFormatter.addFirst((DayRecord) reports.dayRecords.get(index), reports.firstTotal13);
                    reports.secondTotal13 = TextFormatter.addSecond((DayRecord) reports.dayRecords.get(index), reports.secondTotal13);
                    reports.thirdTotal13 = TextFormatter.addThird((DayRecord) reports.dayRecords.get(index), reports.thirdTotal13);
                    reports.fourthTotal13 = TextFormatter.addFourth((DayRecord) reports.dayRecords.get(index), reports.fourthTotal13);
                    reports.fifthTotal13 = TextFormatter.addFifth((DayRecord) reports.dayRecords.get(index), reports.fifthTotal13);
                    reports.sixthTotal13 = TextFormatter.addSixth((DayRecord) reports.dayRecords.get(index), reports.sixthTotal13);
                } else if (((DayRecord) reports.dayRecords.get(index)).getDate().contains((CharSequence) monthKeys.get(14))) {
                    // Slot 14, position 2 of period 2.
                    if (((DayRecord) reports.dayRecords.get(index)).getAmount() > 0.0F) {
                        reports.positiveSum14 = TextFormatter.addAmount((DayRecord) reports.dayRecords.get(index), reports.positiveSum14);
                        if (skipPositive == 0) {
                            reports.positiveDays14++;
                            Reports.bumpTallies(reports, 14);
                            positiveInGroup++;
                        }
                    } else {
                        reports.negativeSum14 = TextFormatter.addAmount((DayRecord) reports.dayRecords.get(index), reports.negativeSum14);
                        if (skipNegative == 0) {
                            reports.negativeDays14++;
                            negativeInGroup++;
                        }
                    }
                    reports.firstTotal14 = TextFormatter.addFirst((DayRecord) reports.dayRecords.get(index), reports.firstTotal14);
                    reports.secondTotal14 = TextFormatter.addSecond((DayRecord) reports.dayRecords.get(index), reports.secondTotal14);
                    reports.thirdTotal14 = TextFormatter.addThird((DayRecord) reports.dayRecords.get(index), reports.thirdTotal14);
                    reports.fourthTotal14 = TextFormatter.addFourth((DayRecord) reports.dayRecords.get(index), reports.fourthTotal14);
                    reports.fifthTotal14 = TextFormatter.addFifth((DayRecord) reports.dayRecords.get(index), reports.fifthTotal14);
                    reports.sixthTotal14 = TextFormatter.addSixth((DayRecord) reports.dayRecords.get(index), reports.sixthTotal14);
                } else if (((DayRecord) reports.dayRecords.get(index)).getDate().contains((CharSequence) monthKeys.get(15))) {
                    // Slot 15, position 3 of period 2. A record only gets this far when its date
                    // contains none of keys 0 to 14.
                    if (((DayRecord) reports.dayRecords.get(index)).getAmount() > 0.0F) {
                        reports.positiveSum15 = TextFormatter.addAmount((DayRecord) reports.dayRecords.get(index), reports.positiveSum15);
                        if (skipPositive == 0) {
                            reports.positiveDays15++;
                            Reports.bumpTallies(reports, 15);
                            positiveInGroup++;
                        }
                    } else {
                        reports.negativeSum15 = TextFormatter.addAmount((DayRecord) reports.dayRecords.get(index), reports.negativeSum15);
                        if (skipNegative == 0) {
                            reports.negativeDays15++;
                            negativeInGroup++;
                        }
                    }
                    reports.firstTotal15 = TextFormatter.addFirst((DayRecord) reports.dayRecords.get(index), reports.firstTotal15);
                    reports.secondTotal15 = TextFormatter.addSecond((DayRecord) reports.dayRecords.get(index), reports.secondTotal15);
                    reports.thirdTotal15 = TextFormatter.addThird((DayRecord) reports.dayRecords.get(index), reports.thirdTotal15);
                    reports.fourthTotal15 = TextFormatter.addFourth((DayRecord) reports.dayRecords.get(index), reports.fourthTotal15);
                    reports.fifthTotal15 = TextFormatter.addFifth((DayRecord) reports.dayRecords.get(index), reports.fifthTotal15);
                    reports.sixthTotal15 = TextFormatter.addSixth((DayRecord) reports.dayRecords.get(index), reports.sixthTotal15);
                } else if (((DayRecord) reports.dayRecords.get(index)).getDate().contains((CharSequence) monthKeys.get(16))) {
                    // Slot 16, position 4 of period 2.
                    if (((DayRecord) reports.dayRecords.get(index)).getAmount() > 0.0F) {
                        reports.positiveSum16 = TextFormatter.addAmount((DayRecord) reports.dayRecords.get(index), reports.positiveSum16);
                        if (skipPositive == 0) {
                            reports.positiveDays16++;
                            Reports.bumpTallies(reports, 16);
                            positiveInGroup++;
                        }
                    } else {
                        reports.negativeSum16 = TextFormatter.addAmount((DayRecord) reports.dayRecords.get(index), reports.negativeSum16);
                        if (skipNegative == 0) {
                            reports.negativeDays16++;
                            negativeInGroup++;
                        }
                    }
                    reports.firstTotal16 = TextFormatter.addFirst((DayRecord) reports.dayRecords.get(index), reports.firstTotal16);
                    reports.secondTotal16 = TextFormatter.addSecond((DayRecord) reports.dayRecords.get(index), reports.secondTotal16);
                    reports.thirdTotal16 = TextFormatter.addThird((DayRecord) reports.dayRecords.get(index), reports.thirdTotal16);
                    reports.fourthTotal16 = TextFormatter.addFourth((DayRecord) reports.dayRecords.get(index), reports.fourthTotal16);
                    reports.fifthTotal16 = TextFormatter.addFifth((DayRecord) reports.dayRecords.get(index), reports.fifthTotal16);
                    reports.sixthTotal16 = TextFormatter.addSixth((DayRecord) reports.dayRecords.get(index), reports.sixthTotal16);
                } else if (((DayRecord) reports.dayRecords.get(index)).getDate().contains((CharSequence) monthKeys.get(17))) {
                    // Slot 17 closes period 2.
                    if (((DayRecord) reports.dayRecords.get(index)).getAmount() > 0.0F) {
                        reports.positiveSum17 = TextFormatter.addAmount((DayRecord) reports.dayRecords.get(index), reports.positiveSum17);
                        if (skipPositive == 0) {
                            reports.positiveDays17++;
                            Reports.bumpTallies(reports, 17);
                            positiveInGroup++;
                        }
                    } else {
                        reports.negativeSum17 = TextFormatter.addAmount((DayRecord) reports.dayRecords.get(index), reports.negativeSum17);
                        if (skipNegative == 0) {
                            reports.negativeDays17++;
                            negativeInGroup++;
                        }
                    }
                    reports.firstTotal17 = TextFormatter.addFirst((DayRecord) reports.dayRecords.get(index), reports.firstTotal17);
                    reports.secondTotal17 = TextFormatter.addSecond((DayRecord) reports.dayRecords.get(index), reports.secondTotal17);
                    reports.thirdTotal17 = TextFormatter.addThird((DayRecord) reports.dayRecords.get(index), reports.thirdTotal17);
                    reports.fourthTotal17 = TextFormatter.addFourth((DayRecord) reports.dayRecords.get(index), reports.fourthTotal17);
                    reports.fifthTotal17 = TextFormatter.addFifth((DayRecord) reports.dayRecords.get(index), reports.fifthTotal17);
                    reports.sixthTotal17 = TextFormatter.addSixth((DayRecord) reports.dayRecords.get(index), reports.sixthTotal17);
                } else if (((DayRecord) reports.dayRecords.get(index)).getDate().contains((CharSequence) monthKeys.get(18))) {
                    // Slot 18 opens period 3, whose chart reads slots 18 to 23.
                    if (((DayRecord) reports.dayRecords.get(index)).getAmount() > 0.0F) {
                        reports.positiveSum18 = TextFormatter.addAmount((DayRecord) reports.dayRecords.get(index), reports.positiveSum18);
                        if (skipPositive == 0) {
                            reports.positiveDays18++;
                            Reports.bumpTallies(reports, 18);
                            positiveInGroup++;
                        }
                    } else {
                        reports.negativeSum18 = TextFormatter.addAmount((DayRecord) reports.dayRecords.get(index), reports.negativeSum18);
                        if (skipNegative == 0) {
                            reports.negativeDays18++;
                            negativeInGroup++;
                        }
                    }
                    reports.firstTotal18 = TextFormatter.addFirst((DayRecord) reports.dayRecords.get(index), reports.firstTotal18);
                    reports.secondTotal18 = TextFormatter.addSecond((DayRecord) reports.dayRecords.get(index), reports.secondTotal18);
                    reports.thirdTotal18 = TextFormatter.addThird((DayRecord) reports.dayRecords.get(index), reports.thirdTotal18);
                    reports.fourthTotal18 = TextFormatter.addFourth((DayRecord) reports.dayRecords.get(index), reports.fourthTotal18);
                    reports.fifthTotal18 = TextFormatter.addFifth((DayRecord) reports.dayRecords.get(index), reports.fifthTotal18);
                    reports.sixthTotal18 = TextFormatter.addSixth((DayRecord) reports.dayRecords.get(index), reports.sixthTotal18);
                } else if (((DayRecord) reports.dayRecords.get(index)).getDate().contains((CharSequence) monthKeys.get(19))) {
                    // Slot 19, position 1 of period 3.
                    if (((DayRecord) reports.dayRecords.get(index)).getAmount() > 0.0F) {
                        reports.positiveSum19 = TextFormatter.addAmount((DayRecord) reports.dayRecords.get(index), reports.positiveSum19);
                        if (skipPositive == 0) {
                            reports.positiveDays19++;
                            Reports.bumpTallies(reports, 19);
                            positiveInGroup++;
                        }
                    } else {
                        reports.negativeSum19 = TextFormatter.addAmount((DayRecord) reports.dayRecords.get(index), reports.negativeSum19);
                        if (skipNegative == 0) {
                            reports.negativeDays19++;
                            negativeInGroup++;
                        }
                    }
                    reports.firstTotal19 = TextFormatter.addFirst((DayRecord) reports.dayRecords.get(index), reports.firstTotal19);
                    reports.secondTotal19 = TextFormatter.addSecond((DayRecord) reports.dayRecords.get(index), reports.secondTotal19);
                    reports.thirdTotal19 = TextFormatter.addThird((DayRecord) reports.dayRecords.get(index), reports.thirdTotal19);
                    reports.fourthTotal19 = TextFormatter.addFourth((DayRecord) reports.dayRecords.get(index), reports.fourthTotal19);
                    reports.fifthTotal19 = TextFormatter.addFifth((DayRecord) reports.dayRecords.get(index), reports.fifthTotal19);
                    reports.sixthTotal19 = TextFormatter.addSixth((DayRecord) reports.dayRecords.get(index), reports.sixthTotal19);
                } else if (((DayRecord) reports.dayRecords.get(index)).getDate().contains((CharSequence) monthKeys.get(20))) {
                    // Slot 20, position 2 of period 3. A payload with fewer than 21 keys throws
                    // here for the first record that matched none of keys 0 to 19.
                    if (((DayRecord) reports.dayRecords.get(index)).getAmount() > 0.0F) {
                        reports.positiveSum20 = TextFormatter.addAmount((DayRecord) reports.dayRecords.get(index), reports.positiveSum20);
                        if (skipPositive == 0) {
                            reports.positiveDays20++;
                            Reports.bumpTallies(reports, 20);
                            positiveInGroup++;
                        }
                    } else {
                        reports.negativeSum20 = TextFormatter.addAmount((DayRecord) reports.dayRecords.get(index), reports.negativeSum20);
                        if (skipNegative == 0) {
                            reports.negativeDays20++;
                            negativeInGroup++;
                        }
                    }
                    reports.firstTotal20 = TextFormatter.addFirst((DayRecord) reports.dayRecords.get(index), reports.firstTotal20);
                    reports.secondTotal20 = TextFormatter.addSecond((DayRecord) reports.dayRecords.get(index), reports.secondTotal20);
                    reports.thirdTotal20 = TextFormatter.addThird((DayRecord) reports.dayRecords.get(index), reports.thirdTotal20);
                    reports.fourthTotal20 = TextFormatter.addFourth((DayRecord) reports.dayRecords.get(index), reports.fourthTotal20);
                    reports.fifthTotal20 = TextFormatter.addFifth((DayRecord) reports.dayRecords.get(index), reports.fifthTotal20);
                    reports.sixthTotal20 = TextFormatter.addSixth((DayRecord) reports.dayRecords.get(index), reports.sixthTotal20);
                } else if (((DayRecord) reports.dayRecords.get(index)).getDate().contains((CharSequence) monthKeys.get(21))) {
                    // Slot 21, position 3 of period 3.
                    if (((DayRecord) reports.dayRecords.get(index)).getAmount() > 0.0F) {
                        reports.positiveSum21 = TextFormatter.addAmount((DayRecord) reports.dayRecords.get(index), reports.positiveSum21);
                        if (skipPositive == 0) {
                            reports.positiveDays21++;
                            Reports.bumpTallies(reports, 21);
                            positiveInGroup++;
                        }
                    } else {
                        reports.negativeSum21 = TextFormatter.addAmount((DayRecord) reports.dayRecords.get(index), reports.negativeSum21);
                        if (skipNegative == 0) {
                            reports.negativeDays21++;
                            negativeInGroup++;
                        }
                    }
                    reports.firstTotal21 = TextFormatter.addFirst((DayRecord) reports.dayRecords.get(index), reports.firstTotal21);
                    reports.secondTotal21 = TextFormatter.addSecond((DayRecord) reports.dayRecords.get(index), reports.secondTotal21);
                    reports.thirdTotal21 = TextFormatter.addThird((DayRecord) reports.dayRecords.get(index), reports.thirdTotal21);
                    reports.fourthTotal21 = TextFormatter.addFourth((DayRecord) reports.dayRecords.get(index), reports.fourthTotal21);
                    reports.fifthTotal21 = TextFormatter.addFifth((DayRecord) reports.dayRecords.get(index), reports.fifthTotal21);
                    reports.sixthTotal21 = TextFormatter.addSixth((DayRecord) reports.dayRecords.get(index), reports.sixthTotal21);
                } else if (((DayRecord) reports.dayRecords.get(index)).getDate().contains((CharSequence) monthKeys.get(22))) {
                    // Slot 22, position 4 of period 3.
                    if (((DayRecord) reports.dayRecords.get(index)).getAmount() > 0.0F) {
                        reports.positiveSum22 = TextFormatter.addAmount((DayRecord) reports.dayRecords.get(index), reports.positiveSum22);
                        if (skipPositive == 0) {
                            reports.positiveDays22++;
                            Reports.bumpTallies(reports, 22);
                            positiveInGroup++;
                        }
                    } else {
                        reports.negativeSum22 = TextFormatter.addAmount((DayRecord) reports.dayRecords.get(index), reports.negativeSum22);
                        if (skipNegative == 0) {
                            reports.negativeDays22++;
                            negativeInGroup++;
                        }
                    }
                    reports.firstTotal22 = TextFormatter.addFirst((DayRecord) reports.dayRecords.get(index), reports.firstTotal22);
                    reports.secondTotal22 = TextFormatter.addSecond((DayRecord) reports.dayRecords.get(index), reports.secondTotal22);
                    reports.thirdTotal22 = TextFormatter.addThird((DayRecord) reports.dayRecords.get(index), reports.thirdTotal22);
                    reports.fourthTotal22 = TextFormatter.addFourth((DayRecord) reports.dayRecords.get(index), reports.fourthTotal22);
                    reports.fifthTotal22 = TextFormatter.addFifth((DayRecord) reports.dayRecords.get(index), reports.fifthTotal22);
                    reports.sixthTotal22 = TextFormatter.addSixth((DayRecord) reports.dayRecords.get(index), reports.sixthTotal22);
                } else if (((DayRecord) reports.dayRecords.get(index)).getDate().contains((CharSequence) monthKeys.get(23))) {
                    // Slot 23 closes period 3.
                    if (((DayRecord) reports.dayRecords.get(index)).getAmount() > 0.0F) {
                        reports.positiveSum23 = TextFormatter.addAmount((DayRecord) reports.dayRecords.get(index), reports.positiveSum23);
                        if (skipPositive == 0) {
                            reports.positiveDays23++;
                            Reports.bumpTallies(reports, 23);
                            positiveInGroup++;
                        }
                    } else {
                        reports.negativeSum23 = TextFormatter.addAmount((DayRecord) reports.dayRecords.get(index), reports.negativeSum23);
                        if (skipNegative == 0) {
                            reports.negativeDays23++;
                            negativeInGroup++;
                        }
                    }
                    reports.firstTotal23 = TextFormatter.addFirst((DayRecord) reports.dayRecords.get(index), reports.firstTotal23);
                    reports.secondTotal23 = TextFormatter.addSecond((DayRecord) reports.dayRecords.get(index), reports.secondTotal23);
                    reports.thirdTotal23 = TextFormatter.addThird((DayRecord) reports.dayRecords.get(index), reports.thirdTotal23);
                    reports.fourthTotal23 = TextFormatter.addFourth((DayRecord) reports.dayRecords.get(index), reports.fourthTotal23);
                    reports.fifthTotal23 = TextFormatter.addFifth((DayRecord) reports.dayRecords.get(index), reports.fifthTotal23);
                    reports.sixthTotal23 = TextFormatter.addSixth((DayRecord) reports.dayRecords.get(index), reports.sixthTotal23);
                } else if (((DayRecord) reports.dayRecords.get(index)).getDate().contains((CharSequence) monthKeys.get(24))) {
                    // Slot 24 opens period 4, whose chart reads slots 24 to 29.
                    if (((DayRecord) reports.dayRecords.get(index)).getAmount() > 0.0F) {
                        reports.positiveSum24 = TextFormatter.addAmount((DayRecord) reports.dayRecords.get(index), reports.positiveSum24);
                        if (skipPositive == 0) {
                            reports.positiveDays24++;
                            Reports.bumpTallies(reports, 24);
                            positiveInGroup++;
                        }
                    } else {
                        reports.negativeSum24 = TextFormatter.addAmount((DayRecord) reports.dayRecords.get(index), reports.negativeSum24);
                        if (skipNegative == 0) {
                            reports.negativeDays24++;
                            negativeInGroup++;
                        }
                    }
                    reports.firstTotal24 = TextFormatter.addFirst((DayRecord) reports.dayRecords.get(index), reports.firstTotal24);
                    reports.secondTotal24 = TextFormatter.addSecond((DayRecord) reports.dayRecords.get(index), reports.secondTotal24);
                    reports.thirdTotal24 = TextFormatter.addThird((DayRecord) reports.dayRecords.get(index), reports.thirdTotal24);
                    reports.fourthTotal24 = TextFormatter.addFourth((DayRecord) reports.dayRecords.get(index), reports.fourthTotal24);
                    reports.fifthTotal24 = TextFormatter.addFifth((DayRecord) reports.dayRecords.get(index), reports.fifthTotal24);
                    reports.sixthTotal24 = TextFormatter.addSixth((DayRecord) reports.dayRecords.get(index), reports.sixthTotal24);
                } else if (((DayRecord) reports.dayRecords.get(index)).getDate().contains((CharSequence) monthKeys.get(25))) {
                    // Slot 25, position 1 of period 4.
                    if (((DayRecord) reports.dayRecords.get(index)).getAmount() > 0.0F) {
                        reports.positiveSum25 = TextFormatter.addAmount((DayRecord) reports.dayRecords.get(index), reports.positiveSum25);
                        if (skipPositive == 0) {
                            reports.positiveDays25++;
                            Reports.bumpTallies(reports, 25);
                            positiveInGroup++;
                        }
                    } else {
                        reports.negativeSum25 = TextFormatter.addAmount((DayRecord) reports.dayRecords.get(index), reports.negativeSum25);
                        if (skipNegative == 0) {
                            reports.negativeDays25++;
                            negativeInGroup++;
                        }
                    }
                    reports.firstTotal25 = TextFormatter.addFirst((DayRecord) reports.dayRecords.get(index), reports.firstTotal25);
                    reports.secondTotal25 = TextFormatter.addSecond((DayRecord) reports.dayRecords.get(index), reports.secondTotal25);
                    reports.thirdTotal25 = TextFormatter.addThird((DayRecord) reports.dayRecords.get(index), reports.thirdTotal25);
                    reports.fourthTotal25 = TextFormatter.addFourth((DayRecord) reports.dayRecords.get(index), reports.fourthTotal25);
                    reports.fifthTotal25 = TextFormatter.addFifth((DayRecord) reports.dayRecords.get(index), reports.fifthTotal25);
                    reports.sixthTotal25 = TextFormatter.addSixth((DayRecord) reports.dayRecords.get(index), reports.sixthTotal25);
                } else if (((DayRecord) reports.dayRecords.get(index)).getDate().contains((CharSequence) monthKeys.get(26))) {
                    // Slot 26, position 2 of period 4.
                    if (((DayRecord) reports.dayRecords.get(index)).getAmount() > 0.0F) {
                        reports.positiveSum26 = TextFormatter.addAmount((DayRecord) reports.dayRecords.get(index), reports.positiveSum26);
                        if (skipPositive == 0) {
                            reports.positiveDays26++;
                            Reports.bumpTallies(reports, 26);
                            positiveInGroup++;
                        }
                    } else {
                        reports.negativeSum26 = TextFormatter.addAmount((DayRecord) reports.dayRecords.get(index), reports.negativeSum26);
                        if (skipNegative == 0) {
                            reports.negativeDays26++;
                            negativeInGroup++;
                        }
                    }
                    reports.firstTotal26 = TextFormatter.addFirst((DayRecord) reports.dayRecords.get(index), reports.firstTotal26);
                    reports.secondTotal26 = TextFormatter.addSecond((DayRecord) reports.dayRecords.get(index), reports.secondTotal26);
                    reports.thirdTotal26 = TextFormatter.addThird((DayRecord) reports.dayRecords.get(index), reports.thirdTotal26);
                    reports.fourthTotal26 = TextFormatter.addFourth((DayRecord) reports.dayRecords.get(index), reports.fourthTotal26);
                    reports.fifthTotal26 = TextFormatter.addFifth((DayRecord) reports.dayRecords.get(index), reports.fifthTotal26);
                    reports.sixthTotal26 = TextFormatter.addSixth((DayRecord) reports.dayRecords.get(index), reports.sixthTotal26);
                } else if (((DayRecord) reports.dayRecords.get(index)).getDate().contains((CharSequence) monthKeys.get(27))) {
                    // Slot 27, position 3 of period 4; bumpTallies gets 27 for each counted
                    // positive day.
                    if (((DayRecord) reports.dayRecords.get(index)).getAmount() > 0.0F) {
                        reports.positiveSum27 = TextFormatter.addAmount((DayRecord) reports.dayRecords.get(index), reports.positiveSum27);
                        if (skipPositive == 0) {
                            reports.positiveDays27++;
                            Reports.bumpTallies(reports, 27);
                            positiveInGroup++;
                        }
                    } else {
                        reports.negativeSum27 = TextFormatter.addAmount((DayRecord) reports.dayRecords.get(index), reports.negativeSum27);
                        if (skipNegative == 0) {
                            reports.negativeDays27++;
                            negativeInGroup++;
                        }
                    }
                    reports.firstTotal27 = TextFormatter.addFirst((DayRecord) reports.dayRecords.get(index), reports.firstTotal27);
                    reports.secondTotal27 = TextFormatter.addSecond((DayRecord) reports.dayRecords.get(index), reports.secondTotal27);
                    reports.thirdTotal27 = TextFormatter.addThird((DayRecord) reports.dayRecords.get(index), reports.thirdTotal27);
                    reports.fourthTotal27 = TextFormatter.addFourth((DayRecord) reports.dayRecords.get(index), reports.fourthTotal27);
                    reports.fifthTotal27 = TextFormatter.addFifth((DayRecord) reports.dayRecords.get(index), reports.fifthTotal27);
                    reports.sixthTotal27 = TextFormatter.addSixth((DayRecord) reports.dayRecords.get(index), reports.sixthTotal27);
                } else if (((DayRecord) reports.dayRecords.get(index)).getDate().contains((CharSequence) monthKeys.get(28))) {
                    // Slot 28, position 4 of period 4.
                    if (((DayRecord) reports.dayRecords.get(index)).getAmount() > 0.0F) {
                        reports.positiveSum28 = TextFormatter.addAmount((DayRecord) reports.dayRecords.get(index), reports.positiveSum28);
                        if (skipPositive == 0) {
                            reports.positiveDays28++;
                            Reports.bumpTallies(reports, 28);
                            positiveInGroup++;
                        }
                    } else {
                        reports.negativeSum28 = TextFormatter.addAmount((DayRecord) reports.dayRecords.get(index), reports.negativeSum28);
                        if (skipNegative == 0) {
                            reports.negativeDays28++;
                            negativeInGroup++;
                        }
                    }
                    reports.firstTotal28 = TextFormatter.addFirst((DayRecord) reports.dayRecords.get(index), reports.firstTotal28);
                    reports.secondTotal28 = TextFormatter.addSecond((DayRecord) reports.dayRecords.get(index), reports.secondTotal28);
                    reports.thirdTotal28 = TextFormatter.addThird((DayRecord) reports.dayRecords.get(index), reports.thirdTotal28);
                    reports.fourthTotal28 = TextFormatter.addFourth((DayRecord) reports.dayRecords.get(index), reports.fourthTotal28);
                    reports.fifthTotal28 = TextFormatter.addFifth((DayRecord) reports.dayRecords.get(index), reports.fifthTotal28);
                    reports.sixthTotal28 = TextFormatter.addSixth((DayRecord) reports.dayRecords.get(index), reports.sixthTotal28);
                } else if (((DayRecord) reports.dayRecords.get(index)).getDate().contains((CharSequence) monthKeys.get(29))) {
                    // Slot 29 closes period 4.
                    if (((DayRecord) reports.dayRecords.get(index)).getAmount() > 0.0F) {
                        reports.positiveSum29 = TextFormatter.addAmount((DayRecord) reports.dayRecords.get(index), reports.positiveSum29);
                        if (skipPositive == 0) {
                            reports.positiveDays29++;
                            Reports.bumpTallies(reports, 29);
                            positiveInGroup++;
                        }
                    } else {
                        reports.negativeSum29 = TextFormatter.addAmount((DayRecord) reports.dayRecords.get(index), reports.negativeSum29);
                        if (skipNegative == 0) {
                            reports.negativeDays29++;
                            negativeInGroup++;
                        }
                    }
                    reports.firstTotal29 = TextFormatter.addFirst((DayRecord) reports.dayRecords.get(index), reports.firstTotal29);
                    reports.secondTotal29 = TextFormatter.addSecond((DayRecord) reports.dayRecords.get(index), reports.secondTotal29);
                    reports.thirdTotal29 = TextFormatter.addThird((DayRecord) reports.dayRecords.get(index), reports.thirdTotal29);
                    reports.fourthTotal29 = TextFormatter.addFourth((DayRecord) reports.dayRecords.get(index), reports.fourthTotal29);
                    reports.fifthTotal29 = TextFormatter.addFifth((DayRecord) reports.dayRecords.get(index), reports.fifthTotal29);
                    reports.sixthTotal29 = TextFormatter.addSixth((DayRecord) reports.dayRecords.get(index), reports.sixthTotal29);
                } else if (((DayRecord) reports.dayRecords.get(index)).getDate().contains((CharSequence) monthKeys.get(30))) {
                    // Slot 30 opens period 5, the last six-month window.
                    if (((DayRecord) reports.dayRecords.get(index)).getAmount() > 0.0F) {
                        reports.positiveSum30 = TextFormatter.addAmount((DayRecord) reports.dayRecords.get(index), reports.positiveSum30);
                        if (skipPositive == 0) {
                            reports.positiveDays30++;
                            Reports.bumpTallies(reports, 30);
                            positiveInGroup++;
                        }
                    } else {
                        reports.negativeSum30 = TextFormatter.addAmount((DayRecord) reports.dayRecords.get(index), reports.negativeSum30);
                        if (skipNegative == 0) {
                            reports.negativeDays30++;
                            negativeInGroup++;
                        }
                    }
                    reports.firstTotal30 = TextFormatter.addFirst((DayRecord) reports.dayRecords.get(index), reports.firstTotal30);
                    reports.secondTotal30 = TextFormatter.addSecond((DayRecord) reports.dayRecords.get(index), reports.secondTotal30);
                    reports.thirdTotal30 = TextFormatter.addThird((DayRecord) reports.dayRecords.get(index), reports.thirdTotal30);
                    reports.fourthTotal30 = TextFormatter.addFourth((DayRecord) reports.dayRecords.get(index), reports.fourthTotal30);
                    reports.fifthTotal30 = TextFormatter.addFifth((DayRecord) reports.dayRecords.get(index), reports.fifthTotal30);
                    reports.sixthTotal30 = TextFormatter.addSixth((DayRecord) reports.dayRecords.get(index), reports.sixthTotal30);
                } else if (((DayRecord) reports.dayRecords.get(index)).getDate().contains((CharSequence) monthKeys.get(31))) {
                    // Slot 31, position 1 of period 5.
                    if (((DayRecord) reports.dayRecords.get(index)).getAmount() > 0.0F) {
                        reports.positiveSum31 = TextFormatter.addAmount((DayRecord) reports.dayRecords.get(index), reports.positiveSum31);
                        if (skipPositive == 0) {
                            reports.positiveDays31++;
                            Reports.bumpTallies(reports, 31);
                            positiveInGroup++;
                        }
                    } else {
                        reports.negativeSum31 = TextFormatter.addAmount((DayRecord) reports.dayRecords.get(index), reports.negativeSum31);
                        if (skipNegative == 0) {
                            reports.negativeDays31++;
                            negativeInGroup++;
                        }
                    }
                    reports.firstTotal31 = TextFormatter.addFirst((DayRecord) reports.dayRecords.get(index), reports.firstTotal31);
                    reports.secondTotal31 = TextFormatter.addSecond((DayRecord) reports.dayRecords.get(index), reports.secondTotal31);
                    reports.thirdTotal31 = TextFormatter.addThird((DayRecord) reports.dayRecords.get(index), reports.thirdTotal31);
                    reports.fourthTotal31 = TextFormatter.addFourth((DayRecord) reports.dayRecords.get(index), reports.fourthTotal31);
                    reports.fifthTotal31 = TextFormatter.addFifth((DayRecord) reports.dayRecords.get(index), reports.fifthTotal31);
                    reports.sixthTotal31 = TextFormatter.addSixth((DayRecord) reports.dayRecords.get(index), reports.sixthTotal31);
                } else if (((DayRecord) reports.dayRecords.get(index)).getDate().contains((CharSequence) monthKeys.get(32))) {
                    // Slot 32, position 2 of period 5.
                    if (((DayRecord) reports.dayRecords.get(index)).getAmount() > 0.0F) {
                        reports.positiveSum32 = TextFormatter.addAmount((DayRecord) reports.dayRecords.get(index), reports.positiveSum32);
                        if (skipPositive == 0) {
                            reports.positiveDays32++;
                            Reports.bumpTallies(reports, 32);
                            positiveInGroup++;
                        }
                    } else {
                        reports.negativeSum32 = TextFormatter.addAmount((DayRecord) reports.dayRecords.get(index), reports.negativeSum32);
                        if (skipNegative == 0) {
                            reports.negativeDays32++;
                            negativeInGroup++;
                        }
                    }
                    reports.firstTotal32 = TextFormatter.addFirst((DayRecord) reports.dayRecords.get(index), reports.firstTotal32);
                    reports.secondTotal32 = TextFormatter.addSecond((DayRecord) reports.dayRecords.get(index), reports.secondTotal32);
                    reports.thirdTotal32 = TextFormatter.addThird((DayRecord) reports.dayRecords.get(index), reports.thirdTotal32);
                    reports.fourthTotal32 = TextFormatter.addFourth((DayRecord) reports.dayRecords.get(index), reports.fourthTotal32);
                    reports.fifthTotal32 = TextFormatter.addFifth((DayRecord) reports.dayRecords.get(index), reports.fifthTotal32);
                    reports.sixthTotal32 = TextFormatter.addSixth((DayRecord) reports.dayRecords.get(index), reports.sixthTotal32);
                } else if (((DayRecord) reports.dayRecords.get(index)).getDate().contains((CharSequence) monthKeys.get(33))) {
                    // Slot 33, position 3 of period 5.
                    if (((DayRecord) reports.dayRecords.get(index)).getAmount() > 0.0F) {
                        reports.positiveSum33 = TextFormatter.addAmount((DayRecord) reports.dayRecords.get(index), reports.positiveSum33);
                        if (skipPositive == 0) {
                            reports.positiveDays33++;
                            Reports.bumpTallies(reports, 33);
                            positiveInGroup++;
                        }
                    } else {
                        reports.negativeSum33 = TextFormatter.addAmount((DayRecord) reports.dayRecords.get(index), reports.negativeSum33);
                        if (skipNegative == 0) {
                            reports.negativeDays33++;
                            negativeInGroup++;
                        }
                    }
                    reports.firstTotal33 = TextFormatter.addFirst((DayRecord) reports.dayRecords.get(index), reports.firstTotal33);
                    reports.secondTotal33 = TextFormatter.addSecond((DayRecord) reports.dayRecords.get(index), reports.secondTotal33);
                    reports.thirdTotal33 = TextFormatter.addThird((DayRecord) reports.dayRecords.get(index), reports.thirdTotal33);
                    reports.fourthTotal33 = TextFormatter.addFourth((DayRecord) reports.dayRecords.get(index), reports.fourthTotal33);
                    reports.fifthTotal33 = TextFormatter.addFifth((DayRecord) reports.dayRecords.get(index), reports.fifthTotal33);
                    reports.sixthTotal33 = TextFormatter.addSixth((DayRecord) reports.dayRecords.get(index), reports.sixthTotal33);
                } else if (((DayRecord) reports.dayRecords.get(index)).getDate().contains((CharSequence) monthKeys.get(34))) {
                    // Slot 34, position 4 of period 5.
                    if (((DayRecord) reports.dayRecords.get(index)).getAmount() > 0.0F) {
                        reports.positiveSum34 = TextFormatter.addAmount((DayRecord) reports.dayRecords.get(index), reports.positiveSum34);
                        if (skipPositive == 0) {
                            reports.positiveDays34++;
                            Reports.bumpTallies(reports, 34);
                            positiveInGroup++;
                        }
                    } else {
                        reports.negativeSum34 = TextFormatter.addAmount((DayRecord) reports.dayRecords.get(index), reports.negativeSum34);
                        if (skipNegative == 0) {
                            reports.negativeDays34++;
                            negativeInGroup++;
                        }
                    }
                    reports.firstTotal34 = TextFormatter.addFirst((DayRecord) reports.dayRecords.get(index), reports.firstTotal34);
                    reports.secondTotal34 = TextFormatter.addSecond((DayRecord) reports.dayRecords.get(index), reports.secondTotal34);
                    reports.thirdTotal34 = TextFormatter.addThird((DayRecord) reports.dayRecords.get(index), reports.thirdTotal34);
                    reports.fourthTotal34 = TextFormatter.addFourth((DayRecord) reports.dayRecords.get(index), reports.fourthTotal34);
                    reports.fifthTotal34 = TextFormatter.addFifth((DayRecord) reports.dayRecords.get(index), reports.fifthTotal34);
                    reports.sixthTotal34 = TextFormatter.addSixth((DayRecord) reports.dayRecords.get(index), reports.sixthTotal34);
                } else if (((DayRecord) reports.dayRecords.get(index)).getDate().contains((CharSequence) monthKeys.get(35))) {
                    // Slot 35 is the last test. A record whose date contains none of the 36 keys
                    // falls out of the chain here and adds to nothing, though its date has already
                    // shaped the group state.
                    if (((DayRecord) reports.dayRecords.get(index)).getAmount() > 0.0F) {
                        reports.positiveSum35 = TextFormatter.addAmount((DayRecord) reports.dayRecords.get(index), reports.positiveSum35);
                        if (skipPositive == 0) {
                            reports.positiveDays35++;
                            Reports.bumpTallies(reports, 35);
                            positiveInGroup++;
                        }
                    } else {
                        reports.negativeSum35 = TextFormatter.addAmount((DayRecord) reports.dayRecords.get(index), reports.negativeSum35);
                        if (skipNegative == 0) {
                            reports.negativeDays35++;
                            negativeInGroup++;
                        }
                    }
                    reports.firstTotal35 = TextFormatter.addFirst((DayRecord) reports.dayRecords.get(index), reports.firstTotal35);
                    reports.secondTotal35 = TextFormatter.addSecond((DayRecord) reports.dayRecords.get(index), reports.secondTotal35);
                    reports.thirdTotal35 = TextFormatter.addThird((DayRecord) reports.dayRecords.get(index), reports.thirdTotal35);
                    reports.fourthTotal35 = TextFormatter.addFourth((DayRecord) reports.dayRecords.get(index), reports.fourthTotal35);
                    reports.fifthTotal35 = TextFormatter.addFifth((DayRecord) reports.dayRecords.get(index), reports.fifthTotal35);
                    reports.sixthTotal35 = TextFormatter.addSixth((DayRecord) reports.dayRecords.get(index), reports.sixthTotal35);
                }
            }
            // The record list is emptied once every sum is taken. The chart stage reads only the
            // summed fields, not the records.
            reports.dayRecords.clear();
            // Same pattern as for the day records: the old list object is emptied, then the field
            // is pointed at the freshly loaded list.
            reports.dayCounts.clear();
            reports.dayCounts = reports.calorieDbHelperDay.loadCounts(reports.activeUserId);
            // There is no same-date grouping here: every DayCount adds its count. Two entries on
            // one date therefore add twice to the total and, when positive, twice to the day
            // count.
            for (int index = 0; index < reports.dayCounts.size(); index++) {
                String date = ((DayCount) reports.dayCounts.get(index)).getDate();
                List monthKeys = (List) keys;
                // Slot 0's count total goes into lastAverage, which period 0 charts as its first
                // count value.
                if (date.contains((CharSequence) monthKeys.get(0))) {
                    reports.lastAverage += (float) ((DayCount) reports.dayCounts.get(index)).getCount();
                    // Example for one slot: counts 3, 0 and 5 give a total of 8.0 and 2 counted
                    // days. A negative count lowers the total and adds no day.
                    if (((DayCount) reports.dayCounts.get(index)).getCount() > 0) {
                        reports.countDays0++;
                    }
                } else if (((DayCount) reports.dayCounts.get(index)).getDate().contains((CharSequence) monthKeys.get(1))) {
                    // Slot 1 count total, shown at position 1 of period 0.
                    reports.countTotal1 += (float) ((DayCount) reports.dayCounts.get(index)).getCount();
                    if (((DayCount) reports.dayCounts.get(index)).getCount() > 0) {
                        reports.countDays1++;
                    }
                } else if (((DayCount) reports.dayCounts.get(index)).getDate().contains((CharSequence) monthKeys.get(2))) {
                    // Slot 2. As in every slot, a count of zero adds 0.0 and leaves the day
                    // counter unchanged.
                    reports.countTotal2 += (float) ((DayCount) reports.dayCounts.get(index)).getCount();
                    if (((DayCount) reports.dayCounts.get(index)).getCount() > 0) {
                        reports.countDays2++;
                    }
                } else if (((DayCount) reports.dayCounts.get(index)).getDate().contains((CharSequence) monthKeys.get(3))) {
                    // Slot 3, position 3 of period 0.
                    reports.countTotal3 += (float) ((DayCount) reports.dayCounts.get(index)).getCount();
                    if (((DayCount) reports.dayCounts.get(index)).getCount() > 0) {
                        reports.countDays3++;
                    }
                } else if (((DayCount) reports.dayCounts.get(index)).getDate().contains((CharSequence) monthKeys.get(4))) {
                    // Slot 4. Its count total is numbered like the others; only the third
                    // component of this slot uses a different field.
                    reports.countTotal4 += (float) ((DayCount) reports.dayCounts.get(index)).getCount();
                    if (((DayCount) reports.dayCounts.get(index)).getCount() > 0) {
                        reports.countDays4++;
                    }
                } else if (((DayCount) reports.dayCounts.get(index)).getDate().contains((CharSequence) monthKeys.get(5))) {
                    // Slot 5, last count value of period 0.
                    reports.countTotal5 += (float) ((DayCount) reports.dayCounts.get(index)).getCount();
                    if (((DayCount) reports.dayCounts.get(index)).getCount() > 0) {
                        reports.countDays5++;
                    }
                } else if (((DayCount) reports.dayCounts.get(index)).getDate().contains((CharSequence) monthKeys.get(6))) {
                    // Slot 6, first count value of period 1.
                    reports.countTotal6 += (float) ((DayCount) reports.dayCounts.get(index)).getCount();
                    if (((DayCount) reports.dayCounts.get(index)).getCount() > 0) {
                        reports.countDays6++;
                    }
                } else if (((DayCount) reports.dayCounts.get(index)).getDate().contains((CharSequence) monthKeys.get(7))) {
                    // Slot 7, position 1 of period 1.
                    reports.countTotal7 += (float) ((DayCount) reports.dayCounts.get(index)).getCount();
                    if (((DayCount) reports.dayCounts.get(index)).getCount() > 0) {
                        reports.countDays7++;
                    }
                } else if (((DayCount) reports.dayCounts.get(index)).getDate().contains((CharSequence) monthKeys.get(8))) {
                    // Slot 8, position 2 of period 1.
                    reports.countTotal8 += (float) ((DayCount) reports.dayCounts.get(index)).getCount();
                    if (((DayCount) reports.dayCounts.get(index)).getCount() > 0) {
                        reports.countDays8++;
                    }
                } else if (((DayCount) reports.dayCounts.get(index)).getDate().contains((CharSequence) monthKeys.get(9))) {
                    // Slot 9, position 3 of period 1.
                    reports.countTotal9 += (float) ((DayCount) reports.dayCounts.get(index)).getCount();
                    if (((DayCount) reports.dayCounts.get(index)).getCount() > 0) {
                        reports.countDays9++;
                    }
                } else if (((DayCount) reports.dayCounts.get(index)).getDate().contains((CharSequence) monthKeys.get(10))) {
                    // Slot 10, position 4 of period 1.
                    reports.countTotal10 += (float) ((DayCount) reports.dayCounts.get(index)).getCount();
                    if (((DayCount) reports.dayCounts.get(index)).getCount() > 0) {
                        reports.countDays10++;
                    }
                } else if (((DayCount) reports.dayCounts.get(index)).getDate().contains((CharSequence) monthKeys.get(11))) {
                    // Slot 11, last count value of period 1.
                    reports.countTotal11 += (float) ((DayCount) reports.dayCounts.get(index)).getCount();
                    if (((DayCount) reports.dayCounts.get(index)).getCount() > 0) {
                        reports.countDays11++;
                    }
                } else if (((DayCount) reports.dayCounts.get(index)).getDate().contains((CharSequence) monthKeys.get(12))) {
                    // Slot 12, first count value of period 2.
                    reports.countTotal12 += (float) ((DayCount) reports.dayCounts.get(index)).getCount();
                    if (((DayCount) reports.dayCounts.get(index)).getCount() > 0) {
                        reports.countDays12++;
                    }
                } else if (((DayCount) reports.dayCounts.get(index)).getDate().contains((CharSequence) monthKeys.get(13))) {
                    // Slot 13, position 1 of period 2.
                    reports.countTotal13 += (float) ((DayCount) reports.dayCounts.get(index)).getCount();
                    if (((DayCount) reports.dayCounts.get(index)).getCount() > 0) {
                        reports.countDays13++;
                    }
                } else if (((DayCount) reports.dayCounts.get(index)).getDate().contains((CharSequence) monthKeys.get(14))) {
                    // Slot 14, position 2 of period 2.
                    reports.countTotal14 += (float) ((DayCount) reports.dayCounts.get(index)).getCount();
                    if (((DayCount) reports.dayCounts.get(index)).getCount() > 0) {
                        reports.countDays14++;
                    }
                } else if (((DayCount) reports.dayCounts.get(index)).getDate().contains((CharSequence) monthKeys.get(15))) {
                    // Slot 15, position 3 of period 2.
                    reports.countTotal15 += (float) ((DayCount) reports.dayCounts.get(index)).getCount();
                    if (((DayCount) reports.dayCounts.get(index)).getCount() > 0) {
                        reports.countDays15++;
                    }
                } else if (((DayCount) reports.dayCounts.get(index)).getDate().contains((CharSequence) monthKeys.get(16))) {
                    // Slot 16, position 4 of period 2.
                    reports.countTotal16 += (float) ((DayCount) reports.dayCounts.get(index)).getCount();
                    if (((DayCount) reports.dayCounts.get(index)).getCount() > 0) {
                        reports.countDays16++;
                    }
                } else if (((DayCount) reports.dayCounts.get(index)).getDate().contains((CharSequence) monthKeys.get(17))) {
                    // Slot 17, last count value of period 2.
                    reports.countTotal17 += (float) ((DayCount) reports.dayCounts.get(index)).getCount();
                    if (((DayCount) reports.dayCounts.get(index)).getCount() > 0) {
                        reports.countDays17++;
                    }
                } else if (((DayCount) reports.dayCounts.get(index)).getDate().contains((CharSequence) monthKeys.get(18))) {
                    // Slot 18, first count value of period 3.
                    reports.countTotal18 += (float) ((DayCount) reports.dayCounts.get(index)).getCount();
                    if (((DayCount) reports.dayCounts.get(index)).getCount() > 0) {
                        reports.countDays18++;
                    }
                } else if (((DayCount) reports.dayCounts.get(index)).getDate().contains((CharSequence) monthKeys.get(19))) {
                    // Slot 19, position 1 of period 3.
                    reports.countTotal19 += (float) ((DayCount) reports.dayCounts.get(index)).getCount();
                    if (((DayCount) reports.dayCounts.get(index)).getCount() > 0) {
                        reports.countDays19++;
                    }
                } else if (((DayCount) reports.dayCounts.get(index)).getDate().contains((CharSequence) monthKeys.get(20))) {
                    // Slot 20, position 2 of period 3.
                    reports.countTotal20 += (float) ((DayCount) reports.dayCounts.get(index)).getCount();
                    if (((DayCount) reports.dayCounts.get(index)).getCount() > 0) {
                        reports.countDays20++;
                    }
                } else if (((DayCount) reports.dayCounts.get(index)).getDate().contains((CharSequence) monthKeys.get(21))) {
                    // Slot 21, position 3 of period 3.
                    reports.countTotal21 += (float) ((DayCount) reports.dayCounts.get(index)).getCount();
                    if (((DayCount) reports.dayCounts.get(index)).getCount() > 0) {
                        reports.countDays21++;
                    }
                } else if (((DayCount) reports.dayCounts.get(index)).getDate().contains((CharSequence) monthKeys.get(22))) {
                    // Slot 22, position 4 of period 3.
                    reports.countTotal22 += (float) ((DayCount) reports.dayCounts.get(index)).getCount();
                    if (((DayCount) reports.dayCounts.get(index)).getCount() > 0) {
                        reports.countDays22++;
                    }
                } else if (((DayCount) reports.dayCounts.get(index)).getDate().contains((CharSequence) monthKeys.get(23))) {
                    // Slot 23, last count value of period 3.
                    reports.countTotal23 += (float) ((DayCount) reports.dayCounts.get(index)).getCount();
                    if (((DayCount) reports.dayCounts.get(index)).getCount() > 0) {
                        reports.countDays23++;
                    }
                } else if (((DayCount) reports.dayCounts.get(index)).getDate().contains((CharSequence) monthKeys.get(24))) {
                    // Slot 24, first count value of period 4.
                    reports.countTotal24 += (float) ((DayCount) reports.dayCounts.get(index)).getCount();
                    if (((DayCount) reports.dayCounts.get(index)).getCount() > 0) {
                        reports.countDays24++;
                    }
                } else if (((DayCount) reports.dayCounts.get(index)).getDate().contains((CharSequence) monthKeys.get(25))) {
                    // Slot 25, position 1 of period 4.
                    reports.countTotal25 += (float) ((DayCount) reports.dayCounts.get(index)).getCount();
                    if (((DayCount) reports.dayCounts.get(index)).getCount() > 0) {
                        reports.countDays25++;
                    }
                } else if (((DayCount) reports.dayCounts.get(index)).getDate().contains((CharSequence) monthKeys.get(26))) {
                    // Slot 26, position 2 of period 4.
                    reports.countTotal26 += (float) ((DayCount) reports.dayCounts.get(index)).getCount();
                    if (((DayCount) reports.dayCounts.get(index)).getCount() > 0) {
                        reports.countDays26++;
                    }
                } else if (((DayCount) reports.dayCounts.get(index)).getDate().contains((CharSequence) monthKeys.get(27))) {
                    // Slot 27, position 3 of period 4.
                    reports.countTotal27 += (float) ((DayCount) reports.dayCounts.get(index)).getCount();
                    if (((DayCount) reports.dayCounts.get(index)).getCount() > 0) {
                        reports.countDays27++;
                    }
                } else if (((DayCount) reports.dayCounts.get(index)).getDate().contains((CharSequence) monthKeys.get(28))) {
                    // Slot 28, position 4 of period 4.
                    reports.countTotal28 += (float) ((DayCount) reports.dayCounts.get(index)).getCount();
                    if (((DayCount) reports.dayCounts.get(index)).getCount() > 0) {
                        reports.countDays28++;
                    }
                } else if (((DayCount) reports.dayCounts.get(index)).getDate().contains((CharSequence) monthKeys.get(29))) {
                    // Slot 29, last count value of period 4.
                    reports.countTotal29 += (float) ((DayCount) reports.dayCounts.get(index)).getCount();
                    if (((DayCount) reports.dayCounts.get(index)).getCount() > 0) {
                        reports.countDays29++;
                    }
                } else if (((DayCount) reports.dayCounts.get(index)).getDate().contains((CharSequence) monthKeys.get(30))) {
                    // Slot 30, first count value of period 5.
                    reports.countTotal30 += (float) ((DayCount) reports.dayCounts.get(index)).getCount();
                    if (((DayCount) reports.dayCounts.get(index)).getCount() > 0) {
                        reports.countDays30++;
                    }
                } else if (((DayCount) reports.dayCounts.get(index)).getDate().contains((CharSequence) monthKeys.get(31))) {
                    // Slot 31, position 1 of period 5.
                    reports.countTotal31 += (float) ((DayCount) reports.dayCounts.get(index)).getCount();
                    if (((DayCount) reports.dayCounts.get(index)).getCount() > 0) {
                        reports.countDays31++;
                    }
                } else if (((DayCount) reports.dayCounts.get(index)).getDate().contains((CharSequence) monthKeys.get(32))) {
                    // Slot 32, position 2 of period 5.
                    reports.countTotal32 += (float) ((DayCount) reports.dayCounts.get(index)).getCount();
                    if (((DayCount) reports.dayCounts.get(index)).getCount() > 0) {
                        reports.countDays32++;
                    }
                } else if (((DayCount) reports.dayCounts.get(index)).getDate().contains((CharSequence) monthKeys.get(33))) {
                    // Slot 33, position 3 of period 5.
                    reports.countTotal33 += (float) ((DayCount) reports.dayCounts.get(index)).getCount();
                    if (((DayCount) reports.dayCounts.get(index)).getCount() > 0) {
                        reports.countDays33++;
                    }
                } else if (((DayCount) reports.dayCounts.get(index)).getDate().contains((CharSequence) monthKeys.get(34))) {
                    // Slot 34, position 4 of period 5.
                    reports.countTotal34 += (float) ((DayCount) reports.dayCounts.get(index)).getCount();
                    if (((DayCount) reports.dayCounts.get(index)).getCount() > 0) {
                        reports.countDays34++;
                    }
                } else if (((DayCount) reports.dayCounts.get(index)).getDate().contains((CharSequence) monthKeys.get(35))) {
                    // Slot 35, the last key. A count whose date contains none of the keys is
                    // dropped.
                    reports.countTotal35 += (float) ((DayCount) reports.dayCounts.get(index)).getCount();
                    if (((DayCount) reports.dayCounts.get(index)).getCount() > 0) {
                        reports.countDays35++;
                    }
                }
            }
            // Runs after every count total is in place and before any tracked record is read.
            Reports.halveSizes(reports);
            reports.dayCounts.clear();
            // Tracked data is loaded only in this mode. Without it, the tracked fields keep their
            // starting values, and the chart stage also skips their series, so those three lists
            // go out empty.
            if (reports.isTordevikMode) {
                reports.trackedRecords.clear();
                // Read for the same activeUserId as the other two loads, so all three sources
                // describe one user.
                reports.trackedRecords = reports.trackerDbHelper.loadTracked(reports.activeUserId);
                // As with the counts, there is no same-date grouping: every tracked record adds
                // its three values, and each positive value adds a day to its own counter.
                for (int index = 0; index < reports.trackedRecords.size(); index++) {
                    // Read once into a local, and every branch below tests that same local.
                    String date = ((TrackedRecord) reports.trackedRecords.get(index)).getDate();
                    List monthKeys = (List) keys;
                    if (date.contains((CharSequence) monthKeys.get(0))) {
                        // Each of the three values has its own day counter. A record with 2, 0 and
                        // 1 adds to the first and third counters only, while all three totals
                        // still receive their value.
                        reports.trackedFirst0 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getFirst();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getFirst() > 0) {
                            reports.trackedFirstDays0++;
                        }
                        reports.trackedSecond0 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getSecond();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getSecond() > 0) {
                            reports.trackedSecondDays0++;
                        }
                        reports.trackedThird0 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getThird();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getThird() > 0) {
                            reports.trackedThirdDays0++;
                        }
                    } else if (date.contains((CharSequence) monthKeys.get(1))) {
                        // Slot 1 tracked values, charted at position 1 of period 0 when the mode
                        // is on.
                        reports.trackedFirst1 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getFirst();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getFirst() > 0) {
                            reports.trackedFirstDays1++;
                        }
                        reports.trackedSecond1 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getSecond();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getSecond() > 0) {
                            reports.trackedSecondDays1++;
                        }
                        reports.trackedThird1 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getThird();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getThird() > 0) {
                            reports.trackedThirdDays1++;
                        }
                    } else if (date.contains((CharSequence) monthKeys.get(2))) {
                        // Slot 2, position 2 of period 0.
                        reports.trackedFirst2 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getFirst();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getFirst() > 0) {
                            reports.trackedFirstDays2++;
                        }
                        reports.trackedSecond2 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getSecond();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getSecond() > 0) {
                            reports.trackedSecondDays2++;
                        }
                        reports.trackedThird2 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getThird();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getThird() > 0) {
                            reports.trackedThirdDays2++;
                        }
                    } else if (date.contains((CharSequence) monthKeys.get(3))) {
                        // Slot 3, position 3 of period 0.
                        reports.trackedFirst3 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getFirst();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getFirst() > 0) {
                            reports.trackedFirstDays3++;
                        }
                        reports.trackedSecond3 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getSecond();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getSecond() > 0) {
                            reports.trackedSecondDays3++;
                        }
                        reports.trackedThird3 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getThird();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getThird() > 0) {
                            reports.trackedThirdDays3++;
                        }
                    } else if (date.contains((CharSequence) monthKeys.get(4))) {
                        // Slot 4, position 4 of period 0. Unlike the day records, its third
                        // tracked value goes into a numbered field.
                        reports.trackedFirst4 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getFirst();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getFirst() > 0) {
                            reports.trackedFirstDays4++;
                        }
                        reports.trackedSecond4 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getSecond();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getSecond() > 0) {
                            reports.trackedSecondDays4++;
                        }
                        reports.trackedThird4 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getThird();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getThird() > 0) {
                            reports.trackedThirdDays4++;
                        }
                    } else if (date.contains((CharSequence) monthKeys.get(5))) {
                        // Slot 5, last tracked position of period 0.
                        reports.trackedFirst5 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getFirst();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getFirst() > 0) {
                            reports.trackedFirstDays5++;
                        }
                        reports.trackedSecond5 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getSecond();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getSecond() > 0) {
                            reports.trackedSecondDays5++;
                        }
                        reports.trackedThird5 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getThird();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getThird() > 0) {
                            reports.trackedThirdDays5++;
                        }
                    } else if (date.contains((CharSequence) monthKeys.get(6))) {
                        // Slot 6, first tracked position of period 1.
                        reports.trackedFirst6 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getFirst();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getFirst() > 0) {
                            reports.trackedFirstDays6++;
                        }
                        reports.trackedSecond6 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getSecond();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getSecond() > 0) {
                            reports.trackedSecondDays6++;
                        }
                        reports.trackedThird6 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getThird();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getThird() > 0) {
                            reports.trackedThirdDays6++;
                        }
                    } else if (date.contains((CharSequence) monthKeys.get(7))) {
                        // Slot 7, position 1 of period 1.
                        reports.trackedFirst7 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getFirst();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getFirst() > 0) {
                            reports.trackedFirstDays7++;
                        }
                        reports.trackedSecond7 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getSecond();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getSecond() > 0) {
                            reports.trackedSecondDays7++;
                        }
                        reports.trackedThird7 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getThird();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getThird() > 0) {
                            reports.trackedThirdDays7++;
                        }
                    } else if (date.contains((CharSequence) monthKeys.get(8))) {
                        // Slot 8, position 2 of period 1.
                        reports.trackedFirst8 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getFirst();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getFirst() > 0) {
                            reports.trackedFirstDays8++;
                        }
                        reports.trackedSecond8 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getSecond();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getSecond() > 0) {
                            reports.trackedSecondDays8++;
                        }
                        reports.trackedThird8 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getThird();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getThird() > 0) {
                            reports.trackedThirdDays8++;
                        }
                    } else if (date.contains((CharSequence) monthKeys.get(9))) {
                        // Slot 9, position 3 of period 1.
                        reports.trackedFirst9 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getFirst();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getFirst() > 0) {
                            reports.trackedFirstDays9++;
                        }
                        reports.trackedSecond9 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getSecond();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getSecond() > 0) {
                            reports.trackedSecondDays9++;
                        }
                        reports.trackedThird9 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getThird();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getThird() > 0) {
                            reports.trackedThirdDays9++;
                        }
                    } else if (date.contains((CharSequence) monthKeys.get(10))) {
                        // Slot 10, position 4 of period 1.
                        reports.trackedFirst10 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getFirst();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getFirst() > 0) {
                            reports.trackedFirstDays10++;
                        }
                        reports.trackedSecond10 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getSecond();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getSecond() > 0) {
                            reports.trackedSecondDays10++;
                        }
                        reports.trackedThird10 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getThird();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getThird() > 0) {
                            reports.trackedThirdDays10++;
                        }
                    } else if (date.contains((CharSequence) monthKeys.get(11))) {
                        // Slot 11, last tracked position of period 1.
                        reports.trackedFirst11 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getFirst();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getFirst() > 0) {
                            reports.trackedFirstDays11++;
                        }
                        reports.trackedSecond11 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getSecond();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getSecond() > 0) {
                            reports.trackedSecondDays11++;
                        }
                        reports.trackedThird11 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getThird();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getThird() > 0) {
                            reports.trackedThirdDays11++;
                        }
                    } else if (date.contains((CharSequence) monthKeys.get(12))) {
                        // Slot 12, first tracked position of period 2.
                        reports.trackedFirst12 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getFirst();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getFirst() > 0) {
                            reports.trackedFirstDays12++;
                        }
                        reports.trackedSecond12 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getSecond();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getSecond() > 0) {
                            reports.trackedSecondDays12++;
                        }
                        reports.trackedThird12 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getThird();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getThird() > 0) {
                            reports.trackedThirdDays12++;
                        }
                    } else if (date.contains((CharSequence) monthKeys.get(13))) {
                        // Slot 13, position 1 of period 2.
                        reports.trackedFirst13 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getFirst();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getFirst() > 0) {
                            reports.trackedFirstDays13++;
                        }
                        reports.trackedSecond13 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getSecond();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getSecond() > 0) {
                            reports.trackedSecondDays13++;
                        }
                        reports.trackedThird13 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getThird();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getThird() > 0) {
                            reports.trackedThirdDays13++;
                        }
                    } else if (date.contains((CharSequence) monthKeys.get(14))) {
                        // Slot 14, position 2 of period 2.
                        reports.trackedFirst14 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getFirst();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getFirst() > 0) {
                            reports.trackedFirstDays14++;
                        }
                        reports.trackedSecond14 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getSecond();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getSecond() > 0) {
                            reports.trackedSecondDays14++;
                        }
                        reports.trackedThird14 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getThird();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getThird() > 0) {
                            reports.trackedThirdDays14++;
                        }
                    } else if (date.contains((CharSequence) monthKeys.get(15))) {
                        // Slot 15, position 3 of period 2.
                        reports.trackedFirst15 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getFirst();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getFirst() > 0) {
                            reports.trackedFirstDays15++;
                        }
                        reports.trackedSecond15 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getSecond();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getSecond() > 0) {
                            reports.trackedSecondDays15++;
                        }
                        reports.trackedThird15 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getThird();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getThird() > 0) {
                            reports.trackedThirdDays15++;
                        }
                    } else if (date.contains((CharSequence) monthKeys.get(16))) {
                        // Slot 16, position 4 of period 2.
                        reports.trackedFirst16 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getFirst();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getFirst() > 0) {
                            reports.trackedFirstDays16++;
                        }
                        reports.trackedSecond16 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getSecond();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getSecond() > 0) {
                            reports.trackedSecondDays16++;
                        }
                        reports.trackedThird16 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getThird();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getThird() > 0) {
                            reports.trackedThirdDays16++;
                        }
                    } else if (date.contains((CharSequence) monthKeys.get(17))) {
                        // Slot 17, last tracked position of period 2.
                        reports.trackedFirst17 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getFirst();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getFirst() > 0) {
                            reports.trackedFirstDays17++;
                        }
                        reports.trackedSecond17 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getSecond();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getSecond() > 0) {
                            reports.trackedSecondDays17++;
                        }
                        reports.trackedThird17 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getThird();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getThird() > 0) {
                            reports.trackedThirdDays17++;
                        }
                    } else if (date.contains((CharSequence) monthKeys.get(18))) {
                        // Slot 18, first tracked position of period 3.
                        reports.trackedFirst18 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getFirst();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getFirst() > 0) {
                            reports.trackedFirstDays18++;
                        }
                        reports.trackedSecond18 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getSecond();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getSecond() > 0) {
                            reports.trackedSecondDays18++;
                        }
                        reports.trackedThird18 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getThird();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getThird() > 0) {
                            reports.trackedThirdDays18++;
                        }
                    } else if (date.contains((CharSequence) monthKeys.get(19))) {
                        // Slot 19, position 1 of period 3.
                        reports.trackedFirst19 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getFirst();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getFirst() > 0) {
                            reports.trackedFirstDays19++;
                        }
                        reports.trackedSecond19 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getSecond();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getSecond() > 0) {
                            reports.trackedSecondDays19++;
                        }
                        reports.trackedThird19 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getThird();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getThird() > 0) {
                            reports.trackedThirdDays19++;
                        }
                    } else if (date.contains((CharSequence) monthKeys.get(20))) {
                        // Slot 20, position 2 of period 3.
                        reports.trackedFirst20 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getFirst();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getFirst() > 0) {
                            reports.trackedFirstDays20++;
                        }
                        reports.trackedSecond20 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getSecond();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getSecond() > 0) {
                            reports.trackedSecondDays20++;
                        }
                        reports.trackedThird20 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getThird();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getThird() > 0) {
                            reports.trackedThirdDays20++;
                        }
                    } else if (date.contains((CharSequence) monthKeys.get(21))) {
                        // Slot 21, position 3 of period 3.
                        reports.trackedFirst21 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getFirst();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getFirst() > 0) {
                            reports.trackedFirstDays21++;
                        }
                        reports.trackedSecond21 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getSecond();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getSecond() > 0) {
                            reports.trackedSecondDays21++;
                        }
                        reports.trackedThird21 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getThird();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getThird() > 0) {
                            reports.trackedThirdDays21++;
                        }
                    } else if (date.contains((CharSequence) monthKeys.get(22))) {
                        // Slot 22, position 4 of period 3.
                        reports.trackedFirst22 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getFirst();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getFirst() > 0) {
                            reports.trackedFirstDays22++;
                        }
                        reports.trackedSecond22 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getSecond();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getSecond() > 0) {
                            reports.trackedSecondDays22++;
                        }
                        reports.trackedThird22 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getThird();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getThird() > 0) {
                            reports.trackedThirdDays22++;
                        }
                    } else if (date.contains((CharSequence) monthKeys.get(23))) {
                        // Slot 23, last tracked position of period 3.
                        reports.trackedFirst23 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getFirst();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getFirst() > 0) {
                            reports.trackedFirstDays23++;
                        }
                        reports.trackedSecond23 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getSecond();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getSecond() > 0) {
                            reports.trackedSecondDays23++;
                        }
                        reports.trackedThird23 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getThird();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getThird() > 0) {
                            reports.trackedThirdDays23++;
                        }
                    } else if (date.contains((CharSequence) monthKeys.get(24))) {
                        // Slot 24, first tracked position of period 4.
                        reports.trackedFirst24 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getFirst();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getFirst() > 0) {
                            reports.trackedFirstDays24++;
                        }
                        reports.trackedSecond24 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getSecond();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getSecond() > 0) {
                            reports.trackedSecondDays24++;
                        }
                        reports.trackedThird24 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getThird();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getThird() > 0) {
                            reports.trackedThirdDays24++;
                        }
                    } else if (date.contains((CharSequence) monthKeys.get(25))) {
                        // Slot 25, position 1 of period 4.
                        reports.trackedFirst25 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getFirst();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getFirst() > 0) {
                            reports.trackedFirstDays25++;
                        }
                        reports.trackedSecond25 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getSecond();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getSecond() > 0) {
                            reports.trackedSecondDays25++;
                        }
                        reports.trackedThird25 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getThird();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getThird() > 0) {
                            reports.trackedThirdDays25++;
                        }
                    } else if (date.contains((CharSequence) monthKeys.get(26))) {
                        // Slot 26, position 2 of period 4.
                        reports.trackedFirst26 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getFirst();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getFirst() > 0) {
                            reports.trackedFirstDays26++;
                        }
                        reports.trackedSecond26 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getSecond();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getSecond() > 0) {
                            reports.trackedSecondDays26++;
                        }
                        reports.trackedThird26 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getThird();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getThird() > 0) {
                            reports.trackedThirdDays26++;
                        }
                    } else if (date.contains((CharSequence) monthKeys.get(27))) {
                        // Slot 27, position 3 of period 4.
                        reports.trackedFirst27 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getFirst();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getFirst() > 0) {
                            reports.trackedFirstDays27++;
                        }
                        reports.trackedSecond27 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getSecond();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getSecond() > 0) {
                            reports.trackedSecondDays27++;
                        }
                        reports.trackedThird27 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getThird();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getThird() > 0) {
                            reports.trackedThirdDays27++;
                        }
                    } else if (date.contains((CharSequence) monthKeys.get(28))) {
                        // Slot 28, position 4 of period 4.
                        reports.trackedFirst28 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getFirst();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getFirst() > 0) {
                            reports.trackedFirstDays28++;
                        }
                        reports.trackedSecond28 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getSecond();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getSecond() > 0) {
                            reports.trackedSecondDays28++;
                        }
                        reports.trackedThird28 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getThird();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getThird() > 0) {
                            reports.trackedThirdDays28++;
                        }
                    } else if (date.contains((CharSequence) monthKeys.get(29))) {
                        // Slot 29, last tracked position of period 4.
                        reports.trackedFirst29 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getFirst();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getFirst() > 0) {
                            reports.trackedFirstDays29++;
                        }
                        reports.trackedSecond29 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getSecond();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getSecond() > 0) {
                            reports.trackedSecondDays29++;
                        }
                        reports.trackedThird29 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getThird();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getThird() > 0) {
                            reports.trackedThirdDays29++;
                        }
                    } else if (date.contains((CharSequence) monthKeys.get(30))) {
                        // Slot 30, first tracked position of period 5.
                        reports.trackedFirst30 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getFirst();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getFirst() > 0) {
                            reports.trackedFirstDays30++;
                        }
                        reports.trackedSecond30 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getSecond();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getSecond() > 0) {
                            reports.trackedSecondDays30++;
                        }
                        reports.trackedThird30 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getThird();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getThird() > 0) {
                            reports.trackedThirdDays30++;
                        }
                    } else if (date.contains((CharSequence) monthKeys.get(31))) {
                        // Slot 31, position 1 of period 5.
                        reports.trackedFirst31 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getFirst();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getFirst() > 0) {
                            reports.trackedFirstDays31++;
                        }
                        reports.trackedSecond31 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getSecond();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getSecond() > 0) {
                            reports.trackedSecondDays31++;
                        }
                        reports.trackedThird31 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getThird();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getThird() > 0) {
                            reports.trackedThirdDays31++;
                        }
                    } else if (date.contains((CharSequence) monthKeys.get(32))) {
                        // Slot 32, position 2 of period 5.
                        reports.trackedFirst32 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getFirst();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getFirst() > 0) {
                            reports.trackedFirstDays32++;
                        }
                        reports.trackedSecond32 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getSecond();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getSecond() > 0) {
                            reports.trackedSecondDays32++;
                        }
                        reports.trackedThird32 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getThird();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getThird() > 0) {
                            reports.trackedThirdDays32++;
                        }
                    } else if (date.contains((CharSequence) monthKeys.get(33))) {
                        // Slot 33, position 3 of period 5.
                        reports.trackedFirst33 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getFirst();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getFirst() > 0) {
                            reports.trackedFirstDays33++;
                        }
                        reports.trackedSecond33 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getSecond();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getSecond() > 0) {
                            reports.trackedSecondDays33++;
                        }
                        reports.trackedThird33 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getThird();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getThird() > 0) {
                            reports.trackedThirdDays33++;
                        }
                    } else if (date.contains((CharSequence) monthKeys.get(34))) {
                        // Slot 34, position 4 of period 5.
                        reports.trackedFirst34 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getFirst();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getFirst() > 0) {
                            reports.trackedFirstDays34++;
                        }
                        reports.trackedSecond34 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getSecond();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getSecond() > 0) {
                            reports.trackedSecondDays34++;
                        }
                        reports.trackedThird34 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getThird();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getThird() > 0) {
                            reports.trackedThirdDays34++;
                        }
                    } else if (date.contains((CharSequence) monthKeys.get(35))) {
                        // Slot 35. A tracked record that gets past this test matched no key and
                        // adds nothing.
                        reports.trackedFirst35 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getFirst();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getFirst() > 0) {
                            reports.trackedFirstDays35++;
                        }
                        reports.trackedSecond35 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getSecond();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getSecond() > 0) {
                            reports.trackedSecondDays35++;
                        }
                        reports.trackedThird35 += (float) ((TrackedRecord) reports.trackedRecords.get(index)).getThird();
                        if (((TrackedRecord) reports.trackedRecords.get(index)).getThird() > 0) {
                            reports.trackedThirdDays35++;
                        }
                    }
                }
                // Emptied after summing, like the other two lists, so only the numbered fields
                // carry tracked data forward.
                reports.trackedRecords.clear();
            }
            // Marks the sums as loaded, so the next call for any period skips straight to charting
            // until loadState is set back to 0 elsewhere.
            reports.loadState = 1;
            // Both cursors are reset together with each fresh load.
            reports.firstCursor = 0;
            reports.secondCursor = 0;
        }
        // Runs on both the fresh path and the cached path, after the load stage and before any
        // chart value is read.
        reports.applyDataMode();
        // Fourteen lists are made fresh on each call and handed off at the end. Positive sums go
        // into lineMonths, non-positive sums into lineSet, and their sum into lineList. Components
        // one to six go into sleepList, stepsList, energySet, emotionList, activityList and
        // extraList, counts into waterList, the tracked values into doughMonths, lineMonths1 and
        // lineSet1, and month names into yAxis.
        ArrayList lineMonths = new ArrayList<>();
        ArrayList lineSet = new ArrayList<>();
        ArrayList lineList = new ArrayList<>();
        ArrayList sleepList = new ArrayList<>();
        ArrayList emotionList = new ArrayList<>();
        ArrayList stepsList = new ArrayList<>();
        ArrayList energySet = new ArrayList<>();
        ArrayList extraList = new ArrayList<>();
        ArrayList activityList = new ArrayList<>();
        ArrayList waterList = new ArrayList<>();
        ArrayList doughMonths = new ArrayList<>();
        ArrayList lineMonths1 = new ArrayList<>();
        ArrayList lineSet1 = new ArrayList<>();
        ArrayList yAxis = new ArrayList<>();
        // code picks the window: period p reads slots 6p to 6p+5. For example, period 3 reads
        // slots 18 to 23.
        int period = code;
        // Each period shows six consecutive months; addEntry fills one chart entry and returns the next slot.
        if (period == 0) {
            // Period 0 reads slots 0 to 5. The (int) cast drops the fraction toward zero, so 123.9
            // is charted as 123 and -45.7 as -45.
            int[] positiveValues = {(int) reports.positiveSum0, (int) reports.positiveSum1, (int) reports.positiveSum2, (int) reports.positiveSum3, (int) reports.positiveSum4, (int) reports.positiveSum5};
            ChartEntry positiveEntry;
            // Inside the for, the body makes a new ChartEntry, and then the update hands it,
            // passed twice, to addEntry with the value at the current slot and the target list.
            // The returned number becomes the next slot. The loop ends only once that number
            // reaches 6, so it relies on addEntry moving forward on every call.
            for (int slot = 0; slot < 6; slot = TextFormatter.addEntry(positiveEntry, positiveValues[slot], lineMonths, positiveEntry, slot, 1)) {
                positiveEntry = new ChartEntry();
            }
            // Slot 0's non-positive sum is read from lastEnergy, where the load stage put it.
            int[] negativeValues = {(int) reports.lastEnergy, (int) reports.negativeSum1, (int) reports.negativeSum2, (int) reports.negativeSum3, (int) reports.negativeSum4, (int) reports.negativeSum5};
            ChartEntry negativeEntry;
            // Fills lineSet, which is passed to the update ahead of lineMonths even though it is
            // filled second.
            for (int slot = 0; slot < 6; slot = TextFormatter.addEntry(negativeEntry, negativeValues[slot], lineSet, negativeEntry, slot, 1)) {
                negativeEntry = new ChartEntry();
            }
            // Each total is summed in float and truncated once. For example, 150.6 and -30.8 give
            // 119.8, charted as 119, while the separately charted values read 150 and -30.
            int[] totalValues = {(int) (reports.lastEnergy + reports.positiveSum0), (int) (reports.negativeSum1 + reports.positiveSum1), (int) (reports.negativeSum2 + reports.positiveSum2), (int) (reports.negativeSum3 + reports.positiveSum3),
                    (int) (reports.negativeSum4 + reports.positiveSum4), (int) (reports.negativeSum5 + reports.positiveSum5)};
            ChartEntry totalEntry;
            // lineList gets these totals; no other series is derived from two sums.
            for (int slot = 0; slot < 6; slot = TextFormatter.addEntry(totalEntry, totalValues[slot], lineList, totalEntry, slot, 1)) {
                totalEntry = new ChartEntry();
            }
            // The first component of each slot goes into sleepList.
            int[] firstValues = {(int) reports.firstTotal0, (int) reports.firstTotal1, (int) reports.firstTotal2, (int) reports.firstTotal3, (int) reports.firstTotal4, (int) reports.firstTotal5};
            ChartEntry firstEntry;
            for (int slot = 0; slot < 6; slot = TextFormatter.addEntry(firstEntry, firstValues[slot], sleepList, firstEntry, slot, 1)) {
                firstEntry = new ChartEntry();
            }
            // The second component goes into stepsList.
            int[] secondValues = {(int) reports.secondTotal0, (int) reports.secondTotal1, (int) reports.secondTotal2, (int) reports.secondTotal3, (int) reports.secondTotal4, (int) reports.secondTotal5};
            ChartEntry secondEntry;
            for (int slot = 0; slot < 6; slot = TextFormatter.addEntry(secondEntry, secondValues[slot], stepsList, secondEntry, slot, 1)) {
                secondEntry = new ChartEntry();
            }
            // Position 4 comes from distance, where the load stage summed slot 4's third
            // component.
            int[] thirdValues = {(int) reports.thirdTotal0, (int) reports.thirdTotal1, (int) reports.thirdTotal2, (int) reports.thirdTotal3, (int) reports.distance, (int) reports.thirdTotal5};
            ChartEntry thirdEntry;
            for (int slot = 0; slot < 6; slot = TextFormatter.addEntry(thirdEntry, thirdValues[slot], energySet, thirdEntry, slot, 1)) {
                thirdEntry = new ChartEntry();
            }
            // The fourth component goes into emotionList.
            int[] fourthValues = {(int) reports.fourthTotal0, (int) reports.fourthTotal1, (int) reports.fourthTotal2, (int) reports.fourthTotal3, (int) reports.fourthTotal4, (int) reports.fourthTotal5};
            ChartEntry fourthEntry;
            for (int slot = 0; slot < 6; slot = TextFormatter.addEntry(fourthEntry, fourthValues[slot], emotionList, fourthEntry, slot, 1)) {
                fourthEntry = new ChartEntry();
            }
            // The fifth component goes into activityList.
            int[] fifthValues = {(int) reports.fifthTotal0, (int) reports.fifthTotal1, (int) reports.fifthTotal2, (int) reports.fifthTotal3, (int) reports.fifthTotal4, (int) reports.fifthTotal5};
            ChartEntry fifthEntry;
            for (int slot = 0; slot < 6; slot = TextFormatter.addEntry(fifthEntry, fifthValues[slot], activityList, fifthEntry, slot, 1)) {
                fifthEntry = new ChartEntry();
            }
            // The sixth component goes into extraList.
            int[] sixthValues = {(int) reports.sixthTotal0, (int) reports.sixthTotal1, (int) reports.sixthTotal2, (int) reports.sixthTotal3, (int) reports.sixthTotal4, (int) reports.sixthTotal5};
            ChartEntry sixthEntry;
            for (int slot = 0; slot < 6; slot = TextFormatter.addEntry(sixthEntry, sixthValues[slot], extraList, sixthEntry, slot, 1)) {
                sixthEntry = new ChartEntry();
            }
            // Position 0 comes from lastAverage, where the load stage put slot 0's count total.
            int[] countValues = {(int) reports.lastAverage, (int) reports.countTotal1, (int) reports.countTotal2, (int) reports.countTotal3, (int) reports.countTotal4, (int) reports.countTotal5};
            ChartEntry countEntry;
            for (int slot = 0; slot < 6; slot = TextFormatter.addEntry(countEntry, countValues[slot], waterList, countEntry, slot, 1)) {
                countEntry = new ChartEntry();
            }
            // Without the mode these three loops do not run, and doughMonths, lineMonths1 and
            // lineSet1 are posted empty.
            if (reports.isTordevikMode) {
                int[] trackedFirstValues = {(int) reports.trackedFirst0, (int) reports.trackedFirst1, (int) reports.trackedFirst2, (int) reports.trackedFirst3, (int) reports.trackedFirst4, (int) reports.trackedFirst5};
                ChartEntry trackedFirstEntry;
                // Tracked first values go into doughMonths.
                for (int slot = 0; slot < 6; slot = TextFormatter.addEntry(trackedFirstEntry, trackedFirstValues[slot], doughMonths, trackedFirstEntry, slot, 1)) {
                    trackedFirstEntry = new ChartEntry();
                }
                int[] trackedSecondValues = {(int) reports.trackedSecond0, (int) reports.trackedSecond1, (int) reports.trackedSecond2, (int) reports.trackedSecond3, (int) reports.trackedSecond4, (int) reports.trackedSecond5};
                ChartEntry trackedSecondEntry;
                // Tracked second values go into lineMonths1.
                for (int slot = 0; slot < 6; slot = TextFormatter.addEntry(trackedSecondEntry, trackedSecondValues[slot], lineMonths1, trackedSecondEntry, slot, 1)) {
                    trackedSecondEntry = new ChartEntry();
                }
                int[] trackedThirdValues = {(int) reports.trackedThird0, (int) reports.trackedThird1, (int) reports.trackedThird2, (int) reports.trackedThird3, (int) reports.trackedThird4, (int) reports.trackedThird5};
                ChartEntry trackedThirdEntry;
                // Tracked third values go into lineSet1; in this period the loop uses its own slot
                // variable, leaving position at 0 for the labels.
                for (int slot = 0; slot < 6; slot = TextFormatter.addEntry(trackedThirdEntry, trackedThirdValues[slot], lineSet1, trackedThirdEntry, slot, 1)) {
                    trackedThirdEntry = new ChartEntry();
                }
            }
            // Labels come from the same keys that chose the slots, through Reports.getMonthName,
            // so label i names the key whose sums sit at position i.
            for (; position < 6; position++) {
                yAxis.add(Reports.getMonthName(reports, (String) ((List) keys).get(position)));
            }
        } else if (period == 1) {
            // Period 1 reads slots 6 to 11, so position 0 of every series is slot 6.
            int[] positiveValues = {(int) reports.positiveSum6, (int) reports.positiveSum7, (int) reports.positiveSum8, (int) reports.positiveSum9, (int) reports.positiveSum10, (int) reports.positiveSum11};
            ChartEntry positiveEntry;
            // Each series here gets exactly the six values in its array, in slot order.
            for (int slot = 0; slot < 6; slot = TextFormatter.addEntry(positiveEntry, positiveValues[slot], lineMonths, positiveEntry, slot, 1)) {
                positiveEntry = new ChartEntry();
            }
            // From period 1 on, every non-positive value comes from a numbered negativeSum field.
            int[] negativeValues = {(int) reports.negativeSum6, (int) reports.negativeSum7, (int) reports.negativeSum8, (int) reports.negativeSum9, (int) reports.negativeSum10, (int) reports.negativeSum11};
            ChartEntry negativeEntry;
            for (int slot = 0; slot < 6; slot = TextFormatter.addEntry(negativeEntry, negativeValues[slot], lineSet, negativeEntry, slot, 1)) {
                negativeEntry = new ChartEntry();
            }
            // Same single truncation as in period 0: 80.5 plus -20.9 is 59.6, charted as 59.
            int[] totalValues = {(int) (reports.negativeSum6 + reports.positiveSum6), (int) (reports.negativeSum7 + reports.positiveSum7), (int) (reports.negativeSum8 + reports.positiveSum8), (int) (reports.negativeSum9 + reports.positiveSum9),
                    (int) (reports.negativeSum10 + reports.positiveSum10), (int) (reports.negativeSum11 + reports.positiveSum11)};
            ChartEntry totalEntry;
            for (int slot = 0; slot < 6; slot = TextFormatter.addEntry(totalEntry, totalValues[slot], lineList, totalEntry, slot, 1)) {
                totalEntry = new ChartEntry();
            }
            // Components follow the same list mapping as period 0, shifted to slots 6 to 11.
            int[] firstValues = {(int) reports.firstTotal6, (int) reports.firstTotal7, (int) reports.firstTotal8, (int) reports.firstTotal9, (int) reports.firstTotal10, (int) reports.firstTotal11};
            ChartEntry firstEntry;
            for (int slot = 0; slot < 6; slot = TextFormatter.addEntry(firstEntry, firstValues[slot], sleepList, firstEntry, slot, 1)) {
                firstEntry = new ChartEntry();
            }
            int[] secondValues = {(int) reports.secondTotal6, (int) reports.secondTotal7, (int) reports.secondTotal8, (int) reports.secondTotal9, (int) reports.secondTotal10, (int) reports.secondTotal11};
            ChartEntry secondEntry;
            for (int slot = 0; slot < 6; slot = TextFormatter.addEntry(secondEntry, secondValues[slot], stepsList, secondEntry, slot, 1)) {
                secondEntry = new ChartEntry();
            }
            // Position 4 here is thirdTotal10, a numbered field like the rest.
            int[] thirdValues = {(int) reports.thirdTotal6, (int) reports.thirdTotal7, (int) reports.thirdTotal8, (int) reports.thirdTotal9, (int) reports.thirdTotal10, (int) reports.thirdTotal11};
            ChartEntry thirdEntry;
            for (int slot = 0; slot < 6; slot = TextFormatter.addEntry(thirdEntry, thirdValues[slot], energySet, thirdEntry, slot, 1)) {
                thirdEntry = new ChartEntry();
            }
            int[] fourthValues = {(int) reports.fourthTotal6, (int) reports.fourthTotal7, (int) reports.fourthTotal8, (int) reports.fourthTotal9, (int) reports.fourthTotal10, (int) reports.fourthTotal11};
            ChartEntry fourthEntry;
            for (int slot = 0; slot < 6; slot = TextFormatter.addEntry(fourthEntry, fourthValues[slot], emotionList, fourthEntry, slot, 1)) {
                fourthEntry = new ChartEntry();
            }
            int[] fifthValues = {(int) reports.fifthTotal6, (int) reports.fifthTotal7, (int) reports.fifthTotal8, (int) reports.fifthTotal9, (int) reports.fifthTotal10, (int) reports.fifthTotal11};
            ChartEntry fifthEntry;
            for (int slot = 0; slot < 6; slot = TextFormatter.addEntry(fifthEntry, fifthValues[slot], activityList, fifthEntry, slot, 1)) {
                fifthEntry = new ChartEntry();
            }
            int[] sixthValues = {(int) reports.sixthTotal6, (int) reports.sixthTotal7, (int) reports.sixthTotal8, (int) reports.sixthTotal9, (int) reports.sixthTotal10, (int) reports.sixthTotal11};
            ChartEntry sixthEntry;
            for (int slot = 0; slot < 6; slot = TextFormatter.addEntry(sixthEntry, sixthValues[slot], extraList, sixthEntry, slot, 1)) {
                sixthEntry = new ChartEntry();
            }
            // Count values for slots 6 to 11 go into waterList.
            int[] countValues = {(int) reports.countTotal6, (int) reports.countTotal7, (int) reports.countTotal8, (int) reports.countTotal9, (int) reports.countTotal10, (int) reports.countTotal11};
            ChartEntry countEntry;
            for (int slot = 0; slot < 6; slot = TextFormatter.addEntry(countEntry, countValues[slot], waterList, countEntry, slot, 1)) {
                countEntry = new ChartEntry();
            }
            // Skipped outside the mode, as in period 0.
            if (reports.isTordevikMode) {
                // Tracked first values for slots 6 to 11 go into doughMonths.
                int[] trackedFirstValues = {(int) reports.trackedFirst6, (int) reports.trackedFirst7, (int) reports.trackedFirst8, (int) reports.trackedFirst9, (int) reports.trackedFirst10, (int) reports.trackedFirst11};
                ChartEntry trackedFirstEntry;
                for (int slot = 0; slot < 6; slot = TextFormatter.addEntry(trackedFirstEntry, trackedFirstValues[slot], doughMonths, trackedFirstEntry, slot, 1)) {
                    trackedFirstEntry = new ChartEntry();
                }
                int[] trackedSecondValues = {(int) reports.trackedSecond6, (int) reports.trackedSecond7, (int) reports.trackedSecond8, (int) reports.trackedSecond9, (int) reports.trackedSecond10, (int) reports.trackedSecond11};
                ChartEntry trackedSecondEntry;
                for (int slot = 0; slot < 6; slot = TextFormatter.addEntry(trackedSecondEntry, trackedSecondValues[slot], lineMonths1, trackedSecondEntry, slot, 1)) {
                    trackedSecondEntry = new ChartEntry();
                }
                // Tracked third values for slots 6 to 11.
                int[] trackedThirdValues = {(int) reports.trackedThird6, (int) reports.trackedThird7, (int) reports.trackedThird8, (int) reports.trackedThird9, (int) reports.trackedThird10, (int) reports.trackedThird11};
                ChartEntry trackedThirdEntry;
                // This loop counts with position instead of a fresh slot variable. position is
                // still 0 here because this branch has not used it, so the loop covers indices 0
                // to 5 like the others.
                for (; position < 6; position = TextFormatter.addEntry(trackedThirdEntry, trackedThirdValues[position], lineSet1, trackedThirdEntry, position, 1)) {
                    trackedThirdEntry = new ChartEntry();
                }
            }
            // Keys 6 to 11 label the axis, matching the slots read above.
            for (int month = 6; month < 12; month++) {
                yAxis.add(Reports.getMonthName(reports, (String) ((List) keys).get(month)));
            }
        } else if (period == 2) {
            // Slots 12 to 17.
            int[] positiveValues = {(int) reports.positiveSum12, (int) reports.positiveSum13, (int) reports.positiveSum14, (int) reports.positiveSum15, (int) reports.positiveSum16, (int) reports.positiveSum17};
            ChartEntry positiveEntry;
            // Positive sums for slots 12 to 17 go into lineMonths.
            for (int slot = 0; slot < 6; slot = TextFormatter.addEntry(positiveEntry, positiveValues[slot], lineMonths, positiveEntry, slot, 1)) {
                positiveEntry = new ChartEntry();
            }
            // Non-positive sums for slots 12 to 17 go into lineSet.
            int[] negativeValues = {(int) reports.negativeSum12, (int) reports.negativeSum13, (int) reports.negativeSum14, (int) reports.negativeSum15, (int) reports.negativeSum16, (int) reports.negativeSum17};
            ChartEntry negativeEntry;
            for (int slot = 0; slot < 6; slot = TextFormatter.addEntry(negativeEntry, negativeValues[slot], lineSet, negativeEntry, slot, 1)) {
                negativeEntry = new ChartEntry();
            }
            // Totals of slots 12 to 17, each truncated once after the float addition.
            int[] totalValues = {(int) (reports.negativeSum12 + reports.positiveSum12), (int) (reports.negativeSum13 + reports.positiveSum13), (int) (reports.negativeSum14 + reports.positiveSum14), (int) (reports.negativeSum15 + reports.positiveSum15),
                    (int) (reports.negativeSum16 + reports.positiveSum16), (int) (reports.negativeSum17 + reports.positiveSum17)};
            ChartEntry totalEntry;
            for (int slot = 0; slot < 6; slot = TextFormatter.addEntry(totalEntry, totalValues[slot], lineList, totalEntry, slot, 1)) {
                totalEntry = new ChartEntry();
            }
            int[] firstValues = {(int) reports.firstTotal12, (int) reports.firstTotal13, (int) reports.firstTotal14, (int) reports.firstTotal15, (int) reports.firstTotal16, (int) reports.firstTotal17};
            ChartEntry firstEntry;
            for (int slot = 0; slot < 6; slot = TextFormatter.addEntry(firstEntry, firstValues[slot], sleepList, firstEntry, slot, 1)) {
                firstEntry = new ChartEntry();
            }
            int[] secondValues = {(int) reports.secondTotal12, (int) reports.secondTotal13, (int) reports.secondTotal14, (int) reports.secondTotal15, (int) reports.secondTotal16, (int) reports.secondTotal17};
            ChartEntry secondEntry;
            for (int slot = 0; slot < 6; slot = TextFormatter.addEntry(secondEntry, secondValues[slot], stepsList, secondEntry, slot, 1)) {
                secondEntry = new ChartEntry();
            }
            // Third components of slots 12 to 17 go into energySet.
            int[] thirdValues = {(int) reports.thirdTotal12, (int) reports.thirdTotal13, (int) reports.thirdTotal14, (int) reports.thirdTotal15, (int) reports.thirdTotal16, (int) reports.thirdTotal17};
            ChartEntry thirdEntry;
            for (int slot = 0; slot < 6; slot = TextFormatter.addEntry(thirdEntry, thirdValues[slot], energySet, thirdEntry, slot, 1)) {
                thirdEntry = new ChartEntry();
            }
            int[] fourthValues = {(int) reports.fourthTotal12, (int) reports.fourthTotal13, (int) reports.fourthTotal14, (int) reports.fourthTotal15, (int) reports.fourthTotal16, (int) reports.fourthTotal17};
            ChartEntry fourthEntry;
            for (int slot = 0; slot < 6; slot = TextFormatter.addEntry(fourthEntry, fourthValues[slot], emotionList, fourthEntry, slot, 1)) {
                fourthEntry = new ChartEntry();
            }
            int[] fifthValues = {(int) reports.fifthTotal12, (int) reports.fifthTotal13, (int) reports.fifthTotal14, (int) reports.fifthTotal15, (int) reports.fifthTotal16, (int) reports.fifthTotal17};
            ChartEntry fifthEntry;
            for (int slot = 0; slot < 6; slot = TextFormatter.addEntry(fifthEntry, fifthValues[slot], activityList, fifthEntry, slot, 1)) {
                fifthEntry = new ChartEntry();
            }
            int[] sixthValues = {(int) reports.sixthTotal12, (int) reports.sixthTotal13, (int) reports.sixthTotal14, (int) reports.sixthTotal15, (int) reports.sixthTotal16, (int) reports.sixthTotal17};
            ChartEntry sixthEntry;
            for (int slot = 0; slot < 6; slot = TextFormatter.addEntry(sixthEntry, sixthValues[slot], extraList, sixthEntry, slot, 1)) {
                sixthEntry = new ChartEntry();
            }
            // Count totals of slots 12 to 17 go into waterList.
            int[] countValues = {(int) reports.countTotal12, (int) reports.countTotal13, (int) reports.countTotal14, (int) reports.countTotal15, (int) reports.countTotal16, (int) reports.countTotal17};
            ChartEntry countEntry;
            for (int slot = 0; slot < 6; slot = TextFormatter.addEntry(countEntry, countValues[slot], waterList, countEntry, slot, 1)) {
                countEntry = new ChartEntry();
            }
            // Tracked series for period 2 are built only in the mode.
            if (reports.isTordevikMode) {
                int[] trackedFirstValues = {(int) reports.trackedFirst12, (int) reports.trackedFirst13, (int) reports.trackedFirst14, (int) reports.trackedFirst15, (int) reports.trackedFirst16, (int) reports.trackedFirst17};
                ChartEntry trackedFirstEntry;
                for (int slot = 0; slot < 6; slot = TextFormatter.addEntry(trackedFirstEntry, trackedFirstValues[slot], doughMonths, trackedFirstEntry, slot, 1)) {
                    trackedFirstEntry = new ChartEntry();
                }
                int[] trackedSecondValues = {(int) reports.trackedSecond12, (int) reports.trackedSecond13, (int) reports.trackedSecond14, (int) reports.trackedSecond15, (int) reports.trackedSecond16, (int) reports.trackedSecond17};
                ChartEntry trackedSecondEntry;
                for (int slot = 0; slot < 6; slot = TextFormatter.addEntry(trackedSecondEntry, trackedSecondValues[slot], lineMonths1, trackedSecondEntry, slot, 1)) {
                    trackedSecondEntry = new ChartEntry();
                }
                // Tracked third values for slots 12 to 17.
                int[] trackedThirdValues = {(int) reports.trackedThird12, (int) reports.trackedThird13, (int) reports.trackedThird14, (int) reports.trackedThird15, (int) reports.trackedThird16, (int) reports.trackedThird17};
                ChartEntry trackedThirdEntry;
                // Uses position, which this branch has left at 0 until now.
                for (; position < 6; position = TextFormatter.addEntry(trackedThirdEntry, trackedThirdValues[position], lineSet1, trackedThirdEntry, position, 1)) {
                    trackedThirdEntry = new ChartEntry();
                }
            }
            // Keys 12 to 17 label the axis.
            for (int month = 12; month < 18; month++) {
                yAxis.add(Reports.getMonthName(reports, (String) ((List) keys).get(month)));
            }
        } else if (period == 3) {
            // Period 3 reads slots 18 to 23.
            int[] positiveValues = {(int) reports.positiveSum18, (int) reports.positiveSum19, (int) reports.positiveSum20, (int) reports.positiveSum21, (int) reports.positiveSum22, (int) reports.positiveSum23};
            ChartEntry positiveEntry;
            for (int slot = 0; slot < 6; slot = TextFormatter.addEntry(positiveEntry, positiveValues[slot], lineMonths, positiveEntry, slot, 1)) {
                positiveEntry = new ChartEntry();
            }
            // Non-positive sums for slots 18 to 23.
            int[] negativeValues = {(int) reports.negativeSum18, (int) reports.negativeSum19, (int) reports.negativeSum20, (int) reports.negativeSum21, (int) reports.negativeSum22, (int) reports.negativeSum23};
            ChartEntry negativeEntry;
            for (int slot = 0; slot < 6; slot = TextFormatter.addEntry(negativeEntry, negativeValues[slot], lineSet, negativeEntry, slot, 1)) {
                negativeEntry = new ChartEntry();
            }
            // Totals of slots 18 to 23, summed in float before truncation.
            int[] totalValues = {(int) (reports.negativeSum18 + reports.positiveSum18), (int) (reports.negativeSum19 + reports.positiveSum19), (int) (reports.negativeSum20 + reports.positiveSum20), (int) (reports.negativeSum21 + reports.positiveSum21),
                    (int) (reports.negativeSum22 + reports.positiveSum22), (int) (reports.negativeSum23 + reports.positiveSum23)};
            ChartEntry totalEntry;
            for (int slot = 0; slot < 6; slot = TextFormatter.addEntry(totalEntry, totalValues[slot], lineList, totalEntry, slot, 1)) {
                totalEntry = new ChartEntry();
            }
            int[] firstValues = {(int) reports.firstTotal18, (int) reports.firstTotal19, (int) reports.firstTotal20, (int) reports.firstTotal21, (int) reports.firstTotal22, (int) reports.firstTotal23};
            ChartEntry firstEntry;
            for (int slot = 0; slot < 6; slot = TextFormatter.addEntry(firstEntry, firstValues[slot], sleepList, firstEntry, slot, 1)) {
                firstEntry = new ChartEntry();
            }
            int[] secondValues = {(int) reports.secondTotal18, (int) reports.secondTotal19, (int) reports.secondTotal20, (int) reports.secondTotal21, (int) reports.secondTotal22, (int) reports.secondTotal23};
            ChartEntry secondEntry;
            for (int slot = 0; slot < 6; slot = TextFormatter.addEntry(secondEntry, secondValues[slot], stepsList, secondEntry, slot, 1)) {
                secondEntry = new ChartEntry();
            }
            // Third components of slots 18 to 23.
            int[] thirdValues = {(int) reports.thirdTotal18, (int) reports.thirdTotal19, (int) reports.thirdTotal20, (int) reports.thirdTotal21, (int) reports.thirdTotal22, (int) reports.thirdTotal23};
            ChartEntry thirdEntry;
            for (int slot = 0; slot < 6; slot = TextFormatter.addEntry(thirdEntry, thirdValues[slot], energySet, thirdEntry, slot, 1)) {
                thirdEntry = new ChartEntry();
            }
            int[] fourthValues = {(int) reports.fourthTotal18, (int) reports.fourthTotal19, (int) reports.fourthTotal20, (int) reports.fourthTotal21, (int) reports.fourthTotal22, (int) reports.fourthTotal23};
            ChartEntry fourthEntry;
            for (int slot = 0; slot < 6; slot = TextFormatter.addEntry(fourthEntry, fourthValues[slot], emotionList, fourthEntry, slot, 1)) {
                fourthEntry = new ChartEntry();
            }
            int[] fifthValues = {(int) reports.fifthTotal18, (int) reports.fifthTotal19, (int) reports.fifthTotal20, (int) reports.fifthTotal21, (int) reports.fifthTotal22, (int) reports.fifthTotal23};
            ChartEntry fifthEntry;
            for (int slot = 0; slot < 6; slot = TextFormatter.addEntry(fifthEntry, fifthValues[slot], activityList, fifthEntry, slot, 1)) {
                fifthEntry = new ChartEntry();
            }
            int[] sixthValues = {(int) reports.sixthTotal18, (int) reports.sixthTotal19, (int) reports.sixthTotal20, (int) reports.sixthTotal21, (int) reports.sixthTotal22, (int) reports.sixthTotal23};
            ChartEntry sixthEntry;
            for (int slot = 0; slot < 6; slot = TextFormatter.addEntry(sixthEntry, sixthValues[slot], extraList, sixthEntry, slot, 1)) {
                sixthEntry = new ChartEntry();
            }
            // Count totals of slots 18 to 23.
            int[] countValues = {(int) reports.countTotal18, (int) reports.countTotal19, (int) reports.countTotal20, (int) reports.countTotal21, (int) reports.countTotal22, (int) reports.countTotal23};
            ChartEntry countEntry;
            for (int slot = 0; slot < 6; slot = TextFormatter.addEntry(countEntry, countValues[slot], waterList, countEntry, slot, 1)) {
                countEntry = new ChartEntry();
            }
            // Tracked series for period 3, only in the mode.
            if (reports.isTordevikMode) {
                int[] trackedFirstValues = {(int) reports.trackedFirst18, (int) reports.trackedFirst19, (int) reports.trackedFirst20, (int) reports.trackedFirst21, (int) reports.trackedFirst22, (int) reports.trackedFirst23};
                ChartEntry trackedFirstEntry;
                for (int slot = 0; slot < 6; slot = TextFormatter.addEntry(trackedFirstEntry, trackedFirstValues[slot], doughMonths, trackedFirstEntry, slot, 1)) {
                    trackedFirstEntry = new ChartEntry();
                }
                int[] trackedSecondValues = {(int) reports.trackedSecond18, (int) reports.trackedSecond19, (int) reports.trackedSecond20, (int) reports.trackedSecond21, (int) reports.trackedSecond22, (int) reports.trackedSecond23};
                ChartEntry trackedSecondEntry;
                for (int slot = 0; slot < 6; slot = TextFormatter.addEntry(trackedSecondEntry, trackedSecondValues[slot], lineMonths1, trackedSecondEntry, slot, 1)) {
                    trackedSecondEntry = new ChartEntry();
                }
                int[] trackedThirdValues = {(int) reports.trackedThird18, (int) reports.trackedThird19, (int) reports.trackedThird20, (int) reports.trackedThird21, (int) reports.trackedThird22, (int) reports.trackedThird23};
                ChartEntry trackedThirdEntry;
                // position starts at 0 here, as in the other branches that use it for this loop.
                for (; position < 6; position = TextFormatter.addEntry(trackedThirdEntry, trackedThirdValues[position], lineSet1, trackedThirdEntry, position, 1)) {
                    trackedThirdEntry = new ChartEntry();
                }
            }
            // Keys 18 to 23 label the axis.
            for (int month = 18; month < 24; month++) {
                yAxis.add(Reports.getMonthName(reports, (String) ((List) keys).get(month)));
            }
        } else if (period == 4) {
            // Period 4 reads slots 24 to 29.
            int[] positiveValues = {(int) reports.positiveSum24, (int) reports.positiveSum25, (int) reports.positiveSum26, (int) reports.positiveSum27, (int) reports.positiveSum28, (int) reports.positiveSum29};
            ChartEntry positiveEntry;
            for (int slot = 0; slot < 6; slot = TextFormatter.addEntry(positiveEntry, positiveValues[slot], lineMonths, positiveEntry, slot, 1)) {
                positiveEntry = new ChartEntry();
            }
            int[] negativeValues = {(int) reports.negativeSum24, (int) reports.negativeSum25, (int) reports.negativeSum26, (int) reports.negativeSum27, (int) reports.negativeSum28, (int) reports.negativeSum29};
            ChartEntry negativeEntry;
            for (int slot = 0; slot < 6; slot = TextFormatter.addEntry(negativeEntry, negativeValues[slot], lineSet, negativeEntry, slot, 1)) {
                negativeEntry = new ChartEntry();
            }
            // Totals of slots 24 to 29, summed in float before truncation.
            int[] totalValues = {(int) (reports.negativeSum24 + reports.positiveSum24), (int) (reports.negativeSum25 + reports.positiveSum25), (int) (reports.negativeSum26 + reports.positiveSum26), (int) (reports.negativeSum27 + reports.positiveSum27),
                    (int) (reports.negativeSum28 + reports.positiveSum28), (int) (reports.negativeSum29 + reports.positiveSum29)};
            ChartEntry totalEntry;
            for (int slot = 0; slot < 6; slot = TextFormatter.addEntry(totalEntry, totalValues[slot], lineList, totalEntry, slot, 1)) {
                totalEntry = new ChartEntry();
            }
            int[] firstValues = {(int) reports.firstTotal24, (int) reports.firstTotal25, (int) reports.firstTotal26, (int) reports.firstTotal27, (int) reports.firstTotal28, (int) reports.firstTotal29};
            ChartEntry firstEntry;
            for (int slot = 0; slot < 6; slot = TextFormatter.addEntry(firstEntry, firstValues[slot], sleepList, firstEntry, slot, 1)) {
                firstEntry = new ChartEntry();
            }
            int[] secondValues = {(int) reports.secondTotal24, (int) reports.secondTotal25, (int) reports.secondTotal26, (int) reports.secondTotal27, (int) reports.secondTotal28, (int) reports.secondTotal29};
            ChartEntry secondEntry;
            for (int slot = 0; slot < 6; slot = TextFormatter.addEntry(secondEntry, secondValues[slot], stepsList, secondEntry, slot, 1)) {
                secondEntry = new ChartEntry();
            }
            // Third components of slots 24 to 29.
            int[] thirdValues = {(int) reports.thirdTotal24, (int) reports.thirdTotal25, (int) reports.thirdTotal26, (int) reports.thirdTotal27, (int) reports.thirdTotal28, (int) reports.thirdTotal29};
            ChartEntry thirdEntry;
            for (int slot = 0; slot < 6; slot = TextFormatter.addEntry(thirdEntry, thirdValues[slot], energySet, thirdEntry, slot, 1)) {
                thirdEntry = new ChartEntry();
            }
            int[] fourthValues = {(int) reports.fourthTotal24, (int) reports.fourthTotal25, (int) reports.fourthTotal26, (int) reports.fourthTotal27, (int) reports.fourthTotal28, (int) reports.fourthTotal29};
            ChartEntry fourthEntry;
            for (int slot = 0; slot < 6; slot = TextFormatter.addEntry(fourthEntry, fourthValues[slot], emotionList, fourthEntry, slot, 1)) {
                fourthEntry = new ChartEntry();
            }
            int[] fifthValues = {(int) reports.fifthTotal24, (int) reports.fifthTotal25, (int) reports.fifthTotal26, (int) reports.fifthTotal27, (int) reports.fifthTotal28, (int) reports.fifthTotal29};
            ChartEntry fifthEntry;
            for (int slot = 0; slot < 6; slot = TextFormatter.addEntry(fifthEntry, fifthValues[slot], activityList, fifthEntry, slot, 1)) {
                fifthEntry = new ChartEntry();
            }
            int[] sixthValues = {(int) reports.sixthTotal24, (int) reports.sixthTotal25, (int) reports.sixthTotal26, (int) reports.sixthTotal27, (int) reports.sixthTotal28, (int) reports.sixthTotal29};
            ChartEntry sixthEntry;
            for (int slot = 0; slot < 6; slot = TextFormatter.addEntry(sixthEntry, sixthValues[slot], extraList, sixthEntry, slot, 1)) {
                sixthEntry = new ChartEntry();
            }
            // Count totals of slots 24 to 29.
            int[] countValues = {(int) reports.countTotal24, (int) reports.countTotal25, (int) reports.countTotal26, (int) reports.countTotal27, (int) reports.countTotal28, (int) reports.countTotal29};
            ChartEntry countEntry;
            for (int slot = 0; slot < 6; slot = TextFormatter.addEntry(countEntry, countValues[slot], waterList, countEntry, slot, 1)) {
                countEntry = new ChartEntry();
            }
            // Tracked series for period 4, only in the mode.
            if (reports.isTordevikMode) {
                int[] trackedFirstValues = {(int) reports.trackedFirst24, (int) reports.trackedFirst25, (int) reports.trackedFirst26, (int) reports.trackedFirst27, (int) reports.trackedFirst28, (int) reports.trackedFirst29};
                ChartEntry trackedFirstEntry;
                for (int slot = 0; slot < 6; slot = TextFormatter.addEntry(trackedFirstEntry, trackedFirstValues[slot], doughMonths, trackedFirstEntry, slot, 1)) {
                    trackedFirstEntry = new ChartEntry();
                }
                int[] trackedSecondValues = {(int) reports.trackedSecond24, (int) reports.trackedSecond25, (int) reports.trackedSecond26, (int) reports.trackedSecond27, (int) reports.trackedSecond28, (int) reports.trackedSecond29};
                ChartEntry trackedSecondEntry;
                for (int slot = 0; slot < 6; slot = TextFormatter.addEntry(trackedSecondEntry, trackedSecondValues[slot], lineMonths1, trackedSecondEntry, slot, 1)) {
                    trackedSecondEntry = new ChartEntry();
                }
                int[] trackedThirdValues = {(int) reports.trackedThird24, (int) reports.trackedThird25, (int) reports.trackedThird26, (int) reports.trackedThird27, (int) reports.trackedThird28, (int) reports.trackedThird29};
                ChartEntry trackedThirdEntry;
                // position starts at 0 here and covers indices 0 to 5.
                for (; position < 6; position = TextFormatter.addEntry(trackedThirdEntry, trackedThirdValues[position], lineSet1, trackedThirdEntry, position, 1)) {
                    trackedThirdEntry = new ChartEntry();
                }
            }
            // Keys 24 to 29 label the axis.
            for (int month = 24; month < 30; month++) {
                yAxis.add(Reports.getMonthName(reports, (String) ((List) keys).get(month)));
            }
            // Writes an info line tagged ReportTask to the Android log; among the six periods,
            // only period 4 does this.
            Log.i("ReportTask", "run: ");
        } else if (period == 5) {
            // Period 5 reads slots 30 to 35, the last six keys of payload.
            int[] positiveValues = {(int) reports.positiveSum30, (int) reports.positiveSum31, (int) reports.positiveSum32, (int) reports.positiveSum33, (int) reports.positiveSum34, (int) reports.positiveSum35};
            ChartEntry positiveEntry;
            for (int slot = 0; slot < 6; slot = TextFormatter.addEntry(positiveEntry, positiveValues[slot], lineMonths, positiveEntry, slot, 1)) {
                positiveEntry = new ChartEntry();
            }
            int[] negativeValues = {(int) reports.negativeSum30, (int) reports.negativeSum31, (int) reports.negativeSum32, (int) reports.negativeSum33, (int) reports.negativeSum34, (int) reports.negativeSum35};
            ChartEntry negativeEntry;
            for (int slot = 0; slot < 6; slot = TextFormatter.addEntry(negativeEntry, negativeValues[slot], lineSet, negativeEntry, slot, 1)) {
                negativeEntry = new ChartEntry();
            }
            // Totals of slots 30 to 35, summed in float before truncation.
            int[] totalValues = {(int) (reports.negativeSum30 + reports.positiveSum30), (int) (reports.negativeSum31 + reports.positiveSum31), (int) (reports.negativeSum32 + reports.positiveSum32), (int) (reports.negativeSum33 + reports.positiveSum33),
                    (int) (reports.negativeSum34 + reports.positiveSum34), (int) (reports.negativeSum35 + reports.positiveSum35)};
            ChartEntry totalEntry;
            for (int slot = 0; slot < 6; slot = TextFormatter.addEntry(totalEntry, totalValues[slot], lineList, totalEntry, slot, 1)) {
                totalEntry = new ChartEntry();
            }
            int[] firstValues = {(int) reports.firstTotal30, (int) reports.firstTotal31, (int) reports.firstTotal32, (int) reports.firstTotal33, (int) reports.firstTotal34, (int) reports.firstTotal35};
            ChartEntry firstEntry;
            for (int slot = 0; slot < 6; slot = TextFormatter.addEntry(firstEntry, firstValues[slot], sleepList, firstEntry, slot, 1)) {
                firstEntry = new ChartEntry();
            }
            int[] secondValues = {(int) reports.secondTotal30, (int) reports.secondTotal31, (int) reports.secondTotal32, (int) reports.secondTotal33, (int) reports.secondTotal34, (int) reports.secondTotal35};
            ChartEntry secondEntry;
            for (int slot = 0; slot < 6; slot = TextFormatter.addEntry(secondEntry, secondValues[slot], stepsList, secondEntry, slot, 1)) {
                secondEntry = new ChartEntry();
            }
            // Third components of slots 30 to 35.
            int[] thirdValues = {(int) reports.thirdTotal30, (int) reports.thirdTotal31, (int) reports.thirdTotal32, (int) reports.thirdTotal33, (int) reports.thirdTotal34, (int) reports.thirdTotal35};
            ChartEntry thirdEntry;
            for (int slot = 0; slot < 6; slot = TextFormatter.addEntry(thirdEntry, thirdValues[slot], energySet, thirdEntry, slot, 1)) {
                thirdEntry = new ChartEntry();
            }
            int[] fourthValues = {(int) reports.fourthTotal30, (int) reports.fourthTotal31, (int) reports.fourthTotal32, (int) reports.fourthTotal33, (int) reports.fourthTotal34, (int) reports.fourthTotal35};
            ChartEntry fourthEntry;
            for (int slot = 0; slot < 6; slot = TextFormatter.addEntry(fourthEntry, fourthValues[slot], emotionList, fourthEntry, slot, 1)) {
                fourthEntry = new ChartEntry();
            }
            int[] fifthValues = {(int) reports.fifthTotal30, (int) reports.fifthTotal31, (int) reports.fifthTotal32, (int) reports.fifthTotal33, (int) reports.fifthTotal34, (int) reports.fifthTotal35};
            ChartEntry fifthEntry;
            for (int slot = 0; slot < 6; slot = TextFormatter.addEntry(fifthEntry, fifthValues[slot], activityList, fifthEntry, slot, 1)) {
                fifthEntry = new ChartEntry();
            }
            int[] sixthValues = {(int) reports.sixthTotal30, (int) reports.sixthTotal31, (int) reports.sixthTotal32, (int) reports.sixthTotal33, (int) reports.sixthTotal34, (int) reports.sixthTotal35};
            ChartEntry sixthEntry;
            for (int slot = 0; slot < 6; slot = TextFormatter.addEntry(sixthEntry, sixthValues[slot], extraList, sixthEntry, slot, 1)) {
                sixthEntry = new ChartEntry();
            }
            // Count totals of slots 30 to 35.
            int[] countValues = {(int) reports.countTotal30, (int) reports.countTotal31, (int) reports.countTotal32, (int) reports.countTotal33, (int) reports.countTotal34, (int) reports.countTotal35};
            ChartEntry countEntry;
            for (int slot = 0; slot < 6; slot = TextFormatter.addEntry(countEntry, countValues[slot], waterList, countEntry, slot, 1)) {
                countEntry = new ChartEntry();
            }
            // Tracked series for period 5, only in the mode.
            if (reports.isTordevikMode) {
                int[] trackedFirstValues = {(int) reports.trackedFirst30, (int) reports.trackedFirst31, (int) reports.trackedFirst32, (int) reports.trackedFirst33, (int) reports.trackedFirst34, (int) reports.trackedFirst35};
                ChartEntry trackedFirstEntry;
                for (int slot = 0; slot < 6; slot = TextFormatter.addEntry(trackedFirstEntry, trackedFirstValues[slot], doughMonths, trackedFirstEntry, slot, 1)) {
                    trackedFirstEntry = new ChartEntry();
                }
                int[] trackedSecondValues = {(int) reports.trackedSecond30, (int) reports.trackedSecond31, (int) reports.trackedSecond32, (int) reports.trackedSecond33, (int) reports.trackedSecond34, (int) reports.trackedSecond35};
                ChartEntry trackedSecondEntry;
                for (int slot = 0; slot < 6; slot = TextFormatter.addEntry(trackedSecondEntry, trackedSecondValues[slot], lineMonths1, trackedSecondEntry, slot, 1)) {
                    trackedSecondEntry = new ChartEntry();
                }
                int[] trackedThirdValues = {(int) reports.trackedThird30, (int) reports.trackedThird31, (int) reports.trackedThird32, (int) reports.trackedThird33, (int) reports.trackedThird34, (int) reports.trackedThird35};
                ChartEntry trackedThirdEntry;
                // position starts at 0 here and covers indices 0 to 5.
                for (; position < 6; position = TextFormatter.addEntry(trackedThirdEntry, trackedThirdValues[position], lineSet1, trackedThirdEntry, position, 1)) {
                    trackedThirdEntry = new ChartEntry();
                }
            }
            // Keys 30 to 35 label the axis; this is the only branch that reads the final key for
            // labels.
            for (int month = 30; month < 36; month++) {
                yAxis.add(Reports.getMonthName(reports, (String) ((List) keys).get(month)));
            }
        }
        // The old list object is emptied first, then the field is pointed at the ranges for this
        // period.
        reports.dateRanges.clear();
        // Rebuilt on every call, cached or fresh, from the same code that chose the chart window.
        reports.dateRanges = Reports.getDateRanges(reports, code);
        // The arguments go in a fixed order that differs from the order the lists were filled: the
        // task itself, then non-positive, positive, month names, totals, first, fourth, second,
        // third, sixth and fifth component lists, counts, and the three tracked lists. All are
        // ArrayList, so swapping two here still compiles but moves data into the wrong chart.
        reports.handler.post(new ReportsUpdateTask(this, lineSet, lineMonths, yAxis, lineList, sleepList, emotionList, stepsList, energySet, extraList,
                activityList, waterList, doughMonths, lineMonths1, lineSet1));
        // Removes any still-queued posts of pendingRunnable from the same handler. The update just
        // posted is a new object, so it stays queued.
        reports.handler.removeCallbacks(reports.pendingRunnable);
    }

    /**
     * Dispatches on kind using local copies of the fields. Kinds other than 8 and 9 fall out of
     * the switch, and the method returns without touching anything. It does its work on whatever
     * thread calls it and reaches the screens only through the handlers they hold.
     */
    @Override
    public final void run() {
        int kind = this.kind;
        // The loop counter of kind 8.
        int index = 0;
        Object target = this.target;
        int code = this.code;
        Object payload = this.payload;
        switch (kind) {
            case 8:
                {
                    // Throws ClassCastException before any state changes if target is not a
                    // MainActivity.
                    MainActivity activity = (MainActivity) target;
                    // The old list object is emptied, then the field points at the records loaded
                    // for this date.
                    activity.dayRecords.clear();
                    // For this kind, code is passed as the first argument and payload, cast to
                    // String, as the second.
                    activity.dayRecords = activity.thirdListener.loadDayRecords(code, (String) payload);
                    // Every total restarts at zero on each run, so running again for another date
                    // replaces the figures instead of adding to them.
                    activity.caloriesEaten = 0.0F;
                    activity.caloriesBurned = 0.0F;
                    activity.proteinIntake = 0.0F;
                    activity.carbIntake = 0.0F;
                    activity.fatIntake = 0.0F;
                    // Both goal values are reset before the scan, so with no matching goal they
                    // end as 0 and false.
                    activity.exerciseGoal = 0;
                    activity.exerciseIncluded = false;
                    if (activity.goalItems.size() > 0) {
                        // Goals are scanned in list order and each match overwrites exerciseGoal.
                        // With two matching active goals of 300 and 450, the later one, 450, wins.
                        for (int goalIndex = 0; goalIndex < activity.goalItems.size(); goalIndex++) {
                            // Only active goals with exactly this type string are used;
                            // the comparison is character-exact.
                            if (((GoalEntry) activity.goalItems.get(goalIndex)).active == 1
                                    && ((GoalEntry) activity.goalItems.get(goalIndex)).type.equals("\u0648\u0631\u0632\u0634")) {
                                // The (int) cast drops the fraction of targetWeight, so 250.9
                                // becomes 250.
                                activity.exerciseGoal = (int) ((GoalEntry) activity.goalItems.get(goalIndex)).targetWeight;
                                // Inside the loop exerciseIncluded only ever turns true. Once one
                                // matching goal has these details, later goals cannot turn it back
                                // to false.
                                if (((GoalEntry) activity.goalItems.get(goalIndex)).details
                                        .equals("\u06a9\u0645\u06a9 \u0628\u0647 \u06a9\u0627\u0647\u0634 \u0648\u0632\u0646")) {
                                    activity.exerciseIncluded = true;
                                }
                            }
                        }
                    }
                    // Sums records in list order. For example, amounts 300, -120 and 0 give
                    // caloriesEaten 300 and caloriesBurned -120. Zero goes to the eaten side here,
                    // whereas the reports job puts zero on the non-positive side. caloriesBurned
                    // stays a negative number.
                    for (; index < activity.dayRecords.size(); index++) {
                        if (((DayRecord) activity.dayRecords.get(index)).amount < 0.0F) {
                            activity.caloriesBurned = ((DayRecord) activity.dayRecords.get(index)).amount + activity.caloriesBurned;
                        } else {
                            activity.caloriesEaten = ((DayRecord) activity.dayRecords.get(index)).amount + activity.caloriesEaten;
                        }
                        // first, second and fourth are added for every record, whatever the sign
                        // of its amount, into protein, carb and fat in that order.
                        activity.proteinIntake = ((DayRecord) activity.dayRecords.get(index)).first + activity.proteinIntake;
                        activity.carbIntake = ((DayRecord) activity.dayRecords.get(index)).second + activity.carbIntake;
                        ((DayRecord) activity.dayRecords.get(index)).third.floatValue();
                        activity.fatIntake = ((DayRecord) activity.dayRecords.get(index)).fourth + activity.fatIntake;
                        ((DayRecord) activity.dayRecords.get(index)).fifth.floatValue();
                        ((DayRecord) activity.dayRecords.get(index)).sixth.floatValue();
                    }
                    // Posts a DispatchTask built with 21 and this task to mainHandler, so the
                    // follow-up runs on that handler's thread after every total above is in place.
                    activity.mainHandler.post(new DispatchTask(21, this));
                    return;
                }
            case 9:
                // Kind 9 does all its work in buildReport, including posting its own update.
                buildReport();
                return;
        }
    }
}
