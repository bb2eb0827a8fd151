/*
 * Routes a received broadcast to one of three handlers chosen by kind: kind 0 notifies an
 * ActivityWrapper, kind 1 passes non-null intents to a BroadcastTracker, and any other kind treats
 * target as a NetworkMonitor and refreshes its connected flag.
 */
package app.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.connectivity.NetworkMonitor;
import app.connectivity.PendingRequests;
import app.trackers.BroadcastTracker;
import app.ui2.CacheConfig;

public final class BroadcastDispatcher extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public BroadcastDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 0:
            {
                ((ActivityWrapper) target).onReceived();
                return;
            }
            case 1:
            {
                if (intent != null) ((BroadcastTracker) target).handleIntent(intent);
                return;
            }
            default:
            {
                NetworkMonitor monitor = (NetworkMonitor) target;
                // The previous state is kept so that only a change in connectivity is logged and
                // acted on, and repeated broadcasts with the same state do nothing more.
                boolean wasConnected = monitor.connected;
                monitor.connected = NetworkMonitor.isConnected(context);

                if (wasConnected != monitor.connected) {
                    if (Log.isLoggable("ConnectivityMonitor", Log.DEBUG)) {
                        Log.d("ConnectivityMonitor", "connectivity changed, isConnected: " + monitor.connected);
                    }

                    CacheConfig cacheConfig = monitor.listener;
                    // Only a switch to connected restarts the pending requests, under the
                    // listener's lock; a switch to disconnected is only logged.
                    if (monitor.connected) {
                        synchronized ((com.bumptech.glide.m_2) cacheConfig.lock) {
                            ((PendingRequests) cacheConfig.tracker).restart();
                        }
                    }
                }
            }
        }
    }

}
