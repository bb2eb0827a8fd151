/*
 * Handles every clickable control on the Profile screen, choosing what to do from an integer
 * action code fixed when the listener is built, so one class serves many views. The branches read
 * pickers and text fields on the Profile activity and change them. When previewGender is false, a
 * branch writes the change to the profile store (DatabaseHelper) and the measurement store
 * (TrackerDbHelper), calls MainActivity.updateDailyGoal, and then calls loadProfiles. When
 * previewGender is true, a branch only writes the value into a TextView. Other branches pick an
 * activity level that case 4 later applies, rename, log out or delete the current profile, open
 * the backup screen, or open and close panels.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import app.actions.ContentValuesFactory;
import app.adapters.UiHelper;
import app.database.DatabaseHelper;
import app.tordevik.handlers.TrackerDbHelper;
import app.dispatch.TextFormatter;
import app.ui2.EditTextHelper;
import com.example.jazireh.Backup.BackupActivity;
import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;
import com.example.jazireh.login.Profile;
import com.example.jazireh.login.Sabtenammm;
import model.UserProfile;
import model.WeightRecord;

/**
 * Despatcher for Profile click callbacks.
 */
public final class ProfileClickListener2 implements android.view.View.OnClickListener {

    /**
     * The activity whose fields every branch reads and writes. This listener keeps no state of its
     * own apart from the action code.
     */
    public final Profile profile;
    /**
     * Picks the branch in onClick. Codes 0 to 21 have their own case, and any other value falls to
     * the default, which opens the gender panel.
     */
    public final int action;

    /**
     * Both fields are final, so a given listener instance runs the same branch on every click.
     */
    public ProfileClickListener2(Profile profile, int action) {
        this.profile = profile;
        this.action = action;
    }

