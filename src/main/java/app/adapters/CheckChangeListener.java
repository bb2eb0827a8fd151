/*
 * Reacts to a compound button's checked state in one of three ways chosen by kind. Kind 3 stores a
 * preference flag when checked. Kind 4 saves the switch state and then either opens a bottom sheet
 * for picking a time or shows a toast. Every other value outside 0 to 2, including negatives,
 * turns a submit button on or off depending on the phone text length. Kinds 0 to 2 ignore the
 * change. The listener keeps no state of its own and writes only into the fields of the object it
 * was built with.
 */
package app.adapters;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.R;
import com.example.jazireh.login.NotificationSettings;
import com.example.jazireh.login.Sabtenammm;

import app.dialog.actions.DialogActionListener;
import app.valviren.ValviRenClickListener;
import app.listeners.ClickDispatcher;

import java.util.Calendar;
import java.util.Date;

/**
 * The type of target depends on kind: ValviRenClickListener for 3, NotificationSettings for 4,
 * and Sabtenammm otherwise. A mismatch throws ClassCastException.
 */
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Object target;
    /**
     * Fixed at construction, so one instance always takes the same branch for every change it
     * receives.
     */
    public final int kind;

    public CheckChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton view, boolean value) {
        switch (kind) {
            case 0:
            case 1:
            case 2: {
                break;
            }
            case 3: {
                // Only checking writes anything, so unchecking leaves an earlier stored value of 2
                // in place.
                if (value) {
                    ValviRenClickListener listener = (ValviRenClickListener) target;
                    // The preferences handle is stored in the activity's prefs field before
                    // editing, replacing whatever handle that field held.
                    listener.activity.prefs = listener.activity.getSharedPreferences("dialog_confirmValviren", android.content.Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = listener.activity.prefs.edit();
                    editor.putInt("opOrCl", 2);
                    editor.apply();
                }
                break;
            }
            case 4: {
                // The switch state is saved with first argument 2 before either branch runs, so
                // turning it off is stored even though only a toast follows.
                NotificationSettings tar = (NotificationSettings) target;

                // ذخیره حالت سوییچ
                tar.saveNotificationSetting(2, value);

                if (value) {
                    View contentView = tar.findViewById(android.R.id.content);
                    View bottomSheet = tar.findViewById(R.id.bottom_sheet_notif);

                    // ایجاد دیالوگ
                    tar.settingsHelper = new com.google.android.material.bottomsheet.BottomSheetDialog(tar, R.style.DialogStyleHadaf);
                    // The new dialog is stored in tar.settingsHelper, replacing any dialog held
                    // there before. The content set here is replaced below by the separately
                    // inflated copy whose views get the listeners.
                    tar.settingsHelper.setContentView(R.layout.bottom_sheet_workout_notification);

                    // Bottom Sheet Views
                    View views = tar.getLayoutInflater().inflate(R.layout.bottom_sheet_workout_notification, null);
                    tar.settingsHelper.setContentView(views);
                    // getParent returns the sheet's container only after setContentView has
                    // attached views, so this line must follow that call.
                    View parent = (View) views.getParent();
                    parent.setBackgroundColor(tar.getResources().getColor(android.R.color.transparent));

                    NumberPicker minutePicker = views.findViewById(R.id.np_bottom_sheet_notif_minute);
                    NumberPicker hourPicker = views.findViewById(R.id.np_bottom_sheet_notif_hour);
                    TextView txtSave = views.findViewById(R.id.txt_bottom_sheet_workout_notif_save);
                    TextView txtClose = views.findViewById(R.id.txt_bottom_sheet_workout_notif_close);

                    Calendar c = Calendar.getInstance();
                    c.setTime(new Date());
                    // Example: opened at 14:37, the hour picker starts at 14 and the minute picker
                    // at 0.
                    int hour = c.get(Calendar.HOUR_OF_DAY);
                    // تنظیم ساعت فعلی
                    hourPicker.setMinValue(0);
                    hourPicker.setMaxValue(23);
                    hourPicker.setValue(hour);
                    // Wrapping lets the hour wheel roll straight from 23 back to 0, and the minute
                    // wheel below does the same from 59 to 0.
                    hourPicker.setWrapSelectorWheel(true);

                    // تنظیم دقیقه
                    minutePicker.setMinValue(0);
                    minutePicker.setMaxValue(59);
                    minutePicker.setValue(0);
                    minutePicker.setWrapSelectorWheel(true);

                    // دکمه ذخیره
                    txtSave.setOnClickListener(new DialogActionListener(tar, hourPicker, minutePicker, 7));


                    // دکمه بستن
                    txtClose.setOnClickListener(new ClickDispatcher(19, tar));


                    // نمایش Bottom Sheet
                    tar.settingsHelper.show();
                } else {
                    new CustomToast(tar, "یادآور باشگاه با موفقیت غیر فعال شد", "acc");
                }
                break;
            }
            default: {
                if (value) {
                    Sabtenammm tar = (Sabtenammm) target;
                    // Checking enables submit only when the phone text is exactly 11 characters
                    // long. With 10 or 12 characters, the button colour and phoneValid keep
                    // whatever state they already had.
                    if (tar.phoneInput.getText().length() == 11) {
                        tar.submitButton.setBackgroundColor(androidx.core.content.ContextCompat.getColor(tar, R.color.green_new));
                        tar.phoneValid = true;
                    }
                } else {
                    // Unchecking always greys the button and clears phoneValid, whatever the phone
                    // text holds.
                    Sabtenammm tar = (Sabtenammm) target;
                    tar.submitButton.setBackgroundColor(androidx.core.content.ContextCompat.getColor(tar, R.color.new_grey_btn));
                    tar.phoneValid = false;
                }
                break;
            }
        }
    }
}
