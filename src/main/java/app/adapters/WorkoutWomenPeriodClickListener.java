/*
 * Routes clicks on Page3_WorkoutWomenPeriod's controls through one switch on the action code given
 * to the constructor. Most codes open Page4_Day_Exercises at a fixed day between 8 and 30. Several
 * of them instead act as rest days at levels 15, 16 or 17: they show the page's rest-day layout,
 * set flagSet and, for certain completed-day counts, record progress through workoutRepository.
 * Code 21 reads flagSet to decide whether to close that layout or move on to the next day, so
 * rest-day state carries from one click to the next. Code 10 builds a dialog whose buttons get
 * listeners from this class, and codes 26 to 28 and the default branch rely on the dialog fields
 * it stores on the page.
 */
package app.adapters;

import app.dispatch.TextFormatter;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Class.ValidatorUtils;
import com.example.jazireh.Exercises.Page3_WorkoutWomenPeriod;
import com.example.jazireh.Exercises.Page4_Day_Exercises;
import com.example.jazireh.R;

import app.ui2.EditTextHelper;

/**
 * Click listener for the buttons of {@code Page3_WorkoutWomenPeriod}.
 *
 * <p>{@code action} selects which button's behaviour runs.
 */
public final class WorkoutWomenPeriodClickListener implements View.OnClickListener
{
    /**
     * Chosen at construction. Fixed-day codes map to day action+8 for 0–9, action+7 for 11–20 and
     * action+6 for 22–24, so 5 opens day 13 and 23 opens day 29; 25 does nothing, and any code
     * without its own case, 29 included, restarts the level.
     */
    public final int action;
    /**
     * Shared page whose dialog, layouts, level, completed-day list, flag and repository the cases
     * read or write; it is also the Context for dialogs, intents and toasts.
     */
    public final Page3_WorkoutWomenPeriod page;

    public WorkoutWomenPeriodClickListener(Page3_WorkoutWomenPeriod page, int action) {
        this.action = action;
        this.page = page;
    }

    /**
     * The clicked view v is not read; only the action code decides the branch.
     */
    @Override
    public final void onClick(View v)
    {
        // Declared once for the whole switch because many cases build and launch an intent.
        Intent intent;
        switch (action) {

        // Day 8 button; at levels 16 and 17 it acts as a rest day instead.
        case 0:
            // At level 16 or 17 the layout is shown and flagSet raised whatever the count, so the
            // next code-21 click hides the layout instead of starting a day.
            if(page.level.intValue() == 16 || page.level.intValue() == 17 )
            {
                page.restDayLayout.setVisibility(View.VISIBLE);
                page.flagSet=true;

                // The listed counts are 3 and every fourth count after it up to 27, that is,
                // counts whose remainder by 4 is 3. For example, 7 completed days records progress
                // and 8 does not, though the layout shows in both cases.
                if(page.completedDays.size() == 3 ||
                        page.completedDays.size() == 7 ||
                        page.completedDays.size() == 11 ||
                        page.completedDays.size() == 15 ||
                        page.completedDays.size() == 19 ||
                        page.completedDays.size() == 23 ||
                        page.completedDays.size() == 27 )
                {
                   // Progress is recorded against page.nextStep only for those counts.
                   page.workoutRepository.markFitnessComplete(page.nextStep);
                }
            } else
            {
                // Every other level, 15 included, starts day 8 with Type "man" and the level
                // written by EditTextHelper.putLevelExtra.
                intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class,  android.content.Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "man");
                EditTextHelper.putLevelExtra(new StringBuilder(""), page.level, intent, "lvl");
                intent.putExtra("Day", "8");
                page.startActivity(intent);
            }
            break;

        case 1:
            // Code 1 has no rest-day branch: day 9 opens at every level.
            intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class,  android.content.Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "man");
            EditTextHelper.putLevelExtra(new StringBuilder(""), page.level, intent, "lvl");
            intent.putExtra("Day", "9");
            page.startActivity(intent);
            break;

