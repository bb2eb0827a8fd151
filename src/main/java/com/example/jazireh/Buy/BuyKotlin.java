/*
 * Sets up the subscription purchase screen and starts a license check as soon as the activity is
 * created. onCreate inflates the layout, looks up the plan cards, images and status views, opens
 * the private "buyInfo" preferences and logs whether a store package is installed. It then puts
 * the screen into a loading state and builds a LicenseChecker, with this activity serving as both
 * ResultCallback and StatusListener. Both callback methods have empty bodies, so their calls leave
 * the screen as onCreate set it.
 */
package com.example.jazireh.Buy;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.example.jazireh.R;

import app.listeners.BaseActivity;

import java.util.ArrayList;

import app.dialog.actions.LicenseChecker;
import app.dialog.actions.StatusListener;
import app.dialog.actions.ResultCallback;

public final class BuyKotlin extends BaseActivity implements ResultCallback, StatusListener {
    public TextView buyTextView;
    public LinearLayout loadInfoLayout;
    public ProgressBar progressBar;
    public TextView loadingFailedText;

    /**
     * Self-reference passed to LicenseChecker as its callback. It stays null until onCreate
     * assigns it.
     */
    public BuyKotlin buyCallback;

    private final ArrayList<Object> listeners = new ArrayList<>();

    @Override
    public final void onComplete() {}

    @Override
    public final void onResult(String part1, String part2, String part3, String part4, String part5, String part6,
            String part7, String part8, String part9, String part10, String part11, String part12, String part13,
            String part14) {}

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy);
        // This must run before the LicenseChecker line at the end of onCreate, which would
        // otherwise pass null.
        buyCallback = this;

        FrameLayout cardbuy1 = findViewById(R.id.cv_buy_mahane);

        FrameLayout cardbuy2 = findViewById(R.id.cv_buy_semahe);

        FrameLayout cardbuy3 = findViewById(R.id.cv_buy_sishmahe);

        FrameLayout cardbuy4 = findViewById(R.id.cv_buy_salane);

        CardView card = findViewById(R.id.cv_buy_btn);

        buyTextView = findViewById(R.id.txt_buy_buy);

        TextView eshterakShow = findViewById(R.id.txt_buy_eshterakShow);

        loadInfoLayout = findViewById(R.id.ln_buy_loadInfo);

        loadingFailedText = findViewById(R.id.txt_buy_loadingFaild);

        progressBar = findViewById(R.id.pb_buy);

        ImageView image1 = findViewById(R.id.img_buy_mahane);

        ImageView image2 = findViewById(R.id.img_buy_semahe);

        ImageView image3 = findViewById(R.id.img_buy_sishmahe);

        ImageView image4 = findViewById(R.id.img_buy_salane);

        CardView card2eshterakShow = findViewById(R.id.cv_buy_eshterakShow);

        CardView card3title = findViewById(R.id.cv_buy_title);

        SharedPreferences sharedPreferences = getSharedPreferences(
                "buyInfo", Context.MODE_PRIVATE);

        // Checks whether the Bazaar store app is installed
        PackageManager manager = this.getPackageManager();
        // getPackageInfo throws NameNotFoundException when the package is absent. Which branch
        // runs, not the returned info, decides the logged outcome.
        try {
            PackageInfo info = manager.getPackageInfo(
                    "com.farsitel.bazaar", 1);
            Log.i("AppLog", "installedOrNot: hast");
        } catch (PackageManager.NameNotFoundException e) {
            Log.i("AppLog", "installedOrNot: nist");
        }
        // Loading state: the progress bar and info layout show, while the buy text and failure
        // message stay hidden.
        progressBar.setVisibility(View.VISIBLE);
        buyTextView.setVisibility(View.GONE);
        loadingFailedText.setVisibility(View.GONE);
        loadInfoLayout.setVisibility(View.VISIBLE);

        // The checker gets the application context rather than the activity, plus this activity as
        // callback. The created object is not stored.
        new LicenseChecker(getApplicationContext(), buyCallback, false, "");
    }

}
