/*
 * Detail page for one drug. onCreate reads a "Cod" extra, loads the matching rows with
 * getDrugByCod into records, and fills each section TextView from the first record, showing a
 * fixed "nothing found" message for empty sections. When the alarm column equals "1", the alarm
 * layout, register card and image are shown with the taking hour and last use; otherwise they are
 * hidden. Two CardClickListener objects, mode 0 on the alarm icon and mode 1 on the register card,
 * handle taps using this activity.
 */
package com.example.jazireh.DrugsDb1;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.example.jazireh.R;

import app.database.AppDatabaseHelper;
import app.drugs.ui.CardClickListener;
import app.drugs.ui.DrugRecord;
import app.listeners.BaseActivity;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

 public class InDrugsdb1 extends BaseActivity {
    public LinearLayout alarmLayout;
    public ImageView alarmIcon;
    public String takingHour;
    /**
     * Stays 0 when the intent carries no "Cod" extra.
     */
    public int drugCode = 0;
    public TextView nameFarsiText;
    public TextView takingTimeText;
    public TextView lastUseText;
    public TextView nameEnglishText;
    public TextView usesText;
    public TextView mechanismText;
    public TextView interactionsText;
    public TextView dosageText;
    public TextView sideEffectsText;
    public TextView importantText;
    public TextView lactationText;
    public TextView cautionText;
    public TextView storageText;
    public CardView registerCard;
    public ImageView alarmImage;
    /**
     * Filled once in onCreate; only element 0 is ever displayed.
     */
    public final ArrayList<DrugRecord> records = new ArrayList<>();
    public String lastUse;
    public AppDatabaseHelper database;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_drugsdb1);

        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(this.getResources().getColor(R.color.blue_pastel));
        nameFarsiText =findViewById(R.id.txt_InDrugs_namefarsi);
        nameEnglishText = findViewById(R.id.txt_InDrugs_nameeng);
        usesText = findViewById(R.id.txt_InِDrugs_ahdaf);
        mechanismText = findViewById(R.id.txt_InِDrugs_mekanismasar);
        interactionsText = findViewById(R.id.txt_InDrugs_tadakholatmohem);
        dosageText = findViewById(R.id.txt_InDrugs_mavaredmanemasraf);
        sideEffectsText = findViewById(R.id.txt_InDrus_shayeatarin);
        importantText = findViewById(R.id.txt_InDrugs_mohemtarin);
        lactationText = findViewById(R.id.txt_InDrugs_masrafdarshirdehi);
        cautionText = findViewById(R.id.txt_InDrugs_nokatpezeshki);
        storageText = findViewById(R.id.txt_InDrugs_sharayetnegahdari);
        alarmLayout = findViewById(R.id.ll_inDrugsdb1);
        alarmIcon = findViewById(R.id.img_inDrugsdb1_alarm);
        takingTimeText = findViewById(R.id.edt_inDrugs_saateghors);
        lastUseText = findViewById(R.id.edt_InDrugs_SaateghorsLastUse);
        registerCard = findViewById(R.id.cv_InDrugsdb1_sabt);
        alarmImage = findViewById(R.id.img_inDrugs_alarm);
        database = new AppDatabaseHelper(this, 2);
        // Any failure here, such as a non-numeric Cod, is caught and printed, so records may be
        // empty or hold only the rows read before the failure.
        try {
            //get code for drug
            if(getIntent().getStringExtra("Cod")!=null){
                drugCode =Integer.parseInt(getIntent().getStringExtra("Cod"));
                //get database for make on item
               Cursor GetData = database.getDrugByCod(drugCode);
                // The finally block closes the cursor even when a column read throws partway
                // through a row.
                try {
                GetData.moveToFirst();
                // An empty result skips the loop and leaves records empty, which the display step
                // below treats as nothing to show.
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
                    records.add(drugRecord);
                    GetData.moveToNext();
                }
                } finally {
                    GetData.close();
                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            // With no record, every view keeps its layout text and visibility, but the click
            // listeners are still attached below.
            if(records.size()>0) {
                //set data in in drug activity
                nameFarsiText.setText(records.get(0).nameFarsi);
                nameEnglishText.setText(records.get(0).nameEnglish);
                // Only uses is trimmed, so a value of "  " shows the not-found message there,
                // while the same value in any later section is displayed as it is.
                if(!(records.get(0).uses.trim().equals("")))
                    usesText.setText(records.get(0).uses);
                else
                    usesText.setText("موردی پیدا نشد !");
                // A null section value throws NullPointerException, and the catch below stops the
                // whole block; for example, a null mechanism leaves the names and uses filled but
                // every later section and the alarm area untouched.
                if(!(records.get(0).mechanism.equals("")))
                    mechanismText.setText(records.get(0).mechanism);
                else
                    mechanismText.setText("موردی پیدا نشد !");
                if(!(records.get(0).interactions.equals("")))
                    interactionsText.setText(records.get(0).interactions);
                else
                    interactionsText.setText("موردی پیدا نشد !");
                if(!(records.get(0).dosage.equals("")))
                    dosageText.setText(records.get(0).dosage);
                else
                    dosageText.setText("موردی پیدا نشد !");
                if(!(records.get(0).sideEffects.equals("")))
                    sideEffectsText.setText(records.get(0).sideEffects);
                else
                    sideEffectsText.setText("موردی پیدا نشد !");
                if(!(records.get(0).important.equals("")))
                    importantText.setText(records.get(0).important);
                else
                    importantText.setText("موردی پیدا نشد !");
                if(!(records.get(0).lactation.equals("")))
                    lactationText.setText(records.get(0).lactation);
                else
                    lactationText.setText("موردی پیدا نشد !");
                if(!(records.get(0).caution.equals("")))
                    cautionText.setText(records.get(0).caution);
                else
                    cautionText.setText("موردی پیدا نشد !");
                if(!(records.get(0).storage.equals("")))
                    storageText.setText(records.get(0).storage);
                else
                    storageText.setText("موردی پیدا نشد !");
                // Only the exact string "1" counts as an active alarm; "0", an empty string or any
                // other value takes the hiding branch.
                if(records.get(0).alarm.equals("1")) {
                    alarmLayout.setVisibility(View.VISIBLE);
                    registerCard.setVisibility(View.VISIBLE);
                    alarmImage.setVisibility(View.VISIBLE);
                    // The alarm2 drawable marks an active alarm and alarm1 an inactive one, and
                    // Glide loads each into the same icon view.
                    Glide.with(this).load(R.drawable.ic_alarm2).into(alarmIcon);
                    takingHour = records.get(0).takingHour;
                    lastUse = records.get(0).lastUse;
                    // Concatenating with an empty string shows a null taking hour as the text
                    // "null" instead of throwing.
                    takingTimeText.setText(""+ takingHour);
                    lastUseText.setText(lastUse);
                }else{
                    alarmLayout.setVisibility(View.GONE);
                    registerCard.setVisibility(View.GONE);
                    alarmImage.setVisibility(View.GONE);
                    Glide.with(this).load(R.drawable.ic__alarm1).into(alarmIcon);
                }
            }
        } catch (Exception e) {
            // Display failures are printed and swallowed so that setup continues and the listeners
            // are still attached.
            e.printStackTrace();
        }
        // The listeners get this activity, so they can reach its public fields such as drugCode,
        // takingHour and the alarm views.
        alarmIcon.setOnClickListener(new CardClickListener(this,0));
        registerCard.setOnClickListener(new CardClickListener(this,1));
    }

}
