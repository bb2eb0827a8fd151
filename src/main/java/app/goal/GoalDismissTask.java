/*
 * Runs as a task that refreshes the goal screen and then dismisses its dialog, reaching both
 * through the GoalSubmitListener it was given. The constructor only stores the listener and an
 * index, and run() reads them later, so the listener's goalScreen and that screen's dialog must be
 * set by the time the task runs. The index picks a switch case, but every case, default included,
 * does the same refresh-then-dismiss steps, so any index gives the same result.
 */
package app.goal;

import com.example.jazireh.Hadaf.Type_Hadaf;

public final class GoalDismissTask implements Runnable {
    /**
     * Switch selector read by run(). Values 0 to 6 and any other value all reach identical code.
     */
    public final int index;
    /**
     * Holder whose goalScreen supplies both the goals to refresh and the dialog to close.
     */
    public final GoalSubmitListener dialogHolder;

    public GoalDismissTask( GoalSubmitListener dialogHolder,  int index) {
        this.index = index;
        this.dialogHolder = dialogHolder;
    }

    @Override
    public void run() {
        switch (this.index) {
            case 0:
                Type_Hadaf goal = this.dialogHolder.goalScreen;
                int i = Type_Hadaf.currentState;
                // Goals are refreshed before the dialog is dismissed, and both calls go through
                // the same goalScreen held by dialogHolder.
                goal.refreshGoals();
                dialogHolder.goalScreen.dialog.dismiss();
                return;
            case 1:
                Type_Hadaf goal2 = this.dialogHolder.goalScreen;
                int i2 = Type_Hadaf.currentState;
                goal2.refreshGoals();
                dialogHolder.goalScreen.dialog.dismiss();
                return;
            case 2:
                Type_Hadaf goal3 = this.dialogHolder.goalScreen;
                int i3 = Type_Hadaf.currentState;
                goal3.refreshGoals();
                dialogHolder.goalScreen.dialog.dismiss();
                return;
            case 3:
                Type_Hadaf goal4 = this.dialogHolder.goalScreen;
                int i4 = Type_Hadaf.currentState;
                goal4.refreshGoals();
                dialogHolder.goalScreen.dialog.dismiss();
                return;
            case 4:
                Type_Hadaf goal5 = this.dialogHolder.goalScreen;
                int i5 = Type_Hadaf.currentState;
                goal5.refreshGoals();
                dialogHolder.goalScreen.dialog.dismiss();
                return;
            case 5:
                Type_Hadaf goal6 = this.dialogHolder.goalScreen;
                int i6 = Type_Hadaf.currentState;
                goal6.refreshGoals();
                dialogHolder.goalScreen.dialog.dismiss();
                return;
            case 6:
                Type_Hadaf goal7 = this.dialogHolder.goalScreen;
                int i7 = Type_Hadaf.currentState;
                goal7.refreshGoals();
                dialogHolder.goalScreen.dialog.dismiss();
                return;
            default:
                Type_Hadaf goal8 = this.dialogHolder.goalScreen;
                int i8 = Type_Hadaf.currentState;
                goal8.refreshGoals();
                dialogHolder.goalScreen.dialog.dismiss();
                return;
        }
    }
}
