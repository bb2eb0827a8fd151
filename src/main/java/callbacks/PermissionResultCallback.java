package callbacks;

import androidx.activity.result.ActivityResultCallback;

import app.click.MainActivityTask;
import com.example.jazireh.Main.MainActivity;

/**
 * Answer to the first-run notification permission request on the main screen. Granted or not,
 * the first-time guide follows, 300 ms later on the main thread.
 */
public final class PermissionResultCallback implements ActivityResultCallback<Boolean> {
    public final MainActivity activity;

    public PermissionResultCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        activity.guidePending = true;
        activity.mainHandler.postDelayed(new MainActivityTask(activity, 1), 300);
    }
}
