package app.migration;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import model.Food2;

/** Moves the user's own foods out of the old food database. */
public final class DataFormatter {

    /**
     * Copies every user_created_foods row of the listed foods, all columns but id, from the old
     * database into the new one. The caller holds the transaction of the new database.
     */
    public static void copyFoods(ArrayList foods, SQLiteOpenHelper oldDatabase, SQLiteOpenHelper newDatabase) {
        SQLiteDatabase target = newDatabase.getWritableDatabase();
        for (Object item : foods) {
            Cursor cursor = oldDatabase.getReadableDatabase().rawQuery("SELECT * FROM user_created_foods WHERE id = ?",
                    new String[]{String.valueOf(((Food2) item).id)});
            if (cursor.moveToFirst()) {
                ContentValues values = new ContentValues();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    if (!cursor.getColumnName(i).equals("id")) values.put(cursor.getColumnName(i), cursor.getString(i));
                }
                target.insert("user_created_foods", null, values);
            }
            cursor.close();
        }
    }
}
