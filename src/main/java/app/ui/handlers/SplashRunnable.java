package app.ui.handlers;

import android.content.Intent;

import com.example.jazireh.login.Sabtenammm;
import com.example.jazireh.login.SplashActivitySecend;

/**
 * The delayed step of SplashActivitySecend, its twin of SplashTask: modes 0 and 1 open the phone
 * login, any other mode (offline start) runs the offline-start count and routes on.
 */
public final class SplashRunnable implements Runnable {
    public final SplashActivitySecend activity;
    public final int mode;

    public SplashRunnable(SplashActivitySecend activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
            case 1:
                activity.finish();
                activity.startActivity(new Intent(activity, Sabtenammm.class));
                break;
            default:
                activity.netIsntConnect("offline");
                break;
        }
    }
}
