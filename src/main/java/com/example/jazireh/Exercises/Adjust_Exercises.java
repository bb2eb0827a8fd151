/*
 * Lets the user pick a new difficulty for an exercise plan, starting from the level passed in the
 * launching Intent. When the "Type" extra is "man", the "lvl" extra sets a label for levels 1 to
 * 10 and hides choice cards at the edges of that range. Clicks are handed to
 * AdjustExerciseClickListener, which gets this activity and an index: 0 to 3 for the four level
 * texts, and 4 and 5 for the textZakhire and imgZakhire controls. selectedCard is a static helper
 * that highlights one chosen card and swaps cardNo for cardZakhire.
 */
package com.example.jazireh.Exercises;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.adapters.AdjustExerciseClickListener;
import app.listeners.BaseActivity;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.example.jazireh.R;

/**
 * Stores the requested plan type, the incoming level and the working level in public fields, next
 * to the views that the click listener gets through this activity.
 */
public class Adjust_Exercises extends BaseActivity {
    /*ui*/
    public ConstraintLayout constraintLayout;
    public LinearLayout linearLayout;
    public CardView card1, card2, card3, card4, cardZakhire, cardNo;
    public TextView textLevel1, textLevel2, textLevel3, textLevel4, textZakhire, txtTime;
    public ImageView imgZakhire, img;
    /*vars*/
    public String type;
    public final Handler handler = new Handler();
    public SharedPreferences prefs;
    /**
     * Working level; it is copied from level2 only for the "man" type and stays 0 for any other
     * type.
     */
    public int level = 0;
    public int level2 = 0;

    /**
     * Sets all four level cards to light grey, then turns only the given card green, so at most
     * one card is highlighted at a time. Card must be one of card1 to card4 for the single
     * highlight to hold. It then hides cardNo and shows cardZakhire, and it must run after
     * onCreate has bound these views.
     */
    public static void selectedCard(Adjust_Exercises activity, CardView Card) {
        // color tahie khodesh
        activity.card1.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.new_light_grey));
        activity.card2.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.new_light_grey));
        activity.card3.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.new_light_grey));
        activity.card4.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.new_light_grey));
        //for set color card who u pressed
        Card.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.green_new));
        activity.cardNo.setVisibility(View.GONE);
        activity.cardZakhire.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adjust_exercises);

        // The type extra must be present, because equals is called on it directly below.
        type = getIntent().getStringExtra("Type");
        if (type.equals("man")) {
            // The "lvl" extra must be a decimal integer string, or Integer.parseInt throws
            // NumberFormatException; other types leave level2 at 0.
            level2 = Integer.parseInt(getIntent().getStringExtra("lvl"));
        }
        Integer.parseInt(getIntent().getStringExtra("Day"));

        card1 = findViewById(R.id.cv_adjust_exercises_asantar1);
        card2 = findViewById(R.id.cv_adjust_exercises_kamiasan1);
        card3 = findViewById(R.id.cv_adjust_exercises_kamisakht1);
        card4 = findViewById(R.id.cv_adjust_exercises_sakhtar1);
        textLevel1 = findViewById(R.id.txt_adjust_exercises_asantar1);
        textLevel2 = findViewById(R.id.txt_adjust_exercises_kamiasan1);
        textLevel3 = findViewById(R.id.txt_adjust_exercises_kamisakht1);
        textLevel4 = findViewById(R.id.txt_adjust_exercises_sakhtar1);
        textZakhire = findViewById(R.id.txt_adjust_zakhire);
        imgZakhire = findViewById(R.id.img_adjust_enseraf);
        cardZakhire = findViewById(R.id.cv_adjust_zakhire);
        cardNo = findViewById(R.id.cv_adjust_bizakhire);
        txtTime = findViewById(R.id.txt_adjust_sathefeli);
        constraintLayout = findViewById(R.id.cl_adjust_main);
        linearLayout = findViewById(R.id.ln_adjust_load);
        img = findViewById(R.id.img_adjust);
        Glide.with(this).load(R.raw.checklist).into(img);

        if (type.equals("man")) {
            // Picks one fixed label per level from 1 to 10; any other value leaves txtTime showing
            // its layout text.
            if (level2 == 1) {
                txtTime.setText("سطح فعلی : سطح 1 ( مثل اب خوردنه )");
            } else if (level2 == 2) {
                txtTime.setText("سطح فعلی : سطح 2 ( راحته راحت  )");
            } else if (level2 == 3) {
                txtTime.setText("سطح فعلی : سطح 3 ( هنوز خیلی راحته ها )");
            } else if (level2 == 4) {
                txtTime.setText("سطح فعلی : سطح 4 ( حالا یه چیزی )");
            } else if (level2 == 5) {
                txtTime.setText("سطح فعلی : سطح 5 ( میشه یه کاریش کرد )");
            } else if (level2 == 6) {
                txtTime.setText("سطح فعلی : سطح 6 ( واسه شروع بد نیست )");
            } else if (level2 == 7) {
                txtTime.setText("سطح فعلی : سطح 7 (  سخت رو به پایین )");
            } else if (level2 == 8) {
                txtTime.setText("سطح فعلی : سطح 8 ( سخت رو به بالا )");
            } else if (level2 == 9) {
                txtTime.setText("سطح فعلی : سطح 9 ( سخت و منطقی )");
            } else if (level2 == 10) {
                txtTime.setText("سطح فعلی : سطح 10 ( تکه تکه شوید )");
            }
        }
        if (type.equals("man")) {
            level = level2;

            // Only levels below 3 or above 8 hide cards, and levels 3 to 8 keep all four. For
            // example, lvl "2" hides card1, "1" hides card1 and card2, "9" hides card4 and "10"
            // hides card3 and card4.
            if (level2 < 3 || level2 > 8) {
                if (level2 < 3) {
                    if (level2 == 2) {
                        card1.setVisibility(View.GONE);
                    } else if (level2 == 1) {
                        card1.setVisibility(View.GONE);
                        card2.setVisibility(View.GONE);
                    }
                } else if (level2 > 8) {
                    if (level2 == 9) {
                        card4.setVisibility(View.GONE);
                    } else if (level2 == 10) {
                        card3.setVisibility(View.GONE);
                        card4.setVisibility(View.GONE);
                    }
                }
            }
        }
        // Each listener gets this activity and a fixed index from 0 to 3, so the index alone tells
        // which level text was tapped.
        textLevel1.setOnClickListener(new AdjustExerciseClickListener(this, 0));
        textLevel2.setOnClickListener(new AdjustExerciseClickListener(this, 1));
        textLevel3.setOnClickListener(new AdjustExerciseClickListener(this, 2));
        textLevel4.setOnClickListener(new AdjustExerciseClickListener(this, 3));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Registered on every resume, so each return to the activity installs a fresh listener in
        // place of the previous one.
        textZakhire.setOnClickListener(new AdjustExerciseClickListener(this, 4));
        imgZakhire.setOnClickListener(new AdjustExerciseClickListener(this, 5));

    }
}
