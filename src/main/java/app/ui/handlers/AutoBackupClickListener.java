package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Backup.BackupActivity;
import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.login.Auto_BackUp;
import com.example.jazireh.login.Getdata;

/**
 * The two buttons of Auto_BackUp. Action 0 (yes) opens BackupActivity from login to restore the
 * server backup. Action 1 (no) saves a new local user with the phone or e-mail of the login and
 * the defaults of a new account (20 years, 60 kg, 160 cm), then opens the onboarding wizard.
 */
public final class AutoBackupClickListener implements View.OnClickListener {
    public final Auto_BackUp activity;
    public final int action;

    public AutoBackupClickListener(Auto_BackUp activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                Intent intent = new Intent(activity, BackupActivity.class);
                intent.putExtra("where", "login");
                activity.startActivity(intent);
                break;
            default:
                long x = activity.backupHelper.insertUser("", activity.phone, activity.email, 1, 20, 60.0f, 160, 0, 0, 0, 0, 0, 0, 1, 0);
                if (x != -1) {
                    activity.startActivity(new Intent(activity, Getdata.class));
                } else {
                    new CustomToast(activity, "دوباره تلاش کنید", "den");
                }
                break;
        }
    }
}
