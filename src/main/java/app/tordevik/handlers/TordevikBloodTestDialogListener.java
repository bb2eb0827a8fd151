/*
 * Saves or discards one "khon" reading entered through the date-and-time dialog that
 * TordevikButtonListener action 10 builds. On save it reads the number from edt_kCalori, and the
 * date and time from txt_dialog_subject and txt_dialog_secondary, which action 10 points at this
 * dialog's views before showing it. It writes them through trackerDbHelper.insertTordevikValues. A
 * successful insert is copied into the activity's tordevikArraysList as a BackupSummary, and the
 * three type averages on the screen are then recomputed from that list alone.
 */
package app.tordevik.handlers;

import android.app.Dialog;
import android.view.View;

import com.example.jazireh.Class.CustomToast;

import app.adapters.UiHelper;
import app.dispatch.TextFormatter;

/**
 * Save (action 0) and cancel (any other action) for the blood test date and time dialog. Both
 * paths clear isDatePicker.
 */
public final class TordevikBloodTestDialogListener implements View.OnClickListener {
    /**
     * The TordevikButtonListener that built the dialog; every read and write here goes through its
     * activity field.
     */
    public final TordevikButtonListener owner;

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                // Action 10 checked that this field holds digits in the range 20 to 700 before
                // opening the dialog, and the text is read again here when save is tapped.
                int bloodValue = UiHelper.parseIntText(TordevikBloodTestDialogListener.this.owner.activity.edt_kCalori);
                // Arguments are the type "khon", the user id, the reading, two zeros, then the
                // trimmed date and time text; the zeros match the bolandAsarValue and
                // kotahAsarValue of 0 given to the list entry below.
                long addedId = TordevikBloodTestDialogListener.this.owner.activity.trackerDbHelper.insertTordevikValues("khon", TordevikBloodTestDialogListener.this.owner.activity.userId, bloodValue, 0, 0, TordevikBloodTestDialogListener.this.owner.activity.txt_dialog_subject.getText().toString().trim(), TordevikBloodTestDialogListener.this.owner.activity.txt_dialog_secondary.getText().toString().trim());
                // A result of -1 means the insert failed. In that case tordevikArraysList is left
                // unchanged, the dialog stays open for another try, and isDatePicker stays true.
                if (addedId != -1) {
                    BackupSummary tordevikEntry = new BackupSummary();
                    tordevikEntry.id = (int) addedId;
                    tordevikEntry.type = "khon";
                    tordevikEntry.khonValue = bloodValue;
                    tordevikEntry.bolandAsarValue = 0;
                    tordevikEntry.kotahAsarValue = 0;
                    // Date and time are read from the same views with the same trim as the insert,
                    // so the list entry carries the strings that were stored.
                    tordevikEntry.date = TordevikBloodTestDialogListener.this.owner.activity.txt_dialog_subject.getText().toString().trim();
                    tordevikEntry.time = TordevikBloodTestDialogListener.this.owner.activity.txt_dialog_secondary.getText().toString().trim();
                    TordevikBloodTestDialogListener.this.owner.activity.tordevikArraysList.add(tordevikEntry);

                    if (TordevikBloodTestDialogListener.this.owner.activity.tordevikArraysList.size() > 0) {
                        int bloodSum = 0, bloodCount = 0;
                        int ansolinKotahAsarSum = 0, ansolinKotahAsarCount = 0;
                        int ansolinBolandAsarSum = 0, ansolinBolandAsarCount = 0;
                        // Averages cover every entry in tordevikArraysList by type, with no filter on
                        // date.
                        for (int i = 0; i < TordevikBloodTestDialogListener.this.owner.activity.tordevikArraysList.size(); i++) {
                            // Types are matched by exact string, so an entry whose type is none of
                            // the three adds to no sum or count.
                            if (TordevikBloodTestDialogListener.this.owner.activity.tordevikArraysList.get(i).type.equals("khon")) {
                                bloodSum += TordevikBloodTestDialogListener.this.owner.activity.tordevikArraysList.get(i).khonValue;
                                bloodCount++;
                            } else if (TordevikBloodTestDialogListener.this.owner.activity.tordevikArraysList.get(i).type.equals("kotahAsar")) {
                                ansolinKotahAsarSum += TordevikBloodTestDialogListener.this.owner.activity.tordevikArraysList.get(i).kotahAsarValue;
                                ansolinKotahAsarCount++;
                            } else if (TordevikBloodTestDialogListener.this.owner.activity.tordevikArraysList.get(i).type.equals("bolandAsar")) {
                                ansolinBolandAsarSum += TordevikBloodTestDialogListener.this.owner.activity.tordevikArraysList.get(i).bolandAsarValue;
                                ansolinBolandAsarCount++;
                            }
                        }
                        // A total of zero or less shows "0", which also covers a type with no
                        // entries, so the division below never runs with a count of zero.
                        // Otherwise integer division truncates: readings 120 and 135 give 255 / 2
                        // = 127.
                        if (!(bloodSum > 0)) {
                            TordevikBloodTestDialogListener.this.owner.activity.txt_suger_aveage.setText("0");
                        } else {
                            int finalBloodSum = bloodSum / bloodCount;
                            TextFormatter.formatValue(finalBloodSum, "", TordevikBloodTestDialogListener.this.owner.activity.txt_suger_aveage);
                        }
                        // Same rule for kotahAsar entries summing kotahAsarValue, and below for
                        // bolandAsar entries summing bolandAsarValue.
                        if (!(ansolinKotahAsarSum > 0)) {
                            TordevikBloodTestDialogListener.this.owner.activity.txt_kotharAsar_average.setText("0");
                        } else {
                            int finalKotahAsarSum = ansolinKotahAsarSum / ansolinKotahAsarCount;
                            TextFormatter.formatValue(finalKotahAsarSum, "", TordevikBloodTestDialogListener.this.owner.activity.txt_kotharAsar_average);
                        }
                        if (!(ansolinBolandAsarSum > 0)) {
                            TordevikBloodTestDialogListener.this.owner.activity.txt_bolandAsar_average.setText("0");
                        } else {
                            int finalBolandAsarSum = ansolinBolandAsarSum / ansolinBolandAsarCount;
                            TextFormatter.formatValue(finalBolandAsarSum, "", TordevikBloodTestDialogListener.this.owner.activity.txt_bolandAsar_average);
                        }
                    } else {
                        TordevikBloodTestDialogListener.this.owner.activity.txt_kotharAsar_average.setText("0");
                        TordevikBloodTestDialogListener.this.owner.activity.txt_bolandAsar_average.setText("0");
                        TordevikBloodTestDialogListener.this.owner.activity.txt_suger_aveage.setText("0");
                    }
                    // On success the toast uses the "acc" code, then the dialog closes, the flag
                    // clears and edt_kCalori is emptied so the next reading starts blank.
                    new CustomToast(TordevikBloodTestDialogListener.this.owner.activity, "آزمایش خون با موفقیت ثبت شد.", "acc");
                    TordevikBloodTestDialogListener.this.dialog.dismiss();
                    TordevikBloodTestDialogListener.this.owner.activity.isDatePicker = false;
                    TordevikBloodTestDialogListener.this.owner.activity.edt_kCalori.setText("");
                } else {
                    // On failure nothing else changes: edt_kCalori keeps its text, so tapping save
                    // again resends the same value with whatever date and time the dialog then
                    // shows.
                    new CustomToast(TordevikBloodTestDialogListener.this.owner.activity, "آزمایش خون ثبت نشد لطفا دوباره تلاش کنید.", "den");
                }
                break;
            }

            // Closes the dialog without touching the database or the list, and leaves edt_kCalori
            // as it was.
            default: {
                TordevikBloodTestDialogListener.this.owner.activity.isDatePicker = false;
                TordevikBloodTestDialogListener.this.dialog.dismiss();
                break;
            }
        }
    }

    public final Dialog dialog;

    public final int action;

    /**
     * Action 10 creates one instance with 0 for the save card and one with 1 for the cancel card,
     * both holding the same dialog.
     */
    public TordevikBloodTestDialogListener(TordevikButtonListener owner, Dialog dialog, int action) {
        this.action = action;
        this.owner = owner;
        this.dialog = dialog;
    }
}
