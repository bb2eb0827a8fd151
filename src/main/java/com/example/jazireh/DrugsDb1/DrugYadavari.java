/*
 * Shows a reminder screen for one drug. onCreate reads the "id" extra, looks the drug up with
 * AppDatabaseHelper.getDrugByCod, writes columns 1 and 2 into txtInfo and keeps column 15 in
 * clock. It then shakes the image endlessly and plays a looping alarm at full music-stream volume.
 * The two buttons pass control to AlarmDialogListener, and onDestroy releases the MediaPlayer so
 * the sound ends with the screen.
 */
package com.example.jazireh.DrugsDb1;

import android.content.Context;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.example.jazireh.R;

import app.database.AppDatabaseHelper;
import app.drugs.ui.AlarmDialogListener;
import app.listeners.BaseActivity;

public class DrugYadavari extends BaseActivity {
    public MediaPlayer mp;
    public AppDatabaseHelper Database;
    public Button neverListBtn, later;
    public TextView txtInfo;

    /**
     * Both start empty, so a missing "id" extra leaves id blank and the database lookup is
     * skipped; clock keeps column 15 of the last row read.
     */
    public String id="", clock=  "" ;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drug_yadavari);

        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(this.getResources().getColor(R.color.white2));

        neverListBtn= findViewById(R.id.btn_DrugYadavari_never);
        later= findViewById(R.id.btn_DrugYadavari_again); // again
        ImageView img = findViewById(R.id.img_DrugYadavari);
        txtInfo =findViewById(R.id.txt_DrugYadavari);


        Database = new AppDatabaseHelper(this,2);

        YoYo.with(Techniques.Shake)
                .duration(1000)
                .repeat(Animation.INFINITE   )
                .playOn(findViewById(R.id.img_DrugYadavari));
        neverListBtn.setOnClickListener(new AlarmDialogListener(this,2));
        later.setOnClickListener(new AlarmDialogListener(this,3));

        if(getIntent().getStringExtra("id")!=null)
            id=getIntent().getStringExtra("id");
        // A non-blank id must be a plain integer, because Integer.parseInt throws
        // NumberFormatException here and nothing catches it.
        if(!(id.trim().equals(""))){
            Cursor GetData = Database.getDrugByCod(Integer.parseInt(id));

            GetData.moveToFirst();
            // If several rows match, each pass overwrites txtInfo and clock, so the last row's
            // values are the ones kept.
            while (!GetData.isAfterLast()) {
                txtInfo.setText("وقت خوردن داروی :\n"+ GetData.getString(1)+"\n"+ GetData.getString(2));
                clock =GetData.getString(15);
                GetData.moveToNext() ;
            }
            GetData.close();
        }
        // A view holds one click listener, so these codes 0 and 1 replace the ones set above and
        // are the ones in force.
        neverListBtn.setOnClickListener(new AlarmDialogListener(DrugYadavari.this,0));
        later.setOnClickListener(new AlarmDialogListener(DrugYadavari.this,1));

        AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Raising the music stream to its maximum without a UI flag makes the alarm audible even
        // when the user had lowered that volume.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC,audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
        mp = MediaPlayer.create(DrugYadavari.this, R.raw.alarm);
        // Looping keeps the alarm sounding until the activity is destroyed and the player is
        // released.
        mp.setLooping(true);
        mp.start();
    }

    @Override
    protected void onDestroy() {
        // The null check plus reset keeps a second onDestroy pass from releasing the same player
        // twice.
        if (mp != null) {
            mp.release();
            mp = null;
        }
        super.onDestroy();
    }
}
