/*
 * Drug list screen. onCreate opens the drug database, increments a usage counter, binds the search
 * box, list and button, and starts a worker thread running UpdateListRunnable with this activity.
 * loadDrugs rebuilds the shared drugs list from every row of the drugs table, one DrugRecord per
 * row. The other list, flag, progress bar and handler fields are public and shared with the helper
 * objects that receive this activity.
 */
package com.example.jazireh.DrugsDb1;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.database.AppDatabaseHelper;
import app.database.DatabaseHelper;
import app.drugs.ui.DrugRecord;
import app.drugs.ui.UpdateListRunnable;

import com.example.jazireh.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.listeners.ClickDispatcher;
import app.listeners.BaseActivity;

import java.util.ArrayList;

public class Drugsdb1 extends BaseActivity {
    public final ArrayList drugs = new ArrayList();
    public AutoCompleteTextView searchInput;
    public RecyclerView recyclerView;
    public FloatingActionButton searchFab;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drugsdb1);
        database = new AppDatabaseHelper(this, 2);
        // Each opening of this screen adds one to the COL_DRUGSCOUNT tracker, kept through a
        // second helper built with 1 instead of 2.
        new DatabaseHelper(this,1).incrementTrackerCounter("COL_DRUGSCOUNT");

        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(this.getResources().getColor(R.color.white));

        searchInput = findViewById(R.id.autocompletetexeview_Drugsdb1);
        recyclerView = findViewById(R.id.recyclerview_Drugsdb1);
        searchFab = findViewById(R.id.fab_radif_search);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        loadingBar = findViewById(R.id.pb_drugs_load);

        // List loading runs off the main thread; the runnable receives this activity and mode 0.
        new Thread(new UpdateListRunnable(this,0)).start();


        // alarmEnabled starts false, so on a fresh start the first icon is chosen unless the flag
        // was set before this point.
        if (!alarmEnabled) {
            searchFab.setImageResource(R.drawable.ic__alarm1);

        } else if (alarmEnabled) {
            searchFab.setImageResource(R.drawable.ic_alarm2);
        }
        searchFab.setOnClickListener(new ClickDispatcher(6,this));


    }






    /**
     * Clearing first means repeated calls replace the list instead of appending duplicates; the
     * lists are raw ArrayLists, so callers must cast entries back to DrugRecord.
     */
    public final void loadDrugs() {

        drugs.clear();

        SQLiteDatabase Drogrecords = database.getReadableDatabase();
        // Indexes 0 to 16 below depend on the table's column order; inserting or reordering a
        // column shifts every field it is mapped into.
        Cursor GetData = Drogrecords.rawQuery("SELECT*FROM drugs", null);
        // On an empty table moveToFirst leaves the cursor past the end, so the loop body never
        // runs and drugs stays empty.
        GetData.moveToFirst();
        while (!GetData.isAfterLast()) {
            DrugRecord drugRecord = new DrugRecord();
            drugRecord.id = GetData.getInt(0);
            drugRecord.nameFarsi = GetData.getString(1);
            drugRecord.nameEnglish = GetData.getString(2);
            GetData.getString(3);
            drugRecord.alarm = GetData.getString(4);
            drugRecord.uses= GetData.getString(5);
            drugRecord.mechanism = GetData.getString(6);
            drugRecord.interactions = GetData.getString(7);
            drugRecord.dosage = GetData.getString(8);
            drugRecord.alarmFlag = GetData.getString(9);
            drugRecord.sideEffects = GetData.getString(10);
            drugRecord.important = GetData.getString(11);
            drugRecord.lactation = GetData.getString(12);
            drugRecord.caution = GetData.getString(13);
            drugRecord.storage = GetData.getString(14);
            drugRecord.takingHour = GetData.getString(15);
            drugRecord.lastUse = GetData.getString(16);
            drugs.add(drugRecord);
            GetData.moveToNext();
    }
        GetData.close();
}



    public AppDatabaseHelper database;
    public final ArrayList searchResults = new ArrayList();
    public final ArrayList savedDrugs= new ArrayList();
    public boolean alarmEnabled= false;

    public ProgressBar loadingBar ;
    public static final int initialValue =0;
    /**
     * Handler() binds to the looper of the thread that constructs the activity, the main thread,
     * so posts from the worker thread run on the UI thread.
     */
    public final Handler handler = new Handler();

}
