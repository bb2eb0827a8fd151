/*
 * Reacts to notification switches on the NotificationSettings screen. Mode 0 saves setting 1; when
 * turned on, it clears the meal_weight_seeded flag and asks CallNotification for meal and weight
 * reminders. Mode 1 saves setting 3; when turned on, it passes fixed texts to
 * CallNotification.notif. Both modes show a CustomToast with the "acc" style whether the switch
 * goes on or off.
 */
package app.ui.handlers;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.example.jazireh.Class.CallNotification;
import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.login.NotificationSettings;

/**
 * Modes 0 and 1 require callback to be a NotificationSettings; a different type fails at the
 * cast. Any other mode does nothing.
 */
public final class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener
{

    public final int mode;
    /**
     * Held as the broad KeyEvent.Callback type; it is cast to NotificationSettings only inside
     * modes 0 and 1.
     */
    public final KeyEvent.Callback callback;

    public NotificationSwitchListener(KeyEvent.Callback callback,
                                      int mode)
    {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {

        CallNotification ca;
        KeyEvent.Callback itemSelectionListener = this.callback;
        switch (mode) {

            case 0:
                NotificationSettings notificationSettings = (NotificationSettings) itemSelectionListener;
                // The setting is saved before the reminder calls, so the stored state follows the
                // switch even if one of those calls throws.
                notificationSettings.saveNotificationSetting(1, isChecked);

                if (isChecked) {

                    // Preferences mode 0 is Context.MODE_PRIVATE; apply updates the in-memory
                    // value at once and writes to disk later, so the cleared flag is already
                    // visible when mealNotif and weightNotif run.
                    notificationSettings.getSharedPreferences("notification", 0)
                            .edit()
                            .putBoolean("meal_weight_seeded", false)
                            .apply();
                    ca = new CallNotification(notificationSettings);
                    ca.mealNotif(false);
                    ca.weightNotif();

                    new CustomToast(
                            notificationSettings,
                            "یادآور وعده\u200cها فعال شد؛ از امروز برات میاد",
                            "acc"
                    );
                } else {
                    // Turning off only saves the setting and shows this toast; no CallNotification
                    // is created on this path.
                    new CustomToast(
                            notificationSettings,
                            "یادآور وعده\u200cها غیرفعال شد",
                            "acc"
                    );
                }

                break;

            case 1:
                NotificationSettings notificationSettings2 = (NotificationSettings) itemSelectionListener;
                // chat support
                notificationSettings2.saveNotificationSetting(3, isChecked);

                if (isChecked) {
                    // Here the toast comes before CallNotification is built, unlike mode 0, where
                    // it follows the reminder calls.
                    new CustomToast(notificationSettings2, "یادآور پشتیبانی فعال شد", "acc");
                    ca = new CallNotification(notificationSettings2);
                    String HHHH = "";
                    String HHHH2 = "اعلان\u200cها فعال شد";
                    String HHHH3 = "از این پس پیام\u200cهای پشتیبانی/چت را بهت خبر می\u200cدهیم.";
                    ca.notif(HHHH, HHHH2, HHHH3);
                } else {

                    new CustomToast(
                            notificationSettings2,
                            "یادآور پشتیبانی غیرفعال شد",
                            "acc"
                    );
                }
                break;

            default:
                // The other kinds were material Chip's own check listener (library internals,
                // left out).
                break;
        }
    }
}
