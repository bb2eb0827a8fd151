/*
 * Lists the rows of either the damnosh or the aragh table, chosen by the "DamnoshOrAragh" intent
 * extra, in a vertical RecyclerView and offers their names as search suggestions. onCreate bumps a
 * usage counter, reads the mode, then calls setupRecyclerView, which loads the matching table into
 * aragh_records and binds a FavoriteAdapter over that same list. The name list is built from those
 * records afterwards, so mode must be set first and loading must precede building names.
 */
package com.example.jazireh.Damnosh_Aragh_Db1;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.jazireh.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.actions.FavoriteAdapter;
import app.actions.FavoriteItem;
import app.database.AppDatabaseHelper;
import app.database.DatabaseHelper;
import app.listeners.ClickDispatcher;
import app.ui2.ListClickHandler;

import app.listeners.BaseActivity;

import java.util.ArrayList;

public class Damnosh_Aragh_Db1 extends BaseActivity {

    /**
     * Holds rows of whichever table mode selects, not only aragh; both loaders clear and refill
     * this one list, which is also the list handed to FavoriteAdapter.
     */
    public final ArrayList aragh_records = new ArrayList();
    public final ArrayList pendingList = new ArrayList();
    public final ArrayList names = new ArrayList();
    public boolean liked = false;
    public int u1c = 0;
    public int u1 = 0;
    public String mode;
    public FloatingActionButton likeButton;
    public AutoCompleteTextView searchField;
    public AppDatabaseHelper dbHelper;
    public RecyclerView recyclerView;

    /**
     * Refills aragh_records with every aragh row, mapping columns by position (0 id, 1 name, 2
     * content, 3 status). On an empty table isAfterLast is already true, so the list stays empty.
     */
    public final void loadAragh() {
        ArrayList records = this.aragh_records;
        records.clear();

        SQLiteDatabase db = this.dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT*FROM aragh", null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            FavoriteItem item = new FavoriteItem();
            item.id = cursor.getInt(0);
            item.name = cursor.getString(1);
            item.content = cursor.getString(2);
            item.status = cursor.getInt(3);
            records.add(item);
            cursor.moveToNext();
        }
        cursor.close();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_damnosh_aragh_db1);

        // Records this screen's opening in the separate DatabaseHelper's counter before any data
        // is read.
        DatabaseHelper dbh = new DatabaseHelper(this, 1);
        dbh.incrementTrackerCounter("COL_DAMNOSHCOUNT");

        this.dbHelper = new AppDatabaseHelper(this, 2);
        Intent intent = this.getIntent();
        // The extra must be present, because setupRecyclerView calls equals on mode; a value other
        // than "Damnosh" or "Aragh" loads nothing.
        this.mode = intent.getStringExtra("DamnoshOrAragh");

        // Draw the system bar background and drop the translucent status bar
        Window window = this.getWindow();
        window.addFlags(Integer.MIN_VALUE);
        window.clearFlags(67108864);
        // The color only shows because the system bar background flag is set and the translucent
        // flag is cleared just above.
        window.setStatusBarColor(this.getResources().getColor(R.color.white));

        this.likeButton = (FloatingActionButton) this.findViewById(R.id.fab_like);
        this.recyclerView = (RecyclerView) this.findViewById(R.id.recyclerview_Damnosh_Aragh_Db1);
        this.searchField = (AutoCompleteTextView) this.findViewById(R.id.autocompletetexeview_Damnosh_Aragh_Db1);

        RecyclerView rv = this.recyclerView;
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        this.setupRecyclerView();

        ArrayList namesList = this.names;
        namesList.clear();
        ArrayList recordsList = this.aragh_records;

        // The records are already loaded by setupRecyclerView, so with three rows the names are
        // built directly. With two rows the else branch reloads the same table and still yields
        // two names. With an unknown mode the list is empty, giving no suggestions.
        if (recordsList.size() > 2) {
            for (int i = 0; i < recordsList.size(); i++) {
                FavoriteItem item = (FavoriteItem) recordsList.get(i);
                namesList.add(item.name);
            }
            ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, namesList);
            this.searchField.setAdapter(adapter);
        } else {
            if (this.mode.equals("Damnosh")) {
                this.loadDamnosh();
            } else if (this.mode.equals("Aragh")) {
                this.loadAragh();
            }

            for (int i = 0; i < recordsList.size(); i++) {
                FavoriteItem item = (FavoriteItem) recordsList.get(i);
                namesList.add(item.name);
            }
            ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, namesList);
            this.searchField.setAdapter(adapter);
        }

        AutoCompleteTextView searchField = this.searchField;
        searchField.setOnItemClickListener(new ListClickHandler(2, this));

        FloatingActionButton likeButton = this.likeButton;
        if (!this.liked) {
            Glide.with(this)
                .load(R.drawable.ic_damnosh_nofav)
                .into(likeButton);
        } else if (this.liked) {
            Glide.with(this)
                .load(R.drawable.ic_damnosh_fav)
                .into(likeButton);
        }

        likeButton = this.likeButton;
        likeButton.setOnClickListener(new ClickDispatcher(5, this));
    }

    /**
     * Same mapping as loadAragh but over the damnosh table; because both share aragh_records,
     * calling either discards the other's rows.
     */
    public final void loadDamnosh() {
        ArrayList records = this.aragh_records;
        records.clear();

        SQLiteDatabase db = this.dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT*FROM damnosh", null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            FavoriteItem item = new FavoriteItem();
            item.id = cursor.getInt(0);
            item.name = cursor.getString(1);
            item.content = cursor.getString(2);
            item.status = cursor.getInt(3);
            records.add(item);
            cursor.moveToNext();
        }
        cursor.close();
    }

    /**
     * Loads the table named by mode and binds a new FavoriteAdapter over aragh_records with the
     * mode string as its tag; any other mode sets no adapter.
     */
    public final void setupRecyclerView() {
        boolean compareDamnosh = this.mode.equals("Damnosh");
        ArrayList records = this.aragh_records;
        if (compareDamnosh) {
            this.loadDamnosh();
            FavoriteAdapter adapter = new FavoriteAdapter(this, records, "Damnosh");
            RecyclerView rv = this.recyclerView;
            rv.setAdapter(adapter);
        } else if (this.mode.equals("Aragh")) {
            this.loadAragh();
            FavoriteAdapter adapter = new FavoriteAdapter(this, records, "Aragh");
            RecyclerView rv = this.recyclerView;
            rv.setAdapter(adapter);
        }
    }
}
