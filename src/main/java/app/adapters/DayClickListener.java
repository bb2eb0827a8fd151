/*
 * Handles clicks on the day buttons and dialog controls of a Page3_WorkOutPeriod screen. Each
 * listener is bound to one fixed index that picks the action. Most indexes open
 * Page4_Day_Exercises for one day, choosing the extras from the page's type string ("man" or
 * "woman") and level fields, read at click time. Two indexes swap which spare layout is visible.
 * One index parses a number from nameEditText and marks earlier days as completed in the man or
 * woman data source, and every other index resets progress. The successful unlock and the reset
 * then call page.rataProgressBar, show a CustomToast and dismiss page.dialog.
 */
package app.adapters;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Class.ValidatorUtils;
import com.example.jazireh.Exercises.Page3_WorkOutPeriod;
import com.example.jazireh.Exercises.Page4_Day_Exercises;

import app.actions.ContentValuesFactory;
import app.database.ExerciseDatabase;
import app.dispatch.TextFormatter;
import model.ExerciseRow;
import app.ui2.EditTextHelper;

import app.storage.BaseDatabaseHelper;

import java.util.ArrayList;

/**
 * Holds only its two final fields. A separate instance is needed for each index, because the index
 * fixed at construction is what selects the action in onClick.
 */
public final class DayClickListener implements View.OnClickListener {
    /**
     * Selects the action in onClick. Indexes 0–9, 11–20 and 22–27 open a day, 10 and 21 switch
     * spare layouts, and 28 runs the unlock. Any other value, negative included, falls to the
     * reset branch.
     */
    public final int index;
    /**
     * The page's fields are read on every click rather than copied here, so later changes to
     * page.type, page.level or page.levelWoman are picked up by the next click.
     */
    public final Page3_WorkOutPeriod page;

    /**
     * Stores both arguments without checks; a null page only fails later, when onClick
     * dereferences it.
     */
    public DayClickListener(Page3_WorkOutPeriod page, int index) {
        this.index = index;
        this.page = page;
    }

