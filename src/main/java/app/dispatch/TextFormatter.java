package app.dispatch;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import java.util.List;

import model.ChartEntry;
import model.DayRecord;

/** Small string and ContentValues helpers shared by the screens and database helpers. */
public final class TextFormatter {

    /** Puts two float columns into the values. */
    public static void putFloatPair(float first, ContentValues values, String firstKey, float second, String secondKey) {
        values.put(firstKey, Float.valueOf(first));
        values.put(secondKey, Float.valueOf(second));
    }

    /** Appends text and separator to the builder and returns the list's item at index. */
    public static Object appendListItem(StringBuilder builder, String text, String separator, List list, int index) {
        builder.append(text);
        builder.append(separator);
        return list.get(index);
    }

    public static String concatWildcard(String prefix, String text, String suffix) {
        return prefix + text + suffix;
    }

    /** Sets the entry's value, adds the entry to the list and returns the next index. */
    public static int addEntry(ChartEntry entry, int value, List list, ChartEntry added, int index, int step) {
        entry.value = value;
        list.add(added);
        return index + step;
    }

    /** Adds the record's energy to the sum. */
    public static float addAmount(DayRecord record, float sum) {
        return record.getAmount() + sum;
    }

    public static float addFirst(DayRecord record, float sum) {
        return record.first + sum;
    }

    public static float addSecond(DayRecord record, float sum) {
        return record.second + sum;
    }

    public static float addThird(DayRecord record, float sum) {
        return record.third + sum;
    }

    public static float addFourth(DayRecord record, float sum) {
        return record.fourth + sum;
    }

    public static float addFifth(DayRecord record, float sum) {
        return record.fifth + sum;
    }

    public static float addSixth(DayRecord record, float sum) {
        return record.sixth + sum;
    }

    /** An intent for cls with the given flags and one String extra. */
    public static Intent createIntent(Context context, Class cls, int flags, String key, String value) {
        Intent intent = new Intent(context, cls);
        intent.setFlags(flags);
        intent.putExtra(key, value);
        return intent;
    }

    /** Shows the number followed by the suffix, built in the given builder. */
    public static void format(StringBuilder builder, int value, String suffix, TextView view) {
        builder.append(value);
        builder.append(suffix);
        view.setText(builder.toString());
    }

    /** Shows the number followed by the suffix. */
    public static void formatValue(int value, String suffix, TextView view) {
        view.setText(value + suffix);
    }
}
