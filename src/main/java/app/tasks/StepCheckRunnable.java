package app.tasks;

import com.example.jazireh.Main.MainActivity;

/**
 * Polls, once a second, until the step service has read its first sensor value (it then clears
 * MainActivity.autoStepMode), and then shows the counter as started in the step dialog.
 */
public final class StepCheckRunnable implements Runnable {
    public final Object activity;
    public final Object image;
    public final Object text;
    public final int kind;

    public StepCheckRunnable(Object activity, Object image, Object text, int kind) {
        this.activity = activity;
        this.image = image;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public void run() {
        MainActivity mainActivity = (MainActivity) activity;
        if (MainActivity.autoStepMode) {
            mainActivity.uiHandler.postDelayed(this, 1000);
            return;
        }
        new app.dispatch.DispatchTask(20, this).run();
    }
}
