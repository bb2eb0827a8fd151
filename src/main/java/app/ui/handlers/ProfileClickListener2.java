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
     * The screen whose views, pickers and fields every branch reads and writes. The listener holds
     * no state of its own.
     */
    public final Profile profile;
    /**
     * Chooses the branch onClick runs. It is fixed at construction, so each control gets its own
     * instance with its own code. 0–21 are matched explicitly and any other value shows the gender
     * panel.
     */
    public final int action;

    public ProfileClickListener2(Profile profile, int action) {
        this.profile = profile;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // In the editing branches, editMode 0 writes the change to the database at once and
        // recalculates the daily goal. Any other value only updates the on-screen text and leaves
        // saving to a later step.
        switch (action) {
            case 0: {
                Profile screen = profile;
                if (screen.editMode == 0) {
                    // The decimal picker holds tenths and is added to the whole picker. For
                    // example, whole 72 and decimal 5 give 72 + 5/10 = 72.5.
                    float weight = screen.decimalPicker.getValue() / 10f + screen.wholePicker.getValue();
                    // With existing measurement records, every record in the list gets the new
                    // weight. With none, a single new record is created instead, so an empty list
                    // never leaves the weight unsaved.
                    if (screen.measurements.size() > 0) {
                        for (int i = 0; i < screen.measurements.size(); i++) {
                            TrackerDbHelper m = screen.measureDaoForUpdate;
                            int id = screen.measurements.get(i).id;
                            m.updateWeightAddedFlag(weight, id, 0);
                        }
                    } else {
                        WeightRecord record = new WeightRecord();
                        // The new record is also kept on the screen as settingsRecord, not just
                        // passed to insertWeight.
                        screen.settingsRecord = record;
                        record.profileId = screen.currentProfile.id;
                        WeightRecord record3 = screen.settingsRecord;
                        record3.time = Profile.currentTime();
                        WeightRecord record2 = screen.settingsRecord;
                        record2.date = screen.calendar.getCurrentShamsiShort();
                        WeightRecord record3b = screen.settingsRecord;
                        record3b.weight = weight;
                        screen.measureDaoForUpdate.insertWeight(record3b);
                    }

                    MainActivity mainActivity = screen.mainActivity;
                    UserProfile currentProfile = screen.currentProfile;
                    DatabaseHelper profileRepository = screen.profileRepository;
                    // Recalculated with the freshly picked weight and the stored age, gender,
                    // height and activity. It runs before loadProfiles, so the reload sees the
                    // result.
                    mainActivity.updateDailyGoal(weight, currentProfile.age, currentProfile.gender, currentProfile.height, currentProfile.activity, currentProfile, profileRepository, screen, "profile", screen.calendar.getCurrentShamsiShort());
                    new CustomToast(screen, "ویرایش با موفقیت انجام شد", "acc");
                    screen.weightPanel.setVisibility(View.GONE);
                    screen.loadProfiles();
                } else {
                    // Same sum as the other branch, tenths plus whole, but it is only shown in the
                    // text field and not stored.
                    float whole = (float) screen.decimalPicker.getValue() / 10f;
                    float weight = screen.wholePicker.getValue() + whole;
                    TextView textView = screen.weightText;
                    StringBuilder text = new StringBuilder();
                    textView.setText(text.append(weight).toString());
                    screen.weightPanel.setVisibility(View.GONE);
                }
                break;
            }

            case 1: {
                Profile screen = profile;
                if (screen.editMode == 0) {
                    MainActivity mainActivity = screen.mainActivity;
                    UserProfile currentProfile = screen.currentProfile;
                    // Only the height comes from the picker. Weight, age, gender and activity stay
                    // as stored on the current profile.
                    float weight = currentProfile.weight;
                    int age = currentProfile.age;
                    int gender = currentProfile.gender;
                    int height = screen.heightPicker.getValue();
                    UserProfile currentProfile2 = screen.currentProfile;
                    DatabaseHelper profileRepository = screen.profileRepository;
                    mainActivity.updateDailyGoal(weight, age, gender, height, currentProfile2.activity, currentProfile2, profileRepository, screen, "profile", screen.calendar.getCurrentShamsiShort());
                    new CustomToast(screen, "ویرایش با موفقیت انجام شد", "acc");
                    screen.loadProfiles();
                } else {
                    TextView textView = screen.heightText;
                    StringBuilder text = new StringBuilder();
                    textView.setText(text.append(screen.heightPicker.getValue()).toString());
                }
                // The height panel closes in both modes, unlike the weight panel, which each
                // branch closes on its own.
                screen.heightPanel.setVisibility(View.GONE);
                break;
            }

            case 2: {
                // Picking a workout level only highlights it and remembers it in activityLevel.
                // Nothing is saved until action 4 confirms.
                profile.highlightWorkoutLayout(profile.workoutLayout2);
                profile.activityLevel = 2;
                break;
            }

            case 3: {
                Profile screen = profile;
                if (screen.editMode == 0) {
                    MainActivity mainActivity = screen.mainActivity;
                    float weight = screen.currentProfile.weight;
                    // Only the age comes from the picker. The other inputs are taken from the
                    // stored profile.
                    int age = screen.agePicker.getValue();
                    UserProfile currentProfile = screen.currentProfile;
                    DatabaseHelper profileRepository = screen.profileRepository;
                    mainActivity.updateDailyGoal(weight, age, currentProfile.gender, currentProfile.height, currentProfile.activity, currentProfile, profileRepository, screen, "profile", screen.calendar.getCurrentShamsiShort());
                    new CustomToast(screen, "ویرایش با موفقیت انجام شد", "acc");
                    screen.loadProfiles();
                } else {
                    TextView textView = screen.ageText;
                    StringBuilder text = new StringBuilder();
                    textView.setText(text.append(screen.agePicker.getValue()).toString());
                }
                screen.agePanel.setVisibility(View.GONE);
                break;
            }

            case 4: {
                Profile screen = profile;
                if (screen.editMode == 0) {
                    MainActivity mainActivity = screen.mainActivity;
                    UserProfile currentProfile = screen.currentProfile;
                    DatabaseHelper profileRepository = screen.profileRepository;
                    // This is the level last picked through actions 2, 9, 18 or 19, or whatever
                    // activityLevel held before any pick.
                    int activityLevel = screen.activityLevel;
                    int age = currentProfile.age;
                    int gender = currentProfile.gender;
                    int height = currentProfile.height;
                    mainActivity.updateDailyGoal(currentProfile.weight, age, gender, height, activityLevel, currentProfile, profileRepository, screen, "profile", screen.calendar.getCurrentShamsiShort());
                    // Unlike the weight, height, age and gender branches, this branch shows no
                    // toast.
                    screen.loadProfiles();
                } else {
                    // Outside immediate-save mode, the level is only applied to the form and
                    // editMode is left at 1.
                    screen.setActivityLevel(screen.activityLevel);
                    screen.editMode = 1;
                }
                screen.activityPanel.setVisibility(View.GONE);
                break;
            }

            case 5: {
                Profile screen = profile;
                if (screen.editMode == 0) {
                    int gender = screen.genderValue;
                    // Gender 0 always hides the four sections, whether or not the change is
                    // confirmed.
                    if (gender == 0) {
                        screen.sectionA.setVisibility(View.GONE);
                        screen.sectionB.setVisibility(View.GONE);
                        screen.sectionC.setVisibility(View.GONE);
                        screen.sectionD.setVisibility(View.GONE);
                        // When either goal flag is set, the goal is not recalculated here. The
                        // outcome is left to ProfileDialogClickListener2, with index 0 on the
                        // confirm button and index 1 on cancel.
                        if (screen.hasWeightGoal || screen.hasDietGoal) {
                            // Confirm before switching gender while goals are set
                            Dialog dialog = new Dialog(screen);
                            // 1 is Window.FEATURE_NO_TITLE, and it must be requested before the
                            // dialog's content is set.
                            dialog.requestWindowFeature(1);
                            UiHelper.setupDialog(dialog, R.layout.dialog_reset_hadaf, -2, -2, android.R.color.transparent);
                            TextView cancel = dialog.findViewById(R.id.txt_dialog_hadaf_no);
                            TextView confirm = dialog.findViewById(R.id.txt_dialog_hadaf_yes);
                            TextView msg = dialog.findViewById(R.id.txt_matn_dialog_hadaf);
                            msg.setText("شما هدف بارداری یا شیردهی ثبت کرده اید آیا مطمئن هستید که می خواهید جنسیت را برای خود تغییر دهید با اینکار این هدف ها به صورت خودکار غیر فعال میشوند و امکان بازگشت آن وجود ندارد ؟");
                            confirm.setOnClickListener(new ProfileDialogClickListener2(this, dialog, 0));
                            cancel.setOnClickListener(new ProfileDialogClickListener2(this, dialog, 1));
                            dialog.show();
                        } else {
                            MainActivity mainActivity = screen.mainActivity;
                            UserProfile currentProfile = screen.currentProfile;
                            DatabaseHelper profileRepository = screen.profileRepository;
                            int age = currentProfile.age;
                            int genderValue = screen.genderValue;
                            int height = currentProfile.height;
                            int activity = currentProfile.activity;

                            // This is the genderValue chosen on screen, not the gender stored on
                            // the current profile.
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
                        // For gender 1, the hideSections flag decides whether the four sections
                        // are shown or hidden.
                        if (screen.hideSections) {
                            screen.sectionA.setVisibility(View.GONE);
                            screen.sectionB.setVisibility(View.GONE);
                            screen.sectionC.setVisibility(View.GONE);
                            screen.sectionD.setVisibility(View.GONE);
                        } else {
                            screen.sectionA.setVisibility(View.VISIBLE);
                            screen.sectionB.setVisibility(View.VISIBLE);
                            screen.sectionC.setVisibility(View.VISIBLE);
                            screen.sectionD.setVisibility(View.VISIBLE);
                        }
                    }
                    // This runs even while the confirmation dialog is still open, and also for
                    // gender values other than 0 and 1, which change nothing else.
                    screen.loadProfiles();
                } else {
                    // The form-only path repeats the same section visibility rules without
                    // touching the database, then leaves editMode at 1.
                    screen.setGender(screen.genderValue);
                    int gender = screen.genderValue;
                    if (gender == 0) {
                        screen.sectionA.setVisibility(View.GONE);
                        screen.sectionB.setVisibility(View.GONE);
                        screen.sectionC.setVisibility(View.GONE);
                        screen.sectionD.setVisibility(View.GONE);
                    } else if (gender == 1) {
                        if (screen.hideSections) {
                            screen.sectionA.setVisibility(View.GONE);
                            screen.sectionB.setVisibility(View.GONE);
                            screen.sectionC.setVisibility(View.GONE);
                            screen.sectionD.setVisibility(View.GONE);
                        } else {
                            screen.sectionA.setVisibility(View.VISIBLE);
                            screen.sectionB.setVisibility(View.VISIBLE);
                            screen.sectionC.setVisibility(View.VISIBLE);
                            screen.sectionD.setVisibility(View.VISIBLE);
                        }
                    }
                    screen.editMode = 1;
                }
                screen.genderPanel.setVisibility(View.GONE);
                break;
            }

            case 6: {
                Profile screen = profile;
                // The checks run in a fixed order: empty, then digits only, then size. parseInt is
                // reached only after isDigitValid has passed.
                if (EditTextHelper.isEmptyText(screen.stomachInput, "")) {
                    new CustomToast(screen, "لطفا مقادیر صحیح وارد کنید", "den");
                } else if (!UiHelper.isDigitValid(screen.stomachInput, "datNdare")) {
                    new CustomToast(screen, "لطفا مقادیر صحیح وارد کنید", "den");
                } else if (EditTextHelper.parseInt(screen.stomachInput) >= 300) {
                    new CustomToast(screen, "سایز وارد شده نمیتواند بالاتر از 300 باشد", "den");
                } else {
                    screen.stomachSize = EditTextHelper.parseInt(screen.stomachInput);
                    if (screen.editMode == 0) {
                        DatabaseHelper repo = screen.profileRepository;
                        // The profile row is rewritten with only the stomach size replaced. Every
                        // other measure is taken from currentProfile.
                        repo.updateBodyMeasures(screen.currentProfile.id, screen.currentProfile.chest, screen.stomachSize, screen.currentProfile.butt, screen.currentProfile.arm, screen.currentProfile.leg);
                        screen.loadProfiles();
                        // As with weight, every listed measurement record is updated, or one new
                        // record is inserted when the list is empty.
                        if (screen.measurements.size() > 0) {
                            for (int i = 0; i < screen.measurements.size(); i++) {
                                TrackerDbHelper repoUpdate = screen.measureDaoForUpdate;
                                int recId = screen.measurements.get(i).id;
                                repoUpdate.updateBodyComposition(recId, screen.currentProfile.chest, screen.stomachSize, screen.buttSizeValue, screen.currentProfile.arm, screen.currentProfile.leg);
                            }
                        } else {
                            WeightRecord rec = new WeightRecord();
                            screen.settingsRecord = rec;
                            rec.profileId = screen.currentProfile.id;
                            WeightRecord r = screen.settingsRecord;
                            r.time = Profile.currentTime();
                            WeightRecord r2 = screen.settingsRecord;
                            r2.date = screen.calendar.getCurrentShamsiShort();
                            WeightRecord r3 = screen.settingsRecord;
                            r3.chest = screen.currentProfile.chest;
                            r3.stomach = screen.stomachSize;
                            r3.leg = screen.currentProfile.leg;
                            r3.butt = screen.currentProfile.butt;
                            r3.arm = screen.currentProfile.arm;
                            screen.measureDaoForUpdate.insertWeight(r3);
                        }
                    } else {
                        // In form mode the value is only shown, as the number followed by " cm ".
                        TextFormatter.showIntWithUnit(new StringBuilder(), screen.stomachSize, " cm ", screen.backSizeText);
                    }
                    screen.stomachPanel.setVisibility(View.GONE);
                    // This runs in both modes, after the panel has been hidden.
                    Profile.applyMeasurementChange(screen, "شکم");
                }
                break;
            }

            case 7: {
                Profile screen = profile;
                // Same validation chain as the stomach size: empty, digits, then below 300.
                if (EditTextHelper.isEmptyText(screen.buttInput, "")) {
                    new CustomToast(screen, "لطفا مقادیر صحیح وارد کنید", "den");
                } else {
                    if (!UiHelper.isDigitValid(screen.buttInput, "datNdare")) {
                        new CustomToast(screen, "لطفا مقادیر صحیح وارد کنید", "den");
                    } else if (EditTextHelper.parseInt(screen.buttInput) >= 300) {
                        new CustomToast(screen, "سایز وارد شده نمیتواند بالاتر از 300 باشد", "den");
                    } else {
                        screen.buttSizeValue = EditTextHelper.parseInt(screen.buttInput);
                        // Here the panel is hidden before saving, while the other measurement
                        // branches hide it afterwards.
                        screen.buttPanel.setVisibility(View.GONE);
                        if (screen.editMode == 0) {
                            DatabaseHelper repo = screen.profileRepository;
                            int id = screen.currentProfile.id;
                            // Only the butt size is replaced in the profile row. The other
                            // measures are read from currentProfile.
                            repo.updateBodyMeasures(id, screen.currentProfile.chest, screen.currentProfile.stomach, screen.buttSizeValue, screen.currentProfile.arm, screen.currentProfile.leg);
                            screen.loadProfiles();
                            if (screen.measurements.size() > 0) {
                                for (int i = 0; i < screen.measurements.size(); i++) {
                                    TrackerDbHelper repoUpdate = screen.measureDaoForUpdate;
                                    int recId = screen.measurements.get(i).id;
                                    repoUpdate.updateBodyComposition(recId, screen.currentProfile.chest, screen.currentProfile.stomach, screen.buttSizeValue, screen.currentProfile.arm, screen.currentProfile.leg);
                                }
                            } else {
                                screen.settingsRecord = new WeightRecord();
                                WeightRecord r = screen.settingsRecord;
                                r.profileId = screen.currentProfile.id;
                                WeightRecord r2 = screen.settingsRecord;
                                r2.time = Profile.currentTime();
                                WeightRecord r3 = screen.settingsRecord;
                                r3.date = screen.calendar.getCurrentShamsiShort();
                                WeightRecord r4 = screen.settingsRecord;
                                r4.chest = screen.currentProfile.chest;
                                r4.stomach = screen.stomachSize;
                                r4.leg = screen.currentProfile.leg;
                                r4.butt = screen.currentProfile.butt;
                                r4.arm = screen.currentProfile.arm;
                                screen.measureDaoForUpdate.insertWeight(r4);
                            }
                        } else {
                            TextFormatter.showIntWithUnit(new StringBuilder(), screen.buttSizeValue, " cm ", screen.buttSizeText);
                        }
                        Profile.applyMeasurementChange(screen, "باسن");
                    }
                }
                break;
            }

            case 8: {
                Profile screen = profile;
                // Same validation chain: empty, digits, then below 300.
                if (EditTextHelper.isEmptyText(screen.legInput, "")) {
                    new CustomToast(screen, "لطفا مقادیر صحیح وارد کنید", "den");
                } else {
                    if (!UiHelper.isDigitValid(screen.legInput, "datNdare")) {
                        new CustomToast(screen, "لطفا مقادیر صحیح وارد کنید", "den");
                    } else if (EditTextHelper.parseInt(screen.legInput) >= 300) {
                        new CustomToast(screen, "سایز وارد شده نمیتواند بالاتر از 300 باشد", "den");
                    } else {
                        screen.legSizeValue = EditTextHelper.parseInt(screen.legInput);
                        if (screen.editMode == 0) {
                            DatabaseHelper repo = screen.profileRepository;
                            // Only the leg size is replaced in the profile row.
                            repo.updateBodyMeasures(screen.currentProfile.id, screen.currentProfile.chest, screen.currentProfile.stomach, screen.currentProfile.butt, screen.currentProfile.arm, screen.legSizeValue);
                            screen.loadProfiles();
                            if (screen.measurements.size() > 0) {
                                for (int i = 0; i < screen.measurements.size(); i++) {
                                    TrackerDbHelper repoUpdate = screen.measureDaoForUpdate;
                                    int recId = screen.measurements.get(i).id;
                                    repoUpdate.updateBodyComposition(recId, screen.currentProfile.chest, screen.currentProfile.stomach, screen.currentProfile.butt, screen.currentProfile.arm, screen.legSizeValue);
                                }
                            } else {
                                screen.settingsRecord = new WeightRecord();
                                WeightRecord r = screen.settingsRecord;
                                r.profileId = screen.currentProfile.id;
                                WeightRecord r2 = screen.settingsRecord;
                                r2.time = Profile.currentTime();
                                WeightRecord r3 = screen.settingsRecord;
                                r3.date = screen.calendar.getCurrentShamsiShort();
                                WeightRecord r4 = screen.settingsRecord;
                                r4.chest = screen.currentProfile.chest;
                                r4.stomach = screen.currentProfile.stomach;
                                r4.leg = screen.legSizeValue;
                                r4.butt = screen.currentProfile.butt;
                                r4.arm = screen.currentProfile.arm;
                                screen.measureDaoForUpdate.insertWeight(r4);
                            }
                        } else {
                            TextFormatter.showIntWithUnit(new StringBuilder(), screen.legSizeValue, " cm ", screen.legSizeText);
                        }
                        screen.legPanel.setVisibility(View.GONE);
                        Profile.applyMeasurementChange(screen, "ران");
                    }
                }
                break;
            }

            case 9: {
                // This selects level 3. Like action 2, it is not saved until action 4.
                profile.highlightWorkoutLayout(profile.workoutLayout3);
                profile.activityLevel = 3;
                break;
            }

            case 10: {
                Profile screen = profile;
                // Same validation chain: empty, digits, then below 300.
                if (EditTextHelper.isEmptyText(screen.armInput, "")) {
                    new CustomToast(screen, "لطفا مقادیر صحیح وارد کنید", "den");
                } else {
                    if (!UiHelper.isDigitValid(screen.armInput, "datNdare")) {
                        new CustomToast(screen, "لطفا مقادیر صحیح وارد کنید", "den");
                    } else if (EditTextHelper.parseInt(screen.armInput) >= 300) {
                        new CustomToast(screen, "سایز وارد شده نمیتواند بالاتر از 300 باشد", "den");
                    } else {
                        screen.armSizeValue = EditTextHelper.parseInt(screen.armInput);
                        if (screen.editMode == 0) {
                            DatabaseHelper repo = screen.profileRepository;
                            // Only the arm size is replaced in the profile row.
                            repo.updateBodyMeasures(screen.currentProfile.id, screen.currentProfile.chest, screen.currentProfile.stomach, screen.currentProfile.butt, screen.armSizeValue, screen.currentProfile.leg);
                            screen.loadProfiles();
                            if (screen.measurements.size() > 0) {
                                for (int i = 0; i < screen.measurements.size(); i++) {
                                    TrackerDbHelper repoUpdate = screen.measureDaoForUpdate;
                                    int recId = screen.measurements.get(i).id;
                                    repoUpdate.updateBodyComposition(recId, screen.currentProfile.chest, screen.currentProfile.stomach, screen.currentProfile.butt, screen.armSizeValue, screen.currentProfile.leg);
                                }
                            } else {
                                screen.settingsRecord = new WeightRecord();
                                WeightRecord r = screen.settingsRecord;
                                r.profileId = screen.currentProfile.id;
                                WeightRecord r2 = screen.settingsRecord;
                                r2.time = Profile.currentTime();
                                WeightRecord r3 = screen.settingsRecord;
                                r3.date = screen.calendar.getCurrentShamsiShort();
                                WeightRecord r4 = screen.settingsRecord;
                                r4.chest = screen.currentProfile.chest;
                                r4.stomach = screen.currentProfile.stomach;
                                r4.leg = screen.legSizeValue;
                                r4.butt = screen.currentProfile.butt;
                                r4.arm = screen.armSizeValue;
                                screen.measureDaoForUpdate.insertWeight(r4);
                            }
                        } else {
                            TextFormatter.showIntWithUnit(new StringBuilder(), screen.armSizeValue, " cm ", screen.armSizeText);
                        }
                        screen.armPanel.setVisibility(View.GONE);
                        Profile.applyMeasurementChange(screen, "بازو");
                    }
                }
                break;
            }

            case 11: {
                Profile screen = profile;
                // Same validation chain: empty, digits, then below 300.
                if (EditTextHelper.isEmptyText(screen.chestInput, "")) {
                    new CustomToast(screen, "لطفا مقادیر صحیح وارد کنید", "den");
                } else {
                    if (!UiHelper.isDigitValid(screen.chestInput, "datNdare")) {
                        new CustomToast(screen, "لطفا مقادیر صحیح وارد کنید", "den");
                    } else if (EditTextHelper.parseInt(screen.chestInput) >= 300) {
                        new CustomToast(screen, "سایز وارد شده نمیتواند بالاتر از 300 باشد", "den");
                    } else {
                        screen.chestSizeValue = EditTextHelper.parseInt(screen.chestInput);
                        if (screen.editMode == 0) {
                            DatabaseHelper repo = screen.profileRepository;
                            // Only the chest size is replaced in the profile row.
                            repo.updateBodyMeasures(screen.currentProfile.id, screen.chestSizeValue, screen.currentProfile.stomach, screen.currentProfile.butt, screen.currentProfile.arm, screen.currentProfile.leg);
                            screen.loadProfiles();
                            if (screen.measurements.size() > 0) {
                                for (int i = 0; i < screen.measurements.size(); i++) {
                                    int recId = screen.measurements.get(i).id;
                                    TrackerDbHelper repoUpdate = screen.measureDaoForUpdate;
                                    repoUpdate.updateBodyComposition(recId, screen.chestSizeValue, screen.currentProfile.stomach, screen.currentProfile.butt, screen.currentProfile.arm, screen.currentProfile.leg);
                                }
                            } else {
                                screen.settingsRecord = new WeightRecord();
                                WeightRecord r = screen.settingsRecord;
                                r.profileId = screen.currentProfile.id;
                                WeightRecord r2 = screen.settingsRecord;
                                r2.time = Profile.currentTime();
                                WeightRecord r3 = screen.settingsRecord;
                                r3.date = screen.calendar.getCurrentShamsiShort();
                                WeightRecord r4 = screen.settingsRecord;
                                r4.chest = screen.chestSizeValue;
                                r4.stomach = screen.currentProfile.stomach;
                                r4.leg = screen.legSizeValue;
                                r4.butt = screen.currentProfile.butt;
                                r4.arm = screen.currentProfile.arm;
                                screen.measureDaoForUpdate.insertWeight(r4);
                            }
                        } else {
                            TextFormatter.showIntWithUnit(new StringBuilder(), screen.chestSizeValue, " cm ", screen.chestSizeText);
                        }
                        screen.chestPanel.setVisibility(View.GONE);
                        Profile.applyMeasurementChange(screen, "سینه");
                    }
                }
                break;
            }

            case 12: {
                Profile screen = profile;
                if (UiHelper.textEquals(screen.nameEdit, "")) {
                    new CustomToast(screen, "لطفا اسم جدید را وارد کنید", "den");
                } else {
                    int j = 0;
                    // The check compares the trimmed input against every profile name, the current
                    // one included, so re-entering the current name is refused. Any match sets j,
                    // and the loop does not stop early.
                    for (int i = 0; i < screen.profileList.size(); i++) {
                        if (screen.profileList.get(i).name.equals(screen.nameEdit.getText().toString().trim())) {
                            j = 1;
                        }
                    }
                    if (j != 0) {
                        new CustomToast(screen, "این اسم تکراری است", "den");
                    } else {
                        DatabaseHelper repo = screen.profileRepository;
                        int id = screen.currentProfile.id;
                        // The stored and displayed name is the untrimmed text, while the duplicate
                        // check above used the trimmed form.
                        String name = screen.nameEdit.getText().toString();

                        SQLiteDatabase db = repo.getWritableDatabase();

                        ContentValues cv = ContentValuesFactory.createSingle("name", name);

                        // This writes directly to user_table by id, bypassing DatabaseHelper's own
                        // update methods.
                        db.update("user_table", cv, "id =? ", new String[]{String.valueOf(id)});
                        Object systemService = screen.getSystemService(Context.INPUT_METHOD_SERVICE);
                        ((InputMethodManager) systemService).hideSoftInputFromWindow(screen.nameEdit.getWindowToken(), 0);
                        screen.nameEdit.clearFocus();
                        screen.nameText.setText(screen.nameEdit.getText().toString());
                        screen.nameRow.setVisibility(View.GONE);
                        screen.nameEdit.setVisibility(View.GONE);
                        screen.nameText.setVisibility(View.VISIBLE);
                        new CustomToast(screen, "با موفقیت ثبت شد.", "acc");
                        screen.loadProfiles();
                    }
                }
                break;
            }

            case 13: {
                Profile screen = profile;
                // Mode 0 is Context.MODE_PRIVATE. The "token" file and the "token" key share the
                // same name.
                SharedPreferences prefs = screen.getSharedPreferences("token", 0);
                SharedPreferences.Editor editor = prefs.edit();
                // Putting null for a key removes it from SharedPreferences. apply() writes
                // asynchronously.
                editor.putString("token", null);
                editor.apply();
                screen.startActivity(new Intent(screen, Sabtenammm.class));
                // The screen is finished so that Back from the sign-up screen does not return to
                // this profile.
                screen.finish();
                break;
            }

            case 14: {
                Profile screen = profile;

                // The dialog closes before the deletion runs, and the progress view stays visible
                // until the end of this branch.
                screen.deleteDialog.dismiss();
                screen.deleteProgress.setVisibility(View.VISIBLE);

                DatabaseHelper repo = screen.profileRepository;

                SQLiteDatabase db = repo.getWritableDatabase();

                String currentProfileId = String.valueOf(screen.currentProfile.id);
                // Only the current profile's row is deleted here. Its pictures are removed next.
                db.delete("user_table", "id = ?", new String[]{currentProfileId});

                screen.profileItems.clear();
                // profileItems is replaced with a fresh load, so the clear above only affects the
                // old list object.
                screen.profileItems = screen.pictureStore.loadAll();

                for (int i = 0; i < screen.profileItems.size(); i++) {
                    // This relies on currentProfile still being the deleted profile, so it must
                    // run before currentProfile is reassigned below.
                    if (screen.currentProfile.id == screen.profileItems.get(i).profileId) {
                        screen.pictureStore.deletePicture(screen.profileItems.get(i).profileId);
                    }
                }

                screen.profileList.clear();
                // The list is reloaded after the delete, so it no longer contains the removed
                // profile.
                screen.profileList = screen.profileRepository.getUserRecords();

                // Re-select the profile flagged as selected
                for (int i = 0; i < screen.profileList.size(); i++) {
                    UserProfile userProfile = screen.profileList.get(i);
                    // Any profile still flagged as selected has userSelected written back and
                    // becomes currentProfile. If several match, the last one wins. If none match,
                    // currentProfile keeps pointing at the deleted profile.
                    if (userProfile.selected == 1) {
                        int selectedId = screen.profileList.get(i).id;
                        SQLiteDatabase writableDatabase = screen.profileRepository.getWritableDatabase();
                        ContentValues cv = new ContentValues();
                        cv.put("userSelected", 1);

                        writableDatabase.update("user_table", cv, "id =? ", new String[]{String.valueOf(selectedId)});

                        screen.currentProfile = screen.profileList.get(i);
                    }
                }
                screen.loadProfiles();
                screen.deleteProgress.setVisibility(View.GONE);
                break;
            }

            case 15: {
                // Actions 15 and 16 behave the same way, closing the delete dialog without
                // deleting.
                profile.deleteDialog.dismiss();
                break;
            }

            case 16: {
                profile.deleteDialog.dismiss();
                break;
            }

            case 17: {
                Profile screen = profile;
                // The profile screen is not finished, so Back returns here from the backup screen.
                screen.startActivity(new Intent(screen, BackupActivity.class));
                break;
            }

            case 18: { // workout level 4
                profile.highlightWorkoutLayout(profile.workoutLayout4);
                profile.activityLevel = 4;
                break;
            }

            case 19: { // workout level 5
                profile.highlightWorkoutLayout(profile.workoutLayout5);
                profile.activityLevel = 5;
                break;
            }

            case 20: { // show weight panel
                // This only opens the panel. Action 0 saves the weight and closes it again.
                profile.weightPanel.setVisibility(View.VISIBLE);
                break;
            }

            case 21: { // show height panel
                // This only opens the panel. Action 1 saves the height and closes it again.
                profile.heightPanel.setVisibility(View.VISIBLE);
                break;
            }

            default: { // show gender panel
                // This only opens the panel. Action 5 applies the gender and closes it again.
                profile.genderPanel.setVisibility(View.VISIBLE);
                break;
            }
        }
    }
}
