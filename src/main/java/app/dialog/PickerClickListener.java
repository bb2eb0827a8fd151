/*
 * One click handler serves three dialogs, and the kind fixed at construction picks the branch.
 * Kinds 0 and 1 read year, month and day from three NumberPickers, write them as a slash-separated
 * date into a shared DateHolder, and pass that date to the TordevikActivity host. Any other kind
 * runs a two-step prompt on three TextViews. Its second tap closes the current goal record,
 * inserts a breastfeeding record, and updates preferences and the activity's pregnancy flags. The
 * casts of state and the three views depend on kind, so whoever builds the listener must pass
 * matching types.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Tordevik.TordevikActivity;
import com.example.jazireh.Madaran.Bardari_SafeAsli;

import app.adapter.BardariClickListener;

import app.ui2.DateHolder;

import model.GoalEntry;
import model.UserProfile;

public final class PickerClickListener implements View.OnClickListener {
    /**
     * This is a DateHolder for kinds 0 and 1 and a BardariClickListener for any other kind. A
     * mismatch throws ClassCastException on click, not here.
     */
    public final Object state;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final Dialog dialog;
    public final int kind;

    /**
     * Nothing is checked here, so null or wrongly typed views only fail later, when onClick casts
     * them.
     */
    public PickerClickListener(Object state, View firstView, View secondView, View thirdView, Dialog dialog, int kind) {
        this.kind = kind;
        this.state = state;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        final Dialog dialog = this.dialog;
        final Object state = this.state;
        final View thirdView = this.thirdView;
        final View secondView = this.secondView;
        final View firstView = this.firstView;
                switch (kind) {
                    case 0: {
            // Date picked for the main date field; the first value is not zero-padded
            DateHolder dateHolder =
                          (DateHolder) state;
            dateHolder.year =
                          String.valueOf(((NumberPicker) firstView).getValue());
            dateHolder.month =
                          String.valueOf(
                                  ((NumberPicker) secondView).getValue());
            dateHolder.day =
                          String.valueOf(
                                  ((NumberPicker) thirdView).getValue());
                    // Padding adds a leading zero only to single-digit values. For example,
                    // pickers at 1402, 3 and 15 give "1402/03/15", while month 12 stays "12".
                    if (((NumberPicker) secondView).getValue() <=
                                  9) {
                                  dateHolder.month     =
                                          "0" +  dateHolder.month;
                              }

                            if (((NumberPicker) thirdView).getValue() <=
                                  9) {
                                  dateHolder.day     =
                                          "0" +  dateHolder.day;
                                }
                            String date =
                                          dateHolder.year + "/" +
                                                          dateHolder.month + "/" +
                                                  dateHolder.day;
                            // dateText keeps the same string that the host receives, so the holder
                            // and the host agree after the dialog closes.
                            dateHolder.dateText = date;
                            {
                                                    ((TordevikActivity) dateHolder.host).handleSelectedDate(
                                                                                  date);
                                                        }
            // The dialog is dismissed only after the host handler returns, so an exception there
            // leaves it open.
            dialog.dismiss();
            break;
                    }
                    case 1: {
            // Date picked for the report field; all values are zero-padded
            DateHolder dateHolder =
                          (DateHolder) state;
            dateHolder.year =
                          String.valueOf(
                                  ((NumberPicker) firstView).getValue());
            dateHolder.month =
                          String.valueOf(
                                  ((NumberPicker) secondView).getValue());
            dateHolder.day =
                          String.valueOf(
                                  ((NumberPicker) thirdView).getValue());
                    // The year is padded too, so a first picker at 7 with month 4 and day 20 gives
                    // "07/04/20".
                    if (((NumberPicker) firstView).getValue() <=
                                  9) {
                                  dateHolder.year     =
                                          "0" +  dateHolder.year;
                              }

                            if (((NumberPicker) secondView).getValue() <=
                                  9) {
                                  dateHolder.month     =
                                          "0" +  dateHolder.month;
                                }

                            if (((NumberPicker) thirdView).getValue() <=
                                  9) {
                                  dateHolder.day     =
                                          "0" +  dateHolder.day;
                                }
                            String date
                                          =
                                          dateHolder.year + "/" +
                                                          dateHolder.month + "/" +
                                                  dateHolder.day;
                            dateHolder.dateText = date;
                            // The host must be a TordevikActivity, or this cast throws.
                            TordevikActivity tordevikActivity = (TordevikActivity) dateHolder.host;
                            // The secondary text view changes only when the host's isDatePicker
                            // flag is set. Otherwise only the holder's fields and dateText are
                            // updated.
                            if (tordevikActivity.isDatePicker &&
                                                                    !date.equals(
                                                                            "")) {
                         tordevikActivity.txt_dialog_secondary.setText(
                                 date);
                        }
            // Both date kinds dismiss the dialog, whether or not the host's text view was updated.
            dialog.dismiss();
            break;
                    }
                    default:
            // First tap after delivery offers breastfeeding mode; the next tap switches to it
            TextView value =
                          (TextView) firstView;
            // The step is chosen by exact string equality with the label's current text. Any text
            // other than the two expected labels makes the tap do nothing and leaves the dialog
            // open.
            if (value.getText().toString().equals(
                    "زایمان")) {
                        ((TextView)
                                  secondView).setText(
                                "تولد فرشته کوچکتان مبارک ، جزیره مثل همیشه همراه شماست و می توانید حالت شیردهی را برای خود فعال کنید");
                                    // Relabelling the first view is what lets the next tap reach
                                    // the else branch below. The dialog stays open between the two
                                    // taps.
                                    value.setText(
                                            "حالت شیردهی");
            ((TextView)
                                  thirdView).setText(
                                "فعلا نه");
            }             else                 {
                        if (value.getText().toString().equals(
                                "حالت شیردهی")) {
               // Only this branch reads state as a BardariClickListener and reaches the activity
               // through it.
               final  Bardari_SafeAsli activity = ((BardariClickListener)
                                                                  state).activity;
           // The existing record at recordId is rewritten with its hadafVal, a 0, the current time
           // and the short Shamsi date before the new record is built and inserted.
           activity.dbHelper.updateHadafTarget(
                                                  activity.recordId,
                                                  activity.hadafVal, 0,
                                                  System.currentTimeMillis(),
                                                  activity.persianCal.getCurrentShamsiShort());
            // Every field of the new entry is set explicitly. Weights start at 0, calorieChange is
            // 500, and text fields are empty except startDate, startTime and type.
            activity.selectedRecord =
                                                  new GoalEntry();
            // This takes the first user in the list, so an empty userList throws
            // IndexOutOfBoundsException and nothing after it runs, although the old record was
            // already updated above.
            activity.selectedRecord.userId =
                                                  ((UserProfile) activity.userList.get(
                                                          0)).id;
            activity.selectedRecord.startWeight =
                                                  0.0f;
            activity.selectedRecord.endWeight =
                                                  0.0f;
            activity.selectedRecord.targetWeight =
                                                  0.0f;
            activity.selectedRecord.calorieChange =
                                                  500;
            activity.selectedRecord.startDate =
                                                  activity.persianCal.getCurrentShamsiShort();
            activity.selectedRecord.endDate =
                                                  "";
            activity.selectedRecord.description =
                                                  "";
            activity.selectedRecord.createdAt =
                                                  System.currentTimeMillis();
            activity.selectedRecord.finishedAt =
                                                  0L;
            activity.selectedRecord.deadline =
                                                  0L;
            // The start time comes from the activity's own formatter, while startDate uses the
            // Shamsi calendar, so both are taken at the moment of the tap.
            activity.selectedRecord.startTime =
                                                  Bardari_SafeAsli.currentTimeText(
                                                          activity);
            activity.selectedRecord.endTime =
                                                  "";
            activity.selectedRecord.type =
                                                  "شیردهی";
            // The new record is marked active (1) and not achieved (0), in contrast to the record
            // closed above.
            activity.selectedRecord.active =
                                                  1;
            activity.selectedRecord.achieved =
                                                  0;
            activity.selectedRecord.details =
                                                  "";
            activity.selectedRecord.extraInfo =
                                                  "";
            activity.selectedRecord.remark =
                                                  "";
            activity.selectedRecord.amount =
                                                  0;
            activity.selectedRecord.goalAmount =
                                                  0;
            activity.selectedRecord.doneAmount =
                                                  0;
            activity.selectedRecord.floatValue1 =
                                                  0.0f;
            activity.selectedRecord.floatValue2 =
                                                  0.0f;
            activity.selectedRecord.floatValue3 =
                                                  0.0f;
            // The insert happens only after all fields are filled, so the stored row matches the
            // values above.
            activity.dbHelper.insertHadaf(
                                                  activity.selectedRecord);
            // The preferences file "bardari" is opened in mode 0, which is private. The apply call
            // writes "vorod" = 0 asynchronously, so a read straight after sees the in-memory
            // value.
            activity.prefs =
                                                  activity.getSharedPreferences(
                                                          "bardari", 0);
            activity.prefs.edit().putInt(
                                                  "vorod", 0).apply();
            // Both flags are set before updatePregnancyView, so the rebuilt view reads
            // breastfeeding state rather than pregnancy.
            activity.hasActivePregnancy =
                                                  false;
            activity.hasPastPregnancy =
                                                  true;
            new CustomToast(
                                                  activity,
                                                  "حالت بارداری غیر فعال و حالت شیردهی با موفقیت ثبت شد", "acc");
            activity.updatePregnancyView();
            // In the prompt flow, only this second tap dismisses the dialog.
            dialog.dismiss();
            }
                    }
            break;
        }
    }
}
