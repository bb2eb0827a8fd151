/*
 * Runs as a started foreground service. onStartCommand posts the notification, then registers a
 * listener for the sensor named by MainActivity.stepType. onSensorChanged updates the total,
 * stores it, reposts the notification through buildNotification and pushes the value into
 * MainActivity.instance through showSteps. The step-counter mode shares a baseline and a
 * first-event flag with MainActivity through static fields. Accelerometer mode depends on the
 * buffers and preferences that onStartCommand prepares, so events in that mode assume
 * onStartCommand ran first.
 */
package com.example.jazireh.ValviRen;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ServiceInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;

import app.valviren.StepCounterState;
import app.valviren.StepSensor;

/**
 * Foreground service that counts steps in one of three modes chosen by MainActivity.stepType.
 * Every mode keeps the running total in the "valviren" preferences under "userVal", so the count
 * survives restarts of the service.
 */
public class ValvirenService extends Service implements SensorEventListener, StepSensor {
    public SensorManager sensorManager;
    public PendingIntent contentIntent;
    /**
     * Reassigned in several places. The accelerometer step path uses the instance set in
     * onStartCommand.
     */
    public SharedPreferences preferences;
    /**
     * Rolling buffers and the last filtered sum for accelerometer mode. Set only when that mode
     * registers a sensor.
     */
    public StepCounterState accelState;
    public NotificationManager notificationManager;


    // lastStepTime : برای ذخیره زمان آخرین حرکت
    public long lastStepTime = 0;

    // تعداد گام‌ها در حالت شتاب‌سنج
    public int stepCount = 0;


    @Override
    public final void onCreate() {
        super.onCreate();
        getApplicationContext();
    }

    @Override
    public final void onDestroy() {
        // رها کردن Listener هنگام بسته شدن سرویس
        if (sensorManager != null) {
            // Removes this listener from every sensor it was registered for, so no callbacks reach
            // a destroyed service.
            sensorManager.unregisterListener(this);
        }

        super.onDestroy();
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Binding is not supported. The service is only started.
        return null;
    }

    /**
     * Does nothing while MainActivity.instance is null. Otherwise it writes to a view, which works
     * here because sensor callbacks registered without a Handler arrive on the main thread.
     */
    public static void showSteps(int stepCount) {
        MainActivity activity = MainActivity.instance;
        if (activity != null) {
            activity.minValue = stepCount;
            activity.pointsText.setText(stepCount + "");
        }
    }


    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Matches the id used by notify in buildNotification, so later updates replace the
        // foreground notification instead of adding new ones.
        int UniqID = 10;
        Notification notification = buildNotification(" تعداد گام ها : 0 ");

        // شروع سرویس پیشرو با نوع سرویس بر اساس نسخه API
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForeground(UniqID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_HEALTH);

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {


            startForeground(UniqID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_HEALTH);

        }else {
            // برای نسخه‌های پایین‌تر از Android 10 سرویس پیشرو را بدون تنظیم نوع شروع کنید
            startForeground(UniqID, notification);
        }
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
// The mode string must match exactly. Any other value registers no sensor, but the service still
// stays in the foreground.
if (MainActivity.stepType.equals("stepcount")){
    Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);