    /**
     * Click callbacks run on the main thread, so the direct SQLiteDatabase calls in cases 12 and
     * 14 run there synchronously before the screen can redraw.
     */
    @Override
    public void onClick(View view) {
        // In the editing branches, an existing user (previewGender false) gets the change written
        // to the database at once and the daily goal recalculated. A new user's form only updates
        // the on-screen text and leaves saving to a later step.
        switch (action) {
            // Weight panel confirm. In save mode every record in weightList gets the new weight;
            // if the list is empty, one new WeightRecord is inserted instead.
            case 0: {
                Profile screen = profile;
                if (!screen.previewGender) {
                    // The whole part comes from weightPicker and the tenths from
                    // weightPickerAshar, so pickers at 72 and 5 give 72 + 0.5 = 72.5.
                    float weight = screen.weightPickerAshar.getValue() / 10f + screen.weightPicker.getValue();
                    // Each existing record is updated by its id with flag 0. The list is read
                    // fresh on each pass of the loop, so its size is checked every time.
                    if (screen.weightList.size() > 0) {
                        for (int i = 0; i < screen.weightList.size(); i++) {
                            TrackerDbHelper m = screen.measureRepository;
                            int id = screen.weightList.get(i).id;
                            m.updateWeightAddedFlag(weight, id, 0);
                        }
                    } else {
                        // The new record is also kept in screen.weightRecord, so the screen still
                        // holds the last record inserted here. Only userId, time, date and weight
                        // are set on it.
                        WeightRecord record = new WeightRecord();
                        screen.weightRecord = record;
                        record.userId = screen.currentProfile.id;
                        WeightRecord record3 = screen.weightRecord;
                        record3.time = Profile.cTime();
                        WeightRecord record2 = screen.weightRecord;
                        record2.date = screen.calendar.getCurrentShamsiShort();
                        WeightRecord record3b = screen.weightRecord;
                        record3b.weight = weight;
                        screen.measureRepository.insertWeight(record3b);
                    }

                    MainActivity mainActivity = screen.mainActivity;
                    UserProfile currentProfile = screen.currentProfile;
                    DatabaseHelper profileRepository = screen.profileRepository;
                    // Only the weight is new here. Age, the jensiyat value, height and activity
                    // all come from currentProfile, together with the "profile" tag and today's
                    // short Shamsi date.
                    mainActivity.updateDailyGoal(weight, currentProfile.age, currentProfile.jensiyat, currentProfile.height, currentProfile.activity, currentProfile, profileRepository, screen, "profile", screen.calendar.getCurrentShamsiShort());
                    new CustomToast(screen, "ویرایش با موفقیت انجام شد", "acc");
                    screen.weightRow.setVisibility(View.GONE);
                    // Runs after the writes and the goal update, so anything it reads sees the new
                    // values.
                    screen.loadProfiles();
                } else {
                    // Gives the same sum as the save path. The text is the float's toString, so 72
                    // and 5 show as "72.5" and 70 and 0 show as "70.0".
                    float whole = (float) screen.weightPickerAshar.getValue() / 10f;
                    float weight = screen.weightPicker.getValue() + whole;
                    TextView textView = screen.weightTxt;
                    StringBuilder text = new StringBuilder();
                    textView.setText(text.append(weight).toString());
                    screen.weightRow.setVisibility(View.GONE);
                }
                break;
            }

            // Height panel confirm. Only the picker's height is new, and the row is hidden after
            // both paths, not inside them as in case 0.
            case 1: {
                Profile screen = profile;
                if (!screen.previewGender) {
                    MainActivity mainActivity = screen.mainActivity;
                    UserProfile currentProfile = screen.currentProfile;
                    float weight = currentProfile.weight;
                    int age = currentProfile.age;
                    int gender = currentProfile.jensiyat;
                    int height = screen.heightPicker.getValue();
                    UserProfile currentProfile2 = screen.currentProfile;
                    DatabaseHelper profileRepository = screen.profileRepository;
                    // The height reaches storage only through updateDailyGoal here. This branch
                    // makes no direct database write of its own.
                    mainActivity.updateDailyGoal(weight, age, gender, height, currentProfile2.activity, currentProfile2, profileRepository, screen, "profile", screen.calendar.getCurrentShamsiShort());
                    new CustomToast(screen, "ویرایش با موفقیت انجام شد", "acc");
                    screen.loadProfiles();
                } else {
                    TextView textView = screen.heightTxt;
                    StringBuilder text = new StringBuilder();
                    textView.setText(text.append(screen.heightPicker.getValue()).toString());
                }
                screen.heightRow.setVisibility(View.GONE);
                break;
            }

            // Activity-level button 2. It highlights weakLayout and records level 2 in
            // activityLevel, and nothing is saved until case 4 runs. Cases 9, 18 and 19 follow the
            // same pattern for levels 3, 4 and 5.
            case 2: {
                profile.btnsLoadBackground(profile.weakLayout);
                profile.activityLevel = 2;
                break;
            }

            // Age panel confirm. Only agePicker's value is new; weight, the jensiyat value, height
            // and activity come from currentProfile.
            case 3: {
                Profile screen = profile;
                if (!screen.previewGender) {
                    MainActivity mainActivity = screen.mainActivity;
                    float weight = screen.currentProfile.weight;
                    int age = screen.agePicker.getValue();
                    UserProfile currentProfile = screen.currentProfile;
                    DatabaseHelper profileRepository = screen.profileRepository;
                    mainActivity.updateDailyGoal(weight, age, currentProfile.jensiyat, currentProfile.height, currentProfile.activity, currentProfile, profileRepository, screen, "profile", screen.calendar.getCurrentShamsiShort());
                    new CustomToast(screen, "ویرایش با موفقیت انجام شد", "acc");
                    screen.loadProfiles();
                } else {
                    TextView textView = screen.ageTxt;
                    StringBuilder text = new StringBuilder();
                    textView.setText(text.append(screen.agePicker.getValue()).toString());
                }
                screen.ageRow.setVisibility(View.GONE);
                break;
            }

            // Applies whatever activityLevel the level buttons left on the screen. If no level
            // button was clicked, the value Profile already held is used. Unlike the other save
            // branches, this one shows no toast.
            case 4: {
                Profile screen = profile;
                if (!screen.previewGender) {
                    MainActivity mainActivity = screen.mainActivity;
                    UserProfile currentProfile = screen.currentProfile;
                    DatabaseHelper profileRepository = screen.profileRepository;
                    int activityLevel = screen.activityLevel;
                    int age = currentProfile.age;
                    int gender = currentProfile.jensiyat;
                    int height = currentProfile.height;
                    // The picked level goes in the activity position, while the rest of the stats
                    // come from currentProfile.
                    mainActivity.updateDailyGoal(currentProfile.weight, age, gender, height, activityLevel, currentProfile, profileRepository, screen, "profile", screen.calendar.getCurrentShamsiShort());
                    screen.loadProfiles();
                } else {
                    // Outside immediate-save mode, the level is only applied to the form and
                    // previewGender is left set.
                    screen.setActivityLevel(screen.activityLevel);
                    screen.previewGender = true;
                }
                screen.activityRow.setVisibility(View.GONE);
                break;
            }

            // Gender panel confirm, driven by genderC. A value of 0 hides bardariLayout,
            // shirdehiLayout, line0 and line1, and a value of 1 handles their visibility as shown
            // below.
            case 5: {
                Profile screen = profile;
                if (!screen.previewGender) {
                    int gender = screen.genderC;
                    if (gender == 0) {
                        screen.bardariLayout.setVisibility(View.GONE);
                        screen.shirdehiLayout.setVisibility(View.GONE);
                        screen.line1.setVisibility(View.GONE);
                        screen.line0.setVisibility(View.GONE);
                        // With flag or shirdehi set, the save is left to the dialog's confirm
                        // button, and no goal update happens in this branch.
                        if (screen.flag || screen.shirdehi) {
                            // Confirm before switching gender while goals are set
                            Dialog dialog = new Dialog(screen);
                            // Feature 1 is Window.FEATURE_NO_TITLE, which Android accepts only
                            // before the dialog's content view is set.
                            dialog.requestWindowFeature(1);
                            UiHelper.setupDialog(dialog, R.layout.dialog_reset_hadaf, -2, -2, android.R.color.transparent);
                            TextView cancel = dialog.findViewById(R.id.txt_dialog_hadaf_no);
                            TextView confirm = dialog.findViewById(R.id.txt_dialog_hadaf_yes);
                            TextView msg = dialog.findViewById(R.id.txt_matn_dialog_hadaf);
                            msg.setText("شما هدف بارداری یا شیردهی ثبت کرده اید آیا مطمئن هستید که می خواهید جنسیت را برای خود تغییر دهید با اینکار این هدف ها به صورت خودکار غیر فعال میشوند و امکان بازگشت آن وجود ندارد ؟");
                            // Both buttons get a ProfileDialogClickListener2 holding this listener
                            // and the dialog, told apart by code 0 for confirm and 1 for cancel.
                            confirm.setOnClickListener(new ProfileDialogClickListener2(this, dialog, 0));
                            cancel.setOnClickListener(new ProfileDialogClickListener2(this, dialog, 1));
                            // show returns at once, so loadProfiles below runs before the user
                            // answers the dialog.
                            dialog.show();
                        } else {
                            MainActivity mainActivity = screen.mainActivity;
                            UserProfile currentProfile = screen.currentProfile;
                            DatabaseHelper profileRepository = screen.profileRepository;
                            int age = currentProfile.age;
                            int genderValue = screen.genderC;
                            int height = currentProfile.height;
                            int activity = currentProfile.activity;

                            // screen.genderC is passed in the gender position, so the recalculated
                            // goal already uses the new value.
                            mainActivity.updateDailyGoal(currentProfile.weight, age, genderValue, height, activity, currentProfile, profileRepository, screen, "profile", screen.calendar.getCurrentShamsiShort());
                            new CustomToast(screen, "ویرایش با موفقیت انجام شد", "acc");
                        }
                    } else if (gender == 1) {
                        MainActivity mainActivity = screen.mainActivity;
                        UserProfile currentProfile = screen.currentProfile;
                        DatabaseHelper profileRepository = screen.profileRepository;
                        int age = currentProfile.age;
                        int height = currentProfile.height;
                        int activity = currentProfile.activity;
                        mainActivity.updateDailyGoal(currentProfile.weight, age, gender, height, activity, currentProfile, profileRepository, screen, "profile", screen.calendar.getCurrentShamsiShort());
                        new CustomToast(screen, "ویرایش با موفقیت انجام شد", "acc");
                        // previewGender was false on entry to this branch, so unless
                        // updateDailyGoal or the toast changes it, the else path runs and the four
                        // sections become visible.
                        if (screen.previewGender) {
                            screen.bardariLayout.setVisibility(View.GONE);
                            screen.shirdehiLayout.setVisibility(View.GONE);
                            screen.line1.setVisibility(View.GONE);
                            screen.line0.setVisibility(View.GONE);
                        } else {
                            screen.bardariLayout.setVisibility(View.VISIBLE);
                            screen.shirdehiLayout.setVisibility(View.VISIBLE);
                            screen.line1.setVisibility(View.VISIBLE);
                            screen.line0.setVisibility(View.VISIBLE);
                        }
                    }
                    // Reached for every genderC value. A value other than 0 or 1 saves nothing but
                    // still reloads.
                    screen.loadProfiles();
                } else {
                    // The form-only path repeats the same section visibility rules without
                    // touching the database, then leaves previewGender set.
                    screen.setGender(screen.genderC);
                    int gender = screen.genderC;
                    if (gender == 0) {
                        screen.bardariLayout.setVisibility(View.GONE);
                        screen.shirdehiLayout.setVisibility(View.GONE);
                        screen.line1.setVisibility(View.GONE);
                        screen.line0.setVisibility(View.GONE);
                    } else if (gender == 1) {
                        // On this path previewGender was true on entry, so unless setGender
                        // changes it, the sections are hidden.
                        if (screen.previewGender) {
                            screen.bardariLayout.setVisibility(View.GONE);
                            screen.shirdehiLayout.setVisibility(View.GONE);
                            screen.line1.setVisibility(View.GONE);
                            screen.line0.setVisibility(View.GONE);
                        } else {
                            screen.bardariLayout.setVisibility(View.VISIBLE);
                            screen.shirdehiLayout.setVisibility(View.VISIBLE);
                            screen.line1.setVisibility(View.VISIBLE);
                            screen.line0.setVisibility(View.VISIBLE);
                        }
                    }
                    screen.previewGender = true;
                }
                // The gender panel closes in both modes, including while the confirmation dialog
                // is still open.
                screen.genderRow.setVisibility(View.GONE);
                break;
            }

            // Stomach size confirm. Input is rejected in order: empty, then failing
            // UiHelper.isDigitValid, then 300 or more. For example, 300 is refused and 299 passes
            // on to the save.
            case 6: {
                Profile screen = profile;
                if (EditTextHelper.textEquals(screen.stomackTxt, "")) {
                    new CustomToast(screen, "لطفا مقادیر صحیح وارد کنید", "den");
                } else if (!UiHelper.isDigitValid(screen.stomackTxt, "datNdare")) {
                    new CustomToast(screen, "لطفا مقادیر صحیح وارد کنید", "den");
                } else if (EditTextHelper.getIntValue(screen.stomackTxt) >= 300) {
                    new CustomToast(screen, "سایز وارد شده نمیتواند بالاتر از 300 باشد", "den");
                } else {
                    // Stored before the mode split, so the save, the form text and checkSizeGoals
                    // all use the same number.
                    screen.sizeStomack = EditTextHelper.getIntValue(screen.stomackTxt);
                    if (!screen.previewGender) {
                        DatabaseHelper repo = screen.profileRepository;
                        // The slot each size case replaces shows the order after the id: chest,
                        // stomach, butt, arm, leg. Here the new value goes in the second size
                        // slot, and the others come from currentProfile.
                        repo.updateBodyMeasures(screen.currentProfile.id, screen.currentProfile.doreGardan, screen.sizeStomack, screen.currentProfile.doreBasan, screen.currentProfile.doreBazo, screen.currentProfile.doreRan);
                        // The measurement updates below read currentProfile again after this
                        // reload.
                        screen.loadProfiles();
                        // Every record in weightList gets the sizes written to it. With an empty
                        // list, one new record is inserted that carries the current sizes and no
                        // weight.
                        if (screen.weightList.size() > 0) {
                            for (int i = 0; i < screen.weightList.size(); i++) {
                                TrackerDbHelper repoUpdate = screen.measureRepository;
                                int recId = screen.weightList.get(i).id;
                                // The update goes to the record id, with sizes in the same order
                                // as updateBodyMeasures. The butt slot here takes screen.sizeButt.
                                repoUpdate.updateBodyComposition(recId, screen.currentProfile.doreGardan, screen.sizeStomack, screen.sizeButt, screen.currentProfile.doreBazo, screen.currentProfile.doreRan);
                            }
                        } else {
                            // Only userId, time, date and the five sizes are set on this record,
                            // so its weight keeps the WeightRecord default.
                            WeightRecord rec = new WeightRecord();
                            screen.weightRecord = rec;
                            rec.userId = screen.currentProfile.id;
                            WeightRecord r = screen.weightRecord;
                            r.time = Profile.cTime();
                            WeightRecord r2 = screen.weightRecord;
                            r2.date = screen.calendar.getCurrentShamsiShort();
                            WeightRecord r3 = screen.weightRecord;
                            r3.chest = screen.currentProfile.doreGardan;
                            r3.stomach = screen.sizeStomack;
                            r3.leg = screen.currentProfile.doreRan;
                            r3.butt = screen.currentProfile.doreBasan;
                            r3.arm = screen.currentProfile.doreBazo;
                            screen.measureRepository.insertWeight(r3);
                        }
                    } else {
                        // In form-only mode the number with " cm " is written into backTxt, and
                        // nothing is stored.
                        TextFormatter.format(new StringBuilder(), screen.sizeStomack, " cm ", screen.backTxt);
                    }
                    // The row closes only after valid input. On a rejected value it stays open, so
                    // the user can correct it.
                    screen.backRow.setVisibility(View.GONE);
                    // Runs in both modes, passing the label for this measure.
                    Profile.checkSizeGoals(screen, "شکم");
                }
                break;
            }

            // Butt size confirm, with the same three checks and 300 limit as case 6. Here the row
            // is hidden before the mode split.
            case 7: {
                Profile screen = profile;
                if (EditTextHelper.textEquals(screen.buttSizeTxt, "")) {
                    new CustomToast(screen, "لطفا مقادیر صحیح وارد کنید", "den");
                } else {
                    if (!UiHelper.isDigitValid(screen.buttSizeTxt, "datNdare")) {
                        new CustomToast(screen, "لطفا مقادیر صحیح وارد کنید", "den");
                    } else if (EditTextHelper.getIntValue(screen.buttSizeTxt) >= 300) {
                        new CustomToast(screen, "سایز وارد شده نمیتواند بالاتر از 300 باشد", "den");
                    } else {
                        screen.sizeButt = EditTextHelper.getIntValue(screen.buttSizeTxt);
                        screen.buttRow.setVisibility(View.GONE);
                        if (!screen.previewGender) {
                            DatabaseHelper repo = screen.profileRepository;
                            int id = screen.currentProfile.id;
                            // The new value goes in the third size slot (butt), and the others
                            // come from currentProfile.
                            repo.updateBodyMeasures(id, screen.currentProfile.doreGardan, screen.currentProfile.doreKamar, screen.sizeButt, screen.currentProfile.doreBazo, screen.currentProfile.doreRan);
                            screen.loadProfiles();
                            if (screen.weightList.size() > 0) {
                                for (int i = 0; i < screen.weightList.size(); i++) {
                                    TrackerDbHelper repoUpdate = screen.measureRepository;
                                    int recId = screen.weightList.get(i).id;
                                    // Each listed record gets the same sizes as the profile row
                                    // just written.
                                    repoUpdate.updateBodyComposition(recId, screen.currentProfile.doreGardan, screen.currentProfile.doreKamar, screen.sizeButt, screen.currentProfile.doreBazo, screen.currentProfile.doreRan);
                                }
                            } else {
                                // The new record takes its stomach and butt values from screen
                                // fields and currentProfile as shown, not from the value just
                                // entered.
                                screen.weightRecord = new WeightRecord();
                                WeightRecord r = screen.weightRecord;
                                r.userId = screen.currentProfile.id;
                                WeightRecord r2 = screen.weightRecord;
                                r2.time = Profile.cTime();
                                WeightRecord r3 = screen.weightRecord;
                                r3.date = screen.calendar.getCurrentShamsiShort();
                                WeightRecord r4 = screen.weightRecord;
                                r4.chest = screen.currentProfile.doreGardan;
                                r4.stomach = screen.sizeStomack;
                                r4.leg = screen.currentProfile.doreRan;
                                r4.butt = screen.currentProfile.doreBasan;
                                r4.arm = screen.currentProfile.doreBazo;
                                screen.measureRepository.insertWeight(r4);
                            }
                        } else {
                            TextFormatter.format(new StringBuilder(), screen.sizeButt, " cm ", screen.buttTxt);
                        }
                        // Checks size goals for this measure in both modes, after the value has
                        // been stored or shown.
                        Profile.checkSizeGoals(screen, "باسن");
                    }
                }
                break;
            }

            // Leg size confirm, with the same checks and limit as case 6.
            case 8: {
                Profile screen = profile;
                if (EditTextHelper.textEquals(screen.legSizeTxt, "")) {
                    new CustomToast(screen, "لطفا مقادیر صحیح وارد کنید", "den");
                } else {
                    if (!UiHelper.isDigitValid(screen.legSizeTxt, "datNdare")) {
                        new CustomToast(screen, "لطفا مقادیر صحیح وارد کنید", "den");
                    } else if (EditTextHelper.getIntValue(screen.legSizeTxt) >= 300) {
                        new CustomToast(screen, "سایز وارد شده نمیتواند بالاتر از 300 باشد", "den");
                    } else {
                        screen.sizeLeg = EditTextHelper.getIntValue(screen.legSizeTxt);
                        if (!screen.previewGender) {
                            DatabaseHelper repo = screen.profileRepository;
                            // The new value goes in the last size slot (leg), and the others come
                            // from currentProfile.
                            repo.updateBodyMeasures(screen.currentProfile.id, screen.currentProfile.doreGardan, screen.currentProfile.doreKamar, screen.currentProfile.doreBasan, screen.currentProfile.doreBazo, screen.sizeLeg);
                            screen.loadProfiles();
                            if (screen.weightList.size() > 0) {
                                for (int i = 0; i < screen.weightList.size(); i++) {
                                    TrackerDbHelper repoUpdate = screen.measureRepository;
                                    int recId = screen.weightList.get(i).id;
                                    repoUpdate.updateBodyComposition(recId, screen.currentProfile.doreGardan, screen.currentProfile.doreKamar, screen.currentProfile.doreBasan, screen.currentProfile.doreBazo, screen.sizeLeg);
                                }
                            } else {
                                // A fresh record is created only when weightList is empty, and it
                                // carries sizeLeg as its leg value.
                                screen.weightRecord = new WeightRecord();
                                WeightRecord r = screen.weightRecord;
                                r.userId = screen.currentProfile.id;
                                WeightRecord r2 = screen.weightRecord;
                                r2.time = Profile.cTime();
                                WeightRecord r3 = screen.weightRecord;
                                r3.date = screen.calendar.getCurrentShamsiShort();
                                WeightRecord r4 = screen.weightRecord;
                                r4.chest = screen.currentProfile.doreGardan;
                                r4.stomach = screen.currentProfile.doreKamar;
                                r4.leg = screen.sizeLeg;
                                r4.butt = screen.currentProfile.doreBasan;
                                r4.arm = screen.currentProfile.doreBazo;
                                screen.measureRepository.insertWeight(r4);
                            }
                        } else {
                            TextFormatter.format(new StringBuilder(), screen.sizeLeg, " cm ", screen.legTxt);
                        }
                        // The row closes only on valid input, after either path has run.
                        screen.legRow.setVisibility(View.GONE);
                        Profile.checkSizeGoals(screen, "ران");
                    }
                }
                break;
            }

            // Activity-level button 3. It highlights midleLayout and leaves the level for case 4
            // to apply.
            case 9: {
                profile.btnsLoadBackground(profile.midleLayout);
                profile.activityLevel = 3;
                break;
            }

            // Arm size confirm, with the same checks and limit as case 6.
            case 10: {
                Profile screen = profile;
                if (EditTextHelper.textEquals(screen.armSizeTxt, "")) {
                    new CustomToast(screen, "لطفا مقادیر صحیح وارد کنید", "den");
                } else {
                    if (!UiHelper.isDigitValid(screen.armSizeTxt, "datNdare")) {
                        new CustomToast(screen, "لطفا مقادیر صحیح وارد کنید", "den");
                    } else if (EditTextHelper.getIntValue(screen.armSizeTxt) >= 300) {
                        new CustomToast(screen, "سایز وارد شده نمیتواند بالاتر از 300 باشد", "den");
                    } else {
                        screen.sizeArm = EditTextHelper.getIntValue(screen.armSizeTxt);
                        if (!screen.previewGender) {
                            DatabaseHelper repo = screen.profileRepository;
                            // The new value goes in the fourth size slot (arm), and the others
                            // come from currentProfile.
                            repo.updateBodyMeasures(screen.currentProfile.id, screen.currentProfile.doreGardan, screen.currentProfile.doreKamar, screen.currentProfile.doreBasan, screen.sizeArm, screen.currentProfile.doreRan);
                            screen.loadProfiles();
                            if (screen.weightList.size() > 0) {
                                for (int i = 0; i < screen.weightList.size(); i++) {
                                    TrackerDbHelper repoUpdate = screen.measureRepository;
                                    int recId = screen.weightList.get(i).id;
                                    repoUpdate.updateBodyComposition(recId, screen.currentProfile.doreGardan, screen.currentProfile.doreKamar, screen.currentProfile.doreBasan, screen.sizeArm, screen.currentProfile.doreRan);
                                }
                            } else {
                                // The new record's leg value comes from screen.sizeLeg and its arm
                                // value from the size just entered.
                                screen.weightRecord = new WeightRecord();
                                WeightRecord r = screen.weightRecord;
                                r.userId = screen.currentProfile.id;
                                WeightRecord r2 = screen.weightRecord;
                                r2.time = Profile.cTime();
                                WeightRecord r3 = screen.weightRecord;
                                r3.date = screen.calendar.getCurrentShamsiShort();
                                WeightRecord r4 = screen.weightRecord;
                                r4.chest = screen.currentProfile.doreGardan;
                                r4.stomach = screen.currentProfile.doreKamar;
                                r4.leg = screen.sizeLeg;
                                r4.butt = screen.currentProfile.doreBasan;
                                r4.arm = screen.sizeArm;
                                screen.measureRepository.insertWeight(r4);
                            }
                        } else {
                            TextFormatter.format(new StringBuilder(), screen.sizeArm, " cm ", screen.armTxt);
                        }
                        screen.armRow.setVisibility(View.GONE);
                        Profile.checkSizeGoals(screen, "بازو");
                    }
                }
                break;
            }

            // Chest size confirm, with the same checks and limit as case 6.
            case 11: {
                Profile screen = profile;
                if (EditTextHelper.textEquals(screen.chestSizeTxt, "")) {
                    new CustomToast(screen, "لطفا مقادیر صحیح وارد کنید", "den");
                } else {
                    if (!UiHelper.isDigitValid(screen.chestSizeTxt, "datNdare")) {
                        new CustomToast(screen, "لطفا مقادیر صحیح وارد کنید", "den");
                    } else if (EditTextHelper.getIntValue(screen.chestSizeTxt) >= 300) {
                        new CustomToast(screen, "سایز وارد شده نمیتواند بالاتر از 300 باشد", "den");
                    } else {
                        screen.sizeChest = EditTextHelper.getIntValue(screen.chestSizeTxt);
                        if (!screen.previewGender) {
                            DatabaseHelper repo = screen.profileRepository;
                            // The new value goes in the first size slot (chest), and the others
                            // come from currentProfile.
                            repo.updateBodyMeasures(screen.currentProfile.id, screen.sizeChest, screen.currentProfile.doreKamar, screen.currentProfile.doreBasan, screen.currentProfile.doreBazo, screen.currentProfile.doreRan);
                            screen.loadProfiles();
                            if (screen.weightList.size() > 0) {
                                for (int i = 0; i < screen.weightList.size(); i++) {
                                    int recId = screen.weightList.get(i).id;
                                    TrackerDbHelper repoUpdate = screen.measureRepository;
                                    repoUpdate.updateBodyComposition(recId, screen.sizeChest, screen.currentProfile.doreKamar, screen.currentProfile.doreBasan, screen.currentProfile.doreBazo, screen.currentProfile.doreRan);
                                }
                            } else {
                                // Inserted only when no records exist for weightList to update,
                                // and it carries the new chest value.
                                screen.weightRecord = new WeightRecord();
                                WeightRecord r = screen.weightRecord;
                                r.userId = screen.currentProfile.id;
                                WeightRecord r2 = screen.weightRecord;
                                r2.time = Profile.cTime();
                                WeightRecord r3 = screen.weightRecord;
                                r3.date = screen.calendar.getCurrentShamsiShort();
                                WeightRecord r4 = screen.weightRecord;
                                r4.chest = screen.sizeChest;
                                r4.stomach = screen.currentProfile.doreKamar;
                                r4.leg = screen.sizeLeg;
                                r4.butt = screen.currentProfile.doreBasan;
                                r4.arm = screen.currentProfile.doreBazo;
                                screen.measureRepository.insertWeight(r4);
                            }
                        } else {
                            TextFormatter.format(new StringBuilder(), screen.sizeChest, " cm ", screen.chestTxt);
                        }
                        screen.chestRow.setVisibility(View.GONE);
                        Profile.checkSizeGoals(screen, "سینه");
                    }
                }
                break;
            }

            // Rename. An empty field is refused first, then any name already in profileList.
            case 12: {
                Profile screen = profile;
                if (UiHelper.textEquals(screen.changeName, "")) {
                    new CustomToast(screen, "لطفا اسم جدید را وارد کنید", "den");
                } else {
                    // j works as a flag: it becomes 1 on any match and is never reset, so one
                    // match is enough to reject.
                    int j = 0;
                    for (int i = 0; i < screen.profileList.size(); i++) {
                        // The comparison is exact and case-sensitive against the trimmed input.
                        // The current profile's own entry is also in the list, so entering its
                        // present name again counts as a duplicate.
                        if (screen.profileList.get(i).name.equals(screen.changeName.getText().toString().trim())) {
                            j = 1;
                        }
                    }
                    if (j != 0) {
                        new CustomToast(screen, "این اسم تکراری است", "den");
                    } else {
                        DatabaseHelper repo = screen.profileRepository;
                        int id = screen.currentProfile.id;
                        String name = screen.changeName.getText().toString();

                        // Updates only the name column of user_table for this id, with the id
                        // passed as a bound argument.
                        SQLiteDatabase db = repo.getWritableDatabase();

                        ContentValues cv = ContentValuesFactory.create("name", name);

                        db.update("user_table", cv, "id =? ", new String[]{String.valueOf(id)});
                        // Hides the keyboard and clears focus before the edit views are swapped
                        // for nameTxt.
                        Object systemService = screen.getSystemService(Context.INPUT_METHOD_SERVICE);
                        ((InputMethodManager) systemService).hideSoftInputFromWindow(screen.changeName.getWindowToken(), 0);
                        screen.changeName.clearFocus();
                        screen.nameTxt.setText(screen.changeName.getText().toString());
                        screen.nameEdit2.setVisibility(View.GONE);
                        screen.changeName.setVisibility(View.GONE);
                        screen.nameTxt.setVisibility(View.VISIBLE);
                        // After the stored name changes, the toast is shown and loadProfiles
                        // refreshes the screen from the database.
                        new CustomToast(screen, "با موفقیت ثبت شد.", "acc");
                        screen.loadProfiles();
                    }
                }
                break;
            }

            // Logout. Mode 0 is Context.MODE_PRIVATE, and putting a null string removes the
            // "token" key. apply writes it asynchronously.
            case 13: {
                Profile screen = profile;
                SharedPreferences prefs = screen.getSharedPreferences("token", 0);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("token", null);
                editor.apply();
                // Starts the sign-up screen and finishes this activity, so Back does not return to
                // Profile.
                screen.startActivity(new Intent(screen, Sabtenammm.class));
                screen.finish();
                break;
            }

            // Deletes the current profile. The confirm dialog is closed first, and the loading
            // layout stays visible until the work below is done.
            case 14: {
                Profile screen = profile;

                screen.diag.dismiss();
                screen.loadingLayout.setVisibility(View.VISIBLE);

                DatabaseHelper repo = screen.profileRepository;

                SQLiteDatabase db = repo.getWritableDatabase();

                String currentProfileId = String.valueOf(screen.currentProfile.id);
                // Only the current profile's row is deleted here. Its weight records are removed next.
                db.delete("user_table", "id = ?", new String[]{currentProfileId});

                // The old list is cleared before being replaced by this user's weight records.
                screen.profileItems.clear();
                screen.profileItems = screen.measureRepository.getWeightsByUser(screen.currentProfile.id);

                // Each record whose userId matches the deleted profile is removed by its row id.
                for (int i = 0; i < screen.profileItems.size(); i++) {
                    if (screen.currentProfile.id == ((WeightRecord) screen.profileItems.get(i)).userId) {
                        screen.measureRepository.deleteRow(((WeightRecord) screen.profileItems.get(i)).id);
                    }
                }

                // The remaining profiles are read back from storage. If none is flagged as
                // selected, the first one is flagged in memory here and written to storage by the
                // loop below.
                screen.profileList.clear();
                screen.profileList = screen.profileRepository.getUserRecords();
                boolean anySelected = false;
                for (UserProfile p : screen.profileList) {
                    if (p.userSelected == 1) {
                        anySelected = true;
                    }
                }
                // With no profiles left, nothing is flagged and currentProfile still refers to the
                // deleted profile.
                if (!anySelected && !screen.profileList.isEmpty()) {
                    screen.profileList.get(0).userSelected = 1;
                }

                // Re-select the profile flagged as selected
                for (int i = 0; i < screen.profileList.size(); i++) {
                    UserProfile userProfile = screen.profileList.get(i);
                    // Any profile still flagged as selected has userSelected written back and
                    // becomes currentProfile. If several match, the last one wins. If none was
                    // flagged, the first remaining profile has been flagged above.
                    if (userProfile.userSelected == 1) {
                        int selectedId = screen.profileList.get(i).id;
                        SQLiteDatabase writableDatabase = screen.profileRepository.getWritableDatabase();
                        ContentValues cv = new ContentValues();
                        cv.put("userSelected", 1);

                        writableDatabase.update("user_table", cv, "id =? ", new String[]{String.valueOf(selectedId)});

                        screen.currentProfile = screen.profileList.get(i);
                    }
                }
                // Runs once every delete and selection update has finished, so the reload sees the
                // final state.
                screen.loadProfiles();
                screen.loadingLayout.setVisibility(View.GONE);
                break;
            }

            // Closes the dialog held in diag and does nothing else.
            case 15: {
                profile.diag.dismiss();
                break;
            }

            // Does the same as case 15: only the dialog is closed.
            case 16: {
                profile.diag.dismiss();
                break;
            }

            // Opens the backup screen with extra "where" set to "main" and keeps this activity
            // open beneath it.
            case 17: {
                Profile screen = profile;
                screen.startActivity(new Intent(screen, BackupActivity.class).putExtra("where", "main"));
                break;
            }

            // Same pattern as cases 2 and 9: the level is held in activityLevel until case 4
            // applies it.
            case 18: { // workout level 4
                profile.btnsLoadBackground(profile.strongLayout);
                profile.activityLevel = 4;
                break;
            }

            // Highlights vgstrongLayout. The level is applied only when case 4 runs.
            case 19: { // workout level 5
                profile.btnsLoadBackground(profile.vgstrongLayout);
                profile.activityLevel = 5;
                break;
            }

            // Only opens the panel. Case 0 reads the pickers and closes it again.
            case 20: { // show weight panel
                profile.weightRow.setVisibility(View.VISIBLE);
                break;
            }

            // Only opens the panel. Case 1 applies the height and closes it.
            case 21: { // show height panel
                profile.heightRow.setVisibility(View.VISIBLE);
                break;
            }

            // Catches every action code not matched above. Case 5 closes this panel again.
            default: { // show gender panel
                profile.genderRow.setVisibility(View.VISIBLE);
                break;
            }
        }
    }
}
