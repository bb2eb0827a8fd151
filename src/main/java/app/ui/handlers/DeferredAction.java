/*
 * Runs a UI step chosen by an integer kind, casting the untyped payload to the type that kind
 * expects; kinds other than 0 and 5 do nothing.
 */
package app.ui.handlers;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

// Runs one of several deferred UI actions, chosen by kind.
public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object payload;

    public DeferredAction(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {

            // Swaps the progress indicator back to the submit button with new text so the user can
            // resubmit.
            case 0:
                LoginResponseListener listener = (LoginResponseListener) payload;
                listener.activity.submitProgress.setVisibility(View.GONE);
                listener.activity.submitButton.setVisibility(View.VISIBLE);
                listener.activity.submitButton.setText("تلاش مجدد");
                break;

            case 5:

                // Payload must be a View; SHOW_IMPLICIT asks for the keyboard without forcing it.
                View view1 = (View) payload;
                InputMethodManager imm = (InputMethodManager) view1.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(view1, InputMethodManager.SHOW_IMPLICIT);

                break;
        }
    }
}
