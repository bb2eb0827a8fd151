/*
 * Handles every click on the pregnancy screen, with the action fixed at construction choosing
 * which branch runs. Each branch reads and changes public state on the Bardari_SafeAsli activity
 * passed in, such as its user and goal lists, spinners, layouts and flags like hasActivePregnancy,
 * and then calls that activity's methods to redraw. Actions 0 and 1 open the chart screen and 2
 * and 4 open two panels of one dialog. Action 3 saves a note, 5 to 7 switch layouts or date modes,
 * 8 closes active goals and stores the pregnancy goal, and any other value reopens date entry.
 */
package app.adapter;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jazireh.Class.BMR_FormolGhazayi;
import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Madaran.Bardari_SafeAsli;
import com.example.jazireh.Madaran.NemodarVazniBardari;
import com.example.jazireh.R;

import app.adapters.UiHelper;

import app.dialog.PickerClickListener;
import app.dialog.actions.DialogActionListener;

import model.GoalEntry;

import app.ui2.EditTextHelper;
import app.ui2.MultiClickListener;

import java.text.ParseException;

public final class BardariClickListener implements View.OnClickListener
{
    /**
     * Chooses the branch in onClick; values 0 to 8 have their own case and every other value falls
     * to the default branch.
     */
    public final int action;
    /**
     * Shared with the listeners this class creates, and BardariTextWatcher reaches it by casting
     * its owner back to this class.
     */
    public final Bardari_SafeAsli activity;

    public BardariClickListener(Bardari_SafeAsli activity, int action)
    {
        this.action = action;
        this.activity = activity;

    }

