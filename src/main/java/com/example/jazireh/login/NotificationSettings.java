/*
 * Lets the user toggle three notifications backed by the "notification" preferences file. onCreate
 * reads keys notif_1 to notif_3, mirrors them into the enabled fields and the switches, and only
 * then attaches the change listeners. saveNotificationSetting is the write path for a single key,
 * chosen by an index from 1 to 3.
 */
package com.example.jazireh.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.SwitchCompat;

import com.example.jazireh.R;

import app.adapters.CheckChangeListener;

import app.listeners.BaseActivity;

import app.ui.handlers.NotificationSwitchListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class NotificationSettings extends BaseActivity {

    public SwitchCompat switchNotif1;
    public SwitchCompat switchNotif2;
    public SwitchCompat switchNotif3;
    public SharedPreferences notificationPrefs;

    public boolean notif1Enabled = false;
    public boolean notif2Enabled = false;
    public boolean notif3Enabled = false;

    public BottomSheetDialog settingsHelper;

    /**
     * Index 1, 2 or 3 maps to notif_1, notif_2 or notif_3, so (2, false) stores notif_2=false. Any
     * other index puts nothing, and apply() commits an empty edit. The method also reassigns the
     * shared notificationPrefs field.
     */
    public final void saveNotificationSetting(int notificationIndex, boolean isEnabled) {
        notificationPrefs = getSharedPreferences("notification", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = notificationPrefs.edit();
        if (notificationIndex == 1) {
            editor.putBoolean("notif_1", isEnabled);
        } else if (notificationIndex == 2) {
            editor.putBoolean("notif_2", isEnabled);
        } else if (notificationIndex == 3) {
            editor.putBoolean("notif_3", isEnabled);
        }
        editor.apply();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_settings);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.green_new));

        switchNotif1 = (SwitchCompat) findViewById(R.id.switch_notif_1);
        switchNotif2 = (SwitchCompat) findViewById(R.id.switch_notif_2);
        switchNotif3 = (SwitchCompat) findViewById(R.id.switch_notif_3);

        notificationPrefs = getSharedPreferences("notification", MODE_PRIVATE);
        // A default of true means that on first use, before anything is saved, all three switches
        // appear on.
        notif1Enabled = notificationPrefs.getBoolean("notif_1", true);
        notif2Enabled = notificationPrefs.getBoolean("notif_2", true);
        notif3Enabled = notificationPrefs.getBoolean("notif_3", true);

        // The checked states are set before the listeners are attached, so these initial
        // setChecked calls do not fire any listener.
        switchNotif1.setChecked(notif1Enabled);
        switchNotif2.setChecked(notif2Enabled);
        switchNotif3.setChecked(notif3Enabled);

        switchNotif1.setOnCheckedChangeListener(new NotificationSwitchListener(this, 0));
        switchNotif2.setOnCheckedChangeListener(new CheckChangeListener(4, this));
        switchNotif3.setOnCheckedChangeListener(new NotificationSwitchListener(this, 1));
    }
}
