package app.storage;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

/**
 * Opens a prebuilt database shipped in assets/databases/&lt;name&gt;, copying it into the app's
 * database folder on first use.
 */
public class BaseDatabaseHelper extends SQLiteAssetHelper {

    public BaseDatabaseHelper(Context context, String name, int version) {
        super(context, name, null, version);
    }
}
