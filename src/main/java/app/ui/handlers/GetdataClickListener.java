/*
 * Drives the step-by-step profile screen of Getdata. One listener class serves every button there,
 * and the int action given at construction picks which branch of onClick runs. Actions 10, 9, 11,
 * 12, 13 and 14 move through the name, gender, age, weight, height, activity and result pages,
 * setting currentPage 1 to 6 and checking input before each move. Actions 1 to 5 and 7 to 8 record
 * the activity and gender choices that later steps test. Action 0 opens the body-size dialog,
 * whose submit button is action 6, and any other action sends the completed profile to the server.
 * All state lives in Getdata fields that this class reads and writes directly.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.example.jazireh.Class.BmiHelper;
import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.R;
import com.example.jazireh.login.Getdata;
import com.example.jazireh.login.Sabtenammm;

import app.adapters.UiHelper;
import app.network.ResponseHandler;
import backup.MultiCallback;
import androidx.core.content.ContextCompat;
import app.ui2.EditTextHelper;
import java.util.Locale;
import model.WeightRecord;
import app.network.SharedRequestQueue;

/**
 * Holds nothing but the two constructor arguments; every branch works on fields of the activity,
 * so listeners built on the same activity see each other's changes.
 */
public final class GetdataClickListener implements View.OnClickListener {

    public final Getdata activity;
    /**
     * Selects the branch in onClick; any value without its own case, such as 15, falls to the
     * default branch that submits the profile.
     */
    public final int action;

