/*
 * Screen shown for offline entry with two actions, confirm-and-exit and enter, both routed to
 * OfflineExitListener with tags 0 and 1. Back presses are ignored, so the user must pick one of
 * the two.
 */
package com.example.jazireh.login;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.jazireh.R;

import app.listeners.BaseActivity;

import app.ui.handlers.OfflineExitListener;

public class OfflineEnter extends BaseActivity {
    public TextView confirmExitButton;
    public TextView enterOnlineButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_enter);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.white));

        confirmExitButton = (TextView) findViewById(R.id.txt_taeed_v_khoroj);
        enterOnlineButton = (TextView) findViewById(R.id.txt_vorod_ba_ghofl);
        confirmExitButton.setOnClickListener(new OfflineExitListener(this, 0));
        enterOnlineButton.setOnClickListener(new OfflineExitListener(this, 1));
    }

    /**
     * This empty override does not call super, so the system back button does nothing here. The
     * activity can only be left through the listeners' actions.
     */
    @Override
    public final void onBackPressed() {

    }
}
