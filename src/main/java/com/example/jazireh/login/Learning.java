/*
 * Help screen with three tappable pages, each giving its index (0, 1 or 2) to a HelpClickListener.
 * Opening the screen also sets the "amouzesh" entry in the "update" preferences to "gone".
 */
package com.example.jazireh.login;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.example.jazireh.R;

import app.listeners.BaseActivity;

import app.ui.handlers.HelpClickListener;

public class Learning extends BaseActivity {
    public RelativeLayout page1Layout;
    public RelativeLayout page2Layout;
    public RelativeLayout page3Layout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.green_new));

        page1Layout = (RelativeLayout) findViewById(R.id.rl_learning_1);
        page2Layout = (RelativeLayout) findViewById(R.id.rl_learning_2);
        page3Layout = (RelativeLayout) findViewById(R.id.rl_learning_3);

        // This write runs on every creation, before any page is tapped, so simply opening the
        // screen sets the flag. apply() saves it asynchronously, and repeated visits just store
        // "gone" again.
        SharedPreferences amouzeshNotif = getSharedPreferences("update", MODE_PRIVATE);
        SharedPreferences.Editor amouzeshNotifEditor = amouzeshNotif.edit();
        amouzeshNotifEditor.putString("amouzesh", "gone");
        amouzeshNotifEditor.apply();

        page1Layout.setOnClickListener(new HelpClickListener(this, 0));
        page2Layout.setOnClickListener(new HelpClickListener(this, 1));
        page3Layout.setOnClickListener(new HelpClickListener(this, 2));
    }
}
