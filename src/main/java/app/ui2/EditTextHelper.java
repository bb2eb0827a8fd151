package app.ui2;

import android.content.Intent;
import android.widget.EditText;

import java.util.List;

/** Reads and compares the text of input fields. */
public final class EditTextHelper {

    /** True when the field's text equals the given text. */
    public static boolean textEquals(EditText editText, String text) {
        return editText.getText().toString().equals(text);
    }

    /** The field's text as an int; throws NumberFormatException when it is not a number. */
    public static int getIntValue(EditText editText) {
        return Integer.parseInt(editText.getText().toString());
    }

    /** The field's text as a float; throws NumberFormatException when it is not a number. */
    public static float getFloat(EditText editText) {
        return Float.parseFloat(editText.getText().toString());
    }

    /** The text as a float (a backup field); throws NumberFormatException when it is not a number. */
    public static float parseValue(String value) {
        return Float.parseFloat(value);
    }

    /** Adds the label "first - last" to the list. */
    public static void addJoined(String last, String separator, String first, List list) {
        list.add(first + separator + last);
    }

    /** Appends the start day, the separator, the start month of the date and the dash. */
    public static void appendAll(String date, StringBuilder builder, String separator, String day, String dash) {
        builder.append(day);
        builder.append(separator);
        builder.append(date.split("/")[1]);
        builder.append(dash);
    }

    /** Appends the end month of the date and adds the built label to the list. */
    public static void appendAndAdd(String date, StringBuilder builder, List list) {
        builder.append(date.split("/")[1]);
        list.add(builder.toString());
    }

    /** Puts the number as a String extra, built in the given builder. */
    public static void putLevelExtra(StringBuilder builder, int value, Intent intent, String key) {
        builder.append(value);
        intent.putExtra(key, builder.toString());
    }

    /** The value scaled from a per-divisor amount to the given amount, e.g. "150" per 100 at 2 is 3. */
    public static float scale(String value, float amount, float divisor) {
        return Float.parseFloat(value) * amount / divisor;
    }
}
