/*
 * Applies the phone-step result to the registration screen once LoginResponseListener kind 0 posts
 * it to timerHandler. Kind 0 moves from page one to page two. Any other kind keeps page one and
 * turns the submit button into a retry button.
 */
package app.ui.handlers;

import android.view.View;

import com.example.jazireh.login.Sabtenammm;

/**
 * Updates the registration screen's views after the verification-code request answers.
 */
public final class ViewStateRunnable implements Runnable {

    public final LoginResponseListener owner;
    public final int kind;

    public ViewStateRunnable(LoginResponseListener owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                owner.activity.page2Layout.setVisibility(View.VISIBLE);
                Sabtenammm sabt = owner.activity;
                sabt.page1Layout.setVisibility(View.GONE);
                sabt.submitProgress.setVisibility(View.GONE);
                sabt.submitButton.setVisibility(View.VISIBLE);
                // Removing this instance from timerHandler drops any further pending post of it,
                // so the page switch is not applied again.
                sabt.timerHandler.removeCallbacks(this);
                break;
            default:
                owner.activity.submitProgress.setVisibility(View.GONE);
                Sabtenammm sabtNok = owner.activity;
                sabtNok.submitButton.setVisibility(View.VISIBLE);
                sabtNok.submitButton.setText("تلاش مجدد");
                // The same cleanup is done in the retry path.
                sabtNok.timerHandler.removeCallbacks(this);
                break;
        }
    }
}
