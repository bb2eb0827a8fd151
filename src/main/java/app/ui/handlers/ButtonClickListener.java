/*
 * Routes every click on the registration activity to one of six actions chosen by the int kind.
 * The actions are: resending the code, submitting the entered code, opening the rules screen,
 * submitting the phone number, opening the other registration screen, or resetting to the first
 * page. All state lives in the shared activity. The code-submit and phone-submit branches read the
 * codeFilled and phoneValid flags that InputWatcher keeps. The resend and phone branches reset the
 * countdown fields and swap the activity's backHelper task on uiHandler.
 */
package app.ui.handlers;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.login.Register;
import com.example.jazireh.login.Rules;
import com.example.jazireh.login.Sabtenammm;
import app.network.SharedRequestQueue;

/**
 * kind values 0 to 4 each pick a branch; any other value, such as 5, falls into default, which
 * resets the phone page.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final Sabtenammm activity;
    public final int kind;

    public ButtonClickListener(Sabtenammm activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Sabtenammm.requestVerificationCode(this.activity, "doo");
                new CustomToast(this.activity, "کد مجددا ارسال شد", "acc");
                // Both counters are reset to 60 before a new task is posted, the same as in the
                // phone-submit branch.
                this.activity.timerSeconds = 60;
                this.activity.retryCount = 60;
                Handler handler = this.activity.uiHandler;
                if (handler != null) {
                    // Removing the stored backHelper first drops any pending post of the previous
                    // task, so repeated resend clicks do not leave several queued.
                    handler.removeCallbacks(this.activity.backHelper);
                }

                // The new task is stored in backHelper so that the next resend or phone submit can
                // cancel it the same way.
                handler.post(this.activity.backHelper = new app.dispatch.DispatchTask(29, this.activity));
                return;
            case 1:
                // codeFilled is written by InputWatcher and is true only when none of the four
                // code fields is empty.
                if (this.activity.codeFilled.booleanValue()) {
                    // Hiding and disabling the button while the progress shows blocks a second
                    // submit; LoginResponseListener kind 1 shows it again on an error, on nok or
                    // on a parse failure.
                    this.activity.submitButton2.setVisibility(View.GONE);
                    this.activity.submitButton2.setClickable(false);
                    this.activity.resendProgress.setVisibility(View.VISIBLE);
                    // Both listener arguments are LoginResponseListener kind 1, whose default
                    // branches in handleResponse and onErrorResponse deal with this verification
                    // step.
                    ParamsRequest request = new ParamsRequest(this.activity, this.activity.decryptText(this.activity.name2), new LoginResponseListener(this.activity, 1), new LoginResponseListener(this.activity, 1), "doo", 1);
                    SharedRequestQueue.get(this.activity).add(request);
                } else {
                    new CustomToast(this.activity, "لطفا کد ارسالی را دوباره چک کنید", "den");
                }

                return;
            case 2:
                this.activity.startActivity(new Intent(this.activity, Rules.class));
                return;
            case 3:
                // The checkbox is tested before phoneValid, and each failed test shows its own
                // toast and sends nothing.
                if (this.activity.rulesCheckBox.isChecked()) {
                    // InputWatcher kind 1 sets phoneValid true only when the phone text is exactly
                    // 11 characters and the checkbox is checked.
                    if (this.activity.phoneValid) {
                        this.activity.submitProgress.setVisibility(View.VISIBLE);
                        this.activity.submitButton.setVisibility(View.GONE);
                        // The keyboard is hidden using the phone field's window token before the
                        // request goes out.
                        InputMethodManager inputMethodManager = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        View phoneView = this.activity.phoneInput;
                        inputMethodManager.hideSoftInputFromWindow(phoneView.getWindowToken(), 0);
                        // This is the same request helper as the resend branch, called with a
                        // different tag argument.
                        Sabtenammm.requestVerificationCode(this.activity, "yek");
                        // The prompt quotes the trimmed phone number the code was sent to.
                        this.activity.matnTextView.setText("کد پیامک شده به شماره " + this.activity.phoneInput.getText().toString().trim() + " را وارد کنید");
                        this.activity.timerSeconds = 60;
                        this.activity.retryCount = 60;
                        Handler timerHandler = this.activity.uiHandler;
                        if (timerHandler != null) {
                            timerHandler.removeCallbacks(this.activity.backHelper);
                        }

                        timerHandler.post(this.activity.backHelper = new app.dispatch.DispatchTask(29, this.activity));
                    } else {
                        new CustomToast(this.activity, "لطفا شماره همراه خود را درست وارد کنید و دوباره تلاش کنید", "den");
                    }
                } else {
                    new CustomToast(this.activity, "باید ابتدا قوانین و مقررات جزیره را بپذیرید", "den");
                }

                return;
            case 4:
                if (this.activity.rulesCheckBox.isChecked()) {
                    this.activity.startActivity(new Intent(this.activity, Register.class));
                } else {
                    new CustomToast(this.activity, "باید ابتدا قوانین و مقررات جزیره را بپذیرید", "den");
                }

                return;
            default:
                // The reset returns to page one with an empty phone field and restores the submit
                // button with its original label.
                this.activity.page2Layout.setVisibility(View.GONE);
                this.activity.page1Layout.setVisibility(View.VISIBLE);
                this.activity.phoneInput.setText("");
                this.activity.submitProgress.setVisibility(View.GONE);
                this.activity.submitButton.setVisibility(View.VISIBLE);
                this.activity.submitButton.setText("ثبت شماره");
        }
    }
}
