package app.challenges;

import app.dispatch.DispatchTask;

import com.example.jazireh.challenges.Plank;

import app.listeners.ClickDispatcher;
import app.ui2.DispatchRunnable;

import challenge.TickHolder;

import java.util.TimerTask;

/**
 * The plank stopwatch tick. It runs on the Timer's thread, so each tick is posted to the screen's
 * handler as a case-27 task that shows and advances the time.
 */
public final class PlankTimerTask extends TimerTask {
    /** The start button's listener; its target is the Plank screen. */
    public final Object dispatcher;

    public PlankTimerTask(DispatchRunnable countdown) {
        this.dispatcher = countdown.target;
    }

    @Override
    public void run() {
        Plank plank = (Plank) ((ClickDispatcher) dispatcher).target;
        plank.handler.post(new DispatchTask(27, new TickHolder(this)));
    }
}
