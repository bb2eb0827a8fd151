/*
 * Turns a failed Volley request of the backup flow into state changes on BackupActivity: for the
 * backup steps, a retry is counted and the step index is set before a failed result is reported;
 * for the screen's own check, the offline message and retry button are shown.
 */
package callback;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.jazireh.Backup.BackupActivity;

import backup.BackupTask;

/**
 * Error listener of the backup requests; kind picks the step. 25, 26, 27 and 29 are BackupTask
 * steps (goals upload, diet upload, backup check, user restore) and count a retry; 28 is the
 * screen's first check, which shows the retry button.
 */
public final class ErrorHandler implements Response.ErrorListener {
    public final int kind;
    /**
     * A BackupTask for every kind except 28, which carries the BackupActivity itself; a target of
     * the wrong type fails the cast with ClassCastException.
     */
    public final Object target;

    public ErrorHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (kind) {
            case 25:
            case 26: {
                BackupActivity activity = ((BackupTask) target).activity;
                activity.retryCount++;
                // Step 5 is set before onTaskResult(false), so the activity already sees the new
                // step when it handles the failure.
                activity.stepIndex = 5;
                activity.onTaskResult(false);
                return;
            }
            case 27: {
                BackupActivity activity = ((BackupTask) target).activity;
                activity.retryCount++;
                // Outside "read" mode the retry is counted but no result is reported.
                if (activity.mode.equals("read")) {
                    activity.onTaskResult(false);
                }
                return;
            }
            case 28: {
                BackupActivity activity = (BackupActivity) target;
                activity.loadingBar.setVisibility(View.GONE);
                activity.statusText.setVisibility(View.VISIBLE);
                activity.statusText.setText("لطفا اتصال به اینترنت را بررسی کنید");
                activity.retryButton.setVisibility(View.VISIBLE);
                return;
            }
            // Any kind other than 25 to 28 lands here, and the step goes back to 0.
            default: {
                BackupActivity activity = ((BackupTask) target).activity;
                activity.retryCount++;
                activity.stepIndex = 0;
                activity.onTaskResult(false);
            }
        }
    }
}
