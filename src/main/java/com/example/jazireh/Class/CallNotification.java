/*
 * Schedules the app's reminder notifications and posts immediate ones. mealNotif, workoutNotif and
 * weightNotif each read a stored Persian date from the "notification" preferences and return if
 * that date is later than today. Otherwise they pass built notifications to
 * scheduleDailyNotification or scheduleWeeklyNotification, then store a date one or seven days
 * ahead. Those two methods set one exact AlarmManager broadcast per reminder to
 * MyNotificationPublisher, keyed by a request code from stableReqCode. getNotification and notif
 * post to one channel created on demand, and the reminder methods and notif greet the user by the
 * name in the profile record whose id is 1.
 */
package com.example.jazireh.Class;

import androidx.core.app.NotificationCompat;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;

import app.database.DatabaseHelper;

import com.example.jazireh.Chat_with_user.Show_chat;
import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.Poshtibani.Poshtibani;
import com.example.jazireh.R;
import com.example.jazireh.Regime.Regime_getdata;

import model.UserProfile;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CallNotification {

    /**
     * Every builder here posts to this channel ID, so the channel must exist before a notification
     * is built; getNotification and notif call createNotificationChannelIfNeeded first for that
     * reason.
     */
    public static final String MAIN_CHANNEL_ID = "jazireh_main";
    private static final String MAIN_CHANNEL_NAME = "اعلان‌های جزیره";

    private final Context context;
    SharedPreferences sharedPreferences;
    /**
     * Shared by getDate and getTargetDate, so today's date and the stored target dates come from
     * the same calendar conversion.
     */
    PersianCalendar persianCalendar = new PersianCalendar();

    public CallNotification(Context context) { this.context = context; }

    // ساخت کانال در صورت نبودن
    private void createNotificationChannelIfNeeded(Context context) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The NotificationChannel APIs used here exist from Android 8.0 (API 26) onward, and the
        // light colour and description are applied only when no channel has this ID yet.
        if (nm.getNotificationChannel(MAIN_CHANNEL_ID) == null) {
            NotificationChannel ch = new NotificationChannel(
                    MAIN_CHANNEL_ID,
                    MAIN_CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_DEFAULT
            );
            ch.enableLights(true);
            ch.setLightColor(Color.BLUE);
            ch.setDescription("کانال پیش‌فرض اعلان‌های برنامه جزیره");
            nm.createNotificationChannel(ch);
        }
    }

    // اعداد شناسهٔ پایه برای هر نوع اعلان تکرارشونده
    private static final int BASE_MEAL    = 1000;
    /**
     * With the fixed times used below, meal alarms get codes 1800, 2100, 2400, 2600 and 3000, and
     * the 9:00 weight alarm gets 3900.
     */
    private static final int BASE_WORKOUT = 10000;
    private static final int BASE_WEIGHT  = 3000;

    // نگاشت ساعت/دقیقه به یک شناسهٔ پایدار
    private int stableReqCode(int base, int hour, int minute) {
        // This value is the PendingIntent request code, so scheduling the same kind at the same
        // time again replaces the earlier alarm instead of adding another. Example: a workout at
        // 18:30 gives 10000 + 1800 + 30 = 11830.
        return base + (hour * 100) + minute; // مثلا 1000 + 800 + 0
    }

    /**
     * Turns a slash-separated year/month/day into one number by zero-padding month and day to two
     * digits, so month 7 and day 5 of year Y become Y0705. Because the year comes first, comparing
     * these numbers orders dates correctly. The input must have three numeric parts, or the split
     * or parse throws.
     */
    private long dateToLong(String date){
        String[] str=date.split("/");
        String longDate=(str[0]+(str[1].length()==1?("0"+str[1]):str[1])+(str[2].length()==1?"0"+str[2]:str[2]));
        return Long.parseLong(longDate);
    }
    private String getDate(){return persianCalendar.getCurrentShamsiShort();}
    /**
     * The result is stored and later read back through dateToLong, so it must be in the same
     * slash-separated year/month/day form that getDate returns.
     */
    private String getTargetDate(long millis){
        Date time=new Date(millis);
        return (persianCalendar.getIntegerOfPersianDate(time));
    }

    // ———————— کمکی‌های زمان ————————
    private long nextTimeTodayOrTomorrow(int hour, int minute, int second) {
        Calendar cal = Calendar.getInstance();
        long now = System.currentTimeMillis();
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, minute);
        cal.set(Calendar.SECOND, second);
        cal.set(Calendar.MILLISECOND, 0);
        long target = cal.getTimeInMillis();
        if (target <= now) target += 24L * 60 * 60 * 1000;
        return target;
    }

    // ———————— زمان‌بندی یک بار (روزانه/هفتگی) ————————
    private void scheduleDailyNotification(Notification notification, int hour, int minute, String flag, int reqCode) {
        long triggerAt  = nextTimeTodayOrTomorrow(hour, minute, 0);

        Intent intent = new Intent(context, MyNotificationPublisher.class);
        intent.putExtra("notification", notification);
        // شناسهٔ اعلان
        int notifId = (int) (System.currentTimeMillis() & 0x0fffffff);
        intent.putExtra("notification-id", notifId);
        intent.putExtra("repeat", "daily");
        intent.putExtra("hour", hour);
        intent.putExtra("minute", minute);
        intent.putExtra("prefKey", flag);
        intent.putExtra("requestCode", reqCode);

        // An equal PendingIntent, with the same request code and receiver, overwrites the earlier
        // one's extras through FLAG_UPDATE_CURRENT, and setting the alarm again replaces the
        // earlier alarm. FLAG_IMMUTABLE meets the Android 12 rule that every PendingIntent
        // declares mutability.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                context, reqCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            // The alarm fires at the exact time even while the device is idle in Doze.
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
        }
    }

    /**
     * The first alarm falls at the next occurrence of hour:minute on any weekday. dayOfWeek1to7 is
     * passed on only as the "intervalDays" extra.
     */
    private void scheduleWeeklyNotification(Notification notification, int hour, int minute,
                                            int dayOfWeek1to7, String flag, int reqCode) {
        long triggerAt  = nextTimeTodayOrTomorrow(hour, minute, 0);

        Intent intent = new Intent(context, MyNotificationPublisher.class);
        intent.putExtra("notification", notification);
        int notifId = (int) (System.currentTimeMillis() & 0x0fffffff);
        intent.putExtra("notification-id", notifId);
        intent.putExtra("repeat", "weekly");
        intent.putExtra("hour", hour);
        intent.putExtra("minute", minute);
        intent.putExtra("intervalDays", dayOfWeek1to7);
        intent.putExtra("prefKey", flag);
        intent.putExtra("requestCode", reqCode);

        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                context, reqCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
        }
    }

    // آبجکت نوتیف برای زمان‌بندی تکرارشونده
    public Notification getNotification(String title, String content, Intent notifyIntent) {
        createNotificationChannelIfNeeded(context);

        PendingIntent pending = PendingIntent.getActivity(context, 0, notifyIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder b = new NotificationCompat.Builder(context, MAIN_CHANNEL_ID);
        b.setContentTitle(title);
        b.setContentText(content);
        b.setSmallIcon(R.drawable.logo);

        // The notification is removed when tapped and shows no timestamp. Priority 0 is the
        // default level, which matters only before Android 8.0, where channels do not exist.
        b.setAutoCancel(true);
        b.setShowWhen(false);
        b.setContentIntent(pending);
        b.setPriority(0);

        return b.build();
    }

    // نوتیف وعده‌ها
    public void mealNotif(boolean goToRegime) {
        sharedPreferences = context.getSharedPreferences("notification", Context.MODE_PRIVATE);
        String lastDateStr = sharedPreferences.getString("notifMeal", getDate());
        Log.i("adel","mealNotif: lastPlanned = "+lastDateStr+"   today = "+getDate());
        // On the first run the stored value falls back to today, so scheduling proceeds. After a
        // run it holds tomorrow's date: calls later the same day return here, and the next day
        // they schedule again, so this runs at most once per day.
        if(dateToLong(lastDateStr)>dateToLong(getDate())){return;}

        int baseReq = BASE_MEAL;
        Intent intent = goToRegime ? new Intent(context, Regime_getdata.class)
                : new Intent(context, MainActivity.class);

        String name = modelUser().name;
        String prefix = (name != null && !name.isEmpty()) ? ("سلام " + name + " جان") : "سلام دوست عزیز";

        scheduleDailyNotification(getNotification("یادآور صبحانه",
                prefix + " یادت نره وعده صبحانه رو داخل جزیره وارد کنی", intent),
                8, 0, "notif_1", stableReqCode(baseReq, 8, 0));
        scheduleDailyNotification(getNotification("میان وعده اول",
                prefix + " یادت نره میان وعده اولو داخل جزیره وارد کنی", intent),
                11, 0, "notif_1", stableReqCode(baseReq, 11, 0));
        scheduleDailyNotification(getNotification("یادآور ناهار",
                prefix + " یادت نره وعده ناهارو داخل جزیره وارد کنی", intent),
                14, 0, "notif_1", stableReqCode(baseReq, 14, 0));
        scheduleDailyNotification(getNotification("میان وعده دوم",
                prefix + " یادت نره میان وعده دومو داخل جزیره وارد کنی", intent),
                16, 0, "notif_1", stableReqCode(baseReq, 16, 0));
        scheduleDailyNotification(getNotification("یادآور شام",
                prefix + " یادت نره وعده شامو داخل جزیره وارد کنی", intent),
                20, 0, "notif_1", stableReqCode(baseReq, 20, 0));

        // فقط تاریخ مقصد یک روز بعد
        long target= System.currentTimeMillis()+24*60*60*1000;
        sharedPreferences.edit().putString("notifMeal",getTargetDate(target)).apply();
    }

    /**
     * Returns the record with id 1, or the last such record if there are several. With no match it
     * returns a new empty UserProfile, which is why callers check name for null or empty. The
     * first ArrayList is replaced by getUserRecords.
     */
    public UserProfile modelUser() {
        List<UserProfile> list = new ArrayList<>();
        DatabaseHelper myDb = new DatabaseHelper(context, 1);
        UserProfile objModel=new UserProfile();
        list = myDb.getUserRecords();

        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).id == 1) {
                    objModel = list.get(i);
                }
            }
        }
        return objModel;
    }

    // اعلان کلی
    public void notif(String form, String nameForUser, String noti_body) {
        createNotificationChannelIfNeeded(context);

        Intent intent = new Intent(context, MainActivity.class);

        if ("chat".equals(form)) {
            intent = new Intent(context, Show_chat.class);
        } else if ("poshtibani".equals(form)) {
            intent = new Intent(context, Poshtibani.class);
        }

        if (nameForUser == null || nameForUser.isEmpty()) {
            String name = modelUser().name;
            if (name != null && !name.isEmpty()) {
                nameForUser = name + " جان";
            } else {
                nameForUser = "دوست عزیز";
            }
        }

        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, MAIN_CHANNEL_ID);
        notificationBuilder.setSmallIcon(R.drawable.logo);
        notificationBuilder.setContentTitle(nameForUser);
        notificationBuilder.setContentText(noti_body);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setPriority(0);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The ID is the current time truncated to int, so each call adds a new notification
        // instead of replacing the previous one. A negative value is still a valid ID.
        notificationManager.notify((int) System.currentTimeMillis(), notificationBuilder.build());
    }

    // نوتیف ورزش
    public void workoutNotif(int hour, int minute){
        sharedPreferences = context.getSharedPreferences("notification", Context.MODE_PRIVATE);
        String lastDateStr = sharedPreferences.getString("notifWorkout", getDate());
        Log.i("adel","workoutNotif: lastPlanned = "+lastDateStr+"   today = "+getDate());
        if(dateToLong(lastDateStr)>dateToLong(getDate())){return;}

        Intent intent;
        intent = new Intent(context, MainActivity.class);

        String name = modelUser().name;
        String prefix = (name != null && !name.isEmpty()) ? (name + " جان") : "سلام دوست عزیز";

        scheduleDailyNotification(getNotification(prefix, "یادت نره به باشگاه جزیره سر بزنی", intent),
                hour, minute, "notif_2", stableReqCode(BASE_WORKOUT, hour, minute));

        long target= System.currentTimeMillis()+24*60*60*1000;
        sharedPreferences.edit().putString("notifWorkout",getTargetDate(target)).apply();

    }

    // نوتیف وارد کردن وزن
    public void weightNotif(){
        sharedPreferences = context.getSharedPreferences("notification", Context.MODE_PRIVATE);
        String lastDateStr = sharedPreferences.getString("notifWeight", getDate());
        Log.i("adel","weightNotif: lastPlanned = "+lastDateStr+"   today = "+getDate());
        if(dateToLong(lastDateStr)>dateToLong(getDate())){return;}
        Intent intent = new Intent(context, MainActivity.class);
        int hour=9;
        int minute=0;
        String name = modelUser().name;
        String prefix = (name != null && !name.isEmpty()) ? (name + " جان") : "";
        scheduleWeeklyNotification(getNotification("وقت وارد کردن وزنه", prefix+" نمیخوای ببینی چقدر به هدفت نزدیک شدی ؟", intent), hour, minute, 7, "notif_1", stableReqCode(BASE_WEIGHT, hour, minute));
        long target= System.currentTimeMillis()+(7*24*60*60*1000);
        sharedPreferences.edit().putString("notifWeight",getTargetDate(target)).apply();
    }
}
