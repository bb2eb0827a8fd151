/*
 * Shows a yes/no auto-backup prompt under a white status bar. Each choice goes to an
 * AutoBackupClickListener tagged 0 for yes and 1 for no. The phone and email passed in the
 * launching intent are kept in public fields, where those listeners, which receive this activity,
 * can read them.
 */
package com.example.jazireh.login;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.jazireh.R;

import app.listeners.BaseActivity;

import app.database.DatabaseHelper;

import app.ui.handlers.AutoBackupClickListener;

public class Auto_BackUp extends BaseActivity {
    public TextView yesButton;
    public TextView noButton;
    /**
     * These hold "khali" only until onCreate reads the intent extras. getStringExtra returns null
     * for an absent extra, so after onCreate either field can be null rather than "khali".
     */
    public String phone = "khali", email = "khali";
    public DatabaseHelper backupHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_back_up);
        backupHelper = new DatabaseHelper(Auto_BackUp.this, 1);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.white));

        yesButton = (TextView) findViewById(R.id.txt_auto_backup_yes);
        noButton = (TextView) findViewById(R.id.txt_auto_backup_no);

        yesButton.setOnClickListener(new AutoBackupClickListener(this, 0));
        noButton.setOnClickListener(new AutoBackupClickListener(this, 1));

        try {
            phone = getIntent().getStringExtra("phone");
            email = getIntent().getStringExtra("email");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
