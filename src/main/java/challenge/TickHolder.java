package challenge;

import app.challenges.PlankTimerTask;

/** Carries the plank timer task to the UI-thread tick (DispatchTask case 27). */
public final class TickHolder {
    public final PlankTimerTask holder;

    public TickHolder(PlankTimerTask holder) {
        this.holder = holder;
    }
}
