/*
 * Handles the two buttons of the reset dialog that RegisterClickListener builds, reaching Register
 * through the parent listener. Cancel dismisses the dialog. Submit checks the typed email against
 * the same pattern as the registration form; if it matches, it swaps the card for the progress bar
 * and queues a SubmitRequest whose reply and error go to RegisterResponseHandler.
 */
package app.ui.handlers;

import android.view.View;

import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.login.Register;

import com.android.volley.DefaultRetryPolicy;
import app.network.SharedRequestQueue;

/**
 * Click handler for the Register password reset dialog:
 * mode 0 = cancel, any other mode = submit the entered email.
 */
public final class ResetDialogClickListener implements View.OnClickListener {

    public final int mode;
    public final RegisterClickListener parent;

    public ResetDialogClickListener(RegisterClickListener parent, int mode) {
        this.mode = mode;
        this.parent = parent;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {

            case 0: {
                parent.register.loadingDialog.dismiss();
                break;
            }

            default: {
                boolean matches = parent.register.dialogEditText.getText().toString().matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+");
                Register register = parent.register;
                if (matches) {
                    register.cardView1.setVisibility(View.GONE);
                    register.dialogProgressBar.setVisibility(View.VISIBLE);
                    String email = register.dialogEditText.getText().toString();
                    // Handler 1 is passed before handler 0, the reverse of the account request,
                    // matching the reset roles described on RegisterResponseHandler.
                    SubmitRequest request = new SubmitRequest(register, register.decryptText(register.name4),
                            new RegisterResponseHandler(register, 1),
                            new RegisterResponseHandler(register, 0), email);
                    // A 15000 ms timeout with 0 retries means a single attempt: a slow server
                    // produces the error callback after 15 seconds rather than a resend.
                    request.setRetryPolicy(new DefaultRetryPolicy(15000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    request.setShouldCache(false);
                    SharedRequestQueue.get(register).add(request);
                } else {
                    new CustomToast(register, "ایمیل نامعتبر است لطفا ایمیل را درست وارد کنید", "den");
                }
                break;
            }

        }
    }
}
