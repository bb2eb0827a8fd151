/*
 * Lists every sickness title in a vertical RecyclerView and offers autocomplete over both name
 * columns. onCreate first bumps a usage counter, then loads all Sikness_Title rows into
 * sicknessTitles, hands that list to SicknessAdapter and builds autocompleteList from it.
 * Selecting a suggestion is handled by ListClickHandler, which receives this activity and so its
 * public sicknessTitles and autoCompleteTextView fields filled here.
 */
package com.example.jazireh.Bimariha;

import android.database.Cursor;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jazireh.R;

import app.listeners.BaseActivity;

import app.ui2.ListClickHandler;

import java.util.ArrayList;

import app.database.DatabaseHelper;
import app.database.SecondaryDatabaseHelper;

import app.ui.click.SicknessAdapter;
import app.ui.click.SicknessTitle;

public class Bimariha_recy extends BaseActivity {

    public RecyclerView recyclerView;
    public AutoCompleteTextView autoCompleteTextView;
    /**
     * Raw lists holding SicknessTitle objects and name strings respectively.
     */
    public final ArrayList sicknessTitles = new ArrayList();
    public final ArrayList autocompleteList = new ArrayList();

    @Override
    public final void onCreate(final Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bimariha_recy);


        DatabaseHelper databaseHelper = new DatabaseHelper(this, 1);
        // Runs on every onCreate, so a configuration change such as rotation increments the
        // counter again.
        databaseHelper.incrementTrackerCounter("COL_BIMARICOUNT");

        //change status bar color
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.white));


        recyclerView = (RecyclerView) findViewById(R.id.recyclerview_bimariha);
        autoCompleteTextView = (AutoCompleteTextView) findViewById(R.id.autocompletetexeview_bamariha);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        SecondaryDatabaseHelper secondaryDatabaseHelper = new SecondaryDatabaseHelper(this, 1);
        // No WHERE clause, so every row is loaded, in the order the table returns them.
        Cursor cursor = secondaryDatabaseHelper.getReadableDatabase().rawQuery("SELECT*FROM Sikness_Title", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            SicknessTitle sicknessTitle = new SicknessTitle();
            sicknessTitle.id = cursor.getInt(0);
            sicknessTitle.name = cursor.getString(1);
            sicknessTitle.nameEng = cursor.getString(2);
            sicknessTitles.add(sicknessTitle);
            cursor.moveToNext();
        }
        cursor.close();
        secondaryDatabaseHelper.close();
        // The adapter is given the same list instance that the autocomplete loop reads.
        SicknessAdapter sicknessAdapter = new SicknessAdapter(this, sicknessTitles, 0);
        recyclerView.setAdapter(sicknessAdapter);

        autocompleteList.clear();
        // Each title contributes two suggestions, its name followed by its nameEng, so 3 titles
        // give 6 entries; repeated names produce repeated suggestions.
        for (int i = 0; i < sicknessTitles.size(); i++) {
            autocompleteList.add(((SicknessTitle) sicknessTitles.get(i)).name);
            autocompleteList.add(((SicknessTitle) sicknessTitles.get(i)).nameEng);
        }


        ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, autocompleteList);
        autoCompleteTextView.setAdapter(arrayAdapter);


        autoCompleteTextView.setOnItemClickListener(new ListClickHandler(1, this));


    }
}
