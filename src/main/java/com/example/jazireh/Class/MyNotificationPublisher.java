package com.example.jazireh.Class;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the reminder alarms that CallNotification sets. It posts the notification it is
 * handed when the reminder's "notification" preference (prefKey) is still on, then sets the same
 * alarm again a day later ("daily") or intervalDays days later ("weekly").
 */
public class MyNotificationPublisher extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String prefKey = intent.getStringExtra("prefKey");
        boolean enabled = prefKey == null
                || context.getSharedPreferences("notification", Context.MODE_PRIVATE).getBoolean(prefKey, true);
        if (!enabled) return;

        Notification notification = intent.getParcelableExtra("notification");
        int id = intent.getIntExtra("notification-id", 0);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notification != null && notificationManager != null) {
            notificationManager.notify(id, notification);
        }

        String repeat = intent.getStringExtra("repeat");
        int days = "weekly".equals(repeat) ? intent.getIntExtra("intervalDays", 7) : "daily".equals(repeat) ? 1 : 0;
        if (days == 0) return;
        PendingIntent next = PendingIntent.getBroadcast(context, intent.getIntExtra("requestCode", 0),
                new Intent(intent), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + days * 24L * 60 * 60 * 1000, next);
        }
    }
}
