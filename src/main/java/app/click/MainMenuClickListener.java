/*
 * Turns one main-menu tap into an action, chosen by a fixed integer index: switching a tab,
 * opening backup, opening a store page, or starting a workout screen for a level or day. All state
 * is read from and written to the shared MainActivity: levelPrefs, userLevel, isLocked,
 * marketHelper and shakhesType. Branches 4 to 12 and 22 to the default start their workout screen
 * only while activity.isLocked is true, and otherwise call marketHelper.intenttomarket(). Branch
 * 16 opens a level-picker dialog when no level is stored yet. Each of its buttons dismisses the
 * dialog and then reuses this class with index 3 to 12, so the level-saving code lives in one
 * place.
 */
package app.click;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.jazireh.Backup.BackupActivity;
import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Exercises.Page3_WorkOutPeriod;
import com.example.jazireh.Exercises.Page4_Day_Exercises;
import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;

import app.adapters.UiHelper;
import app.ui2.EditTextHelper;

public final class MainMenuClickListener implements View.OnClickListener {

    /**
     * Context for every branch and the holder of the state they share. Level branches write
     * userLevel and levelPrefs here, and branch 16 later reads userLevel back to decide whether to
     * show the picker.
     */
    public final MainActivity activity;
    /**
     * Fixed at construction and used only to pick the switch branch. Indices 0 to 28 have their
     * own cases. Any other value, including a negative one, takes the default branch.
     */
    public final int index;