    /**
     * Ignores the clicked view and acts on index alone, building a fresh Intent in each launch
     * case so nothing carries over between clicks. When page.type is neither "man" nor "woman",
     * the launch and unlock cases do nothing, while case 21 and the reset branch still run their
     * unconditional steps. A null page.type throws NullPointerException wherever it is compared.
     */
    @Override
    public final void onClick(View view) {
        // Local copies of the fields; the local page hides the field of the same name for the rest
        // of the method.
        int i = index;
        Page3_WorkOutPeriod page = this.page;
        // The Day extra is not the index itself. It is index + 3 for 0–9, index + 2 for 11–20 and
        // index + 1 for 22–27, because 10 and 21 take no day. For example, index 12 sends Day "14"
        // and index 22 sends Day "23".
        switch (i) {
            // Index 0 is the first day case and sends Day "3".
            case 0: {
                if (page.type.equals("man")) {
                    // The target activity, the new-task flag and the Type/"man" pair are all
                    // handed to TextFormatter.createIntent; the man variant of each case adds its
                    // level afterwards.
                    Intent intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class, Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "man");
                    // The man level goes under the key "lvl" through EditTextHelper.putLevelExtra.
                    // It is given a new StringBuilder on each call, so no builder content is
                    // shared between clicks.
                    EditTextHelper.putLevelExtra(new StringBuilder(), page.level, intent, "lvl");
                    // Day is put as a String, not an int, so reading it with getIntExtra would
                    // return the default instead of the day.
                    intent.putExtra("Day", "3");
                    // startActivity is called on the page itself, which also serves as the Context
                    // passed to createIntent.
                    page.startActivity(intent);
                } else {
                    // Tested separately rather than as a plain else, so any type value other than
                    // the two strings launches nothing.
                    if (page.type.equals("woman")) {
                        Intent intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class, Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "woman");
                        // For days 3 to 14, the woman branch sends the fixed string "5" under
                        // "lvl_zan" instead of page.levelWoman. From day 15 (case 13) on, the
                        // page's own level is sent.
                        intent.putExtra("lvl_zan", "5");
                        intent.putExtra("Day", "3");
                        page.startActivity(intent);
                    }

                }
                break;
            }
            // Same shape as case 0 but with Day "4"; cases 1 to 9 differ only in the Day string.
            case 1: {
                if (page.type.equals("man")) {
                    Intent intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class, Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "man");
                    EditTextHelper.putLevelExtra(new StringBuilder(), page.level, intent, "lvl");
                    intent.putExtra("Day", "4");
                    page.startActivity(intent);
                } else {
                    if (page.type.equals("woman")) {
                        Intent intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class, Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "woman");
                        intent.putExtra("lvl_zan", "5");
                        intent.putExtra("Day", "4");
                        page.startActivity(intent);
                    }

                }
                break;
            }
            case 2: {
                if (page.type.equals("man")) {
                    Intent intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class, Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "man");
                    EditTextHelper.putLevelExtra(new StringBuilder(), page.level, intent, "lvl");
                    intent.putExtra("Day", "5");
                    page.startActivity(intent);
                } else {
                    if (page.type.equals("woman")) {
                        Intent intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class, Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "woman");
                        intent.putExtra("lvl_zan", "5");
                        intent.putExtra("Day", "5");
                        page.startActivity(intent);
                    }

                }
                break;
            }
            case 3: {
                if (page.type.equals("man")) {
                    Intent intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class, Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "man");
                    EditTextHelper.putLevelExtra(new StringBuilder(), page.level, intent, "lvl");
                    intent.putExtra("Day", "6");
                    page.startActivity(intent);
                } else {
                    if (page.type.equals("woman")) {
                        Intent intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class, Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "woman");
                        intent.putExtra("lvl_zan", "5");
                        intent.putExtra("Day", "6");
                        page.startActivity(intent);
                    }

                }
                break;
            }
            case 4: {
                if (page.type.equals("man")) {
                    Intent intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class, Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "man");
                    EditTextHelper.putLevelExtra(new StringBuilder(), page.level, intent, "lvl");
                    intent.putExtra("Day", "7");
                    page.startActivity(intent);
                } else {
                    if (page.type.equals("woman")) {
                        Intent intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class, Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "woman");
                        intent.putExtra("lvl_zan", "5");
                        intent.putExtra("Day", "7");
                        page.startActivity(intent);
                    }

                }
                break;
            }
            case 5: {
                if (page.type.equals("man")) {
                    Intent intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class, Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "man");
                    EditTextHelper.putLevelExtra(new StringBuilder(), page.level, intent, "lvl");
                    intent.putExtra("Day", "8");
                    page.startActivity(intent);
                } else {
                    if (page.type.equals("woman")) {
                        Intent intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class, Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "woman");
                        intent.putExtra("lvl_zan", "5");
                        intent.putExtra("Day", "8");
                        page.startActivity(intent);
                    }

                }
                break;
            }
            case 6: {
                if (page.type.equals("man")) {
                    Intent intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class, Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "man");
                    EditTextHelper.putLevelExtra(new StringBuilder(), page.level, intent, "lvl");
                    intent.putExtra("Day", "9");
                    page.startActivity(intent);
                } else {
                    if (page.type.equals("woman")) {
                        Intent intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class, Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "woman");
                        intent.putExtra("lvl_zan", "5");
                        intent.putExtra("Day", "9");
                        page.startActivity(intent);
                    }

                }
                break;
            }
            case 7: {
                if (page.type.equals("man")) {
                    Intent intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class, Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "man");
                    EditTextHelper.putLevelExtra(new StringBuilder(), page.level, intent, "lvl");
                    intent.putExtra("Day", "10");
                    page.startActivity(intent);
                } else {
                    if (page.type.equals("woman")) {
                        Intent intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class, Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "woman");
                        intent.putExtra("lvl_zan", "5");
                        intent.putExtra("Day", "10");
                        page.startActivity(intent);
                    }

                }
                break;
            }
            case 8: {
                if (page.type.equals("man")) {
                    Intent intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class, Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "man");
                    EditTextHelper.putLevelExtra(new StringBuilder(), page.level, intent, "lvl");
                    intent.putExtra("Day", "11");
                    page.startActivity(intent);
                } else {
                    if (page.type.equals("woman")) {
                        Intent intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class, Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "woman");
                        intent.putExtra("lvl_zan", "5");
                        intent.putExtra("Day", "11");
                        page.startActivity(intent);
                    }

                }
                break;
            }
            case 9: {
                if (page.type.equals("man")) {
                    Intent intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class, Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "man");
                    EditTextHelper.putLevelExtra(new StringBuilder(), page.level, intent, "lvl");
                    intent.putExtra("Day", "12");
                    page.startActivity(intent);
                } else {
                    if (page.type.equals("woman")) {
                        Intent intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class, Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "woman");
                        intent.putExtra("lvl_zan", "5");
                        intent.putExtra("Day", "12");
                        page.startActivity(intent);
                    }

                }
                break;
            }
            // Index 10 is not a day. It hides the third spare layout and shows the second without
            // any type check, so it also runs when page.type is null.
            case 10: {
                page.thirdSpareLayout.setVisibility(View.GONE);
                page.secondSpareLayout.setVisibility(View.VISIBLE);
                break;
            }
            // Numbering resumes after the layout switch at 10, so index 11 sends Day "13" rather
            // than "12".
            case 11: {
                if (page.type.equals("man")) {
                    Intent intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class, Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "man");
                    EditTextHelper.putLevelExtra(new StringBuilder(), page.level, intent, "lvl");
                    intent.putExtra("Day", "13");
                    page.startActivity(intent);
                } else {
                    if (page.type.equals("woman")) {
                        Intent intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class, Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "woman");
                        intent.putExtra("lvl_zan", "5");
                        intent.putExtra("Day", "13");
                        page.startActivity(intent);
                    }

                }
                break;
            }
            // Last case that still sends the fixed "5" as the woman level, paired with Day "14".
            case 12: {
                if (page.type.equals("man")) {
                    Intent intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class, Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "man");
                    EditTextHelper.putLevelExtra(new StringBuilder(), page.level, intent, "lvl");
                    intent.putExtra("Day", "14");
                    page.startActivity(intent);
                } else {
                    if (page.type.equals("woman")) {
                        Intent intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class, Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "woman");
                        intent.putExtra("lvl_zan", "5");
                        intent.putExtra("Day", "14");
                        page.startActivity(intent);
                    }

                }
                break;
            }
            // From here on, the woman branch passes page.levelWoman through putLevelExtra under
            // "lvl_zan", the same helper used for the man level.
            case 13: {
                if (page.type.equals("man")) {
                    Intent intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class, Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "man");
                    EditTextHelper.putLevelExtra(new StringBuilder(), page.level, intent, "lvl");
                    intent.putExtra("Day", "15");
                    page.startActivity(intent);
                } else {
                    if (page.type.equals("woman")) {
                        Intent intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class, Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "woman");
                        // Same key as the fixed "5" in earlier cases, so the receiving page sees
                        // one key whose value source changes at day 15.
                        EditTextHelper.putLevelExtra(new StringBuilder(), page.levelWoman, intent, "lvl_zan");
                        intent.putExtra("Day", "15");
                        page.startActivity(intent);
                    }

                }
                break;
            }
            case 14: {
                if (page.type.equals("man")) {
                    Intent intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class, Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "man");
                    EditTextHelper.putLevelExtra(new StringBuilder(), page.level, intent, "lvl");
                    intent.putExtra("Day", "16");
                    page.startActivity(intent);
                } else {
                    if (page.type.equals("woman")) {
                        Intent intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class, Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "woman");
                        EditTextHelper.putLevelExtra(new StringBuilder(), page.levelWoman, intent, "lvl_zan");
                        intent.putExtra("Day", "16");
                        page.startActivity(intent);
                    }

                }
                break;
            }
            case 15: {
                if (page.type.equals("man")) {
                    Intent intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class, Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "man");
                    EditTextHelper.putLevelExtra(new StringBuilder(), page.level, intent, "lvl");
                    intent.putExtra("Day", "17");
                    page.startActivity(intent);
                } else {
                    if (page.type.equals("woman")) {
                        Intent intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class, Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "woman");
                        EditTextHelper.putLevelExtra(new StringBuilder(), page.levelWoman, intent, "lvl_zan");
                        intent.putExtra("Day", "17");
                        page.startActivity(intent);
                    }

                }
                break;
            }
            case 16: {
                if (page.type.equals("man")) {
                    Intent intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class, Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "man");
                    EditTextHelper.putLevelExtra(new StringBuilder(), page.level, intent, "lvl");
                    intent.putExtra("Day", "18");
                    page.startActivity(intent);
                } else {
                    if (page.type.equals("woman")) {
                        Intent intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class, Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "woman");
                        EditTextHelper.putLevelExtra(new StringBuilder(), page.levelWoman, intent, "lvl_zan");
                        intent.putExtra("Day", "18");
                        page.startActivity(intent);
                    }

                }
                break;
            }
            case 17: {
                if (page.type.equals("man")) {
                    Intent intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class, Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "man");
                    EditTextHelper.putLevelExtra(new StringBuilder(), page.level, intent, "lvl");
                    intent.putExtra("Day", "19");
                    page.startActivity(intent);
                } else {
                    if (page.type.equals("woman")) {
                        Intent intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class, Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "woman");
                        EditTextHelper.putLevelExtra(new StringBuilder(), page.levelWoman, intent, "lvl_zan");
                        intent.putExtra("Day", "19");
                        page.startActivity(intent);
                    }

                }
                break;
            }
            case 18: {
                if (page.type.equals("man")) {
                    Intent intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class, Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "man");
                    EditTextHelper.putLevelExtra(new StringBuilder(), page.level, intent, "lvl");
                    intent.putExtra("Day", "20");
                    page.startActivity(intent);
                } else {
                    if (page.type.equals("woman")) {
                        Intent intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class, Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "woman");
                        EditTextHelper.putLevelExtra(new StringBuilder(), page.levelWoman, intent, "lvl_zan");
                        intent.putExtra("Day", "20");
                        page.startActivity(intent);
                    }

                }
                break;
            }
            case 19: {
                if (page.type.equals("man")) {
                    Intent intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class, Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "man");
                    EditTextHelper.putLevelExtra(new StringBuilder(), page.level, intent, "lvl");
                    intent.putExtra("Day", "21");
                    page.startActivity(intent);
                } else {
                    if (page.type.equals("woman")) {
                        Intent intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class, Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "woman");
                        EditTextHelper.putLevelExtra(new StringBuilder(), page.levelWoman, intent, "lvl_zan");
                        intent.putExtra("Day", "21");
                        page.startActivity(intent);
                    }

                }
                break;
            }
            case 20: {
                if (page.type.equals("man")) {
                    Intent intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class, Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "man");
                    EditTextHelper.putLevelExtra(new StringBuilder(), page.level, intent, "lvl");
                    intent.putExtra("Day", "22");
                    page.startActivity(intent);
                } else {
                    if (page.type.equals("woman")) {
                        Intent intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class, Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "woman");
                        EditTextHelper.putLevelExtra(new StringBuilder(), page.levelWoman, intent, "lvl_zan");
                        intent.putExtra("Day", "22");
                        page.startActivity(intent);
                    }

                }
                break;
            }
            // Index 21 swaps the third spare layout for the first. Only the woman type rewrites
            // spareText, so for "man" the first layout keeps whatever text it already had.
            case 21: {
                if (page.type.equals("woman")) {
                    // The message names the range 2 to 14, matching the bounds that the woman
                    // unlock in case 28 accepts.
                    page.spareText.setText("لطفا عددی از 2 تا 14 انتخاب کنید");
                }

                page.thirdSpareLayout.setVisibility(View.GONE);
                page.firstSpareLayout.setVisibility(View.VISIBLE);
                break;
            }
            // Numbering shifts again after index 21, so index 22 sends Day "23" and index 27 sends
            // Day "28", the highest day any case opens.
            case 22: {
                if (page.type.equals("man")) {
                    Intent intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class, Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "man");
                    EditTextHelper.putLevelExtra(new StringBuilder(), page.level, intent, "lvl");
                    intent.putExtra("Day", "23");
                    page.startActivity(intent);
                } else {
                    if (page.type.equals("woman")) {
                        Intent intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class, Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "woman");
                        EditTextHelper.putLevelExtra(new StringBuilder(), page.levelWoman, intent, "lvl_zan");
                        intent.putExtra("Day", "23");
                        page.startActivity(intent);
                    }

                }
                break;
            }
            case 23: {
                if (page.type.equals("man")) {
                    Intent intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class, Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "man");
                    EditTextHelper.putLevelExtra(new StringBuilder(), page.level, intent, "lvl");
                    intent.putExtra("Day", "24");
                    page.startActivity(intent);
                } else {
                    if (page.type.equals("woman")) {
                        Intent intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class, Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "woman");
                        EditTextHelper.putLevelExtra(new StringBuilder(), page.levelWoman, intent, "lvl_zan");
                        intent.putExtra("Day", "24");
                        page.startActivity(intent);
                    }

                }
                break;
            }
            case 24: {
                if (page.type.equals("man")) {
                    Intent intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class, Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "man");
                    EditTextHelper.putLevelExtra(new StringBuilder(), page.level, intent, "lvl");
                    intent.putExtra("Day", "25");
                    page.startActivity(intent);
                } else {
                    if (page.type.equals("woman")) {
                        Intent intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class, Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "woman");
                        EditTextHelper.putLevelExtra(new StringBuilder(), page.levelWoman, intent, "lvl_zan");
                        intent.putExtra("Day", "25");
                        page.startActivity(intent);
                    }

                }
                break;
            }
            case 25: {
                if (page.type.equals("man")) {
                    Intent intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class, Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "man");
                    EditTextHelper.putLevelExtra(new StringBuilder(), page.level, intent, "lvl");
                    intent.putExtra("Day", "26");
                    page.startActivity(intent);
                } else {
                    if (page.type.equals("woman")) {
                        Intent intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class, Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "woman");
                        EditTextHelper.putLevelExtra(new StringBuilder(), page.levelWoman, intent, "lvl_zan");
                        intent.putExtra("Day", "26");
                        page.startActivity(intent);
                    }

                }
                break;
            }
            case 26: {
                if (page.type.equals("man")) {
                    Intent intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class, Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "man");
                    EditTextHelper.putLevelExtra(new StringBuilder(), page.level, intent, "lvl");
                    intent.putExtra("Day", "27");
                    page.startActivity(intent);
                } else {
                    if (page.type.equals("woman")) {
                        Intent intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class, Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "woman");
                        EditTextHelper.putLevelExtra(new StringBuilder(), page.levelWoman, intent, "lvl_zan");
                        intent.putExtra("Day", "27");
                        page.startActivity(intent);
                    }

                }
                break;
            }
            case 27: {
                if (page.type.equals("man")) {
                    Intent intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class, Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "man");
                    EditTextHelper.putLevelExtra(new StringBuilder(), page.level, intent, "lvl");
                    intent.putExtra("Day", "28");
                    page.startActivity(intent);
                } else {
                    if (page.type.equals("woman")) {
                        Intent intent = TextFormatter.createIntent(page, Page4_Day_Exercises.class, Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "woman");
                        EditTextHelper.putLevelExtra(new StringBuilder(), page.levelWoman, intent, "lvl_zan");
                        intent.putExtra("Day", "28");
                        page.startActivity(intent);
                    }

                }
                break;
            }
            // Index 28 unlocks days up to an entered number. An input n in range marks days up to
            // n - 1 as completed, refreshes progress and closes the dialog. Rejected input leaves
            // the dialog open with a warning toast.
            case 28: {
                // Becomes true only when ValidatorUtils.digit accepts the nameEditText text, so
                // getIntValue below is never reached with text the validator rejected.
                boolean valid = false;
                if (ValidatorUtils.digit("datNdare", page.nameEditText.getText().toString()))
                    valid = true;

                if (valid == true) {
                    // Converted only after validation, so the range checks below work on a number,
                    // not on raw text.
                    int digit = EditTextHelper.getIntValue(page.nameEditText);
                    if (page.type.equals("man")) {
                        // Accepts 2 to 28 for man; 1 and 29 are both rejected. Entering 5 passes 4
                        // to completeFitnessCount together with page.level.
                        if (1 < digit && digit < 29) {
                            page.dataSource_MAro.completeFitnessCount(page.level, digit - 1);
                            // Runs after the data source update, so the refresh happens on the
                            // changed data.
                            page.rataProgressBar();
                            // The "acc" tag marks the success toast; the rejection toasts below
                            // use "den".
                            new CustomToast(page, "باز شدن مراحل با موفقیت انجام شد", "acc");
                            // The dialog closes only on success; out-of-range input keeps it open
                            // for another try.
                            page.dialog.dismiss();
                        } else {
                            new CustomToast(page, "لطفا عددی از 2 تا 28 وارد نمایید", "den");
                        }
                    } else {
                        if (page.type.equals("woman")) {
                            // Woman accepts only 2 to 14, the same bounds that the spareText
                            // message in case 21 names.
                            if (1 < digit && digit < 15) {
                                ExerciseDatabase womanDatabase = page.womanDataSource;
                                // Example: entering 5 gives 4, so every row whose day parses to 4
                                // or less is marked completed. Rows with a higher day are left as
                                // they were, not reset.
                                int unlockedDays = digit - 1;
                                // The returned rows are filtered in Java, with one update issued
                                // per matching row.
                                ArrayList<ExerciseRow> rows = womanDatabase.getAllRows();
                                // Mark every row whose day number is within the unlocked range as completed
                                for (int rowIndex = 0; rowIndex < rows.size(); rowIndex++) {
                                    // Integer.parseInt throws NumberFormatException if a row's day
                                    // is not plain integer text. Rows updated earlier in the loop
                                    // stay written, since no transaction wraps the updates.
                                    if (Integer.parseInt(rows.get(rowIndex).day) <= unlockedDays) {
                                        String[] whereArgs = new String[1];
                                        int rowId = rows.get(rowIndex).id;
                                        // Obtained inside the loop for each matching row; each
                                        // update below is a separate statement.
                                        SQLiteDatabase db = womanDatabase.getWritableDatabase();
                                        // IsCompleted is set to the string "100" through
                                        // ContentValuesFactory, while the reset branch writes the
                                        // integer 0 to the same column.
                                        ContentValues values = ContentValuesFactory.create("IsCompleted", "100");
                                        whereArgs[0] = String.valueOf(rowId);
                                        // Matches by Id, with the id bound as a selection argument
                                        // rather than joined into the SQL. Rows that are already
                                        // complete are simply written again.
                                        db.update("DayExTable", values, "Id =? ", whereArgs);
                                    }
                                }
                                // Placed after the loop so the refresh runs once, after every
                                // matching row has been written.
                                page.rataProgressBar();
                                new CustomToast(page, "باز شدن مراحل با موفقیت انجام شد", "acc");
                                page.dialog.dismiss();
                            } else {
                                // Out of range for woman; as in the man case, the dialog stays
                                // open.
                                new CustomToast(page, "لطفا عددی از 2 تا 14 وارد نمایید", "den");
                            }
                        }
                    }
                } else {
                    // Shown for text the validator rejects, before any type check, so it appears
                    // for every type.
                    new CustomToast(page, "لطفا عدد درست وارد کنید", "den");
                }
                break;
            }
            // Any index not handled above, for example 29 or -1, resets progress. For man, this
            // calls resetFitnessLevel with the current level.
            default: {
                if (page.type.equals("man")) {
                    page.dataSource_MAro.resetFitnessLevel(page.level);
                } else {
                    if (page.type.equals("woman")) {
                        // The same womanDataSource used in case 28, held here as a
                        // BaseDatabaseHelper, which is enough for getWritableDatabase.
                        BaseDatabaseHelper womanDatabase = page.womanDataSource;
                        // Only level 1 clears the completion state of plan 6
                        if (page.levelWoman.intValue() == 1) {
                            SQLiteDatabase db = womanDatabase.getWritableDatabase();
                            ContentValues values = new ContentValues();
                            // Stores an Integer 0, unlike the "100" string that the unlock path
                            // writes to the same column.
                            values.put("IsCompleted", Integer.valueOf(0));
                            // Filters by PlanId with 6 bound as a string argument, so rows of
                            // every other plan keep their state.
                            db.update("DayExTable", values, "PlanId =? ", new String[]{String.valueOf(6)});
                        }
                    }

                }
                // The flag is raised before rataProgressBar, so the refresh already sees it
                // set.
                page.isRestBeyond = true;
                // Runs for every type, even one that matched neither branch and changed nothing.
                page.rataProgressBar();
                new CustomToast(page, "ریستارت با موفقیت انجام شد", "acc");
                // page.dialog must be non-null here and in case 28, because both paths dereference
                // it without a check.
                page.dialog.dismiss();
                break;
            }
        }
    }
}
