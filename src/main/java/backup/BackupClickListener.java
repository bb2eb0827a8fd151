/*
 * Handles clicks on the backup screen's buttons, choosing behaviour from an integer action fixed
 * at construction. Actions 0 and 1 check connectivity and open a yes/no confirmation dialog.
 * Action 0 gives that dialog's buttons DialogButtonListener instances and action 1 gives them
 * DialogClickListener instances; each holds this listener and reaches the activity through it.
 * Action 2 opens the splash screen, and any other value retries the backup request. Every branch
 * reads and writes fields of the owning BackupActivity directly.
 */
package backup;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import app.adapters.UiHelper;

import com.example.jazireh.Backup.BackupActivity;
import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Class.NetworkUtils;
import com.example.jazireh.R;
import com.example.jazireh.login.SplashActivitySecend;

import java.util.ArrayList;
import java.util.List;

public final class BackupClickListener implements View.OnClickListener
{

    /**
     * Selects the branch in onClick: 0, 1 and 2 have their own cases, and any other value takes
     * the retry path.
     */
    public final int action;
    /**
     * Read by the dialog listeners through this object to reach the screen's views and state.
     */
    public final BackupActivity activity;

    public BackupClickListener(BackupActivity activity, int action)
    {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        int action = this.action;
        BackupActivity activity = this.activity;
        switch (action)
        {
            case 0:
                // Action 0 leads to a dialog only when the device is online, getUserRecords
                // returns a non-empty list and launchSource is not "login". When online with no
                // records, or when launched from login, the no-data toast at the end of this block
                // is shown instead.
                if (NetworkUtils.isOnline(activity))
                {
                    int sharedValue = BackupActivity.ZERO;
                    new ArrayList<>();
                    List list = activity.backupCounter.getUserRecords();
                    if (list.size() > 0)
                    {
                        list.clear();
                        if (!activity.launchSource.equals("login"))
                        {
                            final Dialog dialog = new Dialog(activity);
                            // 1 is Window.FEATURE_NO_TITLE, which must be requested before
                            // setContentView; the -2 sizes below are WRAP_CONTENT.
                            dialog.requestWindowFeature(1);
                            Window window = dialog.getWindow();
                            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            dialog.setContentView(R.layout.dialog_profile_delete);
                            window.setLayout(-2, -2);
                            TextView textView = (TextView)dialog.findViewById(R.id.txt_dialogProfile_txt);
                            Button button = (Button)dialog.findViewById(R.id.btn_dialog_profileyes);
                            Button button1 = (Button)dialog.findViewById(R.id.btn_dialog_profileno);
                            textView.setText("در صورت زدن دکمه بله تمام اطلاعاتی که در سرور جزیره دارید حذف میشود و اطلاعات فعلی شما جایگزین میشود آیا از انجام این کار اطمینان دارید ؟");
                            // The "no" button gets action 0 and the "yes" button action 1; each
                            // holds the dialog so it can act on it.
                            button1.setOnClickListener(new DialogButtonListener(this, dialog, 0));
                            button.setOnClickListener(new DialogButtonListener(this, dialog, 1));
                            dialog.show();
                            return;
                        }
                    }
                    new CustomToast(activity, "هیچ اطلاعاتی برای گرفتن بک اپ موجود نیست", "den");
                    return;
                }
                // When offline and launched from the login flow, a sign-in prompt is shown rather
                // than the connection warning.
                if (activity.launchSource.equals("login"))
                {
                    new CustomToast(activity, "لطفا ابتدا وارد نرم افزار شوید.", "den");
                    return;
                } else
                {
                    new CustomToast(activity, "لطفا اتصال به اینترنت را بررسی کنید", "den");
                    return;
                }

            case 1:
                if (NetworkUtils.isOnline(activity))
                {
                    Dialog dialog1 = new Dialog(activity);
                    dialog1.requestWindowFeature(1);
                    // Same no-title, wrap-content, transparent-background setup as action 0, done
                    // through UiHelper.
                    UiHelper.setupDialog(dialog1, R.layout.dialog_profile_delete, -2, -2, android.R.color.transparent);
                    TextView textview_1 = (TextView)dialog1.findViewById(R.id.txt_dialogProfile_txt);
                    Button btn_1= (Button)dialog1.findViewById(R.id.btn_dialog_profileyes);
                    Button btn2= (Button)dialog1.findViewById(R.id.btn_dialog_profileno);
                    textview_1.setText("در صورت زدن دکمه بله تمام اطلاعاتی که در جزیره دارید حذف میشود و اطلاعات بک اپ شما جایگزین میشود آیا از انجام این کار اطمینان دارید ؟");
                    // Action 0 only dismisses the dialog; action 1 dismisses it and starts the
                    // read sequence on the activity.
                    btn2.setOnClickListener(new DialogClickListener(this, dialog1, 0));
                    btn_1.setOnClickListener(new DialogClickListener(this, dialog1, 1));
                    dialog1.show();
                    return;
                } else
                {
                    new CustomToast(activity, "لطفا اتصال به اینترنت را بررسی کنید", "den");
                    return;
                }

            case 2:
                // The flag is lowered before startActivity, and starting the splash screen leads
                // to this activity stopping.
                activity.clearTokenOnStop = false;
                activity.startActivity(new Intent(activity, SplashActivitySecend.class));
                break;

            default:
                // Retry path. 8 and 0 are View.GONE and View.VISIBLE, so the retry button and
                // status text hide and the loading bar shows before startBackupRequest runs. When
                // offline, only a toast appears and the views stay as they were.
                if (NetworkUtils.isOnline(activity))
                {
                    activity.retryButton.setVisibility(8);
                    activity.statusText.setVisibility(8);
                    activity.loadingBar.setVisibility(0);
                    activity.startBackupRequest();
                    return;
                } else
                {
                    new CustomToast(activity, "هنوز به اینترنت متصل نیستید", "den");
                    return;
                }
        }
    }
}
