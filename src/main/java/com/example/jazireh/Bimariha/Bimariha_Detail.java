/*
 * Shows the full record of one sickness, chosen by the "id" string extra the launching screen puts
 * on the intent. onCreate parses that id, reads the matching Sikness_Detail rows through one
 * SecondaryDatabaseHelper and the matching Sikness_Title rows through another, and stores them in
 * detailList and titleList. It then copies the first entry of each list into thirteen text views.
 * The order matters: the views must be found and both lists filled before the get(0) calls at the
 * end.
 */
package com.example.jazireh.Bimariha;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.jazireh.R;

import app.listeners.BaseActivity;

import app.database.SecondaryDatabaseHelper;

import app.ui.click.SicknessDetail;
import app.ui.click.SicknessTitle;

import java.util.ArrayList;

public class Bimariha_Detail extends BaseActivity {

    public TextView persianNameView;
    public TextView otherNamesView;
    public TextView benefitsView;
    public TextView precautionsView;
    public TextView treatmentView;
    public TextView factorsView;
    /**
     * Receives the otherNames column of the detail table, while otherNamesView receives the
     * title's nameEng.
     */
    public TextView otherNamesViewAlt;
    public TextView riskView;
    public TextView sideEffectsView;
    public TextView principlesView;
    public TextView medicineView;
    public TextView activityView;
    public TextView dietView;
    /**
     * Raw lists: entries go in as SicknessDetail or SicknessTitle and are cast back on every read.
     */
    public final ArrayList detailList = new ArrayList();
    public final ArrayList titleList = new ArrayList();
    public int sicknessId;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bimariha_detail);

        Intent intent = getIntent();

        // parseInt throws NumberFormatException if the extra is missing or not numeric; an extra
        // of "7" gives sicknessId 7, which is then bound into both queries.
        sicknessId = Integer.parseInt(intent.getStringExtra("id"));

        //change status bar color
        Window window = getWindow();
        // Setting FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS and clearing FLAG_TRANSLUCENT_STATUS is
        // required for setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.blue_pastel));

        persianNameView = (TextView) findViewById(R.id.txt_InPlants_namefarsi);
        otherNamesView = (TextView) findViewById(R.id.txt_InPlants_nameeng);
        benefitsView = (TextView) findViewById(R.id.txt_InPlants_favayed);
        precautionsView = (TextView) findViewById(R.id.txt_InPlants_mozerat);
        treatmentView = (TextView) findViewById(R.id.txt_InPlants_mofiddardarman);
        factorsView = (TextView) findViewById(R.id.txt_InPlants_avamel);
        otherNamesViewAlt = (TextView) findViewById(R.id.txt_InPlants_namhayedigar);
        riskView = (TextView) findViewById(R.id.txt_InPlants_avabegh);
        sideEffectsView = (TextView) findViewById(R.id.txt_InPlants_avarez);
        principlesView = (TextView) findViewById(R.id.txt_InPlants_osolkoli);
        medicineView = (TextView) findViewById(R.id.txt_InPlants_daroha);
        activityView = (TextView) findViewById(R.id.txt_InPlants_faliyat);
        dietView = (TextView) findViewById(R.id.txt_InPlants_rezhim);


        detailList.clear();
        SecondaryDatabaseHelper detailHelper = new SecondaryDatabaseHelper(this, 0);
        // The id is bound as a parameter rather than spliced into the SQL, and the getString
        // indexes below depend on the table's column order.
        Cursor cursor2 = detailHelper.getReadableDatabase().rawQuery("SELECT*FROM Sikness_Detail WHERE id =? ", new String[]{String.valueOf(sicknessId)});
        // On an empty result moveToFirst leaves the cursor after the last row, so the loop body
        // never runs and detailList stays empty.
        cursor2.moveToFirst();
        while (!cursor2.isAfterLast()) {

            SicknessDetail sicknessDetail = new SicknessDetail();
            // Column 0 holds the id matched by the query; it is read but not kept, so
            // SicknessDetail's fields start at column 1.
            cursor2.getInt(0);
            sicknessDetail.benefits = cursor2.getString(1);
            sicknessDetail.precautions = cursor2.getString(2);
            sicknessDetail.treatment = cursor2.getString(3);
            sicknessDetail.factors = cursor2.getString(4);
            sicknessDetail.otherNames = cursor2.getString(5);
            sicknessDetail.risk = cursor2.getString(6);
            sicknessDetail.sideEffects = cursor2.getString(7);
            sicknessDetail.principles = cursor2.getString(8);
            sicknessDetail.medicine = cursor2.getString(9);
            sicknessDetail.activity = cursor2.getString(10);
            sicknessDetail.diet = cursor2.getString(11);
            detailList.add(sicknessDetail);
            cursor2.moveToNext();
        }
        // Cursor and helper are closed before the title helper opens its own database.
        cursor2.close();
        detailHelper.close();

        // Helper argument 1 is the same one Bimariha_recy uses for the Sikness_Title table.
        SecondaryDatabaseHelper titleHelper = new SecondaryDatabaseHelper(this, 1);
        Cursor cursor = titleHelper.getReadableDatabase().rawQuery("SELECT*FROM Sikness_Title WHERE Id =? ", new String[]{String.valueOf(sicknessId)});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            SicknessTitle sicknessTitle = new SicknessTitle();
            sicknessTitle.id = cursor.getInt(0);
            sicknessTitle.name = cursor.getString(1);
            sicknessTitle.nameEng = cursor.getString(2);
            titleList.add(sicknessTitle);
            cursor.moveToNext();
        }
        cursor.close();
        titleHelper.close();

        // Only the first matching row of each table is shown; if either query returned no rows,
        // get(0) throws IndexOutOfBoundsException and onCreate fails.
        persianNameView.setText(((SicknessTitle) titleList.get(0)).name);
        otherNamesView.setText(((SicknessTitle) titleList.get(0)).nameEng);
        benefitsView.setText(((SicknessDetail) detailList.get(0)).benefits);
        precautionsView.setText(((SicknessDetail) detailList.get(0)).precautions);
        treatmentView.setText(((SicknessDetail) detailList.get(0)).treatment);
        factorsView.setText(((SicknessDetail) detailList.get(0)).factors);
        otherNamesViewAlt.setText(((SicknessDetail) detailList.get(0)).otherNames);
        riskView.setText(((SicknessDetail) detailList.get(0)).risk);

        sideEffectsView.setText(((SicknessDetail) detailList.get(0)).sideEffects);
        principlesView.setText(((SicknessDetail) detailList.get(0)).principles);
        medicineView.setText(((SicknessDetail) detailList.get(0)).medicine);
        activityView.setText(((SicknessDetail) detailList.get(0)).activity);
        dietView.setText(((SicknessDetail) detailList.get(0)).diet);
    }
}