        case 2:
            // Code 2 is a rest day only at level 15; levels 16 and 17 open day 10 here.
            if(page.level.intValue() == 15)
            {
                page.restDayLayout.setVisibility(View.VISIBLE);
                page.flagSet=true;

                // Counts 4, 9, 14, 19 and 24 are those with remainder 4 by 5; at level 15, 14
                // completed days records progress and 15 does not.
                if(page.completedDays.size() == 4 ||
                        page.completedDays.size() == 9 ||
                        page.completedDays.size() == 14 ||
                        page.completedDays.size() == 19 ||
                        page.completedDays.size() == 24 )
                {
                   page.workoutRepository.markFitnessComplete(page.nextStep);
                }
            } else
            {
                intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class,  android.content.Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "man");
                EditTextHelper.putLevelExtra(new StringBuilder(""), page.level, intent, "lvl");
                intent.putExtra("Day", "10");
                page.startActivity(intent);
            }
            break;

        case 3:
            intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class,  android.content.Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "man");
            EditTextHelper.putLevelExtra(new StringBuilder(""), page.level, intent, "lvl");
            intent.putExtra("Day", "11");
            page.startActivity(intent);
            break;

        // Rest day at levels 16 and 17 and day 12 otherwise, with the same count rule as code 0.
        case 4:
            if(page.level.intValue() == 16 || page.level.intValue() == 17 )
            {
                page.restDayLayout.setVisibility(View.VISIBLE);
                page.flagSet=true;

                if(page.completedDays.size() == 3 ||
                        page.completedDays.size() == 7 ||
                        page.completedDays.size() == 11 ||
                        page.completedDays.size() == 15 ||
                        page.completedDays.size() == 19 ||
                        page.completedDays.size() == 23 ||
                        page.completedDays.size() == 27 )
                {
                   page.workoutRepository.markFitnessComplete(page.nextStep);
                }
            } else
            {
                intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class,  android.content.Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "man");
                EditTextHelper.putLevelExtra(new StringBuilder(""), page.level, intent, "lvl");
                intent.putExtra("Day", "12");
                page.startActivity(intent);
            }
            break;

        case 5:
            intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class,  android.content.Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "man");
            EditTextHelper.putLevelExtra(new StringBuilder(""), page.level, intent, "lvl");
            intent.putExtra("Day", "13");
            page.startActivity(intent);
            break;

        case 6:
            intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class,  android.content.Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "man");
            EditTextHelper.putLevelExtra(new StringBuilder(""), page.level, intent, "lvl");
            intent.putExtra("Day", "14");
            page.startActivity(intent);
            break;

        // Rest day at level 15 and day 15 otherwise, with the same count rule as code 2.
        case 7:
            if(page.level.intValue() == 15)
            {
                page.restDayLayout.setVisibility(View.VISIBLE);
                page.flagSet=true;

                if(page.completedDays.size() == 4 ||
                        page.completedDays.size() == 9 ||
                        page.completedDays.size() == 14 ||
                        page.completedDays.size() == 19 ||
                        page.completedDays.size() == 24 )
                {
                   page.workoutRepository.markFitnessComplete(page.nextStep);
                }
            } else
            {
                intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class,  android.content.Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "man");
                EditTextHelper.putLevelExtra(new StringBuilder(""), page.level, intent, "lvl");
                intent.putExtra("Day", "15");
                page.startActivity(intent);
            }
            break;

        // Rest day at levels 16 and 17, day 16 otherwise.
        case 8:
            if(page.level.intValue() == 16 || page.level.intValue() == 17 )
            {
                page.restDayLayout.setVisibility(View.VISIBLE);
                page.flagSet=true;

                if(page.completedDays.size() == 3 ||
                        page.completedDays.size() == 7 ||
                        page.completedDays.size() == 11 ||
                        page.completedDays.size() == 15 ||
                        page.completedDays.size() == 19 ||
                        page.completedDays.size() == 23 ||
                        page.completedDays.size() == 27 )
                {
                   page.workoutRepository.markFitnessComplete(page.nextStep);
                }
            } else
            {
                intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class,  android.content.Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "man");
                EditTextHelper.putLevelExtra(new StringBuilder(""), page.level, intent, "lvl");
                intent.putExtra("Day", "16");
                page.startActivity(intent);
            }
            break;

        case 9:
            intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class,  android.content.Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "man");
            EditTextHelper.putLevelExtra(new StringBuilder(""), page.level, intent, "lvl");
            intent.putExtra("Day", "17");
            page.startActivity(intent);
            break;

        case 10: // show the progress dialog
            // A fresh Dialog replaces any earlier one on each click, so the later codes act on the
            // most recently built dialog.
            page.dialog = new Dialog(page);
            page.dialog.requestWindowFeature(1);

            Window window = page.dialog.getWindow();
            page.dialog.setContentView(R.layout.dialog_page3woman);
            window.setLayout(-2, -2);
            page.dialog.getWindow().setBackgroundDrawableResource(17170445);

            // These lookups must come after setContentView; storing the views on the page lets the
            // listeners for codes 26 to 29 reach them.
            page.fifthButton = (Button)page.dialog.findViewById(R.id.btn_dialog_pageyes);
            page.firstButton = (Button)page.dialog.findViewById(R.id.btn_dialog_pageno);
            page.secondButton = (Button)page.dialog.findViewById(R.id.btn_dialog_lock);
            page.thirdButton = (Button)page.dialog.findViewById(R.id.btn_dialog_open);
            page.sectionLayoutOne = (LinearLayout)page.dialog.findViewById(R.id.ln_profile_open_lock);
            page.sectionLayoutTwo = (LinearLayout)page.dialog.findViewById(R.id.ln_profile_lock);
            page.sectionLayoutThree = (LinearLayout)page.dialog.findViewById(R.id.ln_profile_change);
            page.inputField = (EditText)page.dialog.findViewById(R.id.edt_dialog_pageyes);
            page.fourthButton = (Button)page.dialog.findViewById(R.id.btn_dialog_taeed_open);

            page.dialog.setCancelable(true);

            // Four dialog buttons loop back into this class with codes 26, 27, 28 and 29; 29 has
            // no case of its own and is handled by the default branch.
            page.secondButton.setOnClickListener(new  WorkoutWomenPeriodClickListener(page, 26));
            page.thirdButton.setOnClickListener(new  WorkoutWomenPeriodClickListener(page, 27));
            page.fourthButton.setOnClickListener(new  WorkoutWomenPeriodClickListener(page, 28));
            page.fifthButton.setOnClickListener(new  WorkoutWomenPeriodClickListener(page, 29));

            // The remaining button gets a DayClickListener2 with code 0 on the same page.
            page.firstButton.setOnClickListener(new  DayClickListener2(page, 0));
            page.dialog.show();
            break;

        // Code 10 sits between 9 and 11, so from here the fixed days resume at action+7: code 11
        // opens day 18.
        case 11:
            intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class,  android.content.Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "man");
            EditTextHelper.putLevelExtra(new StringBuilder(""), page.level, intent, "lvl");
            intent.putExtra("Day", "18");
            page.startActivity(intent);
            break;

        case 12:
            intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class,  android.content.Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "man");
            EditTextHelper.putLevelExtra(new StringBuilder(""), page.level, intent, "lvl");
            intent.putExtra("Day", "19");
            page.startActivity(intent);
            break;

        // Code 13 is the only fixed-day code that is a rest day at all three of levels 15, 16 and
        // 17, each level keeping its own count rule.
        case 13:
            if(page.level.intValue() == 16 || page.level.intValue() == 17 )
            {
                page.restDayLayout.setVisibility(View.VISIBLE);
                page.flagSet=true;

                if(page.completedDays.size() == 3 ||
                        page.completedDays.size() == 7 ||
                        page.completedDays.size() == 11 ||
                        page.completedDays.size() == 15 ||
                        page.completedDays.size() == 19 ||
                        page.completedDays.size() == 23 ||
                        page.completedDays.size() == 27 )
                {
                   page.workoutRepository.markFitnessComplete(page.nextStep);
                }
            } else
              if(page.level.intValue() == 15)
            {
                page.restDayLayout.setVisibility(View.VISIBLE);
                page.flagSet=true;

                if(page.completedDays.size() == 4 ||
                        page.completedDays.size() == 9 ||
                        page.completedDays.size() == 14 ||
                        page.completedDays.size() == 19 ||
                        page.completedDays.size() == 24 )
                {
                   page.workoutRepository.markFitnessComplete(page.nextStep);
                }
            } else
            {
                // Reached only when the level is not 15, 16 or 17.
                intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class,  android.content.Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "man");
                EditTextHelper.putLevelExtra(new StringBuilder(""), page.level, intent, "lvl");
                intent.putExtra("Day", "20");
                page.startActivity(intent);
            }
            break;

        case 14:
            intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class,  android.content.Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "man");
            EditTextHelper.putLevelExtra(new StringBuilder(""), page.level, intent, "lvl");
            intent.putExtra("Day", "21");
            page.startActivity(intent);
            break;

        case 15:
            intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class,  android.content.Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "man");
            EditTextHelper.putLevelExtra(new StringBuilder(""), page.level, intent, "lvl");
            intent.putExtra("Day", "22");
            page.startActivity(intent);
            break;

        case 16:
            intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class,  android.content.Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "man");
            EditTextHelper.putLevelExtra(new StringBuilder(""), page.level, intent, "lvl");
            intent.putExtra("Day", "23");
            page.startActivity(intent);
            break;

        // Rest day at levels 16 and 17, day 24 otherwise.
        case 17:
            if(page.level.intValue() == 16 || page.level.intValue() == 17 )
            {
                page.restDayLayout.setVisibility(View.VISIBLE);
                page.flagSet=true;

                if(page.completedDays.size() == 3 ||
                        page.completedDays.size() == 7 ||
                        page.completedDays.size() == 11 ||
                        page.completedDays.size() == 15 ||
                        page.completedDays.size() == 19 ||
                        page.completedDays.size() == 23 ||
                        page.completedDays.size() == 27 )
                {
                   page.workoutRepository.markFitnessComplete(page.nextStep);
                }
            } else
            {
                intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class,  android.content.Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "man");
                EditTextHelper.putLevelExtra(new StringBuilder(""), page.level, intent, "lvl");
                intent.putExtra("Day", "24");
                page.startActivity(intent);
            }
            break;

        // Rest day at level 15, day 25 otherwise.
        case 18:
            if(page.level.intValue() == 15)
            {
                page.restDayLayout.setVisibility(View.VISIBLE);
                page.flagSet=true;

                if(page.completedDays.size() == 4 ||
                        page.completedDays.size() == 9 ||
                        page.completedDays.size() == 14 ||
                        page.completedDays.size() == 19 ||
                        page.completedDays.size() == 24 )
                {
                   page.workoutRepository.markFitnessComplete(page.nextStep);
                }
            } else
            {
                intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class,  android.content.Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "man");
                EditTextHelper.putLevelExtra(new StringBuilder(""), page.level, intent, "lvl");
                intent.putExtra("Day", "25");
                page.startActivity(intent);
            }
            break;

        case 19:
            intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class,  android.content.Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "man");
            EditTextHelper.putLevelExtra(new StringBuilder(""), page.level, intent, "lvl");
            intent.putExtra("Day", "26");
            page.startActivity(intent);
            break;

        case 20:
            intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class,  android.content.Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "man");
            EditTextHelper.putLevelExtra(new StringBuilder(""), page.level, intent, "lvl");
            intent.putExtra("Day", "27");
            page.startActivity(intent);
            break;

        case 21: // continue with the next day, or leave the rest day screen
            // A raised flagSet means the rest-day layout is showing; this click hides it, calls
            // updateProgress and clears the flag without starting a day.
            if(page.flagSet)
            {
                page.restDayLayout.setVisibility(View.GONE);
                page.updateProgress();

                // Clearing the flag makes the following click take the else branch and advance.
                page.flagSet=false;
            } else
            {
                // Without the flag, levels 16 and 17 first check whether the current count is a
                // rest day and open the next day only if it is not.
                if(page.level.intValue() == 17 || page.level.intValue() == 16 )
                {
                    if(page.completedDays.size() == 3 ||
                            page.completedDays.size() == 7 ||
                            page.completedDays.size() == 11 ||
                            page.completedDays.size() == 15 ||
                            page.completedDays.size() == 19 ||
                            page.completedDays.size() == 23 ||
                            page.completedDays.size() == 27 )
                    {
                       // Unlike the fixed-day codes, here the layout is shown and the flag raised
                       // only for a matching count, together with recording progress.
                       page.workoutRepository.markFitnessComplete(page.nextStep);
                        page.restDayLayout.setVisibility(View.VISIBLE);
                        page.flagSet=true;
                    } else
                    {
                        intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class,  android.content.Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "man");
                        // Here lvl is written by string concatenation, not through EditTextHelper.
                        intent.putExtra("lvl", "" + page.level);
                        // Day is count+1 unless 30 days are done, in which case it stays at 30: 12
                        // completed gives "13" and 30 gives "30".
                        if(page.completedDays.size() != 30)
                            intent.putExtra("Day", "" + (page.completedDays.size() + 1));
                        else
                            intent.putExtra("Day", "" + page.completedDays.size());
                        page.startActivity(intent);
                    }
                } else
                  if(page.level.intValue() == 15)
                {
                    // Level 15 uses its own rest counts: 9 completed days records progress and
                    // shows the layout, while 10 opens day 11.
                    if(page.completedDays.size() == 4 ||
                            page.completedDays.size() == 9 ||
                            page.completedDays.size() == 14 ||
                            page.completedDays.size() == 19 ||
                            page.completedDays.size() == 24 )
                    {
                       page.workoutRepository.markFitnessComplete(page.nextStep);
                        page.restDayLayout.setVisibility(View.VISIBLE);
                        page.flagSet=true;
                    } else
                    {
                        intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class,  android.content.Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "man");
                        intent.putExtra("lvl", "" + page.level);
                        if(page.completedDays.size() != 30)
                            intent.putExtra("Day", "" + (page.completedDays.size() + 1));
                        else
                            intent.putExtra("Day", "" + page.completedDays.size());
                        page.startActivity(intent);
                    }
                } else
                {
                    intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class,  android.content.Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "man");
                    intent.putExtra("lvl", "" + page.level);
                    // Levels other than 15, 16 and 17 have no rest check and cap the day at 28: 27
                    // completed gives "28", and 28 completed also gives "28".
                    if(page.completedDays.size() != 28)
                        intent.putExtra("Day", "" + (page.completedDays.size() + 1));
                    else
                        intent.putExtra("Day", "" + page.completedDays.size());
                    page.startActivity(intent);
                }
            }
            break;

        // Rest day at levels 16 and 17, day 28 otherwise.
        case 22:
            if(page.level.intValue() == 16 || page.level.intValue() == 17 )
            {
                page.restDayLayout.setVisibility(View.VISIBLE);
                page.flagSet=true;

                if(page.completedDays.size() == 3 ||
                        page.completedDays.size() == 7 ||
                        page.completedDays.size() == 11 ||
                        page.completedDays.size() == 15 ||
                        page.completedDays.size() == 19 ||
                        page.completedDays.size() == 23 ||
                        page.completedDays.size() == 27 )
                {
                   page.workoutRepository.markFitnessComplete(page.nextStep);
                }
            } else
            {
                intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class,  android.content.Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "man");
                EditTextHelper.putLevelExtra(new StringBuilder(""), page.level, intent, "lvl");
                intent.putExtra("Day", "28");
                page.startActivity(intent);
            }
            break;

        // Codes 23 and 24 open days 29 and 30 at every level.
        case 23:
            intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class,  android.content.Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "man");
            EditTextHelper.putLevelExtra(new StringBuilder(""), page.level, intent, "lvl");
            intent.putExtra("Day", "29");
            page.startActivity(intent);
            break;

        case 24:
            intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class,  android.content.Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "man");
            EditTextHelper.putLevelExtra(new StringBuilder(""), page.level, intent, "lvl");
            intent.putExtra("Day", "30");
            page.startActivity(intent);
            break;

        // Code 25 is accepted but does nothing.
        case 25:
            break;

        case 26:
            // Codes 26 and 27 both hide the third section and reveal another one; they need the
            // layouts stored by code 10.
            page.sectionLayoutThree.setVisibility(View.GONE);
            page.sectionLayoutTwo.setVisibility(View.VISIBLE);
            break;

        case 27:
            page.sectionLayoutThree.setVisibility(View.GONE);
            page.sectionLayoutOne.setVisibility(View.VISIBLE);
            break;

        case 28: // unlock days up to the entered number
            // Input is first checked by ValidatorUtils.digit; if that fails, a "den" toast is
            // shown and the break leaves the switch with the dialog still open.
            if(!ValidatorUtils.digit("datNdare",page.inputField.getText().toString()))
        {
            new CustomToast(page,"\u0644\u0637\u0641\u0627 \u0639\u062f\u062f \u062f\u0631\u0633\u062a \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f","den");
            break;
        }
            // Parsed by EditTextHelper.getIntValue only after validation passes.
            int stage = EditTextHelper.getIntValue(page.inputField);
            // Accepts 2 through 28 inclusive; 0, 1 or 29 falls to the else branch.
            if(1 < stage && stage < 29)
            {
               // The repository is given the entered number minus one for the page's level, so
               // entering 5 passes 4.
               page.workoutRepository.completeFitnessCount(page.level, stage - 1);
                page.updateProgress();
                new CustomToast(page,"\u0628\u0627\u0632 \u0634\u062f\u0646 \u0645\u0631\u0627\u062d\u0644 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f","acc");
                // Only an in-range value closes the dialog.
                page.dialog.dismiss();
            } else
            {
                // An out-of-range number gets a "den" toast and the dialog stays open for another
                // try.
                new CustomToast(page,"\u0644\u0637\u0641\u0627 \u0639\u062f\u062f\u06cc \u0627\u0632 2 \u062a\u0627 28 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f","den");
            }
            break;

        // Reached by code 29 from the dialog's fifth button, and by any other unmatched code.
        default: // restart the level
            page.workoutRepository.resetFitnessLevel(page.level);
            // pendingReset is set before updateProgress is called, so that call already runs with
            // it true.
            page.pendingReset = true;
            page.updateProgress();
            new CustomToast(page,"\u0631\u06cc\u0633\u062a\u0627\u0631\u062a \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f","acc");
            // Dismisses the dialog built by code 10, so page.dialog must already exist.
            page.dialog.dismiss();
            break;

    }
}

}
