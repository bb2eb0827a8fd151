/*
 * Settings screen that loads the selected user profile and shows its protein, carbohydrate, fiber,
 * fat, salt and sugar targets on six seek bars with gram labels. It bumps a usage counter, builds
 * a BMR_FormolGhazayi from the profile's jensiyat, weight, height, age and activity, and keeps the
 * profile id. Reset, save and each seek bar get listeners that receive this activity plus an
 * index. If no profile is selected the screen finishes before any of this setup.
 */
package com.example.jazireh.login;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.jazireh.Class.BMR_FormolGhazayi;
import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.R;

import app.adapters.UiHelper;

import app.listeners.BaseActivity;

import model.UserProfile;

import java.util.ArrayList;
import java.util.List;

import app.ui.handlers.TanzimatClickListener;
import app.ui.handlers.WeightSeekBarListener;

import app.database.DatabaseHelper;

public class Tanzimat_BMR extends BaseActivity {
    /**
     * The six bars are indexed 0 to 5 as protein, carb, fiber, fat, salt and sugar, and the same
     * indices go to WeightSeekBarListener below.
     */
    public SeekBar bubbleSeekBar,
            bubbleSeekBar1,
            bubbleSeekBar2,
            bubbleSeekBar3,
            bubbleSeekBar4,
            bubbleSeekBar5;public TextView txt_tanzimatbmr_pro,
            txt_tanzimatbmr_carb,txt_tanzimat_bmr_reset,
            txt_tanzimatbmr_fiber,
            txt_tanzimat_bmr_sabt,
            txt_tanzimatbmr_fat,txt_tanzimatbmr_shekar,txt_tanzimatbmr_namak;

    /**
     * Built once in onCreate from the first selected profile.
     */
    public BMR_FormolGhazayi bmr;
    public DatabaseHelper myDB;
    public boolean dirty=false;
    /**
     * Set to the first selected profile's id; stays 0 when the screen finishes early.
     */
    public int id=0;

    public boolean active = true;
    public List<UserProfile> do_detail = new ArrayList<>();
    /**
     * Collects every profile with userSelected equal to 1, but only element 0 is used.
     */
    public final ArrayList<UserProfile> list = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       setContentView(R.layout.activity_tanzimat_bmr);
        myDB = new DatabaseHelper(this,1);
        // Incremented each time the screen is created, including when it then finishes for lack of
        // a selected profile.
        myDB.incrementTrackerCounter("COL_EXPERTSETTINGCOUNT");
        Window window = Tanzimat_BMR.this.getWindow();

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(this.getResources().getColor(R.color.green_new));

        bubbleSeekBar = findViewById(R.id.bubbleseekbar_tanzimat_bmr_protein);
        bubbleSeekBar1=findViewById(R.id.bubbleseekbar_tanzimat_bmr_carb);
        bubbleSeekBar2=findViewById(R.id.bubbleseekbar_tanzimat_bmr_fiber);
        bubbleSeekBar3=findViewById(R.id.bubbleseekbar_tanzimat_bmr_charbi);
        bubbleSeekBar4=findViewById(R.id.bubbleseekbar_tanzimat_bmr_namak);
        bubbleSeekBar5=findViewById(R.id.bubbleseekbar_tanzimat_bmr_shekar);

        txt_tanzimatbmr_pro = findViewById(R.id.txt_tanzimatbmr_pro);
        txt_tanzimatbmr_carb = findViewById(R.id.txt_tanzimatbmr_carb);
        txt_tanzimatbmr_fiber = findViewById(R.id.txt_tanzimatbmr_fiber);
        txt_tanzimatbmr_fat = findViewById(R.id.txt_tanzimatbmr_fat);
        txt_tanzimatbmr_namak = findViewById(R.id.txt_tanzimatbmr_namak);
        txt_tanzimatbmr_shekar = findViewById(R.id.txt_tanzimatbmr_shekar);
        txt_tanzimat_bmr_sabt= findViewById(R.id.txt_tanzimat_bmr_sabt);
        txt_tanzimat_bmr_reset=findViewById(R.id.txt_tanzimat_bmr_reset);


