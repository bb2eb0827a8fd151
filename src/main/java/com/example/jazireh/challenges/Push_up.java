/*
 * Screen for the push-up challenge. onCreate binds the views and gives the start text
 * PushUpClickListener index 0 and the count card index 1. It also plays the push-up animation as a
 * GIF. onResume sets repCount to 0, reloads the best count from the "challenge" preferences and
 * shows the instruction layout with the counter hidden, so each visit starts a new count.
 */
package com.example.jazireh.challenges;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.example.jazireh.R;

import app.listeners.BaseActivity;

import clicklisteners.PushUpClickListener;

public class Push_up extends BaseActivity
{
    public CardView countCard;
    public LinearLayout textLayout, counterLayout;
    public TextView countView, bestRecordView, startView;
    public ImageView imageView;

    /**
     * Reset in onResume, not only when the object is built, so a count left from before the screen
     * lost the foreground is dropped.
     */
    public int repCount = 0;
    public String recordText = "";
    /**
     * Push-up records are counts rather than times, so the default text is "0" instead of 00:00.
     */
    public String bestRecordText = "0";
    public int bestRecordInt = 0;

    public SharedPreferences prefs;
    public Boolean running = true;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_up);

        // Same status bar tinting as the other challenge screens, written with fully qualified
        // class names instead of imports.
        android.view.Window window = this.getWindow();
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.green_new));

        countCard = findViewById(R.id.cv_pushUp_count);
        countView = findViewById(R.id.txt_pushUp_count);
        bestRecordView = findViewById(R.id.txt_pushUp_bestrecord);
        startView = findViewById(R.id.txt_pushUp_start);
        counterLayout = findViewById(R.id.ln_pushUp_counter);
        textLayout = findViewById(R.id.ln_pushUp_text);

        imageView = findViewById(R.id.img_challenge_pushups);

        startView.setOnClickListener(new PushUpClickListener(this, 0));

        countCard.setOnClickListener(new PushUpClickListener(this, 1));

        // asGif makes Glide decode the drawable as an animated GIF rather than a single still
        // frame.
        Glide.with(this)
                .asGif()
                .load(R.drawable.pushups)
                .into(imageView);
    }

    @Override
    public final void onResume()
    {
        super.onResume();

        repCount = 0;
        prefs = getSharedPreferences("challenge", 0);
        bestRecordText = prefs.getString("best_record_strPushUp", "");
        // The int form of the best count defaults to 0 when nothing has been saved.
        bestRecordInt = prefs.getInt("best_record_intPushUp", 0);

        // An empty stored string means no record, and the display falls back to 0.
        if (!bestRecordText.equals("")) {
            if (bestRecordText != null) {
                bestRecordView.setText(bestRecordText);
            } else {
                bestRecordView.setText("0");
            }
        }
        else {
            bestRecordView.setText("0");
        }
        // Returns to the idle layout: instructions shown, counter hidden and the start label
        // restored on the start text.
        textLayout.setVisibility(View.VISIBLE);
        counterLayout.setVisibility(View.GONE);
        startView.setText("شروع");

    }
}
