/*
 * Calls onBackPressed on the activity field of the stored TanzimatClickListener when run; the zero
 * case and every other mode do the same thing, so mode never changes the outcome.
 */
package app.ui.handlers;

public final class BackPressRunnable implements Runnable
{

    public final int mode;
    public final TanzimatClickListener activity;

    public BackPressRunnable(TanzimatClickListener activity, int mode)
    {

        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run()
    {

        TanzimatClickListener activity = this.activity;
        switch (mode) {

            default:
                activity.activity.onBackPressed();
                break;
            case 0:
                activity.activity.onBackPressed();
                break;
        }
    }
}
