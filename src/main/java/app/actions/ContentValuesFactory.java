/*
 * Wraps one key and string value in a fresh ContentValues, for single-column inserts or updates.
 */
package app.actions;

import android.content.ContentValues;

/** Builds ContentValues holding one column. */
public final class ContentValuesFactory {

    public static ContentValues create(String key, String value) {
        ContentValues values = new ContentValues();
        values.put(key, value);
        return values;
    }
}
