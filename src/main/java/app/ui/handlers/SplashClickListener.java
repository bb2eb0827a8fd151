package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Backup.BackupActivity;
import com.example.jazireh.login.Sabtenammm;
import com.example.jazireh.login.SplashActivitySecend;

/**
 * Click handler for SplashActivitySecend. Action 0 clears the user, calorie, water and diabetes tables
 * before opening Sabtenammm. Every other value opens BackupActivity with "where" set to "login".
 */
public final class SplashClickListener implements View.OnClickListener {

    public final SplashActivitySecend activity;
    public final int action;

    public SplashClickListener(SplashActivitySecend activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                activity.myDB.clearActiveTable();
                activity.appdb.deleteAll();
                activity.appdb_rr.deleteAll();
                activity.appdb_su.clearTable();
                activity.startActivity(new Intent(activity, Sabtenammm.class));
                break;
            default:
                final Intent intent = new Intent(activity, BackupActivity.class);
                intent.putExtra("where", "login");
                activity.startActivity(intent);
        }
    }
}
