/*
 * Handles the yes/no buttons of the restore confirmation dialog that BackupClickListener action 1
 * opens. Action 0 only dismisses the dialog. Any other value dismisses it, greys out and locks the
 * screen's read and write buttons, and shows the loading layout at zero progress. It then restarts
 * the read sequence by posting a fresh BackupTask on the activity's handler.
 */
package backup;

import android.app.Dialog;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.example.jazireh.Backup.BackupActivity;
import com.example.jazireh.R;

public final class DialogClickListener implements View.OnClickListener
{

    public final int action;
    /**
     * Gives access to the BackupActivity whose views and state this listener changes.
     */
    public final BackupClickListener parent;
    public final Dialog dialog;


    public DialogClickListener(BackupClickListener backupClickListener, Dialog dialog, int action)
    {
        this.action = action;
        this.parent = backupClickListener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Dialog dialog = this.dialog;
        switch (action) {
            case 0:
                dialog.dismiss();
                return;

            default:
                dialog.dismiss();
                BackupClickListener parent = this.parent;
                BackupActivity activity = parent.activity;

                // رنگ دکمه‌ها
                activity.writeButton.setBackgroundColor(ContextCompat.getColor(activity, R.color.new_grey_btn));
                activity.readButton.setBackgroundColor(ContextCompat.getColor(activity, R.color.new_grey_btn));

                // غیرفعال کردن دکمه‌ها
                activity.writeButton.setClickable(false);
                activity.readButton.setClickable(false);

                // نمایش نوار بارگذاری
                activity.loadingLayout.setVisibility(View.VISIBLE);

                // متن اولیه
                activity.loadText.setText("در حال دریافت اطلاعات لطفا صبر کنید ...");
                activity.updateProgress(0f, " 0 درصد ");

                // آماده‌سازی شروع عملیات خواندن
                BackupActivity target = activity;
                // Mode "read" with retryCount and stepIndex at 0 makes the posted task begin from
                // its first step with no retries counted.
                target.mode = "read";
                target.retryCount = 0;
                target.stepIndex = 0;

                // Removing the previous runnable first keeps two tasks from running the sequence
                // at once. The new BackupTask, built with 2, is stored in runnable so that a later
                // removeCallbacks finds it.
                if (target.handler != null)
                    target.handler.removeCallbacks(target.runnable);

                target.runnable = new BackupTask(target, 2);
                target.handler.post(target.runnable);
                return;
        }
    }
}
