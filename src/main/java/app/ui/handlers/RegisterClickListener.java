/*
 * Reacts to clicks on the Register screen, picking one of three actions by the mode fixed at
 * construction. Mode 0 either sends the account request through the shared request queue, with
 * RegisterResponseHandler instances receiving the outcome, or reports the first failing input
 * check. Mode 1 opens Sabtenammm, and any other mode builds the reset dialog. The dialog branch
 * stores its views in Register fields that ResetDialogClickListener and RegisterResponseHandler
 * read later, so those reset paths rely on the dialog having been opened first.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.R;
import com.example.jazireh.login.Register;
import com.example.jazireh.login.Sabtenammm;

import backup.TokenRequest;
import app.network.SharedRequestQueue;

/**
 * Click handler for Register:
 * mode 0 = create account button, mode 1 = open Sabtenammm, any other mode = password reset dialog.
 */
public final class RegisterClickListener implements View.OnClickListener {

    /**
     * Chosen once per listener; 0 and 1 have their own branches, and every other value takes the
     * dialog branch.
     */
    public final int mode;
    public final Register register;

    public RegisterClickListener(Register register, int mode) {
        this.mode = mode;
        this.register = register;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {

            case 0: {
                // registerValid is kept current by RegisterTextWatcher, so a click trusts the flag
                // rather than checking the inputs again.
                if (register.registerValid) {
                    register.createAccountButton.setBackgroundColor(ContextCompat.getColor(register, R.color.green_new));
                    // The progress is shown and the card hidden before sending.
                    // RegisterResponseHandler brings them back on 'nok', on 'ghalat', on a parse
                    // failure and on a network error.
                    register.registerProgress.setVisibility(View.VISIBLE);
                    register.createAccountCard.setVisibility(View.GONE);
                    // The request target comes from register.decryptText(register.name3). The
                    // handler with mode 0 goes first and the one with mode 1 second, which matches
                    // the account pairing described on RegisterResponseHandler.
                    TokenRequest request = new TokenRequest(register, register.decryptText(register.name3),
                            new RegisterResponseHandler(register, 0),
                            new RegisterResponseHandler(register, 1));
                    SharedRequestQueue.get(register).add(request);
                    // Hides the keyboard opened for the password field once the request is queued.
                    InputMethodManager imm = (InputMethodManager) register.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(register.passwordInput.getWindowToken(), 0);
                } else {
                    register.createAccountButton.setBackgroundColor(ContextCompat.getColor(register, R.color.new_grey_btn));
                    // The checks run in order and only the first failure is toasted: empty email,
                    // then empty password, then a malformed email, then a password of three
                    // characters or fewer.
                    if (TextUtils.isEmpty(register.emailInput.getText())) {
                        new CustomToast(register, "لطفا ایمیل را وارد کنید", "den");
                    } else if (TextUtils.isEmpty(register.passwordInput.getText())) {
                        new CustomToast(register, "لطفا رمز عبور را تعیین کنید", "den");
                    } else if (!register.emailInput.getText().toString().matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")) {
                        new CustomToast(register, "ایمیل نامعتبر است لطفا ایمیل را درست وارد کنید", "den");
                    } else if (register.passwordInput.getText().length() > 3) {
                    } else {
                        new CustomToast(register, "رمز عبور نباید کمتر از چهار کاراکتر باشد", "den");
                    }
                }
                break;
            }

            case 1: {
                Intent intent = new Intent(register, Sabtenammm.class);
                register.startActivity(intent);
                break;
            }

            default: {
                // Each click builds a new Dialog and overwrites loadingDialog and all the view
                // fields assigned below.
                register.loadingDialog = new Dialog(register);
                // requestWindowFeature has to run before setContentView, or the platform throws.
                register.loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                Window window = register.loadingDialog.getWindow();
                register.loadingDialog.setContentView(R.layout.dialog_reset_hadaf);
                window.setLayout(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                register.loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                // These lookups fill Register fields that the reset reply and error paths later
                // use to swap the submit card and the progress bar.
                register.textView1 = register.loadingDialog.findViewById(R.id.txt_matn_dialog_hadaf);
                register.textView2 = register.loadingDialog.findViewById(R.id.txt_dialog_hadaf_no);
                register.textView3 = register.loadingDialog.findViewById(R.id.txt_dialog_hadaf_yes);
                register.dialogEditText = register.loadingDialog.findViewById(R.id.edt_email_dialog);
                register.dialogProgressBar = register.loadingDialog.findViewById(R.id.pb_dialogregister);
                register.cardView1 = register.loadingDialog.findViewById(R.id.cv_dialog_yesss);
                register.textView1.setText("لطفا ایمیل خود را در کادر زیر وارد نمایید تا رمز عبور برای شما ارسال شود ( در صورت ارسال رمز عبور به ایمیل ممکن است ایمیل در قسمت هرزنامه (spam) ارسال شده باشد و در قسمت اصلی قابل دسترس نباشد )");
                register.dialogEditText.setVisibility(View.VISIBLE);
                // Mode 0 cancels the dialog and mode 1 submits the typed email. Both receive this
                // listener so they can reach register through it.
                register.textView2.setOnClickListener(new ResetDialogClickListener(this, 0));
                register.textView3.setOnClickListener(new ResetDialogClickListener(this, 1));
                register.loadingDialog.show();
                break;
            }

        }
    }
}
