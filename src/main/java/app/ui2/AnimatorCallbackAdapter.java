/*
 * Reacts to animation start, end and cancel on behalf of several owners, with the integer cond
 * fixed at construction choosing what happens and how owner is cast. Each callback switches on
 * cond, and codes without a case there fall back to the superclass. Most end cases set a field on
 * the owner to null, while others run a follow-up task, restart the owner's animator, or push
 * colour state lists through ColorApplier. The owner must have the type its cond expects, or the
 * cast throws ClassCastException when the callback fires rather than at construction.
 */
package app.ui2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import com.github.florent37.expansionpanel.ExpansionHeader;
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.transformation.ExpandableTransformationBehavior;

import java.util.ArrayList;

import app.adapters.UiHelper;
import app.animation.AnimationRunner;
import app.animator.AnimatorHolder;
import app.color.ColorListEntry;
import app.color.ColorStateHolder;
import app.drawable.ColorListHost;
import app.expansion.ExpansionTask;
import app.click.ExpansionHolder;
import app.pulse.PulseAnimator;
import app.tint.ColorApplier;

// One animator listener shared by several owners; cond selects the behaviour.
public final class AnimatorCallbackAdapter extends AnimatorListenerAdapter {
    /**
     * The same cond and owner serve all four callbacks, so one instance answers start, end and
     * cancel for the owner it was built with.
     */
    public AnimatorCallbackAdapter(int cond, Object owner) {
        this.cond = cond;
        this.owner = owner;
    }

    public final Object owner;
    public final int cond;

    /**
     * The inherited two-argument form forwards to the one-argument onAnimationEnd below, so every
     * cond except 4 still reaches that switch.
     */
    @Override
    public final void onAnimationEnd(final Animator animation, final boolean isReverse) {
        switch (cond) {
            default: {
                super.onAnimationEnd(animation, isReverse);
                return;
            }
            // Cond 4 is handled only in the reversal-aware variant and never falls through to the
            // one-argument switch, which has no case 4 anyway.
            case 4: {
                ((ExpansionHeader) owner).i = null;
                return;
            }
        }
    }

    @Override
    public final void onAnimationEnd(final Animator animation) {
        switch (cond) {
            default: {
                super.onAnimationEnd(animation);
                return;
            }
            // Android calls onAnimationEnd after onAnimationCancel, so a cancelled animation sets
            // these same two values twice, once in each handler.
            case 0: {
                final ActionBarOverlayLayout layout = (ActionBarOverlayLayout) owner;
                layout.z = null;
                layout.n = false;
                return;
            }
            case 1: {
                final AnimationRunner task = (AnimationRunner) owner;
                task.execute();
                // Removing the listener after the task runs means a later start of the same
                // animator does not execute the task again.
                animation.removeListener(this);
                return;
            }
            case 2: {
                final ColorListHost helper = (ColorListHost) owner;
                // Iterates a snapshot of helper.entries, so the loop bound stays fixed even if the
                // list changes during the ColorApplier calls.
                ArrayList copy = new ArrayList(helper.entries);
                int size = copy.size();
                for (int i = 0; i < size; i++) {
                    ColorListEntry entry = (ColorListEntry) copy.get(i);
                    ColorStateList list = entry.holder.colorStateList;
                    // Entries whose holder has no state list are skipped, so an empty or all-null
                    // list applies nothing.
                    if (list != null) {
                        ColorApplier.applyStateList(helper, list);
                    }
                }
                return;
            }
            case 3: {
                ExpansionTask task = (ExpansionTask) ((ExpansionHolder) owner).task;
                task.execute();
                return;
            }
            case 5: {
                ((HideBottomViewOnScrollBehavior) owner).h = null;
                return;
            }
            case 7: {
                UiHelper.requireNull(owner);
                throw null;
            }
            case 8: {
                final AnimatorHolder h = (AnimatorHolder) owner;
                // Clears the field only if it still refers to the animation that just ended; if
                // another animator has replaced it in the meantime, the newer one is kept.
                if ((ValueAnimator) h.runningAnimator == animation) {
                    h.runningAnimator = null;
                }
                return;
            }
            case 9: {
                final PulseAnimator a = (PulseAnimator) owner;
                // Resetting and starting again on every end makes the pulse repeat for as long as
                // the animator keeps ending normally.
                a.reset();
                a.animator.start();
                return;
            }
            case 10: {
                ((ExpandableTransformationBehavior) owner).b = null;
                return;
            }
        }
    }

    @Override
    public final void onAnimationCancel(final Animator animation) {
        switch (cond) {
            default: {
                super.onAnimationCancel(animation);
                return;
            }
            case 0: {
                final ActionBarOverlayLayout layout = (ActionBarOverlayLayout) owner;
                layout.z = null;
                layout.n = false;
                return;
            }
        }
    }

    @Override
    public final void onAnimationStart(final Animator animation) {
        switch (cond) {
            default: {
                super.onAnimationStart(animation);
                return;
            }
            // At start each entry gets the single colour for its holder's current state, while the
            // end case above applies the whole state list.
            case 2: {
                final ColorListHost helper = (ColorListHost) owner;
                ArrayList copy = new ArrayList(helper.entries);
                int size = copy.size();
                for (int i = 0; i < size; i++) {
                    ColorListEntry entry = (ColorListEntry) copy.get(i);
                    ColorStateHolder holder = entry.holder;
                    ColorStateList list = holder.colorStateList;
                    if (list != null) {
                        // A state that matches none of the list's entries falls back to the
                        // default colour, so a colour is always applied for a non-null list.
                        int color = list.getColorForState(holder.state, list.getDefaultColor());
                        ColorApplier.applyColor(helper, color);
                    }
                }
                return;
            }
            case 6: {
                UiHelper.requireNull(owner);
                throw null;
            }
            case 7: {
                UiHelper.requireNull(owner);
                throw null;
            }
        }
    }
}