    public MainMenuClickListener(MainActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    /**
     * Wraps a listener so that a tap first closes the dialog and then runs the wrapped listener
     * with the same view. Branch 16 uses it so that a level button both closes the picker and runs
     * that level's branch.
     */
    private static View.OnClickListener dismissThen(final Dialog dialog, final View.OnClickListener next) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dismiss comes first, so when the wrapped listener starts an activity the
                // dialog is already closed and is not left showing over the old screen.
                dialog.dismiss();
                next.onClick(v);
            }
        };
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: {
                // Marks the tab item as selected and sets shakhesType to 4. It starts no activity
                // and writes no preferences.
                activity.highlightTab(activity.whrItem);
                activity.shakhesType = 4;
                break;
            }
            case 1: {
                Intent intent = new Intent(activity, BackupActivity.class);
                // Extra "where" set to "main" is passed to BackupActivity under that key.
                intent.putExtra("where", "main");
                activity.startActivity(intent);
                break;
            }
            case 2: {
                MainActivity mainActivity = MainActivity.instance;
                // With a network, this opens the store page through marketHelper. Without one, it
                // only shows a toast and nothing else changes.
                if (activity.isNetworkAvailable()) {
                    activity.marketHelper.intenttomarket();
                } else {
                    // The third argument "den" is passed unchanged to CustomToast.
                    new CustomToast(activity, "\u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u06a9\u0631\u062f\u0647 \u0648 \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f", "den");
                }
                break;
            }

            case 3: {
                    // Level 1 has no isLocked check, so it always saves and starts, even when
                    // levels 2 to 10 would be sent to the store page.
                    SharedPreferences.Editor editor = activity.levelPrefs.edit();
                    // The in-memory userLevel is updated along with the stored "lvl" int. Branch
                    // 16 reads the field, so both must agree.
                    activity.userLevel = 1;
                    editor.putInt("lvl", 1);
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background, so the new level is readable before the next activity starts.
                    editor.apply();

                    // The level is saved as an int under "lvl" but sent to Page3_WorkOutPeriod as
                    // the string "1". Both must change together when levels are renumbered.
                    Intent intent = new Intent(activity, Page3_WorkOutPeriod.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("Type", "man");
                    intent.putExtra("period", "fullbody");
                    intent.putExtra("lvl", "1");
                    activity.startActivity(intent);

                break;
            }
            case 4: {
                    // Indices 4 to 12 repeat this block for levels 2 to 10: index n stores level n
                    // − 2. For example, index 7 sets userLevel to 5, puts int 5 under "lvl" and
                    // sends the extra "lvl" = "5". When isLocked is false, nothing is saved and
                    // intenttomarket() runs instead.
                    if (activity.isLocked) {
                        SharedPreferences.Editor editor = activity.levelPrefs.edit();
                        activity.userLevel = 2;
                        editor.putInt("lvl", 2);
                        editor.apply();

                        Intent intent = new Intent(activity, Page3_WorkOutPeriod.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("Type", "man");
                        intent.putExtra("period", "fullbody");
                        intent.putExtra("lvl", "2");
                        activity.startActivity(intent);
                    } else {
                        // In the locked-out path userLevel and levelPrefs stay as they were, so a
                        // later tap on branch 16 may still open the picker.
                        activity.marketHelper.intenttomarket();
                    }
                break;
            }
            case 5: {
                    if (activity.isLocked) {
                        SharedPreferences.Editor editor = activity.levelPrefs.edit();
                        activity.userLevel = 3;
                        editor.putInt("lvl", 3);
                        editor.apply();

                        Intent intent = new Intent(activity, Page3_WorkOutPeriod.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("Type", "man");
                        intent.putExtra("period", "fullbody");
                        intent.putExtra("lvl", "3");
                        activity.startActivity(intent);
                    } else {
                        activity.marketHelper.intenttomarket();
                    }
                break;
            }
            case 6: {
                    if (activity.isLocked) {
                        SharedPreferences.Editor editor = activity.levelPrefs.edit();
                        activity.userLevel = 4;
                        editor.putInt("lvl", 4);
                        editor.apply();

                        Intent intent = new Intent(activity, Page3_WorkOutPeriod.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("Type", "man");
                        intent.putExtra("period", "fullbody");
                        intent.putExtra("lvl", "4");
                        activity.startActivity(intent);
                    } else {
                        activity.marketHelper.intenttomarket();
                    }
                break;
            }
            case 7: {
                    if (activity.isLocked) {
                        SharedPreferences.Editor editor = activity.levelPrefs.edit();
                        activity.userLevel = 5;
                        editor.putInt("lvl", 5);
                        editor.apply();

                        Intent intent = new Intent(activity, Page3_WorkOutPeriod.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("Type", "man");
                        intent.putExtra("period", "fullbody");
                        intent.putExtra("lvl", "5");
                        activity.startActivity(intent);
                    } else {
                        activity.marketHelper.intenttomarket();
                    }
                break;
            }
            case 8: {
                    if (activity.isLocked) {
                        SharedPreferences.Editor editor = activity.levelPrefs.edit();
                        activity.userLevel = 6;
                        editor.putInt("lvl", 6);
                        editor.apply();

                        Intent intent = new Intent(activity, Page3_WorkOutPeriod.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("Type", "man");
                        intent.putExtra("period", "fullbody");
                        intent.putExtra("lvl", "6");
                        activity.startActivity(intent);
                    } else {
                        activity.marketHelper.intenttomarket();
                    }
                break;
            }
            case 9: {
                    if (activity.isLocked) {
                        SharedPreferences.Editor editor = activity.levelPrefs.edit();
                        activity.userLevel = 7;
                        editor.putInt("lvl", 7);
                        editor.apply();

                        Intent intent = new Intent(activity, Page3_WorkOutPeriod.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("Type", "man");
                        intent.putExtra("period", "fullbody");
                        intent.putExtra("lvl", "7");
                        activity.startActivity(intent);
                    } else {
                        activity.marketHelper.intenttomarket();
                    }
                break;
            }
            case 10: {
                    if (activity.isLocked) {
                        SharedPreferences.Editor editor = activity.levelPrefs.edit();
                        activity.userLevel = 8;
                        editor.putInt("lvl", 8);
                        editor.apply();
                        Intent intent = new Intent(activity, Page3_WorkOutPeriod.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("Type", "man");
                        intent.putExtra("period", "fullbody");
                        intent.putExtra("lvl", "8");
                        activity.startActivity(intent);
                    } else {
                        activity.marketHelper.intenttomarket();
                    }
                break;
            }
            case 11: {
                    if (activity.isLocked) {
                        SharedPreferences.Editor editor = activity.levelPrefs.edit();
                        activity.userLevel = 9;
                        editor.putInt("lvl", 9);
                        editor.apply();

                        Intent intent = new Intent(activity, Page3_WorkOutPeriod.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("Type", "man");
                        intent.putExtra("period", "fullbody");
                        intent.putExtra("lvl", "9");
                        activity.startActivity(intent);
                    } else {
                        activity.marketHelper.intenttomarket();
                    }
                break;
            }
            case 12: {
                    if (activity.isLocked) {
                        SharedPreferences.Editor editor = activity.levelPrefs.edit();
                        activity.userLevel = 10;
                        editor.putInt("lvl", 10);
                        editor.apply();
                        Intent intent = new Intent(activity, Page3_WorkOutPeriod.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("Type", "man");
                        intent.putExtra("period", "fullbody");
                        intent.putExtra("lvl", "10");
                        activity.startActivity(intent);
                    } else {
                        activity.marketHelper.intenttomarket();
                    }
                break;
            }
            case 13: {
                    // Indices 13, 14 and 15 open Page4_Day_Exercises with Type "woman" and lvl_zan
                    // "29", "30" and "31". They have no isLocked check and do not touch userLevel.
                    Intent intent = UiHelper.createIntentWithExtra(activity,Page4_Day_Exercises.class,Intent.FLAG_ACTIVITY_NEW_TASK,"Type","woman");
                    intent.putExtra("lvl_zan", "29");
                    activity.startActivity(intent);

                break;
            }
            case 14: {
                    Intent intent = UiHelper.createIntentWithExtra(activity,Page4_Day_Exercises.class,Intent.FLAG_ACTIVITY_NEW_TASK,"Type","woman");
                    intent.putExtra("lvl_zan", "30");
                    activity.startActivity(intent);
                break;
            }
            case 15: {
                    Intent intent =UiHelper.createIntentWithExtra(activity,Page4_Day_Exercises.class,Intent.FLAG_ACTIVITY_NEW_TASK,"Type","woman");
                    intent.putExtra("lvl_zan", "31");
                    activity.startActivity(intent);
                break;
            }
            case 16: {
                // no level chosen yet: let the user pick one
                if (activity.userLevel == 0) {

                    // The picker is built fresh on each tap. The title feature is requested before
                    // the content view is set by setupDialog, because Android accepts
                    // requestWindowFeature only before content is added.
                    final Dialog dialogg = new Dialog(activity);
                    dialogg.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // Uses the picker layout with wrap-content size and a transparent background.
                    UiHelper.setupDialog(dialogg,R.layout.dialog_confirm_lvl_inpage2,FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT,android.R.color.transparent);
                    TextView txt_ok_1 = (TextView) dialogg.findViewById(R.id.txt_dialog_lvl_1);
                    TextView txt_ok_2 = (TextView) dialogg.findViewById(R.id.txt_dialog_lvl_2);
                    TextView txt_ok_3 = (TextView) dialogg.findViewById(R.id.txt_dialog_lvl_3);
                    TextView txt_ok_4 = (TextView) dialogg.findViewById(R.id.txt_dialog_lvl_4);
                    TextView txt_ok_5 = (TextView) dialogg.findViewById(R.id.txt_dialog_lvl_5);
                    TextView txt_ok_6 = (TextView) dialogg.findViewById(R.id.txt_dialog_lvl_6);
                    TextView txt_ok_7 = (TextView) dialogg.findViewById(R.id.txt_dialog_lvl_7);
                    TextView txt_ok_8 = (TextView) dialogg.findViewById(R.id.txt_dialog_lvl_8);
                    TextView txt_ok_9 = (TextView) dialogg.findViewById(R.id.txt_dialog_lvl_9);
                    TextView txt_ok_10 = (TextView) dialogg.findViewById(R.id.txt_dialog_lvl_10);
                    ImageView imgholder_2 = dialogg.findViewById(R.id.img_lock_2);
                    ImageView imgholder_3 = dialogg.findViewById(R.id.img_lock_3);
                    ImageView imgholder_4 = dialogg.findViewById(R.id.img_lock_4);
                    ImageView imgholder_5 = dialogg.findViewById(R.id.img_lock_5);
                    ImageView imgholder_6 = dialogg.findViewById(R.id.img_lock_6);
                    ImageView imgholder_7 = dialogg.findViewById(R.id.img_lock_7);
                    ImageView imgholder_8 = dialogg.findViewById(R.id.img_lock_8);
                    ImageView imgholder_9 = dialogg.findViewById(R.id.img_lock_9);
                    ImageView imgholder_10 = dialogg.findViewById(R.id.img_lock_10);
                    // isLocked drives both the lock icons here and the gating in branches 4 to 12.
                    // When true, the icons for levels 2 to 10 are hidden. When false, they are
                    // shown, and tapping those levels leads to intenttomarket().
                    if (activity.isLocked) {
                        imgholder_2.setVisibility(View.GONE);
                        imgholder_3.setVisibility(View.GONE);
                        imgholder_4.setVisibility(View.GONE);
                        imgholder_5.setVisibility(View.GONE);
                        imgholder_6.setVisibility(View.GONE);
                        imgholder_7.setVisibility(View.GONE);
                        imgholder_8.setVisibility(View.GONE);
                        imgholder_9.setVisibility(View.GONE);
                        imgholder_10.setVisibility(View.GONE);
                    } else {
                        imgholder_2.setVisibility(View.VISIBLE);
                        imgholder_3.setVisibility(View.VISIBLE);
                        imgholder_4.setVisibility(View.VISIBLE);
                        imgholder_5.setVisibility(View.VISIBLE);
                        imgholder_6.setVisibility(View.VISIBLE);
                        imgholder_7.setVisibility(View.VISIBLE);
                        imgholder_8.setVisibility(View.VISIBLE);
                        imgholder_9.setVisibility(View.VISIBLE);
                        imgholder_10.setVisibility(View.VISIBLE);
                    }

                    // Button k maps to index k + 2, which stores level k. For example, txt_ok_4
                    // runs index 6, giving userLevel 4 and extra "lvl" = "4". Level 1 has no lock
                    // icon and its branch has no isLocked check.
                    txt_ok_1.setOnClickListener(dismissThen(dialogg, new MainMenuClickListener(activity, 3)));
                    txt_ok_2.setOnClickListener(dismissThen(dialogg, new MainMenuClickListener(activity, 4)));
                    txt_ok_3.setOnClickListener(dismissThen(dialogg, new MainMenuClickListener(activity, 5)));
                    txt_ok_4.setOnClickListener(dismissThen(dialogg, new MainMenuClickListener(activity, 6)));
                    txt_ok_5.setOnClickListener(dismissThen(dialogg, new MainMenuClickListener(activity, 7)));
                    txt_ok_6.setOnClickListener(dismissThen(dialogg, new MainMenuClickListener(activity, 8)));
                    txt_ok_7.setOnClickListener(dismissThen(dialogg, new MainMenuClickListener(activity, 9)));
                    txt_ok_8.setOnClickListener(dismissThen(dialogg, new MainMenuClickListener(activity, 10)));
                    txt_ok_9.setOnClickListener(dismissThen(dialogg, new MainMenuClickListener(activity, 11)));
                    txt_ok_10.setOnClickListener(dismissThen(dialogg, new MainMenuClickListener(activity, 12)));

                    // Nothing is saved until a level button is tapped. If the dialog is closed
                    // another way, userLevel stays 0 and the next tap shows the picker again.
                    dialogg.show();
                } else {
                    // A level is already stored, so the picker is skipped and the workout screen
                    // opens directly with Type "man" and period "fullbody", as the level branches
                    // do.
                    Intent intent = UiHelper.createIntentWithExtra(activity,Page3_WorkOutPeriod.class,Intent.FLAG_ACTIVITY_NEW_TASK,"Type","man");
                    intent.putExtra("period", "fullbody");
                    // The stored userLevel, an empty StringBuilder, this intent and the key "lvl"
                    // are handed to EditTextHelper.putLevelExtra, which supplies the "lvl" extra
                    // here.
                    EditTextHelper.putLevelExtra(new StringBuilder(""),activity.userLevel,intent,"lvl");
                    activity.startActivity(intent);
                }
                break;
            }
            case 17: {
                    // Indices 17 to 21 open lvl "11" for Day "1" to "5", with Type "man" and no
                    // isLocked check.
                    Intent intent = UiHelper.createIntentWithExtra(activity,Page4_Day_Exercises.class,Intent.FLAG_ACTIVITY_NEW_TASK,"Type","man");
                    intent.putExtra("lvl","11");
                    intent.putExtra("Day","1");
                    activity.startActivity(intent);
                break;
            }
            case 18: {
                    Intent intent = UiHelper.createIntentWithExtra(activity,Page4_Day_Exercises.class,Intent.FLAG_ACTIVITY_NEW_TASK,"Type","man");
                    intent.putExtra("lvl","11");
                    intent.putExtra("Day","2");
                    activity.startActivity(intent);
                break;
            }
            case 19: {
                    Intent intent = UiHelper.createIntentWithExtra(activity,Page4_Day_Exercises.class,Intent.FLAG_ACTIVITY_NEW_TASK,"Type","man");
                    intent.putExtra("lvl","11");
                    intent.putExtra("Day","3");
                    activity.startActivity(intent);
                break;
            }
            case 20: {
                Intent intent = UiHelper.createIntentWithExtra(activity,Page4_Day_Exercises.class,Intent.FLAG_ACTIVITY_NEW_TASK,"Type","man");
                intent.putExtra("lvl","11");
                intent.putExtra("Day","4");
                activity.startActivity(intent);
                break;
            }
            case 21: {
                Intent intent = UiHelper.createIntentWithExtra(activity,Page4_Day_Exercises.class,Intent.FLAG_ACTIVITY_NEW_TASK,"Type","man");
                intent.putExtra("lvl","11");
                intent.putExtra("Day","5");
                activity.startActivity(intent);
                break;
            }
            case 22: {
                // Indices 22 to 26 open lvl "12" for Day "1" to "5". Each runs only while isLocked
                // is true and otherwise calls intenttomarket().
                if (activity.isLocked) {
                    Intent intent = UiHelper.createIntentWithExtra(activity,Page4_Day_Exercises.class,Intent.FLAG_ACTIVITY_NEW_TASK,"Type","man");
                    intent.putExtra("lvl", "12");
                    intent.putExtra("Day", "1");
                    activity.startActivity(intent);
                } else {
                    activity.marketHelper.intenttomarket();
                }
                break;
            }
            case 23: {
                if (activity.isLocked) {
                    Intent intent = UiHelper.createIntentWithExtra(activity,Page4_Day_Exercises.class,Intent.FLAG_ACTIVITY_NEW_TASK,"Type","man");
                    intent.putExtra("lvl", "12");
                    intent.putExtra("Day", "2");
                    activity.startActivity(intent);
                } else {
                    activity.marketHelper.intenttomarket();
                }
                break;
            }
            case 24: {
                if (activity.isLocked) {
                Intent intent = UiHelper.createIntentWithExtra(activity,Page4_Day_Exercises.class,Intent.FLAG_ACTIVITY_NEW_TASK,"Type","man");
                intent.putExtra("lvl", "12");
                intent.putExtra("Day", "3");
                activity.startActivity(intent);
                } else {
                    activity.marketHelper.intenttomarket();
                }
                break;
            }
            case 25: {
                if (activity.isLocked) {
                Intent intent = UiHelper.createIntentWithExtra(activity,Page4_Day_Exercises.class,Intent.FLAG_ACTIVITY_NEW_TASK,"Type","man");
                intent.putExtra("lvl", "12");
                intent.putExtra("Day", "4");
                activity.startActivity(intent);
                } else {
                    activity.marketHelper.intenttomarket();
                }
                break;
            }
            case 26: {
                if (activity.isLocked) {
                Intent intent = UiHelper.createIntentWithExtra(activity,Page4_Day_Exercises.class,Intent.FLAG_ACTIVITY_NEW_TASK,"Type","man");
                intent.putExtra("lvl", "12");
                intent.putExtra("Day", "5");
                activity.startActivity(intent);
                } else {
                    activity.marketHelper.intenttomarket();
                }
                break;
            }
            case 27: {
                // Indices 27 and 28 open lvl "13" for Day "1" and "2" under the same isLocked
                // rule.
                if (activity.isLocked) {
                Intent intent = UiHelper.createIntentWithExtra(activity,Page4_Day_Exercises.class,Intent.FLAG_ACTIVITY_NEW_TASK,"Type","man");
                intent.putExtra("lvl", "13");
                intent.putExtra("Day", "1");
                activity.startActivity(intent);
                } else {
                    activity.marketHelper.intenttomarket();
                }
                break;
            }
            case 28: {
                if (activity.isLocked) {
                Intent intent = UiHelper.createIntentWithExtra(activity,Page4_Day_Exercises.class,Intent.FLAG_ACTIVITY_NEW_TASK,"Type","man");
                intent.putExtra("lvl", "13");
                intent.putExtra("Day", "2");
                activity.startActivity(intent);
                } else {
                    activity.marketHelper.intenttomarket();
                }
                break;
            }
            default: {
                // Catches every index not matched above, not just 29, and opens lvl "13" Day "3"
                // under the isLocked rule. Any new index must get its own case, or it will land
                // here.
                if (activity.isLocked) {
                Intent intent = UiHelper.createIntentWithExtra(activity,Page4_Day_Exercises.class,Intent.FLAG_ACTIVITY_NEW_TASK,"Type","man");
                intent.putExtra("lvl", "13");
                intent.putExtra("Day", "3");
                activity.startActivity(intent);
                } else {
                    activity.marketHelper.intenttomarket();
                }
            }
        }
    }
}
