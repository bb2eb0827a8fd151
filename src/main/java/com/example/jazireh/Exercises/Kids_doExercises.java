/*
 * Runs a children's exercise session that is loaded from the local tracker database. onCreate
 * reads every record, keeps those whose level matches the "type" extra ("easy" 1, "mediume" 2,
 * "hard" 3, "animal" 4), shuffles them into ExerciseItem entries and previews the first one.
 * showNextExercise switches to the countdown layout and posts a DispatchRunnable timer on the
 * shared handler. The click listeners and the runnable receive this activity and share its index,
 * status, secondsLeft and timerTask fields. onResume builds the SoundPool and onPause releases it
 * and cancels the timer.
 */
package com.example.jazireh.Exercises;

import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.adapters.ExerciseItem;
import app.adapters.KidsExerciseClickListener;
import app.adapters.NextButtonClickListener;
import app.tordevik.handlers.TrackerDbHelper;
import app.listeners.BaseActivity;
import model.ExerciseRecord;
import app.ui2.DispatchRunnable;

import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;
import com.bumptech.glide.Glide;
import com.example.jazireh.R;

import java.util.ArrayList;
import java.util.Collections;

public class Kids_doExercises extends BaseActivity {
    /*ui*/
    public CardView cardStart;
    public RelativeLayout layoutMain;
    public ImageView imgPic, imgSecondPage, imgBack;
    public TextView txtName, textStart, textTimer, txtCount, txtNameTamrin, txtRad, txtRest;
    public TextRoundCornerProgressBar progressTime;
    public LinearLayout countdownLayout;
    /*vars*/
    public final ArrayList<ExerciseItem> exercises = new ArrayList<>();
    public String type = "easy", status = "start";
    public int index = 0, secondsLeft = 40;
    /*tools*/
    public TrackerDbHelper db;
    public ArrayList<ExerciseRecord> records = new ArrayList<>();
    public final ArrayList<ExerciseRecord> tempRecord = new ArrayList<>();
    // for timer
    public final Handler handler = new Handler();
    public Runnable timerTask;
    public SoundPool soundPool;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kids_do_exercises);
        db = new TrackerDbHelper(this, 4);
        imgBack = findViewById(R.id.img_kids_back);
        cardStart = findViewById(R.id.cv_kidsDoExercises_start);
        TextView txtNumberTop = findViewById(R.id.txt_kidsDoExercises_numberTop);
        txtName = findViewById(R.id.txt_kidsDoExercises_name);
        textStart = findViewById(R.id.txt_kidsDoExercises_btn);
        progressTime = findViewById(R.id.pbp_kidsDoExercises_time);
        imgPic = findViewById(R.id.img_kidsDoExercises_pics);
        layoutMain = findViewById(R.id.rl_KidsExercises_main);
        countdownLayout = findViewById(R.id.ll_kidsExercises_rest);
        textTimer = findViewById(R.id.txt_kidsExercises_zamanbaraxs);
        txtRest = findViewById(R.id.txt_kidsExercises_esterahat);
        txtCount = findViewById(R.id.txt_kidsExercises_chandazchand);
        txtRad = findViewById(R.id.txt_kidsExercises_radKardane);
        txtNameTamrin = findViewById(R.id.txt_kidsExercises_nameTamrin);
        imgSecondPage = findViewById(R.id.img_kidsExercises_tamrinbadi);

        imgBack.setOnClickListener(new KidsExerciseClickListener(this, 0));
        cardStart.setOnClickListener(new NextButtonClickListener(this));
        txtRad.setOnClickListener(new KidsExerciseClickListener(this, 1));
        txtRest.setOnClickListener(new KidsExerciseClickListener(this, 2));

        type = getIntent().getStringExtra("type");
        records = db.getAllItems();
        Log.i("jdoe", "getData : ");
        // With no records, or with a type matching none of the four names, exercises stays empty
        // and no preview is shown.
        if (records.size() > 0) {
            if (type.equals("easy")) {
                tempRecord.clear();
                for (int i = 0; i < records.size(); i++) {
                    if (records.get(i).level == 1) {
                        tempRecord.add(records.get(i));
                    }
                }
            } else if (type.equals("mediume")) {
                tempRecord.clear();
                for (int i = 0; i < records.size(); i++) {
                    if (records.get(i).level == 2) {
                        tempRecord.add(records.get(i));
                    }
                }
            } else if (type.equals("hard")) {
                tempRecord.clear();
                for (int i = 0; i < records.size(); i++) {
                    if (records.get(i).level == 3) {
                        tempRecord.add(records.get(i));
                    }
                }
            } else if (type.equals("animal")) {
                tempRecord.clear();
                for (int i = 0; i < records.size(); i++) {
                    if (records.get(i).level == 4) {
                        tempRecord.add(records.get(i));
                    }
                }
            }
            if (tempRecord.size() > 0) {
                // Shuffling makes the exercise order differ from launch to launch.
                Collections.shuffle(tempRecord);
                exercises.clear();
                for (int i = 0; i < tempRecord.size(); i++) {
                    ExerciseItem exerciseItem = new ExerciseItem();
                    exerciseItem.imageName = tempRecord.get(i).img;
                    exerciseItem.title = tempRecord.get(i).name;
                    exerciseItem.subtitle = tempRecord.get(i).description;
                    exerciseItem.unitType = 0;
                    exerciseItem.progress = 0;
                    int id = tempRecord.get(i).id;
                    // Every item gets the same fixed amount of 15 and starts with unitType 0 and
                    // progress 0.
                    exerciseItem.amount = 15;
                    exercises.add(exerciseItem);

                }
                // Safe to index 0 here, because tempRecord was non-empty, so exercises has at
                // least one item.
                ExerciseItem item = exercises.get(0);
                showPreview(item);
            }
        }
    }

    /**
     * Loads the item's drawable by resource name and sets the start label and title; a null item
     * returns without touching the views.
     */
    public final void showPreview(ExerciseItem exerciseItem) {
        if (exerciseItem == null) return;
        Glide.with(this).load(getResources().getIdentifier(exerciseItem.imageName, "drawable", getPackageName()))
                .into(imgPic);
        textStart.setText("شروع");
        txtName.setText(exerciseItem.title);
    }

    /**
     * Sets status back to "start" and shows the rest/countdown screen in place of the main layout
     * before starting a new timer run for the item.
     */
    public final void showNextExercise(ExerciseItem item) {
        status = "start";
        countdownLayout.setVisibility(View.VISIBLE);
        layoutMain.setVisibility(View.GONE);
        Glide.with(this).load(getResources().getIdentifier(item.imageName, "drawable", getPackageName())).into(imgSecondPage);
        // Shows the counter against the list size, e.g. index = 3 with 12 items gives "3 / 12".
        txtCount.setText(index + " / " + exercises.size());
        txtNameTamrin.setText(item.title);
        // Each rest period restarts secondsLeft at 20, replacing the starting value of 40.
        secondsLeft = 20;
        textTimer.setText("00 : 19");
        // Removing the earlier timerTask first keeps two timer runnables from ticking on the same
        // handler at once.
        if (handler != null) {
            handler.removeCallbacks(timerTask);
        }
        // timerTask is kept so that onPause and the next call can remove this exact instance.
        handler.post(timerTask = new DispatchRunnable(this, 14, item));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public final void onPause() {
        // Releases the audio streams while paused and clears the field, so onResume can tell it
        // must build a new pool.
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        // Stops the timer while paused; onResume does not repost it, so it only starts again on
        // the next showNextExercise call.
        if (handler != null) {
            handler.removeCallbacks(timerTask);
        }
        super.onPause();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Builds the pool only when none exists, which covers the first resume and every resume
        // after onPause released it. It allows up to six sounds at once and uses sonification
        // attributes for short interface sounds.
        if (soundPool == null) {
            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
            soundPool = new SoundPool.Builder()
                    .setMaxStreams(6)
                    .setAudioAttributes(attributes)
                    .build();

        }
    }


}
