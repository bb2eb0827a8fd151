package androidx.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.a0_2;
import androidx.work.CoroutineWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;
import com.akexorcist.roundcornerprogressbar.common.BaseRoundCornerProgressBar;
import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Exercises.Kids_doExercises;
import com.example.jazireh.Hadaf.Hadaf;
import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.Main.Mavad_madani;
import com.example.jazireh.R;
import com.example.jazireh.Reports.Reports;
import com.example.jazireh.challenges.Hold_Breath;
import com.example.jazireh.challenges.Plank;
import com.example.jazireh.cooking.Cook1;
import com.example.jazireh.login.Sabtenammm;

import challenge.TickHolder;
import app.adapters.AdjustExerciseClickListener;
import app.adapters.ExerciseItem;
import recipe.ContentItem;

import f2.w_2;
import f2.y_2;

import app.ui2.b2_2;
import app.ui2.n2_2;

import l0.e0_2;

import l8.j0_2;
import l8.q0_2;

import s1.q_2;
import s1.z_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;

/**
 * One Runnable type serves many unrelated jobs: d picks the branch in run() and e holds the object
 * that branch works on. Each branch casts e to its own type, so pairing an id with the wrong
 * object fails with a ClassCastException when it runs.
 */
public final class d_2 implements Runnable {

    public final int d;
    public final Object e;

    /**
     * The id must match a case in run(). Any id without a case, including negative ones, falls to
     * default, which casts target to Sabtenammm.
     */
    public d_2 (final int id, final Object target) {
        this.d = id;
        this.e = target;
    }

