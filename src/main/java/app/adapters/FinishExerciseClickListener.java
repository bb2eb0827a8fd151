package app.adapters;

import android.content.Intent;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;

import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Exercises.Page6_FinishExercise;
import com.example.jazireh.Main.MainActivity;

/**
 * Listens to clicks in Page6_FinishExercise.
 * "action" picks which button: 0 add calory, 1 share, 2 workout notif dialog, otherwise dismiss dialog.
 */
public final class FinishExerciseClickListener implements View.OnClickListener {
    private final int action;
    private final Page6_FinishExercise activity;

    public FinishExerciseClickListener(Page6_FinishExercise activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                String s1 = activity.calendar.getCurrentShamsiShort();
                String s2 = UiHelper.getTimeText("time");
                // The stopwatch text is "ss : mm : hh". It needs three ":"-separated numeric
                // fields, or this throws. trim drops the spaces around the colons.
                String[] time = activity.time.split(":");
                // Hours times 60 plus minutes. For example, "05 : 30 : 01" gives 90.
                float minute = Float.parseFloat(time[2].trim()) * 60 + Float.parseFloat(time[1].trim());
                activity.settingsStore.insertExercise("تمرین در باشگاه جزیره", 2, minute, activity.calory, activity.selectedId, s1, s2);
                new CustomToast(activity, "به کالری مجاز شما اضافه شد", "acc");
                // Finishing this activity after opening MainActivity keeps Back from returning to
                // the finish page.
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
                break;
            case 1:
                // Lets the user pick any app that accepts plain text.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, "من از این برنامه سلامتی استفاده میکنم و کلی امکانات داره اگر دوست داری نصبش کن اینم لینکشه : " +
                        "https://cafebazaar.ir/app/com.example.jazireh");
                intent.setType("text/plain");
                activity.startActivity(intent);
                break;
            case 2:
                // The dialog opens only if notifications are enabled for the app. Otherwise only a
                // toast is shown.
                if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
                    activity.showWorkoutNotifDialog();
                } else {
                    new CustomToast(activity, "دسترسی نوتیفیکیشن را محدود کرده اید", "den");
                }
                break;
            default:
                // notifDialog must already exist when this button is clicked.
                activity.notifDialog.dismiss();
                break;
        }
    }
}
