/*
 * Plays one of three help videos, picked by the "where" intent extra. onCreate reads that extra
 * and checks for an active network; with no network it only shows a toast, otherwise it maps "1",
 * "2" or "3" to a string resource, passes it through decryptWithToken and hands the result to
 * playVideo. decryptWithToken decrypts with a token kept in the "token" SharedPreferences under
 * "tokenp". playVideo is also where the finish button gets its listener, and onBackPressed stops
 * playback if a video view was set up.
 */
package com.example.jazireh;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Button;
import android.widget.MediaController;
import android.widget.VideoView;

import com.example.jazireh.Class.Code;
import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Class.SDB;

import app.listeners.BaseActivity;
import app.listeners.ClickDispatcher;

import java.io.File;

public class Help extends BaseActivity {
    public VideoView videoView;
    public Button finishButton;

    public String where = "";

    /**
     * Calls SDB.readLine on the db/temp file in external storage first, then returns "" when no
     * token is stored, otherwise Code.decrypt of the value with that token.
     */
    public final String decryptWithToken(String value) {
        new SDB(this).readLine(
                new File(Environment.getExternalStorageDirectory() + "/db", "temp"), 20);
        Code CC = new Code();
        SharedPreferences settings = getSharedPreferences("token", Context.MODE_PRIVATE);
        String tokent = settings.getString("tokenp", "");
        if (!tokent.equals(""))
            return CC.decrypt(value, tokent);
        else
            return "";

    }

    @Override
    public final void onBackPressed() {
        // videoView stays null when playVideo never ran, for example without a network or with an
        // unmatched "where".
        if (videoView != null)
            videoView.stopPlayback();
        super.onBackPressed();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);


        // getStringExtra returns null for a missing extra, so where can become null here; the
        // where.equals call below then throws and is absorbed by the catch, and no video plays.
        try {
            where = getIntent().getStringExtra("where");
        } catch (Exception e) {
            e.printStackTrace();
        }

        ConnectivityManager connMgr = (ConnectivityManager) this.getSystemService(Activity.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // With no active network only the toast is shown; playVideo is skipped, so the finish
        // button is never given a listener.
        if (networkInfo == null) {
            new CustomToast(
                    this, "لطفا اتصال به اینترنت را بررسی و دوباره تلاش کنید", "den"
            );
        } else {
            try {
                // Any value other than "1", "2" or "3" plays nothing and leaves both views
                // unbound.
                if (where.equals("1"))
                    playVideo(decryptWithToken(getResources().getString(R.string.name42)));
                else if (where.equals("2"))
                    playVideo(decryptWithToken(getResources().getString(R.string.name59)));
                else if (where.equals("3"))
                    playVideo(decryptWithToken(getResources().getString(R.string.name44)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void playVideo(String path) {

        // The views are looked up here rather than in onCreate, so they are only bound once a
        // video has been chosen.
        videoView = (VideoView) findViewById(R.id.videoView);
        finishButton = (Button) findViewById(R.id.btn_help_finish);

        //رساندن مسیر ویدیو به کلاس ویدیوویو
        videoView.setVideoPath(path);
        //ایجاد کلاس مدیا کنترلر
        MediaController mediaController = new MediaController(this);
        //مدیا کنترل را به ویدیو ویو نسبت داده و آنرا به کلاس ویدیو ویو وصل می کنیم
        videoView.setMediaController(mediaController);
        //پخش ویدیو
        videoView.start();


        finishButton.setOnClickListener(new ClickDispatcher(9, this));
    }
}
