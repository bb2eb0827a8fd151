/*
 * Screen for the plank challenge, with a start button and a time display. onCreate binds the views
 * and sends start button clicks to a ClickDispatcher with index 17. onPause stops a posted
 * tickTask and its Timer. onResume reloads the best record and puts the screen back in its idle
 * state: instructions visible, time hidden.
 */
package com.example.jazireh.challenges;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jazireh.R;

import app.listeners.ClickDispatcher;
import app.listeners.BaseActivity;

import app.ui2.DispatchRunnable;

import java.util.Timer;

public class Plank extends BaseActivity
{
    public LinearLayout textLayout, timeLayout;
    public Button startButton;
    public TextView timeView, bestRecordView;
    public Handler handler;
    public Timer timer;
    public DispatchRunnable tickTask;
    public int seconds = 0;
    public int minutes = 0;
    public int tenths = 0;
    public int ticks = 0;
    public String bestRecordText = "00:00";
    public String recordText = "";
    public int bestRecordSeconds = 0;
    public int bestRecordInt = 0;
    public boolean running = true;
    public SharedPreferences prefs;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plank);

        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.green_new));

        textLayout = findViewById(R.id.ln_plank_text);
        timeLayout = findViewById(R.id.ln_plank_time);
        startButton = findViewById(R.id.btn_plank_start);
        bestRecordView = findViewById(R.id.txt_plank_bestrecord);
        timeView = findViewById(R.id.txt_plank_time);

        startButton.setOnClickListener(new ClickDispatcher(17, this));
    }

    @Override
    public final void onPause()
    {
        super.onPause();
        // Nothing is stopped unless tickTask has been assigned. The Timer is cancelled only in
        // that case, and only if it is non-null. Removing the callbacks drops any ticks still
        // queued on the handler.
        if (tickTask != null)
        {
            handler.removeCallbacks(tickTask);
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    @Override
    public final void onResume()
    {
        super.onResume();

        prefs = getSharedPreferences("challenge", 0);
        bestRecordText = prefs.getString("best_record_strPlank", "");
        // The int form of the plank record defaults to 0 when nothing has been saved.
        bestRecordInt = prefs.getInt("best_record_intPlank", 0);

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

        // Each return to the screen restores the idle state: the time text is cleared, running is
        // set back to true, the button shows the start label, and the time layout is hidden behind
        // the instructions.
        timeView.setText("");
        running = true;
        startButton.setText("شروع");
        textLayout.setVisibility(View.VISIBLE);
        timeLayout.setVisibility(View.GONE);

    }
}
