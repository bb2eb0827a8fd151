package backup;

import android.app.Dialog;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.example.jazireh.Backup.BackupActivity;
import com.example.jazireh.R;

/**
 * Handles the two buttons of the upload confirmation dialog. Action 0 only dismisses; any other
 * value starts the write, whose first step uploads the user profiles.
 */
public final class DialogButtonListener implements View.OnClickListener
{

    public final int action;
    public final BackupClickListener parent;
    public final Dialog dialog;

    public DialogButtonListener(BackupClickListener backupClickListener, Dialog dialog, int action)
    {
        this.action = action;
        this.parent = backupClickListener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        if (action == 0) {
            return;
        }
        BackupActivity activity = parent.activity;
        activity.writeButton.setBackgroundColor(ContextCompat.getColor(activity, R.color.new_grey_btn));
        activity.readButton.setBackgroundColor(ContextCompat.getColor(activity, R.color.new_grey_btn));
        activity.writeButton.setClickable(false);
        activity.readButton.setClickable(false);
        activity.loadingLayout.setVisibility(View.VISIBLE);
        activity.loadText.setText("در حال ارسال اطلاعات لطفا صبر کنید ...");
        activity.updateProgress(0f, " 0 درصد ");

        // Write step 0 is task 10; onTaskResult then moves through tasks 11 to 14, 0, 1 and 2.
        activity.mode = "write";
        activity.retryCount = 0;
        activity.stepIndex = 0;
        if (activity.handler != null)
            activity.handler.removeCallbacks(activity.runnable);
        activity.runnable = new BackupTask(activity, 10);
        activity.handler.post(activity.runnable);
    }
}