        // keep only the selected profile
        do_detail = myDB.getUserRecords();
        // An empty record list shows a toast; a non-empty list with no selected profile leads to a
        // finish without any message.
        if (do_detail.size() > 0) {
            for (int i = 0; i < do_detail.size(); i++) {
                if (do_detail.get(i).userSelected == 1) {
                    list.add(do_detail.get(i));
                }
            }
        } else {

                new CustomToast(Tanzimat_BMR.this, "هیچ کاربری انتخاب نشده", "den");


        }

        if (list.isEmpty()) {
            // Returning right after finish keeps onCreate from reaching list.get(0), which would
            // throw on an empty list.
            finish();
            return;
        }

        bmr = new BMR_FormolGhazayi(
                list.get(0).jensiyat,
                list.get(0).weight,
                list.get(0).height,
                list.get(0).age,
                list.get(0).activity
        );

        id = list.get(0).id;

        {
            // The cast truncates, so a stored 45.8 becomes progress 45; SeekBar also clamps the
            // value into its own range.
            int protein=(int) list.get(0).protein;

            bubbleSeekBar.setProgress(protein);

            int carb = (int) list.get(0).carb;
            bubbleSeekBar1.setProgress(carb);

            int fiber = (int) list.get(0).fiber;
            bubbleSeekBar2.setProgress(fiber);

            int fat = (int) list.get(0).fat;
            bubbleSeekBar3.setProgress(fat);


            int sodium = (int) list.get(0).salt;
            bubbleSeekBar4.setProgress(sodium);


            int sugar = (int) list.get(0).suger;
            bubbleSeekBar5.setProgress(sugar);

        }


        // Index 0 handles reset and index 1 handles saving.
        txt_tanzimat_bmr_reset.setOnClickListener(new TanzimatClickListener(this, 0));
        txt_tanzimat_bmr_sabt.setOnClickListener(new TanzimatClickListener(this, 1));

        // Each call pairs a bar with its label and the " گرم " suffix so the label shows the
        // loaded progress.
        UiHelper.showSeekProgress(bubbleSeekBar, new StringBuilder(), " گرم ", txt_tanzimatbmr_pro);
        UiHelper.showSeekProgress(bubbleSeekBar1, new StringBuilder(), " گرم ", txt_tanzimatbmr_carb);
        UiHelper.showSeekProgress(bubbleSeekBar2, new StringBuilder(), " گرم ", txt_tanzimatbmr_fiber);
        UiHelper.showSeekProgress(bubbleSeekBar3, new StringBuilder(), " گرم ", txt_tanzimatbmr_fat);
        UiHelper.showSeekProgress(bubbleSeekBar4, new StringBuilder(), " گرم ", txt_tanzimatbmr_namak);
        UiHelper.showSeekProgress(bubbleSeekBar5, new StringBuilder(), " گرم ", txt_tanzimatbmr_shekar);


        // Listeners are attached after the initial setProgress calls, so loading the profile
        // values does not trigger them.
        bubbleSeekBar.setOnSeekBarChangeListener(new WeightSeekBarListener(this, 0));


        bubbleSeekBar1.setOnSeekBarChangeListener(new WeightSeekBarListener(this, 1));


        bubbleSeekBar2.setOnSeekBarChangeListener(new WeightSeekBarListener(this, 2));



        bubbleSeekBar3.setOnSeekBarChangeListener(new WeightSeekBarListener(this, 3));


        bubbleSeekBar4.setOnSeekBarChangeListener(new WeightSeekBarListener(this, 4));



        bubbleSeekBar5.setOnSeekBarChangeListener(new WeightSeekBarListener(this, 5));

    }
}
