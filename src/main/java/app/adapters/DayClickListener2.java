/*
 * Handles taps on a workout page's day buttons and its dialog. Kind 0 closes the page's dialog.
 * The other kinds open the day-exercise screen for a day from 1 to 7, passing type "man", the
 * page's level and the day number as a string. Days 4 and 5 instead show a rest-day layout for
 * particular levels, and may then mark progress through the page's workout repository.
 */
package app.adapters;

import app.dispatch.TextFormatter;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Exercises.Page3_WorkoutWomenPeriod;
import com.example.jazireh.Exercises.Page4_Day_Exercises;

import app.ui2.EditTextHelper;

public final class DayClickListener2 implements android.view.View.OnClickListener {
    public final Page3_WorkoutWomenPeriod target;
    /**
     * Chooses the action. 0 dismisses the dialog, 1 to 3 and 6 open that day, and 4 and 5 open
     * that day or show a rest day depending on level. Any other value opens day 7.
     */
    public final int kind;

    public DayClickListener2(Page3_WorkoutWomenPeriod target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                target.dialog.dismiss();
                break;
            }
            case 1: {
                // Every day launch builds the same intent: flags 268435456, extra Type "man", the
                // level added under key lvl through EditTextHelper.putLevelExtra, then Day as a
                // string.
                Intent intent = TextFormatter.createIntent(target, Page4_Day_Exercises.class, 268435456, "Type", "man");
                EditTextHelper.putLevelExtra(new StringBuilder(""), target.level, intent, "lvl");
                intent.putExtra("Day", "1");
                target.startActivity(intent);
                break;
            }
            case 2: {
                Intent intent = TextFormatter.createIntent(target, Page4_Day_Exercises.class, 268435456, "Type", "man");
                EditTextHelper.putLevelExtra(new StringBuilder(""), target.level, intent, "lvl");
                intent.putExtra("Day", "2");
                target.startActivity(intent);
                break;
            }
            case 3: {
                Intent intent = TextFormatter.createIntent(target, Page4_Day_Exercises.class, 268435456, "Type", "man");
                EditTextHelper.putLevelExtra(new StringBuilder(""), target.level, intent, "lvl");
                intent.putExtra("Day", "3");
                target.startActivity(intent);
                break;
            }
            case 6: {
                Intent intent = TextFormatter.createIntent(target, Page4_Day_Exercises.class, 268435456, "Type", "man");
                EditTextHelper.putLevelExtra(new StringBuilder(""), target.level, intent, "lvl");
                intent.putExtra("Day", "6");
                target.startActivity(intent);
                break;
            }
            // Although this default sits before cases 4 and 5, Java still matches those cases
            // first. Only kinds outside 0 to 6, such as 7 or -1, land here, and all of them open
            // day 7.
            default: {
                Intent intent = TextFormatter.createIntent(target, Page4_Day_Exercises.class, 268435456, "Type", "man");
                EditTextHelper.putLevelExtra(new StringBuilder(""), target.level, intent, "lvl");
                intent.putExtra("Day", "7");
                target.startActivity(intent);
                break;
            }
            case 4: {
                // بررسی سطح تمرینی
                if (target.level == 16 || target.level == 17) {
                    // Levels 16 and 17 get a rest day on day 4 instead of the exercise screen. The
                    // page is not left in this branch.
                    target.restDayLayout.setVisibility(View.VISIBLE);

                    // تنظیم فلگ وضعیت
                    target.flagSet = true;

                    // بررسی تعداد روزهای تکمیل شده (3، 7، 11، ...)
                    int completedDaysCount = target.completedDays.size();
                    // The listed counts are 3 plus a multiple of 4, up to 27. With 7 completed
                    // days nextStep is marked complete, while 8 or 31 mark nothing. The mark is
                    // issued again on every tap while the count matches.
                    if (completedDaysCount == 3 || completedDaysCount == 7 || completedDaysCount == 11 || completedDaysCount == 15 || completedDaysCount == 19 || completedDaysCount == 23 || completedDaysCount == 27) {
                        target.workoutRepository.markFitnessComplete(target.nextStep);
                    }
                } else {
                    // برای سطوح دیگر، عمل عادی انجام بده
                    Intent intent = TextFormatter.createIntent(target, Page4_Day_Exercises.class, 268435456, "Type", "man");
                    EditTextHelper.putLevelExtra(new StringBuilder(""), target.level, intent, "lvl");
                    intent.putExtra("Day", "4");
                    target.startActivity(intent);
                }
                break;
            }
            case 5: {
                // Only level 15 rests on day 5. Every other level, including 16 and 17, opens day
                // 5 normally.
                if (target.level == 15) {
                    target.restDayLayout.setVisibility(View.VISIBLE);

                    // تنظیم فلگ وضعیت
                    target.flagSet = true;

                    // بررسی تعداد روزهای تکمیل شده (4، 9، 14، 19، 24)
                    int completedDaysCount = target.completedDays.size();
                    // These counts are 4 plus a multiple of 5, up to 24. For example, 9 completed
                    // days marks nextStep and 10 does not.
                    if (completedDaysCount == 4 || completedDaysCount == 9 || completedDaysCount == 14 || completedDaysCount == 19 || completedDaysCount == 24) {
                        target.workoutRepository.markFitnessComplete(target.nextStep);
                    }
                } else {
                    // برای سطوح دیگر، عمل عادی انجام بده
                    Intent intent = TextFormatter.createIntent(target, Page4_Day_Exercises.class, 268435456, "Type", "man");
                    EditTextHelper.putLevelExtra(new StringBuilder(""), target.level, intent, "lvl");
                    intent.putExtra("Day", "5");
                    target.startActivity(intent);
                }
                break;
            }
        }
    }
}