    /**
     * Swallows an IllegalStateException only when its message equals this exact text. Any other
     * message, or this one reworded, is rethrown.
     */
    private void b () {
        try {
            h_2.j((h_2)this.e);
        } catch (IllegalStateException exc) {
            if (!TextUtils.equals(exc.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                throw exc;
            }
        }
    }

    /**
     * Runs only while state.r is set, and clears r itself once the stop condition holds.
     */
    private void c () {
        final p0.g_2 state = (p0.g_2)this.e;
        if (!state.r) {
            return;
        }
        // State.p asks for a fresh start. The start and last-step times are both set to now, and g
        // is set to -1 so the stop check below, which needs g > 0, cannot end the run yet.
        if (state.p) {
            state.p = false;
            final p0.a_2 info = state.d;
            final long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
            info.e = currentAnimationTimeMillis;
            info.g = -1L;
            info.f = currentAnimationTimeMillis;
            info.h = 0.5f;
        }
        final p0.a_2 info2 = state.d;
        // Stops when g has been set to a positive time and i more milliseconds have passed, or
        // when state.f() returns false.
        if (info2.g > 0L && AnimationUtils.currentAnimationTimeMillis() > info2.g + info2.i || !state.f()) {
            state.r = false;
            return;
        }
        // Sent at most once per q request. ACTION_CANCEL (action 3) at position 0,0 is delivered
        // to state.f, and the event is recycled straight after.
        if (state.q) {
            state.q = false;
            final long uptimeMillis = SystemClock.uptimeMillis();
            final MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
            state.f.onTouchEvent(obtain);
            obtain.recycle();
        }
        // The step below measures elapsed time from info2.f, so f must have been set by the start
        // block above.
        if (info2.f == 0L) {
            throw new RuntimeException("Cannot compute scroll delta before calling start()");
        }
        final long currentAnimationTimeMillis2 = AnimationUtils.currentAnimationTimeMillis();
        final float computeDelta = info2.a(currentAnimationTimeMillis2);
        // The elapsed time is measured from the previous step, and f moves to now so the next step
        // measures only its own interval.
        final long elapsed = currentAnimationTimeMillis2 - info2.f;
        info2.f = currentAnimationTimeMillis2;
        // 4v - 4v² is 0 at v = 0 and v = 1 and peaks at 1 when v = 0.5. For v = 0.25, elapsed = 16
        // and info2.d = 10, it gives 16 * 0.75 * 10 = 120. The int cast drops any fraction.
        p0.h_2.b(state.t, (int)(elapsed * (computeDelta * 4.0f + -4.0f * computeDelta * computeDelta) * info2.d));
        e0_2.m(state.f, this);
    }

    /**
     * 3 and 5 are Gravity.LEFT and Gravity.RIGHT. Only the drawer on the side given by peekTask.b
     * is moved.
     */
    private void d() {
        final u0.f_2 peekTask = (u0.f_2)this.e;
        final int edgeSize = peekTask.c.o;
        final int gravity = peekTask.b;
        final boolean isLeft = gravity == 3;
        final DrawerLayout drawer = peekTask.e;
        View anchor;
        int targetX;
        if (isLeft) {
            anchor = drawer.d(3);
            int width;
            if (anchor != null) {
                width = -anchor.getWidth();
            }
            else {
                width = 0;
            }
            // On the left the target is the drawer's width pulled back off-screen plus edgeSize.
            // With edgeSize 20 and width 300 that is -280, which leaves 20 px showing. With no
            // drawer found the target is just edgeSize.
            targetX = edgeSize + width;
        }
        else {
            anchor = drawer.d(5);
            // On the right the target is measured from the layout's right edge. With width 1080
            // and edgeSize 20 it is 1060.
            targetX = drawer.getWidth() - edgeSize;
        }
        if (anchor != null) {
            // Moves the drawer only if it has not already reached the peek position on its side,
            // so repeated runs do not pull an open drawer back.
            if ((isLeft && anchor.getLeft() < targetX) || (!isLeft && anchor.getLeft() > targetX)) {
                if (drawer.g(anchor) == 0) {
                    final u0.d_2 drawerLayoutParams = (u0.d_2)anchor.getLayoutParams();
                    peekTask.c.s(anchor, targetX, anchor.getTop());
                    drawerLayoutParams.c = true;
                    drawer.invalidate();
                    View otherDrawer;
                    // When one side peeks, the drawer on the opposite side is passed to drawer.b.
                    if (gravity == 3) {
                        otherDrawer = drawer.d(5);
                    }
                    else {
                        otherDrawer = drawer.d(3);
                    }
                    if (otherDrawer != null) {
                        drawer.b(otherDrawer);
                    }
                    // The cancel event goes to every child once. After that drawer.u stays true,
                    // so later peeks skip this block until u is cleared.
                    if (!drawer.u) {
                        final long uptimeMillis = SystemClock.uptimeMillis();
                        final MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                        for (int childCount = drawer.getChildCount(), i = 0; i < childCount; ++i) {
                            drawer.getChildAt(i).dispatchTouchEvent(obtain);
                        }
                        obtain.recycle();
                        drawer.u = true;
                    }
                }
            }
        }
    }

    /**
     * Takes the pending value and puts the k_3 marker back inside one synchronized block. A value
     * set by another thread lands either before the swap, and is taken now, or after it, and is
     * kept for the next run. It is never lost or taken twice.
     */
    private void e () {
        Object data;
        synchronized (((a0_2)this.e).a_3) {
            data = ((a0_2)this.e).f;
            ((a0_2)this.e).f = a0_2.k_3;
        }

        ((a0_2)this.e).j(data);

    }

    /**
     * The read lock from tracker.c.h is held for the whole check and query. Every early return
     * still goes through the finally that unlocks it.
     */
    private void f () {
        final g1.g_2 tracker = (g1.g_2)this.e;
        final Lock closeLock = tracker.c.h.readLock();
        Set invalidatedIds = null;
        try {
            closeLock.lock();
            if (!tracker.a()) {
                return;
            }
            // The flag is cleared atomically. Of several runs queued together, only the one that
            // flips it from true to false goes on, and the rest return.
            if (!tracker.d.compareAndSet(true, false)) {
                return;
            }
            // Returns without reading anything while the database is inside a transaction. The
            // flag is already cleared by then.
            if (((l1.b_2)tracker.c.c.j()).d.inTransaction()) {
                return;
            }
            // When tracker.c.f is set, the query runs between openHelper.a() and openHelper.b().
            // B() sits in a finally, so it runs even if the query throws.
            if (tracker.c.f) {
                final l1.b_2 openHelper = (l1.b_2)tracker.c.c.j();
                openHelper.a();
                try {
                    invalidatedIds = this.a();
                    openHelper.k();
                }
                finally {
                    openHelper.b();
                }
            }
            else {
                invalidatedIds = this.a();
            }
        }
        catch (IllegalStateException | SQLiteException ex) {
            Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", ex);
        }
        finally {
            closeLock.unlock();
        }
        // A null or empty result ends the run without taking the tracker.h lock.
        if (invalidatedIds != null && !invalidatedIds.isEmpty()) {
            synchronized (tracker.h) {
                final l.e_2 iterator = (l.e_2)tracker.h.iterator();
                if (iterator.hasNext()) {
                    ((g1.f_2)((Map.Entry)iterator.next()).getValue()).getClass();
                    throw null;
                }
            }
        }
    }

    /**
     * Copies every goal from the two profiles into the screen, then rebuilds each "intake / goal"
     * text, its unit label and its bar. The texts must be built before the labels that use them.
     */
    private void g() {
        final Mavad_madani target = (Mavad_madani)((a2.f_2)this.e).f;
        target.fatGoal = target.selectedProfile.getFat();
        target.carbGoal = target.selectedProfile.getCarbohydrate();
        target.proteinGoal = target.selectedProfile.getProtein();
        target.fibreGoal = target.selectedProfile.getFibre();
        target.sugarGoal = target.selectedProfile.getSugar();
        target.saltGoal = target.selectedProfile.getSalt();
        target.potassiumGoal = target.energyProfile.Potassium();
        target.phosphorusGoal = target.energyProfile.Phosphorus();
        target.ironGoal = target.energyProfile.Iron();
        target.calciumGoal = target.energyProfile.calcium();
        target.magnesiumGoal = target.energyProfile.manyazium();
        target.copperGoal = target.energyProfile.copper();
        target.zincGoal = target.energyProfile.zinc();
        target.seleniumGoal = target.energyProfile.selenium();
        target.vitaminCGoal = target.energyProfile.vitamin_C();
        target.vitaminB7Goal = target.energyProfile.vitamin_B7();
        target.energyProfile.vitamin_B9();
        target.vitaminB5Goal = target.energyProfile.vitamin_B5();
        target.vitaminB1Goal = target.energyProfile.vitamin_B1();
        target.vitaminB2Goal = target.energyProfile.vitamin_B2();
        target.vitaminB3Goal = target.energyProfile.vitamin_B3();
        target.vitaminB6Goal = target.energyProfile.vitamin_B6();
        target.vitaminB9Goal = target.energyProfile.vitamin_B9();
        target.vitaminB12Goal = target.energyProfile.vitamin_B12();
        target.vitaminAGoal = target.energyProfile.vitamin_A();
        target.vitaminDGoal = target.energyProfile.vitamin_D();
        target.vitaminEGoal = target.energyProfile.vitamin_E();
        target.vitaminKGoal = target.energyProfile.vitamin_k();
        target.cholesterolGoal = target.energyProfile.Cholesterol();
        final int goalEnergy = (int)target.selectedProfile.getEnergy();
        final int calculatedEnergy = (int)target.energyProfile.Calories();
        // A goal energy of 0 means no goal is set, so the calculated calories are used. Otherwise
        // energyOffset is taken off the goal, so 2000 with an offset of 150 becomes "1850".
        if (goalEnergy == 0) {
            target.energyGoalText = a.d_2.i(calculatedEnergy, "");
        }
        else {
            target.energyGoalText = "" + (goalEnergy - target.energyOffset);
        }
        // Each text ends with the rounded goal after the " / " passed to a.d_2.r. Math.round turns
        // 12.5 into 13 and 12.4 into 12.
        final StringBuilder energyBuilder = new StringBuilder();
        a.d_2.r(target, target.energyIntake, energyBuilder, " / ");
        target.energyText = energyBuilder.append(target.energyGoalText).toString();
        final StringBuilder carbBuilder = new StringBuilder();
        a.d_2.r(target, target.carbIntake, carbBuilder, " / ");
        target.carbText = carbBuilder.append(Math.round(target.carbGoal)).toString();
        final StringBuilder fatBuilder = new StringBuilder();
        a.d_2.r(target, target.fatIntake, fatBuilder, " / ");
        target.fatText = fatBuilder.append(Math.round(target.fatGoal)).toString();
        final StringBuilder fibreBuilder = new StringBuilder();
        a.d_2.r(target, target.fibreIntake, fibreBuilder, " / ");
        target.fibreText = fibreBuilder.append(Math.round(target.fibreGoal)).toString();
        final StringBuilder proteinBuilder = new StringBuilder();
        a.d_2.r(target, target.proteinIntake, proteinBuilder, " / ");
        target.proteinText = proteinBuilder.append(Math.round(target.proteinGoal)).toString();
        final StringBuilder saltBuilder = new StringBuilder();
        a.d_2.r(target, target.saltIntake, saltBuilder, " / ");
        target.saltText = saltBuilder.append(Math.round(target.saltGoal)).toString();
        final StringBuilder sugarBuilder = new StringBuilder();
        a.d_2.r(target, target.sugarIntake, sugarBuilder, " / ");
        target.sugarText = sugarBuilder.append(Math.round(target.sugarGoal)).toString();
        final StringBuilder cholesterolBuilder = new StringBuilder();
        a.d_2.r(target, target.cholesterolIntake, cholesterolBuilder, " / ");
        target.cholesterolText = cholesterolBuilder.append(Math.round(target.cholesterolGoal)).toString();
        final StringBuilder potassiumBuilder = new StringBuilder();
        a.d_2.r(target, target.potassiumIntake, potassiumBuilder, " / ");
        target.potassiumText = potassiumBuilder.append(Math.round(target.potassiumGoal)).toString();
        final StringBuilder phosphorusBuilder = new StringBuilder();
        a.d_2.r(target, target.phosphorusIntake, phosphorusBuilder, " / ");
        target.phosphorusText = phosphorusBuilder.append(Math.round(target.phosphorusGoal)).toString();
        final StringBuilder ironBuilder = new StringBuilder();
        a.d_2.r(target, target.ironIntake, ironBuilder, " / ");
        target.ironText = ironBuilder.append(Math.round(target.ironGoal)).toString();
        final StringBuilder calciumBuilder = new StringBuilder();
        a.d_2.r(target, target.calciumIntake, calciumBuilder, " / ");
        target.calciumText = calciumBuilder.append(Math.round(target.calciumGoal)).toString();
        final StringBuilder magnesiumBuilder = new StringBuilder();
        a.d_2.r(target, target.magnesiumIntake, magnesiumBuilder, " / ");
        target.magnesiumText = magnesiumBuilder.append(Math.round(target.magnesiumGoal)).toString();
        final StringBuilder zincBuilder = new StringBuilder();
        a.d_2.r(target, target.zincIntake, zincBuilder, " / ");
        target.zincText = zincBuilder.append(Math.round(target.zincGoal)).toString();
        final StringBuilder copperBuilder = new StringBuilder();
        a.d_2.r(target, target.copperIntake, copperBuilder, " / ");
        target.copperText = copperBuilder.append(Math.round(target.copperGoal)).toString();
        final StringBuilder seleniumBuilder = new StringBuilder();
        a.d_2.r(target, target.seleniumIntake, seleniumBuilder, " / ");
        target.seleniumText = seleniumBuilder.append(Math.round(target.seleniumGoal)).toString();
        final StringBuilder vitaminCBuilder = new StringBuilder();
        a.d_2.r(target, target.vitaminCIntake, vitaminCBuilder, " / ");
        target.vitaminCText = vitaminCBuilder.append(Math.round(target.vitaminCGoal)).toString();
        final StringBuilder vitaminB7Builder = new StringBuilder();
        a.d_2.r(target, target.vitaminB7Intake, vitaminB7Builder, " / ");
        target.vitaminB7Text = vitaminB7Builder.append(Math.round(target.vitaminB7Goal)).toString();
        final StringBuilder vitaminB5Builder = new StringBuilder();
        a.d_2.r(target, target.vitaminB5Intake, vitaminB5Builder, " / ");
        target.vitaminB5Text = vitaminB5Builder.append(Math.round(target.vitaminB5Goal)).toString();
        final StringBuilder vitaminB1Builder = new StringBuilder();
        a.d_2.r(target, target.vitaminB1Intake, vitaminB1Builder, " / ");
        target.vitaminB1Text = vitaminB1Builder.append(Math.round(target.vitaminB1Goal)).toString();
        final StringBuilder vitaminB2Builder = new StringBuilder();
        a.d_2.r(target, target.vitaminB2Intake, vitaminB2Builder, " / ");
        target.vitaminB2Text = vitaminB2Builder.append(Math.round(target.vitaminB2Goal)).toString();
        final StringBuilder vitaminB3Builder = new StringBuilder();
        a.d_2.r(target, target.vitaminB3Intake, vitaminB3Builder, " / ");
        target.vitaminB3Text = vitaminB3Builder.append(Math.round(target.vitaminB3Goal)).toString();
        final StringBuilder vitaminB6Builder = new StringBuilder();
        a.d_2.r(target, target.vitaminB6Intake, vitaminB6Builder, " / ");
        target.vitaminB6Text = vitaminB6Builder.append(Math.round(target.vitaminB6Goal)).toString();
        final StringBuilder vitaminB12Builder = new StringBuilder();
        a.d_2.r(target, target.vitaminB12Intake, vitaminB12Builder, " / ");
        target.vitaminB12Text = vitaminB12Builder.append(Math.round(target.vitaminB12Goal)).toString();
        final StringBuilder vitaminABuilder = new StringBuilder();
        a.d_2.r(target, target.vitaminAIntake, vitaminABuilder, " / ");
        target.vitaminAText = vitaminABuilder.append(Math.round(target.vitaminAGoal)).toString();
        final StringBuilder vitaminDBuilder = new StringBuilder();
        a.d_2.r(target, target.vitaminDIntake, vitaminDBuilder, " / ");
        target.vitaminDText = vitaminDBuilder.append(Math.round(target.vitaminDGoal)).toString();
        final StringBuilder vitaminEBuilder = new StringBuilder();
        a.d_2.r(target, target.vitaminEIntake, vitaminEBuilder, " / ");
        target.vitaminEText = vitaminEBuilder.append(Math.round(target.vitaminEGoal)).toString();
        final StringBuilder vitaminKBuilder = new StringBuilder();
        a.d_2.r(target, target.vitaminKIntake, vitaminKBuilder, " / ");
        target.vitaminKText = vitaminKBuilder.append(Math.round(target.vitaminKGoal)).toString();
        final StringBuilder vitaminB9Builder = new StringBuilder();
        a.d_2.r(target, target.vitaminB9Intake, vitaminB9Builder, " / ");
        target.vitaminB9Text = vitaminB9Builder.append(Math.round(target.vitaminB9Goal)).toString();
        // Each unit suffix belongs to one nutrient. Vitamin E alone uses " IU", and some suffixes
        // differ only in leading spaces, so a moved line must keep its own suffix.
        a.d_2.u(new StringBuilder(), target.energyText, " \u06a9\u0627\u0644\u0631\u06cc ", target.energyUsedText);
        a.d_2.u(new StringBuilder(), target.carbText, " \u06af\u0631\u0645 ", target.carbUsedText);
        a.d_2.u(new StringBuilder(), target.fatText, " \u06af\u0631\u0645 ", target.fatUsedText);
        a.d_2.u(new StringBuilder(), target.fibreText, " \u06af\u0631\u0645 ", target.fibreUsedText);
        a.d_2.u(new StringBuilder(), target.proteinText, " \u06af\u0631\u0645 ", target.proteinUsedText);
        a.d_2.u(new StringBuilder(), target.saltText, " \u06af\u0631\u0645 ", target.saltUsedText);
        a.d_2.u(new StringBuilder(), target.sugarText, " \u06af\u0631\u0645 ", target.sugarUsedText);
        a.d_2.u(new StringBuilder(), target.cholesterolText, " \u0645\u06cc\u0644\u06cc \u06af\u0631\u0645 ", target.cholesterolUsedText);
        a.d_2.u(new StringBuilder(), target.potassiumText, " \u0645\u06cc\u0644\u06cc \u06af\u0631\u0645 ", target.potassiumUsedText);
        a.d_2.u(new StringBuilder(), target.phosphorusText, " \u0645\u06cc\u0644\u06cc \u06af\u0631\u0645 ", target.phosphorusUsedText);
        a.d_2.u(new StringBuilder(), target.ironText, "  \u0645\u06cc\u0644\u06cc \u06af\u0631\u0645 ", target.ironUsedText);
        a.d_2.u(new StringBuilder(), target.calciumText, " \u0645\u06cc\u0644\u06cc \u06af\u0631\u0645 ", target.calciumUsedText);
        a.d_2.u(new StringBuilder(), target.magnesiumText, " \u0645\u06cc\u0644\u06cc \u06af\u0631\u0645 ", target.magnesiumUsedText);
        a.d_2.u(new StringBuilder(), target.zincText, " \u0645\u06cc\u06a9\u0631\u0648 \u06af\u0631\u0645 ", target.zincUsedText);
        a.d_2.u(new StringBuilder(), target.copperText, " \u0645\u06cc\u0644\u06cc \u06af\u0631\u0645 ", target.copperUsedText);
        a.d_2.u(new StringBuilder(), target.seleniumText, " \u0645\u06cc\u06a9\u0631\u0648 \u06af\u0631\u0645", target.seleniumUsedText);
        a.d_2.u(new StringBuilder(), target.vitaminCText, "  \u0645\u06cc\u0644\u06cc \u06af\u0631\u0645 ", target.vitaminCUsedText);
        a.d_2.u(new StringBuilder(), target.vitaminB7Text, " \u0645\u06cc\u06a9\u0631\u0648 \u06af\u0631\u0645 ", target.vitaminB7UsedText);
        a.d_2.u(new StringBuilder(), target.vitaminB5Text, " \u0645\u06cc\u0644\u06cc \u06af\u0631\u0645 ", target.vitaminB5UsedText);
        a.d_2.u(new StringBuilder(), target.vitaminB1Text, "  \u0645\u06cc\u0644\u06cc \u06af\u0631\u0645 ", target.vitaminB1UsedText);
        a.d_2.u(new StringBuilder(), target.vitaminB2Text, "  \u0645\u06cc\u0644\u06cc \u06af\u0631\u0645 ", target.vitaminB2UsedText);
        a.d_2.u(new StringBuilder(), target.vitaminB3Text, " \u0645\u06cc\u0644\u06cc \u06af\u0631\u0645 ", target.vitaminB3UsedText);
        a.d_2.u(new StringBuilder(), target.vitaminB6Text, " \u0645\u06cc\u0644\u06cc \u06af\u0631\u0645 ", target.vitaminB6UsedText);
        a.d_2.u(new StringBuilder(), target.vitaminB12Text, " \u0645\u06cc\u06a9\u0631\u0648 \u06af\u0631\u0645 ", target.vitaminB12UsedText);
        a.d_2.u(new StringBuilder(), target.vitaminAText, " \u0645\u06cc\u06a9\u0631\u0648 \u06af\u0631\u0645 ", target.vitaminAUsedText);
        a.d_2.u(new StringBuilder(), target.vitaminEText, " IU", target.vitaminEUsedText);
        a.d_2.u(new StringBuilder(), target.vitaminKText, " \u0645\u06cc\u0644\u06cc \u06af\u0631\u0645 ", target.vitaminKUsedText);
        a.d_2.u(new StringBuilder(), target.vitaminB9Text, " \u0645\u06cc\u06a9\u0631\u0648 \u06af\u0631\u0645 ", target.vitaminB9UsedText);
        a.d_2.u(new StringBuilder(), target.vitaminDText, " \u0645\u06cc\u06a9\u0631\u0648 \u06af\u0631\u0645 ", target.vitaminDUsedText);
        // Float.parseFloat reads energyGoalText back, so both branches above must leave a plain
        // number in it, or this throws NumberFormatException.
        target.energyBar.setMax(Float.parseFloat(target.energyGoalText));
        target.energyBar.setProgress(target.energyIntake);
        // Each bar's maximum is the same rounded goal that is shown in its text.
        target.fatBar.setMax(Math.round(target.fatGoal));
        target.fatBar.setProgress(target.fatIntake);
        target.saltBar.setMax(Math.round(target.saltGoal));
        target.saltBar.setProgress(target.saltIntake);
        target.sugarBar.setMax(Math.round(target.sugarGoal));
        target.sugarBar.setProgress(target.sugarIntake);
        target.carbBar.setMax(Math.round(target.carbGoal));
        target.carbBar.setProgress(target.carbIntake);
        target.fibreBar.setMax(Math.round(target.fibreGoal));
        target.fibreBar.setProgress(target.fibreIntake);
        target.proteinBar.setMax(Math.round(target.proteinGoal));
        target.proteinBar.setProgress(target.proteinIntake);
        target.cholesterolBar.setMax(Math.round(target.cholesterolGoal));
        target.cholesterolBar.setProgress(target.cholesterolIntake);
        target.potassiumBar.setMax(Math.round(target.potassiumGoal));
        target.potassiumBar.setProgress(target.potassiumIntake);
        target.phosphorusBar.setMax(Math.round(target.phosphorusGoal));
        target.phosphorusBar.setProgress(target.phosphorusIntake);
        target.ironBar.setMax(Math.round(target.ironGoal));
        target.ironBar.setProgress(target.ironIntake);
        target.calciumBar.setMax(Math.round(target.calciumGoal));
        target.calciumBar.setProgress(target.calciumIntake);
        target.magnesiumBar.setMax(Math.round(target.magnesiumGoal));
        target.magnesiumBar.setProgress(target.magnesiumIntake);
        target.zincBar.setMax(Math.round(target.zincGoal));
        target.zincBar.setProgress(target.zincIntake);
        target.copperBar.setMax(Math.round(target.copperGoal));
        target.copperBar.setProgress(target.copperIntake);
        target.seleniumBar.setMax(Math.round(target.seleniumGoal));
        target.seleniumBar.setProgress(target.seleniumIntake);
        target.vitaminCBar.setMax(Math.round(target.vitaminCGoal));
        target.vitaminCBar.setProgress(target.vitaminCIntake);
        target.vitaminB1Bar.setMax(Math.round(target.vitaminB1Goal));
        target.vitaminB1Bar.setProgress(target.vitaminB1Intake);
        target.vitaminB2Bar.setMax(Math.round(target.vitaminB2Goal));
        target.vitaminB2Bar.setProgress(target.vitaminB2Intake);
        target.vitaminB3Bar.setMax(Math.round(target.vitaminB3Goal));
        target.vitaminB3Bar.setProgress(target.vitaminB3Intake);
        target.vitaminB5Bar.setMax(Math.round(target.vitaminB5Goal));
        target.vitaminB5Bar.setProgress(target.vitaminB5Intake);
        target.vitaminB6Bar.setMax(Math.round(target.vitaminB6Goal));
        target.vitaminB6Bar.setProgress(target.vitaminB6Intake);
        target.vitaminB7Bar.setMax(Math.round(target.vitaminB7Goal));
        target.vitaminB7Bar.setProgress(target.vitaminB7Intake);
        target.vitaminB9Bar.setMax(Math.round(target.vitaminB9Goal));
        target.vitaminB9Bar.setProgress(target.vitaminB9Intake);
        target.vitaminB12Bar.setMax(Math.round(target.vitaminB12Goal));
        target.vitaminB12Bar.setProgress(target.vitaminB12Intake);
        target.vitaminABar.setMax(Math.round(target.vitaminAGoal));
        target.vitaminABar.setProgress(target.vitaminAIntake);
        target.vitaminDBar.setMax(Math.round(target.vitaminDGoal));
        target.vitaminDBar.setProgress(target.vitaminDIntake);
        target.vitaminEBar.setMax(Math.round(target.vitaminEGoal));
        target.vitaminEBar.setProgress(target.vitaminEIntake);
        target.vitaminKBar.setMax(Math.round(target.vitaminKGoal));
        target.vitaminKBar.setProgress(target.vitaminKIntake);
        // Stops any pending updateRunnable after the screen is refreshed.
        target.uiHandler.removeCallbacks(target.updateRunnable);
    }

    /**
     * Collects column 0 of every row flagged invalidated = 1. Duplicate values collapse in the
     * set, and the result is empty, not null, when no rows match.
     */
    public final HashSet a() {
        final HashSet<Integer> set = new HashSet<Integer>();
        final Cursor query = ((g1.g_2)this.e).c.g(new j.a0_2("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"));
        try {
            while (query.moveToNext()) {
                set.add(query.getInt(0));
            }
        }
        finally {
            query.close();
        }
        // F.k() is called only when at least one row was found.
        if (!set.isEmpty()) {
            ((g1.g_2)this.e).f.k();
        }
        return set;
    }

    @Override
    public final void run() {
        int id = d;
        String arg = null;

        switch (id) {
            default:
                Sabtenammm activity = (Sabtenammm)e;
                // The next tick is scheduled before the check. In the else branch, removeCallbacks
                // cancels that same post, which is what ends the countdown. Moving the post after
                // the check would keep it running.
                activity.uiHandler.postDelayed(activity.backHelper, 1000L);
                if (activity.retryCount > 0) {
                    // TimerSeconds is decremented and its new value copied into retryCount, so the
                    // displayed count and the loop condition both come from timerSeconds.
                    activity.retryCount = --activity.timerSeconds;
                    a.d_2.t(new StringBuilder(" \u062a\u0627 \u0627\u0631\u0633\u0627\u0644 \u062f\u0648\u0628\u0627\u0631\u0647 \u06a9\u062f "),
                            activity.retryCount, " \u062b\u0627\u0646\u06cc\u0647 ", activity.resendButton);

                    // The resend button stays grey and unclickable while the count is above zero.
                    activity.resendButton.setTextColor(activity.getResources().getColor(R.color.grey_500));
                    activity.resendButton.setClickable(false);
                    activity.timerHandler.removeCallbacks(activity.backHelper);
                } else {
                    // At zero the button turns green and clickable again, and the scheduled tick
                    // is removed.
                    activity.uiHandler.removeCallbacks(activity.backHelper);
                    activity.resendButton.setText("\u0627\u0631\u0633\u0627\u0644 \u0645\u062c\u062f\u062f \u06a9\u062f");
                    activity.resendButton.setTextColor(activity.getResources().getColor(R.color.green_new));
                    activity.resendButton.setClickable(true);
                    activity.timerHandler.removeCallbacks(activity.backHelper);

                }return;
            case 28:
                Cook1 cook = (Cook1) e;
                // Both lists are cleared before reloading, so a rerun replaces the entries instead
                // of appending to them.
                cook.contentItems.clear();
                Cursor cursor = cook.dbHelper.queryAll();
                cook.cachedItems.clear();
                // On an empty cursor moveToFirst leaves it after the last row, so the loop never
                // runs and the adapter gets an empty list.
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    ContentItem item = new ContentItem();
                    item.id = cursor.getInt(0);
                    item.categoryId = cursor.getInt(1);
                    item.title = cursor.getString(2);
                    // Titles are added in the same order as contentItems, so list position i in
                    // the adapter matches contentItems.get(i).
                    cook.cachedItems.add(cursor.getString(2));
                    item.description = cursor.getString(3);
                    cursor.getString(4);
                    cursor.getString(5);
                    item.position = cursor.getInt(6);
                    cook.contentItems.add(item);
                    cursor.moveToNext();
                }
                ArrayAdapter arrayAdapter = new ArrayAdapter(cook, android.R.layout.simple_list_item_1,  cook.cachedItems);
                // The adapter is built here, and attaching it is posted through cook.handler.
                cook.handler.post(new j.j_2(this, 19, arrayAdapter));
                return;
            case 27:
                TickHolder tickHolder = (TickHolder) e;
                Plank plank = (Plank) ((e.b_2) tickHolder.holder.dispatcher).e;
                // The text shows the value from before this tick's increment.
                plank.timeView.setText("" + plank.ticks + plank.tenths + ":" + plank.minutes + plank.seconds);
                // Four digit counters that carry into each other: seconds runs 0-9, minutes 0-5,
                // tenths 0-9, and ticks has no limit. From tenths 0, minutes 5, seconds 9 the next
                // tick gives seconds 0, minutes 0, tenths 1.
                plank.seconds++;
                if (plank.seconds > 9) {
                    plank.seconds = 0;
                    plank.minutes++;
                    if (plank.minutes > 5) {
                        plank.tenths++;
                        plank.minutes = 0;
                        if (plank.tenths > 9) {
                            plank.ticks++;
                            plank.tenths = 0;
                        }
                    }
                }
                return;
            case 26:
                // Reschedules itself every 1000 ms before anything else, so it keeps ticking until
                // the handler's callbacks are removed.
                n2_2 breathHolder = (n2_2) e;
                ((Hold_Breath) breathHolder.e).handler.postDelayed(this, 1000L);
                // Counts only while running is false, using the same carry rules as the plank
                // timer. Then it posts a case-25 task that plays the tick and refreshes the text.
                if (!((Hold_Breath) breathHolder.e).running) {
                    ((Hold_Breath) breathHolder.e).seconds++;
                    if (((Hold_Breath) breathHolder.e).seconds > 9) {
                        ((Hold_Breath) breathHolder.e).seconds = 0;
                        ((Hold_Breath) breathHolder.e).minutes++;
                        if (((Hold_Breath) breathHolder.e).minutes > 5) {
                            ((Hold_Breath) breathHolder.e).tenths++;
                            ((Hold_Breath) breathHolder.e).minutes = 0;
                            if (((Hold_Breath) breathHolder.e).tenths > 9) {
                                ((Hold_Breath) breathHolder.e).ticks++;
                                ((Hold_Breath) breathHolder.e).tenths = 0;
                            }
                        }
                    }
                    ((Hold_Breath) breathHolder.e).handler.post(new d_2(25, this));
                }
                ((Hold_Breath) breathHolder.e).running = false;
                // Running is cleared on every tick, whether or not this tick counted.
                return;
            case 25:
                // Here e is the case-26 task, so the screen is reached through its n2_2.
                d_2 task = (d_2) e;
                // The previous player is released only when it is still playing. A fresh player is
                // created for every tick.
                if (((Hold_Breath) ((n2_2) task.e).e).player != null && ((Hold_Breath) ((n2_2) task.e).e).player.isPlaying()) {
                    ((Hold_Breath) ((n2_2) task.e).e).player.release();
                }
                ((Hold_Breath) ((n2_2) task.e).e).player = MediaPlayer.create(((Hold_Breath) ((n2_2) task.e).e), R.raw.ticktock);
                ((Hold_Breath) ((n2_2) task.e).e).player.setLooping(false);
                ((Hold_Breath) ((n2_2) task.e).e).player.start();
                ((Hold_Breath) ((n2_2) task.e).e).timeView.setText("" + ((Hold_Breath) ((n2_2) task.e).e).ticks + ((Hold_Breath) ((n2_2) task.e).e).tenths + ":" + ((Hold_Breath) ((n2_2) task.e).e).minutes + ((Hold_Breath) ((n2_2) task.e).e).seconds);
                return;
            case 24:
                // FetchData runs on whichever thread runs this task. The screen update is then
                // posted through reports.handler as a case-23 task.
                Reports reports = (Reports) e;
                reports.dataList = reports.reportSource.fetchData();
                reports.handler.post(new d_2(23, this));
                return;
            // Here e is the case-24 task, so its e is the Reports screen.
            case 23:
                d_2 dispatchTask = (d_2) e;
                ((Reports) dispatchTask.e).containerLayout.setVisibility(0);
                ((Reports) dispatchTask.e).detailLayout.setVisibility(0);
                ((Reports) dispatchTask.e).progressBar.setVisibility(8);

                ((Reports) dispatchTask.e).handler.removeCallbacks(new b_2(9, this));
                Reports pendingReports = (Reports) dispatchTask.e;
                pendingReports.handler.removeCallbacks(pendingReports.pendingRunnable);
                return;
            case 22:
                g();
                return;
            case 21:
                // Sets the three macro bars and their "intake / goal" texts. The int casts drop
                // fractions, so 45.9 shows as 45.
                a.e_2 mainHolder = (a.e_2) e;
                float fat = ((MainActivity) mainHolder.g).currentUser.fat;
                float carbohydrate = ((MainActivity) mainHolder.g).currentUser.carbohydrate;
                float protein = ((MainActivity) mainHolder.g).currentUser.protein;

                ((MainActivity) mainHolder.g).carbProgressBar.setMax(carbohydrate);
                ((MainActivity) mainHolder.g).carbProgressBar.setProgress(((MainActivity) mainHolder.g).carbIntake);
                ((MainActivity) mainHolder.g).carbProgressText.setText((int) ((MainActivity) mainHolder.g).carbIntake + " / " + (int) carbohydrate);

                ((MainActivity) mainHolder.g).proteinProgressBar.setMax(protein);
                ((MainActivity) mainHolder.g).proteinProgressBar.setProgress(((MainActivity) mainHolder.g).proteinIntake);
                ((MainActivity) mainHolder.g).proteinProgressText.setText((int) ((MainActivity) mainHolder.g).proteinIntake + " / " + (int) protein);

                ((MainActivity) mainHolder.g).fatProgressBar.setMax(fat);
                ((MainActivity) mainHolder.g).fatProgressBar.setProgress(((MainActivity) mainHolder.g).fatIntake);
                ((MainActivity) mainHolder.g).fatProgressText.setText((int) ((MainActivity) mainHolder.g).fatIntake + " / " + (int) fat);

                int hadafEnergy = (int) ((MainActivity) mainHolder.g).currentUser.targetEnergy;
                int realEnergy = (int) ((MainActivity) mainHolder.g).bmrCalculator.Calories();
                // A target energy of 0 means none is set, so the calculated calories are used
                // instead.
                int tempEnergy = hadafEnergy == 0 ? realEnergy : hadafEnergy;

                Log.i("CALory", "realEnergy=" + realEnergy + "hadafEnergy=" + hadafEnergy);
                // Progress below negates caloriesBurned, so a burn stored as -300 raises the
                // allowance by 300 here. For example, target 2000, burn -300 and 1500 eaten leave
                // 2300 - 1500 = 800.
                if (!((MainActivity) mainHolder.g).exerciseIncluded) {
                    tempEnergy -= (int) ((MainActivity) mainHolder.g).caloriesBurned;
                }
                int mandeForDisplay = tempEnergy - (int) ((MainActivity) mainHolder.g).caloriesEaten;
                int erf = (int) ((MainActivity) mainHolder.g).caloriesEaten;
                // A negative remainder is shown as its absolute value with a "-" prefix, so -250
                // is shown as "-" and 250.
                if (mandeForDisplay >= 0) {
                    a.d_2.o(mandeForDisplay, "", ((MainActivity) mainHolder.g).caloriMandehText);
                } else {
                    a.d_2.o(mandeForDisplay * -1, "-", ((MainActivity) mainHolder.g).caloriMandehText);
                }
                boolean isLocked = ((MainActivity) mainHolder.g).isLocked;
                // When not locked, the remainder is worked out again from realEnergy, ignoring the
                // target and exerciseIncluded. It replaces the text written above, and tempEnergy
                // changes for everything below.
                if (!isLocked) {
                    tempEnergy = realEnergy - (int) ((MainActivity) mainHolder.g).caloriesBurned;
                    int tempfol = tempEnergy - (int) ((MainActivity) mainHolder.g).caloriesEaten;

                    if (tempfol >= 0) {
                        a.d_2.o(tempfol, "", ((MainActivity) mainHolder.g).caloriMandehText);
                    } else {
                        a.d_2.o(tempfol * -1, "-", ((MainActivity) mainHolder.g).caloriMandehText);
                    }
                }

                a.d_2.o(erf, "", ((MainActivity) mainHolder.g).caloriMasrafiText);
                a.d_2.o(tempEnergy, "", ((MainActivity) mainHolder.g).caloriKolText);

                float eatenEnergy = ((MainActivity) mainHolder.g).caloriesEaten;
                // Intake within 100 of the allowance sets the wave to 50. Only the label depends
                // on the date text.
                if (eatenEnergy > tempEnergy - 100 && eatenEnergy < tempEnergy + 100) {

                    if (((MainActivity) mainHolder.g).dateLabel.getText().toString().equals("\u0627\u0645\u0631\u0648\u0632")) {
                        MainActivity.setupWaveView((MainActivity) mainHolder.g, 50, "\u062d\u0641\u0638 \u0648\u0636\u0639\u06cc\u062a \u06a9\u0646\u06cc\u062f", Color.parseColor("#aaf683"));
                    } else {
                        MainActivity.setupWaveView((MainActivity) mainHolder.g, 50, "\u0648\u0636\u0639\u06cc\u062a \u0639\u0627\u0644\u06cc", Color.parseColor("#aaf683"));
                    }

                } else {
                    float total = tempEnergy;
                    if (eatenEnergy > total) {
                        // Outside that band intake is at least 100 over, so harf is at least 100.
                        // The wave covers 50-100 as the excess grows, and it is capped at 100 once
                        // the excess reaches the allowance.
                        int harf = (int) eatenEnergy - tempEnergy;
                        if (((MainActivity) mainHolder.g).dateLabel.getText().toString().equals("\u0627\u0645\u0631\u0648\u0632")) {
                            if (harf >= tempEnergy) {
                                MainActivity.setupWaveView((MainActivity) mainHolder.g, 100, "\u0644\u0637\u0641\u0627 \u06a9\u0645\u06cc \u0648\u0631\u0632\u0634 \u06a9\u0646\u06cc\u062f", Color.parseColor("#ee6055"));
                            } else {
                                // For example, allowance 2000 and 2500 eaten give harf 500. 500 /
                                // 2000 / 2 + 0.5 = 0.625, so the wave is 62.
                                int updatedRatio = (int) ((harf / total / 2.0F + 0.5) * 100.0);
                                MainActivity.setupWaveView((MainActivity) mainHolder.g, updatedRatio, "\u0644\u0637\u0641\u0627 \u0648\u0631\u0632\u0634 \u06a9\u0646\u06cc\u062f", Color.parseColor("#ff9b85"));
                            }

                        } else {
                            if (harf > tempEnergy) {
                                MainActivity.setupWaveView((MainActivity) mainHolder.g, 100, "\u06a9\u0627\u0644\u0631\u06cc \u0628\u06cc\u0634 \u0627\u0632 \u062d\u062f \u0645\u062c\u0627\u0632", Color.parseColor("#ee6055"));
                            } else {
                                int tempRatio = (int) ((harf / total / 2.0F + 0.5) * 100.0);
                                MainActivity.setupWaveView((MainActivity) mainHolder.g, tempRatio, "\u06a9\u0627\u0644\u0631\u06cc \u0628\u06cc\u0634 \u0627\u0632 \u062d\u062f \u0645\u062c\u0627\u0632", Color.parseColor("#ff9b85"));
                            }

                        }
                    } else if (eatenEnergy <= total) {

                        // Under the allowance the wave covers 0-50. 1000 eaten of 2000 gives 1000
                        // / 2000 * 100 / 2 = 25.
                        float percentage = eatenEnergy / total * 100.0F / 2.0F;
                        int updatedRatio = (int) percentage;
                        if (((MainActivity) mainHolder.g).dateLabel.getText().toString().equals("\u0627\u0645\u0631\u0648\u0632")) {
                            MainActivity.setupWaveView((MainActivity) mainHolder.g, updatedRatio, "\u0645\u06cc \u062a\u0648\u0627\u0646\u06cc\u062f \u06a9\u0627\u0644\u0631\u06cc \u0645\u0635\u0631\u0641 \u06a9\u0646\u06cc\u062f", Color.parseColor("#ffd97d"));
                        } else {
                            MainActivity.setupWaveView((MainActivity) mainHolder.g, updatedRatio, "\u06a9\u0645\u0628\u0648\u062f \u06a9\u0627\u0644\u0631\u06cc", Color.parseColor("#ffd97d"));
                        }
                    }
                }

                // CaloriesBurned is negated to get calories burned as a positive count for
                // comparison with exerciseGoal.
                int progress = (int) (((MainActivity) mainHolder.g).caloriesBurned * -1.0F);
                int hadfValue = ((MainActivity) mainHolder.g).exerciseGoal;
                // An exercise goal of 0 shows 0% and avoids the division below.
                if (hadfValue == 0) {
                    String stateText = a.d_2.i(progress, " \u06a9\u0627\u0644\u0631\u06cc \u0633\u0648\u0632\u0627\u0646\u062f\u0647 \u0627\u06cc\u062f");
                    MainActivity.updateProgress((MainActivity) mainHolder.g, 0, "\u0644\u0637\u0641\u0627 \u0647\u062f\u0641 \u0648\u0631\u0632\u0634\u06cc \u062b\u0628\u062a \u06a9\u0646\u06cc\u062f", stateText, ((MainActivity) mainHolder.g).exerciseGoal);
                } else if (hadfValue > progress) {
                    // Integer division rounds down. 150 burned of a 400 goal gives 15000 / 400 =
                    // 37.
                    int checkPercentage = (progress * 100) / hadfValue;
                    String stateText = "\u0627\u0645\u0631\u0648\u0632 " + progress + " \u06a9\u0627\u0644\u0631\u06cc \u0633\u0648\u0632\u0627\u0646\u062f\u0647 \u0627\u06cc\u062f  " + (hadfValue - progress) + " \u06a9\u0627\u0644\u0631\u06cc \u062f\u06cc\u06af\u0631 \u0628\u0627\u0642\u06cc \u0645\u0627\u0646\u062f\u0647";
                    String pozText = a.d_2.i(progress, " \u06a9\u0627\u0644\u0631\u06cc \u0633\u0648\u0632\u0627\u0646\u062f\u0647 \u0627\u06cc\u062f");

                    MainActivity.updateProgress((MainActivity) mainHolder.g, checkPercentage, stateText, pozText, ((MainActivity) mainHolder.g).exerciseGoal);
                } else if (hadfValue <= progress) {
                    String stateText = a.d_2.i(progress, " \u06a9\u0627\u0644\u0631\u06cc \u0633\u0648\u0632\u0627\u0646\u062f\u0647 \u0627\u06cc\u062f");
                    MainActivity.updateProgress((MainActivity) mainHolder.g, 100, "\u0628\u0647 \u0647\u062f\u0641 \u0648\u0631\u0632\u0634\u06cc \u0627\u0645\u0631\u0648\u0632 \u0631\u0633\u06cc\u062f\u0647 \u0627\u06cc\u062f", stateText, ((MainActivity) mainHolder.g).exerciseGoal);
                }
                ((MainActivity) mainHolder.g).intentFilter.removeCallbacks(((MainActivity) mainHolder.g).backgroundHandler);
                return;
            case 20:

                // 8 hides the image and 0 shows the text. isReady is set true together with the
                // checked switch.
                i0.a_2 stepHolder = (i0.a_2) e;
                ((ImageView) stepHolder.e).setVisibility(8);
                ((MainActivity) stepHolder.g).postUpdate.setChecked(true);
                ((MainActivity) stepHolder.g).stepStatusText.setText("\u0641\u0639\u0627\u0644");
                ((MainActivity) stepHolder.g).stepStatusText.setTextColor(((MainActivity) stepHolder.g).getResources().getColor(R.color.green_new));
                ((MainActivity) stepHolder.g).isReady = true;
                ((TextView) stepHolder.f).setVisibility(0);
                ((TextView) stepHolder.f).setText("\u06af\u0627\u0645 \u0634\u0645\u0627\u0631 \u0634\u0631\u0648\u0639 \u0634\u062f");
                new CustomToast(((MainActivity) stepHolder.g), "\u06af\u0627\u0645 \u0634\u0645\u0627\u0631 \u0641\u0639\u0627\u0644 \u0634\u062f !", "acc");

                return;

            case 19:

                Hadaf hadaf = (Hadaf) ((e.b_2) e).e;
                hadaf.onBackPressed();

                return;
            case 18:
                Kids_doExercises kidsExercises = (Kids_doExercises) e;
                // The next tick is scheduled before the check, so the timer keeps running across
                // exercises.
                kidsExercises.handler.postDelayed(kidsExercises.timerTask, 1000L);
                if (kidsExercises.secondsLeft > 0) {
                    // The bar's maximum is fixed at 40 whatever secondsLeft started at. The bar
                    // shows the value before this tick's decrement.
                    kidsExercises.progressTime.setMax(40.0F);
                    kidsExercises.progressTime.setProgress((float) kidsExercises.secondsLeft);
                    kidsExercises.secondsLeft--;
                } else if (kidsExercises.secondsLeft <= 0) {
                    // Moves to the next exercise until the last one is done, then leaves the
                    // screen. With an empty list, size() - 1 is -1, so it leaves at once.
                    if (kidsExercises.index < kidsExercises.exercises.size() - 1) {
                        kidsExercises.index = kidsExercises.index + 1;
                        kidsExercises.status = "start";
                        ExerciseItem exercise = (ExerciseItem) kidsExercises.exercises.get(kidsExercises.index);
                        kidsExercises.showNextExercise(exercise);
                    } else {
                        kidsExercises.onBackPressed();
                    }
                }
                return;
            case 17:
                AdjustExerciseClickListener adjustListener = (AdjustExerciseClickListener) e;
                // Acts only when type is "man". Other types return without saving or leaving the
                // screen.
                if (adjustListener.activity.type.equals("man")) {
                    // Mode 0 is Context.MODE_PRIVATE. The value written is level + selectedLevel
                    // under key "lvl", and apply() writes it in the background.
                    adjustListener.activity.prefs = adjustListener.activity.getSharedPreferences("lvl", 0);
                    SharedPreferences.Editor editor = adjustListener.activity.prefs.edit();
                    editor.putInt("lvl", adjustListener.activity.level + adjustListener.activity.selectedLevel);
                    editor.apply();
                    new CustomToast(adjustListener.activity, "\u0645\u0631\u0628\u06cc \u0628\u0631\u0646\u0627\u0645\u0647 \u0634\u0645\u0627\u0631\u0627 \u062a\u063a\u06cc\u06cc\u0631 \u062f\u0627\u062f", "acc");
                    adjustListener.activity.onBackPressed();
                }

                return;
            case 16:
                // This case never returns. Each InterruptedException restores the thread's
                // interrupt flag, and the loop goes on to the next entry.
                b3.c_2 queueWorker = (b3.c_2) e;
                // Processes queued entries until the thread is stopped.
                for (;;) {
                    try {
                        queueWorker.b((b3.b_2) queueWorker.c.remove());
                    } catch (InterruptedException ignored) {
                        Thread.currentThread().interrupt();
                    }
                }
            case 15:
                com.bumptech.glide.m_2 manager = (com.bumptech.glide.m_2) e;
                manager.f.b(manager);
                return;
            case 14:
                // Redraws the primary progress, then the secondary.
                BaseRoundCornerProgressBar progressBar = (BaseRoundCornerProgressBar) e;
                progressBar.drawPrimaryProgress();
                progressBar.drawSecondaryProgress();
                return;
            case 13:
                ((TextRoundCornerProgressBar) e).drawTextProgressPosition();
                return;
            case 12:
                // Does nothing when no result is set. A non-null value in result.a goes to the
                // success listeners, and otherwise result.b goes to the failure listeners.
                if (((f2.a0_2) e).d != null) {
                    y_2 result = ((f2.a0_2) e).d;
                    if (result.a != null) {
                        f2.a0_2 lottieTask = (f2.a0_2) e;
                        Object value = result.a;
                        synchronized (lottieTask) {
                            // Listeners are copied under the task's lock before the loop, so a
                            // listener that adds or removes listeners does not disturb this
                            // iteration.
                            for (Object listener : new ArrayList<>(lottieTask.a)) {
                                ((w_2) listener).a(value);
                            }
                        }
                    } else {
                        f2.a0_2 failedTask = (f2.a0_2) e;
                        Throwable error = result.b;
                        synchronized (failedTask) {
                            ArrayList arrayList = new ArrayList(failedTask.b);
                            // A failure with no failure listener is logged through r2.b_2.c
                            // instead of being dropped.
                            if (arrayList.isEmpty()) {
                                r2.b_2.c("Lottie encountered an error but no failure listener was added:", error);
                            } else {
                                Iterator it = arrayList.iterator();
                                while (it.hasNext()) {
                                    ((w_2) it.next()).a(error);
                                }
                            }
                        }
                    }
                }
                return;
            case 11:
                ConstraintTrackingWorker worker = (ConstraintTrackingWorker) e;
                // The delegate's class name comes from the worker's input data under this key. A
                // missing value or one that is not a String leaves arg null.
                Object obj = worker.e.b.a.get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                if (obj instanceof String) {
                    arg = (String) obj;
                }
                // No class name, no created delegate, or no stored work spec all end in a failure
                // result, and startWork is never called.
                if (TextUtils.isEmpty(arg)) {
                    q_2.c().b(ConstraintTrackingWorker.n, "No worker to delegate to.");
                    s1.m_2 failure = new s1.m_2();
                    worker.l.j(failure);
                    return;
                }
                Context appContext = worker.d;
                WorkerParameters parameters = worker.i;
                worker.m = z_2.a(appContext, arg, parameters);
                if (worker.m == null) {
                    q_2.c().a(ConstraintTrackingWorker.n, "No worker to delegate to.");
                    s1.m_2 failure = new s1.m_2();
                    worker.l.j(failure);
                    return;
                }
                b2.i_2 workSpec = t1.k_2.U(worker.d).c.n().l(worker.e.a.toString());
                if (workSpec == null) {
                    s1.m_2 failure = new s1.m_2();
                    worker.l.j(failure);
                    return;
                }
                // Tracks the constraints of this worker's own spec. If they are not met now, a
                // retry result is set instead of starting the delegate.
                x1.c_2 constraintsTracker = new x1.c_2(worker.d, t1.k_2.U(worker.d).d, worker);
                constraintsTracker.b(Collections.singletonList(workSpec));
                if (!constraintsTracker.a(worker.e.a.toString())) {
                    q_2.c().a(ConstraintTrackingWorker.n, String.format("Constraints not met for delegate %s. Requesting retry.", arg));
                    s1.n_2 retry = new s1.n_2();
                    worker.l.j(retry);
                    return;
                }
                q_2.c().a(ConstraintTrackingWorker.n, String.format("Constraints met for delegate %s", arg));
                try {
                    // The delegate's result is observed through j.j_2 on worker.e.c.
                    d2.h_2 startWork = worker.m.f();
                    startWork.a(new j.j_2(worker, 9, startWork), worker.e.c);
                } catch (Throwable th) {
                    q_2.c().a(ConstraintTrackingWorker.n, String.format("Delegated worker %s threw exception in startWork.", arg), th);
                    // If startWork throws, worker.k is read under worker.j to choose between a
                    // retry result and a failure.
                    synchronized (worker.j) {
                        if (worker.k) {
                            q_2.c().a(ConstraintTrackingWorker.n, "Constraints were unmet, Retrying.");
                            s1.n_2 retry = new s1.n_2();
                            worker.l.j(retry);
                        } else {
                            s1.m_2 failure = new s1.m_2();
                            worker.l.j(failure);
                        }
                    }
                }
                return;
            case 10:
                Worker plainWorker = (Worker) e;
                try {
                    // Any Throwable from h(), errors included, goes to i.k instead of escaping the
                    // runnable.
                    s1.o_2 workResult = plainWorker.h();
                    plainWorker.i.j(workResult);
                } catch (Throwable th2) {
                    plainWorker.i.k(th2);
                }
                return;
            case 9:
                // Cancels the running job only when j.d is a d2.a_2. Otherwise it does nothing.
                if (((CoroutineWorker) e).j.d instanceof d2.a_2) {
                    q0_2 runningJob = ((CoroutineWorker) e).i;
                    runningJob.i(new j0_2("Job was cancelled", null, runningJob));
                    return;
                }
                return;
            case 8:
                f();
                return;
            case 7:
                e();
                return;
            case 6:
                d();
                return;
            case 5:
                ((s0.e_2) e).p(0);
                return;
            case 4:
                c();
                return;
            case 3:
                Toolbar toolbar = (Toolbar) e;
                ActionMenuView actionMenuView = toolbar.d_3;
                // Either the menu view or its presenter can be null, and then nothing is called.
                if (actionMenuView != null) {
                    j.n_2 presenter = actionMenuView.w;
                    if (presenter != null) {
                        presenter.o();
                    }
                }
                return;
            case 2:
                b2_2 dropDown = (b2_2) e;
                // Clears o before refreshing the drawable state, so the refresh sees it cleared.
                dropDown.o = null;
                dropDown.drawableStateChanged();
                return;
            case 1:
                f.b_2 drawable = (f.b_2) e;
                // Redraws right after a(true) so the change shows at once.
                drawable.a(true);
                drawable.invalidateSelf();
                return;
            case 0:
                b();
                return;
        }
    }
}
