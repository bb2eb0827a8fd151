package app.ui.handlers;

import android.view.View;

import com.example.jazireh.login.Sabtenammm;

/**
 * After a failed phone-number request (kind 0), hides the progress and shows page 1's submit
 * button again for a retry.
 */
public final class NetworkErrorRunnable implements Runnable {

    public final int kind;
    public final LoginResponseListener owner;

    public NetworkErrorRunnable(int kind, LoginResponseListener owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        Sabtenammm activity = owner.activity;
        activity.submitProgress.setVisibility(View.GONE);
        activity.submitButton.setVisibility(View.VISIBLE);
        activity.submitButton.setText("تلاش مجدد");
    }
}