    @Override
    public final void onClick(View v)
    {
        switch (action)
        {
            case 0:
            {
                // Actions 0 and 1 start the same chart activity and differ only in the "type"
                // extra they pass.
                Intent intent = new Intent(activity, NemodarVazniBardari.class);
                intent.putExtra("type", "مادر");
                activity.startActivity(intent);
                break;
            }
            case 1:
            {
                Intent intent = new Intent(activity, NemodarVazniBardari.class);
                intent.putExtra("type", "جنین");
                activity.startActivity(intent);
                break;
            }
            case 2:
            {
                // The calorie dialog opens only while a pregnancy is active; otherwise a denial
                // toast is shown.
                if (activity.hasActivePregnancy)
                {
                    final Dialog dialog = new Dialog(activity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // Actions 2 and 4 use this same layout and differ only in which of its three
                    // panels is visible.
                    UiHelper.setupDialog(dialog, R.layout.dialog_bardari_safe_asli_calery,
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT, android.R.color.transparent);

                    LinearLayout ll1 = dialog.findViewById(R.id.ll_dialog_bardari_safe_asli1);
                    LinearLayout ll2 = dialog.findViewById(R.id.ll_dialog_bardari_safe_asli2);
                    LinearLayout ll3 = dialog.findViewById(R.id.ll_dialog_bardari_safe_asli3);

                    // Only the first panel, the calorie panel, is shown for this action.
                    ll1.setVisibility(View.VISIBLE);
                    ll2.setVisibility(View.GONE);
                    ll3.setVisibility(View.GONE);

                    final EditText caleryEdit = dialog.findViewById(R.id.edt_dialog_bardari_caleri);
                    final TextView dayCaleryText = dialog.findViewById(R.id.txt_dialog_bardari_caleri_bardari);
                    final TextView totalCaleryText = dialog.findViewById(R.id.txt_dialog_bardari_caleri_mojaz);
                    final TextView formolCaleryText = dialog.findViewById(R.id.txt_dialog_bardari_caleri_paye);
                    TextView sabtText = dialog.findViewById(R.id.txt_dialog_bardari_sabt);

                    // Base calories come from BMR_FormolGhazayi with the first user's fields, and
                    // the int cast drops any fraction. userList and col must each hold at least
                    // one entry, or get(0) throws IndexOutOfBoundsException.
                    int morePregnancyForm = (int) new BMR_FormolGhazayi(activity.userList.get(0).jensiyat, activity.userList.get(0).weight,
                            activity.userList.get(0).height, activity.userList.get(0).age,
                            activity.userList.get(0).activity).Calories();
                    int moreDayCalery = activity.col.get(0).calorieChange;
                    // For example, a base of 1900 plus an extra of 300 gives a total of 2200, and
                    // the three figures are shown in the dialog.
                    final int totalCalery = morePregnancyForm + moreDayCalery;

                    totalCaleryText.setText("" + totalCalery);
                    dayCaleryText.setText("" + moreDayCalery);
                    formolCaleryText.setText("" + morePregnancyForm);

                    // Mode 0 makes the watcher cast its owner to this listener. The typed value
                    // replaces the day figure and is added to the base figure to give the total,
                    // and clearing the field restores the three figures set above.
                    caleryEdit.addTextChangedListener(new BardariTextWatcher(this, caleryEdit, dayCaleryText,
                            morePregnancyForm, totalCaleryText, totalCalery, moreDayCalery, formolCaleryText, 0));

                    // The save button gets action 3 of DialogActionListener along with this
                    // listener, the input and the dialog.
                    sabtText.setOnClickListener(new DialogActionListener(this, caleryEdit, dialog, 3));
                    dialog.show();
                }
                else
                {
                    new CustomToast(activity, "ابتدا حالت بارداری را برای خود فعال کنید", "den");
                }
                break;
            }
            case 3:
            {
                // An empty note is refused with a toast and nothing is written.
                if (!EditTextHelper.textEquals(activity.noteEdit, ""))
                {
                    int userId = activity.userList.get(0).id;
                    String day = activity.persianCal.getCurrentShamsiShort();
                    String noteText = activity.noteEdit.getText().toString();

                    // Builds one row for the weightbardari table, with a fixed type label, the
                    // note in the first value column, today's short Shamsi date, and the other
                    // value columns and the time left empty.
                    ContentValues values = new ContentValues();
                    values.put("user_idbardari", Integer.valueOf(userId));
                    values.put("hadaf_idbardari", Integer.valueOf(0));
                    values.put("typebardari", "نکات");
                    values.put("valuebardari1", noteText);
                    values.put("valuebardari2", "");
                    values.put("valuebardari3", "");
                    values.put("timebardari", "");
                    values.put("daybardari", day);
                    activity.dbWeight.getWritableDatabase().insert("weightbardari", null, values);
                    new CustomToast(activity, "با موفقیت ثبت شد", "acc");
                    // Clearing the field and restoring the hint readies it for the next note, and
                    // loadWeightNotes reloads the list so the new row shows up.
                    activity.noteEdit.setText("");
                    activity.noteEdit.setHint("اینجا وارد کنید");
                    activity.loadWeightNotes();
                }
                else
                {
                    new CustomToast(activity, "هیچ نوشته ای وارد نکرده اید", "den");
                }
                break;
            }
            case 4:
            {
                if (activity.hasActivePregnancy)
                {
                    final Dialog dialog = new Dialog(activity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    UiHelper.setupDialog(dialog, R.layout.dialog_bardari_safe_asli_calery,
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT, android.R.color.transparent);

                    LinearLayout ll1 = dialog.findViewById(R.id.ll_dialog_bardari_safe_asli1);
                    LinearLayout ll2 = dialog.findViewById(R.id.ll_dialog_bardari_safe_asli2);
                    LinearLayout ll3 = dialog.findViewById(R.id.ll_dialog_bardari_safe_asli3);

                    // Only the second panel, the date panel, is shown for this action.
                    ll1.setVisibility(View.GONE);
                    ll2.setVisibility(View.VISIBLE);
                    ll3.setVisibility(View.GONE);

                    TextView itemText = dialog.findViewById(R.id.txt_dialog_bardari_date);
                    TextView zayemanText = dialog.findViewById(R.id.txt_dialog_bardari_zayeman);
                    TextView etmamText = dialog.findViewById(R.id.txt_dialog_bardari_etmam_bardari);

                    // The panel's date line copies the timer text when it has any and falls back
                    // to the title text otherwise.
                    if (!activity.timerText.getText().toString().equals(""))
                    {
                        itemText.setText(activity.timerText.getText().toString());
                    }
                    else
                    {
                        itemText.setText(activity.titleText.getText().toString());
                    }

                    // The due-date view opens a picker, mode 2, which is given the date line, the
                    // end view and the dialog.
                    zayemanText.setOnClickListener(new PickerClickListener(this, zayemanText, itemText, etmamText, dialog, 2));
                    etmamText.setOnClickListener(new MultiClickListener(this, 19, dialog));
                    dialog.show();
                }
                else
                {
                    new CustomToast(activity, "ابتدا حالت بارداری را برای خود فعال کنید", "den");
                }

                break;
            }
            case 5:
            {
                // Acts only while the status line shows the fixed message for an inactive
                // pregnancy; with any other text the click does nothing.
                if (activity.zayemanDateText.getText().toString().equals("حالت بارداری برای شما غیر فعال است برای فعال سازی اینجا کلیک کنید"))
                {
                    activity.dateZayemanLayout.setVisibility(View.VISIBLE);
                    activity.safeAsliLayout.setVisibility(View.GONE);
                    // The goal list is emptied before the date-entry layout is used.
                    activity.col.clear();

                    activity.prefs = activity.getSharedPreferences("bardari", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = activity.prefs.edit();
                    // Resets the "vorod" flag in the "bardari" preferences file to 0, and apply
                    // writes it in the background.
                    editor.putInt("vorod", 0);
                    editor.apply();
                }
                break;
            }
            case 6:
            {
                // Both tabs are cleared first so that only the period tab keeps the brown
                // highlight.
                activity.periodLayout.setBackgroundResource(0);
                activity.zayemanLayout.setBackgroundResource(0);
                activity.periodLayout.setBackgroundResource(R.drawable.background_simple_brown);
                Bardari_SafeAsli.highlightTab(activity, activity.periodText);

                activity.mode = 0;
                // The spinners are rebuilt for the new mode before their positions are read below.
                activity.setupSpinners();

                // Each spinner's position indexes its string list, and parseInt throws
                // NumberFormatException if an entry is not numeric.
                int y = Integer.parseInt(activity.yearList.get(activity.yearSpinner.getSelectedItemPosition()));
                int m = Integer.parseInt(activity.monList.get(activity.monthSpinner.getSelectedItemPosition()));
                int d = Integer.parseInt(activity.dayList.get(activity.daySpinner.getSelectedItemPosition()));

                try
                {
                    activity.updateAgeFromDate(y, m, d);
                }
                catch (ParseException e)
                {
                    // A ParseException from updateAgeFromDate is only printed, so the age display
                    // keeps its previous value.
                    e.printStackTrace();
                }

                break;
            }
            case 7:
            {
                activity.zayemanLayout.setBackgroundResource(0);
                activity.periodLayout.setBackgroundResource(0);
                activity.zayemanLayout.setBackgroundResource(R.drawable.background_simple_brown);
                Bardari_SafeAsli.highlightTab(activity, activity.zayemanText);

                // Same as action 6, but for the due-date tab with mode 1.
                activity.mode = 1;
                activity.setupSpinners();

                int y = Integer.parseInt(activity.yearList.get(activity.yearSpinner.getSelectedItemPosition()));
                int m = Integer.parseInt(activity.monList.get(activity.monthSpinner.getSelectedItemPosition()));
                int d = Integer.parseInt(activity.dayList.get(activity.daySpinner.getSelectedItemPosition()));

                try
                {
                    activity.updateAgeFromDate(y, m, d);
                }
                catch (ParseException e)
                {
                    e.printStackTrace();
                }

                break;
            }
            case 8:
            {
                // Saving is refused with a toast unless the chosen date lies in the pregnancy
                // range.
                if (activity.isInPregnancyRange)
                {
                    // Holds the id of the active pregnancy goal. It stays 0 if there is none, and
                    // if there are several the last one in allCol is kept.
                    int chaydegiID = 0;
                    for (int i = 0; i < activity.allCol.size(); i++)
                    {
                        if (activity.allCol.get(i).type.equals("وزن"))
                        {
                            int yesOrNo;
                            // Only active weight goals are closed; inactive ones are left as they
                            // are.
                            if (activity.allCol.get(i).active == 1)
                            {
                                // currentW is the goal's target weight, userCurrentW is the user's
                                // current weight, and the sign of changedW gives the goal's
                                // direction.
                                float currentW = activity.allCol.get(i).targetWeight;
                                float userCurrentW = activity.userList.get(0).weight;
                                int changedW = activity.allCol.get(i).calorieChange;

                                // 1 when the user's weight moved in the goal's direction
                                if (changedW > 0)
                                {
                                    // For a gain goal, success means the current weight is at or
                                    // above the target; with a target of 65 and a weight of 66 the
                                    // result is 1.
                                    if (currentW > userCurrentW)
                                    {
                                        yesOrNo = 0;
                                    }
                                    else
                                    {
                                        yesOrNo = 1;
                                    }
                                }
                                else if (changedW == 0)
                                {
                                    // A hold goal counts as met in the half-open window from
                                    // target minus 1 up to target plus 1. With a target of 60, a
                                    // weight of 60.5 gives 1 and 61.0 gives 0.
                                    float min2 = currentW - (float) 1;
                                    float max2 = currentW + (float) 1;

                                    if (min2 <= userCurrentW && userCurrentW < max2)
                                    {
                                        yesOrNo = 1;
                                    }
                                    else
                                    {
                                        yesOrNo = 0;
                                    }

                                }
                                else
                                {
                                    // For a loss goal, success means the current weight is at or
                                    // below the target.
                                    if (currentW < userCurrentW)
                                    {
                                        yesOrNo = 0;
                                    }
                                    else
                                    {
                                        yesOrNo = 1;
                                    }

                                }

                                // Saves the result, end weight, date, time and millis, then copies
                                // the same values into the in-memory entry so the list matches the
                                // database without a reload.
                                activity.dbHelper.updateHadafResult(activity.allCol.get(i).id, yesOrNo, userCurrentW, activity.persianCal.getCurrentShamsiShort(), Bardari_SafeAsli.currentTimeText(activity), System.currentTimeMillis());

                                activity.allCol.get(i).active = 0;
                                activity.allCol.get(i).achieved = yesOrNo;
                                activity.allCol.get(i).endWeight = userCurrentW;
                                activity.allCol.get(i).endDate = activity.persianCal.getCurrentShamsiShort();
                                activity.allCol.get(i).endTime = Bardari_SafeAsli.currentTimeText(activity);
                                activity.allCol.get(i).finishedAt = System.currentTimeMillis();
                            }

                        }
                        else if (activity.allCol.get(i).type.equals("ورزش"))
                        {
                            if (activity.allCol.get(i).active == 1)
                            {
                                // Exercise goals are closed with updateHadafTarget and a 0 flag,
                                // and in memory only active and finishedAt change.
                                activity.dbHelper.updateHadafTarget(activity.allCol.get(i).id, activity.allCol.get(i).calorieChange, 0, System.currentTimeMillis(), activity.persianCal.getCurrentShamsiShort());

                                activity.allCol.get(i).active = 0;
                                activity.allCol.get(i).finishedAt = System.currentTimeMillis();
                            }

                        }
                        else if (activity.allCol.get(i).type.equals("شیردهی"))
                        {
                            if (activity.allCol.get(i).active == 1)
                            {
                                // Goals of this type are closed the same way as exercise goals.
                                activity.dbHelper.updateHadafTarget(activity.allCol.get(i).id, activity.allCol.get(i).calorieChange, 0, System.currentTimeMillis(), activity.persianCal.getCurrentShamsiShort());

                                activity.allCol.get(i).active = 0;
                                activity.allCol.get(i).finishedAt = System.currentTimeMillis();
                            }

                        }
                        else if (activity.allCol.get(i).type.equals("بارداری"))
                        {
                            // An active pregnancy goal is not closed; its id is kept so the code
                            // below updates that goal instead of creating another.
                            if (activity.allCol.get(i).active == 1)
                            {
                                activity.hasPending = true;
                                chaydegiID = activity.allCol.get(i).id;
                            }
                        }
                    }
                    // If an active pregnancy goal exists, its start and target millis are updated;
                    // otherwise a new pregnancy goal is created.
                    if (activity.hasPending)
                    {
                        SQLiteDatabase db = activity.dbHelper.getWritableDatabase();
                        ContentValues values = new ContentValues();
                        values.put("start_daymillis", Long.valueOf(activity.periodStart));
                        values.put("target_daymillis", Long.valueOf(activity.periodEnd));
                        db.update("hadaf_weight_calorie", values, "id =? ", new String[]{String.valueOf(chaydegiID)});
                        new CustomToast(activity, "سن بارداری با موفقیت تغییر یافت", "acc");

                        activity.dateZayemanLayout.setVisibility(View.GONE);
                        activity.safeAsliLayout.setVisibility(View.VISIBLE);
                        // Both branches swap back to the main layout, set actMain and call
                        // updatePregnancyView so the new dates are shown.
                        activity.actMain = true;
                        activity.updatePregnancyView();
                    }
                    else
                    {
                        // The new goal is zero- or empty-filled except for its owner, start date
                        // and time, and type, active set to 1, createdAt from periodStart and
                        // deadline from periodEnd, which match the columns the update branch
                        // changes.
                        activity.selectedRecord = new GoalEntry();
                        activity.selectedRecord.userId = activity.userList.get(0).id;
                        activity.selectedRecord.startWeight = 0;
                        activity.selectedRecord.endWeight = 0;
                        activity.selectedRecord.targetWeight = 0;
                        activity.selectedRecord.calorieChange = 0;
                        activity.selectedRecord.startDate = activity.persianCal.getCurrentShamsiShort();
                        activity.selectedRecord.endDate = "";
                        activity.selectedRecord.description = "";
                        activity.selectedRecord.createdAt = activity.periodStart;
                        activity.selectedRecord.finishedAt = 0;
                        activity.selectedRecord.deadline = activity.periodEnd;
                        activity.selectedRecord.startTime = Bardari_SafeAsli.currentTimeText(activity);
                        activity.selectedRecord.endTime = "";
                        activity.selectedRecord.type = "بارداری";
                        activity.selectedRecord.active = 1;
                        activity.selectedRecord.achieved = 0;
                        activity.selectedRecord.details = "";
                        activity.selectedRecord.extraInfo = "";
                        activity.selectedRecord.remark = "";
                        activity.selectedRecord.amount = 0;
                        activity.selectedRecord.goalAmount = 0;
                        activity.selectedRecord.doneAmount = 0;
                        activity.selectedRecord.floatValue1 = 0;
                        activity.selectedRecord.floatValue2 = 0;
                        activity.selectedRecord.floatValue3 = 0;

                        activity.dbHelper.insertHadaf(activity.selectedRecord);
                        // Adding the goal to allCol as well lets a later action 8 find it active
                        // and take the update branch.
                        activity.allCol.add(activity.selectedRecord);
                        new CustomToast(activity, "سن بارداری با موفقیت برای شما ثبت شد", "acc");

                        activity.dateZayemanLayout.setVisibility(View.GONE);
                        activity.safeAsliLayout.setVisibility(View.VISIBLE);
                        activity.actMain = true;
                        activity.updatePregnancyView();
                    }

                }
                else
                {
                    new CustomToast(activity, "لطفا تاریخ صحیح وارد کنید", "den");
                }
                break;
            }

            // Covers every action other than 0 to 8.
            default:
            {
                if (activity.hasActivePregnancy)
                {
                    // Rebuilds the spinners before showing the date-entry layout, and actMain is
                    // cleared while that layout is visible.
                    activity.setupSpinners();
                    activity.dateZayemanLayout.setVisibility(View.VISIBLE);
                    activity.safeAsliLayout.setVisibility(View.GONE);
                    activity.actMain = false;
                }
                else
                {
                    new CustomToast(activity, "ابتدا حالت بارداری را برای خود فعال کنید", "den");
                }
                break;
            }
        }
    }
}
