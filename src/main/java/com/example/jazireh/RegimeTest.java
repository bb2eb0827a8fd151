/*
 * Prepares data for a test screen with two search inputs. onCreate reads every foodUnits row into
 * a local list of FoodUnit objects and fetches today's calorie records by Shamsi date. It sorts
 * those records by regimeType into regimeRecords and companionRecords, and loads all foods into
 * allRecords. Both search buttons are then given SearchClickListener instances built from this
 * activity, so the lists filled here are the state those listeners can see.
 */
package com.example.jazireh;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.jazireh.Class.PersianCalendar;

import app.listeners.BaseActivity;

import model.BackupFull;
import model.FoodUnit;

import app.database.AppDatabaseHelper;
import app.database.CalorieDbHelper;

import app.ui3.SearchClickListener;

import java.util.ArrayList;

public class RegimeTest extends BaseActivity {
    public CalorieDbHelper dataRepository;
    public AppDatabaseHelper dbHelper;
    public ArrayList unitList = new ArrayList();
    public ArrayList unusedList = new ArrayList();
    public ArrayList allRecords = new ArrayList();

    public EditText inputEdit;
    public Button searchButton;
    public TextView resultView;

    public ArrayList calendarRecords = new ArrayList();
    public final ArrayList regimeRecords = new ArrayList();
    public final ArrayList companionRecords = new ArrayList();
    public EditText nameSearchEdit;
    public Button nameSearchButton;
    public TextView nameSearchResult;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        dbHelper = new AppDatabaseHelper(this, 0);
        dataRepository = new CalorieDbHelper(this, 1);
        // The getInt and getString indexes below follow the column order of foodUnits.
        Cursor cursor = dbHelper.getReadableDatabase().rawQuery("SELECT*FROM foodUnits", null);

        ArrayList temList = new ArrayList();
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            FoodUnit foodUnit = new FoodUnit();
            foodUnit.id = cursor.getInt(0);
            foodUnit.nameFa = cursor.getString(1);
            foodUnit.nameAr = cursor.getString(2);
            foodUnit.nameEn = cursor.getString(3);
            // The factor column is kept as text, not parsed to a number.
            foodUnit.factor = cursor.getString(4);
            foodUnit.foodId = cursor.getInt(5);
            foodUnit.unitId = cursor.getInt(6);
            temList.add(foodUnit);
            cursor.moveToNext();
        }
        cursor.close();

        inputEdit = (EditText) findViewById(R.id.edt);
        searchButton = (Button) findViewById(R.id.button);
        resultView = (TextView) findViewById(R.id.txtShow);
        PersianCalendar persianCalender = new PersianCalendar();

        // The call's result replaces the calendarRecords list created at field initialisation; the
        // first argument is passed as 4 and the date is today's short Shamsi string.
        calendarRecords = dataRepository.getCaloriByDate(4, persianCalender.getCurrentShamsiShort());

        for (int i = 0; i < calendarRecords.size(); i++) {
            // Only "regime" and "hamrah" are routed; records of any other type go to neither list,
            // so types [regime, hamrah, other] give one entry in each. A null regimeType would
            // throw a NullPointerException here.
            if (((BackupFull) calendarRecords.get(i)).regimeType.equals("regime")) {
                regimeRecords.add(((BackupFull) calendarRecords.get(i)));
            } else if (((BackupFull) calendarRecords.get(i)).regimeType.equals("hamrah")) {
                companionRecords.add(((BackupFull) calendarRecords.get(i)));
            }
        }
        nameSearchEdit = (EditText) findViewById(R.id.edtNameSearch);
        nameSearchButton = (Button) findViewById(R.id.buttonNameSearch);
        nameSearchResult = (TextView) findViewById(R.id.txtShowNameSearch);


        // Replaces the empty list allRecords started with.
        allRecords = dbHelper.getAllFoods();

        // Both buttons share one listener class; the integer passed, 0 or 1, is the only
        // difference between them.
        searchButton.setOnClickListener(new SearchClickListener(this, 0));
        nameSearchButton.setOnClickListener(new SearchClickListener(this, 1));
    }
}