    if (sensor != null) {
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
    }
} else if (MainActivity.stepType.equals("stepDetector")) {
    Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);

    if (sensor != null) {
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
    }
} else if (MainActivity.stepType.equals("acc")) {
    Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    if (sensor != null) {
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        // Buffer sizes 50 and 10 match the moduli used for indexing in onSensorChanged. Changing
        // one without the other breaks the averaging.
        StepCounterState state = new StepCounterState();
        state.sampleCount = 0;
        state.accelValues=new float[50];
        state.gravityValues=new float[50];
        state.magnitudes=new float[50];
        state.historyIndex = 0;
        state.history=new float[10];
        state.timestamp=0;
        state.lastValue = 0.0f;
        accelState = state;
        state.stepSensor = this;
        // Assigned here because the accelerometer step path writes through service.preferences.
        preferences = getSharedPreferences("valviren", MODE_PRIVATE);
        int userVal = preferences.getInt("userVal", 0);
        // Only the five listed values change the threshold. The default 28, or any other stored
        // value, leaves StepCounterState.sensitivity as it was.
        int checkboxValue = preferences.getInt("sensitiv",28);
        if (checkboxValue == 400) {
                       StepCounterState.sensitivity=(400.0f);
                      } else if (checkboxValue == 200) {
                          StepCounterState.sensitivity=(200.0f);
                      } else if (checkboxValue == 100) {
                          StepCounterState.sensitivity=(100.0f);
                      } else if (checkboxValue == 50) {
                          StepCounterState.sensitivity=(50.0f);
                      } else if (checkboxValue == 20) {
                          StepCounterState.sensitivity=(20.0f);
        }




                stepCount = userVal;
    }
}
        // START_NOT_STICKY means the system does not recreate the service after killing it.
        // Counting resumes only when the service is started again.
        return START_NOT_STICKY;
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {

        Sensor sensor = event.sensor;
        float[] values = event.values;

        // دریافت تعداد گام‌ها از رویداد سنسور

        if (MainActivity.stepType.equals("stepcount")) {
            if (sensor.getType() == Sensor.TYPE_STEP_COUNTER) {

                // TYPE_STEP_COUNTER reports a cumulative count since boot, so the first event only
                // records a baseline and shows the saved total. Later events add the difference.
                // For example, a baseline of 12000 followed by 12003 adds 3.
                if (MainActivity.autoStepMode) {
                    // اولین مقدار سنسور را به عنوان پایه ذخیره کن
                    MainActivity.lastSensorValue = values[0];
                    showSteps(loadSavedSteps());
                    MainActivity.autoStepMode = false;
                } else {
                    // تعداد گام‌های جدید
                    int newSteps = (int) (values[0] - MainActivity.lastSensorValue);
                    // جمع با مقدار قبلی
                   int val=loadSavedSteps();
                    // Adding the delta to the stored total rather than the raw sensor value keeps
                    // the count across restarts and reboots.
                    int TotalSteps = val + newSteps;
                    showSteps(TotalSteps);
                    // ذخیره در Shared Preferences
                    preferences = getSharedPreferences("valviren", MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putInt("userVal", TotalSteps);
                    editor.apply();
                    // آپدیت Foreground Service
                    buildNotification(" تعداد گام ها :  " + TotalSteps);
                    // آپدیت مقدار پایه سنسور برای مرحله بعد

                    MainActivity.lastSensorValue = values[0];
                }
            }
        } else if (MainActivity.stepType.equals("stepDetector")) {
            if (sensor.getType() == Sensor.TYPE_STEP_DETECTOR) {
                // Wall-clock milliseconds, which is the same unit as the stored "lastTime".
                lastStepTime = System.currentTimeMillis();
                preferences = getSharedPreferences("valviren", MODE_PRIVATE);

                // بازیابی تعداد گام‌ها از SharedPreferences در هر بار اجرای سرویس
                int TotalStep = preferences.getInt("userVal", 0);
                long _lastStepTime = preferences.getLong("lastTime", 0);

                // آپدیت تعداد گام‌ها در صورت نیاز
                if (lastStepTime - _lastStepTime > 300) {
                    TotalStep++;

                    // ذخیره تعداد گام‌های جدید در SharedPreferences
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putInt("userVal", TotalStep);
                    editor.putLong("lastTime", lastStepTime);
                    editor.apply();

                    // آپدیت Foreground Service
                    buildNotification("تعداد گام ها :  " + TotalStep);
                    showSteps(TotalStep);
                }
            }

            }else if (MainActivity.stepType.equals("acc")) {
            if (sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                StepCounterState state = accelState;
                long timestamp = event.timestamp;
                float[] current = {event.values[0], event.values[1], event.values[2]};
                // The pre-increment means the first sample lands in slot 1. Unfilled slots hold 0,
                // so dividing the sums by min(sampleCount, 50) still gives the mean of the real
                // samples.
                int index = ++state.sampleCount % 50;
                float[] xValues = state.accelValues;
                xValues[index] = current[0];
                float[] yValues = state.gravityValues;
                yValues[index] = current[1];
                float[] zValues = state.magnitudes;
                zValues[index] = current[2];
                // میانگین متحرک ۵۰ نمونه آخر به عنوان تخمین جاذبه
                float[] gravity = {
                        sum(xValues) / Math.min(state.sampleCount, 50),
                        sum(yValues) / Math.min(state.sampleCount, 50),
                        sum(zValues) / Math.min(state.sampleCount, 50)};
                float sumSquares = 0.0f;
                for (int i = 0; i < 3; i++) {
                    float component = gravity[i];
                    sumSquares += component * component;
                }
                // The gravity vector is divided by its length to get a unit direction. The length
                // itself is kept for the subtraction below.
                float gravityNorm = (float) Math.sqrt(sumSquares);
                gravity[0] /= gravityNorm;
                gravity[1] /= gravityNorm;
                gravity[2] /= gravityNorm;
                // شتاب در راستای جاذبه منهای خود جاذبه
                float projection = gravity[0] * current[0];
                projection = gravity[1] * current[1] + projection;
                // The dot product of the unit direction with the current reading, minus the
                // gravity magnitude, is the acceleration along gravity. A device at rest gives
                // about 0.
                float vertical = gravity[2] * current[2] + projection - gravityNorm;
                int slot = ++state.historyIndex % 10;
                float[] history = state.history;
                history[slot] = vertical;
                // The last 10 vertical values are summed, which smooths single spikes before the
                // threshold test.
                float sum = sum(history);
                float threshold = StepCounterState.sensitivity;
                // گام: عبور رو به بالا از آستانه، حداکثر یک بار در هر ۲۵۰ میلی‌ثانیه
                if (sum > threshold && state.lastValue <= threshold && timestamp - state.timestamp > 250000000L) {
                    // stepSensor was set to this service in onStartCommand, so the cast recovers
                    // the same instance.
                    ValvirenService service = (ValvirenService) state.stepSensor;
                    service.stepCount++;
                    SharedPreferences.Editor editor = service.preferences.edit();
                    editor.putInt("userVal", service.stepCount);
                    editor.apply();
                    service.buildNotification("تعداد گام ها :  " + service.stepCount);
                    showSteps(service.stepCount);
                    state.timestamp = timestamp;
                }
                state.lastValue = sum;
            }
        }
    }

        /**
         * Returns the stored total, or 0 when none has been saved.
         */
        public final int loadSavedSteps() {
        // بازیابی تعداد گام‌ها از SharedPreferences
         preferences = getSharedPreferences("valviren", MODE_PRIVATE);
        int val= preferences.getInt("userVal",0);
        preferences.getInt("checkboxValue",0);
        return val;
    }

    /** Sum of the values of an array. */
    public static float sum(float[] values) {
        float total = 0f;
        for (float value : values) {
            total += value;
        }
        return total;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Creates the low-importance, silent channel "10" on every call. This is harmless because
     * creating an existing channel does not duplicate it. The method also posts the notification
     * with id 10, so calling it refreshes the visible text. The returned object is used only by
     * startForeground.
     */
    public final Notification buildNotification(String txt) {
        // ساخت Notification
        final Intent notificationIntent = new Intent(this,  ValviRenActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        notificationManager=(NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel notificationChannel=new NotificationChannel("10","Jazire",NotificationManager.IMPORTANCE_LOW);
        notificationChannel.setDescription("Jazire ValviRen");
        notificationChannel.setSound(null,null);
        notificationChannel.setShowBadge(false);
        notificationManager.createNotificationChannel(notificationChannel);
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
        // FLAG_UPDATE_CURRENT reuses the same request code 0 each time.
        int pendingFlags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT; // تنظیم PendingIntent.FLAG_IMMUTABLE به عنوان پرچم
        contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, pendingFlags);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this,"10");
          builder.setSmallIcon(R.drawable.logo);
        builder.setContentTitle(txt);
        builder.setContentText("گام شمار فعال است");
        builder.setSound(null);
        builder.setContentIntent(contentIntent);
        // setOnlyAlertOnce keeps the frequent step updates from alerting the user again.
        builder.setOnlyAlertOnce(true);
        Notification n = builder.build();





        notificationManager.notify(10,n);
        return  n;
    }



}
