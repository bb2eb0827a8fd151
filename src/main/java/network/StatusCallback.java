/*
 * Mirrors network changes into the support chat. Network callbacks can arrive off the main thread,
 * so both methods post their view changes through runOnUiThread. Getting a network back hides the
 * banner and asks for the conversation again with mode "get", using the activity's shared holder.
 */
package network;

import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Network;
import android.view.View;

import com.example.jazireh.Poshtibani.Poshtibani;

/**
 * Kind 1: the support chat's connection banner. Losing the network shows "connecting", getting it
 * back hides the banner and reloads the conversation.
 */
public final class StatusCallback extends ConnectivityManager.NetworkCallback {
    public final int kind;
    public final Poshtibani activity;

    public StatusCallback(int kind, Poshtibani activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onAvailable(Network network) {
        activity.runOnUiThread(() -> {
            activity.networkStatusView.setVisibility(View.GONE);
            // Each onAvailable sends a new "get", so every reconnect reloads the conversation.
            activity.sendRequest(activity.query, activity.responseHolder, "get");
        });
    }

    @Override
    public void onLost(Network network) {
        activity.runOnUiThread(() -> {
            activity.networkStatusView.setVisibility(View.VISIBLE);
            activity.networkStatusView.setText("در حال اتصال...");
            // The banner keeps this orange until onAvailable hides it; its colour and text are not
            // reset there.
            activity.networkStatusView.setBackgroundColor(Color.parseColor("#FFA726"));
        });
    }
}
