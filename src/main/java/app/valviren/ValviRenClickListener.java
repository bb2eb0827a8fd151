/*
 * Routes a click by the action code fixed at construction. Codes 0, 1, 5, 10, 12, 13, 14, 18, 19
 * and the default only change views or forward to the activity's helpers. Codes 2, 3 and 4
 * validate an EditText and store the number. Codes 6 to 9 and 11 store a fixed sensitivity, 15 to
 * 17 store the step type, and 20 and 21 reset the stored userVal. Each writing branch first
 * reassigns the shared activity.prefs field, because code 20 can leave it pointing at a different
 * preferences file.
 */
package app.valviren;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Class.ValidatorUtils;
import com.example.jazireh.ValviRen.ValviRenActivity;
import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;

import app.adapters.CheckChangeListener;
import app.adapters.UiHelper;
import app.ui2.EditTextHelper;

/**
 * Each instance serves one clickable view of the activity, chosen by the fixed action code.
 * Several codes write the shared "valviren" preferences, and some also mirror the value into a
 * static field.
 */
public final class ValviRenClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch. Any value outside 0 to 21 falls to the default branch, which
     * opens the settings screen.
     */
    public final int action;
    /**
     * Target of every branch; DialogClickListener also reaches the activity through this field.
     */
    public final ValviRenActivity activity;

    public ValviRenClickListener(ValviRenActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // each action code belongs to one clickable view of ValviRenActivity
        switch (action) {
            case 0: {
                activity.editLayout.setVisibility(View.VISIBLE);
                break;
            }
            case 1: {
                activity.editLayout.setVisibility(View.GONE);
                activity.mainLayout.setClickable(true);
                break;
            }
            case 2: {
                // Empty input is rejected first, then text failing ValidatorUtils.digit with the
                // "datNdare" tag, so only text passing both checks reaches Integer.valueOf below.
                if (EditTextHelper.textEquals(activity.editText, "")) {
                    new CustomToast(activity, "نمیتواند خالی باشد !", "den");
                } else if (!ValidatorUtils.digit("datNdare", activity.editText.getText().toString())) {
                    new CustomToast(activity, "لطفا مقادیر صحیح وارد کنید.", "den");

                } else {
                    // The typed count replaces the stored userVal outright. For example, entering
                    // 250 stores 250 and writes it into stepText before refreshView runs.
                    activity.prefs = activity.getSharedPreferences("valviren", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = activity.prefs.edit();
                    int toStepCount = Integer.valueOf(activity.editText.getText().toString());
                    editor.putInt("userVal", toStepCount);
                    editor.apply();
                    activity.editLayout.setVisibility(View.GONE);
                    new CustomToast(activity, "با موفقیت ثبت شد", "acc");
                    // The field is cleared only after a successful save, so rejected input stays
                    // in place to be corrected.
                    activity.editText.setText("");
                    activity.stepText.setText(" "+ toStepCount + " قدم ");
                    activity.refreshView();
                }
                break;
            }
            case 3: {
                // The editor is obtained before validation but applied only on the accepted path,
                // so a rejected entry writes nothing.
                activity.prefs = activity.getSharedPreferences("valviren", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor0 = activity.prefs.edit();
                // Checks run in this order: the trimmed text must be non-empty, then digits only,
                // then within 20 to 100 with both ends inclusive. For example, 19 and 101 are
                // rejected, while 20 and 100 are saved under "leanth".
                if (activity.settingEditText.getText().toString().trim().length() > 0) {
                    if (UiHelper.isDigitValid(activity.settingEditText, "datNdare")) {
                        int sntMtr = EditTextHelper.getIntValue(activity.settingEditText);
                        if (sntMtr < 20) {
                            new CustomToast(activity, "کم تر از ۲۰ سانتتی متر نمیتواند باشد", "den");
                        } else if (sntMtr > 100) {
                            new CustomToast(activity, "بیشتر از 100 سانتتی متر نمیتواند باشد", "den");
                        } else {
                            editor0.putInt("leanth", sntMtr);
                            editor0.apply();
                            activity.refreshView();
                            new CustomToast(activity, "ثبت با موفقیت انجام شد", "acc");
                        }
                    } else {
                        new CustomToast(activity, "لطفا مقادیر صحیح وارد کنید.", "den");
                    }
                } else {
                    new CustomToast(activity, "نمیتواند خالی باشد.", "den");
                }
                break;
            }
            case 4: {
                activity.prefs = activity.getSharedPreferences("valviren", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor2 = activity.prefs.edit();
                // Unlike code 3, there is no separate empty or digit check. The value must lie in
                // 150 to 99999999 inclusive, so 149 is rejected and 150 is saved under "ghadam".
                // No refreshView follows this save.
                int toStep = EditTextHelper.getIntValue(activity.goalEditText);
                if (toStep < 150) {
                    new CustomToast(activity, "کم تر از 150 قدم نمیتواند باشد", "den");
                } else if (toStep > 99999999) {
                    new CustomToast(activity, "بیشتر از 99999999 قدم نمیتواند باشد", "den");
                } else {
                    editor2.putInt("ghadam", toStep);
                    editor2.apply();
                    new CustomToast(activity, "ثبت با موفقیت انجام شد", "acc");
                }
                break;
            }
            case 5: {
                activity.editLayout.setVisibility(View.GONE);
                break;
            }
            case 6: {
                activity.prefs = activity.getSharedPreferences("valviren", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor5 = activity.prefs.edit();
                // Codes 6, 7, 8, 9 and 11 differ only in the number and the highlighted label: 400
                // goes with veryLowText, 200 with lowText, 100 with mediumText, 50 with highText
                // and 20 with veryHighText. The same number is written to prefs and to
                // StepCounterState.sensitivity, so readers of the static field see it without
                // rereading preferences.
                editor5.putInt("sensitiv", 400);
                editor5.apply();
                StepCounterState.sensitivity = 400;
                activity.highlightSensitivity(activity.veryLowText);
                break;
            }
            case 7: {
                activity.prefs = activity.getSharedPreferences("valviren", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor6 = activity.prefs.edit();
                editor6.putInt("sensitiv", 200);
                editor6.apply();
                StepCounterState.sensitivity = 200;
                activity.highlightSensitivity(activity.lowText);
                break;
            }
            case 8: {
                activity.prefs = activity.getSharedPreferences("valviren", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor7 = activity.prefs.edit();
                editor7.putInt("sensitiv", 100);
                editor7.apply();
                StepCounterState.sensitivity = 100;
                activity.highlightSensitivity(activity.mediumText);
                break;
            }
            case 9: {
                activity.prefs = activity.getSharedPreferences("valviren", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor8 = activity.prefs.edit();
                editor8.putInt("sensitiv", 50);
                editor8.apply();
                StepCounterState.sensitivity = 50;
                activity.highlightSensitivity(activity.highText);
                break;
            }
            case 10: {
                activity.notesText.setVisibility(View.VISIBLE);
                break;
            }
            case 11: {
                activity.prefs = activity.getSharedPreferences("valviren", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor10 = activity.prefs.edit();
                editor10.putInt("sensitiv", 20);
                editor10.apply();
                StepCounterState.sensitivity = 20;
                activity.highlightSensitivity(activity.veryHighText);
                break;
            }
            case 12: {
                // Code 12 and the default branch are mirror images. Each switches the visible
                // screen and swaps which of settingImage and backImage is shown.
                ValviRenActivity.setVisibleScreen(activity, "main");
                activity.settingImage.setVisibility(View.VISIBLE);
                activity.backImage.setVisibility(View.GONE);
                break;
            }
            case 13: {
                // Codes 13 and 14 pass "imgClick" and "close" to the activity's imageRequester,
                // which acts on them.
                activity.imageRequester.clickedManager("imgClick");
                break;
            }
            case 14: {
                activity.imageRequester.clickedManager("close");
                break;
            }
            case 15: {
                activity.prefs = activity.getSharedPreferences("valviren", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor14 = activity.prefs.edit();
                // Codes 15, 16 and 17 store "stepcount", "stepDetector" or "acc" under "type" and
                // set MainActivity.stepType to the same string, so the stored choice and the
                // in-memory choice match.
                editor14.putString("type", "stepcount");
                editor14.apply();
                MainActivity.stepType = "stepcount";
                new CustomToast(activity, "با موفقیت ثبت شد", "acc");
                break;
            }
            case 16: {
                activity.prefs = activity.getSharedPreferences("valviren", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor15 = activity.prefs.edit();
                editor15.putString("type", "stepDetector");
                editor15.apply();
                MainActivity.stepType = "stepDetector";
                new CustomToast(activity, "با موفقیت ثبت شد", "acc");
                break;
            }
            case 17: {
                activity.prefs = activity.getSharedPreferences("valviren", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor16 = activity.prefs.edit();
                editor16.putString("type", "acc");
                editor16.apply();
                MainActivity.stepType = "acc";
                new CustomToast(activity, "با موفقیت ثبت شد", "acc");
                break;
            }
            case 18: {
                activity.notesText.setVisibility(View.VISIBLE);
                break;
            }
            case 19: {
                // The explanation text is shown in place of the dialog's main layout and given a
                // fixed placeholder.
                activity.dialogExplainText.setVisibility(View.VISIBLE);
                activity.dialogMainLayout.setVisibility(View.GONE);
                activity.dialogExplainText.setText("بدون توضیح ");
                break;
            }
            case 20: {
                // A stored "opOrCl" of 2 skips confirmation and resets at once. Any other value,
                // including the default 0 when the key is absent, opens the dialog instead.
                activity.prefs = activity.getSharedPreferences("dialog_confirmValviren", Context.MODE_PRIVATE);
                if (activity.prefs.getInt("opOrCl", 0) == 2) {
                    // activity.prefs must be switched back to "valviren" before editing; otherwise
                    // the reset would be written into the dialog settings file.
                    activity.prefs = activity.getSharedPreferences("valviren", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor21 = activity.prefs.edit();
                    editor21.putInt("userVal", 0);
                    editor21.apply();
                    activity.refreshView();
                    new CustomToast(activity, " گام شمار صفر شد", "acc");
                } else {
                    final Dialog d = new Dialog(activity);
                    // The title feature is requested before UiHelper.setupDialog loads the layout,
                    // because Android accepts window features only before content is added. The
                    // findViewById calls below depend on that layout being in place.
                    d.requestWindowFeature(Window.FEATURE_NO_TITLE);

                    UiHelper.setupDialog(
                            d,
                            R.layout.dialog_confirm,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            android.R.color.transparent
                    );

                    TextView txtdialogconfirm = d.findViewById(R.id.txt_dialog_confirm);
                    Button btndialogconfirmyes = d.findViewById(R.id.btn_dialog_confirm_yes);
                    Button btndialogconfirmno = d.findViewById(R.id.btn_dialog_confirm_no);
                    CheckBox cbdialogconfirmcheckbox = d.findViewById(R.id.cb_dialog_confirm_checkbox);

                    txtdialogconfirm.setText("گام شمار بدون اعمال صفر شود ؟");
                    btndialogconfirmyes.setText("بله");
                    btndialogconfirmno.setText("خیر");

                    // The checkbox gets CheckChangeListener code 3 with this listener. The yes
                    // button (mode 0) resets userVal, and the no button (mode 1) only dismisses
                    // the dialog.
                    cbdialogconfirmcheckbox.setOnCheckedChangeListener(new CheckChangeListener(3, this));
                    btndialogconfirmyes.setOnClickListener(new DialogClickListener(this, d, 0));
                    btndialogconfirmno.setOnClickListener(new DialogClickListener(this, d, 1));

                    d.show();
                }

                break;
            }
            case 21: {
                // Only a positive sensitivityFactor is recorded. It is passed to insertExercise
                // with the selected exercise id, calendar.getCurrentShamsiShort() and the time
                // text, and then userVal is reset to 0. A zero or negative factor writes nothing
                // and only shows a toast.
                if (activity.sensitivityFactor > 0) {
                    activity.settingsStore.insertExercise("گام شمار جزیره", 5, 0,
                            activity.sensitivityFactor, activity.selectedExercise.id,
                            activity.calendar.getCurrentShamsiShort(), UiHelper.getTimeText("time"));
                    activity.prefs = activity.getSharedPreferences("valviren", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor31 = activity.prefs.edit();
                    editor31.putInt("userVal", 0);
                    editor31.apply();
                    activity.refreshView();
                    new CustomToast(activity, "به کالری مجاز شما اضافه شد", "acc");
                } else {
                    new CustomToast(activity, "کالری سوزانده نشده", "den");
                }
                break;
            }
            default: {
                ValviRenActivity.setVisibleScreen(activity, "setting");
                activity.backImage.setVisibility(View.VISIBLE);
                activity.settingImage.setVisibility(View.GONE);
            }
        }
    }
}
