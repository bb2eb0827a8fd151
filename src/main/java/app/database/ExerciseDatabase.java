package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import app.storage.BaseDatabaseHelper;

import model.ExerciseInfo;
import model.ExerciseRow;
import model.WomanExercise;

import java.util.ArrayList;

/**
 * The prebuilt exercise catalogue (assets/databases/exercises.db): the exercises of the women's
 * routines and of the source-1 men's days (Exercises), the 14-day stretch plan day by day
 * (DayExTable, plan 6) and the exercises of each other women's routine (PlanExTable).
 */
public final class ExerciseDatabase extends BaseDatabaseHelper {

    public ExerciseDatabase(Context context) {
        super(context, "exercises.db", 1);
    }

    /** Every row of the 14-day plan, in id order. */
    public ArrayList<ExerciseRow> getAllRows() {
        return readRows(getReadableDatabase().rawQuery("SELECT*FROM DayExTable ORDER BY Id", null));
    }

    /** The rows of one day of the 14-day plan, in id order. */
    public ArrayList<ExerciseRow> getDayExercises(String day) {
        return readRows(getReadableDatabase().rawQuery("SELECT*FROM DayExTable WHERE day =? ORDER BY Id", new String[]{day}));
    }

    /** Marks one day of the 14-day plan done. */
    public void saveProgress(int day) {
        ContentValues values = new ContentValues();
        values.put("IsCompleted", "100");
        getWritableDatabase().update("DayExTable", values, "day =? ", new String[]{String.valueOf(day)});
    }

    /** The exercises of a women's routine, by its level number. */
    public ArrayList<WomanExercise> getWomanExercises(String level) {
        ArrayList<WomanExercise> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery("SELECT*FROM PlanExTable WHERE PlanId =? ORDER BY Id", new String[]{level});
        while (cursor.moveToNext()) {
            WomanExercise item = new WomanExercise();
            item.id = cursor.getInt(0);
            item.planId = cursor.getInt(1);
            item.exerciseId = cursor.getString(2);
            item.amount = cursor.getString(3);
            list.add(item);
        }
        cursor.close();
        return list;
    }

    /** The exercise with this id: a list of zero or one item. */
    public ArrayList<ExerciseInfo> getExerciseById(int id) {
        return getExercises(id);
    }

    public ArrayList<ExerciseInfo> getExercises(int id) {
        ArrayList<ExerciseInfo> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery("SELECT*FROM Exercises WHERE Id =? ", new String[]{String.valueOf(id)});
        while (cursor.moveToNext()) {
            ExerciseInfo item = new ExerciseInfo();
            item.id = cursor.getInt(0);
            item.imageName = cursor.getString(1);
            item.title = cursor.getString(2);
            item.subtitle = cursor.getString(3);
            list.add(item);
        }
        cursor.close();
        return list;
    }

    /** Changes an exercise's title and picture; an empty value leaves that column as it is. */
    public void updateExercise(int id, String title, String image) {
        ContentValues values = new ContentValues();
        if (!title.equals("")) {
            values.put("Title", title);
        }
        if (!image.equals("")) {
            values.put("Image", image);
        }
        if (values.size() > 0) {
            getWritableDatabase().update("Exercises", values, "Id =? ", new String[]{String.valueOf(id)});
        }
    }

    /** Adds an exercise under the next free id. */
    public void addExercise(String title, String image) {
        ContentValues values = new ContentValues();
        values.put("Title", title);
        values.put("Image", image);
        values.put("Info", "");
        getWritableDatabase().insert("Exercises", null, values);
    }

    private static ArrayList<ExerciseRow> readRows(Cursor cursor) {
        ArrayList<ExerciseRow> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            ExerciseRow row = new ExerciseRow();
            row.id = cursor.getInt(0);
            row.planId = cursor.getInt(1);
            row.status = cursor.getString(2);
            row.day = cursor.getString(3);
            row.exerciseId = cursor.getString(4);
            row.amount = cursor.getString(5);
            list.add(row);
        }
        cursor.close();
        return list;
    }
}
