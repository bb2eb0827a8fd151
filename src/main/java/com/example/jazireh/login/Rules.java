/*
 * Shows the rules text with a confirm button whose clicks go to a ClickDispatcher built with
 * action code 20 and this activity.
 */
package com.example.jazireh.login;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.jazireh.R;

import app.listeners.BaseActivity;
import app.listeners.ClickDispatcher;

public class Rules extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rules);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.white));

        TextView rulesMatn = (TextView) findViewById(R.id.txt_rules_matn);
        TextView taeedButton = (TextView) findViewById(R.id.txt_rules_taeed);
        taeedButton.setOnClickListener(new ClickDispatcher(20, this));
    }


    /**
     * This only delegates to super. No rules state is reloaded when the screen returns to the
     * foreground.
     */
    @Override
    public final void onResume() {
        super.onResume();
    }

}