    public GetdataClickListener(Getdata activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // A fresh Dialog is built on every tap and kept on the activity, because action 6
                // later dismisses it through activity.dialog.
                activity.dialog = new Dialog(activity);
                final Window window = activity.dialog.getWindow();
                // Feature 1 is Window.FEATURE_NO_TITLE, and it has to be requested before
                // setContentView, which is why it comes first.
                activity.dialog.requestWindowFeature(1);
                activity.dialog.setContentView(R.layout.dialog_moredata);
                // -2 is LayoutParams.WRAP_CONTENT for both sides, so the dialog takes the size of
                // its layout, and the transparent background leaves only the layout's own drawing
                // visible.
                window.setLayout(-2, -2);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                activity.submitButton = (Button) activity.dialog.findViewById(R.id.btn_getdata_confirmsize);
                // The activity fields hold the measurement boxes whatever their names say:
                // passwordInput is the chest box, lastNameInput the arm, surnameInput the leg,
                // cityInput the butt and emailInput the stomach; action 6 reads them in the same
                // pairing.
                activity.passwordInput = (EditText) activity.dialog.findViewById(R.id.edt_getdata_chest);
                activity.lastNameInput = (EditText) activity.dialog.findViewById(R.id.edt_getdata_arm);
                activity.surnameInput = (EditText) activity.dialog.findViewById(R.id.edt_getdata_leg);
                activity.cityInput = (EditText) activity.dialog.findViewById(R.id.edt_getdata_butt);
                activity.emailInput = (EditText) activity.dialog.findViewById(R.id.edt_getdata_stomck);
                // Closing the dialog with back saves nothing, so the activity size fields keep
                // their earlier values.
                activity.dialog.setCancelable(true);
                activity.submitButton.setOnClickListener(new GetdataClickListener(activity, 6)); //dialog submit button
                activity.dialog.show();
                // Saved sizes are put back into the boxes after show(); a size of 0, which action
                // 6 stores for an empty box, leaves its box empty, so a reopened dialog shows only
                // sizes that were actually entered.
                if (activity.stomachSize > 0) {
                    activity.emailInput.setText(activity.stomachSize + "");
                }
                if (activity.legSize > 0) {
                    activity.surnameInput.setText(activity.legSize + "");
                }
                if (activity.chestSize > 0) {
                    activity.passwordInput.setText(activity.chestSize + "");
                }
                if (activity.buttSize > 0) {
                    activity.cityInput.setText(activity.buttSize + "");
                }
                if (activity.armSize > 0) {
                    activity.lastNameInput.setText(activity.armSize + "");
                }
                return;
            // Actions 1 to 5 each highlight one option and store its level: very weak 1, weak 2,
            // middle 3, strong 4, very strong 5. Any positive level unlocks action 14, so the
            // green next button just signals that a choice exists.
            case 1:
                Getdata.highlightActivityButton(activity, activity.middleLayout);
                activity.activityLevel = 3;
                activity.nextActivityButton.setBackground(ContextCompat.getDrawable(activity, R.drawable.background_simple_green));
                return;
            case 2:
                Getdata.highlightActivityButton(activity, activity.veryWeakLayout);
                activity.activityLevel = 1;
                activity.nextActivityButton.setBackground(ContextCompat.getDrawable(activity, R.drawable.background_simple_green));
                return;
            case 3:
                Getdata.highlightActivityButton(activity, activity.weakLayout);
                activity.activityLevel = 2;
                activity.nextActivityButton.setBackground(ContextCompat.getDrawable(activity, R.drawable.background_simple_green));
                return;
            case 4:
                Getdata.highlightActivityButton(activity, activity.strongLayout);
                activity.activityLevel = 4;
                activity.nextActivityButton.setBackground(ContextCompat.getDrawable(activity, R.drawable.background_simple_green));
                return;
            case 5:
                Getdata.highlightActivityButton(activity, activity.veryStrongLayout);
                activity.activityLevel = 5;
                activity.nextActivityButton.setBackground(ContextCompat.getDrawable(activity, R.drawable.background_simple_green));
                return;
            case 6:
                // All five boxes must pass isDigitValid before any is read; if one fails, no size
                // is changed and the error toast in the else branch is shown.
                if (UiHelper.isDigitValid(activity.emailInput, "datNdare") && UiHelper.isDigitValid(activity.passwordInput, "datNdare") && UiHelper.isDigitValid(activity.lastNameInput, "datNdare") && UiHelper.isDigitValid(activity.surnameInput, "datNdare") && UiHelper.isDigitValid(activity.cityInput, "datNdare")) {
                    // An empty box is stored as 0 instead of being parsed, so a size is cleared by
                    // emptying its box.
                    if (!EditTextHelper.textEquals(activity.emailInput, "")) {
                        activity.stomachSize = EditTextHelper.getIntValue(activity.emailInput);
                    } else {
                        activity.stomachSize = 0;
                    }
                    if (!EditTextHelper.textEquals(activity.passwordInput, "")) {
                        activity.chestSize = EditTextHelper.getIntValue(activity.passwordInput);
                    } else {
                        activity.chestSize = 0;
                    }
                    if (!EditTextHelper.textEquals(activity.lastNameInput, "")) {
                        activity.armSize = EditTextHelper.getIntValue(activity.lastNameInput);
                    } else {
                        activity.armSize = 0;
                    }
                    if (!EditTextHelper.textEquals(activity.surnameInput, "")) {
                        activity.legSize = EditTextHelper.getIntValue(activity.surnameInput);
                    } else {
                        activity.legSize = 0;
                    }
                    if (!EditTextHelper.textEquals(activity.cityInput, "")) {
                        activity.buttSize = EditTextHelper.getIntValue(activity.cityInput);
                    } else {
                        activity.buttSize = 0;
                    }
                    // The non-short-circuit | evaluates all five comparisons; the limit is
                    // inclusive, so 300 is accepted and 301 rejected.
                    final boolean oversized = activity.legSize > 300 | activity.chestSize > 300 | activity.stomachSize > 300 | activity.buttSize > 300 | activity.armSize > 300;
                    // On rejection the dialog stays open and nothing reaches the database, though
                    // the activity fields already hold the new values.
                    if (oversized) {
                        new CustomToast(activity, "سایز وارد شده نمیتواند بیش از 300 باشد", "den");
                        return;
                    } else {
                        // The argument order is chest, stomach, hip, arm, leg, and
                        // updateBodyComposition below uses the same order.
                        activity.dbHelper.updateBodyMeasures(activity.currentUser.id, activity.chestSize, activity.stomachSize, activity.buttSize, activity.armSize, activity.legSize);
                        // clear empties the list object held before the query, which is then
                        // replaced by the current user's records stored under today's short Shamsi
                        // date.
                        activity.weightRecords.clear();
                        activity.weightRecords = activity.historyDao.getWeightsByDay(activity.currentUser.id, activity.persianCalendar.getCurrentShamsiShort());
                        // When today already has records, each gets the new sizes; otherwise one
                        // new record is inserted, so the sizes are stored for today either way.
                        if (activity.weightRecords.size() > 0) {
                            for (int i = 0; i < activity.weightRecords.size(); i++) {
                                activity.historyDao.updateBodyComposition(activity.weightRecords.get(i).id, activity.chestSize, activity.stomachSize, activity.buttSize, activity.armSize, activity.legSize);
                            }
                        } else {
                            // The new record carries only the user, the time, today's date and the
                            // five sizes; its other fields keep what the WeightRecord constructor
                            // gives them.
                            activity.currentEntry = new WeightRecord();
                            activity.currentEntry.userId = activity.currentUser.id;
                            activity.currentEntry.time = UiHelper.getTimeText("time");
                            activity.currentEntry.date = activity.persianCalendar.getCurrentShamsiShort();
                            activity.currentEntry.chest = activity.chestSize;
                            activity.currentEntry.stomach = activity.stomachSize;
                            activity.currentEntry.leg = activity.legSize;
                            activity.currentEntry.butt = activity.buttSize;
                            activity.currentEntry.arm = activity.armSize;
                            activity.historyDao.insertWeight(activity.currentEntry);
                        }
                        // Only a successful save closes the dialog and makes activityLayout
                        // visible (0 is View.VISIBLE).
                        activity.dialog.dismiss();
                        activity.activityLayout.setVisibility(0);
                    }
                } else {
                    new CustomToast(activity, "لطفا مقادیر را درست وارد کنید", "den");
                    return;
                }
                return;
            // Actions 7 and 8 set gender to 0 or 1 and swap the gender images; the pregnancy text
            // is hidden for 0 (8 is View.GONE) and shown for 1.
            case 7:
                Getdata.loadGenderImages(activity, 0);
                activity.gender = 0;
                activity.nextGenderButton.setBackground(ContextCompat.getDrawable(activity, R.drawable.background_simple_green));
                activity.pregnantText.setVisibility(8);
                return;
            case 8:
                Getdata.loadGenderImages(activity, 1);
                activity.gender = 1;
                activity.nextGenderButton.setBackground(ContextCompat.getDrawable(activity, R.drawable.background_simple_green));
                activity.pregnantText.setVisibility(View.VISIBLE);
                return;
            case 9:
                // Gender 2 blocks the move, so a pick from action 7 or 8 is needed before the age
                // page opens.
                if (activity.gender != 2) {
                    activity.showPage(activity.ageLayout);
                    activity.showStepTwo();
                    activity.currentPage = 2;
                } else {
                    new CustomToast(activity, "لطفا جنسیت خود را انتخاب کنید", "den");
                }
                return;
            case 10:
                // isLoading is set by GetdataTextWatcher action 0 while the name box is non-empty,
                // so here it means a name was typed; the keyboard is hidden before leaving the
                // name page.
                if (activity.isLoading) {
                    ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(activity.nameInput.getWindowToken(), 0);
                    activity.showPage(activity.genderLayout);
                    // Passes 2, the same value action 9 treats as no gender chosen; the gender
                    // field itself is left unchanged.
                    Getdata.loadGenderImages(activity, 2);
                    // The greeting inserts the name text exactly as typed.
                    activity.helloText.setText(" سلام " + activity.nameInput.getText().toString() + " عزیز ");
                    activity.showStepOne();
                    activity.currentPage = 1;
                } else {
                    new CustomToast(activity, "لطفا نام خود را وارد کنید", "den");
                }
                return;
            case 11:
                if (UiHelper.isDigitValid(activity.ageInput, "datNdare")) {
                    // Age must be non-empty and from 5 up to 119: 5 passes, 120 fails.
                    // GetdataTextWatcher applies the same test only to colour the button, so this
                    // check is what actually blocks the move.
                    if (!UiHelper.textEquals(activity.ageInput, "") && 5 <= UiHelper.parseIntText(activity.ageInput) && UiHelper.parseIntText(activity.ageInput) < 120) {
                        activity.showPage(activity.weightLayout);
                        activity.showStepThree();
                        activity.currentPage = 3;
                        ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(activity.ageInput.getWindowToken(), 0);
                    } else {
                        new CustomToast(activity, "سن وارد شده باید بالاتر از ۵ و کم تر از ۱۲۰ باشد", "den");
                    }
                } else {
                    new CustomToast(activity, "لطفا مقادیر صحیح وارد کنید", "den");
                }
                return;
            // Actions 12 and 13 move on without checks because weight and height come from
            // pickers; the keyboard is still hidden using the picker's window token.
            case 12:
                activity.showPage(activity.heightLayout);
                activity.showStepFour();
                activity.currentPage = 4;
                ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(activity.weightPicker.getWindowToken(), 0);
                return;
            case 13:
                activity.showPage(activity.activityLayout);
                activity.showStepFive();
                activity.currentPage = 5;
                ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(activity.heightPicker.getWindowToken(), 0);
                return;
            case 14:
                // Only a positive activityLevel, set by actions 1 to 5, lets the result page open.
                if (activity.activityLevel > 0) {
                    activity.showPage(activity.finalLayout);
                    activity.currentPage = 6;
                    // Weight is the whole-kilogram picker plus the decimal picker in tenths: 72
                    // and 5 give 72.5.
                    final float weight = activity.weightPicker.getValue() + activity.weightDecimalPicker.getValue() / 10.0f;
                    final float height = (float) activity.heightPicker.getValue();
                    final String name = activity.nameInput.getText().toString();
                    final float calculate = BmiHelper.calculate(weight, height);
                    // If calculate returns NaN the result page is still shown, but the BMI, bar,
                    // ideal range and advice texts are left as they were.
                    if (!Float.isNaN(calculate)) {
                        activity.bmiText.setText(BmiHelper.format(calculate));
                        activity.bmiBar.setBmiValue(calculate);
                        // Locale.US keeps the numbers in ASCII digits with a dot separator, each
                        // rounded to one decimal by %.1f.
                        activity.idealWeightText.setText(String.format(Locale.US, "محدوده وزن سلامت شما: %.1f تا %.1f کیلوگرم", BmiHelper.minIdealWeight(height), BmiHelper.maxIdealWeight(height)));
                        // UNDERWEIGHT, OVERWEIGHT and NORMAL each get their own message and any
                        // other category falls to default; only the overweight text includes a
                        // number, the kilograms from kgToLose.
                        switch (BmiHelper.getCategory(calculate)) {
                            case UNDERWEIGHT:
                                activity.analysisText.setText(name + " عزیز، شما نیاز به افزایش وزن دارید.");
                                activity.healthAdviceText.setText("توصیه: روی دریافت پروتئین و کربوهیدرات‌های پیچیده تمرکز کنید. برنامه غذایی شما آماده است.");
                                break;
                            case OVERWEIGHT:
                                activity.analysisText.setText(UiHelper.concatStrings(name, " عزیز، شما حدود ")
                                        .append(BmiHelper.format(BmiHelper.kgToLose(weight, height)))
                                        .append(" کیلوگرم اضافه وزن دارید.").toString());
                                activity.healthAdviceText.setText("توصیه: با رعایت کالری مجاز روزانه در جزیره، به راحتی به وزن ایده‌آل می‌رسید.");
                                break;
                            case NORMAL:
                                activity.analysisText.setText(name + " عزیز، وزن شما کاملاً نرمال است.");
                                activity.healthAdviceText.setText("توصیه: برای حفظ این تناسب اندام، برنامه ورزشی و کالری‌شماری روزانه را دنبال کنید.");
                                break;
                            default:
                                activity.analysisText.setText(name + " عزیز، شاخص توده بدنی شما در محدوده چاقی است.");
                                activity.healthAdviceText.setText("توصیه: پیشنهاد می‌شود با هدف‌گذاری دقیق و پیاده‌روی روزانه، مسیر سلامت را شروع کنید.");
                                break;
                        }
                    }
                } else {
                    new CustomToast(activity, "لطفا یک گزینه را انتخاب کنید", "den");
                }
                return;
            default:
                // Without a loaded user nothing is sent; loadUserProfile is called instead.
                if (activity.currentUser != null) {
                    // The progress indicator replaces the button text once sending starts; the
                    // offline branch swaps them back.
                    activity.enterProgress.setVisibility(View.VISIBLE);
                    activity.enterText.setVisibility(View.GONE);
                    final String urlCompleteUserData = activity.urlCompleteUserData;
                    // The token comes from the private "token" preferences file under the key
                    // "token"; a missing or empty value opens Sabtenammm instead of sending
                    // anything.
                    final SharedPreferences sharedPreferences = activity.getSharedPreferences("token", Context.MODE_PRIVATE);
                    final String token = sharedPreferences.getString("token",null);
                    if (token != null && !token.isEmpty()) {
                        // A null active network means no connection; the button is restored and
                        // relabelled for a retry, so tapping it again repeats this action.
                        if (((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() == null) {
                            new CustomToast(activity, "لطفا به اینترنت متصل شوید", "den");
                            activity.enterProgress.setVisibility(View.GONE);
                            activity.enterText.setVisibility(View.VISIBLE);
                            activity.enterText.setText("تلاش مجدد");
                        } else {
                            // The numbers 21 and 16 select behaviour inside ResponseHandler and
                            // MultiCallback, which also receive the activity.
                            final ResponseHandler onSuccess = new ResponseHandler(21, activity);
                            final MultiCallback onError = new MultiCallback(16, activity);
                            // The request carries the URL, the token and both handlers, and is
                            // handed to the shared queue; onClick does nothing more with it.
                            final SubmitRequest submitRequest = new SubmitRequest(activity,urlCompleteUserData, onSuccess, onError, token);
                            SharedRequestQueue.get(activity).add(submitRequest);
                        }
                    } else {
                        activity.showEnterButton(true);
                        activity.startActivity(new Intent(activity, Sabtenammm.class));
                    }
                } else {
                    activity.loadUserProfile();
                }
        }
    }
}
