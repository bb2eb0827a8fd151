/*
 * Handles two buttons on a day's exercise list page. Kind 0 starts the exercise player for the
 * page's workout type. Any other kind opens the exercise-adjust screen when the page's locked flag
 * is set, and otherwise calls marketChecker.intenttomarket. It reads and writes the page's fields
 * directly, including sessionCount, which it reloads from the lvl preferences file.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Exercises.Adjust_Exercises;
import com.example.jazireh.Exercises.Page4_Day_Exercises;
import com.example.jazireh.Exercises.Page5_DoExercise;

import app.ui2.EditTextHelper;

public final class ExerciseClickListener implements View.OnClickListener {
    public final Page4_Day_Exercises target;
    public final int kind;

    public ExerciseClickListener(Page4_Day_Exercises target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // Its first row's id becomes "dayid", so with no rows nothing starts. All extras
                // are sent as strings. A type that is neither "man" nor "woman" does nothing.
                if (target.workoutType.equals("man") && !target.exerciseRows.isEmpty()) {
                    // sessionCount is refreshed from key lvl, default 0, on each start. The player
                    // receives the page's level field, not this value.
                    target.sessionCount = target.getSharedPreferences("lvl", 0).getInt("lvl", 0);
                    Intent intent = new Intent(target, Page5_DoExercise.class);
                    intent.setFlags(268435456);
                    intent.putExtra("Type", "" + target.workoutType);
                    intent.putExtra("lvl_man", "" + target.level);
                    intent.putExtra("dayid", "" + target.exerciseRows.get(0).id);
                    target.startActivity(intent);
                } else if (target.workoutType.equals("woman")) {
                    // The level is re-read from the page's own launch intent on every tap. A
                    // missing or non-numeric lvl_zan extra makes parseInt throw
                    // NumberFormatException.
                    target.womanLevel = Integer.parseInt(target.getIntent().getStringExtra("lvl_zan"));
                    Intent intent = new Intent(target, Page5_DoExercise.class);
                    intent.setFlags(268435456);
                    intent.putExtra("lvl_zan", "" + target.womanLevel);
                    intent.putExtra("Type", "woman");
                    // Only level 5 sends dayid. Every other level starts the player without it.
                    if (target.womanLevel == 5) {
                        intent.putExtra("dayid", "" + target.dayExtra);
                    }
                    target.startActivity(intent);
                }
                break;
            }
            default: {
                // When locked, the adjust screen gets the freshly read sessionCount as lvl and
                // bodyPart as Day. For example, a stored lvl of 3 is passed on as level 3.
                if (target.locked) {
                    target.sessionCount = target.getSharedPreferences("lvl", 0).getInt("lvl", 0);
                    Intent intent = new Intent(target, Adjust_Exercises.class);
                    intent.setFlags(268435456);
                    EditTextHelper.putLevelExtra(new StringBuilder(""), target.sessionCount, intent, "lvl");
                    intent.putExtra("Type", "man");
                    intent.putExtra("Day", "" + target.bodyPart);
                    target.startActivity(intent);
                } else {
                    target.marketChecker.intenttomarket();
                }
                break;
            }
        }
    }
}
