/*
 * Relabels the start button when the pulse animation started by NextButtonClickListener ends,
 * reading the owner's activity to pick which label to show.
 */
package app.adapters;

import android.animation.Animator;

public final class ButtonTextAnimatorListener implements Animator.AnimatorListener {

    public final NextButtonClickListener owner;

    public ButtonTextAnimatorListener(NextButtonClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // With 5 exercises, index 4 is the last one and gets the first label, while indexes 0 to 3
        // get the other.
        if (owner.activity.index == owner.activity.exercises.size() - 1) {
            owner.activity.textStart.setText("اتمام");
        } else {
            owner.activity.textStart.setText("برو بعدی");
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
