package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Backup.BackupActivity;
import com.example.jazireh.login.Sabtenammm;
import com.example.jazireh.login.SplashActivity;

/**
 * Click handler of SplashActivity's incomplete-backup dialog. Action 0 ("start over") clears the
 * user, calorie, water and diabetes tables before opening Sabtenammm. Every other value opens
 * BackupActivity with "where" set to "login" to restore.
 */
public final class ProfileDialogListener implements View.OnClickListener {

    public final SplashActivity activity;
    public final int action;

    public ProfileDialogListener(SplashActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                activity.backupHelper.clearActiveTable();
                activity.backupHelper2.deleteAll();
                activity.backupHelper3.deleteAll();
                activity.serverHelper.clearTable();
                activity.startActivity(new Intent(activity, Sabtenammm.class));
                break;
            default:
                final Intent intent = new Intent(activity, BackupActivity.class);
                intent.putExtra("where", "login");
                activity.startActivity(intent);
        }
    }
}
