/*
 * Screen for the hold-breath challenge. onCreate tints the status bar and sends touch events on
 * the whole ln_breath layout to a TouchListener built with index 1 and this activity. onResume
 * reloads the stored best record from the "challenge" preferences each time the screen comes to
 * the front, so a record saved while it was away is shown on return.
 */
package com.example.jazireh.challenges;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dispatch.DispatchTask;

import com.example.jazireh.R;

import app.listeners.BaseActivity;

import app.ui2.TouchListener;

public class Hold_Breath extends BaseActivity
{
    public TextView timeView, bestRecordView;
    public Handler handler;
    /**
     * The elapsed-time fields, the timer task and the running flag are public, so code holding
     * this activity, such as the touch listener, can read and change them.
     */
    public int seconds = 0;
    public int minutes = 0;
    public int tenths = 0;
    public int ticks = 0;
    public String bestRecordText = "00:00";
    public String recordText = "";
    public DispatchTask breathTimer;
    public int bestRecordSeconds = 0;
    public int bestRecordInt = 0;
    public boolean running = true;
    public SharedPreferences prefs;

    public MediaPlayer player;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hold__breath);

        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.green_new));

        timeView = findViewById(R.id.txt_holdBreath_time);
        bestRecordView = findViewById(R.id.txt_holdBreath_bestrecord);

        LinearLayout linearLayout = findViewById(R.id.ln_breath);
        linearLayout.setOnTouchListener(new TouchListener(1, this));
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // Read in onResume rather than onCreate, so the best record is refreshed on every return
        // to this screen.
        prefs = getSharedPreferences("challenge", 0);
        bestRecordText = prefs.getString("best_record_strHold", "");
        // The record is stored as text for display and as an int. The int defaults to 0 when
        // nothing is saved.
        bestRecordInt = prefs.getInt("best_record_intHold", 0);

        // An empty stored string means no record, and the display falls back to 00:00.
        if (!bestRecordText.equals("")) {
            if (bestRecordText != null) {
                bestRecordView.setText(bestRecordText);
            } else {
                bestRecordView.setText("00:00");
            }
        }
        else {
            bestRecordView.setText("00:00");
        }
    }
}
