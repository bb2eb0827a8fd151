/*
 * Shows the outcome of a finished challenge. It tints the status bar white, sets the record text
 * from the "str_record" intent extra and plays a celebration image through Glide. The again button
 * gets ResultClickListener index 0 and the finish button index 1.
 */
package com.example.jazireh.challenges;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.jazireh.R;

import app.listeners.BaseActivity;

import clicklisteners.ResultClickListener;

public class Challenge_Result extends BaseActivity
{

    public ImageView gifView;
    public Button againButton, finishButton;
    public TextView recordView;


    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge__result);


        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.white));

        gifView = findViewById(R.id.img_challengeResult_gif);
        againButton = findViewById(R.id.btn_ChallengeResult_again);
        finishButton = findViewById(R.id.btn_ChallengeResult_finish);
        recordView = findViewById(R.id.txt_holdBreath_record);

        // Any exception while reading the extras is only printed, so the animation and buttons
        // below are still set up. If "str_record" is absent, getStringExtra returns null.
        try{
            getIntent().getStringExtra("type");
            String record = getIntent().getStringExtra("str_record");
            recordView.setText(record);
        }catch (Exception e){
            e.printStackTrace();
        }

        Glide.with(this)
                .load(R.drawable.party)
                .into(gifView);

        againButton.setOnClickListener(new ResultClickListener(this, 0));
        finishButton.setOnClickListener(new ResultClickListener(this, 1));
    }

}
